/*
 * Plain holder for a home-screen entry: an int type, a title, and a hospital or news object.
 */
package cn.mellezo.amity.ui.bean;

import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;

public class HomeItem {

    public int type;

    public String title;

    public SysHosVo hospital;

    public BizNews news;

}
