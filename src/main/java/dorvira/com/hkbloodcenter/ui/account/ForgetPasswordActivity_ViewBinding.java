/*
 * Binds the six views that ForgetPasswordActivity declares with @BindView onto its fields, looking
 * each one up by id and required type, and sets those fields back to null on unbind.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.CountdownButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.et_forget_phone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'et_forget_phone'", EditText.class);
    target.et_forget_node = Utils.findRequiredViewAsType(source, R.id.et_forget_node, "field 'et_forget_node'", EditText.class);
    target.cb_forget_node = Utils.findRequiredViewAsType(source, R.id.cb_forget_node, "field 'cb_forget_node'", CountdownButton.class);
    target.btn_forget_next = Utils.findRequiredViewAsType(source, R.id.btn_forget_next, "field 'btn_forget_next'", Button.class);
    target.img_hometab_xiaoxi = Utils.findRequiredViewAsType(source, R.id.img_hometab_xiaoxi, "field 'img_hometab_xiaoxi'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source,R.id.back_layout_left,"field 'backLayout'",RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind finds null and throws
    // instead of clearing twice.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_forget_phone = null;
    target.et_forget_node = null;
    target.cb_forget_node = null;
    target.btn_forget_next = null;
    target.img_hometab_xiaoxi = null;
    target.backLayout = null;
  }
}
