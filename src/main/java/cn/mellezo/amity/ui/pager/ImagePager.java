/*
 * A page that inflates a single image layout and has ImageUtile.loadingImage fill its ImageView
 * from the stored url, with R.mipmap.hospital_null as the resource argument.
 */
package cn.mellezo.amity.ui.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.mellezo.amity.R;
import cn.mellezo.amity.ui.activity.base.BaseActivity;
import cn.mellezo.amity.ui.utile.ImageUtile;

public class ImagePager extends BasePager {

    /**
     * Same object as baseActivity, kept under its own field.
     */
    private BaseActivity activity;
    private String url;

    public ImagePager(BaseActivity baseActivity, String url) {
        super(baseActivity);
        this.activity = baseActivity;
        this.url = url;
    }

    /**
     * Leaves url null, so onCreate passes null to the loader.
     */
    public ImagePager(BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = baseActivity;
    }


    @Override
    protected View onCreate() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_image, null);
        ImageView iv = (ImageView) view.findViewById(R.id.home_hend_image_iv);
        ImageUtile.loadingImage(iv, url, R.mipmap.hospital_null);
        return view;
    }
}
