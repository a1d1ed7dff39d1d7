/*
 * Fetches the details of one hospital: setData stores the id, and doRequest sends the request with
 * whatever id was set last.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosDetailData;
import cn.mellezo.amity.network.source.hos.HosDetailNetSource;

public class HosDetailManage extends AbstractSourceHandler<HosDetailData> {
	private DataManagerListener dataManagerListener = new DataManagerListener();

	private HosDetailNetSource netSource = null;

	public HosDetailManage(
			final RequestBack requestBack) {
		super(requestBack);
		// The net source is created after super(requestBack), by which time the listener field is
		// already built.
		netSource = new HosDetailNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	public void setData(String hosId) {
		 netSource.hosId = hosId ;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
