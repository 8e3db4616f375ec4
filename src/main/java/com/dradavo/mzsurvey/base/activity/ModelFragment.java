/*
 * Shows the models of one area in a searchable list, with a confirm button and a footer hint for
 * moving on to the next area. newInstance packs the model list and the next area into arguments,
 * and onCreate_try unpacks them. onCreateView_try then builds the views, fills the adapter and
 * wires the listeners, in that order, because the later steps use the adapter made in initView.
 * The initial selection is the row whose zqCode and m_id match the values stored in
 * ConfigParamSharedPre. Search text filters the list, the settings and confirm actions hand a
 * VolModle to the host SelectAreaModelActivity2, and over-scrolling posts an event on the default
 * EventBus.
 */
package com.dradavo.mzsurvey.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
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

public class ModelFragment extends BaseFragment2 {
    public static final String MODEL_LIST_DATA_TAG = "modelList";
    public static final String NEXT_AREA_BEAN_TAG = "nextAreaBean";
    private FragmentModelBinding binding;
    private ModelAdapter modelAdapter;
    /**
     * The full list from the arguments; filterVolModels holds the current search result and is
     * reused between searches.
     */
    private ArrayList<Object> volModels = new ArrayList<>();
    private ArrayList<Object> filterVolModels = new ArrayList<>();
    private AreaBean nextAreaBean;

    /**
     * An empty query restores the full list and selects the saved model again. Otherwise a row
     * matches when its name contains the query, and the check is case-sensitive. Every element is
     * assumed to be a VolModle. With no match, a dialog is shown and the displayed list stays as
     * it was. With no models at all, nothing happens.
     */
    private void filterModel(String queryText) {
        if (TextUtils.isEmpty(queryText)) {
            // The index is computed on the same list that setData then shows, so it matches the
            // displayed rows.
            modelAdapter.setSelectModelPos(getDefaultSelectPos(volModels));
            modelAdapter.setData(volModels);
        } else {
            if (volModels.size() > 0) {
                filterVolModels.clear();
                for (VolModle volModle : (ArrayList<VolModle>) (ArrayList) volModels) {
                    if (volModle.getNAME() != null) {
                        if (volModle.getNAME().contains(queryText)) {
                            filterVolModels.add(volModle);
                        }
                    }
                }
                if (filterVolModels.size() == 0) {
                    DialogUtils.show(getActivity(), "未搜索到相匹配的地区模型！");
                } else {
                    // The default index is looked up in the filtered list, so it is 0 unless the
                    // saved model is among the matches.
                    modelAdapter.setSelectModelPos(getDefaultSelectPos(filterVolModels));
                    modelAdapter.setData(filterVolModels);
                }
            }
        }
    }

    /**
     * Returns the position of the saved model in the sorted list, or 0 when there is no match or
     * no models. VolModle lists are sorted with the same Utils.sortData that ModelAdapter.setData
     * applies, so the index lines up with the adapter's rows. For example, if the stored zqCode
     * and m_id match the VolModle that sorts third, the result is 2.
     */
    private int getDefaultSelectPos(ArrayList<Object> models) {
        ConfigParamSharedPre configParamSharedPre = ConfigParamSharedPre.getInstance();
        String defaultZqCode = configParamSharedPre.getString("zqCode");
        String defaultMId = configParamSharedPre.getString("m_id");

        if (models.size() > 0) {
            List<VolModle> newModels = new ArrayList<>();
            if (models.get(0) instanceof VolModle) {
                ArrayList<VolModle> volModles = new ArrayList<>();
                for (Object model:models) {
                    volModles.add((VolModle) model);
                }
                newModels = Utils.sortData(volModles);
            } else if (models.get(0) instanceof StumpModel) {
                List<StumpModel> newStumpModels = new ArrayList<>();
                ArrayList<StumpModel> stumpModels = (ArrayList<StumpModel>) (Object) models;

                for (StumpModel stumpModel:stumpModels) {
                    newStumpModels.add(stumpModel);
                }
                Utils.sortDataByStump(newStumpModels);
            }

            for (int i = 0; i < newModels.size(); i++) {
                VolModle volModle = newModels.get(i);
                // Both values are compared ignoring case, and both must match for a row to be
                // chosen.
                if (defaultZqCode.equalsIgnoreCase(volModle.getZQCODE())) {
                    if (defaultMId.equalsIgnoreCase(volModle.getM_ID())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    private void initData() {
        // setData runs first, then the selection is set; setLoadState at the end calls
        // notifyDataSetChanged, which also draws that selection.
        modelAdapter.setData(volModels);
        modelAdapter.setSelectModelPos(getDefaultSelectPos(volModels));
        modelAdapter.setNextAreaBean(nextAreaBean);
        modelAdapter.setLoadState(modelAdapter.LOADING);
        // The over-scroll container may move up but not down; its scroll listener, set in
        // initListener, posts the area update.
        binding.scrollModel.setCanScrollDown(false);
        binding.scrollModel.setCanScrollUp(true);
    }

    private void initListener() {
        binding.modelSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting and every text change filter the same way; returning false leaves
                // SearchView's own handling in place.
                filterModel(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterModel(newText);
                return false;
            }
        });

        modelAdapter.setOnModelSelectorListener(new ModelAdapter.OnModelSelectorListener() {
            // Row clicks need no action here because the adapter already records the selection
            // that the confirm button reads.
            @Override
            public void onItemClicked(int pos, Object model) {
            }

            @Override
            public void onModelSettingClicked(int pos, Object model) {
                // The casts require the row to hold a VolModle and the host activity to be a
                // SelectAreaModelActivity2.
                VolModle volModle = (VolModle) model;
                ((SelectAreaModelActivity2) getActivity()).skipAreaModelSettings(volModle);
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
                // getSelectModel returns null when nothing is listed, and that null is passed on
                // to sureModel.
                VolModle volModle = (VolModle) modelAdapter.getSelectModel();
                ((SelectAreaModelActivity2) getActivity()).sureModel(volModle);
            }
        });
    }

    private void initView() {
        binding.modelSearchView.setQueryHint("搜索模型");
        binding.rvModelList.setLayoutManager(new LinearLayoutManager(getActivity()));

        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getColor(R.color.white), 10);
        binding.rvModelList.addItemDecoration(dividerItemDecoration);
        modelAdapter = new ModelAdapter(getActivity());
        binding.rvModelList.setAdapter(modelAdapter);
    }

    public static ModelFragment newInstance(ArrayList<VolModle> volModels, AreaBean nextAreaBean) {

        Bundle args = new Bundle();
        // Both values travel as Serializable extras; onCreate_try reads them back under the same
        // keys.
        args.putSerializable(MODEL_LIST_DATA_TAG, volModels);
        args.putSerializable(NEXT_AREA_BEAN_TAG, nextAreaBean);

        ModelFragment fragment = new ModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateArea() {
        // Posts an EventMessage with code 1114 and a text message to every EventMessage subscriber
        // on the default bus.
        EventBus.getDefault().post(new EventMessage(1114, "更新地区数据"));
    }


    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData and initListener, since both use the adapter it
        // creates.
        binding = FragmentModelBinding.inflate(getLayoutInflater());
        initView();
        initData();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires arguments set by newInstance, and the list must be present for addAll;
        // nextAreaBean may be null, which hides the footer hint.
        ArrayList<VolModle> models = (ArrayList<VolModle>) bundle.getSerializable(MODEL_LIST_DATA_TAG);
        nextAreaBean = (AreaBean) bundle.getSerializable(NEXT_AREA_BEAN_TAG);
        volModels.addAll(models);
    }
}
