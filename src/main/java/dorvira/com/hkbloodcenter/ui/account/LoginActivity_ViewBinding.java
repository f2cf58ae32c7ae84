/*
 * Looks up each of LoginActivity's view fields in a source view by resource id and assigns it,
 * then sets every one of them back to null in unbind. Each lookup goes through Butter Knife's
 * findRequiredViewAsType. It throws if the id is absent or the view has another type, and names
 * the field in the message, so a broken layout fails at bind time. An instance binds once and can
 * be unbound once.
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
import dorvira.com.hkbloodcenter.custom.BubbleIconLayout;

/**
 * Binds LoginActivity's annotated fields to views and clears them again in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubble_icon_login, "field 'bubbleLayout'", BubbleIconLayout.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    target.tv_login_forgetpwd = Utils.findRequiredViewAsType(source, R.id.tv_login_forgetpwd, "field 'tv_login_forgetpwd'", TextView.class);
    target.tv_login_regist = Utils.findRequiredViewAsType(source, R.id.tv_login_regist, "field 'tv_login_regist'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout_left, "field 'backLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here. target is cleared before the fields, so this binding cannot
    // touch the activity again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.et_login_phone = null;
    target.et_login_pwd = null;
    target.tv_login_forgetpwd = null;
    target.tv_login_regist = null;
    target.btn_login = null;
    target.backLayout = null;
  }
}
