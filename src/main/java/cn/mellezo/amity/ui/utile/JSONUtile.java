/*
 * Converts between JSON text and objects with one shared Jackson ObjectMapper, logging any
 * exception and returning null instead of throwing.
 */
package cn.mellezo.amity.ui.utile;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 转换 (Jackson)
 */
public class JSONUtile {
    private static final String TAG = "JSONUtile";

    /**
     * Unknown fields in incoming JSON are skipped instead of failing the parse, and null fields
     * are left out when writing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL);

    /**
     * @return 对象, 解析失败为null
     */
    public static <T> T json2Obj(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            // Every exception is caught, so malformed JSON and a type mismatch both just give
            // null.
            DLog.e(TAG, e);
            return null;
        }
    }

    /**
     * 泛型包装类, 如 json2Obj(json, ResultObject.class, SysUser.class) 得到 ResultObject&lt;SysUser&gt;
     *
     * @return 对象, 解析失败为null
     */
    public static <T> T json2Obj(String json, Class<?> wrapperClass, Class<?> elementClass) {
        try {
            // Builds a type such as ResultObject<String>, so the generic field is read as
            // elementClass rather than as a plain map.
            JavaType type = MAPPER.getTypeFactory().constructParametricType(wrapperClass, elementClass);
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            DLog.e(TAG, e);
            return null;
        }
    }

    /**
     * @return JSON 字符串, 失败为null
     */
    public static String obj2Json(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (Exception e) {
            DLog.e(TAG, e);
            return null;
        }
    }
}
