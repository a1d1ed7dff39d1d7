/*
 * Filled by DocEvaluateNetSource: obj holds the single BizCommentDocVo returned.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;

public class DocEvaluateData extends AbstractResponseData {
	
	public BizCommentDocVo obj;
}
