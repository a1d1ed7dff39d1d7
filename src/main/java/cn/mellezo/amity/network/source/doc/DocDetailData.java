/*
 * Filled by DocDetailNetSource: obj holds the single SysDocVo from the reply.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;

public class DocDetailData extends AbstractResponseData {
	
	public SysDocVo obj;
}
