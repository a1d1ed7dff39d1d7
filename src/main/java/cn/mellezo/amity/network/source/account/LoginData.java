/*
 * Response holder with a SysUser in data and a separate token, beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;

public class LoginData extends AbstractResponseData {
	public SysUser data;
	public String token;
}
