// Stand-in for the ImagePicker SDK (com.lzy.imagepicker), written for this app: one picked image,
// handed back in ImagePicker.EXTRA_RESULT_ITEMS.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 图片的本地路径（裁剪后为裁剪文件） */
    public String path;
}
