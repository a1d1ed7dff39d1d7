/*
 * Describes the login request for AbstractRequestData: getData hands over the public LoginBeanReq
 * in req, so fields set on req are what gets sent, and getUrl points it at Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.LoginBeanReq;

/**
 * 登录请求
 */
public class LoginReq extends AbstractRequestData<LoginBeanReq> {

	public LoginBeanReq req = new LoginBeanReq();

	@Override
	protected LoginBeanReq getData() {
		return req;
	}

	@Override
	protected String getDataStr() {
		return null;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE_APP;
	}

}
