package com.dradavo.mzsurvey.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the survey records keep them. Format codes: 1 yyyy-MM-dd, 2 HH:mm:ss, 3 yyyyMMdd,
 * 4 yyyy-MM-dd HH:mm:ss (the default), 5 yyyy年MM月dd日, 6 yyyyMMddHHmmss.
 */
public class DateUtils {

    private static SimpleDateFormat format(int code) {
        switch (code) {
            case 1: return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            case 2: return new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            case 3: return new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            case 5: return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            case 6: return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            default: return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getDateTimeNow() {
        return getDateTimeNow(4);
    }

    public static String getDateTimeNow(int code) {
        return format(code).format(new Date());
    }

    /** Today as yyyyMMdd (for file names). */
    public static String getDateTimeNowYYMMDD() {
        return getDateTimeNow(3);
    }

    /** The time in milliseconds of a date written in the given format; 0 when it cannot be read. */
    public static long getLongTime(String date, int code) {
        if (date == null) {
            return 0L;
        }
        try {
            return format(code).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
