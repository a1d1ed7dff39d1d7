/*
 * Request wrapper carrying a DocEvaluate to Constants.SEARVICE_APP. DocEvaluateNetSource replaces
 * req wholesale rather than filling it.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.DocEvaluate;

public class DocEvaluateReq extends AbstractRequestData<DocEvaluate> {
	
	public DocEvaluate req=new DocEvaluate();

	@Override
	protected DocEvaluate getData() {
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
