/*
 * Robolectric test that starts the main screen through ActivityUtile, builds it from the intent
 * the shadow application recorded, and checks its view pager and tab buttons. A stub server is
 * started before the test and stopped after it, and it supplies the home list's data. That list
 * fills after setup, so the test polls it before it reads and clicks the news header row. The
 * pager's current page and the tab radio buttons must then agree on which tab is shown.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The main screen hosts its three tabs; the home tab's news header opens the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it so the next test starts from fresh
        // data.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void threeTabsAndNewsHeaderOpensMessageTab() {
        // ActivityUtile only requests the start; the activity is built from the intent taken off
        // the shadow application's queue, so the screen sees what a real launch would pass.
        ActivityUtile.startActivity(MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_view_pager);
        // Three pages in the adapter and three attached child views means every tab page is
        // created, not only the visible one.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, pages.getChildCount());

        ListView home = (ListView) pages.getChildAt(0).findViewById(R.id.list_lv);
        // The home list is filled from the server after setup, so its row count is polled until it
        // is past the two leading headers.
        TestServer.await(() -> home.getAdapter().getCount() > 2);
        // list header, hospital header + 4 hospitals, then the news header at 6
        TextView title = (TextView) home.getAdapter().getView(6, null, home).findViewById(R.id.home_more_tv);
        assertEquals("最新资讯", title.getText().toString());
        // Clicking the news header row must switch the pager to page 1 and check the message tab's
        // radio button, so both are asserted.
        home.performItemClick(null, 6, 0);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_message_rb)).isChecked());

        // The my tab button moves the pager straight to page 2, the last of the three.
        main.findViewById(R.id.main_tab_my_rb).performClick();
        assertEquals(2, pages.getCurrentItem());
    }
}
