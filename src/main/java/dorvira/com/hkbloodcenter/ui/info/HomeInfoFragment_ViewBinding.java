/*
 * Binds the fragment's view fields by looking up each id in the given root view, checking the type
 * for three of them; titleView is bound as a plain View. unbind clears all four fields and throws
 * if called a second time.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class HomeInfoFragment_ViewBinding implements Unbinder {
  private HomeInfoFragment target;

  @UiThread
  public HomeInfoFragment_ViewBinding(HomeInfoFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_info_home, "field 'mViewPager'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_home_info, "field 'contentLayout'", RelativeLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_home_info, "field 'containerLayout'", LinearLayout.class);
    // No cast is needed here, since the field is declared as View.
    target.titleView = Utils.findRequiredView(source, R.id.ly_title_information, "field 'titleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.contentLayout = null;
    target.containerLayout = null;
    target.titleView = null;
  }
}
