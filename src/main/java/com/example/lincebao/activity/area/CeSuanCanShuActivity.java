/*
 * Shows the parameter screen for an area model passed in through the intent. onCreate reads that
 * model, binds the views, registers on the event bus and starts an OperationTask. The task's
 * doingOperate saves the model's area code and model id to preferences, initialises the area
 * synchronizer and builds the comma-joined area names. Its resultOperate then fills the model-name
 * and names text views. A type-1113 event re-reads the names, and tapping the settings row opens
 * SettingShuZhongActivity.
 */
package com.example.lincebao.activity.area;

import task.OperationCallback;
import task.OperationTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lincebao.R;
import com.example.lincebao.activity.BaseActivity;
import com.example.lincebao.activity.SettingShuZhongActivity;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.calvira.dradavo.error.ErrorHandler;

import eventbus.EventBus;
import eventbus.Subscribe;

import listener.OnClickTryListener;

import java.util.ArrayList;
import java.util.List;

import manager.AreaManager;
import manager.AreaSynchronizer;

import org.greenrobot.eventbus.ThreadMode;

import model.AreaInfo;
import model.AreaItem;
import model.ZqModel;

import prefs.PrefsHelper;

import util.CalcUtils;

public class CeSuanCanShuActivity extends BaseActivity {
    private ZqModel areaModel;
    private String areaCode;
    private String modelId;
    private LinearLayout settingLayout;
    private TextView currentModelText;
    private TextView shuZhongText;

    /**
     * Joins every area name from AreaManager with commas and no trailing comma, so the names A, B
     * and C give "A,B,C". A null or empty list gives "".
     */
    private static String joinAreaNames() {
        List<AreaInfo> list = AreaManager.getInstance().getAreaList();
        String str = "";
        if (list != null && list.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            List<String> list1 = new ArrayList<>();
            int i = 0;
            while (i < list.size()) {
                String strC = list.get(i).getName();
                list1.add(i, strC);
                int size = list.size() - 1;
                stringBuffer.append(strC);
                // The separator is left out only after the last index, list.size() - 1.
                if (i != size) {
                    stringBuffer.append(",");
                }
                i++;
            }
            str = stringBuffer.toString();
        }
        return str;
    }

    private void loadIntentModel() {
        // Missing extra leaves areaModel null, and areaCode and modelId stay null too.
        ZqModel zqModel = (ZqModel) getIntent().getSerializableExtra("SELECT_AREA_MODEL_BEAN");
        this.areaModel = zqModel;
        if (zqModel != null) {
            this.areaCode = zqModel.getZqCode();
            this.modelId = areaModel.getModelId();
        }
    }

    /**
     * Null or empty text is shown as "".
     */
    private void setTextOrEmpty(TextView textView, String str) {
        textView.setText(TextUtils.isEmpty(str) ? "" : str);
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The callback's fields carry results from doingOperate over to resultOperate.
        new OperationTask(this, "地区模型加载中...", new OperationCallback() {
            String areaNames;
            List<ZqModel> modelList = null;
            String areaName;

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public Object doingOperate() throws Exception {
                PrefsHelper prefsH = AppApplication.getInstance().getPrefsHelper();
                // Stores null values when the intent carried no model.
                prefsH.putString("zqCode", areaCode);
                prefsH.putString("m_id", modelId);
                AreaItem item = CalcUtils.getAreaItem(areaCode);
                // Falls back to "" when CalcUtils finds no item for the code.
                this.areaName = item == null ? "" : item.getName();
                AreaSynchronizer.getInstance().init(CeSuanCanShuActivity.this);
                areaNames = getAreaNames();
                return null;
            }

            @Override
            public boolean resultOperate(Context context, Object obj) throws Exception {
                // The prefix is shown even when no model was passed, with an empty name after it.
                currentModelText.setText("当前设置模型：" + (areaModel == null ? "" : areaModel.getModelName()));
                setTextOrEmpty(shuZhongText, areaNames);
                return false;
            }
        }).execute();
    }


    private void initView() {
        currentModelText = (TextView) findViewById(R.id.tv_current_used_model_name);
        settingLayout = (LinearLayout) findViewById(R.id.linear_setting_sz);
        shuZhongText = (TextView) findViewById(R.id.tv_shuzhong);
        // clickListener is a field initialiser, so it is already set when onCreate calls initView.
        settingLayout.setOnClickListener(clickListener);
    }

    private OnClickTryListener clickListener = new OnClickTryListener() {
        @Override
        public void onClick_try(View v) {
            int id = v.getId();
            // Only the settings row is wired to this listener; ids from any other view fall
            // through and do nothing.
            if (id == R.id.linear_setting_sz) {
                startActivity(new Intent(getApplicationContext(), SettingShuZhongActivity.class));
            }
        }
    };

    static String getAreaNames() {
        return joinAreaNames();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cesuan_canshu_fu_jian);
        setTitle("参数设置");
        // Must run before initData, because the task reads areaCode, modelId and areaModel.
        loadIntentModel();

        // Registered before the load starts and removed in onDestroy, so events reach this
        // activity only while it exists.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage message) {
        new ErrorHandler(this) {
            @Override
            public void handle(Context context) throws Exception {
                // 刷新列表文字
                if (message.getType() == 1113) {
                    // Only message type 1113 rebuilds the names; every other type is ignored.
                    String areaNames = getAreaNames();
                    setTextOrEmpty(shuZhongText, areaNames);
                }

            }
        };
    }
}
