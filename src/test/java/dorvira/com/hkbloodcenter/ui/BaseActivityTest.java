/*
 * Checks that a user whose token the server refuses is logged out and sent back to the login
 * screen. The test registers an account and logs in through the mine tab, then makes the token
 * invalid twice: once by logging the same account in against the server directly, and once by
 * storing a token the server never issued. Each time reopenMineTab shows the mine tab anew, waits
 * for the expiry dialog and checks that sid, token and the stored user are gone. Confirming the
 * dialog must then open the login screen.
 */
package dorvira.com.hkbloodcenter.ui;

import android.app.Dialog;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Waiting for the login screen to be destroyed covers the reply coming back on another thread
     * and the screen finishing after it.
     */
    private void logIn(LoginActivity login) {
        app.type(login, R.id.et_login_phone, "13800000007");
        app.type(login, R.id.et_login_pwd, "secret7");
        app.click(login, R.id.btn_login);
        app.waitUntil(login::isDestroyed);
    }

    /** Shows the mine tab again, which asks the server for the user's messages. */
    private Dialog reopenMineTab(HomeTabActivity home) {
        // Leaving the mine tab first means the next click shows it anew instead of tapping the tab
        // already in front.
        app.click(home, R.id.tv_tab_service);
        app.click(home, R.id.tv_tab_mine);
        // The dialog comes only after the server's reply, so time is advanced until one exists and
        // is showing; getLatestDialog is null before any dialog was shown.
        app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = app.dialog();
        assertTrue(AppRule.texts(dialog.getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        assertNull(SharedPrefUtil.getInstance().getSid());
        assertNull(SharedPrefUtil.getInstance().getToken());
        assertNull(GreenDaoUtils.getInstance().getUserBean());
        return dialog;
    }

    @Test
    public void anExpiredOrUnknownTokenLogsOutAndAsksToLogInAgain() {
        AppRule.register("13800000007", "secret7");
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_user);
        logIn(app.next(LoginActivity.class));

        // the same account logs in on another device: this one's token has expired ("0004")
        AppRule.call("POST", "pub/appUser/login", "mobile=13800000007&password=secret7");
        // Confirming the expiry dialog must start the login screen, which next then opens.
        app.click(reopenMineTab(home), R.id.btn_dialog_ok);
        logIn(app.next(LoginActivity.class));

        // a token the server never handed out is refused with HTTP 401
        SharedPrefUtil.getInstance().setToken("forged");
        app.click(reopenMineTab(home), R.id.btn_dialog_ok);
        app.next(LoginActivity.class);
    }
}
