/*
 * Robolectric tests for the splash screen's delayed hand-off: with a saved login user it starts
 * the main screen, otherwise the login screen. splashRunsOut advances the main looper's clock past
 * the delay in two steps and returns the intent started at the end. The second test saves a user
 * through DataSaveUtile before the splash is built.
 */
package cn.mellezo.amity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.utile.DataSaveUtile;

/** The splash opens login without a saved user, the main screen with one, after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Builds the splash, checks the timing on both sides of the delay, and returns the started
     * intent.
     */
    private Intent splashRunsOut() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // At 1900 ms nothing has been started yet, so the delay is longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Another 200 ms, 2100 in all, passes the delay; the splash has then finished itself and
        // started one activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutSavedUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), splashRunsOut().getComponent().getClassName());
    }

    @Test
    public void withSavedUserOpensMainScreen() {
        SysUser user = new SysUser();
        user.setUserMobile("13800000001");
        // The user is saved under the LOGIN_USER key, with only the mobile set, before the splash
        // is built.
        DataSaveUtile.saveObjToData(user, DataSaveUtile.LOGIN_USER);
        assertEquals(MainActivity.class.getName(), splashRunsOut().getComponent().getClassName());
    }
}
