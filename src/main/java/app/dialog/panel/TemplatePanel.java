/*
 * Dialog listing text templates in one column, with close, add and edit buttons in its own layout.
 * setData supplies the templates, the history name and select mode, then refreshes the list. In
 * select mode the base cancel and confirm buttons are hidden and tapping an item confirms at once.
 * Confirm sends the selected template's content to onTemplateSelected, and the cancel path sends
 * it to onTemplateChosen. In both paths a missing selection shows a toast and keeps the panel
 * open, and a true listener result also keeps it open.
 */
package app.dialog.panel;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.activity.TextTemplateActivity;

import java.util.List;

import adjunct3.TemplateItem;
import app.adapters.TextListAdapter;

public class TemplatePanel extends BasePanelDialog implements TextListAdapter.SelectListener {
    private final RecyclerView recyclerView;
    private final View editButton;
    private TextListAdapter adapter;

    private List templates;
    private String key;
    private TemplateListener listener;
    /**
     * Name of the InputHistory file that the clear-history button deletes; set only through
     * setData.
     */
    private String historyKey;
    private boolean selectMode;

    public TemplatePanel(Context context, String key, String title) {
        super(context);
        this.key = key;
        setTitleText("模板列表（" + title + "）");

        View closeButton = findViewById(R.id.btn_close);
        View addButton = findViewById(R.id.btn_add);
        editButton = findViewById(R.id.btn_edit);

        closeButton.setOnClickListener(buttonClickListener);
        addButton.setOnClickListener(buttonClickListener);
        editButton.setOnClickListener(buttonClickListener);

        recyclerView = findViewById(R.id.lv_list_view_multiple_choice_panel);

        View clearHistoryButton = findViewById(R.id.im_btn_clear_history_input_panel);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        recyclerView.addItemDecoration(new SpacingDecoration(context));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new TextListAdapter(context);
        adapter.setSelectListener(this);
        recyclerView.setAdapter(adapter);

        // findViewById may return null for this button, so its listener is attached only when the
        // view exists.
        if (clearHistoryButton != null) {
            clearHistoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHistory();
                }
            });
        }
    }

    @Override
    public boolean onSelect(TemplateItem item) {
        if (selectMode) {
            onConfirmClicked();
        }
        return false;
    }

    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_close) {
                finishNormally();
            } else if (v.getId() == R.id.btn_add) {
                openAddTemplate(getContext());
            } else if (v.getId() == R.id.btn_edit) {
                openEditTemplate(getContext());
            }
        }
    };

    private void openAddTemplate(Context context) {
        Intent intent = new Intent(context, TextTemplateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Deletes the history file for historyKey, then redraws the template list; the templates list
     * itself does not change.
     */
    private void clearHistory() {
        InputHistory.getInstance().removeHistory(historyKey);
        refreshView();
    }

    /**
     * Opens the same template activity as add, but only when a template is selected; otherwise a
     * short toast asks the user to choose one.
     */
    private void openEditTemplate(Context context) {
        if (adapter.getSelectedItem() == null) {
            Toast.makeText(context, "请先选择一个需要编辑的模板",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, TextTemplateActivity.class);
        context.startActivity(intent);
    }

    /**
     * In select mode both base buttons are hidden because tapping an item confirms directly. The
     * list is then reloaded from templates.
     */
    private void refreshView() {
        if (selectMode) {
            cancelButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            confirmButton.setText("确定");
        }
        adapter.setItems(templates);
        adapter.notifyDataSetChanged();
    }

    public void setData(List templates, String historyKey, boolean selectMode) {
        this.templates = templates;
        this.historyKey = historyKey;
        this.selectMode = selectMode;
        refreshView();
    }

    public void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_template_input_panel_layout;
    }

    @Override
    protected int getPanelHeight(DisplayMetrics outMetrics) {
        // The height comes from a dimension resource, not from the screen metrics passed in.
        return (int) getContext().getResources().getDimension(R.dimen.template_input_panel_height);
    }

    @Override
    protected void onCancelClicked() {
        if (listener != null) {
            TemplateItem item = adapter.getSelectedItem();
            if (item == null) {
                Toast.makeText(getContext(), "请先选择一个模板。",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener.onTemplateChosen(key, item.getContent())) {
                return;
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        View view = window.getDecorView();
        // Posts a redraw of the list to the decor view 300 ms after the dialog starts.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 300);
    }

    @Override
    public void onConfirmClicked() {
        if (listener != null) {
            TemplateItem item = adapter.getSelectedItem();
            if (item == null) {
                Toast.makeText(getContext(), "请先选择一个模板。",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // A true result from onTemplateSelected keeps the panel open; false dismisses it, and
            // so does having no listener.
            if (listener.onTemplateSelected(key, item.getContent())) {
                return;
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Both methods receive the panel key and the template content; returning true keeps the panel
     * open.
     */
    public interface TemplateListener {
        boolean onTemplateSelected(String key, String content);

        boolean onTemplateChosen(String key, String content);
    }
}
