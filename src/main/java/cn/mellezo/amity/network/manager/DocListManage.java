/*
 * Loads a paged list of docs filtered by a hospital id. setData only stores the id. doNetRequest
 * and doRequest keep the current page, while onResetPage clears paging and asks for page 1.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.doc.DocListData;
import cn.mellezo.amity.network.source.doc.DocListNetSource;

public class DocListManage extends AbstractSourceHandler<DocListData> {
	private DataManagerListener listener = new DataManagerListener();

	private DocListNetSource netSource = null;

	public DocListManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new DocListNetSource();
		netSource.setRequsetListener(listener);
	}
	
	/**
	 * The id stays on the source across page requests until setData is called again.
	 */
	public void setData(String hosId) {
		netSource.hosId = hosId ;
	}
	
	public void doNetRequest() {
		netSource.doRequest();
	}

	/**
	 * Clears the paginator, sets page back to 1 and then requests immediately. doNetRequest and doRequest leave paging
	 * state untouched.
	 */
	public void onResetPage() {
		netSource.paginator = null;
		netSource.page = 1;
		netSource.doRequest();
	}	
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
