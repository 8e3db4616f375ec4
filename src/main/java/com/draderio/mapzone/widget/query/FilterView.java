/*
 * Reads one filter row into a QueryItem: a field spinner, a relation spinner, and a value that
 * comes from either a spinner or a text box. Whether valueSpinner is visible decides which value
 * source is read.
 */
package com.draderio.mapzone.widget.query;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import datastore.CellValueResult;

public class FilterView extends LinearLayout
{
	public Spinner fieldSpinner;
	public Spinner relationSpinner;

	private EditText valueText;
	private Spinner valueSpinner;

	protected FilterView()
	{
		super(null);
	}

	protected void setValue(String value)
	{
		valueText.setText(value);

	}

	
	/**
	 * Falls back to an item with empty relation and values when no relation is chosen, or when the
	 * visible value spinner has no selection. fieldSpinner must have a selection, since its item
	 * is converted to text before any check.
	 */
	private QueryItem getQueryItem()
	{
		String field = fieldSpinner.getSelectedItem().toString();
		if(relationSpinner.getSelectedItem()==null)
		{
			return new QueryItem(field, "", "");
		}else
		{
			String relation = relationSpinner.getSelectedItem().toString();
			String values ="";
			// 0 is View.VISIBLE, so the spinner is read only while it is shown; when it is hidden
			// or gone the text box supplies the value.
			if(valueSpinner.getVisibility()==0)
			{
				if(valueSpinner.getSelectedItem()==null)
				{
					return new QueryItem(field, "", "");
				}
				values = valueSpinner.getSelectedItem().toString();
			}else
			{
				values = valueText.getText().toString();
				// This placeholder text in the box stands for no value and becomes an empty
				// string.
				if("[ 空 ]".equals(values))
				{
					values = "";
				}
			}
			return new QueryItem(field, relation, values);
		} 

	}

	public BaseQuery getFilterItem()
	{
		getQueryItem();
		return null;
	}

	public CellValueResult getStructField()
	{
		return null;
	}

	public String getField()
	{
		return "";
	}

	public QueryAdapter getAdapter()
	{
		return null;
	}

	public String getFieldValue()
	{
		return fieldSpinner.getSelectedItem().toString();
	}

	public class QueryItem
	{
		public String field;
		public String relation;
		public String values;
		public QueryItem(String field, String relation, String values)
		{
			this.field = field;
			this.relation = relation;
			this.values = values;
		}
		@Override
		public String toString()
		{
			// Ends with a newline, so items that are joined together print one per line.
			return "field=" + field + ", relation=" + relation + ", values=" + values + "\n";
		}

	}

}
