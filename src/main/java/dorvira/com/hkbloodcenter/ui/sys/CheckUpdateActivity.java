/*
 * Checks for a newer app version, downloads the APK and hands it to the system installer. Without
 * extras it asks UpgradePresenter for the server version; onSuccess fills the update panel only
 * when the server code is higher. With download=true the caller supplies the details and the
 * download starts at once. Before downloading it checks the network and the storage permission.
 * DownLoadFileManager then reports through the DownLoadView callbacks to the progress bar. On
 * completion it launches the installer and registers a package-added receiver, whose
 * onInstallFinish deletes the APK and closes the screen.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.DownLoadView;
import dorvira.com.hkbloodcenter.config.ApiConfig;
import dorvira.com.hkbloodcenter.custom.IndiactorView;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.sys.AppVersionBean;
import dorvira.com.hkbloodcenter.presenter.sys.DownLoadFileManager;
import dorvira.com.hkbloodcenter.presenter.sys.InstallAppReceiver;
import dorvira.com.hkbloodcenter.presenter.sys.UpgradePresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.PermissionUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.io.File;
import java.text.MessageFormat;

/**
 * 检查更新
 */
public class CheckUpdateActivity extends BaseActivity implements DownLoadView,
        InstallAppReceiver.InstallCompleteListener, BaseView<AppVersionBean> {
    /**
     * Permission results with this code retry the install using apkDownloadCompletePath.
     */
    private static final int CODE_REQUEST_INSTALL = 200;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_local_version)
    TextView tvLocalVersion;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.tv_server_version)
    TextView tvServerVersion;

    @BindView(R.id.tv_server_size)
    TextView tvServerSize;

    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.bar_download)
    IndiactorView barDownload;
    @BindView(R.id.layout_update_content)
    LinearLayout contentLayout;

    @BindView(R.id.layout_size)
    LinearLayout sizeLayout;

    /**
     * A permission result with this code starts the download when granted, or shows a toast when
     * denied.
     */
    private static final int CODE_REQUEST_WRITE_SDCARD = 100;
    private String fileName;
    /**
     * Set in onDownLoadComplete. The install retry uses it, and onInstallFinish deletes the file
     * after installation.
     */
    private String apkDownloadCompletePath;
    private InstallAppReceiver mReceiver;
    /**
     * True from startDownLoad until onDownLoadComplete. While true, leaving asks for confirmation.
     */
    private boolean isDownloaded = false;
    /**
     * Comes from the "downloadUrl" extra or from server data. While null, startDownLoad does
     * nothing.
     */
    private String apkUrl;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CheckUpdateActivity.class));
    }

    /**
     * Callers that already know the new version's details pass download=true to skip the server
     * query. apkSize is shown as given, so it should already be formatted.
     */
    public static void start(Activity activity, boolean forceUpdate, boolean download,
                             String desc, String version, String apkSize, String downloadUrl) {
        Intent intent = new Intent(activity, CheckUpdateActivity.class);
        intent.putExtra("download", download);
        intent.putExtra("forceUpdate", forceUpdate);
        intent.putExtra("desc", desc);
        intent.putExtra("serverVersion", version);
        intent.putExtra("apkSize", apkSize);
        intent.putExtra("downloadUrl", downloadUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_check_update);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("检查更新");
    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        tvLocalVersion.setText("当前版本：V" + getVersionName());
        Intent intent = getIntent();
        boolean download = intent.getBooleanExtra("download", false);
        // The download path shows the passed-in details and starts downloading immediately. The
        // server path waits for onSuccess or onFail.
        if (download) {
            tvUpdateContent.setText(intent.getStringExtra("desc"));
            tvServerVersion.setText("更新版本：V" + intent.getStringExtra("serverVersion"));
            tvServerSize.setText(intent.getStringExtra("apkSize"));
            apkUrl = intent.getStringExtra("downloadUrl");
            btnUpdate.setVisibility(View.VISIBLE);
            barDownload.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // The button is made visible first, but startDownLoad hides it again in favour of the
            // progress bar once the download starts.
            doDownloadAction();
        } else {
            showLoading();
            UpgradePresenter presenter = new UpgradePresenter(this);
            // The local version code goes to the presenter, which reports back through this
            // activity's BaseView onSuccess or onFail.
            presenter.getNewVersion(getVersionCode());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                isBack();
                break;
            case R.id.btn_update:
                doDownloadAction();

                break;
        }
    }

    /**
     * Asks for confirmation only while a download is running. OK finishes the screen and Cancel
     * keeps it.
     */
    private void isBack() {
        if (isDownloaded) {
            new MyDialogHint(CheckUpdateActivity.this, R.style.MyDialog1, R.color.colorPrimary, getString(R.string.back_tips_download),
                    new MyDialogHint.ClickCallBack() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onOkClick() {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back or home press goes to isBack; repeats are ignored. The
        // method returns false for every key without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            isBack();
        }
        return false; //默认返回 false
    }

    /**
     * No connection shows a toast. WiFi goes straight to the permission check and download. Any
     * other connection asks first and runs the same check on OK. A missing permission is
     * requested, and the flow continues in onRequestPermissionsResult.
     */
    private void doDownloadAction() {
        if (!NetworkUtils.isConnected()) {
            showToast("网络连接状态不正确，请检查网络连接");
        } else if (NetworkUtils.isWifiConnected()) { // WIFI
            boolean hasWrite = PermissionUtil.checkWriteSDCardPermission(Utils.getApp().getApplicationContext());
            if (!hasWrite) {
                PermissionUtil.applySDCardWritePermission(CheckUpdateActivity.this, CODE_REQUEST_WRITE_SDCARD);
            } else {
                startDownLoad();
            }
        } else {
            //提示对话框
            new MyDialogHint(CheckUpdateActivity.this, R.style.MyDialog1, "当前网络非WiFi连接,确定执行更新吗？", new MyDialogHint.ClickCallBack() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onOkClick() {
                    boolean hasWrite = PermissionUtil.checkWriteSDCardPermission(Utils.getApp().getApplicationContext());
                    if (!hasWrite) {
                        PermissionUtil.applySDCardWritePermission(CheckUpdateActivity.this, CODE_REQUEST_WRITE_SDCARD);
                    } else {
                        startDownLoad();
                    }
                }
            }).show();
        }
    }

    /**
     * Saves into ApiConfig.CLIENT_APK_PATH, swaps the update button for the progress bar and sets
     * isDownloaded.
     */
    private void startDownLoad() {
        if (apkUrl != null) {
            DownLoadFileManager manager = new DownLoadFileManager(this);
            // The file name is the text after the last slash, e.g. "files/app.apk" gives
            // "app.apk"; a URL with no slash keeps the whole string.
            fileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1, apkUrl.length());
            manager.downLoad(apkUrl, ApiConfig.CLIENT_APK_PATH, fileName);
            showDownLoadBtn(View.GONE, View.VISIBLE);
            isDownloaded = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_WRITE_SDCARD) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                startDownLoad();
            } else {
                showToast(getString(R.string.no_permission_sdcard));
            }
        } else if (requestCode == CODE_REQUEST_INSTALL) {
            // A grant reruns the install with the last completed download's path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                startInstallIntent(apkDownloadCompletePath);
            } else {
                showToast(getString(R.string.no_permission_install_apk));
            }
        }
    }

    /**
     * Resets the flag, fills the bar, restores the button, remembers the path, launches the
     * installer and saves the path under "appPath". An exception stops the remaining steps and is
     * only printed.
     */
    @Override
    public void onDownLoadComplete(String filePath) {
        showToast("下载完成");
        try {
            isDownloaded = false;
            barDownload.setProgress(100);
            showDownLoadBtn(View.VISIBLE, View.GONE);
            apkDownloadCompletePath = filePath;
            startInstallIntent(filePath);
            SPUtils.getInstance().put("appPath", filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the file is missing. The install receiver is registered before the installer
     * starts so the package-added broadcast is not missed.
     */
    private void startInstallIntent(String filePath) {
        try {
            File installFile = FileUtils.getFileByPath(filePath);
            if (installFile != null && installFile.exists()) {
                registerInstallBroadcast();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setAction(Intent.ACTION_VIEW);
                String type;
                // Below Android M the APK MIME type is fixed; from M on it is looked up from the
                // file's extension, e.g. "apk".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    type = "application/vnd.android.package-archive";
                } else {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(installFile));
                }
                // 判断版本大于等于7.0
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    contentUri = FileProvider.getUriForFile(Utils.getApp(), "dorvira.com.hkbloodcenter.provider", installFile);
                } else {
                    contentUri = Uri.fromFile(installFile);
                }
                intent.setDataAndType(contentUri, type);
                // onActivityResult receives the installer's result and restores the button if it
                // was cancelled.
                startActivityForResult(intent, Constant.CODE_INTENT_INSTALL_APK);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    private void registerInstallBroadcast() {
        // Unregisters any earlier receiver first, so repeated install attempts do not stack
        // registrations.
        unRegisterInstallBroadcast();
        mReceiver = new InstallAppReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a "package:" data URI, so without this scheme the filter
        // would not match them.
        intentFilter.addDataScheme("package");
        registerReceiver(mReceiver, intentFilter);
    }

    private void unRegisterInstallBroadcast() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Pending and running progress both drive the same bar.
     */
    @Override
    public void onDownLoadPending(int progress) {
        barDownload.setProgress(progress);
    }

    @Override
    public void onDownLoadPause() {

        showToast("下载暂停");
    }

    @Override
    public void onDownLoadProgress(int progress) {
        barDownload.setProgress(progress);
    }

    /**
     * The button comes back so the user can retry; isDownloaded is not reset here.
     */
    @Override
    public void onDownLoadError() {
        showToast("下载失败");
        showDownLoadBtn(View.VISIBLE, View.GONE);
    }

    private void showDownLoadBtn(int btnVis, int barVis) {
        btnUpdate.setVisibility(btnVis);
        barDownload.setVisibility(barVis);
    }

    /**
     * A null result, or a server version code not above the local one (e.g. 5 vs 5), goes through
     * onFail(null) to show "no new version".
     */
    @Override
    public void onSuccess(AppVersionBean data) {
        hideLoading();
        if (data == null || data.getVersionCode() <= getVersionCode()) {
            onFail(null);
        } else {
            apkUrl = data.getAppUrl();
            tvUpdateContent.setText(data.getAppDescription());
            tvServerVersion.setText(MessageFormat.format("更新版本：V{0}", data.getVersionName()));
            // The server reports the size in bytes; bytes2kb turns it into display text.
            tvServerSize.setText(CustomStringUtil.bytes2kb(data.getAppSize()));
            sizeLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            btnUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null message means no update rather than an error, so a fixed toast is shown instead.
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        if (msg != null) {
            showToast(msg);
        } else {
            showToast("暂无新版本");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YLog.i(requestCode + "  " + resultCode + "  " + (data == null ? "" : data.toString()));
        // Only the result code is checked, for any request code. A cancel brings the update button
        // back for another try.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                showDownLoadBtn(View.VISIBLE, View.GONE);
                break;
            case Activity.RESULT_OK:
                break;
        }
    }

    /**
     * The package-added receiver calls this after installation. It deletes the downloaded APK and
     * closes the screen.
     */
    @Override
    public void onInstallFinish() {
        boolean res = FileUtils.delete(apkDownloadCompletePath);
        YLog.e("安装完成删除apk" + res);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the install receiver so it does not outlive the activity.
        unRegisterInstallBroadcast();
    }

}
