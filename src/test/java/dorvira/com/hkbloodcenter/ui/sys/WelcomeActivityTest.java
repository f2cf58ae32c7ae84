package dorvira.com.hkbloodcenter.ui.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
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
        AppRule.register("13800000008", "secret8");
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_user);
        LoginActivity login = app.next(LoginActivity.class);
        app.type(login, R.id.et_login_phone, "13800000008");
        app.type(login, R.id.et_login_pwd, "secret8");
        app.click(login, R.id.btn_login);
        app.waitUntil(login::isDestroyed);

        // the centre certifies the user and records a card; the next start picks it up
        JSONObject user = AppRule.server().user("13800000008");
        user.put("fullname", "张三");
        user.put("certification", "1");
        JSONObject card = new JSONObject();
        card.put("id", 7);
        card.put("bankName", "中国工商银行");
        card.put("bankCode", "6222020000000000007");
        user.put("bankList", new JSONArray(java.util.Collections.singletonList(card)));

        app.launch();
        app.waitUntil(() -> "张三".equals(GreenDaoUtils.getInstance().getUserBean().getFullname()));
        assertEquals("1", GreenDaoUtils.getInstance().getUserBean().getCertification());
        List<UserBank> cards = GreenDaoUtils.getInstance().getUserBankList(user.getLong("sid"));
        assertEquals(1, cards.size());
        assertEquals("中国工商银行", cards.get(0).getBankName());
        app.advance(1200);
        app.next(HomeTabActivity.class);
    }
}
