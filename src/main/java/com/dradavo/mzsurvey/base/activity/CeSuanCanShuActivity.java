/*
 * Shows and applies the model that the previous screen picked, which arrives as a serialized
 * intent extra holding either a VolModle or a StumpModel. onCreate reads that extra and the
 * business type first, then a progress task writes the zone code and model id into shared
 * preferences, reloads the matching configuration, and fills in the model name and common species
 * text. An EventBus subscription refreshes the species text when a type 1113 message arrives.
 * Tapping the species row opens SettingShuZhongActivity with the same business type.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.dao.StumpModelDao;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.ArrayList;
import java.util.List;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.callback2.DebouncedViewClickListener;

import com.calvira.dradavo.error.ImmediateTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CeSuanCanShuActivity extends BaseActivity {

    /**
     * Holds whatever the "SELECT_AREA_MODEL_BEAN" extra contained; getName and
     * initSharedPreferenceData branch on whether it is a VolModle or a StumpModel, and any other
     * type or null yields no codes and an empty name.
     */
    public Object currentSelectedVolModle;
    /**
     * For a StumpModel selection this is the volume model found through the stump formula index,
     * and it stays null when that lookup finds nothing.
     */
    public VolModle volModle = null;
    private TextView currentUsedModelName;
    private LinearLayout llShuZhong;
    private TextView tvShuZhong;
    /**
     * Picks the branch in initData: 1 reloads the normal config and 2 the stump config, while any
     * other value writes no preferences but still refreshes the species text; it defaults to 1
     * when the extra is absent.
     */
    private int businessType = 1;
    private String selectMID;
    private String selectZQCode;

    /**
     * Joins the names of the common species for the current business type with commas and no
     * trailing separator, so names A, B, C give "A,B,C"; a null or empty list gives "".
     */
    private String getCommonSpecies() {
        List<Species> commonUsedSpeciesList = CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(businessType);
        String commonSpeciesStr = "";
        if (commonUsedSpeciesList != null && commonUsedSpeciesList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            List<String> dataList = new ArrayList<>();
            for (int i = 0; i < commonUsedSpeciesList.size(); i++) {
                String speciesNAME = commonUsedSpeciesList.get(i).getNAME();
                dataList.add(i, speciesNAME);
                if (i == commonUsedSpeciesList.size() - 1) {
                    stringBuffer.append(speciesNAME);
                } else {
                    stringBuffer.append(speciesNAME).append(",");
                }
            }
            commonSpeciesStr = stringBuffer.toString();
        }
        return commonSpeciesStr;
    }

    /**
     * Returns "" when nothing was selected or the selection is neither model type.
     */
    private String getName() {
        if (currentSelectedVolModle instanceof VolModle) {
            return ((VolModle) currentSelectedVolModle).getNAME();
        } else if (currentSelectedVolModle instanceof StumpModel) {
            return ((StumpModel) currentSelectedVolModle).getNAME();
        } else {
            return "";
        }
    }

    /**
     * Two-step lookup: the stump formula index for mId supplies VOLUM_ID, which is then used as
     * the volume model id; the result is null if the index is missing or its VOLUM_ID is empty.
     */
    private VolModle getVolModelByMID(String mId) {
        StumpModelDao modelDao = new StumpModelDao();
        StumpFormulaIndex stumpFormulaIndex = modelDao.getStumpFormulaIndex(mId);
        if (stumpFormulaIndex != null) {
            String volumId = stumpFormulaIndex.getVOLUM_ID();
            if (TextUtils.isEmpty(volumId)) {
                return null;
            }
            VolmodleDao volmodleDao = new VolmodleDao();
            return volmodleDao.getVolModelByMID(volumId);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cesuan_canshu_fu_jian);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = findViewById(R.id.tv_title);
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) title.getLayoutParams();
        params.gravity = Gravity.CENTER;
        title.setText("参数设置");
        // Must run before initData, because the background task reads selectZQCode, selectMID,
        // volModle and businessType.
        initSharedPreferenceData();
        // Paired with the unregister in onDestroy, so events stop arriving once the screen is
        // gone.
        EventBus.getDefault().register(this);
        // Views are looked up before initData starts, so the result callback can write into them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        new ImmediateTask(this) {

            @Override
            public void run_try(Context context) throws Exception {
                // Only message type 1113 triggers a refresh; every other event is ignored.
                if (event.getType() == 1113) {
                    String commonSpeciesStr = getCommonSpecies();
                    updateShuZhong(tvShuZhong, commonSpeciesStr);
                }
            }

        };
    }

    /**
     * A null or empty string clears the text.
     */
    private void updateShuZhong(TextView tvShuZhong, String commonSpeciesStr) {
        tvShuZhong.setText(TextUtils.isEmpty(commonSpeciesStr) ? "" : commonSpeciesStr);
    }

    private void initData() {
        String loadMsg = "地区模型加载中...";
        new ProgressAsyncTask(this, loadMsg, new OperateCallback() {
            List<VolModle> volModles = null;
            private String zqName, commonSpecies;

            @Override
            public Object doingOperate() throws Exception {
                ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
                // Business type 1 stores the selection as the active "zqCode"/"m_id" and resolves
                // the zone name from the zone code before reloading the configuration.
                if (businessType == 1) {
                    configParamSharedPre.setString("zqCode", selectZQCode);
                    configParamSharedPre.setString("m_id", selectMID);
                    AreaBean areaByZQCode = AreaUtils.getAreaByZQCode(selectZQCode);
                    zqName = areaByZQCode == null ? "" : areaByZQCode.getZQNAME();
                    ConfigManager.getInstance().loadConfig(CeSuanCanShuActivity.this);
                } else if (businessType == 2) {
                    // The linked volume model is stored as the active model only when it was
                    // found; otherwise "zqCode" and "m_id" keep their earlier values.
                    if (volModle != null) {
                        configParamSharedPre.setString("zqCode", volModle.getZQCODE());
                        configParamSharedPre.setString("m_id", volModle.getM_ID());
                    }
                    // The stump selection itself goes under separate STUMP_ keys before the stump
                    // configuration is reloaded.
                    configParamSharedPre.setString("STUMP_ZQCODE", selectZQCode);
                    configParamSharedPre.setString("STUMP_M_ID", selectMID);
                    // Business type 2 expects the selection to be a StumpModel, since the cast
                    // runs unchecked.
                    zqName = ((StumpModel) currentSelectedVolModle).getNAME();
                    ConfigManager.getInstance().loadStumpConfig(CeSuanCanShuActivity.this);
                }

                // The species string is built in the background so the result callback only has to
                // set text.
                commonSpecies = getCommonSpecies();
                commonSpecies = getCommonSpecies();
                return null;
            }

            @Override
            public void resultCancel(Context context) throws Exception {
            }

            @Override
            public boolean resultOperate(Context context, Object success) throws Exception {
                // Runs after doingOperate finishes, showing the selected model's name behind a
                // fixed prefix.
                currentUsedModelName.setText("当前设置模型：" + getName());
                updateShuZhong(tvShuZhong, commonSpecies);

                return false;
            }

        }).execute();
    }

    /**
     * Copies the zone code and model id out of whichever model type was passed; for a StumpModel
     * it also resolves the linked volume model so business type 2 can make it the active one.
     */
    private void initSharedPreferenceData() {
        currentSelectedVolModle = getIntent().getSerializableExtra("SELECT_AREA_MODEL_BEAN");
        Intent intent = getIntent();
        businessType = intent.getIntExtra("KEY_BUSINESS_TYPE", 1);
        if (currentSelectedVolModle != null) {
            if (currentSelectedVolModle instanceof VolModle) {
                volModle = (VolModle) currentSelectedVolModle;
                selectZQCode = volModle.getZQCODE();
                selectMID = volModle.getM_ID();
            } else if (currentSelectedVolModle instanceof StumpModel) {
                StumpModel stumpModel = (StumpModel) currentSelectedVolModle;
                selectZQCode = stumpModel.getZQCODE();
                selectMID = stumpModel.getM_ID();
                volModle = getVolModelByMID(stumpModel.getM_ID());
            }
        }
    }

    private void initView() {
        currentUsedModelName = findViewById(R.id.tv_current_used_model_name);
        llShuZhong = findViewById(R.id.linear_setting_sz);
        tvShuZhong = findViewById(R.id.tv_shuzhong);
        llShuZhong.setOnClickListener(onClickListen);
    }

    private DebouncedViewClickListener onClickListen = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {
            if (v.getId() == R.id.linear_setting_sz) {
                    // The business type is passed on so the species screen edits the same list
                    // that getCommonSpecies later reads.
                    Intent intent = new Intent(getApplicationContext(), SettingShuZhongActivity.class);
                    intent.putExtra("KEY_BUSINESS_TYPE", businessType);
                    startActivity(intent);
            }
        }
    };

}
