/*
 * Builds a per-species tally of one plot's tree records and shows it as an expandable list.
 * onCreate sets up the list and adapter, then initData runs a PlotQuery for the PLOT_ID extra
 * through a DataLoader whose callback passes the rows to loadGroups. loadGroups splits the rows by
 * species code, computes each group's figures with AreaCalc and totalArea, merges rows that share
 * species and DBH, and hands one JianChiHuiZongBean per species to the adapter.
 */
package com.example.lincebao.activity;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ExpandableListView;

import com.example.lincebao.R;
import com.example.lincebao.bussBean.JianChiHuiZongBean;

import adapter.TreeAdapter;

import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.manager.SpeciesManager;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import calc.AreaCalc;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import java.util.ArrayList;
import java.util.List;

import query.PlotQuery;

import task.DataLoader;

import app.util3.AppLogger;

public class JianChiHuiZongActivity extends BaseActivity {

    private ExpandableListView expandableListView;
    private TreeAdapter adapter;
    private List<JianChiHuiZongBean> beans = new ArrayList<>();

    private void initData() {
        // The plot id comes from the launching intent; the rows arrive later through the query
        // callback, not from this method.
        String plotId = getIntent().getStringExtra("PLOT_ID");

        new DataLoader().execute(new PlotQuery().byPlotId(plotId).setCallback(list -> loadGroups(list)));
    }

    private void initView() {
        expandableListView = findViewById(R.id.listView);
        adapter = new TreeAdapter(JianChiHuiZongActivity.this);
        expandableListView.setAdapter(adapter);
    }

    /**
     * Returns the first record in items whose species matches item's ignoring case and whose DBH
     * string matches exactly, or null when none does, so loadGroups can treat null as the first of
     * its kind.
     */
    private SubCompartmentPlotTree findMatchingItem(List<SubCompartmentPlotTree> items, SubCompartmentPlotTree item) {
        for (SubCompartmentPlotTree treeItem : items) {
            String treeName = treeItem.getSPECIES();
            String treeType = treeItem.getDBH();

            String currentName = item.getSPECIES();
            String currentType = item.getDBH();

            if (treeName.equalsIgnoreCase(currentName) && treeType.equals(currentType)) {
                return treeItem;
            }
        }

        // 未找到
        return null;
    }

    /**
     * Sums each record's VOL_BINARY string after FormatUtil.convertStringToDouble; a null or empty
     * list gives 0.0.
     */
    public static double totalArea(List<SubCompartmentPlotTree> items) {
        if (items == null || items.isEmpty()) {
            return 0.0;
        }

        double sumAll = 0.0;
        for (SubCompartmentPlotTree item : items) {
            sumAll += FormatUtil.convertStringToDouble(item.getVOL_BINARY());
        }
        return sumAll;
    }

    private void loadGroups(List<SubCompartmentPlotTree> list) throws Exception {

        // An empty result leaves beans and the list untouched.
        if (list.size() > 0) {
            // 按树种分组

            ArrayList<String> groupNames = new ArrayList<>();
            // 提取所有的树种
            for (int i = 0; i < list.size(); i++) {
                SubCompartmentPlotTree record = list.get(i);

                String name = record.getSPECIES();

                // Species codes are kept in order of first appearance, so codes A, B, A give
                // groups A then B.
                if (!groupNames.contains(name)) {
                    groupNames.add(name);
                }
            }

            // 分组处理
            for (String name : groupNames) {
                List<SubCompartmentPlotTree> groupRecords = AreaCalc.filterByName(list, name);
                double areaSum = AreaCalc.sumArea(groupRecords);
                double treeAreaSum = totalArea(groupRecords);

                int count = AreaCalc.countItems(groupRecords);

                List<SubCompartmentPlotTree> items = new ArrayList<>();
                for (SubCompartmentPlotTree item : groupRecords) {
                    // Rows with the same species and DBH collapse into the first one kept, whose
                    // CUT_TREES is set to item's value + its own; that record is the same object
                    // held in list and groupRecords, so it changes there too.
                    SubCompartmentPlotTree recordTmp = findMatchingItem(items, item);
                    if (null == recordTmp) {
                        items.add(item);
                    } else {
                        recordTmp.setCUT_TREES(item.getCUT_TREES() + recordTmp.getCUT_TREES());
                    }
                }

                String standCount = String.valueOf(count);
                String totalArea = AreaCalc.formatNumber(areaSum);
                String treeArea = AreaCalc.formatNumber(treeAreaSum);

                // The code is swapped for its display name only after it has been used for
                // filtering.
                name = SpeciesManager.getInstance().getSpeciesNameByCode(name);

                JianChiHuiZongBean data = new JianChiHuiZongBean(name, standCount, totalArea, treeArea, items);

                beans.add(data);
            }
            adapter.setData(beans);

            for (int i = 0; i < beans.size(); i++) {
                expandableListView.collapseGroup(i);
            }

            // 刷新列表
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianchi_huizong);
        // 设置标题
        setTitle("检尺汇总");

        // initView must run first so adapter and expandableListView exist when the query callback
        // reaches loadGroups.
        initView();
        initData();

        AppLogger.logTrace("JianChiHuiZongActivity，检尺汇总");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, though no items are added here.
        return true;
    }

}
