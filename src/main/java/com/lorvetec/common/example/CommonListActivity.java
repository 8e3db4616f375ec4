/*
 * Shows a work-plan card list. onCreate_try configures the inherited list screen, builds a
 * WorkRecordAdapter with four action menu items and an item listener, and installs it as the list
 * adapter. Menu taps and card taps only raise long toasts that name the action and the 1-based
 * row.
 */
package com.lorvetec.common.example;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorvetec.common.activity.BaseListActivity;

import app.form.CardListAdapter;
import app.form.ListMenuItem;

import workrecord.WorkRecordAdapter;

import java.util.List;

/**
 * 工作计划记录
 */
public class CommonListActivity extends BaseListActivity {

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);

		setHeaderFooterMode(2);

		setTitle("工作计划列表");

		CardListAdapter adapter = new WorkRecordAdapter(this);

		adapter.setOnItemActionListener(itemListener);

		// The text of each item is what onMenuItemClick later reads back, so renaming one here
		// changes the toast it produces and can stop it matching the 删除 check.
		adapter.addItem(new ListMenuItem(Integer.MAX_VALUE, "仅自己可见", Color.BLACK, 0XFFEFEFEF));
		adapter.addItem(new ListMenuItem(Integer.MAX_VALUE, "移入关注", Color.WHITE, 0XFFFDC400));
		adapter.addItem(new ListMenuItem(Integer.MAX_VALUE, "定位", Color.WHITE, 0XFFFE682A));
		adapter.addItem(new ListMenuItem(Integer.MAX_VALUE, "删除", Color.WHITE, 0XFFF60E01));

		setListAdapter(adapter);
	}

	private CardListAdapter.OnItemActionListener itemListener = new CardListAdapter.OnItemActionListener() {

		@Override
		public void onMenuItemClick(View item, ListMenuItem menuItem, int position) {
			// Positions are zero-based, so position 2 yields "第3条记录". Only the 删除 label gets a
			// fixed prefix; any other label is echoed at the front of the message.
			String label = menuItem.getText();
			if (label.equals("删除")) {
				showToast("删除第" + (position + 1) + "条记录");
			} else {
				showToast(label + "第" + (position + 1) + "条记录");
			}
		}

		@Override
		public void onItemClick(View cardView, int position) {
			showToast("点击 position = " + (position + 1));
		}

	};

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onButtonClick(View    btn) {
	}

	@Override
	public void onInputChanged(List      filteredItems, String   key) {
	}

	@Override
	public void onLoadEnd() {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onReset() {
	}

}
