package media;

import java.io.File;
import java.io.Serializable;

/**
 * A photo or video file being taken: its path, the time text ("yyyyMMddHHmmss") and where it was
 * taken (x, y).
 */
public class PhotoFile implements Serializable {

    private final String path;
    private String date;
    private final double[] size = new double[2];

    public PhotoFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return path == null ? null : new File(path);
    }

    /** The file's name with its folder, as the savers open it. */
    public String getFileName() {
        return path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** The x and y coordinates of the place where the file was taken. */
    public double[] getSize() {
        return size;
    }

    public void setLocation(double x, double y) {
        size[0] = x;
        size[1] = y;
    }
}
