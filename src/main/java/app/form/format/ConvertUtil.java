package app.form.format;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversions shared by the form views: numbers, colours, sizes, assets and JSON keys.
 */
public final class ConvertUtil {

    /** Log tag of the form library. */
    public static final String defaultCategory = "MzForm";

    private ConvertUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Unparsable or empty text gives 0. */
    public static double parseDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            Log.e(defaultCategory, "parseDouble: " + text);
            return 0;
        }
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    /** "#RRGGBB", "#AARRGGBB" or a colour name; anything else gives 0 (no colour). */
    public static int parseColor(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Color.parseColor(text.trim());
        } catch (IllegalArgumentException e) {
            Log.e(defaultCategory, "parseColor: " + text);
            return 0;
        }
    }

    /** Plain decimal text, without exponent or trailing zeros. */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** The whole asset as UTF-8 text, or "" when it cannot be read. */
    public static String readAssetText(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e(defaultCategory, "readAssetText: " + path, e);
            return "";
        }
    }

    /** A copy whose top-level keys are trimmed and lower-cased. */
    public static JSONObject lowerCaseKeys(JSONObject json) throws JSONException {
        JSONObject result = new JSONObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key.trim().toLowerCase(), json.get(key));
        }
        return result;
    }
}
