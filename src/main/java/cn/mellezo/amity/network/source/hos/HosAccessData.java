/*
 * Response holder for one BizCommentHosVo in obj, beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;

public class HosAccessData extends AbstractResponseData {
    public BizCommentHosVo obj;
}
