/*
 * Connects the two buttons and three bank fields of ReiWriteBFragment to their views by id when
 * constructed; unbind clears them and drops the fragment reference.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiWriteBFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ReiWriteBFragment target;

  @UiThread
  public ReiWriteBFragment_ViewBinding(ReiWriteBFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted text names the
    // field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_b_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_b_next, "field 'btnNext'", Button.class);
    target.edxHolderBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_holder_bank_name, "field 'edxHolderBankName'", EditText.class);
    target.edxBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_name, "field 'edxBankName'", EditText.class);
    target.edxBankNo = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_no, "field 'edxBankNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiWriteBFragment target = this.target;
    // Calling unbind twice is reported as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.edxHolderBankName = null;
    target.edxBankName = null;
    target.edxBankNo = null;
  }
}
