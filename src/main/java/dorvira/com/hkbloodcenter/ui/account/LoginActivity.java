/*
 * Signs a user in with an account and a password; the account must be a mobile number or a 15- or
 * 18-digit ID card number as RegexUtils checks them. toLogin validates the input, shows the
 * loading dialog and hands the pair to LoginPresenter. Its reply comes back to onSuccess or
 * onFail, and both dismiss the dialog. On success the screen closes, but first opens
 * HomeTabActivity when it was started with the "restart" extra set to 1, as ModifyPasswordActivity
 * does after a reset. The forgot-password and register links open those screens on top of this
 * one.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.custom.BubbleIconLayout;
import dorvira.com.hkbloodcenter.dialog.LoadingDiaolg;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.account.LoginPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * 登录的activity
 *
 */
public class LoginActivity extends BaseActivity implements BaseView<UserBean> {


    @BindView(R.id.bubble_icon_login)
    BubbleIconLayout bubbleLayout;
    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;

    @BindView(R.id.tv_login_forgetpwd)
    TextView tv_login_forgetpwd;
    @BindView(R.id.tv_login_regist)
    TextView tv_login_regist;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.back_layout_left)
    RelativeLayout backLayout;

    private LoadingDiaolg diaolg;
    private LoginPresenter presenter;

    @Override
    protected void loadViewLayout() {
        // Keeps the keyboard hidden on entry and resizes the window when the keyboard does appear.
        getWindow().setSoftInputMode(

                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        );
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void findViewById() {
        diaolg = new LoadingDiaolg(this);
        // The dialog stays up for the whole request, because a tap outside it does not close it.
        diaolg.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void setListener() {
        backLayout.setOnClickListener(this);
        tv_login_forgetpwd.setOnClickListener(this);
        tv_login_regist.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        //如果跳转时带有手机号，则自动填上该手机号
        presenter = new LoginPresenter(this);
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber != null) {
            et_login_phone.setText(phoneNumber);
            et_login_phone.setSelection(phoneNumber.length());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                toLogin();
                break;
            case R.id.tv_login_forgetpwd:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_login_regist:
                startActivity(new Intent(LoginActivity.this, RegistActivity.class));
                break;
            // Any other id, which here is the back layout, closes the screen.
            default:
                finish();
                break;
        }
    }

    private void toLogin() {
        final String phone = et_login_phone.getText().toString().trim();
        String password = et_login_pwd.getText().toString().trim();
        // Checks stop at the first failure, in this order. For example, password "abc" gets the
        // length toast even when the account is also malformed, because the length check comes
        // before the account format check.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入登录账号");
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if(password.length()<4){
            showToast("密码长度不正确");
        } else if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isIDCard15(phone) && !RegexUtils.isIDCard18(phone)) {
            showToast("登录账号格式不正确");
        } else {
            diaolg.show();
            diaolg.setText("正在登录......");
            presenter.login(phone, password);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resuming sets the bubble layout's starting flag to false and onStop sets it back to
        // true. Both then redraw the layout.
        bubbleLayout.setIsVisible(true);
        bubbleLayout.setStarting(false);
        bubbleLayout.invalidate();
    }

    @Override
    protected void onStop() {
        YLog.e("onStop()");
        bubbleLayout.setIsVisible(true);
        bubbleLayout.setStarting(true);
        bubbleLayout.invalidate();
        super.onStop();
    }

    @Override
    public void onSuccess(UserBean data) {
        // Without the extra, getIntExtra returns 0 and the screen simply finishes, returning to
        // the screen that opened it.
        if(getIntent().getIntExtra("restart",0)==1){
            startActivity(new Intent(LoginActivity.this, HomeTabActivity.class));
        }

        diaolg.dismiss();
        finish();
    }

    @Override
    public void onFail(String msg) {
        diaolg.dismiss();
        showToast(msg==null?"登录失败，请重新登录":msg);
    }
}
