/*
 * Filled by ForgetPasswordNetSource, which sets only code and msg, so data stays null.
 */
package cn.mellezo.amity.network.source.account;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.Code;

public class ForgetPasswordData extends AbstractResponseData {
	public Code data;
	
}
