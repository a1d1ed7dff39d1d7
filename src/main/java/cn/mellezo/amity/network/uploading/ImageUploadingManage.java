/*
 * Uploads one local image on a background thread and reports the outcome as a Message built by
 * DataManagerListener. doRequestImage stores the path and optional user id, then doRequest posts
 * the file bytes as application/octet-stream with the token, parses the ResultObject<String> reply
 * and picks success 50 or failure 51 from its code.
 */
package cn.mellezo.amity.network.uploading;

import android.os.Message;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * 图片上传: 成功 50 (ImageLoadingData.data = 图片地址), 失败 51
 */
public class ImageUploadingManage extends AbstractSourceHandler<ImageLoadingData> {
	public static final int WHAT_IMAGE_SUCCEED = 50;
	public static final int WHAT_IMAGE_FAILED = 51;
	private static final String TAG = "ImageUploadingManage";

	private DataManagerListener listener = new DataManagerListener();
	private String path;
	private String userId;

	public ImageUploadingManage(final RequestBack requestBack) {
		super(requestBack);
	}

	public void doRequestImage(String path) {
		doRequestImage(path, null);
	}

	/**
	 * @param path 本地图片路径
	 * @param userId 用户id
	 */
	public void doRequestImage(String path, String userId) {
		this.path = path;
		this.userId = userId;
		doRequest();
	}

	/**
	 * 上传最近一次doRequestImage的图片
	 */
	@Override
	public void doRequest() {
		// These are copied to finals on the calling thread, so the upload uses the values current
		// when doRequest ran even if doRequestImage is called again.
		final String path = this.path;
		final String userId = this.userId;
		final String token = Constants.getToken();
		new Thread() {
			@Override
			public void run() {
				Message message;
				try {
					byte[] image = AbstractSourceRTS.readBytes(new FileInputStream(path));
					// The userId parameter is added only when one was given, URL-encoded so any
					// character survives in the query.
					String url = Constants.SEARVICE_APP + "?service=yhyhgx.image.upload"
							+ (userId == null ? "" : "&userId=" + URLEncoder.encode(userId, "UTF-8"));
					String json = new String(AbstractSourceRTS.post(url, image, "application/octet-stream", token), "UTF-8");
					DLog.e(TAG, "-----" + json);
					ResultObject<String> result = JSONUtile.json2Obj(json, ResultObject.class, String.class);
					if (result == null) {
						message = listener.onDealFailed(WHAT_IMAGE_FAILED, null, "数据解析失败");
					} else {
						ImageLoadingData data = new ImageLoadingData();
						data.code = result.getCode();
						data.msg = result.getMsg();
						data.data = result.getObj();
						// Only code 200 counts as success; any other code still passes the parsed
						// data and the server message with failure 51.
						if (data.code == 200) {
							message = listener.onDealSucceed(WHAT_IMAGE_SUCCEED, data, data.msg);
						} else {
							message = listener.onDealFailed(WHAT_IMAGE_FAILED, data, data.msg);
						}
					}
				} catch (IOException e) {
					DLog.e(TAG, "upload failed: " + e);
					// A missing file or any IOException from reading, encoding or posting ends as
					// failure 51 without data.
					message = listener.onDealFailed(WHAT_IMAGE_FAILED, null, "图片上传失败");
				}
				message.sendToTarget();
			}
		}.start();
	}
}
