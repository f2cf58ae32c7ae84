/*
 * Drives the my-honour screen end to end: a donor with donations applies for the certificate, then
 * the mine tab opens the screen. Between openings the tests edit the application record that
 * AppRule's server holds, which moves it through its audit states. The open() helper is the only
 * way in, and it waits until the loading dialog has closed and the audit line has text, so every
 * later assertion reads a loaded screen. One test follows a pass to the pickup place and its dial
 * intent; the other follows a refusal through a new application and back to pending.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyHonourActivityTest {

    /**
     * JUnit makes a new test-class instance, and so a new rule, for each test method.
     */
    @Rule
    public AppRule app = new AppRule();

    /** A donor with donations on record applies from the service tab, then opens my honour from the mine tab. */
    private MyHonourActivity appliedAndOpened(String mobile, String card) {
        // The password given at certification must match the one used to log in on the next line.
        HonourSteps.certifiedDonor(mobile, "secret01", card);
        HonourSteps.apply(app, HonourSteps.open(app, mobile, "secret01"));
        return open();
    }

    private MyHonourActivity open() {
        // The screen on top must be the home tab here; the assignment would fail if another
        // activity were current.
        HomeTabActivity home = app.current();
        app.click(home, R.id.tv_tab_mine);
        app.click(home, R.id.layout_mine_honour);
        MyHonourActivity honour = app.next(MyHonourActivity.class);
        // Both conditions are needed: the dialog closing alone does not prove the audit text has
        // been bound, and the text alone does not prove the dialog is gone.
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && HonourSteps.text(honour, R.id.tv_remind_examine).length() > 0);
        return honour;
    }

    private static List<String> shown(MyHonourActivity honour) {
        // Reads the texts of the whole window tree, so assertions match a text wherever it shows,
        // not a given view id.
        return AppRule.texts(honour.getWindow().getDecorView());
    }

    @Test
    public void myHonourShowsTheReviewStateAndThePickupPlace() {
        MyHonourActivity honour = appliedAndOpened("13972000003", "330104198207071234");
        // containsAll ignores order and extra texts, and the list's toString is the failure
        // message, so a miss prints everything that was shown.
        assertTrue(shown(honour).toString(), shown(honour).containsAll(Arrays.asList("待审核", "申请人：张三", "杭州市")));
        // the certificate's cover, from the viewer's built-in pictures
        app.click(honour, R.id.fengmian_honour);
        ViewPagerImageActivity samples = app.next(ViewPagerImageActivity.class);
        // The pager's first child is taken as the page on screen, and the cover is identified by
        // the resource its drawable was built from, read through the Robolectric shadow.
        ImageView cover = (ImageView) ((ViewPager) samples.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(R.drawable.honor_certificate_cover, shadowOf(cover.getDrawable()).getCreatedFromResId());
        // The viewer is finished and the looper idled so the honour screen is on top again before
        // its back button is tapped; closing it lets open() enter it afresh.
        samples.finish();
        app.idle();
        app.click(honour, R.id.layout_left_title_bar);

        // the centre passes it at both reviews; it is picked up on site
        JSONObject application = AppRule.server().honour("330104198207071234");
        // The record is changed in place on the server, so the next open() loads the new audit
        // values.
        application.put("audit", "1");
        application.put("audit1", "1");
        MyHonourActivity passed = open();
        // open() waits only for the audit line, so the pickup place's text gets its own wait.
        app.waitUntil(() -> shown(passed).contains("武林献血屋"));
        assertTrue(shown(passed).containsAll(Arrays.asList("制证中", "0571-85170001")));
        // a tap on the pickup place's number dials it
        app.click(passed, R.id.tv_courier_phone_self);
        // The intent is taken from the queue of started activities without launching anything, so
        // its action and tel: URI are checked directly.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-85170001", dial.getData().toString());
    }

    @Test
    public void aRefusedApplicationIsSentAgainAndWaitsForReviewOnceMore() {
        // The screen is left at once with its back button so that the record can be changed before
        // open() loads it again.
        appliedAndOpened("13972000004", "330105197912121234");
        app.click(app.current(), R.id.layout_left_title_bar);
        JSONObject application = AppRule.server().honour("330105197912121234");
        // Audit "2" with an auditdes text is what the next opening shows as the refusal and its
        // reason.
        application.put("audit", "2");
        application.put("auditdes", "照片不清晰");
        MyHonourActivity refused = open();
        assertTrue(shown(refused).contains("照片不清晰"));

        app.click(refused, R.id.tv_remind_examine);
        ApplyHonourActivity again = app.next(ApplyHonourActivity.class);
        // The form opened from the refusal comes with the earlier address already filled in.
        assertEquals("杭州市", HonourSteps.text(again, R.id.tv_address));
        app.click(again, R.id.bt_huanxuelist_next);
        app.waitUntil(() -> again.findViewById(R.id.btn_huanxue_return).isShown());
        assertTrue(AppRule.texts(app.dialog().getWindow().getDecorView()).contains("重新申请成功，请耐心等待审核结果"));
        // Sending again must also put the server record back to audit "0", not just show the
        // dialog.
        assertEquals("0", application.getString("audit"));
        // The dialog is dismissed first so the return button on the page behind it can be tapped.
        app.dialog().dismiss();

        app.click(again, R.id.btn_huanxue_return);
        // The refused screen is still alive under the form and must show pending after the return,
        // so the wait allows for its reload.
        app.waitUntil(() -> shown(refused).contains("待审核"));
    }
}
