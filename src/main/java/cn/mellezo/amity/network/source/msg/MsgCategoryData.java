/*
 * Response holder carrying the list of BizNewsForum entries alongside the inherited code and
 * message.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizNewsForum;

import java.util.List;

public class MsgCategoryData extends AbstractResponseData {

    public List<BizNewsForum> data;
}
