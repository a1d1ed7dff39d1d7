/*
 * Checks the older comment form's checks in the order it runs them: content, rating, then each of
 * the three questions. setUp starts the stub server and logs a user in, because the detail page's
 * write button opens the form only for a logged-in user. fill, shared with
 * HospitalDetailActivityTest, sets the fields and presses send, and each call leaves one gap for
 * the toast to name.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.HospitalDetailActivityTest.CONTENT;
import static cn.mellezo.amity.ui.activity.HospitalDetailActivityTest.fill;
import static cn.mellezo.amity.ui.activity.HospitalDetailActivityTest.open;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import stubserver.StubServer;

/** The older comment form names the first missing answer and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class HospitalAccessActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        TestServer.logIn(server, "13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachMissingAnswerIsCaughtBeforeAnyRequest() {
        open().get().findViewById(R.id.access_btn).performClick();
        HospitalAccessActivity form = Robolectric.buildActivity(HospitalAccessActivity.class, next()).setup().get();
        fill(form, "", 4, 0, 0, 0);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // No answers are passed, so the three groups keep the choices from the previous call, and
        // the zero rating is the only gap.
        fill(form, CONTENT, 0);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        fill(form, CONTENT, 4, -1);
        assertEquals("请选择 [医院环境] 满意度", ShadowToast.getTextOfLatestToast());
        fill(form, CONTENT, 4, 0, -1);
        assertEquals("请选择 [看病便捷] 满意度", ShadowToast.getTextOfLatestToast());
        fill(form, CONTENT, 4, 0, 0, -1);
        assertEquals("请选择 [治疗效果] 满意度", ShadowToast.getTextOfLatestToast());
        // The server starts with four comments, and the count has not changed, so no rejected form
        // reached it.
        assertEquals(4, server.hosComments().size());
    }
}
