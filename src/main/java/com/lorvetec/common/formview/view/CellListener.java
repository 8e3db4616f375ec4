/*
 * These are the callbacks a form container implements so that its cell views can report clicks,
 * value changes, validation and saves back to it. Among the views in this document, MzSwitchView
 * calls onCellClicked before it flips its state and onValueChanged after it. It also calls
 * onValueChanged when an empty value falls back to the cell's current value. Neither call site
 * uses the boolean that onCellClicked returns.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adjunct3.CellDataBean;
import adjunct3.Cell;

public interface CellListener {

    boolean isEditable();

    /**
     * 单元格的值被更新后通知外容器。
     *
     * @param dataKey  单元格的数据键
     * @param newValue 新值
     */
    void onValueChanged(String dataKey, String newValue);

    /**
     * 点击了该单元格时通知外容器。
     *
     * @param cellView 被点击的单元格
     */
    boolean onCellClicked(MzCellView cellView);

    boolean validateValue(final String dataKey, final String value);

    void onValueSaved(String dataKey, String newValue);

    View createCellView(Context context, ViewGroup parent, Cell cell);

    void onCellBound(View viewType, Cell cellType, CellDataBean value);
}
