/*
 * Edits one text value, either inline in an edit field (styles 3 and 4) or through a popup editor
 * opened by tapping the content row (other styles). Each keystroke reports the text through
 * onValueSaved and restarts a delayed commitRunnable. When that delay ends, or on focus loss, a
 * popup result or clearValue, onReset validates the text, reports it through onValueChanged,
 * records it in input history and refreshes the history icon. The valueChanged flag links edits to
 * commits: onReset does nothing until it is set and clears it only after a value is accepted.
 */
package com.lorvetec.common.formview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvetec.common.R;
import com.lorvetec.common.view.CommonButton;
import com.calvira.dradavo.error.ContextTask;

import adjunct3.Cell;
import adjunct3.CellItem;
import app.callback2.DebouncedViewClickListener;
import app.dialog.panel.HistoryInputPanel;
import app.dialog.panel.InputHistory;
import app.form.format.InputPopup;

import java.util.List;

/**
 * 输入控件
 */
public class MzEditView extends MzCellView {
    /**
     * Raw text last given to setText while the cell is hidden; getText returns this instead of the
     * view's HTML-rendered text, and setText resets it to "" for cells that are not hidden.
     */
    private String displayText;
    /**
     * Passed with the history key to HistoryInputPanel, both to decide whether the history icon
     * shows and to fill the panel.
     */
    private List commonValues;// 常用词
    /**
     * Set by the text watcher, the popup result and clearValue; read and cleared only in onReset,
     * so a value is committed at most once per change.
     */
    private boolean valueChanged;
    /**
     * Used only as the postDelayed delay for commitRunnable; the length limit comes from
     * cell.getMaxLen. With 3000, the commit runs three seconds after the last keystroke.
     */
    private int maxLength = 3000;// 延迟提交的毫秒数
    /**
     * Created once on first use and reused, so the style and title passed at creation stay fixed
     * while the text is refreshed on each show.
     */
    private InputPopup selectDialog;// 选择值对话框
    /**
     * May be null when the inflated layout has no menu container; setOptions checks for that.
     */
    private LinearLayout menuLayout;
    /**
     * True while option buttons are shown; when there is no history it decides whether the history
     * icon is GONE (options present) or INVISIBLE (keeps its space).
     */
    private boolean hasMenu;

    public MzEditView(Context context, int style) {
        super(context, style);
        initViews();
    }

    /**
     * 判断显示正确的错误信息
     *
     * @param value
     * @return
     */
    private boolean checkMaxLength(String value) {
        boolean hasError = false;

        // A maxLen of zero or less means no limit, and null or empty input counts as length 0. For
        // example, maxLen 10 with a 12-character value shows the error and returns true.
        int maxLen = cell.getMaxLen();
        int len = TextUtils.isEmpty(value) ? 0 : value.length();

        // 判断输入值的长度
        if (maxLen > 0 && len > maxLen) {
            showError(cell.getTitle() + "最多允许输入" + maxLen + "个字符");
            hasError = true;
        }

        // Runs on every check, so a value within the limit hides any error view shown earlier.
        setErrorViewVisiblity(hasError ? VISIBLE : GONE);
        return hasError;
    }

    private View createMenuButton(CellItem item) {
        String title = item.getText();
        TextView button = new CommonButton(getContext(), title);
        // The button's visible text ends up as the item's code; setOptions attaches the item
        // itself as the tag so the click listener can recover it.
        button.setText(item.getCode());
        return button;
    }

    private void initViews() {
        // The icon is only wired when the layout provides one.
        if (valueIcon != null) {
            valueIcon.setOnClickListener(menuClickListener);
        }

        // 菜单
        menuLayout = findViewById(R.id.ll_cell_menu_layout_cell_view);
        // Styles 3 and 4 inflate an edit field, so they get focus, text and Enter handling; the
        // other styles show plain text and open a popup editor when the row is tapped.
        if (style == 3 || style == 4) {
            valueView.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    MzEditView.this.onFocusChanged(hasFocus);
                }
            });
            valueView.addTextChangedListener(textWatcher);
            setEditorActionListener();
        } else {
            // TextView
            View layout = findViewById(R.id.ll_content_cell_view_layout);
            layout.setOnClickListener(contentClickListener);
            layout.setBackgroundResource(R.drawable.abc_item_background_holo_dark);
        }
    }

    /**
     * 检查是否有录入历史记录
     *
     * @return
     */
    private boolean hasHistory() {
        // Called from a pool thread by updateMenuVisibility, so the history lookup does not run on
        // the UI thread.
        List items = HistoryInputPanel.loadItems(commonValues, getHistoryKey());
        return items != null && !items.isEmpty();
    }

    /**
     * 更新历史记录按钮的可视状态
     */
    private void updateMenuVisibility() {
        // The lookup runs on the AsyncTask pool and only the final visibility is posted back,
        // since views must be changed on the UI thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // 确定默认可视状态
                int overState = hasMenu ? GONE : INVISIBLE;
                // This local hides the field of the same name; overState above read the field.
                // Example: options shown and no history gives GONE, no options and no history
                // gives INVISIBLE, any history gives VISIBLE.
                final boolean hasMenu = hasHistory();
                final int state = hasMenu ? VISIBLE : overState;

                post(new Runnable() {
                    @Override
                    public void run() {
                        valueIcon.setVisibility(state);
                    }
                });
            }
        });
    }

    private void showHistory(Context context) {
        // Reports the tap as a cell click before opening the panel, like gaining focus does.
        if (cellViewListener != null) {
            cellViewListener.onCellClicked(this);
        }

        final String dataKey = getDataKey();
        boolean isMultiline = cell.isMultiLine();
        HistoryInputPanel historyInputPanel = new HistoryInputPanel(
                context, dataKey, getTitle(), isMultiline);
        historyInputPanel.setData(commonValues, getHistoryKey());
        historyInputPanel.setListener(new HistoryInputPanel.HistoryInputListener() {
            @Override
            public boolean onConfirm(String key, String value) {
                // A null result is stored and reported as an empty string.
                if (value == null) {
                    MzEditView.this.setText("");
                } else {
                    MzEditView.this.setText(value);
                }

                // After reporting this cell's value, each owner up the chain is reported with "",
                // so picking a value clears every ancestor field. Example: owner A with owner B
                // gives calls for key, A's key and B's key in that order.
                if (cellViewListener != null) {
                    cellViewListener.onValueChanged(key, value == null ? "" : value);
                    Cell owner = cell.getOwner();
                    while (owner != null) {
                        cellViewListener.onValueChanged(owner.getDataKey(), "");
                        owner = owner.getOwner();
                    }
                }
                return false;
            }

            @Override
            public boolean onInputSelected(String key, String value) {
                // Without a listener this returns false; otherwise it returns whatever
                // validateValue answers for the selected value.
                return cellViewListener != null
                        && cellViewListener.validateValue(key, value == null ? "" : value);
            }

            @Override
            public void onHistoryCleared() {
                // Recomputes the icon so it hides once the cleared history leaves nothing to show.
                updateMenuVisibility();
            }
        });
        historyInputPanel.show();
        historyInputPanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (cellViewListener != null) {
                    cellViewListener.isEditable();
                }
            }
        });
    }

    /**
     * 弹出编辑框。
     */
    private void showSelectDialog() {
        if (selectDialog == null) {
            selectDialog = new InputPopup(getContext(), style, getText(), getTitle());
            selectDialog.setup(cell, new InputPopup.OnResultListener() {
                @Override
                public void onResult(String result, String values) {
                    // setValue also runs the length check; the value is marked changed and
                    // committed at once through onReset instead of waiting for the delay.
                    MzEditView.this.setValue(result);
                    valueChanged = true;
                    onReset();
                }
            });
        }
        // Passes the current text on every show, so the reused popup opens with the latest value.
        selectDialog.showWithText(valueView, 80, 0, 0, getText());
    }

    /**
     * 录入历史记录的键
     */
    private String getHistoryKey() {
        // Joins the form id and data key, so the same field in different forms keeps separate
        // history; formId "F1" and key "name" give "F1-name".
        return formId + "-" + cell.getDataKey();
    }

    /**
     * 确认编辑
     */
    private Runnable commitRunnable = new ContextTask(null) {
        @Override
        public void execute() {
            setContext(MzEditView.this.getContext());

            // Drops any further pending posts of this task so only one commit runs per delay.
            removeCallbacks(this);

            onReset();
        }
    };

    /**
     * 文本（值）变更监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only with a listener is the save reported and the commit scheduled, but the change
            // flag is set either way, so a later onReset can still commit it.
            if (cellViewListener != null) {
                // Cancelling and re-posting on every change debounces the commit: edits at 0 s, 1
                // s and 2 s with a 3000 ms delay commit once at 5 s.
                removeCallbacks(commitRunnable);

                String val = s.toString();
                checkMaxLength(val);
                // Each keystroke is reported straight away through onValueSaved, separately from
                // the delayed onValueChanged that onReset sends.
                cellViewListener.onValueSaved(getDataKey(), val);
                postDelayed(commitRunnable, maxLength);
            }

            valueChanged = true;
        }
    };

    protected void setEditorActionListener() {

        valueView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions without a key event, such as an IME action button, keep the
                // default handling.
                if (event == null) {
                    return false;
                }

                // 拦截回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consuming Enter keeps the key from reaching the default handling of the
                    // field.
                    return true;
                }

                return false;
            }

        });
    }

    protected void onFocusChanged(boolean hasFocus) {
        // Gaining focus reports a cell click; losing focus commits the pending edit through
        // onReset.
        if (hasFocus) {
            if (cellViewListener != null) {
                cellViewListener.onCellClicked(this);
            }
        } else {
            onReset();
        }
    }

    /**
     * 内容视图单击监听
     */
    private DebouncedViewClickListener contentClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // Date cells open the force-edit dialog instead of the popup editor.
            if (cell.isDate()) {
                showForceEditDialog(v.getContext());
            } else {
                showSelectDialog();
            }
        }
    };
    /**
     * 历史录入点击事件
     */
    private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            showHistory(v.getContext());
        }
    };

    /**
     * @Description: 清空
     */
    @Override
    public void clearValue() {
        // Marks the change and commits at once, so the empty value goes through the same
        // validation, reporting and history steps as typed text.
        setValue("");
        valueChanged = true;
        onReset();
    }

    @Override
    public boolean clearErrorState() {
        // Commits any pending edit before dropping focus and clearing the error state in the
        // superclass.
        onReset();
        valueView.clearFocus();
        return super.clearErrorState();
    }

    @Override
    public void getInputFocus() {
        // Only style 3 takes focus here, although style 4 also shows an edit field.
        if (style == 3) {
            valueView.setFocusable(true);
            valueView.setFocusableInTouchMode(true);
            // 获取焦点
            valueView.requestFocus();
        }
    }

    @Override
    protected int getLayoutId() {
        // Style 2 gives the vertical text layout, 3 the horizontal edit field, 4 the vertical edit
        // field, and any other style the horizontal text view.
        int index = R.layout.view_edit_cell_view_layout_h_text_view;
        if (style == 2) {
            index = R.layout.view_edit_cell_view_layout_v;
        } else if (style == 3) {
            index = R.layout.view_edit_cell_view_layout_h_edit_text;
        } else if (style == 4) {
            index = R.layout.view_edit_cell_view_layout_v_edit_text;
        }
        return index;
    }

    @Override
    public String getText() {
        String text = super.getText();
        // Hidden cells return the raw text kept by setText rather than the rendered text in the
        // view.
        if (cell != null && cell.isHidden()) {
            text = displayText;
        }
        return text;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onCellUpdated() {

        // Paired with refresh, which re-adds the watcher for style 3; in between, text changes are
        // neither saved nor scheduled for commit.
        if (style == 3) {
            valueView.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    protected void onCellClicked() {
        showSelectDialog();
    }

    /**
     * @param itemList
     * @param clickListener
     * @Description: 设置控件的菜单按钮
     */
    @Override
    public void setOptions(List itemList, OnClickListener clickListener) {
        // Null or empty options hide the menu, clear hasMenu and recompute the history icon before
        // returning.
        if (itemList == null || itemList.isEmpty()) {
            if (menuLayout != null) {
                menuLayout.setVisibility(GONE);
            }
            hasMenu = false;
            updateMenuVisibility();
            return;
        }
        // With options but no menu container, nothing changes, not even hasMenu.
        if (menuLayout == null) {
            return;
        }
        hasMenu = true;
        updateMenuVisibility();

        menuLayout.setVisibility(VISIBLE);
        menuLayout.setClickable(true);

        // Buttons are 32 dp high with 6 dp side margins; at density 2.0 that is 64 px and 12 px.
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (32 * density);
        int margin = (int) (6 * density);

        // Clearing first means repeated calls replace the buttons instead of adding to them.
        menuLayout.removeAllViewsInLayout();

        for (Object item : itemList) {
            // Every item must be a CellItem, or the cast throws ClassCastException.
            View button = createMenuButton((CellItem) item);
            button.setOnClickListener(clickListener);
            button.setTag(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height);
            params.setMargins(margin, 0, margin, 0);

            menuLayout.addView(button, params);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending commit so it cannot run after the view leaves the window.
        removeCallbacks(commitRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void refresh() {
        if (style == 3) {
            valueView.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        if (valueChanged && cellViewListener != null) {
            String value = getText();
            // When validateValue returns true the method returns early, leaving valueChanged set,
            // so nothing is reported or recorded and the next onReset tries again.
            if (cellViewListener.validateValue(getDataKey(), value)) {
                return;
            }
            cellViewListener.onValueChanged(getDataKey(), value);
            valueChanged = false;

            // The accepted value is recorded under this form and field, then the icon is
            // recomputed because history may now be non-empty.
            InputHistory.getInstance().addHistory(getHistoryKey(), value);
            updateMenuVisibility();
        }
    }

    @Override
    public void setCell(Cell cell) {
        super.setCell(cell);

        int height = cell.getHeight();
        float density = getResources().getDisplayMetrics().density;

        // A positive height is in dp (100 at density 1.5 gives 150 px); WRAP_CONTENT wraps with a
        // 48 dp minimum; zero or other negative values leave the layout height unchanged.
        if (height > 0) {
            valueView.getLayoutParams().height = (int) (height * density);
        } else if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            valueView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            valueView.setMinHeight((int) (48 * density));
        }

        // The history key depends on the cell, so icon visibility is recomputed for the new cell.
        updateMenuVisibility();
    }

    public void setCommonValues(List<String> commonValues) {
        this.commonValues = commonValues;
        // Common values count toward whether the history icon shows, so visibility is recomputed.
        updateMenuVisibility();
    }

    @Override
    public void setText(String text) {
        // Hidden cells keep the raw text in displayText and show it rendered with Html.fromHtml;
        // other cells show the plain text.
        if (cell != null && cell.isHidden()) {
            displayText = text;
            valueView.setText(Html.fromHtml(text));
        } else {
            displayText = "";
            valueView.setText(text);
        }
    }

    /**
     * 设置编辑框的值。
     *
     * @param value
     */
    @Override
    public void setValue(String value) {
        super.setValue(value);
        // The value is kept even when too long; the check only shows or hides the error.
        checkMaxLength(value);
    }
}
