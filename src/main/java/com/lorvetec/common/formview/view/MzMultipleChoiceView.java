/*
 * A cell whose value is a comma-separated list of dictionary item names, with each name shown as
 * its dictionary text once the dictionary is loaded. bind stores the value, loader and bean,
 * starts a silent load and shows the raw value; a successful load stores the dictionary and
 * redisplays selectedValue on the UI thread. A click before the dictionary exists only shows a
 * toast, and asks for the dictionary again, with errors shown, if the previous attempt has ended.
 * MultiChoicePanel reports through selectListener: onConfirm validates the joined names, and
 * onSelect stores, shows and reports them.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lorvetec.common.R;

import app.dialog.panel.MultiChoicePanel;

import app.adjunct.model.ItemCollection;
import app.adjunct.model.DictItem;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

import adjunct3.CellDataBean;
import adjunct3.Cell;

/**
 * 多选字典单元格。
 */
public class MzMultipleChoiceView extends MzCellView {

    /**
     * Holds the raw comma-joined names; the text view shows formatValue of this string.
     */
    private String selectedValue;
    /**
     * 字典加载器。
     */
    private LinkHandler dictionaryLoader;
    private CellDataBean dataBean;
    private ItemCollection dictionary;

    /**
     * 标记字典是否已加载过。
     */
    private boolean dictionaryLoaded;

    /**
     * Also used as the regex for String.split; "," has no special meaning there.
     */
    private String separator = ",";

    public MzMultipleChoiceView(Context context, int labelTextAlign) {
        super(context, labelTextAlign);

        bindClickListener();
    }

    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            if (cell.isDate()) {
                showForceEditDialog(v.getContext());
            } else {
                showSelectDialog(v.getContext());
            }
        }
    };

    /**
     * Clearing the flag first stops showSelectDialog from starting a second request while this one
     * runs; both outcomes set it again. dictionaryLoader is used without a null check, so bind
     * must have supplied it.
     */
    private void loadDictionary(boolean displayError) {
        dictionaryLoaded = false;
        errorView.setVisibility(View.GONE);

        dictionaryLoader.resolve(cell, dataBean, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ItemCollection dic = (ItemCollection) data;
                handleLoaded(dic);
            }

            @Override
            public void onError(String message) {
                // A failed attempt also counts as finished, so the next click asks again with
                // errors shown.
                dictionaryLoaded = true;

                if (displayError) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError("【" + cell.getTitle() + "】获取字典失败：" + message);
                        }
                    });
                }
            }

            /**
             * 保存加载成功的字典并刷新显示。
             */
            private void handleLoaded(ItemCollection dic) {
                dictionaryLoaded = true;
                dictionary = dic;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新显示值。
                        setValue(selectedValue);
                    }
                });
            }
        });
    }

    /**
     * Null or empty input gives an empty list, and names are not trimmed here. "a,b" gives [a, b];
     * String.split drops trailing empty parts, so "a," gives [a].
     */
    private List splitValues(String values) {
        List ret = new ArrayList();

        if (!TextUtils.isEmpty(values)) {
            String[] vals = values.split(separator);
            for (int i = 0; i < vals.length; i++) {
                ret.add(vals[i]);
            }
        }

        return ret;
    }

    /**
     * 使用字典来展示多选单元格的显示值。
     */
    private String formatValue(String value) {
        // Without a dictionary the raw string is returned. Otherwise each name is trimmed and
        // looked up: found items show their text, others show the trimmed name, and the parts are
        // joined again with the separator. Example: "01, 02" with only "01" in the dictionary
        // gives that item's text followed by ",02".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // 字典加载完成后，会使用替换后的文本。
        if (dictionary == null) {
            return value;
        }

        StringBuilder sb = new StringBuilder();
        String[] values = value.split(separator);
        for (int i = 0; i < values.length; i++) {
            String name = values[i].trim();
            DictItem item = dictionary.findByName(name);
            if (i != 0) {
                sb.append(separator);
            }

            if (item != null) {
                sb.append(item.toString());
            } else {
                sb.append(name);
            }
        }

        return sb.toString();
    }

    private void bindClickListener() {
        View cellContainer = findViewById(R.id.ll_content_cell_view_layout);
        cellContainer.setOnClickListener(clickListener);
        // 注意，这里没有绑定longClickListener。
    }

    /**
     * Joins item names rather than display text, so the result can later be split by splitValues
     * and matched with findByName. Null or empty input gives "".
     */
    private String joinValues(List selectedItems) {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int i = 0;
        Iterator it = selectedItems.iterator();
        while (it.hasNext()) {
            DictItem item = (DictItem) it.next();
            if (i != 0) {
                sb.append(separator);
            }
            sb.append(item.getName());
            i++;
        }
        return sb.toString();
    }

    private void showSelectDialog(Context context) {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }

        // Without a dictionary the panel is never opened. A new request is made only after the
        // earlier one has ended; otherwise the toast just asks the user to wait.
        if (dictionary == null) {
            if (dictionaryLoaded) {
                // 上次加载已结束，重新请求字典。
                loadDictionary(true);
            }

            Toast.makeText(getContext(), "获取字典中……，请稍后再试。", Toast.LENGTH_SHORT).show();

            return;
        }

        MultiChoicePanel dlg = new MultiChoicePanel(context, getDataKey(), getTitle());
        // The current names are passed as the panel's initial selection.
        dlg.setData(dictionary, splitValues(selectedValue));
        dlg.setListener(selectListener);
        dlg.show();

        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cellViewListener != null) {
                    cellViewListener.isEditable();
                }
            }
        });
    }

    /**
     * The fields are set before loading because resolve reads cell and dataBean, and the success
     * callback redisplays selectedValue.
     */
    public void bind(String value, LinkHandler loader, CellDataBean dataBean) {
        this.dictionaryLoader = loader;
        this.selectedValue = value;
        this.dataBean = dataBean;

        loadDictionary(false);// 多选字典后期加载，不提示
        setValue(value);
    }

    private MultiChoicePanel.ChoiceListener selectListener = new MultiChoicePanel.ChoiceListener() {
        @Override
        public boolean onSelect(String key, List selectedValues) {
            // The joined names become the stored value and are shown through formatValue.
            selectedValue = joinValues(selectedValues);
            setValue(selectedValue);

            if (cellViewListener != null) {
                cellViewListener.onValueChanged(key, selectedValue);
            }

            return false;
        }

        @Override
        public boolean onConfirm(String key, List selectedValues) {
            // Only validates: true means the listener rejected the joined names; with no listener
            // nothing is rejected.
            boolean hasError = false;

            if (cellViewListener != null) {
                String value = joinValues(selectedValues);
                hasError = cellViewListener.validateValue(key, value);
            }

            return hasError;
        }
    };

    /**
     * Runs the panel's flow with an empty selection. If validation reports an error nothing
     * changes; otherwise the value becomes "" and is reported.
     */
    @Override
    public void clearValue() {
        if (selectListener != null) {
            List selectedItems = new ArrayList();
            boolean hasError = selectListener.onConfirm(getDataKey(), selectedItems);
            if (hasError) {
                return;
            }

            selectListener.onSelect(getDataKey(), selectedItems);
        }
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    protected int getHintResId(Cell cell) {
        return R.string.cell_hint_dictionary;
    }

    @Override
    protected void onCellClicked() {
        showSelectDialog(getContext());
    }

    @Override
    public void setValue(String v) {
        // The raw value is kept so a later dictionary load can render it again.
        this.selectedValue = v;
        setText(formatValue(v));
    }
}
