/*
 * Robolectric test for this package's profile screen against a stub server that is started and
 * stopped around the test. After logging in, it taps the avatar row and lets the account package's
 * pickImage helper supply an image. It checks that the server stored the same bytes and saved a
 * URL for them on the user and on the application's login user. It then follows the nickname row
 * to EditInfoActivity, saves a new name, and checks that the profile shows it after a pause and a
 * resume.
 */
package cn.mellezo.amity.ui.activity;

import static cn.mellezo.amity.ui.activity.account.UserInfoActivityTest.pickImage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The older profile screen uploads the avatar and saves it; its nickname screen saves the nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes and removes the next intent the shadow application recorded.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void avatarUploadAndNicknameEditAreSaved() throws Exception {
        TestServer.logIn(server, "13800138000");
        ActivityUtile.startActivity(UserInfoActivity.class);
        // The controller is kept for the pause and resume at the end.
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class, started()).setup();
        UserInfoActivity screen = profile.get();
        screen.findViewById(R.id.avatar_ll).performClick();
        // pickImage answers the screen's image request and returns the bytes it handed over, so
        // they can be compared with what the server received.
        byte[] png = pickImage(screen);
        TestServer.await(() -> "头像修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, byte[]> images = server.images();
        // Only one image has been uploaded, so the map's first entry is it.
        assertArrayEquals(png, images.values().iterator().next());
        String url = server.user("13800138000").get("userHeadpic").asText();
        // The stored URL is the server's base address with /app replaced by /images/, followed by
        // the image's key.
        assertEquals(server.url().replace("/app", "/images/") + images.keySet().iterator().next(), url);
        // The logged-in user held by the application must carry the same new URL.
        assertEquals(url, BaseApplication.baseApplication.getLoginUser().getUserHeadpic());

        screen.findViewById(R.id.alias_ll).performClick();
        Intent it = started();
        // The nickname row opens the edit screen.
        assertEquals(EditInfoActivity.class.getName(), it.getComponent().getClassName());
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, it).setup().get();
        EditText name = (EditText) edit.findViewById(R.id.info_et);
        // The edit screen opens with the current nickname already filled in.
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        edit.findViewById(R.id.bar_right_tv).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals("张三丰", server.user("13800138000").get("userNickname").asText());
        // Saving the nickname leaves the avatar URL as it was.
        assertEquals(url, server.user("13800138000").get("userHeadpic").asText());
        // Pause and resume so the profile screen shows the updated user again.
        profile.pause().resume();
        assertEquals("张三丰", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
    }
}
