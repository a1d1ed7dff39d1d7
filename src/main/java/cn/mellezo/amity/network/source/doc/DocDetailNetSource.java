/*
 * Requests one document record by docId and maps the ResultObject reply onto DocDetailData. Each
 * call builds a fresh DocDetailReq from the current docId.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class DocDetailNetSource extends AbstractSourceRTS<DocDetailData, DocDetailReq> {
	
	public String docId;
	@Override
	protected DocDetailReq getRequest() {
		DocDetailReq req=new DocDetailReq();
		// If docId is unset, null is passed to setDocId.
		req.req.setDocId(docId);
		return req;
	}

	@Override
	protected DocDetailData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		ResultObject<SysDocVo> data = JSONUtile.json2Obj(json, ResultObject.class, SysDocVo.class);
		DocDetailData respData=null;
		// If json2Obj yields null, the method returns null. Otherwise msg, code and the SysDocVo
		// payload are copied.
		if(data!=null){
			respData=new DocDetailData();
			respData.msg=data.getMsg();
			respData.code=data.getCode();
			respData.obj=data.getObj();
		}
		return respData;
	}

}
