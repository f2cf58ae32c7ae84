/*
 * Supplies the five honour application pages to the step controller through a single shared
 * instance. Each initFragment call builds new pages that all share one NextClickCallBack. Only the
 * fourth page, at index 3, receives the application entity.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.v4.app.FragmentActivity;

import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.ui.StepFragmentController;

/**
 * 荣誉证申领的五个步骤：须知、填写资料、上传照片、确认提交、完成
 */
public class HonorFragmentController extends StepFragmentController {

    /**
     * Shared across activities, so the state inherited from StepFragmentController lasts until
     * onDestory is called.
     */
    private static final HonorFragmentController INSTANCE = new HonorFragmentController();

    public static HonorFragmentController getInstance() {
        return INSTANCE;
    }

    /**
     * @param entity 重新申领时服务器上的申请，新申领为 null
     */
    public void initFragment(FragmentActivity activity, NextClickCallBack callBack, int containerId, HonorDetailBean entity) {
        initFragment(activity, containerId, new HonorAFragment(callBack), new HonorBFragment(callBack), new HonorCFragment(callBack),
                new HonorDFragment(callBack, entity), new HonorEFragment(callBack));
    }
}
