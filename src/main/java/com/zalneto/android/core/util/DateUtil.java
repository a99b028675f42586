/*
 * Wraps SimpleDateFormat with the default locale to parse and format date strings, returning null
 * instead of throwing. The combined methods chain parse and format, so a null from unparsable
 * input passes straight through them.
 */
package com.zalneto.android.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。
 */
public class DateUtil {

    /**
     * 按 pattern 解析，解析失败或 date 为 null 时返回 null
     */
    public static Date getParse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter per call means no instance is shared across threads. parse reads
            // from the start and ignores trailing text, which getParseFormat relies on.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按 pattern 格式化，date 为 null 时返回 null
     */
    public static String getFormat(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 取日期字符串开头符合 pattern 的部分，例如 ("2018-05-06 12:00:00", "yyyy-MM") 得到 "2018-05"
     */
    public static String getParseFormat(String date, String pattern) {
        return getFormat(getParse(date, pattern), pattern);
    }

    /**
     * "2018-05-06 12:00:00" 得到 "2018年05月06日"
     */
    public static String getYearToDayChina(String date) {
        return getFormat(getParse(date, "yyyy-MM-dd"), "yyyy年MM月dd日");
    }

    /**
     * 日期加上 hours 小时，按 pattern 解析和输出
     */
    public static String addHours(String date, int hours, String pattern) {
        Date d = getParse(date, pattern);
        if (d == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // With pattern "HH:mm", "23:30" plus 2 gives "01:30", because the day carried into is not
        // printed. Negative hours subtract.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return getFormat(calendar.getTime(), pattern);
    }
}
