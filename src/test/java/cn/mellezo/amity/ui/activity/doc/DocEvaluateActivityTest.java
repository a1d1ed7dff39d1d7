/*
 * Covers the doctor evaluation form end to end, with a user logged in before each test. The main
 * test reaches the form from the detail screen and submits it. It checks the stored record, then
 * follows the intent back into the same detail controller and on into all evaluations. The second
 * test opens the form directly with both extras and checks that incomplete input is refused
 * without a request, a dialog or a screen change.
 */
package cn.mellezo.amity.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import stubserver.StubServer;

/** A doctor evaluation is stored, shows in the detail it returns to and in all evaluations. */
@RunWith(RobolectricTestRunner.class)
public class DocEvaluateActivityTest {

    private static final String TEXT = "医生很耐心，解释得非常清楚，推荐！";

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        TestServer.logIn(server, "13800138000");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Fills the form: stars per item (0 = left unrated) and the text, then taps "提交". */
    public static void submit(DocEvaluateActivity form, int attitude, int result, String text) {
        EditText msg = (EditText) form.findViewById(R.id.hospital_evaluate_et);
        // Finds the rating bars by position. The first child of the text field's parent holds one
        // row per item, and each row's second child is its bar, with attitude first and result
        // second.
        ViewGroup rows = (ViewGroup) ((ViewGroup) msg.getParent()).getChildAt(0);
        ((RatingBar) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).setRating(attitude);
        ((RatingBar) ((ViewGroup) rows.getChildAt(1)).getChildAt(1)).setRating(result);
        msg.setText(text);
        form.findViewById(R.id.bar_right_tv).performClick();
    }

    @Test
    public void evaluationIsStoredAndShownInDetailAndAll() {
        ActivityController<DocDetailActivity> detail = DocDetailActivityTest.open();
        detail.get().findViewById(R.id.access_btn).performClick();
        DocEvaluateActivity form = Robolectric.buildActivity(DocEvaluateActivity.class,
                DocDetailActivityTest.next()).setup().get();
        // The new record is expected at this index, right after the seeded ones.
        int before = server.docComments().size();
        submit(form, 4, 5, TEXT);
        TestServer.await(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonNode stored = server.docComments().get(before);
        assertEquals(TEXT, stored.path("commentContent").asText());
        // Stars are stored doubled: 4 stars become 8, and 5 become 10.
        assertEquals(8, stored.path("rateAttitude").asInt());
        assertEquals(10, stored.path("rateResult").asInt());

        // On success the form starts the detail screen again. Handing that intent to the existing
        // detail with newIntent shows the new evaluation as its first row after the header.
        Intent back = DocDetailActivityTest.next();
        assertEquals(DocDetailActivity.class.getName(), back.getComponent().getClassName());
        detail.newIntent(back);
        ListView list = (ListView) detail.get().findViewById(R.id.list_lv);
        assertEquals(TEXT, ((BizCommentDocVo) list.getAdapter().getItem(1)).getCommentContent());

        detail.get().findViewById(R.id.doc_evaluate_more_tv).performClick();
        DocAllEvaluateActivity all = Robolectric.buildActivity(DocAllEvaluateActivity.class,
                DocDetailActivityTest.next()).setup().get();
        ListView rows = (ListView) all.findViewById(R.id.list_lv);
        TestServer.await(() -> rows.getAdapter().getCount() == 4);   // 3 evaluations + footer
        // Newest first: the new evaluation heads the list made of 2 seeded ones plus 1.
        assertEquals(TEXT, ((BizCommentDocVo) rows.getAdapter().getItem(0)).getCommentContent());
    }

    @Test
    public void unratedItemOrShortTextIsCaughtBeforeAnyRequest() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), DocEvaluateActivity.class);
        DocEvaluateActivity form = Robolectric.buildActivity(DocEvaluateActivity.class,
                it.putExtra("str1", "1").putExtra("str2", "1")).setup().get();
        int before = server.docComments().size();
        // A result item left at 0 stars is named in the toast.
        submit(form, 4, 0, TEXT);
        assertEquals("请评价\"治疗效果\"", ShadowToast.getTextOfLatestToast());
        // Three characters is under the ten the form requires.
        submit(form, 4, 5, "太短了");
        assertEquals("请输入10字以上评价内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());   // the waiting dialog of a request
        assertEquals(before, server.docComments().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
