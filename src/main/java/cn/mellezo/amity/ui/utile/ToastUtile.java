/*
 * Shows short toasts through the application object kept in BaseApplication.baseApplication, so
 * callers need no Context of their own.
 */
package cn.mellezo.amity.ui.utile;

import android.widget.Toast;

import cn.mellezo.amity.ui.activity.base.BaseApplication;

/**
 * 短提示
 */
public class ToastUtile {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.baseApplication, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.baseApplication, resId, Toast.LENGTH_SHORT).show();
    }
}
