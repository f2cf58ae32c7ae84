package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.RecyclerView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommendActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void myCommendationsShowByLevelAndYearAndNoDataForAYearWithout() {
        CommendActivity commend = open("13971000061", "330102199001011234");
        RecyclerView list = commend.findViewById(R.id.recyclerview_honour);
        // the province's by default
        app.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("无偿献血奉献奖金奖", "2016", "无偿献血志愿服务奖", "2014"), AppRule.texts(list));

        // both levels, in the order the replies come
        choose(commend, R.id.rl_homebzsel, "全部");
        app.waitUntil(() -> list.getChildCount() == 3);
        assertTrue(AppRule.texts(list).toString(), AppRule.texts(list).containsAll(Arrays.asList("全国无偿献血奉献奖银奖", "无偿献血奉献奖金奖")));
        choose(commend, R.id.ly_biaozhangquanbu, "2018");
        // Filtering 2018 leaves only the national award.
        app.waitUntil(() -> AppRule.texts(list).equals(Arrays.asList("全国无偿献血奉献奖银奖", "2018")));
        choose(commend, R.id.ly_biaozhangquanbu, "2015");
        // 2015 has no rows, so the no-data text replaces the list inside the container. The filter
        // bar still shows the chosen year.
        app.waitUntil(() -> AppRule.texts(commend.findViewById(R.id.container_wdbz)).contains("很遗憾，没有找到数据"));
        assertEquals("2015", AppRule.texts(commend.findViewById(R.id.ly_biaozhangquanbu)).get(0));
        // the choosers stay: another year drops down and loads its rows
        choose(commend, R.id.ly_biaozhangquanbu, "2016");
        app.waitUntil(() -> AppRule.texts(commend.findViewById(R.id.container_wdbz)).contains("无偿献血奉献奖金奖"));
    }

    @Test
    public void bothLevelsPulledDownKeepTheirRowsWhileTheRepliesCome() {
        CommendActivity commend = open("13971000062", "330103198003031234");
        RecyclerView list = commend.findViewById(R.id.recyclerview_honour);
        app.waitUntil(() -> list.getChildCount() > 0);
        choose(commend, R.id.rl_homebzsel, "全部");
        // Six rows in all once both levels have replied.
        app.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        // the user pulls the list down, then scrolls to the lower rows before the replies are in
        app.pull(list);
        list.scrollBy(0, list.getHeight());
        // dialog() runs the replies that are in before the rows are counted
        app.waitUntil(() -> !app.dialog().isShowing() && list.getAdapter().getItemCount() == 6);
        // both levels show, in the order their replies came: the top rows and the lower ones
        list.scrollToPosition(0);
        app.advance(100);
        // A copy, so the texts from both scroll positions can be gathered into one list.
        // Duplicated middle rows do no harm to containsAll.
        List<String> rows = new ArrayList<>(AppRule.texts(list));
        app.scrollToEnd(list);
        rows.addAll(AppRule.texts(list));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("全国无偿献血奉献奖金奖", "无偿献血奉献奖金奖")));
    }

    /** Logs in a user with the ID card and opens the commendations from the service tab. */
    private CommendActivity open(String mobile, String card) {
        AppRule.register(mobile, "secret");
        // The card is set on the server record before login, so the profile saved on the device
        // carries it.
        AppRule.server().user(mobile).put("idcard", card);
        HomeTabActivity home = app.logIn(mobile, "secret");
        app.click(home, R.id.tv_tab_service);
        // The commendations are queried with the stored card, so the tap waits until the profile
        // has it.
        app.waitUntil(() -> GreenDaoUtils.getInstance().getUserBean().getIdcard() != null);
        app.click(home, R.id.ly_fg_biaozhangselect);
        return app.next(CommendActivity.class);
    }

    /** Opens the drop-down of the filter bar's entry and taps the item. */
    private void choose(CommendActivity commend, int entry, String item) {
        app.click(commend, entry);
        RecyclerView items = commend.findViewById(R.id.lv_time_honour);
        // Advanced so that the drop-down is laid out and shown before its texts are read.
        app.advance(100);
        assertTrue(items.isShown());
        List<String> texts = AppRule.texts(items);
        assertTrue(texts.toString(), texts.contains(item));
        // The index of the text is used as the adapter position. This holds only while each item
        // has exactly one text and all items are on screen.
        assertTrue(items.findViewHolderForAdapterPosition(texts.indexOf(item)).itemView.performClick());
        // Idled so that the filter's request is sent before the next step.
        app.idle();
    }
}
