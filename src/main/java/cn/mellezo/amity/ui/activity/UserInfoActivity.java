/*
 * Shows the logged-in user's avatar, nickname and phone, and lets the user replace the avatar. A
 * picked, cropped image comes back in onActivityResult and is uploaded with ImageUploadingManage.
 * Result code 50 then sends the uploaded value, with the current nickname, to EditInfoManage. Code
 * 300 applies the new head picture to the view and to the stored user. The waiting dialog opens
 * when the upload starts and closes on 300 or any other code. Nickname edits happen in
 * EditInfoActivity, and onResume rereads the user to show them.
 */
package cn.mellezo.amity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.EditInfoManage;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.source.account.LoginData;
import cn.mellezo.amity.network.uploading.ImageLoadingData;
import cn.mellezo.amity.network.uploading.ImageUploadingManage;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.FileUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 用户信息
 */
public class UserInfoActivity extends NormalActionBar {

    /**
     * The bound fields are package-private because the generated ViewBinder assigns them directly
     * from the same package.
     */
    @Bind(R.id.user_avatar_iv)
    ImageView mUserAvatarIv;
    @Bind(R.id.load_image_tv)
    TextView mLoadImageTv;
    @Bind(R.id.name_tv)
    TextView mNameTv;
    @Bind(R.id.phone_tv)
    TextView mPhoneTv;
    /**
     * Cached copy of the application's login user; reread in onResume and written back after an
     * avatar change.
     */
    private SysUser mUser;

    private ImagePicker imagePicker;
    private ImageItem imageDetails;
    private ImageUploadingManage imageUploadingManage;
    private EditInfoManage updataUserManger;
    private CustomWaitingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_user_info);
        setBarTitle(getString(R.string.user_info));
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);
        // The layout is shared with account/UserInfoActivity, whose nickname field and ID-card row stay hidden here.
        findViewById(R.id.user_name_tv).setVisibility(View.GONE);
        findViewById(R.id.user_info_id_ll).setVisibility(View.GONE);
        //图片
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setCropCacheFolder(new File(FileUtile.getImageCachePathPrivate()));
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        // 300 dp converted to pixels for the crop frame, for example 900 px on a screen with
        // density 3.0; the int cast truncates any fraction.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        loading = new CustomWaitingDialog(this);
        mUser = baseApplication.getLoginUser();
        // Requires a logged-in user; if getLoginUser returned null, this line would throw.
        ImageUtile.loadingImage(mUserAvatarIv, mUser.getUserHeadpic(), R.mipmap.default_head_pat);
        mNameTv.setText(mUser.getUserNickname());
        mPhoneTv.setText(mUser.getUserMobile());
        imageUploadingManage = new ImageUploadingManage(this);
        updataUserManger = new EditInfoManage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on return picks up a nickname changed in EditInfoActivity.
        mUser = baseApplication.getLoginUser();
        mNameTv.setText(mUser.getUserNickname());
    }

    @OnClick(R.id.alias_ll)
    void editAlias() {
        ActivityUtile.startActivity(EditInfoActivity.class);
    }

    @OnClick(R.id.avatar_ll)
    void editAvatar() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result is handled; any other result code, such as a cancel, is
        // ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // The picker is in single mode, so only the first item is used.
                    imageDetails = images.get(0);
                    imageUploadingManage.doRequestImage(imageDetails.path);
                    loading.show();
                }
            } else {
                ToastUtile.showToast("没有数据");
            }
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        super.OnBack(what, obj, msg);
        switch (what) {
            case 50:
                ImageLoadingData bean = (ImageLoadingData) obj;
                // The uploaded value goes in as the new head picture, the nickname is sent
                // unchanged, and the third argument is null.
                updataUserManger.setData(mUser.getUserNickname(), bean.data, null);
                updataUserManger.doRequest();
                break;
            case 300:
                LoginData data = (LoginData) obj;
                SysUser newUser = data.data;
                ImageUtile.loadingImageError(mUserAvatarIv, newUser.getUserHeadpic(), R.mipmap.default_head_pat);
                // Only the head picture is copied into the cached user, so its other fields keep
                // their local values before it is saved back to the application.
                mUser.setUserHeadpic(newUser.getUserHeadpic());
                baseApplication.setUser(mUser);
                loading.dismiss();
                ToastUtile.showToast("头像修改成功！");
                break;
            default:
                // Any other code, including a failure of either request, closes the dialog and
                // shows the server message if there is one.
                loading.dismiss();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtile.showToast(msg);
                }
                break;
        }
    }
}
