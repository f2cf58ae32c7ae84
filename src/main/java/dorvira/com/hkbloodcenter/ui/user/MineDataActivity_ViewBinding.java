/*
 * Binds the views of the MineDataActivity profile screen to that activity's fields and later
 * clears them again, using the ButterKnife Unbinder contract. The constructor finds each view by
 * resource id in one root view, checks its type, and stores it straight into a field of the
 * activity. The activity's fields are therefore only usable between construction and unbind().
 * unbind() may run only once; it drops the activity reference first and then sets every bound
 * field back to null.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.CircleImageView;

/**
 * Holds the bound activity until unbind() runs. A null target marks bindings that have already
 * been cleared.
 */
public class MineDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). It is the only state this class
   * keeps.
   */
  private MineDataActivity target;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's layout must
   * already be set when this runs, or the required views are not found.
   */
  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or its view is not of the requested
   * class, ButterKnife throws an exception whose message carries the quoted field description.
   * Binding then stops part way, with some fields set and the rest left as they were.
   */
  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target, View source) {
    // Stored before any lookup so unbind() can later find the activity whose fields it must clear.
    this.target = target;

    // The five title-bar views are looked up by the same ids that NameActivity binds, so both
    // screens use a title bar with matching ids.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRightTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_right_title_bar, "field 'tvRightTitleBar'", TextView.class);
    target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar, "field 'ivRightTitleBar'", ImageView.class);
    target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'layoutRightTitleBar'", LinearLayout.class);
    target.dataNameImg = Utils.findRequiredViewAsType(source, R.id.data_name_img, "field 'dataNameImg'", ImageView.class);
    // This field is looked up as an ImageView, so the activity must declare it as ImageView or a
    // supertype for the assignment to compile.
    target.dataAcNameTv = Utils.findRequiredViewAsType(source, R.id.data_ac_name_tv, "field 'dataAcNameTv'", ImageView.class);
    target.dataNameTv = Utils.findRequiredViewAsType(source, R.id.data_name_tv, "field 'dataNameTv'", TextView.class);
    target.layoutDataName = Utils.findRequiredViewAsType(source, R.id.layout_data_name, "field 'layoutDataName'", RelativeLayout.class);
    target.dataSexImg = Utils.findRequiredViewAsType(source, R.id.data_sex_img, "field 'dataSexImg'", ImageView.class);
    target.dataSexImgArrow = Utils.findRequiredViewAsType(source, R.id.data_sex_img_arrow, "field 'dataSexImgArrow'", ImageView.class);
    target.nameSexTv = Utils.findRequiredViewAsType(source, R.id.name_sex_tv, "field 'nameSexTv'", TextView.class);
    target.dataSex = Utils.findRequiredViewAsType(source, R.id.data_sex, "field 'dataSex'", RelativeLayout.class);
    target.dataPhoneImg = Utils.findRequiredViewAsType(source, R.id.data_phone_img, "field 'dataPhoneImg'", ImageView.class);
    target.namePhoneTv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'namePhoneTv'", TextView.class);
    target.dataPhone = Utils.findRequiredViewAsType(source, R.id.data_phone, "field 'dataPhone'", RelativeLayout.class);
    target.dataNumImg = Utils.findRequiredViewAsType(source, R.id.data_num_img, "field 'dataNumImg'", ImageView.class);
    target.dataCardArrow = Utils.findRequiredViewAsType(source, R.id.data_card_arrow, "field 'dataCardArrow'", ImageView.class);
    target.nameCardTv = Utils.findRequiredViewAsType(source, R.id.name_card_tv, "field 'nameCardTv'", TextView.class);
    target.dataNumberCard = Utils.findRequiredViewAsType(source, R.id.data_number_card, "field 'dataNumberCard'", RelativeLayout.class);
    target.dataAddrImg = Utils.findRequiredViewAsType(source, R.id.data_addr_img, "field 'dataAddrImg'", ImageView.class);
    target.dataAddrArrow = Utils.findRequiredViewAsType(source, R.id.data_addr_arrow, "field 'dataAddrArrow'", ImageView.class);
    target.nameAddrTv = Utils.findRequiredViewAsType(source, R.id.name_addr_tv, "field 'nameAddrTv'", TextView.class);
    // The field name and the resource id differ here: the dataAddr field takes the view with id
    // data_address.
    target.dataAddr = Utils.findRequiredViewAsType(source, R.id.data_address, "field 'dataAddr'", RelativeLayout.class);
    target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_data_head_icon, "field 'layoutIcon'", RelativeLayout.class);
    // Requested as the custom CircleImageView class, so the view with this id must be of that
    // class or a subclass, or the lookup throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.data_icon_iv, "field 'ivIcon'", CircleImageView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.lib_real_name, "field 'realNameTv'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.ivStatusReal = Utils.findRequiredViewAsType(source, R.id.iv_status_real, "field 'ivStatusReal'", ImageView.class);
    target.layoutRealNameTv = Utils.findRequiredViewAsType(source, R.id.layout_data_real_name, "field 'layoutRealNameTv'", RelativeLayout.class);
    target.tvLibBank = Utils.findRequiredViewAsType(source, R.id.lib_bank, "field 'tvLibBank'", TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.layoutBank = Utils.findRequiredViewAsType(source, R.id.layout_data_bank, "field 'layoutBank'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the CallSuper annotation requires, or these
   * fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineDataActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step failed, the binding would count as
    // released.
    this.target = null;

    // Nulls each field that the constructor set, in the same order, so the activity no longer
    // holds its views once unbinding is done.
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvRightTitleBar = null;
    target.ivRightTitleBar = null;
    target.layoutRightTitleBar = null;
    target.dataNameImg = null;
    target.dataAcNameTv = null;
    target.dataNameTv = null;
    target.layoutDataName = null;
    target.dataSexImg = null;
    target.dataSexImgArrow = null;
    target.nameSexTv = null;
    target.dataSex = null;
    target.dataPhoneImg = null;
    target.namePhoneTv = null;
    target.dataPhone = null;
    target.dataNumImg = null;
    target.dataCardArrow = null;
    target.nameCardTv = null;
    target.dataNumberCard = null;
    target.dataAddrImg = null;
    target.dataAddrArrow = null;
    target.nameAddrTv = null;
    target.dataAddr = null;
    target.layoutIcon = null;
    target.ivIcon = null;
    target.realNameTv = null;
    target.ivRealName = null;
    target.ivStatusReal = null;
    target.layoutRealNameTv = null;
    target.tvLibBank = null;
    target.ivBank = null;
    target.layoutBank = null;
  }
}
