/*
 * Covers real-name certification from the profile page. The first test uploads both sides of an ID
 * card, deletes the front, checks the form's checks in order, then submits and finds the
 * application pending on the server and the profile. The second test sets the server's
 * certification to "2" (pending), "0" (refused, with a remark) and "1" (certified) in turn and
 * checks what the profile badge and the certification page allow for each. The profile rereads the
 * server only after the certification page is left, so each state change is followed by a visit
 * and a return.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealUserActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Reads back the resource id an image view's drawable was created from, so badges and
     * placeholders can be compared with R.drawable ids.
     */
    private static int picture(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Logs in with "secret" plus the mobile's eleventh digit and waits until the profile shows the
     * phone's last four digits, e.g. 13900001005 → "1005", so the user has loaded.
     */
    private MineDataActivity openMineData(String mobile) {
        HomeTabActivity home = app.loggedIn(mobile, "secret" + mobile.charAt(10));
        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        app.waitUntil(() -> text(data, R.id.name_phone_tv).endsWith(mobile.substring(7)));
        return data;
    }

    /**
     * Chooses a picture for one card side; the side's delete icon turning VISIBLE marks the upload
     * as done.
     */
    private void upload(RealUserActivity real, int card, int delete, String name) {
        app.click(real, card);
        app.choosePicture(AppRule.picture(name));
        app.waitUntil(() -> visibility(real, delete) == View.VISIBLE);
    }

    /**
     * Deleting a side asks for confirmation, then hides the delete icon and puts the front
     * placeholder back in the image.
     */
    private void deleteFront(RealUserActivity real) {
        app.click(real, R.id.iv_delete_card_front);
        Dialog confirm = app.dialog();
        assertTrue(AppRule.texts(confirm.getWindow().getDecorView()).contains("确定删除该图片吗？"));
        app.click(confirm, R.id.btn_dialog_ok);
        app.waitUntil(() -> "删除成功".equals(app.toast()));
        assertEquals(View.GONE, visibility(real, R.id.iv_delete_card_front));
        assertEquals(R.drawable.shenfenzheng_front_tip, picture(real, R.id.iv_card_front));
    }

    private int status(MineDataActivity data) {
        return picture(data, R.id.iv_status_real);
    }

    @Test
    public void theUserSendsNameIdAndBothSidesAndTheApplicationWaitsForReview() {
        MineDataActivity data = openMineData("13900001005");
        app.click(data, R.id.layout_data_real_name);
        RealUserActivity real = app.next(RealUserActivity.class);
        assertEquals("实名认证", text(real, R.id.tv_title_bar));
        assertEquals("", text(real, R.id.tv_remark));

        upload(real, R.id.iv_card_front, R.id.iv_delete_card_front, "front");
        upload(real, R.id.iv_card_bg, R.id.iv_delete_card_bg, "back");
        deleteFront(real);

        // The name is checked before the photos: with only the back uploaded, the first toast asks
        // for the name and the second for the front photo.
        app.click(real, R.id.btn_submit_real);
        assertEquals("请填写真实姓名", app.toast());
        app.type(real, R.id.edx_real_name, "张三");
        app.type(real, R.id.edx_real_card_no, "330106199001011234");
        app.click(real, R.id.btn_submit_real);
        assertEquals("请选择身份证正面照片", app.toast());

        upload(real, R.id.iv_card_front, R.id.iv_delete_card_front, "front2");
        app.click(real, R.id.btn_submit_real);
        app.waitUntil(real::isDestroyed);
        assertEquals("提交成功，请等待审核", app.toast());
        JSONObject user = AppRule.server().user("13900001005");
        // A submitted application is stored as certification "2" together with the name, ID number
        // and both uploaded files.
        assertEquals("2", user.getString("certification"));
        assertEquals("张三", user.getString("fullname"));
        assertEquals("330106199001011234", user.getString("idcard"));
        assertNotNull(AppRule.server().file(user.getString("certificateFront")));
        assertNotNull(AppRule.server().file(user.getString("certificateBackground")));
        // Back on the profile the badge turns to the pending image and the submitted name shows.
        app.waitUntil(() -> status(data) == R.drawable.to_verified);
        assertEquals("张三", text(data, R.id.data_name_tv));
    }

    @Test
    public void pendingRefusedAndCertifiedApplicationsShowTheirState() {
        MineDataActivity data = openMineData("13900001006");
        JSONObject user = AppRule.server().user("13900001006");
        user.put("fullname", "赵六");
        user.put("idcard", "330106199001011234");
        user.put("certificateFront", "app/upload/front.jpg");
        user.put("certificateBackground", "app/upload/back.jpg");
        user.put("certification", "2");

        // pending: nothing can be changed
        app.click(data, R.id.layout_data_real_name);
        RealUserActivity real = app.next(RealUserActivity.class);
        // This first visit only makes the profile reload; on return the badge shows pending, and
        // the page opened next reads the pending state.
        app.click(real, R.id.layout_left_title_bar);
        app.waitUntil(() -> status(data) == R.drawable.to_verified);
        app.click(data, R.id.layout_data_real_name);
        real = app.next(RealUserActivity.class);
        assertEquals("* 资料待审核", text(real, R.id.tv_remark));
        assertEquals(View.GONE, visibility(real, R.id.btn_submit_real));
        assertEquals(View.GONE, visibility(real, R.id.iv_delete_card_front));
        assertFalse(real.findViewById(R.id.edx_real_name).isEnabled());

        // refused by the centre: the remark shows, a side can be deleted and the form sent again
        user.put("certification", "0");
        user.put("remark", "照片不清晰");
        app.click(real, R.id.layout_left_title_bar);
        app.waitUntil(() -> status(data) == R.drawable.unverified);
        app.click(data, R.id.layout_data_real_name);
        real = app.next(RealUserActivity.class);
        assertEquals("* 审核不通过：照片不清晰", text(real, R.id.tv_remark));
        assertEquals(View.VISIBLE, visibility(real, R.id.btn_submit_real));
        assertEquals("赵六", text(real, R.id.edx_real_name));
        // A refused application can be changed again, so a side can be deleted and the submit
        // button is back.
        deleteFront(real);

        // certified by the centre
        user.put("certification", "1");
        app.click(real, R.id.layout_left_title_bar);
        // Once certified the badge shows the pass image and the profile hides data_ac_name_tv; the
        // form becomes read-only with no submit or delete.
        app.waitUntil(() -> status(data) == R.drawable.pass_verified);
        assertEquals(View.GONE, visibility(data, R.id.data_ac_name_tv));
        app.click(data, R.id.layout_data_real_name);
        real = app.next(RealUserActivity.class);
        assertEquals("* 已认证通过", text(real, R.id.tv_remark));
        assertEquals(View.GONE, visibility(real, R.id.btn_submit_real));
        assertEquals(View.GONE, visibility(real, R.id.iv_delete_card_front));
        assertFalse(real.findViewById(R.id.edx_real_card_no).isEnabled());
    }
}
