package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: bytes of a share thumbnail, a small thumbnail of a photo file.
 */
public class BitmapUtils {

    /** PNG bytes of the bitmap, scaled down first so that they stay under the 32 KB a share thumbnail may have. */
    public static byte[] toByteArray(Bitmap bitmap) {
        Bitmap thumb = bitmap;
        int maxSide = 150;
        ByteArrayOutputStream out;
        do {
            if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
                float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
                thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
            maxSide /= 2;
        } while (out.size() > 32 * 1024 && maxSide > 0);
        return out.toByteArray();
    }

    /** The photo at path decoded at about the given width (sampled, not full size); null if unreadable. */
    public static Bitmap loadThumbnail(int width, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0) {
            while (options.outWidth / (sample * 2) >= width) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
