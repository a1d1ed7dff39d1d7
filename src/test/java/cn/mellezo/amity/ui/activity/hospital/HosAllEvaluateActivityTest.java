/*
 * Pages through hospital 1's evaluations on the all-evaluations screen. The 2 seeded plus the 10
 * added make 12, split over a page of 10 and a page of 2. A pull refresh goes back to the first
 * page only.
 */
package cn.mellezo.amity.ui.activity.hospital;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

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
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** All evaluations of a hospital, newest first; the list's end loads the next page, a pull starts again. */
@RunWith(RobolectricTestRunner.class)
public class HosAllEvaluateActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        // hospital 1 has 2 comments; 10 more make two pages
        for (int i = 1; i <= 10; i++) {
            // Each added comment copies the first seeded one, so it keeps that comment's hospital
            // and ratings and changes only its id, text and time.
            ObjectNode c = server.hosComments().get(0).deepCopy();
            c.put("commentId", 100 + i);
            c.put("commentContent", "第" + i + "条点评");
            // A larger i gives a later time, so "第10条点评" is the newest and must head the list.
            c.put("createTime", System.currentTimeMillis() + i);
            server.hosComments().add(c);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesToTheEndAndAPullStartsAgain() {
        ActivityUtile.startActivity(HosAllEvaluateActivity.class, "1");
        HosAllEvaluateActivity screen = Robolectric.buildActivity(HosAllEvaluateActivity.class, next()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        TestServer.await(() -> rows(list) == 10);
        assertEquals("第10条点评", ((BizCommentHosVo) list.getItemAtPosition(0)).getCommentContent());

        scrollToEnd(list);
        TestServer.await(() -> rows(list) == 12);
        // A second scroll to the end, with all 12 shown, loads nothing more and hides the
        // load-more row.
        scrollToEnd(list);
        assertEquals(View.GONE, screen.findViewById(R.id.load_more_ll).getVisibility());

        screen.onRefresh();
        // The refresh replaces the 12 rows with the first 10 again.
        TestServer.await(() -> rows(list) == 10);
        assertEquals("第10条点评", ((BizCommentHosVo) list.getItemAtPosition(0)).getCommentContent());
    }
}
