/*
 * Hosts the camera screen: it inflates the camera layout into itself, acts as the CameraView that
 * a CameraPresenter drives, and forwards input from buttons, pinch and tap gestures, the zoom seek
 * bar, the resolution spinner and the capture buttons to that presenter. The presenter calls back
 * through setState, updateZoom, showFocusAt, setFocusState, startRecording and the other
 * CameraView methods to change which overlays show. Short hide and timer steps run as ContextTasks
 * posted on this view. The public pause and resume methods, along with onDetachedFromWindow, pass
 * the host's lifecycle on to the preview and the presenter.
 */
package com.lorvetec.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.error.ContextTask;

import app.callback2.DebouncedViewClickListener;
import app.camera.CameraManager2;
import app.camera2.CameraHelper;
import app.photo.FileTypeUtils;
import app.util3.AppLogger;

import camera.CameraPresenter;

import preview.CameraPreview;
import preview.CameraView;

import panel.BasePanel;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.indicator.IndicatorView;

public class MzCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback, AdapterView.OnItemSelectedListener {
    private CameraPresenter presenter;

    private SurfaceView surfaceView;
    private ImageView pictureView;
    private GestureLayout gestureLayout;
    private CaptureButton captureButton, captureButton2;
    private FocusView focusView;
    private TextView zoomRatioText, videoTimeText;
    private IndicatorView indicatorView;
    private VerticalSeekBar zoomSeekBar;
    private View zoomLayout;

    private CameraPreview cameraPreview;

    private View resolutionLayout;
    private Spinner resolutionSpinner;
    private List<CameraManager2.SizeItem> resolutions;
    private View backButton, cancelButton, confirmButton;
    /**
     * Set by stopRecording and cleared by startRecordingTask; updateTimerTask reposts itself only
     * while it is false.
     */
    private boolean recordingStopped;
    /**
     * Start of recording in wall-clock ms, or -1 from startRecording until startRecordingTask runs
     * 400 ms later.
     */
    private long recordStartTime;

    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(final View view) {
            int vid = view.getId();
            if (vid == R.id.im_back_camera_view) {
                AppLogger.logTrace("拍照界面 点击界面返回");
                presenter.handleBack();
            } else if (vid == R.id.btn_cancel_button_camera_view) {
                AppLogger.logTrace("拍照预览界面 点击取消");
                presenter.cancelCapture();
            } else if (vid == R.id.btn_confirm_button_camera_view) {
                AppLogger.logTrace("拍照预览界面 点击保存");
                // Disabling confirm stops a second press from starting processCapturedResult
                // again.
                view.setEnabled(false);
                presenter.processCapturedResult();
            }
        }
    };

    private GestureLayout.GestureListener gestureListener = new GestureLayout.GestureListener() {
        @Override
        public void onTap(MotionEvent e) {
            presenter.focusAt(e.getX(), e.getY());
        }

        @Override
        public void onZoom(float distance) {
            // distance is the scale factor minus 1 from GestureLayout, so a factor of 1.05 becomes
            // a ratio of 5 passed to zoomOut.
            int ratio = (int) (distance * 100);
            presenter.zoomOut(ratio);
        }

        @Override
        public void onZoomEnd() {
            postDelayed(hideZoomTextTask, 500);
        }
    };

    /**
     * Each of these tasks is built with a null context and sets it to this view's context as its
     * first step.
     */
    private ContextTask hideFocusTask = new ContextTask(null) {
        @Override
        public void run_try(Context context) {
            setContext(MzCameraView.this.getContext());
            hideFocusView();
        }
    };

    private ContextTask hideZoomTextTask = new ContextTask(null) {
        @Override
        public void execute() {
            setContext(MzCameraView.this.getContext());
            zoomRatioText.setVisibility(INVISIBLE);
        }
    };

    private ContextTask updateTimerTask = new ContextTask(null) {
        @Override
        public void execute() {
            setContext(MzCameraView.this.getContext());
            if (!recordingStopped) {
                updateRecordingTime();
                // Reposts itself every 100 ms; the loop ends when recordingStopped is set or when
                // pause or stopRecording removes the pending post.
                postDelayed(updateTimerTask, 100);
            }
        }
    };

    private ContextTask startRecordingTask = new ContextTask(null) {
        @Override
        public void execute() {
            setContext(MzCameraView.this.getContext());
            // The start time is stamped here, 400 ms after startRecording, so isRecordingTooShort
            // and the timer both measure from this point.
            recordStartTime = System.currentTimeMillis();
            captureButton.startProgressAnimation();
            if (captureButton2 != null)
            captureButton2.startProgressAnimation();
            updateRecordingTime();

            recordingStopped = false;
            postDelayed(updateTimerTask, 100);
            // Drops any further pending copies of this task, so it runs once even if
            // startRecording posted it twice.
            removeCallbacks(startRecordingTask);
        }
    };

    public MzCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // and the returned root is this view.
        View root = layoutInflater.inflate(R.layout.view_camera_view_layout, this);

        initViews(root);

        setBackgroundColor(Color.BLACK);
    }

    private void initViews(View rootView) {
        // Created first because the click, gesture and seek bar listeners set up below all call
        // into it.
        presenter = new CameraPresenter(getContext(), this);

        resolutionLayout = rootView.findViewById(R.id.ll_set_take_photo_resolution_take_photo_activity);
        resolutionSpinner = rootView.findViewById(R.id.sp_select_photo_resolution_take_photo_activity);
        surfaceView = rootView.findViewById(R.id.sf_preview_view_camera_layout);
        gestureLayout = rootView.findViewById(R.id.gl_gesture_layout_camera_layout);
        zoomLayout = rootView.findViewById(R.id.ll_camera_zoom_camera_layout);
        captureButton = rootView.findViewById(R.id.cb_capture_button_camera_view);

        try {
            captureButton2 = rootView.findViewById(R.id.cb_capture_button2_camera_view);
            // A second capture button that is absent or GONE is kept as null, so every later use
            // checks it for null.
            if (captureButton2 != null && captureButton2.getVisibility() == GONE)  captureButton2 =null;
            indicatorView = rootView.findViewById(R.id.cv_indicator_view_camera_activity);
            // The indicator panel is initialised only when the layout contains an indicator view.
            if (indicatorView != null) BasePanel.getInstance().init();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        pictureView = rootView.findViewById(R.id.im_show_picture_camera_layout);
        zoomSeekBar = rootView.findViewById(R.id.bar_camera_zoom_camera_layout);
        focusView = rootView.findViewById(R.id.fv_focus_view_camera_layout);
        zoomRatioText = rootView.findViewById(R.id.tv_zoom_ratios_camera_layout);
        videoTimeText = rootView.findViewById(R.id.tv_show_video_time_camera_layout);
        backButton = rootView.findViewById(R.id.im_back_camera_view);
        cancelButton = rootView.findViewById(R.id.btn_cancel_button_camera_view);
        confirmButton = rootView.findViewById(R.id.btn_confirm_button_camera_view);

        cameraPreview = new CameraPreview(surfaceView);

        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // surfaceCreated hands the surface to the presenter once it exists.
        holder.addCallback(this);

        backButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        gestureLayout.setGestureListen(gestureListener);

        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so the setProgress call in updateZoom also reaches
                // zoomIn.
                presenter.zoomIn(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postDelayed(hideZoomTextTask, 500);
            }
        });

        // One listener serves both capture buttons, so either button triggers the same presenter
        // calls.
        CaptureButton.ButtonListener captureButtonListener = new CaptureButton.ButtonListener() {
            @Override
            public void onRecordStart() {
                presenter.showScanResult();
            }

            @Override
            public boolean isRecording() {
                return presenter.takePicture();
            }
        };

        captureButton.setViewListen(captureButtonListener);
        if (captureButton2 != null)
        captureButton2.setViewListen(captureButtonListener);

        // Starts empty and is replaced by setCameraInfo; onItemSelected indexes into whichever
        // list was set last.
        resolutions = new ArrayList<>();
    }

    public boolean handleBackPressed() {
        return presenter.handleBack();
    }

    public void pause() {
        resetOverlays();
        // Cancels the recording start and timer posts so neither runs after the camera is paused.
        removeCallbacks(startRecordingTask);
        removeCallbacks(updateTimerTask);
        cameraPreview.stopPreview();
        presenter.pause();
    }

    public void resume() {
        presenter.resume();
    }

    public void setCameraListen(CameraListener listen) {
        presenter.setListener(listen);
    }

    @Deprecated
    public void setContext(Activity act) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending hide tasks are cleared and run before the presenter releases the camera.
        resetOverlays();
        presenter.release();
        super.onDetachedFromWindow();
    }

    @Override
    public void setMaxZoomRatio(float maxZoomRatio) {
        TextView zoomText = findViewById(R.id.tv_camera_max_zoom_camera_layout);
        zoomText.setText(formatZoomRatio(maxZoomRatio));
    }

    @Override
    public void setSurfaceViewSize(Camera.Size size) {
        CameraHelper.setViewSize(surfaceView, size);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface is bound only on creation; size changes and destruction are not forwarded.
        presenter.bindSurface(surfaceView);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Switches overlays for the four screen states 0 to 3 named in the case comments; any other
     * value changes nothing. Capture buttons are hidden in 1 and 3 and shown again only in 0,
     * while 2 leaves them as they are.
     */
    @Override
    public void setState(int state) {
        switch (state) {
            case 0: // preview
                resolutionLayout.setVisibility(VISIBLE);
                videoTimeText.setVisibility(GONE);
                focusView.setVisibility(INVISIBLE);
                cancelButton.setVisibility(GONE);
                confirmButton.setVisibility(GONE);
                pictureView.setVisibility(GONE);
                zoomLayout.setVisibility(VISIBLE);
                captureButton.setVisibility(VISIBLE);
                if (captureButton2 != null)
                   captureButton2.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                gestureLayout.setVisibility(VISIBLE);
                break;
            case 1: // picture taken
                // Cancels the pending hide tasks and runs them at once.
                resetOverlays();

                resolutionLayout.setVisibility(GONE);
                videoTimeText.setVisibility(GONE);
                zoomLayout.setVisibility(INVISIBLE);
                focusView.setVisibility(INVISIBLE);
                captureButton.setVisibility(INVISIBLE);
                if (captureButton2 != null)
                captureButton2.setVisibility(INVISIBLE);
                backButton.setVisibility(GONE);
                gestureLayout.setVisibility(GONE);
                pictureView.setVisibility(VISIBLE);

                cancelButton.setVisibility(VISIBLE);
                confirmButton.setVisibility(VISIBLE);

                // Cancel and confirm slide in and become clickable only after the animation ends.
                animateButtonsIn();
                break;
            case 2: // recording
                videoTimeText.setText("00:00");

                resolutionLayout.setVisibility(GONE);
                resetOverlays();

                gestureLayout.setVisibility(GONE);
                backButton.setVisibility(GONE);
                cancelButton.setVisibility(GONE);
                confirmButton.setVisibility(GONE);
                focusView.setVisibility(INVISIBLE);
                zoomLayout.setVisibility(INVISIBLE);
                videoTimeText.setVisibility(VISIBLE);
                break;
            // Same as state 1, except that the captured picture view is not shown.
            case 3: // video recorded
                resolutionLayout.setVisibility(GONE);
                videoTimeText.setVisibility(GONE);
                zoomLayout.setVisibility(INVISIBLE);
                focusView.setVisibility(INVISIBLE);
                captureButton.setVisibility(INVISIBLE);
                if (captureButton2 != null)
                captureButton2.setVisibility(INVISIBLE);
                backButton.setVisibility(GONE);
                gestureLayout.setVisibility(GONE);

                cancelButton.setVisibility(VISIBLE);
                confirmButton.setVisibility(VISIBLE);

                animateButtonsIn();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCameraInfo(CameraManager2 cameraManager) {
        // Replaces the list that onItemSelected reads, keeping it in step with the adapter.
        resolutions = cameraManager.getPictureSizeItems();

        ArrayAdapter<CameraManager2.SizeItem> adapter = new ArrayAdapter<>(getContext(),
                R.layout.item_spinner_select, resolutions);
        adapter.setDropDownViewResource(R.layout.item_spinner_drapdown);
        resolutionSpinner.setAdapter(adapter);
        // Selects the entry that matches the current preview size, or the first one if none match.
        int index = findSizeIndex(resolutions, presenter.getPreviewSize());
        resolutionSpinner.setSelection(index);
        resolutionSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void startRecording() {
        // -1 marks a recording that has not started yet, so stopping within the 400 ms delay
        // counts as too short.
        recordStartTime = -1;
        postDelayed(startRecordingTask, 400);
    }

    @Override
    public void stopRecording() {
        removeCallbacks(startRecordingTask);
        removeCallbacks(updateTimerTask);
        captureButton.finishRecording();
        if (captureButton2 != null)
        captureButton2.finishRecording();
        // Stops an updateTimerTask run that is already in progress from posting itself again.
        recordingStopped = true;
    }

    @Override
    public boolean isRecordingTooShort() {
        // Example: stopping 1200 ms after the start task ran gives true, 2000 ms gives false.
        if (recordStartTime == -1) return true;

        return System.currentTimeMillis() - recordStartTime < 1500;
    }

    @Override
    public void showFocusAt(float x, float y) {
        focusView.setVisibility(VISIBLE);

        // Clamps the tap so the whole ring stays inside this view, using half the ring's width for
        // both axes. Example: an 80 px ring tapped at x = 10 moves to x = 40 and is placed at left
        // 0.
        if (x < focusView.getWidth() / 2) x = focusView.getWidth() / 2;
        if (x > this.getMeasuredWidth() - focusView.getWidth() / 2)
            x = this.getMeasuredWidth() - focusView.getWidth() / 2;
        if (y < focusView.getWidth() / 2) y = focusView.getWidth() / 2;
        if (y > this.getMeasuredHeight() - focusView.getWidth() / 2)
            y = this.getMeasuredHeight() - focusView.getWidth() / 2;

        focusView.setX(x - focusView.getWidth() / 2);
        focusView.setY(y - focusView.getHeight() / 2);

        // Shrinks the ring from full size to 0.8 scale over 500 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(focusView, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(focusView, "scaleY", 1.0f, 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    @Override
    public void setFocusState(int state) {
        // State 1 hides the ring at once and drops any pending hide; any other state recolors it,
        // one color for 2 and another for the rest, and posts the hide 500 ms later.
        if (state == 1) {
            removeCallbacks(hideFocusTask);
            hideFocusView();
        } else {
            int color = state == 2 ? 0xff1cbbb4 : 0xfffa5a5a;
            focusView.setColor(color);
            postDelayed(hideFocusTask, 500);
        }
    }

    @Override
    public void updateZoom(float ratio, int zoom, int maxZoom) {
        // Moves the seek bar to the new zoom step and shows the formatted ratio until a later hide
        // task runs.
        zoomSeekBar.setProgress(zoom);
        zoomRatioText.setVisibility(VISIBLE);
        zoomRatioText.setText(formatZoomRatio(ratio));
    }

    @Override
    public void showPicture(Bitmap image) {
        pictureView.setImageBitmap(image);
    }

    @Override
    public void stopPreview() {
        cameraPreview.stopPreview();
    }

    @Override
    public Point getSurfaceViewSize() {
        int width = surfaceView.getMeasuredWidth();
        int height = surfaceView.getMeasuredHeight();
        // Before layout the measured size is 0, so the display size in pixels is used instead.
        if (width == 0 || height == 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return new Point(width, height);
    }

    @Override
    public void showTip(String text) {
        cameraPreview.showTip(text);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the resolutions list given to the adapter in setCameraInfo.
        CameraManager2.SizeItem item = resolutions.get(position);
        presenter.setPreviewSize(item.size);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private String formatZoomRatio(float ratio) {
        String str = FileTypeUtils.format(ratio, 1, false);
        // Adds ".0" when the formatted value has no decimal point, e.g. "2" becomes "2.0 x" while
        // "2.5" becomes "2.5 x".
        if (!str.contains(".")) str += ".0";
        return str + " x";
    }

    /**
     * Linear search using each SizeItem's own matches test; returns 0, the first entry, when
     * nothing matches or the list is empty.
     */
    private int findSizeIndex(List<CameraManager2.SizeItem> sizes, Camera.Size target) {
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).matches(target)) return i;
        }

        return 0;
    }

    private void animateButtonsIn() {
        // Both buttons stay unclickable until the slide ends, and onAnimationEnd enables them
        // again.
        cancelButton.setClickable(false);
        confirmButton.setClickable(false);

        // 80 dp in pixels, e.g. 240 at density 3; cancel slides in from that far right and confirm
        // from that far left, and both end at their laid-out places.
        int DP_80 = (int) (80 * getResources().getDisplayMetrics().density);
        ValueAnimator animator = ValueAnimator.ofInt(DP_80, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                cancelButton.setTranslationX(value);
                confirmButton.setTranslationX(-value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cancelButton.setClickable(true);
                confirmButton.setClickable(true);
            }
        });

        animator.setDuration(200).start();
    }

    private void updateRecordingTime() {
        // Negative differences are clamped to 0 before whole seconds are taken.
        long timeDist = Math.max(0, System.currentTimeMillis() - recordStartTime);
        int seconds = (int) (timeDist / 1000);
        // Pads to two digits, e.g. 7 s shows 00:07 and 12 s shows 00:12.
        String text = "00:" + (seconds >= 10 ? Integer.toString(seconds) : "0" + Integer.toString(seconds));
        videoTimeText.setText(text);
        // maximum recording length reached
        if (timeDist >= 15000) {
            this.presenter.toggleFlash();
        }
    }

    private void resetOverlays() {
        // Pending posts are removed first, and both tasks are then run directly instead of waiting
        // out their delay.
        removeCallbacks(hideFocusTask);
        removeCallbacks(hideZoomTextTask);
        hideFocusTask.run();
        hideZoomTextTask.run();
    }

    private void hideFocusView() {
        focusView.setVisibility(INVISIBLE);
        // Resets the ring to the color FocusView starts with, so the next tap doesn't show the
        // last focus result color.
        focusView.setColor(0xffffffff);
    }

    /**
     * Callbacks the host supplies through setCameraListen; they are passed on to the presenter.
     */
    public interface CameraListener {
        boolean savePicture(byte[] data);

        String getSavePath();

        void onCancel();

        void showTip(String tip);
    }
}
