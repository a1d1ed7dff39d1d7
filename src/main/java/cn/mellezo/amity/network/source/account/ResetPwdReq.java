/*
 * Request wrapper holding a ResetPwdBeanReq bound for Constants.SEARVICE_APP. ResetPwdNetSource
 * returns its own single instance of this wrapper.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.ResetPwdBeanReq;

/**
 * 修改用户密码接口
 * 
 */
public class ResetPwdReq extends AbstractRequestData<ResetPwdBeanReq> {
	public ResetPwdBeanReq req = new ResetPwdBeanReq();

	@Override
	protected ResetPwdBeanReq getData() {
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
