/*
 * Covers the bank card list reached from the profile: adding a card through the form's checks,
 * unbinding it after confirmation, and pull-to-refresh. Each test starts with no cards, so the
 * list shows its empty message. Every change is checked in three places: the list on screen, the
 * fake server's bankList for the user, and the cards stored locally under the session id.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private BankActivity openBanks(String mobile) {
        // Each test user's password is "secret" plus the eleventh digit of the mobile, e.g.
        // 13900001007 → secret7.
        HomeTabActivity home = app.loggedIn(mobile, "secret" + mobile.charAt(10));
        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        app.click(data, R.id.layout_data_bank);
        return app.next(BankActivity.class);
    }

    private static RecyclerView list(BankActivity bank) {
        return bank.bankListView;
    }

    /**
     * Counts the cards saved locally for the logged-in user, keyed by the sid kept in shared
     * preferences.
     */
    private static int stored() {
        return GreenDaoUtils.getInstance().getUserBankList(SharedPrefUtil.getInstance().getSid()).size();
    }

    private static JSONObject card(long id, String name, String code) {
        JSONObject card = new JSONObject();
        card.put("id", id);
        card.put("bankName", name);
        card.put("bankCode", code);
        return card;
    }

    @Test
    public void aCardIsAddedAfterTheChecksAndUnboundAfterConfirmation() {
        BankActivity bank = openBanks("13900001007");
        // An empty list shows this text, so waiting for it waits for the first load to finish.
        app.waitUntil(() -> AppRule.texts(bank.getWindow().getDecorView()).contains("很遗憾，没有找到数据"));

        app.click(bank, R.id.iv_right_title_bar);
        AddBankActivity add = app.next(AddBankActivity.class);
        app.click(add, R.id.btn_submit_bank);
        assertEquals("开户行不能为空", app.toast());
        app.type(add, R.id.edx_bank_name, "中国工商银行");
        app.click(add, R.id.btn_submit_bank);
        // A bare bank name such as "中国工商银行" is rejected with a dialog asking for the full branch
        // name; dismissing it leaves the form open with its input.
        Dialog tip = app.dialog();
        assertTrue(AppRule.texts(tip.getWindow().getDecorView()).contains("开户行名称不准确，请按上方提示填写开户行名称"));
        tip.dismiss();
        app.type(add, R.id.edx_bank_name, "中国工商银行杭州分行");
        app.type(add, R.id.edx_bank_card_no, "62220212");
        app.click(add, R.id.btn_submit_bank);
        // A card number of only 8 digits is refused; the 19-digit number typed next is accepted.
        assertEquals("银行卡号不正确", app.toast());
        app.type(add, R.id.edx_bank_card_no, "6222021202001234567");
        app.click(add, R.id.btn_submit_bank);
        app.waitUntil(add::isDestroyed);
        assertEquals("添加成功", app.toast());

        // Waits for both the adapter count and the laid-out child, since the row's views are read
        // straight after.
        app.waitUntil(() -> list(bank).getAdapter().getItemCount() == 1 && list(bank).getChildCount() == 1);
        View row = list(bank).getChildAt(0);
        assertEquals("中国工商银行杭州分行", ((TextView) row.findViewById(R.id.tv_bank_name_item)).getText().toString());
        // Only the last four digits of the card number are shown: 6222021202001234567 → 4567.
        assertEquals("4567", ((TextView) row.findViewById(R.id.tv_bank_number_item)).getText().toString());
        assertEquals(1, AppRule.server().user("13900001007").getJSONArray("bankList").size());
        assertEquals(1, stored());

        // A long press on a row asks to unbind; after OK the server, the local store and the list
        // all go back to empty.
        assertTrue(row.performLongClick());
        Dialog confirm = app.dialog();
        assertTrue(AppRule.texts(confirm.getWindow().getDecorView()).contains("确定解绑该银行卡？"));
        app.click(confirm, R.id.btn_dialog_ok);
        app.waitUntil(() -> "解绑成功".equals(app.toast()));
        assertTrue(AppRule.texts(bank.getWindow().getDecorView()).contains("很遗憾，没有找到数据"));
        assertEquals(0, AppRule.server().user("13900001007").getJSONArray("bankList").size());
        assertEquals(0, stored());
    }

    @Test
    public void pullingTheListDownRefreshesItAndTheHeaderGoesBack() {
        BankActivity bank = openBanks("13900001008");
        app.waitUntil(() -> AppRule.texts(bank.getWindow().getDecorView()).contains("很遗憾，没有找到数据"));
        JSONArray cards = AppRule.server().user("13900001008").getJSONArray("bankList");
        // A card added straight on the server shows up with the one added through the form, giving
        // two items.
        cards.add(card(81, "中国建设银行杭州分行", "6217001234567890081"));
        app.click(bank, R.id.iv_right_title_bar);
        AddBankActivity add = app.next(AddBankActivity.class);
        app.type(add, R.id.edx_bank_name, "招商银行杭州分行");
        app.type(add, R.id.edx_bank_card_no, "6225881234567890");
        app.click(add, R.id.btn_submit_bank);
        app.waitUntil(() -> list(bank).getAdapter().getItemCount() == 2);

        // the centre records a third card; the user pulls the list down to see it
        cards.add(card(82, "中国农业银行杭州分行", "6228481234567890082"));
        TextView header = bank.findViewById(com.selrafen.lcrapiddeveloplibrary.R.id.default_header_title);
        // Dragging the list down must put the header in its refreshing state at once, before the
        // reload finishes.
        app.pull(list(bank));
        assertEquals("正在刷新", header.getText().toString());

        app.waitUntil(() -> list(bank).getAdapter().getItemCount() == 3);
        // After the reload the header goes back to its idle text and the list must be back at
        // translation 0, not left offset.
        app.waitUntil(() -> "下拉刷新".equals(header.getText().toString()) && list(bank).getTranslationY() == 0);
        assertEquals(3, stored());
    }
}
