/*
 * Works out a tree record's single-tree and total volume from its species and diameter, then saves
 * the total on the record and passes the single-tree value to a listener. calYiYuanXuJi checks the
 * record and finds its species in the SPECIES dictionary. It then either hands a formula to the
 * WebView's calYi script or reads a value straight from a table model. getvalue, which is exposed
 * to JavaScript, takes a returned result string and ends the same way as the table path: through
 * finish. The plotTree field is shared between the two entry points, so calYiYuanXuJi must run
 * before getvalue, and a second record started before a result arrives replaces the first.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.biz.CalcFactory;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CalcResult;
import com.dradavo.mzsurvey.base.calc.impl.FormulaCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.QueryTableModel;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import app.util3.AppLogger;
import app.util3.DateFormatter;

public class SimpleCalYiJsInteration
{

    /**
     * Receives the single-tree volume once a record finishes, whether it ended in a result, in
     * zeros or in a failure.
     */
    private CallFinishListen callFinishListen;

    /**
     * The record currently being computed; it is set by calYiYuanXuJi, and getvalue and finish
     * both read and write it.
     */
    private SimplePlotTree plotTree;

    public SimpleCalYiJsInteration(CallFinishListen callFinishListen)
    {
        this.callFinishListen = callFinishListen;
    }

    /**
     * singleVolume is the single-tree volume handed to the listener, and totalVolume is the total stored in
     * VOL_UNARY. The record is marked modified and saved before the listener is told.
     */
    private void finish(String singleVolume, String totalVolume)
    {
        Log.i("TAG", "一元蓄积计算结束 : 单蓄积= " + singleVolume + " 计蓄积 = " + totalVolume);
        plotTree.setVOL_UNARY(totalVolume);
        plotTree.setIS_MODIFIED("1");
        plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
        DBManager.getInstance().getSimplePlotTreeDao().update(plotTree);
        callFinishListen.onfinish(singleVolume);
    }

    /**
     * 取得一元材积计算方法
     */
    private static String getYiYuanCalFormula(DictionaryItem item, String treeSPcode, double d)
    {
        // For a formula model this returns the JavaScript source. For a table model it returns the
        // looked-up value as a string, or "0" if the lookup fails. It returns "" when there is no
        // model or the model is some other kind, and the caller treats "" as a zero result.
        BasCalcModel calcModel = CalcFactory.createYiYuanCalcModel(treeSPcode);
        if (calcModel == null)
        {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return "";
        }

        if (calcModel instanceof FormulaCalcModel)
        {
            FormulaCalcModel fm = (FormulaCalcModel) calcModel;
            return fm.getJsCalFormula();
        }
        else if (calcModel instanceof QueryTableModel)
        {
            // 查表法
            CalcResult result = calcModel.execute(new YiYuanParams(treeSPcode, d));
            if (result.isError())
            {
                AppLogger.logInfo("c:计算一元蓄积出错：2" + result.getError());
                // Concatenating "" and "0" just gives "0", so a failed lookup reads as zero
                // volume.
                return "" + "0";
            }
            return "" + result.getValue();
        }
        else
        {
            return "";
        }

    }

    private static String getYiYuanQueryTableXuJiValue(DictionaryItem item, String treeSPcode, double d)
    {
        // This returns "" only when no model exists. A model that is not a table model, or a table
        // lookup that fails, gives "0"; otherwise it gives the per-tree value.
        BasCalcModel calcModel = CalcFactory.createYiYuanCalcModel(treeSPcode);
        if (calcModel == null)
        {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return "";
        }

        if (calcModel instanceof QueryTableModel)
        {
            CalcResult result = calcModel.execute(new YiYuanParams(treeSPcode, d));
            if (result.isError())
            {
                AppLogger.logInfo("c:计算一元蓄积出错：4" + result.getError());
                return "0";
            }
            return "" + result.getValue();
        }

        return "0";
    }

    public void calYiYuanXuJi(SimplePlotTree treeInfo,
                              final WebView webView)
    {
        this.plotTree = treeInfo;

        String species = treeInfo.getSPECIES();
        String dbh = treeInfo.getDBH();
        int trees = treeInfo.getTREES();

        // Any of these ends the record at once with zero volumes and no lookup: no species, no
        // diameter, a diameter containing '-', or a tree count of 0.
        if (TextUtils.isEmpty(species) || TextUtils.isEmpty(dbh) || (dbh != null && dbh.contains("-")) || trees == 0)
        {
            finish("0", "0");
            return;
        }
        Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dict == null)
        {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + species);
            finish("0", "0");
            return;
        }

        DictionaryItem item = dict.find(species);
        if (item == null)
        {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + species);
            finish("0", "0");
            return;
        }

        // Which path runs depends on the calculation method stored on the species' dictionary
        // item.
        if ("计算公式".equalsIgnoreCase(item.getCalMethod()))
        {
            String formula = getYiYuanCalFormula(item, species, FormatUtil.convertStringToDouble(dbh));
            if (TextUtils.isEmpty(formula))
            {
                finish("0", "0");
            }
            else
            {
                // The formula is wrapped in double quotes and its inner quotes are escaped so that
                // it becomes one JavaScript string literal. Newlines are then dropped and each
                // pair of spaces is removed, which also strips the two trailing spaces added here.
                formula = ("\"" + formula.replace("\"", "\\\"") + "\"  ").replace("\n", "").replace("  ", "");

                // Only a standalone D is replaced with the raw diameter text, so a name such as dc
                // is left alone. For example, with dbh "12.5", the body return 0.5*D; becomes
                // javascript:calYi("return 0.5*12.5;").
                String ss = "javascript:calYi(".concat(formula.replaceAll("\\bD\\b", dbh + "")) + ")";

                // loadUrl returns without a result and finish is not called on this path, so the
                // record is only saved when a value comes back through getvalue.
                webView.loadUrl(ss);
            }
        }
        else if ("查蓄积表".equalsIgnoreCase(item.getCalMethod()))
        {
            String v = getYiYuanQueryTableXuJiValue(item, species, FormatUtil.convertStringToDouble(dbh));
            // The per-tree table value is multiplied by the tree count. For example, 0.1234 with 3
            // trees gives 0.3702; both numbers are then formatted by getXuJiValue before being
            // passed to finish.
            double vol = FormatUtil.convertStringToDouble(v) * trees;

            finish(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(v)), CalResultUtils.getXuJiValue(vol));
        }
        else
        {
            // A calculation method other than the two recognised ones ends the record with zero
            // volumes.
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + species + item.getCalMethod());
            finish("0", "0");
            return;
        }
    }

    @JavascriptInterface
    public String getvalue(String str)
    {
        // This reads the tree count from the record set by the last calYiYuanXuJi call; if no
        // record has been set yet, this line throws before the try block.
        int trees = plotTree.getTREES();
        String singleVolume = "0";
        String totalVolume = "0";
        try
        {
            // Results of "undefined", empty or "-1" leave both volumes at "0". A null str throws
            // at equalsIgnoreCase, and the catch turns that into zeros too.
            if (!(str.equalsIgnoreCase("undefined")) && !TextUtils.isEmpty(str) && !str.equals("-1"))
            {
                // The total is built from the formatted single-tree value rather than the raw one,
                // so total = shown single × trees.
                double vol = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(str))) * trees;

                singleVolume = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(str));
                totalVolume = CalResultUtils.getXuJiValue(vol);

            }
        }
        catch (Exception e)
        {
            singleVolume = "0";
            totalVolume = "0";
        }
        finish(singleVolume, totalVolume);

        // The JavaScript caller always gets an empty string back; the results are delivered only
        // through finish.
        return "";
    }
}
