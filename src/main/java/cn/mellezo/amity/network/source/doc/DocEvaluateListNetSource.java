/*
 * Fetches pages of BizCommentDocVo entries for docId, service and commentType. The source keeps
 * state between calls: parseResp stores the reply's paginator, and the next getRequest sets page
 * from that paginator's getNextPage. Call getRequest and parseResp in turn for each page.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class DocEvaluateListNetSource extends AbstractSourceRTS<DocEvaluateListData, DocEvaluateListReq> {

	/**
	 * Used as is on the first call, when paginator is null. To start over, reset both page to 1
	 * and paginator to null, because page keeps its last value.
	 */
	public int page = 1;
	public String docId;
	public String service;
	public String commentType;
	public Paginator paginator;
	@Override
	protected DocEvaluateListReq getRequest() {
		DocEvaluateListReq req = new DocEvaluateListReq();
		// Example: first call, paginator is null and page 1 is sent. Once a reply is parsed, the
		// next call sends whatever getNextPage returns.
		if (paginator != null) {
			page = paginator.getNextPage();
		}
		req.req.setDocId(docId);
		req.req.setPage(page);
		req.req.setService(service);
		req.req.setCommentType(commentType);
		return req;
	}

	@Override
	protected DocEvaluateListData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		ResultListObject<BizCommentDocVo> data = JSONUtile.json2Obj(json, ResultListObject.class, BizCommentDocVo.class);
		DocEvaluateListData respData = null;
		if (data != null) {
			respData = new DocEvaluateListData();
			respData.msg = data.getMsg();
			respData.code = data.getCode();
			respData.list = data.getList();
			// If the reply has no paginator, this sets it to null and the next request repeats the
			// last page. If json2Obj yields null, paginator is left unchanged.
			paginator = data.getPaginator();
			respData.paginator = data.getPaginator();
		}
		return respData;
	}

}
