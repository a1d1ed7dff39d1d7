/*
 * Shows the account tab: the logged-in user's avatar and nickname, a login or logout button, the
 * app version and shortcuts to personal screens. onCreate reads the user from BaseApplication,
 * binds views with ButterKnife and fills them in. Most clicks go through clickAskLonig, which
 * sends logged-out users to LoginActivity. Logout asks for confirmation in a dialog whose right
 * button clears the application user. onResume reads the user again each time, so a login made
 * elsewhere shows up when the tab returns.
 */
package cn.mellezo.amity.ui.pager.main;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.constants.ClientInfo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.account.UserInfoActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.activity.remarkon.MyDoctorActivity;
import cn.mellezo.amity.ui.activity.remarkon.MyHospitalActivity;
import cn.mellezo.amity.ui.dialog.SelectFunctionDialog;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.BmobUtile;
import cn.mellezo.amity.ui.utile.ImageUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainPagerSetting extends BasePager {

    @Bind(R.id.user_avatar_iv)
    CircleImageView userAvatarIv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.my_login_tv)
    Button myLoginTv;
    @Bind(R.id.my_apk_versions_tv)
    TextView myApkVersionsTv;
    private SelectFunctionDialog dialogFunctionSelect;
    /**
     * Local copy of the login user, refreshed in onCreate and onResume and set to null on logout;
     * null means logged out.
     */
    private SysUser user;

    public MainPagerSetting(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onCreate() {
        user = BaseApplication.baseApplication.getLoginUser();
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.main_pager_setting, null);
        // Binding must come before setUserData, because the annotated fields are null until then.
        ButterKnife.bind(this, view);
        setUserData();
        String apkVerName = ClientInfo.getInstance().apkVerName;
        // The version label shows the name with a "v" in front.
        myApkVersionsTv.setText("v"+apkVerName);

        return view;
    }

    private void setUserData() {
        // When logged out the default avatar and name show.
        if (user == null) {
            userAvatarIv.setImageResource(R.mipmap.default_head_pat);
            phoneTv.setText(R.string.my_login_name);
            myLoginTv.setText(R.string.my_login_in);
        } else {
            // The default avatar resource is passed to the image loader along with the user's
            // picture.
            ImageUtile.loadingImage(userAvatarIv,user.getUserHeadpic(),R.mipmap.default_head_pat);
            phoneTv.setText(user.getUserNickname());
            myLoginTv.setText(R.string.my_login_out);
        }
    }

    @OnClick({R.id.user_avatar_iv, R.id.phone_tv, R.id.my_login_tv, R.id.my_data_tv, R.id.my_evaluate_hospital_tv, R.id.my_evaluate_doctor_tv, R.id.my_apk_update_ll})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.phone_tv:
            case R.id.user_avatar_iv:
                // Avatar and nickname taps go through the login check, but clickAskLonig does
                // nothing further for them when a user is logged in.
                clickAskLonig(id);
                break;
            case R.id.my_login_tv:

                if (user == null) {
                    ActivityUtile.startActivity(LoginActivity.class);
                } else {
                    // The confirmation dialog is built once on the first logout tap and reused
                    // afterwards.
                    if (dialogFunctionSelect == null) {
                        dialogFunctionSelect = new SelectFunctionDialog(baseActivity);
                        dialogFunctionSelect.setOnDialogClick(new DialogClick());
                        dialogFunctionSelect.setData(R.string.my_dialog_title, R.string.my_dialog_count, R.string.my_dialog_left, R.string.my_dialog_right);
                        // Left button in grey, right button in red.
                        dialogFunctionSelect.setBtnColour(0xff666666, Color.RED);
                        dialogFunctionSelect.setContextLocation(Gravity.CENTER);
                    }
                    dialogFunctionSelect.show();
                }
                break;
            case R.id.my_data_tv:
            case R.id.my_evaluate_hospital_tv:
            case R.id.my_evaluate_doctor_tv:
                clickAskLonig(id);
                break;
            case R.id.my_apk_update_ll:
                BmobUtile.apkUpdate(baseActivity,2);
                break;
        }
    }

    /**
     * Handles the logout dialog: the left button only closes it, the right button logs out.
     */
    class DialogClick implements SelectFunctionDialog.OnDialogClick {

        @Override
        public void onDialogLeftClick() {
            dialogFunctionSelect.dismiss();
        }

        @Override
        public void onDialogRightClick() {
            dialogFunctionSelect.dismiss();
            // Clears both this pager's copy and the application-wide user, then redraws the
            // logged-out state.
            user = null;
            baseActivity.baseApplication.setUser(null);
            setUserData();
        }
    }

    /**
     * Logged-out users are sent to the login screen with a toast and nothing else happens;
     * logged-in users are routed by view id.
     */
    private void clickAskLonig(int id) {
        if (user == null) {
            ActivityUtile.startActivity(LoginActivity.class);
            ToastUtile.showToast("请先登录");
            return;
        }

        switch (id) {
            case R.id.user_avatar_iv:
            case R.id.phone_tv:
                break;
            case R.id.my_data_tv:
                ActivityUtile.startActivity(UserInfoActivity.class);
                break;
            case R.id.my_evaluate_hospital_tv:
                ActivityUtile.startActivity(MyHospitalActivity.class);
                break;
            case R.id.my_evaluate_doctor_tv:
                ActivityUtile.startActivity(MyDoctorActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read again on each resume, so the header reflects logins or logouts made on
        // other screens.
        user = BaseApplication.baseApplication.getLoginUser();
        setUserData();
    }
}
