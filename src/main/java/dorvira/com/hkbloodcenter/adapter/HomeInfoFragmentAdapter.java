/*
 * Serves a fixed list of fragments as pages, taking each page's title from the same index in
 * titles. The page count comes from fragments alone, so titles needs at least as many entries, or
 * getPageTitle throws.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 资讯栏目的页面，标题显示在顶部标签栏上
 */
public class HomeInfoFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public HomeInfoFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
