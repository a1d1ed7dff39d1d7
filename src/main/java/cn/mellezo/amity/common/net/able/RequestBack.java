package cn.mellezo.amity.common.net.able;

/**
 * 网络请求结果回调
 */
public interface RequestBack {
	/**
	 * Called on the main thread.
	 *
	 * @param what 结果码 (300 成功, 301 失败; managers may remap)
	 * @param obj  返回数据, 可能为null
	 * @param key  提示信息 (msg)
	 * @param msg  附加信息, 可能为null
	 */
	void OnBack(int what, Object obj, String key, String msg);
}
