/*
 * Lets the user choose, for one area passed in through the intent, whether four tree species get
 * their stock volume from "计算公式" or "查蓄积表". onCreate reads the area, wires the views, then runs a
 * background OperationTask that loads the area, species names and parameter map. The result step
 * then sets the four radio groups from that map. A radio click goes through radioOnClick to a
 * confirm dialog: cancel puts the radio back to the stored value, confirm saves the parameter and
 * re-runs the calculation for every plot of the area in a background task.
 */
package com.example.lincebao.activity.area;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.lincebao.R;
import com.example.lincebao.activity.BaseActivity;
import com.example.lincebao.activity.SettingShuZhongActivity;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;

import com.calvira.dradavo.error.ErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listener.OnClickTryListener;

import dialog.DialogUtils;

import log.Logger;

import task.OperationCallback;
import task.OperationTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import calc.CalcUtils;

import org.greenrobot.eventbus.ThreadMode;

import utils.Analytics;
import utils.ContextUtils;
import utils.PrefsHelper;
import utils.TimeUtils;

import manager.AreaLoader;
import manager.ParamManager;
import manager.SpeciesManager;

import db.DbHelper;

import formula.SpeciesGroup;
import formula.SpeciesParam;
import formula.SpeciesRegistry;

import bean.Plot;
import bean.Species;
import bean.TreeRecord;
import bean.ZqModel;

/**
 * 辽宁地区测算参数设置
 */
public class CeSuanCanShuActivityLiaoNing2 extends BaseActivity {

    /**
     * Comes from the intent model; while it is empty, recalculate and saveParam return without
     * doing anything. initData also stores it in prefs under "m_id".
     */
    private String areaId;//当前区ID
    /**
     * Copied from the intent model and stored in prefs under "zqCode" before the area is loaded.
     */
    private String zqCode;//当前编码
    /**
     * May be null when the intent carries no model; the dialog text and the model label then show
     * an empty name.
     */
    public ZqModel areaModel;//当前区模型

    /**
     * otherSzView shows the "OTHER_SZ" preference in parentheses, or nothing when that preference
     * is empty.
     */
    private TextView currentModelView,shuZhongView,otherSzView;//当前设定模型
    private LinearLayout settingLayout;//设置树种布局

    private RadioGroup zhangZiSongGroup;//樟子松
    private RadioGroup yangShuGroup;//杨树
    private RadioGroup yuShuGroup;//榆树
    private RadioGroup liuShuGroup;//柳树

    /**
     * The four method fields keep the last stored value for their key. radioOnClick uses that
     * value as oldValue, so a cancelled dialog can restore the radio. They are set in
     * restoreRadioStates and saveParam.
     */
    public String zhangZiSongMethod;
    public String yangShuMethod;
    public String liuShuMethod;
    public String yuShuMethod;

    /**
     * Loaded from ParamManager for areaId in initData. saveParam changes one entry and then saves
     * the whole map back.
     */
    public Map<String,String> params;//参数

    /**
     * Only a click on linear_setting_sz opens the species settings screen; clicks on any other
     * view are ignored.
     */
    private OnClickTryListener settingClickListener = new OnClickTryListener() {
        @Override
        public void onClick_try(View view) {
            if (view.getId() == R.id.linear_setting_sz){
                startActivity(new Intent(getApplicationContext(), SettingShuZhongActivity.class));
            }
        }
    };

    /**
     * Runs inside the background task of saveAndRecalculate, after saveParam. Each tree of each
     * plot in the area gets a new value from CalcUtils.computeNo, flag "1" and the current time,
     * and is written back. The plot is then cleared and rebuilt from the same, already updated,
     * tree objects.
     */
    private void recalculate() {

        if (TextUtils.isEmpty(areaId)) {
            return;
        }

        // An area with no plots, whether the result is null or empty, ends the run with nothing
        // changed.
        List<Plot> plots = DbHelper.get().plotDao().queryByAreaId(areaId);
        if (plots == null || plots.isEmpty()) {
            return;
        }

        for (Plot plot : plots) {
            String plotId = plot.getId();
            // A plot with an empty id cannot be used to look up its trees, so it is skipped.
            if (TextUtils.isEmpty(plotId)) {
                continue;//非合格数据，略过
            }

            //据小班获得其下的记录
            List<TreeRecord> trees = DbHelper.get().treeDao().queryByPlotId(plotId);

            if (!trees.isEmpty() && trees.size() > 0){
                // Every tree is saved before CalcUtils.rebuild runs, so the rebuild works on
                // records that already hold their new values.
                for (TreeRecord tree : trees){
                    String no = CalcUtils.computeNo(tree);
                    tree.setNo(no);
                    tree.setFlag("1");
                    tree.setUpdateTime(TimeUtils.now());
                    DbHelper.get().treeDao().update(tree);
                }
            }

            // Old results for the plot are cleared first, then the plot is rebuilt from the
            // updated trees.
            CalcUtils.clear(plotId);
            CalcUtils.rebuild(trees, plot, false);
        }
    }

    /**
     * Joins the current species names with commas. A null or empty species list gives "".
     */
    private static String joinSpeciesNames() {
        String shuZhong = "";
        List<Species> species = SpeciesManager.getInstance().getSpecies();
        if (species != null && species.size() > 0) {
            StringBuffer sb = new StringBuffer();
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < species.size(); i++) {
                shuZhong = species.get(i).getName();
                list.add(i, shuZhong);
                int type1 = species.size() - 1;
                sb.append(shuZhong);
                // A comma goes only between names. With three species, type1 is 2, so commas
                // follow i=0 and i=1 and the result reads "A,B,C".
                if (i != type1) {
                    sb.append(",");
                }
            }
            shuZhong = sb.toString();
        }
        return shuZhong;
    }

    /**
     * If the app returns no prefs, the label is left as it is.
     */
    private void showOtherSz(){
        PrefsHelper prefs = AppApplication.getInstance().getPrefs();
        if (prefs != null){
            String otherSz = prefs.getString("OTHER_SZ", "");
            otherSzView.setText(TextUtils.isEmpty(otherSz) ? "" : "(" + otherSz + ")");
        }
    }

    /**
     * If the extra "SELECT_AREA_MODEL_BEAN" is missing, areaId and zqCode stay null, and the save
     * and recalculate paths do nothing later.
     */
    private void loadIntentArea() {
        areaModel = (ZqModel)getIntent().getSerializableExtra("SELECT_AREA_MODEL_BEAN");
        if (areaModel != null) {
            zqCode = areaModel.getZqCode();
            areaId = areaModel.getId();
        }
    }

    /**
     * Works only when the map holds exactly four entries; otherwise the radios and method fields
     * keep their current state. Any value other than "计算公式", including null, selects the "查蓄积表"
     * button. The comparison ignores case.
     */
    private void restoreRadioStates() {

        if (params == null || params.size() != 4){
            return;
        }

        zhangZiSongMethod = params.get("141");
        if ("计算公式".equalsIgnoreCase(zhangZiSongMethod)){
            zhangZiSongGroup.check(R.id.rb_zhang_zi_song_formula);
        } else {
            zhangZiSongGroup.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
        }

        yangShuMethod = params.get("611");
        if ("计算公式".equalsIgnoreCase(yangShuMethod)){
            yangShuGroup.check(R.id.rb_yang_shu_formula);
        } else {
            yangShuGroup.check(R.id.rb_yang_shu_query_cai_ji_table);
        }

        yuShuMethod = params.get("441");
        if ("计算公式".equalsIgnoreCase(yuShuMethod)){
            yuShuGroup.check(R.id.rb_yu_shu_formula);
        } else {
            yuShuGroup.check(R.id.rb_yu_shu_query_cai_ji_table);
        }

        liuShuMethod = params.get("541");
        if ("计算公式".equalsIgnoreCase(liuShuMethod)){
            liuShuGroup.check(R.id.rb_liu_shu_formula);
        }else {
            liuShuGroup.check(R.id.rb_liu_shu_query_cai_ji_table);
        }
    }

    //还原当前的参数
    private void checkRadioByKey(String key, String oldValue) {
        // Called when the dialog is cancelled. It uses the same value-to-button mapping as
        // restoreRadioStates. A key outside the four does nothing.
        switch (key) {

            case "141":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    zhangZiSongGroup.check(R.id.rb_zhang_zi_song_formula);
                } else {
                    zhangZiSongGroup.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
                }
                break;
            case "611":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    yangShuGroup.check(R.id.rb_yang_shu_formula);
                } else {
                    yangShuGroup.check(R.id.rb_yang_shu_query_cai_ji_table);
                }
                break;
            case "441":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    yuShuGroup.check(R.id.rb_yu_shu_formula);
                } else {
                    yuShuGroup.check(R.id.rb_yu_shu_query_cai_ji_table);
                }
                break;

            case "541":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    liuShuGroup.check(R.id.rb_liu_shu_formula);
                } else {
                    liuShuGroup.check(R.id.rb_liu_shu_query_cai_ji_table);
                }
                break;
        }
    }

    /**
     * Runs for every radio click, even when the clicked button already matches the stored method.
     * The message names the area whose plots will all be recalculated.
     */
    private void showConfirmDialog(final String key, final String oldValue, final String newMethod) {
        String areaName = areaModel == null ? "" : areaModel.getName();
        DialogUtils.showConfirm(this,
                "修改提示",
                "您修改了" + areaName + "的测算参数,系统将对所有使用“" + areaName + "”的地块自动重新计算,请确认!",
                false, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onClickListener_try(View v, Dialog dlg) throws Exception {
                        // The dialog is closed first, whichever button was pressed.
                        dlg.dismiss();
                        // Any view other than dialog_cancel is treated as confirm and triggers the
                        // save and recalculation.
                        if (v.getId() == R.id.dialog_cancel) {
                            checkRadioByKey(key, oldValue);
                        } else {
                            saveAndRecalculate(key, newMethod);
                            Logger.info("d:【" + ContextUtils.getPageName(this) + "】, " + key + "更改蓄积计算方式为" + newMethod);
                        }
                    }
                });
    }

    /**
     * Does nothing when there is no area, or when params is null or empty. Otherwise it sets the
     * map entry and the matching method field, updates the SPECIES group parameter if one exists,
     * and saves the whole map for the area.
     */
    private void saveParam(String key, String value) {

        if (TextUtils.isEmpty(areaId) || areaModel == null){
            return;
        }

        if (params == null || params.isEmpty()){
            return;
        }

        params.put(key,value);

        switch (key) {
            case "141":
                zhangZiSongMethod = value;
                break;
            case "611":
                yangShuMethod = value;
                break;
            case "441":
                yuShuMethod = value;
                break;
            case "541":
                liuShuMethod = value;
                break;
        }

        // 同步公式组的参数
        SpeciesGroup g = SpeciesRegistry.getInstance().getGroup("SPECIES");
        if (g != null) {
            SpeciesParam sp = g.getParam(key);
            if (sp != null) {
                sp.setValue(value);
            }
        }

        ParamManager.getInstance().saveParams(areaModel,params);
    }

    private void setTextOrEmpty(TextView tv, String s) {
        tv.setText(TextUtils.isEmpty(s) ? "" : s);
    }

    /**
     * The order is fixed: the parameter is saved before recalculate runs, so the new trees are
     * computed after the method has changed. Both steps run in the background task.
     */
    private void saveAndRecalculate(final String key, final String newMethod) {

        new OperationTask(this.context, "正在重新计算", new OperationCallback() {

            @Override
            public Object doingOperate() throws Exception {
                saveParam(key,newMethod);//第一步更新参数
                recalculate();//第二步更新蓄积
                return 1;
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

    /**
     * Runs after initView, because the result step writes into the views that initView looks up.
     */
    private void initData() {
        new OperationTask(this, "地区模型加载中...", new OperationCallback() {

            List<ZqModel> areaModels = null;
            // Computed in the background step and shown in the result step.
            private String speciesNames;

            @Override
            public Object doingOperate() throws Exception {

                // zqCode and areaId are written to prefs before AreaLoader.load is called.
                PrefsHelper prefs = AppApplication.getInstance().getPrefs();
                prefs.putString("zqCode", zqCode);
                prefs.putString("m_id", areaId);

                AreaLoader.getInstance().load(CeSuanCanShuActivityLiaoNing2.this);

                speciesNames = joinSpeciesNames();

                params = ParamManager.getInstance().getParams(areaId);

                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                // Runs after doingOperate. params is filled at this point, so restoreRadioStates
                // can map its values onto the radios.
                currentModelView.setText("当前设置模型：" + (areaModel == null ? "" : areaModel.getName()));
                setTextOrEmpty(shuZhongView, speciesNames);
                restoreRadioStates();
                showOtherSz();
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }
        }).execute();
    }

    private void initView() {
        currentModelView = (TextView)findViewById(R.id.tv_current_used_model_name);
        settingLayout = (LinearLayout)findViewById(R.id.linear_setting_sz);
        shuZhongView = (TextView)findViewById(R.id.tv_shuzhong);
        // The layout click listener is set here; the radio buttons go through radioOnClick
        // instead.
        settingLayout.setOnClickListener(settingClickListener);

        zhangZiSongGroup = (RadioGroup)findViewById(R.id.rg_zhang_zi_song);
        yangShuGroup = (RadioGroup)findViewById(R.id.rg_yang_shu);
        yuShuGroup = (RadioGroup)findViewById(R.id.rg_yu_shu);
        liuShuGroup = (RadioGroup)findViewById(R.id.rg_liu_shu);
        otherSzView = (TextView)findViewById(R.id.other_sz_default_cal_method);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order: read the area, register for events, look up the views, then start loading. Both
        // loadIntentArea and initView must come before initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cesuan_canshu_liao_ning);
        setTitle("参数设置");
        Analytics.onEvent(this, "进入辽宁地区","进入辽宁地区");
        loadIntentArea();
        // Registration here is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * A message of type 1113 rebuilds the species-name text on the main thread; other message
     * types are ignored. The work runs inside ErrorHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage message) {
        new ErrorHandler(this) {
            @Override
            public void handle(Context context) throws Exception {

                if (message.getType() == 1113) {
                    String shuZhongString = joinSpeciesNames();
                    setTextOrEmpty(shuZhongView,shuZhongString);
                }
            }
        };
    }

    /**
     * Reads the checked button of the group that was clicked. An id that matches neither button
     * counts as "计算公式". It then passes the group's key, the stored old value and the new value to
     * the confirm dialog.
     */
    public void radioOnClick(View view) {

        int id = view.getId();
        // key and oldValue start empty, but every species case sets both before the dialog is
        // shown.
        String key = "", oldValue = "", newValue;
        switch (id) {
            case R.id.rb_liu_shu_query_cai_ji_table:
            case R.id.rb_liu_shu_formula:
                int liuShuId = liuShuGroup.getCheckedRadioButtonId();
                Logger.info("a:【" + ContextUtils.getPageName(this) + "】,柳树更改蓄积计算方式");
                Analytics.onEvent(this,"柳树更改蓄积计算方式","柳树更改蓄积计算方式");
                if (liuShuId == R.id.rb_liu_shu_formula) {
                    newValue = "计算公式";
                } else if (liuShuId == R.id.rb_liu_shu_query_cai_ji_table) {
                    newValue = "查蓄积表";
                } else {
                    newValue = "计算公式";
                }
                key = "541";
                oldValue = liuShuMethod;
                break;
            case R.id.rb_yang_shu_query_cai_ji_table:
            case R.id.rb_yang_shu_formula:
                int yangShuId = yangShuGroup.getCheckedRadioButtonId();
                Logger.info("a:【" + ContextUtils.getPageName(this) + "】,杨树更改蓄积计算方式");
                Analytics.onEvent(this,"杨树更改蓄积计算方式","杨树更改蓄积计算方式");
                if (yangShuId == R.id.rb_yang_shu_formula) {
                    newValue = "计算公式";
                } else if (yangShuId == R.id.rb_yang_shu_query_cai_ji_table) {
                    newValue = "查蓄积表";
                } else {
                    newValue = "计算公式";
                }
                key = "611";
                oldValue = yangShuMethod;
                break;
            case R.id.rb_yu_shu_query_cai_ji_table:
            case R.id.rb_yu_shu_formula:
                int yuShuId = yuShuGroup.getCheckedRadioButtonId();
                Logger.info("a:【" + ContextUtils.getPageName(this) + "】,榆树更改蓄积计算方式");
                Analytics.onEvent(this,"榆树更改蓄积计算方式","榆树更改蓄积计算方式");
                if (yuShuId == R.id.rb_yu_shu_formula) {
                    newValue = "计算公式";
                } else if (yuShuId == R.id.rb_yu_shu_query_cai_ji_table) {
                    newValue = "查蓄积表";
                } else {
                    newValue = "计算公式";
                }
                key = "441";
                oldValue = yuShuMethod;
                break;
            case R.id.rb_zhang_zi_song_query_cai_ji_table:
            case R.id.rb_zhang_zi_song_formula:
                int zhangZiSongid = zhangZiSongGroup.getCheckedRadioButtonId();
                Logger.info("a:【" + ContextUtils.getPageName(this) + "】,樟子松更改蓄积计算方式");
                if (zhangZiSongid == R.id.rb_zhang_zi_song_formula) {
                    newValue = "计算公式";
                } else if (zhangZiSongid == R.id.rb_zhang_zi_song_query_cai_ji_table) {
                    newValue = "查蓄积表";
                } else {
                    newValue = "计算公式";
                }
                Analytics.onEvent(this,"樟子松更改蓄积计算方式","樟子松更改蓄积计算方式");
                key = "141";
                oldValue = zhangZiSongMethod;
                break;
            // An id outside the eight species buttons returns here, so no dialog is shown.
            default:
                return;
        }
        showConfirmDialog(key, oldValue, newValue);
    }
}
