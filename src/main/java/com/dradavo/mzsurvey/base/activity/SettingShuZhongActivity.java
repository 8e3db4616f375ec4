/*
 * Shows and edits the list of commonly used tree species for one business type, read from the
 * intent with a default of 1. The list is loaded once from CommonSpeciesManager, and the same list
 * instance is handed to SettingShuZhongAdapter, so removals there and here act on one list.
 * Species are added through the picker dialog's PanelListener and removed through the manage-mode
 * delete action or the adapter's per-row confirm. Each change sets IS_COMMON, saves it through
 * updateSpeciesStatus, refreshes the count badge and writes a behavior log. Leaving through the
 * home button or back posts EventMessage 1113 so subscribers reload the common species.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import app.callback2.DebouncedViewClickListener;
import app.util3.ToastUtils;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.calc.biz.CalcManager;
import com.dradavo.mzsurvey.base.calc.biz.CalcStumpManager;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.interfaces.ISelectListen;
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager;
import com.dradavo.mzsurvey.base.utils.UploadLogUtil;
import com.dradavo.mzsurvey.base.view.listview.ActionBean;
import com.dradavo.mzsurvey.base.view.listview.IManagerListen;
import com.dradavo.mzsurvey.base.view.listview.MzListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

//树种管理界面
public class SettingShuZhongActivity extends BaseActivity {
	private List<Species> treeList;
	private TextView tvCount;
	private TextView tvManage;
	private SettingShuZhongDialogFragment settingShuZhongDialogFragment;
	private FloatingActionButton ivFloatBtn;
	private SettingShuZhongAdapter recyViewAdapter;
	/**
	 * 1 picks the volume model for the title prefix and 2 picks the stump model; any other value
	 * keeps the plain title. It is also passed to CommonSpeciesManager for every read and write.
	 */
	private int businessType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_shuzhong);
		// Must be read before the list is loaded and before initView runs, because both the loaded
		// list and the title depend on it.
		businessType = getIntent().getIntExtra("KEY_BUSINESS_TYPE", 1);
		treeList = CommonSpeciesManager.getInstance().getCommonUsedSpeciesList(businessType);
		initView();
	}

	private void initView() {
		String titleName = "常用树种";

		// The current model's name is prefixed to the title, so a model named "A" gives "A常用树种".
		// If no model is current, the plain title stays.
		if (businessType == 1) {
			VolModle volModle = CalcManager.getInstance().getCurrentVolModel();
			if (volModle != null) {
				titleName = volModle.getNAME() + titleName;
			}
		} else if (businessType == 2) {

			StumpModel stumpModle = CalcStumpManager.getInstance().getCurrentStumpModel();
			if (stumpModle != null) {
				titleName = stumpModle.getNAME() + titleName;
			}

		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		// The toolbar's own title is set to a blank so that only the centered tv_title shows text.
		toolbar.setTitle(" ");
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		TextView tvTitle = findViewById(R.id.tv_title);
		((Toolbar.LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER;
		tvTitle.setText(titleName);

		ivFloatBtn = findViewById(R.id.iv_floatBtn);
		ivFloatBtn.setOnClickListener(onClickListener);
		final MzListView recyclerView = findViewById(R.id.recycle_view);
		recyViewAdapter = new SettingShuZhongAdapter(SettingShuZhongActivity.this, treeList);
		recyclerView.setAdapter(recyViewAdapter);

		List<ActionBean> actionBeanList = new ArrayList<>();
		// There is a single manage action, with id 1 and a delete label, in opaque red given as
		// ARGB.
		ActionBean actionBeanDel = new ActionBean(1, "删除", 0xFFE63E23);
		actionBeanList.add(actionBeanDel);
		recyclerView.setManagerActions(actionBeanList);

		// 监听管理按钮；
		recyclerView.setManagerListen(new IManagerListen<Species>() {
			@Override
			public void onClickAction(ActionBean bean, List<Species> selectBeanList) {
				if (selectBeanList == null || selectBeanList.isEmpty()) {
					return;
				}
				for (Species selectBean : selectBeanList) {
					// The contains check skips species that are not in the list, so each species
					// is updated, removed and logged at most once.
					if (treeList.contains(selectBean)) {
						//记录下更新
						selectBean.setIS_COMMON("0");
						updateSpeciesStatus(selectBean);
						treeList.remove(selectBean);
						recyViewAdapter.notifyDataSetChanged();

						refreshCount();

						UploadLogUtil.MZBehaviorLog(SettingShuZhongActivity.this,"常用树种","常用树种-删除树种为" + selectBean.getNAME());
					}

				}
				// After the batch, manage mode is left and the menu label is reset to "选择", which
				// keeps it in step with the toggle in onCreateOptionsMenu.
				recyclerView.closeManager();
				recyViewAdapter.showManageView(false);
				tvManage.setText("选择");
			}
		});

		// 确认删除某个选项后，移除该选项
		recyViewAdapter.setSelectListen(new ISelectListen<Species>() {
			@Override
			public boolean onSelectItem(Context context, Species selectBean) {

				// Runs when the adapter's delete dialog is confirmed. Because the adapter shares
				// this list, the removal here already updates its rows. The adapter does not read
				// the returned value.
				if (treeList.contains(selectBean)) {
					//记录下更新
					selectBean.setIS_COMMON("0");
					updateSpeciesStatus(selectBean);
					treeList.remove(selectBean);
					recyViewAdapter.notifyDataSetChanged();

					refreshCount();

					UploadLogUtil.MZBehaviorLog(SettingShuZhongActivity.this,"常用树种","常用树种-删除树种为" + selectBean.getNAME());
				}

				return false;
			}
		});
	}

	private SettingShuZhongDialogFragment.PanelListener panelListener = new SettingShuZhongDialogFragment.PanelListener() {
		@Override
		public void onSelectTree(Species species) {
			// Duplicate picks are ignored, so a species is not re-added or re-logged. A new
			// species is appended at the end and marked "1".
			if (!treeList.contains(species)) {
				treeList.add(species);
				recyViewAdapter.notifyDataSetChanged();
				species.setIS_COMMON("1");
				updateSpeciesStatus(species);
				refreshCount();
				UploadLogUtil.MZBehaviorLog(SettingShuZhongActivity.this,"常用树种","常用树种-添加树种为" + species.getNAME());
			}
		}
	};

	private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) throws Exception {
			if (v.getId() == R.id.iv_floatBtn) {
				// The fragment is kept in the field so refreshCount can refresh it while it is
				// visible. The menu-item path uses a local fragment, which refreshCount does not
				// reach.
				settingShuZhongDialogFragment = new SettingShuZhongDialogFragment();
				settingShuZhongDialogFragment.show(getSupportFragmentManager(), "SettingShuZhongDialogFragment");
				settingShuZhongDialogFragment.setPanelListener(panelListener);
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_tree_add, menu);
		MenuItem item = menu.findItem(R.id.action_add_tree);
		View actionView = item.getActionView();
		// tvCount and tvManage exist only after the menu is inflated. refreshCount skips the badge
		// until then, and the call below fills it once the views exist.
		tvCount = actionView.findViewById(R.id.tv_add_tree_counts);
		tvManage = actionView.findViewById(R.id.tv_manage_tree);
		tvManage.setOnClickListener(new DebouncedViewClickListener() {
			@Override
			public void onClick_try(View view) throws Exception {
				MzListView recyclerView = findViewById(R.id.recycle_view);
				// The label text serves as the mode flag: "选择" means manage mode is off, and a tap
				// turns it on.
				if (tvManage.getText().toString().equals("选择")) {
					recyclerView.showManager();
					recyViewAdapter.showManageView(true);
					tvManage.setText("退出");

				} else {
					recyclerView.closeManager();
					recyViewAdapter.showManageView(false);
					tvManage.setText("选择");

				}

			}
		});

		refreshCount();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add_tree) {
			SettingShuZhongDialogFragment fragment = new SettingShuZhongDialogFragment();
			fragment.show(getSupportFragmentManager(), "SettingShuZhongDialogFragment");
			fragment.setPanelListener(panelListener);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshCount();
	}

	private void refreshCount() {
		if (tvCount != null && treeList != null) {
			// The badge shows the list size, so three common species show "3".
			tvCount.setText(treeList.size() + "");
		}

		// A visible picker dialog is asked to refresh by calling its onResume after each add or
		// remove.
		if (settingShuZhongDialogFragment != null && settingShuZhongDialogFragment.isVisible()) {
			settingShuZhongDialogFragment.onResume();
		}

	}

	@Override
	public boolean onClickMenuItem(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// An empty list only adds a warning that the common species revert to defaults. The
			// update event is posted either way.
			if (treeList != null && treeList.isEmpty()) { // 列表为空提示下
				ToastUtils.showTopToast(SettingShuZhongActivity.this, "您已删除全部个性化常用树种设置，则常用树种设置将恢复为默认，敬请知悉！",
						Toast.LENGTH_LONG, Gravity.TOP);
			}

			// 通知更新常用树种
			EventMessage msg = new EventMessage(1113, "更新常用树种");
			EventBus.getDefault().post(msg);
		}
		return super.onClickMenuItem(item);
	}

	@Override
	public void onBackPressed() {

		// 通知更新常用树种
		EventMessage msg = new EventMessage(1113, "更新常用树种");
		// The back key posts the same event as the home button, so either exit path triggers a
		// reload.
		EventBus.getDefault().post(msg);

		super.onBackPressed();
	}

	private void updateSpeciesStatus(Species selectBean) {
		// Saves the species' current IS_COMMON value under this screen's business type.
		CommonSpeciesManager.getInstance().updateSpecies(selectBean, businessType);
	}
}
