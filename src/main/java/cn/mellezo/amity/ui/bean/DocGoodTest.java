/*
 * Public-field holder of strings for one doctor's profile, score and review count.
 */
package cn.mellezo.amity.ui.bean;

public class DocGoodTest {

    public String headUrl;
    public String name;
    public String sex;
    public String work;
    public String score;
    public String evaluateCount;

}
