/*
 * Fetches one doc's detail: setData stores the doc id on the net source and doRequest sends it,
 * with results going to a DataManagerListener that is not overridden here.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.doc.DocDetailData;
import cn.mellezo.amity.network.source.doc.DocDetailNetSource;

public class DocDetailManage extends AbstractSourceHandler<DocDetailData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();

	private DocDetailNetSource netSource = null;

	public DocDetailManage(
			final RequestBack requestBack) {
		super(requestBack);
		// Field initializers have already run when this body executes, so the listener attached
		// here is not null.
		netSource = new DocDetailNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	public void setData(String docId) {
		netSource.docId = docId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
