/*
 * Drives the login screen through its real views under Robolectric. One test logs a registered
 * user in from the mine tab, then checks the saved session id and token, the profile stored in the
 * local database, and the name shown back on the home screen. The other test walks the input
 * checks one failure at a time and ends with a password the server rejects. Both tests reach the
 * login screen through openLogin, starting from the home screen that AppRule provides.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.widget.TextView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Reaches the login screen the way a user does, through the mine tab and then the user row. It
     * checks the logged-out label first, so the name check after login proves that the label
     * changed.
     */
    private LoginActivity openLogin() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        assertEquals("点击登录", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
        app.click(home, R.id.layout_mine_user);
        return app.next(LoginActivity.class);
    }

    @Test
    public void loginFromTheMineTabStoresTheUserAndShowsIt() {
        AppRule.register("13800000001", "secret1");
        LoginActivity login = openLogin();

        app.type(login, R.id.et_login_phone, "13800000001");
        app.type(login, R.id.et_login_pwd, "secret1");
        app.click(login, R.id.btn_login);
        // The login answer arrives asynchronously, so the checks below wait until the login screen
        // has been destroyed.
        app.waitUntil(login::isDestroyed);

        Long sid = SharedPrefUtil.getInstance().getSid();
        // The saved session id must equal the sid in the server record for this number, and a
        // token must have been saved alongside it.
        assertEquals(AppRule.server().user("13800000001").getLong("sid"), sid);
        assertNotNull(SharedPrefUtil.getInstance().getToken());
        UserBean stored = GreenDaoUtils.getInstance().getUserBean();
        assertEquals("13800000001", stored.getMobilephone());
        // Once the login screen is gone, the home screen is in front again, and its mine tab now
        // shows the number in place of the logged-out label.
        HomeTabActivity home = app.current();
        assertEquals("13800000001", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    public void checksComeInOrderAndAWrongPasswordShowsTheServersMessage() {
        AppRule.register("13800000002", "secret2");
        LoginActivity login = openLogin();

        // Each tap fixes the previous failure and triggers the next message, so the asserted
        // toasts follow the order in which the screen checks its fields.
        app.click(login, R.id.btn_login);
        assertEquals("请输入登录账号", app.toast());
        app.type(login, R.id.et_login_phone, "13800000002");
        app.click(login, R.id.btn_login);
        assertEquals("请输入密码", app.toast());
        app.type(login, R.id.et_login_pwd, "abc");
        app.click(login, R.id.btn_login);
        assertEquals("密码长度不正确", app.toast());
        // A five-digit number paired with a valid seven-character password leaves the account
        // format as the only thing wrong.
        app.type(login, R.id.et_login_phone, "12345");
        app.type(login, R.id.et_login_pwd, "secret2");
        app.click(login, R.id.btn_login);
        assertEquals("登录账号格式不正确", app.toast());

        app.type(login, R.id.et_login_phone, "13800000002");
        app.type(login, R.id.et_login_pwd, "wrong22");
        app.click(login, R.id.btn_login);
        // The wrong-password message comes from the server, so it is awaited rather than read at
        // once. After it, the screen stays open and neither a session id nor a user is stored.
        app.waitUntil(() -> "账号或密码错误".equals(app.toast()));
        assertFalse(login.isFinishing());
        assertNull(SharedPrefUtil.getInstance().getSid());
        assertTrue(GreenDaoUtils.getInstance().getUserBean() == null);
    }
}
