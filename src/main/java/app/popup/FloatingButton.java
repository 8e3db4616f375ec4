/*
 * Adds a 60 dp button as its own application window near the bottom-right corner of the screen,
 * lets the user drag it, and passes taps on to a click listener. The constructor inflates the view
 * and registers this object as its touch listener before setup adds it to the WindowManager.
 * onTouch moves the window through updatePosition once a move passes a small slop, and it consumes
 * the up event that ends a drag so the drag does not also count as a click.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorvetec.common.R;

import app.callback2.DebouncedViewClickListener;

/**
 * 悬浮按钮（点击和拖动）
 *
 */
public class FloatingButton implements View.OnTouchListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View buttonView;
    /**
     * True once the current gesture has moved past touchSlop. It is reset on each down event and
     * at the end of a drag.
     */
    private boolean dragged;
    /**
     * Used as both the right and the bottom margin from the screen edge.
     */
    private int marginX;
    private int positionX;
    private int positionY;
    private int touchSlop;
    private boolean enabled = true;



    /**
     * Raw screen position up to which the window has already been moved. The deltas are measured
     * from here.
     */
    private float touchStartX;
    private float touchStartY;
    private float deltaX;
    private float deltaY;

    @SuppressLint("InflateParams")
    public FloatingButton(Activity context) {
        buttonView = LayoutInflater.from(context).inflate(R.layout.view_float_button_layout,null);
        buttonView.setOnTouchListener(this);
        // The view is added to the window only after the touch listener is attached, so it
        // responds to drags from its first appearance.
        setup(context);
    }

    private void setup(Activity target) {
        windowManager = (WindowManager) target.getSystemService(Context.WINDOW_SERVICE);
        target.getWindow().findViewById(android.R.id.content);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Example at density 3: the button is 180 px, the margin 48 px and the slop 12 px.
        int buttonSize = (int) (60 * metrics.density);
        marginX = (int) (16 * metrics.density);
        touchSlop = (int) (4 * metrics.density);
        // Places the button's left edge one margin in from the right edge. On a 1080 px wide
        // screen at density 3 this is 1080 − 48 − 180 = 852.
        positionX = metrics.widthPixels - marginX - buttonSize;
        positionY = metrics.heightPixels - marginX - buttonSize;
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // NOT_TOUCH_MODAL lets touches outside the button reach the windows behind it.
        // NOT_FOCUSABLE keeps key input and focus away from it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With TOP|LEFT gravity, x and y are absolute offsets from the top-left corner, which
        // updatePosition relies on when it adds deltas.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = positionX;
        // Raises the button a further 28 dp above its bottom margin, which is 84 px at density 3.
        layoutParams.y = positionY - (int) (metrics.density * 28);
        layoutParams.width = buttonSize;
        layoutParams.height = buttonSize;
        layoutParams.format = PixelFormat.TRANSPARENT;
        windowManager.addView(buttonView, layoutParams);
    }


    /**
     * Adds the latest delta to the current window offset. Because each delta is measured from the
     * last applied position, the window follows the finger without jumping.
     */
    private void updatePosition() {
        layoutParams.x += (int) deltaX;
        layoutParams.y += (int) deltaY;
        windowManager.updateViewLayout(buttonView, layoutParams);
    }

    /**
     * Taps reach this listener through the view's own click handling, which onTouch leaves alone
     * except at the end of a drag.
     */
    public void setClickListener(DebouncedViewClickListener updateFeatureClickListener) {
        buttonView.setOnClickListener(updateFeatureClickListener);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = event.getRawX() - touchStartX;
                deltaY = event.getRawY() - touchStartY;
                // Movement within the slop on both axes is ignored and the start point stays put.
                // With a 12 px slop, a finger drifting 5 px does nothing, and a drift of 13 px
                // moves the window 13 px.
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    // Advancing the start by the applied delta makes the next delta relative to
                    // the new window position, so the same distance is never applied twice.
                    touchStartX += deltaX;
                    touchStartY += deltaY;
                    updatePosition();
                    dragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returning true consumes the up event that ends a drag, so the view does not also
                // perform a click.
                if (dragged) {
                    dragged = false;
                    return true;
                }
                break;
        }
        // Returning false lets the view process the event itself, which it needs for its pressed
        // state and for clicks.
        return false;
    }

}
