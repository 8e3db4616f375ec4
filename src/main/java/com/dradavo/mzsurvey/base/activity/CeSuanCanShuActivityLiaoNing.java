/*
 * Shows and edits the Liaoning volume-calculation parameters. It offers a grid of region volume
 * models, the common species names, an "other species" note and four radio groups that choose
 * formula or volume table for species codes 141, 611, 441 and 541. onCreate reads a region code
 * and model id from the Intent, wires the views, then loads config in the background and fills the
 * grid and radio groups. Picking another model in the grid stores its id and reloads the same
 * data. Changing a radio button asks for confirmation. Confirm writes the choice into the shared
 * method map, the SPECIES dictionary and VolCalMethodManager; cancel restores the old check.
 */
package com.dradavo.mzsurvey.base.activity;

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

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.biz.CalcManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.interfaces.ISelectListen;
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.manager.VolCalMethodManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.view.GridSpacingItemDecoration;

import com.calvira.dradavo.error.ImmediateTask;

import dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callback2.DebouncedViewClickListener;

import org.greenrobot.eventbus.ThreadMode;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

/**
 * Screen state lives in fields shared between background loaders and UI callbacks; every
 * background write is read back only in a result callback that runs on the main thread.
 */
public class CeSuanCanShuActivityLiaoNing extends BaseActivity {

    /**
     * One group per special species code (141, 611, 441, 541), each holding a formula button and a
     * volume-table button.
     */
    private RadioGroup rgZhangZiSong, rgYangShu, rgYuShu, rgLiuShu;


    /**
     * 辽宁专用
     ***/
    private TextView tvShuZhong;
    private LinearLayout llShuZhong, llRemind;
    private RecyclerView recycle_view;

    /**
     * Holds the list of region models from initMenuData; a tap on an item reaches selectListener.
     */
    private GridViewCanShuAdapter adapter;


    /**
     * Reassigned by selectListener and by both background loaders; its NAME is shown in the
     * confirmation dialog text.
     */
    public VolModle currentVolModle;
    /**
     * 当前地区模型对应的树种列表方案，key是树种编码，value是方案类型，计算公式还是查积表
     **/
    public Map<String, String> currentVolSpeciesCalMethod;

    /**
     * 特殊树种的单株材积（查蓄积表）和蓄积（计算公式）
     ****/
    public String zhangZiSongCalType;
    /**
     * These four fields hold the last confirmed plan name per species code; radioOnClick passes
     * them as the old value so a cancelled dialog can restore the previous radio check.
     */
    public String yangShuCalType;
    public String yuShuCalType;
    public String liuShuCalType;
    /**
     * Intent extras read once in initSharedPreferenceData, then written into preferences by
     * initData before config loads; either may be null if the extra was not supplied.
     */
    private String selectZQCode;
    private String selectMID;

    /**
     * Model id used as the key for VolCalMethodManager lookups; if it is empty,
     * updateCurrentVolSpeciesCalMethod saves nothing.
     */
    private String mId;


    /**
     * Debounced listener; only the species row is attached to it, and a tap opens
     * SettingShuZhongActivity.
     */
    private DebouncedViewClickListener onClickListen = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {


            int viewIds = v.getId();
            if (viewIds == R.id.linear_setting_sz) {//设置树种
                startActivity(new Intent(getApplicationContext(), SettingShuZhongActivity.class));
            }


        }
    };

    /**
     * Handles a tap on a model in the grid by saving the new model id, then reloading config and
     * per-species methods in an AsyncTask before refreshing the views.
     */
    private ISelectListen<VolModle> selectListener = new ISelectListen<VolModle>() {

        // Written in doInBackground and read in onPostExecute, so it carries the joined species
        // names across threads.
        private String commonSpecies;

        @Override
        public boolean onSelectItem(Context context, final VolModle modle) {

            if (modle != null) {
                ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                String selectMID = configParamSharedPre.getString("m_id");
                // Tapping the model that is already stored under m_id does nothing; the comparison
                // ignores case.
                if (selectMID.equalsIgnoreCase(modle.getM_ID())) {
                    return false;
                }
                // The id is stored before loadConfig runs in the background, the same order
                // initData uses.
                configParamSharedPre.setString("m_id", modle.getM_ID());
                currentVolModle = modle;


                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {

                        UploadLogUtil.MZBehaviorLog(CeSuanCanShuActivityLiaoNing.this, "辽宁切换测算参数", "辽宁切换测算参数地区为：" + currentVolModle.getNAME());

                        ConfigManager.getInstance().loadConfig(CeSuanCanShuActivityLiaoNing.this);
                        // Replaced by the model CalcManager reports after the reload, not the
                        // tapped object itself.
                        currentVolModle = CalcManager.getInstance().getCurrentVolModel();
                        commonSpecies = getCommonSpecies();
                        mId = currentVolModle.getM_ID();
                        currentVolSpeciesCalMethod = VolCalMethodManager.getInstance().getSpeciesCalMethod(mId);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void args) {
                        // Runs on the main thread, so all view updates for the reload happen
                        // below.
                        super.onPostExecute(args);


                        updateShuZhong(tvShuZhong, commonSpecies);

                        // The model list itself is unchanged, so only a redraw is requested, for
                        // example to show the new selection.
                        adapter.notifyDataSetChanged();


                        initSpecificSpeciesSelected();

                        initOtherSZData();

                    }
                }.execute();
            }


            // Returns false on every path, including the early exit for an unchanged model.
            return false;
        }
    };


    /**
     * Joins the names of the common species with commas and no trailing separator, e.g. names A,
     * B, C give "A,B,C"; a null or empty list gives "". Static, so it reads only
     * CommonSpeciesManager.
     */
    private static String getCommonSpecies() {
        String commonSpecies = "";
        List<Species> currentlyUserSpeciesTypeList = CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(1);
        if (currentlyUserSpeciesTypeList != null && currentlyUserSpeciesTypeList.size() > 0) {
            StringBuffer speciesNamesBf = new StringBuffer();
            List<String> speciesNameList = new ArrayList<>();
            for (int index = 0; index < currentlyUserSpeciesTypeList.size(); index++) {
                Species temp = currentlyUserSpeciesTypeList.get(index);
                String speciesName = temp.getNAME();
                speciesNameList.add(index, speciesName);
                if (index == currentlyUserSpeciesTypeList.size() - 1) {
                    speciesNamesBf.append(speciesName);
                } else {
                    speciesNamesBf.append(speciesName);
                    speciesNamesBf.append(",");
                }

            }
            commonSpecies = speciesNamesBf.toString();


        }

        return commonSpecies;
    }

    /**
     * Must run before initData, which copies these two values into preferences.
     */
    private void initSharedPreferenceData() {
        selectZQCode = getIntent().getStringExtra("ZQCODE");
        selectMID = getIntent().getStringExtra("SELECT_AREA_MODEL_M_ID");
    }

    /**
     * Order matters: Intent values are read first, views are bound before initData because its
     * result callback touches the adapter, text views and radio groups. The EventBus registration
     * here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cesuan_canshu_liao_ning);
        setTitle("参数设置");
        UploadLogUtil.MZBehaviorLog(this, "进入辽宁地区", "进入辽宁地区");

        initSharedPreferenceData();


        EventBus.getDefault().register(this);


        initView();

        initData();


    }

    /**
     * Loads config behind a progress dialog; doingOperate runs off the UI thread and resultOperate
     * applies the results to the views.
     */
    private void initData() {


        new ProgressAsyncTask(this, "地区模型加载中...", new OperateCallback() {

            private String commonSpecies;
            List<VolModle> volModles = null;

            @Override
            public Object doingOperate() throws Exception {
                ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                // The Intent's region code and model id overwrite the stored ones before
                // loadConfig reads configuration.
                configParamSharedPre.setString("zqCode", selectZQCode);
                configParamSharedPre.setString("m_id", selectMID);
                ConfigManager.getInstance().loadConfig(CeSuanCanShuActivityLiaoNing.this);
                currentVolModle = CalcManager.getInstance().getCurrentVolModel();
                volModles = initMenuData();

                commonSpecies = getCommonSpecies();
                // Unlike selectListener, the id here comes from the Intent rather than from the
                // model CalcManager returns.
                mId = selectMID;

                currentVolSpeciesCalMethod = VolCalMethodManager
                        .getInstance().getSpeciesCalMethod(mId);
                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object arg) throws Exception {
                updateShuZhong(tvShuZhong, commonSpecies);
                // Supplies the full model list once; later model switches only call
                // notifyDataSetChanged.
                adapter.setData(volModles);
                initSpecificSpeciesSelected();
                initOtherSZData();
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {


            }
        }).execute();

    }

    /**
     * Copies the models in the LinkedHashMap's insertion order, so the grid follows the order
     * CalcManager built; an empty map gives an empty list.
     */
    private List<VolModle> initMenuData() {
        List<VolModle> list = new ArrayList<>();

        LinkedHashMap<String, VolModle> volModelMap = CalcManager.getInstance().getVolModelMap();
        if (volModelMap.isEmpty()) return list;
        for (VolModle item : volModelMap.values()) {
            list.add(item);
        }

        return list;
    }

    private TextView tvOtherSZDefaultCalMethod;

    /**
     * Shows the stored OTHER_SZ value wrapped in parentheses, e.g. "X" becomes "(X)"; a missing or
     * empty value clears the text.
     */
    private void initOtherSZData() {

        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        if (configParamSharedPre != null) {
            String otherSZ = configParamSharedPre.getString("OTHER_SZ", "");
            String otherSZCalMethod = TextUtils.isEmpty(otherSZ) ? "" : "(" + otherSZ + ")";
            tvOtherSZDefaultCalMethod.setText(otherSZCalMethod);

        }

    }

    /**
     * Acts only when the method map has exactly four entries; otherwise the radio groups and the
     * four type fields are left as they were (the fields start null). For each code, any value
     * other than the formula label, null included, checks the volume-table button.
     */
    private void initSpecificSpeciesSelected() {
        if (currentVolSpeciesCalMethod == null || currentVolSpeciesCalMethod.size() != 4)
            return;
        zhangZiSongCalType = currentVolSpeciesCalMethod.get("141");

        if ("计算公式".equalsIgnoreCase(zhangZiSongCalType)) {
            rgZhangZiSong.check(R.id.rb_zhang_zi_song_formula);
        } else {
            rgZhangZiSong.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
        }

        yangShuCalType = currentVolSpeciesCalMethod.get("611");
        if ("计算公式".equalsIgnoreCase(yangShuCalType)) {
            rgYangShu.check(R.id.rb_yang_shu_formula);
        } else {
            rgYangShu.check(R.id.rb_yang_shu_query_cai_ji_table);
        }

        yuShuCalType = currentVolSpeciesCalMethod.get("441");
        if ("计算公式".equalsIgnoreCase(yuShuCalType)) {
            rgYuShu.check(R.id.rb_yu_shu_formula);
        } else {
            rgYuShu.check(R.id.rb_yu_shu_query_cai_ji_table);
        }

        liuShuCalType = currentVolSpeciesCalMethod.get("541");
        if ("计算公式".equalsIgnoreCase(liuShuCalType)) {
            rgLiuShu.check(R.id.rb_liu_shu_formula);
        } else {
            rgLiuShu.check(R.id.rb_liu_shu_query_cai_ji_table);
        }


    }

    /**
     * Builds a three-column grid; the spacing decoration is added only when none exists, so
     * repeated calls do not stack spacing.
     */
    private void initView() {
        llRemind = (LinearLayout) findViewById(R.id.linear_remind);
        llShuZhong = (LinearLayout) findViewById(R.id.linear_setting_sz);
        tvShuZhong = (TextView) findViewById(R.id.tv_shuzhong);
        llShuZhong.setOnClickListener(onClickListen);

        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);

        recycle_view.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        adapter = new GridViewCanShuAdapter(getApplicationContext());
        if (recycle_view.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 20, false);
            recycle_view.addItemDecoration(decoration);
        }

        recycle_view.setAdapter(adapter);

        adapter.setSelectListener(selectListener);

        rgZhangZiSong = (RadioGroup) findViewById(R.id.rg_zhang_zi_song);
        rgYangShu = (RadioGroup) findViewById(R.id.rg_yang_shu);
        rgYuShu = (RadioGroup) findViewById(R.id.rg_yu_shu);
        rgLiuShu = (RadioGroup) findViewById(R.id.rg_liu_shu);


        tvOtherSZDefaultCalMethod = (TextView) findViewById(R.id.other_sz_default_cal_method);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer calls back into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any null or empty text is shown as an empty string.
     */
    private void updateShuZhong(TextView tvShuZhong, String commonSpecies) {
        tvShuZhong.setText(TextUtils.isEmpty(commonSpecies) ? "" : commonSpecies);
    }


    /**
     * Only events of type 1113 refresh the species text; other types are ignored inside run_try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage event) {
        new ImmediateTask(this) {
            @Override
            public void run_try(Context context) throws Exception {
                if (event.getType() == 1113) {
                    String commonSpecies = getCommonSpecies();
                    updateShuZhong(tvShuZhong, commonSpecies);
                }
            }
        };

    }

    /**
     * Each branch reads the group's checked button after the click and maps it to a plan name,
     * defaulting to the formula label. For example, if the table button for 611 is clicked while
     * yangShuCalType holds the formula label, the dialog receives ("611", formula label, "查蓄积表").
     * The dialog is shown even when the clicked button was already checked.
     */
    public void radioOnClick(View view) {
        int viewIds = view.getId();
        if (viewIds == R.id.rb_zhang_zi_song_formula || viewIds == R.id.rb_zhang_zi_song_query_cai_ji_table) {
            //樟子松
            int checkedRadioBtId = rgZhangZiSong.getCheckedRadioButtonId();
            String selectPlanName = "计算公式";
            if (checkedRadioBtId == R.id.rb_zhang_zi_song_formula) {
                selectPlanName = "计算公式";
            } else if (checkedRadioBtId == R.id.rb_zhang_zi_song_query_cai_ji_table) {

                selectPlanName = "查蓄积表";
            }

            UploadLogUtil.MZBehaviorLog(CeSuanCanShuActivityLiaoNing.this, "樟子松更改蓄积计算方式", "樟子松更改蓄积计算方式");
            showDialogSpeicesCalTypeChanged("141", zhangZiSongCalType, selectPlanName);

        } else if (viewIds == R.id.rb_yang_shu_formula || viewIds == R.id.rb_yang_shu_query_cai_ji_table) {
            //杨树
            int checkedRadioBtId = rgYangShu.getCheckedRadioButtonId();
            String selectPlanName = "计算公式";
            if (checkedRadioBtId == R.id.rb_yang_shu_formula) {
                selectPlanName = "计算公式";
            } else if (checkedRadioBtId == R.id.rb_yang_shu_query_cai_ji_table) {

                selectPlanName = "查蓄积表";
            }
            UploadLogUtil.MZBehaviorLog(CeSuanCanShuActivityLiaoNing.this, "杨树更改蓄积计算方式", "杨树更改蓄积计算方式");
            showDialogSpeicesCalTypeChanged("611", yangShuCalType, selectPlanName);

        } else if (viewIds == R.id.rb_yu_shu_formula || viewIds == R.id.rb_yu_shu_query_cai_ji_table) {
            //榆树
            int checkedRadioBtId = rgYuShu.getCheckedRadioButtonId();
            String selectPlanName = "计算公式";
            if (checkedRadioBtId == R.id.rb_yu_shu_formula) {
                selectPlanName = "计算公式";
            } else if (checkedRadioBtId == R.id.rb_yu_shu_query_cai_ji_table) {

                selectPlanName = "查蓄积表";
            }

            UploadLogUtil.MZBehaviorLog(CeSuanCanShuActivityLiaoNing.this, "榆树更改蓄积计算方式", "榆树更改蓄积计算方式");
            showDialogSpeicesCalTypeChanged("441", yuShuCalType, selectPlanName);

        } else if (viewIds == R.id.rb_liu_shu_formula || viewIds == R.id.rb_liu_shu_query_cai_ji_table) {
            //柳树
            int checkedRadioBtId = rgLiuShu.getCheckedRadioButtonId();
            String selectPlanName = "计算公式";
            if (checkedRadioBtId == R.id.rb_liu_shu_formula) {
                selectPlanName = "计算公式";
            } else if (checkedRadioBtId == R.id.rb_liu_shu_query_cai_ji_table) {

                selectPlanName = "查蓄积表";
            }
            UploadLogUtil.MZBehaviorLog(CeSuanCanShuActivityLiaoNing.this, "柳树更改蓄积计算方式", "柳树更改蓄积计算方式");
            showDialogSpeicesCalTypeChanged("541", liuShuCalType, selectPlanName);

        }


    }

    /**
     * 修改了某个树种的方案需要重新计算蓄积
     ****/
    private void showDialogSpeicesCalTypeChanged(final String szCode, final String oldValue, final String newValue) {
        // A null current model gives an empty name in the message.
        String oldVolModelName = currentVolModle == null ? "" : currentVolModle.getNAME();
        DialogUtils.showConfirmDialog(this, "修改提示", "您修改了" + oldVolModelName + "的测算参数,系统将对所有使用“" + oldVolModelName + "”的地块自动重新计算,请确认!", false,
                new DialogUtils.DialogClickListener() {
                    @Override
                    public void onClickListener_try(View view, Dialog dialog) throws Exception {
                        dialog.dismiss();
                        int viewIds = view.getId();
                        // Only the cancel button id counts as cancel; any other view that triggers
                        // the listener is treated as confirm.
                        if (viewIds == com.calvira.R.id.dialog_cancel) {
                            // Puts the radio check back to the plan that was in force before the
                            // click.
                            resetSpeciesCheckedStatus(szCode, oldValue);
                        } else {
                            // The in-memory field is updated first, so a later cancel on the same
                            // species restores this value.
                            setSpeciesCalType(szCode, newValue);
                            updateVolSpeciesAndReCalXuJi(szCode, newValue);

                        }
                    }
                });

    }

    /**
     * 重新设置选中状态
     ***/
    private void resetSpeciesCheckedStatus(String szCode, String selectPlanName) {
        // Unknown codes are ignored; any value other than the formula label, null included,
        // selects the volume-table button.
        switch (szCode) {
            case "141":
                if ("计算公式".equalsIgnoreCase(selectPlanName)) {
                    rgZhangZiSong.check(R.id.rb_zhang_zi_song_formula);
                } else {
                    rgZhangZiSong.check(R.id.rb_zhang_zi_song_query_cai_ji_table);
                }
                break;
            case "611":

                if ("计算公式".equalsIgnoreCase(selectPlanName)) {
                    rgYangShu.check(R.id.rb_yang_shu_formula);
                } else {
                    rgYangShu.check(R.id.rb_yang_shu_query_cai_ji_table);
                }
                break;
            case "441":

                if ("计算公式".equalsIgnoreCase(selectPlanName)) {
                    rgYuShu.check(R.id.rb_yu_shu_formula);
                } else {
                    rgYuShu.check(R.id.rb_yu_shu_query_cai_ji_table);
                }
                break;
            case "541":

                if ("计算公式".equalsIgnoreCase(selectPlanName)) {
                    rgLiuShu.check(R.id.rb_liu_shu_formula);
                } else {
                    rgLiuShu.check(R.id.rb_liu_shu_query_cai_ji_table);
                }
                break;
        }


    }

    /**
     * Unknown codes leave all four fields unchanged.
     */
    private void setSpeciesCalType(String szCode, String value) {
        switch (szCode) {
            case "141":
                zhangZiSongCalType = value;
                break;
            case "611":
                yangShuCalType = value;
                break;
            case "441":
                yuShuCalType = value;
                break;
            case "541":
                liuShuCalType = value;
                break;
        }
    }

    /*******
     * 重新计算蓄积
     ****/

    private void updateVolSpeciesAndReCalXuJi(final String szCode, final String changeValue) {

        // Runs the map and config update off the UI thread behind a progress dialog; the returned
        // value is not used by resultOperate.
        new ProgressAsyncTask(context, "正在重新计算", new OperateCallback() {

            @Override
            public Object doingOperate() throws Exception {

                //更新当前地区模型对应的树种列表方案，key是树种编码，value是方案类型，计算公式还是查积表
                updateCurrentVolSpeciesCalMethod(szCode, changeValue);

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

    /****
     * 这个方法很关键
     *
     * @param value 当前的计算公式
     ***/

    private void updateCurrentVolSpeciesCalMethod(String szCode, String value) {
        // Saves nothing when the model id, model or method map is missing or empty; the field
        // already changed by setSpeciesCalType keeps its new value even then.
        if (TextUtils.isEmpty(mId) || currentVolModle == null || currentVolSpeciesCalMethod == null || currentVolSpeciesCalMethod.isEmpty())
            return;
        // Changes the same map instance that initSpecificSpeciesSelected reads, so a later reload
        // of radio states sees this value.
        currentVolSpeciesCalMethod.put(szCode, value);
        // 修改了模型的时候
        Dictionary dictionary = DictionaryManager.getInstance().getDictionary("SPECIES");

        if (null != dictionary) {
            // Also updates the matching SPECIES dictionary entry in memory if the code is found; a
            // missing dictionary or entry is skipped silently.
            DictionaryItem dictionaryItem = dictionary.find(szCode);
            if (null != dictionaryItem) {
                dictionaryItem.setCalMethod(value);
            }
        }

        // Hands the model and the whole updated map to VolCalMethodManager, which receives every
        // special species code, not just the one that changed.
        VolCalMethodManager.getInstance().updateSpecialShuZhongConfig(currentVolModle, currentVolSpeciesCalMethod);
    }


}
