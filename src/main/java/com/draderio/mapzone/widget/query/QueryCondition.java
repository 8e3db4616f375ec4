/*
 * Holds a named query condition: a name, a list of items and a default ActionQuery. The
 * constructor replaces null arguments with an empty name, an empty list, or a new ActionQuery
 * built from the name. With no items, toJson returns an empty JSONArray, and toString prints that
 * JSON.
 */
package com.draderio.mapzone.widget.query;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

import data.ActionQuery;

public class QueryCondition implements Serializable {
	private ActionQuery defaultResult;//查询默认值
	private String name;
	private ArrayList items;
	
	public QueryCondition(String name, ArrayList items, ActionQuery defaultResult) {
		if(name != null) {
			this.name = name;
		}else {
			this.name = "";
		}
		if(items == null) {
			this.items = new ArrayList();
		}else {
			this.items = items;
		}
		if(defaultResult == null) {
			// this.name is already non-null here, so the default query always gets a name,
			// possibly empty.
			this.defaultResult = new ActionQuery(this.name);
		}else {
			this.defaultResult = defaultResult;
		}
	}
	
	public JSONArray toJson() {
		int len = items.size();
		JSONArray ja = new JSONArray();
		if(len > 0) {
			androidx.appcompat.widget.a_2.a(items.get(0));
			throw null;
		}
		return ja;
	}
	
	@Override
	public String toString() {
		return toJson().toString();
	}
}
