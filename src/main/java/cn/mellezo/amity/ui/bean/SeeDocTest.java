/*
 * Public-field holder of five strings describing one visit, used as sample data.
 */
package cn.mellezo.amity.ui.bean;

/**
 * 就诊医生测试
 */

public class SeeDocTest {

    public String hos;
    public String office;
    public String doc;
    public String time;
    public String cause;


}
