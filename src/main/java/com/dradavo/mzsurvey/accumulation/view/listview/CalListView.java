/*
 * Lets a ListView grow to the full height of all its rows instead of a limited viewport.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 内部ListView
 */
public class CalListView extends ListView {

  public CalListView(Context context) {
    super(context);
  }

  public CalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CalListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since two bits hold the
    // mode; with AT_MOST, ListView measures every row and sums their heights.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
