/*
 * Cascading dictionary picker. options is a list of SelectCell levels with one tab each, and a
 * level's items are loaded from a LinkHandler only after every earlier level has a selection.
 * Selecting a tab creates a new adapter and requests that level through loadOptions. Results come
 * back through LoadCallback, whose posted tasks call onOptionsLoaded or showError and retry
 * failures. Picking an item clears all later levels and moves to the next tab, while unpicking
 * clears this level and the later ones. Cancel, and any dismiss without finishNormally, reports
 * onCancel to the listener.
 */
package app.dialog.panel;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorvetec.common.R;

import adjunct3.Cell;
import adjunct3.CellDataBean;
import adjunct3.SelectCell;
import app.adapters.ToggleSelectionAdapter;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.callback2.TabSelectionListener;
import app.form.adjunct.LinkHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组字典面板
 */
public class GroupPanel extends BasePanelDialog implements ItemCallback {

    /**
     * SelectCell levels in cascade order; each level holds its own selection, which the panel
     * reads and writes.
     */
    private final List options;
    private final TabLayout tabLayout;

    final RecyclerView listView;
    private final TextView errorView;

    private ToggleSelectionAdapter adapter;

    /**
     * Index of the level currently shown; rebuildTabs also uses it to decide which tab is created
     * as selected.
     */
    private int optionIndex = 0;

    private List pendingValues = new ArrayList();
    private GroupListener listener;
    private LinkHandler loader;
    private CellDataBean dictionary;
    private String title;
    /**
     * Detached while rebuildTabs adds tabs, so that rebuilding does not trigger selectTab.
     */
    private TabSelectionListener tabListener = new TabSelectionListener() {
        @Override
        public void onTabSelected_try(TabLayout.Tab tab) {
            int index = tab.getPosition();

            selectTab(index);
        }

        @Override
        public void onTabUnselected_try(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected_try(TabLayout.Tab tab) {

        }
    };

    /**
     * 分组字典面板
     *
     * @param context
     * @param options
     */
    public GroupPanel(Context context, List options, CellDataBean dictionary, String title) {
        super(context);

        this.options = options;

        this.dictionary = dictionary;
        this.title = title;

        setTitleText(title);

        confirmButton.setVisibility(View.VISIBLE);

        tabLayout = findViewById(R.id.tl_table_layout_base_grou_panel);
        tabLayout.addOnTabSelectedListener(tabListener);
        // No load starts here because rebuildTabs detaches the tab listener while it adds tabs;
        // the first load waits for setListener.
        rebuildTabs();

        listView = findViewById(R.id.lv_list_view_multiple_choice_panel);
        errorView = findViewById(R.id.tv_show_error_group_panel_layout);
        GridLayoutManager manager;

        manager = new GridLayoutManager(context, computeColumnCount());

        listView.addItemDecoration(new SpacingDecoration(context));

        listView.setLayoutManager(manager);

        findViewById(R.id.btn_clear_base_grou_panel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every level, then returns to the first tab and reloads it.
                for (int i = 0; i < GroupPanel.this.options.size(); i++) {
                    SelectCell option = (SelectCell) GroupPanel.this.options.get(i);

                    option.setSelected(null);

                }

                optionIndex = 0;

                rebuildTabs();

                selectTab(optionIndex);

            }
        });

    }

    /**
     * 保存当前选中的结果
     */
    private void resetItems() {
        // Called on every level each time the panel is shown.
        for (SelectCell cell : (List<SelectCell>) options) {
            cell.saveSelected();
        }
    }

    /**
     * 加载字典数据
     *
     * @param cell
     * @param dictionary
     */
    final void loadOptions(SelectCell cell, CellDataBean dictionary) {

        // Without a loader nothing is requested, and the list keeps the empty adapter set by
        // selectTab.
        if (loader == null) return;

        // Each request gets a new LoadCallback, which posts its result to listView so the adapter
        // update runs on the UI thread.
        loader.resolve(cell, dictionary, new LoadCallback(this, cell, dictionary));

    }

    /**
     * 展示加载到的字典项
     *
     * @param items 可以放入list.adapter展示
     */
    final void onOptionsLoaded(ItemCollection items) {

        // Fills whichever adapter selectTab created most recently.
        adapter.setItems(items.getItems());
        adapter.notifyDataSetChanged();

    }

    /**
     * 展示加载的异常
     *
     * @param cause
     */
    final void showError(String cause) {
        // INVISIBLE keeps the list's space in the layout; selectTab makes the list visible again.
        listView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(cause);

    }

    /**
     * 计算Recycle的列数
     */
    private int computeColumnCount() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Columns are at least 200 dp wide and there are never fewer than 2. For example 1080 px
        // at density 3 gives 600 px per column, and 1080 / 600 = 1, which is raised to 2.
        int dp = (int) (metrics.density * 200);
        return Math.max(2, metrics.widthPixels / dp);

    }

    /**
     * 根据数据内容填充tabLayout
     */
    private void rebuildTabs() {
        tabLayout.removeOnTabSelectedListener(tabListener);
        // A tab shows the level's title while that level has no selection, and the selected label
        // once it has one.
        tabLayout.removeAllTabs();
        for (int i = 0; i < options.size(); i++) {
            SelectCell option = (SelectCell) options.get(i);
            boolean selected = optionIndex == i;
            tabLayout.addTab(tabLayout.newTab().setText(
                            option.isSelectionEmpty() ? option.getTitle() : option.getSelectedLabel()),
                    selected);
        }
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    /**
     * 切换tab
     *
     * @param i 哪个tab
     */
    private void selectTab(int i) {
        // An index past the last level is ignored and leaves optionIndex unchanged.
        if (i >= options.size()) return;
        // optionIndex moves to i before the earlier levels are checked, so it stays at i even when
        // the check below stops the load.
        optionIndex = i;

        // Check the previous options
        for (int j = 0; j < optionIndex; j++) {
            SelectCell previous = (SelectCell) options.get(j);

            if (previous.isSelectionEmpty()) {
                showError("请先选择" + previous.getTitle());

                return;
            }
        }

        // Should loading options
        SelectCell option = (SelectCell) options.get(i);

        errorView.setVisibility(View.GONE);

        listView.setVisibility(View.VISIBLE);
        // A new adapter is made for each tab and preselects this level's saved text; item clicks
        // come back to this panel through onItemClick.
        adapter = new ToggleSelectionAdapter(getContext());
        adapter.setSelectionListener(this);
        adapter.setSelectedValue(option.getSelectedText());
        listView.setAdapter(adapter);
        loadOptions(option, dictionary);

    }

    public void setLoader(LinkHandler loader) {
        this.loader = loader;
    }

    public void setListener(GroupListener listener) {
        this.listener = listener;
        // A non-null listener starts the first load, so setLoader must be called before
        // setListener for anything to be fetched.
        if (listener != null) selectTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.panel_base_group_panel_layout;
    }

    @Override
    protected int getPanelHeight(DisplayMetrics metrics) {
        // Half the screen height, with none of the base class's 260 to 320 dp clamp.
        return metrics.heightPixels / 2;
    }

    @Override
    protected void onCancelClicked() {

        // Reports the cancel directly and then closes through finishNormally, so onPanelDismissed
        // does not report it a second time.
        this.listener.onCancel(options);

        this.finishNormally();
    }

    @Override
    public void onConfirmClicked() {
        // index stays 0 both when no level is empty and when the first level is empty, so only a
        // gap after a filled first level blocks the confirm. For example, levels [A, empty, empty]
        // give index 1 and a toast naming the title of level 1, while [empty, empty] passes.
        int index = 0;
        // 找到第一个为空的值
        for (int i = 0; i < options.size(); i++) {
            SelectCell cell = (SelectCell) options.get(i);

            if (TextUtils.isEmpty(cell.getSelectedLabel())) {
                index = i;

                break;
            }
        }

        // 如果有非空校验
        if (index > 0 && index != options.size()) {
            Cell cell = (SelectCell) options.get(index);

            Toast.makeText(getContext(), "级联字典：请选择" + cell.getTitle() + "相关的字典项。", Toast.LENGTH_SHORT).show();

            return;
        }

        if (listener != null) {
            // 返回false时关闭面板
            if (!listener.onConfirm(options)) finishNormally();
        } else {
            finishNormally();
        }
    }

    @Override
    public void show() {
        super.show();

        // resetItems runs after super.show, which also clears finishedNormally.
        resetItems();
    }

    @Override
    protected void onPanelDismissed() {
        super.onPanelDismissed();

        // Any dismiss that is not preceded by finishNormally, such as a back press or a touch
        // outside, is reported as a cancel.
        if (!finishedNormally) this.listener.onCancel(options);
    }

    @Override
    public boolean onItemClick(DictItem item, boolean selected) {
        SelectCell option = (SelectCell) this.options.get(this.optionIndex);

        option.setSelected(selected ? item : null);

        // If selected, pass this option to listener
        if (selected) {
            // rebuildTabs below recreates every tab from the levels' own labels anyway.
            tabLayout.getTabAt(optionIndex).setText(item.toString());

            // Clear the following options
            for (int i = optionIndex + 1; i < this.options.size(); i++) {
                ((SelectCell) this.options.get(i)).setSelected(null);
            }

            rebuildTabs();
            // Pass the selected option to listener
            if (listener != null) listener.onItemSelected(option, options);

            // Check the index
            if (optionIndex + 1 == options.size()) {
                // On the last level the panel stays put, and the user still has to press confirm.
                return false;
            }

            // Advances to the next level; rebuilding again moves the selected-tab marker there
            // before its items are loaded.
            optionIndex++;
            rebuildTabs();

            selectTab(optionIndex);

            return false;
        } else {

            // Clear all the following options
            for (int i = optionIndex; i < options.size(); i++) {
                ((SelectCell) options.get(i)).setSelected(null);
            }

            // Reached after unchecking: this level and all later ones have been cleared, so their
            // tabs fall back to titles.
            rebuildTabs();

            return false;

        }

    }

    @Override
    public boolean onItemChecked(DictItem item, boolean selected) {
        return false;
    }

    /**
     * 分组字典面板中需要额外的接口
     */
    public interface GroupListener {
        /**
         * 分组中有一个字典项选中时回调
         *
         * @param option  [SelectCell]
         * @param options [List]
         */
        boolean onItemSelected(SelectCell option, List options);

        /**
         * 确认选择后回调
         *
         * @param options [List]
         * @return 返回false时面板关闭
         */
        boolean onConfirm(List options);

        /**
         * 取消选择后回调
         *
         * @param options [List]
         */
        boolean onCancel(List options);
    }

}
