/*
 * Shows a tree of Dictionary2 nodes as a flat list for a ListView, keeping visibleItems as the
 * rows currently shown. setItems can first mark every node that has children as expanded, then
 * flattens the tree depth-first so each expanded node is followed by its descendants. A row tap
 * goes to the ItemListener first; if the listener does not consume it, the adapter opens or closes
 * that node in place and refreshes. getView tags each row and menu button with its position, and
 * the shared click listeners use that tag to find the item. setVisibleItems swaps in an outside
 * list without refreshing, so the caller must notify.
 */
package com.draderio.mapzone.mzform.panel;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draderio.R;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;
import app.dictionary.Dictionary2;
import app.format.CellValueResult;

public class TreeDictionaryAdapter extends BaseAdapter {

	private boolean showMenu;
	private boolean hideIcons;
	private int indentPx;
	private int highlightMode;
	private int itemHeight;

	private Context context;
	private Dictionary2 selectedItem;
	private ItemListener listener;
	private List visibleItems = new ArrayList();
	private ArrayList sourceItems;
	private ArrayList highlightedItems = new ArrayList();
	private Vibrator vibrator;
	private int displayMode;
	/**
	 * Defaults are a 36 dp row height, no menu button and a 12 dp indent per level.
	 */
	public TreeDictionaryAdapter(Context context, ItemListener listener) {
		this(context, listener, 18 + 18, false, 12);
	}

	public TreeDictionaryAdapter(Context context, ItemListener listener,
			int itemHeightDp, boolean showMenu, int indentPx) {
		highlightMode = HIGHLIGHT_NONE;
		this.showMenu = false;
		hideIcons = false;
		this.context = context;
		this.listener = listener;
		// Converts dp to pixels and drops the fraction; at density 1.5 the 36 dp row becomes 54 px
		// and the 12 dp indent becomes 18 px.
		float displayScale = context.getResources().getDisplayMetrics().density;
		this.indentPx = (int) ((float) indentPx * displayScale);
		this.itemHeight = (int) ((float) itemHeightDp * displayScale);
		this.showMenu = showMenu;
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Pre-order walk: every node reached is added, but children are visited only when the node has
	 * children and is expanded, so a collapsed subtree is skipped whole.
	 */
	private void addItemRecursive(List matches, Dictionary2 dic) {
		if (dic.hasChildren()) {
			matches.add(dic);
			if (dic.isExpanded()) {
				ArrayList<Dictionary2> children = dic.getChildren();
				for (Dictionary2 child : children) {
					addItemRecursive(matches, child);
				}
			}
		} else {
			matches.add(dic);
		}
	}

	/**
	 * Builds a new list instead of clearing the old one, so a list handed in through
	 * setVisibleItems is left untouched.
	 */
	private List flatten(ArrayList items) {
		visibleItems = new ArrayList();
		for (Dictionary2 button : (ArrayList<Dictionary2>) items) {
			addItemRecursive(visibleItems, button);
		}
		return visibleItems;
	}

	/**
	 * Recurses only into nodes that have children; leaves are left as they are.
	 */
	private void expandAll(ArrayList items) {
		for (Dictionary2 button : (ArrayList<Dictionary2>) items) {
			if (!button.hasChildren()) {
				continue;
			}
			button.setExpanded(true);
			expandAll(button.getChildren());
		}
	}

	@Override
	public Dictionary2 getItem(int index) {
		return (Dictionary2) visibleItems.get(index);
	}

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public long getItemId(int index) {
		// The id is the position, so ids shift whenever rows are inserted or removed.
		return (long) index;
	}

	public static class ViewHolder {
		public TextView text;
		public ImageView icon;
		public ViewGroup menuButton;
	}

	private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener() {
		public void onClick_try(View v) {
			Object tag = v.getTag();
			// The position comes from the button's plain tag, which getView sets; a tap without an
			// Integer tag is ignored.
			if (tag == null || !(tag instanceof Integer)) {
				return;
			}
			int position = ((Integer) tag).intValue();
			if (listener != null) {
				listener.onMenuTap(v, (Dictionary2) visibleItems.get(position));
			}
		}
	};
	private DebouncedViewClickListener itemClickListener = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View view) {
			vibrate();
			int position = ((Integer) view.getTag(KEY_ITEM_POSITION))
					.intValue();
			Dictionary2 item = (Dictionary2) visibleItems.get(position);
			selectedItem = item;
			// When the listener returns true the tap is consumed and nothing is toggled, although
			// selectedItem has already changed.
			if (listener != null && listener.onItemTap(item)) {
				return;
			}
			int expandNext = position + 1;
			if (item.isExpanded()) {
				// Collapse: drop the following rows that lie deeper than this item
				item.setExpanded(false);
				int level = item.getLevel();
				// Removes rows at the same index until one is at this item's level or shallower.
				// For rows A(1), B(2), C(3), D(1), tapping A removes B and then C, and stops at D.
				if (expandNext < getCount()) {
					do {
						if (level >= ((Dictionary2) visibleItems.get(expandNext))
								.getLevel()) {
							break;
						}
						Dictionary2 d = (Dictionary2) visibleItems
								.remove(expandNext);
						d.setExpanded(false);
					} while (expandNext != getCount());
				}
			} else {
				// Expand: insert the direct children right after this item
				item.setExpanded(true);
				List directChildren = item.getChildren();
				// Appends when the item is the last row; otherwise inserts the children one by one
				// at rising offsets so they keep their order.
				if (expandNext == getCount()) {
					visibleItems.addAll(directChildren);
				} else {
					int added = 0;
					for (int sz = directChildren.size(); added < sz; added++) {
						visibleItems.add(expandNext + added,
								directChildren.get(added));
					}
				}
			}
			notifyDataSetChanged();
		}
	};

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A new row gets the forced height, the holder and both listeners once. A recycled row
		// reads its holder back from the plain tag, which is why the position goes under
		// KEY_ITEM_POSITION.
		if (view == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			view = layoutInflater.inflate(R.layout.item_list_tree_dic_panel,
					viewGroup, false);
			viewHolder = new ViewHolder();
			view.getLayoutParams().height = itemHeight;
			viewHolder.text = (TextView) view
					.findViewById(R.id.buss_tree_item_value);
			viewHolder.icon = (ImageView) view
					.findViewById(R.id.buss_tree_item_icon);
			if (showMenu) {
				ViewGroup menuButton = (ViewGroup) view
						.findViewById(R.id.fl_btn_menu_tree_dic_item);
				menuButton.setVisibility(View.VISIBLE);
				menuButton.setOnClickListener(menuClickListener);
				viewHolder.menuButton = menuButton;
			}
			view.setTag(viewHolder);
			view.setOnClickListener(itemClickListener);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		Dictionary2 item = getItem(position);
		// The tags are rewritten on every bind because a recycled row may now show a different
		// item.
		view.setTag(KEY_ITEM_POSITION, Integer.valueOf(position));
		if (viewHolder.menuButton != null) {
			viewHolder.menuButton.setTag(Integer.valueOf(position));
		}
		viewHolder.text.setText(CellValueResult.getText(this.displayMode, item));
		// When hideIcons is set, the method returns before the indent and background are applied.
		if (hideIcons) {
			viewHolder.icon.setVisibility(View.INVISIBLE);
			return view;
		}

		// Level 1 gets no padding; with an 18 px indent, a level-3 row gets 36 px.
		view.setPadding(indentPx * (item.getLevel() - 1), 0, 0, 0);

		if (item.hasChildren()) {
			if (item.isExpanded()) {
				viewHolder.icon.setImageResource(R.drawable.ic_gird_item_expand);
			} else {
				viewHolder.icon.setImageResource(R.drawable.ic_gird_item_collapse);
			}
			viewHolder.icon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.INVISIBLE);
		}
		// The background is reset first so a recycled row loses any earlier highlight.
		view.setBackgroundResource(R.drawable.panel_btn_list_item);
		if (HIGHLIGHT_NONE != highlightMode && HIGHLIGHT_MULTIPLE == highlightMode && highlightedItems.contains(item)) {
			view.setBackgroundColor(0x8800ccff);
		}

		return view;
	}

	public void setHighlightMode(int mode) {
		highlightMode = mode;
		notifyDataSetChanged();
	}

	public void setItems(ArrayList items, boolean expandAll) {
		sourceItems = items;
		if (expandAll) {
			expandAll(items);
		}
		flatten(items);
		notifyDataSetChanged();
	}

	public void setVisibleItems(List items) {
		// No refresh here; later tap toggles insert into and remove from this same list.
		visibleItems = items;
		return;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public void vibrate() {
		vibrator.vibrate(40L);
	}

	// View tag key under which a row stores its list position
	public static final int KEY_ITEM_POSITION = 0x8000000;
	public static final int HIGHLIGHT_NONE = 0;
	public static final int HIGHLIGHT_MULTIPLE = 3;

	/**
	 * onItemTap returns true to stop the adapter's own expand or collapse.
	 */
	public static interface ItemListener {

		public abstract boolean onItemTap(Dictionary2 item);

		public abstract boolean onMenuTap(View view, Dictionary2 item);
	}

}
