package cn.mellezo.amity.ui.utile;

import android.util.Log;

/**
 * 内部日志输出
 */
public class DLog {

    /**
     * 开发时 true
     */
    public static boolean IS_DEBUG = false;

    /**
     * e 模式输出
     * @param tag
     * @param value
     */
    public static void e(String tag, Object value) {
        // Nothing is logged unless IS_DEBUG is true. A null value is logged as "null".
        if (IS_DEBUG){
            Log.e(tag,value+"");
        }
    }
}
