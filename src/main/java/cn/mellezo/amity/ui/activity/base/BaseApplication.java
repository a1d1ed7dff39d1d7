/*
 * Keeps a process-wide handle to the application instance, assigned in onCreate, along with the
 * logged-in user and a few objects that screens share. The user is read from DataSaveUtile storage
 * the first time it is asked for and is written back to storage whenever it is set. setHospital
 * copies new rating figures into the matching hospital inside the stored home data and saves that
 * data again.
 */
package cn.mellezo.amity.ui.activity.base;

import android.app.Application;

import cn.mellezo.amity.network.parameter.result.bean.BizCommentHosVo;
import cn.mellezo.amity.network.parameter.result.bean.BizNews;
import cn.mellezo.amity.network.parameter.result.bean.IndexBean;
import cn.mellezo.amity.network.parameter.result.bean.SysHosVo;
import cn.mellezo.amity.network.parameter.result.bean.SysUser;
import cn.mellezo.amity.ui.utile.DataSaveUtile;

import java.util.List;

public class BaseApplication extends Application {

    /**
     * Stays null until onCreate runs, so other code reaches the application through it only after
     * the application has been created.
     */
    public static  BaseApplication baseApplication = null;

    @Override public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    private SysUser user;
    public BizNews bizNews;
    public BizCommentHosVo hosCommentVo;
    /**
     * setHospital sets this to true, and nothing in this class sets it back to false.
     */
    public boolean isHospitalRenovation = false;

    public SysUser getLoginUser() {
        // The value is cached after the first read; while nothing is stored, each call reads
        // storage again and returns null.
        if (user == null){
            user = (SysUser) DataSaveUtile.getObjectFromData(DataSaveUtile.LOGIN_USER);
        }
        return user;
    }


    public void setUser(SysUser user) {
        this.user = user;
        DataSaveUtile.saveObjToData(user, DataSaveUtile.LOGIN_USER);
    }

    public void setHospital(SysHosVo bean) {
        IndexBean indexBean = (IndexBean) DataSaveUtile.getObjectFromData(DataSaveUtile.HOME_DATA);
        if (indexBean == null) return;
        List<SysHosVo> hospitals = indexBean.getSysHos();
        if (hospitals.size() == 0) return;
        String hosId = bean.getHosId();
        for (int i = 0;i < hospitals.size();i ++){
            SysHosVo hospital = hospitals.get(i);
            String tempId =  hospital.getHosId();
            // Hospitals are matched on hosId, and the loop stops at the first match, so only that
            // entry is updated.
            if (tempId.equals(hosId)){
                hospital.setHosFriendlyLevel(bean.getHosFriendlyLevel());
                hospital.setRateScore(bean.getRateScore());
                hospital.setRateCount(bean.getRateCount());
                isHospitalRenovation = true;
                break;
            }
        }
        // The stored home data is saved again only when the flag is set, so a call that matched
        // nothing leaves storage untouched.
        if (isHospitalRenovation){
            DataSaveUtile.saveObjToData(indexBean,DataSaveUtile.HOME_DATA);
        }
    }
}
