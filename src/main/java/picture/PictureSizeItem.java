package picture;

import android.hardware.Camera;

/**
 * A picture size the camera offers, as the size list shows it ("width x height").
 */
public class PictureSizeItem {

    private final Camera.Size size;

    public PictureSizeItem(Camera.Size size) {
        this.size = size;
    }

    public Camera.Size getSize() {
        return size;
    }

    @Override
    public String toString() {
        return size.width + " x " + size.height;
    }
}
