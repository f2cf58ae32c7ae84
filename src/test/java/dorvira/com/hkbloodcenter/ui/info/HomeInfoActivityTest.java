package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeInfoActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void myMessagesShowUnderTheActivityATapReadsOneAndALongPressDeletesOne() {
        HomeTabActivity home = loggedIn("13971000071");
        HomeInfoActivity messages = open(home);
        RecyclerView list = messages.findViewById(R.id.recycle_view_dynamic);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("高校献血周活动将于9月开展。", text(messages, R.id.tv_theme_active));
        // A row shows type, content and time; the newest server message comes first.
        assertEquals(Arrays.asList("系统通知", "国庆期间各献血屋开放时间为9:00至16:00。", "2018-09-25 10:00:00"), AppRule.texts(row(list, 0)));
        for (int i = 0; i < 3; i++) {
            assertFalse(read(row(list, i)));
        }

        assertTrue(row(list, 0).performClick());
        app.waitUntil(() -> read(row(list, 0)));
        // The server records the read notice by its id, and row 0 has id 1.
        assertEquals("[1]", AppRule.server().user("13971000071").getJSONArray("readNotices").toString());

        // A long press asks for confirmation, and the delete only happens after OK.
        row(list, 1).performLongClick();
        app.click(app.dialog(), R.id.btn_dialog_ok);
        app.waitUntil(() -> "消息已删除".equals(app.toast()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("感谢您对无偿献血事业的支持。", AppRule.texts(row(list, 1)).get(1));
        // Deleting also marks that message read on the server, so its id joins the list.
        assertEquals("[1,2]", AppRule.server().user("13971000071").getJSONArray("readNotices").toString());
        // the one read is kept on the device, the deleted one is not
        List<MessageBean> stored = GreenDaoUtils.getInstance().loadMsg(AppRule.server().user("13971000071").getString("sid"), 1);
        assertEquals(1, stored.size());
        assertEquals("献血屋开放时间调整", stored.get(0).getTitle());

        // opened again: the read one from the device after the unread one from the server, the deleted one gone
        app.click(messages, R.id.layout_left_title_bar);
        app.click(home, R.id.layout_hometab_xiaoxi);
        HomeInfoActivity again = app.next(HomeInfoActivity.class);
        app.waitUntil(() -> again.findViewById(R.id.recycle_view_dynamic) != null);
        RecyclerView shown = again.findViewById(R.id.recycle_view_dynamic);
        // Three texts per row, so six texts mean the first two rows are bound.
        app.waitUntil(() -> AppRule.texts(shown).size() >= 6);
        assertEquals(Arrays.asList("系统通知", "感谢您对无偿献血事业的支持。", "2018-09-01 08:00:00",
                "系统通知", "国庆期间各献血屋开放时间为9:00至16:00。", "2018-09-25 10:00:00"), AppRule.texts(shown).subList(0, 6));
        assertFalse(read(row(shown, 0)));
        assertTrue(read(row(shown, 1)));
    }

    @Test
    public void whenTheServerFailsTheMessagesKeptOnTheDeviceShow() {
        HomeTabActivity home = loggedIn("13971000072");
        HomeInfoActivity messages = open(home);
        RecyclerView list = messages.findViewById(R.id.recycle_view_dynamic);
        assertTrue(row(list, 0).performClick());
        app.waitUntil(() -> read(row(list, 0)));
        app.click(messages, R.id.layout_left_title_bar);
        // Three messages, one read, so the home tab shows 3 − 1 = 2 unread.
        app.waitUntil(() -> text(home, R.id.tv_hometab_title_xiaoxi).equals("(2)"));

        // Only the next message request for this user fails, which leaves the device's copy as the
        // only source.
        AppRule.server().failNext("msg/userNotifys/" + AppRule.server().user("13971000072").getString("sid"));
        app.click(home, R.id.layout_hometab_xiaoxi);
        HomeInfoActivity again = app.next(HomeInfoActivity.class);
        app.waitUntil(() -> again.findViewById(R.id.recycle_view_dynamic) != null);
        RecyclerView kept = again.findViewById(R.id.recycle_view_dynamic);
        // Only the one message read before is kept, and it shows as read.
        app.waitUntil(() -> kept.getAdapter().getItemCount() == 1);
        assertTrue(again.findViewById(R.id.layout_active).isShown());
        assertEquals(Arrays.asList("系统通知", "国庆期间各献血屋开放时间为9:00至16:00。", "2018-09-25 10:00:00"), AppRule.texts(row(kept, 0)));
        assertTrue(read(row(kept, 0)));
    }

    @Test
    public void loadingMoreAddsTheMessagesKeptOnTheDeviceOnce() {
        HomeTabActivity home = loggedIn("13971000073");
        String sid = AppRule.server().user("13971000073").getString("sid");
        // eleven messages read here before, older than the server's: ten come with the first page
        for (int day = 1; day <= 11; day++) {
            GreenDaoUtils.getInstance().saveMsg(new MessageBean(null, 100L + day, sid, "2000",
                    String.format("2018-08-%02d 09:00:00", day), "旧消息" + day, "系统通知", "旧消息"));
        }
        HomeInfoActivity messages = open(home);
        RecyclerView list = messages.findViewById(R.id.recycle_view_dynamic);
        // 3 from the server, 10 from the device, plus the footer makes 14.
        assertEquals(3 + 10 + 1, list.getAdapter().getItemCount());
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        assertEquals("暂无更多数据", app.toast());
        // The page load adds only the 11th device message; the ten shown already must not appear
        // twice.
        assertEquals(1, Collections.frequency(AppRule.texts(list), "旧消息1"));
        // 3 + 11 + 1 = 15 once everything is loaded.
        assertEquals(3 + 11 + 1, list.getAdapter().getItemCount());
    }

    private HomeTabActivity loggedIn(String mobile) {
        HomeTabActivity home = app.loggedIn(mobile, "secret");
        app.click(home, R.id.tv_tab_service);
        return home;
    }

    /** My messages from the service tab, once the server's have come. */
    private HomeInfoActivity open(HomeTabActivity home) {
        app.click(home, R.id.layout_hometab_xiaoxi);
        HomeInfoActivity messages = app.next(HomeInfoActivity.class);
        // the list is put on the screen once the messages have come
        app.waitUntil(() -> messages.findViewById(R.id.recycle_view_dynamic) != null);
        // At least three, because messages kept on the device may be added to the server's three.
        app.waitUntil(() -> ((RecyclerView) messages.findViewById(R.id.recycle_view_dynamic)).getAdapter().getItemCount() >= 3);
        return messages;
    }

    /** A row of the list, scrolled to as rows are only on screen in turn. */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row shows the read mark instead of the unread one. */
    private static boolean read(View row) {
        // Both marks are checked, so a row showing both or neither does not count as read.
        return row.findViewById(R.id.iv_read_msg_item).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.iv_unread_msg_item).getVisibility() != View.VISIBLE;
    }
}
