/*
 * Connects grid cells to ActionQuery fields, where every CellPosition passed in must be a
 * StatefulCell whose hint is the field key. Reads go through lookupField and return an empty
 * string when no field exists. Writes go through getOrCreateField, which falls back to findField,
 * and then set the value, raise the change and call saveValue.
 */
package com.draderio.mapzone.mzlistview_new;

import android.content.Context;

import app.grid.CellViews;

import form.cell.StatefulCell;

import data.ActionQuery;

import cell.CellPosition;

/**
 * 数据绑定 处理数据和控件绑定和变化
 * 
 */
public abstract class ItemBinder {
	protected Context context;

	public ItemBinder(Context context) {
		this.context = context;
	}

	protected abstract void saveValue(String key, String value, ActionQuery field, CellPosition item);

	public abstract ActionQuery findField(CellPosition item);
	public abstract ActionQuery lookupField(CellPosition item);
	public abstract void attachHost(Host host);
	public abstract StatefulCell resolveItem(StatefulCell cellInfo);
	public abstract String getText(int row, int column);
	/**
	 * A cell with no field reads as an empty string. Otherwise the cell's hint is the key passed
	 * to getString.
	 */
	public String getText(CellPosition item) {
		ActionQuery field = lookupField(item);
		if (field == null)
			return "";
		else {
			StatefulCell cellInfo = (StatefulCell) item;
			return field.getString(cellInfo.getHint());
		}
	}

	protected ActionQuery getOrCreateField(CellPosition item) {
		ActionQuery field = lookupField(item);
		if (field == null) {
			field = findField(item);
		}
		return field;
	}

	/**
	 * The steps run in a fixed order: set the value, notify the field, then persist. saveValue
	 * runs even when setValue reports no change, and the result reports only whether the value
	 * changed.
	 */
	public boolean updateValue(CellPosition item, String value) {
		boolean hasChanged = false;
		StatefulCell cellInfo = (StatefulCell) item;
		String key = cellInfo.getHint();
		ActionQuery field = getOrCreateField(item);
		hasChanged = field.setValue(key, value);
		field.onValueChanged(key);
		saveValue(key, value, field, item);
		return hasChanged;
	}

	public String formatText(CellPosition item) {
		ActionQuery field = lookupField(item);
		// The options are read, and the item is cast, before the null check, so the cast applies
		// even when no field exists.
		app.action.CellValueResult options = ((StatefulCell) item).getOptions();
		if (field == null)
			return "";
		else {
			return CellViews.renderCell(field, options);
		}
	}

	/**
	 * 将数据保存的容器
	 * 
	 */
	public interface Host {
	}
}
