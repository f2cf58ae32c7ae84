/*
 * Reports whether a string parses strictly under a SimpleDateFormat pattern, returning false for
 * null or unparsable input.
 */
package dorvira.com.hkbloodcenter.custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 判断字符串是否为给定格式的日期
 */
public class JudgeDate {

    public static boolean isDate(String date, String pattern) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects fields that are out of range, so "2018-02-30" with
        // "yyyy-MM-dd" fails instead of rolling over into March.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
