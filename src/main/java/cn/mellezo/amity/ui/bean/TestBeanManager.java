/*
 * Static factories that each build a list of 30 fixed sample beans. They vary fields only by the
 * loop index.
 */
package cn.mellezo.amity.ui.bean;

import cn.mellezo.amity.R;

import java.util.ArrayList;

/**
 * 测试生产数据
 */

public class TestBeanManager {

    /**
     * Every bean gets the same icon. The assist, title, read and details fields carry the index i,
     * so bean 3 gets title "标题3".
     */
    public static ArrayList<TestMessageDetailsBean> getMasgList(){
        ArrayList<TestMessageDetailsBean> list = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
           TestMessageDetailsBean bean = new TestMessageDetailsBean();
            bean.icon = R.mipmap.default_information;
            bean.assist = i+"";
            bean.title = "标题" +i;
            bean.read = i+"";
            bean.details = "内容"+i;

            list.add(bean);
        }

        return list;
    }

    /**
     * Every doctor has the same profile, and score and evaluateCount both equal the index as a
     * string.
     */
    public static ArrayList<DocGoodTest> getDocs(){
        ArrayList<DocGoodTest> list = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            DocGoodTest bean = new DocGoodTest();
            bean.headUrl = "http://moviepic.manmankan.com/yybpic/yanyuan/pic/5574/6983_s.jpg";
            bean.name = "王小梅";
            bean.sex = "女";
            bean.work = "主任医师  妇科";
            bean.score = i+"";
            bean.evaluateCount = i+"";

            list.add(bean);
        }

        return list;
    }

    /**
     * Only cause varies, as "感冒" plus the index. The other fields are the same for all 30 entries.
     */
    public static ArrayList<SeeDocTest> getSeeDocOrder(){
        ArrayList<SeeDocTest> list = new ArrayList<>();

        for(int i = 0; i<30; i++){
            SeeDocTest bean = new SeeDocTest();
            bean.hos = "示例医院";
            bean.office = "中医内科";
            bean.doc = "王小梅";
            bean.time = "2016-08-29";
            bean.cause = "感冒"+i;

            list.add(bean);
        }
        return list;
    }



}
