/*
 * Lists the attachments of one table in a RecyclerView through a PhotoGridAdapter backed by an
 * AdjunctSelector, with a manage mode for selecting and deleting. initView reads the extras
 * tableId, spanCount (default 3) and readonly (default true), and adds the "管理" menu button only
 * when the list is editable. The menu button's text holds the mode: toggleManageMode reads it to
 * pick entering or leaving. One debounced listener handles delete, select-all and the menu button.
 * The selector's listener keeps the select-all checkbox in step with hasData.
 */
package com.lorvetec.common.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.MzTitleBarActivity;
import com.calvira.dradavo.base.adjunct.AdjunctMarker;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;

import adjunct2.AdjunctSelector;
import app.adapters.PhotoGridAdapter;
import app.callback2.DebouncedViewClickListener;

import java.util.List;

public class ShowAdjunctActivity extends MzTitleBarActivity {
    /**
     * Holds the loaded attachments and the current selection; the adapter and the dialogs both
     * read it.
     */
    private AdjunctSelector adjunctManager;
    private CheckBox selectAllBox;
    private PhotoGridAdapter adapter;
    private View managerLayout;
    /**
     * Defaults to true, so management stays hidden unless the intent passes false.
     */
    private boolean readonly;

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_show_adjunct);

        initView();
    }

    /**
     * The first resume skips the refresh because the adapter was built in initView just before it;
     * every later resume redraws the list.
     */
    private boolean firstResume = true;

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();

        if (!firstResume) {
            adapter.notifyDataSetChanged();
        }
        firstResume = false;
    }

    private DebouncedViewClickListener menuClickListener = new DebouncedViewClickListener()  {

        @Override
        public void onClick_try(View v) {
            int vId = v.getId();
            if (vId == R.id.btn_delete) {
                confirmDelete();
            } else if (vId == R.id.ll_select_all) {
                toggleSelectAll();
            } else {
                toggleManageMode();
            }
        }
    };

    private AdjunctSelector.SelectionListener adjunctListener = new AdjunctSelector.SelectionListener() {

        @Override
        public void onSelectionChanged(IAdjunct adjunct, boolean removed) {
            // After each selection change the checkbox mirrors hasData.
            selectAllBox.setChecked(adjunctManager.hasData());
        }
    };

    /**
     * 删除附件.
     */

    private void confirmDelete() {
        // The selection is captured when the dialog is built, and the count in the message comes
        // from it, so the confirmed delete acts on exactly that list.
        final List selected = adjunctManager.getSelected();

        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage("是否删除当前选择的" + Integer.toString(selected.size()) + "个附件？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes to the data bean's AdjunctMarker along with this activity,
                        // the bean and the captured list; no adapter refresh happens here.
                        IDataBean data = adjunctManager.getDataBean();
                        AdjunctMarker marker = adjunctManager.getDataBean().getAdjunct();
                        marker.deleteAdjunct(ShowAdjunctActivity.this, data, selected);
                    }
                }).setNegativeButton("取消", null).show();
    }


    private void enterManageMode() {
        TextView menuView = (TextView) getMenuView("管理");
        // The new text "退出管理" is what toggleManageMode later reads to choose exitManageMode.
        menuView.setText("退出管理");

        adjunctManager.setMultiple(true);
        managerLayout.setVisibility(View.VISIBLE);
        adjunctManager.setMultiple(true);
        adapter.notifyDataSetChanged();
    }

    private void exitManageMode() {
        TextView menuView = (TextView) getMenuView("管理");
        menuView.setText("管理");

        // Leaving hides the panel, clears the selection, returns to single selection and redraws.
        managerLayout.setVisibility(View.GONE);
        adjunctManager.clearSelection();
        adjunctManager.setMultiple(false);
        adapter.notifyDataSetChanged();
    }

    private void toggleSelectAll() {
        // The target state is the opposite of the checkbox: turning on calls reset, turning off
        // clears the selection.
        boolean selectAll = !selectAllBox.isChecked();

        if (selectAll) {
            adjunctManager.reset();
        } else {
            adjunctManager.clearSelection();
        }

        selectAllBox.setChecked(selectAll);
        adapter.notifyDataSetChanged();
    }

    private void toggleManageMode() {
        TextView menuView = (TextView) getMenuView("管理");

        // An exact match on "管理" means management is off; any other text leaves it.
        if (menuView.getText().toString().equals("管理")) {
            enterManageMode();
        } else {
            exitManageMode();
        }
    }

    public void initView() {
        // 读取表ID.
        String tableId = this.getIntent().getStringExtra("tableId");
        // 读取列数.
        int spanCount = this.getIntent().getIntExtra("spanCount", 3);
        // Defaults to true, so a launch without this extra is read-only.
        readonly = this.getIntent().getBooleanExtra("readonly", true);

        setTitle("附件列表");

        // The menu button, and with it manage mode, exists only when editable.
        if (!readonly)
            addMenuButton("管理", menuClickListener);

        selectAllBox = findViewById(R.id.cb_select_all);
        View selectAll = findViewById(R.id.ll_select_all);
        View btnDelete = findViewById(R.id.btn_delete);
        managerLayout = findViewById(R.id.ll_manager);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        btnDelete.setOnClickListener(menuClickListener);
        selectAll.setOnClickListener(menuClickListener);

        adjunctManager = new AdjunctSelector();
        // The listener is attached before load.
        adjunctManager.setListener(adjunctListener);
        adjunctManager.load(tableId);

        // spanCount goes to the adapter, while the RecyclerView itself uses a vertical linear
        // layout.
        adapter = new PhotoGridAdapter(context, adjunctManager, spanCount, readonly);

        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty override: no screen adaptation here.
     */
    @Override
    public void screenAdaptation() {

    }
}
