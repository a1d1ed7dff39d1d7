/*
 * Response holder for a single BizNews, shared by the detail and favour sources.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;

public class MsgFavourData extends AbstractResponseData {

    public BizNews data;
}
