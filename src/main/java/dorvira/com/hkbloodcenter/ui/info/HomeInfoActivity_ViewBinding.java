/*
 * Binds the activity's view fields by looking up each id in a root view and casting it to the
 * field's type; unbind clears those fields again so the views are no longer held. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

public class HomeInfoActivity_ViewBinding implements Unbinder {
  private HomeInfoActivity target;

  @UiThread
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, so the layout must contain all ten ids.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme_active, "field 'tvTheme'", TextView.class);
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.iv_dynamic, "field 'ivDynamic'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_dynamic, "field 'mRecycleView'", RecyclerView.class);
    target.springViewDynamic = Utils.findRequiredViewAsType(source, R.id.spring_view_dynamic, "field 'springViewDynamic'", SpringView.class);
    target.layoutActive = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'layoutActive'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_dynamic, "field 'containerLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_dynamic, "field 'contentLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_home_info, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are reset.
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvTheme = null;
    target.ivDynamic = null;
    target.mRecycleView = null;
    target.springViewDynamic = null;
    target.layoutActive = null;
    target.containerLayout = null;
    target.contentLayout = null;
    target.titleView = null;
  }
}
