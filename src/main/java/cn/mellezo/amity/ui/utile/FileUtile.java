/*
 * Builds the path of the image folder under the application's cache directory through
 * BaseApplication, making the folder before returning its absolute path.
 */
package cn.mellezo.amity.ui.utile;

import java.io.File;

import cn.mellezo.amity.ui.activity.base.BaseApplication;

/**
 * 文件路径
 */
public class FileUtile {

    /**
     * 应用私有的图片缓存目录 (cache/image), created when missing.
     */
    public static String getImageCachePathPrivate() {
        File dir = new File(BaseApplication.baseApplication.getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
