/*
 * Keeps a fixed set of step pages in one container and makes at most one of them visible at a
 * time. initFragment must run first: it adds every page hidden and commits at once, so all pages
 * exist when it returns. showFragment then queues one transaction that shows the chosen page and
 * hides the rest. onDestory drops both references, after which showFragment can no longer be used.
 */
package dorvira.com.hkbloodcenter.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 分步填写：所有步骤的页面一次加入并隐藏，切换时只显示当前步骤，页面在 onHiddenChanged 中加载数据；
 * 切换不立即执行，调用方可以先写好缓存再由页面读取
 */
public abstract class StepFragmentController {

    private FragmentManager fragmentManager;
    private Fragment[] fragments;

    protected void initFragment(FragmentActivity activity, int containerId, Fragment... steps) {
        fragmentManager = activity.getSupportFragmentManager();
        fragments = steps;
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
        // The transaction is queued rather than run now. An index outside 0 to length-1 hides
        // every page.
        transaction.commit();
    }

    public void onDestory() {
        fragmentManager = null;
        fragments = null;
    }
}
