/*
 * Binds SystemSettingActivity's nine view fields to views found by id: the six setting rows, the
 * title text, the back area and the exit button. unbind nulls all nine fields and releases the
 * activity.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and its null state is the guard against unbinding
   * twice.
   */
  private SystemSettingActivity target;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted text, so every row id must exist in the layout.
    target.mLayoutHelp = Utils.findRequiredViewAsType(source, R.id.layout_setting_help, "field 'mLayoutHelp'", RelativeLayout.class);
    target.mLayoutSecret = Utils.findRequiredViewAsType(source, R.id.layout_setting_secret, "field 'mLayoutSecret'", RelativeLayout.class);
    target.mLayoutCache = Utils.findRequiredViewAsType(source, R.id.layout_setting_ac_cache, "field 'mLayoutCache'", RelativeLayout.class);
    target.mLayoutAbout = Utils.findRequiredViewAsType(source, R.id.layout_setting_ac_about, "field 'mLayoutAbout'", RelativeLayout.class);
    target.mLayoutVersion = Utils.findRequiredViewAsType(source, R.id.layout_setting_ac_version, "field 'mLayoutVersion'", RelativeLayout.class);
    target.mLayoutStatement = Utils.findRequiredViewAsType(source, R.id.layout_setting_statement, "field 'mLayoutStatement'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.setting_exit, "field 'btnExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A repeated call throws IllegalStateException rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views, and the fields must not be used after
    // this.
    target.mLayoutHelp = null;
    target.mLayoutSecret = null;
    target.mLayoutCache = null;
    target.mLayoutAbout = null;
    target.mLayoutVersion = null;
    target.mLayoutStatement = null;
    target.tvTitleBar = null;
    target.layoutLeftTitleBar = null;
    target.btnExit = null;
  }
}
