package app.product;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the avatar.
 */
public class BitmapUtils {

    /**
     * A new bitmap whose longer side is size px, keeping the aspect ratio. The source stays
     * untouched, so the caller may recycle it.
     */
    public static Bitmap scaleBitmap(Bitmap source, int size) {
        int width = source.getWidth();
        int height = source.getHeight();
        float scale = (float) size / Math.max(width, height);
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            return source.copy(source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig(), false);
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }
}
