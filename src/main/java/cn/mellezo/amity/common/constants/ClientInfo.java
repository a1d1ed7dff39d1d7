/*
 * Caches the app's version name, read once in the private constructor, and re-reads the network
 * type on every getInstance call, so each call returns the current network state on one shared
 * instance. Both reads take their Context from BaseApplication.baseApplication, which must be set
 * before the first call.
 */
package cn.mellezo.amity.common.constants;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.mellezo.amity.ui.activity.base.BaseApplication;

/**
 * 客户端信息
 */
public class ClientInfo {
	private static ClientInfo instance;

	/** 版本名 */
	public String apkVerName = "";
	/** 网络类型: 0 无网络, 1 WIFI, 2 其它 */
	public int networkType;

	public static ClientInfo getInstance() {
		if (instance == null) {
			instance = new ClientInfo();
		}
		instance.networkType = getNetworkType(BaseApplication.baseApplication);
		return instance;
	}

	private ClientInfo() {
		Context context = BaseApplication.baseApplication;
		try {
			// If the package lookup fails, apkVerName keeps its empty default.
			apkVerName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both end as 0.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		// Connected Wi-Fi gives 1, and any other connected type, such as mobile data, gives 2.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
