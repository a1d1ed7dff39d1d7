/*
 * Response holder for the SysUserRecord list in list, beside the inherited code, msg and
 * paginator.
 */
package cn.mellezo.amity.network.source.hos;

import cn.mellezo.amity.common.net.source.AbstractResponseData;
import cn.mellezo.amity.network.parameter.result.bean.SysUserRecord;

import java.util.List;

public class HosSeeData extends AbstractResponseData {
    public List<SysUserRecord> list;
}
