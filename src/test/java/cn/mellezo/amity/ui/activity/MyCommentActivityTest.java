/*
 * Robolectric tests for the screen that lists the logged-in user's hospital comments. They reuse
 * the next, rows and scrollToEnd helpers of the hospital package's SelectHospitalActivityTest. A
 * stub server is started before and stopped after each test, and open() starts the screen through
 * ActivityUtile and builds it from the recorded intent. One test grows the server's comment data
 * so that a second page is needed; the other logs in a user with no comments and follows the empty
 * state's button.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** My comments page from the stand-in; without any, the empty state leads to the hospital list. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server per test, so the comments added in one test do not reach the other.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts the screen through ActivityUtile and builds it from the intent that call left on the
     * shadow application.
     */
    private MyCommentActivity open() {
        ActivityUtile.startActivity(MyCommentActivity.class);
        return Robolectric.buildActivity(MyCommentActivity.class, next()).setup().get();
    }

    @Test
    public void pagesTheUsersComments() {
        // 李四 wrote the 4 comments of the data file; 8 more make two pages
        for (int i = 0; i < 8; i++) {
            // Each copy of the comment at index 2 gets its own commentId, 100 to 107, so no two
            // copies share an id.
            server.hosComments().add(((ObjectNode) server.hosComments().get(2)).deepCopy().put("commentId", 100 + i));
        }
        TestServer.logIn(server, "13900139000");
        MyCommentActivity screen = open();
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        // The first page holds 10 rows; scrolling to the end asks for the next page, which adds
        // the other 2 of the 12, that is 4 plus 8.
        TestServer.await(() -> rows(list) == 10);
        scrollToEnd(list);
        TestServer.await(() -> rows(list) == 12);
        // With rows present, the empty-state layout stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.default_layout).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 must carry the hospital name of the first comment returned.
        assertEquals("市中医院", ((TextView) row.findViewById(R.id.comment_hos_name_tv)).getText().toString());
    }

    @Test
    public void withoutCommentsTheEmptyStateLeadsToTheHospitalList() {
        TestServer.logIn(server, "13800138000");
        MyCommentActivity screen = open();
        View empty = screen.findViewById(R.id.default_layout);
        // The empty state is shown only after the server has answered with no comments, so its
        // visibility is polled.
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.add_start_btn).performClick();
        // The button starts the hospital list screen, and the started intent's class name shows
        // which one.
        assertEquals(SelectHospitalActivity.class.getName(), next().getComponent().getClassName());
    }
}
