/*
 * Result fields every parsed response carries: AbstractSourceRTS treats code 200 as success and
 * passes msg to the callback.
 */
package cn.mellezo.amity.common.net.source;

import cn.mellezo.amity.network.parameter.Paginator;

/**
 * 网络返回数据基类
 */
public class AbstractResponseData {
	public int code;
	public String msg;
	public Paginator paginator;
}
