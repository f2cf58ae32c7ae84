/*
 * Checks the rows of the mine tab that belong to a user. Logged out, each row asks the user to log
 * in and leads to the login screen. Logged in, the user row opens the data screen, and each row
 * opens its own screen.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.app.Activity;
import android.app.Dialog;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.honor.MyHonourActivity;
import dorvira.com.hkbloodcenter.ui.info.HomeInfoActivity;
import dorvira.com.hkbloodcenter.ui.reim.DonationRecordActivity;
import dorvira.com.hkbloodcenter.ui.reim.ReimRecordActivity;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;
import dorvira.com.hkbloodcenter.ui.user.MineDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * These are parallel arrays: the row at each index opens the screen at the same index, so both
     * arrays must keep the same length and order.
     */
    private static final int[] USER_ROWS = {R.id.layout_mine_reim_record, R.id.layout_mine_donation_record,
            R.id.layout_mine_honour, R.id.layout_mine_bank, R.id.layout_mine_message};
    private static final Class<?>[] USER_SCREENS = {ReimRecordActivity.class, DonationRecordActivity.class,
            MyHonourActivity.class, BankActivity.class, HomeInfoActivity.class};

    @Test
    public void theRowsOfAUserAskALoggedOutUserToLogInFirst() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        for (int row : USER_ROWS) {
            app.click(home, row);
            Dialog ask = app.dialog();
            assertTrue(AppRule.texts(ask.getWindow().getDecorView()).contains("您还未登录，请先登录"));
            app.click(ask, R.id.btn_dialog_ok);
            // Leaving the login screen by its back layout returns to the home screen before the
            // next row is tapped.
            app.click(app.next(LoginActivity.class), R.id.back_layout_left);
        }
    }

    @Test
    public void aLoggedInUserOpensHisDataAndEachOfHisScreens() {
        AppRule.register("13973000001", "secret01");
        // The ID card goes into the server record before login, so the profile the app loads
        // already carries it.
        AppRule.server().user("13973000001").put("idcard", "330102199001011234");
        HomeTabActivity home = app.logIn("13973000001", "secret01");
        app.click(home, R.id.layout_mine_user);
        // Opens the data screen from the user row and closes it with its title-bar back layout.
        app.click(app.next(MineDataActivity.class), R.id.layout_left_title_bar);
        for (int i = 0; i < USER_ROWS.length; i++) {
            app.click(home, USER_ROWS[i]);
            // asSubclass turns the Class<?> into an activity class for app.next. Finishing that
            // screen and idling brings the home screen back to the front for the next row.
            app.next(USER_SCREENS[i].asSubclass(Activity.class)).finish();
            app.idle();
        }
    }
}
