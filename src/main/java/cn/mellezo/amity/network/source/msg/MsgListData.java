/*
 * Response holder for one page of BizNews items, with the reply's Paginator kept beside the list.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.Paginator;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;

import java.util.List;

public class MsgListData extends AbstractResponseData {

    public Paginator paginator;

    public List<BizNews> data;
}
