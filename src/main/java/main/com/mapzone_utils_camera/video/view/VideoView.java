package main.com.mapzone_utils_camera.video.view;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.ClickListener;
import listener.ErrorListener;
import listener.JCameraListener;

/**
 * The video recording widget: the back camera's preview, and a record button that records while
 * it is held (features 258 and 259) into the save path, with side buttons left and right.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final TextView tipView;
    private final TextView recordButton;
    private Camera camera;
    private MediaRecorder recorder;
    private String savePath;
    private int features;
    private int bitRate = 1600000;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        TextView left = button(context, "返回");
        left.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        recordButton = button(context, "●");
        recordButton.setTextColor(Color.RED);
        recordButton.setOnTouchListener(this::onRecordTouch);
        TextView right = button(context, "完成");
        right.setOnClickListener(v -> {
            if (rightClickListener != null) rightClickListener.onClick();
        });
        bar.addView(left);
        bar.addView(recordButton);
        bar.addView(right);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void setSaveVideoPath(String path) {
        savePath = path;
    }

    /** 257 picture only, 258 video only, 259 both. */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /** The video bit rate, bits a second. */
    public void setMediaQuality(int bitRate) {
        this.bitRate = bitRate;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    private boolean onRecordTouch(View view, MotionEvent event) {
        if (features != 258 && features != 259) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopRecording();
        }
        return true;
    }

    private void startRecording() {
        if (camera == null || recorder != null) {
            return;
        }
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncodingBitRate(bitRate);
            recorder.setOutputFile(savePath);
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
            tipView.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            if (errorListener != null) errorListener.onError();
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was recorded
            saved = false;
        }
        releaseRecorder();
        tipView.setVisibility(VISIBLE);
        if (saved && cameraListener != null) {
            cameraListener.recordSuccess(savePath);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
        }
    }

    public void onResume() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            Surface surface = surfaceView.getHolder().getSurface();
            if (surface != null && surface.isValid()) {
                startPreview(surfaceView.getHolder());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            if (errorListener != null) errorListener.onError();
        }
    }

    public void onPause() {
        stopRecording();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
