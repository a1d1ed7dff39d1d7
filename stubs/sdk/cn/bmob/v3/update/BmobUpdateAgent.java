// Stand-in for the Bmob SDK (cn.bmob.v3), written for this app: the update check asks the app's
// server (service yhyhgx.app.version at Constants.SEARVICE_APP) for the newest version, compares
// its versionCode with the installed one, reports to the listener on the main thread and, for
// update/forceUpdate, offers the newer version in a dialog (opens its url).
package cn.bmob.v3.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.bmob.v3.listener.BmobUpdateListener;
import cn.mellezo.amity.common.constants.Constants;

public class BmobUpdateAgent {

    private static final int STATUS_UPDATE = 0;
    private static final int STATUS_NEWEST = 1;
    private static final int STATUS_NO_WIFI = 2;
    private static final int STATUS_FAILED = -1;

    private static BmobUpdateListener updateListener;
    private static boolean updateOnlyWifi;

    public static void setUpdateListener(BmobUpdateListener listener) {
        updateListener = listener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    /** 自动更新：遵守仅 wifi，有新版本时弹框 */
    public static void update(Context context) {
        check(context, updateOnlyWifi, true);
    }

    /** 强制（手动）检查：不管网络类型，有新版本时弹框 */
    public static void forceUpdate(Context context) {
        check(context, false, true);
    }

    /** 静默检查：遵守仅 wifi，只通知监听，不弹框 */
    public static void silentUpdate(Context context) {
        check(context, updateOnlyWifi, false);
    }

    private static void check(final Context context, boolean onlyWifi, final boolean showDialog) {
        final BmobUpdateListener listener = updateListener;
        final Handler handler = new Handler(Looper.getMainLooper());
        if (onlyWifi && !isWifi(context)) {
            report(handler, listener, context, STATUS_NO_WIFI, null, false);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                UpdateResponse response = fetchNewest();
                int status;
                if (response == null) {
                    status = STATUS_FAILED;
                } else if (response.version_i > installedVersionCode(context)) {
                    status = STATUS_UPDATE;
                } else {
                    status = STATUS_NEWEST;
                }
                report(handler, listener, context, status, response, showDialog);
            }
        }.start();
    }

    private static void report(Handler handler, final BmobUpdateListener listener, final Context context,
                               final int status, final UpdateResponse response, final boolean showDialog) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(status, response);
                }
                if (status == STATUS_UPDATE && showDialog) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    private static void showUpdateDialog(final Context context, final UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("v" + response.version + " 可以更新")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.path));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** POST {"service":"yhyhgx.app.version"}；成功时返回 obj，否则 null */
    private static UpdateResponse fetchNewest() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(Constants.SEARVICE_APP).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream os = conn.getOutputStream();
            os.write(new JSONObject().put("service", "yhyhgx.app.version").toString().getBytes("UTF-8"));
            os.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            is.close();
            JSONObject json = new JSONObject(bos.toString("UTF-8"));
            JSONObject obj = json.optJSONObject("obj");
            if (json.optInt("code") != 200 || obj == null) {
                return null;
            }
            UpdateResponse response = new UpdateResponse();
            response.version_i = obj.getInt("versionCode");
            response.version = obj.optString("versionName");
            response.path = obj.optString("url");
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
