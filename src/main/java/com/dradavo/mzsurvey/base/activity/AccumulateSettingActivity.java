/*
 * An Android settings screen for area units, the decimal places of the mianJi, xuJi and
 * tanChuLiang values, the JingJie range, voice broadcast and an area model list. onCreate reads
 * the launching Intent's extras and then binds views, choosing which rows to show from those
 * extras. Each onResume reruns initData, which reads config and the database on a pool thread and
 * then fills the widgets on the UI thread. Debounced clicks, radio and switch changes write back
 * through SysConfigManager or ConfigParamSharedPre, mostly off the UI thread, and several post
 * EventBus messages so other screens can react.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.callback2.DebouncedViewClickListener;
import app.util3.AppLogger;
import org.greenrobot.eventbus.EventBus;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.JingJieScopeBean;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.manager.SysConfigManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;

import java.util.List;

/**
 * 常用设置
 */
public class AccumulateSettingActivity extends BaseActivity {
	private LinearLayout llJingJie;
	private LinearLayout llMianJi;
	// 面积取整控件
	private LinearLayout llMianJiDecimal;
	private TextView tvMianjiDecimal;
	// 蓄积取整控件
	private LinearLayout llXuJiDecimal;
	private TextView tvXuJiDecimal;
	// 碳储量取整控件
	private LinearLayout llTanChuLiangDecimal;
	private TextView tvTanChuLiangDecimal;
	// 取整最小值和最大值，两者初始值
	private int minValue = 0;
	private int maxValue = 6;

	private LinearLayout llYuYin;
	// 当前使用模型文本控件
	private TextView tvCurrentUsedAreaModel;
	// 面积单位选择器
	private RadioGroup radioGroupMianJi;
	//新版面积单位选择器
	private RadioGroup radioGroupMianJiNew;
	private TextView tvJingJie;
	// 语音播报控件
	private Switch btnSwitchYuYin;
	// 标准地设置布局控件
	private LinearLayout linearAreaSetting;
	// 标准地模型列表
	private ListView areaModelListView;
	// 标准地模型适配器
	private AreaModelAdapter areaModelAdapter;
	// 上一界面传入的参数
	private String lastPlotRecordPlotId;
	private String lastZQCode;
	private String lastMID;
	private String title;
	private String intentId;
	// 判断是否从新的计算界面跳转过来的
	private boolean isFromNewCal = false;
	// 判断是否从标准地界面跳转过来的
	private boolean fromPlot = false;
	// 判断是否从四角界面跳转过来的
	private boolean fromCorner = false;
	
	// 用于标记标准地模型是否更改过
	private boolean isChangedAreaModel = false;
	private ImageView jianTcl;
	private ImageView jiaTcl;
	private ImageView jianXj;
	private ImageView jiaXj;
	private ImageView jianMJ;
	private ImageView jiaMJ;

	/**
	 * getLastIntentData must run before initView, because initView reads intentId, isFromNewCal
	 * and fromCorner to decide visibility.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_accumulate);

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(" ");
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		TextView title = (TextView) findViewById(R.id.tv_title);
		// The cast requires tv_title to sit directly inside the Toolbar; any other parent's
		// LayoutParams would throw ClassCastException here.
		Toolbar.LayoutParams params = (Toolbar.LayoutParams) title.getLayoutParams();
		
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		title.setText("常用设置");

		// Runs after the title is set above, so when fromPlot is true its title text replaces the
		// one set here.
		getLastIntentData();

		initView();

	}
	
	
	/**
	 * initData runs on every resume, not just in onCreate, so values changed on a screen opened
	 * from here, such as SelectAreaModelActivity2, are reloaded on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	// 界面取整监听
	private DebouncedViewClickListener onClickListen = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View view) {
			// Each plus or minus button passes the shown text as the current count, together with
			// the config key that both the update and the log use.
			int viewId = view.getId();
			if (viewId == R.id.linear_area_setting) {
				// 标准地设置
				Intent intent = new Intent(getApplicationContext(),
						SelectAreaModelActivity2.class);
				intent.putExtra("PLOT_ID", lastPlotRecordPlotId);
				startActivity(intent);
			} else if (viewId == R.id.linear_jingjie) {
				SettingJingJieFragment fragment = new SettingJingJieFragment();
				fragment.show(getSupportFragmentManager(), "settingJingJieFragment");
				// The range the user picks comes back through jingJieScopeListener, which updates
				// tvJingJie and persists DBH_RANGE.
				fragment.setJingJieScopeListener(jingJieScopeListener);
			} else if (viewId == R.id.jia_xsw_mj) {
				onAddValue(tvMianjiDecimal.getText().toString(), tvMianjiDecimal, "mianJiDecimal");
			} else if (viewId == R.id.jian_xsw_mj) {
				onSubValue(tvMianjiDecimal.getText().toString(), tvMianjiDecimal, "mianJiDecimal");
			} else if (viewId == R.id.jia_xsw_xj) {
				onAddValue(tvXuJiDecimal.getText().toString(), tvXuJiDecimal, "xuJiDecimal");
			} else if (viewId == R.id.jian_xsw_xj) {
				onSubValue(tvXuJiDecimal.getText().toString(), tvXuJiDecimal, "xuJiDecimal");
			} else if (viewId == R.id.jia_xsw_tcl) {
				onAddValue(tvTanChuLiangDecimal.getText().toString(), tvTanChuLiangDecimal, "tanChuLiangDecimal");
			} else if (viewId == R.id.jian_xsw_tcl) {
				onSubValue(tvTanChuLiangDecimal.getText().toString(), tvTanChuLiangDecimal, "tanChuLiangDecimal");
			}
		}
	};
	
	
	// 获取上一界面传入的数据
	private void getLastIntentData() {
		Intent lastIntent = getIntent();
		// getStringExtra yields null for a missing extra and getBooleanExtra falls back to false,
		// so a bare launch leaves every flag false.
		lastPlotRecordPlotId = lastIntent.getStringExtra("plotRecordPlotId");
		lastZQCode = lastIntent.getStringExtra("zqCode");
		lastMID = lastIntent.getStringExtra("m_id");
		isFromNewCal = lastIntent.getBooleanExtra("fromNewCal", false);
		intentId = lastIntent.getStringExtra("id");
		fromPlot = lastIntent.getBooleanExtra("fromPlot",false);
		fromCorner= lastIntent.getBooleanExtra("fromCorner",false);
		if (fromPlot) {
			TextView title = findViewById(R.id.tv_title);
			title.setText("标准地设置");
		}
	}
	
	
	// 界面控件初始化
	private void initView() {
		tvCurrentUsedAreaModel = (TextView) findViewById(R.id.tv_current_used_model_name);
		linearAreaSetting = (LinearLayout) findViewById(R.id.linear_area_setting);
		// With no "id" extra, the row that opens SelectAreaModelActivity2 is hidden, so that
		// screen cannot be reached from here.
		if (TextUtils.isEmpty(intentId)) {
			linearAreaSetting.setVisibility(View.GONE);
		}

		llJingJie = (LinearLayout) findViewById(R.id.linear_jingjie);
		llMianJi = (LinearLayout) findViewById(R.id.linear_mianji);
		llMianJiDecimal = (LinearLayout) findViewById(R.id.linear_mianji_decimal);
		llXuJiDecimal = (LinearLayout) findViewById(R.id.linear_xuji_decimal);
		llTanChuLiangDecimal = (LinearLayout) findViewById(R.id.linear_tanchuliang_decimal);
		llYuYin = (LinearLayout) findViewById(R.id.linear_yuyin);


		tvJingJie = (TextView) findViewById(R.id.tv_jingjie);
		btnSwitchYuYin = (Switch) findViewById(R.id.btn_switch_yuyin);
		radioGroupMianJi = (RadioGroup) findViewById(R.id.rg_mianji);
		radioGroupMianJiNew = (RadioGroup) findViewById(R.id.rg_mianji_one);
		// From the new calculation with fromCorner, both the JingJie row and the new unit row are
		// hidden; from the new calculation alone, only the new unit row shows; otherwise only the
		// JingJie row shows.
		if (isFromNewCal) {
			if (fromCorner) {
				llJingJie.setVisibility(View.GONE);
				findViewById(R.id.linear_mianji_one).setVisibility(View.GONE);
			}else
			{
				llJingJie.setVisibility(View.GONE);
				findViewById(R.id.linear_mianji_one).setVisibility(View.VISIBLE);
			}
		}else{
			llJingJie.setVisibility(View.VISIBLE);
			findViewById(R.id.linear_mianji_one).setVisibility(View.GONE);
		}
		// 面积取整
		tvMianjiDecimal = (TextView) findViewById(R.id.tv_mianji_decimal);
		// 蓄积取整
		tvXuJiDecimal = (TextView) findViewById(R.id.tv_xuji_decimal);
		//碳储量取整
		tvTanChuLiangDecimal = (TextView) findViewById(R.id.tv_tanchuliang_decimal);
		//碳储量
		jianTcl = (ImageView) findViewById(R.id.jian_xsw_tcl);
		jiaTcl= (ImageView) findViewById(R.id.jia_xsw_tcl);
		// 蓄积
		jianXj = (ImageView) findViewById(R.id.jian_xsw_xj);
		jiaXj = (ImageView) findViewById(R.id.jia_xsw_xj);
		// 面积
		jianMJ = (ImageView) findViewById(R.id.jian_xsw_mj);
		jiaMJ = (ImageView) findViewById(R.id.jia_xsw_mj);

		jianTcl.setOnClickListener(onClickListen);
		jiaTcl.setOnClickListener(onClickListen);
		jianXj.setOnClickListener(onClickListen);
		jiaXj.setOnClickListener(onClickListen);
		jianMJ.setOnClickListener(onClickListen);
		jiaMJ.setOnClickListener(onClickListen);

		llJingJie.setOnClickListener(onClickListen);
		llMianJi.setOnClickListener(onClickListen);
		linearAreaSetting.setOnClickListener(onClickListen);
		// 显示标准地列表
		areaModelListView = (ListView) findViewById(R.id.area_model_listview);
	}
	
	public void skipAreaCeSuanCanShuActivity(String unit) {
	}

	/**
	 * 添加小数位数
	 */
	private void onAddValue(String decimal, TextView view, String field) {
		// Empty text resets to 0 instead of incrementing; otherwise the text is parsed and raised
		// by one, so non-numeric text would throw NumberFormatException from parseInt.
		int decimalValue;
		if (TextUtils.isEmpty(decimal)) {
			decimalValue = 0;
		} else {
			decimalValue = Integer.parseInt(decimal) + 1;
			if (decimalValue > maxValue) {
				decimalValue = maxValue;
			}
		}
		// The label is updated at once on the UI thread, while the stored value follows
		// asynchronously below.
		view.setText(Integer.toString(decimalValue));

		final int finalDecimalValue = decimalValue;

		// The same code 1120 and message text are posted for all three fields; only the data
		// string carries the new count, not which field changed.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				SysConfigManager.getInstance().updateConfig(field, Integer.toString(finalDecimalValue));
				EventMessage eventMessage = new EventMessage(1120,"修改面积");
				eventMessage.setData(Integer.toString(finalDecimalValue));
				EventBus.getDefault().post(eventMessage);
			}
		});
		// The log records the clamped value, such as 6 rather than 7.
		UploadLogUtil.MZBehaviorLog(this, "更新公共参数",
				"修改字段" + field + "修改值为" + decimalValue);

	}

	/**
	 * 减小数位数
	 */
	private void onSubValue(String decimal, TextView view, String field) {
		// Mirror of onAddValue: "0" becomes -1 and is clamped to minValue 0, and empty text also
		// gives 0.
		int decimalValue;
		if (TextUtils.isEmpty(decimal)) {
			decimalValue = 0;
		} else {
			decimalValue = Integer.parseInt(decimal) - 1;
			if (decimalValue < minValue) {
				decimalValue = minValue;
			}
		}
		view.setText(Integer.toString(decimalValue));
		final int finalDecimalValue = decimalValue;
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				SysConfigManager.getInstance().updateConfig(field, Integer.toString(finalDecimalValue));
				EventMessage eventMessage = new EventMessage(1120,"修改面积");
				eventMessage.setData(Integer.toString(finalDecimalValue));
				EventBus.getDefault().post(eventMessage);
			}
		});
		UploadLogUtil.MZBehaviorLog(this, "更新公共参数",
				"修改字段" + field + "修改值为" + decimalValue);
	}
	
	
	// 默认信息填充
	private void initData() {
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {

				// When fromPlot is set, the plot loaded by intentId supplies the area unit;
				// without a plot row, the stored mianJiUnitNew is used.
				if (fromPlot) {
					SubCompartmentPlot plotTreesByPlotID =
							DBManager.getInstance().getSubCompartmentPlotDao()
									.getPlotTreesByPlotID(intentId);
					ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
					// As in the branch below, only the database read stays on the pool thread.
					runOnUiThread(() -> {
					linearAreaSetting.setVisibility(View.GONE);//标准地跳转过来
					llMianJi.setVisibility(View.GONE);
					llXuJiDecimal.setVisibility(View.GONE);
					llTanChuLiangDecimal.setVisibility(View.GONE);
					if (plotTreesByPlotID != null) {
						setCheckedAreaUnitNew(plotTreesByPlotID.getAREA_UNIT());
					} else {
						//默认的单位
						setCheckedAreaUnitNew(instance.getString("mianJiUnitNew"));
					}
					tvMianjiDecimal.setText( instance.getString("mianJiDecimal"));//面积 小势位数
					// Listeners are attached only after the initial check() calls, so loading
					// saved units does not run the handlers that save decimals and post events.
					addCheckListener();
					});

				}else{
				String createZQMID = ConfigParamSharedPre.getInstance().getString("CREATE_ZQ_MID");
				String zqCode = "";
				// The prefix before the first underscore of CREATE_ZQ_MID becomes zqCode, so "A_B"
				// gives "A"; a value without an underscore leaves zqCode empty for the adapter.
				if (!TextUtils.isEmpty(createZQMID) && createZQMID.contains("_")) {
					zqCode = createZQMID.split("_")[0];
				}
				// Runs on the pool thread because getCurrentUsedModelName queries the database.
				String areaModelName = getCurrentUsedModelName();
				ConfigParamSharedPre configSP = ConfigParamSharedPre.getInstance();
				final String areaUnit = configSP.getString("mianJiUnit");
				final String areaUnitNew = configSP.getString("mianJiUnitNew");
				final JingJieScopeBean jingJieScopeBean = SysConfigManager.getInstance().getJingJieScopeBean();

				// The bean from SysConfigManager is refilled from the stored DBH_RANGE string
				// before its min and max are shown.
				jingJieScopeBean.parseJingJieScope(configSP.getString("DBH_RANGE"));
				final String isVoiceBroadcast = configSP.getString("IS_VOICED");

				List areaList = AreaUtils.getAreaList();
				final String finalZqCode = zqCode;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						tvCurrentUsedAreaModel.setText("当前使用模型：" + areaModelName);
						setCheckedAreaUnit(areaUnit);
						setCheckedAreaUnitNew(areaUnitNew);
						AppLogger.logTrace("设置单位-init"+configSP.getString("mianJiDecimal"));
						tvMianjiDecimal.setText(configSP.getString("mianJiDecimal"));//面积 小势位数
						tvXuJiDecimal.setText(configSP.getString("xuJiDecimal"));//蓄积 小势位数
						tvTanChuLiangDecimal.setText(configSP.getString("tanChuLiangDecimal"));//碳储量
						tvJingJie.setText(jingJieScopeBean.getMinJingJie() + "—" + jingJieScopeBean.getMaxJingJie());
						// The switch is on for any IS_VOICED value other than "0", compared
						// ignoring case, which matches the "1"/"0" written by its listener.
						btnSwitchYuYin.setChecked(!isVoiceBroadcast.equalsIgnoreCase("0"));// 设置初始化播报开关状态
						areaModelAdapter = new AreaModelAdapter(AccumulateSettingActivity.this, areaList, finalZqCode);
						areaModelListView.setAdapter(areaModelAdapter);
						// Called on each resume; each setOnCheckedChangeListener call replaces the
						// previous listener rather than adding another.
						addCheckListener();
					}
				});
				}
			}
		});
	}

	// 将按钮增加点击事件抽离
	private void addCheckListener() {
		// 语音播报监听
		btnSwitchYuYin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				btnSwitchYuYin.setChecked(isChecked);
				// Stored as "1" or "0", the form that initData reads back for the switch state.
				String isVoiced = isChecked ? "1" : "0";

				SysConfigManager.getInstance().updateConfig("IS_VOICED", isVoiced);
			}
		});
		// 面积单位监听
		radioGroupMianJi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each unit in the older group also resets mianJiDecimal through saveMianJi: "亩"
				// to 1, "公顷" to 4 and "平方米" to 0; an unmatched id keeps the "亩" default without
				// touching the decimals.
				String unit = "亩";
				if (checkedId == R.id.rb_mian_ji_mu) {
					//面积取整保存
					saveMianJi("mianJiDecimal", "1");
					unit = "亩";
				} else if (checkedId == R.id.rb_mian_ji_gq) {
					//面积取整保存
					saveMianJi("mianJiDecimal", "4");
					unit = "公顷";
				} else if (checkedId == R.id.rb_mian_ji_pfm) {
					saveMianJi("mianJiDecimal", "0");
					unit = "平方米";

				}

				final String finalMianJiUnit = unit;
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						SysConfigManager.getInstance().updateConfig("mianJiUnit", finalMianJiUnit);
						// Code 1112 is posted with no data, so receivers must read the new
						// mianJiUnit from config.
						EventMessage eventMessage = new EventMessage(1112,"修改面积");
						EventBus.getDefault().post(eventMessage);
					}
				});
				UploadLogUtil.MZBehaviorLog(AccumulateSettingActivity.this, "更新公共参数", "修改面积单位:" + finalMianJiUnit);
			}
		});

		// The newer group only changes the unit: decimals stay as they are, and the value is
		// stored under mianJiUnitNew instead of mianJiUnit.
		radioGroupMianJiNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String unit = "亩";
				if (checkedId == R.id.rb_mian_ji_mu_one) {
					unit = "亩";
				} else if (checkedId == R.id.rb_mian_ji_gq_one) {
					unit = "公顷";
				} else if (checkedId == R.id.rb_mian_ji_pfm_one) {
					unit = "平方米";

				}

				final String finalMianJiUnit = unit;
				// Written straight to ConfigParamSharedPre on the UI thread rather than through
				// SysConfigManager; code 1119 then carries the unit string as its data.
				ConfigParamSharedPre.getInstance().setString("mianJiUnitNew", unit);
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						EventMessage eventMessage = new EventMessage(1119,"修改面积");
						eventMessage.setData(finalMianJiUnit);
						EventBus.getDefault().post(eventMessage);
					}
				});
				UploadLogUtil.MZBehaviorLog(AccumulateSettingActivity.this, "更新公共参数", "修改面积单位:" + finalMianJiUnit);

			}
		});
	}
	
	
	// 更新取整显示并保存到配置
	private void saveMianJi(String sWork, String premeasure) {
		switch (sWork) {
			case "mianJiDecimal":
				tvMianjiDecimal.setText(premeasure);
				break;
			case "tanChuLiangDecimal":
				tvTanChuLiangDecimal.setText(premeasure);
				break;
			case "xuJiDecimal":
				tvXuJiDecimal.setText(premeasure);
				break;
		}
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				SysConfigManager.getInstance().updateConfig(sWork, premeasure);
			}
		});

	}
	
	// 获取当前使用的模型名
	private String getCurrentUsedModelName() {
		ConfigParamSharedPre sharedPre = ConfigParamSharedPre.getInstance();
		String mid = sharedPre.getString("m_id");
		VolmodleDao volmodleDao = new VolmodleDao();
		VolModle volModle = volmodleDao.getVolModelByMID(mid);
		String name = "";
		if (volModle != null)
			name = volModle.getNAME();
		//如果模型名为空，则提示需要设置
		if (TextUtils.isEmpty(name))
			name = "请设置...";
		return name;
	}

	/**
	 * Maps a stored unit string to its radio button; null or any other string leaves the group's
	 * selection as it was, because equalsIgnoreCase returns false for null.
	 */
	private void setCheckedAreaUnit(String unit) {
		if ("亩".equalsIgnoreCase(unit)) {
			radioGroupMianJi.check(R.id.rb_mian_ji_mu);
		} else if ("公顷".equalsIgnoreCase(unit)) {
			radioGroupMianJi.check(R.id.rb_mian_ji_gq);
		} else if ("平方米".equalsIgnoreCase(unit)) {
			radioGroupMianJi.check(R.id.rb_mian_ji_pfm);
		}
	}

	/**
	 * Same mapping for the newer group, fed from mianJiUnitNew or from the plot's AREA_UNIT.
	 */
	private void setCheckedAreaUnitNew(String unit) {
		if ("亩".equalsIgnoreCase(unit)) {
			radioGroupMianJiNew.check(R.id.rb_mian_ji_mu_one);
		} else if ("公顷".equalsIgnoreCase(unit)) {
			radioGroupMianJiNew.check(R.id.rb_mian_ji_gq_one);
		} else if ("平方米".equalsIgnoreCase(unit)) {
			radioGroupMianJiNew.check(R.id.rb_mian_ji_pfm_one);
		}
	}

	/**
	 * 设置径阶范围的监听
	 */
	private SettingJingJieFragment.JingJieScopeListener jingJieScopeListener = new SettingJingJieFragment.JingJieScopeListener() {
		@Override
		public void setJingJieScope(String minJingJie, String maxJingJie) {
			tvJingJie.setText(minJingJie + "—" + maxJingJie);
			//保存径阶范围
			SysConfigManager sysConfigManager = SysConfigManager.getInstance();
			final JingJieScopeBean jingJieScopeBean = sysConfigManager.getJingJieScopeBean();
			jingJieScopeBean.setMinJingJie(minJingJie);
			jingJieScopeBean.setMaxJingJie(maxJingJie);
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {

					sysConfigManager.updateConfig("DBH_RANGE", jingJieScopeBean.getJoinJingJieScope());
				}
			});

			UploadLogUtil.MZBehaviorLog(AccumulateSettingActivity.this, "更新公共参数", "修改径阶范围为" + minJingJie + "—" + maxJingJie);
		}
	};
	
}
