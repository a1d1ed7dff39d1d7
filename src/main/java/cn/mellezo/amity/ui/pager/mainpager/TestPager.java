/*
 * Supplies a pager page that only inflates the activity_test layout without a parent, adding no
 * listeners or data.
 */
package cn.mellezo.amity.ui.pager.mainpager;

import android.view.View;
import android.widget.LinearLayout;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.pager.BasePager;

public class TestPager extends BasePager {
    public TestPager(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected View onCreate() {
        View view = LinearLayout.inflate(baseActivity, R.layout.activity_test, null);
        return view;
    }
}
