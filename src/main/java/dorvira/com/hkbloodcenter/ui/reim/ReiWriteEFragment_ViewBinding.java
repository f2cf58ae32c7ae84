/*
 * Connects the fields of a ReiWriteEFragment to views inside an already inflated layout, and later
 * disconnects them. The constructor looks up each view by its resource id under source and writes
 * it into the matching field of target, so the fragment can use those fields only once this object
 * exists. unbind reverses the work by nulling every field the constructor set. The fragment
 * reference is held between the two calls and also serves as the marker that stops unbind from
 * running twice.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Implements ButterKnife's Unbinder, whose single unbind method undoes everything the constructor
 * assigned.
 */
public class ReiWriteEFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled in. It is non-null from construction until the first unbind,
   * which sets it to null so a second call can be detected.
   */
  private ReiWriteEFragment target;

  /**
   * Must run on the UI thread, as the annotation states. The lookups run in source order and the
   * first failing one throws, so any fields assigned before it stay set on target.
   */
  @UiThread
  public ReiWriteEFragment_ViewBinding(ReiWriteEFragment target, View source) {
    this.target = target;

    // Each typed lookup finds the view with the given id under source and casts it to the given
    // class. If the id is absent, or the view is of another class, the call throws, and the quoted
    // field name is what appears in that exception's message.
    target.edxDonateName = Utils.findRequiredViewAsType(source, R.id.edx_donate_name, "field 'edxDonateName'", EditText.class);
    target.edxDonateNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_no, "field 'edxDonateNo'", EditText.class);
    target.edxDonatePhone = Utils.findRequiredViewAsType(source, R.id.edx_donate_phone, "field 'edxDonatePhone'", EditText.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_type, "field 'cardTypeLayout'", RelativeLayout.class);
    target.edxCardType = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_type, "field 'edxCardType'", TextView.class);
    target.edxDonateCardNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_no, "field 'edxDonateCardNo'", EditText.class);
    target.imgCardType = Utils.findRequiredViewAsType(source, R.id.img_donate_card_type, "field 'imgCardType'", ImageView.class);
    target.layoutCchooseBank = Utils.findRequiredViewAsType(source, R.id.layout_choose_bank, "field 'layoutCchooseBank'", RelativeLayout.class);
    // The separator line is fetched without a cast, so a view of any class matches and the field
    // receives a plain View.
    target.lineChooseBank = Utils.findRequiredView(source, R.id.line_choose_bank, "field 'lineChooseBank'");
    target.tvChooseBank = Utils.findRequiredViewAsType(source, R.id.tv_choose_bank, "field 'tvChooseBank'", TextView.class);
    target.edxHolderBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_holder_bank_name, "field 'edxHolderBankName'", EditText.class);
    target.edxBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_name, "field 'edxBankName'", EditText.class);
    target.edxBankNo = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_no, "field 'edxBankNo'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_relation, "field 'tvRelation'", TextView.class);
    target.edxDemandName = Utils.findRequiredViewAsType(source, R.id.edx_demand_name, "field 'edxDemandName'", EditText.class);
    target.edxDemandCardNo = Utils.findRequiredViewAsType(source, R.id.edx_demand_card_no, "field 'edxDemandCardNo'", EditText.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_org, "field 'tvOrg'", TextView.class);
    // The org row's right-hand control is bound as a Button, not as an ImageView like the icons
    // around it. The layout must therefore hold a Button, or a subclass of it, at this id, or the
    // type check fails.
    target.ivRightOrg = Utils.findRequiredViewAsType(source, R.id.iv_right_org, "field 'ivRightOrg'", Button.class);
    // A CheckBox is required here and for the five modify toggles below; a plain Button at any of
    // these ids would fail the type check.
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check_province, "field 'btnCheck'", CheckBox.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_inner_province, "field 'tvProvince'", TextView.class);
    target.tvOtherProvince = Utils.findRequiredViewAsType(source, R.id.tv_other_province, "field 'tvOtherProvince'", TextView.class);
    target.layoutOrg = Utils.findRequiredViewAsType(source, R.id.layout_blood_org, "field 'layoutOrg'", RelativeLayout.class);
    target.layout_relation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'layout_relation'", RelativeLayout.class);
    target.tvBloodTime = Utils.findRequiredViewAsType(source, R.id.tv_rei_blood_time, "field 'tvBloodTime'", TextView.class);
    target.ivHospitalTime = Utils.findRequiredViewAsType(source, R.id.iv_hospitalization, "field 'ivHospitalTime'", ImageView.class);
    target.tvHospitalTime = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_hospital_time, "field 'tvHospitalTime'", TextView.class);
    target.ivBloodTime = Utils.findRequiredViewAsType(source, R.id.iv_blood_time, "field 'ivBloodTime'", ImageView.class);
    target.layoutHospitalTime = Utils.findRequiredViewAsType(source, R.id.layout_hospitalization_time, "field 'layoutHospitalTime'", RelativeLayout.class);
    target.layoutBloodTime = Utils.findRequiredViewAsType(source, R.id.layout_blood_time, "field 'layoutBloodTime'", RelativeLayout.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    target.ivInvoiceList = Utils.findRequiredViewAsType(source, R.id.iv_invoice_list, "field 'ivInvoiceList'", ImageView.class);
    target.ivInvoiceImprove = Utils.findRequiredViewAsType(source, R.id.iv_invoice_improve, "field 'ivInvoiceImprove'", ImageView.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_rei_d_card_front, "field 'ivCardFront'", ImageView.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_rei_d_card_bg, "field 'ivCardBg'", ImageView.class);
    // The two GridView fields are only looked up here; nothing in this class attaches adapters to
    // them.
    target.relationView = Utils.findRequiredViewAsType(source, R.id.grid_view_d_relation, "field 'relationView'", GridView.class);
    target.hospitalView = Utils.findRequiredViewAsType(source, R.id.grid_view_hospital, "field 'hospitalView'", GridView.class);
    target.ly_tip_fapiao = Utils.findRequiredViewAsType(source, R.id.ly_tip_fapiao, "field 'ly_tip_fapiao'", RelativeLayout.class);
    target.ly_tip_xianxuezheng = Utils.findRequiredViewAsType(source, R.id.ly_tip_xianxuezheng, "field 'ly_tip_xianxuezheng'", RelativeLayout.class);
    target.ly_tip_relation = Utils.findRequiredViewAsType(source, R.id.ly_tip_relation, "field 'ly_tip_relation'", RelativeLayout.class);
    target.ly_tip_hospital = Utils.findRequiredViewAsType(source, R.id.ly_tip_hospital, "field 'ly_tip_hospital'", RelativeLayout.class);
    target.btnModifyDonate = Utils.findRequiredViewAsType(source, R.id.btn_modify_donate, "field 'btnModifyDonate'", CheckBox.class);
    target.btnModifyBank = Utils.findRequiredViewAsType(source, R.id.btn_modify_bank, "field 'btnModifyBank'", CheckBox.class);
    target.btnModifyDemand = Utils.findRequiredViewAsType(source, R.id.btn_modify_demand, "field 'btnModifyDemand'", CheckBox.class);
    target.btnModifyInvoice = Utils.findRequiredViewAsType(source, R.id.btn_modify_invoice, "field 'btnModifyInvoice'", CheckBox.class);
    target.btnModifyImg = Utils.findRequiredViewAsType(source, R.id.btn_modify_img, "field 'btnModifyImg'", CheckBox.class);
    // The back and next buttons are the last lookups, so a missing id anywhere above stops the
    // constructor before it reaches them.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_e_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_e_next, "field 'btnNext'", Button.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides unbind must still call this version, which is
   * the one that clears the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReiWriteEFragment target = this.target;
    // A second call finds target already null and throws instead of silently succeeding, so a
    // double unbind always surfaces as an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is used for the clearing below, so this
    // object stops pointing at the fragment before the fields are nulled.
    this.target = null;

    // Nulls every field the constructor assigned, one for one, so the fragment no longer holds
    // views from the old hierarchy. Using any of these fields afterwards gives a
    // NullPointerException.
    target.edxDonateName = null;
    target.edxDonateNo = null;
    target.edxDonatePhone = null;
    target.cardTypeLayout = null;
    target.edxCardType = null;
    target.edxDonateCardNo = null;
    target.imgCardType = null;
    target.layoutCchooseBank = null;
    target.lineChooseBank = null;
    target.tvChooseBank = null;
    target.edxHolderBankName = null;
    target.edxBankName = null;
    target.edxBankNo = null;
    target.tvRelation = null;
    target.edxDemandName = null;
    target.edxDemandCardNo = null;
    target.tvOrg = null;
    target.ivRightOrg = null;
    target.btnCheck = null;
    target.tvProvince = null;
    target.tvOtherProvince = null;
    target.layoutOrg = null;
    target.layout_relation = null;
    target.tvBloodTime = null;
    target.ivHospitalTime = null;
    target.tvHospitalTime = null;
    target.ivBloodTime = null;
    target.layoutHospitalTime = null;
    target.layoutBloodTime = null;
    target.ivInvoice = null;
    target.ivInvoiceList = null;
    target.ivInvoiceImprove = null;
    target.ivCardFront = null;
    target.ivCardBg = null;
    target.relationView = null;
    target.hospitalView = null;
    target.ly_tip_fapiao = null;
    target.ly_tip_xianxuezheng = null;
    target.ly_tip_relation = null;
    target.ly_tip_hospital = null;
    target.btnModifyDonate = null;
    target.btnModifyBank = null;
    target.btnModifyDemand = null;
    target.btnModifyInvoice = null;
    target.btnModifyImg = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
