/*
 * Shows a two-pane picker for the stump area model: a left list of areas headed by a location
 * entry, and a right container that shows either the location fragment or the models of the chosen
 * area. onCreate copies the live area code and model ID in ConfigParamSharedPre into the
 * STUMP_INIT_* keys. Each onResume rebuilds the area list on a worker thread, then resets the
 * selection to the first entry on the UI thread. Choosing a model goes through sureModel, which
 * may ask for confirmation, and then initDataAndSkipActivity, which saves the new keys, reloads
 * the stump config and finishes. Leaving by back or by the home button writes the saved entry
 * values back instead.
 */
package com.dradavo.mzsurvey.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.view.LinearDividerItemDecoration;
import com.dradavo.mzsurvey.databinding.ActivitySelectAreaModel2Binding;

import com.calvira.dradavo.error.ImmediateTask;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.util3.AppLogger;
import app.util3.ListUtils;

import dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStumpAreaModelActivity extends BaseActivity {

    /**
     * Area code of the location entry that initAreaData puts first; refreshFragment shows the
     * location fragment for it.
     */
    public static final String AREA_LOCATION_CODE = "001";
    /**
     * Area code for which refreshFragment does nothing, so whatever fragment is showing stays.
     */
    public static final String AREA_CUSTOM_CODE = "002";
    private RecyclerView recyclerView;
    /**
     * Null until initView runs in onCreate. It holds the selected row that getNextAreaBean and
     * event 1114 read.
     */
    private SelectAreaRvAdapter2 areaLeftAdapter = null;
    /**
     * Always swapped for a new list, never edited in place, and only on the UI thread. initData
     * hands this same list to the adapter, so indexes here match adapter rows.
     */
    private List<AreaBean> areaModels = new ArrayList<>();
    /**
     * 缓存地区模型数据，按地区代码保存，避免重复读取数据库
     */
    private Map<String, ArrayList<StumpModel>> cacheModel = new HashMap<>();
    //伐根定位fragment
    private StumpLocationFragment locationFragment;

    /**
     * default select area
     */
    private int defaultAreaSelectPosIndex = 0;
    //伐根模型fragment
    private StumpModelFragment modelFragment;
    /**
     * Public view binding, set in onCreate before any view is touched.
     */
    public ActivitySelectAreaModel2Binding binding;


    /**
     * 记录进入界面时的地区和模型，用于返回时恢复
     */
    private void getLastIntentData() {
        // Called only from onCreate, so coming back from another screen does not move the values
        // that back navigation restores and that sureModel compares against.
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        String lastZQCode = configParamSharedPre.getString("STUMP_ZQCODE");
        String lastMID = configParamSharedPre.getString("STUMP_M_ID");
        AppLogger.logInfo(" 初始加载进来的lastMID:" + lastMID);
        configParamSharedPre.setString("STUMP_INIT_ZQ_CODE", lastZQCode);
        configParamSharedPre.setString("STUMP_INIT_M_ID", lastMID);
    }

    /**
     * 获取当前选中地区的下一个地区bean，没有时返回null
     */
    private AreaBean getNextAreaBean() {

        int nextPos = areaLeftAdapter.getSelectAreaPos() + 1;
        // Example: with the location entry and three areas (size 4), selected row 2 gives nextPos
        // 3 and returns the last area; at row 3 the result is null.
        if (nextPos < areaModels.size()) {
            return areaModels.get(nextPos);
        }

        return null;
    }

    /**
     * 初始化地区选项列表
     */
    private void initAreaData() {
        // initData runs on every onResume. Building a fresh list keeps the location entry and areas
        // from being added again each time.
        List<AreaBean> newAreaModels = new ArrayList<>();
        //把定位放到第一个位置上
        AreaBean locationMode = new AreaBean(AREA_LOCATION_CODE, "定位");
        // The location entry is always index 0, which equals defaultAreaSelectPosIndex, so every
        // resume opens on the location fragment.
        newAreaModels.add(0, locationMode);
        List<AreaBean> hasCustomAreaList = AreaUtils.getStumpAreaList();
        newAreaModels.addAll(hasCustomAreaList);
        // The assignment is posted rather than done on this worker, so areaModels keeps its old
        // list until the UI thread runs this runnable.
        runOnUiThread(() -> areaModels = newAreaModels);
    }

    /**
     * 初始化当前使用模型
     */
    private String initCurrentUsedModelName() {
        String lastMID = ConfigParamSharedPre.getInstance().getString("STUMP_M_ID");
        AppLogger.logInfo(" 初始加载进来的伐根地区的lastMID:" + lastMID);

        // An ID with no matching record gives an empty string, so the label shows only its prefix.
        StumpModel currentUsedModel = new StumpModelDao().getVolModelByMID(lastMID);
        if (currentUsedModel != null) {
            return currentUsedModel.getNAME();
        }

        return "";
    }

    /**
     * 初始化UI数据
     */
    private void initData() {

        //初始化地区列表，并根据id查找当前使用的模型名称
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {

            initAreaData();
            // Both posts come from this one worker in order, so the UI thread stores the new
            // areaModels before the runnable below reads it.
            String currentUsedModelName = initCurrentUsedModelName();
            // The list and label are touched only on the UI thread, after the worker has built
            // the area list.
            runOnUiThread(() -> {

                binding.tvCurrentUsedModelName.setText("当前使用模型：" + currentUsedModelName);
                // The selection goes back to row 0 on every resume, dropping whatever area was
                // chosen before the screen was left.
                areaLeftAdapter.setSelectAreaPos(defaultAreaSelectPosIndex);
                areaLeftAdapter.setData(areaModels);
                initRightModelData();

            });

        });

    }

    /**
     * 初始化右边模型列表
     */
    private void initRightModelData() {
        //显示默认选中地区的内容
        refreshFragment(areaModels.get(defaultAreaSelectPosIndex));

    }

    /**
     * Must run before initData in onResume, which uses areaLeftAdapter with no null check.
     */
    private void initView() {
        recyclerView = binding.rvSelectArea;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(this, RecyclerView.VERTICAL);
        linearDividerItemDecoration.setDrawable(getResources().getColor(R.color.split_line_color_F8), 10);
        recyclerView.addItemDecoration(linearDividerItemDecoration);
        areaLeftAdapter = new SelectAreaRvAdapter2(this);
        recyclerView.setAdapter(areaLeftAdapter);
        areaLeftAdapter.setOnAreaItemClickListener(new SelectAreaRvAdapter2.OnAreaSelectorListener() {
            @Override
            public void OnAreaSelect(int pos, AreaBean areaBean) {
                // A tapped row takes the same refreshFragment path as the first load and event
                // 1114.
                refreshFragment(areaBean);
            }
        });

    }


    /**
     * 刷新内容数据
     *
     * @param rightClicAreaModel 选中的地区选项
     */
    private void refreshFragment(AreaBean rightClicAreaModel) {

        String zqCode = rightClicAreaModel.getZQCODE();

        // The code is compared without regard to case, and only these two fixed codes get special
        // handling; all other codes are treated as real areas.
        if (zqCode.equalsIgnoreCase(AREA_LOCATION_CODE)) {

            skipLocationFragment();

        } else if (zqCode.equalsIgnoreCase(AREA_CUSTOM_CODE)) {


        } else {

            // On a cache hit, the stored list is shown at once with no database read.
            if (cacheModel.containsKey(zqCode)) {//含有请求的结果，直接显示

                ArrayList<StumpModel> volModelList = cacheModel.get(zqCode);
                skipModelFragment(volModelList);

            } else {//不包含，请求数据
                // On a cache miss, the query runs on a worker thread, and both the message and the
                // fragment swap go back to the UI thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {

                    StumpModelDao volModelDao = new StumpModelDao();
                    ArrayList<StumpModel> volModelList = (ArrayList<StumpModel>) volModelDao.getStumpModelByZQCode(zqCode);
                    // Null or empty results are not cached, so choosing the same area again
                    // repeats the query and the message.
                    if (volModelList == null || volModelList.size() == 0) {
                        String zqname = rightClicAreaModel.getZQNAME();
                        runOnUiThread(() -> DialogUtils.showMessage(SelectStumpAreaModelActivity.this, zqname + "没开通地区模型"));

                    } else {
                        runOnUiThread(() -> {
                            // The cache is written on the UI thread, the same thread that reads it
                            // above.
                            cacheModel.put(zqCode, volModelList);
                            //显示此地区对应的模型
                            skipModelFragment(volModelList);
                        });
                    }

                });
            }

        }

    }

    /**
     * 恢复初始值
     */
    private void restoreInitialValue() {
        String initZQCode, initMID;
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        initZQCode = configParamSharedPre.getString("STUMP_INIT_ZQ_CODE");
        initMID = configParamSharedPre.getString("STUMP_INIT_M_ID");
        AppLogger.logInfo("lastMID:" + initMID);
        // Nothing is restored when either saved entry value is empty, so the live keys are left as
        // they are.
        if (!TextUtils.isEmpty(initZQCode) && !TextUtils.isEmpty(initMID)) {
            ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(SelectStumpAreaModelActivity.this, "模型数据加载中...",
                    new OperateCallback() {
                        @Override
                        public Object doingOperate() throws Exception {
                            ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                            configParamSharedPre.setString("STUMP_ZQCODE", initZQCode);
                            configParamSharedPre.setString("STUMP_M_ID", initMID);

                            // The reload runs after both keys are written, so it reads the
                            // restored area and model.
                            ConfigManager.getInstance().loadStumpConfig(SelectStumpAreaModelActivity.this);

                            // The result goes unused: resultOperate does nothing and returns
                            // false.
                            return false;
                        }

                        @Override
                        public void resultCancel(Context context) throws Exception {
                        }

                        @Override
                        public boolean resultOperate(Context context, Object result) throws Exception {
                            return false;
                        }
                    });
            progressAsyncTask.execute();
        }
    }

    /**
     * 跳转到模型fragment
     */
    private void skipModelFragment(ArrayList<StumpModel> volModelList) {
        // The next area is passed with the list; it is null when the selected area is the last
        // row.
        modelFragment = StumpModelFragment.newInstance(volModelList, getNextAreaBean());
        if (!getSupportFragmentManager().isDestroyed()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, modelFragment);
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // and this can run from a callback a worker posted. The location swap below uses
            // commit, which throws in that case.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * 跳转到定位fragment
     */
    private void skipLocationFragment() {
        locationFragment = StumpLocationFragment.newInstance();
        if (!getSupportFragmentManager().isDestroyed()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, locationFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Model ID saved on entry; initDataAndSkipActivity compares against it.
     */
    public String getInitMID() {
        return ConfigParamSharedPre.getInstance().getString("STUMP_INIT_M_ID");
    }

    /**
     * 当前使用的模型
     */
    public String getMId() {
        // Live model ID. In this class it changes only when a switch is saved or the entry values
        // are restored.
        return ConfigParamSharedPre.getInstance().getString("STUMP_M_ID");
    }

    /**
     * 保存所选模型参数并加载配置，完成后关闭界面
     *
     * @param stumpModle 选中的模型
     */
    public void initDataAndSkipActivity(StumpModel stumpModle) {

        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(
                SelectStumpAreaModelActivity.this, "模型数据加载中...",
                new OperateCallback() {
                    @Override
                    public Object doingOperate() throws Exception {

                        UploadLogUtil.MZBehaviorLog(SelectStumpAreaModelActivity.this, "切换地区模型", "切换地区模型为：" + stumpModle.getNAME());
                        // The check is against the entry value, not the live ID, so picking the
                        // model that was active on entry counts as no switch and saves nothing.
                        String initMID = getInitMID();
                        String zqcode = stumpModle.getZQCODE();
                        String m_id = stumpModle.getM_ID();
                        boolean switchSuceess = false;

                        if (initMID.equalsIgnoreCase(m_id)) {
                            switchSuceess = false;//模型没有切换，不管

                        } else {
                            //切换模型，地区和模型ID变化，需要实时保存到本地内存(持久化)
                            ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                            configParamSharedPre.setString("STUMP_ZQCODE", zqcode);
                            configParamSharedPre.setString("STUMP_M_ID", m_id);
                            AppLogger.logInfo("changeStumpModel: code = " + zqcode);
                            // The keys are saved before loadStumpConfig, so the reload reads the
                            // new area and model.
                            ConfigManager.getInstance().loadStumpConfig(SelectStumpAreaModelActivity.this);
                            switchSuceess = true;//模型切换成功

                        }
                        return switchSuceess;
                    }

                    @Override
                    public void resultCancel(Context context) throws Exception {
                    }

                    @Override
                    public boolean resultOperate(Context context, Object result) throws Exception {
                        // result is the Boolean returned by doingOperate.
                        boolean is_switch_model_sucess = (boolean) result;
                        if (is_switch_model_sucess) {
                            // Event 1111 is posted only on a real switch. Both paths finish, and
                            // finish does not go through onBackPressed, so the new keys are not
                            // rolled back.
                            EventBus.getDefault().post(new EventMessage(1111, "切换地区模型，重新刷新计算"));

                            finish();
                        } else {

                            finish();

                        }
                        return false;

                    }
                });
        progressAsyncTask.execute();

    }

    @Override
    public void onBackPressed() {
        // Going back discards any choice: the entry values are written back to the live keys
        // before the activity closes.
        restoreInitialValue();
        super.onBackPressed();
    }

    @Override
    public boolean onClickMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                restoreInitialValue();
                String initZQCode, initMID;
                ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                initZQCode = configParamSharedPre.getString("STUMP_INIT_ZQ_CODE");
                initMID = configParamSharedPre.getString("STUMP_INIT_M_ID");
                AppLogger.logInfo("lastMID:" + initMID);
                // Uses the same condition under which restoreInitialValue skipped the rollback; in
                // just that case event 10000 is posted with an empty message.
                if (TextUtils.isEmpty(initZQCode) || TextUtils.isEmpty(initMID)) {
                    EventBus.getDefault().post(new EventMessage(10000, ""));
                }
                break;
            default:
                break;
        }
        return super.onClickMenuItem(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivitySelectAreaModel2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle("");
        {
            setSupportActionBar(binding.toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);//给左上角图标加上一个返回的图标
            TextView tvTitle = binding.toolbar.findViewById(R.id.tv_title);
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            tvTitle.setText("请选择模型");
        }

        // The entry values are saved before the list is built; initData itself runs later in
        // onResume.
        getLastIntentData();

        initView();

        // Registered here and unregistered in onDestroy, so events arrive for the activity's whole
        // life, including while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage event) {

        new ImmediateTask(SelectStumpAreaModelActivity.this) {

            @Override
            public void run_try(Context context) throws Exception {
                // Event 1114 moves the selection to the next area and shows its content; other
                // types are ignored.
                switch (event.getType()) {
                    case 1114:
                        //选中下一个地区并显示其内容
                        int nextPos = areaLeftAdapter.getSelectAreaPos() + 1;

                        // Bounded by the adapter's count, so on the last row the event does
                        // nothing. Example: row 2 of 4 selected gives nextPos 3, which is
                        // selected, scrolled to and shown.
                        if (nextPos < areaLeftAdapter.getItemCount()) {
                            areaLeftAdapter.setSelectAreaPos(nextPos);
                            recyclerView.scrollToPosition(nextPos);
                            // Places the new row half the list's measured height from the top so
                            // it is not left at the edge.
                            int h = recyclerView.getMeasuredHeight() / 2;
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(nextPos, h);

                            // areaModels is the list the adapter holds, so this index is the row
                            // just selected.
                            AreaBean rightClickModel = areaModels.get(nextPos);
                            refreshFragment(rightClickModel);

                        }
                        break;

                    default:
                        break;
                }
            }
        };


    }

    @Override
    protected void onResume() {
        super.onResume();

        initData();

    }

    /**
     * 跳转到模型设置界面
     */
    public void skipAreaModelSettings(Object model) {

        // The model arrives as Object and is cast; anything other than a StumpModel throws
        // ClassCastException.
        StumpModel stumpModel = (StumpModel) model;
        String zqCode = stumpModel.getZQCODE();
        // Every area code, including "21", reaches the same default branch.
        switch (zqCode) {
            case "21":
            default:
                Intent intent = new Intent(context, CeSuanCanShuActivity.class);
                intent.putExtra("SELECT_AREA_MODEL_BEAN", stumpModel);
                intent.putExtra("KEY_BUSINESS_TYPE", 2);
                context.startActivity(intent);

                break;
        }

    }

    public void sureModel(StumpModel selectVolModel) {
        // With no model chosen, a message is shown and nothing is saved.
        if (null == selectVolModel) {
            DialogUtils.showMessage(this, "请选择地区模型！");
            return;
        }

        String initMID = ConfigParamSharedPre.getInstance().getString("STUMP_INIT_M_ID");
        String m_id = selectVolModel.getM_ID();
        boolean isNeedRefresh = false;
        // Confirmation is needed only when the chosen model differs from the entry value, the
        // intent carries a non-empty PLOT_ID, and that plot already has stump tree records;
        // otherwise the switch goes ahead at once.
        if (!m_id.equalsIgnoreCase(initMID)) {
            String plotId = getIntent().getStringExtra("PLOT_ID");
            if (!TextUtils.isEmpty(plotId)) {
                if (!ListUtils.isEmpty(DBManager.getInstance().getStumpPlotTreeDao()
                        .getAllPlotTreesByID(plotId))) {
                    isNeedRefresh = true;// 如果想改的模型与之前的不同，并且数据库中数据有记录
                }
            }
        }
        if (isNeedRefresh) {
            DialogUtils.showConfirmDialog(context, "删除提示",
                    "切换计算模型会导致本地块已录入的伐根数据被删除，您确定要继续吗？", false,
                    new DialogUtils.DialogClickListener() {
                        @Override
                        public void onClickListener_try(View v, Dialog dialog)
                                throws Exception {
                            dialog.dismiss();
                            // The dialog is dismissed on every click. Only the cancel button stops
                            // the switch; any other view goes ahead.
                            if (v.getId() == com.calvira.R.id.dialog_cancel) {
                            } else {
                                initDataAndSkipActivity(selectVolModel);
                            }
                        }
                    });
        } else {
            // With nothing to warn about, the chosen model is saved straight away; if it equals
            // the entry model, the activity just closes.
            initDataAndSkipActivity(selectVolModel);
        }
    }
}
