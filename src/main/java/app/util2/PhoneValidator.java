/*
 * Checks whether a string is an 11-digit number that starts with 1 followed by a digit from 3 to
 * 9.
 */
package app.util2;

import java.util.regex.Pattern;

/**
 * 手机号验证类
 */
public class PhoneValidator {
    /**
     * 检验是否是手机号
     *
     * @param phoneNum 手机号
     * @return
     */
    public static boolean isPhoneNumber(String phoneNum) {
        Pattern pattern = Pattern
                .compile("1[3456789]\\d{9}$");
        // matches() requires the whole string to fit, so spaces or a leading +86 fail.
        return pattern.matcher(phoneNum).matches();
    }
}
