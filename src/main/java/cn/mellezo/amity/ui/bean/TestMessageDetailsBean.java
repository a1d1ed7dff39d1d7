package cn.mellezo.amity.ui.bean;

import java.io.Serializable;

/**
 * 标题 消息 阅读 辅助 图标
 */

public class TestMessageDetailsBean implements Serializable {

    public String title; //标题
    public String details; //消息详情

    public String read; // 已读
    public String assist; //辅助

    /**
     * Defaults to 0, which is not a valid resource id. getMasgList sets a mipmap id.
     */
    public int icon = 0; //图标
}
