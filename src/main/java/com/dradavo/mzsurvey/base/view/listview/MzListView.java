/*
 * Wraps a pull-to-refresh list in a frame layout that adds a back-to-top button, an empty view and
 * an optional batch "manager" mode with a select-all row and action buttons. initView inflates the
 * layout and reads the XML attributes, and setAdapter then binds an MzListAdapter, which calls
 * back through notifyDataSetChanged and onSelectChange. showManager puts the adapter in state 1,
 * turns off pulling and builds one button per ActionBean, and closeManager undoes this. setAdapter
 * and setManagerActions must be called before showManager, since it uses both without null checks.
 */
package com.dradavo.mzsurvey.base.view.listview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuListen;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.util3.ListUtils;

public class MzListView extends FrameLayout implements IMzListView {

    private PullToRefreshListView listView;

    private LinearLayout managerActionBar;

    private View ll_manager;

    private CheckBox cb_select_all;

    private FloatingActionButton btnBackTop;

    /**
     * Stays false unless the is_show_back_top_button attribute is set in XML.
     */
    private boolean isShowBackTop;

    //当前是否显示管理动作
    private boolean isShowManager;

    //默认显示出来的 生产动作 列
    private List<ActionBean> managerActions;

    //当前Adapter
    private MzListAdapter adapter;

    //管理界面的监听
    private IManagerListen managerListen;

    //是否支持管理
    private boolean isUseManager;

    //listView长按监听
    private AdapterView.OnItemLongClickListener itemLongListener;

    //刷新回调
    private IRefreshListener refreshListener;

    //最小显示回滚按钮的item个数
    private int showBackTopSize;

    //列表管理界面完成之前的pull模式
    private PullToRefreshBase.Mode backUpMode;

    public MzListView(Context context) {
        this(context, null);
    }

    public MzListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MzListView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public MzListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.mzsurvey_view_mz_list_view, this, true);

        View selectAllView = rootView.findViewById(R.id.ll_select_all);

        managerActionBar = rootView.findViewById(R.id.ll_manager_action_bar);

        cb_select_all = rootView.findViewById(R.id.cb_select_all);

        selectAllView.setOnClickListener(viewListen);

        ll_manager = rootView.findViewById(R.id.ll_manager);

        listView = rootView.findViewById(R.id.pull_refresh_list);

        btnBackTop = rootView.findViewById(R.id.btn_back_up);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MzListView);

        // A list with no mode attribute cannot be pulled at all.
        Mode mode = Mode.DISABLED;

        if (typedArray.hasValue(R.styleable.MzListView_mode))
            mode = Mode.mapIntToValue(typedArray.getInteger(R.styleable.MzListView_mode,0));

        listView.setMode(mode);

        btnBackTop.setOnClickListener(viewListen);

        FrameLayout refreshView = listView.getRefreshableViewWrapper();

        // Inflated against the wrapper without attaching it, so its layout params fit that parent
        // while setEmptyView decides where it goes.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.mzsurvey_view_list_empty_view, refreshView, false);

        listView.setEmptyView(emptyView);

        // The getter defaults are never reached because of the hasValue checks, so a missing
        // attribute leaves the field at its Java default.
        if (typedArray.hasValue(R.styleable.MzListView_is_show_back_top_button))
            isShowBackTop = typedArray.getBoolean(R.styleable.MzListView_is_show_back_top_button, true);

        if (typedArray.hasValue(R.styleable.MzListView_show_back_top_size))
            showBackTopSize = typedArray.getInteger(R.styleable.MzListView_show_back_top_size, 20);

        if (typedArray.hasValue(R.styleable.MzListView_is_use_list_manager))
            isUseManager = typedArray.getBoolean(R.styleable.MzListView_is_use_list_manager, false);

        // The TypedArray is recycled only after the last attribute read.
        typedArray.recycle();

    }

    /**
     * The back-top button and the select-all row share this one listener, which branches on the
     * clicked view's id.
     */
    private OnClickListener viewListen = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back_up) {
                ListView refreshableView = listView.getRefreshableView();

                Adapter listAdapter = refreshableView.getAdapter();

                // Scrolling is skipped when no adapter is bound or it has no rows.
                if (listAdapter != null && listAdapter.getCount() > 0) {
                    refreshableView.smoothScrollToPosition(0);
                }
            } else if (v.getId() == R.id.ll_select_all) {
                // The new value is the checkbox state flipped, so tapping anywhere on the row
                // toggles it. This path requires setAdapter to have run.
                boolean select = !cb_select_all.isChecked();

                cb_select_all.setChecked(select);
                adapter.setSelectAll(select);
            }
        }
    };

    //重置回滚相关
    private void resetBackTopState() {
        if (adapter == null) {
            btnBackTop.setVisibility(View.GONE);

            return;
        }


        // The button can show only in state 0. With show_back_top_size 20, a list of 19 rows hides
        // it and 20 rows shows it.
        if (adapter.getState() == 0) {
            if (isShowBackTop && adapter.getCount() >= showBackTopSize)
                btnBackTop.setVisibility(View.VISIBLE);
            else
                btnBackTop.setVisibility(View.GONE);
        } else
            btnBackTop.setVisibility(View.GONE);
    }

    /**
     * A holder that can carry a swipe menu; the content background is white while the menu is open
     * and transparent once it closes.
     */
    public abstract static class ViewHolder implements SwipeMenuListen {

        public final View itemView;

        public SwipeMenuLayout swipeMenuLayout;

        public CheckBox checkBox;

        public View itemParent;

        public View selectLayout;

        private View itemBgLayout;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public ViewHolder(View itemView, int menuLayoutId) {
            this(itemView, menuLayoutId, 0);
        }

        public ViewHolder(View itemView, int menuLayoutId, int contentLayoutId) {
            this.itemView = itemView;

            // A menuLayoutId of 0 skips both lookups, so swipe callbacks never fire for that
            // holder.
            if (menuLayoutId != 0) {
                swipeMenuLayout = itemView.findViewById(menuLayoutId);

                itemBgLayout = itemView.findViewById(contentLayoutId);
            }

            // The listener is registered only when the menu view was actually found in itemView.
            if (swipeMenuLayout != null)
                swipeMenuLayout.setSwipeMenuListen(this);
        }

        @Override
        public void onSmoothClose() {
            if (itemBgLayout != null)
                itemBgLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onSmoothExpand() {
            if (itemBgLayout != null)
                itemBgLayout.setBackgroundColor(Color.WHITE);
        }
    }

    private OnClickListener managerActionListen = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // resetManagerLayout stores each button's ActionBean as its tag.
            ActionBean actionBean = (ActionBean) v.getTag();

            // Without a registered IManagerListen a click on an action button does nothing.
            if (managerListen != null) {
                List selectBeans = adapter.getSelectBeans();
                managerListen.onClickAction(actionBean, selectBeans);
            }
        }
    };

    @Override
    public void notifyDataSetChanged(int state) {
        resetBackTopState();
    }

    @Override
    public void onSelectChange(int selectSize, boolean select) {
        //全选时 纠正当前btn的状态
        cb_select_all.setChecked(adapter.isSelectAll());
    }

    public void showManager() {
        // Manager mode is not entered at all when ListUtils reports the action list as empty.
        if (ListUtils.isEmpty(managerActions))
            return;


        isShowManager = true;

        ll_manager.setVisibility(View.VISIBLE);

        //先将当前pull结束
        backUpMode = listView.getMode();

        listView.setMode(Mode.DISABLED);

        // Moving out of state 0 also makes resetBackTopState below hide the back-top button.
        adapter.setState(1);

        cb_select_all.setChecked(false);

        resetManagerLayout();

        resetBackTopState();
    }

    public void closeManager() {
        // The guard keeps a second call, or a call before showManager, from applying a null
        // backUpMode.
        if (isShowManager) {
            isShowManager = false;

            ll_manager.setVisibility(View.GONE);

            listView.setMode(backUpMode);

            adapter.setState(0);

            resetBackTopState();
        }
    }

    public void resetManagerLayout() {
        // Old buttons are removed first, so repeated calls rebuild the bar instead of adding
        // duplicates.
        managerActionBar.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        for (ActionBean actionBean : managerActions) {
            Button button = (Button) layoutInflater.inflate(R.layout.mzsurvey_view_list_manager_action, managerActionBar, false);

            button.setOnClickListener(managerActionListen);

            button.setText(actionBean.getName());

            // A color of 0 keeps the tint from the button layout.
            if (actionBean.getColor() != 0)
                button.setBackgroundTintList(ColorStateList.valueOf(actionBean.getColor()));

            button.setTag(actionBean);

            managerActionBar.addView(button);
        }

    }


    ///////////////////////////////////////////////////////////   对外提供的方法    ///////////////////////////////////////////////////////////
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        ListView refreshableView = listView.getRefreshableView();
        refreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(final AdapterView.OnItemLongClickListener listener) {
        listView.getRefreshableView().setOnItemLongClickListener(listener);
    }


    public void setMode(PullToRefreshBase.Mode mode) {
        listView.setMode(mode);

        // The end-line change is deferred to the view's message queue. PULL_FROM_START adds the
        // end line, BOTH and PULL_FROM_END remove it, and DISABLED leaves it unchanged.
        post(new Runnable() {
            @Override
            public void run() {
                if (mode == Mode.PULL_FROM_START) {
                    listView.addEndLine();
                }

                if (mode == Mode.BOTH || mode == Mode.PULL_FROM_END) {
                    listView.removeEndLine();
                }
            }
        });
    }

    public void setRefreshListener(IRefreshListener refreshListener) {
        // The listener is handed straight to the pull-to-refresh view; after its work is done,
        // call onRefreshComplete.
        listView.setOnRefreshListener(refreshListener);
    }

    public void setAdapter(MzListAdapter adapter) {
        this.adapter = adapter;
        // Registering this view lets the adapter report data and selection changes back through
        // notifyDataSetChanged and onSelectChange.
        this.adapter.setListView(this);
        // Whether manager support is on comes from the is_use_list_manager attribute read in
        // initView.
        this.adapter.setHasManager(isUseManager);

        listView.setAdapter(adapter);

        resetBackTopState();
    }

    public void setManagerListen(IManagerListen managerListen) {
        this.managerListen = managerListen;
    }

    public void setManagerActions(List<ActionBean> managerActions) {
        this.managerActions = managerActions;
    }

    public void onRefreshComplete() {
        // This ends the running refresh indicator; without it the pull header stays in its
        // refreshing state.
        listView.onRefreshComplete();
    }
}
