package com.draderio.mapzone.widget;

import android.view.View;
import android.widget.GridView;

public class GridViewDictionary extends GridView
{
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Very large AT_MOST height so every row gets laid out
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
  }

  protected GridViewDictionary()
  {
    super(null);
  }
}
