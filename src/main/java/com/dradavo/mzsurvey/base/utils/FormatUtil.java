/*
 * Converts between strings and numbers for display: lenient string-to-int and string-to-double
 * parsing with fallback values, and double-to-string formatting with a chosen number of fraction
 * digits and US decimal symbols.
 */
package com.dradavo.mzsurvey.base.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 格式化字符串
 */

public class FormatUtil {
    public static int convertStringToInt(String key) {
        return convertStringToInt(key, 0);
    }

    /**
     * 字符串转int
     *
     * @param key
     * @param errorValue
     * @return
     */
    public static int convertStringToInt(String key, int errorValue) {

        // Empty text and anything Integer.parseInt rejects, such as "1.5" or "3000000000", give
        // errorValue; "-7" parses to -7.
        if (TextUtils.isEmpty(key)) {
            return errorValue;
        } else {
            boolean isInt = isInt(key);
            if (isInt) {
                return Integer.parseInt(key);
            } else {
                return errorValue;
            }
        }

    }


    public static double convertStringToDouble(String key) {
        double result = 0.0D;
        // Empty text, "/", "null", "." and any text containing "<" or "-" give 0.0, so a negative
        // such as "-2.5" also becomes 0.0; "NaN" in any case and "∞" give 0.0 too. Any other text
        // goes to Double.parseDouble, which throws NumberFormatException if it is not a number.
        if (!TextUtils.isEmpty(key) && !"/".equalsIgnoreCase(key) && !key.contains("<") && !key.contains("-") && !key.equals("null") && !key.equals(".")) {
            if (!"nan".equalsIgnoreCase(key) && !key.equals("∞")) {
                result = Double.parseDouble(key);
            } else {
                result = 0.0D;
            }
        } else {
            result = 0.0D;
        }

        return result;
    }

    /**
     * double转换成string
     *
     * @param valued
     * @param digits
     * @param isGroup
     * @return
     */
    public static String doubleToString(double valued, int digits, boolean isGroup) {
        double ns = valued;
        // Zero (including -0.0), NaN and both infinities are all formatted as 0.
        if (valued == 0.0D || !Double.isFinite(valued)) {
            ns = 0.0D;
        }

        if (digits == 0) {
            // With no fraction digits the value is truncated toward zero, not rounded: 3.7 gives
            // "3" and -3.7 gives "-3".
            return String.valueOf((int) ns);
        } else {
            DecimalFormat df = new DecimalFormat();
            if (digits != 0) {
                df.setMaximumFractionDigits(digits);
            }

            df.setGroupingUsed(isGroup);
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            // Extra fraction digits are rounded away and trailing zeros are dropped, so 1234.567
            // with 2 digits gives "1234.57" and 2.5 gives "2.5"; the US symbols keep the decimal
            // point a "." on any device locale.
            String temp = df.format(ns);
            temp = temp.replaceAll(",", "");
            return temp;
        }
    }

    /**
     * 判断是否为整形数值
     *
     * @param s
     * @return
     */
    public static boolean isInt(String s) {
        try {
            int i = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }


    /**
     * 字符串转double
     *
     * @param str
     * @return
     */
    public static double parseStringToDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        // Unlike convertStringToDouble, only empty text is caught here; any other unparsable text
        // throws NumberFormatException.
        return Double.parseDouble(str);
    }
}
