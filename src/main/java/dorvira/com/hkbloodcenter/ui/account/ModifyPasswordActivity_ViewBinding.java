/*
 * Assigns ModifyPasswordActivity's title bar, title text, both password fields and the confirm
 * button from a source view by id, and clears them again in unbind. Each lookup throws if the id
 * is missing or the view type differs, so a layout change shows up as soon as binding runs.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Binds ModifyPasswordActivity's title bar, the two password fields and the confirm button.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no source given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    // forget_ac_back is bound to the shared left title-bar layout id, not to an id of its own.
    target.forget_ac_back = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'forget_ac_back'", RelativeLayout.class);
    target.et_modify_pwd = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd, "field 'et_modify_pwd'", EditText.class);
    target.et_modify_pwdagree = Utils.findRequiredViewAsType(source, R.id.et_modify_pwdagree, "field 'et_modify_pwdagree'", EditText.class);
    target.bt_modify_sure = Utils.findRequiredViewAsType(source, R.id.bt_modify_sure, "field 'bt_modify_sure'", Button.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Unbinding twice throws. this.target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_ac_back = null;
    target.et_modify_pwd = null;
    target.et_modify_pwdagree = null;
    target.bt_modify_sure = null;
    target.tvTitleBar = null;
  }
}
