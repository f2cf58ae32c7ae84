/*
 * Connects each bound field of ReiWriteAFragment to the view with the matching id in the inflated
 * layout when constructed, and sets all of them back to null in unbind.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiWriteAFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ReiWriteAFragment target;

  @UiThread
  public ReiWriteAFragment_ViewBinding(ReiWriteAFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.btnDonateBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_a_back, "field 'btnDonateBack'", Button.class);
    target.btnDonateNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_a_next, "field 'btnDonateNext'", Button.class);
    target.edxDonateName = Utils.findRequiredViewAsType(source, R.id.edx_donate_name, "field 'edxDonateName'", EditText.class);
    target.edxDonateNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_no, "field 'edxDonateNo'", EditText.class);
    target.edxPhone = Utils.findRequiredViewAsType(source, R.id.edx_donate_phone, "field 'edxPhone'", EditText.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_type, "field 'cardTypeLayout'", RelativeLayout.class);
    target.edxCardType = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_type, "field 'edxCardType'", TextView.class);
    target.edxDonateCardNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_no, "field 'edxDonateCardNo'", EditText.class);
    target.imgCardType = Utils.findRequiredViewAsType(source, R.id.img_donate_card_type, "field 'imgCardType'", ImageView.class);
    target.edxHolderBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_holder_bank_name, "field 'edxHolderBankName'", EditText.class);
    target.edxBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_name, "field 'edxBankName'", EditText.class);
    target.edxBankNo = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_no, "field 'edxBankNo'", EditText.class);
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiWriteAFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // fragment.
    this.target = null;

    target.btnDonateBack = null;
    target.btnDonateNext = null;
    target.edxDonateName = null;
    target.edxDonateNo = null;
    target.edxPhone = null;
    target.cardTypeLayout = null;
    target.edxCardType = null;
    target.edxDonateCardNo = null;
    target.imgCardType = null;
    target.edxHolderBankName = null;
    target.edxBankName = null;
    target.edxBankNo = null;
    target.tvChooseBank = null;
  }
}
