package com.dradavo.mzsurvey.accumulation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the calendar grid: a thin gap under every cell.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) parent.getResources().getDisplayMetrics().density;
    }
}
