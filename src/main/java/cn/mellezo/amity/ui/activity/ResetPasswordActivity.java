/*
 * Changes the logged-in user's password. The confirm button runs resetPwd, which validates the
 * three inputs with checkInput and then sends the user id, the old password and the new password
 * through ResetPwdManage while a waiting dialog shows. OnBack dismisses the dialog; on code 300 it
 * toasts success and finishes, and on any other code it toasts the server message, if there is
 * one, and stays on the screen.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.manager.ResetPwdManage;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ToastUtile;

/**
 * 名称：                 ResetPasswordActivity <br>
 * 描述：                 修改密码界面 <br>
 */
public class ResetPasswordActivity extends NormalActionBar {
    @Bind(R.id.older_pwd_et)
    EditText mOlderPwdEt;
    @Bind(R.id.new_pwd_et)
    EditText mNewPwdEt;
    @Bind(R.id.new_pwd_again_et)
    EditText mNewPwdAgainEt;

    private ResetPwdManage manage;
    private CustomWaitingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarColor();
        setContentView(R.layout.activity_reset_password);
        setBarTitle("修改密码");
        setBarTv(true, R.mipmap.back_left, "", 0);
        ButterKnife.bind(this);

        manage = new ResetPwdManage(this);
        loading = new CustomWaitingDialog(this);
    }


    /**
     * 名称：checkInput <br>
     * 描述：检测密码输入是否符合要求 <br>
     */
    public boolean checkInput() {
        String older_tx = mOlderPwdEt.getText().toString();
        String new_tx = mNewPwdEt.getText().toString();
        String new_agin_tx = mNewPwdAgainEt.getText().toString();

        // Each password needs at least 6 characters, so "12345" fails. The checks stop at the
        // first failure, and each toast names one problem.
        if (older_tx.length() < 6) {
            ToastUtile.showToast(R.string.taost_password_error);
            return false;
        }

        if (new_tx.length() < 6) {
            ToastUtile.showToast(R.string.taost_new_password_error);
            return false;
        }

        // The repeat must match the new password exactly; the old password is not compared with
        // the new one.
        if (!new_tx.equals(new_agin_tx)) {
            ToastUtile.showToast(R.string.taost_new_confirm_error);
            return false;
        }

        return true;
    }


    /**
     * 名称：resetPwd <br>
     * 描述：点击修改密码 执行修改密码检测以及发送到服务器修改 <br>
     */
    @OnClick(R.id.confirm_btn)
    public void resetPwd() {
        // getLoginUser must return a user here, because its id is read directly.
        if (!checkInput()) return;
        manage.setData(baseApplication.getLoginUser().getUserId(),mOlderPwdEt.getText().toString(),mNewPwdEt.getText().toString());
        manage.doRequest();
        // OnBack dismisses the dialog for every reply code.
        loading.show();

    }


    @Override
    public void OnBack(int what, Object obj, String msg) {
        loading.dismiss();
        switch (what) {
            case 300:
                AbstractResponseData data = (AbstractResponseData) obj;
                ToastUtile.showToast(R.string.taost_psd_change_succeed);
                finish();
                break;

            default:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtile.showToast(msg);
                }
                break;
        }
    }
}
