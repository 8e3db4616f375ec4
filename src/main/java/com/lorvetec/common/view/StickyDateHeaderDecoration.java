package com.lorvetec.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.form.FormInfo;

/**
 * Draws a header with the title of the first visible item across the top of the list, and pushes
 * it up as the next group's header arrives.
 */
public class StickyDateHeaderDecoration extends RecyclerView.ItemDecoration {
	/**
	 * 文本的大小，单位dp
	 */
	private final float TEXT_SIZE = 15f;

	/**
	 * 顶部日期栏的高度
	 */
	private final int headerHeight = 32;

	Paint headerPaint = new Paint();

	Paint textPaint = new Paint();

	Paint dividerPaint = new Paint();

	public StickyDateHeaderDecoration() {
		//初始化
		headerPaint.setColor(Color.parseColor("#ffffff"));
		headerPaint.setStyle(Paint.Style.FILL);

		textPaint.setColor(Color.parseColor("#ff6600"));
		//设置抗锯齿
		textPaint.setAntiAlias(true);

		dividerPaint.setAntiAlias(true);
		dividerPaint.setColor(Color.parseColor("#dddddd"));
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDrawOver(c, parent, state);
		if (parent.getChildCount() <= 0) return;

		Context context = parent.getContext();

		float density = context.getResources().getDisplayMetrics().density;

		// Header is 32dp; at density 2.0 that is 64.5 truncated to 64px.
		int mHeaderHeight = (int) (headerHeight * density + .5f);

		// The adapter must be a CalendarList.CalendarAdapter, otherwise the cast throws.
		CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();

		View headerView = parent.getChildAt(0);

		// A child being removed reports NO_POSITION (-1), which items.get rejects.
		int childPos = parent.getChildAdapterPosition(headerView);
		if (childPos == RecyclerView.NO_POSITION) return;

		String dateFirst = adapter.items.get(childPos).getTitle();

		String dateFromAdapter;

		int adjustOffset = 0;
		// Only the first TYPE_NUMBER view is checked. If its title differs and its top is inside the
		// header, the header moves up by the overlap: with a 64px header and a top of 40, the
		// offset is 24 and the header is drawn from -24 to 40.
		for (int i = 0; i < parent.getChildCount(); i++) {
			View view = parent.getChildAt(i);
			RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
			if (FormInfo.TYPE_NUMBER == viewHolder.getItemViewType()) {
				childPos = parent.getChildAdapterPosition(view);
				dateFromAdapter = adapter.items.get(childPos).getTitle();

				if(!dateFromAdapter.equals(dateFirst) && view.getTop() < mHeaderHeight){   // 如果出现下一个分组，则需要开始位置下移了
					adjustOffset = mHeaderHeight - view.getTop();
				}
				break;
			}
		}

		float left = parent.getLeft();
		float right = parent.getRight();
		int top, bottom;

		top = 0 - adjustOffset;
		bottom = mHeaderHeight - adjustOffset;

		c.drawRect(left, top, right, bottom, headerPaint);

		textPaint.setTextAlign(Paint.Align.CENTER);
		float textSize = density * TEXT_SIZE + 0.5f;
		textPaint.setTextSize(textSize);
		int x = parent.getRight() / 2;
		// y is the text baseline, at half the header's visible bottom.
		int y = bottom / 2;

		c.drawText(dateFirst, x, y, textPaint);
	}
}
