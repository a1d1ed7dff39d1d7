/*
 * Submits an evaluation of a doc: setData hands a DocEvaluate bean to the net source and doRequest
 * sends it, so setData must come first. Only the reference is stored, not a copy of the bean.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.parameter.request.DocEvaluate;
import cn.mellezo.amity.network.source.doc.DocEvaluateData;
import cn.mellezo.amity.network.source.doc.DocEvaluateNetSource;

public class DocEvaluateManage extends AbstractSourceHandler<DocEvaluateData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();
	
	private DocEvaluateNetSource netSource = null;
	
	public DocEvaluateManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new DocEvaluateNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	public void setData(DocEvaluate bean) {
		netSource.bean = bean ;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
	
}
