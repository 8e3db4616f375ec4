/*
 * A LinearLayoutManager whose child layout pass catches IndexOutOfBoundsException and prints its
 * stack trace, so the pass returns instead of letting the exception reach the RecyclerView.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MzLinearLayoutManager extends LinearLayoutManager {
	public MzLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
