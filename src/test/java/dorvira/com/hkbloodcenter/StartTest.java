package dorvira.com.hkbloodcenter;

import android.app.Activity;

import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.common.BloodAppInfo;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.sys.WelcomeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * README's start command: starts the app from its launcher against the stand-in server and prints
 * the screen that shows after the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void startShowsHomeAndStoresCitiesAndDictionaries() {
        Activity splash = app.launch();
        assertTrue(splash instanceof WelcomeActivity);
        // the Tinker application handed over to MyApplicationLike, which filled in the app's info
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The version name the test build reports.
        assertEquals("1.0.0", BloodAppInfo.getInstance().getVersionName());
        GreenDaoUtils db = GreenDaoUtils.getInstance();
        // Cities and dictionaries are stored from background replies. Wait for 11 cities and two
        // entries of type "3".
        app.waitUntil(() -> db.queryCityList().size() == 11 && db.queryDirectionListByTypeId("3").size() == 2);
        for (String type : new String[]{"5", "18", "49", "6", "99", "2"}) {
            // each dictionary comes in its own reply, in no fixed order
            app.waitUntil(() -> db.queryDirectionListByTypeId(type).size() > 0);
        }

        // The splash finishes only after this time has passed.
        app.advance(1200);
        assertTrue(splash.isFinishing());
        HomeTabActivity home = app.next(HomeTabActivity.class);
        // the service tab, with the newest 爱心汇 article once it has arrived
        app.waitUntil(() -> AppRule.texts(home.getWindow().getDecorView()).contains("大学生献血志愿者"));
        System.out.println("Screen: " + home.getClass().getName());
        System.out.println("Texts:  " + AppRule.texts(home.getWindow().getDecorView()));
        List<String> texts = AppRule.texts(home.getWindow().getDecorView());
        // collect() walks in layout order. The first two texts are the service tab's header, and
        // the last three are the tab labels.
        assertEquals("[签到, 献血服务]", texts.subList(0, 2).toString());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("用血报销", "荣誉证申领", "表彰查询", "献血信息", "献血者之家", "献血咨询", "资料查找", "爱心汇")));
        assertEquals("[服务, 资讯, 我的]", texts.subList(texts.size() - 3, texts.size()).toString());
    }
}
