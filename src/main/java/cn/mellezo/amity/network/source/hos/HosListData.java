/*
 * Response holder for a page of SysHosVo entries in list, beside the inherited code, msg and
 * paginator.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;

import java.util.List;

public class HosListData extends AbstractResponseData {
    public List<SysHosVo> list;
}
