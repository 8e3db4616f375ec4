/*
 * Formats and parses dates with SimpleDateFormat patterns chosen by a numeric code. A new
 * formatter is built on every call, using the default locale and time zone, so no formatter
 * instance is shared between calls.
 */
package app.util3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormatter {

    // 返回当前时间 格式为yyyy-MM-dd HH:mm:ss
    public static String getNowTimestamp() {
        return formatDate(4, new Date());
    }

    public static String formatNow(int formatCode){
        return formatDate(formatCode, new Date());
    }

    /**
     * 用户时间格式化
     */
    public static String formatDate(int formatCode,Date time){
        SimpleDateFormat format = createFormat(formatCode);
        return format.format(time);
    }

    public static String getTodayDate(){
        return formatDate(1,new Date());
    }

    /**
     * Returns -1 when the string does not match the pattern. A null dateString throws instead of
     * returning -1.
     */
    public static Long parseToMillis(String dateString,int formatCode){
        SimpleDateFormat format = createFormat(formatCode);
        try {
            Date date = format.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1L;
    }

    /**
     * Codes 1 to 5 pick a pattern. Code 4 and any unknown code, such as 0 or 9, both give
     * "yyyy-MM-dd HH:mm:ss". For example, code 2 gives only the time of day and code 3 gives
     * digits only.
     */
    private static SimpleDateFormat createFormat(int formatCode){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        switch (formatCode){
            case 1: format = new SimpleDateFormat("yyyy-MM-dd");break;
            case 2: format = new SimpleDateFormat("HH:mm:ss");break;
            case 3: format = new SimpleDateFormat("yyyyMMdd");break;
            case 4: format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");break;
            case 5: format = new SimpleDateFormat("yyyy年MM月dd日");break;
        }
        return format;
    }
}
