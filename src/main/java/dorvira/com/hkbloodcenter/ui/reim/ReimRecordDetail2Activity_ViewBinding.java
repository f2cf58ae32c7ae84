/*
 * Wires ReimRecordDetail2Activity's view fields to the views of its layout through ButterKnife,
 * and clears them again. The constructor looks up each view by resource id under a root view,
 * casts it to the field's class and stores it straight into the activity's package-visible field.
 * unbind sets those same fields to null so the activity stops holding its view tree. Every lookup
 * is required, so binding has to run after the activity's content view is set. One instance binds
 * one activity once; after unbind it cannot be used again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReimRecordDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind, which sets it to null and then
   * treats that null as the sign that clearing has already happened.
   */
  private ReimRecordDetail2Activity target;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found, including the title bar and whatever content setContentView installed.
   */
  @UiThread
  public ReimRecordDetail2Activity_ViewBinding(ReimRecordDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call searches source for the id. If the view is missing or is not
   * of the given class, it throws IllegalStateException naming the field from the quoted
   * description. The first failure stops the constructor: earlier fields stay set and later ones
   * stay unset.
   */
  @UiThread
  public ReimRecordDetail2Activity_ViewBinding(ReimRecordDetail2Activity target, View source) {
    this.target = target;

    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.edxDonateName = Utils.findRequiredViewAsType(source, R.id.edx_donate_name, "field 'edxDonateName'", EditText.class);
    target.edxDonateNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_no, "field 'edxDonateNo'", EditText.class);
    target.edxDonatePhone = Utils.findRequiredViewAsType(source, R.id.edx_donate_phone, "field 'edxDonatePhone'", EditText.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_type, "field 'cardTypeLayout'", RelativeLayout.class);
    // edxCardType is cast to TextView and tvOrg further down to EditText, so these casts follow
    // the layout's view classes, not the field prefixes. Changing a view's class in the layout
    // means changing the class here and in the activity's field declaration.
    target.edxCardType = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_type, "field 'edxCardType'", TextView.class);
    target.edxDonateCardNo = Utils.findRequiredViewAsType(source, R.id.edx_donate_card_no, "field 'edxDonateCardNo'", EditText.class);
    target.imgCardType = Utils.findRequiredViewAsType(source, R.id.img_donate_card_type, "field 'imgCardType'", ImageView.class);
    target.edxHolderBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_holder_bank_name, "field 'edxHolderBankName'", EditText.class);
    target.edxBankName = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_name, "field 'edxBankName'", EditText.class);
    target.edxBankNo = Utils.findRequiredViewAsType(source, R.id.edx_rei_b_bank_no, "field 'edxBankNo'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_relation, "field 'tvRelation'", TextView.class);
    target.edxDemandName = Utils.findRequiredViewAsType(source, R.id.edx_demand_name, "field 'edxDemandName'", EditText.class);
    target.edxDemandCardNo = Utils.findRequiredViewAsType(source, R.id.edx_demand_card_no, "field 'edxDemandCardNo'", EditText.class);
    // ivRightOrg is cast to Button, so whatever view carries iv_right_org in the layout must be a
    // Button or a subclass of it for binding to succeed.
    target.ivRightOrg = Utils.findRequiredViewAsType(source, R.id.iv_right_org, "field 'ivRightOrg'", Button.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_org, "field 'tvOrg'", EditText.class);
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
    target.relationView = Utils.findRequiredViewAsType(source, R.id.grid_view_d_relation, "field 'relationView'", GridView.class);
    target.hospitalView = Utils.findRequiredViewAsType(source, R.id.grid_view_hospital, "field 'hospitalView'", GridView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_layout_r_b_detail2, "field 'containerView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_layout_r_b_detail2, "field 'contentView'", ScrollView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_reim_detail2, "field 'titleView'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_e_next, "field 'btnNext'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_e_back, "field 'btnBack'", Button.class);
    target.layoutCchooseBank = Utils.findRequiredViewAsType(source, R.id.layout_choose_bank, "field 'layoutCchooseBank'", RelativeLayout.class);
    // Fetched without a type, so any View class in the layout is accepted and no cast can fail
    // here; only a missing id stops the binding.
    target.lineChooseBank = Utils.findRequiredView(source, R.id.line_choose_bank, "field 'lineChooseBank'");
  }

  /**
   * Must be called at most once. The target is read, checked and cleared before any field is
   * touched, so a second call throws IllegalStateException rather than nulling fields on an
   * activity it no longer tracks.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReimRecordDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is set back to null, so the activity stops referencing
    // views of a window that is going away. A lookup added to the constructor needs a matching
    // line here, or that view stays referenced after unbind.
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.edxDonateName = null;
    target.edxDonateNo = null;
    target.edxDonatePhone = null;
    target.cardTypeLayout = null;
    target.edxCardType = null;
    target.edxDonateCardNo = null;
    target.imgCardType = null;
    target.edxHolderBankName = null;
    target.edxBankName = null;
    target.edxBankNo = null;
    target.tvRelation = null;
    target.edxDemandName = null;
    target.edxDemandCardNo = null;
    target.ivRightOrg = null;
    target.tvOrg = null;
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
    target.containerView = null;
    target.contentView = null;
    target.titleView = null;
    target.btnNext = null;
    target.btnBack = null;
    target.layoutCchooseBank = null;
    target.lineChooseBank = null;
  }
}
