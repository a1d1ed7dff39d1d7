package cn.mellezo.amity.ui.utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 (Glide). dontAnimate keeps the cross fade away from CircleImageView, which cannot draw
 * it. Loads run on the application's context, so an answer reaching a closed screen still loads.
 */
public class ImageUtile {

    /**
     * The default image shows while loading and when the url is empty or fails.
     */
    public static void loadingImage(ImageView iv, String url, int defaultId) {
        Glide.with(iv.getContext().getApplicationContext()).load(url).placeholder(defaultId).error(defaultId).dontAnimate().into(iv);
    }

    /**
     * The current image stays while loading; the error image shows only when the load fails.
     */
    public static void loadingImageError(ImageView iv, String url, int errorId) {
        Glide.with(iv.getContext().getApplicationContext()).load(url).error(errorId).dontAnimate().into(iv);
    }

    /**
     * Decodes a local image scaled down to about 480x800 for a preview.
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Halves until either side fits, e.g. 1920x2560 for 480x800 gives 2.
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
