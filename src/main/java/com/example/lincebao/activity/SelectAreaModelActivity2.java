/*
 * Shows a list of areas, headed by a locate entry with code "001", beside a container that holds
 * either LocateAreaFragment or an AreaModelListFragment with the chosen area's models. onCreate
 * fixes the INIT_ZQ_CODE/INIT_M_ID snapshot through restoreLastSelection. initData then loads the
 * areas and the current model's name off the main thread and shows the initial area. Each area's
 * models are fetched once on a pool thread and kept in modelCache. Picking a model calls
 * selectArea, which may ask via SettingRemindFragment, then switchModel. EventMessage 1114 moves
 * to the next area, and back or home writes the snapshot back.
 */
package com.example.lincebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fragment.LocateAreaFragment;
import fragment.AreaModelListFragment;

import dialog.SettingRemindFragment;

import com.example.lincebao.R;
import com.example.lincebao.activity.area.CeSuanCanShuActivity;
import com.example.lincebao.activity.area.CeSuanCanShuActivityLiaoNing2;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.example.lincebao.databinding.ActivitySelectAreaModel2Binding;
import com.calvira.dradavo.error.SafeRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import adapters.AreaAdapter;

import task.OperationCallback;
import task.OperationTask;

import util.ListUtils;
import util.Logger;
import util.PreferenceHelper;

import ui.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calc.CalcUtils;

import decoration.LineItemDecoration;

import loader.ModelDataLoader;

import org.greenrobot.eventbus.ThreadMode;

import helper.Analytics;
import helper.PrefsHelper;

import db.DbHelper;

import service.ZqModelService;

import entity.AreaItem;
import entity.TreeHeight;
import entity.TreeRecord;
import entity.ZqModel;

public class SelectAreaModelActivity2 extends BaseActivity {
    private AreaModelListFragment modelFragment;
    private LocateAreaFragment defaultFragment;

    /**
     * Index 0 is always the locate entry added by loadAreaItems. selectedIndex and the adapter
     * positions index into this list.
     */
    private List<AreaItem> areaItems = new ArrayList<>();
    private AreaAdapter adapter = null;
    /**
     * Keyed by area code and filled only with non-empty lists, so an area without models is
     * queried again each time it is shown.
     */
    private Map<String, ArrayList<ZqModel>> modelCache = new HashMap<>();
    /**
     * Set by findInitAreaIndex and by area clicks. The 1114 handler moves the adapter selection
     * without updating it.
     */
    private int selectedIndex = 0;
    ActivitySelectAreaModel2Binding binding;
    private RecyclerView recyclerView;

    /**
     * Returns the position of the area whose code equals INIT_ZQ_CODE, ignoring case. The scan
     * starts at 1 so the locate entry is never matched. For [locate, A, B] with B's code stored,
     * the result is 2; an empty code or no match gives 0.
     */
    private int findInitAreaIndex() {
        String initZqCode = AppApplication.getInstance().getDataManager().getString("INIT_ZQ_CODE");
        if (TextUtils.isEmpty(initZqCode)) {
            return 0;
        }
        //如果areaItems.size()就一项，直接就默认选择第一项
        if (areaItems.size() <= 1) {
            return 0;
        }
        for (int i = 1; i < areaItems.size(); i++) {
            if (areaItems.get(i).getCode().equalsIgnoreCase(initZqCode)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Chooses where the snapshot comes from by the ACTION preference. An empty action writes
     * nothing, so the INIT_ keys keep earlier values. "CREATE" takes the pair saved in
     * CREATE_ZQ_MID. Any other action copies the live zqCode/m_id.
     */
    private void restoreLastSelection() {
        String action = PreferenceHelper.getInstance().getString("ACTION");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if ("CREATE".equalsIgnoreCase(action)) {
            String mid = PreferenceHelper.getInstance().getString("CREATE_ZQ_MID");
            //保存到缓存
            if (!TextUtils.isEmpty(mid) && mid.contains("_")) {
                // The contains check guarantees at least two parts, and limit -1 keeps trailing
                // empties. "10_7" gives area "10" and model "7", while "10_" gives an empty model
                // id. Only the first two parts are used.
                String[] split = mid.split("_", -1);
                String newZQCode = split[0];
                String newMID = split[1];
                PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
                Logger.info(" 初始加载进来的lastMID:" + newMID);
                dataManager.putString("INIT_ZQ_CODE", newZQCode);
                dataManager.putString("INIT_M_ID", newMID);
            }
        } else {
            PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
            String zqCode = dataManager.getString("zqCode");
            String m_id = dataManager.getString("m_id");
            Logger.info(" 初始加载进来的lastMID:" + m_id);
            dataManager.putString("INIT_ZQ_CODE", zqCode);
            dataManager.putString("INIT_M_ID", m_id);
        }
    }

    /**
     * The area after the adapter's selected position, or null when that is the last one. It is
     * given to AreaModelListFragment when it is created.
     */
    private AreaItem nextAreaItem() {
        int nextAreaIndex = adapter.getSelectedPosition() + 1;
        if (nextAreaIndex < areaItems.size()) {
            return areaItems.get(nextAreaIndex);
        }
        return null;
    }

    /**
     * Runs on a pool thread. The list is rebuilt with the locate entry first, and selectedIndex is
     * computed only after all areas are added, because findInitAreaIndex scans the filled list.
     */
    private void loadAreaItems() {
        areaItems.clear();
        AreaItem areaItem = new AreaItem("001", "定位");
        areaItems.add(0, areaItem);
        List<AreaItem> areas = CalcUtils.getAreaList();
        areaItems.addAll(areas);
        selectedIndex = findInitAreaIndex();
    }

    private String loadInitModelName() {
        String lastMID = AppApplication.getInstance().getDataManager().getString("INIT_M_ID");
        Logger.info(" 初始加载进来的lastMID:" + lastMID);
        ZqModel model = new ZqModelService().getModelByMId(lastMID);
        // Yields an empty name when no model has the INIT_M_ID id, so the label still shows its
        // prefix.
        return model != null ? model.getModelName() : "";
    }

    private void showSelectedArea() {
        AreaItem areaItem = areaItems.get(selectedIndex);
        showArea(areaItem);
    }

    /**
     * "001" shows the locate fragment and "002" leaves the container unchanged. A cached area is
     * shown at once; otherwise its models are loaded on THREAD_POOL_EXECUTOR, cached, and shown
     * via runOnUiThread so the fragment is replaced on the main thread.
     */
    private void showArea(AreaItem areaItem) {
        String areaCode = areaItem.getCode();
        // "001" is the locate entry added in loadAreaItems
        if (areaCode.equalsIgnoreCase("001")) {
            showDefaultFragment();
        } else {
            if (areaCode.equalsIgnoreCase("002")) {
                return;
            }
            if (modelCache.containsKey(areaCode)) {
                showModelFragment(modelCache.get(areaCode));
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ZqModelService zqService = new ZqModelService();
                        List<ZqModel> areaModels = zqService.getModelsByZqCode(areaCode);
                        // An area without models only gets a toast naming it; nothing is cached
                        // and the current fragment stays.
                        if (areaModels == null || areaModels.size() == 0) {
                            String areaName = areaItem.getName();
                            DialogUtils.showToast(SelectAreaModelActivity2.this, areaName + "没开通地区模型");
                            return;
                        }
                        final ArrayList<ZqModel> models = (ArrayList<ZqModel>) areaModels;
                        modelCache.put(areaCode, models);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showModelFragment(models);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Needs both INIT values non-empty, then writes them back as zqCode/m_id and reloads
     * ModelDataLoader on an OperationTask; the result callback does nothing.
     */
    private void restoreInitialSelection() {
        PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
        String lastZQCode = dataManager.getString("INIT_ZQ_CODE");
        String lastMID = dataManager.getString("INIT_M_ID");
        Logger.info("lastMID:" + lastMID);
        if (!TextUtils.isEmpty(lastZQCode) && !TextUtils.isEmpty(lastMID)) {
            new OperationTask(SelectAreaModelActivity2.this, "模型数据加载中...", new OperationCallback() {
                @Override
                public boolean resultOperate(Context context, Object result) throws Exception {
                    return false;
                }

                @Override
                public Object doingOperate() throws Exception {
                    PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
                    dataManager.putString("zqCode", lastZQCode);
                    dataManager.putString("m_id", lastMID);
                    ModelDataLoader.getInstance().reload(SelectAreaModelActivity2.this);
                    return false;
                }

                @Override
                public void resultCancel(Context context) throws Exception {
                }
            }).execute();
        }
    }

    private void showDefaultFragment() {
        defaultFragment = LocateAreaFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, defaultFragment);
        transaction.commit();
    }

    private void showModelFragment(ArrayList<ZqModel> areaModels) {
        // A new fragment replaces the container each time. nextAreaItem is read now, so it
        // reflects the adapter's selection at this moment.
        modelFragment = AreaModelListFragment.newInstance(areaModels, nextAreaItem());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, modelFragment);
        transaction.commit();
    }

    private void initData() {
        // Both preference reads and the database lookup stay off the main thread. The label,
        // adapter, scroll position and first fragment are set only in the runOnUiThread block.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadAreaItems();
                String name = loadInitModelName();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvCurrentUsedModelName.setText("当前使用模型：" + name);
                        adapter.setSelectedPosition(selectedIndex);
                        adapter.setData(areaItems);
                        recyclerView.scrollToPosition(selectedIndex);
                        showSelectedArea();
                    }
                });
            }
        });
    }

    private void initView() {
        recyclerView = binding.rvSelectArea;
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LineItemDecoration dividerItemDecoration = new LineItemDecoration(
                this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerStyle(getResources().getColor(R.color.split_line_color_F8), 10);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new AreaAdapter(this);
        recyclerView.setAdapter(adapter);
        // A click records the position and shows that area; the model list decides nothing until a
        // model is chosen.
        adapter.setOnAreaClickListener(new AreaAdapter.OnAreaClickListener() {
            @Override
            public void onAreaClick(int position, AreaItem item) {
                selectedIndex = position;
                showArea(item);
            }
        });
    }

    public String getInitModelId() {
        return AppApplication.getInstance().getDataManager().getString("INIT_M_ID");
    }

    /**
     * Same flow as in SelectAreaModelActivity, but the target is passed in and data is reloaded
     * through ModelDataLoader.
     */
    public void switchModel(final ZqModel target) {
        new OperationTask(this, "模型数据加载中...", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                Analytics.onEvent(SelectAreaModelActivity2.this, "切换地区模型", "切换地区模型为：" + target.getModelName());
                String initModelId = getInitModelId();
                String newZQCode = target.getZqCode();
                String newMID = target.getMId();
                // A target whose id equals INIT_M_ID, ignoring case, returns false, so the
                // activity finishes without writing keys or posting an event.
                if (!initModelId.equalsIgnoreCase(newMID)) {
                    PrefsHelper dataManager = AppApplication.getInstance().getDataManager();
                    dataManager.putString("zqCode", newZQCode);
                    dataManager.putString("m_id", newMID);
                    String action = PreferenceHelper.getInstance().getString("ACTION");
                    Logger.debug("action: " + action);
                    String plotId = getIntent().getStringExtra("PLOT_ID");
                    // remember the chosen area and model when creating a plot or when no plot is given
                    if ("CREATE".equalsIgnoreCase(action) || TextUtils.isEmpty(plotId)) {
                        // For area "10" and model "7" this stores "10_7", the form
                        // restoreLastSelection splits on the next "CREATE" visit.
                        String mid = newZQCode + "_" + newMID;
                        PreferenceHelper.getInstance().putString("CREATE_ZQ_MID", mid);
                    }
                    ModelDataLoader.getInstance().reload(SelectAreaModelActivity2.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                // True only after the keys changed and the data was reloaded; only then is
                // EventMessage 1111 posted. The activity finishes in both cases.
                boolean createPlot = (boolean) result;
                if (createPlot) {
                    EventMessage message = new EventMessage(1111, "切换地区模型，重新刷新计算");
                    EventBus.getDefault().post(message);
                }
                SelectAreaModelActivity2.this.finish();
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }
        }).execute();
    }

    /**
     * Area code "21" opens CeSuanCanShuActivityLiaoNing2 and any other opens CeSuanCanShuActivity.
     * The whole model goes along as the SELECT_AREA_MODEL_BEAN extra.
     */
    public void openModelActivity(ZqModel target) {
        Intent intent;
        switch (target.getZqCode()) {
            case "21":
                intent = new Intent(context, CeSuanCanShuActivityLiaoNing2.class);
                break;
            default:
                intent = new Intent(context, CeSuanCanShuActivity.class);
                break;
        }
        intent.putExtra("SELECT_AREA_MODEL_BEAN", target);
        context.startActivity(intent);
    }

    /**
     * Entry point for a chosen model. A null model only shows a toast.
     */
    public void selectArea(ZqModel model) {
        if (model == null) {
            DialogUtils.showToast(this, "请选择地区模型！");
            return;
        }
        String initModelID = AppApplication.getInstance().getDataManager().getString("INIT_M_ID");
        // The check applies only when the model differs from the entry model and the PLOT_ID plot
        // has tree records or heights. A true isCheckedRemind skips the dialog; otherwise
        // SettingRemindFragment receives the model and no switch happens here.
        if (!model.getMId().equalsIgnoreCase(initModelID)) {
            String plotId = getIntent().getStringExtra("PLOT_ID");
            if (!TextUtils.isEmpty(plotId)) {
                List<TreeRecord> treeRecords = DbHelper.getInstance().getTreeRecordDao().queryByPlotId(plotId);
                List<TreeHeight> treeHeights = DbHelper.getInstance().getTreeHeightDao().queryByPlotId(plotId);
                if (!ListUtils.isEmpty(treeRecords) || !ListUtils.isEmpty(treeHeights)) {
                    if (PreferenceHelper.getInstance().getBoolean("isCheckedRemind")) {
                        switchModel(model);
                    } else {
                        SettingRemindFragment settingRemindFragment = SettingRemindFragment.newInstance(model);
                        settingRemindFragment.show(getSupportFragmentManager(), "settingRemindFragment");
                    }
                    return;
                }
            }
        }
        switchModel(model);
    }

    @Override
    public void onBackPressed() {
        restoreInitialSelection();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAreaModel2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("请选择模型");
        restoreLastSelection();
        initView();
        initData();
        // Registered after the UI is set up so 1114 events find the adapter ready; it is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            restoreInitialSelection();
        }
        return super.handleMenuItem(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Message type 1114 advances the adapter selection by one, scrolls there and shows that area;
     * at the last item nothing happens. Other types are ignored, and the body runs inside
     * SafeRunner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage message) {
        new SafeRunner(this) {
            @Override
            public void run(Context context) throws Exception {
                if (message.getType() == 1114) {
                    // Based on the adapter's selected position, not selectedIndex.
                    int nextIndex = adapter.getSelectedPosition() + 1;
                    if (nextIndex < adapter.getItemCount()) {
                        adapter.setSelectedPosition(nextIndex);
                        recyclerView.scrollToPosition(nextIndex);
                        int y = recyclerView.getMeasuredHeight() /2;
                        recyclerView.scrollTo(recyclerView.getScrollX(), y);
                        AreaItem areaItem = areaItems.get(nextIndex);
                        showArea(areaItem);
                    }
                }
            }
        };
    }
}
