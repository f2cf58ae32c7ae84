/*
 * Shows one edit screen for a single user profile field: the name, the phone number or the ID card
 * number, chosen by the "intentType" extra (0, 1 or 2; a missing extra means 0). findViewById sets
 * the input type, length limit, hint and title for that field and fills the edit from the locally
 * stored UserBean. A text watcher removes typed characters that fail the field's check. Tapping
 * save runs CommitData, which validates the text and hands it to ModifyUserInfoPresenter. The
 * presenter reports back through onSuccess or onFail, and only success writes the value locally,
 * sets a result intent and closes the screen.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.user.ModifyUserInfoPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * Receives the presenter's result as a BaseView of Integer; onSuccess ignores the value and only
 * uses the fact that the call succeeded.
 */
public class NameActivity extends BaseActivity implements BaseView<Integer> {

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right_title_bar)
    TextView tvRightTitleBar;
    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightTitleBar;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutRightTitleBar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.name_delete)
    ImageView nameDelete;
    /**
     * Field selector read from the intent: 0 name, 1 phone, 2 ID card. Any other value leaves the
     * edit unconfigured and makes save do nothing past its empty check.
     */
    private int currType;
    /**
     * Created in processLogic and used by every submit path, so a save click must come after
     * processLogic has run.
     */
    private ModifyUserInfoPresenter presenter;

    /**
     * Used both as the input length cap and as the exact length a phone number must have on
     * submit.
     */
    private static final int LENGTH_PHONE_NUMBER = 11;

    /**
     * The longer ID card length; it also caps the ID input, so a 15-character number fits under
     * the same filter.
     */
    private static final int LENGTH_ID_CARD_18 = 18;

    private static final int LENGTH_ID_CARD_15 = 15;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_name);
    }

    @Override
    protected void findViewById() {
        // The right side of the title bar is switched from an icon to a text "save" button, which
        // is what onClick treats as submit.
        ivRightTitleBar.setVisibility(View.GONE);
        tvRightTitleBar.setVisibility(View.VISIBLE);
        tvRightTitleBar.setText(R.string.save);

        // The local user is read once here, only to prefill the edit. The update methods below
        // read it again before they write.
        currType = getIntent().getIntExtra("intentType", 0);
        UserBean item = GreenDaoUtils.getInstance().getUserBean();
        switch (currType) {
            case 0:
                // The name accepts at most 20 characters through the length filter. Which
                // characters it accepts is checked in the text watcher.
                nameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                nameEt.setHint(R.string.input_name);
                tvTitleBar.setText(R.string.name);
                nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // A user who has not filled in the field yet has it null; the edit then starts
                // empty.
                if (item != null && item.getFullname() != null) {
                    nameEt.setText(item.getFullname());
                    nameEt.setSelection(item.getFullname().length());
                    setClearViewState(item.getFullname());
                }
                break;
            case 1:
                // The phone field has no character check in the watcher; it relies on the phone
                // keyboard and the 11-character cap, and its digits are only checked on submit.
                nameEt.setInputType(InputType.TYPE_CLASS_PHONE);
                nameEt.setHint(R.string.input_phone);
                nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH_PHONE_NUMBER)});
                tvTitleBar.setText(R.string.phone);
                if (item != null && item.getMobilephone() != null) {
                    nameEt.setText(item.getMobilephone());
                    nameEt.setSelection(item.getMobilephone().length());
                    setClearViewState(item.getMobilephone());
                }
                break;
            case 2:
                // The ID number uses a password input type, so it is shown masked while it is
                // edited.
                nameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                nameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH_ID_CARD_18)});
                nameEt.setHint(R.string.input_person_id);
                tvTitleBar.setText(R.string.person_id);
                if (item != null && item.getIdcard() != null) {
                    nameEt.setText(item.getIdcard());
                    nameEt.setSelection(item.getIdcard().length());
                    setClearViewState(item.getIdcard());
                }
                break;
        }
    }

    /**
     * Shows the delete icon only when there is text. INVISIBLE, unlike GONE, keeps the icon's
     * space in the layout, so the edit does not resize.
     */
    private void setClearViewState(String charSequence) {
        if (charSequence.length() > 0) {
            nameDelete.setVisibility(View.VISIBLE);
        } else {
            nameDelete.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener for back, save and clear; onClick tells them
        // apart by view id.
        layoutLeftTitleBar.setOnClickListener(this);
        layoutRightTitleBar.setOnClickListener(this);
        nameDelete.setOnClickListener(this);

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strip newly typed characters that are not allowed for the current field
                if (count > 0) {
                    // Every inserted character is checked. A pasted string passes or fails as a
                    // whole.
                    CharSequence _temp = s.subSequence(start, start + count);
                    // Only fields 0 and 2 check characters. For example, if a rejected character
                    // is typed into "ab" at start 2 with count 1, "ab" is set back into the edit.
                    if (currType == 0) {
                        if (!CustomStringUtil.isChineseOrEnglishs(_temp)) {
                            // Only the inserted text is taken out. The watcher is off while the
                            // cleaned text is set, so it does not check that text again as if it
                            // were new, and the cursor moves to the end.
                            s = new StringBuilder(s).delete(start, start + count);
                            nameEt.removeTextChangedListener(this);
                            nameEt.setText(s);
                            nameEt.addTextChangedListener(this);
                            nameEt.setSelection(s.length());
                            showToast(getString(R.string.error_input));
                            YLog.i("非法字符：" + _temp);
                        }
                    } else if (currType == 2) {
                        // Uses its own check and error message for ID card input, with the same
                        // removal and re-set of the text as the name branch.
                        if (!CustomStringUtil.isEnglishNumberPoint(_temp.toString())) {
                            s = new StringBuilder(s).delete(start, start + count);
                            nameEt.removeTextChangedListener(this);
                            nameEt.setText(s);
                            nameEt.addTextChangedListener(this);
                            nameEt.setSelection(s.length());
                            showToast(getString(R.string.error_input_id_card));
                            YLog.i("非法字符：" + _temp);
                        }
                    }
                }

                // Reads s after any cleaning, so if a paste was the only text and it was rejected,
                // the delete icon hides again.
                if (s.length() > 0) {
                    nameDelete.setVisibility(View.VISIBLE);
                } else {
                    nameDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic() {
        presenter = new ModifyUserInfoPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Clearing through setText("") goes through the text watcher, which then hides the delete
        // icon.
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.layout_right_title_bar:
                CommitData();
                break;
            case R.id.name_delete:
                nameEt.setText("");
                break;
        }
    }

    /**
     * Trims before checking, so text of only spaces counts as empty and the save tap does nothing,
     * with no message shown.
     */
    private void CommitData() {
        String name = nameEt.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            return;
        }
        switch (currType) {
            case 0:
                // Only the name is sent without a further format check. Loading is shown before
                // the call and hidden in onSuccess or onFail.
                showLoading();
                presenter.modifyName(name);
                break;
            case 1:
                commitPhoneNumber(name);
                break;
            case 2:
                commitPersonId(name);
                break;
        }
    }

    private void commitPhoneNumber(String name) {
        // Both length and pattern must pass. For example, the 10 characters "1380013800" fail the
        // length test and only show a toast.
        if (name.length() == LENGTH_PHONE_NUMBER && RegexUtils.isMobileExact(name)) {
            showLoading();
            presenter.modifyPhoneNumber(name);
        } else {
            showToast(getString(R.string.input_true_phone));
        }
    }

    private void commitPersonId(String name) {
        // The length chooses the pattern: 15 characters use the 15-digit check and 18 use the
        // 18-digit check. Any other length, for example 16, goes straight to the error toast.
        if (name.trim().length() == LENGTH_ID_CARD_15 || name.trim().length() == LENGTH_ID_CARD_18) {
            if (name.trim().length() == LENGTH_ID_CARD_15) {
                if (RegexUtils.isIDCard15(name.trim())) {
                    showLoading();
                    // The value was already trimmed by CommitData, so the extra trim() calls here
                    // do not change what is sent.
                    presenter.modifyCitizenId(name);
                } else {
                    showToast(getString(R.string.input_true_card_id));
                }
            } else {
                if (RegexUtils.isIDCard18(name.trim())) {
                    showLoading();
                    presenter.modifyCitizenId(name);
                } else {
                    showToast(getString(R.string.input_true_card_id));
                }
            }
        } else {
            showToast(getString(R.string.input_true_card_id));
        }
    }

    /**
     * Reuses the launching intent as the result and adds the saved text under "data". The result
     * code is a per-field Constant and not RESULT_OK, so the caller must check for these codes.
     */
    private void setBackResult() {
        Intent intent = getIntent();
        intent.putExtra("data", nameEt.getText().toString().trim());
        switch (currType) {
            case 0:
                // The local UserBean is updated before setResult and finish, so it already holds
                // the new value when the caller gets the result.
                updateLocalName();
                setResult(Constant.INTENT_CODE_NAME, intent);
                break;
            case 1:
                updateLocalPhone();
                setResult(Constant.INTENT_CODE_PHONE, intent);
                break;
            case 2:
                updateLocalIdCard();
                setResult(Constant.INTENT_CODE_PERSON_ID, intent);
                break;
        }
        finish();
    }

    /**
     * Reads the stored user, replaces one field with the current text, and saves the whole bean
     * back. The two methods below do the same for the name and the phone number.
     */
    private void updateLocalIdCard() {
        UserBean item = GreenDaoUtils.getInstance().getUserBean();
        item.setIdcard(nameEt.getText().toString().trim());
        GreenDaoUtils.getInstance().saveUserBean(item);
    }

    private void updateLocalName() {
        UserBean item = GreenDaoUtils.getInstance().getUserBean();
        item.setFullname(nameEt.getText().toString().trim());
        GreenDaoUtils.getInstance().saveUserBean(item);
    }

    private void updateLocalPhone() {
        UserBean item = GreenDaoUtils.getInstance().getUserBean();
        item.setMobilephone(nameEt.getText().toString().trim());
        GreenDaoUtils.getInstance().saveUserBean(item);
    }

    /**
     * The only path that stores the edit locally and closes the screen. On failure the user stays
     * on the screen with the text unchanged.
     */
    @Override
    public void onSuccess(Integer data) {
        hideLoading();
        showToast(getString(R.string.modify_success));
        setBackResult();
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // Falls back to the generic failure string when the presenter gives no message.
        showToast(msg == null ? getString(R.string.modify_fail) : msg);
    }
}
