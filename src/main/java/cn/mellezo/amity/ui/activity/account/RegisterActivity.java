/*
 * Registers a new account with a phone number, a password and a verification code. The activity is
 * itself the TimeButton's GetCode, so its doRequest sends the code request for a valid phone. The
 * register button and the keyboard's Go action both go through onClick(int), which validates the
 * fields and sends RegisterManage. Results arrive in OnBack, where 300 closes the screen and any
 * message is shown. The link text switches to LoginActivity.
 */
package cn.mellezo.amity.ui.activity.account;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.manager.CodeManage;
import cn.mellezo.amity.network.manager.RegisterManage;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.StringUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.TimeButton;

/**
 * 注册用户
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TimeButton.GetCode {

    private EditText phoneEt, passwordEt, codeEt;
    private RegisterManage registerManage;
    private CodeManage codeManage;
    private CustomWaitingDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        phoneEt = (EditText) findViewById(R.id.register_import_phone_et);
        passwordEt = (EditText) findViewById(R.id.register_import_password_et);
        codeEt = (EditText) findViewById(R.id.register_import_code_et);
        // Only the code field, the last input, gets the editor action listener.
        codeEt.setOnEditorActionListener(new EditorActionListener());
        TimeButton timeButton = (TimeButton) findViewById(R.id.register_code_btn);
        timeButton.setListener(this);
        // Blue text (ARGB 0xFF2BA7E3) on the code button.
        timeButton.setText("获取", 0xFF2BA7E3);
        TextView registerLoginTv = (TextView) findViewById(R.id.register_login_tv);
        // Only the first phrase is greyed by the font tag; the rest keeps the view's own text
        // color.
        Spanned hint = Html.fromHtml("<font color='#666666'>已有账号，</font>立即登录");
        registerLoginTv.setText(hint);
        findViewById(R.id.register_start_btn).setOnClickListener(this);
        registerLoginTv.setOnClickListener(this);
        registerManage = new RegisterManage(this);
        codeManage = new CodeManage(this);
        loading = new CustomWaitingDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to its id so that clicks and the editor action share one handler.
        onClick(v.getId());
    }

    private void onClick(int id) {
        String phone, password, code;
        switch (id) {
            case R.id.register_start_btn:
                code = codeEt.getText().toString();
                phone = phoneEt.getText().toString();
                password = passwordEt.getText().toString();
                // Checks run in order: phone, then password length, then code; only the first
                // failure is shown. For example, a valid phone with the password "abc" reports the
                // password even if the code is empty.
                if (!StringUtile.isPhone(phone)) {
                    ToastUtile.showToast(R.string.taost_phone_error);
                    return;
                }
                if (password.length() < 6) {
                    ToastUtile.showToast(R.string.taost_password_error);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtile.showToast(R.string.taost_code_error);
                    return;
                }
                registerManage.setData(phone, password, code);
                // Dismissed at the top of OnBack for every result.
                loading.show();
                registerManage.doRequest();
                break;
            case R.id.register_login_tv:
                ActivityUtile.startActivity(LoginActivity.class);
                // Finishing keeps the register screen off the back stack after switching to login.
                finish();
                break;
        }
    }

    @Override
    public boolean doRequest() {
        String phone = phoneEt.getText().toString();
        if (!StringUtile.isPhone(phone)) {
            ToastUtile.showToast(R.string.taost_phone_error);
            return false;
        } else {
            codeManage.setDataRegister(phone);
            codeManage.doRequest();
        }
        return true;
    }

    @Override
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onClick(R.id.register_start_btn);
            // Returns false after submitting.
            return false;
        }
        return super.onEditorAction(v, actionId, event);
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        loading.dismiss();
        switch (what) {
            case 300:
                finish();
                break;
        }
        // The message is shown for every code, including the success that closes the screen.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }
}
