/*
 * Follows the forgotten-password flow from the mine tab: the login screen, a texted code, the code
 * check, a new password, and a login with it. openForget reaches the reset screen for a phone and
 * asks for a code, then waits until the server holds a code for that number and the progress
 * dialog has closed. The first test enters the right code, sets a new password, and checks that
 * only the new one logs in and that the reset screen is gone once home is back. The second checks
 * that a wrong code starts no screen, and that the new password screen refuses bad characters,
 * short passwords and a mismatched repeat.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.widget.EditText;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private ForgetPasswordActivity openForget(String phone) {
        app.click(app.home(), R.id.tv_tab_mine);
        app.click(app.current(), R.id.layout_mine_user);
        app.click(app.next(LoginActivity.class), R.id.tv_login_forgetpwd);
        ForgetPasswordActivity forget = app.next(ForgetPasswordActivity.class);
        app.type(forget, R.id.et_forget_phone, phone);
        app.click(forget, R.id.cb_forget_node);
        // Both conditions are needed: the code exists once the server got the request, and the
        // dialog closes once the app has handled the reply, so the success toast can be read.
        app.waitUntil(() -> AppRule.server().code(phone) != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码发送成功", app.toast());
        return forget;
    }

    /**
     * Only types and taps; each caller waits itself, since a wrong password leaves the screen open
     * and a right one destroys it.
     */
    private void login(LoginActivity login, String password) {
        app.type(login, R.id.et_login_pwd, password);
        app.click(login, R.id.btn_login);
    }

    @Test
    public void aCheckedCodeLetsANewPasswordBeSetAndOnlyItLogsIn() {
        AppRule.register("13800000005", "oldpass5");
        ForgetPasswordActivity forget = openForget("13800000005");
        app.type(forget, R.id.et_forget_node, AppRule.server().code("13800000005"));
        app.click(forget, R.id.btn_forget_next);
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        ModifyPasswordActivity modify = app.next(ModifyPasswordActivity.class);
        app.type(modify, R.id.et_modify_pwd, "newpass5");
        app.type(modify, R.id.et_modify_pwdagree, "newpass5");
        app.click(modify, R.id.bt_modify_sure);
        app.waitUntil(modify::isDestroyed);
        assertEquals("密码修改成功", app.toast());

        LoginActivity login = app.next(LoginActivity.class);
        // The login screen comes back filled in with the phone the reset was for.
        assertEquals("13800000005", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        login(login, "oldpass5");
        // The old password must now be refused with the wrong-account-or-password toast before the
        // new one is tried.
        app.waitUntil(() -> "账号或密码错误".equals(app.toast()));
        login(login, "newpass5");
        app.waitUntil(login::isDestroyed);
        assertNotNull(SharedPrefUtil.getInstance().getToken());
        // the home screen comes back over nothing of the reset
        app.next(HomeTabActivity.class);
        // The reset screen was finished on the way, so nothing of the flow is left under home.
        assertTrue(forget.isDestroyed());
    }

    @Test
    public void aWrongCodeStopsAndTheNewPasswordsAreChecked() {
        AppRule.register("13800000006", "oldpass6");
        ForgetPasswordActivity forget = openForget("13800000006");
        String code = AppRule.server().code("13800000006");
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        app.type(forget, R.id.et_forget_node, code.equals("000000") ? "111111" : "000000");
        app.click(forget, R.id.btn_forget_next);
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码不正确，请输入正确的验证码", app.toast());
        // No screen was asked to start, so the flow stays on the code check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        app.type(forget, R.id.et_forget_node, code);
        app.click(forget, R.id.btn_forget_next);
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ModifyPasswordActivity modify = app.next(ModifyPasswordActivity.class);
        EditText password = modify.findViewById(R.id.et_modify_pwd);
        password.setText("new6");
        // a paste is checked in each of its characters
        password.getText().append("7#");
        assertEquals("请输入字符不规范", app.toast());
        // The whole paste is refused, not only the bad character: "7#" is dropped and the field
        // still reads new6.
        assertEquals("new6", password.getText().toString());
        app.click(modify, R.id.bt_modify_sure);
        // new6 has four characters, fewer than six, so confirming stops at the length check.
        assertEquals("密码长度不能少于六位", app.toast());
        app.type(modify, R.id.et_modify_pwd, "newpass6");
        app.type(modify, R.id.et_modify_pwdagree, "newpass7");
        app.click(modify, R.id.bt_modify_sure);
        assertEquals("两次输入密码不一致，请重新输入", app.toast());
        assertFalse(modify.isFinishing());
        // No refused attempt changed the account: the server still holds the registered password.
        assertEquals("oldpass6", AppRule.server().user("13800000006").getString("password"));
    }
}
