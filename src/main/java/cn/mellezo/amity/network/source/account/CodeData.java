/*
 * Filled by CodeNetSource: data holds the whole parsed Code, beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.Code;

public class CodeData extends AbstractResponseData {
	public Code data;
	
}
