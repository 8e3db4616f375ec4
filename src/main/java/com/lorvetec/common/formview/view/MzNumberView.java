/*
 * A numeric cell edited through NumberPanel. A click opens the panel, or the forced-edit dialog
 * for date cells, set up with the cell's integer and decimal digit limits, an optional range rule,
 * the unit and the input mode. The panel validates through numberListener.check and commits
 * through verify, which sets the value and reports it. The title shows the unit in grey, and
 * setValue formats to the cell's decimal digits when the cell's type is 3.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lorvetec.common.R;

import app.dialog.panel.BasePanelDialog;
import app.dialog.panel.NumberPanel;

import rule.RangeRule;

import adjunct3.Cell;

public class MzNumberView extends MzCellView {

    private RangeRule rangeRule;
    private String unit;
    public View valueView2;
    /**
     * Set to 2 by initView. It is both the panel's input mode and what getType returns, so
     * changing it also changes the reported type.
     */
    private int numberType;
    /**
     * Copied from the cell in setCell; zero or less leaves setValue's text unformatted.
     */
    private int precision;

    public MzNumberView(Context context, int textAlignStyle) {
        super(context, textAlignStyle);

        // The validation task gets the context here, before any panel can run it.
        numberListener.setContext(context);

        initView();
    }

    /**
     * 获取输入数字面板的title。
     */
    private String getPanelTitle() {
        // Appends the unit in parentheses: title "Length" with unit "m" gives "Length(m)".
        String title = cell.getTitle();
        if (!TextUtils.isEmpty(cell.getUnit())) {
            title += "(" + cell.getUnit() + ")";
        }
        return title;
    }

    private void initView() {
        setNumberType(2);
        View cellContainer = findViewById(R.id.ll_content_cell_view_layout);
        cellContainer.setOnClickListener(clickListener);

        setValueIconVisible(View.INVISIBLE);
    }

    /**
     * check returns the listener's validateValue result, true meaning rejected; with no listener
     * nothing is rejected. verify shows the value, reports it and returns false.
     */
    private BasePanelDialog.ValidationTask numberListener = new BasePanelDialog.ValidationTask(null) {
        @Override
        public boolean check(String key, String value) {
            if (cellViewListener != null) {
                return cellViewListener.validateValue(key, value);// key为dataKey
            }
            return false;
        }

        @Override
        public boolean verify(String key, String value) {
            setValue(value);
            if (cellViewListener != null) {
                cellViewListener.onValueChanged(key, value);
            }

            return false;
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cell.isDate()) {
                valueView2 = v;
                showForceEditDialog(v.getContext());
            } else {
                showNumberPanel(v.getContext());
            }
        }
    };

    private void showNumberPanel(Context context) {
        if (cellViewListener != null) {
            // A true result from onCellClicked keeps the panel closed; the other cells here ignore
            // that result.
            if (cellViewListener.onCellClicked(this)) {
                return;
            }
        }

        NumberPanel dlg = new NumberPanel(context, getPanelTitle(), getText(), null);

        //整数限制
        int integerLimit = cell.getMaxLen();
        // The cell's maximum length is used as the limit on integer digits.
        int decimalLimit = cell.getDecimalDigits();
        dlg.setIntegerLimit(integerLimit);
        dlg.setDecimalLimit(decimalLimit);
        // 用户追加的范围
        dlg.addChoice(rangeRule);
        //使用单位
        dlg.setUnit(cell.getUnit());


        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cellViewListener != null) {
                    cellViewListener.isEditable();
                }
            }

        });
        //使用dataKey赋值
        dlg.setName(cell.getDataKey());
        dlg.setInputMode(numberType);
        // 用于校验
        dlg.setValidator(numberListener);
        dlg.show();
    }

    @Override
    public void clearValue() {
        if (numberListener != null) {
            // The empty value is validated first and the method stops if it is rejected; otherwise
            // verifySafely shows and reports "".
            if (numberListener.checkSafely(getDataKey(), "")) {
                return;
            }

            numberListener.verifySafely(getDataKey(), "");
        }
    }

    @Override
    protected String getShowTitleContent() {
        // Returns HTML markup: with unit "kg" the title is followed by two spaces and "(kg)"
        // inside a grey font tag. An empty unit leaves the title as it is.
        String title = super.getShowTitleContent();
        if (!TextUtils.isEmpty(unit)) {
            String desc = "  (" + unit + ")";
            desc = "<font color=\"#999999\">" + desc + "</font>";

            title += desc;
        }

        return title;
    }

    @Override
    public int getType() {
        return numberType;
    }

    @Override
    protected int getHintResId(Cell cell) {
        return R.string.cell_hint_number;
    }

    @Override
    protected void onCellClicked() {
        showNumberPanel(getContext());
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);

        this.precision = cell.getDecimalDigits();
        setUnit(cell.getUnit());
    }

    /**
     * 设置数字输入类型。
     */
    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public void setRangeRule(RangeRule rangeRule) {
        this.rangeRule = rangeRule;
    }

    /**
     * Null becomes "", so the empty check in getShowTitleContent hides it. setTitle reads cell, so
     * the cell must be set first, as setCell does by calling super.setCell before this.
     */
    public void setUnit(String unit) {
        if (unit == null) {
            unit = "";
        }
        this.unit = unit;

        // 刷新标题。
        setTitle(cell.getTitle());
    }

    @Override
    public void setValue(String v) {
        // 按精度格式化。
        if (cell.getType() == 3) {
            if (precision > 0) {
                v = formatValue(v, precision);
            }
        }

        super.setValue(v);
    }

}
