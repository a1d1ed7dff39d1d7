/*
 * Stores local data in two ways: string values in the private SharedPreferences file "data", and
 * whole objects by Java serialization into private app files named by key. Both depend on
 * BaseApplication.baseApplication, so the application object must exist before any call. saveData
 * and readData share one static preferences handle that is created on first use.
 */
package cn.mellezo.amity.ui.utile;

import android.content.Context;
import android.content.SharedPreferences;

import cn.mellezo.amity.ui.activity.base.BaseApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地数据 保存
 */
public class DataSaveUtile {

    public static final String TOKEN="token";
    public static final String CODE = "code";

    //用户缓存
    public static final String LOGIN_USER = "login_user";
    //首页缓存
    public static final String HOME_DATA = "home_data";

    /**
     * saveData resets this handle to null after each write, so the next read or write fetches the
     * preferences again.
     */
    private static SharedPreferences shared;
    private static final String NAME="data";

    /**
     * 本地数据存储
     *
     * @param key
     * @param value
     */
    public static void saveData(String key, Object value) {
        if (shared == null) {
            shared = BaseApplication.baseApplication.getSharedPreferences(
                    NAME, Context.MODE_PRIVATE);
        }
        // Every value is stored as its String.valueOf text; for example, saveData(CODE, 42) stores
        // "42", and a null value stores "null". commit writes before returning. readData gives ""
        // for a key never saved.
        shared.edit().putString(key, String.valueOf(value)).commit();
        shared = null;
    }

    /**
     * 本地数据读取
     *
     * @param key
     * @return
     */
    public static String readData(String key) {
        if (shared == null) {
            shared = BaseApplication.baseApplication.getSharedPreferences(
                    NAME, Context.MODE_PRIVATE);
        }
        return shared.getString(key, "");
    }

    /**
     * 保存 object
     *
     * @param object
     */
    public static void saveObjToData(Object object, String key) {
        FileOutputStream fileOutputStream;
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE replaces any earlier file with this key, so each save overwrites the
            // last one. The object must be Serializable; otherwise writeObject throws an
            // IOException, which is caught and printed.
            fileOutputStream = BaseApplication.baseApplication.openFileOutput(key,
                    Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the object stream also closes the file stream beneath it. If opening
                // failed, the stream is still null, and the resulting exception is ignored.
                objectOutputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Object 取出
     * @param key
     * @return
     */
    public static Object getObjectFromData(String key) {
        // Returns null when the file is missing or cannot be read or deserialized, because every
        // exception is caught; callers must check for null and cast the result.
        Object object = null;
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(BaseApplication.baseApplication.openFileInput(key));
            object = objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // As in saveObjToData: the stream is closed on every path, and close errors (or a
            // stream that never opened) are ignored.
            try {
                objectInputStream.close();
            } catch (Exception e) {
            }
        }
        return object;
    }
}
