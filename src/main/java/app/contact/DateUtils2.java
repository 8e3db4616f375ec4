package app.contact;

import app.form.format.PinyinUtil;

/**
 * Sort keys of contact names: the upper-case pinyin; a name that does not start with a letter
 * gets "#" in front, so it sorts last.
 */
final class DateUtils2 {

    private DateUtils2() {
    }

    static String toSortKey(String name) {
        String key = PinyinUtil.toPinyin(name == null ? "" : name.trim()).toUpperCase();
        if (key.isEmpty() || key.charAt(0) < 'A' || key.charAt(0) > 'Z') {
            return "#" + key;
        }
        return key;
    }
}
