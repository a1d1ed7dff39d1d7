/*
 * Filled by DocListNetSource: list holds one page of SysDocVo entries.
 */
package cn.mellezo.amity.network.source.doc;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysDocVo;

import java.util.List;

public class DocListData extends AbstractResponseData {
	public List<SysDocVo> list;
}
