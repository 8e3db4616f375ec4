/*
 * Rounds doubles to a given number of fraction digits and returns the result as text or as a
 * parsed double.
 */
package app.util3;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberUtils {
    public static String formatDouble(double value, int digits) {
        String result;
        // With no fraction digits, Math.round rounds half up, e.g. 2.5 gives "3" and -2.5 gives
        // "-2".
        if (digits <= 0) {
            result = Long.toString(Math.round(value));
        } else {
            DecimalFormat format = new DecimalFormat();
            // Trailing zeros are dropped, and US symbols keep '.' as the decimal point, e.g.
            // 3.14159 with 2 digits gives "3.14".
            format.setMaximumFractionDigits(digits);
            format.setGroupingUsed(false);
            format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            result = format.format(value).replaceAll(",", "");
        }

        return result;
    }

    public static double roundToDecimal(double value, int digits) {
        double result = 0.0D;
        // A parse failure leaves the result at 0.0.
        String text = formatDouble(value, digits);
        if (!TextUtils.isEmpty(text)) {
            try {
                result = Double.parseDouble(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
