/*
 * Attaches AboutOursActivity's title bar layout, title text and root content layout to its fields,
 * and clears them in unbind. The one-argument constructor searches the window decor view, so the
 * activity's content must already be set.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Binds AboutOursActivity's title bar and its content layout.
 */
public class AboutOursActivity_ViewBinding implements Unbinder {
  private AboutOursActivity target;

  @UiThread
  public AboutOursActivity_ViewBinding(AboutOursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOursActivity_ViewBinding(AboutOursActivity target, View source) {
    this.target = target;

    // All three ids are required; a missing or wrongly typed view throws an exception naming the
    // quoted field.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.layout_root_about, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.ly = null;
  }
}
