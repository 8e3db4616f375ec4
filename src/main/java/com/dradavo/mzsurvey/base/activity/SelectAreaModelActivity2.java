/*
 * Lets the user pick an area from a left-hand list and then a volume model from that area, shown
 * in a fragment, and saves the choice as the active model. onCreate copies the current zqCode and
 * m_id preferences into INIT_ZQ_CODE and INIT_M_ID, and each onResume rebuilds the area list on a
 * pool thread before showing the fragment for the default row. refreshFragment picks the fragment
 * by area code and fetches model lists from the database or from an in-memory cache. sureModel and
 * initDataAndSkipActivity write the chosen model, may soft-delete recorded plot data, reload
 * configuration, post event 1111 and finish. Back navigation writes the INIT values back, and
 * event 1114 moves the selection to the next area.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.view.LinearDividerItemDecoration;
import com.dradavo.mzsurvey.databinding.ActivitySelectAreaModel2Binding;
import com.calvira.dradavo.error.ImmediateTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import dialog.DialogUtils;

/**
 * 定位寻找地区模型的activity
 */
public class SelectAreaModelActivity2 extends BaseActivity {
    /**
     * Area codes compared case-insensitively with AreaBean.getZQCODE in refreshFragment;
     * initAreaData builds the location entry with the literal "001", so it matches
     * AREA_LOCATION_CODE.
     */
    public static final String AREA_LOCATION_CODE = "001";
    public static final String AREA_CUSTOM_CODE = "002";

    /**
     * Inflated view binding; the toolbar, rvSelectArea and tvCurrentUsedModelName views are
     * reached through it.
     */
    public ActivitySelectAreaModel2Binding binding;
    private RecyclerView recyclerView;
    private SelectAreaRvAdapter2 areaLeftAdapter = null;

    /**
     * Row list shared with the adapter; its indexes are the adapter's row positions, so
     * getNextAreaBean and the 1114 handler can read a bean by selected position. It is only
     * reassigned on the UI thread.
     */
    private List<AreaBean> areaModels = new ArrayList<>();
    /**
     * Model lists keyed by area code, filled on the UI thread only after a non-empty query; an
     * empty result is never cached, so selecting that area again queries again and shows the
     * message again.
     */
    private Map<String, ArrayList<VolModle>> cacheModel = new HashMap<>();
    /**
     * Always 0 here, which is the location entry that initAreaData inserts first, so every resume
     * shows the location fragment.
     */
    private int defaultAreaSelectPosIndex = 0;//默认选中的位置索引
    /**
     * Each of these two fields holds the most recently created fragment; a new instance replaces
     * it on every switch.
     */
    private LocationFragment locationFragment;
    private ModelFragment modelFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAreaModel2Binding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // 设置toolbar的标题
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's own title is blanked above, so only this centered title view shows text.
        TextView tv_title = binding.toolbar.findViewById(R.id.tv_title);
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) tv_title.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        tv_title.setText("请选择模型");

        // Runs once per creation, before any model can be chosen, so INIT_ZQ_CODE and INIT_M_ID
        // keep the model that was active on entry; restoreInitialValue, getInitMID and sureModel
        // compare against or restore these values.
        getLastIntentData();

        initView();
        // Registered after initView so the 1114 handler always finds areaLeftAdapter and
        // recyclerView; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the settings screen re-reads the current model
        // name and resets the selection and fragment to the default row.
        initData();
    }

    private void initData() {
        // The area lookup and the model query run off the main thread; all view and field updates
        // are posted back with runOnUiThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // initAreaData posts its assignment of areaModels before the runnable below is
                // posted from this same thread, so the main thread runs the assignment first and
                // setData receives the new list.
                initAreaData();
                String currentUsedModelName = initCurrentUsedModelName();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvCurrentUsedModelName.setText("当前使用模型：" + currentUsedModelName);
                        // The selected position is set before the data, so the adapter has the
                        // default row marked when it receives the list.
                        areaLeftAdapter.setSelectAreaPos(defaultAreaSelectPosIndex);
                        areaLeftAdapter.setData(areaModels);
                        // Shows the fragment for the default row; with index 0 that is the
                        // location fragment.
                        initRightModelData();
                    }
                });
            }
        });
    }

    /**
     * 当前使用的模型名称
     */
    private String initCurrentUsedModelName() {
        // Looks up the model named by the saved m_id; if no model matches, an empty string is
        // returned and the label shows only its prefix.
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        String lastZqCode = sp.getString("zqCode");
        String lastMID = sp.getString("m_id");
        AppLogger.logInfo(" 初始加载进来的lastMID:" + lastMID);
        VolmodleDao volmodleDao = new VolmodleDao();
        VolModle volModel = volmodleDao.getVolModelByMID(lastMID);
        if (volModel != null)
            return volModel.getNAME();
        return "";
    }

    private void getLastIntentData() {
        // Snapshots the active area code and model id under the INIT_ keys; these stay unchanged
        // while the user browses and are overwritten only on the next creation.
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        String lastZqCode = sp.getString("zqCode");
        String lastMID = sp.getString("m_id");
        AppLogger.logInfo(" 初始加载进来的lastMID:" + lastMID);

        //记录初始的地区模型code和m_id
        sp.setString("INIT_ZQ_CODE", lastZqCode);
        sp.setString("INIT_M_ID", lastMID);
    }

    /**
     * 刷新导航数据
     */
    private void initAreaData() {
        // Built as a new list so repeated resumes do not add the location entry again; it replaces
        // areaModels on the UI thread.
        List<AreaBean> newAreaModels = new ArrayList<>();
        //增加定位
        AreaBean gpsArea = new AreaBean("001", "定位");
        // The location entry always sits at index 0, ahead of every stored area.
        newAreaModels.add(0, gpsArea);

        //增加从本地获取的地区
        List<AreaBean> areaList = AreaUtils.getAreaList();
        newAreaModels.addAll(areaList);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                areaModels = newAreaModels;
            }
        });
    }

    private void initRightModelData() {
        // Index 0 always exists because initAreaData inserts the location entry even when
        // AreaUtils returns no areas.
        AreaBean areaBean = areaModels.get(defaultAreaSelectPosIndex);
        refreshFragment(areaBean);
    }

    private void initView() {
        recyclerView = binding.rvSelectArea;
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Divider between area rows, drawn in the split_line_color_F8 colour with a size argument
        // of 10.
        itemDecoration.setDrawable(getResources().getColor(R.color.split_line_color_F8), 10);
        recyclerView.addItemDecoration(itemDecoration);

        areaLeftAdapter = new SelectAreaRvAdapter2(this);
        recyclerView.setAdapter(areaLeftAdapter);
        areaLeftAdapter.setOnAreaItemClickListener(new SelectAreaRvAdapter2.OnAreaSelectorListener() {
            @Override
            public void OnAreaSelect(int position, AreaBean bean) {
                // A row tap rebuilds the right-hand fragment for that area; the cache is checked
                // before any database query.
                refreshFragment(bean);

            }
        });
    }

    /**
     * Routes by area code: the location code shows LocationFragment, the custom code leaves the
     * current fragment as it is, and any other code shows that area's models from cacheModel or
     * from a background query.
     */
    private void refreshFragment(AreaBean bean) {
        String areaCode = bean.getZQCODE();
        if (areaCode.equalsIgnoreCase(AREA_LOCATION_CODE)) {//定位默认
            skipLocationFragment();
        } else if (areaCode.equalsIgnoreCase(AREA_CUSTOM_CODE)) {//自定义默认

        } else {//模型列表
            // A cache hit replaces the fragment at once on the calling thread with no database
            // access.
            if (cacheModel.containsKey(areaCode)) {
                skipModelFragment(cacheModel.get(areaCode));
            } else {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        VolmodleDao volmodleDao = new VolmodleDao();
                        ArrayList<VolModle> vodModels = (ArrayList<VolModle>) volmodleDao.getVolModelByZQCode(areaCode);
                        // With no models for the area, the user sees the area name with a notice,
                        // the previous fragment stays, and nothing is cached.
                        if (vodModels == null || vodModels.size() == 0) {
                            String adCode = bean.getZQNAME();
                            runOnUiThread(() -> DialogUtils.showMessage(SelectAreaModelActivity2.this, adCode + "没开通地区模型"));
                            return;
                        }
                        // Stored on the UI thread, so a later selection of the same area reuses
                        // this list.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cacheModel.put(areaCode, vodModels);
                                //展示数据
                                skipModelFragment(vodModels);

                            }
                        });
                    }
                });
            }

        }
    }

    private void skipLocationFragment() {
        // A new fragment is created on every call; commit() throws if the activity has already
        // saved its state.
        locationFragment = LocationFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, locationFragment);
        transaction.commit();//执行更新fragment动作
    }

    private void skipModelFragment(ArrayList<VolModle> models) {
        // Passes the area's models together with the area after the selected row, so the fragment
        // gets null when the last row is selected.
        modelFragment = ModelFragment.newInstance(models, getNextAreaBean());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, modelFragment);
        // commitAllowingStateLoss does not throw after the activity has saved its state, which can
        // be the case here because this may run from a callback posted after a background query.
        transaction.commitAllowingStateLoss();//执行更新fragment动作
    }

    private AreaBean getNextAreaBean() {
        // Example: with 5 rows and row 2 selected, next is 3 and row 3 is returned; with row 4
        // selected, next is 5, which is not below 5, so null is returned.
        int next = areaLeftAdapter.getSelectAreaPos() + 1;
        if (next < areaModels.size())
            return areaModels.get(next);
        return null;
    }

    /**
     * 恢复初始值
     */
    private void restoreInitialValue() {
        // Writes the entry-time area code and model id back to zqCode and m_id and reloads
        // configuration, but only when both snapshots are non-empty; otherwise nothing is changed.
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        String lastZqCode = sp.getString("INIT_ZQ_CODE");
        String lastMID = sp.getString("INIT_M_ID");
        AppLogger.logInfo("lastMID:" + lastMID);

        if (!TextUtils.isEmpty(lastZqCode) && !TextUtils.isEmpty(lastMID)) {
            new ProgressAsyncTask(SelectAreaModelActivity2.this, "模型数据加载中...", new OperateCallback() {

                @Override
                public Object doingOperate() throws Exception {
                    ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
                    sp.setString("zqCode", lastZqCode);
                    sp.setString("m_id", lastMID);
                    ConfigManager.getInstance().loadConfig(SelectAreaModelActivity2.this);
                    // The returned value is ignored, because resultOperate does nothing with it.
                    return false;
                }

                @Override
                public boolean resultOperate(Context context, Object result) throws Exception {
                    return false;
                }

                @Override
                public void resultCancel(Context context) throws Exception {
                }
            }).execute();
        }
    }

    /**
     * 获取当前mid
     */
    public String getMId() {
        // Current model id, which changes once initDataAndSkipActivity saves a new choice.
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        return sp.getString("m_id");
    }

    /**
     * 获取模型切换之前的mid
     */
    public String getInitMID() {
        // Model id snapshotted in onCreate, before any change on this screen.
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        return sp.getString("INIT_M_ID");
    }

    /**
     * 跳转
     */
    public void initDataAndSkipActivity(VolModle volModle) {
        // doingOperate saves the model and returns true only when its M_ID differs,
        // case-insensitively, from the entry-time INIT_M_ID; choosing the model that was active on
        // entry returns false, and the screen just finishes.
        new ProgressAsyncTask(SelectAreaModelActivity2.this, "模型数据加载中...", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                UploadLogUtil.MZBehaviorLog(SelectAreaModelActivity2.this, "切换地区模型", "切换地区模型为：" + volModle.getNAME());

                String initMID = getInitMID();//获取模型切换之前的mid
                String zqCode = volModle.getZQCODE();
                String mId = volModle.getM_ID();
                if (!initMID.equalsIgnoreCase(mId)) {//表示当前选择的模型和之前的模型不一样
                    ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
                    sp.setString("zqCode", zqCode);
                    sp.setString("m_id", mId);

                    String action = ConfigParamSharedPre.getInstance().getString("ACTION");
                    AppLogger.logTrace("action: " + action);
                    String plotId = getIntent().getStringExtra("PLOT_ID");
                    // Also recorded when PLOT_ID is absent, whatever the action; example: zqCode
                    // A1 and M_ID M9 store "A1_M9".
                    if ("CREATE".equalsIgnoreCase(action) || TextUtils.isEmpty(plotId)) {//新建模式下,记录模式选择
                        String createZqMID = zqCode + "_" + mId;
                        ConfigParamSharedPre.getInstance().setString("CREATE_ZQ_MID", createZqMID);
                    }

                    // Runs after m_id and zqCode are written, so loadConfig sees the new model.
                    ConfigManager.getInstance().loadConfig(SelectAreaModelActivity2.this);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                // The result is the Boolean from doingOperate: true means the saved model changed.
                boolean isModelChange = (boolean) result;
                if (isModelChange) {
                    if (getIntent().getBooleanExtra("fromSimpleAccu", false)) {//从轻松出材模块过来
                        // For callers from the quick-yield module the user must confirm first. The
                        // preferences and configuration already hold the new model at this point,
                        // so a cancel only closes the dialog and leaves the screen open.
                        DialogUtils.showConfirmDialog(context, "删除提示", "切换计算模型会导致已录入的数据被删除，您确定要继续吗？", false, new DialogUtils.DialogClickListener() {
                            @Override
                            public void onClickListener_try(View view, Dialog dialog) throws Exception {
                                dialog.dismiss();
                                if (view.getId() == com.calvira.R.id.dialog_cancel) return;
                                // Event type 1111 tells subscribers that the area model changed
                                // and calculations need refreshing.
                                EventBus.getDefault().post(new EventMessage(1111, "切换地区模型，重新刷新计算"));
                                SelectAreaModelActivity2.this.finish();
                            }
                        });
                    } else {
                        EventBus.getDefault().post(new EventMessage(1111, "切换地区模型，重新刷新计算"));
                        SelectAreaModelActivity2.this.finish();
                    }
                } else {
                    SelectAreaModelActivity2.this.finish();
                }
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    /**
     * 返回键 恢复初始值
     */
    @Override
    public void onBackPressed() {
        // Restores the entry-time model before the default back handling finishes the screen.
        restoreInitialValue();
        super.onBackPressed();
    }

    /**
     * 左上角返回键 恢复初始值
     */
    @Override
    public boolean onClickMenuItem(MenuItem item) {
        // Only the toolbar home button restores the entry-time model; every item is still passed
        // on to the base handler.
        if (item.getItemId() == android.R.id.home) {
            restoreInitialValue();
        }

        return super.onClickMenuItem(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {

        new ImmediateTask(SelectAreaModelActivity2.this) {
            @Override
            public void run_try(Context context) throws Exception {
                // Type 1114 advances the left list by one row and shows that area's models.
                if (message.getType() == 1114) {//选中下一个地区
                    // Example: row 3 selected among 6 rows gives 4, which is below 6, so it is
                    // selected; on the last row nothing changes.
                    int selectPos = areaLeftAdapter.getSelectAreaPos() + 1;
                    if (selectPos < areaLeftAdapter.getItemCount()) {
                        areaLeftAdapter.setSelectAreaPos(selectPos);
                        recyclerView.scrollToPosition(selectPos);
                        int controllerHeight = recyclerView.getMeasuredHeight();
                        // Places the new item half the list's measured height from the top.
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(selectPos, controllerHeight / 2);
                        // Safe to index areaModels by the adapter position because the adapter was
                        // given this same list in initData.
                        AreaBean areaBean = areaModels.get(selectPos);
                        refreshFragment(areaBean);
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the calculation settings screen for a model. Area code "21" with one of three listed
     * M_IDs opens CeSuanCanShuActivityLiaoNing2; every other model opens CeSuanCanShuActivity.
     * Both get the model and business type 1.
     */
    public void skipAreaModelSettings(VolModle volModel) {
        switch (volModel.getZQCODE()) {
            case "21":
                if (volModel.getM_ID().equals("A68AD5CF9F5813C5B5B4F7754CE636DA")
                        || volModel.getM_ID().equals("8618ADD0B42B5663A3E65128B12E6F75")
                        || volModel.getM_ID().equals("FAF3E635670F8F24156C5C0116BA3BE3")) {//辽宁计算设置
                    Intent liaoNingIntent = new Intent(context, CeSuanCanShuActivityLiaoNing2.class);
                    liaoNingIntent.putExtra("SELECT_AREA_MODEL_BEAN", volModel);
                    liaoNingIntent.putExtra("KEY_BUSINESS_TYPE", 1);
                    context.startActivity(liaoNingIntent);
                } else {
                    Intent settingsIntent = new Intent(context, CeSuanCanShuActivity.class);
                    settingsIntent.putExtra("SELECT_AREA_MODEL_BEAN", volModel);
                    settingsIntent.putExtra("KEY_BUSINESS_TYPE", 1);
                    context.startActivity(settingsIntent);
                }
                break;
            default:
                Intent intent = new Intent(context, CeSuanCanShuActivity.class);
                intent.putExtra("SELECT_AREA_MODEL_BEAN", volModel);
                intent.putExtra("KEY_BUSINESS_TYPE", 1);
                context.startActivity(intent);
                break;
        }

    }

    /**
     * Confirms a choice. A null model only shows a prompt. Recorded data is deleted only when the
     * model differs from the entry-time one, a PLOT_ID extra is present, isNewCal is true, and
     * plot or corner records exist; in that case the user must confirm first. Every other path
     * goes straight to initDataAndSkipActivity.
     */
    public void sureModel(VolModle selectVolModel) {
        if(selectVolModel==null){
            DialogUtils.showMessage(this,"请选择地区模型！");
            return;
        }
        ConfigParamSharedPre sp = ConfigParamSharedPre.getInstance();
        String initMID = sp.getString("INIT_M_ID");
        if (!selectVolModel.getM_ID().equalsIgnoreCase(initMID)) {//判断是否包含记录数据
            String plotId = getIntent().getStringExtra("PLOT_ID");
            if (!TextUtils.isEmpty(plotId)) {
                // PLOT_ID is used as the subcompartment id for both lookups, the same id
                // deleteData later receives.
                List<SubCompartmentPlot> subCompartmentPlots = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(plotId);
                List<SubCompartmentCorner> subCompartmentCorners = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(plotId);
                boolean hasData = !ListUtils.isEmpty(subCompartmentPlots) || !ListUtils.isEmpty(subCompartmentCorners);
                boolean isJustCreate = getIntent().getBooleanExtra("isNewCal", false);
                if (isJustCreate && hasData) {//新建计算且已有录入数据
                    DialogUtils.showConfirmDialog(context, "删除提示", "切换计算模型会导致本地块已录入的数据被删除，您确定要继续吗？", false, new DialogUtils.DialogClickListener() {
                        @Override
                        public void onClickListener_try(View view, Dialog dialog) throws Exception {
                            dialog.dismiss();
                            if (view.getId() == com.calvira.R.id.dialog_cancel) return;
                            // deleteData ends by calling initDataAndSkipActivity itself, so the
                            // model switch follows the deletion; a cancel leaves both data and
                            // model unchanged.
                            deleteData(plotId, selectVolModel);

                        }
                    });
                } else {
                    initDataAndSkipActivity(selectVolModel);
                }
            } else {
                initDataAndSkipActivity(selectVolModel);
            }
        } else {
            initDataAndSkipActivity(selectVolModel);
        }
    }

    //清除计算数据
    private void deleteData(String subId, VolModle volModle) {
        // With no id the method returns before switching the model.
        if (TextUtils.isEmpty(subId)) return;

        // If the subcompartment is not found, nothing is cleared but the model switch below still
        // runs.
        SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subId);
        if (subCompartment != null && subCompartment.getSUBCOMPARTMENT_ID() != null) {

            //清除小班相关数据信息
            subCompartment.setSPCIES_COMPOSE("");//优势树种
            subCompartment.setSPCIES_COMPOSE_ZS("");//树种组成
            subCompartment.setAVG_DBH(0.0);//平均胸径
            subCompartment.setGQ_ZS(0);//估蓄株数
            subCompartment.setGQ_XJ(0.0);//估蓄蓄积
            subCompartment.setTREES(0);//总株数
            subCompartment.setCUT_TREES(0);//采伐株数
            subCompartment.setSAVE_TREES(0);//剩余株数
            subCompartment.setVOL("");//小班蓄积
            subCompartment.setVOL_BINARY("");//小班统计材系数
            subCompartment.setVOL_UNARY("");//小班单元材系数(劣、不、枯)
            subCompartment.setCARBON_STORAGE("");//碳储量C
            subCompartment.setIS_MODIFIED("1");
            subCompartment.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getSubCompartmentDao().update(subCompartment);

            //清除小班样地相关数据信息
            List<SubCompartmentPlot> subCompartmentPlots = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.getSUBCOMPARTMENT_ID());//样地
            // Survey type "1": the first plot is kept with its totals reset and only its trees are
            // soft-deleted; any other type soft-deletes every plot along with its trees.
            if ("1".equals(subCompartment.getSUVEY_TPYE())) {//全测
                SubCompartmentPlot subCompartmentPlot = subCompartmentPlots.get(0);
                subCompartmentPlot.setSPCIES_COMPOSE("");//优势树种
                subCompartmentPlot.setSPCIES_COMPOSE_ZS("");//树种组成
                subCompartmentPlot.setAVG_DBH(0.0);//样地平均胸径
                subCompartmentPlot.setPLOT_TREES(0);//样地总株数
                subCompartmentPlot.setPLOT_VOL(0.0);//样地小班蓄积
                subCompartmentPlot.setCUT_TREES(0);//样地采伐株数
                subCompartmentPlot.setSAVE_TREES(0);//样地剩余株数
                subCompartmentPlot.setIS_MODIFIED("1");
                subCompartmentPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp());

                //全测,逐颗树逻辑删除
                List<SubCompartmentPlotTree> subCompartmentPlotTrees = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(subCompartmentPlot.getPLOT_ID());
                // Trees are flagged deleted rather than removed, then saved in one batch per plot.
                for (SubCompartmentPlotTree subCompartmentPlotTree : subCompartmentPlotTrees) {
                    subCompartmentPlotTree.setIS_DELETED("1");
                    subCompartmentPlotTree.setIS_MODIFIED("1");
                    subCompartmentPlotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                }
                DBManager.getInstance().getSubCompartmentPlotTreeDao().updateAll(subCompartmentPlotTrees);

            } else {//抽测
                for (int j = 0; j < subCompartmentPlots.size(); j++) {
                    SubCompartmentPlot subCompartmentPlot = subCompartmentPlots.get(j);
                    subCompartmentPlot.setIS_DELETED("1");//逻辑删除
                    subCompartmentPlot.setIS_MODIFIED("1");
                    subCompartmentPlot.setUPDATE_TIME(DateFormatter.getNowTimestamp());

                    //抽测样地的样木逻辑删除
                    List<SubCompartmentPlotTree> subCompartmentPlotTrees = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(subCompartmentPlot.getPLOT_ID());
                    for (SubCompartmentPlotTree subCompartmentPlotTree : subCompartmentPlotTrees) {
                        subCompartmentPlotTree.setIS_DELETED("1");
                        subCompartmentPlotTree.setIS_MODIFIED("1");
                        subCompartmentPlotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                    }
                    DBManager.getInstance().getSubCompartmentPlotTreeDao().updateAll(subCompartmentPlotTrees);
                }
            }
            // A single batch save writes the plot changes from either branch, whether zeroed
            // totals or deleted flags.
            DBManager.getInstance().getSubCompartmentPlotDao().updateAll(subCompartmentPlots);


            //清除临时样地相关数据信息
            List<SubCompartmentCorner> subCompartmentCorners = DBManager.getInstance().getSubCompartmentCornerDao().getCornersBySubId(subCompartment.getSUBCOMPARTMENT_ID());
            // Each corner and each of its corner trees is flagged deleted and modified; the trees
            // are saved per corner and the corners in one batch after the loop.
            for (SubCompartmentCorner subCompartmentCorner : subCompartmentCorners) {
                subCompartmentCorner.setIS_DELETED("1");
                subCompartmentCorner.setIS_MODIFIED("1");
                subCompartmentCorner.setUPDATE_TIME(DateFormatter.getNowTimestamp());

                List<SubCompartmentCornerTree> subCompartmentCornerTrees = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(subCompartmentCorner.getCORNER_ID());
                for (SubCompartmentCornerTree subCompartmentCornerTree : subCompartmentCornerTrees) {
                    subCompartmentCornerTree.setIS_DELETED("1");
                    subCompartmentCornerTree.setIS_MODIFIED("1");
                    subCompartmentCornerTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                }
                DBManager.getInstance().getSubCompartmentCornerTreeDao().updateAll(subCompartmentCornerTrees);
            }
            DBManager.getInstance().getSubCompartmentCornerDao().updateAll(subCompartmentCorners);

            //清除所有样地的(全测、抽测)树高五点取样
            List<SubCompartmentPlotTreeHigh> sample_all = DBManager.getInstance().getSubCompartmentPlotTreeHighDao().getTreeHighsBySubID(subCompartment.getSUBCOMPARTMENT_ID());
            for (int a = 0; a < sample_all.size(); a++) {
                SubCompartmentPlotTreeHigh sample = sample_all.get(a);
                sample.setIS_DELETED("1");
                sample.setIS_MODIFIED("1");
                sample.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            }
            DBManager.getInstance().getSubCompartmentPlotTreeHighDao().updateAll(sample_all);
        }


        // Runs whether or not a subcompartment was found, so the model switch and the event follow
        // the deletion.
        initDataAndSkipActivity(volModle);
    }
}
