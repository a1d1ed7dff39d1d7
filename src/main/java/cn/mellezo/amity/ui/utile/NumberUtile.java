package cn.mellezo.amity.ui.utile;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字工具
 */
public class NumberUtile {

    /**
     * @return the number in str, or 0 when it is not one
     */
    public static int getStringToInt(String str) {
        return getStringToInt(str, 0);
    }

    /**
     * @return the number in str, or def when str is null or not a number
     */
    public static int getStringToInt(String str, int def) {
        if (str == null) {
            return def;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 精确加法: v1 + v2 without binary rounding noise
     */
    public static double count(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 除法: v1 / v2 rounded half up to scale decimals, e.g. div(10, 3, 1) = 3.3
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
