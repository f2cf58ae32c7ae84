/*
 * Opens the activity list from the home tab's banner, checks its title and rows, then opens the
 * first row's detail. Rows are read as a flat list of texts per article (content, relative time,
 * reads), and the detail body is checked through what the WebView was given as HTML data.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theBannerListsTheActivitiesAndOpensOne() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.layout_banner);
        BannerActivity banner = app.next(BannerActivity.class);
        assertEquals("活动", text(banner, R.id.tv_title_bar));
        RecyclerView list = banner.findViewById(R.id.rv_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        // the activities (classify 5), newest first, each with its time since release
        List<String> rows = AppRule.texts(list);
        // Indexes 1 and 4 are the two relative times; they change with the clock, so they are only
        // matched against a pattern. They are then removed, index 4 first, so that index 1 still
        // points at the same text.
        assertTrue(rows.toString(), rows.get(1).matches("\\d+年前") && rows.get(4).matches("\\d+年前"));
        rows.remove(4);
        rows.remove(1);
        assertEquals(Arrays.asList("高校献血周活动将于9月开展。", "阅读量 0", "7月至8月在献血屋献血的市民可获赠纪念品。", "阅读量 0"), rows);

        // performClick returns true only when a click listener is set, so the assert also proves
        // the row is clickable.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        InformationDetailActivity detail = app.next(InformationDetailActivity.class);
        app.waitUntil(() -> text(detail, R.id.title_tv_info_item).equals("校园献血周"));
        WebView content = detail.findViewById(R.id.web_view_info_item_detail);
        // The body is checked through the shadow's last loadDataWithBaseURL call, since the detail
        // loads text rather than a URL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("高校献血周活动将于9月开展。"));
    }
}
