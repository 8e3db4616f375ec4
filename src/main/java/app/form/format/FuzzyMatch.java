package app.form.format;

/**
 * Search by letters typed in order: "wxm" finds 王小明 (wangxiaoming), "123" finds "a1b2c3".
 */
public final class FuzzyMatch {

    private FuzzyMatch() {
    }

    /** True when every char of sequence occurs in text, in the same order. */
    public static boolean containsSubsequence(char[] sequence, String text) {
        if (text == null) {
            return false;
        }
        int from = 0;
        for (char c : sequence) {
            int at = text.indexOf(c, from);
            if (at < 0) {
                return false;
            }
            from = at + 1;
        }
        return true;
    }

    /** Matches query (any case) against the pinyin of text. */
    public static boolean matchesQuery(String text, String query) {
        if (query == null) {
            return true;
        }
        return containsSubsequence(query.toLowerCase().toCharArray(), PinyinUtil.toPinyin(text).toLowerCase());
    }
}
