/*
 * Covers the info tab on the home screen: its four tab titles, the first tab's articles paged from
 * the server and stored in the GreenDao cache, the detail an article opens, and the read count
 * shown on return. The second test leaves the home screen just as the end of the list is reached
 * and lets the delayed end message come due after the activity is gone, expecting it to be
 * destroyed.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeInfoFragmentTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theTabsListArticlesPageByPageAndAReadCountsOnReturn() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_info);
        View tabs = home.findViewById(R.id.stack_tab);
        // The tab titles arrive after the tab opens, so the wait is for all four texts.
        app.waitUntil(() -> AppRule.texts(tabs).size() == 4);
        assertEquals("[献血知识, 献血动态, 爱心汇, 资料查找]", AppRule.texts(tabs).toString());

        ViewPager pager = home.findViewById(R.id.pager_info_home);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_list);
        // At least eight: the first page holds eight articles, and more may already have loaded.
        app.waitUntil(() -> list.getAdapter().getItemCount() >= 8);
        // The cache for the first tab holds exactly the first page's eight articles.
        assertEquals(8, GreenDaoUtils.getInstance().getInfoBeans(1).size());

        // the second page holds the two oldest articles and one taken off line (status "9")
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        List<String> rows = AppRule.texts(list);
        assertTrue(rows.toString(), rows.contains("献血前一天请保证睡眠，清淡饮食，不要饮酒。"));
        // The article with status "9" comes from the server's page but must not be listed.
        assertFalse(rows.toString(), rows.contains("这篇文章已下线。"));

        list.scrollToPosition(0);
        app.advance(100);
        // a row's time is the time since its release
        String time = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_info_item_home)).getText().toString();
        // Matched as days, months or years ago because the number depends on the current date.
        assertTrue(time, time.matches("\\d+(天|个月|年)前"));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        InformationDetailActivity detail = app.next(InformationDetailActivity.class);
        app.waitUntil(() -> ((TextView) detail.findViewById(R.id.title_tv_info_item)).getText().length() > 0);
        assertEquals("造血干细胞捐献", ((TextView) detail.findViewById(R.id.title_tv_info_item)).getText().toString());
        WebView content = detail.findViewById(R.id.web_view_info_item_detail);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("捐献造血干细胞可以挽救白血病患者的生命。"));
        app.click(detail, R.id.layout_left_title_bar);
        // Row 0 is read again after the return; it shows the one read just made.
        assertEquals("阅读量 1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reads_info_item_home)).getText().toString());
    }

    @Test
    public void leavingRightAfterTheEndOfAListIsReached() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.tv_tab_info);
        ViewPager pager = home.findViewById(R.id.pager_info_home);
        app.waitUntil(() -> pager.getChildCount() > 0);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_list);
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("献血前一天请保证睡眠，清淡饮食，不要饮酒。");
        });
        // at the end of the last page the list says so two seconds later; the user leaves first
        app.scrollToEnd(list);
        home.onBackPressed();
        app.idle();
        app.advance(2000);
        assertTrue(home.isDestroyed());
    }
}
