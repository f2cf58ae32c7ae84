/*
 * Screen for editing the user's address. It pre-fills the edit box from the locally stored
 * UserBean and shows a running character count. The title bar's save action sends the combined
 * address text through ModifyUserInfoPresenter, and this activity is that presenter's BaseView. On
 * success it returns the new address to the caller and writes it back to the stored UserBean; on
 * failure it only shows a message. The GPS permission request and its result callback both end at
 * startLocation.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.user.ModifyUserInfoPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.PermissionUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * 修改地址的
 */
public class AddressActivity extends BaseActivity implements BaseView<Integer> {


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
    @BindView(R.id.addr_detail)
    TextView addrDetail;
    @BindView(R.id.addr_img)
    ImageView addrImg;
    @BindView(R.id.addr_top)
    RelativeLayout addrTop;
    @BindView(R.id.addr_tv)
    TextView addrTv;
    @BindView(R.id.addr_et)
    EditText addrEt;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.address);
        tvRightTitleBar.setText(R.string.save);
        tvRightTitleBar.setVisibility(View.VISIBLE);

        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        // Either the bean or its address may be absent, and then the box starts empty. The cursor
        // is moved to the end of the existing text so that typing appends to it.
        if(userBean != null && userBean.getAddress() != null){
            addrEt.setText(userBean.getAddress());
            addrEt.setSelection(userBean.getAddress().length());
        }
    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
        layoutRightTitleBar.setOnClickListener(this);

        addrEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, so typing a 12-character address displays
                // 12/50.
                addrTv.setText(s.length()+"/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic() {
    }

    private void checkGPS(){
        try {
            // If permission is missing, the system request is made and location waits for
            // onRequestPermissionsResult with the same request code; otherwise location starts at
            // once. Any exception is only printed as a stack trace.
            if (!PermissionUtil.checkGPSPermission(AddressActivity.this.getApplicationContext())) {
                PermissionUtil.applyGPSPermission(AddressActivity.this, Constant.CODE_PERMISSION_GPS);
            } else {
                startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.layout_right_title_bar:
                //保存
                if (!StringUtils.isEmpty(addrEt.getText().toString().trim())) {
                    showLoading();
                    ModifyUserInfoPresenter presenter = new ModifyUserInfoPresenter(this);
                    // The sent address is the addrDetail text followed directly by the edit box
                    // text, each trimmed separately and joined with no separator: "A " and " B"
                    // give "AB".
                    String address = addrDetail.getText().toString().trim()+addrEt.getText().toString().trim();
                    presenter.modifyAddress(address);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.CODE_PERMISSION_GPS) {
            // Only the first grant result is checked, and an empty array, as with a cancelled
            // request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                YLog.i("申请GPS成功");
                startLocation();
            } else {
                showToast(getString(R.string.no_permission_gps));
                YLog.i("申请授权GPS失败");
            }
        }
    }

    private void startLocation(){
    }

    @Override
    public void onSuccess(Integer data) {
        hideLoading();
        showToast(getString(R.string.modify_success));
        // The result rides on the intent that started this activity, with the address extra added,
        // and uses INTENT_CODE_ADDRESS as the result code.
        Intent intent = getIntent();
        // The string is rebuilt from the views rather than kept from onClick, so it matches what
        // was sent only if the fields were not changed while the request was pending.
        String address = addrDetail.getText().toString().trim()+addrEt.getText().toString().trim();
        intent.putExtra("address", address);
        setResult(Constant.INTENT_CODE_ADDRESS, intent);
        saveToDB(address);
        finish();
    }

    private void saveToDB(String address){
        // Reloads the stored UserBean and overwrites only its address before saving it back.
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        userBean.setAddress(address);
        GreenDaoUtils.getInstance().saveUserBean(userBean);

    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg == null ? getString(R.string.modify_fail) : msg);
    }
}
