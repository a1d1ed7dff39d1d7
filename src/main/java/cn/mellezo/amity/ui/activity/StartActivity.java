/*
 * Splash screen that waits 2000 ms and then opens one of two screens: the login screen if the
 * application has no stored user, otherwise the main screen. It finishes itself in both cases.
 */
package cn.mellezo.amity.ui.activity;

import android.os.Bundle;
import android.os.Message;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.utile.ActivityUtile;

/**
 * 启动动画页面
 */
public class StartActivity extends BaseActivity {

    private static final int LOGIN = 1;
    private static final int MAIN = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        SysUser user = baseApplication.getLoginUser();
        if (user == null) {
            // The delay is a message posted on HandlerAct, and handleMessageAct picks it up two
            // seconds later.
            HandlerAct.sendEmptyMessageDelayed(LOGIN, 2000);
        } else {
            HandlerAct.sendEmptyMessageDelayed(MAIN, 2000);
        }
    }

    /**
     * Back is swallowed, so the splash cannot be left before the delayed message fires.
     */
    @Override
    public void onBackPressed() {

    }


    @Override
    protected void handleMessageAct(Message msg) {
        switch (msg.what) {
            case LOGIN:
                // "1" tells the login that the splash opened it, so it goes on to main.
                ActivityUtile.startActivity(LoginActivity.class, "1");
                break;
            case MAIN:
                ActivityUtile.startActivity(MainActivity.class);
                break;
        }
        // Finishing after either branch keeps the splash off the back stack, so back from the next
        // screen does not return here.
        finish();
    }
}
