/*
 * Fetches pages of SysDocVo entries for hosId. The paginator stored by parseResp drives the page
 * that the next getRequest asks for, so requests and parses must alternate for paging to advance.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class DocListNetSource extends AbstractSourceRTS<DocListData, DocListReq> {

	/**
	 * Sent as is while paginator is null. To restart, reset page to 1 and paginator to null
	 * together.
	 */
	public int page = 1;
	public String hosId;
	public Paginator paginator;
	@Override
	protected DocListReq getRequest() {
		DocListReq req = new DocListReq();
		// Example: the first call sends page 1; after a reply is parsed, the next call sends
		// paginator.getNextPage().
		if (paginator != null) {
			page = paginator.getNextPage();
		}
		req.req.setPage(page);
		req.req.setHosId(hosId);
		return req;
	}

	@Override
	protected DocListData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		ResultListObject<SysDocVo> data = JSONUtile.json2Obj(json, ResultListObject.class, SysDocVo.class);
		DocListData respData = null;
		if (data != null) {
			respData = new DocListData();
			respData.msg = data.getMsg();
			respData.code = data.getCode();
			respData.list = data.getList();
			// If the reply has no paginator, the next request repeats the last page. If json2Obj
			// yields null, paginator is left unchanged.
			paginator = data.getPaginator();
			respData.paginator = data.getPaginator();
		}
		return respData;
	}

}
