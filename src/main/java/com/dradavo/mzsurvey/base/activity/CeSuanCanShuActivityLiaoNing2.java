/*
 * Lets the user choose, for each of eleven species codes, whether volume is computed by formula or
 * by table lookup, and then recalculates the plots of the current sub-compartment with the new
 * choice. Four codes store the text "计算公式" or "查蓄积表", and seven store "0" or "1". onCreate reads
 * the selected model from the intent and then initData loads the model config and the per-species
 * map (currentVolSpeciesCalMethod). initData then checks the radio buttons from that map. A radio
 * tap opens a confirm dialog. Cancel restores the previous button. Confirm writes the value to the
 * map, the sub-compartment row and shared preferences, then queues every plot in reCalculateList
 * and works through the queue one plot at a time.
 */
package com.dradavo.mzsurvey.base.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.CalculateManager;
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.network.Callback;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import app.callback2.DebouncedViewClickListener;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import dialog.DialogUtils;
import com.calvira.dradavo.error.ImmediateTask;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 辽宁地区测算参数设置
 */

public class CeSuanCanShuActivityLiaoNing2 extends BaseActivity {
    /**
     * Created lazily by showProgressDialog and then reused. It stays open from the first queued
     * plot until the queue drains or a calculation fails.
     */
    private ProgressDialog dialog;
    private TextView tvShuZhong;
    private LinearLayout llShuZhong;

    /**
     * 当前设置使用的模型
     */
    private TextView currentUsedModelName;
    //各树种测算参数单选按钮
    private RadioGroup rgZhangZiSong, rgYangShu, rgYuShu, rgLiuShu,
            rgRiBenSong, rgHuaBeiSong, rgChangBaiSong,
            rgXiaoZuanYang, rgOuMeiYang, rgYouSong, rgZuo;
    /**
     * 默认未选树种下的计算参数:蓄积计算方法选择
     */
    private TextView tvOtherSZDefaultCalMethod;

    /**
     * 当前设置模型
     */
    public Object currentSelectedVolModle;
    /**
     * 默认选中区域编码
     */
    private String selectZQCode;

    /**
     * 默认选取公式ID
     */
    private String selectMID;

    /**
     * 业务类型：1 材积模型，2 立木模型
     */
    private int businessType = 1;
    /**
     * 测算参数
     */
    public LinkedHashMap<String, String> currentVolSpeciesCalMethod = new LinkedHashMap<>();
    /**
     * For business type 1 this is the selected volume model itself. For type 2 it is the volume
     * model linked to the selected stump model. It can be null, and then the per-species map is
     * neither loaded nor saved.
     */
    public VolModle volModle = null;

    /**
     * 测算参数JSON
     */
    private JSONArray array;
    /**
     * 测算参数树种
     */
    public String zhangZiSongCalType, yangShuCalType, yuShuCalType, liuShuCalType, calType1, calType2, calType3, calType4, calType5, calType6, calType7;
    /**
     * @Description 当前子地块
     */
    private SubCompartment subCompartment;
    /**
     * @Description 当地块参数发生改变时：需要重新测算
     */
    private List<String> reCalculateList = new ArrayList<>();


    /**
     * The steps run in a fixed order. initSharedPreferenceData sets businessType, selectZQCode,
     * selectMID and volModle, which the work in initData reads. initView must finish before
     * initData, because its result step writes into the views it binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cesuan_canshu_liao_ning);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar's own title is set to a blank space, so only the centred tv_title text is
        // visible.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);//显示导航按钮
        actionBar.setDisplayHomeAsUpEnabled(true);

        TextView tv_title = findViewById(R.id.tv_title);
        // The cast to Toolbar.LayoutParams requires tv_title to sit directly inside the Toolbar in
        // the layout. Otherwise it throws.
        Toolbar.LayoutParams lp = (Toolbar.LayoutParams) tv_title.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        tv_title.setText("参数设置");

        UploadLogUtil.MZBehaviorLog(this, "进入辽宁地区", "进入辽宁地区");

        //界面创建时，读取传递的模型ID
        initSharedPreferenceData();

        // Registering here, paired with the unregister in onDestroy, is what lets
        // onEventMainThread refresh the species line while this screen is alive.
        EventBus.getDefault().register(this);

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this destroyed activity. Without it, events
        // would still reach a dead screen.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        currentUsedModelName = findViewById(R.id.tv_current_used_model_name);
        llShuZhong = findViewById(R.id.linear_setting_sz);
        tvShuZhong = findViewById(R.id.tv_shuzhong);
        // Only the species row gets the debounced listener. The radio buttons instead reach
        // radioOnClick, whose public (View) signature is the one a layout onClick attribute calls.
        llShuZhong.setOnClickListener(onClickListen);

        rgZhangZiSong = (RadioGroup) findViewById(R.id.rg_zhang_zi_song);
        rgYangShu = (RadioGroup) findViewById(R.id.rg_yang_shu);
        rgYuShu = (RadioGroup) findViewById(R.id.rg_yu_shu);
        rgLiuShu = (RadioGroup) findViewById(R.id.rg_liu_shu);
        rgRiBenSong = (RadioGroup) findViewById(R.id.rg_ri_ben_song);
        rgHuaBeiSong = (RadioGroup) findViewById(R.id.rg_hua_bei_song);
        rgChangBaiSong = (RadioGroup) findViewById(R.id.rg_chang_bai_song);
        rgZuo = (RadioGroup) findViewById(R.id.rg_zuo_song);
        rgXiaoZuanYang = (RadioGroup) findViewById(R.id.rg_xiao_zuan_yang);
        rgOuMeiYang = (RadioGroup) findViewById(R.id.rg_ou_mei_yang);
        rgYouSong = (RadioGroup) findViewById(R.id.rg_you_song);
        tvOtherSZDefaultCalMethod = findViewById(R.id.other_sz_default_cal_method);
    }

    private void initData() {
        // doingOperate does the config, preference and database work. resultOperate then applies
        // the loaded state to the views, reading it from fields rather than from the returned
        // result.
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(this, "地区模型加载中...", new OperateCallback(
        ) {
            // Carries the comma-joined species names from doingOperate over to resultOperate.
            private String commonSpecies;

            @Override
            public Object doingOperate() throws Exception {
                ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                // In each branch the region code and formula ID are written to preferences before
                // the matching load call. Type 1 uses the "zqCode"/"m_id" keys. Type 2 uses the
                // "STUMP_" keys, plus the linked volume model's keys when one was found. Any other
                // type saves and loads nothing here.
                if (businessType == 1) {
                    configParamSharedPre.setString("zqCode", selectZQCode);
                    configParamSharedPre.setString("m_id", selectMID);
                    ConfigManager.getInstance().loadConfig(CeSuanCanShuActivityLiaoNing2.this);
                } else if (businessType == 2) {

                    if (volModle != null) {
                        //加载关联的材积公式参数
                        configParamSharedPre.setString("zqCode", volModle.getZQCODE());
                        configParamSharedPre.setString("m_id", volModle.getM_ID());
                    }
                    configParamSharedPre.setString("STUMP_ZQCODE", selectZQCode);
                    configParamSharedPre.setString("STUMP_M_ID", selectMID);
                    ConfigManager.getInstance().loadStumpConfig(CeSuanCanShuActivityLiaoNing2.this);
                }
                commonSpecies = getCommonSpecies();

                // The map is only filled when a volume model exists. Otherwise it stays the empty
                // map from the field initializer. initSpecificSpeciesSelected then sees null for
                // every code and checks the table button in all eleven groups.
                if (volModle != null) {
                    //获取子地块测算参数
                    String subCompartmentID = ConfigParamSharedPre.getInstance().getString("SUBCOMPARTMENTId", "");

                    subCompartment = DBManager.getInstance().getSubCompartmentDao().
                            getSubCompartmentByID(subCompartmentID);
                    String calMethod = subCompartment != null ? subCompartment.getSPECIES_CAL_METHOD() : "";
                    // The map comes from the first source that has data: the sub-compartment's own
                    // SPECIES_CAL_METHOD JSON, then the last edited parameters in preferences,
                    // then the defaults below.
                    if (!TextUtils.isEmpty(calMethod)) {
                        array = JSON.parseArray(calMethod);
                        //材积
                        currentVolSpeciesCalMethod = Utils.jsonArrayToMap(array);
                    }
                    else {
                        String lastChangeCESuanCanShu = ConfigParamSharedPre.getInstance().getString("LAST_CHANGED_CE_SUAN_CAN_SHU", "");
                        if (TextUtils.isEmpty(lastChangeCESuanCanShu)) {
                            //没有保存过的参数时使用默认值
                            currentVolSpeciesCalMethod.put("141", "计算公式");
                            currentVolSpeciesCalMethod.put("611", "计算公式");
                            currentVolSpeciesCalMethod.put("441", "计算公式");
                            currentVolSpeciesCalMethod.put("541", "计算公式");
                            currentVolSpeciesCalMethod.put("121", "0");
                            currentVolSpeciesCalMethod.put("123", "0");
                            currentVolSpeciesCalMethod.put("122", "0");
                            currentVolSpeciesCalMethod.put("411", "0");
                            currentVolSpeciesCalMethod.put("11", "0");
                            currentVolSpeciesCalMethod.put("10", "0");
                            currentVolSpeciesCalMethod.put("131", "0");

                            // The defaults are written back to the sub-compartment (when present)
                            // and to preferences, so the next load reads them instead of
                            // rebuilding them.
                            JSONArray jsonArray = Utils.mapToJsonArray(currentVolSpeciesCalMethod);
                            //更新子地块属性
                            if (subCompartment != null) {
                                subCompartment.setSPECIES_CAL_METHOD(JSON.toJSONString(jsonArray));
                                DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
                            }

                            ConfigParamSharedPre.getInstance().setString("LAST_CHANGED_CE_SUAN_CAN_SHU", JSON.toJSONString(jsonArray));

                        } else {
                            array = JSON.parseArray(lastChangeCESuanCanShu);
                            //材积
                            currentVolSpeciesCalMethod = Utils.jsonArrayToMap(array);
                        }
                    }
                }
                // The return value is not read. resultOperate works only from fields set above.
                return null;
            }

            @Override
            public void resultCancel(Context context) throws  Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object result) throws  Exception {
                //更新当前设置模型
                currentUsedModelName.setText("当前设置模型：" + getName());
                //显示当前选用的树种
                updateShuZhong(tvShuZhong, commonSpecies);

                // Besides checking the buttons, this also stores the current values in the calType
                // fields, which radioOnClick later passes on as the old value.
                initSpecificSpeciesSelected();

                initOtherSZData();
                return false;
            }
        });
        progressAsyncTask.execute();
    }

    /**
     * @Description 当前设置树种点击事件
     */
    private DebouncedViewClickListener onClickListen = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // businessType is passed on so the species screen edits the list for the same model
            // type. The shown list is refreshed when onEventMainThread receives type 1113.
            if (v.getId() == R.id.linear_setting_sz) {
                Intent intent = new Intent(getApplicationContext(), SettingShuZhongActivity.class);
                intent.putExtra("KEY_BUSINESS_TYPE", businessType);
                startActivity(intent);
            }
        }
    };


    /**
     * @Description 刷新界面上的树种名称
     */
    private void updateShuZhong(TextView speciesShow, String speciesShowText) {
        // A null or empty argument clears the text view instead of showing "null".
        String shuZhong = TextUtils.isEmpty(speciesShowText) ? "" : speciesShowText;
        speciesShow.setText(shuZhong);
    }

    /**
     * @return 获取当前模型的名称
     */
    private String getName() {
        // Returns "" when no model was passed in or the object is neither a VolModle nor a
        // StumpModel. The result feeds the model label and the confirm dialog text.
        String name = "";
        if (currentSelectedVolModle instanceof VolModle) {
            name = ((VolModle) currentSelectedVolModle).getNAME();
        } else if (currentSelectedVolModle instanceof StumpModel) {
            name = ((StumpModel) currentSelectedVolModle).getNAME();
        }
        return name;
    }


    /**
     * @Description 获取当前选用的树种
     */
    private String getCommonSpecies() {
        // Joins the names with commas and no trailing separator. For example, names A, B and C
        // give "A,B,C", and a null or empty list gives "".
        List<Species> commonUsedSpeciesList = CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(businessType);
        String commonSpecies = "";
        if (commonUsedSpeciesList != null && commonUsedSpeciesList.size() > 0) {
            StringBuffer showValue = new StringBuffer();
            List<String> commonUsedSpecies = new ArrayList<>();
            for (int i = 0; i < commonUsedSpeciesList.size(); i++) {
                //刷新常用树种
                String name = commonUsedSpeciesList.get(i).getNAME();
                commonUsedSpecies.add(i, name);
                if (i == commonUsedSpeciesList.size() - 1) {
                    showValue.append(name);
                } else {
                    showValue.append(name).append(",");
                }
            }
            commonSpecies = showValue.toString();
        }
        return commonSpecies;
    }

    /**
     * 根据立木模型ID获取关联的材积模型
     */
    private VolModle getVolModelByMID(String m_id) {
        // Follows the stump model's formula index to its VOLUM_ID and loads that volume model.
        // Returns null when the index is missing or VOLUM_ID is empty.
        VolModle volmodel = null;
        StumpModelDao stumpModelDao = new StumpModelDao();
        StumpFormulaIndex stumpFormulaIndex = stumpModelDao.getStumpFormulaIndex(m_id);
        if (stumpFormulaIndex != null) {
            String volum_id = stumpFormulaIndex.getVOLUM_ID();
            if (!TextUtils.isEmpty(volum_id)) {
                VolmodleDao volmodleDao = new VolmodleDao();
                volmodel = volmodleDao.getVolModelByMID(volum_id);
            }
        }
        return volmodel;
    }

    private void initSharedPreferenceData() {
        // When the extra is absent this is null. Then selectZQCode, selectMID and volModle stay
        // null, while businessType still defaults to 1.
        currentSelectedVolModle = getIntent().getSerializableExtra("SELECT_AREA_MODEL_BEAN");
        //立木关联的材积公式所属的地区编码和ID
        businessType = getIntent().getIntExtra("KEY_BUSINESS_TYPE", 1);
        if (currentSelectedVolModle != null) {
            if (currentSelectedVolModle instanceof VolModle) {
                VolModle volModel = (VolModle) currentSelectedVolModle;
                this.selectZQCode = volModel.getZQCODE();
                this.selectMID = volModel.getM_ID();
                volModle = volModel;
            } else if (currentSelectedVolModle instanceof StumpModel) {
                StumpModel stumpModel = (StumpModel) currentSelectedVolModle;
                selectZQCode = stumpModel.getZQCODE();
                selectMID = stumpModel.getM_ID();
                volModle = getVolModelByMID(stumpModel.getM_ID());
            }
        }
    }

    /**
     * @Description 添加监听事件
     * 未选中查表按钮时均按计算公式处理
     */
    public void radioOnClick(View view) {
        // Each branch matches both buttons of one species and reads the group's checked ID after
        // the tap. Any ID other than the table button counts as formula. For example, tapping the
        // table button of code "121" produces "1", and calType1 (for example "0") is passed as the
        // old value.
        String calTypeAfSelect = "";
        int viewId = view.getId();
        if (viewId == R.id.rb_zhang_zi_song_formula || viewId == R.id.rb_zhang_zi_song_query_cai_ji_table) {
            int zhangZiSongSelectId = rgZhangZiSong.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "樟子松更改蓄积计算方式", "樟子松更改蓄积计算方式");
            calTypeAfSelect = zhangZiSongSelectId != R.id.rb_zhang_zi_song_query_cai_ji_table ? "计算公式" : "查蓄积表";
            showDialogSpeicesCalTypeChanged("141", zhangZiSongCalType, calTypeAfSelect);
        } else if (viewId == R.id.rb_yang_shu_formula || viewId == R.id.rb_yang_shu_query_cai_ji_table) {
            int yangShuSelectId = rgYangShu.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "杨树更改蓄积计算方式", "杨树更改蓄积计算方式");
            calTypeAfSelect = yangShuSelectId != R.id.rb_yang_shu_query_cai_ji_table ? "计算公式" : "查蓄积表";
            showDialogSpeicesCalTypeChanged("611", yangShuCalType, calTypeAfSelect);
        } else if (viewId == R.id.rb_yu_shu_formula || viewId == R.id.rb_yu_shu_query_cai_ji_table) {
            int yuShuSelectId = rgYuShu.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "榆树更改蓄积计算方式", "榆树更改蓄积计算方式");
            calTypeAfSelect = yuShuSelectId != R.id.rb_yu_shu_query_cai_ji_table ? "计算公式" : "查蓄积表";
            showDialogSpeicesCalTypeChanged("441", yuShuCalType, calTypeAfSelect);
        } else if (viewId == R.id.rb_liu_shu_formula || viewId == R.id.rb_liu_shu_query_cai_ji_table) {
            int liuShuSelectId = rgLiuShu.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "柳树更改蓄积计算方式", "柳树更改蓄积计算方式");
            calTypeAfSelect = liuShuSelectId != R.id.rb_liu_shu_query_cai_ji_table ? "计算公式" : "查蓄积表";
            showDialogSpeicesCalTypeChanged("541", liuShuCalType, calTypeAfSelect);
        } else if (viewId == R.id.rb_ri_ben_song_formula || viewId == R.id.rb_ri_ben_song_query_cai_ji_table) {
            int rbRiBenSongId = rgRiBenSong.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "日本落叶松更改二元蓄积公式参数", "日本落叶松更改二元蓄积公式参数");
            // From this branch on, the codes use "0" for formula and "1" for table instead of the
            // text values used above.
            calTypeAfSelect = rbRiBenSongId != R.id.rb_ri_ben_song_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("121", calType1, calTypeAfSelect);
        } else if (viewId == R.id.rb_hua_bei_song_formula || viewId == R.id.rb_hua_bei_song_query_cai_ji_table) {
            int rbHuaBeiSongId = rgHuaBeiSong.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "华北落叶松更改二元蓄积公式参数", "华北落叶松更改二元蓄积公式参数");
            calTypeAfSelect = rbHuaBeiSongId != R.id.rb_hua_bei_song_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("123", calType3, calTypeAfSelect);
        } else if (viewId == R.id.rb_chang_bai_song_formula || viewId == R.id.rb_chang_bai_song_query_cai_ji_table) {
            int rbChangBaiSongId = rgChangBaiSong.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "长白落叶松更改二元蓄积公式参数", "长白落叶松更改二元蓄积公式参数");
            calTypeAfSelect = rbChangBaiSongId != R.id.rb_chang_bai_song_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("122", calType2, calTypeAfSelect);
        } else if (viewId == R.id.rb_zuo_song_formula || viewId == R.id.rb_zuo_song_query_cai_ji_table) {
            int rbZuoSongId = rgZuo.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "柞树更改蓄积计算方式", "柞树更改蓄积计算方式");
            calTypeAfSelect = rbZuoSongId != R.id.rb_zuo_song_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("411", calType4, calTypeAfSelect);
        } else if (viewId == R.id.rb_xiao_zuan_yang_formula || viewId == R.id.rb_xiao_zuan_yang_query_cai_ji_table) {
            int rbXiaoZuanYangId = rgXiaoZuanYang.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "小钻杨更改蓄积计算方式", "小钻杨更改蓄积计算方式");
            calTypeAfSelect = rbXiaoZuanYangId != R.id.rb_xiao_zuan_yang_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("11", calType5, calTypeAfSelect);
        } else if (viewId == R.id.rb_ou_mei_yang_formula || viewId == R.id.rb_ou_mei_yang_query_cai_ji_table) {
            int rbOuMeiYangId = rgOuMeiYang.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "欧美杨更改蓄积计算方式", "欧美杨更改蓄积计算方式");
            calTypeAfSelect = rbOuMeiYangId != R.id.rb_ou_mei_yang_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("10", calType6, calTypeAfSelect);
        } else if (viewId == R.id.rb_you_song_formula || viewId == R.id.rb_you_song_query_cai_ji_table) {
            int rbYouSongId = rgYouSong.getCheckedRadioButtonId();
            UploadLogUtil.MZBehaviorLog(this, "油松更改蓄积计算方式", "油松更改蓄积计算方式");
            calTypeAfSelect = rbYouSongId != R.id.rb_you_song_query_cai_ji_table ? "0" : "1";
            showDialogSpeicesCalTypeChanged("131", calType7, calTypeAfSelect);
        }
    }

    /**
     * 显示修改测算参数提示
     */

    private void showDialogSpeicesCalTypeChanged(String szCode, String oldValue, String changeValue) {

        // The dialog text names the current model from getName, not the species that was tapped.
        DialogUtils.showConfirmDialog(CeSuanCanShuActivityLiaoNing2.this, "修改提示", "您修改了" + getName() + "的测算参数,"
                + "系统将对当前地块的数据自动重新计算,请确认!", false, new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View view, Dialog alertDialog) throws Exception {
                // The dialog is dismissed first, whichever button was pressed.
                alertDialog.dismiss();
                // Only the cancel button restores the old choice. Any other view ID from the
                // dialog counts as confirmation.
                if (view.getId() == com.calvira.R.id.dialog_cancel) {
                    resetSpeciesCheckedStatus(szCode, oldValue);
                } else {
                    updateVolSpeciesAndReCalXuJi(szCode, changeValue);
                }
            }
        });
    }


    //重置树种材积计算选择：恢复为修改前的值
    private void resetSpeciesCheckedStatus(String szCode, String oldValue) {
        // Rechecks the button that matches the value from before the tap. For "121" and "122" it
        // reads calType1 and calType2, the same values radioOnClick passed in as oldValue. The
        // other codes use oldValue. For "0"-coded species any other value, including null,
        // restores the table button, and an unknown code changes no group.
        switch (szCode) {
            //日本落叶松
            case "121":
                if ("0".equalsIgnoreCase(calType1)) {
                    rgRiBenSong.check(R.id.rb_ri_ben_song_formula);
                } else {
                    rgRiBenSong.check(R.id.rb_ri_ben_song_query_cai_ji_table);
                }
                break;
            //长白落叶松
            case "122":
                if ("0".equalsIgnoreCase(calType2)) {
                    rgChangBaiSong.check(R.id.rb_chang_bai_song_formula);
                } else {
                    rgChangBaiSong.check(R.id.rb_chang_bai_song_query_cai_ji_table);
                }
                break;
            //华北落叶松
            case "123":
                if ("0".equalsIgnoreCase(oldValue)) {
                    rgHuaBeiSong.check(R.id.rb_hua_bei_song_formula);
                } else {
                    rgHuaBeiSong.check(R.id.rb_hua_bei_song_query_cai_ji_table);
                }
                break;
            //柞树
            case "411":
                if ("0".equalsIgnoreCase(oldValue)) {
                    rgZuo.check(R.id.rb_zuo_song_formula);
                } else {
                    rgZuo.check(R.id.rb_zuo_song_query_cai_ji_table);
                }
                break;
            case "11":
                if ("0".equalsIgnoreCase(oldValue)) {
                    rgXiaoZuanYang.check(R.id.rb_xiao_zuan_yang_formula);
                } else {
                    rgXiaoZuanYang.check(R.id.rb_xiao_zuan_yang_query_cai_ji_table);
                }
                break;
            case "10":
                if ("0".equalsIgnoreCase(oldValue)) {
                    rgOuMeiYang.check(R.id.rb_ou_mei_yang_formula);
                } else {
                    rgOuMeiYang.check(R.id.rb_ou_mei_yang_query_cai_ji_table);
                }
                break;
            case "131":
                if ("0".equalsIgnoreCase(oldValue)) {
                    rgYouSong.check(R.id.rb_you_song_formula);
                } else {
                    rgYouSong.check(R.id.rb_you_song_query_cai_ji_table);
                }
                break;
            case "141":
                // For the text-coded species, anything other than "计算公式" restores the table
                // button.
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    rgZhangZiSong.check(R.id.rb_zhang_zi_song_formula);
                } else {
                    rgZhangZiSong.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
                }
                break;
            case "441":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    rgYuShu.check(R.id.rb_yu_shu_formula);
                } else {
                    rgYuShu.check(R.id.rb_yu_shu_query_cai_ji_table);
                }

                break;
            case "541":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    rgLiuShu.check(R.id.rb_liu_shu_formula);
                } else {
                    rgLiuShu.check(R.id.rb_liu_shu_query_cai_ji_table);
                }
                break;
            case "611":
                if ("计算公式".equalsIgnoreCase(oldValue)) {
                    rgYangShu.check(R.id.rb_yang_shu_formula);
                } else {
                    rgYangShu.check(R.id.rb_yang_shu_query_cai_ji_table);
                }
                break;
        }
    }


    private void updateVolSpeciesAndReCalXuJi(String szCode, String changeValue) {
        // The map update and the recalculation run in doingOperate. resultOperate then rereads the
        // map, so the calType snapshots hold the new value and serve as the old value on the next
        // change.
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(context, "正在重新计算", new OperateCallback() {
            @Override
            public Object doingOperate() throws Exception {
                //更新
                updateCurrentVolSpeciesCalMethod(szCode, changeValue);
                //重新计算
                againCalXuJiNew();
                // The returned value is not read by resultOperate.
                return 1;
            }

            @Override
            public void resultCancel(Context context) throws  Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object result) throws  Exception {
                initSpecificSpeciesSelected();
                return false;
            }
        });
        progressAsyncTask.execute();
    }

    //进入设置界面：初始化树种测算类型选择
    private void initSpecificSpeciesSelected() {
        // Guards only against null. An empty map still runs through, and every group gets its
        // table button because each lookup returns null.
        if (currentVolSpeciesCalMethod == null) {
            return;
        }
        //樟子松
        zhangZiSongCalType = currentVolSpeciesCalMethod.get("141");
        if ("计算公式".equalsIgnoreCase(zhangZiSongCalType)) {
            rgZhangZiSong.check(R.id.rb_zhang_zi_song_formula);
        } else {
            rgZhangZiSong.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
        }

        //杨树
        yangShuCalType = currentVolSpeciesCalMethod.get("611");
        if ("计算公式".equalsIgnoreCase(yangShuCalType)) {
            rgYangShu.check(R.id.rb_yang_shu_formula);
        } else {
            rgYangShu.check(R.id.rb_yang_shu_query_cai_ji_table);
        }

        //榆树
        yuShuCalType = currentVolSpeciesCalMethod.get("441");
        if ("计算公式".equalsIgnoreCase(yuShuCalType)) {
            rgYuShu.check(R.id.rb_yu_shu_formula);
        } else {
            rgYuShu.check(R.id.rb_yu_shu_query_cai_ji_table);
        }

        //柳树
        liuShuCalType = currentVolSpeciesCalMethod.get("541");
        if ("计算公式".equalsIgnoreCase(liuShuCalType)) {
            rgLiuShu.check(R.id.rb_liu_shu_formula);
        } else {
            rgLiuShu.check(R.id.rb_liu_shu_query_cai_ji_table);
        }

        //日本落叶松
        calType1 = currentVolSpeciesCalMethod.get("121");
        // Only exactly "0" (compared ignoring case) selects the formula button. "1", null or any
        // other value selects the table button.
        if ("0".equalsIgnoreCase(calType1)) {
            rgRiBenSong.check(R.id.rb_ri_ben_song_formula);
        } else {
            rgRiBenSong.check(R.id.rb_ri_ben_song_query_cai_ji_table);
        }

        //长白落叶松
        calType2 = currentVolSpeciesCalMethod.get("122");
        if ("0".equalsIgnoreCase(calType2)) {
            rgChangBaiSong.check(R.id.rb_chang_bai_song_formula);
        } else {
            rgChangBaiSong.check(R.id.rb_chang_bai_song_query_cai_ji_table);
        }

        //华北落叶松
        calType3 = currentVolSpeciesCalMethod.get("123");
        if ("0".equalsIgnoreCase(calType3)) {
            rgHuaBeiSong.check(R.id.rb_hua_bei_song_formula);
        } else {
            rgHuaBeiSong.check(R.id.rb_hua_bei_song_query_cai_ji_table);
        }

        //柞树
        calType4 = currentVolSpeciesCalMethod.get("411");
        if ("0".equalsIgnoreCase(calType4)) {
            rgZuo.check(R.id.rb_zuo_song_formula);
        } else {
            rgZuo.check(R.id.rb_zuo_song_query_cai_ji_table);
        }

        // Codes "11", "10" and "131" follow the same "0" means formula rule as the larch codes
        // above.
        calType5 = currentVolSpeciesCalMethod.get("11");
        if ("0".equalsIgnoreCase(calType5)) {
            rgXiaoZuanYang.check(R.id.rb_xiao_zuan_yang_formula);
        } else {
            rgXiaoZuanYang.check(R.id.rb_xiao_zuan_yang_query_cai_ji_table);
        }

        calType6 = currentVolSpeciesCalMethod.get("10");
        if ("0".equalsIgnoreCase(calType6)) {
            rgOuMeiYang.check(R.id.rb_ou_mei_yang_formula);
        } else {
            rgOuMeiYang.check(R.id.rb_ou_mei_yang_query_cai_ji_table);
        }

        calType7 = currentVolSpeciesCalMethod.get("131");
        if ("0".equalsIgnoreCase(calType7)) {
            rgYouSong.check(R.id.rb_you_song_formula);
        } else {
            rgYouSong.check(R.id.rb_you_song_query_cai_ji_table);
        }
    }

    private void initOtherSZData() {
        // Shows the stored "OTHER_SZ" value in parentheses, for example "X" becomes "(X)". An
        // empty or missing value leaves the text blank.
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        if (configParamSharedPre != null) {
            String otherSZDefaultCalMethod = configParamSharedPre.getString("OTHER_SZ", "");
            if (!TextUtils.isEmpty(otherSZDefaultCalMethod)) {
                otherSZDefaultCalMethod = "(" + otherSZDefaultCalMethod + ")";
            } else {
                otherSZDefaultCalMethod = "";
            }
            //设置未选树种下的计算参数
            tvOtherSZDefaultCalMethod.setText(otherSZDefaultCalMethod);
        }
    }

    //重新计算
    private void againCalXuJiNew() {
        // Nothing is recalculated without a formula ID and a selected model. Type 1 goes to the
        // volume recalculation, type 2 to the stump branch, and any other type does nothing.
        if (!TextUtils.isEmpty(selectMID) && currentSelectedVolModle != null) {
            if (businessType == 1) {
                againCalVolModel();
            } else if (businessType == 2) {
                againCalStumpModle();
            }
        }
    }

    //重新计算所有地块-材积
    private void againCalVolModel() {
        // Without a sub-compartment nothing is queued and no dialog opens.
        if (subCompartment == null) {
            return;
        }
        // Every plot ID of the sub-compartment not already queued is queued, and
        // reCalculateList.get(0) is the plot being calculated. A run already in progress picks up
        // the added plots.
        List<SubCompartmentPlot> plotTrees = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTrees(subCompartment.getSUBCOMPARTMENT_ID());
        String firstPlotId = null;
        synchronized (reCalculateList) {
            // running is read before any plots are added. When the queue was already non-empty,
            // this call only appends and does not start a second chain. For example, queue [p1]
            // and plots p1, p2 give [p1, p2] with nothing started here.
            boolean running = !reCalculateList.isEmpty();
            for (SubCompartmentPlot plot : plotTrees) {
                if (!reCalculateList.contains(plot.getPLOT_ID())) {
                    reCalculateList.add(plot.getPLOT_ID());
                }
            }
            if (!running && !reCalculateList.isEmpty()) {
                firstPlotId = reCalculateList.get(0);
            }
        }
        // The dialog and the first calculation start after the synchronized block, so the lock is
        // not held during calculation.
        if (firstPlotId != null) {
            showProgressDialog();
            reCalculateData(firstPlotId);
        }
    }

    private void againCalStumpModle() {
        //TODO 立木暂不实现
    }


    //更新当前树种的材积计算方式
    private void updateCurrentVolSpeciesCalMethod(String szCode, String changeValue) {
        // Returns quietly with no model or ID. It also returns when the map is empty, which
        // happens when volModle was null at load, so then no change is stored.
        if (TextUtils.isEmpty(selectMID) || currentSelectedVolModle == null) {
            return;
        }
        if (currentVolSpeciesCalMethod == null || currentVolSpeciesCalMethod.isEmpty()) {
            return;
        }
        // Replaces the existing value for the code. LinkedHashMap keeps the key's original
        // position, so the JSON order stays stable.
        currentVolSpeciesCalMethod.put(szCode, changeValue);
        Dictionary speciesDictionary = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (speciesDictionary != null) {
            // Mirrors the new value onto the SPECIES dictionary entry with the same code, if there
            // is one.
            DictionaryItem dictionaryItem = speciesDictionary.find(szCode);
            if (dictionaryItem != null) {
                dictionaryItem.setCalMethod(changeValue);
            }
        }

        // Saving to the sub-compartment row and to preferences happens only when a volume model
        // exists, matching the load condition in initData.
        if (volModle != null) {
            JSONArray jsonArray = Utils.mapToJsonArray(currentVolSpeciesCalMethod);
            //测算参数修改时：更新子地块
            if (subCompartment != null) {
                subCompartment.setSPECIES_CAL_METHOD(JSON.toJSONString(jsonArray));
                DBManager.getInstance().getSubCompartmentDao().update(subCompartment);
            }
            //存储最后一次编辑的测算参数
            ConfigParamSharedPre.getInstance().setString("LAST_CHANGED_CE_SUAN_CAN_SHU", JSON.toJSONString(jsonArray));
        }
    }

    //重新计算测算数据
    private void reCalculateData(String plotId) {
        //重新计算所有地块的材积，遵循选择计算公式后重新计算全部地块的材积值；
        SubCompartmentPlot plotTreesByPlotID = DBManager.getInstance().
                getSubCompartmentPlotDao().
                getPlotTreesByPlotID(plotId);
        // Before calculating, the plot gets the sub-compartment's M_ID as its formula ID.
        plotTreesByPlotID.setmId(subCompartment.getM_ID());

        List<SubCompartmentPlotTree> plotTrees = DBManager.getInstance().getSubCompartmentPlotTreeDao().
                getPlotTreesByPlotID(plotTreesByPlotID.getPLOT_ID());
        // A plot with no trees is skipped, but reCalculateNext still removes it from the head of
        // the queue, so the chain keeps moving.
        if (plotTrees == null || plotTrees.isEmpty()) {
            reCalculateNext();
            return;
        }
        // Trees with an empty DBH are removed before calculation and are not passed to calcResult.
        plotTrees.removeIf(item -> TextUtils.isEmpty(item.getDBH()));
        //执行实时计算公式，计算相关数据
        AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> subCompartmentPlotListSimpleEntry = new AbstractMap.SimpleEntry<>(plotTreesByPlotID, plotTrees);
        // The queue only advances from the callback. onSuccess moves to the next plot, so plots
        // are calculated one after another and never in parallel.
        CalculateManager.getInstance().getCalcDataImpl().calcResult(this, subCompartmentPlotListSimpleEntry, true,
                new Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>>() {
                    @Override
                    public void onSuccess(AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> result) {
                        reCalculateNext();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failure empties the queue and closes the dialog, and no further plot
                        // from the queue is started here.
                        synchronized (reCalculateList) {
                            reCalculateList.clear();
                        }
                        hideProgressDialog();
                    }
                });
    }

    private void reCalculateNext() {
        // Removes the finished plot at the head, then takes the new head. For example, [p1, p2]
        // becomes [p2] and p2 is calculated. When [p2] becomes [], the final plot record
        // calculation runs once for the sub-compartment and the dialog closes.
        String nextPlotId = null;
        synchronized (reCalculateList) {
            if (!reCalculateList.isEmpty()) {
                reCalculateList.remove(0);
            }
            if (!reCalculateList.isEmpty()) {
                nextPlotId = reCalculateList.get(0);
            }
        }
        if (nextPlotId != null) {
            reCalculateData(nextPlotId);
        } else {
            //计算地块数据
            AreaUtils.calPlotRecordFinal(subCompartment);
            hideProgressDialog();
        }
    }

    private void showProgressDialog() {
        // Posting through runOnUiThread lets this be called from doingOperate or from calculation
        // callbacks alike.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dialog = new ProgressDialog(CeSuanCanShuActivityLiaoNing2.this);
                    dialog.setMessage("数据计算中，请稍候...");
                    dialog.setIndeterminate(true);
                    dialog.setCancelable(false);
                }
                // An existing visible dialog is not shown again when a later queue run calls this.
                if (!dialog.isShowing())
                    dialog.show();
                dialog.getWindow().setDimAmount(0);//对话框背景窗口变暗程度
            }
        });
    }


    private void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers a failure or completion before the dialog was ever
                // created.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    //接收树种选择刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage info) {
        new ImmediateTask(CeSuanCanShuActivityLiaoNing2.this) {
            @Override
            public void run_try(Context context) throws Exception {
                // Only events of type 1113 are handled. They rebuild the species line the same way
                // initData does.
                if (info.getType() == 1113) {
                    String commonSpecies = getCommonSpecies();
                    updateShuZhong(tvShuZhong, commonSpecies);
                }
            }
        };
    }
}
