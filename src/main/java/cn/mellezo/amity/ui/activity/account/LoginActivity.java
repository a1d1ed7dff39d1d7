/*
 * Runs a phone-number login that uses an SMS code. CodeListener asks CodeManage for a code when
 * the TimeButton is pressed, and SMSBroadcastReceiver writes incoming text into the code field
 * through onReceived. The start button or the keyboard's Go action validates both fields, then
 * sends them through LoginManage with the waiting dialog shown. OnBack closes that dialog and
 * handles the result. The receiver is registered in onCreate and unregistered in onDestroy, so the
 * two must stay paired.
 */
package cn.mellezo.amity.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.network.manager.CodeManage;
import cn.mellezo.amity.network.manager.LoginManage;
import cn.mellezo.amity.network.source.account.LoginData;
import cn.mellezo.amity.ui.activity.MainActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.dialog.CustomWaitingDialog;
import cn.mellezo.amity.ui.receiver.SMSBroadcastReceiver;
import cn.mellezo.amity.ui.utile.ActivityUtile;
import cn.mellezo.amity.ui.utile.StringUtile;
import cn.mellezo.amity.ui.utile.ToastUtile;
import cn.mellezo.amity.ui.view.TimeButton;

public class LoginActivity extends BaseActivity implements View.OnClickListener, SMSBroadcastReceiver.MessageListener {
    private TimeButton timeButton;
    /**
     * Holds the SMS verification code rather than a typed password: onReceived overwrites it, and
     * an empty value triggers the code-error toast.
     */
    private EditText passwordEt;
    private EditText nameEt;

    private CustomWaitingDialog loading;
    private LoginManage loginManage;
    private CodeManage codeManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        nameEt = (EditText) findViewById(R.id.login_name_et);
        passwordEt = (EditText) findViewById(R.id.login_password_et);
        // The override of onEditorAction further down handles IME_ACTION_GO for this field.
        passwordEt.setOnEditorActionListener(new BaseActivity.EditorActionListener());
        timeButton = (TimeButton) findViewById(R.id.login_code_btn);
        timeButton.setListener(new CodeListener());
        timeButton.setText("获取", 0xFF4591FB, R.drawable.code_btn_bg);

        findViewById(R.id.login_start_btn).setOnClickListener(this);
        loginManage = new LoginManage(this);
        loading = new CustomWaitingDialog(this);
        codeManage = new CodeManage(this);
        // The matching unregisterReceiver call takes no arguments, so it relies on this
        // registration having happened in onCreate.
        SMSBroadcastReceiver.registerReceiver(this, this);
    }

    @Override
    protected void onDestroy() {
        SMSBroadcastReceiver.unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Delegates to the int overload so that onEditorAction can run the same login path without
        // a View.
        onClick(v.getId());
    }

    private void onClick(int id) {
        switch (id) {
            case R.id.login_start_btn:
                String name = nameEt.getText().toString();
                String password = passwordEt.getText().toString();
                // The phone number is checked first, so an invalid number and an empty code
                // together only report the phone error.
                if (!StringUtile.isPhone(name)) {
                    ToastUtile.showToast(R.string.login_import_phone);
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtile.showToast(R.string.taost_code_error);
                } else {
                    loginManage.setData(name, password);
                    // The dialog is shown before the request is sent, and OnBack dismisses it.
                    loading.show();
                    loginManage.doRequest();
                }
                break;
        }
    }

    @Override
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                // The IME action is handled here but result stays false, so false is returned for
                // Go.
                onClick(R.id.login_start_btn);
                break;
            default:
                result = super.onEditorAction(v, actionId, event);
                break;
        }
        return result;
    }

    @Override
    public void OnBack(int what, Object obj, String msg) {
        // Dismissed on every callback, whatever the value of what; any non-empty msg is then shown
        // as a toast.
        loading.dismiss();
        switch (what) {
            // For 300 the object is a LoginData. The user and the token are both stored before the
            // screen closes; a login that the splash opened goes on to the main screen.
            case 300:
                LoginData data = (LoginData) obj;
                baseApplication.setUser(data.data);
                Constants.setToken(data.token);
                if ("1".equals(getIntent().getStringExtra("str1"))) {
                    ActivityUtile.startActivity(MainActivity.class);
                }
                finish();
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtile.showToast(msg);
        }
    }

    @Override
    public void onReceived(String message) {

        passwordEt.setText(message);
    }

    class CodeListener implements TimeButton.GetCode {


        @Override
        public boolean doRequest() {
            // Returns true only after a code request has been sent for a valid phone number; an
            // invalid number shows a toast and returns false, leaving the background unchanged.
            boolean result = false;
            String name = nameEt.getText().toString();
            if (StringUtile.isPhone(name)) {
                timeButton.setBackgroundResource(R.drawable.gray_circular_bead_bg);
                codeManage.setDataLoginIn(name);
                codeManage.doRequest();
                result = true;
            } else {
                ToastUtile.showToast(R.string.taost_phone_error);
            }
            return result;
        }
    }

}
