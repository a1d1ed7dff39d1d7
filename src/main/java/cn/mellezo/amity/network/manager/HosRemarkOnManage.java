/*
 * Sends a hospital remark held in a HospitalRemarkOn bean: setData stores the bean reference and
 * doRequest sends it. The anonymous listener replaces the incoming code with 1 on success and 2 on
 * failure. These are the same numbers MsgDetailManage uses, so a handler serving both managers has
 * to tell them apart some other way.
 */
package cn.mellezo.amity.network.manager;

import android.os.Message;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.parameter.request.HospitalRemarkOn;
import cn.mellezo.amity.network.source.hos.HospitalRemarkOnData;
import cn.mellezo.amity.network.source.hos.HospitalRemarkOnSource;

public class HosRemarkOnManage extends AbstractSourceHandler<HospitalRemarkOnData> {
	/* 成功 */
	public static final int WHAT_REMARK_SUCCES = 1;
	/* 失败 */
	public static final int WHAT_REMARK_FAILED = 2;

	/**
	 * Both overrides ignore the what argument and pass the class constant to the superclass method
	 * instead.
	 */
	private DataManagerListener listener = new DataManagerListener() {
		@Override
		public Message onDealSucceed(int what, HospitalRemarkOnData hospitalRemarkOnData, String msg) {
			return super.onDealSucceed(WHAT_REMARK_SUCCES, hospitalRemarkOnData, msg);
		}
		@Override
		public Message onDealFailed(int what, HospitalRemarkOnData hospitalRemarkOnData, String msg) {
			return super.onDealFailed(WHAT_REMARK_FAILED, hospitalRemarkOnData, msg);
		}
	};

	private HospitalRemarkOnSource netSource = null;

	public HosRemarkOnManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new HospitalRemarkOnSource();
		netSource.setRequsetListener(listener);
	}
	
	public void setData(HospitalRemarkOn bean) {
		netSource.bean = bean ;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
