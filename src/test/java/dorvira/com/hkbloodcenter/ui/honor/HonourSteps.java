package dorvira.com.hkbloodcenter.ui.honor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.LoadingDiaolg;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The honour certificate application as a certified donor goes through it from the service tab.
 */
public class HonourSteps {

    /** An ID card with donations on record in the stand-in's data. */
    public static final String DONOR_CARD = "330102199001011234";

    /** A registered user whom the centre has certified under that card. */
    public static void certifiedDonor(String mobile, String password, String card) {
        // The puts below have no save step after them, so they rely on user() returning the
        // server's own record. Run this before open() so the login reply already carries the name,
        // card and certification.
        AppRule.register(mobile, password);
        JSONObject user = AppRule.server().user(mobile);
        user.put("fullname", "张三");
        user.put("idcard", card);
        user.put("certification", "1");
    }

    /** Logs in and opens the honour entry of the service tab: the notice. */
    public static ApplyHonourActivity open(AppRule app, String mobile, String password) {
        HomeTabActivity home = app.logIn(mobile, password);
        app.click(home, R.id.tv_tab_service);
        // The honour entry is tapped only once the profile kept on the device carries
        // certification "1", so the tap sees a certified donor and not the profile from before the
        // server reply.
        app.waitUntil(() -> GreenDaoUtils.getInstance().getUserBean() != null
                && "1".equals(GreenDaoUtils.getInstance().getUserBean().getCertification()));
        app.click(home, R.id.ly_fg_applyhonour);
        return app.next(ApplyHonourActivity.class);
    }

    // the pickers of the donor data and what is chosen in each
    private static final int[] PICKERS = {R.id.rel_address, R.id.rl_applyhonor_write_xueli, R.id.rl_applyhonor_write_zhiye,
            R.id.rl_applyhonor_write_xuexing, R.id.rl_applyhonor_write_rh};
    /**
     * Paired with PICKERS by index, so both arrays must keep the same length and order. The city
     * chosen here is what later screens are expected to show back.
     */
    private static final String[] CHOICES = {"杭州市", "大学本科", "专业技术人员", "A型", "阳性"};

    /** Agrees to the notice, fills the donor data (the profile's name, card and phone are there already) and asks to go on. */
    public static void donorData(AppRule app, ApplyHonourActivity apply) {
        // The notice has to be agreed first, because the pickers are on the page behind it.
        app.click(apply, R.id.btn_gaozhi_agree);
        for (int i = 0; i < PICKERS.length; i++) {
            app.click(apply, PICKERS[i]);
            app.pick(CHOICES[i]);
        }
        app.click(apply, R.id.btn_huanxuewrite_next01);
        // This also passes when no dialog was ever shown: a null is not an instance, so the wait
        // ends without touching isShowing().
        app.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDiaolg) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a picture from the gallery into a photo slot: the slot shows it, or a toast says why not. */
    public static void photo(AppRule app, ApplyHonourActivity apply, int slot, String drawable) {
        ImageView view = apply.findViewById(slot);
        Drawable before = view.getDrawable();
        // Cleared so that a toast from an earlier slot cannot end the wait below at once.
        ShadowToast.reset();
        app.click(apply, slot);
        app.choosePicture(AppRule.picture(drawable, drawable));
        // This compares by reference, so any new drawable object in the slot counts as shown, even
        // the same picture decoded again.
        app.waitUntil(() -> view.getDrawable() != before || app.toast() != null);
    }

    /** The whole application with the red photo and the ID copy, up to the page that says it is done. */
    public static void apply(AppRule app, ApplyHonourActivity apply) {
        donorData(app, apply);
        photo(app, apply, R.id.gd_one_inch_photo, "sample_red_one_inch");
        photo(app, apply, R.id.gd_personcopy_photo, "sample_id_card_copy");
        // The upload page, then the list page's submit. The return button is visible only on the
        // finished page, and it leads back to the home tab that later steps expect.
        app.click(apply, R.id.btn_huanxueupload_next);
        app.click(apply, R.id.bt_huanxuelist_next);
        app.waitUntil(() -> apply.findViewById(R.id.btn_huanxue_return).isShown());
        app.click(apply, R.id.btn_huanxue_return);
    }

    /**
     * Throws if the id is missing from the screen or is not a TextView.
     */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
