/*
 * Holds five fixed group names, each paired with its own array of item labels, plus one flat
 * scores array covering every item in group order. Callers write scores by flat index with
 * setScore. unSelectGroupName then names the first group whose scores are all zero, and
 * getAverageScore reduces the flat array to one value per group. The sizeN fields mark where each
 * group ends in the flat array. isFindOut and groupIndex are scratch state that each
 * unSelectGroupName call resets.
 */
package cn.mellezo.amity.ui.bean;

import cn.mellezo.amity.ui.utile.DLog;
import cn.mellezo.amity.ui.utile.NumberUtile;

/**
 * 本类是三甲评级 用户选择适配数据类
 */

public class HospitalVipEvaluate {

    /**
     * Index k here pairs with the array returned by getItems(k) and with averageScore[k].
     */
    private String[] groups = {"预约挂号", "看病治疗", "检查化验", "窗口取药", "医院环境"};

    private String[] items1 = {"窗口预约", "自助机预约", "手机App预约", "网站预约", "微信预约", "4000000000预约"};

    private String[] items2 = {"导医服务", "医护人员态度", "医生接诊", "看病时间"};

    private String[] items3 = {"检查", "拍片", "超声、心电图"};

    private String[] items4 = {"药师态度", "用药指导"};

    private String[] items5 = {"院内卫生", "指示标识", "安全防护", "残疾人服务设施"};

    /**
     * Flat layout: items1 at 0–5, items2 at 6–9, items3 at 10–12, items4 at 13–14 and items5 at
     * 15–18. A value of 0 means the item is not rated.
     */
    private float[]  scores;

    /**
     * Cumulative end offsets, which are 6, 10, 13, 15 and 19 with the current arrays.
     * getAverageScore closes a group at index sizeN-1.
     */
    int size1;
    int size2;
    int size3;
    int size4;
    int size5;

    private boolean isFindOut; //判断是否找到未选择的分组

    private int groupIndex; //组名索引

    public HospitalVipEvaluate() {
        scores = new float[items1.length + items2.length + items3.length + items4.length + items5.length];
        size1 = items1.length;
        size2 = size1 + items2.length;
        size3 = size2 + items3.length;
        size4 = size3 + items4.length;
        size5 = size4 + items5.length;

        // Starts at -1 so that the first chackItems increment lands on group 0.
        groupIndex = -1;
    }

    public String[] getGroups() {
        return groups;
    }

    /**
     * Returns null for any index outside 0–4.
     */
    public String[] getItems(int index){
        String[] items = null;
        switch (index){
            case 0:
                items = items1;
                break;
            case 1:
                items = items2;
                break;
            case 2:
                items = items3;
                break;
            case 3:
                items = items4;
                break;
            case 4:
                items = items5;
                break;
        }
        return items;
    }

    /**
     * index is the flat position, so the caller adds the group's offset. For example, the second
     * item of group 1 is 6 + 1 = 7. An index of 19 or more throws ArrayIndexOutOfBoundsException.
     */
    public void setScore(int index, float score) {
        scores[index] = score;
    }


    /**
     * 检查是否每组都点亮了星
     * @return 获得未点亮星的组名
     */
    public String unSelectGroupName(){

        String groupName = "";

        // Reset on every call so a result from an earlier check is not reused.
        groupIndex = -1;
        isFindOut = false;

        // Walks the same group boundaries that the sizeN fields hold: 0–6, 6–10, 10–13, 13–15 and
        // 15–19.
        int start = 0;
        int end = start + items1.length;

        //一
        chackItems(start, end);

        start = end;
        end = start + items2.length;
        //二
        chackItems(start, end);

        start = end;
        end = start + items3.length;
        //三
        chackItems(start, end);

        start = end;
        end = start + items4.length;
        //四
        chackItems(start, end);

        start = end;
        end = start + items5.length;
        //五
        chackItems(start, end);

        // Returns "" when every group has at least one nonzero score. Otherwise it names the first
        // unrated group; with only indices 6–9 all zero, that is "看病治疗".
        if(isFindOut){
            groupName = groups[groupIndex];
        }

        return groupName;
    }

    // 组内全部未评分时视为找到
    private void chackItems(int start, int end){

        // Once a group is found, later calls return early without advancing groupIndex, so
        // groupIndex stays on the found group.
        if(isFindOut){
            return;
        }

        groupIndex++;

        DLog.e("自检：","groupIndex:" + groupIndex + " start:" + start + " end:" + end);

        // Any nonzero score, including a negative one, marks the group as rated and ends the
        // check.
        for (int i = start; i < end; i++) {
            float s = scores[i];
            if (s != 0) {
                return;
            }
        }
        isFindOut = true;
    }

    /**
     * Adds scores with NumberUtile.count into a running total. At each group end, for example i =
     * 5 for items1, it passes the total and that group's item count to NumberUtile.div and resets
     * the total. Groups follow in flat order, so one total serves all five groups.
     */
    public float[] getAverageScore(){

        float[] averageScore = new float[groups.length];

        float grade = 0;
        for (int i = 0; i < scores.length; i++) {
            grade = (float) NumberUtile.count(grade, scores[i]);

            if(i == size1-1){
                averageScore[0] = (float) NumberUtile.div(grade, items1.length, 1);
                grade = 0; // 清除
            }
            if(i == size2-1){
                averageScore[1] = (float) NumberUtile.div(grade, items2.length, 1);
                grade = 0; // 清除
            }

            if(i == size3-1){
                averageScore[2] = (float) NumberUtile.div(grade, items3.length, 1);
                grade = 0; // 清除
            }

            if(i == size4-1){
                averageScore[3] = (float) NumberUtile.div(grade, items4.length, 1);
                grade = 0; // 清除
            }

            if(i == size5-1){
                averageScore[4] = (float) NumberUtile.div(grade, items5.length, 1);
                grade = 0; // 清除
            }
        }

        DLog.e("平均分", averageScore[0] + " " + averageScore[1] + " " + averageScore[2] + " " + averageScore[3] + " " + averageScore[4]);

        return averageScore;
    }

}
