package com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dradavo.mzsurvey.base.view.listview.IRefreshListener;

/**
 * A container whose refreshable view can be pulled past its start (refresh) or its end (load more),
 * as the mode allows; the listener is told on release, and onRefreshComplete() ends the refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /** The mode of the layout attribute value (0 disabled, 1 start, 2 end, 3 both). */
        public static Mode mapIntToValue(int value) {
            switch (value) {
                case 1:
                    return PULL_FROM_START;
                case 2:
                    return PULL_FROM_END;
                case 3:
                    return BOTH;
                default:
                    return DISABLED;
            }
        }

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told of a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Told of a pull from the start (down) and from the end (up) apart. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final FrameLayout wrapper;
    private final T refreshableView;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private IRefreshListener refreshListener;
    private boolean refreshing;
    private float downY;
    private int pulled;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        wrapper = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public FrameLayout getRefreshableViewWrapper() {
        return wrapper;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(IRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        setOnRefreshListener(new IRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                listener.onRefresh(PullToRefreshBase.this);
            }

            @Override
            public void onPullUpToRefresh() {
                listener.onRefresh(PullToRefreshBase.this);
            }
        });
    }

    public void setOnRefreshListener(final OnRefreshListener2<T> listener) {
        setOnRefreshListener(new IRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                listener.onPullDownToRefresh(PullToRefreshBase.this);
            }

            @Override
            public void onPullUpToRefresh() {
                listener.onPullUpToRefresh(PullToRefreshBase.this);
            }
        });
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startsPull(event.getY());
        }
        return false;
    }

    /** True when the drag to y has gone past the slop from an end that may be pulled. */
    private boolean startsPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
            pulled = 1;
            return true;
        }
        if (-dy > touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
            pulled = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // No child took the touch (an empty list): the pull is followed here.
        if (mode != Mode.DISABLED && !refreshing) {
            if (action == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
                pulled = 0;
                return true;
            }
            if (action == MotionEvent.ACTION_MOVE && pulled == 0) {
                startsPull(event.getY());
            }
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pulled != 0) {
            int direction = pulled;
            pulled = 0;
            if (refreshListener != null && action == MotionEvent.ACTION_UP) {
                refreshing = true;
                if (direction > 0) {
                    refreshListener.onPullDownToRefresh();
                } else {
                    refreshListener.onPullUpToRefresh();
                }
            }
            return true;
        }
        return pulled != 0 || super.onTouchEvent(event);
    }
}
