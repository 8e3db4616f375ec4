package com.draderio.mapzone.mzform.panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.draderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.dialog.AbstractInputHandler;
import app.dictionary.Dictionary2;
import app.dictionary.DictionaryStore;

/** Part 8 job 7: a tree dictionary with keypad search, as the tally setting dialog uses it. */
@RunWith(RobolectricTestRunner.class)
public class TreeDictionaryViewTest {

    /** A species dictionary as a caller supplies one: two kinds, three species. */
    public static class Species extends DictionaryStore {
        final ArrayList roots = new ArrayList();
        final ArrayList all = new ArrayList();

        public Species() {
            Dictionary2 conifers = new Dictionary2("1", "针叶树");
            Dictionary2 broadleaf = new Dictionary2("2", "阔叶树");
            roots.add(conifers);
            roots.add(broadleaf);
            all.add(conifers.addChild(new Dictionary2("101", "马尾松")));
            all.add(conifers.addChild(new Dictionary2("102", "杉木")));
            all.add(broadleaf.addChild(new Dictionary2("201", "栎类")));
        }

        @Override
        public Dictionary2 getDictionary(String code) {
            for (Object o : all) {
                if (((Dictionary2) o).code.equals(code)) {
                    return (Dictionary2) o;
                }
            }
            return null;
        }

        @Override
        public ArrayList listDictionaries() {
            return all;
        }

        @Override
        public ArrayList listBackups() {
            return roots;
        }

        @Override
        public String resolveName(String code) {
            Dictionary2 item = getDictionary(code);
            return item == null ? code : item.name;
        }
    }

    @Test
    public void keysFilterTheTreeAndATapPicksALeaf() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Dictionary2> picked = new ArrayList<>();
        AbstractInputHandler host = new AbstractInputHandler() {
            @Override
            public void bind(Dictionary2 item) {
                picked.add(item);
            }

            @Override
            public void onTextChanged(String text) {
            }
        };
        TreeDictionaryView view = new TreeDictionaryView(activity, new Species(), host, 1);
        ListView list = view.findViewById(R.id.lv_dic_items_tree_dictionary);
        // the whole tree, opened
        assertEquals(5, list.getAdapter().getCount());

        // a tap on a kind closes it
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(3, list.getAdapter().getCount());

        // number keys search the codes
        view.findViewById(R.id.num1).performClick();
        view.findViewById(R.id.num0).performClick();
        assertEquals("10", host.getValue());
        assertEquals(2, list.getAdapter().getCount());
        view.findViewById(R.id.num2).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("102 杉木", ((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.buss_tree_item_value)).getText().toString());

        // letter keys search the initials of the names; a tap on a species picks it
        view.findViewById(R.id.change_to_letter).performClick();
        assertEquals("", host.getValue());
        view.findViewById(R.id.letter_s).performClick();
        view.findViewById(R.id.letter_m).performClick();
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("102", picked.get(0).code);

        // backspace to empty brings back the tree; a key that matches nothing leaves an empty list
        view.findViewById(R.id.backspace_letter).performClick();
        view.findViewById(R.id.letter_x).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }
}
