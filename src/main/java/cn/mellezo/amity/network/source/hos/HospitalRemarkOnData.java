/*
 * Response holder; its data field takes the single BizCommentHosVo from HospitalRemarkOnSource,
 * beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;

public class HospitalRemarkOnData extends AbstractResponseData {
    public BizCommentHosVo data;
}
