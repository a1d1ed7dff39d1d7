/*
 * Request wrapper whose DocDetails payload carries the docId set by DocDetailNetSource, bound for
 * Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.DocDetails;

public class DocDetailReq extends AbstractRequestData<DocDetails> {
	
	public DocDetails req=new DocDetails();

	@Override
	protected DocDetails getData() {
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
