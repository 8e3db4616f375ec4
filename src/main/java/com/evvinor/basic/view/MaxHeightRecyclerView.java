/*
 * A RecyclerView that reads an optional maxHeight attribute and caps its measured height at it.
 * The constructor reads the cap once, and every measure pass uses it. A value of zero or less
 * leaves measuring to the parent's own height spec.
 */
package com.evvinor.basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinor.basic.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Starts at 0, so when the attribute is absent the list is not capped.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension can also return the negative match_parent or wrap_content constants;
        // onMeasure treats those like 0, meaning no cap.
        maxHeight = styled.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        styled.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;
        if(maxHeight > 0){
            // The parent's spec is replaced, not combined: with maxHeight 300 px and rows
            // totalling 500 px, the list measures to 300 px and scrolls the rest, whatever height
            // the parent offered.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
