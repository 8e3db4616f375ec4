/*
 * A white ScrollView that wraps a single UniFormView and keeps it inset from the screen edges. The
 * constructor casts the context to Activity, so it must be created with an Activity. The margin is
 * measured first, then the form view is created, linked back to this view, and given a rounded
 * border background that replaces the white colour. onSizeChanged applies the margin and
 * border-width padding again on every size change.
 */
package com.draderio.mapzone.mzform.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import util.DeviceUtil;
import ui.measure.RoundRectDrawable;

/**
 * 可滚动的表格视图，在表格外层包一层ScrollView
 */

public class ScrollFormView extends ScrollView {

    /**
     * 表格。
     */
    private UniFormView formView;

    private int margin;

    public ScrollFormView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public ScrollFormView(Context context, AttributeSet set, int defaultStyleAttr) {
        super(context, set, defaultStyleAttr);

        this.initScreenMargin(context);

        this.initFormView(context);
    }

    private void initScreenMargin(Context context) {
        this.setBackgroundColor(Color.WHITE);

        // 界面上表格的边距
        this.margin = DeviceUtil.getScreenWidth(((Activity) context)) / 12;
    }

    private void initFormView(Context context) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        formView = new UniFormView(context);
        formView.setScrollFormView(this);

        this.setBackgroundDrawable(new RoundRectDrawable(-5395027, 0, formView.borderWidth, 0));

        // The negative right margin, twice the border width, pulls the form past the right
        // padding.
        lp.rightMargin = (int) (-formView.borderWidth*2);

        this.addView(formView, lp);
    }

    public UniFormView getFormView() {
        return formView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MarginLayoutParams lp = (MarginLayoutParams) this.getLayoutParams();
        int padding = (int) formView.borderWidth;
        // The bottom margin and bottom padding are zero, so the form runs down to the bottom edge.
        lp.setMargins(this.margin, this.margin, this.margin, 0);

        this.setPadding(padding, padding, padding, 0);

        super.onSizeChanged(w, h, oldw, oldh);
    }

}
