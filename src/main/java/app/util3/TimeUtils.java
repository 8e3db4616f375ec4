/*
 * Formats the current time with either the default pattern or a pattern the caller passes. Both
 * methods are synchronized because they share SimpleDateFormat instances, which are not
 * thread-safe.
 */
package app.util3;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  根据特定的格式返回当前的时间
 *  如果不传递格式 返回当前的时间格式 yyyy-MM-dd HH:mm:ss
 */
public abstract class TimeUtils {

    /**
     * 默认的时间格式
     */
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Built at class load from DATE_TIME_PATTERN, so reassigning that public field later does not
     * change either formatter.
     */
    private static SimpleDateFormat defaultFormat = new SimpleDateFormat(TimeUtils.DATE_TIME_PATTERN);

    private static SimpleDateFormat customFormat = new SimpleDateFormat(TimeUtils.DATE_TIME_PATTERN);

    public static synchronized String getCurrentTime(){
        return defaultFormat.format(new Date());
    }

    public static synchronized String formatTime(String pattern){
        if(TextUtils.isEmpty(pattern)){
            return getCurrentTime();
        }
        // applyPattern changes the shared customFormat, so the pattern stays until the next call.
        // An invalid pattern throws IllegalArgumentException.
        customFormat.applyPattern(pattern);
        return customFormat.format(new Date());
    }
}
