/*
 * Runs one HTTP request per doRequest on a shared thread pool: the subclass builds the request,
 * its body goes as UTF-8 JSON to the request's URL with the stored token as a header, and the
 * subclass parses the reply bytes. The result is sorted into success or failure, turned into a
 * Message by the listener given to setRequsetListener, and sent to the handler's thread. The
 * listener must be set before doRequest. Subclasses only supply getRequest and parseResp.
 */
package cn.mellezo.amity.common.net.source;

import android.os.Message;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求: POST JSON 到 getUrl(), 在后台线程执行, 结果交给DataManagerListener
 */
public abstract class AbstractSourceRTS<Data extends AbstractResponseData, Req extends AbstractRequestData<?>> {
	private static final String TAG = "AbstractSourceRTS";
	/**
	 * A cached pool makes a new thread when none is idle, so requests running at the same time do
	 * not wait for each other.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final int SUCCEED_CODE = 200;

	private AbstractSourceHandler<Data>.DataManagerListener listener;

	public void setRequsetListener(AbstractSourceHandler<Data>.DataManagerListener listener) {
		this.listener = listener;
	}

	protected abstract Req getRequest();

	protected abstract Data parseResp(byte[] bytes, byte[] requestBytes);

	public void doRequest() {
		// getRequest runs on the calling thread, so the subclass's fields are read at this moment,
		// and changing them later does not affect this request.
		final Req req = getRequest();
		// token 在调用线程读取
		final String token = Constants.getToken();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Message message;
				try {
					String body = req.getDataStr();
					// A non-null getDataStr is sent as it is; getData is serialized only when it
					// returns null.
					if (body == null) {
						body = JSONUtile.obj2Json(req.getData());
					}
					byte[] reqBytes = body.getBytes("UTF-8");
					byte[] respBytes = post(req.getUrl(), reqBytes, "application/json; charset=utf-8", token);
					Data data = parseResp(respBytes, reqBytes);
					// Three outcomes: an unparseable reply fails with no data, a code other than
					// 200 fails but still passes the data and its msg (for example code 500), and
					// code 200 succeeds.
					if (data == null) {
						message = listener.onDealFailed(AbstractSourceHandler.WHAT_FAILED, null, "数据解析失败");
					} else if (data.code != SUCCEED_CODE) {
						message = listener.onDealFailed(AbstractSourceHandler.WHAT_FAILED, data, data.msg);
					} else {
						message = listener.onDealSucceed(AbstractSourceHandler.WHAT_SUCCEED, data, data.msg);
					}
				} catch (IOException e) {
					DLog.e(TAG, "request failed: " + e);
					// Connection errors, timeouts and the no-body case from post all land here as
					// WHAT_FAILED with no data.
					message = listener.onDealFailed(AbstractSourceHandler.WHAT_FAILED, null, "网络连接失败");
				}
				// A null Message from the listener means nothing is sent.
				if (message != null) {
					message.sendToTarget();
				}
			}
		});
	}

	/**
	 * POST body (token不为null时带token头), 返回应答的字节
	 */
	public static byte[] post(String url, byte[] body, String contentType, String token) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", contentType);
			if (token != null) {
				conn.setRequestProperty("token", token);
			}
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			// For HTTP 400 and above, getInputStream would throw, so the error stream is read
			// instead and a server error body still reaches parseResp.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			// getErrorStream returns null when the server sent no body.
			if (in == null) {
				throw new IOException("no answer: HTTP " + conn.getResponseCode());
			}
			return readBytes(in);
		} finally {
			// Disconnect runs on success and on failure, after readBytes has already closed the
			// stream.
			conn.disconnect();
		}
	}

	/**
	 * 读完并关闭流
	 */
	public static byte[] readBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}
}
