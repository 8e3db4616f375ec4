/*
 * Lets the user pick a region model from a three-column grid. For four species keys (141, 611,
 * 441, 541) it also lets them choose between a formula method and a table-lookup method, each
 * shown as a RadioGroup. initData loads the selected model, its parameter map and the selected
 * species names in an OperationTask, then fills the grid, the species text and the radio states;
 * tapping another region repeats that load in an AsyncTask. A radio click goes through
 * radioOnClick and confirmMethodChange; confirming runs recalculateWithParam, which saves the
 * parameter and rebuilds the stored plot data for the model, while cancelling restores the
 * previous radio. The four method fields, parameters, selectedArea and modelId are shared between
 * these paths and their background steps.
 */
package com.example.lincebao.activity.area;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;
import com.example.lincebao.activity.BaseActivity;
import com.example.lincebao.activity.SettingShuZhongActivity;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;

import com.calvira.dradavo.error.ErrorHandler;

import selection.AreaSelectListener;

import event.EventBusHelper;
import event.Subscribe;

import listener.OnClickTryListener;

import log.Logger;

import adapter.ModelAdapter;

import dialog.DialogUtils;

import tree.TreeUtils;

import zqmodel.ZqModelManager;

import util.Analytics;
import util.ContextUtils;
import util.PrefsHelper;
import util.TimeUtils;

import decoration.GridSpaceDecoration;

import manager.ModelManager;
import manager.ParamStore;
import manager.SpeciesManager;

import db.DbHelper;

import table.DataColumn;
import table.DataTable;
import table.TableManager;

import entity.Plot;
import entity.Species;
import entity.TreeRecord;
import entity.ZqModel;

import task.OperationCallback;
import task.OperationTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

//各地区特有的计算方式
public class CeSuanCanShuActivityLiaoNing extends BaseActivity {
    /**
     * Only the species-setting row is handled: it opens SettingShuZhongActivity, and a click on
     * any other view falls through the switch with no effect.
     */
    private OnClickTryListener clickListener = new OnClickTryListener(){
        @Override
        public void onClick_try(View v) {
            switch (v.getId()){

                //跳到树种设置页面
                case R.id.linear_setting_sz:
                    Intent intent =  new Intent(getApplicationContext(), SettingShuZhongActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Region grid callback. It always returns false, and it does real work only when the tapped
     * model's id differs, ignoring case, from the stored "m_id" value.
     */
    private AreaSelectListener<ZqModel> areaSelectListener = new AreaSelectListener<ZqModel>() {
        //切换后已选树种的显示文字
        private String codes;
        @Override
        public boolean onSelect(Context context, final ZqModel model) {
            //判断当前选择地区是否已经存入本地 若已经存在则不更改 未存入则在异步中切换
            if(null != model) {
                PrefsHelper localStorage = AppApplication.getInstance().getDataManager();
                // A null model skips everything. Equal ids mean this region is already active, so
                // nothing is reloaded.
                if (localStorage.getString("m_id").equalsIgnoreCase(model.getId())) {
                    //已经存入
                    Logger.info("d:\u3010"+ContextUtils.getTag(this)+"\u3011,\u70b9\u51fb\u6d4b\u7b97\u53c2\u6570\u5730\u533a\u4e3a"+model.getName());
                    return false;
                } else {
                    // m_id is written and selectedArea is set on the calling thread before the
                    // background load starts, so tapping the same region again while the load runs
                    // is treated as already stored.
                    localStorage.putString("m_id", model.getId());
                    selectedArea = model;
                    // The background step reinitialises the areas, then replaces selectedArea with
                    // whatever ZqModelManager now reports as selected and takes modelId from it.
                    // The species text is kept in the listener's codes field so that
                    // onPostExecute, on the main thread, can show it.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... params) {
                            //切换
                            Logger.info("d:\u3010"+ContextUtils.getTag(this)+"\u3011,\u5207\u6362\u6d4b\u7b97\u53c2\u6570\u5730\u533a\u4e3a"+selectedArea.getName());
                            Analytics.logEvent(CeSuanCanShuActivityLiaoNing.this, "\u8fbd\u5b81\u5207\u6362\u6d4b\u7b97\u53c2\u6570", "\u8fbd\u5b81\u5207\u6362\u6d4b\u7b97\u53c2\u6570\u5730\u533a\u4e3a\uff1a"+selectedArea.getName());
                            ModelManager.getInstance().initArea(CeSuanCanShuActivityLiaoNing.this);
                            selectedArea = ZqModelManager.getInstance().getSelectedModel();
                            codes = getSelectedCodes();
                            //模型id
                            modelId = selectedArea.getId();
                            //查询参数信息
                            parameters = ParamStore.getInstance().loadParams(modelId);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            // Views are touched only here, after the parameters for the new model
                            // have been loaded, so updateRadioStates sees the new map and the
                            // OTHER_SZ text is refreshed too.
                            super.onPostExecute(result);
                            //加载树种
                            setTextOrEmpty(shuZhongTextView, codes);
                            //刷新地区列表
                            adapter.notifyDataSetChanged();

                            //设置默认值
                            updateRadioStates();
                            refreshOtherSzText();
                        }
                    }.execute();
                }
            }
            return false;
        }
    };
    private RecyclerView recyclerView;
    private ModelAdapter adapter;
    private LinearLayout remindLayout;
    /**
     * Current method string for each of the four species keys. updateRadioStates copies them from
     * parameters and saveParam updates them; radioOnClick reads them as the old value to restore
     * on cancel.
     */
    public  String zhangZiSongMethod ;
    public  String yangShuMethod;
    public  String liuShuMethod ;
    public  String yuShuMethod ;
    private LinearLayout settingSzLayout;//树种设置
    private RadioGroup zhangZiSongGroup;
    private RadioGroup yangShuGroup;
    private RadioGroup yuShuGroup;
    private RadioGroup liuShuGroup;
    private TextView shuZhongTextView;//已选树种
    private TextView otherSzDefaultCalMethodView;//其他树种
    /**
     * The model whose parameters are loaded and whose plots recalculateCache rebuilds. In initData
     * it comes from the intent extra; after a region tap it comes from the selected model.
     */
    private String modelId;
    private String selectedModelId;
    private String zqCode;

    /**
     * Parameter map for modelId, keyed by species key; updateRadioStates applies it only when it
     * has exactly four entries.
     */
    public Map<String, String> parameters;
    public ZqModel selectedArea;

    /**
     * 重新生成cache
     */
    private void recalculateCache() {
        // Without a model id there are no plots to look up, so nothing is rebuilt.
        if (TextUtils.isEmpty(modelId)) {
            return;
        }

        // For each plot of the current model, trees are updated first, then the plot's layered
        // data is cleared and rebuilt from those updated trees. The plot itself is kept.
        // Changing this order rebuilds from stale tree records.
        List<Plot> plotList = DbHelper.getInstance().getPlotDao().findByModelId(modelId);
        if (plotList != null && !plotList.isEmpty()) {
            for (Plot plot : plotList) {
                String plotId = plot.getPlotId();
                // A plot without an id cannot be matched to its trees, so it is skipped.
                if (TextUtils.isEmpty(plotId)) {
                    continue;
                }

                //重新生成所有样木uuid
                List<TreeRecord> trees = DbHelper.getInstance().getTreeDao().findByPlotId(plotId);
                // Each tree gets a fresh uuid from TreeUtils.generateUuid, status "1" and the
                // current time, and is written back before the plot is cleared and rebuilt from
                // this same list.
                if (!trees.isEmpty() && trees.size() > 0) {
                    for (TreeRecord tr : trees) {
                        //修改样木表
                        String uuid = TreeUtils.generateUuid(tr);
                        tr.setUuid(uuid);
                        tr.setStatus("1");
                        tr.setUpdateTime(TimeUtils.now());
                        DbHelper.getInstance().getTreeDao().update(tr);
                    }
                }

                // 清除原来已经分层分经阶的数据
                TreeUtils.clearPlot(plotId);

                // 重新生成
                TreeUtils.rebuildPlot(trees, plot, false);

            }
        }
    }

    /**
     * Package-visible entry used by the region listener, initData and the species-change event to
     * get the display text.
     */
    static String getSelectedCodes(){
        return joinSelectedCodes();
    }
    /**
     * Joins species names in list order with commas and no trailing comma. For example, names A,
     * B, C give "A,B,C", a single name gives just that name, and a null or empty list gives "".
     */
    private static String joinSelectedCodes(){
        String codes = "";//树种编码
        List<Species> list = SpeciesManager.getInstance().getSpeciesList();
        if(null != list && list.size()>0){//选择了树种
            StringBuffer sb = new StringBuffer();
            List<String> listCode = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getName();
                listCode.add(i, name);
                // size is the last index, so a comma follows every name except the final one.
                int size = list.size() - 1;
                sb.append(name);
                if (i != size) {
                    sb.append(",");
                }
            }
            codes = sb.toString();
        }
        return codes;
    }

    /**
     * 获取所有模型
     *
     * @return
     */
    private List<ZqModel> getAreas() {
        // Returns a new list of the map's values in its iteration order, which for a LinkedHashMap
        // is insertion order; an empty map yields an empty list.
        List<ZqModel> models = new ArrayList<ZqModel>();
        LinkedHashMap<String, ZqModel> m = ZqModelManager.getInstance().getAllModels();
        if (m.isEmpty()) {
            return models;
        }
        for (ZqModel zqModel : m.values()) {
            models.add(zqModel);
        }
        return models;
    }



    /**
     * 显示其他树种名称
     */
    private void refreshOtherSzText() {
        // Shows the stored OTHER_SZ text in parentheses, so a stored value X becomes "(X)"; a
        // missing or empty value clears the view.
        PrefsHelper localStorage = AppApplication.getInstance().getDataManager();
        if(localStorage !=null) {
            String otherSz = localStorage.getString("OTHER_SZ", "");
            otherSzDefaultCalMethodView.setText(!TextUtils.isEmpty(otherSz) ? "(" + otherSz + ")" : "");
        }
    }

    /**
     * 读取传入的参数
     */
    private void readIntentExtras() {
        // Either extra may be absent, leaving zqCode or selectedModelId null; initData writes them
        // to storage as they are.
        zqCode=getIntent().getStringExtra("ZQCODE");
        selectedModelId = getIntent().getStringExtra("SELECT_AREA_MODEL_M_ID");
    }

    /**
     * 更新各地区特有的默认选中
     */
    private void updateRadioStates(){
        // Runs only when the map holds exactly four entries. For each key, a value equal, ignoring
        // case, to the formula string (the one radioOnClick produces for a formula button) checks
        // the formula button. Any other value, including null, checks the table-lookup button.
        if(parameters !=null && parameters.size()==4){
            //樟子松        141
            //杨树      611
            //榆树          441
            //柳树  541
            this.zhangZiSongMethod = parameters.get("141");
            if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(zhangZiSongMethod)){
                //选择计算公式
                zhangZiSongGroup.check(R.id.rb_zhang_zi_song_formula);
            }else{
                //选择查蓄积表
                zhangZiSongGroup.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
            }
            this.yangShuMethod = parameters.get("611");
            if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(yangShuMethod)){
                //选择计算公式
                yangShuGroup.check(R.id.rb_yang_shu_formula);
            }else{
                //选择查蓄积表
                yangShuGroup.check(R.id.rb_yang_shu_query_cai_ji_table);
            }
            this.yuShuMethod = parameters.get("441");
            if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(yuShuMethod)){
                //选择计算公式
                yuShuGroup.check(R.id.rb_yu_shu_formula);
            }else{
                //选择查蓄积表
                yuShuGroup.check(R.id.rb_yu_shu_query_cai_ji_table);
            }
            this.liuShuMethod = parameters.get("541");
            if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(liuShuMethod)){
                //选择计算公式
                liuShuGroup.check(R.id.rb_liu_shu_formula);
            }else{
                //选择查蓄积表
                liuShuGroup.check(R.id.rb_liu_shu_query_cai_ji_table);
            }
        }
    }

    /**
     * 恢复该项参数的值
     *
     * @param key        参数键
     * @param oldValue   恢复的值
     */
    private void restoreRadio(String key, String oldValue){
        // Mirrors the mapping in updateRadioStates for a single key and re-checks the button
        // matching oldValue; a null oldValue checks the table-lookup button. A key other than the
        // four known ones changes nothing.
        switch (key){
            case "141":
                if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(oldValue)){
                    //计算公式
                    zhangZiSongGroup.check(R.id.rb_zhang_zi_song_formula);
                }else{
                    //查蓄积表
                    zhangZiSongGroup.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
                }
                break;
            case "611":
                if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(oldValue)){
                    //计算公式
                    yangShuGroup.check(R.id.rb_yang_shu_formula);
                }else{
                    //查蓄积表
                    yangShuGroup.check(R.id.rb_yang_shu_query_cai_ji_table);
                }
                break;
            case "441":
                if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(oldValue)){
                    //计算公式
                    yuShuGroup.check(R.id.rb_yu_shu_formula);
                }else{
                    //查蓄积表
                    yuShuGroup.check(R.id.rb_yu_shu_query_cai_ji_table);
                }
                break;
            case "541":
                if("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(oldValue)){
                    //计算公式
                    liuShuGroup.check(R.id.rb_liu_shu_formula);
                }else{
                    liuShuGroup.check(R.id.rb_liu_shu_query_cai_ji_table);
                }
                break;
        }
    }
    /**
     * 计算方式修改的确认对话框
     *
     * @param key      参数key
     * @param oldValue 旧参数值
     * @param newValue 新参数值
     */
    private void confirmMethodChange(final String key, final String oldValue, final String newValue) {
        // The area name appears twice in the message and falls back to an empty string when no
        // area is selected.
        String value = selectedArea ==null?"":selectedArea.getName();
        //修改提示
        String alertMessage = "\u60a8\u4fee\u6539\u4e86"+value+"\u7684\u6d4b\u7b97\u53c2\u6570,\u7cfb\u7edf\u5c06\u5bf9\u6240\u6709\u4f7f\u7528\u201c" + value + "\u201d\u7684\u5730\u5757\u81ea\u52a8\u91cd\u65b0\u8ba1\u7b97,\u8bf7\u786e\u8ba4!";
        DialogUtils.showConfirmDialog(
                this, "\u4fee\u6539\u63d0\u793a", alertMessage, false,
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onClickListener_try(View view, Dialog dialog)
                            throws Exception {
                        //对话框消失
                        dialog.dismiss();
                        // The dialog is dismissed first. The cancel button restores the previous
                        // choice; any other button id counts as confirmation and starts the save
                        // and rebuild.
                        if ((view.getId()) == (R.id.dialog_cancel)) {
                            // 取消
                            //恢复原始值
                            restoreRadio(key, oldValue);
                        } else {
                            //确认
                            recalculateWithParam(key, newValue);
                            Logger.info("d:\u3010"+ContextUtils.getTag(this)+"\u3011, "+key +"\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f\u4e3a" + newValue);

                        }
                    }
                }
        );
    }

    /**
     * 保存参数
     *
     * @param key   参数键
     * @param value 新值
     */
    private void saveParam(String key, String value) {
        // Nothing is saved unless a model id, a selected area and a non-empty parameter map are
        // all present. When it runs, the in-memory map, the matching method field and the SPECIES
        // table column named by the key take the new value, and the map is passed to
        // ParamStore.saveParams.
        if (!TextUtils.isEmpty(modelId) && selectedArea !=null && parameters !=null && !parameters.isEmpty()) {
            //更新内存中的参数
            parameters.put(key, value);
            // Keeps the method field in step with the map, so the next radio click reports the
            // right old value.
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
            //更新对应的DatatTable
            DataTable dataTable = TableManager.getInstance().getTable("SPECIES");
            // If the SPECIES table or its column for the key is missing, only that update is
            // skipped; the parameters are still saved.
            if (dataTable != null) {
                DataColumn dataColumn = dataTable.getColumn(key);
                if (dataColumn != null) {
                    //更新列的值
                    dataColumn.setValue(value);
                }
            }
            //保存到数据库
            ParamStore.getInstance().saveParams(selectedArea, parameters);
        }
    }

    /**
     * 设置TextView,如果传入的参数为空则不显示
     *
     * @param _View      TextView对象
     * @param resultText 值
     */
    private void setTextOrEmpty(TextView _View, String resultText) {
        // Null or empty text shows as an empty string.
        _View.setText(TextUtils.isEmpty(resultText) ? "" : resultText);
    }

    /**
     * 重新计算
     *
     * @param key    修改参数键
     * @param newVal 新参数值
     */
    private void recalculateWithParam(final String key, final String newVal) {
        // saveParam runs before recalculateCache inside the background operation, so the rebuild
        // sees the new method value. resultOperate does nothing but return false.
        OperationTask task = new OperationTask(context, "\u6b63\u5728\u91cd\u65b0\u8ba1\u7b97", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                //保存参数
                saveParam(key, newVal);
                //修改蓄积计算方式后重新生成cache
                recalculateCache();
                return 1;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                return false;
            }
        });
        task.execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Event registration comes before initView and initData, and onDestroy unregisters.
        // initView must run before initData because initData's result step writes to the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cesuan_canshu_liao_ning);
        setTitle("\u53c2\u6570\u8bbe\u7f6e");
        //进入辽宁地区数据的统计
        Analytics.logEvent(this, "\u8fdb\u5165\u8fbd\u5b81\u5730\u533a","\u8fdb\u5165\u8fbd\u5b81\u5730\u533a");
        //取得传入的参数
        readIntentExtras();
        //注册事件
        EventBusHelper.getInstance().register(this);
        //初始化控件
        initView();
        //初始化数据
        initData();
    }

    //初始化数据
    private void initData() {
        // The background step stores zqCode and m_id from the intent before initArea runs. It then
        // loads the model list, the species text and the parameters for the intent's model id. The
        // result step fills the views on completion.
        OperationTask task = new OperationTask(this, "\u5730\u533a\u6a21\u578b\u52a0\u8f7d\u4e2d...", new OperationCallback() {
            private String codes;
            List<ZqModel> models =null;
            @Override
            public Object doingOperate() throws Exception {
                PrefsHelper localStorage = AppApplication.getInstance().getDataManager();
                localStorage.putString("zqCode", zqCode);
                localStorage.putString("m_id", selectedModelId);
                //初始化地区
                ModelManager.getInstance().initArea(CeSuanCanShuActivityLiaoNing.this);
                selectedArea = ZqModelManager.getInstance().getSelectedModel();
                //加载模型到列表中
                models = getAreas();
                codes = getSelectedCodes();
                //模型id
                modelId = selectedModelId;
                //查询参数信息
                parameters = ParamStore.getInstance().loadParams(modelId);
                return null;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object result) throws Exception {
                //加载树种
                setTextOrEmpty(shuZhongTextView, codes);
                //加载模型
                adapter.setData(models);
                //设置默认值
                updateRadioStates();
                refreshOtherSzText();


                return false;
            }
        });
        task.execute();
    }

    //初始化控件
    private void initView() {
        //提示布局
        remindLayout = (LinearLayout)findViewById(R.id.linear_remind);
        //树种设置
        settingSzLayout = (LinearLayout)findViewById(R.id.linear_setting_sz);
        shuZhongTextView = (TextView) findViewById(R.id.tv_shuzhong);

        settingSzLayout.setOnClickListener(clickListener);

        //地区列表
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        // Three columns are used. The spacing decoration uses the same count and is added only
        // when the RecyclerView has none, so decorations are not stacked.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ModelAdapter(getApplicationContext());
        //加入间距
        if(recyclerView.getItemDecorationCount()==0) {
            GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration(3, 20, false);
            recyclerView.addItemDecoration(gridSpaceDecoration);
        }
        recyclerView.setAdapter(adapter);
        // Region taps reach areaSelectListener only through this adapter hook.
        adapter.setAreaSelectListener(areaSelectListener);
        zhangZiSongGroup = (RadioGroup) findViewById(R.id.rg_zhang_zi_song);
        yangShuGroup = (RadioGroup) findViewById(R.id.rg_yang_shu);
        yuShuGroup = (RadioGroup) findViewById(R.id.rg_yu_shu);
        liuShuGroup = (RadioGroup) findViewById(R.id.rg_liu_shu);
        //其他树种默认值
        otherSzDefaultCalMethodView = (TextView) findViewById(R.id.other_sz_default_cal_method);
    }

    /**
     * Called for a radio button click. The new value comes from the group's checked button after
     * the click: the table-lookup button yields the lookup string and anything else yields the
     * formula string. The old value is the matching method field, and the key names the parameter;
     * a view not in the switch returns without a dialog.
     */
    public void radioOnClick(View view) {
        //先判断选择方式
        RadioGroup radioGroup = null;
        String newMethod = "";//新参数
        String oldParam = "";//旧参数
        String key="";//参数名字
        switch (view.getId()) {
            case R.id.rb_zhang_zi_song_formula:
            case R.id.rb_zhang_zi_song_query_cai_ji_table:
                radioGroup = zhangZiSongGroup;
                // For example, tapping the first group's table-lookup button gives key 141, the
                // lookup string as newMethod, and whatever zhangZiSongMethod held as oldParam.
                newMethod = radioGroup.getCheckedRadioButtonId()==R.id.rb_zhang_zi_song_query_cai_ji_table?"\u67e5\u84c4\u79ef\u8868":"\u8ba1\u7b97\u516c\u5f0f";
                Logger.info("a:\u3010"+ContextUtils.getTag(this)+"\u3011,\u6a1f\u5b50\u677e\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                Analytics.logEvent(this, "\u6a1f\u5b50\u677e\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f", "\u6a1f\u5b50\u677e\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                oldParam=this.zhangZiSongMethod;
                //参数名字
                key="141";
                break;
            case R.id.rb_yang_shu_formula:
            case R.id.rb_yang_shu_query_cai_ji_table:
                radioGroup = yangShuGroup;
                newMethod = radioGroup.getCheckedRadioButtonId()==R.id.rb_yang_shu_query_cai_ji_table?"\u67e5\u84c4\u79ef\u8868":"\u8ba1\u7b97\u516c\u5f0f";
                Logger.info("a:\u3010"+ContextUtils.getTag(this)+"\u3011,\u6768\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                Analytics.logEvent(this, "\u6768\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f", "\u6768\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                key="611";
                oldParam=this.yangShuMethod;
                break;
            case R.id.rb_yu_shu_formula:
            case R.id.rb_yu_shu_query_cai_ji_table:
                radioGroup = yuShuGroup;
                newMethod = yuShuGroup.getCheckedRadioButtonId()==R.id.rb_yu_shu_query_cai_ji_table?"\u67e5\u84c4\u79ef\u8868":"\u8ba1\u7b97\u516c\u5f0f";
                Logger.info("a:\u3010"+ContextUtils.getTag(this)+"\u3011,\u6986\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                Analytics.logEvent(this, "\u6986\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f", "\u6986\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                key="441";
                oldParam=this.yuShuMethod;
                break;
            case R.id.rb_liu_shu_formula:
            case R.id.rb_liu_shu_query_cai_ji_table:
                radioGroup = liuShuGroup;
                newMethod = radioGroup.getCheckedRadioButtonId()==R.id.rb_liu_shu_query_cai_ji_table?"\u67e5\u84c4\u79ef\u8868":"\u8ba1\u7b97\u516c\u5f0f";
                Logger.info("a:\u3010"+ContextUtils.getTag(this)+"\u3011,\u67f3\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                Analytics.logEvent(this, "\u67f3\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f", "\u67f3\u6811\u66f4\u6539\u84c4\u79ef\u8ba1\u7b97\u65b9\u5f0f");
                key="541";
                oldParam=this.liuShuMethod;
                break;

            default:
                return;
        }
        // The change is not applied until the dialog is answered; the radio already shows the new
        // choice, and cancel reverts it.
        confirmMethodChange(key,oldParam,newMethod);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread, with the handling wrapped in an ErrorHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage message) {
        new ErrorHandler(this) {
            @Override
            public void handle(Context context) throws Exception {
                switch (message.getType()) {
                    // Only type 1113 is handled, by rebuilding the species text from
                    // SpeciesManager; other types are ignored.
                    case 1113://树种设置变更后重新显示树种
                        String codes = getSelectedCodes();
                        setTextOrEmpty(shuZhongTextView, codes);
                        break;
                }
            }
        };
    }
}
