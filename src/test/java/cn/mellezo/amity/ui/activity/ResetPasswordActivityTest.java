/*
 * Robolectric tests for changing the password of a logged-in user. Before each test a stub server
 * starts, the fixed phone number is logged in, and the reset screen is built from the intent
 * ActivityUtile started; after each test the server stops. submit fills the old password and the
 * new one twice, taps confirm, and drains the main looper so that a later submit in the same test
 * is taken. The server's user record shows whether the change reached it.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** A logged-in user changes the password with the old one and the new one twice. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    /**
     * The logged-in user's phone, also the key for reading that user back from the server.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    /**
     * The screen under test, rebuilt before every test.
     */
    private ResetPasswordActivity reset;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        TestServer.logIn(server, PHONE);
        ActivityUtile.startActivity(ResetPasswordActivity.class);
        reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Fills old, new and repeat fields, then taps the single confirm button.
     */
    private void submit(String old, String password, String again) {
        ((EditText) reset.findViewById(R.id.older_pwd_et)).setText(old);
        ((EditText) reset.findViewById(R.id.new_pwd_et)).setText(password);
        ((EditText) reset.findViewById(R.id.new_pwd_again_et)).setText(again);
        reset.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next tap after this
    }

    @Test
    public void oldAndNewPasswordChangeIt() {
        submit("123456", "newpass1", "newpass1");
        // A successful change closes the screen, so finishing marks the end of the request.
        TestServer.await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.user(PHONE).path("userPassword").asText());
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        submit("999999", "newpass1", "newpass1");
        TestServer.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change keeps the screen open and leaves the stored password at its starting
        // value.
        assertFalse(reset.isFinishing());
        assertEquals("123456", server.user(PHONE).path("userPassword").asText());
    }

    @Test
    public void shortAndMismatchedPasswordsAreCaughtBeforeAnyRequest() {
        // Each submit fails one check on the screen: an old password of 5 characters, a new one of
        // 5, then two new passwords that differ.
        submit("12345", "newpass1", "newpass1");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        submit("123456", "new12", "new12");
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        submit("123456", "newpass1", "newpass2");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the three submits showed a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
