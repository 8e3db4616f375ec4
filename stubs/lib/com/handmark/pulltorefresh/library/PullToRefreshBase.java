/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase (not served
 * by any registry). It carries the members the code calls, under the shortened names the code was
 * written against: h_2 (the two-way refresh listener), w() (refresh complete), R() and U() (after
 * setMode: arm the pull from the start, or from the end), and the one-way OnRefreshListener. A vertical drag past the edge of the
 * refreshable view calls the listener; the view sits in a FrameLayout wrapper.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED(0x0), PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        /** The mode of an xml/int value; unknown values give PULL_FROM_START. */
        public static Mode mapIntToValue(int value) {
            for (Mode mode : values()) {
                if (mode.value == value) return mode;
            }
            return PULL_FROM_START;
        }

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Listener for a pull from the start (down) and from the end (up). */
    public interface h_2<V extends View> {
        void onPullDown(PullToRefreshBase<V> refreshView);

        void onPullUp(PullToRefreshBase<V> refreshView);
    }

    /** Listener for a pull in either direction. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean startArmed = true;
    private boolean endArmed = false;
    private boolean refreshing;
    private h_2 listener;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first row at the top (a pull down may start). */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its last row at the bottom (a pull up may start). */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(h_2<T> listener) {
        this.listener = listener;
    }

    /** The one listener heard on a pull from either end. */
    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        this.listener = new h_2<T>() {
            @Override
            public void onPullDown(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(refreshView);
            }

            @Override
            public void onPullUp(PullToRefreshBase<T> refreshView) {
                listener.onRefresh(refreshView);
            }
        };
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Refresh complete: the next pull may start. */
    public final void w() {
        refreshing = false;
    }

    /** Arms the pull from the start only. */
    public final void R() {
        startArmed = true;
        endArmed = false;
    }

    /** Arms the pull from the end as well. */
    public final void U() {
        startArmed = mode.permitsPullFromStart();
        endArmed = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && ((event.getY() > downY && canPullStart()) || (event.getY() < downY && canPullEnd()));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float dy = event.getY() - downY;
            if (dy > 0 && canPullStart()) {
                refreshing = true;
                listener.onPullDown(this);
            } else if (dy < 0 && canPullEnd()) {
                refreshing = true;
                listener.onPullUp(this);
            }
        }
        return true;
    }

    private boolean canPullStart() {
        return startArmed && mode.permitsPullFromStart() && isReadyForPullStart();
    }

    private boolean canPullEnd() {
        return endArmed && mode.permitsPullFromEnd() && isReadyForPullEnd();
    }
}
