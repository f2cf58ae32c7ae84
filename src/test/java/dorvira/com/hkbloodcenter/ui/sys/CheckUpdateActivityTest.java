/*
 * Drives the update-check page from the home screen and checks both outcomes: no newer version,
 * and a newer one that is downloaded, handed to the installer and cleaned up. Both tests reach the
 * page through openCheckUpdate, which waits for the server check to finish before the test reads
 * the page. The download test first registers FileDownloader's service binder, runs the download
 * through the permission request, checks the file and the install intent, then broadcasts a
 * package install to close the page.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.IndiactorView;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Walks home → mine tab → settings → statement row to reach the update page, then blocks until
     * the latest dialog has closed, so the server's answer is already on screen. The local version
     * line is read from the package info, so it must still show V1.0.0 even when a test has raised
     * versionCode.
     */
    private CheckUpdateActivity openCheckUpdate() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_setting);
        app.click(app.next(SystemSettingActivity.class), R.id.layout_setting_statement);
        CheckUpdateActivity check = app.next(CheckUpdateActivity.class);
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前版本：V1.0.0", text(check, R.id.tv_local_version));
        return check;
    }

    private static String text(CheckUpdateActivity check, int id) {
        return ((TextView) check.findViewById(id)).getText().toString();
    }

    @Test
    public void anUpToDateAppIsToldThereIsNoNewVersion() {
        Application application = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 before the page opens is what makes this run
        // report no new version; the update button then stays GONE.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionCode = 2;
        CheckUpdateActivity check = openCheckUpdate();
        assertEquals("暂无新版本", app.toast());
        assertEquals(View.GONE, check.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        // the system binds FileDownloader's download service when the app asks for it
        Application application = RuntimeEnvironment.getApplication();
        Intent service = new Intent(application, FileDownloadService.SeparateProcessService.class);
        // Robolectric does not start services for bindService on its own; this maps the component
        // to the binder of a really created SeparateProcessService, so the downloader's bind gets
        // a working connection.
        shadowOf(application).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));

        CheckUpdateActivity check = openCheckUpdate();
        assertEquals("更新版本：V1.1.0", text(check, R.id.tv_server_version));
        assertTrue(text(check, R.id.tv_update_content).startsWith("1. 新增献血记录查询"));
        // The size is shown in KB with two decimals: 204800 bytes / 1024 = 200.00KB, the same
        // length the downloaded file is checked for below.
        assertEquals("200.00KB", text(check, R.id.tv_server_size));

        app.click(check, R.id.btn_update);
        // The update click may or may not leave a confirmation dialog open; when one shows, its OK
        // button is pressed, otherwise the flow goes straight to the permission request.
        if (ShadowDialog.getLatestDialog().isShowing()) {
            app.click(app.dialog(), R.id.btn_dialog_ok);
        }
        // Granting storage permission lets the download start; the progress bar must then have
        // reached 100 once the completion toast appears.
        app.answerPermissions(true);
        app.waitUntil(() -> "下载完成".equals(app.toast()));
        assertEquals(100, ((IndiactorView) check.findViewById(R.id.bar_download)).getProgress());

        // The finished download starts the installer as an ACTION_VIEW intent whose data is a
        // content URI under the app's own FileProvider authority, not a plain file path.
        Intent install = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        Uri apk = install.getData();
        assertEquals("dorvira.com.hkbloodcenter.provider", apk.getAuthority());
        // The saved path under "appPath" is where the package was written; its file name must be
        // the last segment of the URI the installer got.
        File downloaded = new File(SPUtils.getInstance().getString("appPath"));
        assertTrue(apk.getPath().endsWith(downloaded.getName()));
        assertEquals(204800, downloaded.length());

        // the installer replaces the app: the update page deletes the package and closes
        application.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + application.getPackageName())));
        // Runs the queued broadcast so the page's receiver sees the package install, finishes the
        // page and deletes the downloaded file.
        app.idle();
        assertTrue(check.isDestroyed());
        assertFalse(downloaded.exists());
    }
}
