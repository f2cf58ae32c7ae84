/*
 * Connects CheckUpdateActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. unbind nulls those same fields and drops the activity, and can succeed only once
 * per instance.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.IndiactorView;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CheckUpdateActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set.
   */
  @UiThread
  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvLocalVersion = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'tvLocalVersion'", TextView.class);
    target.tvServerVersion = Utils.findRequiredViewAsType(source, R.id.tv_server_version, "field 'tvServerVersion'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.tvServerSize = Utils.findRequiredViewAsType(source, R.id.tv_server_size, "field 'tvServerSize'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
    // The download bar is typed as the custom IndiactorView, so the layout must hold that exact
    // view class at this id.
    target.barDownload = Utils.findRequiredViewAsType(source, R.id.bar_download, "field 'barDownload'", IndiactorView.class);
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.layout_size, "field 'sizeLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_update_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUpdateActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity must not touch any of the ten fields.
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvLocalVersion = null;
    target.tvServerVersion = null;
    target.btnUpdate = null;
    target.tvServerSize = null;
    target.tvUpdateContent = null;
    target.barDownload = null;
    target.sizeLayout = null;
    target.contentLayout = null;
  }
}
