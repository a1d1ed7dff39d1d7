package cn.mellezo.amity.ui.action;

import android.view.View;
import android.widget.TextView;

import cn.mellezo.amity.R;

/**
 * Title bar with a left item (back), a title and a right item (option). Clicks on views that use
 * this screen as their listener come to onClick(int).
 */
public class NormalActionBar extends BaseBarView implements View.OnClickListener {

    private TextView leftTv;
    private TextView titleTv;
    private TextView rightTv;

    /**
     * 默认配色: 蓝色标题栏, 白色文字. Call before setContentView.
     */
    protected void setBarColor() {
        setColor(0xffffffff, 0xffffffff, 0xffffffff, getResources().getColor(R.color.core_bar_bg));
    }

    /**
     * Own colors for the left item, the title, the right item and the bar; 0 keeps the layout's.
     * Call before setContentView.
     */
    protected void setViewColor(int barLeftTvBc, int titleTvBc, int rightTvBc, int barBc) {
        setColor(barLeftTvBc, titleTvBc, rightTvBc, barBc);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(layoutResID, false);
    }

    public void setContentView(int layoutResID, boolean initLoading) {
        setContentView(layoutResID, R.layout.action_bar_normal, initLoading);
        leftTv = (TextView) barView.findViewById(R.id.bar_left_tv);
        titleTv = (TextView) barView.findViewById(R.id.bar_title_tv);
        rightTv = (TextView) barView.findViewById(R.id.bar_right_tv);
        if (barLeftTvBc != 0) leftTv.setTextColor(barLeftTvBc);
        if (titleTvBc != 0) titleTv.setTextColor(titleTvBc);
        if (rightTvBc != 0) rightTv.setTextColor(rightTvBc);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    protected void setBarTitle(String title) {
        titleTv.setText(title);
    }

    protected void setBarTitle(int title) {
        titleTv.setText(title);
    }

    /**
     * @param isLeft       true = left item, false = right item
     * @param iconLocation 0= left 1= up 2= right 3= down
     */
    protected void setBarTv(boolean isLeft, int iconId, String text, int iconLocation) {
        TextView tv = isLeft ? leftTv : rightTv;
        setText(tv, iconId, text, iconLocation);
        tv.setVisibility(View.VISIBLE);
    }

    protected void setBarTv(boolean isLeft, String text) {
        setBarTv(isLeft, 0, text, 0);
    }

    /**
     * 左侧返回箭头
     */
    protected void setTitleBack() {
        setBarTv(true, R.mipmap.back_left, "", 0);
    }

    /**
     * 右侧按钮被点击
     */
    protected void option() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bar_left_tv) {
            onBackPressed();
        } else if (id == R.id.bar_right_tv) {
            option();
        } else {
            onClick(id);
        }
    }

    protected void onClick(int id) {
    }
}
