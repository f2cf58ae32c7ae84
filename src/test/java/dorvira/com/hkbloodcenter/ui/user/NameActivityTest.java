/*
 * Edits the name, phone and ID number of a new user through the shared edit page and checks each
 * is validated, shown on the profile and kept by the server. The edit helper opens a profile row,
 * checks the title, types a value and saves; saved waits for the page to close with its success
 * toast. A wrong phone or ID keeps the page open with a toast, so the same page is retyped. The
 * second test checks the name field's keyboard type.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class NameActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the edit page whether or not the save succeeded, so a caller can retype after a
     * validation toast.
     */
    private NameActivity edit(MineDataActivity data, int row, String title, String value) {
        app.click(data, row);
        NameActivity edit = app.next(NameActivity.class);
        assertEquals(title, text(edit, R.id.tv_title_bar));
        app.type(edit, R.id.name_et, value);
        app.click(edit, R.id.layout_right_title_bar);
        return edit;
    }

    /**
     * A successful save closes the edit page, so waiting for destruction waits for the server
     * reply.
     */
    private void saved(NameActivity edit) {
        app.waitUntil(edit::isDestroyed);
        assertEquals("修改成功", app.toast());
    }

    @Test
    public void aNewUserSetsTheNamePhoneAndIdNumberAndTheServerKeepsThem() {
        HomeTabActivity home = app.loggedIn("13900001002", "secret2");
        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        app.waitUntil(() -> "139****1002".equals(text(data, R.id.name_phone_tv)));

        // the user has no name yet: the edit starts empty
        saved(edit(data, R.id.layout_data_name, "姓名", "王五"));
        assertEquals("王五", text(data, R.id.data_name_tv));
        assertEquals("王五", AppRule.server().user("13900001002").getString("fullname"));

        // A 7-digit number is refused as a phone; the page stays open for the retry below.
        NameActivity phone = edit(data, R.id.data_phone, "手机号", "1390000");
        assertEquals("请输入正确的手机号", app.toast());
        app.type(phone, R.id.name_et, "13900001012");
        app.click(phone, R.id.layout_right_title_bar);
        saved(phone);
        assertEquals("139****1012", text(data, R.id.name_phone_tv));
        // After the phone change the server keeps the user under the new number, so later lookups
        // use 13900001012.
        assertNotNull(AppRule.server().user("13900001012"));

        // A 17-digit ID number is refused and the page must not start finishing.
        NameActivity id = edit(data, R.id.data_number_card, "身份证号", "33010619900101124");
        assertEquals("请输入正确的身份证号", app.toast());
        assertFalse(id.isFinishing());
        app.type(id, R.id.name_et, "330106199001011244");
        app.click(id, R.id.layout_right_title_bar);
        saved(id);
        assertEquals("3301**********1244", text(data, R.id.name_card_tv));
        // Sex follows the 17th digit of the ID number: 330106199001011244 has 4, even, giving 女,
        // where the profile test's …1234 has 3, odd, giving 男.
        assertEquals("女", text(data, R.id.name_sex_tv));
        assertEquals("330106199001011244", AppRule.server().user("13900001012").getString("idcard"));
    }

    @Test
    public void theNameIsEditedAsAPersonsNameText() {
        HomeTabActivity home = app.loggedIn("13922000001", "secret1");
        app.click(home, R.id.layout_mine_user);
        app.click(app.next(MineDataActivity.class), R.id.layout_data_name);
        EditText name = app.next(NameActivity.class).findViewById(R.id.name_et);
        // The name field must take text with the person-name variation, not a plain or numeric
        // input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, name.getInputType());
    }
}
