/*
 * Binds ReimbursementActivity's three views in ButterKnife's generated style. The constructor
 * finds each view by id in the source view and assigns it to the matching field.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls those
 * fields and the target.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReimbursementActivity_ViewBinding implements Unbinder {
  private ReimbursementActivity target;

  @UiThread
  public ReimbursementActivity_ViewBinding(ReimbursementActivity target) {
    // Without an explicit source view, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimbursementActivity_ViewBinding(ReimbursementActivity target, View source) {
    this.target = target;

    target.ly_huanxue_progress = Utils.findRequiredViewAsType(source, R.id.ly_huanxue_progress, "field 'ly_huanxue_progress'", ImageView.class);
    target.layout_left_title_bar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layout_left_title_bar'", RelativeLayout.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimbursementActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_huanxue_progress = null;
    target.layout_left_title_bar = null;
    target.tv_title_bar = null;
  }
}
