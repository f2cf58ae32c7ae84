/*
 * Covers the two article lists that share the house_info_list layout: the donor house, which pages
 * through classify 6 articles, and the love list, whose three articles fit on one page. Tests
 * reach the end by scrolling until the end text appears, open an article and check the read count
 * on the row and on the server, pull to refresh, fail a next page, and check the result the love
 * screen sets when left. The title, reads and rowText helpers scroll to a row and read one text
 * view from it.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BloodHouseActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theBloodHouseListsTheRedHeartHomePageByPageAndLoveItsOwnArticles() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_xianxuezhehouse);
        BloodHouseActivity house = app.next(BloodHouseActivity.class);
        assertEquals("献血者之家", text(house, R.id.tv_title_bar));
        RecyclerView list = house.findViewById(R.id.house_info_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        // 红心之家 (classify 6), newest first; the 爱心汇 articles are not there
        assertEquals("献血者座谈会", title(list, 0));
        assertEquals("红心之家开放日", title(list, 1));
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        List<String> end = AppRule.texts(list);
        assertTrue(end.toString(), end.contains("红心之家揭牌"));
        assertFalse(end.toString(), end.contains("爱心接力三十年"));
        // Ten articles plus one footer row that holds the end text.
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        app.advance(100);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        InformationDetailActivity detail = app.next(InformationDetailActivity.class);
        app.waitUntil(() -> text(detail, R.id.title_tv_info_item).equals("献血者座谈会"));
        app.click(detail, R.id.layout_left_title_bar);
        // The row shows one read after the return, and the newest classify 6 article on the server
        // records one page view as well.
        assertEquals("1", reads(list, 0));
        JSONObject newest = AppRule.call("GET", "cms/articles/app?classifyid=6&size=1").getJSONArray("data").getJSONObject(0);
        assertEquals(1, newest.getIntValue("pageviews"));
        app.click(house, R.id.layout_left_title_bar);

        app.click(home, R.id.ly_home_aixinhui);
        LoveSinksActivity love = app.next(LoveSinksActivity.class);
        assertEquals("爱心汇", text(love, R.id.tv_title_bar));
        RecyclerView loves = love.findViewById(R.id.house_info_list);
        app.waitUntil(() -> loves.getChildCount() > 0);
        // Three items with no footer row: the love list's articles all come on its one page.
        assertEquals(3, loves.getAdapter().getItemCount());
        assertEquals(Arrays.asList("大学生献血志愿者", "一家三口同献血", "爱心接力三十年"),
                Arrays.asList(title(loves, 0), title(loves, 1), title(loves, 2)));
    }

    @Test
    public void pullingTheLoveListDownShowsTheReadsMadeElsewhere() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_home_aixinhui);
        LoveSinksActivity love = app.next(LoveSinksActivity.class);
        RecyclerView list = love.findViewById(R.id.house_info_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        // Row 2 is the oldest article; its count is read before the direct server call and must
        // rise by exactly one after the pull.
        int reads = Integer.parseInt(reads(list, 2));
        // another device reads the oldest article
        AppRule.call("GET", "cms/articles/app/15");
        app.pull(list);
        app.waitUntil(() -> reads(list, 2).equals(String.valueOf(reads + 1)));
    }

    @Test
    public void theLoveListLeftWithItsBackButtonHasSetItsResultWhenItFinishes() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_home_aixinhui);
        LoveSinksActivity love = app.next(LoveSinksActivity.class);
        // A true result shows the back button has a click listener.
        assertTrue(love.findViewById(R.id.layout_left_title_bar).performClick());
        // the system takes the result as the screen finishes, before it is destroyed
        assertTrue(love.isFinishing());
        // The result code, 1000, is read from the shadow while the screen is still finishing.
        assertEquals(1000, shadowOf(love).getResultCode());
    }

    @Test
    public void aNextPageThatFailsEndsTheBloodHouseListAndKeepsIt() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_xianxuezhehouse);
        BloodHouseActivity house = app.next(BloodHouseActivity.class);
        RecyclerView list = house.findViewById(R.id.house_info_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        // The request for page 2 of classify 6, eight per page, fails once; the list must end
        // there and keep its first page. With ten articles, pages of eight would normally give 8 +
        // 2.
        AppRule.server().failNext("cms/articles/app?page=2&size=8&classifyid=6");
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        // Eight rows from the first page plus the footer, and the first row is unchanged.
        assertEquals(8 + 1, list.getAdapter().getItemCount());
        assertEquals("献血者座谈会", title(list, 0));
    }

    @Test
    public void theOnlyArticleWithAPictureShowsItInARowThatHadNone() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_xianxuezhehouse);
        RecyclerView list = app.next(BloodHouseActivity.class).findViewById(R.id.house_info_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        // 红心之家揭牌, the last one, is bound to a row recycled from an article without a picture
        assertEquals("红心之家揭牌", title(list, 9));
        // The picture view's visibility is read from the holder bound at row 9, so a row that hid
        // it for an earlier article must show it again.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.item_img_home_aixinhui).getVisibility());
    }

    private String title(RecyclerView list, int row) {
        return rowText(list, row, R.id.item_tv_homeaixinhui_title);
    }

    private String reads(RecyclerView list, int row) {
        return rowText(list, row, R.id.item_tv_homeservice_yueduliang);
    }

    /** A text of a row, scrolled to as rows are only on screen in turn. */
    private String rowText(RecyclerView list, int row, int id) {
        // The 100 ms advance lets the list lay out after scrollToPosition;
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would throw
        // here.
        list.scrollToPosition(row);
        app.advance(100);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
