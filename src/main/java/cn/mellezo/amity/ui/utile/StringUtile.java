/*
 * String helpers: getString rewrites a response text by dropping spaces and backslash escapes and
 * unquoting embedded JSON objects, and isPhone checks for an 11-digit mobile number.
 */
package cn.mellezo.amity.ui.utile;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtile {


    /**
     * 为了去除\n
     * @param response
     * @return
     */
    public static String getString(String response) {
        String s = response;
        // A null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(s)) {
            // temp1 holds the last non-space character seen, kept or not, and decides how the next
            // character is handled.
            char temp1 = ' ';
            char temp = ' ';
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < s.length(); i++) {
                temp = s.charAt(i);
                // Spaces are dropped everywhere, including inside values, and they do not update
                // temp1.
                if (temp == ' ') {

                } else {
                    // A backslash is never copied; it only marks the next character as escaped.
                    if (temp == '\\') {

                        temp1 = temp;
                    } else {
                        if (temp1 == '\\') {
                            // After a backslash, 'n' is dropped, while any other character such as
                            // a quote is kept; so \" becomes ".
                            if (temp == '\\' || temp == 'n') {
                                temp1 = temp;
                            } else {
                                temp1 = temp;
                                stringBuffer.append(temp);
                            }
                        } else {
                            // Together with the branch below, this unquotes an object stored as a
                            // string: "a":"{\"b\":1}" becomes "a":{"b":1}. The quote after } is
                            // dropped here, and the quote before { is removed below.
                            if (temp == '"' && temp1 == '}') {
                                temp1 = temp;
                            } else if (temp == '{' && temp1 == '"') {
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                temp1 = temp;
                                stringBuffer.append(temp);
                            } else {
                                temp1 = temp;
                                stringBuffer.append(temp);
                            }
                        }
                    }
                }
            }
            s = stringBuffer.toString();
        }
        return s;
    }
    
    /**
     * 是否是11位的电话号码
     * 
     * @param mobiles
     * @return
     */
    public static boolean isPhone(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            String telRegex = "[1][358]\\d{9}";// "[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8，"\\d{9}"代表后面是可以是0～9的数字，有9位。
            // matches requires the whole string to fit the pattern, so "13812345678" passes, while
            // "12345678901" (second digit 2) and any longer string fail.
            return mobiles.matches(telRegex);
        }
    }
}
