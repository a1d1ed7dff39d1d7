/*
 * Seeds extra evaluations for doctor 1, then pages through the all-evaluations screen and pulls to
 * refresh. Reaching the list's end triggers the next page. A refresh replaces the rows with page 1
 * again rather than appending.
 */
package cn.mellezo.amity.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.view.LoadMoreList;
import stubserver.StubServer;

/** All evaluations of a doctor, paged: the list's end loads the next page, a pull page 1. */
@RunWith(RobolectricTestRunner.class)
public class DocAllEvaluateActivityTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadsNextPageAtEndAndFirstPageOnPull() throws Exception {
        server = TestServer.start();
        for (int i = 0; i < 11; i++) {   // doctor 1: 2 + 11 = 13 evaluations, two pages
            ObjectNode c = server.docComments().addObject();
            c.put("commentId", 100 + i).put("docId", 1).put("hosId", "1").put("commenter", 2)
                    .put("rateTotal", 8.0).put("rateType", "0").put("commentContent", "第" + i + "条")
                    .put("createTime", 1000L * i);
        }
        ActivityUtile.startActivity(DocAllEvaluateActivity.class, "1");
        DocAllEvaluateActivity screen = Robolectric.buildActivity(DocAllEvaluateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LoadMoreList list = (LoadMoreList) screen.findViewById(R.id.list_lv);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh_layout);
        TestServer.await(() -> list.getCount() == 11);   // 10 rows + footer
        // Reports first visible 0, 11 visible and 11 in total, so the footer is on screen, which
        // asks for page 2. Its 3 remaining evaluations bring the list to 13 rows plus the footer,
        // 14 in all.
        list.onScroll(list, 0, 11, 11);
        TestServer.await(() -> list.getCount() == 14);
        // The spinner is switched on by hand because onRefresh is called directly; its turning off
        // marks the reload as done.
        pull.setRefreshing(true);
        screen.onRefresh();
        TestServer.await(() -> !pull.isRefreshing());
        // Back to 11: page 1's 10 rows and the footer, with page 2 dropped.
        assertEquals(11, list.getCount());
    }
}
