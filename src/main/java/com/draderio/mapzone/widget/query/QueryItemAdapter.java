/*
 * A list adapter that shows query results as rows of text cells, one cell per field name from the
 * QueryList. One row at a time can be expanded to show action buttons under it. setItems builds
 * the action list and calls notifyDataSetChanged. That call reads page size, item height and
 * fields from the QueryList and collapses any expanded row, and getView depends on those values.
 * Action buttons and the popup menu run an ActionItem on the row's ActionQuery. The location
 * button passes the whole item list and the row index to ActionRegistry.
 */
package com.draderio.mapzone.widget.query;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.R;

import action.ActionItem;
import action.BusinessObject;
import app.callback2.DebouncedItemClickListener;
import app.callback2.DebouncedViewClickListener;
import data.ActionQuery;
import data.ActionRegistry;
import popup.MenuPopup;

import java.util.ArrayList;

public class QueryItemAdapter extends BaseAdapter {
	/**
	 * Holds ActionQuery rows; setItems turns a null argument into an empty list.
	 */
	private ArrayList items = new ArrayList();
	private ArrayList actions = new ArrayList();
	/**
	 * Row count reported to the list, cached by notifyDataSetChanged; it stays 0 until the first
	 * notify.
	 */
	private int count;
	private int textSize = 14;
	private int textColor = Color.BLACK;
	private LinearLayout.LayoutParams rowParams;
	private LinearLayout.LayoutParams cellParams;
	private LinearLayout.LayoutParams dividerParams;
	private Context context;
	private String[] fields;
	private QueryList queryList;
	/**
	 * Kept as a double so row heights come from cumulative edges and fractions do not pile up. For
	 * 30.5, row 0 is 30 high and row 1 is 61 - 30 = 31.
	 */
	private double itemHeight;
	/**
	 * These are plain Object instances, so findViewWithTag matches each one only by identity.
	 */
	private static final Object cellsTag = new Object();//行单元容器标签
	private static final Object actionsTag = new Object();//功能项容器标签
	private static final Object dividerTag = new Object();//分隔线标签
	/**
	 * -1 means no row.
	 */
	private int selectedPosition = -1;//点击的行号
	private int expandedPosition = -1;//展开的行号
	private int resetFlag = 0;//刷新标志
	/**
	 * Always cleared together with expandedPosition, so either both are set or neither is.
	 */
	private LinearLayout expandedLayout = null;//点击展开的行视图
	/**
	 * Read only in inflateRow, so a change affects only rows inflated afterwards.
	 */
	private boolean showLocationButton;//是否显示定位按钮
	
	/**
	 * cellParams uses width 0 and weight 1, so every cell gets an equal share of the row width.
	 * fields and itemHeight stay unset until notifyDataSetChanged.
	 */
	public QueryItemAdapter(QueryList queryList) {
		super();
		context = queryList.getContext();
		this.queryList = queryList;
		cellParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		cellParams.weight = 1;
		rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				(int)context.getResources().getDimension(R.dimen.query_list_item_height));//项目矩形高
		dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
				queryList.getDividerHeight());	//分隔线高
	}
	
	/**
	 * 单行展开视图
	 */
	private DebouncedViewClickListener cellClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			// The tag is the row position that getView sets on the row root; other views are
			// ignored.
			Object tag = v.getTag();
			if(tag == null || !(tag instanceof Integer)) {
				return; 
			}
			selectedPosition = (Integer)tag;
			// Clicking the expanded row collapses it. Clicking another row first collapses the old
			// one and then expands the new one.
			if(expandedPosition == selectedPosition) {//关闭已经打开的行
				removeExpansion(expandedLayout);
				expandedPosition = -1;
				expandedLayout = null;
				return;
			}else if(expandedLayout != null && expandedPosition != -1) {//关闭旧展开
				removeExpansion(expandedLayout);
				expandedPosition = -1;
				expandedLayout = null;
			}			
			LinearLayout ll = (LinearLayout)v;
			// The expansion is added only when the row has fewer than two children. Otherwise
			// nothing is cached and expandedPosition stays -1.
			if(ll.getChildCount() < 2) {//判断是否已经展开
				addExpansion(ll, selectedPosition);//执行展开 
				expandedPosition = selectedPosition;//设置展开的行号 
				expandedLayout = ll;//缓存展开的行视图
			}
		}

	};
	
	/**
	 * 显示行功能菜单点击事件
	 */
	private DebouncedViewClickListener actionClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			// The view's tag must be the Integer row index.
			int actionIndex = (Integer)v.getTag();
			showActionMenu(v, actionIndex);
		}
	};
	
	/**
	 * 功能按钮点击事件
	 */
    private DebouncedViewClickListener buttonClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // createActionRow sets both tags: tag_first holds the row index and tag_second holds
            // the ActionItem. Buttons missing either tag are ignored.
            Object actionItemTag = v.getTag(R.id.tag_second);
            if (actionItemTag == null || !(actionItemTag instanceof ActionItem)) {
                return;
            }
			ActionItem actionItem = (ActionItem) actionItemTag;
			Object actionIndexTag = v.getTag(R.id.tag_first);
			if (actionIndexTag == null || !(actionIndexTag instanceof Integer)) {
				return;
			}
            int actionIndex = (Integer) actionIndexTag;
            actionItem.execute((ActionQuery) items.get(actionIndex));
        }
    };
	
	/**
	 * 定位按钮点击事件
	 */
	private DebouncedViewClickListener locationClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			// The tag is the position that getView stores on the location button.
			int actionIndex = (Integer)v.getTag();
			ActionRegistry.getInstance().locate(items, actionIndex, queryList.getQueryBean());
		}
	};


	/**
	 * 增加行单元格子视图
	 * @param cellsLine
	 * @param fNumber
	 */
	private void addCellViews(LinearLayout cellsLine, int fNumber) {
		// Appends cells that share cellParams, so they split the width equally. It is used both
		// when a row is inflated and to add cells to a recycled row.
		for(int i=0; i<fNumber; i++) {
			TextView tv = new TextView(context);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			tv.setMaxLines(1);
			tv.setEllipsize(TruncateAt.END);
			tv.setTextColor(textColor);
			tv.setGravity(Gravity.CENTER);
			cellsLine.addView(tv, cellParams);	
		}
	}
	
	/**
	 * 移除展开的功能项布局
	 * @param ll
	 */
	private void removeExpansion(ViewGroup ll) {
		// Each removal is skipped when its view is missing, so calling this on a collapsed row
		// does nothing.
		View view = ll.findViewWithTag(dividerTag);
		if(view != null) {
			ll.removeView(view);
		}
		view = ll.findViewWithTag(actionsTag);
		if(view != null) {
			ll.removeView(view);
		}
	}
	
	/**
	 * 创建功能项布局
	 * @param actionIndex
	 * @return
	 */
    private View createActionRow(int actionIndex) {
        // The buttons are aligned to the right, one per action, each tagged for
        // buttonClickListener. With no actions, an empty layout is returned, still tagged so
        // removeExpansion can find it.
        LinearLayout actionsLayout = new LinearLayout(context);
        actionsLayout.setGravity(Gravity.RIGHT);
        actionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionsLayout.setLayoutParams(rowParams);

        if (actions != null && actions.size() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    (int) context.getResources().getDimension(R.dimen.query_list_item_height));//项目矩形高

            for (int i = 0, size = actions.size(); i < size; i++) {
                ActionItem item = (ActionItem) actions.get(i);
                Button btnAction = new Button(context);
                btnAction.setText(item.getCode());
                btnAction.setTextColor(context.getResources().getColor(R.color.uni_panel_text_bg));
                btnAction.setTag(R.id.tag_first, actionIndex);
                btnAction.setTag(R.id.tag_second, item);
                btnAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                btnAction.setSingleLine(true);
                btnAction.setOnClickListener(buttonClickListener);
                actionsLayout.addView(btnAction, lp);
            }
        }

        actionsLayout.setTag(actionsTag);
        return actionsLayout;
    }
	
	
	/**
	 * 建立行视图
	 */
    private LinearLayout inflateRow(int row, ViewGroup parent) {
        // Passing false gives layout params from the parent without attaching the row.
        LinearLayout cellsLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_query_list_layout, parent, false);
        // Odd rows get the alternate background; updateRow sets it again when the view is recycled.
        if (row % 2 == 1) {
            // 单双行换色
            cellsLayout.setBackgroundColor(context.getResources().getColor(R.color.item_backgraound));
        }
        LinearLayout cellsLine = (LinearLayout) cellsLayout.findViewById(R.id.ll_cells_line_query_list);
        // The height is computed the same way in updateRow, so a recycled row gets the same height
        // as a fresh one.
        double rowBottom = itemHeight * (row + 1);
        double rowTop = itemHeight * row;
        int h = (int) rowBottom - (int) rowTop;
        cellsLine.getLayoutParams().height = h;
        Button btnLoc = (Button) cellsLayout.findViewById(R.id.btn_location_query_list_item);
        // When the flag is off, the button keeps the visibility set in the layout and gets no
        // listener.
        if (showLocationButton) {
            btnLoc.setVisibility(View.VISIBLE);
            btnLoc.setOnClickListener(locationClickListener);
        }
        // fields must already have been set by notifyDataSetChanged.
        addCellViews(cellsLine, fields.length);
        // The tag lets bindRow and updateRow find the cells container.
        cellsLine.setTag(cellsTag);
        return cellsLayout;
    }
	
	/**
	 * 更新行数据
	 * @param cellsLayout
	 */
	private void bindRow(LinearLayout cellsLayout, int row) {
		// This expects at least fields.length cells, which inflateRow and updateRow ensure. Cell i
		// shows the item's value for fields[i].
		LinearLayout cellsLine = (LinearLayout)cellsLayout.findViewWithTag(cellsTag);
		//绑定字段数据
		ActionQuery aq = (ActionQuery)items.get(row);
		int len = fields.length;
		String field = null;
		for (int i=0; i<len; i++) {
			field = fields[i];
			TextView view = (TextView)cellsLine.getChildAt(i);
			view.setText(aq.getString(field));
		}
	}
	
	/**
	 * 增加展开布局
	 * @param ll
	 * @param row 行号
	 */
	private void addExpansion(ViewGroup ll, int row) {
		//添加扩展功能按钮
		View rowView = createActionRow(row);
		//添加扩展布局分隔线
		View  divider = new TextView(context);
		// The divider is added before the actions, so it sits between the cells and the buttons.
		// Both are tagged so removeExpansion can take them out.
		divider.setBackgroundColor(context.getResources().getColor(R.color.item_line_backgraound));
		divider.setTag(dividerTag);
		//添加扩展布局
		ll.addView(divider, dividerParams);
		ll.addView(rowView);
	}
	
	/**
	 * 更新行视图
	 * @param view
	 * @param position
	 */
	private void updateRow(View view, int position) {
		LinearLayout ll = (LinearLayout)view;
		// The background is always set again, because a recycled view may come from a row of the
		// other parity.
		if (position % 2 == 1) {
			ll.setBackgroundColor(context.getResources().getColor(R.color.item_backgraound));
		} else {
			ll.setBackgroundColor(Color.TRANSPARENT);
		}
		LinearLayout cellsLayout = (LinearLayout)ll.findViewWithTag(cellsTag);
		ViewGroup.LayoutParams layoutParams = cellsLayout.getLayoutParams();
		double rowBottom = itemHeight * (position+1);
		double rowTop = itemHeight * position;
		int h = (int)rowBottom - (int)rowTop;
		layoutParams.height = h;
		// The cell count is made to match the fields. With 5 cells and 3 fields, cells at indexes
		// 4 and 3 are removed; with 2 cells and 3 fields, one cell is added.
		int count = cellsLayout.getChildCount();
		int delta = fields.length - count;
		if(count > fields.length) {
			for(int i=count; i>fields.length; i--) {
				cellsLayout.removeViewAt(i-1);
			}
		}else if(count < fields.length) {
			addCellViews(cellsLayout, delta);
		}
	}
	
	/**
	 * 显示扩展功能按钮菜单
	 * @param view
	 * @param position
	 */
	private void showActionMenu(View view, int position) {
		// titles and drawables are parallel lists with one entry per action. Codes equal to the
		// two escaped literals get the location or detail icon, and every other code gets 0.
		ArrayList drawables = new ArrayList();
		ArrayList titles = new ArrayList();
		if(actions != null && actions.size() > 0) {
			int len = actions.size();
			for(int i=0; i<len; i++) {
				ActionItem ai = (ActionItem)actions.get(i);
				titles.add(ai.getCode());
				if(ai.getCode().equals("\u5b9a\u4f4d")) {
					drawables.add(R.drawable.queryitemlocation);
				}else if(ai.getCode().equals("\u8be6\u60c5")) {
					drawables.add(R.drawable.queryitemdetail);
				}else {
					drawables.add(0);
				}
			}
		}
		// ActionMenu keeps its own reference to the current actions list. items is read from the
		// adapter when the menu item is clicked.
		ActionMenu actionMenu = new ActionMenu(position, actions);
		new MenuPopup(context, view, drawables, titles, true, actionMenu.itemClickListener);
	}
	
	
	/**
	 * Binds one row position to the popup's item clicks.
	 */
	private class ActionMenu {
		private int position;
		private ArrayList actions;
		
		public ActionMenu(int position, ArrayList actions) {
			this.position = position;
			this.actions = actions;
		}

        public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener() {

            @Override
            public void onItemClick_try(AdapterView parent, View view, int actionIndex, long id) {
                // The menu index matches the index in actions, because titles were built in the
                // same order.
                ActionItem ai = (ActionItem) actions.get(actionIndex);
                ai.execute((ActionQuery) items.get(position));
            }
        };

	}

	@Override
	public int getCount() {
		// The cached count is used, so changes to items show only after notifyDataSetChanged.
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New views are inflated with their cells already sized, and recycled views are updated.
		// Any exception is printed, and the view is returned in whatever state it reached.
		try {
			if (convertView == null) {
				convertView = inflateRow(position, parent);
			} else {
				updateRow(convertView, position);
			}
			View btnLoc = convertView.findViewById(R.id.btn_location_query_list_item);
			// The location button's position tag is set on every bind, so recycled buttons point
			// at their new row.
			btnLoc.setTag(position);
			bindRow((LinearLayout) convertView, position);
			// cellClickListener reads this tag as the row position.
			convertView.setTag(position);
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		if (items == null) {
			return;
		}
		
		// The expanded row is collapsed before the data changes, so the expansion does not stay on
		// a view whose position has changed.
		if(expandedLayout != null) {
			removeExpansion(expandedLayout);
			expandedPosition = -1;
			expandedLayout = null;
		}
		
		// For example, a page size of 20 with 35 items gives 20 rows.
		count = Math.min(queryList.getPageSize(), items.size());//行数
		itemHeight = queryList.getItemHeight();
		fields = queryList.getShowFields();
		// super is called last, so fields and itemHeight are ready before the list asks for views.
		super.notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public ArrayList getItems() {
		return items;
	}
	
	public void markDirty() {
		resetFlag = 1;
	}

	public void setItems(ArrayList items) {
		if (items == null) {
			this.items = new ArrayList();
		}else {
			this.items = items;
		}
		//建立功能项
		ArrayList actions = new ArrayList();//功能项列表
		String tableName = queryList.getTableName();
		BusinessObject bo = ActionRegistry.getInstance().getBusinessObject(tableName);
		
		actions.add(new ActionItem("Action_DetailView", 
				"\u8be6\u60c5", bo));//详情处理

		// The registry entry is released right after the ActionItem has taken its BusinessObject.
		ActionRegistry.getInstance().release(tableName);
		this.actions = actions;
		notifyDataSetChanged();
	}
	
	/**
	 * Only rows inflated after this call read the new value.
	 */
	public void setShowLocationButton(boolean show) {
		showLocationButton = show;
	}

}
