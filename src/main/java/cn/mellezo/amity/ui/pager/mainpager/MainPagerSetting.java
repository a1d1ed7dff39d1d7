/*
 * Builds the settings page of the main pager from the logged-in user, showing avatar and nickname,
 * and sends taps to other screens, a logout confirmation, or an update check. onCreate inflates
 * the layout and points every clickable view at this same listener, and onResume reloads the user
 * so changes to the stored login user show when the page returns. The logout HintDialog is created
 * on the first logout tap and also uses this listener, so its two buttons land in the same onClick
 * switch. The update check shows a waiting dialog, registers a Umeng listener, then starts the
 * check; the listener closes the dialog and picks a toast or the update dialog.
 */
package cn.mellezo.amity.ui.pager.mainpager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.constants.ClientInfo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.MyCommentActivity;
import cn.mellezo.amity.ui.activity.ResetPasswordActivity;
import cn.mellezo.amity.ui.activity.UserInfoActivity;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.dialog.HintDialog;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainPagerSetting extends BasePager implements View.OnClickListener {

    /**
     * Stays null until the first logout tap; after that the same dialog is shown again on each
     * later tap.
     */
    HintDialog hintDialog;

    private CircleImageView mUserAvatarIv;
    private TextView nameTv;

    private SysUser mUser;

    /**
     * Created on the first update check and reused, so repeated checks do not stack new waiting
     * dialogs.
     */
    private CustomWaitingDialog loding;

    public MainPagerSetting(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onCreate() {
        View mView = LayoutInflater.from(baseActivity).inflate(R.layout.main_pager_setting, null);
        mUserAvatarIv = ButterKnife.findById(mView, R.id.user_avatar_iv);
        nameTv = ButterKnife.findById(mView, R.id.phone_tv);
        mUser = BaseApplication.baseApplication.getLoginUser();
        // mUser is dereferenced without a null check, so getLoginUser must return a user while this
        // pager exists.
        ImageUtile.loadingImage(mUserAvatarIv,mUser.getUserHeadpic(),R.mipmap.default_head_pat);
        nameTv.setText(mUser.getUserNickname());
        ButterKnife.findById(mView, R.id.my_comment_tv).setOnClickListener(this);
        ButterKnife.findById(mView, R.id.avatar_rl).setOnClickListener(this);
        ButterKnife.findById(mView, R.id.update_pwd_tv).setOnClickListener(this);
        ButterKnife.findById(mView,R.id.check_version_tv).setOnClickListener(this);
        mView.findViewById(R.id.login_at_out_btn).setOnClickListener(this);
        return mView;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // These two ids belong to the HintDialog's buttons, which reach this switch because
            // the dialog was given this listener.
            case R.id.hint_dlg_left_tv: //取消退出登录
                hintDialog.dismiss();
                break;
            case R.id.hint_dlg_right_tv: //确定退出
                hintDialog.dismiss();
                // The stored user is cleared before leaving, so the login screen starts with no
                // logged-in user.
                baseActivity.baseApplication.setUser(null);
                baseActivity.finish();
                ActivityUtile.startActivity(LoginActivity.class);

                break;
            case R.id.avatar_rl: //用户资料页
                ActivityUtile.startActivity(UserInfoActivity.class);
                break;
            case R.id.my_comment_tv: // 我的评论
                ActivityUtile.startActivity(MyCommentActivity.class);
                break;
            case R.id.update_pwd_tv: //修改密码
                ActivityUtile.startActivity(ResetPasswordActivity.class);
                break;
            case R.id.check_version_tv: // 检测版本
                appUpdate();
                break;
            case R.id.login_at_out_btn: // 退出登录
            // The dialog is built and filled once; later taps only call show.
            if (hintDialog == null) {
                hintDialog = new HintDialog(baseActivity);
                hintDialog.setClickListener(this);
                hintDialog.initData("", "确定退出账号吗？", "取消", "确定");
            }
            hintDialog.show();
            break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mUser = BaseApplication.baseApplication.getLoginUser();
        // Unlike onCreate, no default placeholder is passed here.
        ImageUtile.loadingImage(mUserAvatarIv,mUser.getUserHeadpic());
        nameTv.setText(mUser.getUserNickname());
    }

    /**
     * app更新
     */
    private void appUpdate() {
        if (loding == null) {
            loding = new CustomWaitingDialog(baseActivity);
        }
        loding.show();
        // Auto popup is turned off so the listener below decides what to show, and the check is
        // allowed on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // The listener is set before update is called so it is in place when the result returns.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                loding.dismiss();
                // When networkType is 0 the update status is ignored and only the reload tip is
                // shown.
                if (ClientInfo.getInstance().networkType == 0) {
                    ToastUtile.showToast(R.string.common_reload_tip);
                } else {
                    // A status other than 0 to 3 shows nothing, though the waiting dialog has
                    // already been dismissed.
                    switch (updateStatus) {
                        case 0: //有更新
                            UmengUpdateAgent.showUpdateDialog(baseActivity, updateInfo);
                            break;
                        case 1:    //无版本更新
                            ToastUtile.showToast(R.string.inform_update_not);
                            break;
                        case 2:
                            ToastUtile.showToast(R.string.common_reload_tip_wifi);
                            break;
                        case 3:
                            ToastUtile.showToast(R.string.inform_update_time_out);
                            break;
                    }
                }

            }
        });
        UmengUpdateAgent.update(baseActivity);
    }
}
