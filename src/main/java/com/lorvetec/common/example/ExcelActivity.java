/*
 * Supplies fixed sample data to the inherited spreadsheet screen: a five-entry tree-species
 * dictionary, no rows, and cells built from string maps.
 */
package com.lorvetec.common.example;

import android.view.View;

import com.lorvetec.common.activity.BaseExcelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.table.TableBase;

import adjunct3.CellDataBean;
import adjunct3.MapDataBean;

public class ExcelActivity extends BaseExcelActivity {

	@Override
	public ItemCollection getDictionary(String commit, String dbName) {
		// commit and dbName are ignored; every call returns a new collection with the same five
		// code/name pairs.
		ItemCollection dict = new ItemCollection("树种");

		dict.add(new DictItem("101", "云杉"));
		dict.add(new DictItem("102", "落叶松"));
		dict.add(new DictItem("103", "白杨"));
		dict.add(new DictItem("104", "水杉"));
		dict.add(new DictItem("105", "杨柳"));

		return dict;
	}

	@Override
	protected List				loadData(
		TableBase tableBase,
		String sqlCondition)
	{

		return new ArrayList<CellDataBean>();
	}

	@Override
	public CellDataBean		buildCell(
		TableBase              table,
		HashMap                cellData)
	{
		MapDataBean cell = new MapDataBean();
		// Each key and value is cast to String, so a map holding any other type fails with a
		// ClassCastException. An empty map gives a cell with no values.
		for (Iterator i = cellData.keySet().iterator(); i.hasNext();)
		{
			Object key = i.next();
			cell.setValue((String) key, (String) cellData.get(key));
		}
		return cell;
	}

	@Override
	public boolean			onCellLongClick(
		View					view,
		int						colIndex,
		int						rowIndex,
		int                             cellType)
	{
		return false;
	}
	
}
