/*
 * Works out a stump tree's diameter or volume and its one-entry volume, writes each result onto a
 * StumpPlotTree and saves it. calXuJi and calYiYuanXuJi either finish at once or turn a stored
 * formula into a JavaScript string literal and run it in a WebView page. The page answers through
 * getValue or getvalue, which turn its answer into a sentinel or a rounded value. The pending tree
 * is kept in the plotTree field between the load call and the callback, so one instance handles
 * one calculation at a time, and a second start replaces the tree that the callback writes to.
 * Every finishing path sets IS_MODIFIED and UPDATE_TIME, updates the row and then notifies the
 * listener.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.FormulaCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.QueryTableModel;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.config.Constants;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.interfaces.FaGenCallFinishListen;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import app.util3.AppLogger;
import app.util3.DateFormatter;

public class FaGenCalYiJsInteration {

    /**
     * Tree being calculated. calXuJi and calYiYuanXuJi set it and the JavaScript callbacks read
     * it, so it must be set before any callback arrives.
     */
    private StumpPlotTree plotTree;

    private FaGenCallFinishListen callFinishListen;

    public FaGenCalYiJsInteration(FaGenCallFinishListen callFinishListen) {
        this.callFinishListen = callFinishListen;
    }

    /**
     * Ends a one-entry volume calculation: value is the per-tree volume and xujiValue the total,
     * and the listener gets "0" with the saved tree.
     */
    private void finish(String value,String xujiValue) {

        Log.i("TAG","一元蓄积计算结束 : 单蓄积= "+value+" 计蓄积 = " + xujiValue);
        plotTree.setVOL_UNARY(xujiValue);
        plotTree.setVOL_UNARY_SINGLE(value);
        plotTree.setIS_MODIFIED("1");
        plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        DBManager.getInstance().getStumpPlotTreeDao().update(plotTree);
        callFinishListen.onfinish("0",plotTree);
    }

    private void finishByXiongJing(String type,String value) {

        Log.i("TAG","伐根胸径计算结束 : 胸径= "+value);
        // For the DBH type, the raw sentinels 0, -1 and -2 are stored as they are, and any other
        // value is rounded by getXiongJingValue.
        if (type.equals(Constants.VOLUME_TYPE_DBH)) {
            if (value.equals("0") || value.equals("-1") || value.equals("-2")) {
                plotTree.setDBH(value);
            }else{
                plotTree.setDBH(CalResultUtils.getXiongJingValue(FormatUtil.convertStringToDouble(value)));
            }
        } else {
            // For any other type, value is a per-tree volume. It is rounded first, and the total
            // is that rounded figure times TREES, rounded again; a rounded single volume of 0.25
            // with 4 trees gives 1.0 before the second rounding.
            double totalVolume =  FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value))) * plotTree.getTREES();

            plotTree.setVOL_UNARY_SINGLE(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)));
            plotTree.setVOL_UNARY(CalResultUtils.getXuJiValue(totalVolume));
        }

        plotTree.setIS_MODIFIED("1");
        plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        DBManager.getInstance().getStumpPlotTreeDao().update(plotTree);
        callFinishListen.onfinish(type,plotTree);
    }

    /**
     * 一元蓄积计算：公式模型返回 JS 公式，查表模型返回查表值
     * @param treeSpecie
     * @param diameterDouble
     * @return
     */
    private static String getYiYuanCalFormula(DictionaryItem item, String treeSpecie, double diameterDouble)  {

        BasCalcModel cal = CalcFactory.createYiYuanCalcModel(treeSpecie);

        if (cal == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称="+item.getName());
            return "";
        }

        // A formula model yields JavaScript text to evaluate. A query-table model is evaluated
        // here instead and its number is returned as text. An empty string tells the caller that
        // nothing could be computed.
        if (cal instanceof FormulaCalcModel) {
            return ((FormulaCalcModel) cal).getJsCalFormula();
        }else if (cal instanceof QueryTableModel) {
            CalcResult result = cal.execute(new YiYuanParams(treeSpecie, diameterDouble));
            if (result.isError()) {
                AppLogger.logInfo("c:计算一元蓄积出错：2"+result.getError());
                return "";
            }
            return "" + result.getValue();
        }else{
            return "";
        }
    }

    private static String getYiYuanQueryTableXuJiValue(DictionaryItem item, String treeSpecie, double diameterDouble)  {

        BasCalcModel cal = CalcFactory.createYiYuanCalcModel(treeSpecie);

        if (cal == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称="+item.getName());
            return "";
        }

        // Here lookup errors and non-table models give "0", while a missing model still gives an
        // empty string.
        if (cal instanceof QueryTableModel) {
            CalcResult result = cal.execute(new YiYuanParams(treeSpecie, diameterDouble));
            if (result.isError()) {
                AppLogger.logInfo("c:计算一元蓄积出错：4"+result.getError());
                return "0";
            }
            return "" + result.getValue();
        }else{
            return "0";
        }
    }

    /**
     * 伐根公式计算，结果由 JS 回调 getValue
     */
    public void calXuJi(StumpFormulaIndex item, StumpPlotTree plotTree, WebView webView) {
        this.plotTree = plotTree;

        String species = plotTree.getSPECIES();
        String diameter = plotTree.getSTUMP_DIAMETER();

        // A missing species or diameter, or a diameter holding a minus sign (as the -1 and -2
        // sentinels do), saves zero volumes without touching the WebView.
        if (TextUtils.isEmpty(species)
                || TextUtils.isEmpty(diameter)
                || diameter.contains("-")
        ) {
            finish("0","0");
        }else {

                if(item == null){
                    finish("0","0");
                    return;
                }
                String formula = item.getSTUMP_FORMULA();
                if (TextUtils.isEmpty(formula)) {
                    finish("0","0");
                }else{

                    // Wraps the formula as a double-quoted JavaScript string and escapes its
                    // quotes. The two trailing spaces are stripped by the replace two lines below,
                    // which also drops any run of two spaces inside the formula.
                    formula = "\""+formula.replace("\"", "\\\"")+"\""+"  ";

                    // Newlines are removed so the literal stays on one line inside the javascript:
                    // URL.
                    formula = formula.replace("\n", "");

                    formula = formula.replace("  ", "");

                    // Each whole-word S becomes the stump diameter text, so 0.5*S*S with diameter
                    // 12 turns into "0.5*12*12". Letters inside longer names are left alone
                    // because of the word boundaries.
                    formula = formula.replaceAll("\\bS\\b", "" + diameter);

                    if (AreaUtils.isJiLinSpecial(plotTree)) { //吉林地区，单独用一个参数
                        // Whole-word C is replaced by the height coefficient of the plot record
                        // found by the tree's PLOT_ID.
                        formula = formula.replaceAll("\\bC\\b", DBManager.getInstance().getStumpPlotRecordDao().getStumpPlotRecordByID(plotTree.getPLOT_ID()).getHEIGHT_COEFFICIENT());
                    }

                    // The volume type goes to the page as a single-quoted second argument, and
                    // getValue receives a type back together with the result.
                    webView.loadUrl("javascript:calFaGenRecord("+formula+","+"\'"+item.getVOLUME_TYPE()+"\'"+")");

                }

        }
    }

    /**
     * 伐根公式计算结果回调
     * */
    @JavascriptInterface
    public String getValue(String xujiValue,String type) {
        Log.i("TAG","getValue: type = "+type+"  value = "+xujiValue);
        try {
            // "-1" is kept. undefined, NaN, empty input and any thrown exception (a null value
            // fails on equals) all become the -2 sentinel before being stored.
            if (xujiValue.equals("-1")) {
                finishByXiongJing(type,"-1");
            } else if (xujiValue.equalsIgnoreCase("undefined")
                    || xujiValue.equalsIgnoreCase("NaN")
                    || TextUtils.isEmpty(xujiValue)
            ) {
                finishByXiongJing(type,"-2");
            } else {
                finishByXiongJing(type,xujiValue);
            }
        } catch (Exception e) {
            finishByXiongJing(type,"-2");
        }
        return "";
    }



    /**
     * 公式  计算单蓄计计蓄
     * */
    public void calYiYuanXuJi(StumpPlotTree plotTree, WebView webView) {
        this.plotTree = plotTree;

        String species = plotTree.getSPECIES();
        String diameter = plotTree.getDBH();
        int trees  = plotTree.getTREES();
        // Zero trees counts as no data, since the total is the per-tree volume times TREES.
        if (TextUtils.isEmpty(species)
                || TextUtils.isEmpty(diameter)
                || diameter.contains("-")
                || trees ==0
                ) {
            finish("0","0");
        }else {
            String treeSpecie = species;
            double diameterDouble = FormatUtil.convertStringToDouble(diameter);


            Dictionary dic = DictionaryManager.getInstance().getDictionary("SPECIES");
            if (dic == null) {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到："+treeSpecie);
                finish("0","0");
                return;
            }
            DictionaryItem item = dic.find(treeSpecie);
            if (item == null) {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种="+treeSpecie);
                finish("0","0");
                return;
            }
            // The species dictionary entry picks the method. A formula is evaluated in the page
            // and answered through getvalue, while a volume table is read here and finished at
            // once.
            if ("计算公式".equalsIgnoreCase(item.getCalMethod())) {

                String formula = getYiYuanCalFormula(item, treeSpecie, diameterDouble);
                if (TextUtils.isEmpty(formula)) {
                    finish("0","0");
                }else{

                    formula = "\""+formula.replace("\"", "\\\"")+"\""+"  ";

                    formula = formula.replace("\n", "");

                    formula = formula.replace("  ", "");

                    // Whole-word D is replaced by the DBH string as entered, for example D*D with
                    // DBH 20 becomes "20*20".
                    formula = formula.replaceAll("\\bD\\b", "" + diameter);
                    webView.loadUrl("javascript:calYi("+formula+")");
                }
            } else if ("查蓄积表".equalsIgnoreCase(item.getCalMethod())) { //查表

                String value = getYiYuanQueryTableXuJiValue(item, treeSpecie, diameterDouble);
                double totalVolume = 0d;
                // Here the total uses the unrounded lookup value, so 0.25 per tree with 4 trees
                // gives 1.0, and both figures are rounded by getXuJiValue afterwards.
                totalVolume = FormatUtil.convertStringToDouble(value)*trees;
                finish(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)),CalResultUtils.getXuJiValue(totalVolume));

            } else {
                AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种="+treeSpecie+item.getCalMethod());
                finish("0","0");
            }
        }
    }




    /**
     * 计算完成
     * @param xujiValue
     * @return
     */
    @JavascriptInterface
    public String getvalue(String xujiValue) {
        // TREES is read from the pending tree first, so this callback needs calYiYuanXuJi to have
        // set plotTree.
        int  trees = plotTree.getTREES();
        try {
            // Sentinels go through finishByXiongJing with type "0". A numeric result is rounded,
            // multiplied by TREES and rounded again, and a thrown exception saves zeros instead.
            if (xujiValue.equals("-1")) {
                finishByXiongJing("0","-1");
            } else if (xujiValue.equalsIgnoreCase("undefined")
                    || xujiValue.equalsIgnoreCase("NaN")
                    || TextUtils.isEmpty(xujiValue)
            ) {
                finishByXiongJing("0","-2");
            } else {
                double totalVolume = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xujiValue))) * trees;
                finish(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xujiValue)),CalResultUtils.getXuJiValue(totalVolume));
            }
        } catch (Exception e) {
            finish("0","0");
        }
        return "";
    }

}
