/*
 * Keeps an ordered list of dictionary items alongside a name-keyed index, and builds filtered
 * collections from it. add and addAll keep the list and the index in step. filterByCategory and
 * getRemaining fill new collections through add, and getRemaining marks its result sealed, so
 * calling it again on that result returns the same object. filterItems is a static search that
 * chooses which item field to match from the shape of the query.
 */
package app.adjunct.model;

import android.text.TextUtils;

import app.form.format.FuzzyMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ItemCollection {
    /**
     * Both patterns end in *, so an empty string would match either; filterItems returns before
     * testing them when the text is empty.
     */
    static final private Pattern digitsPattern = Pattern.compile("[0-9]*");
    static final private Pattern lettersPattern = Pattern.compile("[a-zA-Z]*");

    private List items = new ArrayList();
    /**
     * Maps each name to the item added last under it, while the items list keeps every added item,
     * duplicates included.
     */
    private HashMap itemsByName = new HashMap();
    private String code;
    private String name;
    private boolean sealed = false;

    public ItemCollection(String name) {
        this(name, name, new ArrayList());
    }

    public ItemCollection(String name, String code) {
        this(name, code, new ArrayList());
    }

    public ItemCollection(String name, String code, List items) {
        this.name = name;
        this.code = code;
        addAll(items);
    }

    static public List filterItems(List items, String filterText) {
        // An empty filter returns the input list itself, not a copy.
        if (TextUtils.isEmpty(filterText))
            return items;

        String lcText = filterText.toLowerCase();
        List itemList = new ArrayList();
        char[] sequence = lcText.toCharArray();
        int lcLength = sequence.length;
        // All-digit queries match against the item name, all-letter queries against the pinyin
        // sort key, and anything else against toString; e.g. "zg" searches sort keys, while "z1"
        // searches the display text.
        if (digitsPattern.matcher(lcText).matches()) {
            for (Object obj : items) {
                DictItem item = (DictItem) obj;
                String text = item.getName();
                // The length test skips candidates shorter than the query before the FuzzyMatch
                // call runs.
                if (text.length() >= lcLength && FuzzyMatch.containsSubsequence(sequence, text)) {
                    itemList.add(item);
                }
            }
        } else if (lettersPattern.matcher(lcText).matches()) {
            for (Object obj : items) {
                DictItem item = (DictItem) obj;
                String sortKey = item.getSortKey();
                if (sortKey.length() >= lcLength &&
                        FuzzyMatch.containsSubsequence(sequence, sortKey)) {
                    itemList.add(item);
                }
            }
        } else {
            for (Object obj : items) {
                DictItem item = (DictItem) obj;
                String text = item.toString();
                if (text.length() >= lcLength &&
                        FuzzyMatch.containsSubsequence(sequence, text)) {
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    public void add(DictItem item) {
        items.add(item);
        // A second item with the same name replaces the first in the index but not in the list.
        itemsByName.put(item.getName(), item);
    }

    public ItemCollection filterByCategory(String category) {
        // An empty category returns this same collection rather than a copy, so later changes to
        // the result also affect the original.
        if (TextUtils.isEmpty(category)) {
            return this;
        }

        // The copy starts unsealed and keeps this collection's name and code.
        ItemCollection result = new ItemCollection(name, code);
        for (Object obj : items) {
            DictItem item = (DictItem) obj;
            if (item.getCategory().equals(category))
                result.add(item);
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public DictItem findByName(String name) {
        return (DictItem) itemsByName.get(name);
    }

    public List getItems() {
        return items;
    }

    // 只保留名称未被其他条目用作分类的条目
    public ItemCollection getRemaining() {
        // A sealed collection counts as already reduced and is returned unchanged.
        if (isSealed())
            return this;

        ItemCollection remaining = new ItemCollection(name, code);
        HashMap map = new HashMap();
        for (Object obj : items) {
            DictItem item = (DictItem) obj;
            // Indexing by name first collapses items that share a name down to the last one.
            map.put(item.getName(), item);
        }
        for (Object obj : items) {
            DictItem item = (DictItem) obj;
            // Removing each category value drops every item whose name is used as some item's
            // category; e.g. A (category "") and B (category "A") leave only B.
            map.remove(item.getCategory());
        }
        // The order follows HashMap iteration, not insertion, so the result is unordered until
        // sort is called.
        for (Object obj : map.values()) {
            DictItem item = (DictItem) obj;
            remaining.add(item);
        }
        remaining.setSealed(true);
        return remaining;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public boolean isSealed() {
        return sealed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addAll(List items) {
        if (items != null) {
            for (Object o : items) {
                DictItem item = (DictItem) o;
                add(item);
            }
        }
    }

    public void setSealed(boolean value) {
        sealed = value;
    }

    public void sort() {
        // Sorts in place through DictItem.compareTo, by the first pinyin letter and then by text.
        Collections.sort(items);
    }
}
