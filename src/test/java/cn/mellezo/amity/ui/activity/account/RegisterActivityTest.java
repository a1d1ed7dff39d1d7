/*
 * Drives the registration screen through its buttons against a test server that is started before
 * each test and stopped after it. The success path needs two taps in order. First the code button,
 * so the server issues an SMS code. Then the register button with that code, after which the
 * account and its password are read back from the server. The other tests check that the login
 * link hands over to the login screen and that bad input is refused with a toast before any
 * request is made.
 */
package cn.mellezo.amity.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import stubserver.StubServer;

/** Register with phone, password and SMS code; "立即登录" leads to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static final String PHONE = "13700137000";
    private StubServer server;
    private RegisterActivity register;

    @Before
    public void open() throws Exception {
        server = TestServer.start();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sets all three form fields on every call, so a later call overwrites every value an earlier
     * one set.
     */
    private void fill(String phone, String password, String code) {
        ((EditText) register.findViewById(R.id.register_import_phone_et)).setText(phone);
        ((EditText) register.findViewById(R.id.register_import_password_et)).setText(password);
        ((EditText) register.findViewById(R.id.register_import_code_et)).setText(code);
    }

    @Test
    public void codeAndPasswordCreateTheAccount() {
        fill(PHONE, "", "");
        register.findViewById(R.id.register_code_btn).performClick();
        // The code request is answered later, so the test waits for the confirmation toast before
        // it reads the code the server recorded for this phone.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        fill(PHONE, "abc123", server.lastCaptcha(PHONE));
        register.findViewById(R.id.register_start_btn).performClick();
        // The screen finishes itself once registration succeeds, and waiting for that lets the
        // toast and stored-user checks below see the completed request.
        TestServer.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", server.user(PHONE).path("userPassword").asText());
    }

    @Test
    public void loginLinkOpensLogin() {
        register.findViewById(R.id.register_login_tv).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void badPhoneShortPasswordAndEmptyCodeAreCaughtBeforeAnyRequest() {
        fill("12345", "abc123", "1234");
        register.findViewById(R.id.register_code_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.register_start_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        fill(PHONE, "abc12", "1234");
        register.findViewById(R.id.register_start_btn).performClick();
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        fill(PHONE, "abc123", "");
        register.findViewById(R.id.register_start_btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Runs every task queued on the main looper, so any waiting dialog or request the taps had
        // posted exists before the checks below look for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.smsLog().isEmpty());
        assertNull(server.user(PHONE));
        assertFalse(register.isFinishing());
    }
}
