/*
 * Base list screen. After setContentView, initViews wires a bounce container around a
 * RecyclerView, a filter bar, an add button and a floating state button. Clicks on both buttons go
 * through one debounced listener to the subclass's onButtonClick, which can tell them apart by the
 * view passed in. setListAdapter and setHeaderFooterMode use the views initViews looks up, so they
 * must run after it. The adapter is also kept so its closeMenu can be called when scrolling stops.
 */
package com.lorvetec.common.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.lorvetec.common.listview.BounceLayout;
import com.lorvetec.common.listview.footer.DefaultFooter;
import com.lorvetec.common.listview.header.DefaultHeader;
import com.lorvetec.common.view.MzFilterBar;
import com.calvira.dradavo.base.MzTitleBarActivity;

import bounce.BounceCallback;
import bounce.BounceHelper;
import bounce.EventForwardingHelper;
import app.callback2.DebouncedViewClickListener;
import app.form.CardListAdapter;
import app.form.ListMenuItem;
import app.popup.FloatingButton;

/**
 * list页面的基类，用于集中处理公用逻辑
 */
public abstract class BaseListActivity extends MzTitleBarActivity implements MzFilterBar.FilterBarListener, BounceCallback {

    /**
     * 回弹视图容器，内层包含列表。
     */
    private BounceLayout bounceLayout;
    /**
     * 列表视图。
     */
    protected RecyclerView recyclerView;
    /**
     * 过滤栏。
     */
    protected MzFilterBar filterBar;
    /**
     * 添加按钮。
     */
    private View addButton;

    protected FloatingButton stateView;
    /**
     * 列表项的适配器。
     */
    private CardListAdapter listAdapter;
    /**
     * 列表中选择的行号。
     */
    private int selectedPosition;
    /**
     * 当前列表的表头和表尾设置。
     * <ul>
     * <li>1-带表头，没有表尾</li>
     * <li>2-带表尾，没有表头</li>
     * <li>3-既带表头，又带表尾</li>
     * <li>其他-无表头和表尾</li>
     * </ul>
     *
     * @see #setHeaderFooterMode(int)
     */
    private int headerFooterMode;
    /**
     * 点击回调
     */
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            onButtonClick(v);
        }
    };


    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);

        setContentView(R.layout.activity_base_list);

        initViews(this);
    }

    protected abstract void onButtonClick(View sender);

    protected void initViews(Context context) {
        // Starts at -1, below any valid row index, which is 0 or greater.
        selectedPosition = -1;
        bounceLayout = findViewById(R.id.bl_bounce_layout_base_list_activity);
        recyclerView = findViewById(R.id.ls_list_view_base_list_activity);
        filterBar = findViewById(R.id.fb_filter_bar_base_list_activity);
        addButton = findViewById(R.id.fl_add_button_base_list_activity);

        // Answers true for every pair of current and previous touch coordinates, so no position is
        // excluded from forwarding.
        bounceLayout.setEventForwardingHelper(new EventForwardingHelper() {
            @Override
            public boolean shouldForward(float curX, float curY, float preX, float preY) {
                return true;
            }
        });
        // The helper is given the RecyclerView, and this activity receives the bounce callbacks as
        // BounceCallback.
        bounceLayout.setBounceHandler(new BounceHelper(), recyclerView);
        bounceLayout.setBounceCallBack(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change but acts only once scrolling is idle and an
                // adapter has been set through setListAdapter.
                if (listAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listAdapter.closeMenu();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        stateView = new FloatingButton(this);
        stateView.setClickListener(clickListener);

        filterBar.setFilterBarListen(this);
        addButton.setOnClickListener(clickListener);
    }

    /**
     * 设置列表的adapter
     *
     * @param adapter 列表使用的适配器。
     */
    public void setListAdapter(CardListAdapter adapter) {
        this.listAdapter = adapter;
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * 设置列表的表头和表尾展示模式。
     *
     * @param mode 展示模式
     */
    public void setHeaderFooterMode(int mode) {
        headerFooterMode = mode;
        // Header and footer views are attached with the base activity's content container; the
        // side that should not show gets a null view and a null container.
        FrameLayout layoutContainer = findViewById(R.id.fl_content_view_base_activity);

        // Each call builds new DefaultHeader and DefaultFooter instances as needed; mode 3
        // installs both, and values outside 1 to 3, including 0, clear both.
        if (mode == 1) {
            // 仅显示表头
            bounceLayout.setHeaderView(new DefaultHeader(this), layoutContainer);
            bounceLayout.setFooterView(null, null);
        } else if (mode == 2) {
            // 仅显示表尾
            bounceLayout.setHeaderView(null, null);
            bounceLayout.setFooterView(new DefaultFooter(this), layoutContainer);
        } else if (mode == 3) {
            // 既显示表头，又有表尾
            bounceLayout.setHeaderView(new DefaultHeader(this), layoutContainer);
            bounceLayout.setFooterView(new DefaultFooter(this), layoutContainer);
        } else {
            // 表头与表尾都不显示
            bounceLayout.setHeaderView(null, null);
            bounceLayout.setFooterView(null, null);
        }
    }

    /**
     * Created once per activity instance at construction, so subclasses share this same delete
     * entry object wherever they use it.
     */
    protected ListMenuItem deleteMenuItem = new ListMenuItem(Integer.MAX_VALUE, "删除", Color.WHITE, 0xFFF60E01);

}
