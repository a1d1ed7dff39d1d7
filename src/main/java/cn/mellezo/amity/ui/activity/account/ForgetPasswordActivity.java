/*
 * Resets a forgotten password in two steps on one screen. The user first enters a phone number; a
 * second panel then slides in for the code, the new password and its confirmation. CodeListener
 * serves the TimeButton: it asks CodeManage to send a verification code to the phone and swaps the
 * button's background until onFinish. Submit validates all fields and sends ForgetPasswordManage.
 * noImportPhone records whether the second panel is open, and back closes that panel with an
 * animation before it leaves the screen.
 */
package cn.mellezo.amity.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.CodeManage;
import cn.mellezo.amity.network.manager.ForgetPasswordManage;
import cn.mellezo.amity.ui.action.NormalActionBar;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.StringUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.TimeButton;

/**
 * 新增修改密码
 */
public class ForgetPasswordActivity extends NormalActionBar {

    private EditText phoneEt, codeEt, passwordEt, confirmEt;
    private TimeButton timeButton;
    private View phoneView, dataView;
    private CodeManage codeManage;
    private ForgetPasswordManage forgetPasswordManage;
    private CustomWaitingDialog loading;
    private CodeListener codeListener = new CodeListener();
    /**
     * True while the data panel is open; read by onBackPressed and by AnimListener when an
     * animation ends.
     */
    private boolean noImportPhone = false;
    /**
     * Both animations are loaded the first time they are needed and then reused.
     */
    private Animation inAnim;//打开动画
    private Animation outAnim;//关闭动画
    private AnimListener animListener = new AnimListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addStatus(true);
        setBarColor();
        setContentView(R.layout.activity_forget_password);
        setBarTitle(R.string.forget_title);
        setTitleBack();
        phoneView = findViewById(R.id.forget_phone_ll);
        dataView = findViewById(R.id.forget_data_ll);
        phoneEt = (EditText) findViewById(R.id.forget_import_phone_et);
        codeEt = (EditText) findViewById(R.id.forget_import_code_et);
        passwordEt = (EditText) findViewById(R.id.forget_import_password_et);
        confirmEt = (EditText) findViewById(R.id.forget_confirm_password_et);
        findViewById(R.id.forget_phone_btn).setOnClickListener(this);
        findViewById(R.id.forget_submit_btn).setOnClickListener(this);
        timeButton = (TimeButton) findViewById(R.id.forget_code_btn);
        timeButton.setListener(codeListener, codeListener);
        // White text (ARGB 0xffffffff) on the code button.
        timeButton.setText("获取", 0xffffffff);
        codeManage = new CodeManage(this);
        forgetPasswordManage = new ForgetPasswordManage(this);
        loading = new CustomWaitingDialog(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.forget_phone_btn:
                String phone = phoneEt.getText().toString();
                if (!StringUtile.isPhone(phone)) {
                    ToastUtile.showToast(R.string.login_import_phone);
                    return;
                }
                if (inAnim == null) {
                    inAnim = AnimationUtils.loadAnimation(this, R.anim.activity_open_in_anim);
                    inAnim.setAnimationListener(animListener);
                }
                // The panel is made visible at once and enters through the animation.
                dataView.startAnimation(inAnim);
                dataView.setVisibility(View.VISIBLE);
                noImportPhone = true;
                break;
            case R.id.forget_submit_btn:
                String code = codeEt.getText().toString();
                // The phone is read again and revalidated at submit, independent of the first
                // step's check.
                phone = phoneEt.getText().toString();
                String password = passwordEt.getText().toString();
                String confirmPassword = confirmEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtile.showToast(R.string.taost_code_error);
                    return;
                }
                if (!StringUtile.isPhone(phone)) {
                    ToastUtile.showToast(R.string.taost_phone_error);
                    return;
                }

                // Both fields need at least 6 characters; for example, "12345" fails here before
                // the two values are compared.
                if (password.length() < 6) {
                    ToastUtile.showToast(R.string.taost_new_password_error);
                    return;
                }
                if (confirmPassword.length() < 6) {
                    ToastUtile.showToast(R.string.taost_new_password_error);
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    ToastUtile.showToast(R.string.taost_confirm_error);
                    return;
                }
                // Shown before the request and dismissed at the top of OnBack, whatever code
                // arrives.
                loading.show();
                forgetPasswordManage.setData(phone, password, code);
                forgetPasswordManage.doRequest();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The first back only closes the panel; a second back leaves the screen.
        if (noImportPhone) {
            noImportPhone = false;
            if (outAnim == null) {
                outAnim = AnimationUtils.loadAnimation(this, R.anim.activity_close_out_anim);
                outAnim.setAnimationListener(animListener);
            }
            dataView.startAnimation(outAnim);
            // Visibility is not changed here; AnimListener hides the panel once the animation
            // ends, because noImportPhone is already false by then.
            return;
        }
        super.onBackPressed();
    }

    class CodeListener implements TimeButton.GetCode, TimeButton.FallSecond {

        /**
         * Returns false and sends nothing if the phone is invalid; returns true once the code
         * request is sent and the button turned gray.
         */
        @Override
        public boolean doRequest() {
            String phone = phoneEt.getText().toString();
            if (!StringUtile.isPhone(phone)) {
                ToastUtile.showToast(R.string.taost_phone_error);
                return false;
            } else {
                codeManage.setDataForgetPassword(phone);
                codeManage.doRequest();
                timeButton.setBackgroundResource(R.drawable.gray_circular_bead_bg);
                return true;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Restores the background that doRequest replaced with the gray one.
            timeButton.setBackgroundResource(R.drawable.forget_password_confirm_btn_bg);
        }
    }

    class AnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // If the panel was reopened before the close animation ended, the flag is true again
            // and the panel stays visible.
            if (!noImportPhone) dataView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    @Override
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Go action submits the form as if the submit button were pressed.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onClick(R.id.forget_submit_btn);
            return false;
        }
        return super.onEditorAction(v, actionId, event);
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        loading.dismiss();
        switch (what) {
            case 300:
                ToastUtile.showToast(R.string.taost_psd_change_succeed);
                // The screen closes only after a successful reset; any other code leaves the form
                // in place for another try.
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
