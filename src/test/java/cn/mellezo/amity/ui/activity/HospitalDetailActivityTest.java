/*
 * Tests the older hospital detail page against the stub server and holds helpers that
 * HospitalAccessActivityTest reuses. open starts the detail page with the first hospital of the
 * older hospital list; fill sets and sends the older comment form. The main test loads more
 * comments, toggles the intro, checks that writing needs a login, posts a comment and checks that
 * it shows first once the detail page comes back.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysHos;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The older detail pages the stand-in's comments; "write" posts one through HospitalAccessActivity, shown on top. */
@RunWith(RobolectricTestRunner.class)
public class HospitalDetailActivityTest {

    static final String CONTENT = "排队时间短，护士很热情。";
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The detail of the older list's first hospital, as that list holds it. */
    static ActivityController<HospitalDetailActivity> open() {
        Bundle bundle = new Bundle();
        // Row 0 of the list built by SelectHospitalActivityTest.open goes into the bundle under
        // "bean".
        bundle.putSerializable("bean", (SysHos) SelectHospitalActivityTest.open().getItemAtPosition(0));
        ActivityUtile.startActivity(HospitalDetailActivity.class, bundle);
        return Robolectric.buildActivity(HospitalDetailActivity.class, next()).setup();
    }

    /** Fills and sends the older comment form: content, stars, the n-th answer of each question (-1: none). */
    static void fill(HospitalAccessActivity form, String content, int stars, int... answers) {
        ((EditText) form.findViewById(R.id.access_content_et)).setText(content);
        ((RatingBar) form.findViewById(R.id.hospital_total_rb)).setRating(stars);
        int[] groups = {R.id.hospital_environment_rg, R.id.hospital_convenient_rg, R.id.hospital_effect_rg};
        // Only the first answers.length groups are touched, so groups left out keep whatever they
        // held before.
        for (int i = 0; i < answers.length; i++) {
            RadioGroup group = (RadioGroup) form.findViewById(groups[i]);
            if (answers[i] < 0) {
                group.clearCheck();
            } else {
                // An answer is picked by child position, so 0 is each group's first button; check
                // needs that button's id.
                group.check(group.getChildAt(answers[i]).getId());
            }
        }
        form.findViewById(R.id.access_btn).performClick();
    }

    @Test
    public void showsCommentsAndAWrittenCommentComesOnTop() {
        // Nine copies of the first comment, each with its own commentId, bring the stored comments
        // to thirteen, more than the first page of ten shows.
        for (int i = 0; i < 9; i++) {
            server.hosComments().add(((ObjectNode) server.hosComments().get(0)).deepCopy().put("commentId", 100 + i));
        }
        ActivityController<HospitalDetailActivity> detail = open();
        HospitalDetailActivity screen = detail.get();
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        TestServer.await(() -> rows(list) == 10);
        scrollToEnd(list);
        TestServer.await(() -> rows(list) == 11);
        assertEquals("市第一人民医院", ((TextView) screen.findViewById(R.id.hos_name_tv)).getText().toString());

        TextView intro = (TextView) screen.findViewById(R.id.hos_intro_tv);
        screen.findViewById(R.id.row_indicator_iv).performClick();
        assertEquals(Integer.MAX_VALUE, intro.getMaxLines());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.row_indicator_iv).performClick();
        assertEquals(3, intro.getMaxLines());

        screen.findViewById(R.id.access_btn).performClick();
        // With no user logged in, the write button starts LoginActivity instead of the form.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // logIn stores a user and a token in the app, so the same button now opens
        // HospitalAccessActivity.
        TestServer.logIn(server, "13800138000");
        screen.findViewById(R.id.access_btn).performClick();
        Intent write = next();
        assertEquals(HospitalAccessActivity.class.getName(), write.getComponent().getClassName());

        // Pausing and stopping the detail page matches it going behind the form, so that restart
        // later brings it back to the front.
        detail.pause().stop();
        HospitalAccessActivity form = Robolectric.buildActivity(HospitalAccessActivity.class, write).setup().get();
        // Answers 0, 1 and 2 pick the first, second and third buttons, which the server stores as
        // 2, 1 and 0: the first button is the most satisfied.
        fill(form, CONTENT, 4, 0, 1, 2);
        TestServer.await(form::isFinishing);
        // Thirteen comments were stored before the post, so the new one sits at index 13.
        JsonNode stored = server.hosComments().get(13);
        assertEquals(CONTENT, stored.get("commentContent").asText());
        assertEquals(4, stored.get("rateTotal").asInt());
        assertEquals(2, stored.get("rateEnvironment").asInt());
        assertEquals(1, stored.get("rateQuick").asInt());
        assertEquals(0, stored.get("rateEffect").asInt());

        // Back in front, the detail page shows one more row, and the written comment is the first
        // data row after the headers.
        detail.restart().start().resume();
        assertEquals(12, rows(list));
        View top = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(CONTENT, ((TextView) top.findViewById(R.id.access_content_tv)).getText().toString());
    }
}
