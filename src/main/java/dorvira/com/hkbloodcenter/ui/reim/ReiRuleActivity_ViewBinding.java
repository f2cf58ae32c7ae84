/*
 * Sets ReiRuleActivity's four @BindView fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. findRequiredViewAsType fails on a missing or mistyped view, so activity_rei_rule
 * must contain all four ids. unbind nulls the target and every field.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiRuleActivity_ViewBinding implements Unbinder {
  private ReiRuleActivity target;

  @UiThread
  public ReiRuleActivity_ViewBinding(ReiRuleActivity target) {
    // The decor view is the top of the window, so it holds every view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReiRuleActivity_ViewBinding(ReiRuleActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.ivLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'ivLeftTitleBar'", ImageView.class);
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.webReimRule = Utils.findRequiredViewAsType(source, R.id.web_reim_rule, "field 'webReimRule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiRuleActivity target = this.target;
    // Calling unbind after the target was cleared throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeftTitleBar = null;
    target.layoutLeftTitleBar = null;
    target.webReimRule = null;
  }
}
