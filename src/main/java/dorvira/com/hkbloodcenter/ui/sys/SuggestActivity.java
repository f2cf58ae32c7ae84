/*
 * Lets a user with a stored profile type a suggestion and send it, and dial either of two listed
 * phone numbers. A text watcher strips newly typed chunks whose first character fails both
 * CustomStringUtil checks, and it keeps a live length counter. Submitting reads the stored user
 * through GreenDaoUtils, shows loading and hands the text to SuggestPresenter. The presenter
 * reports back through onSuccess or onFail, and each of those hides the loading again.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.sys.SuggestBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.sys.SuggestPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * @描述  意见建议界面
 */
public class SuggestActivity extends BaseActivity implements BaseView<SuggestBean>{

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;

    @BindView(R.id.tv_phone_a_suggest)
    TextView tvPhoneA;
    @BindView(R.id.tv_phone_b_suggest)
    TextView tvPhoneB;
    @BindView(R.id.suggest_able_count)
    TextView suggestAbleCount;

    @BindView(R.id.edit_suggest_able)
    EditText editSuggestAble;
    @BindView(R.id.btn_suggest_commit)
    Button btnSuggestCommit;

    /**
     * Created in processLogic and used by suggestCommit, so that hook must have run before any
     * submit tap.
     */
    private SuggestPresenter mPresenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_suggest);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.suggest_opinion);
    }

    @Override
    protected void setListener() {
        tvPhoneA.setOnClickListener(this);
        tvPhoneB.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
        btnSuggestCommit.setOnClickListener(this);

        editSuggestAble.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pure deletions give count 0 and skip the check.
                if(count>0){
                    CharSequence temp=s.subSequence(start,start+count);
                    // Only the first inserted character is tested, and a failing chunk is dropped
                    // whole. For example, with "ab" present and a two-character paste at start 2
                    // whose first character fails, the StringBuilder deletes positions 2 to 4 and
                    // leaves "ab".
                    if(!CustomStringUtil.isChinese(temp.charAt(0)) &&
                            !CustomStringUtil.isEnglishs(String.valueOf(temp.charAt(0)))){
                        // Only the new chunk is taken out. The watcher is off while the cleaned
                        // text is set, so it does not check that text again as if it were new.
                        CharSequence sequence=new StringBuilder(s).delete(start,start+count);
                        editSuggestAble.removeTextChangedListener(this);
                        editSuggestAble.setText(sequence);
                        editSuggestAble.addTextChangedListener(this);
                        // The cursor goes to the end of the cleaned text, not back to where the
                        // chunk was.
                        editSuggestAble.setSelection(sequence.length());
                        showToast(getString(R.string.error_input));
                        YLog.i("非法字符："+temp);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character after each change, so 15 characters show "15/200". The
                // 200 is only display text on this line.
                suggestAbleCount.setText(String.valueOf(s.toString().length())+"/200");
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter=new SuggestPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_a_suggest:
                String tela=tvPhoneA.getText().toString().trim();
                startCallActivity(tela);
                break;
            case R.id.tv_phone_b_suggest:
                String tel=tvPhoneB.getText().toString().trim();
                startCallActivity(tel);
                break;
            case R.id.btn_suggest_commit:
                suggestCommit();
                break;
            case R.id.layout_left_title_bar:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 开启打电话页面
     * @param tel 要打电话号码
     */
    private void startCallActivity(String tel) {
        // A number matching neither pattern is ignored with no message. ACTION_DIAL only opens the
        // dialer with the number filled in, so the user still places the call.
        if(RegexUtils.isTel(tel) || RegexUtils.isMobileExact(tel)){
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }

    /**
     * 提交用户的意见信息
     */
    private void suggestCommit() {
        UserBean userBean=GreenDaoUtils.getInstance().getUserBean();
        // Without a stored user nothing is sent. Blank or whitespace-only text is also refused,
        // though the text actually sent is the untrimmed original.
        if (userBean!=null){
            if(!StringUtils.isEmpty(editSuggestAble.getText().toString().trim())){
                // Loading is shown only when a request really goes out, which pairs it with the
                // hideLoading calls in both callbacks.
                showLoading();
                mPresenter.commitData(userBean.getFullname(),userBean.getMobilephone(),
                        editSuggestAble.getText().toString(),1000L);
            }else{
                ToastUtils.showShort("亲！请输入您的宝贵意见哦");
            }
        }else{
            showToast("个人信息不全，请补充个人信息再提交");
        }
    }

    @Override
    public void onSuccess(SuggestBean data) {
        hideLoading();
        // A null result counts as failure. On success, clearing the box fires the watcher with
        // count 0, which skips the check and resets the counter to "0/200".
        if(data!=null){
            showToast(getString(R.string.success_commit));
            editSuggestAble.setText("");
        }else{
            showToast(getString(R.string.fail_commit));
        }
    }

    @Override
    public void onFail( String msg) {
        hideLoading();
        // Falls back to the generic failure text when no message is given.
        showToast(msg==null?getString(R.string.fail_commit):msg);
    }

}
