/*
 * Opens the "my" tab of a freshly built MainActivity, either logged out or logged in through
 * TestServer.logIn, and checks its labels, where each entry leads, and the logout dialog.
 * openMyTab must run first in every test because it sets main, which view and tap read. tap clicks
 * a view, runs the main looper so that posted work and the click debounce finish, and then takes
 * the next started activity from the application's shadow. The update check runs through the
 * BmobUpdateAgent stub, which posts to Constants.SEARVICE_APP on a worker thread. Its answer is
 * therefore awaited rather than idled, and the failure case points that URL at another path on the
 * same server.
 */
package cn.mellezo.amity.ui.pager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.account.UserInfoActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.activity.remarkon.MyDoctorActivity;
import cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivity;
import stubserver.StubServer;

/** The "my" tab of MainActivity, logged out and logged in; logout; version and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainPagerSettingTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my_rb).performClick();
        // Idling runs the work the tab switch posted, so the tab's views are filled before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return (TextView) main.findViewById(id);
    }

    /** Taps a view (the click debounce is released by the looper) and returns the screen it opened. */
    private String tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each tap sees only what it started
        // itself. A null result means the tap opened no screen.
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return it == null ? null : it.getComponent().getClassName();
    }

    @Test
    public void loggedOutEntriesOpenLogin() {
        openMyTab();
        assertEquals("点击登录", view(R.id.phone_tv).getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(view(R.id.my_login_tv)));
        // While logged out, each of these entries must open the login screen and also show the
        // "please log in" toast.
        for (int id : new int[]{R.id.user_avatar_iv, R.id.phone_tv, R.id.my_data_tv,
                R.id.my_evaluate_hospital_tv, R.id.my_evaluate_doctor_tv}) {
            // The toast is reset for each entry, so the check sees this tap's toast rather than
            // one left from the previous entry.
            ShadowToast.reset();
            assertEquals(LoginActivity.class.getName(), tap(main.findViewById(id)));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loggedInShowsUserOpensEntriesAndLogsOutAfterConfirm() {
        // The stub user is given an avatar path before logging in. The avatar only becomes a
        // GlideDrawable once Glide has loaded that image.
        server.user("13900139000").put("userHeadpic", "/images/li.png");
        TestServer.logIn(server, "13900139000");
        openMyTab();
        assertEquals("李四", view(R.id.phone_tv).getText().toString());
        ImageView avatar = (ImageView) main.findViewById(R.id.user_avatar_iv);
        TestServer.await(() -> avatar.getDrawable() instanceof GlideDrawable);
        assertEquals("v1.0", view(R.id.my_apk_versions_tv).getText().toString());
        // While logged in, tapping the avatar opens no screen.
        assertNull(tap(avatar));
        assertEquals(UserInfoActivity.class.getName(), tap(view(R.id.my_data_tv)));
        assertEquals(MyHospitalActivity.class.getName(), tap(view(R.id.my_evaluate_hospital_tv)));
        assertEquals(MyDoctorActivity.class.getName(), tap(view(R.id.my_evaluate_doctor_tv)));

        assertEquals("退出登录", view(R.id.my_login_tv).getText().toString());
        // While logged in, the login label opens a confirmation dialog instead of a screen, so no
        // intent is started.
        assertNull(tap(view(R.id.my_login_tv)));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) ask.findViewById(R.id.select_count_tv)).getText().toString());
        // The left button cancels: the dialog closes and the user's name stays on screen.
        tap(ask.findViewById(R.id.select_left_tv));
        assertFalse(ask.isShowing());
        assertEquals("李四", view(R.id.phone_tv).getText().toString());

        tap(view(R.id.my_login_tv));
        // The same Dialog object shows again, so the tab reuses a single confirmation dialog.
        assertTrue(ask.isShowing());
        // The right button confirms. The login user is cleared, the avatar loses its loaded image,
        // both labels return to their logged-out text, and entries lead to login again.
        tap(ask.findViewById(R.id.select_right_tv));
        assertFalse(ask.isShowing());
        assertNull(BaseApplication.baseApplication.getLoginUser());
        assertFalse(avatar.getDrawable() instanceof GlideDrawable);
        assertEquals("点击登录", view(R.id.phone_tv).getText().toString());
        assertEquals("登录", view(R.id.my_login_tv).getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(view(R.id.my_data_tv)));
    }

    @Test
    public void updateCheckFindsTheNewerVersionOrReportsNoAnswer() {
        openMyTab();
        // No tap(): its idle could already run the answer and show the offer over the waiting dialog.
        main.findViewById(R.id.my_apk_update_ll).performClick();
        // The answer comes back on a worker thread, so right after the click the latest dialog is
        // the waiting one.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The waiting dialog must already be dismissed by the time the update offer appears.
        assertFalse(waiting.isShowing());
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        // The stub builds the message as "v" + versionName, so the server published versionName
        // 1.1.0 with a versionCode above the installed one.
        assertEquals("v1.1.0 可以更新", shadowOf(offer).getMessage().toString());

        // Replacing /app with /gone sends the version request to a path whose answer is not a 200
        // with an obj. The stub then reports status -1, and the tab shows the "version fetch
        // failed" toast.
        Constants.SEARVICE_APP = server.url().replace("/app", "/gone");
        tap(main.findViewById(R.id.my_apk_update_ll));
        TestServer.await(() -> "版本获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
