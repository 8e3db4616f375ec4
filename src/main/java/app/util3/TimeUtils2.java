/*
 * Moves a timestamp that lies too far from the current time onto today's date. It keeps the local
 * time of day and applies a one-day correction near midnight.
 */
package app.util3;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public abstract class TimeUtils2 {

    /** 系统时间与传入时间误差值 */
    private static final long ERROR = 1471228928L;

    /**
     * 调整日期，如果传入日期与当前时间误差超过误差值，则调整年月日，时分秒保持不变
     */
    public static long adjustToNearestDay(long value) {
        long curr = System.currentTimeMillis();
        // Values within ERROR milliseconds of now are returned unchanged.
        if (Math.abs(value - curr) > ERROR) {
            value = alignToDay(value);
        }
        return value;
    }

    /**
     * 获取一天开始的毫秒数
     */
    private static long getDayStart(long value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(value));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获取时分秒偏移值
     */
    private static long getDayOffset(long value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(value));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return value - cal.getTimeInMillis();
    }

    /**
     * 将某年月日与当前年月日对齐，时分秒保持不变
     */
    private static long alignToDay(long value) {
        long curr = System.currentTimeMillis();
        // The time since local midnight of value is added to the start of today.
        long offset = getDayOffset(value);
        value = getDayStart(curr) + offset;
        long diff = Math.abs(value - curr);
        // 23点， 反减一天
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(value));
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Near midnight the realigned value can land almost a day away. For example, at 00:30 a
        // value of 23:45 becomes today 23:45, 23h15m ahead, so it is moved back to yesterday. The
        // 0 o'clock case mirrors this by moving forward a day.
        if (hour == 23 && diff >= 1000*60*60*23) {
            value -= 1000*60*60*24;
        }
        // 0点，正加一天
        if (hour == 0 && diff >= 1000*60*60*23) {
            value += 1000*60*60*24;
        }
        return value;
    }
}
