package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;

/**
 * 荣誉证申领的五个步骤：须知、填写资料、上传照片、确认提交、完成。
 * 五个页面一次加入并隐藏，切换时只显示当前步骤，页面在 onHiddenChanged 中加载数据
 */
public class HonorFragmentController {

    private static final HonorFragmentController INSTANCE = new HonorFragmentController();

    private FragmentManager fragmentManager;
    private Fragment[] fragments;

    public static HonorFragmentController getInstance() {
        return INSTANCE;
    }

    /**
     * @param entity 重新申领时服务器上的申请，新申领为 null
     */
    public void initFragment(FragmentActivity activity, NextClickCallBack callBack, int containerId, HonorDetailBean entity) {
        fragmentManager = activity.getSupportFragmentManager();
        fragments = new Fragment[]{new HonorAFragment(callBack), new HonorBFragment(callBack), new HonorCFragment(callBack),
                new HonorDFragment(callBack, entity), new HonorEFragment(callBack)};
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment).hide(fragment);
        }
        transaction.commitNow();
    }

    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }

    public void onDestory() {
        fragmentManager = null;
        fragments = null;
    }
}
