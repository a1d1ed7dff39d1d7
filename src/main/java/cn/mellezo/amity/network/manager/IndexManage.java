/*
 * Requests the home page data with no parameters. The constructor wires the net source to a
 * DataManagerListener with no override, so doRequest can be called straight after construction.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.index.IndexData;
import cn.mellezo.amity.network.source.index.IndexNetSource;

/**
 * 首页
 */
public class IndexManage extends AbstractSourceHandler<IndexData> {
	
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private IndexNetSource netSource = null;
	
	public IndexManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new IndexNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
