/*
 * Response holder for one SysHosVo in obj, beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;

public class HosDetailData extends AbstractResponseData {
    public SysHosVo obj;
}
