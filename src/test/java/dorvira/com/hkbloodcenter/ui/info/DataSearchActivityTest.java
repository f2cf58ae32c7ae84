/*
 * Covers the documents screen from the service tab and its title search. The search icon opens a
 * separate screen where typing narrows the suggestions, and picking one or pressing search sends
 * the term back; the documents list then reloads with only matching titles. A picked title is kept
 * as history for the next search. The second test checks that spaces around a typed term are
 * trimmed and that loading more pages keeps to the term: nine briefings come over two pages, and
 * no unrelated document follows them.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataSearchActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void aTitleSuggestedFromTheListFiltersItAndStaysInTheHistory() {
        DataSearchActivity search = open();
        RecyclerView list = search.findViewById(R.id.zidliao_info_list);
        assertEquals("资料查找", text(search, R.id.tv_title_bar));
        // Before any search the first row is the newest document of the whole list.
        assertEquals("无偿献血表彰办法", title(list, 0));

        app.click(search, R.id.iv_right_title_bar);
        SearchDataTitleActivity titles = app.next(SearchDataTitleActivity.class);
        RecyclerView suggestions = titles.findViewById(R.id.lv_search_history);
        app.type(titles, R.id.edx_search, "须知");
        // The advance lets the typed text narrow the suggestions before they are read.
        app.advance(100);
        assertEquals(Collections.singletonList("献血荣誉证申请须知"), AppRule.texts(suggestions));
        assertTrue(suggestions.findViewHolderForAdapterPosition(0).itemView.performClick());
        app.idle();
        // The list is awaited until it shrinks to the one matching document.
        app.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("献血荣誉证申请须知", title(list, 0));

        app.click(search, R.id.iv_right_title_bar);
        SearchDataTitleActivity again = app.next(SearchDataTitleActivity.class);
        app.advance(100);
        // On a fresh search screen, before anything is typed, the list shows the earlier pick as
        // history.
        assertEquals(Collections.singletonList("献血荣誉证申请须知"), AppRule.texts(again.findViewById(R.id.lv_search_history)));
    }

    @Test
    public void aTypedTitleIsTrimmedAndLoadingMoreKeepsToIt() {
        DataSearchActivity search = open();
        RecyclerView list = search.findViewById(R.id.zidliao_info_list);
        app.click(search, R.id.iv_right_title_bar);
        SearchDataTitleActivity titles = app.next(SearchDataTitleActivity.class);
        // The term has a space on each side; a match on the newest briefing shows the spaces were
        // trimmed.
        app.type(titles, R.id.edx_search, " 简报 ");
        app.click(titles, R.id.iv_search);
        app.waitUntil(() -> title(list, 0).equals("献血工作简报第9期"));

        // nine briefings: the second page holds the last, and not the older document after it
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        List<String> end = AppRule.texts(list);
        assertTrue(end.toString(), end.contains("献血工作简报第1期"));
        assertFalse(end.toString(), end.contains("献血法（1998年）"));
        // Nine briefings plus the footer; a tenth article row would mean the second page was
        // loaded without the term.
        assertEquals(9 + 1, list.getAdapter().getItemCount());
    }

    /** The documents screen from the service tab, with its first page. */
    private DataSearchActivity open() {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_dataselect);
        DataSearchActivity search = app.next(DataSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.zidliao_info_list);
        app.waitUntil(() -> list.getChildCount() > 0);
        return search;
    }

    /** The title of a row, scrolled to as rows are only on screen in turn. */
    private String title(RecyclerView list, int row) {
        // The advance lets the list lay out after scrolling, since a row that is not laid out has
        // no holder.
        list.scrollToPosition(row);
        app.advance(100);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_tv_title)).getText().toString();
    }
}
