package cn.mellezo.amity.network.manager;

import cn.mellezo.amity.common.net.able.RequestBack;
import cn.mellezo.amity.common.net.source.AbstractSourceHandler;
import cn.mellezo.amity.network.source.doc.DocEvaluateListData;
import cn.mellezo.amity.network.source.doc.DocEvaluateListNetSource;

public class DocEvaluateListManage extends AbstractSourceHandler<DocEvaluateListData> {
	private DataManagerListener listener = new DataManagerListener();

	private DocEvaluateListNetSource netSource = null;

	public DocEvaluateListManage(
			final RequestBack requestBack) {
		super(requestBack);
		netSource = new DocEvaluateListNetSource();
		netSource.setRequsetListener(listener);
	}
	
	/**
	 * Selects the doctor comment list service.
	 */
	public void setData(String docId) {
		netSource.docId = docId;
		netSource.service = "yhyhgx.comment.doc.list";
	}
	/**
	 * Switches to the user's own comments with comment type "2". It leaves docId as it was.
	 */
	public void setMyData() {  
		netSource.service = "yhyhgx.user.comment.list";
		netSource.commentType = "2";
	}
	
	public void doNetRequest() {
		netSource.doRequest();
	}

	/**
	 * Clears the paginator, goes back to page 1 and then requests at once. doNetRequest keeps the
	 * paginator.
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
