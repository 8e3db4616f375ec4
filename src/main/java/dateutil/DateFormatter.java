package dateutil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in a given pattern.
 */
public class DateFormatter {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
