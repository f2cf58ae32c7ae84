/*
 * Attaches ViewPagerImageActivity's HackyViewPager and the LinearLayout holding the page dots to
 * its fields, and clears them in unbind. The one-argument constructor searches the activity's
 * whole window decor view, so it must run after setContentView.
 */
package dorvira.com.hkbloodcenter.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.HackyViewPager;

/**
 * Binds ViewPagerImageActivity's pager and the row of page dots.
 */
public class ViewPagerImageActivity_ViewBinding implements Unbinder {
  private ViewPagerImageActivity target;

  @UiThread
  public ViewPagerImageActivity_ViewBinding(ViewPagerImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerImageActivity_ViewBinding(ViewPagerImageActivity target, View source) {
    this.target = target;

    // Both ids are required: a missing view, or one of another class, throws with the quoted field
    // name in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
    target.mNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_pager_num, "field 'mNumLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerImageActivity target = this.target;
    // A second unbind fails here instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mNumLayout = null;
  }
}
