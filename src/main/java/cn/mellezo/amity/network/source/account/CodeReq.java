/*
 * Request wrapper whose payload is the CodeBeanReq held in req and whose target is
 * Constants.SEARVICE_APP; CodeNetSource fills req before returning the wrapper.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.CodeBeanReq;

public class CodeReq extends AbstractRequestData<CodeBeanReq> {
	
	public CodeBeanReq req=new CodeBeanReq();

	@Override
	protected CodeBeanReq getData() {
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
