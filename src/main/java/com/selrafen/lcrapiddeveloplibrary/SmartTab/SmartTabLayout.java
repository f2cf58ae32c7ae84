/*
 * Builds one TextView tab per ViewPager page in a horizontal LinearLayout inside the scroll view
 * and keeps the selection in sync in both directions. A click on a tab sets the pager's current
 * item, and the pager's page-change listener calls selectTab, which marks only the matching tab as
 * selected and scrolls it to the centre. Tabs are built once from the adapter's count and titles,
 * so setViewPager has to be called after the adapter is set, and again after the pages change.
 */
package com.selrafen.lcrapiddeveloplibrary.SmartTab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 上方的横向标签栏：每页一个标签（文字取 getPageTitle），当前页的标签为选中状态，
 * 点标签切到对应页
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private ColorStateList tabTextColor;
    private ViewPager viewPager;

    /**
     * Kept in a field so the same instance can be removed when another pager is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the width of the scroll view.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDefaultTabTextColor(ColorStateList colors) {
        tabTextColor = colors;
        // Casts every child to TextView; only setViewPager adds children.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(colors);
        }
    }

    public void setViewPager(final ViewPager pager) {
        if (viewPager != null) {
            // Detaches from the old pager so it stops driving this tab bar.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // With a null adapter no tabs are built.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            if (tabTextColor != null) {
                tab.setTextColor(tabTextColor);
            }
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(pageChangeListener);
        selectTab(pager.getCurrentItem());
    }

    // 选中当前页的标签，并把它滚到标签栏中间
    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The selected state picks the selected colour from the ColorStateList text colour.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Example: a tab at left 300 and width 100 in a 400 px bar scrolls to 150, so the tab
            // sits at 150..250; HorizontalScrollView clamps targets outside its range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
