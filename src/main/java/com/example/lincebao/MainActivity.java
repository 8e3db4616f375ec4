/*
 * Hosts the main screen: a tab bar that swaps three fragments into the content frame, plus
 * background work on start, resume and exit. onCreate inflates the layout and builds the tabs and
 * fragments. It then starts loading area models through an OperationTask when a data path is set,
 * and registers the activity with the application. Each resume copies the login token into
 * preferences and schedules a log upload 30 seconds later through the handler. A second back press
 * within two seconds uploads data through SyncManager and then ends the process.
 */
package com.example.lincebao;

import task.OperationCallback;
import task.OperationTask;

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

import fragment.HistoryFragments;
import fragment.MeasureFragments;
import fragment.MineFragments;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.example.lincebao.activity.BaseActivity;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.KeyBordPanelBean;
import com.google.android.material.tabs.TabLayout;

import helper.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import upload.LogUploader;
import util.CalcUtils;
import data.AreaModelLoader;
import data.SyncManager;

public class MainActivity extends BaseActivity {

    /**
     * Filled in initTabs in the order MeasureFragments, HistoryFragments, MineFragments.
     * onTabSelected maps titles onto indexes 0 to 2, so both orders must match.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FrameLayout contentLayout;
    private ImageView tabIcon;
    private TextView tabTitle;
    private List<KeyBordPanelBean> tabBeans;
    private String currentTitle = "";
    /**
     * Every message, whatever its what value, triggers restart. onResume posts what=1, and
     * onDestroy removes pending what=1 messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            restart();
        }
    };

    private void initData() {
        // Without a data path, no loading task is started at all.
        if (TextUtils.isEmpty(CalcUtils.getDataPath())) {
            return;
        }
        OperationTask task = new OperationTask(this, "数据初始化中...", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                AreaModelLoader.getInstance().load(MainActivity.this);
                return Boolean.TRUE;
            }

            @Override
            public boolean resultOperate(Context context, Object o) throws Exception {
                return false;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }
        });
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        initTabs();
        initData();
        AppApplication.getInstance().addActivity(this);
    }

    /**
     * 到顶部为止
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms with lastBackPressTime 0 shows the toast and stores 10000.
        // A press at 11500 ms is 1500 ms later, so it falls through to upload and exit. A press at
        // 13000 ms would instead show the toast again.
        if (now - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出" + this.getResources().getString(R.string.app_name),
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            OperationTask task = new OperationTask(this, "数据上传中……", new OperationCallback() {
                @Override
                public Object doingOperate() throws Exception {
                    SyncManager.getInstance().upload(false, false);
                    return null;
                }

                @Override
                public boolean resultOperate(Context context, Object o) throws Exception {
                    MainActivity.this.finish();
                    // finish alone would leave the process running; System.exit(0) terminates it
                    // from within this result callback.
                    System.exit(0);
                    return false;
                }

                @Override
                public void resultCancel(Context context) throws Exception {

                }
            });
            task.execute();
        }
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // The tab position indexes tabBeans, and the title string then picks the fragment. A
            // title not among the three cases leaves fragment null, and nothing is replaced.
            currentTitle = tabBeans.get(position).getTitle();
            Fragment fragment = null;
            switch (currentTitle) {
                case "测一测":
                    fragment = fragments.get(0);

                    break;
                case "历史":
                    fragment = fragments.get(1);

                    break;
                case "我的":
                    fragment = fragments.get(2);

                    break;
            }
            if (fragment != null) {
                // replace swaps out whatever fragment is currently in fl_content, so only the
                // selected tab's fragment stays attached.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
            }
        }


        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Fragments and tabBeans are filled before any addTab, because TabLayout selects the first tab
     * added and fires onTabSelected, which reads both lists.
     */
    private void initTabs() {
        fragments.add(MeasureFragments.create());
        fragments.add(HistoryFragments.create());
        fragments.add(MineFragments.create());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(tabListener);
        tabBeans = createTabBeans();
        for (KeyBordPanelBean tabBean : tabBeans) {
            // Each tab gets its own inflated item view. tabIcon and tabTitle are overwritten on
            // every pass and end up pointing at the last tab's views.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
            tabIcon = (ImageView) inflate.findViewById(R.id.iv_title);
            tabTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tabIcon.setBackgroundResource(tabBean.getImgId());
            tabTitle.setText(tabBean.getTitle());
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(inflate);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }

    private void restart() {
        LogUploader uploader = new LogUploader();
        uploader.upload(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 设置token
         */
        if (LoginSet.userInfo != null) {
            PreferenceHelper.getInstance().setToken(LoginSet.userInfo.getToken());
        }
        // 30 * 1000 ms gives 30 seconds, after which restart runs and uploads logs. Pending
        // messages are cleared only in onDestroy.
        handler.sendEmptyMessageDelayed(1, 1000 * 30);
    }

    private List<KeyBordPanelBean> createTabBeans() {
        List<KeyBordPanelBean> list = new ArrayList<>();
        list.add(new KeyBordPanelBean("测一测", R.drawable.select_celiang_color));
        list.add(new KeyBordPanelBean("历史", R.drawable.select_history_color));
        list.add(new KeyBordPanelBean("我的", R.drawable.select_wode_color));
        return list;
    }
}
