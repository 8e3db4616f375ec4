package common;

import android.text.TextUtils;

import rule.RangeRule;

/**
 * Text helpers of the form parser.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * "min,max" (also with "，", "~" or "～", and optional brackets) gives a RangeRule; empty or
     * unreadable text gives null (no range).
     */
    public static RangeRule parseRange(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String[] parts = text.replaceAll("[\\[\\]()（）\\s]", "").split("[,，~～]");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new RangeRule(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
