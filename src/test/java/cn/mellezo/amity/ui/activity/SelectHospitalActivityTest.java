/*
 * Robolectric test for this package's hospital selection screen, built on the next, rows and
 * scrollToEnd helpers of the hospital package's test of the same name. The static open() is also
 * used by other tests: it starts the screen through ActivityUtile, builds it and waits for the
 * first 10 rows. The rows come from a stub server that each test starts and stops. The test pages
 * to the end of the data and then refreshes.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The older hospital list pages to the end and a pull starts it again. */
@RunWith(RobolectricTestRunner.class)
public class SelectHospitalActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The older list as MyCommentActivity's empty state opens it, with its first page in. */
    static ListView open() {
        ActivityUtile.startActivity(SelectHospitalActivity.class);
        ListView list = (ListView) Robolectric.buildActivity(SelectHospitalActivity.class, next())
                .setup().get().findViewById(R.id.list_lv);
        // 10 rows is one full first page, so callers start from a known count.
        TestServer.await(() -> rows(list) == 10);
        return list;
    }

    @Test
    public void pagesToTheEndAndAPullStartsAgain() {
        ListView list = open();
        // The list's context is the activity that owns it, which gives access to onRefresh and to
        // the screen's other views.
        SelectHospitalActivity screen = (SelectHospitalActivity) list.getContext();
        // Row 0 must be the first hospital the server returns.
        assertEquals("市第一人民医院", ((SysHosVo) list.getItemAtPosition(0)).getHosName());
        scrollToEnd(list);
        // The second page brings 2 more, 12 in all, fewer than a full page.
        TestServer.await(() -> rows(list) == 12);
        scrollToEnd(list);
        // After that short page there is nothing more to load, so a further scroll leaves the
        // load-more footer hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.load_more_ll).getVisibility());
        // A refresh drops the loaded pages and fetches the first page again, back to 10 rows.
        screen.onRefresh();
        TestServer.await(() -> rows(list) == 10);
    }
}
