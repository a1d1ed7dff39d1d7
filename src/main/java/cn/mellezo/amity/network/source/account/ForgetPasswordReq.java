/*
 * Request wrapper whose ForgetPasswordBeanReq payload is filled by ForgetPasswordNetSource and
 * sent to Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.ForgetPasswordBeanReq;

public class ForgetPasswordReq extends AbstractRequestData<ForgetPasswordBeanReq> {
	
	public ForgetPasswordBeanReq req=new ForgetPasswordBeanReq();

	@Override
	protected ForgetPasswordBeanReq getData() {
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
