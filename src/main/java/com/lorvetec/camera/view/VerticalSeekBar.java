/*
 * Custom vertical slider that draws a rounded track, a fill from the thumb down to the bottom and
 * a round thumb, and reports changes through a standard SeekBar listener that receives null for
 * the bar. onSizeChanged builds the rectangles onDraw uses, so drawing depends on a size having
 * been assigned. A drag starts only when ACTION_DOWN lands near the thumb; moves then set thumbY
 * and progress together, while setProgress works the other way and derives thumbY from the value.
 * The top of the padded track means max and the bottom means min.
 */
package com.lorvetec.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

/**
 * 垂直方向的 SeekBar
 */
@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends View {

    /** 滑动监听 */
    private SeekBar.OnSeekBarChangeListener progressListener;
    /** 当前进度 */
    private int progress = 0;
    /** 是否正在拖动 */
    private boolean isDragging = false;
    /** 触摸滑动的最小距离 */
    private final int touchSlop;
    /** 最小值 */
    private int min;
    /** 最大值 */
    private int max;
    /** 滑块半径 */
    private int thumbRadius;
    /** 绘制工具 */
    private final Paint paint;

    /** 中间位置的 X 坐标 */
    private int centerX;
    /** 滑钮 Y 坐标 */
    private int thumbY;
    /** 圆角半径 */
    private int cornerRadius;
    /** 背景区域 */
    private RectF trackRect;
    /** 外边框区域 */
    private RectF outlineRect;
    /** 进度条区域 */
    private RectF progressRect;

    /** 屏幕密度 */
    private float density = getResources().getDisplayMetrics().density;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        min = 0;
        max = 100;
        // 13dp converted to pixels; density is read in a field initializer, which runs before this
        // constructor body.
        thumbRadius = (int) (13 * density); // 滑块半径
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 判断触摸点是否位于滑块附近
     *
     * @param ev 触摸事件
     * @return 触摸点是否位于滑块附近
     */
    private boolean isTouchNearThumb(MotionEvent ev) {
        // The view's width doubles as the grab tolerance: in a 40px wide view, a touch 39px above
        // or below the thumb centre starts a drag, and one 40px away does not.
        return Math.abs(ev.getY() - thumbY) < getWidth(); // 触摸点与滑块的纵向距离小于 View 的宽度
    }

    /**
     * 处理触摸移动事件
     *
     * @param ev 触摸事件
     */
    private void handleTouchMove(MotionEvent ev) {
        // Maps the touch Y linearly onto min..max inside the padded area, clamping at both ends.
        // Example: getHeight 220 with 10px padding top and bottom gives height 200; a touch at Y
        // 110 gives (200 - 110 + 10) / 200 = 0.5, so with min 0 and max 100 p is 50; a touch at Y
        // 250 clamps to 210 and progress 0.
        float progressValue;

        thumbY = Math.round(ev.getY()); // 触摸的 Y 坐标
        // 可滑动的高度
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // 触摸高度超出底部
        if (thumbY > getHeight() - getPaddingBottom()) {
            thumbY = getHeight() - getPaddingBottom();
            // 进度为 0
            progressValue = 0;
            // 触摸高度小于顶部
        } else if (thumbY < getPaddingTop()) {
            thumbY = getPaddingTop();
            // 最大进度
            progressValue = 1.0f;
        } else {
            // 计算滑块所在的百分比
            progressValue = (float) (height - thumbY + getPaddingTop()) / (float) (height);
        }

        // 根据百分比计算出当前的进度
        int p = (int) (progressValue * (getMax() - getMin()) + getMin());
        // Redraws even when the integer progress is unchanged, because thumbY moves in pixels
        // finer than one progress step.
        invalidate();

        // 进度与旧值一致，不进行更新
        if (p == progress) {
            return;
        }
        progress = p; // 更新进度

        if (progressListener != null) {
            // fromUser is passed false and the SeekBar argument null, so listeners must not
            // dereference it.
            progressListener.onProgressChanged(null, progress, false);
        }
    }

    /**
     * @return 获取最大值
     */
    public int getMax() {
        return max;
    }

    /**
     * @return 获取最小值
     */
    public int getMin() {
        return min;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制外边框
        paint.setColor(0x66AAAAAA); // 半透明灰色
        paint.setStyle(Paint.Style.STROKE); // 只画线条
        // The outline rect is one density unit larger on each side than the track, so its corner
        // radius grows by the same amount to stay concentric.
        canvas.drawRoundRect(outlineRect, cornerRadius + density, cornerRadius + density, paint);

        // 绘制背景（半透明浅灰）
        paint.setColor(0x66DDDDDD);
        paint.setStyle(Paint.Style.FILL); // 实心
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // 绘制进度部分
        progressRect.top = thumbY; // 更新进度条顶部位置
        paint.setColor(0xDDFFFFFF); // 较不透明的白色
        // Because the top follows thumbY, the white fill always runs from the thumb down to the
        // track bottom.
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);

        // 绘制选中的滑块
        paint.setColor(0x66AAAAAA); // 半透明灰色
        canvas.drawCircle(centerX, thumbY, thumbRadius, paint); // 画滑块

        // 画中心点
        paint.setColor(0xCCFFFFFF);
        canvas.drawCircle(centerX, thumbY, thumbRadius / 2, paint); // 画滑块中心
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        thumbY = h - getPaddingBottom(); // 从底部开始

        // 计算圆角半径，为内容宽度的一半
        cornerRadius = (w - getPaddingLeft() - getPaddingRight()) / 2;

        // 初始化背景区域
        trackRect = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                h - getPaddingBottom());

        // Extends the track by one density unit on every side so the outline sits just outside the
        // filled track.
        outlineRect = new RectF(getPaddingLeft() - density, getPaddingTop() - density,
                w - getPaddingRight() + density, h - getPaddingBottom() + density);

        // 初始化进度区域
        progressRect = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                h - getPaddingBottom());
    }

    /**
     * Always returns true, so every touch is consumed even when no drag started. ACTION_UP and
     * ACTION_CANCEL report onStopTrackingTouch whether or not a drag was active, and
     * onStartTrackingTouch is not called here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchNearThumb(event)) {
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    handleTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(null);
                }
                break;
        }
        return true;
    }

    /**
     * 设置滚动监听
     *
     * @param listener 监听器
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.progressListener = listener;
    }

    /**
     * 设置当前进度
     *
     * @param p 进度
     */
    public void setProgress(int p) {
        // An unchanged value returns before the thumb is moved or redrawn, and no listener is
        // notified on this path.
        if (p != progress) {
            progress = p;
        } else {
            return;
        }

        double range = getMax() - getMin(); // 总范围
        int height = getHeight() - getPaddingTop() - getPaddingBottom(); // 滑动的范围
        // 计算滑块位置
        thumbY = (int) ((range - progress) / range * height + getPaddingTop());
        invalidate();
    }
}
