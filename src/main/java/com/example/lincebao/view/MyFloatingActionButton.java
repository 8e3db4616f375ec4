/*
 * Floating action button the user can drag inside its parent. On touch down it records the raw
 * screen position and the parent's size and stops the parent from intercepting; each move shifts
 * the button by the raw delta, clamped to the parent's bounds. Once any nonzero move happens the
 * gesture counts as a drag and every later event is consumed, so the base class never sees the up
 * and no click fires; a touch without movement falls through to normal click handling.
 */
package com.example.lincebao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyFloatingActionButton extends FloatingActionButton {
    /**
     * Length in pixels of the last move step, used only to detect a zero-length move.
     */
    private int moveDistance = 0;

    private int lastRawX;

    private int lastRawY;

    private int parentHeight;

    private int parentWidth;

    private boolean dragging;

    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-based, so they stay stable while the button itself moves;
        // view-local ones would shift with each setX/setY.
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                lastRawX = rawX;
                lastRawY = rawY;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only a drag clears the pressed state here; otherwise the base class handles the
                // up after this switch.
                if (dragging) {
                    setPressed(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Without a measured parent there is no bound to clamp against, so the move is
                // ignored.
                if (parentHeight <= 0 || parentWidth == 0) {
                    dragging = false;
                    break;
                }
                int deltaX = rawX - lastRawX;
                int deltaY = rawY - lastRawY;
                // Example: a delta of 3,4 gives 5; a delta of 0,0 gives 0 and the step is skipped.
                moveDistance = (int) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                if (moveDistance == 0) {
                    break;
                }
                dragging = true;

                float newLeft = getX() + deltaX;
                float newTop = getY() + deltaY;

                // Clamp horizontally: with parent width 1080 and button width 150, the left edge
                // stays within 0..930.
                if (newLeft < 0) {
                    newLeft = 0;
                } else if ((newLeft > (parentWidth - getWidth()))) {
                    newLeft = parentWidth - getWidth();
                }

                if (newTop < 0) {
                    newTop = 0;
                } else if ((newTop + getHeight()) > parentHeight) {
                    newTop = parentHeight - getHeight();
                }
                setX(newLeft);
                setY(newTop);
                // The reference point moves after each step, so the next step applies only its own
                // delta.
                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }

        if (dragging) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

}
