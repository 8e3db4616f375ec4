/*
 * Turns tree-survey records and computed result values into what a results screen shows.
 * getSameJianChiDataListNew merges plot trees of one species into a single row with summed counts
 * and volumes and converts each row into a DataBean. The two field/title method pairs return
 * parallel key and label arrays, chosen by the compartment's area, zone code and M_ID, and the two
 * create methods build one label/value row per index of those arrays inside a LinearLayout,
 * filling values from a result map. Clickable labels carry their key as the view tag, the form
 * getDescContentByKeyNew takes as queryKey to build the explanation text.
 */
package com.dradavo.mzsurvey.base.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.DataBean;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.presenter.ParseObject;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback2.DebouncedViewClickListener;

/**
 * Declares no fields, so the instance methods keep no state between calls and one instance can
 * serve any number of screens.
 */
public class JieGuoManager {


    /**
     * Groups the trees by species, sums trees, cut trees, saved trees and both volumes within each
     * group, then formats the summed volumes and converts each group into a DataBean. The result
     * has one entry per species, in order of first appearance. An empty input gives an empty list,
     * and a null input throws at the loop.
     */
    public static ArrayList<DataBean> getSameJianChiDataListNew(List<SubCompartmentPlotTree> subCompartmentPlotTreeList) {

        List<SubCompartmentPlotTree> finalList = new ArrayList<>();

        List<SubCompartmentPlotTree> sortedList = subCompartmentPlotTreeList;
        // Walks the input in its given order; the list is used as passed, so the species order of
        // the result follows the caller's order.
        for (SubCompartmentPlotTree subCompartmentPlotTree : sortedList) {

            // Looks only in finalList, which holds at most one tree per species, because a species
            // is added there only when this lookup finds nothing; matching ignores letter case.
            SubCompartmentPlotTree sameTree = getSamePlotTreeNew(finalList, subCompartmentPlotTree.getSPECIES());
            if (sameTree == null) {
                //不存在 则 直接添加到finalList中
                double FIRST_VOL_UNARY = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getVOL_UNARY());
                double SECOND_VOL_BINARY = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getVOL_BINARY());

                // A parsed volume of -1.0 is stored as "0" before the copy is taken, so the
                // group's running totals start from zero. These setters act on the caller's own
                // tree object, so the input list is changed as well.
                if (FIRST_VOL_UNARY == -1.0) {
                    subCompartmentPlotTree.setVOL_UNARY("0");
                }
                if (SECOND_VOL_BINARY == -1.0) {
                    subCompartmentPlotTree.setVOL_BINARY("0");
                }
                // The group entry is whatever clone() returns; all later merges for this species
                // write to that entry, not to the tree read here.
                finalList.add(subCompartmentPlotTree.clone());
            } else {
                //已经存在树种，则值相加
                int another_ALL_TREES = subCompartmentPlotTree.getAllTress();

                int another_CUT_TREES = subCompartmentPlotTree.getCUT_TREES();
                int another_SAVE_TREES = subCompartmentPlotTree.getSAVE_TREES();
                // Counts are read as ints and volumes parsed as doubles from their string fields,
                // for both the incoming tree and the stored group entry.
                double another_FIRST_VOL_UNARY = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getVOL_UNARY());
                double another_SECOND_VOL_BINARY = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getVOL_BINARY());

                //已存在 的值
                int ALL_TREES = sameTree.getAllTress();

                int CUT_TREES = sameTree.getCUT_TREES();
                int SAVE_TREES = sameTree.getSAVE_TREES();
                double FIRST_VOL_UNARY = FormatUtil.convertStringToDouble(sameTree.getVOL_UNARY());
                double SECOND_VOL_BINARY = FormatUtil.convertStringToDouble(sameTree.getVOL_BINARY());

                //合并 值
                ALL_TREES = ALL_TREES + another_ALL_TREES;
                CUT_TREES = CUT_TREES + another_CUT_TREES;
                SAVE_TREES = SAVE_TREES + another_SAVE_TREES;

                // Only the incoming volume needs the -1.0 test, since the stored value was already
                // set to "0" when the group was created. For example, stored unary "1.2" plus
                // incoming "0.8" gives 2.0.
                if (another_FIRST_VOL_UNARY != -1.0) {
                    FIRST_VOL_UNARY += another_FIRST_VOL_UNARY;

                }
                if (another_SECOND_VOL_BINARY != -1.0) {
                    SECOND_VOL_BINARY += another_SECOND_VOL_BINARY;
                }

                // Volumes go back as strings built by concatenation, so a total of 2.0 is stored
                // as "2.0" and parsed again below.
                sameTree.setTrees(ALL_TREES);
                sameTree.setCUT_TREES(CUT_TREES);
                sameTree.setSAVE_TREES(SAVE_TREES);
                sameTree.setVOL_UNARY("" + FIRST_VOL_UNARY);
                sameTree.setVOL_BINARY("" + SECOND_VOL_BINARY);

            }
        }

        ArrayList<DataBean> dataBeanList = new ArrayList();
        CalResultUtils.getDecimal("xuJiDecimal");

        // Volume formatting runs on the finished totals, so each species' sum is formatted once
        // rather than each tree's share being formatted before adding.
        for (SubCompartmentPlotTree plotTree : finalList) {
            String FIRST_VOL_UNARY = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(plotTree.getVOL_UNARY()));
            String SECOND_VOL_BINARY = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(plotTree.getVOL_BINARY()));

            plotTree.setVOL_UNARY(FIRST_VOL_UNARY);
            plotTree.setVOL_BINARY(SECOND_VOL_BINARY);
            // Each merged tree, with its volumes now formatted, becomes one DataBean in the
            // returned list.
            dataBeanList.add(ParseObject.parsePlotTreeToDataBeanNew(plotTree));
        }
        return dataBeanList;
    }

    /**
     * 获取列表中相同树种的样木
     */
    private static SubCompartmentPlotTree getSamePlotTreeNew(List<SubCompartmentPlotTree> sameJianChiZuanInfoList, String species) {
        // An empty or null list returns null, which makes the caller add the tree as the first
        // entry of its species.
        if (sameJianChiZuanInfoList == null || sameJianChiZuanInfoList.isEmpty()) {
            return null;
        }
        for (SubCompartmentPlotTree plotTree : sameJianChiZuanInfoList) {
            // Each stored tree must have a non-null species; a null species argument never
            // matches, since equalsIgnoreCase(null) is false.
            if (plotTree.getSPECIES().equalsIgnoreCase(species)) {
                return plotTree;
            }
        }
        return null;
    }

    /**
     * Adds one row per title to parentLayout, each with a title cell and a value cell of equal
     * width. titles and keys are read by the same index, so keys must be at least as long as
     * titles. Selected keys get a tappable title with a description icon that reports to listener.
     */
    public void createCalResultLayoutView(Activity mActivity, LinearLayout parentLayout, String[] titles, String[] keys, Map<String, String> resultMap, DebouncedViewClickListener listener) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // 6 dp truncated to whole pixels; at density 2.75 this is (int) 16.5 = 16, so the row
        // height set below is 96 px rather than 99.
        int margin = (int) (6 * density);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout linearLayoutRow = new LinearLayout(mActivity);
            linearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutRow.setGravity(Gravity.CENTER);
            linearLayoutRow.setBackgroundResource(R.drawable.shape_cal_result_layout_bg);
            // Width 0 with weight 1 makes the title and value cells split the row's width evenly.
            LinearLayout.LayoutParams itemParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            itemParams1.weight = 1;

            String title = titles[i];
            String key = keys[i];

            //当前值
            String value;
            // A key missing from the map, or a null or empty map, leaves the value empty; it is
            // shown as "/" further down.
            if (resultMap != null && resultMap.size() > 0 && resultMap.containsKey(key)) {
                value = resultMap.get(key);
            } else {
                value = "";
            }

            // Only these six keys get the tappable title with an icon; all other titles are plain
            // text.
            if (key.equalsIgnoreCase("SZZC") || key.equalsIgnoreCase("TOTAL_XUJI") || key.equalsIgnoreCase("JC_TOTAL_XUJI")
                    || key.equalsIgnoreCase("RECORD_TOTAL_XUJI") || key.equalsIgnoreCase("GQ_XJ") || key.equalsIgnoreCase("TAN_CHU_LIANG")) {
                //可点击查看说明的字段
                LinearLayout linearLayout1 = new LinearLayout(mActivity);
                linearLayout1.setGravity(Gravity.CENTER);
                // The key is stored as the view tag so one shared listener can tell which field
                // was tapped.
                linearLayout1.setTag(key);
                linearLayout1.setOnClickListener(listener);
                TextView textView = createItemView(mActivity, title);
                LinearLayout.LayoutParams itemParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemParams2.gravity = Gravity.CENTER;
                linearLayout1.addView(textView, itemParams2);
                createDescImgView(mActivity, linearLayout1);
                linearLayoutRow.addView(linearLayout1, itemParams1);
            } else {
                linearLayoutRow.addView(createItemView(mActivity, title), itemParams1);

            }
            // Also catches a key that is present in the map but mapped to null or "".
            if (TextUtils.isEmpty(value)) {
                value = "/";
            }
            linearLayoutRow.addView(createItemView(mActivity, value), itemParams1);

            LinearLayout.LayoutParams itemParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Row height is six times the truncated 6 dp margin, about 36 dp, with 2 dp above and
            // below.
            itemParams3.height = margin * 6;
            int topMargin = (int) (density * 2);
            itemParams3.setMargins(0, topMargin, 0, topMargin);
            linearLayoutRow.setLayoutParams(itemParams3);

            // Rows are appended after any views parentLayout already holds, so calling twice
            // without clearing it shows every row twice.
            parentLayout.addView(linearLayoutRow, itemParams3);
        }


    }

    /**
     * 结果列表，每行下方带分隔线，百分比字段按百分数显示
     */
    public void createCalResultLayoutViewNew(Activity mActivity, LinearLayout parentLayout, String[] titles, String[] keys, Map<String, String> resultMap, DebouncedViewClickListener listener) {
        // A null activity adds nothing, since every view below needs it as a Context.
        if (mActivity == null) {
            return;
        }
        float density = mActivity.getResources().getDisplayMetrics().density;
        int margin = (int) (6 * density);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout linearLayoutRow = new LinearLayout(mActivity);
            linearLayoutRow.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutRow.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams itemParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            itemParams1.weight = 1;

            String title = titles[i];
            String key = keys[i];

            //当前值
            String value;
            if (resultMap != null && resultMap.size() > 0 && resultMap.containsKey(key)) {
                value = resultMap.get(key);
            } else {
                value = "";
            }

            // A longer set of tappable keys than the older layout, including the percent and
            // outturn fields; these titles get a tap target but no description icon.
            if (key.equalsIgnoreCase("SZZC") || key.equalsIgnoreCase("TOTAL_XUJI") || key.equalsIgnoreCase("PJXJ")
                    || key.equalsIgnoreCase("PJSG") || key.equalsIgnoreCase("CORNER_YSSZ_NAME")
                    || key.equalsIgnoreCase("CORNER_YSSZ") || key.equalsIgnoreCase("GQ_XJ")
                    || key.equalsIgnoreCase("JC_TOTAL_CUT_ZHUSHU") || key.equalsIgnoreCase("JC_TOTAL_SAVE_ZHUSHU")
                    || key.equalsIgnoreCase("TOTAL_AREA") || key.equalsIgnoreCase("TOTAL_ZHUSHU")
                    || key.equalsIgnoreCase("GQ_ZS") || key.equalsIgnoreCase("CUT_ZHUSHU")
                    || key.equalsIgnoreCase("SAVE_ZHUSHU") || key.equalsIgnoreCase("TAN_CHU_LIANG")
                    || key.equalsIgnoreCase("SZZC_BY_TOTAL_TREES")
                    || key.equalsIgnoreCase("CAL_RESULT_CUT_XUJI_PERCENT")
                    || key.equalsIgnoreCase("CAL_RESULT_SAVE_XUJI") || key.equalsIgnoreCase("CAL_RESULT_CUT_XUJI")
                    || key.equalsIgnoreCase("CAL_RESULT_CUT_PERCENT") || key.equalsIgnoreCase("MU_XJ")
                    || key.equalsIgnoreCase("MU_ZS") || key.equalsIgnoreCase("CAL_RESULT_OUTTURN_VOL")
                    || key.equalsIgnoreCase("CAL_RESULT_OUTTURN_COUNT")
                    || key.equalsIgnoreCase("CAL_RESULT_OUTTURN_DBH")) {
                //可点击查看说明的字段
                LinearLayout linearLayout1 = new LinearLayout(mActivity);
                // Title cells here are aligned to the start and centered vertically, unlike the
                // centered titles of the older layout.
                linearLayout1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                linearLayout1.setTag(key);
                linearLayout1.setOnClickListener(listener);
                TextView textView = createItemViewNew(mActivity, title);
                LinearLayout.LayoutParams itemParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                itemParams2.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                linearLayout1.addView(textView, itemParams2);
                linearLayoutRow.addView(linearLayout1, itemParams1);
            } else {
                linearLayoutRow.addView(createItemViewNew(mActivity, title), itemParams1);
            }
            if (TextUtils.isEmpty(value)) {
                value = "/";
            }
            // Converts the stored ratio to a percentage with no decimals, so 0.25 becomes 25. The "/"
            // placeholder for an empty value is kept.
            if (!"/".equals(value) && (key.equalsIgnoreCase("CAL_RESULT_CUT_XUJI_PERCENT") || key.equalsIgnoreCase("CAL_RESULT_CUT_PERCENT"))) {
                //比例转为百分数
                value = FormatUtil.doubleToString(FormatUtil.convertStringToDouble(value) * 100, 0, false);
            }
            // The value cell uses createItemViewNew, so values line up against the right edge of
            // their half of the row.
            linearLayoutRow.addView(createItemViewNew(mActivity, value), itemParams1);

            LinearLayout.LayoutParams itemParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemParams3.height = margin * 6;
            int topMargin = (int) (density * 2);
            itemParams3.setMargins(0, topMargin, 0, topMargin);
            linearLayoutRow.setLayoutParams(itemParams3);

            parentLayout.addView(linearLayoutRow, itemParams3);

            //分隔线
            View divider = new View(mActivity);
            // Opaque light gray, given as an ARGB int with full alpha.
            divider.setBackgroundColor(0xFFE6E6E6);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The divider is 1 pixel tall, not 1 dp, so it stays a hairline on every screen
            // density.
            dividerParams.height = 1;
            dividerParams.setMargins(0, 0, 0, 0);
            divider.setLayoutParams(dividerParams);
            // A divider is added after every row, including the last one.
            parentLayout.addView(divider, dividerParams);
        }
    }

    /**
     * 一个描述图片
     */
    private void createDescImgView(Activity mActivity, LinearLayout linearLayoutRow) {
        // The icon is placed after the title text inside the tappable container, so tapping either
        // one fires the same listener.
        ImageView imageView = new ImageView(mActivity);
        imageView.setImageResource(R.drawable.disc);
        float density = mActivity.getResources().getDisplayMetrics().density;
        // A 15 dp square, truncated to whole pixels like the other sizes here.
        int margin = (int) (15 * density);
        LinearLayout.LayoutParams imgParams1 = new LinearLayout.LayoutParams(margin, margin);
        imgParams1.gravity = Gravity.CENTER_VERTICAL;
        imgParams1.leftMargin = (int) (density * 6);
        linearLayoutRow.addView(imageView, imgParams1);
    }

    /**
     * Title and value cells of the older layout: 14 sp text centered in its cell.
     */
    private TextView createItemView(Activity mActivity, String text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14f);
        textView.setTextColor(mActivity.getResources().getColor(R.color.text_normal));
        return textView;
    }

    /**
     * Cells of the newer layout share this style, differing from createItemView only in alignment.
     */
    private TextView createItemViewNew(Activity mActivity, String text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        // RIGHT combined with CENTER resolves to right-aligned horizontally and centered
        // vertically.
        textView.setGravity(Gravity.RIGHT|Gravity.CENTER);
        textView.setTextSize(14f);
        textView.setTextColor(mActivity.getResources().getColor(R.color.text_normal));
        return textView;
    }

    /**
     * Keys for the corner result rows; the array must match getCornerItemCalTitle for the same
     * compartment index by index, because the create methods pair them by position.
     */
    public java.lang.String[] getCornerItemCalFieldNew(SubCompartment compartment) {
        if (compartment == null) {
            return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES","CORNER_YSSZ_NAME", "PJXJ", "PJSG",
                    "GQ_ZS", "GQ_XJ", "MU_ZS", "MU_XJ",
                    "TOTAL_ZHUSHU","TOTAL_XUJI", "TAN_CHU_LIANG"};
        }

        double areaValue = FormatUtil.convertStringToDouble(compartment.getTOTAL_AREA());
        // Only an area that parses to exactly 0 drops the area row; both this branch and the null
        // case give the same 12 keys.
        if (areaValue == 0) {
            return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES","CORNER_YSSZ_NAME", "PJXJ", "PJSG",
                    "GQ_ZS", "GQ_XJ", "MU_ZS", "MU_XJ",
                    "TOTAL_ZHUSHU","TOTAL_XUJI", "TAN_CHU_LIANG"};
        }
        // 13 keys with TOTAL_AREA at index 9, matching the area title at index 9 of
        // getCornerItemCalTitle.
        return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES", "CORNER_YSSZ_NAME","PJXJ", "PJSG",
                "GQ_ZS", "GQ_XJ", "MU_ZS", "MU_XJ", "TOTAL_AREA",
                "TOTAL_ZHUSHU", "TOTAL_XUJI", "TAN_CHU_LIANG"};
    }

    /**
     * Labels for the corner rows, following the same branches and the same order as
     * getCornerItemCalFieldNew.
     */
    public java.lang.String[] getCornerItemCalTitle(SubCompartment compartment) {
        if (compartment == null) {
            return new String[]{"树种组成(蓄积)", "树种组成(株数)","优势树种(蓄积)", "平均胸径(cm)", "平均树高(m)",
                    "公顷株数(株)", "公顷蓄积(m³)", "亩株数(株)", "亩蓄积(m³)",
                    "总株数(株)", "总蓄积(m³)","碳储量(吨)"};
        } else {
            // The area unit is put into the area label; a null unit would show as "null" through
            // string concatenation.
            String s = compartment.getAREA_UNIT();
            double areaValue = FormatUtil.convertStringToDouble(compartment.getTOTAL_AREA());
            if (areaValue == 0) {
                return new String[]{"树种组成(蓄积)", "树种组成(株数)","优势树种(蓄积)", "平均胸径(cm)", "平均树高(m)",
                        "公顷株数(株)", "公顷蓄积(m³)", "亩株数(株)", "亩蓄积(m³)",
                        "总株数(株)", "总蓄积(m³)","碳储量(吨)"};
            }
            return new String[]{"树种组成(蓄积)", "树种组成(株数)","优势树种(蓄积)", "平均胸径(cm)", "平均树高(m)","公顷株数(株)", "公顷蓄积(m³)", "亩株数(株)", "亩蓄积(m³)", "作业面积(" + s + ")","总株数(株)", "总蓄积(m³)","碳储量(吨)"};
        }
    }

    /**
     * Builds the explanation for a tapped field: a base message from AreaUtils plus either a
     * carbon warning or a per-species volume breakdown. queryKey must not be null, because
     * getFieldAlias switches on it. The breakdown is appended for every key other than
     * TAN_CHU_LIANG.
     */
    public String getDescContentByKeyNew(Map<String, String> map, List<SubCompartmentPlotTree> subCompartmentPlotTreeList, String queryKey) {
        String baseInfo = AreaUtils.getJieGuoFieldAlertMessage(queryKey, getFieldAlias(queryKey));
        // The carbon field never gets a volume breakdown; it only adds the species listed under
        // TAN_CHU_LIANG_WARN_MSG in the map, when that entry is not empty.
        if (queryKey.equalsIgnoreCase("TAN_CHU_LIANG")) {
            if (map != null) {
                String warnMsg = map.get("TAN_CHU_LIANG_WARN_MSG");
                if (!TextUtils.isEmpty(warnMsg)) {
                    baseInfo = baseInfo + "树种(" + warnMsg + ")无碳储量相关计算参数，无法计算碳储量。";
                }
            }
            return baseInfo;
        }
        // With no trees there is nothing to break down, so only the base message is returned.
        if (subCompartmentPlotTreeList == null || subCompartmentPlotTreeList.isEmpty()) {
            return baseInfo;
        }

        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("树种蓄积值：");

        // Collects distinct species codes in first-appearance order; List.contains compares
        // exactly, so codes that differ only in case count as separate species here.
        List<String> speciesList = new ArrayList<>();
        for (int i = 0; i < subCompartmentPlotTreeList.size(); i++) {
            SubCompartmentPlotTree subCompartmentPlotTree = subCompartmentPlotTreeList.get(i);
            String species = subCompartmentPlotTree.getSPECIES();
            if (!speciesList.contains(species)) {
                speciesList.add(species);
            }
        }

        // The zone code picks the breakdown rule; it must not be null, since switching on a null
        // String throws.
        String zqCode = AreaUtils.getZQCode();
        switch (zqCode) {
            // In zone "35" every species reports its binary volume, even when that total is 0.
            case "35":
                for (int i = 0; i < speciesList.size(); i++) {
                    String species = speciesList.get(i);
                    List<SubCompartmentPlotTree> subCompartmentPlotTreeListNew = CalResultUtils.getSameSpeciesPlotTreeListNew(subCompartmentPlotTreeList, species);
                    double erYuanXuJi = getTotalErYuanXuJiNew(subCompartmentPlotTreeListNew);
                    String desc = "";
                    String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(species);

                    // Volumes are formatted with the decimal count stored under "xuJiDecimal",
                    // without a thousands separator flag.
                    desc = speciesName + "二元蓄积" + FormatUtil.doubleToString(erYuanXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false) + "m³";

                    // Entries are joined with a full-width comma and the last has none, e.g.
                    // "A二元蓄积2.0m³，B二元蓄积1.5m³".
                    if (i == speciesList.size() - 1) {
                        stringBuffer.append(desc);
                    } else {
                        stringBuffer.append(desc + "，");
                    }
                }


                break;

            default:
                //处理所有的树种所有的数据蓄积值 区分一元和二元
                for (int i = 0; i < speciesList.size(); i++) {
                    String species = speciesList.get(i);
                    List<SubCompartmentPlotTree> subCompartmentPlotTreeListNew = CalResultUtils.getSameSpeciesPlotTreeListNew(subCompartmentPlotTreeList, species);

                    double yiYuanXuJi = CalResultUtils.getTotalYiYuanXuJiNew(subCompartmentPlotTreeListNew);
                    double erYuanXuJi = getTotalErYuanXuJiNew(subCompartmentPlotTreeListNew);
                    String desc = "";
                    String speciesName = SpeciesManager.getInstance().getSpeciesNameByCode(species);

                    // Elsewhere a species shows its binary volume when that sum is above 0 and
                    // falls back to the unary sum otherwise; a species with binary 0 and unary 1.5
                    // shows its unary value.
                    if (erYuanXuJi > 0) {
                        desc = speciesName + "二元蓄积" + FormatUtil.doubleToString(erYuanXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false) + "m³";
                    } else {
                        desc = speciesName + "一元蓄积" + FormatUtil.doubleToString(yiYuanXuJi, CalResultUtils.getDecimal("xuJiDecimal"), false) + "m³";
                    }

                    if (i == speciesList.size() - 1) {
                        stringBuffer.append(desc);
                    } else {
                        stringBuffer.append(desc + "，");
                    }
                }
                break;
        }
        // The breakdown starts with the "树种蓄积值：" prefix and is appended straight after the base
        // message.
        baseInfo += stringBuffer.toString();
        return baseInfo;
    }

    /**
     * Keys for the main result rows; must match getItemCalTitleNew for the same compartment index
     * by index. Null compartment or zero area gives 19 keys, zone "22" except one M_ID gives 23,
     * and all other compartments give 20.
     */
    public String[] getItemCalFieldNew(SubCompartment compartment) {
        if (compartment == null) {
            return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES",
                    "TOTAL_XUJI", "PJXJ", "PJSG",
                    "TOTAL_ZHUSHU", "GQ_ZS", "CUT_ZHUSHU", "SAVE_ZHUSHU", "CAL_RESULT_CUT_PERCENT", "CAL_RESULT_CUT_XUJI",
                    "CAL_RESULT_SAVE_XUJI", "CAL_RESULT_CUT_XUJI_PERCENT", "TAN_CHU_LIANG",
                    "GQ_XJ", "JC_TOTAL_CUT_ZHUSHU", "JC_TOTAL_SAVE_ZHUSHU", "MU_ZS", "MU_XJ"};
        }
        double areaValue = FormatUtil.convertStringToDouble(compartment.getTOTAL_AREA());


        if (areaValue == 0) {
            return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES",
                    "TOTAL_XUJI", "PJXJ", "PJSG",
                    "TOTAL_ZHUSHU", "GQ_ZS", "CUT_ZHUSHU", "SAVE_ZHUSHU", "CAL_RESULT_CUT_PERCENT", "CAL_RESULT_CUT_XUJI",
                    "CAL_RESULT_SAVE_XUJI", "CAL_RESULT_CUT_XUJI_PERCENT", "TAN_CHU_LIANG",
                    "GQ_XJ", "JC_TOTAL_CUT_ZHUSHU", "JC_TOTAL_SAVE_ZHUSHU", "MU_ZS", "MU_XJ"};
        }
        // Zone code must be non-null here, and M_ID must be non-null whenever the zone is "22".
        // This branch adds TOTAL_AREA at index 2 and three outturn keys at the end.
        if (compartment.getZQCODE().equals("22") && !compartment.getM_ID().equals("85681317F0F1923D7FD03353655D5CC5")) {//扩大字段
            return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES",
                    "TOTAL_AREA", "TOTAL_XUJI", "PJXJ", "PJSG",
                    "TOTAL_ZHUSHU", "GQ_ZS", "CUT_ZHUSHU", "SAVE_ZHUSHU", "CAL_RESULT_CUT_PERCENT", "CAL_RESULT_CUT_XUJI",
                    "CAL_RESULT_SAVE_XUJI", "CAL_RESULT_CUT_XUJI_PERCENT", "TAN_CHU_LIANG",
                    "GQ_XJ", "JC_TOTAL_CUT_ZHUSHU", "JC_TOTAL_SAVE_ZHUSHU", "MU_ZS", "MU_XJ","CAL_RESULT_OUTTURN_VOL","CAL_RESULT_OUTTURN_COUNT","CAL_RESULT_OUTTURN_DBH"};
        }
        // The default list has TOTAL_AREA at index 2 and no outturn keys, 20 entries in all.
        return new String[]{"SZZC", "SZZC_BY_TOTAL_TREES",
                "TOTAL_AREA", "TOTAL_XUJI", "PJXJ", "PJSG",
                "TOTAL_ZHUSHU", "GQ_ZS", "CUT_ZHUSHU", "SAVE_ZHUSHU", "CAL_RESULT_CUT_PERCENT", "CAL_RESULT_CUT_XUJI",
                "CAL_RESULT_SAVE_XUJI", "CAL_RESULT_CUT_XUJI_PERCENT", "TAN_CHU_LIANG",
                "GQ_XJ", "JC_TOTAL_CUT_ZHUSHU", "JC_TOTAL_SAVE_ZHUSHU", "MU_ZS", "MU_XJ"};
    }

    /**
     * Label passed with the key to AreaUtils for the base message; every key not listed falls back
     * to the species-composition label.
     */
    private String getFieldAlias(String field) {
        switch (field) {
            case "GQ_XJ":
                return "公顷蓄积";
            case "TOTAL_XUJI":
                return "总蓄积";
            case "RECORD_TOTAL_XUJI":
                return "地块总蓄积";
            case "JC_TOTAL_XUJI":
                return "检尺总蓄积";
            case "TAN_CHU_LIANG":
                return "碳储量(吨)";
            default:
                return "树种组成";
        }

    }

    /**
     * Labels for the main rows, following the same branches as getItemCalFieldNew; the extra M_ID
     * branch below only renames one label, so the default key list still lines up.
     */
    public java.lang.String[] getItemCalTitleNew(com.dradavo.mzsurvey.base.db.entity.SubCompartment compartment) {
        if (compartment == null) {
            return new String[]{"树种组成(蓄积)", "树种组成(株数)",
                    "蓄积(m³)", "平均胸径(cm)", "平均树高(m)",
                    "株数(株)", "公顷株数(株)", "采伐株数(株)", "保留株数(株)", "采伐株数强度(%)", "采伐木蓄积(m³)",
                    "保留木蓄积(m³)", "采伐蓄积强度(%)", "碳储量(吨)",
                    "公顷蓄积(m³)", "公顷采伐株数(株)", "公顷保留株数(株)", "亩株数(株)", "亩蓄积(m³)"};
        } else {
            String s = compartment.getAREA_UNIT();
            double areaValue = FormatUtil.convertStringToDouble(compartment.getTOTAL_AREA());

            String area = "作业面积" + "(" + s + ")";

            if (areaValue == 0) {
                return new String[]{"树种组成(蓄积)", "树种组成(株数)",
                        "蓄积(m³)", "平均胸径(cm)", "平均树高(m)",
                        "株数(株)", "公顷株数(株)", "采伐株数(株)", "保留株数(株)", "采伐株数强度(%)", "采伐木蓄积(m³)",
                        "保留木蓄积(m³)", "采伐蓄积强度(%)","碳储量(吨)",
                        "公顷蓄积(m³)", "公顷采伐株数(株)", "公顷保留株数(株)", "亩株数(株)", "亩蓄积(m³)"};
            }
            // Same condition as in getItemCalFieldNew, checked first, so a zone "22" compartment
            // takes this branch unless its M_ID is the one excluded; the three outturn labels pair
            // with the three outturn keys.
            if (compartment.getZQCODE().equals("22") && !compartment.getM_ID().equals("85681317F0F1923D7FD03353655D5CC5")) {
                return new String[]{"树种组成(蓄积)", "树种组成(株数)", area,
                        "蓄积(m³)", "平均胸径(cm)", "平均树高(m)",
                        "株数(株)", "公顷株数(株)", "采伐株数(株)", "保留株数(株)", "采伐株数强度(%)", "采伐木蓄积(m³)",
                        "保留木蓄积(m³)", "采伐蓄积强度(%)", "碳储量(吨)",
                        "公顷蓄积(m³)", "公顷采伐株数(株)", "公顷保留株数(株)", "亩株数(株)", "亩蓄积(m³)",
                        "总出材量(m³)","总出材根数(根)","出材平均径(cm)"};
            }else if(compartment.getM_ID().equals("8DF7C33FBD5AAEF7F851A8BFCAEDB3F2")){// 平均胸径改为平均伐根
                // Same 20 entries as the default list, only the label at index 4, which pairs with
                // PJXJ, is replaced.
                return new String[]{"树种组成(蓄积)", "树种组成(株数)", area,
                        "蓄积(m³)", "平均伐根(cm)", "平均树高(m)",
                        "株数(株)", "公顷株数(株)", "采伐株数(株)", "保留株数(株)", "采伐株数强度(%)", "采伐木蓄积(m³)",
                        "保留木蓄积(m³)", "采伐蓄积强度(%)", "碳储量(吨)",
                        "公顷蓄积(m³)", "公顷采伐株数(株)", "公顷保留株数(株)", "亩株数(株)", "亩蓄积(m³)"};
            }

            // Area label at index 2 matches TOTAL_AREA in the default key list.
            return new String[]{"树种组成(蓄积)", "树种组成(株数)", area,
                    "蓄积(m³)", "平均胸径(cm)", "平均树高(m)",
                    "株数(株)", "公顷株数(株)", "采伐株数(株)", "保留株数(株)", "采伐株数强度(%)", "采伐木蓄积(m³)",
                    "保留木蓄积(m³)", "采伐蓄积强度(%)", "碳储量(吨)",
                    "公顷蓄积(m³)", "公顷采伐株数(株)", "公顷保留株数(株)", "亩株数(株)", "亩蓄积(m³)"};
        }
    }

    /**
     * 获取二元蓄积值总计
     */
    public double getTotalErYuanXuJiNew(List<SubCompartmentPlotTree> subCompartmentPlotTreeList) {
        // Sums the parsed binary volume of every tree in the list; an empty list gives 0 and a
        // null list throws at the loop.
        double totalXuJi = 0;
        for (SubCompartmentPlotTree subCompartmentPlotTree : subCompartmentPlotTreeList) {
            subCompartmentPlotTree.getVOL_BINARY();
            totalXuJi += FormatUtil.convertStringToDouble(subCompartmentPlotTree.getVOL_BINARY());
        }
        return totalXuJi;
    }
}
