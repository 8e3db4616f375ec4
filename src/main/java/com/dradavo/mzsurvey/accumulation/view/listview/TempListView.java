/*
 * Lets an ExpandableListView grow to the full height of all its groups and children instead of a
 * limited viewport.
 */
package com.dradavo.mzsurvey.accumulation.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class TempListView extends ExpandableListView {

  public TempListView(Context context) {
    super(context);
  }

  public TempListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TempListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Uses the largest size a MeasureSpec can hold, with AT_MOST, so the list measures and sums
    // every visible row.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
