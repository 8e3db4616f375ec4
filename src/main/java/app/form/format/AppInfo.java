package app.form.format;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.math.BigDecimal;

/**
 * The app's theme colour and the number text shown in number cells.
 */
public final class AppInfo {

    private AppInfo() {
    }

    /** The theme's colorPrimary as "#AARRGGBB" ("" when the theme has none). */
    public static String getTheme(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return String.format("#%08X", value.data);
        }
        return "";
    }

    /** Null becomes "", other text is trimmed. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** A number loses its trailing zeros ("1.50" → "1.5"); other text is returned trimmed. */
    public static String format(String value) {
        String text = normalize(value);
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            return new BigDecimal(text).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
