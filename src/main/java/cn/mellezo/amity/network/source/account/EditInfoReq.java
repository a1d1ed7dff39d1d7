/*
 * Request wrapper carrying an EditInfoBeanReq to Constants.SEARVICE_APP. Callers fill the public
 * req field, which starts as an empty EditInfoBeanReq.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.EditInfoBeanReq;

public class EditInfoReq extends AbstractRequestData<EditInfoBeanReq> {
	
	public EditInfoBeanReq req=new EditInfoBeanReq();

	@Override
	protected EditInfoBeanReq getData() {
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
