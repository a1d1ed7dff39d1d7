/*
 * Builds, from a list of hospital sub-configs, a filtered list of rated items and the distinct
 * master ids that group them. The UI lists a group's items with getItems(masterId) and writes
 * stars through setScore using each bean's index. It checks unSelectGroupName before submitting,
 * and getEvaluate converts the items into detail objects. Scores are stored on the passed-in
 * config beans themselves.
 */
package cn.mellezo.amity.ui.bean;

import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosDetail;
import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosSubConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 三甲评级管理类
 */

public class HospitalVipEvaluateManage {


    private List<BizCommentHosSubConfig> items; //子集合集
    /**
     * Master ids in the order they first appear, with no duplicates.
     */
    private List<Integer> groups;               //主集合

    public HospitalVipEvaluateManage(List<BizCommentHosSubConfig> list){

        items = new ArrayList<>();

        groups = new ArrayList<>();

        // Counts only the beans that are kept, so each bean.index equals that bean's position in
        // items. setScore relies on this.
        int index = -1;

        for (int i = 0; i < list.size(); i++) {
            BizCommentHosSubConfig bean = list.get(i);

            String enabled = bean.getEnabled();

            // Beans whose enabled is "1" are left out, and so are beans with a null masterId.
            if("1".equals(enabled)){
                continue;
            }

            Integer groupId = bean.getMasterId();
            if(groupId != null){

                if(!groups.contains(groupId)){
                    groups.add(groupId);
                }

                index++;
                bean.index = index;

                items.add(bean);
            }


        }

    }

    public List<Integer> getGroups() {
        return groups;
    }

    /**
     * Ids 1 to 5 map to group names. Any other id returns "".
     */
    public String getGroupName(Integer masterId){

        String groupName = "";

        switch (masterId){
            case 1:
                groupName = "预约挂号";
                break;
            case 2:
                groupName = "看病治疗";
                break;
            case 3:
                groupName = "检查化验";
                break;
            case 4:
                groupName = "窗口取药";
                break;
            case 5:
                groupName = "医院环境";
                break;
        }

        return groupName;
    }

    /**
     * The argument is a masterId, not a position. It returns a new list in items order, which is
     * empty when no item matches.
     */
    public ArrayList<BizCommentHosSubConfig> getItems(int index){

        ArrayList<BizCommentHosSubConfig> groupItems = new ArrayList<>();

        for(int i = 0; i<items.size(); i++){
            BizCommentHosSubConfig c = items.get(i);
            int groupId = c.getMasterId();
            if(index == groupId){
                groupItems.add(c);
            }
        }
        return groupItems;
    }

    /**
     * 检查是否每组都点亮了星
     * @return 获得未点亮星的组名
     */
    public String unSelectGroupName(){

        String groupName = "";

        // Checks groups in first-seen order and returns the name of the first group where no item
        // has a score above 0. It returns "" when every group is rated, and also when an unrated
        // group's id is not 1 to 5.
        for (int i = 0; i < groups.size(); i++) {
            Integer group = groups.get(i);

            boolean isOk = false;

            for (int j = 0; j < items.size(); j++) {

                BizCommentHosSubConfig item = items.get(j);
                Integer masterId = item.getMasterId();

                if(group == masterId){

                    float s = item.scores;
                    if(s > 0){
                        isOk = true;
                        break;
                    }
                }

            }

            if(!isOk){
                groupName = getGroupName(group);
                return groupName;
            }

        }

        return groupName;
    }

    /**
     * index is the bean.index set in the constructor. A value outside items throws
     * IndexOutOfBoundsException.
     */
    public void setScore(int index, float score) {
        items.get(index).scores = score;
    }

    public ArrayList<BizCommentHosDetail> getEvaluate(){
        ArrayList<BizCommentHosDetail> list = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            BizCommentHosSubConfig bean = items.get(i);

            BizCommentHosDetail detail = new BizCommentHosDetail();
            detail.setSubConfigId(bean.getSubConfigId());
            detail.setMasterId(bean.getMasterId());
            // Doubles the score and truncates it: 3.5 becomes 7, 2.3 becomes 4 (from 4.6), and an
            // unrated 0 stays 0.
            int score = (int) (bean.scores*2);
            detail.setSingleScore(score);

            list.add(detail);
        }
        return list;
    }
}
