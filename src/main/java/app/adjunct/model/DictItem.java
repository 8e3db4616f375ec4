/*
 * Represents one dictionary entry with a display title, a lookup name, a text and a category, and
 * orders entries by a lower-cased pinyin key built from the text. The four-argument constructor
 * fills empty fields from the id, and the sort key is computed on first use and then reused.
 */
package app.adjunct.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.form.format.PinyinUtil;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DictItem implements Comparable {
    private String name;
    private String category;
    private String title;
    private String text;
    private String sortKey;

    public DictItem(String name, String text) {
        this(name, name, text, "");
    }

    public DictItem(String name, String text, String category) {
        this(name, name, text, category);
    }

    public DictItem(String name, String id, String text, String category) {
        // An empty name falls back to the id, and an empty text also falls back to the id, so text
        // is empty only when both text and id are empty.
        this.title = TextUtils.isEmpty(name) ? id : name;
        this.name = id;
        this.text = TextUtils.isEmpty(text) ? id : text;
        this.category = category;

        // With an empty id, name takes the text and then the title if either is non-empty; e.g. id
        // "", name "Tea", text "" gives title "Tea" and name "Tea".
        if (TextUtils.isEmpty(this.name)) {
            if (!TextUtils.isEmpty(this.text))
                this.name = this.text;
            if (!TextUtils.isEmpty(this.title))
                this.name = this.title;
        }
    }

    public int compareWith(DictItem another) {
        String key1 = getSortKey();
        String key2 = another.getSortKey();

        // If either key is empty, plain string order decides. Otherwise only the first character
        // of each key is compared, and ties fall back to the raw text, so keys "bai" and "bei" are
        // ordered by their texts.
        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2))
            return key1.compareTo(key2);

        int result = key1.charAt(0) - key2.charAt(0);
        if (result == 0) {
            result = text.compareTo(another.text);
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int compareTo(Object another) {
        return compareWith((DictItem) another);
    }

    @SuppressLint("DefaultLocale")
    public String getSortKey() {
        // Built once from text, which is set only in the constructor, so the cached key stays
        // valid.
        if (sortKey == null) {
            sortKey = PinyinUtil.toPinyin(text).toLowerCase();
        }
        return sortKey;
    }

    public String describe() {
        return toString();
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(text) ? name : text;
    }
}
