/*
 * Sends a category request with a default MsgCategoryReq and parses the JSON reply into a
 * MsgCategoryData. The bytes are decoded with the platform default charset, logged, then mapped
 * through ResultListObject with BizNewsForum as the element type. Its list, code and message are
 * copied over, or null is returned when parsing yields nothing.
 */
package cn.mellezo.amity.network.source.msg;

import cn.mellezo.amity.common.net.source.AbstractSourceRTS;
import cn.mellezo.amity.network.parameter.result.ResultListObject;
import cn.mellezo.amity.network.parameter.result.bean.BizNewsForum;
import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.JSONUtile;

public class MsgCategoryNetSource extends AbstractSourceRTS<MsgCategoryData, MsgCategoryReq> {

    private final String TAG = "MsgCategorySource";

    @Override
    protected MsgCategoryReq getRequest() {
        return new MsgCategoryReq();
    }

    @Override
    protected MsgCategoryData parseResp(byte[] bytes, byte[] request) {
        String json = new String(bytes);
        // The whole raw reply is written to the error-level log under TAG on every call.
        DLog.e(TAG, "-----" + json);
        ResultListObject<BizNewsForum> result = JSONUtile.json2Obj(json, ResultListObject.class, BizNewsForum.class);
        MsgCategoryData data = null;
        if (result != null) {
            data = new MsgCategoryData();
            data.data = result.getList();
            data.code = result.getCode();
            data.msg = result.getMsg();
        }
        return data;
    }
}
