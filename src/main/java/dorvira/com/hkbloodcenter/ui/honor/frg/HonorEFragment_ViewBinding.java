/*
 * Connects the three view fields of HonorEFragment to their layout ids and clears them on unbind.
 * The return button and the two labels must exist with the given types, or binding throws.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class HonorEFragment_ViewBinding implements Unbinder {
  private HonorEFragment target;

  @UiThread
  public HonorEFragment_ViewBinding(HonorEFragment target, View source) {
    this.target = target;

    target.btn_huanxue_return = Utils.findRequiredViewAsType(source, R.id.btn_huanxue_return, "field 'btn_huanxue_return'", Button.class);
    // tvLab is bound from id tv_gantanhao, so the field and id names differ.
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_gantanhao, "field 'tvLab'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorEFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_huanxue_return = null;
    target.tvLab = null;
    target.tvBottom = null;
  }
}
