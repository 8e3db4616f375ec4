package app.photo;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads EXIF tags of a picture held in memory.
 */
public class ExifUtils {

    /** The turn the picture's EXIF orientation asks for, in degrees; 0 when it has none. */
    public static int getOrientationDegrees(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
