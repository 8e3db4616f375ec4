package app.text;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.Dictionary2;
import com.dradavo.mzsurvey.base.db.dictionary.ChineseCharacterHelper;

/**
 * Keypad search over dictionary items: digits match the code, letters the pinyin initials of the
 * name (either case).
 */
public class StringTables {

    public static List filter(List items, String key) {
        List matches = new ArrayList();
        String lower = key.toLowerCase();
        for (Object o : items) {
            Dictionary2 item = (Dictionary2) o;
            if ((item.code != null && item.code.contains(key))
                    || ChineseCharacterHelper.getAllFirstLetter(item.name).toLowerCase().contains(lower)) {
                matches.add(item);
            }
        }
        return matches;
    }
}
