package cn.mellezo.amity.common.net.source;

/**
 * 网络请求数据基类
 */
public abstract class AbstractRequestData<T> {
	/** 请求地址 */
	protected abstract String getUrl();

	/** 请求对象, 以JSON发送 */
	protected abstract T getData();

	/** 不为null时原样发送, 代替getData */
	protected abstract String getDataStr();
}
