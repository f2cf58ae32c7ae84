/*
 * Connects DonationRecordActivity's view fields to the views in its layout, and clears them again.
 * The constructor looks up each id under source, which is the window's decor view when only the
 * activity is given, and writes each result straight into the matching field of the activity.
 * unbind sets all of those fields to null and drops the activity reference, so the bound views are
 * no longer held through this object.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class DonationRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DonationRecordActivity target;

  @UiThread
  public DonationRecordActivity_ViewBinding(DonationRecordActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationRecordActivity_ViewBinding(DonationRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that exception's message.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // contentView and searchLayout are plain View fields, so findRequiredView looks them up
    // without a type check.
    target.contentView = Utils.findRequiredView(source, R.id.content_donation_record, "field 'contentView'");
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.layout_search, "field 'searchLayout'");
    target.edxPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_record, "field 'edxPhone'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.btnDonationRule = Utils.findRequiredViewAsType(source, R.id.btn_donation_rule, "field 'btnDonationRule'", Button.class);
    target.btnDonationList = Utils.findRequiredViewAsType(source, R.id.btn_donation_list, "field 'btnDonationList'", Button.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_name, "field 'tvName'", TextView.class);
    target.tCardType = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_card_type, "field 'tCardType'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_blood_type, "field 'tvBloodType'", TextView.class);
    target.tvTotalVolume = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_total_volumes, "field 'tvTotalVolume'", TextView.class);
    target.tvSelfUserVolume = Utils.findRequiredViewAsType(source, R.id.tv_use_self_volume, "field 'tvSelfUserVolume'", TextView.class);
    target.tvOtherMember = Utils.findRequiredViewAsType(source, R.id.tv_other_member, "field 'tvOtherMember'", TextView.class);
    target.tvOtherUserVolume = Utils.findRequiredViewAsType(source, R.id.tv_user_other_volume, "field 'tvOtherUserVolume'", TextView.class);
    target.tvDonationCount = Utils.findRequiredViewAsType(source, R.id.tv_blood_donation_count, "field 'tvDonationCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationRecordActivity target = this.target;
    // A second call fails at once instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be released even if the activity object stays
    // alive.
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.contentView = null;
    target.containerLayout = null;
    target.searchLayout = null;
    target.edxPhone = null;
    target.btnSearch = null;
    target.btnDonationRule = null;
    target.btnDonationList = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tCardType = null;
    target.tvCardNumber = null;
    target.tvBloodType = null;
    target.tvTotalVolume = null;
    target.tvSelfUserVolume = null;
    target.tvOtherMember = null;
    target.tvOtherUserVolume = null;
    target.tvDonationCount = null;
  }
}
