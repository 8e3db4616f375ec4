/*
 * ListView that measures to the full height of its content rather than the height its parent
 * offers.
 */
package com.example.lincebao.view;

import android.content.Context;
import android.widget.ListView;

public class CalListView extends ListView {

    public CalListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a measure spec can hold lets every row be measured, so the
        // whole content height is reported.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
