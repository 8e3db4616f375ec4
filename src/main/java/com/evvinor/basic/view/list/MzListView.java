/*
 * A FrameLayout that combines a pull-to-refresh list, a back-to-top button and a select-all bar,
 * driven by a BasePanel adapter. It reads mode and button settings from XML in init, then
 * setAdapter registers itself as the adapter's SelectionListener. Through that link, each adapter
 * data change re-checks whether the back-to-top button shows, and each selection toggle syncs the
 * select-all checkbox. Clicks on the button scroll to the top, while clicks on the select-all row
 * flip selection for every row through the adapter.
 */
package com.evvinor.basic.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.callbacks.ManagerActionListener;
import app.callbacks.PullRefreshListener;
import app.callbacks.SelectionListener;

import com.evvinor.basic.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;
import com.example.lincebao.view.swipe_menu.SwipeMenuLayout;

import java.util.List;

import swipe.SwipeStateListener;

public class MzListView extends FrameLayout implements SelectionListener {

    private PullToRefreshListView pullRefreshListView;
    private FloatingActionButton backTopButton;
    private LinearLayout managerActionBar;
    private View managerLayout;
    private BasePanel adapter;
    /**
     * False unless the XML attribute is set, so by default the button never appears.
     */
    private boolean isShowBackTopButton;
    /**
     * Row count at which the button appears; 0 when the attribute is absent.
     */
    private int backTopSize;
    private boolean isUseListManager;
    private List managerActions;
    private CheckBox selectAllCheckBox;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back_up) {
                ListView listView = pullRefreshListView.getRefreshableView();
                Adapter adapter = listView.getAdapter();
                // Skips scrolling when there is no adapter or the list is empty.
                if (null != adapter && adapter.getCount() > 0) {
                    listView.smoothScrollToPosition(0);
                }
            } else if (v.getId() == R.id.ll_select_all){
                // Reads the checkbox before flipping it; setAllSelected then notifies the adapter,
                // which calls back into notifyDataSetChanged here.
                boolean allSelected = !selectAllCheckBox.isChecked();
                selectAllCheckBox.setChecked(allSelected);
                adapter.setAllSelected(allSelected);
            }
        }
    };

    private OnClickListener tagClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag held a manager-bar action of a type that is lost; no action view is built
            // and setManagerListen keeps no listener, so there is nothing to dispatch to.
        }
    };

    public MzListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzListView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MzListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates with attach true, so this view holds the layout and all lookups search it.
        View root = layoutInflater.inflate(R.layout.view_mz_list_view, this, true);
        View selectAllLayout = root.findViewById(R.id.ll_select_all);
        managerActionBar = root.findViewById(R.id.ll_manager_action_bar);
        selectAllCheckBox = root.findViewById(R.id.cb_select_all);
        selectAllLayout.setOnClickListener(clickListener);
        managerLayout = root.findViewById(R.id.ll_manager);
        pullRefreshListView = root.findViewById(R.id.pull_refresh_list);
        backTopButton = root.findViewById(R.id.btn_back_up);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MzListView);
        // Refreshing stays disabled unless the mode attribute is present; its integer goes through
        // the library's mapIntToValue.
        PullToRefreshBase.Mode eMode = PullToRefreshBase.Mode.DISABLED;
        if (array.hasValue(R.styleable.MzListView_mode)) {
            int mode = array.getInteger(R.styleable.MzListView_mode, 0);
            eMode = PullToRefreshBase.Mode.mapIntToValue(mode);
        }
        pullRefreshListView.setMode(eMode);
        backTopButton.setOnClickListener(clickListener);
        FrameLayout refreshableViewWrapper = pullRefreshListView.getRefreshableViewWrapper();
        // Inflated against the wrapper without attaching, so it gets layout params suited to that
        // wrapper; the list library places it.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_list_empty_view, refreshableViewWrapper, false);
        pullRefreshListView.setEmptyView(emptyView);
        if (array.hasValue(R.styleable.MzListView_is_show_back_top_button)){
            isShowBackTopButton = array.getBoolean(R.styleable.MzListView_is_show_back_top_button, true);
        }
        if (array.hasValue(R.styleable.MzListView_show_back_top_size)){
            backTopSize = array.getInteger(R.styleable.MzListView_show_back_top_size, 20);
        }
        if (array.hasValue(R.styleable.MzListView_is_use_list_manager)){
            isUseListManager = array.getBoolean(R.styleable.MzListView_is_use_list_manager, false);
        }
        array.recycle();
    }

    /**
     * Shows the button only in normal select mode with enough rows. For example, with the flag on
     * and backTopSize 20, 25 rows show it while 19 hide it. Box mode always hides it so it does
     * not cover selection.
     */
    private void updateBackTopVisibility(){
        if (adapter == null){
            backTopButton.setVisibility(View.GONE);
            return;
        }
        if (adapter.getSelectMode() == BasePanel.SELECT_MODE_NORMAL){
            if (isShowBackTopButton && adapter.getCount() >= backTopSize){
                backTopButton.setVisibility(View.VISIBLE);
            }else {
                backTopButton.setVisibility(View.GONE);
            }
        }else {
            backTopButton.setVisibility(View.GONE);
        }
    }

    public void completeRefresh(){
        pullRefreshListView.onRefreshComplete();
    }

    @Override
    public void notifyDataSetChanged(int count){
        updateBackTopVisibility();
    }

    @Override
    public void onSelectChange(int position, boolean selected){
        // Rechecks all rows so the select-all box turns off as soon as one row is deselected.
        selectAllCheckBox.setChecked(adapter.isAllSelected());
    }

    /**
     * Order matters: the listener must be set before the list gets the adapter, which may trigger
     * a data notification that calls it. Selectable is also set before any rows are created,
     * because row wrapping happens only at creation.
     */
    public void setAdapter(BasePanel adapter) {
        this.adapter = adapter;
        adapter.setSelectListener(this);
        this.adapter.setSelectable(isUseListManager);
        pullRefreshListView.setAdapter(adapter);
        updateBackTopVisibility();
    }

    public void setManagerListen(ManagerActionListener listener) {
    }

    public void setManagerActions(List<Object> actions){
        managerActions = actions;
    }

    public void setMode(final PullToRefreshBase.Mode mode) {
        pullRefreshListView.setMode(mode);
        // Posted so the end line is added or removed after the mode change has been applied on the
        // next UI loop pass.
        post(new Runnable() {
            @Override
            public void run() {
                if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                    pullRefreshListView.addEndLine();
                }
                if (mode == PullToRefreshBase.Mode.BOTH || mode == PullToRefreshBase.Mode.PULL_FROM_END){
                    pullRefreshListView.removeEndLine();
                }
            }
        });
    }

    public void setRefreshListener(PullRefreshListener listener){
        pullRefreshListView.setOnRefreshListener(listener);
    }

    /**
     * Holds the subclass content view along with the wrapper, select overlay and swipe layout that
     * BasePanel fills in. itemView is what the list actually displays.
     */
    public static abstract class ViewHolder implements SwipeStateListener {
        public CheckBox selectBox;
        public final View contentView;
        public View selectLayout;
        public View itemView;
        public SwipeMenuLayout swipeLayout;
        private View swipeBackground;

        public ViewHolder(View contentView) {
            this.contentView = contentView;
        }

        @Override
        public void onSmoothExpand() {
            // If a swipe background is set, it turns white while the menu is open and transparent
            // again when closed.
            if (swipeBackground != null){
                swipeBackground.setBackgroundColor(Color.WHITE);
            }
        }

        @Override
        public void onSmoothClose() {
            if (swipeBackground != null){
                swipeBackground.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
