/*
 * Response holder whose data field carries the BizCommentHosSubConfig list read by
 * HosConfigNetSource, beside the inherited code and msg.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosSubConfig;

import java.util.List;

public class HosConfigData extends AbstractResponseData {
    public List<BizCommentHosSubConfig> data;
}
