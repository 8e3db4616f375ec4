/*
 * Lists every area that has volume models, lets the user pick one, and switches the active area
 * code and model id ("zqCode" and "m_id" in ConfigParamSharedPre). onCreate first copies the
 * current pair into INIT_ZQ_CODE and INIT_M_ID. initData then loads the areas and their models on
 * a ProgressAsyncTask and preselects the model that matches the current m_id. The floating button
 * confirms through sureClickListener, which may show SettingRemindFragment when the plot named by
 * PLOT_ID already has tree data. switchModel then writes the new pair, reloads ConfigManager,
 * posts an EventBus message and finishes. Leaving by back or by the home item writes the INIT_
 * pair back and reloads the config.
 */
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
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.activity.CeSuanCanShuActivity;
import com.dradavo.mzsurvey.base.activity.CeSuanCanShuActivityLiaoNing;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.example.lincebao.bussBean.SelectAreaModelBean;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import org.greenrobot.eventbus.EventBus;
import app.callback2.DebouncedViewClickListener;
import adapters.ModelAdapter;
import app.util3.ListUtils;
import app.util3.AppLogger;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import dialog.DialogUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.view.LinearDividerItemDecoration;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolModle;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaModelActivity extends BaseActivity {
    /**
     * Made visible only when the plot named by the PLOT_ID extra already has tree records or tree
     * heights; it stays hidden otherwise.
     */
    private LinearLayout remindLayout;
    public RecyclerView recyclerView;
    public ModelAdapter adapter;
    /**
     * Holds one bean per area that has at least one model, assigned from the background result in
     * resultOperate.
     */
    public ArrayList<SelectAreaModelBean> areaModels;
    /**
     * The model the user has picked. It is set by the adapter callback, by the initial match in
     * initData, and again from the adapter on confirm; switchModel reads it.
     */
    public VolModle selectedModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area_model);
        setTitle("请选择地区模型");
        // Must run before initData and before any switch, so the INIT_ keys hold the pair as it
        // was on entry. restoreInitialSelection and the same-model checks compare against that
        // snapshot.
        saveInitialSelection();
        initView();
        initData();
    }

    private void saveInitialSelection() {
        ConfigParamSharedPre dataManager = ConfigParamSharedPre.getInstance();
        String zqCode = dataManager.getString("zqCode");
        String m_id = dataManager.getString("m_id");
        AppLogger.logInfo(" 初始加载进来的lastMID:" + m_id);
        dataManager.setString("INIT_ZQ_CODE", zqCode);
        dataManager.setString("INIT_M_ID", m_id);
    }

    /**
     * Does nothing unless both INIT values are non-empty. Otherwise it writes them back as
     * zqCode/m_id and reloads ConfigManager on a ProgressAsyncTask whose result callback does
     * nothing.
     */
    private void restoreInitialSelection() {
        ConfigParamSharedPre dataManager = ConfigParamSharedPre.getInstance();
        String lastZQCode = dataManager.getString("INIT_ZQ_CODE");
        String lastMID = dataManager.getString("INIT_M_ID");
        AppLogger.logInfo("lastMID:" + lastMID);
        if (!TextUtils.isEmpty(lastZQCode) && !TextUtils.isEmpty(lastMID)) {
            new ProgressAsyncTask(SelectAreaModelActivity.this, "模型数据加载中...", new OperateCallback() {
                @Override
                public boolean resultOperate(Context context, Object result) throws Exception {
                    return false;
                }

                @Override
                public Object doingOperate() throws Exception {
                    ConfigParamSharedPre dataManager = ConfigParamSharedPre.getInstance();
                    dataManager.setString("zqCode", lastZQCode);
                    dataManager.setString("m_id", lastMID);
                    ConfigManager.getInstance().loadConfig(SelectAreaModelActivity.this);
                    return false;
                }

                @Override
                public void resultCancel(Context context) throws Exception {
                }
            }).execute();
        }
    }

    /**
     * Decides whether to show the reminder banner from the plot's stored trees, then builds the
     * area/model list off the main thread and hands it to the adapter.
     */
    public void initData() {
        String plotId = getIntent().getStringExtra("PLOT_ID");
        if (!TextUtils.isEmpty(plotId)) {
            List<SubCompartmentPlotTree> treeRecords = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotId);
            List<SubCompartmentPlotTreeHigh> treeHeights = treeHeights(plotId);
            if (!ListUtils.isEmpty(treeRecords) || !ListUtils.isEmpty(treeHeights)) {
                remindLayout.setVisibility(View.VISIBLE);
            }
        }


        new ProgressAsyncTask(SelectAreaModelActivity.this, "数据加载中...", new OperateCallback() {
            // Shared by doingOperate and resultOperate. The break only leaves the inner loop, so
            // if several areas hold a matching model, the last area scanned wins.
            VolModle currentModel = null;

            @Override
            public Object doingOperate() throws Exception {
                ArrayList<SelectAreaModelBean> selectAreaModel = new ArrayList<SelectAreaModelBean>();
                List<AreaBean> areaList = AreaUtils.getAreaList();
                VolmodleDao volModelDao = new VolmodleDao();
                for (AreaBean areaItem : areaList) {
                    String areaCode = areaItem.getZQCODE();
                    String areaName = areaItem.getZQNAME();
                    List<VolModle> areaModels = volModelDao.getVolModelByZQCode(areaCode);
                    // Areas with a null or empty model list are left out, so every bean built
                    // below has at least one model.
                    if (areaModels == null || areaModels.size() == 0) {
                        continue;
                    }
                    // Stays -1 when m_id is empty or no model in this area matches it. The
                    // comparison ignores case, so "ab" matches "AB".
                    int selectModelNo = -1;
                    String currentMid = getCurrentModelId();
                    if (!TextUtils.isEmpty(currentMid)) {
                        for (int i = 0; i < areaModels.size(); i++) {
                            VolModle model = areaModels.get(i);
                            if (model.getM_ID().equalsIgnoreCase(currentMid)) {
                                currentModel = model;
                                selectModelNo = i;
                                break;
                            }
                        }
                    }
                    SelectAreaModelBean selectAreaModelBean = new SelectAreaModelBean();
                    selectAreaModelBean.setZqCode(areaCode);
                    selectAreaModelBean.setZqName(areaName);
                    selectAreaModelBean.setVolModles((ArrayList<VolModle>) areaModels);
                    selectAreaModelBean.setSelectModelPos(selectModelNo);
                    // An area with exactly one model gets view type 1 and any larger list gets 2;
                    // for example, 3 models gives 2.
                    selectAreaModelBean.setViewType(areaModels.size() == 1 ? 1 : 2);

                    selectAreaModel.add(selectAreaModelBean);
                }
                return selectAreaModel;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                SelectAreaModelActivity.this.areaModels = (ArrayList<SelectAreaModelBean>) result;
                // An empty result still reaches adapter.setData after the message, so the list is
                // replaced by the empty one.
                if (areaModels == null || areaModels.size() == 0) {
                    DialogUtils.showMessage(SelectAreaModelActivity.this, "未查询到地区模型！");
                }
                adapter.setData(areaModels);
                // Preselecting the current model lets the user confirm without touching the list
                // and keep the same model.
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
        // Leaving by back counts as cancelling, so the snapshot taken in onCreate is written back.
        restoreInitialSelection();
        super.onBackPressed();
    }

    @Override
    public boolean onClickMenuItem(MenuItem item) {
        // The toolbar home arrow is treated like back: it restores the snapshot, then the base
        // class handles the item.
        if (item.getItemId() == android.R.id.home) {
            restoreInitialSelection();
        }
        return super.onClickMenuItem(item);
    }

    /**
     * Wires the list and the confirm button. adapterListener keeps selectedModel in step with
     * taps, and sureClickListener starts the switch.
     */
    private void initView() {
        remindLayout = (LinearLayout) findViewById(R.id.linear_remind);
        recyclerView = (RecyclerView) findViewById(R.id.rv_select_area_model);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(
                this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getColor(R.color.split_line_color_F8), 10);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new ModelAdapter(this);
        adapter.setListener(adapterListener);
        recyclerView.setAdapter(adapter);
        FloatingActionButton sureSwitch = (FloatingActionButton) findViewById(R.id.tv_sure_area);
        sureSwitch.setOnClickListener(sureClickListener);
    }

    /** The tree heights of the plot, which the user database keeps by sub-compartment and plot. */
    private List<SubCompartmentPlotTreeHigh> treeHeights(String plotId) {
        // Returns null when no plot row matches plotId, so callers test the result with
        // ListUtils.isEmpty instead of using it directly.
        SubCompartmentPlot plot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plotId);
        return plot == null ? null : DBManager.getInstance().getSubCompartmentPlotTreeHighDao().getTreeHighsBySubAndPlotID(plot.getSUBCOMPARTMENT_ID(), plotId);
    }

    /**
     * The model id captured on entry, as opposed to getCurrentModelId, which reads the live m_id
     * key.
     */
    public String getInitModelId() {
        return ConfigParamSharedPre.getInstance().getString("INIT_M_ID");
    }

    public String getCurrentModelId() {
        return ConfigParamSharedPre.getInstance().getString("m_id");
    }

    public void switchModel() {
        // Captured into a final local, so the background task uses the model that was chosen when
        // the switch began.
        final VolModle target = selectedModel;
        new ProgressAsyncTask(this, "模型数据加载中...", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                UploadLogUtil.MZBehaviorLog(SelectAreaModelActivity.this, "切换地区模型", "切换地区模型为：" + target.getNAME());
                String initModelId = getInitModelId();
                String newZQCode = target.getZQCODE();
                String newMID = target.getM_ID();
                // Choosing the model that was active on entry writes nothing and returns false, so
                // the activity just finishes without an event. For example, INIT_M_ID "ab" and
                // target "AB" give false.
                if (!initModelId.equalsIgnoreCase(newMID)) {
                    ConfigParamSharedPre dataManager = ConfigParamSharedPre.getInstance();
                    dataManager.setString("zqCode", newZQCode);
                    dataManager.setString("m_id", newMID);
                    String action = ConfigParamSharedPre.getInstance().getString("ACTION");
                    AppLogger.logTrace("action: " + action);
                    String plotId = getIntent().getStringExtra("PLOT_ID");
                    // remember the chosen area and model when creating a plot or when no plot is given
                    if ("CREATE".equalsIgnoreCase(action) || TextUtils.isEmpty(plotId)) {
                        // Stored as area code and model id joined by an underscore; area "10" and
                        // model "7" give "10_7".
                        String mid = newZQCode + "_" + newMID;
                        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", mid);
                    }
                    ConfigManager.getInstance().loadConfig(SelectAreaModelActivity.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                // The result is true only after the keys were rewritten and the config reloaded.
                // Only then is EventMessage 1111 posted so subscribers recompute; the activity
                // finishes in both cases.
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
     * Area code "21" opens CeSuanCanShuActivityLiaoNing and every other code opens
     * CeSuanCanShuActivity. Both receive the area code and model id as extras.
     */
    public void openModelActivity(VolModle model) {
        Intent intent;
        switch (model.getZQCODE()) {
            case "21":
                intent = new Intent(getApplicationContext(), CeSuanCanShuActivityLiaoNing.class);
                break;
            default:
                intent = new Intent(getApplicationContext(), CeSuanCanShuActivity.class);
                break;
        }
        intent.putExtra("ZQCODE", model.getZQCODE());
        intent.putExtra("SELECT_AREA_MODEL_M_ID", model.getM_ID());
        startActivity(intent);
    }

    /**
     * Confirm handler. With no model chosen it shows a toast; otherwise it decides between
     * switching at once and asking first.
     */
    DebouncedViewClickListener sureClickListener = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) throws Exception {
            if (v.getId() == R.id.tv_sure_area) {
                // Reads the adapter's current selection rather than trusting the field, so the
                // confirm uses exactly what the list shows as chosen.
                selectedModel = adapter.getSelectedModel();
                if (selectedModel == null) {
                    DialogUtils.showToast(SelectAreaModelActivity.this, "请选择地区模型！");
                } else {
                    String initModelID = ConfigParamSharedPre.getInstance().getString("INIT_M_ID");
                    // A warning is considered only when the model differs from the entry model and
                    // a plot with tree records or heights is given. The same model, or no such
                    // plot, falls through to switchModel.
                    if (!selectedModel.getM_ID().equalsIgnoreCase(initModelID)) {
                        String plotId = getIntent().getStringExtra("PLOT_ID");
                        if (!TextUtils.isEmpty(plotId)) {
                            List<SubCompartmentPlotTree> treeRecords = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotId);
                            List<SubCompartmentPlotTreeHigh> treeHeights = treeHeights(plotId);
                            if (!ListUtils.isEmpty(treeRecords) || !ListUtils.isEmpty(treeHeights)) {
                                // When the isCheckedRemind preference is true the dialog is
                                // skipped and the switch goes ahead. Otherwise
                                // SettingRemindFragment is shown and the method returns without
                                // switching.
                                if (ConfigParamSharedPre.getInstance().getBoolean("isCheckedRemind", false)) {
                                    switchModel();
                                } else {
                                    SettingRemindFragment settingRemindFragment = new SettingRemindFragment();
                                    settingRemindFragment.show(getSupportFragmentManager(), "settingRemindFragment");
                                }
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
     * Taps on a model row update selectedModel only; the detail action opens the parameter screen
     * for that model.
     */
    ModelAdapter.ModelAdapterListener adapterListener = new ModelAdapter.ModelAdapterListener() {

        @Override
        public void onModelSelected(VolModle item, int currentPosition) {
            SelectAreaModelActivity.this.selectedModel = item;
        }

        @Override
        public void onDetailClick(VolModle item, int currentPosition) {
            openModelActivity(item);
        }
    };
}
