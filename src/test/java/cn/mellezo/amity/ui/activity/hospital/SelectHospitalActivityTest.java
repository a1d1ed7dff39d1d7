/*
 * Tests the hospital list in its two modes, started through ActivityUtile with the mode as extra
 * and built from the recorded Intent. It also holds helpers that the other hospital tests import:
 * next() pops the last started Intent, rows() counts items without header and footer, and
 * scrollToEnd() calls LoadMoreList's scroll callback as if the end had come into view. In mode "0"
 * the list pages from 10 rows to 12, refreshes back to 10, and opens a detail. In mode "1" a tap
 * needs login and then opens the visit records.
 */
package cn.mellezo.amity.ui.activity.hospital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.remarkon.SeeDoctorActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;
import stubserver.StubServer;

/** The hospital list pages, refreshes and opens the detail, or in visit mode the visit records. */
@RunWith(RobolectricTestRunner.class)
public class SelectHospitalActivityTest {

    private StubServer server;
    /**
     * open() sets this field, and the tests read it.
     */
    private LoadMoreList list;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static Intent next() {
        // Robolectric hands back and removes the oldest unread started Intent, or null when there
        // is none; await loops poll on that null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static int rows(ListView lv) {
        // The count excludes header and footer, so a first page of ten hospitals gives 10 whatever
        // decorations the list adds.
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The list's end shows, as LoadMoreList's scroll callback sees it. */
    public static void scrollToEnd(ListView lv) {
        ((LoadMoreList) lv).onScroll(lv, 0, lv.getCount(), lv.getCount());
    }

    private SelectHospitalActivity open(String mode) {
        ActivityUtile.startActivity(SelectHospitalActivity.class, mode);
        SelectHospitalActivity screen = Robolectric.buildActivity(SelectHospitalActivity.class, next()).setup().get();
        list = (LoadMoreList) screen.findViewById(R.id.list_lv);
        // The first page holds ten hospitals.
        TestServer.await(() -> rows(list) == 10);
        return screen;
    }

    @Test
    public void pagesToTheEndRefreshesAndOpensDetail() {
        SelectHospitalActivity screen = open("0");
        // The second page adds two rows, 12 in all; after this short page, another end-of-list
        // scroll leaves the load-more row GONE.
        scrollToEnd(list);
        TestServer.await(() -> rows(list) == 12);
        scrollToEnd(list);
        assertEquals(View.GONE, screen.findViewById(R.id.load_more_ll).getVisibility());
        // A refresh reloads only the first page, back to 10 rows.
        screen.onRefresh();
        TestServer.await(() -> rows(list) == 10);

        // Position 1 carries the bean of hospital 2, and str1 is "1".
        list.performItemClick(null, 1, 0);
        Intent detail = next();
        assertEquals(HospitalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((SysHosVo) detail.getSerializableExtra("bean")).getHosId());
        assertEquals("1", detail.getStringExtra("str1"));
    }

    @Test
    public void visitModeNeedsLoginThenOpensVisitRecords() {
        open("1");
        // In visit mode, a tap without login gives the toast and the login screen instead of visit
        // records.
        list.performItemClick(null, 0, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        TestServer.logIn(server, "13800138000");
        // After login, the same row opens SeeDoctorActivity, with hospital 1's id as str1.
        list.performItemClick(null, 0, 0);
        Intent visit = next();
        assertEquals(SeeDoctorActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("1", visit.getStringExtra("str1"));
    }
}
