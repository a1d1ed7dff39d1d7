/*
 * Tests the user's own hospital evaluations and holds the helpers the other remarkon tests import.
 * twelveOf grows a server comment list to twelve for user 2. open() logs a user in and builds the
 * screen from the Intent ActivityUtile recorded. pageAndTapFirst then runs the fixed sequence: 10
 * rows, an end-of-list scroll to 12, a pull back to 10, and a tap on row 0, whose Intent must
 * target HospitalEvaluateDetailActivity. The pull is passed as a Runnable so that each list
 * screen's own onRefresh is used.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;
import stubserver.StubServer;

/** The user's own hospital evaluations, paged (end of list: next page; pull: first page again); a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyHospitalActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Gives user 2 (who wrote the initial comments) twelve: copies of their first, older than the rest. */
    static void twelveOf(ArrayNode comments) {
        // Every copy is taken from the list's first entry and keeps its other fields.
        ObjectNode first = (ObjectNode) comments.get(0);
        int have = 0;
        for (JsonNode c : comments) {
            // The loop counts only entries whose commenter is 2; path() gives a missing node, so
            // entries without that field count as 0.
            have += c.path("commenter").asInt() == 2 ? 1 : 0;
        }
        for (int i = have; i < 12; i++) {
            ObjectNode c = first.deepCopy();
            // Ids from 100 + have upwards keep the copies apart from the seeded ids.
            c.put("commentId", 100 + i);
            // Each copy is one more day older than the first comment: if user 2 already had 2,
            // copy i = 2 is 3 days older. The newest row therefore stays an original comment.
            c.put("createTime", first.get("createTime").asLong() - (i + 1) * 86400000L);
            comments.add(c);
        }
    }

    /** Opened as the My tab's entry opens it, by user 2. */
    static <T extends Activity> T open(StubServer server, Class<T> screen) {
        return open(server, screen, "13900139000");
    }

    static <T extends Activity> T open(StubServer server, Class<T> screen, String phone) {
        TestServer.logIn(server, phone);
        // The screen is started without extras and built from that recorded Intent, as the My tab
        // does.
        ActivityUtile.startActivity(screen);
        return Robolectric.buildActivity(screen, started()).setup().get();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static int rows(ListView list) {
        // Only the footer is subtracted, unlike rows() in SelectHospitalActivityTest, which also
        // removes headers.
        return list.getCount() - list.getFooterViewsCount();
    }

    /** Scrolls the list's end into view, pulls, and taps the first row; returns the Intent the tap started. */
    static Intent pageAndTapFirst(Activity screen, Runnable pull) {
        LoadMoreList list = (LoadMoreList) screen.findViewById(R.id.list_lv);
        TestServer.await(() -> rows(list) == 10);
        // This calls LoadMoreList's scroll callback directly, with the last item visible, to
        // request the next page.
        list.onScroll(list, 0, list.getCount(), list.getCount());
        TestServer.await(() -> rows(list) == 12);
        pull.run();
        TestServer.await(() -> rows(list) == 10);
        // Row 0 is tapped after the refresh, so it holds the newest comment of the reloaded first
        // page.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent it = started();
        assertEquals(HospitalEvaluateDetailActivity.class.getName(), it.getComponent().getClassName());
        return it;
    }

    @Test
    public void ownEvaluationsPageAndTheNewestOpensAsAHospitalComment() {
        twelveOf(server.hosComments());
        MyHospitalActivity screen = open(server, MyHospitalActivity.class);
        Intent it = pageAndTapFirst(screen, screen::onRefresh);
        assertEquals("1", it.getStringExtra("str1"));
        // The newest hospital comment of user 2 is comment 4, and hospital rows pass str1 "1".
        assertEquals(4, (int) ((BizCommentHosVo) it.getSerializableExtra("bean")).getCommentId());
    }

    @Test
    public void noEvaluationsShowThePlaceholder() {
        // The user logged in here has no hospital evaluations, so the placeholder must become
        // visible once the empty reply arrives.
        View placeholder = open(server, MyHospitalActivity.class, "13800138000").findViewById(R.id.default_layout);
        TestServer.await(() -> placeholder.getVisibility() == View.VISIBLE);
    }
}
