/*
 * Wraps ViewPager's intercept check so that an IllegalArgumentException thrown there is swallowed.
 */
package dorvira.com.hkbloodcenter.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览的 ViewPager：图片缩放时多点触摸可能使 ViewPager 抛出 IllegalArgumentException，此处忽略
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the event goes on to the
            // child.
            return false;
        }
    }
}
