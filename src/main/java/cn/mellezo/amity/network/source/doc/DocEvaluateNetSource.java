/*
 * Sends a caller-built DocEvaluate and maps the ResultObject reply onto DocEvaluateData with the
 * BizCommentDocVo payload. Assign bean before the request is built, because the whole object goes
 * into the request.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.request.DocEvaluate;
import cn.mellezo.amity.network.parameter.result.ResultObject;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class DocEvaluateNetSource extends AbstractSourceRTS<DocEvaluateData, DocEvaluateReq> {
	
	public DocEvaluate bean;
	@Override
	protected DocEvaluateReq getRequest() {
		DocEvaluateReq req=new DocEvaluateReq();
		// This replaces the wrapper's default empty DocEvaluate with bean itself; if bean is still
		// null, getData returns null.
		req.req=bean;
		return req;
	}

	@Override
	protected DocEvaluateData parseResp(byte[] bytes, byte[] requestBytes) {
		String json = new String(bytes);
		ResultObject<BizCommentDocVo> data = JSONUtile.json2Obj(json, ResultObject.class, BizCommentDocVo.class);
		DocEvaluateData respData=null;
		// If json2Obj yields null, the method returns null rather than an empty result.
		if(data!=null){
			respData=new DocEvaluateData();
			respData.msg=data.getMsg();
			respData.code=data.getCode();
			respData.obj=data.getObj();
		}
		return respData;
	}

}
