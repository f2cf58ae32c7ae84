package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import dorvira.com.hkbloodcenter.callback.NextClickCallBack;

/**
 * 用血报销的六个步骤：须知、献血者与银行卡、用血者、上传资料、确认提交、等待审核。
 * 六个页面一次加入并隐藏，切换时只显示当前步骤，页面在 onHiddenChanged 中从缓存加载数据；
 * 切换不立即执行，调用方可以先写好缓存（重新申请时）再由页面读取
 */
public class ReiFragmentController {

    private static final ReiFragmentController INSTANCE = new ReiFragmentController();

    private FragmentManager fragmentManager;
    private Fragment[] fragments;

    public static ReiFragmentController getInstance() {
        return INSTANCE;
    }

    public void initFragment(FragmentActivity activity, NextClickCallBack callBack, @IdRes int containerId) {
        fragmentManager = activity.getSupportFragmentManager();
        fragments = new Fragment[]{new ReiNotifyFragment(callBack), new ReiWriteAFragment(callBack), new ReiWriteCFragment(callBack),
                new ReiWriteDFragment(callBack), new ReiWriteEFragment(callBack), new ReiWriteFFragment(callBack)};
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
        transaction.commit();
    }

    public void onDestory() {
        fragmentManager = null;
        fragments = null;
    }
}
