/*
 * Dialog panel for picking one dictionary item from a filterable grid list. It reuses the
 * multiple-choice layout but hides the confirm button. It registers itself as the adapter's
 * ItemCallback: checking an item sends it to the listener's onSelect, and clicking an item runs
 * onConfirmClicked. onConfirmClicked looks the selected name up in the dictionary and passes the
 * DictItem, or null, to onConfirm. The clear button sends onConfirm with null and always closes
 * the panel.
 */
package app.dialog.panel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import java.util.List;

import app.adapters.SingleChoiceAdapter;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;

public class SingleChoicePanel extends BasePanelDialog implements ItemCallback {
    private final EditText inputView;
    private final RecyclerView recyclerView;
    private final SingleChoiceAdapter adapter;

    private ChoiceListener listener;
    /**
     * Holds the selected name last given to loadDictionary; setDictionary uses it to restore the
     * selection.
     */
    private String filterText;
    private ItemCollection dictionary;

    private String key;

    private final View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearAll();
        }
    };

    /**
     * Empties the adapter and the remembered name, reports a cleared value through onConfirm with
     * null, and dismisses whatever the listener returns.
     */
    private void clearAll() {
        filterText = "";
        adapter.clear();
        if (listener != null) {
            listener.onConfirm(key, null);
        }
        adapter.notifyDataSetChanged();
        dismiss();
    }

    public SingleChoicePanel(Context context, String key, String title) {
        super(context);
        confirmButton.setVisibility(View.GONE);
        this.key = key;
        setTitleText(title);

        findViewById(R.id.btn_clear).setOnClickListener(clearListener);

        recyclerView = findViewById(R.id.lv_list_view_multiple_choice_panel);

        inputView = findViewById(R.id.et_input_multiple_choice_panel);

        GridLayoutManager layoutManager = new GridLayoutManager(context,
                HistoryInputPanel.computeColumnCount(context));
        recyclerView.addItemDecoration(new SpacingDecoration(context));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new SingleChoiceAdapter(context, true);
        adapter.setSelectionListener(this);
        recyclerView.setAdapter(adapter);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                if (dictionary != null) {
                    // Filtering starts from the full item list each time and changes only the
                    // visible items, not filterText.
                    List items = ItemCollection.filterItems(dictionary.getItems(), keyword);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean onItemClick(DictItem item, boolean checked) {
        onConfirmClicked();
        return false;
    }

    @Override
    public boolean onItemChecked(DictItem item, boolean checked) {
        if (checked && listener != null) {
            return listener.onSelect(key, item);
        }
        return false;
    }

    /**
     * Replaces the items and applies the remembered filterText as the selected name again; a null
     * collection only clears the reference.
     */
    public void setDictionary(ItemCollection collection) {
        this.dictionary = collection;
        if (collection != null) {
            loadDictionary(collection, filterText);
            adapter.notifyDataSetChanged();
        }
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
            // The adapter stores names, so the item is resolved through the dictionary. An empty
            // name, a missing dictionary or an unknown name all reach onConfirm as null.
            String name = adapter.getSelectedValue();
            DictItem item = null;

            if (!TextUtils.isEmpty(name) && dictionary != null) {
                item = dictionary.findByName(name);
            }

            // In both branches, a true result keeps the panel open and false dismisses it.
            if (item != null) {
                if (listener.onConfirm(key, item)) {
                    return;
                }
            } else {
                if (listener.onConfirm(key, null)) {
                    return;
                }
            }

            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Shows the full unfiltered item list and marks selectedName. With a null dictionary only the
     * fields change and the adapter keeps its old items.
     */
    public void loadDictionary(ItemCollection dictionary, String selectedName) {
        this.dictionary = dictionary;
        this.filterText = selectedName;

        if (dictionary != null) {
            adapter.setItems(dictionary.getItems());

            adapter.setSelectedValue(selectedName);
        }
    }

    /**
     * Listener methods return true to keep the panel open after confirm; the result of onSelect
     * goes back to the adapter.
     */
    public interface ChoiceListener {
        boolean onSelect(String key, DictItem item);

        boolean onConfirm(String key, DictItem item);
    }
}
