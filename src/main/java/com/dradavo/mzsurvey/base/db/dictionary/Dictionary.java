/*
 * Holds one named set of dictionary items in two forms: a list that keeps insertion order and a
 * map keyed by item code. addDictionaryItem feeds both, find reads only the map, and getItems
 * hands out the list itself rather than a copy.
 */
package com.dradavo.mzsurvey.base.db.dictionary;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Dictionary {

    private String name;

    private List<DictionaryItem> items = new ArrayList<>();

    private HashMap<String, DictionaryItem> dicItemMap = new HashMap<>();

    public Dictionary(String name) {
        this.name = name;
    }

    public void addDictionaryItem(DictionaryItem item) {
        if (item == null) {
            return;
        }

        if (items != null) {
            items.add(item);
        }

        if (dicItemMap != null) {
            // A repeated code replaces the earlier map entry while the list keeps both, so find
            // returns the last item added with that code.
            dicItemMap.put(item.getCode(), item);
        }
    }

    public DictionaryItem find(String code) {
        // A null or empty code returns null without touching the map.
        if (!TextUtils.isEmpty(code) && dicItemMap != null) {
            return dicItemMap.get(code);
        }
        return null;
    }

    public List<DictionaryItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
