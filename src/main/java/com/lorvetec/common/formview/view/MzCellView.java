/*
 * A base form-cell widget. It inflates a horizontal or vertical row layout chosen by style, binds
 * the title, value, icon, error and split-line views, and renders the Cell model's title as HTML.
 * setCell stores the Cell and calls setState, which enables or disables the row and refreshes the
 * title and hint from the cell. Long-pressing the row content opens a force-edit dialog for date
 * cells and a popup for all others; the popup's clear action asks for confirmation and then calls
 * clearValue. Subclasses plug in through getLayoutId, bindViews, getHintResId, onCellClicked and
 * the onReset hook.
 */
package com.lorvetec.common.formview.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetec.common.R;

import app.form.format.ConvertUtil;
import adjunct3.Cell;
import adjunct3.LabelStyle;
import app.popup.LongClickPopup;
import app.util3.NumberUtils;
import dialog.DialogUtils;

import java.util.List;

public abstract class MzCellView extends FrameLayout {

    /**
     * An empty or null input gives "" without parsing. Any other input is parsed to a double and
     * formatted with the given number of decimals.
     */
    public static String formatValue(String rawValue, int decimals) {
        if (TextUtils.isEmpty(rawValue)) {
            return "";
        }
        double valueDouble = ConvertUtil.parseDouble(rawValue);
        return NumberUtils.formatDouble(valueDouble, decimals);
    }

    protected Cell cell;
    private boolean readonly;
    protected View splitLine;
    protected TextView titleView;
    protected ImageView titleIcon;
    protected TextView valueView;
    protected ImageView valueIcon;
    protected TextView errorView;
    protected String formId;
    protected int style;
    protected CellListener cellViewListener;

    public void onReset() {
    }

    public void onCellUpdated() {
    }

    /**
     * The style must be set before initView, because getLayoutId reads it to choose the layout.
     * With null attrs, initView never builds a placeholder Cell, so cell stays null until setCell
     * is called.
     */
    public MzCellView(Context context, int style) {
        super(context);
        setStyle(style);
        initView(context, null);
    }

    /**
     * This returns "" when the cell has no label style or its text is empty. Otherwise it returns
     * a coloured font tag holding the label text plus a trailing space, which is placed before the
     * title.
     */
    private String buildTitlePrefix() {
        LabelStyle style = cell.getLabelStyle();
        if (style == null || TextUtils.isEmpty(style.getText())) {
            return "";
        }
        String prefix = "<font size=\"5\" color=\"" + style.getColor() + "\">" +
                style.getText() +
                "</font> ";
        return prefix;
    }

    private String getFieldName() {
        return cell.getTitle();
    }

    /**
     * This runs inside the superclass constructor, so subclass overrides of getLayoutId and
     * bindViews execute before the subclass's own field initialisers have run.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int type = getType();
            String key = "";
            cell = new Cell(type, 1, key, "", 0, "");
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(getLayoutId(), this, true);

        bindViews(context);

    }

    /**
     * An explicit hint on the cell always wins. Without one, state 3 shows the not-editable hint,
     * state 2 shows the read-only hint, and any other state uses the per-type resource from
     * getHintResId.
     */
    private void updateHint(Cell curCell) {
        if (valueView == null) {
            return;
        }

        if (TextUtils.isEmpty(curCell.getHint())) {
            if (curCell.getState() == 3) {
                valueView.setHint(R.string.cell_hint_not_edit);
            } else if (curCell.getState() == 2) {
                valueView.setHint(R.string.cell_hint_read_only);
            } else {
                int typeHint = getHintResId(curCell);
                valueView.setHint(typeHint);
            }
        } else {
            valueView.setHint(curCell.getHint());
        }
    }

    protected int getHintResId(Cell curCell) {
        return R.string.cell_hint_default;
    }

    /**
     * The value text is emptied first and then the onReset hook runs, so subclasses see the
     * cleared text.
     */
    public void clearValue() {
        setText("");
        onReset();
    }

    /**
     * This always returns true, even when no error view exists.
     */
    public boolean clearErrorState() {
        setErrorViewVisiblity(View.GONE);
        return true;
    }

    public Cell getCell() {
        return this.cell;
    }

    protected String getDataKey() {
        return cell.getDataKey();
    }

    public void getInputFocus() {
    }

    protected int getLayoutId() {
        int res = R.layout.view_base_cell_view_layout_h;
        // Style 2 selects the vertical layout. Every other style value falls back to the
        // horizontal layout.
        res = style == 2 ? R.layout.view_base_cell_view_layout_v : res;
        return res;
    }

    protected String getShowTitleContent() {
        String prefix = buildTitlePrefix();
        String content = prefix + cell.getTitle();
        // 必填字段在标题前加红色星号
        if (cell.isText()) {
            content = "<font size=\"5\" color=\"red\">*</font>  " + content;
        }
        return content;
    }

    public int getState() {
        return cell.getState();
    }

    public String getText() {
        return valueView == null ? "" : valueView.getText().toString();
    }

    public String getTitle() {
        return cell.getTitle();
    }

    public int getType() {
        return getCell().getType();
    }

    protected void onCellClicked() {
    }

    public void setOptions(List options, View.OnClickListener listener) {

    }

    /**
     * The layout may lack any of these views, which is why the setters below null-check them. The
     * content container is not checked, so every layout using this method must contain it.
     */
    public void bindViews(Context context) {
        splitLine = findViewById(R.id.v_split_line_cell_view);
        titleIcon = findViewById(R.id.im_title_icon_cell_view);
        valueIcon = findViewById(R.id.im_value_icon_cell_view);
        titleView = findViewById(R.id.tv_title_cell_view);
        valueView = findViewById(R.id.tv_value_cell_view);
        errorView = findViewById(R.id.v_show_error_cell_view);

        findViewById(R.id.ll_content_cell_view_layout).setOnLongClickListener(longClickListener);
    }

    public boolean isEditDisabled() {
        Cell curCell = getCell();
        // Editing is disabled when the readonly flag is set or the cell is numeric. A null cell
        // counts as enabled unless readonly is set.
        boolean disabled = readonly
                || (curCell != null && curCell.isNumeric());
        return disabled;
    }

    /**
     * 刷新字段显示内容
     */
    public void refresh() {
    }

    /**
     * When the context is not an Activity, the runnable is silently dropped.
     */
    public final void runOnUiThread(Runnable runnable) {
        Context context = getContext();
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        ((Activity) context).runOnUiThread(runnable);
    }

    /**
     * Setting the cell immediately reapplies the enabled state, title and hint, so the cell must
     * be non-null.
     */
    public void setCell(Cell cell) {
        this.cell = cell;
        setState(cell.getState());
    }

    public void setCellViewListen(CellListener listener) {
        this.cellViewListener = listener;
    }

    public void setDataKey(String dataKey) {
        cell.setDataKey(dataKey);
    }

    public void setErrorViewVisiblity(int visibility) {
        if (errorView != null) {
            errorView.setVisibility(visibility);
        }
    }

    public void setFormId(String formId) {
        // A null form id is stored as "" so later string use never sees null.
        if (formId == null) {
            formId = "";
        }
        this.formId = formId;
    }

    public void setHint(String hint) {
        cell.setHint(hint);
        if (valueView != null) {
            valueView.setHint(hint);
        }
    }

    /**
     * This tints the first child, which is the root of the inflated layout: opaque white normally,
     * translucent red (alpha 0x33) when the field is in error.
     */
    public void setIsErrorField(boolean isError) {

        int bgColor = 0xffffffff;
        if (isError) {
            bgColor = 0x33ff0000;
        }
        View valueContainer = this.getChildAt(0);
        valueContainer.setBackgroundColor(bgColor);

    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setSplitLineVisiblity(int visibility) {
        if (splitLine != null) {
            splitLine.setVisibility(visibility);
        }
    }

    /**
     * The argument does not decide anything here. The enabled state comes from isEditDisabled, and
     * the hint comes from the cell's own state, so the cell must already be set.
     */
    public void setState(int state) {
        if (isEditDisabled()) {
            setEnabled(false);
            View view = findViewById(R.id.ll_content_cell_view_layout);
            if(view!=null) {
                view.setEnabled(false);
            }

            if (valueView != null) {
                valueView.setEnabled(false);
            }
            if (valueIcon != null) {
                valueIcon.setEnabled(false);
            }
        } else {
            setEnabled(true);
            View view = findViewById(R.id.ll_content_cell_view_layout);
            if(view!=null) {
                view.setEnabled(true);
            }
            if (valueView != null) {
                valueView.setEnabled(true);
            }
            if (valueIcon != null) {
                valueIcon.setEnabled(true);
            }
        }
        setTitle(cell.getTitle());
        updateHint(cell);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setText(String text) {
        // Unlike the other setters, this does not null-check valueView.
        valueView.setText(text);
    }

    /**
     * The argument is not used; the text shown is always rebuilt from the cell, so change the
     * title on the Cell itself.
     */
    public final void setTitle(String title) {
        String content = getShowTitleContent();
        if (titleView != null) {
            titleView.setText(Html.fromHtml(content));
        }
    }

    public void setTitleIcon(int iconRes) {
        if (titleIcon != null) {
            titleIcon.setVisibility(View.VISIBLE);
            titleIcon.setImageResource(iconRes);
        }
    }

    public void setValue(String value) {
        setText(value);
    }

    public void setValueIcon(int iconRes) {
        if (valueIcon != null) {
            valueIcon.setImageResource(iconRes);
        }
    }

    public void setValueIconVisible(int visibility) {
        if (valueIcon != null) {
            valueIcon.setVisibility(visibility);
        }
    }

    /**
     * Choosing the positive button runs forceEditListener, which calls onCellClicked so a subclass
     * can open its editor despite the lock.
     */
    protected void showForceEditDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("警告")
                .setMessage("[" + getFieldName() + "] 字段已禁止修改，是否强制修改？请根据填实际情况，谨慎修改。")
                .setPositiveButton("强制修改", forceEditListener)
                .setNegativeButton("关闭", null)
                .show();
    }

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (cell.isDate()) {
                showForceEditDialog(getContext());
                // Both branches return false, so the long press is not reported as consumed.
                return false;
            }
            showPopupMenu(view);
            return false;
        }
    };

    private DialogInterface.OnClickListener forceEditListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            onCellClicked();
        }
    };

    public void showError(String errorMsg) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errorMsg);
        }
    }

    public void showPopupMenu(View view) {
        // The clear listener is attached after the popup is shown. It dismisses the popup on any
        // item; only the clear item opens the confirmation dialog and returns true.
        final LongClickPopup popup = new LongClickPopup(view.getContext());

        popup.showAtAnchor(view.getContext(), view);
        popup.setClearListener(new LongClickPopup.ClearListener() {
            @Override
            public boolean onClear(View cView) {
                popup.dismiss();
                if(cView.getId() == R.id.tv_clear_base_cell_pop){

                    //显示对话框
                    DialogUtils.showConfirmDialog(cView.getContext(),
                            "",
                            "确定要清除【" + getTitle() + "】吗？\n" + "当前值：" + getText(),
                            false,
                            new DialogUtils.DialogClickListener(){

                                @Override
                                public void onClickListener_try(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    // The cancel button leaves the value untouched. Any other
                                    // button in the dialog clears it.
                                    if(view.getId()==com.calvira.R.id.dialog_cancel){
                                        return;
                                    }
                                    clearValue();
                                }
                            });
                    return true;
                }
                return false;
            }
        });
    }
}
