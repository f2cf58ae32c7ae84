/*
 * Binds SecretActivity's title bar, back area and content text fields to their layout views, and
 * clears them again on unbind.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  @UiThread
  public SecretActivity_ViewBinding(SecretActivity target) {
    // Searches from the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretActivity_ViewBinding(SecretActivity target, View source) {
    this.target = target;

    // Lookups throw if a view is missing or of the wrong class, naming the field in the message.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_secret, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretActivity target = this.target;
    // Throws on a repeated call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    // Once nulled, the activity's three view fields must not be used.
    target.tvContent = null;
  }
}
