/*
 * Computes two-entry volume, from DBH and height, for a SimplePlotTree and signals a listener when
 * the run ends. calErYuanXuJi starts each run with a fresh random id and registers the tree in
 * sameSpeciesPlotTreeMap under its PK_UID. It then clears the tree's volume, reads a volume table,
 * or sends a formula to the page function calEr. Each finished tree is saved and removed from the
 * map; once the map is empty, finish checks the run id and passes finishAction to the listener.
 * Formula answers come back through getvalue with both the tree key and the run id, so an answer
 * carrying an older run id cannot fire the listener.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.FormulaCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.QueryTableModel;
import com.dradavo.mzsurvey.base.calc.impl.param.ErYuanParams;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

public class SimpleCalErJsInteration {

    /**
     * Trees of the current run still waiting for a volume, keyed by PK_UID as text. It is cleared
     * at the start of each run, and its becoming empty marks the run as done.
     */
    private Map<String, SimplePlotTree> sameSpeciesPlotTreeMap = new HashMap<>();

    public static final String AGAINCALXUJIDEFAULT = "AGAINCALXUJIDEFAULT";
    public static final String CALC = "calc";

    private CallFinishListen callFinishListen;

    /**
     * Handed unchanged to the listener when the current run completes.
     */
    private String finishAction;
    /**
     * Random id of the current run; finish notifies only when the id it receives equals this one.
     */
    private String actionId;

    public SimpleCalErJsInteration(CallFinishListen callFinishListen) {
        this.callFinishListen = callFinishListen;
    }

    private void finish(String actionId) {
        if (this.actionId.equals(actionId)) {
            callFinishListen.onfinish(finishAction);
        }


    }

    /**
     * 公式  计算二元表 计算计蓄
     * */
    private void calcErYuanXJ(String treeSpecie, double diameterDouble, double height,
                              String actionId, String finishAction, WebView webView) {


        // Callers pass the tree's PK_UID as actionId and the run id as finishAction, so map
        // lookups use actionId while finish receives the run id.
        Dictionary dic = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dic == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到："+treeSpecie);
            finish(finishAction);
            return;
        }
        DictionaryItem item = dic.find(treeSpecie);
        if (item == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种="+treeSpecie);
            finish(finishAction);
            return;
        }
        if ("计算公式".equalsIgnoreCase(item.getCalMethod())) {

            String formula = getErYuanCalFormula(item, treeSpecie);

            if (TextUtils.isEmpty(formula)) {

                finish(finishAction);

            }else{

                // Wraps the formula as a double-quoted JavaScript string with escaped quotes. The
                // padding spaces on both sides, and any double space inside, are stripped by the
                // replace two lines below.
                formula = "\""+"  "+formula.replace("\"", "\\\"")+"\""+"  ";

                formula = formula.replace("\n", "");

                formula = formula.replace("  ", "");

                // D and H are replaced as whole words by the doubles' Java text, so a DBH of 20
                // and a height of 15 appear as 20.0 and 15.0.
                formula = formula.replaceAll("\\bD\\b", "" + diameterDouble);
                formula = formula.replaceAll("\\bH\\b", "" + height);
                // Both ids go to calEr as quoted strings, and getvalue later receives a tree key
                // and a run id together with the result.
                webView.loadUrl("javascript:calEr("+formula+","+"\'"+actionId+"\'"+","+"\'"+finishAction+"\'"+")");
            }


        } else if ("查蓄积表".equalsIgnoreCase(item.getCalMethod())) { //查表

            String value = getErYuanQueryTableXuJiValue(item, treeSpecie, diameterDouble, height);


            double xjValue = FormatUtil.convertStringToDouble(value);
            // The table value, rounded by getXuJiValue, is stored on the waiting tree. The tree is
            // then removed from the map, and the run ends when no tree remains.
            SimplePlotTree pt = sameSpeciesPlotTreeMap.get(actionId);
            if (pt != null) {
                pt.setVOL_BINARY(""+FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(xjValue)));
                pt.setIS_MODIFIED("1");
                pt.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance().getSimplePlotTreeDao().update(pt);
            }
            sameSpeciesPlotTreeMap.remove(actionId);
            if (sameSpeciesPlotTreeMap.size() == 0) {
                finish(finishAction);
            }
        } else {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种="+treeSpecie+item.getCalMethod());
            finish(finishAction);
        }
    }


    /**
     * 获取二元蓄积计算的 JS 公式
     * @param item
     * @param treeSpecie
     * @return
     */
    private static String getErYuanCalFormula(DictionaryItem item,String treeSpecie)  {

        BasCalcModel cal = CalcFactory.createErYuanCalcModel(treeSpecie);

        if (cal == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称="+item.getName());
            return "";
        }

        // Only a formula model yields text. Any other model, or none, gives an empty string, which
        // the caller treats as nothing to evaluate.
        if (cal instanceof FormulaCalcModel) {
            return ((FormulaCalcModel)cal).getJsCalFormula();
        }else{
            return "";
        }
    }

    private static String getErYuanQueryTableXuJiValue(DictionaryItem item,String treeSpecie,double diameterDouble,double height)  {

        BasCalcModel cal = CalcFactory.createErYuanCalcModel(treeSpecie);

        if (cal == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称="+item.getName());
            return "";
        }

        // Lookup errors and non-table models give "0", while a missing model gives an empty
        // string.
        if (cal instanceof QueryTableModel) {
            CalcResult result = cal.execute(new ErYuanParams(treeSpecie, diameterDouble, height));
            if (result.isError()) {
                AppLogger.logInfo("c:计算一元蓄积出错：5"+result.getError());
                return "0";
            }
            return "" + result.getValue();
        }else{
            return "0";
        }
    }

    public void calErYuanXuJi(SimplePlotTree plotTree, WebView webView, String finishAction) {
        // Clearing the map first drops trees still waiting from an earlier run.
        sameSpeciesPlotTreeMap.clear();

        actionId = "";
        // A new UUID per run lets finish ignore answers tagged with an older run's id.
        String actionId = UUID.randomUUID().toString();
        this.actionId = actionId;

        this.finishAction = finishAction;
        if (plotTree == null) {
            // With no tree, or with binary calculation switched off in the settings (on by
            // default), the run ends at once and the listener still gets finishAction.
            finish(actionId);
            return;
        }
        if (!ConfigParamSharedPre.getInstance().getBoolean("IS_SUPPORT_BINARY_CAL", true)) {
            finish(actionId);
            return;
        }
        List<SimplePlotTree> list = new ArrayList<>();
        list.add(plotTree);
        if (ListUtils.isEmpty(list)) {
            finish(actionId);
        } else {
            if (!list.isEmpty()) {
                for (SimplePlotTree pt : list) {
                    // Only trees whose DBH is neither empty nor -1 are registered, and the check
                    // below skips the same trees, so they never wait.
                    if (!TextUtils.isEmpty(pt.getDBH()) && !pt.getDBH().equals("-1")) {
                        sameSpeciesPlotTreeMap.put("" + pt.getPK_UID(), pt);
                    }


                    String treeSpecie = pt.getSPECIES();

                    if (TextUtils.isEmpty(pt.getDBH())
                            || pt.getDBH().equals("-1")
                            ) {
                        continue;
                    }


                    double diameterDouble = FormatUtil.convertStringToDouble(pt.getDBH());
                    // A height above zero sends the tree to calcErYuanXJ. Otherwise its volume and
                    // height are cleared and saved, and the run ends if nothing is left waiting.
                    String pk_uid = "" + pt.getPK_UID();
                    //判断高度存不存在
                    if (FormatUtil.convertStringToDouble(pt.getDBH_HEIGHT()) > 0) {
                        SimplePlotTree simplePlotTree = sameSpeciesPlotTreeMap.get(pk_uid);
                        if (simplePlotTree != null) {
                            // The height is copied onto the mapped entry first, so the copy that
                            // is saved later carries it.
                            simplePlotTree.setDBH_HEIGHT(pt.getDBH_HEIGHT());
                            calcErYuanXJ(treeSpecie, diameterDouble, FormatUtil.convertStringToDouble(pt.getDBH_HEIGHT()), pk_uid, actionId, webView);
                        }else{
                            //清空，填入实体中，去掉map中的key
                            pt.setVOL_BINARY("");
                            pt.setDBH_HEIGHT("");
                            pt.setIS_MODIFIED("1");
                            pt.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                            DBManager.getInstance().getSimplePlotTreeDao().update(pt);
                            sameSpeciesPlotTreeMap.remove(pk_uid);
                            if (sameSpeciesPlotTreeMap.size() == 0) {
                                finish(actionId);
                            }

                        }
                    } else { //没有高度，直接清空二元蓄积

                        // The same DBH check registered this key above, so the entry is present.
                        // Clearing both fields keeps an old two-entry volume from staying on a
                        // tree with no height.
                        SimplePlotTree simplePlotTree = sameSpeciesPlotTreeMap.get(pk_uid);

                            //如果存在，清空，填入实体中，去掉map中的key
                            simplePlotTree.setVOL_BINARY("");
                            simplePlotTree.setDBH_HEIGHT("");
                            simplePlotTree.setIS_MODIFIED("1");
                            simplePlotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                            DBManager.getInstance().getSimplePlotTreeDao().update(simplePlotTree);
                            sameSpeciesPlotTreeMap.remove(pk_uid);
                            if (sameSpeciesPlotTreeMap.size() == 0) {
                                finish(actionId);
                            }


                    }

                }
            }


        }
    }


    /**
     * 二元蓄积公式计算结果回调
     * */
    @JavascriptInterface
    public String getvalue(String xujiValue,String pk_uid,String actionId) {
        // Answers for keys not waiting in the current map are ignored.
        if (sameSpeciesPlotTreeMap.containsKey(pk_uid)) {
            SimplePlotTree pt = sameSpeciesPlotTreeMap.get(pk_uid);

            int  trees = pt.getTREES();
            // undefined, empty or -1 clears the volume. Otherwise the per-tree result is rounded,
            // multiplied by TREES and rounded again, so 0.25 with 4 trees stores the rounded form
            // of 1.0.
            if (xujiValue.equalsIgnoreCase("undefined")
                    || TextUtils.isEmpty(xujiValue)
                    || xujiValue.equals("-1")
            ) {

                //如果存在，清空，填入实体中，去掉map中的key
                pt.setVOL_BINARY("");


            } else {
                double totalVolume = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xujiValue))) * trees;

                //如果存在，直接给值
                pt.setVOL_BINARY(CalResultUtils.getXuJiValue(totalVolume));
            }
            pt.setIS_MODIFIED("1");
            pt.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getSimplePlotTreeDao().update(pt);
            sameSpeciesPlotTreeMap.remove(pk_uid);
            if (sameSpeciesPlotTreeMap.size() == 0) {
                // finish compares the run id passed back by the page, so only the current run can
                // notify the listener.
                finish(actionId);
            }
        }
        return "";
    }

}
