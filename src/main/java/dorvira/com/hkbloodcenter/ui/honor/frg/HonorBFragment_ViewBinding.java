/*
 * Connects HonorBFragment's view fields to the views with matching ids in the inflated layout and
 * clears them again on unbind. The constructor looks up each id under the source view, casts it to
 * the field's type and assigns it. A missing id or a wrong type fails at once, with the quoted
 * field name in the message. unbind sets the same fields back to null and can succeed only once.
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

import dorvira.com.hkbloodcenter.R;

public class HonorBFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private HonorBFragment target;

  @UiThread
  public HonorBFragment_ViewBinding(HonorBFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view cannot be cast,
    // so a layout change breaks binding at once rather than leaving a null field.
    target.btn_huanxuewrite_next01 = Utils.findRequiredViewAsType(source, R.id.btn_huanxuewrite_next01, "field 'btn_huanxuewrite_next01'", Button.class);
    target.btn_huanxuewrite_before01 = Utils.findRequiredViewAsType(source, R.id.btn_huanxuewrite_before01, "field 'btn_huanxuewrite_before01'", Button.class);
    target.rl_applyhonor_write_xueli = Utils.findRequiredViewAsType(source, R.id.rl_applyhonor_write_xueli, "field 'rl_applyhonor_write_xueli'", RelativeLayout.class);
    target.rl_applyhonor_write_zhiye = Utils.findRequiredViewAsType(source, R.id.rl_applyhonor_write_zhiye, "field 'rl_applyhonor_write_zhiye'", RelativeLayout.class);
    target.rl_applyhonor_write_xuexing = Utils.findRequiredViewAsType(source, R.id.rl_applyhonor_write_xuexing, "field 'rl_applyhonor_write_xuexing'", RelativeLayout.class);
    target.rl_applyhonor_write_rh = Utils.findRequiredViewAsType(source, R.id.rl_applyhonor_write_rh, "field 'rl_applyhonor_write_rh'", RelativeLayout.class);
    target.tv_xianxuepersonxueli = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonxueli, "field 'tv_xianxuepersonxueli'", TextView.class);
    target.tv_xianxuepersonduty = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonduty, "field 'tv_xianxuepersonduty'", TextView.class);
    target.tv_xianxuepersonxuexing = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonxuexing, "field 'tv_xianxuepersonxuexing'", TextView.class);
    target.tv_xianxuepersonrhxuexing = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonrhxuexing, "field 'tv_xianxuepersonrhxuexing'", TextView.class);
    target.tv_applyhonor_address = Utils.findRequiredViewAsType(source, R.id.tv_applyhonor_address, "field 'tv_applyhonor_address'", TextView.class);
    // Cast to TextView to match the field's declared type.
    target.img_xianxuepersonstyle = Utils.findRequiredViewAsType(source, R.id.img_xianxuepersonstyle, "field 'img_xianxuepersonstyle'", TextView.class);
    target.tv_xianxuepersonstyle = Utils.findRequiredViewAsType(source, R.id.tv_xianxuepersonstyle, "field 'tv_xianxuepersonstyle'", TextView.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The field is a plain View, so no cast is needed.
    target.line_lingqustyle = Utils.findRequiredView(source, R.id.line_lingqustyle, "field 'line_lingqustyle'");
    target.rel_lingqustyle = Utils.findRequiredViewAsType(source, R.id.rel_lingqustyle, "field 'rel_lingqustyle'", RelativeLayout.class);
    target.img_choice_kai = Utils.findRequiredViewAsType(source, R.id.img_choice_kai, "field 'img_choice_kai'", CheckBox.class);
    target.tv_lingqustyle_add = Utils.findRequiredViewAsType(source, R.id.tv_lingqustyle_add, "field 'tv_lingqustyle_add'", EditText.class);
    target.rel_address = Utils.findRequiredViewAsType(source, R.id.rel_address, "field 'rel_address'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorBFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a later call detect that unbinding already happened.
    this.target = null;

    // Nulling every bound field drops the fragment's references to views that may already be
    // destroyed.
    target.btn_huanxuewrite_next01 = null;
    target.btn_huanxuewrite_before01 = null;
    target.rl_applyhonor_write_xueli = null;
    target.rl_applyhonor_write_zhiye = null;
    target.rl_applyhonor_write_xuexing = null;
    target.rl_applyhonor_write_rh = null;
    target.tv_xianxuepersonxueli = null;
    target.tv_xianxuepersonduty = null;
    target.tv_xianxuepersonxuexing = null;
    target.tv_xianxuepersonrhxuexing = null;
    target.tv_applyhonor_address = null;
    target.img_xianxuepersonstyle = null;
    target.tv_xianxuepersonstyle = null;
    target.et_idcard = null;
    target.et_name = null;
    target.et_phone = null;
    target.line_lingqustyle = null;
    target.rel_lingqustyle = null;
    target.img_choice_kai = null;
    target.tv_lingqustyle_add = null;
    target.rel_address = null;
  }
}
