/*
 * Screen for adding a bank card: the user types a branch name and a card number, and the submit
 * button validates both before asking BankPresenter to add the card. This activity is the
 * presenter's BaseView and so receives the outcome. bankName and bankCode hold the last submitted
 * values, and success records a confirmed add. Every exit path (back arrow, system back, success)
 * calls setReturnResult, so the caller only gets the card back after the server accepted it.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.presenter.user.BankPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 *
 * 添加银行卡号
 */
public class AddBankActivity extends BaseActivity implements BaseView<Object> {

    @BindView(R.id.iv_left_title_bar)
    ImageView ivLeftTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightTitleBar;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutRightTitleBar;
    @BindView(R.id.edx_bank_name)
    EditText edxBankName;
    @BindView(R.id.edx_bank_card_no)
    EditText edxBankCardNo;
    @BindView(R.id.btn_submit_bank)
    Button btnSubmitBank;

    private String bankName;
    private String bankCode;
    /**
     * Set only in onSuccess; while it is false, leaving the screen sets no result at all.
     */
    private boolean success = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_bank);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("添加银行卡");
    }

    @Override
    protected void setListener() {
        ivLeftTitleBar.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
        btnSubmitBank.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_bank:
                BankPresenter addBankPresenter = new BankPresenter(this);
                bankName = edxBankName.getText().toString().trim();
                bankCode = edxBankCardNo.getText().toString().trim();
                if (StringUtils.isEmpty(bankName)) {
                    showToast("开户行不能为空");
                } else if (!isContainsBankFlag()) {
                    showToastDialog("开户行名称不准确，请按上方提示填写开户行名称");
                } else if (!StringUtils.isEmpty(bankCode) && bankCode.length() >= 12) {
                    showLoading();
                    addBankPresenter.addBank(bankName.trim(), bankCode.trim());
                } else {
                    showToast("银行卡号不正确");
                }
                break;
            case R.id.layout_left_title_bar:
            case R.id.iv_left_title_bar:
                setReturnResult();
                finish();
                break;
        }
    }

    private boolean isContainsBankFlag() {
        return bankName.contains("总行") || bankName.contains("支行") || bankName.contains("分行");
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        // The presenter's success payload is shown as the toast text.
        showToast((String) data);
        success = true;
        setReturnResult();
        finish();
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg == null ? "添加失败" : msg);
    }

    @Override
    public void onBackPressed() {
        setReturnResult();
        super.onBackPressed();
    }

    /**
     * Uses INTENT_CODE_ADD_BANK as the result code itself, which is what
     * BankActivity.onActivityResult tests before reloading its list. The extras use the same
     * bankName and bankNo keys as BankActivity's choose-mode result.
     */
    private void setReturnResult() {
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("bankName",bankName);
            intent.putExtra("bankNo",bankCode);
            setResult(Constant.INTENT_CODE_ADD_BANK, intent);
        }
    }
}
