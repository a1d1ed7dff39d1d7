/*
 * Fetches the configuration for one hospital id: setData stores the id on the net source,
 * doRequest sends it, and results go to a DataManagerListener that is not overridden here.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosConfigData;
import cn.mellezo.amity.network.source.hos.HosConfigNetSource;

public class HosConfigManage extends AbstractSourceHandler<HosConfigData> {
	private DataManagerListener listener = new DataManagerListener();

	private HosConfigNetSource netSource = null;

	public HosConfigManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HosConfigNetSource();
		netSource.setRequsetListener(listener);
	}
	
	/**
	 * The id stays on the source, so repeated doRequest calls reuse it.
	 */
	public void setData(String hosId) {
		netSource.hosId = hosId;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
