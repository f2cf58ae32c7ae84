/*
 * Covers the reimbursement records and the donation record screens. ReimSteps seeds donors and
 * fills in applications, and AppRule's server review calls move an application between states
 * between openings. The tests follow an application from pending to passed and into its read-only
 * form; show donation totals, the donation list and the rules; look up donations by number when
 * the card has none; and follow refused applications through new applications. refused() leaves
 * the mine tab open, history() opens the only application's detail from there, and reapply()
 * completes a form that a reapply tap has just started.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.DONOR_CARD;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReimRecordActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void aSubmittedApplicationShowsInMyRecordsWithItsReviewAndItsForm() {
        // The same card seeds the donor and identifies the application on the server later.
        String card = "330105197912121234";
        ReimSteps.donor("13971000011", "secret11", "孙七", card, true);
        ReimbursementActivity reim = ReimSteps.open(app, "13971000011", "secret11");
        ReimSteps.apply(app, reim);
        // The submitted page's return button brings the home tab back as the current screen.
        app.click(reim, R.id.btn_huanxue_return);

        HomeTabActivity home = app.current();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity records = app.next(ReimRecordActivity.class);
        // The all count reaching "( 1 )" shows the records have loaded before the other counts are
        // read.
        app.waitUntil(() -> text(records, R.id.tv_count_all).equals("( 1 )"));
        assertEquals("( 1 )", text(records, R.id.tv_count_apply));
        assertEquals("( 0 )", text(records, R.id.tv_count_pass));
        app.advance(100);
        // Page 0 of the records pager is the pending list here, holding the one application.
        List<String> applying = AppRule.texts(ReimSteps.records(records, 0));
        assertTrue(applying.toString(), applying.containsAll(Arrays.asList("申请人：王五", "待审核")));
        app.click(records, R.id.layout_left_title_bar);

        // the centre passes it with an amount
        AppRule.server().review(card, 1, 800.0, null);
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity passed = app.next(ReimRecordActivity.class);
        app.waitUntil(() -> text(passed, R.id.tv_count_pass).equals("( 1 )"));
        assertEquals("( 0 )", text(passed, R.id.tv_count_apply));
        // The reviewed radio switches the pager to page 1, the audited list.
        passed.findViewById(R.id.radio_group_reviewed).performClick();
        app.advance(100);
        RecyclerView list = ReimSteps.records(passed, 1);
        assertTrue(AppRule.texts(list).toString(), AppRule.texts(list).contains("已通过"));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());

        ReimRecordDetailActivity history = app.next(ReimRecordDetailActivity.class);
        app.advance(100);
        List<String> review = AppRule.texts(history.getWindow().getDecorView());
        // The history shows the amount and the passed state, and no reapply offer since no step
        // was refused.
        assertTrue(review.toString(), review.containsAll(Arrays.asList("800.0", "1", "杭州市", "审核通过")));
        assertFalse(review.toString(), review.contains("重新申请"));
        app.click(history, R.id.layout_r_b_detail);

        ReimRecordDetail2Activity form = app.next(ReimRecordDetail2Activity.class);
        app.waitUntil(() -> text(form, R.id.edx_demand_name).equals("王五"));
        List<String> texts = AppRule.texts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("孙七", card, "中国银行", "配偶", "330102196001011235", "杭州市中医院")));
        // The form shows the submitted data read-only: its fields are disabled and its next button
        // is hidden.
        assertFalse(form.findViewById(R.id.edx_demand_name).isEnabled());
        assertFalse(form.findViewById(R.id.btn_rei_e_next).isShown());
    }

    @Test
    public void myDonationsShowTheirTotalsTheirListAndTheRules() {
        ReimSteps.donor("13971000012", "secret12", "张三", DONOR_CARD, false);
        HomeTabActivity home = app.logIn("13971000012", "secret12");
        app.click(home, R.id.tv_tab_service);
        // The donation screen is opened only after the stored user has its ID card from the
        // service tab.
        app.waitUntil(() -> dorvira.com.hkbloodcenter.db.GreenDaoUtils.getInstance().getUserBean().getIdcard() != null);
        app.click(home, R.id.ly_xianxuejilu);
        DonationRecordActivity donations = app.next(DonationRecordActivity.class);
        app.waitUntil(() -> shows(donations, R.id.tv_blood_donation_count));
        // Three donations split as two whole blood and one platelet, 1100 ml in all.
        assertEquals("总3次 ( 全血2次 | 单采血小板1次 )", text(donations, R.id.tv_blood_donation_count));
        assertEquals("1100.0 ml", text(donations, R.id.tv_blood_donation_total_volumes));
        assertEquals("A型", text(donations, R.id.tv_blood_donation_blood_type));
        // a platelet donation makes blood free for life; the family's share counts it as 800 ml
        assertEquals("终身免费", text(donations, R.id.tv_use_self_volume));
        assertEquals("配偶、父母、子女", text(donations, R.id.tv_other_member));
        assertEquals("1600.0ml", text(donations, R.id.tv_user_other_volume));

        app.click(donations, R.id.btn_donation_list);
        DonationRecordDetailActivity list = app.next(DonationRecordDetailActivity.class);
        app.advance(100);
        List<String> rows = AppRule.texts(list.findViewById(R.id.list_blood_record));
        // The first five texts belong to the first donation row: time, volume, type, code and
        // station.
        assertEquals(Arrays.asList("2016-05-12 09:30:00", "400.0ml", "采血类型：全血", "献血编码：0010160001", "杭州市中心血站"), rows.subList(0, 5));
        app.click(list, R.id.layout_left_title_bar);

        app.click(donations, R.id.btn_donation_rule);
        ReiRuleActivity rules = app.next(ReiRuleActivity.class);
        assertEquals("用血报销规则", text(rules, R.id.tv_title_bar));
        // The rules page loads the fixed URL from ServerConfig rather than local content.
        assertEquals(ServerConfig.URL_REIM_RULE, shadowOf((WebView) rules.findViewById(R.id.web_reim_rule)).getLastLoadedUrl());
    }

    @Test
    public void withoutDonationsOnTheCardTheDonationNumberIsAskedFor() {
        ReimSteps.donor("13971000013", "secret13", "李四", "330106198505051235", false);
        HomeTabActivity home = app.logIn("13971000013", "secret13");
        app.waitUntil(() -> dorvira.com.hkbloodcenter.db.GreenDaoUtils.getInstance().getUserBean().getIdcard() != null);
        app.click(home, R.id.layout_mine_donation_record);
        DonationRecordActivity donations = app.next(DonationRecordActivity.class);
        app.waitUntil(() -> shows(donations, R.id.btn_search));
        // With no donations on the card the search form shows and a toast asks for the donation
        // number.
        assertEquals("请输入献血编码查询", app.toast());
        app.click(donations, R.id.btn_search);
        // An empty number is turned down with a toast before any lookup.
        assertEquals("献血证号不能为空", app.toast());
        app.type(donations, R.id.edt_phone_record, "0010180004");
        app.click(donations, R.id.btn_search);
        app.waitUntil(() -> shows(donations, R.id.tv_blood_donation_count));
        assertEquals("李四", text(donations, R.id.tv_blood_donation_name));
        // The donation found is one whole blood donation and no platelet ones.
        assertEquals("总1次 ( 全血1次 | 单采血小板0次 )", text(donations, R.id.tv_blood_donation_count));
        app.click(donations, R.id.layout_left_title_bar);

        app.click(home, R.id.layout_mine_donation_record);
        DonationRecordActivity again = app.next(DonationRecordActivity.class);
        app.waitUntil(() -> shows(again, R.id.btn_search));
        app.type(again, R.id.edt_phone_record, "0010999999");
        app.click(again, R.id.btn_search);
        // An unknown number shows the no-data note and its own toast.
        app.waitUntil(() -> AppRule.texts(again.getWindow().getDecorView()).contains("很遗憾，没有找到数据"));
        assertEquals("未查询到献血记录", app.toast());
    }

    @Test
    public void aPaidStepBoundToTheRowOfARefusedOneShowsNoRefusalReason() {
        String card = "330106198505051234";
        HomeTabActivity home = refused("13971000014", "secret14", "李四", card);
        ReimRecordDetailActivity refused = history(home);
        app.click(refused, R.id.bt_reapply);
        reapply();
        app.click(refused, R.id.layout_left_title_bar);
        app.click(app.current(), R.id.layout_left_title_bar);
        // After the new application the server records the next step as paid, state 6, with an
        // amount and a note.
        AppRule.server().review(card, 6, 800.0, "已打款");

        // the list binds the paid step into the row that showed the refused one, as it does on scrolling
        ListView steps = history(home).findViewById(R.id.recycle_view_return_blood_detail);
        // A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, so
        // rows are built from the wrapped one.
        Adapter adapter = ((HeaderViewListAdapter) steps.getAdapter()).getWrappedAdapter();
        // Row 0's view is built first and passed as the reused view for row 1, as the list does on
        // scrolling; the paid step must not keep the refusal reason left in that view.
        List<String> row = AppRule.texts(adapter.getView(1, adapter.getView(0, null, steps), steps));
        assertTrue(row.toString(), row.contains("已报销"));
        assertFalse(row.toString(), row.contains("未通过原因：关系证明不清晰"));
    }

    /** A donor's application refused once by the centre, and the mine tab open. */
    private HomeTabActivity refused(String mobile, String password, String name, String card) {
        ReimSteps.donor(mobile, password, name, card, true);
        ReimbursementActivity reim = ReimSteps.open(app, mobile, password);
        ReimSteps.apply(app, reim);
        app.click(reim, R.id.btn_huanxue_return);
        // State 2 with a reason is a refusal.
        AppRule.server().review(card, 2, null, "关系证明不清晰");
        HomeTabActivity home = app.current();
        app.click(home, R.id.tv_tab_mine);
        return home;
    }

    /** The reapplication just started, its filled steps passed on to the submitted page and back. */
    private void reapply() {
        ReimbursementActivity again = app.next(ReimbursementActivity.class);
        // The null check covers the step's button before its layout is in place.
        app.waitUntil(() -> again.findViewById(R.id.btn_rei_a_next) != null && again.findViewById(R.id.btn_rei_a_next).isShown());
        app.click(again, R.id.btn_rei_a_next);
        app.waitUntil(() -> again.findViewById(R.id.btn_rei_c_next).isShown());
        app.click(again, R.id.btn_rei_c_next);
        app.click(again, R.id.btn_rei_d_next);
        app.click(again, R.id.btn_rei_e_next);
        app.waitUntil(() -> again.findViewById(R.id.btn_huanxue_return).isShown());
        app.click(again, R.id.btn_huanxue_return);
    }

    /** The review steps of the user's only application, from the mine tab's records. */
    private ReimRecordDetailActivity history(HomeTabActivity home) {
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity records = app.next(ReimRecordActivity.class);
        app.waitUntil(() -> text(records, R.id.tv_count_all).equals("( 1 )"));
        // Page 2 of the records pager is the list of all applications.
        RecyclerView all = ReimSteps.records(records, 2);
        app.advance(100);
        assertTrue(all.findViewHolderForAdapterPosition(0).itemView.performClick());
        ReimRecordDetailActivity history = app.next(ReimRecordDetailActivity.class);
        app.advance(100);
        return history;
    }

    @Test
    public void aStepRefusedAgainIsAppliedForItselfAndTheFormOpensThePictureTapped() {
        String card = "330106198606061234";
        HomeTabActivity home = refused("13971000015", "secret15", "吴九", card);
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity records = app.next(ReimRecordActivity.class);
        app.waitUntil(() -> text(records, R.id.tv_count_all).equals("( 1 )"));
        records.findViewById(R.id.radio_group_review_all).performClick();
        app.advance(100);
        // Tapping a refused row's state text starts a new application straight away.
        assertTrue(ReimSteps.records(records, 2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state).performClick());
        reapply();
        // Back on the records screen, the pending count must reach one after the new application.
        app.waitUntil(() -> text(records, R.id.tv_count_apply).equals("( 1 )"));
        app.click(records, R.id.layout_left_title_bar);

        // refused a second time, the record and its history reapply with that second step
        AppRule.server().review(card, 2, null, "发票不清晰");
        // The second step's id is kept: after the second refusal, a new application must target
        // it, not the first.
        JSONArray steps = AppRule.server().reimbursement(card).getJSONArray("reimbursementChildren");
        long second = steps.getJSONObject(1).getLongValue("id");
        app.click(home, R.id.layout_mine_reim_record);
        ReimRecordActivity refused = app.next(ReimRecordActivity.class);
        // The count under tv_count_pass reaching one shows the second refusal has loaded.
        app.waitUntil(() -> text(refused, R.id.tv_count_pass).equals("( 1 )"));
        refused.findViewById(R.id.radio_group_review_all).performClick();
        app.advance(100);
        RecyclerView all = ReimSteps.records(refused, 2);
        assertTrue(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state).performClick());
        assertEquals(second, started(refused).getLongExtra("itemId", -1));
        assertTrue(all.findViewHolderForAdapterPosition(0).itemView.performClick());
        ReimRecordDetailActivity history = app.next(ReimRecordDetailActivity.class);
        app.advance(100);
        ListView rows = history.findViewById(R.id.recycle_view_return_blood_detail);
        // Selecting the last row scrolls the list so its last child is the newest step, whose
        // reapply button must show.
        rows.setSelection(rows.getCount() - 1);
        app.advance(100);
        View reapply = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.bt_reapply);
        assertTrue(reapply.isShown());
        assertTrue(reapply.performClick());
        assertEquals(second, started(history).getLongExtra("itemId", -1));

        // a relation proof kept as the second one opens from the grid, and so does the discharge summary
        JSONObject demand = AppRule.server().reimbursement(card).getJSONObject("demand");
        String relation = demand.getString("relationProveUrl");
        // The proof URL is moved to the second relation field and the first left empty; the grid
        // must still open it as its first picture.
        demand.put("relationProveUrl1", relation);
        demand.put("relationProveUrl", "");
        app.click(history, R.id.layout_r_b_detail);
        ReimRecordDetail2Activity form = app.next(ReimRecordDetail2Activity.class);
        app.waitUntil(() -> form.findViewById(R.id.content_layout_r_b_detail2).isShown());
        ((GridView) form.findViewById(R.id.grid_view_d_relation)).performItemClick(null, 0, 0);
        assertEquals(relation, shown(app.next(ViewPagerImageActivity.class)));
        ((GridView) form.findViewById(R.id.grid_view_hospital)).performItemClick(null, 0, 0);
        assertEquals(demand.getString("dischargeUrl"), shown(app.next(ViewPagerImageActivity.class)));
    }

    /** The screen the app asked to start last, without opening it. */
    private static Intent started(android.app.Activity screen) {
        // The screen's for-result record is popped first, then the intent is taken from the
        // application's queue; callers read the itemId extra from that intent.
        shadowOf(screen).getNextStartedActivityForResult();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The picture the viewer is on, and it is closed. */
    private String shown(ViewPagerImageActivity viewer) {
        // The URL is the imgList entry at the pager's current page, read before the viewer is
        // finished and the looper idled to return to the form.
        String picture = viewer.getIntent().getStringArrayListExtra("imgList").get(((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
        viewer.finish();
        app.idle();
        return picture;
    }

    /** Whether the screen shows the view: the donation screen puts its content, its search form or a note in place. */
    private static boolean shows(android.app.Activity screen, int id) {
        // The null check covers a view that is not in the screen's current content.
        android.view.View view = screen.findViewById(id);
        return view != null && view.isShown();
    }
}
