/*
 * Shows and edits shared calculation settings: the current jurisdiction model name, the
 * diameter-class range, the area unit, the decimal places for area, volume and carbon storage, and
 * the voice-prompt flag. Views are looked up and click handlers are attached once in onCreate.
 * Each onResume reloads the stored values on a pool thread, then fills the views, builds the
 * area-model list and attaches the switch and radio listeners on the UI thread. An edit updates
 * its view at once and writes the new value through SettingsManager on a pool thread, and most
 * edits also log and send an analytics event. The activity stays registered on the event bus from
 * onCreate to onDestroy and refreshes the model name when a type-1111 message arrives.
 */
package com.example.lincebao.activity;

import aa.OperationCallback;
import aa.OperationTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import c5.JingJieFragment;

import com.example.lincebao.R;
import com.example.lincebao.activity.area.CeSuanCanShuActivity;
import com.example.lincebao.activity.area.CeSuanCanShuActivityLiaoNing;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.example.lincebao.bussBean.JingJieScopeBean;
import com.calvira.dradavo.error.TryCatchExecutor;

import ff.EventBusHelper;
import ff.Subscribe;

import ia.Logger;
import ia.PreferenceHelper;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import q5.Analytics;
import q5.ContextUtils;
import q5.PrefsHelper;

import u4.AreaModelLoader;
import u4.SettingsManager;

import w4.ModelRepository;

import i4.AreaModelAdapter;
import n4.CalcUtils;
import ga.OnClickTryListener;
import y4.ZqModel;

/**
 * 常用设置：辖区模型、径阶范围、面积单位、小数位及语音播报等设置
 */
public class AccumulateSettingActivity extends BaseActivity {

    //面积单位
    private RadioGroup mianJiRadioGroup;
    //辖区设置
    private LinearLayout areaSettingLayout;
    //径阶设置
    private LinearLayout jingJieLayout;
    //面积单位
    private LinearLayout mianJiLayout;
    //面积小数位
    private LinearLayout mianJiDecimalLayout;
    //蓄积小数位
    private LinearLayout xuJiDecimalLayout;
    //碳储量小数位
    private LinearLayout tanChuLiangDecimalLayout;
    //语音播报
    private LinearLayout yuYinLayout;
    //径阶范围显示值
    private TextView jingJieView;

    //面积小数位
    private TextView mianJiDecimalView;
    //蓄积小数位
    private TextView xuJiDecimalView;
    //碳储量小数位
    private TextView tanChuLiangDecimalView;

    // 当前使用的模型名称
    private TextView currentModelNameView;

    //语音播报开关
    private Switch yuYinSwitch;
    //小数位加减按钮
    private ImageView jiaTanChuLiangView;
    private ImageView jianTanChuLiangView;
    private ImageView jianMianJiView;
    private ImageView jiaMianJiView;
    private ImageView jianXuJiView;
    private ImageView jiaXuJiView;

    private ListView areaModelListView;
    private AreaModelAdapter areaModelAdapter;

    private int index = 0;
    /**
     * Upper bound for any decimal-place setting; increaseDecimal clamps to it, while
     * decreaseDecimal clamps at 0 instead.
     */
    private int maxValue = 6;

    /**
     * Receives the min/max picked in the diameter-class dialog opened from the click listener,
     * shows them as "min—max" and persists them.
     */
    private JingJieFragment.JingJieListener jingJieListener = new JingJieFragment.JingJieListener() {
        @Override
        public void onJingJieSelected(final String min, final String max) {
            jingJieView.setText(min + "—" + max);
            //保存
            final SettingsManager settingsManager = SettingsManager.getInstance();
            // The scope object comes from SettingsManager and is the same one initData parses the
            // stored range into, so it is updated in place before its joined form is saved under
            // DBH_RANGE.
            final JingJieScopeBean scope = settingsManager.getJingJieScope();
            scope.setMinJingJie(min);
            scope.setMaxJingJie(max);
            // The save runs on the shared AsyncTask pool so the settings write does not block the
            // UI thread; the label was already updated above.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    settingsManager.saveValue("DBH_RANGE", scope.getJoinJingJieScope());
                }
            });
            Logger.log("d:【" + ContextUtils.getName(this) + "】,修改径阶范围为"+min+"—"+max);
            Analytics.onEvent(AccumulateSettingActivity.this,"更新公共参数","修改径阶范围为"+min+"—"+max);
        }
    };

    /**
     * Called at the end of the UI part of initData, after the stored voice flag and area unit have
     * been applied to the views, so restoring those values on the first resume does not run these
     * save handlers.
     */
    private void bindSwitchListeners() {
        yuYinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果开启语音
                yuYinSwitch.setChecked(isChecked);
                // The voice flag is stored as the text "1" or "0"; initData treats any stored
                // value other than "0" as on.
                final String value = isChecked ? "1" : "0";
                //保存设置
                SettingsManager.getInstance().saveValue("IS_VOICED", value);
            }
        });
        // Choosing a unit also resets the area decimal places to a default for that unit through
        // setDecimalField, which both updates the label and saves the value.
        mianJiRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                final String unit;
                // Example: picking mu shows and saves 1 decimal place, hectare gives 4, square
                // metre gives 0.
                if (checkedId == R.id.rb_mian_ji_mu) {
                    unit = "亩";
                    Log.i("MZStabilityTag", "设置单位");
                    setDecimalField("mianJiDecimal", "1");
                } else if (checkedId == R.id.rb_mian_ji_gq) {
                    unit = "公顷";
                    setDecimalField("mianJiDecimal", "4");
                } else if (checkedId == R.id.rb_mian_ji_pfm) {
                    unit = "平方米";
                    setDecimalField("mianJiDecimal", "0");
                } else {
                    unit = "亩";
                }

                // The unit is saved before the type-1112 message is posted, so subscribers that
                // read the unit when handling the message see the new value.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        SettingsManager.getInstance().saveValue("mianJiUnit", unit);
                        //发出通知,更新面积单位
                        EventBusHelper.getInstance().post(new EventMessage(1112, "修改面积"));
                    }
                });
                Logger.log("d:【" + ContextUtils.getName(context) + "】,面积单位" + unit);
                Analytics.onEvent(AccumulateSettingActivity.this,"更新公共参数","修改面积单位:"+unit);
            }
        });
    }

    /**
     * Looks the model up by id in a new ModelRepository; a missing model or a blank name both give
     * the placeholder text, so the label never shows an empty name.
     */
    private String getModelName(String mId){
        ModelRepository modelRepository = new ModelRepository();
        ZqModel zqModel=modelRepository.findById(mId);
        String modelName = "";
        if (zqModel != null) {
            modelName = zqModel.getName();
        }
        if (TextUtils.isEmpty(modelName)) {
            modelName = "请设置...";
        }
        return modelName;
    }

    /**
     * Returns a two-element array {jurisdiction code, model id}. Both come from the launching
     * intent by default and may be null if those extras were not passed.
     */
    private String[] getZqAndMid(){
        //从意图中获取辖区代码和模型id
        String zqCode = getIntent().getStringExtra("zqCode");
        String mId = getIntent().getStringExtra("m_id");
        //创建流程中以保存的辖区与模型id为准
        if ("CREATE".equalsIgnoreCase(PreferenceHelper.getInstance().getString("ACTION"))) {
            String create_zq_mid = PreferenceHelper.getInstance().getString("CREATE_ZQ_MID");
            if (!TextUtils.isEmpty(create_zq_mid) && create_zq_mid.contains("_")) {
                // With limit -1, trailing empty parts are kept, so "A_" splits to {"A", ""} and
                // index 1 exists; for "A_B_C" only the first two parts are used.
                String[] create_zq_mids = create_zq_mid.split("_", -1);
                zqCode = create_zq_mids[0];
                mId = create_zq_mids[1];
            }
        }
        return new String[]{zqCode,mId};
    }

    /**
     * Adds one to the decimal count shown in the label and saves it under key. Example: "3"
     * becomes 4 and "6" stays 6 because of maxValue.
     */
    private void increaseDecimal(String decimal,final TextView view,final String key){
        int index;
        // An empty label is treated as unset and becomes 0 rather than 1.
        if (TextUtils.isEmpty(decimal)){
            index = 0;
        }else {
            // Integer.parseInt throws NumberFormatException if the label holds non-numeric text;
            // the OnClickTryListener caller is the surrounding handler.
            index = Integer.parseInt(decimal) + 1;
            if (index > maxValue){
                index = maxValue;
            }
        }
        view.setText(Integer.toString(index));
        final int result = index;
        //后台保存设置
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SettingsManager.getInstance().saveValue(key, Integer.toString(result));
            }
        });

        Logger.log("d:【" + ContextUtils.getName(this) + "】,修改字段" + key+"修改值为"+result);
        Analytics.onEvent(AccumulateSettingActivity.this,"更新公共参数","修改字段" + key+"修改值为"+result);
    }

    /**
     * Mirror of increaseDecimal: subtracts one and saves. Example: "4" becomes 3, while "0" gives
     * -1, which is clamped to 0.
     */
    private void decreaseDecimal(String decimal,final TextView view,final String key){
        int index = 0;
        if (!TextUtils.isEmpty(decimal)){
            index = Integer.parseInt(decimal)-1;
        }
        // Also covers an empty label, which starts at 0 and stays 0.
        if (index< 0){
            index = 0;
        }
        view.setText(Integer.toString(index));
        final int result = index;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SettingsManager.getInstance().saveValue(key, Integer.toString(result));
            }
        });
        Logger.log("d:【" + ContextUtils.getName(this) + "】,修改字段" + key+"修改值为"+result);
        Analytics.onEvent(AccumulateSettingActivity.this,"更新公共参数","修改字段" + key+"修改值为"+result);
    }

    /**
     * Sets the label for one of the three decimal keys and saves the value. A key outside the
     * switch updates no label but is still saved.
     */
    private void setDecimalField(String key,String value){
        switch (key){
            case "mianJiDecimal":
                mianJiDecimalView.setText(value);
                break;
            case "xuJiDecimal":
                xuJiDecimalView.setText(value);
                break;
            case "tanChuLiangDecimal":
                tanChuLiangDecimalView.setText(value);
                break;
        }

        // The view is already updated on the UI thread above; only the persistence is moved off
        // it.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SettingsManager.getInstance().saveValue(key, value);
            }
        });

    }

    //小数位加减、辖区设置、径阶范围的点击处理
    private OnClickTryListener clickListener = new OnClickTryListener() {
        // Dispatches on the clicked view id. The six plus/minus icons pass the current label text
        // and the matching preference key, and the two rows open the model picker or the range
        // dialog. The area-unit row is registered too but has no case here, so its clicks do
        // nothing.
        @Override
        public void onClick_try(View view) {
            switch (view.getId()) {
                case R.id.jian_xsw_tcl:
                    decreaseDecimal(tanChuLiangDecimalView.getText().toString(),tanChuLiangDecimalView,"tanChuLiangDecimal");
                    break;
                case R.id.jia_xsw_tcl:
                    increaseDecimal(tanChuLiangDecimalView.getText().toString(),tanChuLiangDecimalView,"tanChuLiangDecimal");
                    break;
                case R.id.jian_xsw_xj:
                    decreaseDecimal(xuJiDecimalView.getText().toString(),xuJiDecimalView,"xuJiDecimal");
                    break;
                case R.id.jia_xsw_xj:
                    increaseDecimal(xuJiDecimalView.getText().toString(),xuJiDecimalView,"xuJiDecimal");
                    break;
                case R.id.jian_xsw_mj:
                    decreaseDecimal(mianJiDecimalView.getText().toString(),mianJiDecimalView,"mianJiDecimal");
                    break;
                case R.id.jia_xsw_mj:
                    increaseDecimal(mianJiDecimalView.getText().toString(),mianJiDecimalView,"mianJiDecimal");
                    break;
                // Forwards the intent's plotRecordPlotId to the model picker as PLOT_ID. When the
                // user returns, onResume reloads the model name.
                case R.id.linear_area_setting:
                    // 辖区设置
                    //跳转到辖区模型选择页面
                    String pearlRecordPlotId = getIntent().getStringExtra("plotRecordPlotId");
                    Intent settingAreaIntent = new Intent(getApplicationContext(), SelectAreaModelActivity2.class);
                    settingAreaIntent.putExtra("PLOT_ID", pearlRecordPlotId);
                    startActivity(settingAreaIntent);
                    break;
                case R.id.linear_jingjie:
                    // A new dialog is created on each click, and the listener that saves the
                    // chosen range is attached to it.
                    final JingJieFragment jingJieFragment = new JingJieFragment();
                    jingJieFragment.show(getSupportFragmentManager(), "settingJingJieFragment");
                    jingJieFragment.setJingJieListener(jingJieListener);
                    break;
            }
        }
    };


    /**
     * Checks the radio button matching the stored unit text; an unknown or empty unit leaves the
     * group as it is.
     */
    private void selectAreaUnit(final String unit){

        if ("亩".equalsIgnoreCase(unit)) {
            mianJiRadioGroup.check(R.id.rb_mian_ji_mu);
        } else if ("公顷".equalsIgnoreCase(unit)) {
            mianJiRadioGroup.check(R.id.rb_mian_ji_gq);
        } else if ("平方米".equalsIgnoreCase(unit)) {
            mianJiRadioGroup.check(R.id.rb_mian_ji_pfm);
        }
        Logger.log("a:【" + ContextUtils.getName(this) + "】,设置默认面积单位");
    }

    /**
     * Loads the settings on a pool thread because it queries the model repository and preferences.
     * It then switches to the UI thread to touch views, since views may only be changed there.
     */
    private void initData(){
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The lookups and reads happen here, off the UI thread; only their final values
                // are handed to the UI runnable below.
                String[] zqAndMid = getZqAndMid();
                final String zqCode = zqAndMid[0];
                String mId = zqAndMid[1];
                final String modelName = getModelName(mId);

                final PrefsHelper prefs = AppApplication.getInstance().getDataManager();
                final String mianJiUnit =prefs.getString("mianJiUnit");
                //径阶范围
                final JingJieScopeBean scope = SettingsManager.getInstance().getJingJieScope();
                // Parses the stored DBH_RANGE text into the shared scope object, which the range
                // listener later changes and saves.
                scope.parseJingJieScope(prefs.getString("DBH_RANGE"));

                //语音播报
                final String isVoiced = prefs.getString("IS_VOICED");
                final List areas = CalcUtils.getAreaModels();

                // Values captured as finals above are applied together, and the adapter is rebuilt
                // on each resume with the current jurisdiction code.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentModelNameView.setText("当前使用模型："+ modelName);
                        selectAreaUnit(mianJiUnit);
                        Logger.debug("设置单位-init"+prefs.getString("mianJiDecimal"));
                        mianJiDecimalView.setText( prefs.getString("mianJiDecimal"));
                        xuJiDecimalView.setText(prefs.getString("xuJiDecimal"));
                        tanChuLiangDecimalView.setText(prefs.getString("tanChuLiangDecimal"));
                        jingJieView.setText(scope.getMinJingJie() + "—" + scope.getMaxJingJie());
                        // The switch is on unless the stored flag is exactly "0", ignoring case.
                        yuYinSwitch.setChecked(!isVoiced.equalsIgnoreCase("0"));
                        areaModelAdapter = new AreaModelAdapter(AccumulateSettingActivity.this,areas,zqCode);
                        areaModelListView.setAdapter(areaModelAdapter);

                        // Listeners are attached last so that the values just restored are not
                        // treated as user edits.
                        bindSwitchListeners();
                    }
                });

            }
        });
    }

    /**
     * The data is reloaded on every resume rather than once in onCreate, so changes made in
     * screens opened from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Looks up all views and attaches the shared click listener; it must run after setContentView
     * and before initData, which writes into these fields.
     */
    private void initView() {
        currentModelNameView = (TextView) findViewById(R.id.tv_current_used_model_name);//当前使用的模型名称

        areaSettingLayout = (LinearLayout) findViewById(R.id.linear_area_setting);
        jingJieLayout = (LinearLayout) findViewById(R.id.linear_jingjie);
        mianJiLayout = (LinearLayout) findViewById(R.id.linear_mianji);

        mianJiDecimalLayout = (LinearLayout) findViewById(R.id.linear_mianji_decimal);
        xuJiDecimalLayout = (LinearLayout) findViewById(R.id.linear_xuji_decimal);
        tanChuLiangDecimalLayout = (LinearLayout) findViewById(R.id.linear_tanchuliang_decimal);

        yuYinLayout = (LinearLayout) findViewById(R.id.linear_yuyin);
        jingJieView = (TextView) findViewById(R.id.tv_jingjie);
        yuYinSwitch = (Switch) findViewById(R.id.btn_switch_yuyin);
        mianJiRadioGroup = (RadioGroup) findViewById(R.id.rg_mianji);
        mianJiDecimalView = (TextView) findViewById(R.id.tv_mianji_decimal);
        xuJiDecimalView = (TextView) findViewById(R.id.tv_xuji_decimal);
        tanChuLiangDecimalView = (TextView) findViewById(R.id.tv_tanchuliang_decimal);
        jianTanChuLiangView = (ImageView) findViewById(R.id.jian_xsw_tcl);
        jiaTanChuLiangView = (ImageView) findViewById(R.id.jia_xsw_tcl);
        jianXuJiView = (ImageView) findViewById(R.id.jian_xsw_xj);
        jiaXuJiView = (ImageView) findViewById(R.id.jia_xsw_xj);
        jianMianJiView = (ImageView) findViewById(R.id.jian_xsw_mj);
        jiaMianJiView = (ImageView) findViewById(R.id.jia_xsw_mj);

        jianTanChuLiangView.setOnClickListener(clickListener);
        jiaTanChuLiangView.setOnClickListener(clickListener);
        jianXuJiView.setOnClickListener(clickListener);
        jiaXuJiView.setOnClickListener(clickListener);
        jianMianJiView.setOnClickListener(clickListener);
        jiaMianJiView.setOnClickListener(clickListener);

        // The voice row has no click listener; only its switch reacts.
        jingJieLayout.setOnClickListener(clickListener);
        mianJiLayout.setOnClickListener(clickListener);
        areaSettingLayout.setOnClickListener(clickListener);
        areaModelListView = (ListView)findViewById(R.id.area_model_listview);
    }

    /**
     * Saves the chosen code under zqCode first, so AreaModelLoader.load can read it. After
     * loading, this opens the calculation-parameter screen for that area.
     */
    public void startAreaActivity(final String area) {
        //保存选中的辖区代码
        AppApplication.getInstance().getDataManager().putString("zqCode", area);

        // OperationTask shows the given progress text while doingOperate runs, and passes control
        // to resultOperate when it finishes.
        new OperationTask(this, "地区模型加载中...", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                //初始化地区模型
                AreaModelLoader.getInstance().load(AccumulateSettingActivity.this);
                return null;
            }

            @Override
            public boolean resultOperate(Context cxt, Object ret) throws Exception {
                Intent intent;
                // Code "21" opens its own parameter screen without an extra; every other code
                // opens the generic screen with the code passed as ZQCODE.
                switch (area) {
                    case "21":
                        intent = new Intent(getApplicationContext(), CeSuanCanShuActivityLiaoNing.class);
                        break;
                    default:
                        intent = new Intent(getApplicationContext(), CeSuanCanShuActivity.class);
                        intent.putExtra("ZQCODE", area);
                        break;
                }
                startActivity(intent);
                return false;
            }

            @Override
            public void resultCancel(Context cxt) throws Exception {

            }
        }).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_accumulate);
        setTitle("常用设置");
        initView();
        // Registering in onCreate and unregistering in onDestroy keeps this screen subscribed
        // while it is paused behind other screens.
        EventBusHelper.getInstance().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread, so it may set the label directly. Only type 1111 is handled, and it
     * reads the current code and model id again and refreshes the model name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage message) {
        new TryCatchExecutor(this) {
            @Override
            public void tryRun(Context obj) throws Exception {
                // Other message types, including the 1112 this screen posts after a unit change,
                // are ignored here.
                if (message.getType() == 1111){
                    String[] zqAndMid = getZqAndMid();
                    String mId = zqAndMid[1];
                    String modelName = getModelName(mId);
                    currentModelNameView.setText("当前使用模型："+ modelName);
                }
            }
        };
    }
}
