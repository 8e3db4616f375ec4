package com.dradavo.mzsurvey.accumulation.view.recyclerview;

import android.view.View;

/** 吸附View */
public interface StickyView {
  /** 表示一种吸附的View */
  public boolean isStickyView(View view);

  /** type值，根据这个值来判断是否是吸附View */
  public int getStickViewType();
}
