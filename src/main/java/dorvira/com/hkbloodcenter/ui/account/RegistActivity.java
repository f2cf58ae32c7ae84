/*
 * Runs account sign-up in stages. The form is checked on the device, the SMS code is confirmed
 * with the server, a location fix is taken, and only then is the register request sent, followed
 * by an automatic login. Three presenters report back through the anonymous BaseView fields below,
 * and the activity itself is the BaseView for the login result. The phone number and password
 * captured in checkCode() are shared by the location listener and the login call. isRegistering
 * and closeLocClient() keep the repeating location client from sending the register request more
 * than once.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.custom.CountdownButton;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.account.CheckVerifyCodePresenter;
import dorvira.com.hkbloodcenter.presenter.account.GetVerifyCodePresenter;
import dorvira.com.hkbloodcenter.presenter.account.LoginPresenter;
import dorvira.com.hkbloodcenter.presenter.account.RegisterPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.sys.AgreementActivity;
import dorvira.com.hkbloodcenter.utils.PermissionUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * @describe 账号注册
 */

public class RegistActivity extends BaseActivity implements BaseView<UserBean> {

    /**
     * After a code is sent, getCodeCallBack calls start() on this button and relabels it.
     */
    @BindView(R.id.tv_regist_node)
    CountdownButton tv_regist_node;
    @BindView(R.id.et_regist_phone)
    EditText et_regist_phone;
    @BindView(R.id.et_regist_pwd)
    EditText et_regist_pwd;
    @BindView(R.id.et_regist_node)
    EditText et_regist_node;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.ckbox_regist_agree)
    CheckBox ckbox_regist_agree;
    @BindView(R.id.tv_regist_agree)
    TextView tv_regist_agree;
    @BindView(R.id.img_hometab_xiaoxi)
    ImageView img_hometab_xiaoxi;
    @BindView(R.id.layout_checkbox)
    LinearLayout checkLayout;
    @BindView(R.id.back_layout_left)
    RelativeLayout backLayout;


    /**
     * Created in processLogic(). onClick and the callbacks assume they already exist.
     */
    private RegisterPresenter presenter;
    private GetVerifyCodePresenter verifyCodePresenter;
    private CheckVerifyCodePresenter checkVerifyCodePresenter;
    /**
     * Set only in checkCode() from the trimmed inputs. The listener and the login call read these
     * copies, so edits made while requests are pending are not used.
     */
    private String phoneNumber;
    private String password;

    //百度定位客户端
    private LocationClient mLocClient;

    // 以免定位多次调用注册接口
    private boolean  isRegistering = false;
    /**
     * Receives fixes from the client built in startLocation(). A null fix only shows a toast and
     * leaves the listener registered, so with the 1000 ms scan span the next fix is tried about a
     * second later.
     */
    private BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //接收位置信息
            if (bdLocation == null) {
                showToast(getString(R.string.seek_failed));
            } else {
                if(! isRegistering){
                    mLocClient.unRegisterLocationListener(myListener);
                    // Coordinates are sent as decimal text, for example a latitude of 22.3 becomes
                    // "22.3".
                    String latitude = String.valueOf(bdLocation.getLatitude());
                    String longitude = String.valueOf(bdLocation.getLongitude());
                    // Set before the request goes out, so a fix that arrives while the request is
                    // pending is ignored.
                    isRegistering = true;
                    // Runs only once per registration: the isRegistering guard and the listener
                    // removal above stop the repeating location fixes (every 1000 ms) from
                    // registering twice. The empty string is the device id.
                    presenter.register(phoneNumber,password,latitude,longitude,"",CommonManager.getInstance().getCityCode(bdLocation.getCity()));

                }

            }

        }
    };

    @Override
    protected void loadViewLayout() {
        // The resize mode shrinks the layout when the keyboard opens, and the state flag keeps the
        // keyboard closed when the screen first shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_regist);
    }

    /**
     * The views reach their fields through RegistActivity_ViewBinding, so there is nothing to look
     * up here.
     */
    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // The activity handles the clicks for all six views, and onClick tells them apart by id.
        tv_regist_node.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
        img_hometab_xiaoxi.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        tv_regist_agree.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        presenter = new RegisterPresenter(registerCallBack);
        checkVerifyCodePresenter = new CheckVerifyCodePresenter(checkCodeCallBack);
        verifyCodePresenter = new GetVerifyCodePresenter(getCodeCallBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back_layout_left:
                finish();
                break;
            // This icon closes the screen, the same as the back layout.
            case R.id.img_hometab_xiaoxi:
                finish();
                break;
            case R.id.tv_regist_node:
                // A code is requested only for a number that is non-empty and passes
                // RegexUtils.isMobileExact after trimming. The loading shown below is hidden by
                // getCodeCallBack.
                if (StringUtils.isEmpty(et_regist_phone.getText().toString().trim())) {
                    ToastUtils.showLong("手机号码不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(et_regist_phone.getText().toString().trim())) {
                    ToastUtils.showLong("手机号码格式不正确");
                    return;
                }
                showLoading();
                verifyCodePresenter.getVerifyCode(et_regist_phone.getText().toString().trim());
                break;
            case R.id.btn_regist:
                register();
                break;
            case R.id.layout_checkbox:
                // Tapping anywhere on the row toggles the agreement box.
                ckbox_regist_agree.setChecked(!ckbox_regist_agree.isChecked());
                break;
            case R.id.tv_regist_agree:
                Intent intent = new Intent(this,AgreementActivity.class);
                // The request code 1000 is matched in onActivityResult.
                startActivityForResult(intent,1000);
                break;

        }
    }


    /**
     * Checks run in order, and the first failure shows a toast: phone empty, phone format,
     * password empty, trimmed password under 6 characters ("12345 " trims to 5 and is rejected),
     * agreement unchecked, code under 4 characters, then GPS permission.
     */
    private void register() {
        //手机号码为空
        if (StringUtils.isEmpty(et_regist_phone.getText())) {
            ToastUtils.showLong("手机号码不能为空");
            return;
        } else if (!RegexUtils.isMobileExact(et_regist_phone.getText().toString().trim())) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        } else if (StringUtils.isEmpty(et_regist_pwd.getText())) {
            ToastUtils.showLong("密码不能为空");
            return;
        } else if (et_regist_pwd.getText().toString().trim().length() < 6) {
            ToastUtils.showLong("密码长度不能小于六位");
            return;
        } else if (!ckbox_regist_agree.isChecked()) {
            ToastUtils.showLong("请仔细阅读协议并同意协议内容");
            return;
        } else if (et_regist_node.getText().toString().trim().length() < 4) {
            ToastUtils.showLong("请输入验证码");
        } else if (!PermissionUtil.checkGPSPermission(getApplicationContext())) {
            // Asks for the GPS permission. onRequestPermissionsResult resumes the flow at
            // checkCode() once it is granted.
            PermissionUtil.applyGPSPermission(this, Constant.CODE_PERMISSION_GPS);
            return;
        } else {
            checkCode();
        }


    }

    private void checkCode() {
        // The dialog stays open through code check, location, register and login. It is closed
        // only by a failure callback or by the delayed runnables after login.
        showLoading(false);//不可取消
        phoneNumber = et_regist_phone.getText().toString().trim();
        password = et_regist_pwd.getText().toString().trim();
        checkVerifyCodePresenter.checkCode(phoneNumber,et_regist_node.getText().toString().trim());	//核对验证码
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放定位资源
        closeLocClient();
    }

    /**
     * Does nothing when no client exists yet. It is called on destroy, before each new client, and
     * after login either way. Exceptions are printed and not rethrown.
     */
    private void closeLocClient() {
        try {
            if (mLocClient != null) {
                mLocClient.unRegisterLocationListener(myListener);
                mLocClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 核对验证码
     */
    BaseView<Long> checkCodeCallBack = new BaseView<Long>() {
        @Override
        public void onSuccess(Long data) {
            // The value 1 means the code matched. Any other value closes the loading dialog opened
            // by checkCode() and shows an error, so the code can be corrected.
            if(data == 1){
                //验证成功调用注册 先定位
                startLocation();
            }else {
                hideLoading();
                ToastUtils.showLong("验证码不正确，请输入正确的验证码");
            }
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            ToastUtils.showLong(msg == null ?"验证码不正确，请输入正确的验证码" : msg);
        }
    };

    /**
     * 注册
     */
    BaseView<Object> registerCallBack = new BaseView<Object>() {
        @Override
        public void onSuccess(Object data) {
            ToastUtils.showLong("注册成功");
            // The activity is passed as the login callback, so the result arrives in onSuccess or
            // onFail below, with the loading dialog still open.
            new LoginPresenter(RegistActivity.this).login(phoneNumber,password);
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            ToastUtils.showLong(msg == null ?"注册失败，请重新注册" : msg);
            // Clearing the flag lets a later attempt register again. That attempt builds a fresh
            // client through startLocation().
            isRegistering = false;
        }
    };

    /**
     * 获取验证码
     */
    BaseView<Long> getCodeCallBack = new BaseView<Long>() {
        @Override
        public void onSuccess(Long data) {
            hideLoading();
            showToast("验证码发送成功");
            // Starts the button's countdown after a successful send.
            tv_regist_node.start();
            tv_regist_node.setText("重新发送");
            tv_regist_node.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            showToast(msg == null? "验证码发送失败，请重试" : msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The box is checked whenever the agreement screen returns, whatever its resultCode.
        if(requestCode == 1000){
            ckbox_regist_agree.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is cancelled, falls to the tips dialog.
        // A grant re-reads the form in checkCode().
        if (requestCode == Constant.CODE_PERMISSION_GPS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkCode();
        } else {
            showTipsDialog(getString(R.string.no_permission_gps)+"后注册",null);
        }
    }

    @Override
    public void onSuccess(UserBean data) {
        YLog.i("登录成功");
        // Waits 1000 ms before closing the loading dialog and leaving for the home screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                isRegistering = false;
                closeLocClient();
                Intent intent = new Intent(RegistActivity.this,HomeTabActivity.class);
                startActivity(intent);
                finish();

            }
        }, 1000);

    }

    @Override
    public void onFail(String msg) {
        // When login fails after a successful register, this sends the user to LoginActivity with
        // restart set to 1 and the phone number filled in, again after a 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                isRegistering = false;
                Intent intent = new Intent(RegistActivity.this, LoginActivity.class);
                intent.putExtra("restart",1);
                intent.putExtra("phoneNumber",phoneNumber);
                startActivity(intent);
                closeLocClient();
                finish();
            }
        }, 1000);

    }

    /**
     * Called only after the server accepts the verification code. Each call stops the client of an
     * earlier attempt and creates a new LocationClient, and the registration request goes out from
     * the listener once a fix arrives.
     */
    private void startLocation(){
        // Closing first unregisters the listener from any earlier client, so only one client
        // delivers fixes.
        closeLocClient();
        mLocClient = new LocationClient(this); //声明LocationClient类
        mLocClient.registerLocationListener( myListener );    //注册监听函数

        LocationClientOption option = new LocationClientOption();

        option.setCoorType("bd09ll");  //可选，设置定位结果的坐标系类型，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;

        // Fixes repeat every 1000 ms until the listener unregisters itself after the first
        // non-null fix.
        option.setScanSpan(1000);   //可选，设置发起定位请求的间隔，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0

        option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要

        // Asks the client to include the device direction in each fix.
        option.setNeedDeviceDirect(true);
        //可选，设置是否需要设备方向结果

        mLocClient.setLocOption(option);
        mLocClient.start();

    }
}
