/*
 * Builds a panel with a dictionary list above a keyboard that can be swapped between numbers and
 * letters, feeding typed keys to a ScanPanel host as a search string. The constructor fills the
 * list with dataSource.listBackups() fully expanded, then shows the number keyboard. Each key
 * press reads host.getValue(), appends to it or trims it, and passes the result to updateSearch.
 * An empty search reloads the full tree; any other search replaces the rows with flat filtered
 * matches. Keyboards are inflated once and cached, and switching between them clears the host
 * state and resets the search.
 */
package com.draderio.mapzone.mzform.panel;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draderio.R;

import java.util.List;

import app.callback2.DebouncedViewClickListener;
import app.dictionary.Dictionary2;
import app.dictionary.DictionaryStore;
import app.keypad.ScanPanel;
import app.text.StringTables;

public class TreeDictionaryView extends FrameLayout {

	/**
	 * Set true by getNumberPanel and false by getLetterPanel, so it reflects the keyboard fetched
	 * last.
	 */
	public boolean numberMode;
	private ScanPanel host;

	private View treeLayout;
	private int fieldShowType;
	private TreeDictionaryAdapter adapter;
	private FrameLayout panelContainer;
	private DictionaryStore dataSource;
	private View numberPanel;
	private View letterPanel;
	private Vibrator vibrator;
	private View nextButton;
	private int panelType = 1;
	private boolean showNextButton = true;
	/**
	 * Control keys are handled first; any other key appends its label, so a value of "12" plus the
	 * "3" key gives "123". Without a host, a press only vibrates.
	 */
	private DebouncedViewClickListener numberKeyHandler = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View source) {
			vibrate();
			if (TreeDictionaryView.this.host == null) {
				return;
			}
			String beginValue = TreeDictionaryView.this.host.getValue();
			int viewId = source.getId();
			if (viewId == R.id.change_to_letter) {
				switchPanel(getLetterPanel());
				return;
			} else if (viewId == R.id.btn_next_dictionary_number_panel) {
				goToNext();
				return;
			} else if (viewId == R.id.backspace) {
				if (TextUtils.isEmpty(beginValue)) {
					return;
				}
				// Drops the last character, so "123" becomes "12"; an empty or null value is
				// ignored.
				TreeDictionaryView.this.updateSearch(beginValue.substring(0, beginValue.length() - 1));
				return;
			} else if (viewId == R.id.btn_clear_dictionary_number_panel) {
				if (!TextUtils.isEmpty(beginValue)) {
					TreeDictionaryView.this.updateSearch("");
					return;
				}
				return;
			}
			// The digit and double-zero keys end up here, and the key's whole label is appended.
			String updateValue = beginValue == null ? "" : beginValue;
			updateValue += ((TextView) source).getText().toString();
			TreeDictionaryView.this.updateSearch(updateValue);
		}
	};
	private TreeDictionaryAdapter.ItemListener itemClickListener = new TreeDictionaryAdapter.ItemListener() {
		@Override
		public boolean onItemTap(Dictionary2 item) {
			// A selectable item is bound to the host and the tap is consumed; otherwise false lets
			// the adapter expand or collapse the node.
			if (item.isSelectable()) {
				if (TreeDictionaryView.this.host != null) {
					TreeDictionaryView.this.host.bind(item);
				}
				return true;
			}
			return false;
		}

		@Override
		public boolean onMenuTap(View source, Dictionary2 item) {
			return false;
		}
	};
	private DebouncedViewClickListener letterKeyHandler = new DebouncedViewClickListener() {

		@Override
		public void onClick_try(View source) {
			vibrate();
			if (TreeDictionaryView.this.host == null) {
				return;
			}
			String beginValue = TreeDictionaryView.this.host.getValue();
			int viewId = source.getId();
			// Unlike the number keyboard, this one has no clear key.
			if (viewId == R.id.btn_next_dictionary_letter_panel) {
				goToNext();
				return;
			} else if (viewId == R.id.change_to_num) {
				switchPanel(getNumberPanel());
				return;
			} else if (viewId == R.id.backspace_letter) {
				if (TextUtils.isEmpty(beginValue)) {
					return;
				}
				TreeDictionaryView.this.updateSearch(beginValue.substring(0, beginValue.length() - 1));
			} else {
				String updateValue = beginValue == null ? "" : beginValue;
				updateValue += ((TextView) source).getText().toString();
				updateSearch(updateValue);
			}

		}
	};

	/**
	 * Fields are set before initViews because it reads dataSource and fieldShowType, and
	 * panelContainer must exist before showInitialPanel adds a keyboard.
	 */
	public TreeDictionaryView(Context context, DictionaryStore dataSource, ScanPanel host, int fieldShowType) {
		super(context);
		this.fieldShowType = fieldShowType;
		setBackgroundColor(Color.WHITE);
		this.host = host;
		this.dataSource = dataSource;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		this.initViews();
		showInitialPanel();

	}

	/**
	 * Returns the first selectable item in match order, or null for a null list or one with no
	 * selectable item.
	 */
	private Dictionary2 findSelectedItem(List items) {
		if (items == null) {
			return null;
		}
		for (int i = 0; i < items.size(); i++) {
			if (((Dictionary2) items.get(i)).isSelectable()) {
				return (Dictionary2) items.get(i);
			}
		}
		return null;
	}

	private View getNumberPanel() {
		if (numberPanel == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			numberPanel = inflater.inflate(R.layout.tree_dictionary_number_keyboard, panelContainer, false);
			bindClickListeners(numberPanel, new int[]{R.id.num0, R.id.num1, R.id.num2,
							R.id.num3, R.id.num4, R.id.num5,
							R.id.num6, R.id.num7, R.id.num8,
							R.id.num9, R.id.change_to_letter, R.id.backspace,
							R.id.btn_double_zero_dictionary_number_panel,
							R.id.btn_clear_dictionary_number_panel,
							R.id.btn_next_dictionary_number_panel},
					numberKeyHandler);
		}
		// Runs on every fetch, not only on first inflation, so nextButton always points at the
		// button of the keyboard just fetched.
		bindDoneButton(this.numberPanel, R.id.btn_next_dictionary_number_panel);
		numberMode = true;
		return numberPanel;
	}

	private void showInitialPanel() {
		// 1 = number keyboard, 2 = letter keyboard
		if(1==panelType){
			showPanel(getNumberPanel(), false);
		} else if (2==panelType){
			showPanel(getLetterPanel(), false);
		}
	}

	/**
	 * When the host is ready, the button is relabelled and its key handler is replaced by one that
	 * closes the host; otherwise it keeps the key handler, which calls goToNext. Once replaced,
	 * the close listener stays on later calls.
	 */
	private void bindDoneButton(View root, int id) {
		TextView doneButton = (TextView) root.findViewById(id);
		nextButton = doneButton;
		if (this.host != null && this.host.isReady()) {
			doneButton.setText("完成");
			doneButton.setOnClickListener(new DebouncedViewClickListener() {

				@Override
				public void onClick_try(View v) {
					TreeDictionaryView.this.vibrate();
					TreeDictionaryView.this.host.close();
				}
			});
		}
	}

	private void initViews() {
		// Inflated without a parent and then added to fill this view.
		treeLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_tree_dictionary, null);
		LayoutParams treeLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(treeLayout, treeLayoutParams);
		ListView itemListView = (ListView) treeLayout.findViewById(R.id.lv_dic_items_tree_dictionary);
		adapter = new TreeDictionaryAdapter(this.getContext(), itemClickListener);
		adapter.setDisplayMode(fieldShowType);
		adapter.setItems(dataSource.listBackups(), true);
		itemListView.setAdapter(this.adapter);
		panelContainer = (FrameLayout) treeLayout.findViewById(R.id.fl_dic_items_tree_dictionary);
	}

	private void goToNext() {
		if (this.host != null) {
			this.host.next();
		}
	}

	private void switchPanel(View rightLayout) {
		showPanel(rightLayout, true);
		// Reapplies the stored visibility because nextButton was just reassigned to the new
		// keyboard's button.
		setShowNextButton(showNextButton);
	}

	public int getKeyboardHeight() {
		return 0;
	}

	private void showPanel(View panel, boolean updateSearch) {
		LayoutParams rightLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Removing all views first keeps a single keyboard in the container.
		panelContainer.removeAllViews();
		panelContainer.addView(panel, rightLayoutParams);
		if (this.host != null) {
			this.host.clearState();
		}
		// Only a switch resets the search; the first display leaves it alone.
		if (updateSearch) {
			this.updateSearch("");
		}
	}

	public void updateSearch(String searchKey) {
		if (this.host != null) {
			this.host.isValidValue(searchKey);
		}
		// An empty key reloads the full tree re-expanded, which undoes any collapsing. Otherwise
		// the first selectable match, possibly null, goes to host.unbind and the matches are shown
		// flat.
		if (TextUtils.isEmpty(searchKey)) {
			adapter.setItems(dataSource.listBackups(), true);
		} else {
			List matches = StringTables.filter(dataSource.listDictionaries(), searchKey);
			host.unbind(this.findSelectedItem(matches));
			adapter.setVisibleItems(matches);
			adapter.notifyDataSetChanged();
		}
	}

	public void bindClickListeners(View root, int[] viewIds, DebouncedViewClickListener handler) {
		for (int id : viewIds) {
			View view = root.findViewById(id);
			// An id missing from the layout is skipped.
			if (view != null) {
				view.setOnClickListener(handler);
			}
		}
	}

	public View getLetterPanel() {
		if (letterPanel == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			letterPanel = inflater.inflate(R.layout.tree_dictionary_letter_keyboard, panelContainer, false);
			bindClickListeners(letterPanel, new int[]{R.id.letter_q, R.id.letter_w,
							R.id.letter_e, R.id.letter_r, R.id.letter_t,
							R.id.letter_y, R.id.letter_u, R.id.letter_i,
							R.id.letter_o, R.id.letter_p, R.id.letter_a,
							R.id.letter_s, R.id.letter_d, R.id.letter_f,
							R.id.letter_g, R.id.letter_h, R.id.letter_j,
							R.id.letter_k, R.id.letter_l, R.id.letter_z,
							R.id.letter_x, R.id.letter_c, R.id.letter_v,
							R.id.letter_b, R.id.letter_n, R.id.letter_m,
							R.id.change_to_num, R.id.backspace_letter,
							R.id.btn_next_dictionary_letter_panel},
					letterKeyHandler);
		}
		bindDoneButton(letterPanel, R.id.btn_next_dictionary_letter_panel);
		numberMode = false;
		return letterPanel;
	}

	public void vibrate() {
		vibrator.vibrate(40);
	}

	public void setChoiceMode(int keypadMode) {
		// keypadMode 1 turns on multiple highlighting; any other value turns it off.
		int highlightMode = 1 == keypadMode ? TreeDictionaryAdapter.HIGHLIGHT_MULTIPLE : TreeDictionaryAdapter.HIGHLIGHT_NONE;
		adapter.setHighlightMode(highlightMode);
	}


	public void setFieldShowType(int fieldShowType) {
		this.fieldShowType = fieldShowType;
		if(null !=adapter){
			adapter.setDisplayMode(this.fieldShowType);
			adapter.notifyDataSetChanged();
		}
	}

	public void setShowNextButton(boolean showNextButton) {
		// The value is stored even before a button exists, so switchPanel can apply it later.
		this.showNextButton = showNextButton;
		if(null != nextButton){
			nextButton.setVisibility(showNextButton?VISIBLE:GONE);
		}
	}
}
