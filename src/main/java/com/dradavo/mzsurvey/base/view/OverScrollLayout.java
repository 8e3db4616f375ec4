package com.dradavo.mzsurvey.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The over-scrolling list container of the survey screens; the same layout as the app's
 * com.example.lincebao.view.OverScrollLayout (its ScrollListener included).
 */
public class OverScrollLayout extends com.example.lincebao.view.OverScrollLayout {
    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
