package cn.mellezo.amity.ui.utile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.mellezo.amity.network.parameter.result.bean.SysHos;
import cn.mellezo.amity.ui.activity.HospitalAccessActivity;
import cn.mellezo.amity.ui.activity.account.LoginActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;

/**
 * 界面跳转. Started from the application context, so every intent carries FLAG_ACTIVITY_NEW_TASK;
 * screens declared singleTask get their running instance back through onNewIntent.
 */
public class ActivityUtile {

    /**
     * The strings go in as the extras "str1", "str2", "str3" ... in order.
     */
    public static void startActivity(Class<?> cls, String... strs) {
        Intent intent = getIntent(cls);
        for (int i = 0; i < strs.length; i++) {
            intent.putExtra("str" + (i + 1), strs[i]);
        }
        start(intent);
    }

    public static void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = getIntent(cls);
        intent.putExtras(bundle);
        start(intent);
    }

    /**
     * str goes in as "str1", next to the bundle's extras.
     */
    public static void startActivity(Class<?> cls, String str, Bundle bundle) {
        Intent intent = getIntent(cls);
        intent.putExtra("str1", str);
        intent.putExtras(bundle);
        start(intent);
    }

    /**
     * 写评论: 需要登录. Without a user the login screen opens instead.
     */
    public static void hosAccess(SysHos bean, Context context) {
        if (BaseApplication.baseApplication.getLoginUser() == null) {
            ToastUtile.showToast("请先登录");
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(context, HospitalAccessActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    private static Intent getIntent(Class<?> cls) {
        Intent intent = new Intent(BaseApplication.baseApplication, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void start(Intent intent) {
        BaseApplication.baseApplication.startActivity(intent);
    }
}
