/*
 * Hosts a home screen with an auto-scrolling image banner and a three-column grid of tool tiles;
 * tapping a tile opens the matching measuring or history screen. onCreateView_try builds the
 * views, fills the grid and banner, and starts a Handler that advances the banner every
 * intervalMillis. The tile click listener picks a screen by grid position, so its branches must
 * follow the order of getPanelItems. onDestroy_try removes the pending scroll task and unregisters
 * the fragment from the application.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.picker.GridSpacingDecoration;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.activity.CanShuTestActivity;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.mzsurvey.accumulation.history.AccumulationHistoryActivity;
import com.dradavo.mzsurvey.base.bean.KeyBordPanelBean;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.canopy.activity.ForestMeasureDetailActivity;
import com.dradavo.mzsurvey.height.activity.SGMeasureActivity;
import com.dradavo.mzsurvey.simple.SimpleAccumulationHistoryActivity;
import com.dradavo.mzsurvey.stump.StumpHistoryActivity;
import com.calvira.dradavo.base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

import adapters.BannerAdapter;
import adapters.PanelAdapter;

public class BannerFragment extends BaseFragment2 {
    private PanelAdapter adapter;
    private BannerAdapter bannerAdapter;
    /**
     * Index of the indicator dot that is currently enabled; onPageSelected uses it to switch the
     * old dot off.
     */
    private int currentPosition;
    private LinearLayout indicatorLayout;
    /**
     * Delay between automatic banner moves, 60 000 ms, used both for the first post and for each
     * repost.
     */
    private long intervalMillis = 60000L;
    private RecyclerView recyclerView;
    private Handler handler;
    private final Runnable autoScrollTask;
    private ViewPager viewPager;
    private AdapterView.OnItemClickListener itemClickListener;

    {
        // Moves to the next page and wraps from the last page back to 0, then posts itself again,
        // so it repeats until onDestroy_try removes it. With the single banner image, getCount() -
        // 1 is 0, so every run sets page 0 again.
        autoScrollTask = new Runnable() {

            @Override
            public void run() {
                int nextPosition = viewPager.getCurrentItem();
                if (nextPosition == bannerAdapter.getCount() - 1) {
                    nextPosition = 0;
                } else {
                    nextPosition++;
                }
                viewPager.setCurrentItem(nextPosition, true);
                handler.postDelayed(this, intervalMillis);
            }
        };
        // Positions follow getPanelItems: 0 loads model data, 1 accumulation history, 2 stump
        // history, 3 height measuring, 4 canopy measuring, and any other position opens the
        // parameter test screen, which only exists in test mode as item 5.
        this.itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                if (position == 0) {
                    loadModelData();
                } else if (position == 3) {
                    startActivity(new Intent(getActivity(), SGMeasureActivity.class));
                    UploadLogUtil.MZBehaviorLog(getActivity(), "测树高", "测树高");
                } else if (position == 4) {
                    Intent forestIntent = new Intent(getActivity(), ForestMeasureDetailActivity.class);
                    // With no logged-in user info, nothing is opened and no log is sent.
                    LCBUserInfo userInfo = (LCBUserInfo) LoginSet.userInfo.getCustomize();
                    if (userInfo == null) {
                        return;
                    }
                    String userId = "" + userInfo.getId();
                    // In test mode the extra gets a "_test" suffix, e.g. id 42 gives "42_test";
                    // otherwise it is just "42".
                    forestIntent.putExtra("phone",
                            ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")
                            ? userInfo.getId() + "_test" : userId);
                    startActivity(forestIntent);
                    UploadLogUtil.MZBehaviorLog(getActivity(), "测郁闭度", "测郁闭度");
                } else if (position == 2) {
                    startActivity(new Intent(getContext(), StumpHistoryActivity.class));
                } else if (position == 1) {
                    Intent historyIntent = new Intent(getActivity(), AccumulationHistoryActivity.class);
                    getActivity().startActivity(historyIntent);
                } else {
                    Intent testIntent = new Intent(getActivity(), CanShuTestActivity.class);
                    getActivity().startActivity(testIntent);
                }
            }
        };
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.test_banner_view_pager);
        indicatorLayout = view.findViewById(R.id.banner_bottom_circle_linear);
        recyclerView = view.findViewById(R.id.recycle_view);
        // Three columns with 10-pixel spacing; the false flag is passed to GridSpacingDecoration
        // as given.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 10, false));
        adapter = new PanelAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Adds one 20x20 pixel dot per banner page with 10-pixel side margins; each starts disabled,
     * so its selector background shows the unselected state.
     */
    private void addIndicators(int count) {
        for (int j = 0; j < count; j++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.select_circle_point_bg);
            view.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 10;
            params.rightMargin = 10;
            indicatorLayout.addView(view, params);
        }
    }

    private List getBannerImages() {
        List images = new ArrayList();
        images.add(R.drawable.img_banner);
        return images;
    }

    /**
     * The order of this list fixes the positions the click listener switches on; the extra tile is
     * added only when SWITCHMODEL is "test".
     */
    private List getPanelItems() {
        List items = new ArrayList();
        items.add(new KeyBordPanelBean("蓄积速测", R.drawable.img_jyjc));
        items.add(new KeyBordPanelBean("测蓄积", R.drawable.img_cxj));
        items.add(new KeyBordPanelBean("伐根蓄积", R.drawable.img_fgxj));
        items.add(new KeyBordPanelBean("测树高", R.drawable.img_csg));
        items.add(new KeyBordPanelBean("测郁闭度", R.drawable.img_cybd));
        String switchModel = ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official");
        if (switchModel.equals("test")) {

            items.add(new KeyBordPanelBean("参数自测", R.drawable.img_cybd));
        }
        return items;
    }

    /**
     * Needs initView to have run first, since it uses adapter, viewPager and indicatorLayout.
     */
    private void setupBanner(View view) {
        // Setup PanelAdapter
        adapter.setList(getPanelItems());

        // Setup BannerAdapter
        List bannerImages = getBannerImages();
        bannerAdapter = new BannerAdapter(getContext(), bannerImages);
        viewPager.setAdapter(bannerAdapter);
        addIndicators(bannerImages.size());
        // Enables the first dot to match page 0; the row is then hidden, but the dots are still
        // kept in sync.
        indicatorLayout.getChildAt(0).setEnabled(true);
        indicatorLayout.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns off the previous dot before turning on the new one so only one dot is
                // enabled.
                indicatorLayout.getChildAt(currentPosition).setEnabled(false);
                indicatorLayout.getChildAt(position).setEnabled(true);
                currentPosition = position;
            }
        });

        // Start auto scroll
        handler = new Handler();
        // The first scroll happens one full interval after setup, not at once.
        handler.postDelayed(autoScrollTask, intervalMillis);
    }


    /**
     * Passes an empty arguments bundle; the fragment reads no arguments.
     */
    public static BannerFragment newInstance() {
        Bundle args = new Bundle();
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs setup work off the main thread behind a progress dialog, then opens the simple
     * accumulation history screen when the callback returns.
     */
    private void loadModelData() {
        new ProgressAsyncTask(getActivity(), "模型数据加载中...", new OperateCallback() {
            @Override
            public Object doingOperate() {
                String mess = ConfigParamSharedPre.getInstance().getString("CREATE_ZQ_MID");
                // Splits a value like "A_B" into zqCode "A" and m_id "B"; for "A_" split drops the
                // trailing empty part, so m_id becomes "".
                if (!TextUtils.isEmpty(mess) && mess.contains("_")) {
                    String[] value = mess.split("_");
                    String zqCode = value[0];
                    String mId = value.length > 1 ? value[1] : "";
                    ConfigParamSharedPre prefs = AppApplication.getInstance().getConfigParam();
                    prefs.setString("zqCode", zqCode);
                    prefs.setString("m_id", mId);
                }
                // Sets ACTION to CREATE before loading the config, so loadConfig runs with that
                // value in place.
                ConfigParamSharedPre.getInstance().setString("ACTION", "CREATE");
                ConfigManager.getInstance().loadConfig(getActivity());
                return null;
            }

            @Override
            public void resultCancel(Context context) {
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                startActivity(new Intent(getContext(), SimpleAccumulationHistoryActivity.class));
                return false;
            }
        }).execute(new Void[0]);
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must come before setupBanner; the fragment is registered with the application
        // here and unregistered in onDestroy_try.
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        initView(view);
        setupBanner(view);
        AppApplication.getInstance().registerFragment(this);
        return view;
    }

    @Override
    public void onDestroy_try() throws Exception {
        super.onDestroy_try();
        if (handler != null) {
            // Removes the self-reposting scroll task so it stops running after the fragment is
            // destroyed.
            handler.removeCallbacks(autoScrollTask);
        }
        AppApplication.getInstance().unregisterFragment(this);
    }

}
