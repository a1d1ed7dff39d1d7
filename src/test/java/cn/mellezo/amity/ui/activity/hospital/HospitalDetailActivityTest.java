/*
 * Drives the hospital detail screen under Robolectric against a stub server that is started before
 * each test and stopped after it. open() reaches the detail the way a user does: it starts the
 * hospital list in mode "0", builds it from the Intent that start recorded, waits for rows, taps
 * one, and builds the detail from the next recorded Intent. evaluate() taps the evaluate button
 * and polls until the form's Intent has been started. Both helpers are package-static, and the VIP
 * form test imports them. The tests cover the loaded data, the description toggle, the Intent
 * behind each link, the login gate, and the choice of form by visit records.
 */
package cn.mellezo.amity.ui.activity.hospital;

import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.next;
import static cn.mellezo.amity.ui.activity.hospital.SelectHospitalActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.doc.DocDetailActivity;
import cn.mellezo.amity.ui.activity.doc.DocGoodActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The detail shows the stand-in's hospital, doctors and latest comments; its links open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HospitalDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Each test gets its own stub server, and the hospitals, doctors and comments asserted
        // below come from its seeded data.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The hospital list the last detail was opened from. */
    static ActivityController<SelectHospitalActivity> hospitals;

    /** Opens the detail of the hospital list's row as its tap does, and lets it load. */
    static ActivityController<HospitalDetailActivity> open(int row) {
        // ActivityUtile records the start with the application shadow, and next() removes that
        // Intent so buildActivity gets the same extras; here mode "0" is the mode that opens
        // details, not visit records.
        ActivityUtile.startActivity(SelectHospitalActivity.class, "0");
        // The controller is kept in the static field, which still refers to the list screen after
        // open() returns.
        hospitals = Robolectric.buildActivity(SelectHospitalActivity.class, next()).setup();
        ListView list = (ListView) hospitals.get().findViewById(R.id.list_lv);
        // Rows arrive asynchronously; tapping before any row exists would start nothing, and the
        // following next() would return null.
        TestServer.await(() -> rows(list) > 0);
        // The position maps straight to a hospital: position 0 opens hospital 1, just as position
        // 1 opens hospital 2 in the list test.
        list.performItemClick(null, row, 0);
        ActivityController<HospitalDetailActivity> detail = Robolectric.buildActivity(HospitalDetailActivity.class, next()).setup();
        TextView firstDoc = (TextView) detail.get().findViewById(R.id.hos_doc_one_tv);
        // The first doctor's name is filled only once the detail's own request has answered, so
        // callers can assert on loaded content.
        TestServer.await(() -> firstDoc.getText().length() > 0);
        return detail;
    }

    /** Taps "evaluate" and returns the form's Intent once the visit records are in. */
    static Intent evaluate(HospitalDetailActivity detail) {
        detail.findViewById(R.id.access_btn).performClick();
        // A one-element array lets the lambda store the Intent it polls, because a lambda cannot
        // assign a local variable.
        Intent[] form = new Intent[1];
        // The form is started only after the visit records reply, so this polls next() until it
        // returns non-null; each poll consumes at most one Intent.
        TestServer.await(() -> (form[0] = next()) != null);
        return form[0];
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsHospitalDoctorsCommentsAndOpensLinks() {
        HospitalDetailActivity screen = open(0).get();
        View root = screen.getWindow().getDecorView();
        assertEquals("市第一人民医院", text(root, R.id.hos_name_tv));
        assertEquals("李晓燕", text(root, R.id.hos_doc_one_tv));
        // The header counts two comments, matching the two rows asserted in the comment list
        // below.
        assertTrue(text(root, R.id.hos_grade_tv).contains("点评（2）"));
        ListView comments = (ListView) screen.findViewById(R.id.list_lv);
        assertEquals(2, rows(comments));

        TextView details = (TextView) screen.findViewById(R.id.hos_details_tv);
        // The first tap expands the description to 100 lines and switches the label to the close
        // text.
        screen.findViewById(R.id.hos_action_tv).performClick();
        assertEquals(100, details.getMaxLines());
        assertEquals(screen.getString(R.string.hospital_details_close), text(root, R.id.hos_action_tv));
        // Pending main-looper work runs before the second tap, so the collapse back to 3 lines
        // starts from a settled expanded state.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.hos_action_tv).performClick();
        assertEquals(3, details.getMaxLines());

        // Tapping the second doctor's picture carries that doctor's bean to the doctor detail.
        screen.findViewById(R.id.hos_doc_two_iv).performClick();
        Intent doctor = next();
        assertEquals(DocDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("张明辉", ((SysDocVo) doctor.getSerializableExtra("bean")).getDocName());
        // Both "more" links pass hospital 1's id as str1.
        screen.findViewById(R.id.hos_good_doc_more_tv).performClick();
        Intent doctors = next();
        assertEquals(DocGoodActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("1", doctors.getStringExtra("str1"));
        screen.findViewById(R.id.hos_remark_on_more_tv).performClick();
        Intent all = next();
        assertEquals(HosAllEvaluateActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1", all.getStringExtra("str1"));
    }

    @Test
    public void evaluateNeedsLoginAndPicksTheFormByVisitRecords() {
        HospitalDetailActivity screen = open(0).get();
        // With nobody logged in, the tap shows the login toast and starts LoginActivity at once,
        // with no wait for a server reply.
        screen.findViewById(R.id.access_btn).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Once logged in, hospital 1 (row 0) leads to the VIP form, while the hospital at row 2,
        // opened through a new list and detail, leads to the common form.
        TestServer.logIn(server, "13800138000");
        assertEquals(HospitalVIPEvaluateActivity.class.getName(), evaluate(screen).getComponent().getClassName());
        assertEquals(HospitalCommonEvaluateActivity.class.getName(), evaluate(open(2).get()).getComponent().getClassName());
    }
}
