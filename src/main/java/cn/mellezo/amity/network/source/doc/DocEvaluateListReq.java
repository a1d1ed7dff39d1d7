/*
 * Request wrapper whose DocEvaluateList payload is filled by DocEvaluateListNetSource and sent to
 * Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.DocEvaluateList;

public class DocEvaluateListReq extends AbstractRequestData<DocEvaluateList> {
	
	public DocEvaluateList req=new DocEvaluateList();

	@Override
	protected DocEvaluateList getData() {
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
