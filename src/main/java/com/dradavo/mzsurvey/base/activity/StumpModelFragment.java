/*
 * Shows a searchable, selectable list of stump models passed in through the arguments, and reports
 * the chosen one back to the host activity. newInstance packs the models and the next area into
 * the arguments, and onCreate_try unpacks them into volModels before the view is built. View setup
 * runs initView, initData and initListener in that order, because the other two use the adapter
 * that initView creates. Search text narrows the list into filterVolModels, a list click refreshes
 * a region tip line, and overscrolling posts an event on the EventBus.
 */
package com.dradavo.mzsurvey.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.event.EventMessage;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.Utils;
import com.dradavo.mzsurvey.base.view.LinearDividerItemDecoration;
import com.dradavo.mzsurvey.base.view.OverScrollLayout;
import com.dradavo.mzsurvey.databinding.FragmentModelBinding;
import com.calvira.dradavo.base.BaseFragment2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

import dialog.DialogUtils;

public class StumpModelFragment extends BaseFragment2 {

	public static final String MODEL_LIST_DATA_TAG = "modelList";
	public static final String NEXT_AREA_BEAN_TAG = "nextAreaBean";
	private ModelAdapter modelAdapter;
	private FragmentModelBinding binding;
	/**
	 * Full list from the arguments. It is filled once in onCreate_try and not changed after that,
	 * so an empty search can restore it.
	 */
	private ArrayList<Object> volModels = new ArrayList<>();
	/**
	 * Reused buffer for search results. Each non-empty search clears it, refills it and hands it
	 * to the adapter.
	 */
	private ArrayList<Object> filterVolModels = new ArrayList<>();
	private AreaBean nextAreaBean;

	@Override
	public void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		Bundle bundle = getArguments();
		// The arguments must come from newInstance. The cast assumes the serialized list holds
		// StumpModel entries.
		ArrayList<StumpModel> inodels = (ArrayList<StumpModel>) bundle.getSerializable(MODEL_LIST_DATA_TAG);
		nextAreaBean = (AreaBean) bundle.getSerializable(NEXT_AREA_BEAN_TAG);
		volModels.addAll(inodels);
	}

	@Override
	public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the fragment's own inflater and no parent, so the inflater and container
		// passed in go unused.
		binding = FragmentModelBinding.inflate(getLayoutInflater());
		// Order matters: initData and initListener both use the adapter that initView creates.
		initView();
		initData();
		initListener();
		return binding.getRoot();
	}

	private void initListener() {
		binding.modelSearchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				filterModel(query);
				// Returning false lets SearchView also carry out its default handling.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				filterModel(newText);
				return false;
			}
		});
		modelAdapter.setOnModelSelectorListener(new ModelAdapter.OnModelSelectorListener() {
			@Override
			public void onItemClicked(int position, Object model) {
				// Reads the adapter's current selection rather than the click arguments, so the
				// tip follows whatever the adapter holds as selected.
				StumpModel stumpModel = (StumpModel) modelAdapter.getSelectModel();
				setTieLingTip(stumpModel);

			}

			@Override
			public void onModelSettingClicked(int position, Object model) {
				((SelectStumpAreaModelActivity) getActivity()).skipAreaModelSettings(model);
			}
		});
		binding.scrollModel.setScrollListener(new OverScrollLayout.ScrollListener() {
			@Override
			public void onScroll() {
				updateArea();
			}
		});
		binding.tvSureAreaModel.setOnClickListener(new DebouncedViewClickListener() {
			@Override
			public void onClick_try(View v) throws Exception {
				// Hands the adapter's selected model to the host activity, which must be
				// SelectStumpAreaModelActivity.
				StumpModel volModle = (StumpModel) modelAdapter.getSelectModel();
				((SelectStumpAreaModelActivity) getActivity()).sureModel(volModle);
			}
		});
	}

	/**
	 * Both values are stored as serializable arguments, so they are restored along with the
	 * fragment's state.
	 */
	public static StumpModelFragment newInstance( ArrayList<StumpModel> models, AreaBean nextAreaBean) {
		Bundle args = new Bundle();
		args.putSerializable(MODEL_LIST_DATA_TAG, models);
		args.putSerializable(NEXT_AREA_BEAN_TAG, nextAreaBean);
		StumpModelFragment fragment = new StumpModelFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void initView() {
		binding.modelSearchView.setQueryHint("搜索模型");
		binding.tvTielingAreaTip.setVisibility(View.GONE);
		binding.rvModelList.setLayoutManager(new LinearLayoutManager(getActivity()));
		LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(getActivity(), 1);
		// Draws a white divider between rows, with 10 passed as its size.
		linearDividerItemDecoration.setDrawable(getResources().getColor(R.color.white), 10);
		binding.rvModelList.addItemDecoration(linearDividerItemDecoration);
		modelAdapter = new ModelAdapter(getActivity());
		binding.rvModelList.setAdapter(modelAdapter);
	}

	private void initData() {
		modelAdapter.setData(volModels);
		// Picks the row that matches the stored region code and model id, and falls back to the
		// first row.
		int defaultSelectPos = getDefaultSelectPos(volModels);
		modelAdapter.setSelectModelPos(defaultSelectPos);
		modelAdapter.setNextAreaBean(nextAreaBean);
		modelAdapter.setLoadState(1);
		// Overscroll is turned off for the downward direction and left on for the upward one.
		binding.scrollModel.setCanScrollDown(false);
		binding.scrollModel.setCanScrollUp(true);
		// Shows the tip for the default row before any click is made. This indexes volModels, so
		// the list must not be empty.
		setTieLingTip((StumpModel) volModels.get(defaultSelectPos));
	}

	private void setTieLingTip(StumpModel volModle) {
		// The tip appears only when the model name contains this fixed phrase, and it then shows
		// the model's COVER_ZQNAME. Every other model hides the tip.
		if (volModle.getNAME().contains("不含昌图县")) {
			binding.tvTielingAreaTip.setText("适用地区：" + volModle.getCOVER_ZQNAME());
			binding.tvTielingAreaTip.setVisibility(View.VISIBLE);
		} else {
			binding.tvTielingAreaTip.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the index of the model whose ZQCODE and M_ID match the values saved under
	 * STUMP_ZQCODE and STUMP_M_ID, compared case-insensitively. The type of the first element
	 * picks the branch. A VolModle list is sorted by Utils.sortData and searched in that sorted
	 * order, while a StumpModel list is searched as held. With no match or an empty list the
	 * result is 0. For example, a match on the third stump model gives 2.
	 */
	private int getDefaultSelectPos(ArrayList<Object> list) {
		ConfigParamSharedPre sharedPre = ConfigParamSharedPre.getInstance();
		String zqCode = sharedPre.getString("STUMP_ZQCODE");
		String stumpModelId = sharedPre.getString("STUMP_M_ID");
		int index = 0;
		if (list.size() > 0) {
			List<VolModle> volModleList = new ArrayList<>();
			if (list.get(0) instanceof VolModle) {
				List<VolModle> volModles = new ArrayList<>();
				for (VolModle volModle : (ArrayList<VolModle>) (ArrayList) list) {
					volModles.add( volModle);
				}
				volModleList = Utils.sortData(volModles);
			} else if (list.get(0) instanceof StumpModel) {
				List<StumpModel> stumpModels = new ArrayList<>();
				for (StumpModel volModle : (ArrayList<StumpModel>) (ArrayList) list) {
					stumpModels.add(volModle);
				}
				Utils.sortDataByStump(stumpModels);
				// ModelAdapter shows stump models in the order given (it sorts only VolModle), and
				// sortDataByStump leaves stumpModels in that order, so the position is taken there.
				for (int i = 0; i < stumpModels.size(); i++) {
					StumpModel model = stumpModels.get(i);
					if (zqCode.equalsIgnoreCase(model.getZQCODE()) && stumpModelId.equalsIgnoreCase(model.getM_ID())) {
						index = i;
						break;
					}
				}
			}
			// This loop runs only in the VolModle branch. For stump models volModleList stays
			// empty, so the index found above is kept.
			for (int i = 0; i < volModleList.size(); i++) {
				VolModle model = volModleList.get(i);
				if (zqCode.equalsIgnoreCase(model.getZQCODE()) && stumpModelId.equalsIgnoreCase(model.getM_ID())) {
					index = i;
					break;
				}
			}
		}
		return index;
	}

	/**
	 * 按模型名称过滤列表
	 *
	 * @param keyword 模型名称
	 */
	private void filterModel(String keyword) {
		// Null or empty text restores the full list.
		if (TextUtils.isEmpty(keyword)) {
			modelAdapter.setData(volModels);
		} else {
			if (volModels.size() > 0) {
				filterVolModels.clear();
				// A match is a case-sensitive substring test on NAME, and a model with no name
				// never matches.
				for (StumpModel model : (ArrayList<StumpModel>) (ArrayList) volModels) {
					if (model.getNAME() != null) {
						if (model.getNAME().contains(keyword)) {
							filterVolModels.add(model);
						}
					}
				}
				// When nothing matches, a toast is shown and the adapter keeps showing the list it
				// had before.
				if (filterVolModels.size() == 0) {
					DialogUtils.showToast(getActivity(), "未搜索到相匹配的地区模型！");
				} else {
					// The selection index is worked out over the filtered list, so it points into
					// filterVolModels. With no stored match it is 0, the first result.
					modelAdapter.setSelectModelPos(getDefaultSelectPos(filterVolModels));
					modelAdapter.setData(filterVolModels);
				}
			}
		}
	}
	private void updateArea() {
		// Asks subscribers to refresh the area data. This fragment only posts the event and does
		// not wait for a reply.
		EventBus.getDefault().post(new EventMessage(1114, "更新地区数据"));
	}
}
