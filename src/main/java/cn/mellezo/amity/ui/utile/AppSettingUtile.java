/*
 * Builds the widgets for an ad carousel: one row of indicator dots with the first one selected,
 * and one ImagePager per ad picture. Both methods only create views; the caller keeps the dot list
 * and swaps drawables as the page changes.
 */
package cn.mellezo.amity.ui.utile;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mellezo.amity.R;
import cn.mellezo.amity.network.parameter.result.bean.SysAdSetting;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.activity.base.BaseApplication;
import cn.mellezo.amity.ui.pager.BasePager;
import cn.mellezo.amity.ui.pager.ImagePager;

import java.util.ArrayList;
import java.util.List;

public class AppSettingUtile {

  /**
   * 初始化图标
   * @param size
   * @param circleLl
   * @return  初始化控件集合
   */
  public static ArrayList<ImageView> initCircle(int size, LinearLayout circleLl) {
    ArrayList<ImageView> images = new ArrayList<>();
    for (int i = 0; i < size; i++) {
      ImageView imageView = new ImageView(BaseApplication.baseApplication);
      // Each dot's id is its index, so dot i has id i.
      imageView.setId(i);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      // LayoutParams sizes are in pixels, so each dot is 26x26 px with a 20 px gap on its right,
      // whatever the screen density.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(26, 26);
      layoutParams.setMargins(0, 0, 20, 0);
      imageView.setLayoutParams(layoutParams);
      // Only index 0 starts with the selected drawable, matching a carousel that opens on its
      // first page.
      if (i == 0) {
        imageView.setImageResource(R.drawable.circle_select_true);
      } else {
        imageView.setImageResource(R.drawable.circle_select_false);
      }
      images.add(imageView);
      // Dots are added to the given layout as well as returned, so calling this twice on the same
      // layout without clearing it leaves two sets of dots.
      circleLl.addView(imageView);
    }
    return images;
  }
  
  
  /**
   * Builds one ImagePager per ad, in list order, from its picture. A null list still gives a
   * single pager with an empty url. An empty list gives no pagers.
   */
  public static  ArrayList<BasePager> getImageView(List<SysAdSetting> adList, BaseActivity baseActivity) {
    ArrayList<BasePager> views = new ArrayList<>();
    if (adList==null){
      ImagePager basePager = new ImagePager(baseActivity,"");
      views.add(basePager);
    }else {
      for (int i=0;i<adList.size();i++){
        String url=adList.get(i).getAdImg();
        ImagePager basePager = new ImagePager(baseActivity,url);
        views.add(basePager);
      }
    }
    return views;
  }
}
