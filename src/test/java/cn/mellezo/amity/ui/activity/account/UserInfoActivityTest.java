/*
 * Checks the profile screen of a logged-in user against a test server restarted for each test.
 * Each test opens the screen through the same launch call the app uses, so the intent carries
 * whatever extras that call adds. The avatar test walks through the picker request, the picked
 * file, the upload and the refreshed user. The others cover the stored ID card becoming read-only,
 * the save button appearing only for changes, one ID card being refused, and the edited nickname
 * and ID card being stored both on the server and in the app's login user.
 */
package cn.mellezo.amity.ui.activity.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.mellezo.amity.R;
import cn.mellezo.amity.TestServer;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import stubserver.StubServer;

/** The profile screen: avatar picked and uploaded; nickname and ID card saved; ID card checked and locked. */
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

    /** Opened as the My tab's "个人信息" entry opens it. */
    private UserInfoActivity open(String phone) {
        // Logging in first matters, because the screen shows and edits the logged-in user's data.
        TestServer.logIn(server, phone);
        ActivityUtile.startActivity(UserInfoActivity.class);
        // Captures the intent the launch call produced rather than building one, then creates and
        // resumes the screen with it.
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(UserInfoActivity.class, it).setup().get();
    }

    /** Picks a real small PNG as the picker would hand it back; returns its bytes. */
    public static byte[] pickImage(Activity screen) throws Exception {
        // The screen must already have asked for the image grid; the check fails if its next
        // result request is for anything else.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 RGB image encoded as PNG gives real image bytes. They are written into the
        // cache dir so a file exists at the path the result names.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(file.toPath(), png.toByteArray());
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers a one-item list with the picker's result code, as the grid would on return. The
        // returned bytes let callers compare against what the server stored.
        shadowOf(screen).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return png.toByteArray();
    }

    @Test
    public void pickedAvatarIsUploadedAndBecomesTheUsersAvatarNoSaveWhileUploading() throws Exception {
        UserInfoActivity screen = open("13800138000");
        screen.findViewById(R.id.avatar_ll).performClick();
        byte[] png = pickImage(screen);
        TextView uploading = (TextView) screen.findViewById(R.id.load_image_tv);
        assertEquals(View.VISIBLE, uploading.getVisibility());
        // Tapping save while the upload label is still visible only raises the "uploading avatar"
        // toast.
        screen.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("正在上传头像...", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> uploading.getVisibility() == View.GONE);

        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, byte[]> images = server.images();
        assertEquals(1, images.size());
        assertArrayEquals(png, images.values().iterator().next());
        String url = server.user("13800138000").get("userHeadpic").asText();
        // The stored URL is the server base with its "/app" part replaced by "/images/", followed
        // by the key of the stored image, which is the map's only entry.
        assertEquals(server.url().replace("/app", "/images/") + images.keySet().iterator().next(), url);
        assertEquals(url, BaseApplication.baseApplication.getLoginUser().getUserHeadpic());
    }

    @Test
    public void storedIdCardIsLocked() {
        UserInfoActivity screen = open("13800138000");
        EditText idCard = (EditText) screen.findViewById(R.id.user_info_id_et);
        assertEquals("330102198001011234", idCard.getText().toString());
        // A stored ID card is shown but not focusable, so it cannot be edited.
        assertFalse(idCard.isFocusable());
    }

    @Test
    public void nicknameAndIdCardEnableSaveAndAreSavedAWrongIdCardIsRefused() {
        UserInfoActivity screen = open("13900139000");
        TextView save = (TextView) screen.findViewById(R.id.bar_right_tv);
        // An empty right bar text means there is nothing to save; editing a field turns it into
        // "保存".
        assertEquals("", save.getText().toString());
        EditText idCard = (EditText) screen.findViewById(R.id.user_info_id_et);
        idCard.setText("110105194912310021");
        assertEquals("保存", save.getText().toString());
        save.performClick();
        // The first ID card is refused on the device, with a toast and no waiting dialog.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) screen.findViewById(R.id.user_name_tv)).setText("小李");
        // The accepted number differs from the refused one only in its last character.
        idCard.setText("11010519491231002X");
        save.performClick();
        TestServer.await(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        ObjectNode stored = server.user("13900139000");
        assertEquals("小李", stored.get("userNickname").asText());
        assertEquals("11010519491231002X", stored.get("userIdCard").asText());
        SysUser user = BaseApplication.baseApplication.getLoginUser();
        assertEquals("小李", user.getUserNickname());
        assertEquals("11010519491231002X", user.getUserIdCard());
        // After a successful save the right bar text goes back to empty.
        assertEquals("", save.getText().toString());
    }
}
