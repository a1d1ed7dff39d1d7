/*
 * Opens the doctor list of hospital 1 through the app's launch call. It checks that a pull refresh
 * leaves the same rows rather than adding another copy, and that tapping a doctor opens the detail
 * with the hospital id and the doctor as a bean.
 */
package cn.mellezo.amity.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The doctors of a hospital, refreshed; a tap opens the doctor's detail. */
@RunWith(RobolectricTestRunner.class)
public class DocGoodActivityTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsHospitalDoctorsAndOpensDetail() throws Exception {
        server = TestServer.start();
        ActivityUtile.startActivity(DocGoodActivity.class, "1");
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DocGoodActivity screen = Robolectric.buildActivity(DocGoodActivity.class, it).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        TestServer.await(() -> list.getAdapter().getCount() == 7);   // 6 doctors + footer
        SwipeRefreshLayout pull = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout);
        // onRefresh is called directly, so the spinner is switched on first; waiting for it to go
        // off means the reload has finished.
        pull.setRefreshing(true);
        screen.onRefresh();
        TestServer.await(() -> !pull.isRefreshing());
        assertEquals(7, list.getAdapter().getCount());
        // Position 0 is the first doctor, doctor 1, whose id and hospital id the detail intent
        // must carry.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("str1"));
        assertEquals(1, (int) ((SysDocVo) next.getSerializableExtra("bean")).getDocId());
    }
}
