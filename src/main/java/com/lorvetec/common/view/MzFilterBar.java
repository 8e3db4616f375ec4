/*
 * Shows a search box, a row of filter buttons with an all-data reset button, or both, depending on
 * the type. setType and setFilterItems both go through refreshLayout. It waits until a type is
 * chosen and, for filter types, until items exist. Then it sets visibility and builds one
 * MzFilterView per FilterItem. Tapping a button opens a date or multiple choice panel; the bar, as
 * the panel's listener, receives the result under the item's id and stores it in the FilterItem
 * and on the button. Search edits and picked values both report the items holding a value, plus
 * the search text, to FilterBarListener.
 */
package com.lorvetec.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvetec.common.R;

import app.callback2.DebouncedViewClickListener;
import app.adjunct.model.DictItem;
import app.dialog.panel.DatePanel;
import app.dialog.panel.DatePanel.DateSelectListener;
import app.dialog.panel.MultiChoicePanel;
import app.dialog.panel.MultiChoicePanel.ChoiceListener;
import app.form.FilterItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 过滤栏，一般带有过滤按钮。
 */
public class MzFilterBar extends FrameLayout
		implements TextWatcher, ChoiceListener, DateSelectListener {

	/**
	 * Layout mode for applyType; -1 means none chosen yet, and refreshLayout does nothing until
	 * setType changes it.
	 */
	private int type = -1;

	private ViewGroup topLayout;
	private ViewGroup searchLayout;
	private TextView allDataButton;

	private ViewGroup filterLayout;
	/**
	 * Buttons keyed by FilterItem id, so panel callbacks, which hand that id back as menuId, can
	 * find their button; rebuildFilterViews refills it.
	 */
	private HashMap<String, MzFilterView> filterViews;

	/**
	 * Assigned only by applyType for types 0 and 2 and null otherwise, which showValue checks
	 * before reading the text.
	 */
	private EditText searchInput;

	/**
	 * The caller's list exactly as passed to setFilterItems; picked values are written into these
	 * objects and resetFilters clears them.
	 */
	private List<FilterItem> items;

	// 日期格式
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private FilterBarListener listener;

	private DebouncedViewClickListener itemClickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View view) {
			MzFilterView filterView = (MzFilterView) view;
			FilterItem item = filterView.getFilterItem();
			// A choice filter opens the dictionary's multiple choice panel, a date filter the
			// range calendar; the bar hears the result under the item's id.
			if (item.getType() == FilterItem.TYPE_DATE) {
				DatePanel panel = new DatePanel(getContext(), item.getId(), 1, item.getTitle());
				panel.setListener(MzFilterBar.this);
				panel.show();
			} else {
				MultiChoicePanel panel = new MultiChoicePanel(getContext(), item.getId(), item.getTitle());
				panel.setData(item.getDictionary(), item.getValues());
				panel.setListener(MzFilterBar.this);
				panel.show();
			}
		}
	};

	private DebouncedViewClickListener barClickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View view) {
			// Clears every button and item, then reports onReset rather than onInputChanged.
			resetFilters();

			if (null != listener) {
				listener.onReset();
			}
		}
	};

	public MzFilterBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MzFilterBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(getContext());

		filterViews = new HashMap<>();

		topLayout = (ViewGroup) inflater.inflate(
				R.layout.view_filter_bar_layout,
				this,
				true);

		filterLayout = (ViewGroup) findViewById(R.id.ll_filter_top_layout_filter_view);
		allDataButton = (TextView) findViewById(R.id.btn_all_data_filter_bar);

		allDataButton.setOnClickListener(barClickListener);
	}

	/**
	 * Old views are removed and the map emptied before each item gets a new button. If two items
	 * share an id, the map keeps only the later button, so panel results for that id update only
	 * it. At density 3 the 40dp height becomes 120px.
	 */
	private void rebuildFilterViews() {
		filterLayout.removeAllViewsInLayout();

		if (null != items) {
			if (items.size() >= 0) {
				filterViews.clear();

				float density = getContext().getResources().getDisplayMetrics().density;

				for (FilterItem item : items) {
					MzFilterView view = createFilterView(item);

					view.setOnClickListener(itemClickListener);
					filterViews.put(item.getId(), view);
					// The buttons share the row equally, 40dp high.
					filterLayout.addView(view, new LinearLayout.LayoutParams(0, (int) (40 * density), 1));
				}
			}
		}
	}

	private MzFilterView createFilterView(FilterItem item) {
		MzFilterView view = new MzFilterView(getContext());

		view.setFilterItem(item);

		return view;
	}

	/**
	 * Returns a new list holding, in order, the items whose hasValue is true; null input gives an
	 * empty list, so listeners never receive null.
	 */
	private List<FilterItem> collectInputItems(List<FilterItem> itemList) {
		ArrayList<FilterItem> items = new ArrayList<>();

		if (null == itemList) {
			return items;
		}

		for (FilterItem item : itemList) {
			if (item.hasValue()) {
				items.add(item);
			}
		}

		return items;
	}

	/**
	 * 0 shows only the search box, 1 only the filter buttons and the all-data button, and 2 shows
	 * both. Other values change nothing. Calls with 0 or 2 keep this bar registered as a text
	 * watcher only once, so afterTextChanged runs once per edit.
	 */
	private void applyType(int type) {
		switch (type) {
			case 0:   // 搜索
				allDataButton.setVisibility(View.GONE);
				filterLayout.setVisibility(View.GONE);

				searchLayout = (ViewGroup) findViewById(R.id.ll_search_top_layout_filter_view);
				searchLayout.setVisibility(VISIBLE);

				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();

				float density = getResources().getDisplayMetrics().density;

				// Search-only mode gives the box 16dp side and 8dp vertical margins: at density 2
				// that is 32px and 16px.
				layoutParams.setMargins((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));

				searchInput = (EditText) findViewById(R.id.et_input_top_filter_bar);
				searchInput.removeTextChangedListener(this);
				searchInput.addTextChangedListener(this);
				break;

			case 1:   // 筛选
				searchLayout = (ViewGroup) findViewById(R.id.ll_search_top_layout_filter_view);
				searchLayout.setVisibility(GONE);

				allDataButton.setVisibility(VISIBLE);
				filterLayout.setVisibility(VISIBLE);

				break;

			case 2:   // 搜索与筛选
				allDataButton.setVisibility(VISIBLE);
				filterLayout.setVisibility(VISIBLE);

				searchLayout = (ViewGroup) findViewById(R.id.ll_search_top_layout_filter_view);
				searchInput = (EditText) findViewById(R.id.et_input_top_filter_bar);

				searchLayout.setVisibility(VISIBLE);

				searchInput.removeTextChangedListener(this);
				searchInput.addTextChangedListener(this);
				break;
		}
	}

	/**
	 * 重置过滤项目。
	 */
	public void resetFilters() {
		for (MzFilterView filterView : filterViews.values()) {
			filterView.clearSelection();
		}

		// Walks items, so setFilterItems must have been given a non-null list first; the loop
		// above has already put each button back to its title.
		for (FilterItem item : items) {
			item.clear();
		}
	}

	public List<FilterItem> getInputFilterItems() {
		return collectInputItems(items);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Each edit of the search box reports the current text together with the filters that hold a
	 * value.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (null != listener) {
			listener.onInputChanged(collectInputItems(items), s.toString());
		}
	}

	public void setFilterBarListen(FilterBarListener listen) {
		this.listener = listen;
	}

	public int getType() {
		return type;
	}

	/**
	 * setType and setFilterItems may be called in either order; the layout is applied once
	 * refreshLayout has what it needs.
	 */
	public void setType(int type) {
		this.type = type;

		refreshLayout();
	}

	public void setFilterItems(List<FilterItem> items) {
		this.items = items;
		refreshLayout();
	}

	/**
	 * Type 0 needs no items. Any other type waits for a non-empty list: with type 1 and an empty
	 * list nothing changes, not even visibility, until items arrive.
	 */
	private void refreshLayout() {
		if (type == -1)
			return;

		if (type != 0) {   // 不是搜索，才有过滤项目
			if (items == null || items.isEmpty()) {
				return;
			}
		}

		applyType(type);

		if (type != 0) {
			rebuildFilterViews();
		}
	}

	/**
	 * Returns false without acting; the chosen range arrives in onSelectedDate.
	 */
	@Override
	public boolean beforeValueChange(String menuId, Date before, Date after) {
		return false;
	}

	@Override
	public boolean onSelect(String menuId, List selectItem) {
		// menuId is the item id the panel was opened with, so this finds the button built for that
		// item in rebuildFilterViews.
		MzFilterView filterView = filterViews.get(menuId);
		FilterItem item = filterView.getFilterItem();
		// The item keeps the chosen codes (as the panel selects them), the button shows their titles.
		List names = new ArrayList();
		// Labels are joined by commas, so picks a, b and c show as a,b,c; an empty selection gives
		// an empty string, and showValue restores the title if the item then reports no value.
		StringBuilder text = new StringBuilder();
		for (Object o : selectItem) {
			if (text.length() > 0) {
				text.append(",");
			}
			names.add(((DictItem) o).getName());
			text.append(((DictItem) o).describe());
		}
		showValue(filterView, item, names, text.toString());
		return false;
	}

	/**
	 * Keeps the picked value in the item, shows it on the button (or the title when empty) and
	 * reports the filters that now have a value.
	 */
	private void showValue(MzFilterView filterView, FilterItem item, List values, String text) {
		item.setValue(values, text);
		if (item.hasValue()) {
			filterView.setValue(text);
			filterView.setSelected(true);
		} else {
			filterView.clearSelection();
		}
		if (null != listener) {
			// The search text is empty when no search box was set up, as with type 1.
			listener.onInputChanged(collectInputItems(items), searchInput == null ? "" : searchInput.getText().toString());
		}
	}

	/**
	 * Returns false without acting; the choice is handled in onSelect.
	 */
	@Override
	public boolean onConfirm(String menuId, List selectItem) {
		return false;
	}

	@Override
	public boolean onSelectedDate(String menuId, Date start, Date end) {
		MzFilterView filterView = filterViews.get(menuId);
		FilterItem item = filterView.getFilterItem();
		// The item's value is the two dates, start then end; the label is both formatted with
		// dateFormat and joined by a tilde.
		List values = new ArrayList();
		values.add(start);
		values.add(end);
		showValue(filterView, item, values, dateFormat.format(start) + "~" + dateFormat.format(end));
		return false;
	}

	/**
	 * searchLayout is found in applyType, so call this after a type has been applied. A fixed
	 * width replaces the weight: 120dp at density 2 gives 240px.
	 */
	public void setSearchLayoutWidth(int dpValue) {
		float density = getResources().getDisplayMetrics().density;
		int px = (int) (dpValue * density);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchLayout.getLayoutParams();
		layoutParams.width = px;

		layoutParams.weight = 0;
	}

	public void setFilterLayoutWidth(int dpValue) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) filterLayout.getLayoutParams();

		// Zero or negative values pass unchanged, so the LayoutParams constants MATCH_PARENT (-1)
		// and WRAP_CONTENT (-2) work; positive values are dp, e.g. 100 at density 1.5 gives 150px.
		if (dpValue <= 0) {
			layoutParams.width = dpValue;
			layoutParams.weight = 0;
		}
		else {
			float density = getResources().getDisplayMetrics().density;
			int px = (int) (dpValue * density);
			layoutParams.width = px;

			layoutParams.weight = 0;
		}
	}

	/**
	 * Affects date labels built afterwards; labels already shown keep their text.
	 */
	public void setDateFormat(String format) {
		dateFormat = new SimpleDateFormat(format);
	}

	/**
	 * onInputChanged gets a fresh list of the items holding a value and the current search text;
	 * onReset follows a tap on the all-data button.
	 */
	public interface FilterBarListener {
		void onReset();

		void onInputChanged(List<FilterItem> items, String text);
	}
}
