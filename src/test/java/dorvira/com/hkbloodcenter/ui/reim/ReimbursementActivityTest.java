/*
 * Drives the reimbursement screen under Robolectric against the server that AppRule holds in
 * memory. Each test seeds a certified account through ReimSteps.donor, opens the screen through
 * ReimSteps.open, then clicks, types and waits as a user would. Afterwards it reads back the
 * application the server stored, keyed by the donor's ID card. Replies arrive asynchronously, so
 * each action that loads data is followed by app.waitUntil before the next click. Every test uses
 * its own mobile number, and the refused-application test also uses its own ID card, so the
 * accounts and applications the tests seed stay apart.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.OrganizationAdapter;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.DONOR_CARD;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.image;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.message;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReimbursementActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theSixStepsCheckEachPartAndSendTheApplication() {
        ReimSteps.donor("13971000001", "secret01", "张三", DONOR_CARD, true);
        ReimbursementActivity reim = ReimSteps.open(app, "13971000001", "secret01");
        // Before the notice is agreed to, the progress strip shows the notice image; each later
        // step has its own image, checked as the test moves on.
        assertEquals(R.drawable.huanxuegaozhi, image(reim, R.id.ly_huanxue_progress));
        app.click(reim, R.id.btn_rei_notify_agree);

        // the donor is the certified user; the bank card is chosen among the user's cards
        assertEquals(R.drawable.tianxiexinxi2, image(reim, R.id.ly_huanxue_progress));
        assertEquals("张三", text(reim, R.id.edx_donate_name));
        assertEquals(DONOR_CARD, text(reim, R.id.edx_donate_card_no));
        app.click(reim, R.id.btn_rei_a_next);
        // message() asserts that the dialog is showing, reads its first text and dismisses it, so
        // the clicks that follow reach the screen and not the dialog.
        assertEquals("请选择献血者开户行信息", message(app));
        app.click(reim, R.id.tv_choose_bank);
        ReimSteps.chooseBank(app, "6216610000000001");
        app.click(reim, R.id.btn_rei_a_next);
        // Step A's next button only leads on once the donation check has answered, so the test
        // waits for step C's button before touching that step.
        app.waitUntil(() -> reim.findViewById(R.id.btn_rei_c_next).isShown());

        // the blood user: a relation, the organisation from the centre's list, and dates not to come
        assertEquals(R.drawable.tianxiexinxi3, image(reim, R.id.ly_huanxue_progress));
        app.click(reim, R.id.btn_rei_c_next);
        assertEquals("请选择与献血者关系", message(app));
        app.click(reim, R.id.rl_relation);
        app.pick("配偶");
        app.type(reim, R.id.edx_demand_name, "王五");
        app.type(reim, R.id.edx_demand_card_no, "330102196001011235");
        app.click(reim, R.id.rl_right_org);
        OrganizationActivity organisations = app.next(OrganizationActivity.class);
        RecyclerView list = organisations.findViewById(R.id.lv_search_history);
        // the first page is in before a search is typed, so its reply cannot replace the search's
        app.waitUntil(() -> list.getAdapter().getItemCount() >= 19);
        app.type(organisations, R.id.edx_search, "中医院");
        // The search "中医院" matches exactly two names, in this order; the click below depends on
        // position 1 being 杭州市中医院.
        app.waitUntil(() -> AppRule.texts(list).toString().equals("[浙江省中医院, 杭州市中医院]"));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.performClick());
        app.idle();
        assertEquals("杭州市中医院", text(reim, R.id.tv_rei_c_org));
        app.click(reim, R.id.tv_rei_blood_time);
        PopupWindow picker = app.popup();
        NumberPicker year = picker.getContentView().findViewById(R.id.year);
        // Moving the year wheel one step forward puts the blood-use date in the future, which step
        // C must refuse with the message checked below.
        year.setValue(year.getValue() + 1);
        app.click(picker, R.id.tv_ensure);
        app.click(reim, R.id.tv_rei_c_hospital_time);
        app.click(app.popup(), R.id.tv_ensure);
        app.click(reim, R.id.btn_rei_c_next);
        assertEquals("用血时间不能大于当前时间", message(app));
        app.click(reim, R.id.tv_rei_blood_time);
        app.click(app.popup(), R.id.tv_ensure);
        // %tF renders the date as year-month-day, and " 00:00" matches what the picker writes when
        // it is confirmed without changes.
        String today = String.format("%tF 00:00", Calendar.getInstance());
        assertEquals(today, text(reim, R.id.tv_rei_blood_time));
        app.click(reim, R.id.btn_rei_c_next);

        // the pictures: the invoice, both sides of the ID card, a relation proof (not the donor
        // himself) and the discharge summary; stepping back keeps them
        assertEquals(R.drawable.ziliaoshangchuan, image(reim, R.id.ly_huanxue_progress));
        app.click(reim, R.id.btn_rei_d_next);
        assertEquals("请选择发票图片", message(app));
        // Each slot opens the picture picker; naming the picture after the view id gives every
        // slot a different file.
        for (int slot : new int[]{R.id.iv_invoice, R.id.iv_rei_d_card_front, R.id.iv_rei_d_card_bg}) {
            app.click(reim, slot);
            upload(app, "slot" + slot);
        }
        // a picture taken can be looked at and deleted
        app.click(reim, R.id.iv_invoice);
        ReiImageZoomActivity zoom = app.next(ReiImageZoomActivity.class);
        // Deleting from the zoom screen empties the invoice slot again, which is why the same
        // invoice message comes back at the next step.
        app.click(zoom, R.id.tv_zoom_delete);
        app.click(reim, R.id.btn_rei_d_next);
        assertEquals("请选择发票图片", message(app));
        app.click(reim, R.id.iv_invoice);
        upload(app, "invoice");
        app.click(reim, R.id.btn_rei_d_next);
        // With the invoice and both ID card sides present, the first part still missing is the
        // relation proof.
        assertEquals("请选择关系证明图片", message(app));
        for (int grid : new int[]{R.id.grid_view_d_relation, R.id.grid_view_hospital}) {
            ((GridView) reim.findViewById(grid)).performItemClick(null, 0, 0);
            upload(app, "grid" + grid);
        }
        // Going back to step C and forward again without uploading shows that the pictures survive
        // the step change, because step D's next button is then accepted.
        app.click(reim, R.id.btn_rei_d_back);
        assertTrue(reim.findViewById(R.id.btn_rei_c_next).isShown());
        assertEquals(R.drawable.tianxiexinxi3, image(reim, R.id.ly_huanxue_progress));
        app.click(reim, R.id.btn_rei_c_next);
        app.click(reim, R.id.btn_rei_d_next);

        // the review lists every part; submitting sends them as one application
        assertEquals(R.drawable.shengchengqingdan, image(reim, R.id.ly_huanxue_progress));
        // The root view gathers the texts of the whole screen, so every value on the review step
        // can be looked up in one list.
        List<String> review = AppRule.texts(reim.findViewById(R.id.btn_rei_e_next).getRootView());
        for (String part : new String[]{"张三", DONOR_CARD, "中国银行", "6216610000000001", "配偶", "王五", "330102196001011235", "杭州市中医院", today}) {
            assertTrue(part + " in " + review, review.contains(part));
        }
        app.click(reim, R.id.btn_rei_e_next);
        app.waitUntil(() -> reim.findViewById(R.id.btn_huanxue_return).isShown());
        assertEquals(R.drawable.dengdaishenhe, image(reim, R.id.ly_huanxue_progress));
        JSONObject application = AppRule.server().reimbursement(DONOR_CARD);
        assertEquals("待审核", application.getString("statusName"));
        // The relation chosen as 配偶 must reach the server as the code "01", not as the label shown
        // on screen.
        assertEquals("01", application.getJSONObject("demand").getString("relation"));
        assertEquals("杭州市中医院", application.getJSONObject("demand").getString("demandOrg"));
        assertEquals("6216610000000001", application.getJSONObject("bank").getString("bankNo"));
        assertNotNull(AppRule.server().file(application.getJSONObject("invoice").getString("invoiceUrl")));
        assertNotNull(AppRule.server().file(application.getJSONObject("demand").getString("relationProveUrl")));
        // A fresh application has a single entry in its history list.
        JSONArray steps = application.getJSONArray("reimbursementChildren");
        assertEquals(1, steps.size());
        assertEquals(330100, steps.getJSONObject(0).getIntValue("city"));

        // once submitted, going back leaves the application rather than showing the review again
        reim.onBackPressed();
        app.idle();
        assertTrue(reim.isDestroyed());
    }

    @Test
    public void theDonorCheckAsksForADonationNumberAndRefusesOneNotOnRecord() {
        // a certified user whose ID card has no donations on record
        ReimSteps.donor("13971000002", "secret02", "周八", "330106199912121234", true);
        ReimbursementActivity reim = ReimSteps.open(app, "13971000002", "secret02");
        app.click(reim, R.id.btn_rei_notify_agree);
        app.click(reim, R.id.tv_choose_bank);
        ReimSteps.chooseBank(app, "6216610000000001");
        app.click(reim, R.id.btn_rei_a_next);
        // The dialog first shows a loading text; waiting until that text is gone makes message()
        // read the answer instead.
        app.waitUntil(() -> app.dialog().isShowing() && !AppRule.texts(app.dialog().getWindow().getDecorView()).contains("加载中…"));
        assertEquals("未查询到您的献血记录,请输入献血编码再查询", message(app));

        // Typing a donation number lets step A check by that number, which the server also has no
        // record of.
        app.type(reim, R.id.edx_donate_no, "0010999999");
        app.click(reim, R.id.btn_rei_a_next);
        app.waitUntil(() -> app.dialog().isShowing() && !AppRule.texts(app.dialog().getWindow().getDecorView()).contains("加载中…"));
        assertEquals("未查询到该献血编码的献血记录,如有疑问，请联系0000-12345678", message(app));
        // A refused check leaves the user on step A.
        assertTrue(reim.findViewById(R.id.btn_rei_a_next).isShown());
    }

    @Test
    public void theOrganisationListPagesOnAndLeavingMidWayAsksAndForgetsTheSteps() {
        ReimSteps.donor("13971000003", "secret03", "张三", DONOR_CARD, true);
        ReimbursementActivity reim = ReimSteps.open(app, "13971000003", "secret03");
        app.click(reim, R.id.btn_rei_notify_agree);
        app.click(reim, R.id.tv_choose_bank);
        ReimSteps.chooseBank(app, "6216610000000001");
        app.click(reim, R.id.btn_rei_a_next);
        app.waitUntil(() -> reim.findViewById(R.id.btn_rei_c_next).isShown());

        // 25 organisations in pages of 20, without the platform's own entry
        app.click(reim, R.id.rl_right_org);
        OrganizationActivity organisations = app.next(OrganizationActivity.class);
        RecyclerView list = organisations.findViewById(R.id.lv_search_history);
        // At least 19 rows means the first page of the list has arrived.
        app.waitUntil(() -> list.getAdapter().getItemCount() >= 19);
        // Each scroll to the end may ask for the next page, so scrolling repeats until the footer
        // says there is no more data.
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return AppRule.texts(list).contains("暂无更多数据");
        });
        // names() reads the adapter's items rather than the visible rows, so entries scrolled off
        // screen are counted too.
        List<String> all = names(list);
        assertEquals(25, all.size());
        assertFalse(all.contains("平台设置"));
        assertEquals("丽水市人民医院", all.get(24));
        app.type(organisations, R.id.edx_search, "宁波");
        app.waitUntil(() -> AppRule.texts(list).toString().equals("[宁波市第一医院, 宁波市第二医院, 宁波市妇女儿童医院]"));
        // a search starts from its own first page and pages on to its last match
        app.type(organisations, R.id.edx_search, "医院");
        // "医院" matches all 25 organisations, so once its pages are all loaded the list equals the
        // full unsearched one.
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return names(list).equals(all);
        });
        // pulling the list down reloads that search from its first page
        app.pull(list);
        // A pull keeps only the first page, 20 items, so waiting for that size shows the 25 loaded
        // before were dropped.
        app.waitUntil(() -> names(list).size() == 20);
        app.waitUntil(() -> {
            app.scrollToEnd(list);
            return names(list).equals(all);
        });
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list is scrolled to the end before position 24 is tapped.
        app.scrollToEnd(list);
        assertTrue(list.findViewHolderForAdapterPosition(24).itemView.performClick());
        app.idle();
        assertEquals("丽水市人民医院", text(reim, R.id.tv_rei_c_org));

        // back steps back, with the progress; leaving asks first and forgets what was filled in
        reim.onBackPressed();
        app.idle();
        // Back from step C goes to step A and keeps the bank card already chosen.
        assertTrue(reim.findViewById(R.id.btn_rei_a_next).isShown());
        assertEquals(R.drawable.tianxiexinxi2, image(reim, R.id.ly_huanxue_progress));
        assertEquals("中国银行", text(reim, R.id.edx_rei_b_bank_name));
        app.click(reim, R.id.layout_left_title_bar);
        // The title-bar back button does not leave straight away; it first shows this question.
        assertEquals("确定离开吗？填写的资料不会保存", AppRule.texts(app.dialog().getWindow().getDecorView()).get(0));
        app.click(app.dialog(), R.id.btn_dialog_cancel);
        // Cancel only closes the question; the screen stays.
        assertFalse(reim.isFinishing());
        app.click(reim, R.id.layout_left_title_bar);
        app.click(app.dialog(), R.id.btn_dialog_ok);
        assertTrue(reim.isDestroyed());

        // Once the screen is finished, the home screen is in front again.
        HomeTabActivity home = app.current();
        app.click(home, R.id.ly_fg_huanxuebaoxiao);
        ReimbursementActivity again = app.next(ReimbursementActivity.class);
        app.click(again, R.id.btn_rei_notify_agree);
        // A new reimbursement screen starts with nothing filled in, so the abandoned steps were
        // not kept.
        assertEquals("", text(again, R.id.edx_rei_b_bank_name));
    }

    @Test
    public void aScreenTheSystemRecreatedGoesOnFromTheNotice() {
        ReimSteps.donor("13971000005", "secret05", "张三", DONOR_CARD, true);
        ReimSteps.open(app, "13971000005", "secret05");
        // The screen is recreated as the system would after reclaiming it, and must still start
        // again from the notice.
        ReimbursementActivity reim = app.recreate();
        app.click(reim, R.id.btn_rei_notify_agree);
        assertEquals(R.drawable.tianxiexinxi2, image(reim, R.id.ly_huanxue_progress));
    }

    @Test
    public void aRefusedApplicationIsAppliedForAgainAndTheNextOneIsNew() {
        String card = "330104198207071234";
        ReimSteps.donor("13971000004", "secret04", "赵六", card, true);
        ReimbursementActivity reim = ReimSteps.open(app, "13971000004", "secret04");
        ReimSteps.apply(app, reim);
        app.click(reim, R.id.btn_huanxue_return);
        // The id is saved so that the resubmission can be shown to reuse it.
        long id = AppRule.server().reimbursement(card).getLongValue("id");
        // The server refuses the application with a reason, which the history screen must show.
        AppRule.server().review(card, 2, null, "关系证明不清晰");

        // the refused application offers to apply again, and its history gives the reason
        HomeTabActivity home = app.current();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity records = app.next(ReimRecordActivity.class);
        // The count on the all tab reads "( 1 )" only after the records have loaded.
        app.waitUntil(() -> ReimSteps.text(records, R.id.tv_count_all).equals("( 1 )"));
        // Tab 2 is the tab holding every application, refused ones included.
        RecyclerView all = ReimSteps.records(records, 2);
        // Moving the clock on lets posted work run, so the rows are bound before their texts are
        // read.
        app.advance(100);
        assertTrue(AppRule.texts(all).toString(), AppRule.texts(all).contains("重新申请"));
        assertTrue(all.findViewHolderForAdapterPosition(0).itemView.performClick());
        ReimRecordDetailActivity history = app.next(ReimRecordDetailActivity.class);
        app.advance(100);
        List<String> steps = AppRule.texts(history.getWindow().getDecorView());
        assertTrue(steps.toString(), steps.containsAll(java.util.Arrays.asList("审核不通过", "未通过原因：关系证明不清晰", "重新申请")));
        app.click(history, R.id.bt_reapply);

        // the steps come filled in with the application; it goes again as the same one
        ReimbursementActivity again = app.next(ReimbursementActivity.class);
        // Views of the reapply screen may not exist yet while it loads, so the wait first checks
        // for null.
        app.waitUntil(() -> again.findViewById(R.id.btn_rei_a_next) != null && again.findViewById(R.id.btn_rei_a_next).isShown());
        assertEquals("赵六", text(again, R.id.edx_donate_name));
        assertEquals("中国银行", text(again, R.id.edx_rei_b_bank_name));
        app.click(again, R.id.btn_rei_a_next);
        app.waitUntil(() -> again.findViewById(R.id.btn_rei_c_next).isShown());
        assertEquals("配偶", text(again, R.id.tv_rei_c_relation));
        assertEquals("杭州市中医院", text(again, R.id.tv_rei_c_org));
        // Changing one field shows that edits made while reapplying are sent.
        app.type(again, R.id.edx_demand_name, "王五五");
        // The pictures come filled in with the refused application, so step D and the review are
        // passed without uploading.
        app.click(again, R.id.btn_rei_c_next);
        app.click(again, R.id.btn_rei_d_next);
        app.click(again, R.id.btn_rei_e_next);
        app.waitUntil(() -> again.findViewById(R.id.btn_huanxue_return).isShown());
        JSONObject application = AppRule.server().reimbursement(card);
        // A reapplication keeps the id, and its history adds a new entry: the refusal (status 2)
        // followed by the new pending one (status 0).
        assertEquals(id, application.getLongValue("id"));
        assertEquals("待审核", application.getString("statusName"));
        assertEquals("王五五", application.getJSONObject("demand").getString("name"));
        JSONArray reviews = application.getJSONArray("reimbursementChildren");
        assertEquals(2, reviews.size());
        assertEquals(2, reviews.getJSONObject(0).getIntValue("status"));
        assertEquals(0, reviews.getJSONObject(1).getIntValue("status"));
        // Closing the screens in order leads back to the home screen for the last part.
        app.click(again, R.id.btn_huanxue_return);
        app.click(history, R.id.layout_left_title_bar);
        app.click(records, R.id.layout_left_title_bar);

        // an application made after it is a new one
        app.click(home, R.id.tv_tab_service);
        app.click(home, R.id.ly_fg_huanxuebaoxiao);
        ReimSteps.apply(app, app.next(ReimbursementActivity.class));
        // An application made after the reapplied one gets a new id and starts its own history
        // with one entry.
        assertNotEquals(id, AppRule.server().reimbursement(card).getLongValue("id"));
        assertEquals(1, AppRule.server().reimbursement(card).getJSONArray("reimbursementChildren").size());
    }

    /** The organisations the list holds, in order. */
    private static List<String> names(RecyclerView list) {
        // getItem is a method of OrganizationAdapter, hence the cast from the list's adapter.
        OrganizationAdapter adapter = (OrganizationAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        try {
            // The loop has no bound; it stops when getItem throws IndexOutOfBoundsException past
            // the last item, and the catch returns what was collected.
            for (int i = 0; ; i++) {
                names.add(adapter.getItem(i).getFullName());
            }
        } catch (IndexOutOfBoundsException end) {
            return names;
        }
    }
}
