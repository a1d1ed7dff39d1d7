/*
 * Holds the server address and the local assessment page path, and keeps the login token in
 * DataSaveUtile under its TOKEN key.
 */
package cn.mellezo.amity.common.constants;

import android.text.TextUtils;

import cn.mellezo.amity.ui.utile.DataSaveUtile;

/**
 * 常量
 */
public class Constants {

	/** 服务器接口地址 (系统属性 amity.server 可改) */
	public static String SEARVICE_APP = System.getProperty("amity.server", "http://localhost:8765/app");

	/** 评估标准页面 */
	public static final String ACCESS_NORMAL_URL = "file:///android_asset/friendly/html/index.html";

	/**
	 * 保存登录token (重启后getToken仍可读回)
	 */
	public static void setToken(String token) {
		DataSaveUtile.saveData(DataSaveUtile.TOKEN, token);
	}

	/**
	 * @return token, 没有时为null
	 */
	public static String getToken() {
		String token = DataSaveUtile.readData(DataSaveUtile.TOKEN);
		// An empty value and the literal text "null" both map to null, so callers only need a null
		// check.
		return TextUtils.isEmpty(token) || "null".equals(token) ? null : token;
	}
}
