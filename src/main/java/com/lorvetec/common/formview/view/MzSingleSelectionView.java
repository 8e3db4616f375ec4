/*
 * A cell holding one dictionary item name, showing that item's text once the dictionary is loaded.
 * bind stores the value, loader and bean, starts a silent load and shows the raw value; a
 * successful load stores the dictionary, hands it to an open SingleChoicePanel and redisplays the
 * value. A click checks network and permission, then opens the panel with the current dictionary,
 * which may still be null. The panel's onSelect validates, and onConfirm stores and reports the
 * value and blanks every ancestor field.
 */
package com.lorvetec.common.formview.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorvetec.common.R;

import app.dialog.panel.SingleChoicePanel;

import app.adjunct.model.ItemCollection;
import app.adjunct.model.DictItem;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;

import app.util3.HttpClientHolder;

import app.callback2.DebouncedViewClickListener;

import dialog.DialogUtils;

import adjunct3.CellDataBean;
import adjunct3.Cell;

/**
 * 单选字典单元格。
 */
public class MzSingleSelectionView extends MzCellView {

    /**
     * Holds the raw item name, not its display text.
     */
    protected String selectedValue;

    /**
     * Null until a load succeeds; replaced on each successful load.
     */
    protected ItemCollection dictionary;

    /**
     * 标记字典是否已加载过。
     */
    private boolean dictionaryLoaded;

    /**
     * 字典加载器。
     */
    private LinkHandler dictionaryLoader;
    private CellDataBean dataBean;

    public MzSingleSelectionView(Context context, int labelTextAlign) {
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
     * Non-null only while a panel is shown: the dismiss listener clears it, and a load that
     * succeeds meanwhile pushes its dictionary into the open panel.
     */
    private SingleChoicePanel selectDialog;

    /**
     * Connectivity is checked before the INTERNET permission; each failure shows its own message
     * and returns false.
     */
    private boolean checkNetwork(Activity activity) {
        if (!HttpClientHolder.isNetworkAvailable(activity)) {// 检测当前网络状态是否可用
            DialogUtils.showMessage(activity, "请检查网络是否可用。");
            return false;
        } else {
            int permissionCheckNetwork = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.INTERNET);
            if (permissionCheckNetwork != PackageManager.PERMISSION_GRANTED) {// 检测app是否拥有网络权限
                DialogUtils.showMessage(activity, "没有网络权限。");
                return false;
            }
        }

        return true;
    }

    /**
     * Null becomes "". A missing dictionary or an unknown name shows the name itself.
     */
    private String formatValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (dictionary != null) {
                DictItem item = dictionary.findByName(value);
                if (item != null) {
                    value = item.toString();
                }
            }
        }

        return value == null ? "" : value;
    }

    private void bindClickListener() {
        View cellContainer = findViewById(R.id.ll_content_cell_view_layout);
        cellContainer.setOnClickListener(clickListener);
        // 注意，这里没有绑定longClickListener。
    }

    private void showSelectDialog(Context context) {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }

        // The cast needs the click to come from an Activity context. The listener has already been
        // told about the click, even when this check keeps the panel closed.
        if (!checkNetwork((Activity) context)) {
            return;
        }

        selectDialog = new SingleChoicePanel(context, getDataKey(), getTitle());
        // The dictionary may still be null here; the panel opens anyway and gets it later through
        // setDictionary.
        selectDialog.loadDictionary(dictionary, selectedValue);
        selectDialog.setListener(getSelectListen());
        selectDialog.show();

        selectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectDialog = null;
                if (cellViewListener != null) {
                    cellViewListener.isEditable();
                }
            }
        });
    }

    protected void loadDictionary(boolean displayError) {
        // The error view is hidden even when there is no loader, and the method then returns
        // before the loaded flag changes.
        errorView.setVisibility(View.GONE);
        if (dictionaryLoader == null) {
            return;
        }

        dictionaryLoaded = false;

        dictionaryLoader.resolve(cell, dataBean, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                dictionaryLoaded = true;

                // The dictionary is assigned on the callback's thread; the panel update and the
                // redisplay are posted to the UI thread.
                dictionary = (ItemCollection) data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (selectDialog != null) {
                            selectDialog.setDictionary(dictionary);
                        }

                        // 刷新显示值。
                        setValue(selectedValue);
                    }
                });
            }

            @Override
            public void onError(String message) {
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
        });
    }

    /**
     * 设置值、字典加载器和数据，并加载字典。
     */
    public void bind(String value, LinkHandler dataLoader, CellDataBean dataBean) {
        // The fields are set before loading because resolve reads cell and dataBean, and the
        // success callback redisplays selectedValue.
        this.dictionaryLoader = dataLoader;
        this.selectedValue = value;
        this.dataBean = dataBean;

        loadDictionary(false);// 后期加载，不提示加载失败
        setValue(value);
    }

    @Override
    public void clearValue() {
        // Calls onConfirm with null directly, skipping onSelect's validation, so the value becomes
        // "" and ancestor fields are cleared with no validity check.
        SingleChoicePanel.ChoiceListener listener = selectListener;
        if (listener != null) {
            listener.onConfirm(getDataKey(), null);
        }
    }

    public SingleChoicePanel.ChoiceListener getSelectListen() {
        return selectListener;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    protected int getHintResId(Cell cell) {
        return R.string.cell_hint_dictionary;
    }

    @Override
    protected void onCellClicked() {
        showSelectDialog(getContext());
    }

    /**
     * 单选面板的事件监听器。
     */
    private SingleChoicePanel.ChoiceListener selectListener = new SingleChoicePanel.ChoiceListener() {
        // Only validates: a null item is checked as "", and true means the listener rejected the
        // value.
        @Override
        public boolean onSelect(String key, DictItem selectedItem) {
            boolean hasError = false;

            if (cellViewListener != null) {
                String value = selectedItem == null ? "" : selectedItem.getName();

                hasError = cellViewListener.validateValue(key, value);
            }

            return hasError;
        }

        @Override
        public boolean onConfirm(String key, DictItem selectedItem) {
            // A null item, as passed by clearValue, stores and reports an empty string.
            String newValue = selectedItem == null ? "" : selectedItem.getName();

            setValue(newValue);

            if (cellViewListener != null) {
                cellViewListener.onValueChanged(key, newValue);

                // 清空该字段的所有父项的值。
                Cell owner = MzSingleSelectionView.this.cell.getOwner();
                // Walks up the owner chain until null, reporting each ancestor's data key with "".
                while (owner != null) {
                    cellViewListener.onValueChanged(owner.getDataKey(), "");
                    owner = owner.getOwner();
                }
            }

            return false;
        }
    };

    @Override
    public void setValue(String v) {
        // The raw name is kept so a later dictionary load can render it again.
        this.selectedValue = v;
        setText(formatValue(v));
    }
}
