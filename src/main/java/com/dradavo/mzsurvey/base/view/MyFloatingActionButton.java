package com.dradavo.mzsurvey.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The draggable floating button of the survey screens; the same button as the app's
 * com.example.lincebao.view.MyFloatingActionButton.
 */
public class MyFloatingActionButton extends com.example.lincebao.view.MyFloatingActionButton {
    public MyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
