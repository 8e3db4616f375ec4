package media;

import java.util.Locale;

/**
 * A video file and its length.
 */
public class VideoItem extends AttachmentInfo {

    private long duration;

    public VideoItem() {
        setFileType(2);
    }

    /** Milliseconds; 0 when not known. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationText() {
        return formatTime((int) duration);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
