/*
 * Dialog panel for picking several dictionary items from a grid list that a search box filters.
 * setData must be called before search or confirm do anything useful: it stores the ItemCollection
 * that the text watcher filters and that confirm uses to turn the adapter's selected names back
 * into DictItem objects. On confirm the listener gets onConfirm and then onSelect, and the panel
 * closes only if both return false. The clear button empties the selection without closing the
 * panel.
 */
package app.dialog.panel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.adapters.MultipleChoiceAdapter2;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.form.format.ConvertUtil;

public class MultiChoicePanel extends BasePanelDialog {
    private static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]*");
    private static final Pattern LETTERS_PATTERN = Pattern.compile("[a-zA-Z]*");

    private String key;

    private final EditText searchInput;
    private final RecyclerView recyclerView;
    private final MultipleChoiceAdapter2 adapter;

    private ChoiceListener listener;
    private ItemCollection dictionary;

    public MultiChoicePanel(Context context, String key, String title) {
        super(context);
        this.key = key;
        setTitleText(title);

        findViewById(R.id.btn_clear).setOnClickListener(clearListener);

        recyclerView = findViewById(R.id.lv_list_view_multiple_choice_panel);

        searchInput = findViewById(R.id.et_input_multiple_choice_panel);

        // The column count comes from HistoryInputPanel.computeColumnCount, the same call
        // SingleChoicePanel uses for its grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context,
                HistoryInputPanel.computeColumnCount(context));
        recyclerView.addItemDecoration(new SpacingDecoration(context));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultipleChoiceAdapter2(context);
        recyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the full dictionary list again rather than the previous
                // result, so deleting characters widens the list. Before setData the watcher does
                // nothing.
                String keyword = editable.toString();
                if (dictionary != null) {
                    List filteredItems = ItemCollection.filterItems(dictionary.getItems(), keyword);
                    adapter.setItems(filteredItems);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only the checked values are reset; the visible items and the search text stay as they are.
     */
    private void clearItems() {
        List list = new ArrayList();
        adapter.setSelectedValues(list);
        adapter.notifyDataSetChanged();
    }

    private final View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearItems();
        }
    };

    /**
     * Maps each selected name back to its DictItem through dictionary.findByName. A name with no
     * match is logged and dropped, so the result can be shorter than the input. The dictionary
     * must be set whenever values is non-empty.
     */
    private List toDictionaryItems(List values) {
        List list = new ArrayList();
        if (values == null || values.isEmpty()) {
            return list;
        }
        for (String value : (List<String>) values) {
            DictItem item = dictionary.findByName(value);
            if (item != null) {
                list.add(item);
            } else {
                Log.e(ConvertUtil.defaultCategory, "MultipleChoicePanel.getDictionaryItems()出现异常：value =" + value);
            }
        }
        return list;
    }

    /**
     * Shows every item of the collection, unfiltered, and marks selectedValues as checked; it does
     * not call notifyDataSetChanged itself.
     */
    public void setData(ItemCollection collection, List selectedValues) {
        this.dictionary = collection;
        adapter.setItems(collection.getItems());
        adapter.setSelectedValues(selectedValues);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_multiple_choice_panel_layout;
    }

    @Override
    public void onConfirmClicked() {
        if (listener != null) {
            List selectedValues = adapter.getSelectedValues();
            List values = toDictionaryItems(selectedValues);
            // A true result from onConfirm keeps the panel open and skips onSelect; a true result
            // from onSelect also keeps it open.
            if (listener.onConfirm(key, values)) {
                return;
            }
            if (listener.onSelect(key, values)) {
                return;
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Both methods receive the panel key and a list of DictItem; returning true keeps the panel
     * open.
     */
    public interface ChoiceListener {
        boolean onSelect(String key, List values);

        boolean onConfirm(String key, List values);
    }
}
