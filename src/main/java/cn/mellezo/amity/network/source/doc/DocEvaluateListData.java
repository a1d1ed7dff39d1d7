/*
 * Filled by DocEvaluateListNetSource: list holds one page of BizCommentDocVo entries.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentDocVo;

import java.util.List;

public class DocEvaluateListData extends AbstractResponseData {
	
	public List<BizCommentDocVo> list;
}
