package com.draderio.mapzone.widget;

import android.view.View;
import android.widget.GridView;

public class GridViewDictionary extends GridView
{
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Very large AT_MOST height so every row gets laid out
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
  }

  protected GridViewDictionary()
  {
    super(null);
  }
}
