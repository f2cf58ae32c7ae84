/*
 * Fills the ten @BindView fields of RegistActivity by finding each id in a view tree and casting
 * it to the field's type. unbind() clears those fields again.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.CountdownButton;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The window's decor view is used as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name identifies the field in that error.
    target.tv_regist_node = Utils.findRequiredViewAsType(source, R.id.tv_regist_node, "field 'tv_regist_node'", CountdownButton.class);
    target.et_regist_phone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'et_regist_phone'", EditText.class);
    target.et_regist_pwd = Utils.findRequiredViewAsType(source, R.id.et_regist_pwd, "field 'et_regist_pwd'", EditText.class);
    target.et_regist_node = Utils.findRequiredViewAsType(source, R.id.et_regist_node, "field 'et_regist_node'", EditText.class);
    target.btn_regist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btn_regist'", Button.class);
    target.ckbox_regist_agree = Utils.findRequiredViewAsType(source, R.id.ckbox_regist_agree, "field 'ckbox_regist_agree'", CheckBox.class);
    target.tv_regist_agree = Utils.findRequiredViewAsType(source, R.id.tv_regist_agree, "field 'tv_regist_agree'", TextView.class);
    target.img_hometab_xiaoxi = Utils.findRequiredViewAsType(source, R.id.img_hometab_xiaoxi, "field 'img_hometab_xiaoxi'", ImageView.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.layout_checkbox, "field 'checkLayout'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout_left, "field 'backLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind() call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the activity drop its views after unbinding.
    target.tv_regist_node = null;
    target.et_regist_phone = null;
    target.et_regist_pwd = null;
    target.et_regist_node = null;
    target.btn_regist = null;
    target.ckbox_regist_agree = null;
    target.tv_regist_agree = null;
    target.img_hometab_xiaoxi = null;
    target.checkLayout = null;
    target.backLayout = null;
  }
}
