package comparator;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes by pixel count, smallest first; equal counts by width.
 */
public class CameraSizeComparator implements Comparator<Camera.Size> {

    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
        int byArea = Long.compare((long) lhs.width * lhs.height, (long) rhs.width * rhs.height);
        return byArea != 0 ? byArea : Integer.compare(lhs.width, rhs.width);
    }
}
