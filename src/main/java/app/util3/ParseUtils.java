/*
 * Parses trimmed text into numbers with a fallback value, and formats doubles through one shared
 * DecimalFormat. Empty or null text, or text the parser rejects, gives the default (0 for the
 * short forms), and a rejected text also prints its stack trace. For example, " 42 " gives 42,
 * while "4.2" parsed as an int gives 0.
 */
package app.util3;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ParseUtils {
    /**
     * Shared across calls, so settings from one call carry over to the next.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat();

    public static String formatDecimal(double value, int digits) {
        // A negative digits value keeps whatever maximum an earlier call set, which starts at the
        // DecimalFormat default of 3.
        if (digits >= 0) {
            decimalFormat.setMaximumFractionDigits(digits);
        }

        decimalFormat.setGroupingUsed(false);
        decimalFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(value).replaceAll(",", "");
    }

    public static int toIntSafe(String text) {
        return toInt(text);
    }

    public static double toDouble(String text) {
        return toDoubleOrDefault(text, 0.0D);
    }

    public static double toDoubleOrDefault(String text, double defaultValue) {
        double result = defaultValue;
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();

            try {
                result = Double.parseDouble(text);
            } catch (Exception e) {
                e.printStackTrace();
                result = defaultValue;
            }
        }

        return result;
    }

    public static float toFloat(String text) {
        return toFloatOrDefault(text, 0.0F);
    }

    public static float toFloatOrDefault(String text, float defaultValue) {
        float result = defaultValue;
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();

            try {
                result = Float.parseFloat(text);
            } catch (Exception e) {
                e.printStackTrace();
                result = defaultValue;
            }
        }

        return result;
    }

    public static int toInt(String text) {
        return toIntOrDefault(text, 0);
    }

    public static int toIntOrDefault(String text, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();

            try {
                result = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
                result = defaultValue;
            }
        }

        return result;
    }

    /**
     * Follows the same rules as toIntOrDefault, with a fixed default of 0.
     */
    public static long toLong(String text) {
        long result = 0L;
        if (!TextUtils.isEmpty(text)) {
            text = text.trim();

            try {
                result = Long.parseLong(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
