/*
 * Robolectric tests for login by phone number and SMS code against a stub server. Before each test
 * the server starts, the splash runs past its delay with no saved user, and the login screen is
 * built from the intent the splash started. After each test that screen is destroyed and the
 * server stopped. The code comes from the server's captcha record, or in one test from a simulated
 * SMS broadcast that the screen copies into the code field. Other tests open login from the main
 * screen's my tab, send a wrong code, or submit a bad phone number or an empty code.
 */
package cn.mellezo.amity.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.StartActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.utile.DataSaveUtile;
import stubserver.StubServer;

/** Phone + SMS code login, opened by the splash when nobody is saved (then main) or from inside the app. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Phone used for every request and looked up on the server.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    /**
     * Kept so tearDown can destroy the screen.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        server = TestServer.start();
        Robolectric.buildActivity(StartActivity.class).setup();
        // 2100 ms passes the splash's delay, so its started intent is waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With nobody saved, the splash started this login screen.
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        login = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();   // unregisters the SMS receiver, as the finished screen does
        server.stop();
    }

    private EditText field(int id) {
        return (EditText) login.findViewById(id);
    }

    /** A GSM SMS-DELIVER PDU from 1069000 with a UCS-2 body. */
    private static byte[] pdu(String body) {
        // The 17 fixed header bytes come first, then one byte holding the body's length in bytes,
        // then the body in UTF-16BE; a body of 20 characters gives a length byte of 40.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x00, 0x04, 0x07, (byte) 0x81, 0x01, (byte) 0x96, 0x00, (byte) 0xF0, 0x00, 0x08,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 17);
        byte[] ud = body.getBytes(StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        field(R.id.login_name_et).setText(PHONE);
        login.findViewById(R.id.login_code_btn).performClick();
        assertFalse(login.findViewById(R.id.login_code_btn).isEnabled());   // counting down
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastCaptcha(PHONE);
        // The server logs each SMS it would send; the first entry names this phone and the issued
        // code.
        assertEquals("SMS to " + PHONE + ": " + code, server.smsLog().get(0));

        // The broadcast carries the PDU under "pdus" with the 3gpp format, the form the screen's
        // SMS receiver reads.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{pdu("【友好医院】您的验证码是" + code + "，5分钟内有效")});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Draining the looper delivers the broadcast to the registered receiver before the field
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver copied the code from the message body into the code field.
        assertEquals(code, field(R.id.login_password_et).getText().toString());

        // Login uses the code now in the field.
        login.findViewById(R.id.login_start_btn).performClick();
        TestServer.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The application now holds the user with this phone.
        assertEquals(PHONE, BaseApplication.baseApplication.getLoginUser().getUserMobile());
        // the token is read back from storage and the stand-in knows it as this user's
        assertEquals(Constants.getToken(), DataSaveUtile.readData(DataSaveUtile.TOKEN));
        // A raw post to the server URL with the stored token must return a 200 reply that contains
        // this phone; the reply text is the failure message.
        String me = new String(AbstractSourceRTS.post(server.url(), "{\"service\":\"yhyhgx.user.edit\"}"
                .getBytes(StandardCharsets.UTF_8), "application/json", Constants.getToken()), StandardCharsets.UTF_8);
        assertTrue(me, me.contains("\"code\":200") && me.contains(PHONE));

        // the splash's login goes on to the main screen, whose "my" tab shows the user
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.main_tab_my_rb).performClick();
        // The my tab shows the nickname the server holds for this user.
        assertEquals("张三", ((TextView) main.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void loginOpenedInsideTheAppGoesBack() {
        // Main is built without anyone logged in, so the my tab offers its login link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my_rb).performClick();
        main.findViewById(R.id.my_login_tv).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity inner = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) inner.findViewById(R.id.login_name_et)).setText(PHONE);
        inner.findViewById(R.id.login_code_btn).performClick();
        // Instead of a toast, the server's captcha record is polled until a code exists.
        TestServer.await(() -> server.lastCaptcha(PHONE) != null);
        ((EditText) inner.findViewById(R.id.login_password_et)).setText(server.lastCaptcha(PHONE));
        inner.findViewById(R.id.login_start_btn).performClick();
        TestServer.await(inner::isFinishing);
        // Opened from inside the app, login finishes without starting another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        field(R.id.login_name_et).setText(PHONE);
        login.findViewById(R.id.login_code_btn).performClick();
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that differs from the issued one: if the server issued 000000 the test
        // sends 111111, otherwise 000000.
        field(R.id.login_password_et).setText("000000".equals(server.lastCaptcha(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.login_start_btn).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the screen open.
        assertFalse(login.isFinishing());
        // A refused login leaves no user in the application.
        assertNull(BaseApplication.baseApplication.getLoginUser());
    }

    @Test
    public void badPhoneAndEmptyCodeAreCaughtBeforeAnyRequest() {
        // Five digits fail the phone check, so no code is requested and the button stays enabled.
        field(R.id.login_name_et).setText("12345");
        login.findViewById(R.id.login_code_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login_code_btn).isEnabled());
        // The login button runs its own phone check, with its own message.
        login.findViewById(R.id.login_start_btn).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        field(R.id.login_name_et).setText(PHONE);
        // With a valid phone but an empty code field, login stops at the code check.
        login.findViewById(R.id.login_start_btn).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Draining the looper lets any posted work run before checking that no dialog appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The server's SMS log is empty, so no code was sent.
        assertTrue(server.smsLog().isEmpty());
        assertFalse(login.isFinishing());
    }
}
