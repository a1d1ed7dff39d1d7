/*
 * Tests the visit-record screen, opened with extra "1" through ActivityUtile and built from the
 * recorded Intent. For a user with an ID card, the list loads three records, and a record's rate
 * button starts DocEvaluateActivity. The test fills that form with DocEvaluateActivityTest.submit
 * and catches the Intent back to SeeDoctorActivity. It hands that Intent to the same controller
 * with newIntent, so the already-built list must mark the rated record. Without an ID card, a
 * SeeDocOrderDialog shows once, even across pause and resume; its go button opens the profile, and
 * its cancel button finishes the screen.
 */
package cn.mellezo.amity.ui.activity.remarkon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.activity.account.UserInfoActivity;
import cn.mellezo.amity.ui.activity.doc.DocEvaluateActivity;
import cn.mellezo.amity.ui.activity.doc.DocEvaluateActivityTest;
import cn.mellezo.amity.ui.dialog.SeeDocOrderDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** Visit records need an ID card; a record leads to evaluating its doctor. */
@RunWith(RobolectricTestRunner.class)
public class SeeDoctorActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ActivityController<SeeDoctorActivity> open() {
        ActivityUtile.startActivity(SeeDoctorActivity.class, "1");
        // setup() carries the Activity through to resume, so any ID-card prompt is already up when
        // the controller returns.
        return Robolectric.buildActivity(SeeDoctorActivity.class, next()).setup();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextView rateButton(ListView list, int row) {
        // A null convertView makes the adapter build a new row, so the label reflects the
        // adapter's current data rather than a stale view.
        return (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.see_evaluate_tv);
    }

    @Test
    public void recordsAtHospitalLeadToEvaluatingTheDoctor() {
        TestServer.logIn(server, "13800138000");
        ActivityController<SeeDoctorActivity> screen = open();
        ListView list = (ListView) screen.get().findViewById(R.id.list_lv);
        // The user who has an ID card has three records here.
        TestServer.await(() -> list.getAdapter().getCount() == 3);   // docs 1-3 at hospital 1
        // Row 1's button starts the form with str1 "2", and "1" in str2 and str3.
        rateButton(list, 1).performClick();
        Intent evaluate = next();
        assertEquals(DocEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("2", evaluate.getStringExtra("str1"));
        assertEquals("1", evaluate.getStringExtra("str2"));
        assertEquals("1", evaluate.getStringExtra("str3"));

        DocEvaluateActivity form = Robolectric.buildActivity(DocEvaluateActivity.class, evaluate).setup().get();
        DocEvaluateActivityTest.submit(form, 3, 4, "复查时医生讲得很仔细，很放心。");
        // The form finishes only after its request has answered, and only then is the Intent back
        // available.
        TestServer.await(form::isFinishing);
        Intent back = next();
        assertEquals(SeeDoctorActivity.class.getName(), back.getComponent().getClassName());
        // The return Intent goes to the existing screen, not a new one: row 1 now reads rated,
        // while row 0 keeps its rate label.
        screen.newIntent(back);
        assertEquals("已点评", rateButton(list, 1).getText().toString());
        assertEquals("点评医生", rateButton(list, 0).getText().toString());
        // The doctor comment stored last is the one just posted, and its rateType is "1".
        assertEquals("1", server.docComments().get(server.docComments().size() - 1).path("rateType").asText());
    }

    @Test
    public void withoutIdCardPromptOpensProfileAndLoadsOnceOneIsSaved() {
        SysUser user = TestServer.logIn(server, "13900139000");
        ActivityController<SeeDoctorActivity> screen = open();
        // The count below must be exactly one shown dialog, so resuming must not stack a second
        // prompt.
        screen.pause().resume();   // e.g. the screen was turned off and on
        int showing = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            showing += shown.isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(SeeDocOrderDialog.class, prompt.getClass());
        // The go button opens UserInfoActivity.
        prompt.findViewById(R.id.see_doc_order_go_tv).performClick();
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());

        user.setUserIdCard("330102198001011234");   // as the profile saves it
        // The changed user is put into BaseApplication, as the profile screen would do, before the
        // next resume reads it.
        BaseApplication.baseApplication.setUser(user);
        screen.pause().resume();
        View empty = screen.get().findViewById(R.id.see_doc_order_empty_tv);
        // With an ID card, resume loads the list, and this user's empty result shows the empty
        // text.
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);   // no records of this user
    }

    @Test
    public void cancelOnPromptLeavesScreen() {
        TestServer.logIn(server, "13900139000");
        ActivityController<SeeDoctorActivity> screen = open();
        // Cancel on the prompt finishes the screen instead of leaving it without records.
        ShadowDialog.getLatestDialog().findViewById(R.id.see_doc_order_cancel_tv).performClick();
        assertEquals(true, screen.get().isFinishing());
    }
}
