// Stand-in for the ImagePicker SDK (com.lzy.imagepicker), written for this app: only the crop
// frame Style that UserInfoActivity passes to ImagePicker.setStyle.
package com.lzy.imagepicker.view;

public class CropImageView {

    /** 裁剪框的形状 */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
