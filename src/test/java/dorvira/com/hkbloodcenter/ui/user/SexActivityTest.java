package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.view.View;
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
public class SexActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theSexScreenStartsFromTheShownSexAndReturnsTheChosenOne() {
        HomeTabActivity home = app.loggedIn("13900001003", "secret3");
        // Set before the data screen opens: the ID's 17th digit, 4, is even, so the sex shown is
        // 女.
        AppRule.server().user("13900001003").put("idcard", "330106199001011244");
        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        app.waitUntil(() -> "女".equals(text(data, R.id.name_sex_tv)));

        // saved as it opens: the sex shown stays
        app.click(data, R.id.data_sex);
        SexActivity sex = app.next(SexActivity.class);
        assertEquals("性别", text(sex, R.id.tv_title_bar));
        // The sex already shown is the one ticked.
        assertEquals(View.VISIBLE, sex.findViewById(R.id.sex_female_delete).getVisibility());
        assertEquals(View.GONE, sex.findViewById(R.id.sex_male_delete).getVisibility());
        app.click(sex, R.id.layout_right_title_bar);
        assertEquals("女", text(data, R.id.name_sex_tv));

        app.click(data, R.id.data_sex);
        sex = app.next(SexActivity.class);
        // sex_rl_mail is the male row: its tick appears, and saving returns 男.
        app.click(sex, R.id.sex_rl_mail);
        assertEquals(View.VISIBLE, sex.findViewById(R.id.sex_male_delete).getVisibility());
        app.click(sex, R.id.layout_right_title_bar);
        assertEquals("男", text(data, R.id.name_sex_tv));
    }
}
