/*
 * Response holder for one page of BizCommentHosVo items; HosAccessListNetSource.parseResp fills
 * list, code, msg and the inherited paginator.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;

import java.util.List;

public class HosAccessListData extends AbstractResponseData {
    public List<BizCommentHosVo> list;
}
