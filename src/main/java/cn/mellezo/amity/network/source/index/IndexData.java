/*
 * Response holder that adds the parsed IndexBean payload to the inherited code and message.
 */
package cn.mellezo.amity.network.source.index;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;

public class IndexData extends AbstractResponseData {

    public IndexBean obj;
}
