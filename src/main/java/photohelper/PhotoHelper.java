package photohelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.calvira.dradavo.base.data.IDataBean;

import java.io.ByteArrayOutputStream;

import app.camera2.CameraHelper;
import camera.util.CameraUtil;
import capture.PhotoParams;

/**
 * Prepares a captured picture for saving: shrinks one above the camera pixel limit, and gathers
 * what the saver writes with it.
 */
public class PhotoHelper {

    /** The picture as taken when it is within CameraHelper.maxPixels (or not a picture), else scaled down to it. */
    public static byte[] processBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        long pixels = (long) bounds.outWidth * bounds.outHeight;
        if (pixels <= 0 || pixels <= CameraHelper.maxPixels) {
            return data;
        }
        double scale = Math.sqrt((double) CameraHelper.maxPixels / pixels);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bounds.outWidth * scale), (int) (bounds.outHeight * scale), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, CameraUtil.jpegQuality, out);
        bitmap.recycle();
        scaled.recycle();
        return out.toByteArray();
    }

    public static PhotoParams buildPhotoInfo(Location location, IDataBean dataBean) {
        return new PhotoParams(location, dataBean);
    }
}
