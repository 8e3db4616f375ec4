package app.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Date;

import app.camera2.CameraHelper;
import app.util3.AppSettings;
import camera.util.CameraUtil;
import media.AttachmentInfo;
import media.VideoItem;

/**
 * Picture and media helpers of the camera screens: saving a shot with its payload, EXIF and record,
 * reading the payload back, bitmaps and device rotation.
 */
public class CameraUtils {

    /** Writes the shot, appends its payload, writes the GPS EXIF and adds its attachment row. */
    public static void savePicture(byte[] data, String path, Location location, String tableId, String guid) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String photoInfo = AppSettings.getInstance().getString("takePictureInfo");
        CameraHelper.appendBytes(path, new ExifData(location, CameraUtil.md5Hex(data), photoInfo).toBytes());
        CameraHelper.writePhotoExif(path, location);
        CameraUtil.saveMediaRecord(1, path, location, tableId, guid, CameraUtil.fileNameFormat.format(new Date()), photoInfo, null);
    }

    /** The 16-character digest of the file's bytes, or "" when it cannot be read. */
    public static String getFileInfo(File file) {
        try {
            return CameraUtil.md5Hex(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The payload appended to the file (see ExifData), or null when it has none. */
    public static byte[] readBytes(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long length = file.length();
            if (length < 4) {
                return null;
            }
            file.seek(length - 4);
            int size = file.readInt();
            if (size < ExifData.HEAD_SIZE || size > length - 4) {
                return null;
            }
            byte[] payload = new byte[size];
            file.seek(length - 4 - size);
            file.readFully(payload);
            return payload;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Fills place, time and custom info from the file's payload, and a video's length. */
    public static void readMediaInfo(AttachmentInfo info) {
        byte[] payload = readBytes(info.getPath());
        if (payload != null) {
            try {
                ExifData data = ExifData.parse(payload);
                info.setLocation(data.getLongitude(), data.getLatitude());
                info.setCreateTime(data.getTime());
                info.setExtras(CameraUtil.parseCustomInfo(data.getCustomInfo()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (info instanceof VideoItem) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(info.getPath());
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (duration != null) {
                    ((VideoItem) info).setDuration(Long.parseLong(duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Decodes the picture at about the given size or larger. */
    public static Bitmap decodeBitmap(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The screen's rotation in degrees. */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The device angle rounded to a quarter turn; the current one is kept until the angle is more
     * than 50 degrees away from it, so the screen does not flip back and forth near 45.
     */
    public static int roundOrientation(int orientation, int current) {
        if (current != OrientationEventListener.ORIENTATION_UNKNOWN) {
            int distance = Math.abs(orientation - current);
            distance = Math.min(distance, 360 - distance);
            if (distance <= 50) {
                return current;
            }
        }
        return ((orientation + 45) / 90 * 90) % 360;
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
