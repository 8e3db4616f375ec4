package com.lorvetec.common.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvetec.common.listview.footer.BaseFooterView;
import com.lorvetec.common.listview.header.BaseHeaderView;

import bounce.BounceCallback;
import bounce.BounceHelper;
import bounce.EventForwardingHelper;

/**
 * 回弹视图容器: a pull down at the top of its scrolling child moves the child and the header, a
 * pull up at the bottom moves it and the footer. Released past the header a refresh starts
 * (onRefresh), past the footer a load starts (onLoadEnd); otherwise the child springs back.
 */
public class BounceLayout extends FrameLayout {
    private EventForwardingHelper forwardingHelper;
    private BounceHelper bounceHelper;
    private View child;
    private BounceCallback callback;
    private BaseHeaderView headerView;
    private BaseFooterView footerView;

    private float preX;
    private float preY;
    private float offset;
    private boolean pulling;

    public BounceLayout(Context context) {
        this(context, null);
    }

    public BounceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventForwardingHelper(EventForwardingHelper helper) {
        this.forwardingHelper = helper;
    }

    public void setBounceHandler(BounceHelper helper, View child) {
        this.bounceHelper = helper;
        this.child = child;
    }

    public void setBounceCallBack(BounceCallback callback) {
        this.callback = callback;
    }

    public void setHeaderView(BaseHeaderView header, ViewGroup parent) {
        if (headerView != null && headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            header.setParent(parent);
        }
    }

    public void setFooterView(BaseFooterView footer, ViewGroup parent) {
        if (footerView != null && footerView.getParent() != null) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        footerView = footer;
        if (footer != null) {
            footer.setParent(parent);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                preX = ev.getX();
                preY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = startsPull(ev.getX(), ev.getY());
                break;
        }
        return pulling;
    }

    private boolean startsPull(float x, float y) {
        if (bounceHelper == null || child == null) {
            return false;
        }
        if (forwardingHelper != null && !forwardingHelper.shouldForward(x, y, preX, preY)) {
            return false;
        }
        float dy = y - preY;
        return (dy > 0 && headerView != null && bounceHelper.canPullDown(child))
                || (dy < 0 && footerView != null && bounceHelper.canPullUp(child));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                preX = ev.getX();
                preY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, so the pull feels elastic.
                offset += (ev.getY() - preY) / 2;
                preX = ev.getX();
                preY = ev.getY();
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveTo(float value) {
        offset = value;
        child.setTranslationY(value);
        if (headerView != null) {
            headerView.updatePull(Math.max(value, 0));
        }
        if (footerView != null) {
            footerView.updatePull(Math.min(value, 0));
        }
    }

    private void release() {
        pulling = false;
        if (offset > 0 && headerView != null && headerView.startRefresh()) {
            moveTo(headerView.getHeaderHeight());
            if (callback != null) {
                callback.onRefresh();
            }
        } else if (offset < 0 && footerView != null && footerView.startLoad()) {
            moveTo(-footerView.getFooterHeight());
            if (callback != null) {
                callback.onLoadEnd();
            }
        } else {
            moveTo(0);
        }
    }
}
