/*
 * A single filter button that shows its FilterItem's title or a picked value. setSelected switches
 * both the view state and the text colour, one colour for selected and another for not.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetec.common.R;

import app.form.FilterItem;

public class MzFilterView extends FrameLayout {

	private TextView titleView;
	private ImageView iconView;
	private FilterItem filterItem;

	public MzFilterView(Context context) {
		this(context, null, 0);
	}

	public MzFilterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.view_filter_view_layout, this, true);

		titleView = view.findViewById(R.id.tv_title_filter_view);
		iconView = view.findViewById(R.id.im_icon_filter_view);

		// Starts in the unselected colour before any item is set.
		setSelected(false);
	}

	public void setFilterItem(FilterItem item) {
		this.filterItem = item;
		titleView.setText(item.getTitle());
	}

	public FilterItem getFilterItem() {
		return filterItem;
	}

	public void setValue(String value) {
		titleView.setText(value);
	}

	/**
	 * Back to the filter's title, unselected.
	 */
	public void clearSelection() {
		// Needs setFilterItem to have run first, since the title comes from the item.
		titleView.setText(filterItem.getTitle());
		setSelected(false);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);

		if (selected) {
			titleView.setTextColor(0xff0088f8);
		}
		else {
			titleView.setTextColor(0xff303030);
		}
	}

	public void setMaxLines(int maxLines) {
		titleView.setMaxLines(maxLines);
	}

	/**
	 * TextView.setTextSize(float) reads the number as scaled pixels (sp), not dp.
	 */
	public void setTextSize(float textSizeDp) {
		titleView.setTextSize(textSizeDp);
	}
}
