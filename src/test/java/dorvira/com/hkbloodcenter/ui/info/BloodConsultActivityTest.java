/*
 * Covers the donation consult screen from the service tab, once with the location permission
 * granted and once refused. With it, only the three sites in the device's city show, each with its
 * distance; without it, all four sites show and no row has a distance. open() answers the
 * permission and waits for the adapter to fill. rows() scrolls to each position in turn because a
 * RecyclerView only has holders for rows laid out near the screen, and a missing holder would
 * throw.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.home.HomeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static dorvira.com.hkbloodcenter.ui.reim.ReimSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BloodConsultActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void theSitesOfTheCityShowTheirDistanceAndOneIsHandedToTheMap() {
        BloodConsultActivity consult = open(true);
        assertEquals("献血咨询", text(consult, R.id.tv_title_bar));
        RecyclerView list = consult.findViewById(R.id.rv_blood_consult);
        // the sites of 杭州市, where the location stand-in puts the device
        List<List<String>> rows = rows(list);
        // Three rows rather than four: the fourth site is in another city and drops out of the
        // located list.
        assertEquals(3, rows.size());
        // Each row reads number, address, distance and the navigate label; distances under a
        // kilometre are whole metres (794m), longer ones kilometres with one decimal (1.8km,
        // 3.4km).
        assertEquals(Arrays.asList("1.武林献血屋", "杭州市下城区武林广场东侧", "794m", "导航"), rows.get(0));
        assertEquals(Arrays.asList("2.西湖献血屋", "杭州市西湖区湖滨路12号", "1.8km", "导航"), rows.get(1));
        assertEquals("3.4km", rows.get(2).get(2));

        // The left address part of a row dials the site's number; navigation is a separate view.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.left_address).performClick());
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-85170001", call.getData().toString());

        // Row 1 is scrolled to and the clock advanced so its holder exists before its navigate
        // view is looked up.
        list.scrollToPosition(1);
        app.advance(100);
        View navigate = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.right_tmp);
        long now = SystemClock.uptimeMillis();
        // The navigate view gets a raw down then up touch 50 ms apart instead of performClick; the
        // map intent is what that touch must produce.
        navigate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        navigate.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI puts the site's coordinates both as the map centre and as the queried point,
        // labelled with the site's name.
        assertEquals("geo:30.2590,120.1620?q=30.2590,120.1620(西湖献血屋)", map.getData().toString());
    }

    @Test
    public void withoutTheLocationAllSitesShowWithoutADistance() {
        BloodConsultActivity consult = open(false);
        List<List<String>> rows = rows(consult.findViewById(R.id.rv_blood_consult));
        // Without the location all four sites show, and each row has three texts because the
        // distance is left out.
        assertEquals(4, rows.size());
        assertEquals(Arrays.asList("1.武林献血屋", "杭州市下城区武林广场东侧", "导航"), rows.get(0));
        assertEquals(Arrays.asList("4.宁波中心血站", "宁波市海曙区中山西路1号", "导航"), rows.get(3));
    }

    /** The consult screen from the service tab, the location permission answered, with its sites. */
    private BloodConsultActivity open(boolean grant) {
        HomeTabActivity home = app.home();
        app.click(home, R.id.ly_xianxuezixun);
        BloodConsultActivity consult = app.next(BloodConsultActivity.class);
        // The permission must be answered right after the screen opens, before its sites are
        // awaited.
        app.answerPermissions(grant);
        RecyclerView list = consult.findViewById(R.id.rv_blood_consult);
        app.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The extra 100 ms lets the list lay out its first rows after the data arrives.
        app.advance(100);
        return consult;
    }

    /** The texts of each row, scrolled to in turn. */
    private List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.advance(100);
            rows.add(AppRule.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }
}
