/*
 * A form cell that shows a two-state switch whose values are strings held by the Cell (on and off
 * values). When a dictionary is supplied, it maps raw values to display text. It can fill in
 * missing on/off values from the dictionary's first two items. A tap or onCellClicked goes through
 * toggle, which notifies the listener, flips valueView's selected state, shows the new value's
 * display text and reports it. loadDictionary shows the raw value at once; when the lookup
 * succeeds, DictionaryCallback sets the dictionary and re-applies the value through setValue.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;

import com.lorvetec.common.R;

import java.util.List;

import adjunct3.Cell;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.form.adjunct.LinkHandler;

public class MzSwitchView extends MzCellView {

    /**
     * This field is bound to the layout's switch widget. It is set only through setValue_style_a,
     * while the active setValue path drives valueView's selected state instead.
     */
    private Checkable switchCheckBox;

    /**
     * The dictionary stays null until setDictionary runs. Until then toDisplayText returns values
     * unchanged.
     */
    private ItemCollection dictionary;

    public MzSwitchView(Context context, int formId) {
        super(context, formId);
        switchCheckBox = (Checkable) findViewById(R.id.sc_switch_cell_view_switch);
        findViewById(R.id.ll_content_cell_view_layout).setOnClickListener(clickListener);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_swtich_cell_view_layout;
    }


    @Override
    public int getType() {
        return 4;
    }


    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);
    }

    /**
     * applyDefaultValues must run before any value is applied, because setValue_style_b compares
     * against the on/off values it may fill in. DictionaryCallback posts the setValue only after
     * this call.
     */
    public void setDictionary(ItemCollection dictionary) {
        this.dictionary = dictionary;
        applyDefaultValues(cell, dictionary);
    }

    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // When cell.isDate() is true, a tap opens the force-edit dialog instead of flipping
            // the switch.
            if (cell.isDate()) {
                showForceEditDialog(getContext());
            } else {
                toggle();
            }
        }
    };

    @Override
    protected void onCellClicked() {
        toggle();
    }

    /**
     * The new state is derived from valueView's current selected flag. A switch showing on
     * therefore flips to off, and the cell's off value is reported.
     */
    private void toggle() {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }

        boolean selected = !valueView.isSelected();
        valueView.setSelected(selected);
        String v = selected ? cell.getOnValue() : cell.getOffValue();

        setText(toDisplayText(v));
        if (cellViewListener != null) {
            cellViewListener.onValueChanged(cell.getDataKey(), v);
        }
    }

    private void setValue_style_a(String v) {
        if (TextUtils.isEmpty(v)) {
            v = cell.getCurrentValue();
            if (cellViewListener != null) {
                cellViewListener.onValueChanged(cell.getDataKey(), v);
            }
        }

        String onValue = cell.getOnValue();
        if (v.equals(onValue)) {
            switchCheckBox.setChecked(true);
        } else if (v.equals(cell.getOffValue())) {
            switchCheckBox.setChecked(false);
        } else {
            showError("【" + cell.getTitle() + "】出现异常值：" + v);
            switchCheckBox.setChecked(false);
        }
    }

    /**
     * A value that is missing from a loaded dictionary is shown raw and also raises an error
     * message. With no dictionary loaded, every value passes through unchanged.
     */
    private String toDisplayText(String value) {
        if (dictionary != null) {
            DictItem di = dictionary.findByName(value);
            if (di != null) {
                value = di.toString();
            } else {
                showError("【" + cell.getTitle() + "】出现异常值：" + value);
            }
        }
        return value;
    }

    // 开关值未配置完整时，从字典的前两项补齐
    private boolean applyDefaultValues(Cell cell, ItemCollection dictionary) {
        String onValue = cell.getOnValue();
        String offValue = cell.getOffValue();
        if (!TextUtils.isEmpty(onValue) && !TextUtils.isEmpty(offValue)) {
            return true;
        }
        List<DictItem> dis = dictionary.getItems();
        if (dis.size() < 2) {
            return false;
        }
        final DictItem di1 = dis.get(0);
        final DictItem di2 = dis.get(1);
        if (!TextUtils.isEmpty(onValue)) {
            if (onValue.equalsIgnoreCase(di1.getName())) {
                cell.setOffValue(di2.getName());
            } else if (onValue.equalsIgnoreCase(di2.getName())) {
                cell.setOffValue(di1.getName());
            }

        } else if (!TextUtils.isEmpty(offValue)) {
            if (offValue.equalsIgnoreCase(di1.getName())) {
                cell.setOnValue(di2.getName());
            } else if (offValue.equalsIgnoreCase(di2.getName())) {
                cell.setOnValue(di1.getName());
            }

        } else { // 都未配置时，按显示文字中的否定字样判断哪一项为“关”
            if (di1.toString().contains("否") || di1.toString().contains("未") || di1.toString().contains("不")) {
                cell.setOffValue(di1.getName());
                cell.setOnValue(di2.getName());
            } else if (di2.toString().contains("否") || di2.toString().contains("未") || di2.toString().contains("不")) {
                cell.setOffValue(di2.getName());
                cell.setOnValue(di1.getName());
            } else {
                cell.setOffValue(di1.getName());
                cell.setOnValue(di2.getName());
            }
        }

        return true;
    }

    @Override
    public String getText() {
        return "";
    }

    /**
     * All external value updates go through setValue_style_b, which drives valueView rather than
     * switchCheckBox.
     */
    @Override
    public void setValue(String cellValue) {
        setValue_style_b(cellValue);
    }

    @Override
    public void setValueIcon(int iconId) {
        //do nothing
    }

    public void setValue_style_b(String v) {
        // An empty value is replaced by the cell's current value and reported to the listener, so
        // the container stores the same fallback that is displayed.
        if (TextUtils.isEmpty(v)) {
            v = cell.getCurrentValue();
            if (cellViewListener != null) {
                cellViewListener.onValueChanged(cell.getDataKey(), v);
            }
        }

        setText(toDisplayText(v));

        // This hides any earlier "abnormal value" message, including one that toDisplayText raised
        // just above. The message is shown again only if v matches neither the on value nor the
        // off value.
        if (errorView.getText().toString().contains("异常值")) {

            errorView.setVisibility(GONE);
        }

        String onValue = cell.getOnValue();
        if (v.equals(onValue)) {
            valueView.setSelected(true);
        } else if (v.equals(cell.getOffValue())) {
            valueView.setSelected(false);
        } else {
            showError("【" + cell.getTitle() + "】出现异常值：" + v);
        }
    }

    /**
     * The raw value stays visible until the lookup succeeds and the posted ApplyValueTask calls
     * setValue with the same value.
     */
    public void loadDictionary(LinkHandler link, String value) {
        setText(value);
        link.resolve(cell, null, new DictionaryCallback(this, value));
    }
}
