/*
 * Sets a new password for the phone number passed in the "phone" extra, as ForgetPasswordActivity
 * does after a successful code check. Two text watchers filter both password fields as the user
 * types, removing any insertion that CustomStringUtil.isChineseOrEnglishs rejects. sure then
 * checks the length and that both entries match, and calls LossPasswordPresenter.lossPassword,
 * whose reply arrives at onSuccess or onFail. On success it opens LoginActivity with "restart" set
 * to 1 and the phone as "phoneNumber", then closes this screen. The login screen therefore
 * prefills the number and goes on to HomeTabActivity after signing in.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.presenter.account.LossPasswordPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

public class ModifyPasswordActivity extends BaseActivity implements BaseView {
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout forget_ac_back;
    @BindView(R.id.et_modify_pwd)
    EditText et_modify_pwd;
    @BindView(R.id.et_modify_pwdagree)
    EditText et_modify_pwdagree;
    @BindView(R.id.bt_modify_sure)
    Button bt_modify_sure;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    private LossPasswordPresenter presenter;
    /**
     * Null when the screen is opened without the "phone" extra. It is passed on unchanged to the
     * presenter and to LoginActivity.
     */
    private String phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_modify_pwd);
    }

    @Override
    protected void findViewById() {
        phone = getIntent().getStringExtra("phone");
        tvTitleBar.setText("修改密码");
    }

    @Override
    protected void setListener() {
        bt_modify_sure.setOnClickListener(this);
        forget_ac_back.setOnClickListener(this);

        et_modify_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so pure deletions have count 0
                // and pass unchecked. For example, pasting "x!" after "ab" gives start 2 and count
                // 2, so "x!" is tested as one piece; if it is rejected, the field goes back to
                // "ab".
                if (count > 0) {
                    // Every inserted character decides. A paste is kept whole only when each of
                    // its characters is allowed.
                    CharSequence temp = s.subSequence(start, start + count);
                    if (CustomStringUtil.isChineseOrEnglishs(temp)) {
                        return;
                    }

                    // replace removes every occurrence of the inserted text anywhere in the field;
                    // as no forbidden character gets in, that is only the copy just inserted.
                    CharSequence newText = s.toString().replace(temp, "");
                    // setText calls this watcher again with the whole new text as the insertion.
                    // That second pass returns, as each of its characters is allowed.
                    et_modify_pwd.setText(newText);
                    // The cursor goes to the end even when the rejected text was typed in the
                    // middle.
                    et_modify_pwd.setSelection(newText.length());
                    showToast("请输入字符不规范");
                    YLog.i("非法字符：" + temp);
                }
            }



            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_modify_pwdagree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    CharSequence temp = s.subSequence(start, start + count);
                    // Same rule as the first password field: every inserted character is tested.
                    if (CustomStringUtil.isChineseOrEnglishs(temp)) {
                        return;
                    }

                    CharSequence newText = s.toString().replace(temp, "");
                    et_modify_pwdagree.setText(newText);
                    et_modify_pwdagree.setSelection(newText.length());
                    showToast("请输入字符不规范");
                    YLog.i("非法字符：" + temp);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void processLogic() {
        presenter = new LossPasswordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored here.
        switch (v.getId()) {
            //修改密码确认
            case R.id.bt_modify_sure:
                sure();
                break;
            case R.id.layout_left_title_bar:
                finish();
                break;
        }
    }

    /**
     * 修改密码
     */
    private void sure() {
        String firstpwd = et_modify_pwd.getText().toString().trim();
        String againpwd = et_modify_pwdagree.getText().toString().trim();
        // Lengths are measured after trimming, so "  abc12 " counts as 5 and is refused. Each
        // field passes its length check before the emptiness checks below.
        if (firstpwd.length() < 6) {
            showToast("密码长度不能少于六位");
        }else if (againpwd.length() < 6) {
            showToast("密码长度不能少于六位");
        } else if (!StringUtils.isEmpty(firstpwd)) {
            if (!StringUtils.isEmpty(againpwd)) {
                // The comparison uses the trimmed texts, so "abc123" and "abc124" get the mismatch
                // toast. Only a matching pair is sent, using the first field's text.
                if (firstpwd.equals(againpwd)) {
                    presenter.lossPassword(phone, firstpwd);
                } else {
                    ToastUtils.showLong("两次输入密码不一致，请重新输入");
                }
            } else {
                ToastUtils.showLong("第二次密码不能为空");
            }
        } else {
            ToastUtils.showLong("密码不能为空");
        }
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtils.showLong("密码修改成功");
        Intent intent = new Intent(this, LoginActivity.class);
        // restart=1 makes LoginActivity open HomeTabActivity after a successful sign-in, and
        // phoneNumber fills its account field.
        intent.putExtra("restart", 1);
        intent.putExtra("phoneNumber", phone);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail(String msg) {
        // A null message falls back to a generic failure text.
        if (msg == null) {
            ToastUtils.showLong("密码修改失败");
        } else {
            ToastUtils.showLong(msg);
        }
    }
}
