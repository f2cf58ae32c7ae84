/*
 * Formats dates with China-locale SimpleDateFormat instances created per call, so no formatter
 * state is shared between callers.
 */
package dorvira.com.hkbloodcenter.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    //当前年月，如 "2018-09"
    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    //按 pattern 重新格式化时间，补齐位数，如 "2018-9-5 8:30" -> "2018-09-05 08:30"；不是该格式时原样返回
    public static String formateStringH(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // parse reads only a leading match, so trailing text beyond the pattern is dropped.
            // Default lenient parsing rolls out-of-range fields over instead of failing.
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
