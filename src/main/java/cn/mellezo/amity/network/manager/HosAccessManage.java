/*
 * Submits a hospital rating made of four scores, comment text and the hospital id. setData writes
 * all six values onto the net source at once and doRequest sends them. No range check is made on
 * the scores here, so any int is passed through.
 */
package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.hos.HosAccessData;
import cn.mellezo.amity.network.source.hos.HosAccessNetSource;

public class HosAccessManage extends AbstractSourceHandler<HosAccessData> {
	
	private DataManagerListener dataManagerListener = new DataManagerListener();
	private HosAccessNetSource netSource = null;
	
	public HosAccessManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HosAccessNetSource();
		netSource.setRequsetListener(dataManagerListener);
	}
	
	/**
	 * The parameter order differs from the assignment order below, but each argument goes to the
	 * field of the same name.
	 */
	public void setData(int rateTotal, int rateEnvironment, int ratequick, int rateeffect, String commentContent, String hosId) {
		netSource.hosId = hosId;
		netSource.rateeffect = rateeffect ;
		netSource.rateTotal = rateTotal;
		netSource.rateEnvironment = rateEnvironment;
		netSource.ratequick = ratequick;
		netSource.commentContent = commentContent;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
	
}
