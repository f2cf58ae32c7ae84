/*
 * Connects 24 view fields of HonorDFragment to views in its layout: buttons, text inputs, labels,
 * rows, a checkbox and one plain view. unbind nulls the same 24 fields and releases the target,
 * and a second call throws IllegalStateException.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import dorvira.com.hkbloodcenter.R;

public class HonorDFragment_ViewBinding implements Unbinder {
  private HonorDFragment target;

  @UiThread
  public HonorDFragment_ViewBinding(HonorDFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the message names the field, so every id below must exist in the bound layout.
    target.bt_huanxuelist_next = Utils.findRequiredViewAsType(source, R.id.bt_huanxuelist_next, "field 'bt_huanxuelist_next'", Button.class);
    target.bt_huanxuelist_before = Utils.findRequiredViewAsType(source, R.id.bt_huanxuelist_before, "field 'bt_huanxuelist_before'", Button.class);
    target.et_name_list = Utils.findRequiredViewAsType(source, R.id.et_name_list, "field 'et_name_list'", EditText.class);
    target.et_idcared_list = Utils.findRequiredViewAsType(source, R.id.et_idcared_list, "field 'et_idcared_list'", EditText.class);
    target.et_phone_list = Utils.findRequiredViewAsType(source, R.id.et_phone_list, "field 'et_phone_list'", EditText.class);
    target.tv_xueli_list = Utils.findRequiredViewAsType(source, R.id.tv_xueli_list, "field 'tv_xueli_list'", TextView.class);
    target.tv_rhxuexin_list = Utils.findRequiredViewAsType(source, R.id.tv_rhxuexin_list, "field 'tv_rhxuexin_list'", TextView.class);
    // Here the ID copy preview is bound to gd_copy_photo, whereas the field of the same name in
    // HonorCFragment is bound to gd_personcopy_photo; the one-inch preview uses gd_one_inch_photo
    // in both.
    target.idCardCopyView = Utils.findRequiredViewAsType(source, R.id.gd_copy_photo, "field 'idCardCopyView'", RoundedImageView.class);
    target.redOneInchPicture = Utils.findRequiredViewAsType(source, R.id.gd_one_inch_photo, "field 'redOneInchPicture'", RoundedImageView.class);
    target.tv_zhiye_list = Utils.findRequiredViewAsType(source, R.id.tv_zhiye_list, "field 'tv_zhiye_list'", TextView.class);
    target.tv_xuexin_list = Utils.findRequiredViewAsType(source, R.id.tv_xuexin_list, "field 'tv_xuexin_list'", TextView.class);
    target.rl_honour_xuelilist = Utils.findRequiredViewAsType(source, R.id.rl_honour_xuelilist, "field 'rl_honour_xuelilist'", RelativeLayout.class);
    target.rl_honour_zhiyelist = Utils.findRequiredViewAsType(source, R.id.rl_honour_zhiyelist, "field 'rl_honour_zhiyelist'", RelativeLayout.class);
    target.rl_honour_zxuexinlist = Utils.findRequiredViewAsType(source, R.id.rl_honour_zxuexinlist, "field 'rl_honour_zxuexinlist'", RelativeLayout.class);
    target.rl_honour_rhxuexinlist = Utils.findRequiredViewAsType(source, R.id.rl_honour_rhxuexinlist, "field 'rl_honour_rhxuexinlist'", RelativeLayout.class);
    // A field's type comes from the class argument, not from its name prefix: tv_sendaddress is an
    // EditText, and img_xianxuepersonlist below is a TextView.
    target.tv_sendaddress = Utils.findRequiredViewAsType(source, R.id.tv_sendaddress, "field 'tv_sendaddress'", EditText.class);
    target.ched_lingqustyle = Utils.findRequiredViewAsType(source, R.id.ched_lingqustyle, "field 'ched_lingqustyle'", CheckBox.class);
    target.rel_sendlingquadd = Utils.findRequiredViewAsType(source, R.id.rel_sendlingquadd, "field 'rel_sendlingquadd'", RelativeLayout.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.rel_select_address = Utils.findRequiredViewAsType(source, R.id.rel_select_address, "field 'rel_select_address'", RelativeLayout.class);
    // tvCity is filled from the view with id tv_address, so the field name and the id differ.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCity'", TextView.class);
    target.img_xianxuepersonlist = Utils.findRequiredViewAsType(source, R.id.img_xianxuepersonlist, "field 'img_xianxuepersonlist'", TextView.class);
    target.tv_xianxuepersonlist = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonlist, "field 'tv_xianxuepersonlist'", TextView.class);
    // linegone is looked up without a type check, so any View with that id satisfies it.
    target.linegone = Utils.findRequiredView(source, R.id.linegone, "field 'linegone'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorDFragment target = this.target;
    // Copying target to a local and nulling the field before clearing the views makes a repeated
    // unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old layout's views, and
    // code that reads these fields after unbind gets null.
    target.bt_huanxuelist_next = null;
    target.bt_huanxuelist_before = null;
    target.et_name_list = null;
    target.et_idcared_list = null;
    target.et_phone_list = null;
    target.tv_xueli_list = null;
    target.tv_rhxuexin_list = null;
    target.idCardCopyView = null;
    target.redOneInchPicture = null;
    target.tv_zhiye_list = null;
    target.tv_xuexin_list = null;
    target.rl_honour_xuelilist = null;
    target.rl_honour_zhiyelist = null;
    target.rl_honour_zxuexinlist = null;
    target.rl_honour_rhxuexinlist = null;
    target.tv_sendaddress = null;
    target.ched_lingqustyle = null;
    target.rel_sendlingquadd = null;
    target.tv_modify = null;
    target.rel_select_address = null;
    target.tvCity = null;
    target.img_xianxuepersonlist = null;
    target.tv_xianxuepersonlist = null;
    target.linegone = null;
  }
}
