/*
 * Checks that the splash screen refreshes the stored profile from the server before moving on. The
 * test logs in, then edits the fake server's copy of the user: a full name, certification "1" and
 * one bank card. Relaunching the app must write these into the local database, and after 1200 ms
 * of clock the home tab opens.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theSplashRefreshesTheStoredUserAndCards() {
        app.loggedIn("13800000008", "secret8");

        // the centre certifies the user and records a card; the next start picks it up
        JSONObject user = AppRule.server().user("13800000008");
        user.put("fullname", "张三");
        user.put("certification", "1");
        JSONObject card = new JSONObject();
        card.put("id", 7);
        card.put("bankName", "中国工商银行");
        card.put("bankCode", "6222020000000000007");
        // The card list goes under "bankList" as a JSON array of objects with id, bankName and
        // bankCode; the stored cards are later read by the user's sid.
        user.put("bankList", new JSONArray(java.util.Collections.singletonList(card)));

        // Starts the app again from its launcher page, which is the point where the stored user is
        // reloaded.
        app.launch();
        app.waitUntil(() -> "张三".equals(GreenDaoUtils.getInstance().getUserBean().getFullname()));
        assertEquals("1", GreenDaoUtils.getInstance().getUserBean().getCertification());
        List<UserBank> cards = GreenDaoUtils.getInstance().getUserBankList(user.getLong("sid"));
        assertEquals(1, cards.size());
        assertEquals("中国工商银行", cards.get(0).getBankName());
        // The home tab is reached only after the splash delay, so the clock is moved forward
        // before it is expected.
        app.advance(1200);
        app.next(HomeTabActivity.class);
    }
}
