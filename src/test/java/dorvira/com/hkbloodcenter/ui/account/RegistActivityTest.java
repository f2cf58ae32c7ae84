/*
 * Exercises registration from the login screen through to a logged-in home screen. Shared helpers
 * open the register screen, request a code from the server held by AppRule, and wait for the
 * registration to complete. One test covers the happy path with the agreement screen and location
 * permission. Another walks each input check and then recovers from a wrong code and a refused
 * permission. The last makes the automatic login after registering fail, then checks the login
 * screen and the location client.
 */
package dorvira.com.hkbloodcenter.ui.account;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.sys.AgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set by openRegister so that finishRegistration can check two things: the same home instance
     * comes back, and the login screen beneath it was destroyed.
     */
    private HomeTabActivity home;
    private LoginActivity login;

    private RegistActivity openRegister() {
        home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_user);
        login = app.next(LoginActivity.class);
        app.click(login, R.id.tv_login_regist);
        return app.next(RegistActivity.class);
    }

    /**
     * Types the number, taps the code button, and waits until the server holds a code for that
     * number and the latest dialog has stopped showing. Only then does it read the success toast.
     */
    private void requestCode(RegistActivity regist, String phone) {
        app.type(regist, R.id.et_regist_phone, phone);
        app.click(regist, R.id.tv_regist_node);
        app.waitUntil(() -> AppRule.server().code(phone) != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码发送成功", app.toast());
    }

    /**
     * Waits for both the server account and the locally stored user. It then moves the clock on
     * 1000 ms, so work the screen posts with a delay has run before the screen's destruction is
     * checked.
     */
    private void finishRegistration(RegistActivity regist, String phone) {
        app.waitUntil(() -> AppRule.server().user(phone) != null && GreenDaoUtils.getInstance().getUserBean() != null);
        app.advance(1000);
        assertTrue(regist.isDestroyed());
        // the one home screen comes back, and the login screen under it is gone
        assertSame(home, app.next(HomeTabActivity.class));
        assertTrue(login.isDestroyed());
    }

    @Test
    public void registerWithCodeAgreementAndLocationLogsInAndOpensHome() {
        RegistActivity regist = openRegister();
        requestCode(regist, "13800000003");
        TextView codeButton = regist.findViewById(R.id.tv_regist_node);
        // Once a code has been sent, the button is disabled and shows a countdown that starts at
        // 60 seconds.
        assertFalse(codeButton.isEnabled());
        assertEquals("60秒", codeButton.getText().toString());

        app.click(regist, R.id.tv_regist_agree);
        AgreementActivity agreement = app.next(AgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title_bar)).getText().toString());
        app.click(agreement, R.id.iv_left_title_bar);
        // Coming back from the agreement screen with its title-bar back icon leaves the agree box
        // checked.
        assertTrue(((CheckBox) regist.findViewById(R.id.ckbox_regist_agree)).isChecked());

        app.type(regist, R.id.et_regist_pwd, "secret3");
        app.type(regist, R.id.et_regist_node, AppRule.server().code("13800000003"));
        app.click(regist, R.id.btn_regist);
        // Tapping register asks for location permission, and granting it lets the registration
        // request go out.
        app.answerPermissions(true);
        finishRegistration(regist, "13800000003");

        JSONObject user = AppRule.server().user("13800000003");
        // The server record holds what the app sent: the password, the application id, and the
        // city and latitude taken from the location.
        assertEquals("secret3", user.getString("password"));
        assertEquals("zjblood-android", user.getString("applicationid"));
        assertEquals("330100", user.getString("city"));
        assertEquals("30.2741", user.getString("latitude"));
        // The locally stored user carries the same sid as the new server account.
        assertEquals(user.getLong("sid"), GreenDaoUtils.getInstance().getUserBean().getSid());
    }

    @Test
    public void checksComeInOrderAndAWrongCodeOrARefusedPermissionCanBeCorrected() {
        RegistActivity regist = openRegister();
        app.click(regist, R.id.btn_regist);
        assertEquals("手机号码不能为空", app.toast());
        app.type(regist, R.id.et_regist_phone, "123");
        app.click(regist, R.id.btn_regist);
        assertEquals("请输入正确的手机号", app.toast());
        app.type(regist, R.id.et_regist_phone, "13800000004");
        app.click(regist, R.id.btn_regist);
        assertEquals("密码不能为空", app.toast());
        app.type(regist, R.id.et_regist_pwd, "12345");
        app.click(regist, R.id.btn_regist);
        assertEquals("密码长度不能小于六位", app.toast());
        app.type(regist, R.id.et_regist_pwd, "secret4");
        app.click(regist, R.id.btn_regist);
        assertEquals("请仔细阅读协议并同意协议内容", app.toast());
        app.click(regist, R.id.layout_checkbox);
        app.click(regist, R.id.btn_regist);
        assertEquals("请输入验证码", app.toast());

        requestCode(regist, "13800000004");
        String code = AppRule.server().code("13800000004");
        // Types a code that is sure to differ from the real one. If the server sent 000000, this
        // types 111111; otherwise it types 000000.
        app.type(regist, R.id.et_regist_node, code.equals("000000") ? "111111" : "000000");
        app.click(regist, R.id.btn_regist);
        // Refusing location stops the registration and shows a tips dialog. The next tap on
        // register asks for the permission again.
        app.answerPermissions(false);
        Dialog tips = app.dialog();
        assertTrue(AppRule.texts(tips.getWindow().getDecorView()).contains("请开启定位权限后注册"));
        app.click(tips, R.id.btn_dialog_ok);

        app.click(regist, R.id.btn_regist);
        app.answerPermissions(true);
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("验证码不正确，请输入正确的验证码", app.toast());
        // A wrong code creates no account on the server.
        assertTrue(AppRule.server().user("13800000004") == null);

        // With the right code typed, the registration completes, and no permission answer is given
        // this time.
        app.type(regist, R.id.et_regist_node, code);
        app.click(regist, R.id.btn_regist);
        finishRegistration(regist, "13800000004");
    }

    @Test
    public void whenTheLoginAfterRegisteringFailsTheLoginScreenHasTheNumberAndTheLocationIsStopped() throws Exception {
        RegistActivity regist = openRegister();
        requestCode(regist, "13822000001");
        app.click(regist, R.id.layout_checkbox);
        app.type(regist, R.id.et_regist_pwd, "secret1");
        app.type(regist, R.id.et_regist_node, AppRule.server().code("13822000001"));
        // Makes the server fail only the login that follows a successful registration. The
        // register screen then closes and hands its number to the login screen.
        AppRule.server().failNext("pub/appUser/login");
        app.click(regist, R.id.btn_regist);
        app.answerPermissions(true);
        app.waitUntil(regist::isDestroyed);
        assertEquals("13822000001", ((EditText) app.next(LoginActivity.class).findViewById(R.id.et_login_phone)).getText().toString());

        // mLocClient is private, so it is read by reflection. Renaming that field makes
        // getDeclaredField throw NoSuchFieldException, which fails the test.
        Field location = RegistActivity.class.getDeclaredField("mLocClient");
        location.setAccessible(true);
        assertFalse(((LocationClient) location.get(regist)).isStarted());
    }
}
