/*
 * Hosts the app's two-tab home screen. onCreate builds one custom tab per entry from
 * createTabItems, keeps a matching fragment in fragments, starts configuration loading behind a
 * progress dialog and uploads usage time. Selecting a tab maps its title to a fragment index and
 * swaps that fragment into fl_content. Each onResume caches the logged-in user's token, id and
 * name and queues message 1 for thirty seconds later, which sends one report; onDestroy drops a
 * pending one. Back must be pressed twice within two seconds, and then an update run ends in the
 * process exiting.
 */
package com.dradavo.lincebao;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import app.mine.BannerFragment;
import app.mine.MyFragment;
import report.ReportUtil;
import app.util3.AppSettings;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.bean.KeyBordPanelBean;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.manager.UpdateManager;
import com.dradavo.mzsurvey.base.utils.UploadUserUsedTimeUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	private ImageView titleIcon;
	private TextView titleText;
	private FrameLayout contentLayout;
	private List<KeyBordPanelBean> panels;
	/**
	 * Index 0 backs the "测一测" tab and index 1 the "我的" tab; setupTabs adds them in that order and
	 * onTabSelected depends on it.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	private String currentTitle = "";

	/**
	 * Any message sends exactly one report and nothing is queued again, so each scheduled message
	 * 1 yields a single report.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			reportHeartbeat();
		}
	};

	private void reportHeartbeat() {
		ReportUtil reportUtil = new ReportUtil();
		reportUtil.report(MainActivity.this);
	}

	/**
	 * The order here fixes the tab order, and each title must match a case in onTabSelected or its
	 * tab shows nothing.
	 */
	private List<KeyBordPanelBean> createTabItems() {
		List<KeyBordPanelBean> beans = new ArrayList<>();
		beans.add(new KeyBordPanelBean("测一测",R.drawable.select_celiang_color));
		beans.add(new KeyBordPanelBean("我的",R.drawable.select_wode_color));
		return beans;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	/**
	 * Starting at 0 makes the first press always show the toast, since the elapsed time is far
	 * above 2000.
	 */
	private long lastBackPressTime = 0;

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Example: presses at 10000 and 11500 ms differ by 1500, so the second one exits; at 10000
		// and 12500 they differ by 2500, so the toast shows again and the timestamp resets.
		if (currentTime - lastBackPressTime > 2000) {
			Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentTime;
		} else {
			new ProgressAsyncTask(this, "数据上传中……", new OperateCallback() {

				@Override
				public Object doingOperate() {
					UpdateManager.getInstance().start(false, false);
					return null;
				}

				@Override
				public boolean resultOperate(Context context, Object result) {
					// System.exit(0) never returns, so the process ends here and the returned
					// value has no effect.
					finish();
					System.exit(0);
					return false;
				}

				@Override
				public void resultCancel(Context context) {

				}

			}).execute();
		}
	}

	private void loadConfigAsync() {
		// 编号为空，不能初始化
		if (TextUtils.isEmpty(AreaUtils.getZQCode())) {
			return;
		}
		new ProgressAsyncTask(this, "数据初始化中...", new OperateCallback() {
			@Override
			public Object doingOperate() {
				ConfigManager.getInstance().loadConfig(MainActivity.this);
				return true;
			}

			@Override
			public boolean resultOperate(Context context, Object result) {
				return false;
			}

			@Override
			public void resultCancel(Context context) {
			}
		}).execute();
	}

	private void setupTabs() {
		fragments.add(BannerFragment.newInstance());
		fragments.add(MyFragment.newInstance());
		LayoutInflater inflater = LayoutInflater.from(this);
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// The listener and panels are both set before any tab is added; TabLayout selects the
		// first tab added to an empty layout, which fires onTabSelected and shows the first
		// fragment.
		tabLayout.addOnTabSelectedListener(tabListener);
		panels = createTabItems();
		for (KeyBordPanelBean bean : panels) {
			// Inflating with a null parent means the layout params on item_tab's root are not
			// applied.
			View view = inflater.inflate(R.layout.item_tab, null);
			// These fields are overwritten on each pass and end up holding the last tab's views.
			titleIcon = view.findViewById(R.id.iv_title);
			titleText = view.findViewById(R.id.tv_title);
			titleIcon.setBackgroundResource(bean.getImgId());
			titleText.setText(bean.getTitle());
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setCustomView(view);
			tabLayout.addTab(tab);
		}
	}

	private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {

			int position = tab.getPosition();
			currentTitle = panels.get(position).getTitle();
			Fragment fragment = null;
			// A title with no matching case leaves fragment null, so fl_content keeps whatever it
			// showed before.
			switch (currentTitle) {
				case "测一测":
					fragment = fragments.get(0);
					break;
				case "我的":
					fragment = fragments.get(1);
					break;
			}

			if (fragment != null) {
				// The same stored fragment instances are reused on every switch; replace removes
				// the one currently in fl_content.
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
			}
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	};

	private void uploadUsageTime(){
		new UploadUserUsedTimeUtils().uploadUseTime(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_new);

		contentLayout = (FrameLayout) findViewById(R.id.fl_content);
		setupTabs();
		loadConfigAsync();
		AppApplication.getInstance().addActivity(MainActivity.this);
		uploadUsageTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Drops a still-pending report so it does not fire after the activity is destroyed.
		handler.removeMessages(1);
	}

	@Override
	protected void onResume() {
		super.onResume();

		//获取到用户信息，缓存
		if (LoginSet.userInfo!=null){
			AppSettings.getInstance().saveLoginToken(LoginSet.userInfo.getToken());
			AppSettings.getInstance().saveLoginUserId(LoginSet.userInfo.getUserID());
			AppSettings.getInstance().saveLoginName(LoginSet.userInfo.getUserName());
		}
		// 30*1000 = 30000 ms. Each resume queues another message, so several pause-resume cycles
		// inside thirty seconds queue several reports.
		handler.sendEmptyMessageDelayed(1,30*1000);
	}

}
