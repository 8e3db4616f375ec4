/*
 * Hosts the four-tab volume-measurement screen for one plot and drives the recalculation of tree
 * and plot volumes. The plot id arrives in the intent, and the tabs are backed by four fragments
 * in a ViewPager. A hidden WebView loads a local script page, and its two bridges report back
 * through erCallback and yiCallback. For model types "21" and "35", volumes are computed on a
 * background task without the WebView; other types go through runCalcStep, which feeds trees to
 * the script one at a time, each script reply advancing the next step. EventBus messages trigger
 * species refresh, recalculation or area updates, and leaving the screen runs finalizePlot.
 */
package com.example.lincebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fragment.CalTreeFragment;
import fragment.ResultFragment;
import fragment.SummaryFragment;
import fragment.YiFragment;

import com.example.lincebao.R;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.EventMessage;
import com.google.android.material.tabs.TabLayout;
import com.calvira.dradavo.error.SafeRunner;

import bridge.CalErBridge;
import bridge.CalYiBridge;

import callback.CalJsCallback;

import task.OperationCallback;
import task.OperationTask;

import common.ListUtils;
import common.Logger;
import common.PreferenceHelper;

import calc.CalcUtils;

import util.Analytics;
import util.ContextUtils;
import util.NumberUtils;
import util.PrefsHelper;
import util.TimeUtils;

import db.DbHelper;

import dao.PlotAreaDao;

import dict.Dict;
import dict.DictManager;

import entity.Plot;
import entity.PlotArea;
import entity.TreeHeight;
import entity.TreeRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测蓄积主界面
 */
public class AccumulateActivity extends BaseActivity {

    private TextView titleView;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * fragment封装的数据
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 地块和蓄积结果的tab的title
     */
    private String[] tabTitles = {"地块", "检尺", "树高", "结果"};
    /**
     * 记录当前界面的显示
     */
    private int currentTab = 0;

    /**
     * Id of the plot being edited. It is read from the intent in onCreate and replaced by
     * setPlotId. onDestroy and resetState set it to an empty string, which makes finalizePlot do
     * nothing.
     */
    private String plotId;

    /**
     * Hidden page that runs the calculation script; initWebView registers both bridges below on it
     * before loading the page.
     */
    private WebView webView;
    private CalErBridge calErBridge;
    private CalYiBridge calYiBridge;
    /**
     * 标识是否已经计算过了
     */
    public static boolean calculated = false;

    /**
     * 返回默认结果使用
     */
    private List<TreeRecord> trees;
    /**
     * Position in trees of the next tree that runCalcStep step 1 sends to the script; step 0
     * resets it to 0.
     */
    private int treeIndex = 0;
    /**
     * Recalculates the plot's volumes, first flagging trees with unknown species when recalc is
     * true. Model types "21" and "35" do every step inside one background OperationTask. Any other
     * type hands off to the runCalcStep chain: after refreshSpecies on a background task when
     * recalc is set, or immediately otherwise.
     */
    private void recalcAccumulate(final boolean recalc) {
        String modeType = CalcUtils.getModelType();
        switch (modeType) {
            case "21":
            case "35":
                new OperationTask(context, "重新更新树种并计算蓄积值", new OperationCallback() {
                    @Override
                    public Object doingOperate() throws Exception {
                        // refreshSpecies only changes data when the plot's stored member id
                        // differs from the current one.
                        if (recalc) {
                            refreshSpecies();
                        }
                        // 重算蓄积
                        List<TreeRecord> trees = DbHelper.getInstance().getTreeRecordDao().listForCalc(getPlotId());
                        // Each tree's volume is recomputed, marked modified and saved before the
                        // plot totals are built from the same list.
                        for (TreeRecord tree : trees) {
                            tree.setVolume(CalcUtils.calcVolume(tree));
                            tree.setModified("1");
                            tree.setUpdateTime(TimeUtils.now());
                            DbHelper.getInstance().getTreeRecordDao().update(tree);
                        }
                        Plot plot = DbHelper.getInstance().getPlotDao().getById(plotId);
                        if(plot != null) {
                            // The plot receives the trees twice: with true before calcAccumulate
                            // and with false after it. runCalcStep keeps the same order in steps 2
                            // and 4.
                            CalcUtils.applyTrees(trees, plot, true);
                            DbHelper.getInstance().getPlotDao().update(plot);
                        }
                        // 真正计算
                        CalcUtils.calcAccumulate(plotId);
                        if(plot != null) {
                            CalcUtils.applyTrees(trees, plot, false);
                            DbHelper.getInstance().getPlotDao().update(plot);
                        }
                        return 1;
                    }

                    @Override
                    public void resultCancel(Context context) throws Exception {

                    }

                    @Override
                    public boolean resultOperate(Context context, Object resultValue) throws Exception {
                        // Runs on the task's result side after doingOperate finishes, and requests
                        // the page already on screen.
                        viewPager.setCurrentItem(viewPager.getCurrentItem());
                        return false;
                    }
                }).execute();
                break;
            default:
                if (recalc) {
                    new OperationTask(context, "重新更新树种并计算蓄积值", new OperationCallback() {
                        @Override
                        public Object doingOperate() throws Exception {
                            refreshSpecies();
                            return 1;
                        }

                        @Override
                        public void resultCancel(Context context) throws Exception {

                        }

                        @Override
                        public boolean resultOperate(Context context, Object resultValue) throws Exception {
                            // Started only after refreshSpecies has returned, so step 0 reads the
                            // tree records as updated there.
                            runCalcStep(0);
                            return false;
                        }
                    }).execute();

                } else {
                    runCalcStep(0);
                }
        }
    }

    /**
     * Step machine for the script-based calculation. Step 0 loads trees and resets treeIndex. Step
     * 1 sends one tree through calYiBridge, and yiCallback re-enters step 1 on each
     * AGAINCALXUJIDEFAULT reply until treeIndex reaches trees.size(). Steps 2 and 3 apply the
     * trees to the plot and start the plot calculation through calErBridge, whose reply makes
     * erCallback call step 4. Example: with three trees, step 1 runs four times; the fourth run
     * finds treeIndex 3 equal to size 3 and moves to step 2.
     */
    private void runCalcStep(final int progress) {
        Logger.i("againCalXuJiDefault progress:" + progress);
        switch (progress) {
            // 步骤1： 第一次，计算所有树的蓄积
            case 0:
                treeIndex = 0;
                trees = DbHelper.getInstance().getTreeRecordDao().listForCalc(getPlotId());
                runCalcStep(1);
                break;
            // 逐棵树调用js计算，js回调后再算下一棵
            case 1:
                // If listForCalc returned null, the chain stops here and steps 2 to 4 never run.
                // An empty list finds 0 equal to 0 and goes straight to step 2.
                if (trees != null) {
                    if (treeIndex != trees.size()) {
                        final TreeRecord tree = trees.get(treeIndex);
                        // Advanced before the script call, so the callback's re-entry picks the
                        // next tree.
                        treeIndex++;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // WebView calls must run on the UI thread, while this step can be
                                // reached from a bridge callback, which the platform runs on a
                                // separate thread.
                                CalcUtils.calcTree(tree, null, webView, calYiBridge, "AGAINCALXUJIDEFAULT");
                            }
                        });
                    } else {
                        runCalcStep(2);
                    }
                }
                break;
            case 2:
                // Applies the list loaded in step 0 to the plot with true, the same first pass
                // that recalcAccumulate makes before the plot calculation.
                Plot plot = DbHelper.getInstance().getPlotDao().getById(plotId);
                if (plot != null) {
                    CalcUtils.applyTrees(trees, plot, true);
                    DbHelper.getInstance().getPlotDao().update(plot);
                }
                runCalcStep(3);
                break;
            case 3:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CalcUtils.runCalc(plotId, webView, calErBridge, "AGAINCALXUJIDEFAULT");
                    }
                });
                break;
            case 4:
                // Reached from erCallback once the script finishes the plot calculation. It
                // applies the trees with false, then requests the current page on the UI thread.
                Plot plot1 = DbHelper.getInstance().getPlotDao().getById(plotId);
                if (plot1 != null) {
                    CalcUtils.applyTrees(trees, plot1, false);
                    DbHelper.getInstance().getPlotDao().update(plot1);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(viewPager.getCurrentItem());
                    }
                });
                break;
                default:
        }
    }


    /**
     * 离开界面时的回调事件
     */
    private void onPageLeft(int position) {
        // Receives the tab being left, not the new one. Tab 0 saves any pending tree edit before
        // refreshing its fragment; leaving tab 3 does nothing.
        switch (position) {
            case 0:
                CalTreeFragment tree = (CalTreeFragment) fragments.get(position);
                saveCurrentEdit();
                tree.refresh();
                break;
            case 1:
                YiFragment fragment = (YiFragment) fragments.get(position);
                fragment.onLeave();
                break;
            case 2:
                SummaryFragment sum = (SummaryFragment) fragments.get(position);
                sum.refresh();
                break;
        }
    }

    /**
     * Acts only when the plot's stored member id differs, ignoring case, from getMemberId(). A
     * tree record or tree height record is flagged for recalculation when its species name is
     * non-empty and the SPECIES dictionary is absent or has no entry for it; empty names count as
     * found. Storing the new member id and model type afterwards makes a repeat call for the same
     * member do nothing.
     */
    private void refreshSpecies() {
        Plot plot = DbHelper.getInstance().getPlotDao().getById(plotId);
        if(plot != null) {
            String lastMemberId = plot.getMemberId();
            Dict dict = DictManager.getInstance().getDict("SPECIES");
            String memberId = getMemberId();
            if(!lastMemberId.equalsIgnoreCase(memberId)) {
                List<TreeRecord> treeRecords = DbHelper.getInstance().getTreeRecordDao().listByPlotId(plotId);
                // A null or empty list becomes an empty one, so the loop simply does nothing.
                if(ListUtils.isEmpty(treeRecords))
                    treeRecords = new ArrayList<>();
                for (TreeRecord record : treeRecords) {
                    String speciesName = record.getSpeciesName();
                    boolean found = true;
                    if(!TextUtils.isEmpty(speciesName)) {
                        if(dict != null
                                && dict.lookup(speciesName) != null) {
                            found = true;
                        } else {
                            found = false;
                        }
                    } else {
                        found = true;
                    }
                    if(!found) {
                        Logger.i("c:没有找到对应的树种=" + speciesName);
                        record.setRecalc("1");
                        record.setModified("1");
                        record.setUpdateTime(TimeUtils.now());
                        DbHelper.getInstance().getTreeRecordDao().update(record);
                    }
                }

                // Tree heights go through the same species check as the tree records above.
                List<TreeHeight> treeHeights = DbHelper.getInstance().getTreeHeightDao().listByPlotId(plotId);
                if(ListUtils.isEmpty(treeHeights))
                    treeHeights = new ArrayList<>();
                for (TreeHeight record : treeHeights) {
                    String speciesName = record.getSpeciesName();
                    boolean found = true;
                    if(!TextUtils.isEmpty(speciesName)) {
                        if(dict != null
                                && dict.lookup(speciesName) != null) {
                            found = true;
                        } else {
                            found = false;
                        }
                    } else {
                        found = true;
                    }
                    if(!found) {
                        Logger.i("c:没有找到对应的树种=" + speciesName);
                        record.setRecalc("1");
                        record.setModified("1");
                        record.setUpdateTime(TimeUtils.now());
                        DbHelper.getInstance().getTreeHeightDao().update(record);
                    }
                }
                // Written after both loops, so the comparison at the top matches on the next call
                // for this member.
                plot.setMemberId(memberId);
                plot.setModelType(CalcUtils.getModelType());
                plot.setModified("1");
                plot.setUpdateTime(TimeUtils.now());
                DbHelper.getInstance().getPlotDao().update(plot);
            }
        }
    }

    /**
     * The up button first saves a pending edit on the result tab and stays on screen. Only when
     * none is pending does it save the first tab's edit, run finalizePlot and defer to the base
     * class. The menu action opens the settings screen with the plot id and two values from the
     * stored preferences.
     */
    @Override
    public boolean handleMenuItem(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                ResultFragment fragment = (ResultFragment) fragments.get(3);
                if(fragment.hasPendingEdit()) {
                    fragment.savePendingEdit();
                    return true;
                } else {
                    saveCurrentEdit();
                    finalizePlot();
                    return super.handleMenuItem(item);
                }
            case R.id.action_menu:
                PrefsHelper manager = AppApplication.getInstance().getDataManager();
                String memberId = manager.getString("m_id");
                String zqCode = manager.getString("zqCode");

                Intent intent = new Intent(AccumulateActivity.this, AccumulateSettingActivity.class);

                intent.putExtra("plotRecordPlotId", plotId);
                intent.putExtra("zqCode", zqCode);
                intent.putExtra("m_id", memberId);

                startActivity(intent);

                return true;
            default:
                return super.handleMenuItem(item);
        }
    }

    /**
     * Tabs, fragments and tabTitles share positions 0 to 3, and tabTitles also supplies the page
     * titles. With adapter behaviour 1 only the page on screen is resumed, and the offscreen limit
     * of 1 keeps the pages next to it alive.
     */
    private void initViewPager() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        for (int index = 0; index < tabTitles.length; index++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[index]));
        }
        fragments.add(CalTreeFragment.newInstance());
        fragments.add(YiFragment.newInstance());
        fragments.add(SummaryFragment.newInstance());
        fragments.add(ResultFragment.newInstance());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // With autoRefresh false, the tabs are not rebuilt if the adapter's data changes later.
        tabLayout.setupWithViewPager(viewPager, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // 先处理离开的界面，再记录新的界面
                onPageLeft(currentTab);
                currentTab = position;
            }
        });
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Blanks the built-in title and shows a centred custom title instead; setSupportActionBar must
     * run before getSupportActionBar is used.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleView = findViewById(R.id.tv_title);
        //标题居中
        Toolbar.LayoutParams params = (Toolbar.LayoutParams) titleView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        titleView.setText("测蓄积");
    }

    /**
     * initWebView runs before initViewPager, so webView and both bridges exist before any fragment
     * is created and can reach them through the public getters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeEnabled = false;
        // calculated is static, so this clears a value left by an earlier instance of the screen.
        calculated = false;
        setContentView(R.layout.activity_accumulate);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        plotId = getIntent().getStringExtra("plotRecordPlotId");
        initToolbar();
        initWebView();
        initViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_accumulate, menu);
        return true;
    }

    /**
     * Every call to finish runs finalizePlot first, whichever path triggers it.
     */
    @Override
    public void finish() {
        finalizePlot();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Saves the first tab's pending edit before finalizePlot checks the plot's tree records.
        saveCurrentEdit();
        finalizePlot();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With plotId empty, any later finalizePlot call returns at once.
        plotId = "";
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread inside SafeRunner. Type 1111 logs and then falls through to 1115, so
     * both recalculate with a species refresh. Type 1112 records a user action and updates the
     * area, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage event) {
        new SafeRunner(this) {
            @Override
            public void execute(Context context) throws Exception {
                switch (event.getType()) {
                    case 1111:
                        Logger.i("EventBus 重新载配置，切换地区模型，计算蓄积...");
                        // 继续执行1115的重算
                    case 1115:
                        recalcAccumulate(true);
                        break;
                    case 1112:
                        Logger.i("EventBus 1...");
                        PreferenceHelper.getInstance().logUserAction("ACTION");
                        updateArea();
                        break;
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPage();
    }

    private void refreshPage() {
    }

    /**
     * Handles replies from the plot-calculation bridge, always returning false. "calc" answers
     * startCalc: it marks the plot calculated and shows the result tab on the UI thread.
     * "AGAINCALXUJIDEFAULT" answers runCalcStep step 3 and continues with step 4.
     */
    private CalJsCallback erCallback = new CalJsCallback() {
         @Override
        public boolean onJsCall(String action) {
             switch (action) {
                 case "calc":
                     runOnUiThread(new Runnable() {
                         @Override
                          public void run() {
                             calculated = true;
                             viewPager.setCurrentItem(3);
                         }
                     });
                     break;
                 // 计算默认结果
                 case "AGAINCALXUJIDEFAULT":
                     runCalcStep(4);
                     break;
             }
             return false;
         }
     };

    /**
     * Handles replies from the tree bridge, always returning false. Either insert-or-update reply
     * reloads the second tab's fragment on the UI thread, and AGAINCALXUJIDEFAULT continues
     * runCalcStep with the next tree.
     */
    private CalJsCallback yiCallback = new CalJsCallback() {
        @Override
        public boolean onJsCall(String action) {
            switch (action) {
                case "INSERTORUPDATEJIANCHIDATA_TRUE":
                case "INSERTORUPDATEJIANCHIDATA_FALSE": {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            YiFragment fragment = (YiFragment) fragments.get(1);
                            fragment.reload();
                        }
                    });
                }
                    break;
                case "AGAINCALXUJIDEFAULT":
                    // 计算返回的结果，继续下一棵树
                    runCalcStep(1);
                    break;
                    default:
            }
            return false;
        }
    };

    /**
     * 初始化计算环境
     */
    private void initWebView() {
        // 0：初始化回调类
        calErBridge = new CalErBridge(erCallback);
        calYiBridge = new CalYiBridge(yiCallback);
        // 1：创建浏览器
        webView = (WebView) findViewById(R.id.calWebView);
        // 2：设置浏览器属性
        WebSettings webSetting = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSetting.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 重写此方法表明点击网页里面的链接还是在当前的WebView里跳转, 不跳到浏览器去
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // Both bridges are added before loadUrl, so the script page can reach calEr3 and calYi3
        // from its first load.
        webView.addJavascriptInterface(calErBridge, "calEr3");
        webView.addJavascriptInterface(calYiBridge, "calYi3");
        webView.loadUrl("file:///android_asset/caljavascript.html");
    }

    /**
     * Logs, as JSON, the species, grade and count of every tree record and the species, grade and
     * height of every tree height record, then reports both counts to analytics. startCalc calls
     * it on a background thread. A JSONException only prints its stack trace and skips whatever
     * logging remains.
     */
    private void logCalcParams() {
        try {
            Logger.i("c:【" + ContextUtils.getUserName(this) + "】,计算蓄积");
            List<TreeRecord> trees1 = DbHelper.getInstance().getTreeRecordDao().listByPlotId(getPlotId());
            JSONArray array = new JSONArray();
            for(TreeRecord t: trees1) {
                JSONObject obj = new JSONObject();
                obj.put("树种", t.getSpeciesName());
                obj.put("径阶", t.getGrade());
                obj.put("株数", t.getCount());
                array.put(obj);
            }
            Logger.i("c:【" + ContextUtils.getUserName(this) +"】,检尺计算参数：" + array.toString());
            List<TreeHeight> trees2 = DbHelper.getInstance().getTreeHeightDao().listByPlotId(getPlotId());
            JSONArray array2 = new JSONArray();
            for(TreeHeight t: trees2) {
                JSONObject obj = new JSONObject();
                obj.put("树种", t.getSpeciesName());
                obj.put("径阶", t.getGrade());
                obj.put("树高", t.getHeight());
                array2.put(obj);
            }
            Logger.i("c:【" + ContextUtils.getUserName(this) +"】,树高计算参数：" + array2.toString());
            Analytics.logEvent(this, "计算", "检尺记录数：" + trees1.size() + " 树高记录数：" + trees2.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * In the background, copies the area record's decimal value into the plot, converted by
     * convertAreaUnit using the stored area unit. The same value also becomes the accumulate value
     * when the plot's auto flag is "1". The unit is stored even when no area record or value
     * exists, and then recalcAccumulate(false) runs without a species refresh.
     */
    private void updateArea() {
        new OperationTask(context, "修改面积", new OperationCallback() {
            @Override
            public Object doingOperate() throws Exception {
                Plot plot = DbHelper.getInstance().getPlotDao().getById(plotId);
                if(plot != null) {
                    // 更新面积
                    PlotArea area = DbHelper.getInstance().getPlotAreaDao().getById(plotId);
                    if(area != null
                        && !TextUtils.isEmpty(area.getAreaValue())) {
                        String areaValue = convertAreaUnit(getAreaUnit(), "" + area.getDecimal());
                        plot.setAreaValue(areaValue);
                        if("1".equalsIgnoreCase(plot.getAutoFlag())) {
                            plot.setAccumulateValue(areaValue);
                        }
                    }

                    plot.setAreaUnit(getAreaUnit());
                    plot.setModified("1");
                    plot.setUpdateTime(TimeUtils.now());
                    DbHelper.getInstance().getPlotDao().update(plot);

                    recalcAccumulate(false);
                }
                return 1;
            }

            @Override
            public void resultCancel(Context context) throws Exception {

            }

            @Override
            public boolean resultOperate(Context context, Object resultValue) throws Exception {
                viewPager.setCurrentItem(viewPager.getCurrentItem());
                return false;
            }
        }).execute();
    }

    /**
     * Only the first tab's pending edit is saved here; handleMenuItem handles the result tab's
     * pending edit itself.
     */
    private void saveCurrentEdit() {
        CalTreeFragment tree = (CalTreeFragment)fragments.get(0);
        if (tree.hasPendingEdit()) {
            tree.savePendingEdit();
        }
    }

    /**
     * For model types "21" and "35", logs the inputs and calls calcAccumulate on an AsyncTask,
     * then on the main thread marks the plot calculated and switches to tab 3. Other types start
     * the script calculation with action "calc", and erCallback makes the same switch when the
     * script replies.
     */
    public void startCalc() {
        String modeType = CalcUtils.getModelType();
        switch (modeType) {
            case "21":
            case "35":
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // 计算各树的蓄积
                        logCalcParams();
                        CalcUtils.calcAccumulate(getPlotId());
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        calculated = true;
                        viewPager.setCurrentItem(3);
                    }
                }.execute();
                break;
            default:
                // 调用js + 跳转界面
                CalcUtils.runCalc(getPlotId(), webView, calErBridge, "calc");
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Reads the same stored key that handleMenuItem passes to the settings screen; refreshSpecies
     * compares it with the plot's member id.
     */
    public String getMemberId() {
        return AppApplication.getInstance().getDataManager().getString("m_id");
    }

    public String getPlotId() {
        return this.plotId;
    }

    public CalYiBridge getYiBridge() {
        return this.calYiBridge;
    }

    /**
     * Clears the plot id and the calculated flag, empties the first tab and returns to it. Until
     * setPlotId supplies a new id, finalizePlot does nothing.
     */
    public void resetState() {
        plotId = "";
        calculated = false;
        CalTreeFragment tree = (CalTreeFragment)fragments.get(0);
        tree.clear();
        viewPager.setCurrentItem(0);
    }

    /**
     * Parses the stored area-decimal preference string with NumberUtils.parseInt.
     */
    public int getAreaDecimal() {
        String areaDecimal = AppApplication.getInstance().getDataManager().getString("mianJiDecimal");
        return NumberUtils.parseInt(areaDecimal);
    }

    public String getAreaUnit() {
        return AppApplication.getInstance().getDataManager().getString("mianJiUnit");
    }

    /**
     * Multiplies area by a fixed factor chosen by srcUnit and returns the result as a string; any
     * other unit returns area unchanged. Example: srcUnit 亩 with area "1000" gives 1000 × 0.0015,
     * about 1.5. Double's string form can carry rounding digits.
     */
    public String convertAreaUnit(String srcUnit, String area) {
        switch (srcUnit) {
            case "亩":
                return (NumberUtils.parseDouble(area) * 0.0015) + "";
            case "公顷":
                return (NumberUtils.parseDouble(area) * 0.0001) + "";
                default:
                    return area;
        }
    }

    public void setPlotId(String plotId) {
        this.plotId = plotId;
    }

    /**
     * Shows position 1, the second tab.
     */
    public void showTreeTab() {
        viewPager.setCurrentItem(1);
    }

    /**
     * Acts only when plotId is non-empty and the plot exists. If the plot has no tree records, the
     * plot gets recalc flag "1" and is saved, and its area record, when present, is flagged for
     * recalculation too. A plot that has records is left untouched.
     */
    public void finalizePlot() {
        if(!TextUtils.isEmpty(plotId)) {
            Plot plot = DbHelper.getInstance().getPlotDao().getById(plotId);
            if(plot == null)
                return;

            List<TreeRecord> treeRecords = DbHelper.getInstance().getTreeRecordDao().listByPlotId(plotId);
            if(ListUtils.isEmpty(treeRecords)) {
                plot.setRecalcFlag("1");
                plot.setModified("1");
                plot.setUpdateTime(TimeUtils.now());
                DbHelper.getInstance().getPlotDao().update(plot);

                // 同时标记面积需要重算
                PlotAreaDao plotAreaDao = DbHelper.getInstance().getPlotAreaDao();
                PlotArea area = plotAreaDao.getById(plot.getPlotId());
                if(area != null) {
                    area.setRecalc("1");
                    area.setModified("1");
                    area.setUpdateTime(TimeUtils.now());
                    plotAreaDao.update(area);
                }
            }
        }
    }
}
