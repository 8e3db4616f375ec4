package app.photo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File name and number text helpers of the photo screens.
 */
public class FileTypeUtils {

    /** The extension of the name from its last dot on (".jpg"); "" when there is none. */
    public static String getExtension(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * The value rounded half up to the given decimals; trailing zeros are kept only when asked,
     * so format(2.0, 1, false) gives "2" and format(2.0, 1, true) "2.0".
     */
    public static String format(double value, int decimals, boolean keepZeros) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
        if (!keepZeros) {
            rounded = rounded.stripTrailingZeros();
            if (rounded.scale() < 0) {
                rounded = rounded.setScale(0);
            }
        }
        return rounded.toPlainString();
    }
}
