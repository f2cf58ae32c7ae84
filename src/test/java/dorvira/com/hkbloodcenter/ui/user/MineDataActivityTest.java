/*
 * Opens the profile page for a user whose name, ID number and address were set on the fake server,
 * and checks how each is shown, including masking and the sex worked out from the ID number. It
 * then changes the head picture through the picture chooser and checks the upload reached the
 * server, the local user and the full-screen viewer. The same path string ties the three together.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// pictures are decoded as on a device
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineDataActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheUserAndTheHeadPictureIsChangedAndShownFullScreen() {
        HomeTabActivity home = app.loggedIn("13900001001", "secret1");
        JSONObject user = AppRule.server().user("13900001001");
        user.put("fullname", "李四");
        user.put("idcard", "330106199001011234");
        user.put("address", "杭州市西湖区");

        app.click(home, R.id.layout_mine_user);
        MineDataActivity data = app.next(MineDataActivity.class);
        // The page loads the user from the server, so the name is waited on before the other
        // fields are read.
        app.waitUntil(() -> "李四".equals(text(data, R.id.data_name_tv)));
        assertEquals("我的资料", text(data, R.id.tv_title_bar));
        assertEquals("男", text(data, R.id.name_sex_tv));
        assertEquals("139****1001", text(data, R.id.name_phone_tv));
        // The ID number keeps its first four and last four characters with ten stars between:
        // 330106199001011234 → 3301**********1234.
        assertEquals("3301**********1234", text(data, R.id.name_card_tv));
        assertEquals("杭州市西湖区", text(data, R.id.name_addr_tv));
        ImageView status = data.findViewById(R.id.iv_status_real);
        // A user with no certification shows the unverified badge; Robolectric records which
        // resource the drawable came from.
        assertEquals(R.drawable.unverified, shadowOf(status.getDrawable()).getCreatedFromResId());

        app.click(data, R.id.layout_data_head_icon);
        app.choosePicture(AppRule.picture("head"));
        app.waitUntil(() -> "头像修改成功".equals(app.toast()));
        String path = AppRule.server().user("13900001001").getString("headpicture");
        // The uploaded picture's server path must resolve to a stored file and match the head
        // picture kept locally.
        assertNotNull(AppRule.server().file(path));
        assertEquals(path, GreenDaoUtils.getInstance().getUserBean().getHeadpicture());

        app.click(data, R.id.data_icon_iv);
        ViewPagerImageActivity viewer = app.next(ViewPagerImageActivity.class);
        // Tapping the head picture opens the viewer with a one-item list holding the uploaded
        // path.
        assertEquals(Collections.singletonList(path), viewer.getIntent().getStringArrayListExtra("imgList"));
    }
}
