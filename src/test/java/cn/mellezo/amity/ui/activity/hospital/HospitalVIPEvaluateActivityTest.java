/*
 * Tests the VIP evaluation form, reached through HospitalDetailActivityTest's open(0) and
 * evaluate() with a logged-in user, so each form is built from the very Intent the detail started.
 * form() waits for the five rating bars, which appear only after the sub-items have been loaded.
 * The tests rate and submit through helpers imported from HospitalCommonEvaluateActivityTest, then
 * read the comments the stub server stored. Every validation failure is reported by toast, and the
 * stored count stays at four. The last case stops the server before the form is built, so no
 * sub-items ever come.
 */
package cn.mellezo.amity.ui.activity.hospital;

import static cn.mellezo.amity.ui.activity.hospital.HospitalCommonEvaluateActivityTest.CONTENT;
import static cn.mellezo.amity.ui.activity.hospital.HospitalCommonEvaluateActivityTest.postAndReturn;
import static cn.mellezo.amity.ui.activity.hospital.HospitalCommonEvaluateActivityTest.ratingBars;
import static cn.mellezo.amity.ui.activity.hospital.HospitalCommonEvaluateActivityTest.submit;
import static cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivityTest.evaluate;
import static cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivityTest.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import cn.mellezo.amity.TestServer;
import stubserver.StubServer;

/** The VIP form (a hospital with visit records) rates the stand-in's sub-items and stores them. */
@RunWith(RobolectricTestRunner.class)
public class HospitalVIPEvaluateActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        // Login happens before every test because evaluate() would otherwise end at the login
        // screen instead of the form.
        TestServer.logIn(server, "13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The form of hospital 1, once its sub-items have come. */
    private List<RatingBar> form(HospitalVIPEvaluateActivity form) {
        View root = form.getWindow().getDecorView();
        // This waits for exactly five bars, then looks them up again so the returned list holds
        // the bars that have been added.
        TestServer.await(() -> ratingBars(root).size() == 5);
        return ratingBars(root);
    }

    @Test
    public void storesTheSubItemScoresAndTheDetailShowsIt() throws Exception {
        ActivityController<HospitalDetailActivity> detail = open(0);
        HospitalVIPEvaluateActivity form = Robolectric.buildActivity(HospitalVIPEvaluateActivity.class,
                evaluate(detail.get())).setup().get();
        List<RatingBar> bars = form(form);
        for (int i = 0; i < bars.size(); i++) {
            // The bars are rated 1 to 5 in order, so each bar's stored score can be traced.
            bars.get(i).setRating(i + 1);
        }
        // CONTENT is submitted, and the test expects the same text back from postAndReturn, which
        // is given the detail controller.
        assertEquals(CONTENT, postAndReturn(form, detail));

        // The server starts with four hospital comments, as the other tests assert, so the new one
        // is at index 4.
        JsonNode stored = server.hosComments().get(4);
        assertEquals("1", stored.get("rateType").asText());
        JsonNode details = stored.get("hosCommentDetailList");
        assertEquals(5, details.size());
        // Each stored singleScore is twice the stars: the first bar was set to 1 and stores 2, and
        // the fifth was set to 5 and stores 10.
        assertEquals(2, details.get(0).get("singleScore").asInt());
        assertEquals(10, details.get(4).get("singleScore").asInt());
        // rateEnvironment holds the same 10 as the fifth sub-item.
        assertEquals(10, stored.get("rateEnvironment").asInt());
    }

    @Test
    public void anUnratedGroupOrShortTextIsCaughtBeforeAnyRequest() {
        HospitalVIPEvaluateActivity form = Robolectric.buildActivity(HospitalVIPEvaluateActivity.class,
                evaluate(open(0).get())).setup().get();
        List<RatingBar> bars = form(form);
        // With no bar rated, the toast names the first group.
        submit(form, CONTENT);
        assertEquals("请评价\"预约挂号\"", ShadowToast.getTextOfLatestToast());

        for (RatingBar bar : bars) {
            // Every bar except the fourth is rated, so the toast now names the fourth group.
            bar.setRating(bar == bars.get(3) ? 0 : 4);
        }
        submit(form, CONTENT);
        assertEquals("请评价\"窗口取药\"", ShadowToast.getTextOfLatestToast());

        bars.get(3).setRating(2);
        // All groups are rated but the text is too short, so the length toast appears instead.
        submit(form, "太短的评价");
        assertEquals("请输入10字以上评价内容", ShadowToast.getTextOfLatestToast());
        // The count is still four, so none of the three attempts reached the server.
        assertEquals(4, server.hosComments().size());
    }

    @Test
    public void submitBeforeAnySubItemsHaveComeSendsNothing() {
        // The form's Intent is obtained while the server is still up, because evaluate() needs the
        // visit records reply.
        Intent intent = evaluate(open(0).get());
        server.stop();   // the sub-items never come
        HospitalVIPEvaluateActivity form = Robolectric.buildActivity(HospitalVIPEvaluateActivity.class, intent)
                .setup().get();
        submit(form, CONTENT);
        // No bars were added, and submitting stores nothing.
        assertEquals(0, ratingBars(form.getWindow().getDecorView()).size());
        assertEquals(4, server.hosComments().size());
    }
}
