/*
 * Quick-entry panel that lists caller-supplied options merged with earlier inputs for one history
 * key, in a grid of at least two columns. setData stores the options and key and fills the adapter
 * from loadItems. loadItems reads InputHistory and puts the options first, followed by history
 * values not already present. Item events from MultipleChoiceAdapter go to the
 * HistoryInputListener; when autoDismiss is false there is no confirm button and each selection
 * confirms at once. The clear button removes the key's history, refreshes the list and notifies
 * the listener.
 */
package app.dialog.panel;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import app.adapters.MultipleChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史快速录入面板
 */
public class HistoryInputPanel extends BasePanelDialog implements MultipleChoiceAdapter.SelectionListener {

    private String historyKey;
    /**
     * The last value received through onSelectionChanged; it is null until one arrives, and it is
     * what onConfirm receives.
     */
    private String selectedValue;
    private String dictionaryName;
    private List options;

    private final RecyclerView listView;
    private MultipleChoiceAdapter adapter;
    private HistoryInputListener listener;
    /**
     * Also passed to the adapter. When false, the confirm button is hidden and each selection
     * confirms immediately.
     */
    private boolean autoDismiss;

    /**
     * 历史快速录入面板
     *
     * @param context
     * @param autoDismiss
     */
    public HistoryInputPanel(Context context, String dictionaryName, String title, boolean autoDismiss) {
        super(context);
        this.autoDismiss = autoDismiss;
        if (!autoDismiss) {
            confirmButton.setVisibility(View.GONE);
        }
        this.dictionaryName = dictionaryName;

        setTitleText("快速录入" + "（" + title + "）");

        listView = findViewById(R.id.lv_list_view_multiple_choice_panel);
        View clear = findViewById(R.id.im_btn_clear_history_input_panel);

        GridLayoutManager manager = new GridLayoutManager(context, computeColumnCount(context));

        listView.addItemDecoration(new SpacingDecoration(context));

        listView.setLayoutManager(manager);

        adapter = new MultipleChoiceAdapter(context, autoDismiss);
        adapter.setSelectionListener(this);
        listView.setAdapter(adapter);

        // The clear button is looked up as optional; without it, history cannot be cleared from
        // this panel.
        if (clear != null) {
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHistory();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_history_input_panel_layout;
    }

    /**
     * 合并列表，历史记录中已有的值不重复添加
     *
     * @param options
     * @param dictionary
     * @return
     */
    private static List mergeLists(List options, List dictionary) {
        List res = new ArrayList();

        // A null list counts as empty. Options are copied first, then history entries are cast to
        // String and added only if absent; for example options [a, b] and history [b, c] give [a,
        // b, c], while duplicates inside options are kept.
        if (options != null) for (int i = 0; i < options.size(); i++) {
            res.add(options.get(i));
        }
        if (dictionary != null) for (int i = 0; i < dictionary.size(); i++) {
            String keyword = (String) dictionary.get(i);

            if (!res.contains(keyword)) res.add(keyword);
        }

        return res;
    }

    /**
     * 刷新面板
     */
    private void refreshAdapter() {
        List items  = loadItems(options, historyKey);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空历史记录
     */
    private void clearHistory() {
        InputHistory.getInstance().removeHistory(historyKey);

        // Reloads from InputHistory, so the list reflects the removal.
        refreshAdapter();

        if (this.listener != null) {
            this.listener.onHistoryCleared();
        }
    }

    /**
     * 计算列数
     * @param context [Context]
     * @return 列数
     */
    public static int computeColumnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Columns are 200 dp wide. For example 1440 px at density 3.5 is about 411 dp, which gives
        // 2 columns, and 2560 px at density 2 is 1280 dp, which gives 6.
        int w = (int) (metrics.widthPixels / metrics.density / 200.0F);

        return Math.max(2, w);
    }

    public static List loadItems(List options, String historyKey) {
        // Static, so the same merged list can be built without a panel.
        List history = InputHistory.getInstance().getHistory(historyKey);

        return mergeLists(options, history);
    }

    public void setData(List options, String historyKey) {
        this.options = options;
        this.historyKey = historyKey;

        refreshAdapter();
    }

    public void setListener(HistoryInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirmClicked() {
        if (this.listener != null) {
            // A false result from onConfirm closes the panel, and true keeps it open; with no
            // listener the panel just closes.
            if (!this.listener.onConfirm(dictionaryName, selectedValue)) this.dismiss();
        } else {
            this.dismiss();
        }
    }

    @Override
    public boolean onBeforeChange(String value) {
        // Returns false when no listener is set.
        return this.listener != null && this.listener.onInputSelected(dictionaryName, value);
    }

    @Override
    public boolean onSelectionChanged(String value) {
        selectedValue = value;
        // With autoDismiss true, the value is only remembered for the confirm button; with false,
        // it is confirmed right away.
        if (autoDismiss) {
            return false;
        } else {
            onConfirmClicked();
            return false;
        }
    }

    /**
     * 历史快速录入面板中需要额外的接口
     */
    public interface HistoryInputListener {

        /**
         * 选中快速录入的值时回调
         *
         * @param key
         * @param value
         */
        boolean onInputSelected(String key, String value);

        /**
         * 确认后回调，返回false时面板关闭
         */
        boolean onConfirm(String key, String selectedValue);

        /**
         * 清空历史记录
         */
        void onHistoryCleared();
    }

}
