// Stand-in for the ImagePicker SDK (com.lzy.imagepicker), written for this app: the settings that
// UserInfoActivity makes before it opens ImageGridActivity. This stand-in picks one image from
// the gallery (no camera cell, no multi selection) and crops it centred when crop is on.
package com.lzy.imagepicker;

import android.content.Context;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode;            // 只支持单选，记下而已
    private boolean showCamera;           // 不提供拍照，记下而已
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean crop;
    private int focusWidth = 280;         // 裁剪框宽，像素
    private int focusHeight = 280;        // 裁剪框高，像素
    private File cropCacheFolder;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** 裁剪文件的目录，没设置时用 cacheDir/cropTemp */
    public File getCropCacheFolder(Context context) {
        if (cropCacheFolder == null) {
            cropCacheFolder = new File(context.getCacheDir(), "cropTemp");
        }
        return cropCacheFolder;
    }

    public void setCropCacheFolder(File cropCacheFolder) {
        this.cropCacheFolder = cropCacheFolder;
    }
}
