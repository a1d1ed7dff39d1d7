/*
 * Turns request results into Messages for a main-looper Handler, so RequestBack.OnBack runs on the
 * main thread. A subclass builds a net source, gives it a DataManagerListener and starts it from
 * doRequest. The source calls the listener on a worker thread and sends the returned Message,
 * which the handler unpacks into what, obj and the msg text.
 */
package cn.mellezo.amity.common.net.source;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;

/**
 * 网络请求管理基类: 把结果交给主线程的RequestBack
 */
public abstract class AbstractSourceHandler<T> {
	public static final int WHAT_SUCCEED = 300;
	public static final int WHAT_FAILED = 301;
	private static final String KEY_MSG = "msg";

	protected RequestBack requestBack;

	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (requestBack != null) {
				// This handler always passes null as the last argument; the server text arrives as
				// the third.
				requestBack.OnBack(msg.what, msg.obj, msg.getData().getString(KEY_MSG), null);
			}
		}
	};

	public AbstractSourceHandler(RequestBack requestBack) {
		this.requestBack = requestBack;
	}

	public abstract void doRequest();

	private Message obtain(int what, T data, String msg) {
		Message message = handler.obtainMessage(what, data);
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MSG, msg);
		message.setData(bundle);
		return message;
	}

	/**
	 * 请求结果监听: 返回的Message由AbstractSourceRTS发往主线程
	 */
	public class DataManagerListener {
		/**
		 * Both methods build the same kind of Message; only the what code chosen by the caller
		 * tells success from failure.
		 */
		public Message onDealSucceed(int what, T data, String msg) {
			return obtain(what, data, msg);
		}

		public Message onDealFailed(int what, T data, String msg) {
			return obtain(what, data, msg);
		}
	}
}
