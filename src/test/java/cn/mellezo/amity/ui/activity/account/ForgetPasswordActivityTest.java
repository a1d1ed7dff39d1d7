/*
 * Robolectric tests for the two-step password reset against a stub server started and stopped
 * around each test. Setup builds the screen, enters the fixed phone number and taps the phone
 * button, which must reveal the second panel; every test starts from there. fill enters the code,
 * the password and its confirmation and submits once. The server's captcha and user records link
 * what the screen sent to what the server saw. The last test checks that back first hides the
 * panel and only then finishes the screen.
 */
package cn.mellezo.amity.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import stubserver.StubServer;

/** Phone step, then SMS code and the new password twice reset the password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * Phone used for the code request and for reading the user back from the server.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    private ForgetPasswordActivity forget;

    @Before
    public void openSecondPanel() throws Exception {
        server = TestServer.start();
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.forget_import_phone_et)).setText(PHONE);
        forget.findViewById(R.id.forget_phone_btn).performClick();
        // The second panel must be visible before any code or password field is filled.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.forget_data_ll).getVisibility());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * One submit per call; each call overwrites all three fields.
     */
    private void fill(String code, String password, String confirm) {
        ((EditText) forget.findViewById(R.id.forget_import_code_et)).setText(code);
        ((EditText) forget.findViewById(R.id.forget_import_password_et)).setText(password);
        ((EditText) forget.findViewById(R.id.forget_confirm_password_et)).setText(confirm);
        forget.findViewById(R.id.forget_submit_btn).performClick();
    }

    @Test
    public void codeAndNewPasswordTwiceChangeThePassword() {
        // The code is requested first so the server has one to check against.
        forget.findViewById(R.id.forget_code_btn).performClick();
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server issued for this phone is read back from it and entered.
        fill(server.lastCaptcha(PHONE), "newpass1", "newpass1");
        // Success closes the screen, so finishing marks the end of the request.
        TestServer.await(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.user(PHONE).path("userPassword").asText());
    }

    @Test
    public void emptyCodeShortAndMismatchedPasswordsAreCaughtBeforeAnyRequest() {
        // Each submit fails one check: an empty code, a new password of 5 characters, then two
        // passwords that differ.
        fill("", "newpass1", "newpass1");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill("1234", "new12", "new12");
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());
        fill("1234", "newpass1", "newpass2");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Draining the looper lets any posted work run before checking that no dialog appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The stored password stays at its starting value.
        assertEquals("123456", server.user(PHONE).path("userPassword").asText());
    }

    @Test
    public void backClosesThePanelFirst() {
        forget.onBackPressed();
        // The looper runs for 500 ms before the panel's visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, forget.findViewById(R.id.forget_data_ll).getVisibility());
        // The first back only hides the panel; the screen stays open.
        assertFalse(forget.isFinishing());
        // With the panel already hidden, the second back closes the screen.
        forget.onBackPressed();
        assertTrue(forget.isFinishing());
    }
}
