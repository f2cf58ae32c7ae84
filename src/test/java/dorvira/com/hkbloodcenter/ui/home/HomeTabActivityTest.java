/*
 * Checks that the bottom tabs of the home screen switch their selection, and that the top strip
 * shows only on the information tab.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.view.View;

import dorvira.com.hkbloodcenter.AppRule;
import dorvira.com.hkbloodcenter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void tabsSwitchAndOnlyTheInformationTabShowsTheTopStrip() {
        HomeTabActivity home = app.home();
        assertTrue(home.findViewById(R.id.tv_tab_service).isSelected());
        // At launch, the service tab is selected and the top strip is gone.
        assertEquals(View.GONE, home.findViewById(R.id.stack_tab).getVisibility());

        app.click(home, R.id.tv_tab_info);
        assertTrue(home.findViewById(R.id.tv_tab_info).isSelected());
        assertFalse(home.findViewById(R.id.tv_tab_service).isSelected());
        // Selecting a tab deselects the previous one, and only the information tab makes the strip
        // visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.stack_tab).getVisibility());

        app.click(home, R.id.tv_tab_mine);
        assertTrue(home.findViewById(R.id.tv_tab_mine).isSelected());
        assertEquals(View.GONE, home.findViewById(R.id.stack_tab).getVisibility());
    }
}
