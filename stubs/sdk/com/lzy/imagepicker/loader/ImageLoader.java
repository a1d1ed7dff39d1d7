// Stand-in for the ImagePicker SDK (com.lzy.imagepicker), written for this app: how the picker
// draws a local image into a cell.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
