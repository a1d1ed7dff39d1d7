/*
 * Request wrapper whose Docs payload is filled with page and hosId by DocListNetSource, bound for
 * Constants.SEARVICE_APP.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.constants.Constants;
import cn.mellezo.amity.common.net.source.AbstractRequestData;
import cn.mellezo.amity.network.parameter.request.Docs;

public class DocListReq extends AbstractRequestData<Docs> {
	public Docs req=new Docs();

	@Override
	protected Docs getData() {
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
