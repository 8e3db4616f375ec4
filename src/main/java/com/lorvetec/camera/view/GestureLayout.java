/*
 * Turns raw touches into tap and zoom callbacks. onTouchEvent feeds every event to a
 * ScaleGestureDetector and a GestureDetector, both of which call back into this class, and only
 * single taps, throttled scale changes and scale end are passed on to one optional
 * GestureListener. The other gesture callbacks do nothing.
 */
package com.lorvetec.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureLayout extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private long lastScaleTime = 0;

    private GestureListener listener;

    public interface GestureListener {
        void onTap(MotionEvent e);

        void onZoom(float distance);
        void onZoomEnd();
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Time since the last forwarded update; lastScaleTime starts at 0, so the first update of
        // all passes the 22 ms check.
        long timeDis = System.currentTimeMillis() - lastScaleTime;

        // throttle zoom updates
        if (listener != null && timeDis >= 22) {
            // Passes the change from 1, e.g. a factor of 1.05 gives 0.05.
            listener.onZoom(scaleFactor - 1);
            // Records when this update was sent, so the next update can pass 22 ms later.
            lastScaleTime = System.currentTimeMillis();
            return true;
        }
        // Returning false when throttled or without a listener makes the detector keep
        // accumulating movement from the last handled event, so the next forwarded factor covers
        // the skipped steps.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting the gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (listener != null) {
            listener.onZoomEnd();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (listener != null) {
            listener.onTap(e);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consumes every event, ACTION_DOWN included, so this view keeps receiving the rest of
        // each gesture even though onDown returns false.
        return true;
    }

    public void setGestureListen(GestureListener listener) {
        this.listener = listener;
    }
}
