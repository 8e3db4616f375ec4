/*
 * A multi-line text cell with a template picker. setTemplates shows the template button only when
 * templates are given. A pick in TemplatePanel either replaces or appends to the current text,
 * reports the new value, and blanks every ancestor field along the owner chain. setCell lets the
 * configured height fix the editor height, or make it wrap its content with a minimum height when
 * the height is -2. The editor-action and value-icon hooks are overridden as no-ops.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetec.common.R;

import app.dialog.panel.TemplatePanel;

import adjunct3.Cell;
import adjunct3.LookupResult;

public class MzMultiLineEditView extends MzEditView {

    /**
     * 模板。
     */
    private LookupResult templates;

    /**
     * 选择模板图标。
     */
    private final View templateButton;

    public MzMultiLineEditView(Context context, int textAlignStyle) {
        super(context, textAlignStyle);

        valueIcon.setVisibility(GONE);

        templateButton = findViewById(R.id.im_template);
        templateButton.setOnClickListener(templateClickListener);
    }


    private final View.OnClickListener templateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTemplateDialog(v.getContext());
        }
    };

    /**
     * The panel gets the template items, a per-form key from getTemplateKey, and whether the field
     * is currently empty; templates.getItems() is read without a null check.
     */
    private void showTemplateDialog(Context context) {
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }
        TemplatePanel dlg = new TemplatePanel(context, getDataKey(), getTitle());
        dlg.setData(templates.getItems(), getTemplateKey(), TextUtils.isEmpty(getText()));
        dlg.setListener(new TemplatePanel.TemplateListener() {
            @Override
            public boolean onTemplateSelected(String key, String value) {
                // A null value from the panel clears the text and is reported as an empty string.
                if (value == null) {
                    setText("");
                } else {
                    setText(value);
                }

                if (cellViewListener != null) {
                    // 在调用cellViewListener之前完成界面刷新。
                    cellViewListener.onValueChanged(key, value == null ? "" : value);

                    // 清空该字段的所有父项的值。
                    Cell owner = MzMultiLineEditView.this.cell.getOwner();
                    // Walks up the owners until null, so for a chain of field, section and page,
                    // the section and page data keys are each reported with "".
                    while (owner != null) {
                        cellViewListener.onValueChanged(owner.getDataKey(), "");
                        owner = owner.getOwner();
                    }
                }

                return false;
            }

            @Override
            public boolean onTemplateChosen(String key, String value) {
                // Appends the chosen value to the current text with no separator and passes the
                // result through onTemplateSelected, so it is reported and ancestors are cleared
                // in the same way. Example: "abc" plus "def" gives "abcdef".
                String txt = getText();
                txt = txt + value;
                return onTemplateSelected(key, txt);
            }
        });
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
     * Joins formId and the data key with a hyphen: form "f1" and key "note" give "f1-note", so the
     * same field in two forms gives different keys.
     */
    private String getTemplateKey() {
        return formId + "-" + cell.getDataKey();
    }

    @Override
    protected void setEditorActionListener() {
        // 多行文本不设置编辑器动作。
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_multi_line_edit_cell_view_layout;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);

        // 多行文本控件也要支持对行高的设置。
        // 行高等于0，不设置。
        int heightInPx = cell.getHeight();
        if (heightInPx > 0) {
            valueView.getLayoutParams().height = (int) (heightInPx * getResources().getDisplayMetrics().density);
        } else if (heightInPx < 0) {
            // 当高度小于0时，需要自适应。
            ViewGroup.LayoutParams layoutParams = valueView.getLayoutParams();
            // Only -2 is handled: wrap content with a minimum of 120 dp, which is 360 pixels at
            // density 3.0. Other negative values leave the layout height unchanged.
            switch (heightInPx) {
                case -2:
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // 设置最小高度。
                    valueView.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
                    break;
            }
        }
    }

    /**
     * Passing null hides the template button.
     */
    public void setTemplates(LookupResult templates) {
        this.templates = templates;
        templateButton.setVisibility(templates != null ? VISIBLE : GONE);
    }

    /**
     * These no-op overrides stop base-class calls from showing or changing the value icon hidden
     * in the constructor.
     */
    @Override
    public void setValueIcon(int resId) {

    }

    @Override
    public void setValueIconVisible(int visibility) {

    }
}
