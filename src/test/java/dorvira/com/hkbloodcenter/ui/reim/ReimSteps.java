package dorvira.com.hkbloodcenter.ui.reim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The steps the reimbursement tests share: a donor whom the centre has certified and who has a
 * bank card, the six steps of an application, and the choice of a card in the bank cards screen.
 */
public class ReimSteps {

    /** 张三's ID card: three donations on record, 1100 ml, one of them platelets. */
    public static final String DONOR_CARD = "330102199001011234";

    /**
     * Registers the account; the centre certifies it (name and ID card) and, when asked, keeps a
     * bank card for it, as the real-name and bank desks do.
     */
    public static void donor(String mobile, String password, String name, String card, boolean withBank) {
        // certification "1" is the value open() waits for in the saved profile.
        AppRule.register(mobile, password);
        JSONObject user = AppRule.server().user(mobile);
        user.put("fullname", name);
        user.put("idcard", card);
        user.put("certification", "1");
        if (withBank) {
            JSONObject bank = new JSONObject();
            bank.put("id", 1);
            bank.put("bankName", "中国银行");
            bank.put("holderName", name);
            // chooseBank finds this card by its last four digits: "6216610000000001" gives "0001".
            bank.put("bankCode", "6216610000000001");
            JSONArray banks = new JSONArray();
            banks.add(bank);
            user.put("bankList", banks);
        }
    }

    /** Logs in, waits until the profile (and its bank cards) is kept, and opens the reimbursement entry of the service tab. */
    public static ReimbursementActivity open(AppRule app, String mobile, String password) {
        HomeTabActivity home = app.logIn(mobile, password);
        app.click(home, R.id.tv_tab_service);
        GreenDaoUtils db = GreenDaoUtils.getInstance();
        // The reimbursement step reads the certified profile and its bank cards from the local
        // database. Opening it earlier would find neither.
        app.waitUntil(() -> db.getUserBean() != null && "1".equals(db.getUserBean().getCertification())
                && !db.getUserBankList(db.getUserBean().getSid()).isEmpty());
        app.click(home, R.id.ly_fg_huanxuebaoxiao);
        return app.next(ReimbursementActivity.class);
    }

    /**
     * From the notice to the submitted page: the bank card 中国银行, the wife 王五 treated at
     * 杭州市中医院 (picked from the list) today, and one picture in each slot the rules ask for.
     */
    public static void apply(AppRule app, ReimbursementActivity reim) {
        app.click(reim, R.id.btn_rei_notify_agree);
        app.click(reim, R.id.tv_choose_bank);
        chooseBank(app, "6216610000000001");
        app.click(reim, R.id.btn_rei_a_next);
        app.waitUntil(() -> reim.findViewById(R.id.btn_rei_c_next).isShown());

        app.click(reim, R.id.rl_relation);
        app.pick("配偶");
        app.type(reim, R.id.edx_demand_name, "王五");
        app.type(reim, R.id.edx_demand_card_no, "330102196001011235");
        app.click(reim, R.id.rl_right_org);
        OrganizationActivity organisations = app.next(OrganizationActivity.class);
        RecyclerView list = organisations.findViewById(R.id.lv_search_history);
        // the first page is in before a search is typed, so its reply cannot replace the search's
        app.waitUntil(() -> list.getAdapter().getItemCount() >= 19);
        app.type(organisations, R.id.edx_search, "杭州市中医院");
        // Only one row may remain, so position 0 is 杭州市中医院.
        app.waitUntil(() -> AppRule.texts(list).equals(java.util.Collections.singletonList("杭州市中医院")));
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
        // Running the looper lets the organisation screen close and hand its choice back to the
        // form.
        app.idle();
        app.click(reim, R.id.tv_rei_blood_time);
        // Confirming the date picker unchanged picks today, which passes the rule that dates may
        // not lie in the future.
        app.click(app.popup(), R.id.tv_ensure);
        app.click(reim, R.id.tv_rei_c_hospital_time);
        app.click(app.popup(), R.id.tv_ensure);
        app.click(reim, R.id.btn_rei_c_next);

        for (int slot : new int[]{R.id.iv_invoice, R.id.iv_rei_d_card_front, R.id.iv_rei_d_card_bg}) {
            app.click(reim, slot);
            // The slot's resource id keeps each picture's name distinct.
            upload(app, "slot" + slot);
        }
        for (int grid : new int[]{R.id.grid_view_d_relation, R.id.grid_view_hospital}) {
            ((GridView) reim.findViewById(grid)).performItemClick(null, 0, 0);
            upload(app, "grid" + grid);
        }
        app.click(reim, R.id.btn_rei_d_next);
        app.click(reim, R.id.btn_rei_e_next);
        app.waitUntil(() -> reim.findViewById(R.id.btn_huanxue_return).isShown());
    }

    /** The list of one tab of the records screen: 0 applying, 1 passed, 2 all. */
    public static RecyclerView records(ReimRecordActivity records, int tab) {
        // The tab index is the fragment's position in the fragment manager, so 0, 1 and 2 match
        // the tabs only while they are added in that order.
        return records.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycler_view);
    }

    /** Picks a picture from the gallery in the picker that a slot opened, and waits until it is uploaded. */
    public static void upload(AppRule app, String name) {
        app.click(app.popup(), R.id.tv_popup_album);
        app.pickPicture(AppRule.picture(name));
        // The upload keeps a dialog up until the server answers. Its closing marks the picture as
        // uploaded.
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The message of the dialog in front, which is then closed. */
    public static String message(AppRule app) {
        Dialog dialog = app.dialog();
        assertTrue(dialog.isShowing());
        List<String> texts = AppRule.texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        app.idle();
        // The message is the dialog's first text. It is read before dismissing, and the looper
        // runs so the next step sees the screen behind it.
        return texts.get(0);
    }

    /** The drawable the image view shows. */
    public static int image(Activity screen, int id) {
        // The drawable's source resource id identifies which progress picture is shown.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The class of the screen the app asked to start last, without opening it. */
    public static String started(Activity screen) {
        shadowOf(screen).getNextStartedActivityForResult();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // null when no screen was asked to start.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the card with this number in the bank cards screen that the step opened in its choose mode. */
    public static void chooseBank(AppRule app, String bankNo) {
        BankActivity bank = app.next(BankActivity.class);
        // The bank screen only hands a card back when opened with "chooseBank" true.
        assertTrue(bank.getIntent().getBooleanExtra("chooseBank", false));
        RecyclerView list = bank.findViewById(R.id.bank_list_view);
        String last4 = bankNo.substring(bankNo.length() - 4);
        app.waitUntil(() -> AppRule.texts(list).contains(last4));
        // Only laid-out rows are scanned. With no matching row, the method returns without
        // tapping.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRule.texts(row).contains(last4)) {
                assertTrue(row.performClick());
                app.idle();
                return;
            }
        }
    }
}
