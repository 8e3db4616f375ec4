/*
 * Shows read-only text with its own layout and the value icon hidden; setCell can also fix the
 * height of the value view.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;

import com.lorvetec.common.R;

import adjunct3.Cell;

/**
 * 纯文本的标签，不可编辑的文本。
 */
public class MzLabelView extends MzCellView {

    public MzLabelView(Context context) {
        super(context, 1);

        hideValueView();
    }

    /**
     * 隐藏值图标。
     */
    private void hideValueView() {
        valueIcon.setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_edit_cell_view_layout_h_text_view;
    }

    @Override
    public int getType() {
        return 13;
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);

        // 标签控件也要支持对行高的设置。
        int heightInPx = cell.getHeight();
        if (heightInPx > 0) {
            valueView.getLayoutParams().height = (int) (heightInPx * getResources().getDisplayMetrics().density);
        }
    }
}
