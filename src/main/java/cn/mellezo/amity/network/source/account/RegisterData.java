package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;

/**
 * Same shape as LoginData; RegisterNetSource fills data, code, msg and token.
 */
public class RegisterData extends AbstractResponseData {
	public SysUser data;
	public String token;
}
