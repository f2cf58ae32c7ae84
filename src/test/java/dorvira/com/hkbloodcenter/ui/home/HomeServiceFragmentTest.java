/*
 * Tests the service tab of the home screen. The first two tests cover sign-in: the total count
 * with its red number, and the month view's marked days. The third covers the featured article and
 * its read count. The fourth covers how each entry responds to a user who is logged out, logged
 * in, certified, and holding a bank card. Server records are seeded or changed through AppRule
 * before a home screen is opened. The helpers at the end wait for the sign-in popup and read views
 * out of popups and the month view.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.info.InformationDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.message;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.started;
import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeServiceFragmentTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void signingInCountsTheDayAndTheMonthMarksTheSignedDays() {
        AppRule.register("13971000021", "secret21");
        Calendar earlier = Calendar.getInstance();
        // Picks another day in the current month: the 1st, or the 2nd when today is the 1st. On
        // the 15th this gives the 1st; on the 1st it gives the 2nd.
        earlier.set(Calendar.DAY_OF_MONTH, earlier.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        // %tF formats the date as year-month-day, so the server gets one earlier sign-in at eight
        // in the morning.
        AppRule.server().signedIn("13971000021", String.format("%tF 08:00:00", earlier));
        HomeTabActivity home = app.logIn("13971000021", "secret21");
        app.click(home, R.id.tv_tab_service);
        app.click(home, R.id.ly_qiandao);
        PopupWindow signIn = signInPopup();
        TextView total = signIn.getContentView().findViewById(R.id.tv_totaldays);
        // The seeded day plus the sign-in made by this tap gives 2, and only the number carries
        // the red span.
        assertEquals("您已累计签到 2天啦~", total.getText().toString());
        assertEquals("2", red(total));

        app.click(signIn, R.id.qiandao_history);
        PopupWindow month = app.popup();
        assertTrue(month.isShowing());
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1 for the month in the title.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", popupText(month, R.id.tv_month));
        // min and max put the two days in ascending order, matching the order marked collects the
        // month's cells in, whichever day came first. When today is the 1st, the list is [1, 2].
        List<String> marked = Arrays.asList(String.valueOf(Math.min(earlier.get(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH))),
                String.valueOf(Math.max(earlier.get(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH))));
        assertEquals(marked, marked(month.getContentView().findViewById(R.id.calendarView)));
        // Closes the month popup before signing in again.
        app.click(month, R.id.delete);

        // the server answers a second sign-in on the same day with its message; the list shows again
        app.click(home, R.id.ly_qiandao);
        signIn = signInPopup();
        assertEquals("您已累计签到 2天啦~", ((TextView) signIn.getContentView().findViewById(R.id.tv_totaldays)).getText().toString());
        app.click(signIn, R.id.qiandao_history);
        assertEquals(marked, marked(app.popup().getContentView().findViewById(R.id.calendarView)));
    }

    @Test
    public void aLongSignInHistoryIsShownFromItsFirstPage() {
        AppRule.register("13971000022", "secret22");
        Calendar day = Calendar.getInstance();
        // Seeds 400 consecutive past days, starting from yesterday and going back. With today's
        // sign-in from the tap, the total is 401.
        for (int i = 0; i < 400; i++) {
            day.add(Calendar.DAY_OF_MONTH, -1);
            AppRule.server().signedIn("13971000022", String.format("%tF 08:00:00", day));
        }
        HomeTabActivity home = app.logIn("13971000022", "secret22");
        app.click(home, R.id.tv_tab_service);
        app.click(home, R.id.ly_qiandao);
        TextView total = signInPopup().getContentView().findViewById(R.id.tv_totaldays);
        assertEquals("您已累计签到 401天啦~", total.getText().toString());
        assertEquals("401", red(total));
        app.click(app.popup(), R.id.qiandao_history);
        List<String> marked = marked(app.popup().getContentView().findViewById(R.id.calendarView));
        // The message argument prints the marked days if today is missing from them.
        assertTrue(marked.toString(), marked.contains(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
    }

    @Test
    public void theFeaturedArticleIsTheNewestOfLoveAndOpensItsDetail() {
        HomeTabActivity home = app.home();
        View featured = home.findViewById(R.id.ly_detail);
        // The article arrives asynchronously, so its title is awaited before the read count is
        // parsed. parseInt fails the test if the count is not a plain number.
        app.waitUntil(() -> AppRule.texts(featured).contains("大学生献血志愿者"));
        int reads = Integer.parseInt(text(home, R.id.tv_homeservice_yueduliang));
        app.click(home, R.id.ly_detail);
        InformationDetailActivity detail = app.next(InformationDetailActivity.class);
        // The detail screen receives the article id as an int extra; the default of 0 would mean
        // the extra was missing.
        assertEquals(17, detail.getIntent().getIntExtra("id", 0));
        app.waitUntil(() -> text(detail, R.id.title_tv_info_item).equals("大学生献血志愿者"));
        app.click(detail, R.id.layout_left_title_bar);
        // coming back reads the article again, with the read just made
        app.waitUntil(() -> text(home, R.id.tv_homeservice_yueduliang).equals(String.valueOf(reads + 1)));
    }

    @Test
    public void theEntriesAskToLogInThenForTheRealNameThenForABankCard() {
        AppRule.register("13971000023", "secret23");
        HomeTabActivity home = app.home();
        // These five entries open screens from the info package without a login.
        for (int entry : new int[]{R.id.ly_xianxuezhehouse, R.id.ly_xianxuezixun, R.id.ly_dataselect, R.id.layout_banner, R.id.ly_home_aixinhui}) {
            app.click(home, entry);
            assertTrue(started(home).startsWith("dorvira.com.hkbloodcenter.ui.info."));
        }
        // Each of these six entries answers a logged-out user with the log-in-first message.
        for (int entry : new int[]{R.id.ly_fg_huanxuebaoxiao, R.id.ly_fg_applyhonour, R.id.ly_fg_biaozhangselect, R.id.ly_xianxuejilu,
                R.id.layout_hometab_xiaoxi, R.id.ly_qiandao}) {
            app.click(home, entry);
            assertEquals("您还未登录，请先登录", message(app));
        }
        // Confirming the dialog on one of these entries leads to the login screen, and logging in
        // there returns to this home screen.
        app.click(home, R.id.ly_fg_huanxuebaoxiao);
        app.click(app.dialog(), R.id.btn_dialog_ok);
        LoginActivity login = app.next(LoginActivity.class);
        app.type(login, R.id.et_login_phone, "13971000023");
        app.type(login, R.id.et_login_pwd, "secret23");
        app.click(login, R.id.btn_login);
        app.waitUntil(login::isDestroyed);

        // logged in: the commendations and the messages open, with the unread count on the entry;
        // reimbursement, honour and donation records ask for the real name first
        app.waitUntil(() -> text(home, R.id.tv_hometab_title_xiaoxi).equals("(3)"));
        app.click(home, R.id.ly_fg_biaozhangselect);
        assertEquals("dorvira.com.hkbloodcenter.ui.info.CommendActivity", started(home));
        app.click(home, R.id.layout_hometab_xiaoxi);
        assertEquals("dorvira.com.hkbloodcenter.ui.info.HomeInfoActivity", started(home));
        // Each of these three entries shows the real-name dialog, and confirming the latest one
        // opens the real-name screen.
        for (int entry : new int[]{R.id.ly_fg_applyhonour, R.id.ly_xianxuejilu, R.id.ly_fg_huanxuebaoxiao}) {
            app.click(home, entry);
            assertEquals("您还未实名认证，请先实名认证", AppRule.texts(app.dialog().getWindow().getDecorView()).get(0));
        }
        app.click(app.dialog(), R.id.btn_dialog_ok);
        assertEquals("dorvira.com.hkbloodcenter.ui.user.RealUserActivity", started(home));

        // certified at the centre: honour and donation records open; reimbursement asks for a card
        JSONObject user = AppRule.server().user("13971000023");
        user.put("fullname", "吴九");
        user.put("idcard", "330106199001011234");
        user.put("certification", "1");
        // the app reads the profile again when it starts
        HomeTabActivity certified = app.home();
        // The new home screen's profile reload is awaited through the local database before the
        // certified-only entries are tapped.
        app.waitUntil(() -> "1".equals(GreenDaoUtils.getInstance().getUserBean().getCertification()));
        app.click(certified, R.id.ly_fg_applyhonour);
        assertEquals("dorvira.com.hkbloodcenter.ui.honor.ApplyHonourActivity", started(certified));
        app.click(certified, R.id.ly_xianxuejilu);
        assertEquals("dorvira.com.hkbloodcenter.ui.reim.DonationRecordActivity", started(certified));
        app.click(certified, R.id.ly_fg_huanxuebaoxiao);
        // A certified user without a card is asked to add one when opening reimbursement, and
        // confirming opens the bank screen.
        assertEquals("您还未绑定银行卡，请先添加银行卡", AppRule.texts(app.dialog().getWindow().getDecorView()).get(0));
        app.click(app.dialog(), R.id.btn_dialog_ok);
        assertEquals("dorvira.com.hkbloodcenter.ui.user.BankActivity", started(certified));

        // with a bank card kept at the centre, reimbursement opens
        JSONObject bank = new JSONObject();
        bank.put("id", 2);
        bank.put("bankName", "工商银行");
        bank.put("holderName", "吴九");
        bank.put("bankCode", "6222020000000002");
        // fastjson's JSONArray wraps the given list, so this card becomes the account's only bank
        // entry on the server.
        user.put("bankList", new JSONArray(new ArrayList<>(Arrays.asList(bank))));
        HomeTabActivity withCard = app.home();
        GreenDaoUtils db = GreenDaoUtils.getInstance();
        // Waits until the card has reached the local bank list stored under this user's sid.
        app.waitUntil(() -> !db.getUserBankList(db.getUserBean().getSid()).isEmpty());
        app.click(withCard, R.id.ly_fg_huanxuebaoxiao);
        assertEquals("dorvira.com.hkbloodcenter.ui.reim.ReimbursementActivity", started(withCard));
    }

    /** The sign-in popup once the list has come and it shows. */
    private PopupWindow signInPopup() {
        // A popup counts only once it is showing and its content holds the total view, which tells
        // the sign-in popup apart from other popups.
        app.waitUntil(() -> app.popup() != null && app.popup().isShowing() && app.popup().getContentView().findViewById(R.id.tv_totaldays) != null);
        return app.popup();
    }

    private static String popupText(PopupWindow popup, int id) {
        // Reads the text of a TextView inside a popup's content.
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    /** The text in red. */
    private static String red(TextView view) {
        // Requires exactly one ForegroundColorSpan and returns the text it covers: for 您已累计签到 2天啦~
        // with the span on the number, that is 2. The cast fails if the text is not spanned.
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    /** The days the month view marks. */
    private static List<String> marked(View view) {
        // Walks the view tree depth first and collects the text of every selected TextView in
        // layout order.
        List<String> days = new ArrayList<>();
        if (view instanceof TextView && view.isSelected()) {
            days.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                days.addAll(marked(((ViewGroup) view).getChildAt(i)));
            }
        }
        return days;
    }
}
