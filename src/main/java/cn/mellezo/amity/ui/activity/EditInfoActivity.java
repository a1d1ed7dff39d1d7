/*
 * Lets the logged-in user edit their nickname. The field starts with the current value. Save sends
 * it through EditInfoManage while a waiting dialog is shown. OnBack then receives the result,
 * closes the dialog and, on code 300, stores the returned user and closes the screen.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.EditInfoManage;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.network.source.account.LoginData;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ToastUtile;

public class EditInfoActivity extends NormalActionBar {

    private EditInfoManage manage;
    public SysUser mUser;
    @Bind(R.id.info_et)
    EditText mInfoEt;

    private CustomWaitingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets four bar colours as ARGB values. The last one is opaque white.
        setViewColor(0xff333333, 0xff777777, 0xff333333, 0xffffffff);
        setContentView(R.layout.activity_edit_info);
        // The left bar text reads "Cancel" and the right one reads "Save". The right one is the
        // view that saveData is bound to.
        setBarTv(true, "取消");
        setBarTv(false, "保存");
        setBarTitle(getString(R.string.user_info));
        ButterKnife.bind(this);
        // Needs a logged-in user. Its nickname fills the edit field.
        mUser = baseApplication.getLoginUser();
        mInfoEt.setText(mUser.getUserNickname());
        // The manager and the dialog are created after binding, so saveData can use them as soon
        // as it can be tapped.
        manage = new EditInfoManage(this);
        loading = new CustomWaitingDialog(this);
    }

    @OnClick(R.id.bar_right_tv)
    void saveData() {
        // Only the nickname is sent. The other two parameters are passed as null.
        manage.setData(mInfoEt.getText().toString(), null, null);
        manage.doRequest();
        // The dialog stays up until OnBack dismisses it.
        loading.show();
    }

    /**
     * Receives the request result. The dialog is dismissed first, whatever the outcome.
     */
    @Override
    public void OnBack(int what, Object obj, String msg) {
        loading.dismiss();
        switch (what) {
            // Code 300 carries a LoginData. Its user replaces the stored login user, and the
            // screen closes.
            case 300:
                LoginData data = (LoginData) obj;
                baseApplication.setUser(data.data);
                finish();
                break;
        }
        // Any non-empty message is shown as a toast, whether or not the code was 300.
        if (!TextUtils.isEmpty(msg))
            ToastUtile.showToast(msg);
    }
}
