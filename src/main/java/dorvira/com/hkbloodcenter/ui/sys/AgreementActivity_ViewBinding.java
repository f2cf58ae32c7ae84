/*
 * Attaches AgreementActivity's back icon, title text and agreement text view to its fields, and
 * clears them again in unbind. The activity-only constructor uses the window decor view as the
 * search root, so it must run after the content view is set.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Binds AgreementActivity's title bar and the agreement text.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Each id must exist with the given class, otherwise the lookup throws with the quoted field
    // name.
    target.iv_left_title_bar = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'iv_left_title_bar'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left_title_bar = null;
    target.tvTitleBar = null;
    target.tvAgreement = null;
  }
}
