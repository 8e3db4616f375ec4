/*
 * Draws a round capture button as two concentric discs and drives it from an int state that
 * touches and a long-press task move between 1, 2, 4 and 5. A down moves 1 to 2. Releasing while
 * still in 2 plays a 200 ms shrink animation that returns to 1 when the listener reports it is not
 * recording. LongPressTask turns a held 2 into 4, enlarges the outer disc and then calls
 * onRecordStart. In state 4, a progress arc driven by startProgressAnimation is drawn around the
 * edge, and finishRecording stops it.
 */
package com.lorvetec.camera.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.util3.AppLogger;
import com.calvira.dradavo.error.ContextTask;

public class CaptureButton extends View {


    /**
     * Changed through the compare-and-swap methods for touch and long-press transitions, but
     * assigned directly at the end of the release animation, in setVisibility and in
     * finishRecording.
     */
    private int state;
    private Paint fillPaint, shadowPaint, progressPaint;
    private RectF arcBounds;

    //内圆半径
    private float innerRadius;
    //按钮半径
    private float radius;
    private int centerX, centerY;
    private float density;
    private long pressStartTime;
    private ButtonListener listener;
    private ValueAnimator progressAnimator;
    /**
     * Created once in initPaints; detaching the view removes it from the view's queue, and it also
     * removes itself after running.
     */
    private LongPressTask longPressTask;
    private int buttonSize;
    /**
     * Arc length in degrees, from 0 to 360; fed by progressAnimator and reset to 0 when the
     * long-press task runs.
     */
    private float sweepAngle;

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    //更新状态
    private synchronized boolean compareAndSwapState(int expect, int update) {
        if (state == expect) {
            state = update;
            return true;
        }
        return false;
    }

    //更新状态
    private synchronized boolean compareAndSwapStateSync(int expect, int update) {
        if (state == expect) {
            state = update;
            return true;
        }
        return false;
    }

    //结束录制条的展示
    private void cancelProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    /**
     * 初始化数据
     */
    private void initPaints() {
        density = getResources().getDisplayMetrics().density;
        // The button is 70 dp across, e.g. 210 px at density 3.
        buttonSize = (int) (70 * density);
        state = 1;
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0xFFDCDCDC);
        shadowPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFF39B54A);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(6 * density);
        longPressTask = new LongPressTask(getContext());
    }

    //拍照按钮的半径
    private void resetRadius() {
        // Sizes come from buttonSize, not the measured view. The outer radius uses integer
        // division and the inner radius sits 8 dp inside it: at density 3, radius is 105 and
        // innerRadius is 105 − 24 = 81.
        radius = buttonSize / 2;
        innerRadius = radius - 8 * getResources().getDisplayMetrics().density;
        invalidate();
    }

    private void animateReleaseButton() {

        // The outer disc shrinks to 90% and the inner to 70%, then both snap back via resetRadius.
        // State returns to 1 only when a listener is set and reports it is not recording;
        // otherwise it stays where the release left it.
        animateRadius(radius, radius * 0.9f,
                innerRadius, innerRadius * 0.7f, new EndCallback() {
                    @Override
                    public void onEnd() {
                        resetRadius();
                        if (listener != null && !listener.isRecording()) {
                            state = 1;
                        }
                    }
                });
    }

    //拍照按钮的半径变化效果
    private void animateRadius(float startRadius, float endRadius, float startInnerRadius, float endInnerRadius, EndCallback endCallback) {
        ValueAnimator outerAnimator = ValueAnimator.ofFloat(startRadius, endRadius);
        ValueAnimator innerAnimator = ValueAnimator.ofFloat(startInnerRadius, endInnerRadius);
        // One listener reads both animators each frame; they run together in one set with the same
        // 200 ms duration, so the two radii stay in step.
        outerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) outerAnimator.getAnimatedValue();
                innerRadius = (float) innerAnimator.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(outerAnimator, innerAnimator);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (endCallback != null) {
                    endCallback.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending long-press task and the progress arc so neither keeps updating the view
        // after it leaves the window.
        removeCallbacks(longPressTask);

        if (progressAnimator != null) {
            cancelProgressAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, shadowPaint);
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);

        // The arc starts at 270°, the top of the circle, and grows clockwise by sweepAngle.
        if (state == 4) {
            canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre and arc bounds follow the real view size. The arc is inset 3 dp, half of its 6 dp
        // stroke, so the stroke stays inside the view.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        float inset = 3 * density;
        arcBounds = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        resetRadius();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("TAG", "ACTION_DOWN " + "state =" + state);
                // Only a down from state 1 starts a press; downs in any other state leave state
                // and pressStartTime unchanged.
                if (compareAndSwapState(1, 2)) {
                    pressStartTime = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release from 2 is a tap, so it logs and plays the release animation. A release
                // from 4 only moves to 5, after which onDraw no longer draws the arc. Returning
                // true keeps this view receiving the rest of the gesture.
                if (compareAndSwapState(2, 5)) {
                    AppLogger.logTrace("拍照界面 点击拍照");
                    animateReleaseButton();

                } else {
                    compareAndSwapState(4, 5);
                }
                break;
        }
        return true;
    }

    /**
     * 开始录制进度条
     */
    public void startProgressAnimation() {
        // 360° over 16 s advances the arc by 22.5° per second.
        progressAnimator = ValueAnimator.ofFloat(0, 360);
        progressAnimator.setDuration(16*1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    /**
     * 定义拍照和录像接口
     */
    public interface ButtonListener {
        void onRecordStart();

        boolean isRecording();
    }

    /**
     * 设置监听
     */
    public void setViewListen(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Any visibility change, shown or hidden, resets state to 1 so the next down is accepted.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        state = 1;
    }

    /**
     * Sets state 5, so new presses are refused until setVisibility or a finishing release
     * animation sets 1. The discs also return to their rest sizes.
     */
    public void finishRecording() {
        state = 5;
        cancelProgressAnimation();
        resetRadius();
    }

    private interface EndCallback {
        void onEnd();
    }

    /**
     * Runs through ContextTask.run_try. The swap from 2 to 4 means it acts only while the first
     * press is still held and unreleased.
     */
    private class LongPressTask extends ContextTask {
        public LongPressTask(Context context) {
            super(context);
        }

        @Override
        public void run_try(Context hostPhaseContext) {
            sweepAngle = 0;
                    if (compareAndSwapStateSync(2, 4)) {


                        // The outer disc grows to half the view width while the inner shrinks to
                        // 70%, and onRecordStart fires when the 200 ms animation ends.
                        animateRadius(radius,getWidth()/2 , innerRadius,
                                innerRadius * 0.7f, new EndCallback() {
                                    @Override
                                    public void onEnd() {
                                        if (listener != null) {
                                            listener.onRecordStart();
                                        }
                                    }
                                });

                    }
                    // Removes any further queued copies of this task from the view.
                    removeCallbacks(longPressTask);
        }

    }
}
