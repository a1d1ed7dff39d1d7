/*
 * Request wrapper whose RegisterBeanReq payload is filled by RegisterNetSource and sent to
 * Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.RegisterBeanReq;

public class RegisterReq extends AbstractRequestData<RegisterBeanReq> {
	
	public RegisterBeanReq req=new RegisterBeanReq();

	@Override
	protected RegisterBeanReq getData() {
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
