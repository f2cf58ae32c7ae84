/*
 * Runs the first step of password recovery: the user enters a mobile number, requests a
 * verification code and then submits that code for checking. Two presenters carry the requests.
 * GetVerifyCodePresenter replies through this activity's own onSuccess and onFail, which start the
 * countdown button. CheckVerifyCodePresenter replies through checkCodeCallBack. Both paths first
 * validate the number on the device and show the loading indicator, and each of the four callbacks
 * hides it again. Only a check reply of 1 moves on to ModifyPasswordActivity, which receives the
 * number under the extra key "phone".
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.custom.CountdownButton;
import dorvira.com.hkbloodcenter.presenter.account.CheckVerifyCodePresenter;
import dorvira.com.hkbloodcenter.presenter.account.GetVerifyCodePresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * 忘记密码
 *
 */

public class ForgetPasswordActivity extends BaseActivity implements BaseView<Long> {
    @BindView(R.id.et_forget_phone)
    EditText et_forget_phone;
    @BindView(R.id.et_forget_node)
    EditText et_forget_node;
    @BindView(R.id.cb_forget_node)
    CountdownButton cb_forget_node;
    @BindView(R.id.btn_forget_next)
    Button btn_forget_next;
    @BindView(R.id.img_hometab_xiaoxi)
    ImageView img_hometab_xiaoxi;
    @BindView(R.id.back_layout_left)
    RelativeLayout backLayout ;
    private GetVerifyCodePresenter verifyPresenter;
    CheckVerifyCodePresenter checkVerifyCodePresenter;

    /**
     * Receives only the code-check reply. The null test comes first because data != 1 unboxes the
     * Long and would throw on null.
     */
    BaseView<Long> checkCodeCallBack = new BaseView<Long>() {
        @Override
        public void onSuccess(Long data) {
            hideLoading();
            // As in RegistActivity, only the value 1 means the code matched.
            if (data == null || data != 1) {
                showToast("验证码不正确，请输入正确的验证码");
                return;
            }
            // The number is read from the field again when the reply arrives rather than taken
            // from the request. ModifyPasswordActivity reads it back in findViewById.
            Intent intent = new Intent(ForgetPasswordActivity.this,ModifyPasswordActivity.class);
            intent.putExtra("phone",et_forget_phone.getText().toString().trim());
            startActivity(intent);
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            YLog.e("showFailMsg" + msg);
            showToast(msg == null?"验证码不正确，请输入正确的验证码":msg);
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_forget_pass_word);
    }

    @Override
    protected void findViewById() {


    }


    @Override
    protected void setListener() {
        cb_forget_node.setOnClickListener(this);
        btn_forget_next.setOnClickListener(this);
        img_hometab_xiaoxi.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        checkVerifyCodePresenter = new CheckVerifyCodePresenter(checkCodeCallBack);
        verifyPresenter = new GetVerifyCodePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed for every click, including the back and close clicks
        // that ignore them.
        String phone = et_forget_phone.getText().toString().trim();
        String mnode = et_forget_node.getText().toString().trim();
        switch (v.getId()) {
            case R.id.back_layout_left:
            case R.id.img_hometab_xiaoxi:
                finish();
                break;
            case R.id.cb_forget_node:
                isNode(phone, mnode);
                break;
            case R.id.btn_forget_next:
                isNext(phone, mnode);
                break;
            default:
                finish();
                break;
        }

    }

    private void isNext(String phone, String mnode) {
        YLog.e("btn_forget_next========");
        // Checks run in this order and stop at the first failure: an empty number, then a number
        // RegexUtils does not accept as a mobile number, then an empty code. For example, "123"
        // with any code gets only the wrong-number toast.
        if (!StringUtils.isEmpty(phone)) {
            if (RegexUtils.isMobileExact(phone)) {
                if(!StringUtils.isEmpty(mnode)){
                    showLoading();
                    checkVerifyCodePresenter.checkCode(phone,mnode);
                }else {
                    ToastUtils.showLong("请输入验证码");
                }
            } else {
                ToastUtils.showLong("请输入正确的手机号");
            }
        } else {
            ToastUtils.showLong("手机号不能为空");
        }
    }

    private void isNode(String phone, String mnode) {
        if (!StringUtils.isEmpty(phone)) {
            if (RegexUtils.isMobileExact(phone)) {
                showLoading();
                verifyPresenter.getVerifyCode(phone.trim());
            } else {
                ToastUtils.showLong("请输入正确的手机号");
            }
        } else {
            ToastUtils.showLong("手机号不能为空");
        }
    }

    @Override
    public void onSuccess(Long data) {
        hideLoading();
        // The countdown starts only after the send succeeds, so a failed send leaves the button as
        // it was.
        cb_forget_node.start();
        showToast("验证码发送成功");
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg == null?"验证码发送失败，请重试":msg);
    }
}
