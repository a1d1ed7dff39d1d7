/*
 * Runs the common hospital evaluation form, reached from the detail screen that
 * HospitalDetailActivityTest's helpers open, with a user logged in before each test. postAndReturn
 * carries a submission through to the detail: the form posts, finishes and starts the detail.
 * Because the detail's launch mode is singleTask, the test hands that intent to the existing
 * detail controller. The main test then checks the stored record, the detail's comment count, the
 * all-evaluations list and the hospital list after going back. The other test checks that missing
 * ratings and short text are refused before any request.
 */
package cn.mellezo.amity.ui.activity.hospital;

import static cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivityTest.evaluate;
import static cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivityTest.open;
import static cn.mellezo.amity.ui.activity.hospital.HospitalDetailActivityTest.text;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import stubserver.StubServer;

/**
 * The common form (a hospital without visit records) stores its comment, which the detail, all evaluations and,
 * back, the hospital list then show.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalCommonEvaluateActivityTest {

    static final String CONTENT = "环境整洁，医生看病很认真，推荐。";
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

    /** The form's editable rating bars, in screen order. */
    static List<RatingBar> ratingBars(View view) {
        // Walks the view tree depth first, so bars come out in screen order. Indicator bars are
        // read-only displays and are skipped.
        List<RatingBar> bars = new ArrayList<>();
        if (view instanceof RatingBar && !((RatingBar) view).isIndicator()) {
            bars.add((RatingBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bars.addAll(ratingBars(((ViewGroup) view).getChildAt(i)));
            }
        }
        return bars;
    }

    static void submit(Activity form, String content) {
        ((EditText) form.findViewById(R.id.hospital_evaluate_et)).setText(content);
        form.findViewById(R.id.bar_right_tv).performClick();
    }

    /** Posts the form, hands its answer back to the detail as Android does for a singleTask screen; the top row's text. */
    static String postAndReturn(Activity form, ActivityController<HospitalDetailActivity> detail) throws Exception {
        submit(form, CONTENT);
        // A one-element array lets the waiting lambda keep the intent it found, which a plain
        // local could not do, since lambdas capture only effectively final locals.
        Intent[] back = new Intent[1];
        TestServer.await(() -> (back[0] = next()) != null);
        assertTrue(form.isFinishing());
        // A singleTask screen that is already running receives a new start through onNewIntent
        // rather than as a new instance, and calling newIntent on the controller reproduces that.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                form.getPackageManager().getActivityInfo(back[0].getComponent(), 0).launchMode);
        detail.newIntent(back[0]);
        ListView comments = (ListView) detail.get().findViewById(R.id.list_lv);
        // The row at the header count is the first comment, built fresh from the adapter.
        View top = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        return ((TextView) top.findViewById(R.id.access_content_tv)).getText().toString();
    }

    private HospitalCommonEvaluateActivity form(ActivityController<HospitalDetailActivity> detail) {
        return Robolectric.buildActivity(HospitalCommonEvaluateActivity.class, evaluate(detail.get())).setup().get();
    }

    @Test
    public void storesTheCommentAndTheDetailShowsIt() throws Exception {
        ActivityController<HospitalDetailActivity> detail = open(2);
        HospitalCommonEvaluateActivity form = form(detail);
        for (RatingBar bar : ratingBars(form.getWindow().getDecorView())) {
            bar.setRating(4);
        }
        assertEquals(CONTENT, postAndReturn(form, detail));

        // Index 4 follows the 4 comments seeded before; 4 stars are stored as 8.
        JsonNode stored = server.hosComments().get(4);
        assertEquals("3", stored.get("hosId").asText());
        assertEquals(CONTENT, stored.get("commentContent").asText());
        assertEquals(8, stored.get("rateBook").asInt());
        assertEquals(8, stored.get("rateEnvironment").asInt());
        View root = detail.get().getWindow().getDecorView();
        // The count is refreshed after the return, so the test waits for the grade text to show 2
        // comments.
        TestServer.await(() -> text(root, R.id.hos_grade_tv).contains("点评（2）"));

        detail.get().findViewById(R.id.hos_remark_on_more_tv).performClick();
        ListView all = (ListView) Robolectric.buildActivity(HosAllEvaluateActivity.class, next()).setup().get()
                .findViewById(R.id.list_lv);
        TestServer.await(() -> rows(all) == 2);
        assertEquals(CONTENT, ((BizCommentHosVo) all.getItemAtPosition(0)).getCommentContent());

        // back, the list shows the hospital as it is now in the row that was tapped
        detail.get().onBackPressed();
        // Going back starts the hospital list, whose intent is delivered to its kept controller in
        // the same way. Row 2, the one open(2) used, now shows a rate count of 2.
        HospitalDetailActivityTest.hospitals.newIntent(next());
        ListView list = (ListView) HospitalDetailActivityTest.hospitals.get().findViewById(R.id.list_lv);
        assertEquals(2, ((SysHosVo) list.getItemAtPosition(2)).getRateCount().intValue());
    }

    @Test
    public void anUnratedItemOrShortTextIsCaughtBeforeAnyRequest() {
        HospitalCommonEvaluateActivity form = form(open(2));
        submit(form, CONTENT);
        // With no bar rated, the first item is named.
        assertEquals("请评价\"预约挂号\"", ShadowToast.getTextOfLatestToast());

        List<RatingBar> bars = ratingBars(form.getWindow().getDecorView());
        for (RatingBar bar : bars) {
            // Every bar but the third gets 3 stars, so the toast must name the third item.
            bar.setRating(bar == bars.get(2) ? 0 : 3);
        }
        submit(form, CONTENT);
        assertEquals("请评价\"检查化验\"", ShadowToast.getTextOfLatestToast());

        bars.get(2).setRating(5);
        // Even with its spaces the text is 9 characters, under the required 10.
        submit(form, "  太短的评价  ");
        assertEquals("请输入10字以上评价内容", ShadowToast.getTextOfLatestToast());
        // Still only the 4 seeded comments, so nothing was posted.
        assertEquals(4, server.hosComments().size());
    }
}
