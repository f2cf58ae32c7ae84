/*
 * Ties the fragment's nineteen @BindView fields to views in an inflated layout. The constructor
 * looks up each id in the source view and assigns it to the matching field, and fails fast if a
 * view is missing or of the wrong type. unbind reverses this by nulling every field and dropping
 * the fragment reference. A second unbind call throws, so each binding can be released only once.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiWriteCFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; cleared there to mark the binding as released.
   */
  private ReiWriteCFragment target;

  @UiThread
  public ReiWriteCFragment_ViewBinding(ReiWriteCFragment target, View source) {
    this.target = target;

    // Each lookup passes the field description used in the exception message when the id is absent
    // or the view type does not match.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_c_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_c_next, "field 'btnNext'", Button.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_rei_c_relation, "field 'tvRelation'", TextView.class);
    target.edxDemandName = Utils.findRequiredViewAsType(source, R.id.edx_demand_name, "field 'edxDemandName'", EditText.class);
    target.edxDemandCardNo = Utils.findRequiredViewAsType(source, R.id.edx_demand_card_no, "field 'edxDemandCardNo'", EditText.class);
    // The org icon is bound as a Button here, matching the field's declared type.
    target.ivRightOrg = Utils.findRequiredViewAsType(source, R.id.iv_right_org, "field 'ivRightOrg'", Button.class);
    target.rlRightOrg = Utils.findRequiredViewAsType(source, R.id.rl_right_org, "field 'rlRightOrg'", RelativeLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiWriteCFragment target = this.target;
    // Guards against double release: after the first call the target is null, and later calls
    // throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so after unbinding any use
    // of them throws NullPointerException until views are bound again.
    target.btnBack = null;
    target.btnNext = null;
    target.tvRelation = null;
    target.edxDemandName = null;
    target.edxDemandCardNo = null;
    target.ivRightOrg = null;
    target.rlRightOrg = null;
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
  }
}
