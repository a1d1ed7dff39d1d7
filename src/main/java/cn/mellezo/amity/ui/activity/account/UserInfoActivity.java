/*
 * Shows and edits the logged-in user's avatar, nickname and ID-card number. Choosing an avatar
 * opens the picker, previews the crop and uploads it at once, with loadImageTv shown as an
 * in-progress flag. Text edits in either field go through TextWatcherListener to userChange, which
 * sets isChange and the Save label. option sends only changed values through EditInfoManage.
 * OnBack handles both the upload and the edit results, copying the returned user into
 * baseApplication so other screens see it.
 */
package cn.mellezo.amity.ui.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import cn.mellezo.amity.ui.utile.FileUtile;
import cn.mellezo.amity.ui.utile.IdCardUtils;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends NormalActionBar {

    @Bind(R.id.user_avatar_iv)
    CircleImageView userAvatarIv;
    @Bind(R.id.load_image_tv)
    TextView loadImageTv;
    @Bind(R.id.user_name_tv)
    EditText userNameEt;
    @Bind(R.id.user_phone_tv)
    TextView userPhoneTv;
    private ImagePicker imagePicker;
    private ImageUploadingManage imageUploadingManage;
    private ImageItem imageDetails;
    private EditInfoManage updataUserManger;
    private SysUser mUser;
    private CustomWaitingDialog loading;
    /**
     * True when the trimmed nickname or ID-card text differs from the stored user; option sends
     * nothing while it is false.
     */
    private boolean isChange;
    @Bind(R.id.user_info_id_et)
    EditText userInfoIdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_user_info);
        setBarTitle(getString(R.string.user_info));
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setCropCacheFolder(new File(FileUtile.getImageCachePathPrivate()));
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        // Converts 300 dp to pixels for the crop box. At a density of 2.0 this gives 600 px, and
        // any fraction is truncated by the cast.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(height);  //裁剪框的高度。单位像素
        loading = new CustomWaitingDialog(this);
        mUser = baseApplication.getLoginUser();
        ImageUtile.loadingImage(userAvatarIv, mUser.getUserHeadpic(), R.mipmap.default_head_pat);
        // Set before the watchers are added, so this first fill does not run userChange.
        userNameEt.setText(mUser.getUserNickname());
        userPhoneTv.setText(mUser.getUserMobile());
        imageUploadingManage = new ImageUploadingManage(this);
        updataUserManger = new EditInfoManage(this);
        TextWatcherListener listener = new TextWatcherListener();
        userInfoIdEt.addTextChangedListener(listener);
        userNameEt.addTextChangedListener(listener);
        String idCard = mUser.getUserIdCard();

        // An ID card that is already stored is shown read-only. The setText at the end fires the
        // watcher, which finds no change and clears Save. Without a stored ID card, message 1
        // opens the keyboard on the field after 500 ms.
        if (!TextUtils.isEmpty(idCard)) {
            userInfoIdEt.setFocusable(false);
            userInfoIdEt.setFocusableInTouchMode(false);
            userInfoIdEt.setText(idCard);
        } else {
            getHandler().sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    protected void handleMessageAct(Message msg) {
        if (msg.what == 1) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(userInfoIdEt, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume. The stored nickname is written into the field only
        // when another screen changed it, so an unsaved edit survives a visit to the picker. That
        // setText fires the watcher, so the Save state is recomputed.
        String shownName = mUser.getUserNickname();
        mUser = baseApplication.getLoginUser();
        if (!TextUtils.equals(shownName, mUser.getUserNickname())) {
            userNameEt.setText(mUser.getUserNickname());
        }
    }

    @Override
    protected void option() {
        // A visible loadImageTv means an avatar upload is still running, so saving is refused
        // until OnBack hides it.
        int isShow = loadImageTv.getVisibility();
        if (isShow == View.VISIBLE) {
            ToastUtile.showToast("正在上传头像...");
        } else if (isChange) {
            String mName = userNameEt.getText().toString().trim();
            String mInfoId = mUser.getUserIdCard();
            String idCard = userInfoIdEt.getText().toString().trim();
            // An unchanged or empty ID card becomes null, so only a newly entered number is sent.
            // For example, a stored "X" with the field still "X" sends just the nickname.
            if (idCard.equals(mInfoId)) {
                idCard = null;
            }
            if (TextUtils.isEmpty(idCard)) {
                idCard = null;
            }
            // validateCard also runs on null, but its result only matters when idCard is non-null.
            boolean isCard = IdCardUtils.validateCard(idCard);
            if (idCard != null && !isCard) {
                ToastUtile.showToast("请输入正确的身份证号");
            }else {
                // The middle argument, which the avatar URL does not use, is passed as null
                // because the avatar is saved through its own upload.
                updataUserManger.setData(mName, null, idCard);
                updataUserManger.doRequest();
                loading.show();
            }

        }
    }

    @OnClick(R.id.avatar_ll)
    public void onClick() {
        int isShow = loadImageTv.getVisibility();
        if (isShow == View.VISIBLE) {
            ToastUtile.showToast("正在上传头像...");
        } else {
            Intent intent = new Intent(this, ImageGridActivity.class);
            // Request code 100 is checked in onActivityResult to accept the picker's result.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code are ignored silently. The no-data toast covers a null
        // intent or a request code other than 100.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // Multi mode is off, so only the first item is used. The small bitmap is a
                    // local preview shown while the upload of the full path runs under the user's
                    // id.
                    imageDetails = images.get(0);
                    userAvatarIv.setImageBitmap(ImageUtile.getSmallBitmap(imageDetails.path));
                    imageUploadingManage.doRequestImage(imageDetails.path, String.valueOf(mUser.getUserId()));
                    loadImageTv.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtile.showToast("没有数据");
            }
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {

        switch (what) {
            case 50:
                // For 50 the object carries the uploaded image's URL, which becomes the user's
                // head picture and is stored in the application. The waiting dialog is not touched
                // because uploads never show it.
                ImageLoadingData bean = (ImageLoadingData) obj;
                String imageUrl = bean.data;
                loadImageTv.setVisibility(View.GONE);
                mUser.setUserHeadpic(imageUrl);
                baseApplication.setUser(mUser);
                ToastUtile.showToast("头像修改成功");
                break;
            case 51:
                loadImageTv.setVisibility(View.GONE);
                ToastUtile.showToast(msg);
                break;
            case 300:
                LoginData data = (LoginData) obj;
                // The returned user replaces mUser, so userChange compares the fields against the
                // saved values and normally clears Save.
                mUser = data.data;
                baseApplication.setUser(mUser);
                loading.dismiss();
                ToastUtile.showToast("修改成功！");
                userChange();
                break;
            // Any other code, including a failed edit, closes the dialog and shows msg when there
            // is one.
            default:
                loading.dismiss();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtile.showToast(msg);
                }
                break;
        }
    }


    private void userChange() {
        isChange = false;
        String userName = mUser.getUserNickname();
        String name = userNameEt.getText().toString().trim();
        String idCard = mUser.getUserIdCard();
        // A missing stored ID card counts as empty, so an empty field does not count as a change.
        // Both sides are trimmed, so "Ann " matches a stored "Ann".
        if (idCard == null) {
            idCard = "";
        }
        String id = userInfoIdEt.getText().toString().trim();
        if (name.equals(userName) && id.equals(idCard)) {
            setBarTv(false, "");
        } else {
            setBarTv(false, "保存");
            isChange = true;
        }

    }


    /**
     * Shared by both fields; each text change recomputes the Save state through userChange.
     */
    class TextWatcherListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            userChange();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
