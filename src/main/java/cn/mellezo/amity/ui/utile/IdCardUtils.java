package cn.mellezo.amity.ui.utile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验
 */
public class IdCardUtils {

    /** 18位号码前17位的加权因子 */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以11的余数对应的校验码 */
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A 15-digit number needs a valid birth date (19yyMMdd); an 18-digit one needs a valid birth
     * date and the right check character (digit or X). null or any other length is false.
     */
    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.US);
        if (card.length() == 15) {
            return card.matches("\\d{15}") && isBirthday("19" + card.substring(6, 12));
        }
        if (card.length() == 18) {
            if (!card.matches("\\d{17}[\\dX]")) {
                return false;
            }
            if (!isBirthday(card.substring(6, 14))) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (card.charAt(i) - '0') * POWER[i];
            }
            return CHECK_CODE[sum % 11] == card.charAt(17);
        }
        return false;
    }

    /**
     * yyyyMMdd that is a real day, not after today and not before 1900.
     */
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        return year >= 1900 && !date.after(new Date());
    }
}
