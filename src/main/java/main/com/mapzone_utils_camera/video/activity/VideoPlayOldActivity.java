/*
 * Plays one video passed in the launching intent as a serialized VideoItem, drawing it into a
 * SurfaceView with play and pause buttons, a seek bar, time labels, and detail and delete actions.
 * startPlayback builds a MediaPlayer and prepares it asynchronously; once it is prepared, a Timer
 * posts to progressHandler every 500 ms, which copies the player position onto the seek bar and
 * elapsed-time label. Play controls are enabled only after the surface exists, and when the
 * surface is destroyed the position goes into resumePosition before the player is released.
 * wasPaused decides whether a start resumes the current player or builds a new one.
 */
package main.com.mapzone_utils_camera.video.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvetec_utils_camera.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import adjunct.AdjunctManager;
import adjunct.AdjunctQuery;

import app.callback2.DebouncedViewClickListener;
import app.callback2.SafeHandler;
import app.photo.CameraUtils;
import app.photo.ViewUtils;

import main.com.mapzone_utils_camera.photo.activity.CameraBaseActivity;
import main.com.mapzone_utils_camera.photo.activity.MPhotoShowActivity;

import media.RotatableButton;
import media.VideoItem;

import dialog.DialogUtils;

public class VideoPlayOldActivity extends CameraBaseActivity {
    private OrientationListener orientationListener;
    private VideoItem videoInfo;
    private long lastClickTime = 0;  // 上次点击时间

    /**
     * -1 until the first orientation reading; afterwards it holds the last value from
     * CameraUtils.roundOrientation, kept so the buttons rotate only when the rounded value
     * changes.
     */
    private int currentRotation = -1;
    private List toolButtons;

    /**
     * 当前视频播放位置（毫秒）
     */
    private int resumePosition = 0;
    /**
     * Set only when pausePlayback paused a playing player; startPlayback then calls start() on
     * that player instead of preparing the file again. Both startPlayback and stopPlayback clear
     * it.
     */
    private boolean wasPaused;
    /**
     * 播放、暂停按钮
     */
    private ImageButton playButton, pauseButton;
    /**
     * When true, surfaceCreated starts playback at once; otherwise playback waits for a tap.
     */
    private boolean autoPlay;
    /**
     * Path of the intent's VideoItem, or an empty string when none was passed.
     */
    private String videoPath;
    /**
     * 播放器
     */
    private MediaPlayer mediaPlayer;
    /**
     * 进度条
     */
    private SeekBar seekBar;
    private TextView playTimeText, totalTimeText;
    /**
     * Created in onPrepared for each new player; the timer is cancelled whenever that player is
     * released.
     */
    private TimerTask progressTask;
    private SurfaceHolder surfaceHolder;
    private ImageView previewImage, playPreview;
    private View surfaceContainer;
    private SurfaceView surfaceView;
    private Timer progressTimer;
    /** 定时刷新播放进度 */
    private SafeHandler progressHandler = new SafeHandler(null) {
        @Override
        public void handleMessage_try(Message msg) {
            this.setContext(VideoPlayOldActivity.this);
            if (mediaPlayer != null) {
                // 获取当前播放的位置
                int position = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(position);
                playTimeText.setText(VideoItem.formatTime(position));
            }
        }
    };

    /**
     * Deletes the file if present, removes its adjunct records matched by type 1 and the file's
     * last path segment, broadcasts a 'groupListen' intent carrying the delete operation, and
     * closes the screen.
     */
    private void deleteVideo() {
        File file = new File(videoInfo.getPath());
        if (file.exists()) {
            file.delete();
        }
        AdjunctQuery appendSQL = new AdjunctQuery.AdjunctQueryBuilder()
                .whereAdjunctType(1)
                .whereAdjunctName(file.getName()).build();
        AdjunctManager.getInstance().deleteByQuery(appendSQL);
        Intent intent = new Intent("groupListen");
        intent.putExtra(ViewUtils.KEY_OPERATION, ViewUtils.OPERATION_DELETE);
        sendBroadcast(intent);
        finish();
    }

    /**
     * 初始化随屏幕旋转的按钮
     */
    private void initButtons() {
        toolButtons = new ArrayList();

        RotatableButton playDetailBtn = findViewById(R.id.video_play_detail);
        RotatableButton playDeleteBtn = findViewById(R.id.video_play_delete);

        toolButtons.add(playDetailBtn);
        toolButtons.add(playDeleteBtn);

        // Created here but only enabled in onResume_try and disabled in onPause_try; onCreate_try
        // runs this before any resume.
        orientationListener = new OrientationListener(this);
    }

    /**
     * Does nothing unless a player is actually playing, so a pause with nothing playing leaves
     * wasPaused false and the buttons unchanged.
     */
    private void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            wasPaused = true;
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the overlays and buttons to the playing state first, then either resumes a paused
     * player or prepares the file into a fresh one.
     */
    private void startPlayback() {
        previewImage.setVisibility(View.GONE);
        playPreview.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        if (wasPaused) {
            wasPaused = false;
            mediaPlayer.start();
            return;
        }
        if (!new File(videoPath).exists()) {
            Toast.makeText(this, "文件路径不存在", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        try {
            // Any earlier player is released and its timer cancelled before a new one is built, so
            // only one player and one progress timer are live.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setDisplay(surfaceHolder);
            /**
             * 播放完成监听
             */
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Restores the idle controls and releases the player through stopPlayback, so
                    // the next tap prepares the file again from the start.
                    playButton.setVisibility(View.VISIBLE);
                    pauseButton.setVisibility(View.GONE);
                    playPreview.setVisibility(View.VISIBLE);
                    playTimeText.setText("00:00");
                    stopPlayback();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration in milliseconds becomes the seek bar maximum, so progress and
                    // player position share one scale.
                    seekBar.setMax(mediaPlayer.getDuration());
                    // 初始化进度条的定时器
                    progressTimer = new Timer();
                    progressTask = new TimerTask() {
                        @Override
                        public void run() {
                            progressHandler.sendEmptyMessage(1);
                        }
                    };
                    progressTimer.schedule(progressTask, 0, 500);// 执行间隔时间

                    // resumePosition is applied once and then reset, so later fresh starts begin
                    // at 0. Example: the surface is destroyed at 12,000 ms, then recreated, and
                    // play is tapped; the new player prepares, the bar and player jump to 12,000,
                    // and resumePosition becomes 0.
                    seekBar.setProgress(resumePosition);
                    mediaPlayer.seekTo(resumePosition);
                    resumePosition = 0;
                    mediaPlayer.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If setting the data source fails, the new player is released and dropped and the
            // play button is shown again.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }


    /**
     * 显示详情窗口
     */
    private void showDetail() {
        View view = MPhotoShowActivity.buildItemDetailView(this, videoInfo);

        DialogUtils.showViewDialog(this, "详情", view);
    }

    /**
     * 确认删除视频
     */
    private void confirmDelete() {
        DialogUtils.showConfirmDialog(this, "删除", "是否删除视频？",
                false, new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClickListener_try(View view, Dialog dialog) {
                        // Only the confirm button deletes; every button press dismisses the
                        // dialog.
                        if (view.getId() == R.id.dialog_sure) {
                            deleteVideo();
                        }
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 停止播放并释放播放器
     */
    private void stopPlayback() {
        // wasPaused is cleared even when there is no player, so the next start prepares the file
        // again. The rest runs only when a player exists, so onDestroy and completion may both
        // call this.
        wasPaused = false;
        if (mediaPlayer != null) {
            seekBar.setProgress(0);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // The 'play_video' extra may be absent; videoInfo then stays null and the total time label
        // keeps its layout text.
        videoInfo = (VideoItem) (getIntent().getSerializableExtra("play_video"));
        videoPath = videoInfo == null ? "" : videoInfo.getPath();
        View backBtn = findViewById(R.id.camera_title_back);
        playTimeText = findViewById(R.id.play_time);
        totalTimeText = findViewById(R.id.total_time);
        surfaceView = findViewById(R.id.surface_video_play);
        previewImage = findViewById(R.id.surface_video_preview);
        playPreview = findViewById(R.id.play_preview);
        surfaceContainer = findViewById(R.id.surface_video_container);
        seekBar = findViewById(R.id.zoom_control);
        playButton = findViewById(R.id.video_play_start);
        pauseButton = findViewById(R.id.video_play_pause);

        backBtn.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View view) {
                finish();
            }
        });
        if (videoInfo != null) {
            totalTimeText.setText(videoInfo.getDurationText());
        }
        // Play controls stay disabled until surfaceCreated, because startPlayback hands the
        // surface to the player.
        playPreview.setEnabled(false);
        playButton.setEnabled(false);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        ViewTreeObserver viewTreeObserver = surfaceContainer.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, not on every progress change; with
                // no player, dragging just moves the bar.
                if (mediaPlayer != null) {
                    int progress = seekBar.getProgress();
                    mediaPlayer.seekTo(progress);
                    playTimeText.setText(VideoItem.formatTime(progress));
                }
            }
        });
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                playButton.setEnabled(true);
                playPreview.setEnabled(true);
                if (autoPlay) {
                    startPlayback();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Saves the position before releasing, so the next start resumes there; for
                // example, destruction at 12,000 ms gives a resumePosition of 12,000.
                if (mediaPlayer != null) {
                    resumePosition = mediaPlayer.getCurrentPosition();
                    stopPlayback();
                }
            }
        });
    }


    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_video_play_main);
        initView();
        initButtons();
    }

    @Override
    protected void onDestroy_try() {
        stopPlayback();
    }

    @Override
    protected void onPause_try() {
        pausePlayback();

        orientationListener.disable();
    }


    @Override
    protected void onResume_try() {
        orientationListener.enable();
    }


    /**
     * 按钮点击回调函数 防止快速点击
     */
    public void videoOnClick(View view) {
        long nowClickTime = System.currentTimeMillis();
        // A click counts only if more than 130 ms have passed since the last accepted one, and
        // ignored clicks don't move lastClickTime. Example: for taps at t, t+100 and t+200 ms, the
        // first runs, the second is ignored (100 ≤ 130), and the third runs (200 > 130).
        if (nowClickTime - lastClickTime > 130L) {
            int id = view.getId();
            lastClickTime = nowClickTime;
            if (id == R.id.video_play_start || id == R.id.play_preview) {
                startPlayback();
            } else if (id == R.id.video_play_pause) {
                playPreview.setVisibility(View.VISIBLE);
                pausePlayback();
            } else if (id == R.id.video_play_detail) {
                showDetail();
            } else if (id == R.id.video_play_delete) {
                // 确认删除
                confirmDelete();
            }
        }
    }

    /**
     * 屏幕旋转监听
     */
    private class OrientationListener extends OrientationEventListener {
        private OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when no usable angle is
            // known; it is ignored.
            if (orientation == -1) {
                return;
            }
            final int tempAngle = currentRotation;
            currentRotation = CameraUtils.roundOrientation(orientation, currentRotation);
            if (currentRotation != tempAngle) {
                // Device angle plus display rotation. A sum of 180 or 540 counts as upside down:
                // the buttons then reset to 0 if the previous angle passes the check below, and
                // otherwise keep their current angle.
                int newRotation = currentRotation + CameraUtils
                        .getDisplayRotation(VideoPlayOldActivity.this);
                if (newRotation == 180 || newRotation == 540) { // 倒转的时候不变化
                    if (tempAngle == 90 || tempAngle % 90 % 3 == 0) {
                        newRotation = 0;
                    } else {
                        return;
                    }
                }
                for (RotatableButton button : (List<RotatableButton>) toolButtons) {
                    button.rotateTo(newRotation, true);
                }
            }
        }
    }
}
