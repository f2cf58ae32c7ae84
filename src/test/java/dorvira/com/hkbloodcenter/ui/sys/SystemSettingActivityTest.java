/*
 * Opens system settings as a logged-in user and exercises each row: clearing Glide's photo cache
 * after a confirmation, opening and closing the privacy, version and about pages, and logging out.
 * A 2048-byte file is put into the cache first so the cleared size is known. Logging out must
 * finish the page and drop the session id, token and stored user, and the home screen's mine tab
 * must fall back to its login prompt.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title_bar)).getText().toString();
    }

    /**
     * Clicks a settings row, checks the opened page's title bar, leaves through the title bar's
     * back area and asserts that page was destroyed; the page is returned so callers can still
     * read its views.
     */
    private <T extends Activity> T openAndClose(SystemSettingActivity settings, int row, Class<T> page, String title) {
        app.click(settings, row);
        T screen = app.next(page);
        assertEquals(title, title(screen));
        app.click(screen, R.id.layout_left_title_bar);
        assertTrue(screen.isDestroyed());
        return screen;
    }

    @Test
    public void settingsClearTheImageCacheShowTheirPagesAndLogOut() throws IOException {
        HomeTabActivity home = app.loggedIn("13800000009", "secret9");
        app.click(home, R.id.layout_mine_setting);
        SystemSettingActivity settings = app.next(SystemSettingActivity.class);
        assertEquals("系统设置", title(settings));

        // Writes a known 2048 bytes into Glide's photo cache directory so the toast's size can be
        // predicted.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        app.click(settings, R.id.layout_setting_ac_cache);
        Dialog confirm = app.dialog();
        assertTrue(AppRule.texts(confirm.getWindow().getDecorView()).contains("确定清除图片缓存吗？"));
        app.click(confirm, R.id.btn_dialog_ok);
        // The cleared size is reported in KB with three decimals: 2048 / 1024 = 2.000KB.
        assertEquals("成功清除缓存2.000KB", app.toast());
        assertFalse(cached.exists());

        openAndClose(settings, R.id.layout_setting_secret, SecretActivity.class, "隐私保密");
        VersionActivity version = openAndClose(settings, R.id.layout_setting_ac_version, VersionActivity.class, "版本信息");
        assertEquals("版本号：V 1.0.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        openAndClose(settings, R.id.layout_setting_ac_about, AboutOursActivity.class, "关于我们");

        // The exit row logs out and closes settings at once, with no confirmation dialog in
        // between.
        app.click(settings, R.id.setting_exit);
        assertTrue(settings.isDestroyed());
        assertNull(SharedPrefUtil.getInstance().getSid());
        assertNull(SharedPrefUtil.getInstance().getToken());
        assertNull(GreenDaoUtils.getInstance().getUserBean());
        assertEquals("点击登录", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
    }
}
