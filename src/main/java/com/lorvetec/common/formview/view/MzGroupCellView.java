/*
 * Shows one cell made of several dictionary-backed options, rendering each option's stored value
 * as one comma-joined line and editing all of them together in a GroupPanel. bind and setDataBean
 * store the data bean, drop the dictionary cache, start an asynchronous load for each option whose
 * dependency is met, and render text at once. Each finished load stores its dictionary on the UI
 * thread and re-renders, so stored names are replaced by item text. The panel reports back through
 * the GroupListener methods: onItemSelected writes selections into the bean, onConfirm validates
 * and reports each option, and onCancel restores earlier selections. getCellKey reads the bean for
 * options that name a dependency, so a bean must be bound before clicks or refreshes.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lorvetec.common.R;

import app.adjunct.model.ItemCollection;
import app.adjunct.model.DictItem;
import app.dialog.panel.GroupPanel;
import app.form.adjunct.LinkHandler;
import app.form.adjunct.ResultCallback;
import app.form2.FormRegistry;

import adjunct3.CellDataBean;
import adjunct3.SelectCell;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 分组单元格，由多个字典选择项组成。
 */
public class MzGroupCellView extends MzCellView implements GroupPanel.GroupListener {

    // 字段值为空时显示的文字。
    public static String emptyValueText = "空值";

    /**
     * When this is null, loadDictionary returns at once and every option shows its raw stored
     * value.
     */
    private LinkHandler dictionaryLoader;
    /**
     * The same bean is handed to GroupPanel and written by onItemSelected and onCancel, so the
     * panel and this cell read the same values.
     */
    private CellDataBean dataBean;

    /**
     * 缓存加载完成的字典。
     */
    private HashMap dictionaryCache = new HashMap();

    /**
     * A click on the content row opens the group panel, or the forced-edit dialog for date cells;
     * the long-click listener comes from the base class.
     */
    public MzGroupCellView(Context context, int labelTextAlign) {
        super(context, labelTextAlign);
        View cellContainer = findViewById(R.id.ll_content_cell_view_layout);
        cellContainer.setOnClickListener(contentClickListener);
        cellContainer.setOnLongClickListener(longClickListener);

        // Truncating at the start keeps the last options readable when the joined text is too
        // wide.
        valueView.setEllipsize(TextUtils.TruncateAt.START);
    }

    /**
     * Returns null until a load for that key has finished, and again after refreshDictionaries has
     * replaced the map.
     */
    private ItemCollection findDictionary(String cellKey) {
        return (ItemCollection) dictionaryCache.get(cellKey);
    }

    /**
     * An option with no dependent name is keyed by its data key alone; otherwise the dependent
     * field's current value is appended, so each dependent value gets its own cache entry.
     * Example: data key "town" depending on a field holding "A1" gives "townA1"; a null value
     * gives "townnull" through string concatenation.
     */
    private String getCellKey(SelectCell cell) {
        if (TextUtils.isEmpty(cell.getName())) {
            return cell.getDataKey();
        }

        String value = dataBean.getValue(cell.getName());
        return cell.getDataKey() + value;
    }

    /**
     * 该单元格点击事件。
     */
    private final View.OnClickListener contentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cell.isDate()) {
                showForceEditDialog(getContext());
            } else {
                showSelectDialog();
            }
        }
    };

    /**
     * isPanel only decides whether the final failure is shown. A retry calls this method again
     * from onError, which recomputes the key from the current dependent value and takes the
     * current cache map.
     */
    private void loadDictionary(SelectCell cell, CellDataBean dataBean, boolean isPanel) {
        if (dictionaryLoader == null) {
            return;
        }

        final String cellKey = getCellKey(cell);
        final HashMap cache = dictionaryCache;
        dictionaryLoader.resolve(cell, dataBean, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ItemCollection dic = (ItemCollection) data;
                handleLoaded(dic);
            }

            @Override
            public void onError(String message) {
                // The counter lives on the option and is reset on success and after giving up. A
                // failing load is tried three times in all, with the counter at 1, 2 and 3. A later
                // load again gets three tries. Errors are shown only when isPanel is true.
                int cnt = cell.incrementCounter();
                if (cnt >= 3) {
                    cell.setCounter(0);
                    if (isPanel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError(cell.getTitle() + "获取字典失败：" + message);
                            }
                        });
                    }
                } else {
                    loadDictionary(cell, dataBean, isPanel);
                }
            }

            /**
             * 缓存加载成功的字典并刷新显示。
             */
            private void handleLoaded(ItemCollection dic) {
                cell.setCounter(0);   // 下次再次触发字典加载时，依然满负荷请求三次。

                // The key and the map are taken when the load starts, from the dependent value at
                // that moment. If refreshDictionaries replaced the map meanwhile, the entry goes
                // into the old one.

                // The result may arrive off the UI thread, so the store and the text refresh are
                // posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cache.put(cellKey, dic);
                        // 刷新显示值。
                        refreshText();
                    }
                });
            }

        });
    }

    /**
     * 注意，dataBean或选项列表为空时，返回的是空字符串。
     */
    private String buildDisplayText(CellDataBean dataBean) {
        // Builds one comma-separated segment per option, in list order. An empty stored value
        // shows emptyValueText. A value found by name in that option's cached dictionary shows the
        // item's text and becomes the option's selection. Anything else shows the raw value.
        // Example: values "" and "03", with "03" in the cache, give emptyValueText, a comma, then
        // that item's text. Inside the loop, cell is the option and shadows the field.
        List list = cell.getOptions();
        String ret = "";

        if (dataBean != null && list != null) {
            StringBuilder sb = new StringBuilder();

            int i = 0;
            for (Iterator it = list.iterator(); it.hasNext(); i++) {
                SelectCell cell = (SelectCell) it.next();
                if (i != 0) {
                    sb.append(",");
                }

                String key = cell.getDataKey();
                String value = dataBean.getValue(key);
                if (TextUtils.isEmpty(value)) {
                    sb.append(emptyValueText);
                } else {
                    String cellKey = getCellKey(cell);
                    ItemCollection dic = findDictionary(cellKey);
                    if (dic != null) {
                        DictItem item = dic.findByName(value);
                        if (item != null) {
                            // The matched item is stored on the option, so the option list later
                            // handed to GroupPanel carries it as the current selection.
                            cell.setSelected(item);
                            sb.append(item.toString());
                        } else {
                            sb.append(value);
                        }
                    } else {
                        sb.append(value);
                    }
                }
            }

            ret = sb.toString();
        }

        return ret;
    }

    /**
     * 重新加载各选项的字典。
     */
    private void refreshDictionaries() {
        // Replacing the map discards every cached dictionary, so text rendered before the new
        // loads finish falls back to raw values.
        dictionaryCache = new HashMap();

        List list = cell.getOptions();
        if (dataBean != null && list != null) {
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                SelectCell cell = (SelectCell) it.next();
                String dependentKey = cell.getName();

                // An option that names a dependency is loaded only when that field holds a value;
                // an option without one is always loaded.
                boolean isPanel = false;
                // 加载时不显示错误信息。
                if (TextUtils.isEmpty(dependentKey)) {
                    loadDictionary(cell, dataBean, isPanel);
                } else {
                    String dependentValue = dataBean.getValue(dependentKey);
                    if (!TextUtils.isEmpty(dependentValue)) {
                        loadDictionary(cell, dataBean, isPanel);
                    }
                }
            }
        }
    }

    private void refreshText() {
        String txt = buildDisplayText(dataBean);
        setText(txt);
    }

    /**
     * The listener is told about the click before the options are checked, so the click is
     * reported even when the configuration error is shown. The panel gets the loader so it can
     * fetch dictionaries itself, and this view as its GroupListener.
     */
    private void showSelectDialog() {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }

        List list = cell.getOptions();
        if (list != null) {
            if (list.size() > 0) {
                GroupPanel dlg = new GroupPanel(getContext(), list, dataBean, getTitle());
                dlg.setLoader(dictionaryLoader);
                dlg.setListener(this);
                dlg.show();

                // The dismiss listener is attached after show(); on dismissal it calls isEditable
                // and ignores the result.
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (cellViewListener != null) {
                            cellViewListener.isEditable();
                        }
                    }
                });

                return;
            }
        }

        // Reached when getOptions returns null or an empty list.
        showError("表单配置错误。");
    }

    /**
     * 设置字典加载器和数据。
     */
    public void bind(CellDataBean dataBean, LinkHandler loader) {
        // The loader is stored before setDataBean because setDataBean starts the dictionary loads
        // that use it.
        this.dictionaryLoader = loader;

        setDataBean(dataBean);
    }

    /**
     * validateValue returning true stops the loop and returns true at once. Options before the
     * failing one have already been reported through onValueChanged, and the text is not rebuilt.
     * Example: with three options and the second rejected, only the first is reported. With no
     * listener nothing is validated or reported, and only the text is rebuilt from each option's
     * selected label, not from the cache.
     */
    @Override
    public boolean onConfirm(List cells) {
        if (cellViewListener != null) {
            FormRegistry formReg = FormRegistry.getInstance();
            formReg.getStyle();

            for (Iterator it = cells.iterator(); it.hasNext(); ) {
                SelectCell cell = (SelectCell) it.next();

                String key = cell.getDataKey();
                String value = cell.getSelectedText();
                if (cellViewListener != null) {
                    if (cellViewListener.validateValue(key, value)) {
                        return true;
                    }

                    cellViewListener.onValueChanged(key, value);
                }
            }
        }

        // 刷新显示值。
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Iterator it = cells.iterator(); it.hasNext(); i++) {
            SelectCell item = (SelectCell) it.next();

            if (i != 0) {
                sb.append(",");
            }

            String label = item.getSelectedLabel();
            if (TextUtils.isEmpty(label)) {
                label = emptyValueText;
            }
            sb.append(label);
        }
        setText(sb.toString());

        return false;
    }

    @Override
    public boolean onCancel(List cells) {
        for (Iterator it = cells.iterator(); it.hasNext(); ) {
            SelectCell item = (SelectCell) it.next();
            item.restoreSelected();

            dataBean.setValue(item.getDataKey(), item.getSelectedText());
        }

        refreshText();

        return false;
    }

    @Override
    public boolean onItemSelected(SelectCell cell, List otherCells) {
        for (Iterator cellIterator = otherCells.iterator(); cellIterator.hasNext(); ) {
            SelectCell otherCell = (SelectCell) cellIterator.next();
            String value = otherCell.getSelectedText();

            // 将选中项数据同步到dataBean。
            dataBean.setValue(otherCell.getDataKey(), value);
        }

        return false;
    }

    @Override
    public void clearValue() {
        // Clears every option's selection, then goes through onConfirm, so the cleared values are
        // validated and reported like a user confirmation. If the labels are then empty, two
        // options show emptyValueText twice, joined by a comma.
        List cells = cell.getOptions();
        for (int i = 0; i < cells.size(); i++) {
            SelectCell item = (SelectCell) cells.get(i);
            item.setSelected(null);
        }

        onConfirm(cells);
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    protected void onCellClicked() {
        showSelectDialog();
    }

    /**
     * The cache is reset and the loads are started before rendering, so the first text may show
     * raw values and is redrawn as each load finishes.
     */
    public void setDataBean(CellDataBean dataBean) {
        this.dataBean = dataBean;

        refreshDictionaries();

        refreshText();
    }

    /**
     * 此控件不支持直接设置值。
     */
    @Override
    public void setValue(String v) {
        // Always throws; this cell takes its values through bind or setDataBean.
        throw new RuntimeException("请调用 setValue(String gps_x,String gps_y)方法。");
    }

}
