/*
 * Tests the honour certificate application that a certified donor reaches from the service tab,
 * driven through the HonourSteps helpers. It covers the full application, with photo checks and
 * the record and files the server keeps. It also covers a notice recreated by the system, RH types
 * missing from the server, and a card without donations. Server records are prepared through
 * AppRule before each login.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyHonourActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void aDonorAppliesWithDataAndPhotosAndTheServerHoldsTheApplication() {
        // DONOR_CARD is the card with donations on record, so the donation check lets this
        // applicant through.
        HonourSteps.certifiedDonor("13972000001", "secret01", HonourSteps.DONOR_CARD);
        ApplyHonourActivity apply = HonourSteps.open(app, "13972000001", "secret01");
        assertEquals("荣誉证申领须知", HonourSteps.text(apply, R.id.title));
        HonourSteps.donorData(app, apply);

        // the photo must be on a red background; both photos are required
        HonourSteps.photo(app, apply, R.id.gd_one_inch_photo, "sample_id_card_copy");
        // The ID-copy picture in the one-inch slot is refused with a toast.
        assertEquals("请选择红色背景的一寸照", app.toast());
        HonourSteps.photo(app, apply, R.id.gd_one_inch_photo, "sample_red_one_inch");
        // a chosen photo is looked at, and removed, in the picture viewer
        app.click(apply, R.id.gd_one_inch_photo);
        app.click(app.next(ImageZoomActivity.class), R.id.tv_zoom_delete);
        app.click(apply, R.id.btn_huanxueupload_next);
        assertTrue(AppRule.texts(app.dialog().getWindow().getDecorView()).contains("请按要求上传红底免冠一寸照照片"));
        app.dialog().dismiss();
        HonourSteps.photo(app, apply, R.id.gd_one_inch_photo, "sample_red_one_inch");
        app.click(apply, R.id.btn_huanxueupload_next);
        assertTrue(AppRule.texts(app.dialog().getWindow().getDecorView()).contains("请上传身份证复印件照片"));
        app.dialog().dismiss();
        HonourSteps.photo(app, apply, R.id.gd_personcopy_photo, "sample_id_card_copy");
        app.click(apply, R.id.btn_huanxueupload_next);

        // The list page shows the picked city and the profile's name.
        assertEquals("杭州市", HonourSteps.text(apply, R.id.tv_address));
        assertEquals("张三", HonourSteps.text(apply, R.id.et_name_list));
        app.click(apply, R.id.bt_huanxuelist_next);
        // Submitting is asynchronous, and the return button appears once the done page shows.
        app.waitUntil(() -> apply.findViewById(R.id.btn_huanxue_return).isShown());

        JSONObject application = AppRule.server().honour(HonourSteps.DONOR_CARD);
        assertNotNull(application);
        // The server record holds the values the picked choices were sent as. Both uploaded
        // pictures exist under the hkblood-honor prefix with the guids the application names.
        assertEquals("330100", application.getString("city"));
        assertEquals("01", application.getString("abo"));
        assertEquals("0", application.getString("isems"));
        assertNotNull(AppRule.server().file("hkblood-honor/" + application.getString("pictureguid1")));
        assertNotNull(AppRule.server().file("hkblood-honor/" + application.getString("pictureguid2")));
        app.click(apply, R.id.btn_huanxue_return);
        // The return button on the done page finishes the screen.
        assertTrue(apply.isDestroyed());
    }

    @Test
    public void theNoticeRecreatedByTheSystemStillLeadsToTheDonorData() {
        HonourSteps.certifiedDonor("13972000005", "secret05", HonourSteps.DONOR_CARD);
        HonourSteps.open(app, "13972000005", "secret05");
        // the notice comes back through its no-arg constructor, without the host's callback
        ApplyHonourActivity apply = app.recreate();
        app.click(apply, R.id.btn_gaozhi_agree);
        // The progress image switching to the write-step drawable shows that the agree button led
        // on to the donor data.
        assertEquals(R.drawable.honour_step_write, shadowOf(((ImageView) apply.findViewById(R.id.iv_honour_progress)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutTheRhTypesFromTheServerTheChosenRhIsSentByTheAppsOwnCode() throws Exception {
        // the RH types did not come, as on a device whose request for them failed
        Field rhTypes = CommonManager.class.getDeclaredField("rhBloodTyeMap");
        // Empties the private RH map on the CommonManager singleton and fails the next request for
        // RH types, so the app has none from the server.
        rhTypes.setAccessible(true);
        ((Map<?, ?>) rhTypes.get(CommonManager.getInstance())).clear();
        AppRule.server().failNext("pub/directions/type/3");
        HonourSteps.certifiedDonor("13972000006", "secret06", "330106198505051234");
        HonourSteps.apply(app, HonourSteps.open(app, "13972000006", "secret06"));
        // The chosen RH still reaches the server as 01.
        assertEquals("01", AppRule.server().honour("330106198505051234").getString("rh"));
    }

    @Test
    public void theCheckRefusesADonorWithoutDonationsOnRecord() {
        // A card with no donations on record.
        HonourSteps.certifiedDonor("13972000002", "secret02", "330106199912121234");
        ApplyHonourActivity apply = HonourSteps.open(app, "13972000002", "secret02");
        HonourSteps.donorData(app, apply);
        assertTrue(AppRule.texts(app.dialog().getWindow().getDecorView()).contains("未查询到您的献血记录，暂不能申领荣誉证"));
        app.click(app.dialog(), R.id.btn_dialog_ok);
        // The refusal leaves the applicant on the donor data page, whose next button still shows.
        assertTrue(apply.findViewById(R.id.btn_huanxuewrite_next01).isShown());
    }
}
