/*
 * Tests the doctor detail screen for doctor 1 against a test server restarted for each test. The
 * package-level helpers open and next are shared with the evaluation tests, which start from this
 * screen and pick up the intents it launches. The tests cover what the detail shows, where its two
 * links lead, a server answer arriving after the screen is destroyed, and the hand-off to login
 * when nobody is logged in.
 */
package cn.mellezo.amity.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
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
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** A doctor's detail and evaluations; evaluate (login needed) and all evaluations. */
@RunWith(RobolectricTestRunner.class)
public class DocDetailActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens doctor 1 as the doctor list does and waits for the stand-in's answer. */
    static ActivityController<DocDetailActivity> open() {
        // setup runs the screen through create, start and resume. The doctor's name being filled
        // in marks the detail request as answered.
        ActivityController<DocDetailActivity> screen = Robolectric.buildActivity(DocDetailActivity.class, intent()).setup();
        TextView name = (TextView) screen.get().findViewById(R.id.doc_name_tv);
        TestServer.await(() -> name.getText().length() > 0);
        return screen;
    }

    private static Intent intent() {
        // Only the doctor id is set in the bean, so the name and evaluations shown afterwards come
        // from the server.
        SysDocVo doc = new SysDocVo();
        doc.setDocId(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", doc);
        // Launched through the app's own launch call, so the intent carries the same "str1" and
        // "bean" extras that a tap in the doctor list produces.
        ActivityUtile.startActivity(DocDetailActivity.class, "1", bundle);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsDoctorAndEvaluationsThenOpensEvaluateAndAll() {
        TestServer.logIn(server, "13800138000");
        DocDetailActivity screen = open().get();
        assertEquals("李晓燕  女", ((TextView) screen.findViewById(R.id.doc_name_tv)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.list_lv);
        assertEquals(3, list.getAdapter().getCount());   // header + 2 evaluations
        assertEquals("看病很认真，开药也不多，好医生。",
                ((BizCommentDocVo) list.getAdapter().getItem(1)).getCommentContent());

        screen.findViewById(R.id.access_btn).performClick();
        Intent evaluate = next();
        assertEquals(DocEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("1", evaluate.getStringExtra("str1"));
        assertEquals("1", evaluate.getStringExtra("str2"));

        screen.findViewById(R.id.doc_evaluate_more_tv).performClick();
        Intent all = next();
        assertEquals(DocAllEvaluateActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("1", all.getStringExtra("str1"));
    }

    @Test
    public void answerAfterBackIsShownWithoutCrash() {
        // back tapped while the detail loads
        ActivityController<DocDetailActivity> screen = Robolectric.buildActivity(DocDetailActivity.class, intent()).create().destroy();
        TextView name = (TextView) screen.get().findViewById(R.id.doc_name_tv);
        // Passing means the late answer reached the destroyed screen's views without throwing.
        TestServer.await(() -> name.getText().length() > 0);
    }

    @Test
    public void evaluateWithoutLoginOpensLogin() {
        DocDetailActivity screen = open().get();
        screen.findViewById(R.id.access_btn).performClick();
        // Without a login, the evaluate button only shows a toast and opens the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
