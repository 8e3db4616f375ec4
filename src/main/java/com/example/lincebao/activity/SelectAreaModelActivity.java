package com.example.lincebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.SettingRemindFragment;

import com.example.lincebao.R;
import com.example.lincebao.activity.area.CeSuanCanShuActivity;
import com.example.lincebao.activity.area.CeSuanCanShuActivityLiaoNing;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.example.lincebao.bussBean.SelectAreaModelBean;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import task.OperationCallback;
import task.OperationTask;
import org.greenrobot.eventbus.EventBus;
import app.callback2.DebouncedViewClickListener;
import adapters.ModelAdapter;
import util.ListUtils;
import util.Logger;
import util.PreferenceHelper;
import ui.DialogUtils;
import calc.CalcUtils;
import decoration.LineItemDecoration;
import helper.Analytics;
import helper.PrefsHelper;
import loader.ModelDataLoader;
import db.DbHelper;
import service.ZqModelService;
import entity.AreaItem;
import entity.TreeHeight;
import entity.TreeRecord;
import entity.ZqModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every area that has models and lets the user make one of them the active model. The active
 * pair lives under "zqCode" and "m_id". The pair found on entry is kept under "INIT_ZQ_CODE" and
 * "INIT_M_ID" so that leaving without confirming can put it back.
 */
public class SelectAreaModelActivity extends BaseActivity {
    private LinearLayout remindLayout;
    public RecyclerView recyclerView;
    public ModelAdapter adapter;
    public ArrayList<SelectAreaModelBean> areaModels;
    public ZqModel selectedModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area_model);
        setTitle("请选择地区模型");
        // Must run before initData and any switch, because both compare the pick against the
        // "INIT_M_ID" written here.
        saveInitialSelection();
        initView();
        initData();
    }

    /**
     * Snapshots the area code and model id that are active on entry. Calling it again would
     * overwrite the snapshot with whatever is active at that moment.
     */
    private void saveInitialSelection() {
        PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
        String zqCode = dataManager.getString("zqCode");
        String m_id = dataManager.getString("m_id");
        Logger.info(" 初始加载进来的lastMID:" + m_id);
        dataManager.putString("INIT_ZQ_CODE", zqCode);
        dataManager.putString("INIT_M_ID", m_id);
    }

    /**
     * Writes the entry snapshot back as the active pair and reloads model data in a background
     * task. If either snapshot value is empty, nothing is written and nothing is reloaded.
     */
    private void restoreInitialSelection() {
        PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
        String lastZQCode = dataManager.getString("INIT_ZQ_CODE");
        String lastMID = dataManager.getString("INIT_M_ID");
        Logger.info("lastMID:" + lastMID);
        if (!TextUtils.isEmpty(lastZQCode) && !TextUtils.isEmpty(lastMID)) {
            new OperationTask(SelectAreaModelActivity.this, "模型数据加载中...", new OperationCallback() {
                @Override
                public boolean resultOperate(Context context, Object result) throws Exception {
                    return false;
                }

                @Override
                public Object doingOperate() throws Exception {
                    PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
                    dataManager.putString("zqCode", lastZQCode);
                    dataManager.putString("m_id", lastMID);
                    // Runs after both keys are written, so the reload sees the restored pair.
                    ModelDataLoader.getInstance().reload(SelectAreaModelActivity.this);
                    return false;
                }

                @Override
                public void resultCancel(Context context) throws Exception {
                }
            }).execute();
        }
    }

    /**
     * Shows the remind banner when the plot passed as "PLOT_ID" already has tree records or tree
     * heights. It then builds one row per area in the background.
     */
    public void initData() {
        String plotId = getIntent().getStringExtra("PLOT_ID");
        if (!TextUtils.isEmpty(plotId)) {
            List<TreeRecord> treeRecords = DbHelper.getInstance().getTreeRecordDao().queryByPlotId(plotId);
            List<TreeHeight> treeHeights = DbHelper.getInstance().getTreeHeightDao().queryByPlotId(plotId);
            if (!ListUtils.isEmpty(treeRecords) || !ListUtils.isEmpty(treeHeights)) {
                remindLayout.setVisibility(View.VISIBLE);
            }
        }


        new OperationTask(SelectAreaModelActivity.this, "数据加载中...", new OperationCallback() {
            // Written in doingOperate and read in resultOperate. Each area that contains the
            // active id overwrites it, so the last match wins.
            ZqModel currentModel = null;

            @Override
            public Object doingOperate() throws Exception {
                ArrayList<SelectAreaModelBean> selectAreaModel = new ArrayList<SelectAreaModelBean>();
                List<AreaItem> areaList = CalcUtils.getAreaList();
                ZqModelService zqService = new ZqModelService();
                for (AreaItem areaItem : areaList) {
                    String areaCode = areaItem.getCode();
                    String areaName = areaItem.getName();
                    List<ZqModel> areaModels = zqService.getModelsByZqCode(areaCode);
                    // Areas without models get no row, so an empty result means no area has any
                    // models.
                    if (areaModels == null || areaModels.size() == 0) {
                        continue;
                    }
                    int selectModelNo = -1;
                    // The match is case-insensitive. With no active id, every row keeps position
                    // -1, meaning nothing is preselected.
                    String currentMid = getCurrentModelId();
                    if (!TextUtils.isEmpty(currentMid)) {
                        for (int i = 0; i < areaModels.size(); i++) {
                            ZqModel model = areaModels.get(i);
                            if (model.getMId().equalsIgnoreCase(currentMid)) {
                                currentModel = model;
                                selectModelNo = i;
                                break;
                            }
                        }
                    }
                    SelectAreaModelBean selectAreaModelBean = new SelectAreaModelBean();
                    selectAreaModelBean.setZqCode(areaCode);
                    selectAreaModelBean.setZqName(areaName);
                    selectAreaModelBean.setVolModles((ArrayList<ZqModel>) areaModels);
                    selectAreaModelBean.setSelectModelPos(selectModelNo);
                    // Row type is 1 for an area with exactly one model and 2 for two or more.
                    selectAreaModelBean.setViewType(areaModels.size() == 1 ? 1 : 2);

                    selectAreaModel.add(selectAreaModelBean);
                }
                return selectAreaModel;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                SelectAreaModelActivity.this.areaModels = (ArrayList<SelectAreaModelBean>) result;
                // The empty list is still handed to the adapter after the message.
                if (areaModels == null || areaModels.size() == 0) {
                    DialogUtils.showMessage(SelectAreaModelActivity.this, "未查询到地区模型！");
                }
                adapter.setData(areaModels);
                if (currentModel != null) {
                    selectedModel = currentModel;
                    adapter.setSelectedModel(currentModel);
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both roll the selection back to the entry snapshot, so
        // only confirming keeps a new model.
        restoreInitialSelection();
        super.onBackPressed();
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            restoreInitialSelection();
        }
        return super.handleMenuItem(item);
    }

    private void initView() {
        remindLayout = (LinearLayout) findViewById(R.id.linear_remind);
        recyclerView = (RecyclerView) findViewById(R.id.rv_select_area_model);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LineItemDecoration dividerItemDecoration = new LineItemDecoration(
                this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerStyle(getResources().getColor(R.color.split_line_color_F8), 10);
        recyclerView.g(dividerItemDecoration);
        adapter = new ModelAdapter(this);
        adapter.setListener(adapterListener);
        recyclerView.setAdapter(adapter);
        FloatingActionButton sureSwitch = (FloatingActionButton) findViewById(R.id.tv_sure_area);
        sureSwitch.setOnClickListener(sureClickListener);
    }

    public String getInitModelId() {
        return AppApplication.getInstance().getDataManager().getString("INIT_M_ID");
    }

    public String getCurrentModelId() {
        return AppApplication.getInstance().getDataManager().getString("m_id");
    }

    /**
     * Captures selectedModel when called, so later list taps do not change what this task applies.
     * If the entry model is picked again, nothing is written or reloaded; the screen just closes.
     */
    public void switchModel() {
        final ZqModel target = selectedModel;
        new OperationTask(this, "模型数据加载中...", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                Analytics.onEvent(SelectAreaModelActivity.this, "切换地区模型", "切换地区模型为：" + target.getModelName());
                String initModelId = getInitModelId();
                String newZQCode = target.getZqCode();
                String newMID = target.getMId();
                if (!initModelId.equalsIgnoreCase(newMID)) {
                    PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
                    dataManager.putString("zqCode", newZQCode);
                    dataManager.putString("m_id", newMID);
                    String action = PreferenceHelper.getInstance().getString("ACTION");
                    Logger.debug("action: " + action);
                    String plotId = getIntent().getStringExtra("PLOT_ID");
                    // remember the chosen area and model when creating a plot or when no plot is given
                    if ("CREATE".equalsIgnoreCase(action) || TextUtils.isEmpty(plotId)) {
                        // Stored as area code, underscore, model id. For example, "41" and "7"
                        // give "41_7". SelectAreaModelActivity2 splits this value back on "_".
                        String mid = newZQCode + "_" + newMID;
                        PreferenceHelper.getInstance().putString("CREATE_ZQ_MID", mid);
                    }
                    ModelDataLoader.getInstance().reload(SelectAreaModelActivity.this);
                    // true makes resultOperate post event 1111 before closing; false closes
                    // without posting.
                    return true;
                }
                return false;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                boolean createPlot = (boolean) result;
                if (createPlot) {
                    EventMessage message = new EventMessage(1111, "切换地区模型，重新刷新计算");
                    EventBus.getDefault().post(message);
                }
                SelectAreaModelActivity.this.finish();
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }
        }).execute();
    }

    /**
     * Area code "21" opens its own parameter screen, and every other code shares the generic one.
     * Both receive the area code and model id as extras.
     */
    public void openModelActivity(ZqModel model) {
        Intent intent;
        switch (model.getZqCode()) {
            case "21":
                intent = new Intent(getApplicationContext(), CeSuanCanShuActivityLiaoNing.class);
                break;
            default:
                intent = new Intent(getApplicationContext(), CeSuanCanShuActivity.class);
                break;
        }
        intent.putExtra("ZQCODE", model.getZqCode());
        intent.putExtra("SELECT_AREA_MODEL_M_ID", model.getMId());
        startActivity(intent);
    }

    /**
     * Confirm button. If the pick differs from the entry model and the given plot already holds
     * tree records or heights, the remind dialog is shown unless "isCheckedRemind" is set. In
     * every other case the switch happens at once.
     */
    DebouncedViewClickListener sureClickListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) throws Exception {
            if (v.getId() == R.id.tv_sure_area) {
                selectedModel = adapter.getSelectedModel();
                if (selectedModel == null) {
                    DialogUtils.showToast(SelectAreaModelActivity.this, "请选择地区模型！");
                } else {
                    String initModelID = AppApplication.getInstance().getDataManager().getString("INIT_M_ID");
                    if (!selectedModel.getMId().equalsIgnoreCase(initModelID)) {
                        String plotId = getIntent().getStringExtra("PLOT_ID");
                        if (!TextUtils.isEmpty(plotId)) {
                            List<TreeRecord> treeRecords = DbHelper.getInstance().getTreeRecordDao().queryByPlotId(plotId);
                            List<TreeHeight> treeHeights = DbHelper.getInstance().getTreeHeightDao().queryByPlotId(plotId);
                            if (!ListUtils.isEmpty(treeRecords) || !ListUtils.isEmpty(treeHeights)) {
                                if (PreferenceHelper.getInstance().getBoolean("isCheckedRemind")) {
                                    switchModel();
                                } else {
                                    SettingRemindFragment settingRemindFragment = new SettingRemindFragment();
                                    settingRemindFragment.show(getSupportFragmentManager(), "settingRemindFragment");
                                }
                                // The dialog path returns here so that switchModel below is not
                                // also reached.
                                return;
                            }
                        }
                    }
                    switchModel();
                }
            }
        }
    };

    /**
     * Tapping a row only records the choice; nothing is applied until the confirm button is
     * pressed.
     */
    ModelAdapter.ModelAdapterListener adapterListener = new ModelAdapter.ModelAdapterListener() {

        @Override
        public void onModelSelected(ZqModel item, int currentPosition) {
            SelectAreaModelActivity.this.selectedModel = item;
        }

        @Override
        public void onDetailClick(ZqModel item, int currentPosition) {
            openModelActivity(item);
        }
    };
}
