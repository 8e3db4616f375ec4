package com.dradavo.mzsurvey.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The over-scrolling list container of the survey screens: the app's
 * com.example.lincebao.view.OverScrollLayout, whose listener is told (onScroll) when the list, pulled
 * past its edge, is let go.
 */
public class OverScrollLayout extends com.example.lincebao.view.OverScrollLayout {

    public interface ScrollListener {
        void onScroll();
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(final ScrollListener scrollListener) {
        super.setScrollListener(scrollListener == null ? null : scrollListener::onScroll);
    }
}
