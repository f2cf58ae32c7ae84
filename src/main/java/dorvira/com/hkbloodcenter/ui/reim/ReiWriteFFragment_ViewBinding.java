/*
 * Binds the four views of ReiWriteFFragment by id when constructed, nulls them again on unbind,
 * and holds the fragment reference in between.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiWriteFFragment_ViewBinding implements Unbinder {
  private ReiWriteFFragment target;

  @UiThread
  public ReiWriteFFragment_ViewBinding(ReiWriteFFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // so the layout must provide all four.
    target.tv_huanxuehold = Utils.findRequiredViewAsType(source, R.id.tv_huanxuehold, "field 'tv_huanxuehold'", TextView.class);
    target.tv_gantanhao = Utils.findRequiredViewAsType(source, R.id.tv_gantanhao, "field 'tv_gantanhao'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.btn_huanxue_return = Utils.findRequiredViewAsType(source, R.id.btn_huanxue_return, "field 'btn_huanxue_return'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiWriteFFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_huanxuehold = null;
    target.tv_gantanhao = null;
    target.tv_bottom = null;
    target.btn_huanxue_return = null;
  }
}
