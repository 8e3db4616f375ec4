package com.example.lincebao.view;

import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// The size is shifted right by 2 to fit the 30-bit measure spec size field. AT_MOST then
		// lets the list measure all rows at full content height.
		heightMeasureSpec=View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
	             View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

	protected MyListView() {
		super(null);
	}
}
