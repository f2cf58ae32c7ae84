/*
 * Holds one shared controller for the blood-use reimbursement steps and hands the six step
 * fragments, in display order, to the inherited StepFragmentController setup.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;

import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.ui.StepFragmentController;

/**
 * 用血报销的六个步骤：须知、献血者与银行卡、用血者、上传资料、确认提交、等待审核
 */
public class ReiFragmentController extends StepFragmentController {

    private static final ReiFragmentController INSTANCE = new ReiFragmentController();

    public static ReiFragmentController getInstance() {
        return INSTANCE;
    }

    public void initFragment(FragmentActivity activity, NextClickCallBack callBack, @IdRes int containerId) {
        // Every call builds fresh fragment instances that share the one callback; the argument
        // order here is the step order.
        initFragment(activity, containerId, new ReiNotifyFragment(callBack), new ReiWriteAFragment(callBack), new ReiWriteCFragment(callBack),
                new ReiWriteDFragment(callBack), new ReiWriteEFragment(callBack), new ReiWriteFFragment(callBack));
    }
}
