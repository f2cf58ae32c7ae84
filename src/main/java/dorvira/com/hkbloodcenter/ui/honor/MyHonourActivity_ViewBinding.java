/*
 * Fills the view fields of a MyHonourActivity from its layout and clears them again, as a
 * butterknife Unbinder. One constructor looks up each view by id under a root view and casts it to
 * the field's type, failing at once if an id is absent. The other constructor uses the window's
 * decor view as that root. The instance holds the activity in target until unbind, which nulls
 * every field it set and can run only once, so binding must follow layout setup and unbind must
 * follow the last use of the views.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Serves one activity per instance; binding again after unbind needs a new instance, because
 * target is never restored.
 */
public class MyHonourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as its already-cleared marker.
   */
  private MyHonourActivity target;

  @UiThread
  public MyHonourActivity_ViewBinding(MyHonourActivity target) {
    // The decor view is the window's root, so the activity's content view must already be set;
    // otherwise the required lookups below find no view for their ids and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHonourActivity_ViewBinding(MyHonourActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if no view under source has this id or
    // the view is not a TextView; the quoted field text names the field in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_honour, "field 'tvTime'", TextView.class);
    target.ivHonourState = Utils.findRequiredViewAsType(source, R.id.iv_state_honour, "field 'ivHonourState'", ImageView.class);
    target.tvHonourApplyName = Utils.findRequiredViewAsType(source, R.id.tv_honour_apply_name, "field 'tvHonourApplyName'", TextView.class);
    target.tvLineHonourA = Utils.findRequiredViewAsType(source, R.id.tv_line_honour_a, "field 'tvLineHonourA'", TextView.class);
    target.tvRemindExamine = Utils.findRequiredViewAsType(source, R.id.tv_remind_examine, "field 'tvRemindExamine'", TextView.class);
    target.tvReasonNotPassed = Utils.findRequiredViewAsType(source, R.id.tv_reason_not_passed, "field 'tvReasonNotPassed'", TextView.class);
    target.tvCourierAddress = Utils.findRequiredViewAsType(source, R.id.tv_courier_address, "field 'tvCourierAddress'", TextView.class);
    target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
    target.tvCourierNumber = Utils.findRequiredViewAsType(source, R.id.tv_courier_number, "field 'tvCourierNumber'", TextView.class);
    target.tvCourierServerPhone = Utils.findRequiredViewAsType(source, R.id.tv_courier_server_phone, "field 'tvCourierServerPhone'", TextView.class);
    target.tvCourierLocationSelf = Utils.findRequiredViewAsType(source, R.id.tv_courier_location_self, "field 'tvCourierLocationSelf'", TextView.class);
    // Field names do not always match ids: R.id.layout_imsis fills layout_pass_imsis and, on the
    // next line, R.id.layout_add_imsi fills layout_pass_addr_imsis, so renaming either side means
    // editing this mapping.
    target.layout_pass_imsis = Utils.findRequiredViewAsType(source, R.id.layout_imsis, "field 'layout_pass_imsis'", LinearLayout.class);
    target.layout_pass_addr_imsis = Utils.findRequiredViewAsType(source, R.id.layout_add_imsi, "field 'layout_pass_addr_imsis'", LinearLayout.class);
    target.tvCourierLocationDetailSelf = Utils.findRequiredViewAsType(source, R.id.tv_courier_location_detail_self, "field 'tvCourierLocationDetailSelf'", TextView.class);
    target.tvCourierPhoneSelf = Utils.findRequiredViewAsType(source, R.id.tv_courier_phone_self, "field 'tvCourierPhoneSelf'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_payment_honour_self, "field 'tvSelf'", TextView.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_payment_honour_ems, "field 'tvEms'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city_honour, "field 'tvCity'", TextView.class);
    target.tvBloodName = Utils.findRequiredViewAsType(source, R.id.tv_name_blood_honour, "field 'tvBloodName'", TextView.class);
    target.tvBloodCitizenID = Utils.findRequiredViewAsType(source, R.id.tv_blood_citizen_id_honour, "field 'tvBloodCitizenID'", TextView.class);
    target.tvBloodPhone = Utils.findRequiredViewAsType(source, R.id.tv_blood_phone_honour, "field 'tvBloodPhone'", TextView.class);
    // Bound as a CheckBox, so the view with id btn_payment_honour must be a CheckBox or a subclass
    // of it, or this lookup throws.
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment_honour, "field 'btnPayment'", CheckBox.class);
    target.tvCourierLocation = Utils.findRequiredViewAsType(source, R.id.tv_courier_location_honour, "field 'tvCourierLocation'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tvBloodType'", TextView.class);
    target.tvBloodTypeRh = Utils.findRequiredViewAsType(source, R.id.tv_blood_type_rh, "field 'tvBloodTypeRh'", TextView.class);
    target.ivOnSizePhotoA = Utils.findRequiredViewAsType(source, R.id.iv_one_size_photo_a, "field 'ivOnSizePhotoA'", ImageView.class);
    target.ivPersonCardA = Utils.findRequiredViewAsType(source, R.id.iv_person_card_a, "field 'ivPersonCardA'", ImageView.class);
    // findRequiredView does no cast, so these three views must exist but may be any View type.
    target.layoutNotPassed = Utils.findRequiredView(source, R.id.ly_honour_not_passed, "field 'layoutNotPassed'");
    target.layoutPassed = Utils.findRequiredView(source, R.id.ly_honour_passed, "field 'layoutPassed'");
    target.layoutApplication = Utils.findRequiredView(source, R.id.ly_honour_application, "field 'layoutApplication'");
    // containerView must be a LinearLayout and contentLayout a ScrollView; changing either type in
    // the layout makes its lookup throw.
    target.containerView = Utils.findRequiredViewAsType(source, R.id.layout_activity_my_honour, "field 'containerView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ly_content_my_honour, "field 'contentLayout'", ScrollView.class);
    target.honour_add = Utils.findRequiredViewAsType(source, R.id.honour_add, "field 'honour_add'", LinearLayout.class);
    target.neibu_honour = Utils.findRequiredViewAsType(source, R.id.neibu_honour, "field 'neibu_honour'", ImageView.class);
    target.fengmian_honour = Utils.findRequiredViewAsType(source, R.id.fengmian_honour, "field 'fengmian_honour'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHonourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call stops at the check above instead of reaching the
    // activity again.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor; a field added there must be nulled
    // here too, or it keeps its view after unbind.
    target.tvTime = null;
    target.ivHonourState = null;
    target.tvHonourApplyName = null;
    target.tvLineHonourA = null;
    target.tvRemindExamine = null;
    target.tvReasonNotPassed = null;
    target.tvCourierAddress = null;
    target.tvCourierName = null;
    target.tvCourierNumber = null;
    target.tvCourierServerPhone = null;
    target.tvCourierLocationSelf = null;
    target.layout_pass_imsis = null;
    target.layout_pass_addr_imsis = null;
    target.tvCourierLocationDetailSelf = null;
    target.tvCourierPhoneSelf = null;
    target.tvTitleBar = null;
    target.layoutLeftTitleBar = null;
    target.tvSelf = null;
    target.tvEms = null;
    target.tvCity = null;
    target.tvBloodName = null;
    target.tvBloodCitizenID = null;
    target.tvBloodPhone = null;
    target.btnPayment = null;
    target.tvCourierLocation = null;
    target.tvEducation = null;
    target.tvOccupation = null;
    target.tvBloodType = null;
    target.tvBloodTypeRh = null;
    target.ivOnSizePhotoA = null;
    target.ivPersonCardA = null;
    target.layoutNotPassed = null;
    target.layoutPassed = null;
    target.layoutApplication = null;
    target.containerView = null;
    target.contentLayout = null;
    target.honour_add = null;
    target.neibu_honour = null;
    target.fengmian_honour = null;
    target.titleView = null;
  }
}
