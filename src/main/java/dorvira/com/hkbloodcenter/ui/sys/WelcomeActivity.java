/*
 * A full-screen portrait splash screen that starts shared setup. After a fixed 1200 ms delay, it
 * copies a stored token into preferences, opens the home tabs and closes itself. The window is
 * configured before its layout is set. The delayed task is posted on the handler and cancelled in
 * onDestroy.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.presenter.user.GetUserInfoPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

public class WelcomeActivity extends BaseActivity {
    /**
     * One handler is shared by processLogic and onDestroy, so the pending delayed task can be
     * removed.
     */
    private final Handler handler = new Handler();

    @Override
    protected void loadViewLayout() {
        // This must come before setContentView, because Android refuses requestWindowFeature once
        // content has been added.
        setWindow();
        setContentView(R.layout.welcome_ac_layout);
    }

    @Override
    protected void findViewById() {

    }

    /**
     * 设置公共属性样式
     */
    private void setWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        CommonManager.getInstance().init();

        ShareSDK.initSDK(getApplicationContext(),"YOUR_SHARESDK_APP_KEY");
        GetUserInfoPresenter getUserInfoPresenter = new GetUserInfoPresenter(null);
        // The query result is not awaited, and the delay below fires on time whether or not the
        // query has finished.
        getUserInfoPresenter.queryData(""+SharedPrefUtil.getInstance().getSid());
        handler.postDelayed(() -> {
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        // A token is copied only when a user row exists and its token is non-null. Otherwise the
        // preferences keep whatever token they already held.
        if (userBean != null && userBean.getToken() != null) {
            SharedPrefUtil.getInstance().setToken(userBean.getToken());
        }
        startActivity(new Intent(Utils.getApp().getApplicationContext(), HomeTabActivity.class));
        finish();
        },1200);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay has passed opens no home screen.
        handler.removeCallbacksAndMessages(null);
    }

}
