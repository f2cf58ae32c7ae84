/*
 * Settings menu that routes each row tap to a screen: privacy, version info, about and the update
 * check. It also offers a cache clear that needs confirming, and a logout button. Every tap goes
 * through one onClick switch on the view id. The rows are wired in setListener, while the exit
 * button's listener is set in findViewById instead.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.glide.GlideCatchUtil;

/**
 * @描述 系统设置页面
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.layout_setting_help)//帮助
            RelativeLayout mLayoutHelp;
    @BindView(R.id.layout_setting_secret)//隐私保密
            RelativeLayout mLayoutSecret;
    @BindView(R.id.layout_setting_ac_cache)//清除缓存
            RelativeLayout mLayoutCache;
    @BindView(R.id.layout_setting_ac_about)
    RelativeLayout mLayoutAbout;//关于我们
    @BindView(R.id.layout_setting_ac_version)
    RelativeLayout mLayoutVersion;//版本信息
    @BindView(R.id.layout_setting_statement)
    RelativeLayout mLayoutStatement;//免费声明
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.setting_exit)
    Button btnExit;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_setting);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.system_setting);
        // The exit button gets its listener here, so its onClick case depends on this hook as well
        // as on setListener.
        btnExit.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        // Each wired view shares this activity as its listener, so a new row needs both a listener
        // here and a case in onClick.
        layoutLeftTitleBar.setOnClickListener(this);

        mLayoutAbout.setOnClickListener(this);
        mLayoutCache.setOnClickListener(this);
        mLayoutVersion.setOnClickListener(this);
        mLayoutSecret.setOnClickListener(this);
        mLayoutStatement.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.layout_setting_secret:
                startActivity(new Intent(this, SecretActivity.class));
                break;
            case R.id.layout_setting_ac_cache://清除缓存
                // Nothing is cleared until the user confirms, and cancel does nothing.
                new MyDialogHint(this, R.style.MyDialog1, getString(R.string.sure_clear_cache), new MyDialogHint.ClickCallBack() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onOkClick() {
                        // The size is read before the clearing calls, so the toast reports the
                        // amount that was present beforehand.
                        String size = GlideCatchUtil.getInstance(getApplicationContext()).getCacheSize();
                        GlideCatchUtil.getInstance(getApplicationContext()).cleanCatchDisk();
                        GlideCatchUtil.getInstance(getApplicationContext()).clearCacheDiskSelf();
                        // Only the memory-clear result decides whether the toast appears. The two
                        // disk calls return nothing that is checked here.
                        boolean isSuccess=GlideCatchUtil.getInstance(getApplicationContext()).clearCacheMemory();
                        if (isSuccess){
                            showToast("成功清除缓存"+size);
                        }
                    }
                }).show();

                break;
            case R.id.layout_setting_ac_version://版本信息
                startActivity(new Intent(this, VersionActivity.class));
                break;
            case R.id.layout_setting_ac_about://关于我们
                startActivity(new Intent(this, AboutOursActivity.class));
                break;
            case R.id.layout_setting_statement://版本更新页面
                // Opens the update check through CheckUpdateActivity's static start helper rather
                // than through an Intent built here.
                CheckUpdateActivity.start(this);
                break;
            case R.id.setting_exit:
                loginOut(1);//退出当前用户
                break;
            case R.id.layout_left_title_bar:
                // The back area closes only this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
