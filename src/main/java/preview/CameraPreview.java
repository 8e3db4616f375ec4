package preview;

import android.media.MediaPlayer;
import android.view.SurfaceView;

/**
 * Plays a recorded video, over and over, on the camera's surface so it can be kept or dropped.
 */
public class CameraPreview {

    private final SurfaceView surfaceView;
    private MediaPlayer player;

    public CameraPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /** Plays the video at the path. */
    public void showTip(String videoPath) {
        stopPreview();
        try {
            player = new MediaPlayer();
            player.setDataSource(videoPath);
            player.setDisplay(surfaceView.getHolder());
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopPreview();
        }
    }

    public void stopPreview() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
