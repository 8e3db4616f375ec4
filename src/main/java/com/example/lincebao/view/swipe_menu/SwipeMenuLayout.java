/*
 * A list row whose content slides left under horizontal drags to reveal a menu child. The row's
 * own scrollX measures how far the menu shows: 0 is closed and menuWidth is fully open.
 * onTouchEvent moves the scroll during a drag, and on release it starts an OverScroller animation
 * that computeScroll plays out frame by frame. Both the drag code and computeScroll write
 * swipeState, which the parent list reads to decide who gets touches.
 */
package com.example.lincebao.view.swipe_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.example.lincebao.R;

public class SwipeMenuLayout extends LinearLayout {
    // 0 = closed, 1 = open, 2 = opening, 3 = closing
    public int swipeState=0;

    private OverScroller scroller;
    private int touchSlop;

    /**
     * Finger x at the previous handled event; each move scrolls by the difference from it, not
     * from downX.
     */
    private int lastX;
    private int downX;
    private int downY;


    private int menuViewId;
    private View menuView;
    private int menuWidth;


    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        scroller = new OverScroller(context);

        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
        conf.getScaledMaximumFlingVelocity();
        conf.getScaledMinimumFlingVelocity();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);

        this.menuViewId = typedArray.getResourceId(2,     0);
        typedArray.recycle();
    }

    private boolean swipeEnable = true;

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * Closes the menu at once, with no animation (a recycled row must show closed).
     */
    public void quickClose() {
        scroller.abortAnimation();
        scrollTo(0, 0);
        swipeState = 0;
    }

    public boolean isMenuClosed(){
        return getScrollX() <= 0;
    }
    public boolean isMenuOpen(){
        return getScrollX() >= menuWidth;
    }

    public void smoothClose() {

        // Animates from the current offset by its negation over 300 ms, so it ends at scrollX 0.
        // The invalidate call leads to computeScroll, which steps the animation.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
        invalidate();
    }


    @Override
    public void computeScroll() {

        // While the animation runs, move to its current point and request another frame; once it
        // ends, only the state sync below runs.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }

        // Open is tested first, so at menuWidth 0 a resting row reports state 1. Between the two
        // bounds, the state keeps whatever the drag set.
        if( isMenuOpen()){
            swipeState=1;
        }else if( isMenuClosed()) {
            swipeState = 0;
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (menuViewId != 0) {
            menuView=findViewById(menuViewId);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Read after measuring. Until the first layout, and always for a row without a menu view,
        // menuWidth is 0, so isMenuOpen is true at scrollX 0.
        menuWidth=menuView==null?0:menuView.getMeasuredWidth();
        super.onLayout(changed, l, t, r, b);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width comes straight from the parent spec whatever the children want. Height is the
        // tallest non-gone child plus vertical padding, resolved against the height spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downX = (int) ev.getX();
                downY = (int) ev.getY();
                lastX = (int) ev.getX();


                break;


            case MotionEvent.ACTION_MOVE:
                int dX = (int) (downX-ev.getX());
                int dY = (int) (downY - ev.getY());
                if (Math.abs(dY) > Math.abs(dX)) {



                    return false;
                }

                // Positive when the finger moved left since the last event, which scrolls the
                // content left and shows more of the menu.
                int offsetX = (int) (lastX-ev.getX());
                Log.i("menu","menuWidth: "+menuWidth+" 偏移量 deltaX: "+offsetX);
                if (offsetX > 0) {

                    swipeState=2;

                    // Clamp at fully open: with menuWidth 200 and scrollX 150, an offset of 80
                    // would reach 230, so the row stops at 200 and the state becomes open.
                    if ( offsetX>= menuWidth || (getScrollX() + offsetX >= menuWidth) ) {

                        scrollTo(menuWidth, 0);
                        swipeState=1;
                        return super.onTouchEvent(ev);
                    }
                } else if (offsetX < 0) {
                    swipeState=3;

                    // Clamp at closed: scrollX 30 with an offset of -50 would reach -20, so the
                    // row stops at 0.
                    if (getScrollX() + offsetX <= 0) {
                        scrollTo(0, 0);
                        swipeState=0;
                        return super.onTouchEvent(ev);
                    }
                }

                scrollBy(offsetX, 0);
                lastX = (int) ev.getX();

                break;
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:



                // The snap direction comes from the last move's state, not from how far the menu
                // shows, so a short leftward drag ends fully open. State 0 starts no animation.
                if (swipeState==2||swipeState==1) {
                    scroller.startScroll(getScrollX(), 0,
                            (menuWidth - getScrollX()), 0, 300);
                    invalidate();

                } else if (swipeState==3||swipeState==1) {
                    smoothClose();
                }

                int upX = (int) (downX - ev.getX());

                // A release within touchSlop of the down point on a closed row goes to the default
                // handling so the row can act as a click. Every other release is consumed.
                if (Math.abs(upX) < touchSlop && isMenuClosed()) {
                    if (!super.onTouchEvent(ev)) {
                        return false;
                    }

                }

                return true;
        }
        return super.onTouchEvent(ev);

    }
}
