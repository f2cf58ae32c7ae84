/*
 * Edits the address from the profile page and checks that the new value is saved on the server,
 * shown on the profile and offered again when the edit page reopens. The profile is first waited
 * on until it shows the masked phone, so the user has loaded before the edit starts.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theAddressIsSavedShownAndOfferedAgain() {
        HomeTabActivity home = app.loggedIn("13900001004", "secret4");
        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        // The phone is masked to its first three and last four digits: 13900001004 → 139****1004.
        app.waitUntil(() -> "139****1004".equals(text(data, R.id.name_phone_tv)));

        app.click(data, R.id.data_address);
        AddressActivity address = app.next(AddressActivity.class);
        assertEquals("地址", text(address, R.id.tv_title_bar));
        app.type(address, R.id.addr_et, "杭州市拱墅区莫干山路1号");
        // The counter shows typed characters over a limit of 50; the address typed here is 12
        // characters long.
        assertEquals("12/50", text(address, R.id.addr_tv));
        app.click(address, R.id.layout_right_title_bar);
        app.waitUntil(address::isDestroyed);
        assertEquals("修改成功", app.toast());
        app.waitUntil(() -> "杭州市拱墅区莫干山路1号".equals(text(data, R.id.name_addr_tv)));
        // The profile and the server must both hold the saved text before the page is opened a
        // second time.
        assertEquals("杭州市拱墅区莫干山路1号", AppRule.server().user("13900001004").getString("address"));

        app.click(data, R.id.data_address);
        address = app.next(AddressActivity.class);
        // Reopening the edit page prefills the field with the saved address.
        assertEquals("杭州市拱墅区莫干山路1号", text(address, R.id.addr_et));
    }
}
