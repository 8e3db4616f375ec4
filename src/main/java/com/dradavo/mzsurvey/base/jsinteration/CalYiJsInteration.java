/*
 * Computes a tree's single-tree volume and its total volume (single volume times tree count) from
 * species and DBH, for either a plot tree or a stump tree. Each entry method checks its input,
 * then picks the calculation method. That method comes from the subcompartment's
 * SPECIES_CAL_METHOD when both AreaUtils Liaoning checks pass, and otherwise from the species
 * dictionary item. Table lookups finish at once. Formula paths put the DBH in place of D and send
 * the formula to page script: plot trees through loadUrl and calYi, stump trees through
 * evaluateJavascript and calYi1. Each outcome, zeros included, ends in finish, which reads the
 * tree fields when it runs, saves the values and notifies the listener.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dradavo.mzsurvey.base.calc.CalCheckTableParam;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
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
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithBean;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithStump;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.LinkedHashMap;
import java.util.List;

import app.util3.DateFormatter;
import app.util3.AppLogger;

/**
 * One instance holds the listener chosen at construction plus the tree most recently passed to
 * each entry method; the tree fields are never cleared between calls.
 */
public class CalYiJsInteration {

    /**
     * Set only by the first constructor; it receives just the single-tree volume, not the total.
     */
    private CallFinishListen callFinishListen;
    /**
     * Receives the single volume with plotTree, which is null if only the stump method ran on this
     * instance.
     */
    private CallFinishListenWithBean callFinishListenWithBean;
    /**
     * Set by calYiYuanXuJi; finish writes results into it and getvalue reads its tree count, so it
     * must be set before the page calls getvalue.
     */
    private SubCompartmentPlotTree plotTree;
    /**
     * Set only by the third constructor; it receives the single volume with stumpPlotTree.
     */
    private CallFinishListenWithStump callFinishListenWithStump;
    /**
     * Set by calYiYuanXuJiStump; finish saves results into it whenever it is non-null.
     */
    private StumpPlotTree stumpPlotTree;

    /**
     * Each constructor sets exactly one listener and leaves the other two null, so finish notifies
     * only the one chosen here.
     */
    public CalYiJsInteration(CallFinishListen callFinishListen) {
        this.callFinishListen = callFinishListen;
    }
    public CalYiJsInteration(CallFinishListenWithBean  callFinishListenWithBean) {
        this.callFinishListenWithBean = callFinishListenWithBean;
    }

    public CalYiJsInteration(CallFinishListenWithStump callFinishListenWithStump) {
        this.callFinishListenWithStump = callFinishListenWithStump;
    }

    /**
     * Both tree fields are checked independently, so on an instance that has run both entry
     * methods, every finish writes the same values to both trees. Each saved tree gets IS_MODIFIED
     * "1" and a fresh UPDATE_TIME before its DAO update. Listeners are notified only after the
     * database writes.
     */
    private void finish(String unary_single, String unary){
        Log.i("TAG", "一元蓄积计算结束 : 单蓄积= " + unary_single + " 计蓄积 = " + unary);
        if(plotTree != null) {
            plotTree.setVOL_UNARY_SINGLE(unary_single);
            plotTree.setVOL_UNARY(unary);
            plotTree.setIS_MODIFIED("1");
            plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getSubCompartmentPlotTreeDao().update(plotTree);
        }
        if(stumpPlotTree != null) {
            stumpPlotTree.setVOL_UNARY_SINGLE(unary_single);
            stumpPlotTree.setVOL_UNARY(unary);
            stumpPlotTree.setIS_MODIFIED("1");
            stumpPlotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getStumpPlotTreeDao().update(stumpPlotTree);
        }
        if(callFinishListen != null) {
            callFinishListen.onfinish(unary_single);
        }
        if(callFinishListenWithBean != null){
            callFinishListenWithBean.onfinish(unary_single, plotTree);
        }
        if(callFinishListenWithStump != null){
            callFinishListenWithStump.onfinish(unary_single, stumpPlotTree);
        }
    }



    /**
     * 获取一元计算的公式体
     *
     * @param dictionaryItem
     * @param formatX        输入参数
     * @return
     */
    public static String getYiYuanCalFormula(DictionaryItem dictionaryItem, String strSpecies, double formatX) {

        // The result depends on the model type: the JS formula body for FormulaCalcModel, the
        // looked-up value for QueryTableModel ("0" if the lookup errors), and "" when no model
        // exists or the model is of any other type. dictionaryItem is read only for the log
        // message.
        BasCalcModel calcModel = CalcFactory.createYiYuanCalcModel(strSpecies);
        if (calcModel == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种名称=" + dictionaryItem.getName());
            return "";
        }
        if (calcModel instanceof FormulaCalcModel) {
            return ((FormulaCalcModel) calcModel).getJsCalFormula();
        } else if (calcModel instanceof QueryTableModel) {
            YiYuanParams yiYuanParams = new YiYuanParams(strSpecies, formatX);
            CalcResult result = calcModel.execute(yiYuanParams);
            if (result.isError()) {
                AppLogger.logInfo("c:"+"计算一元蓄积出错：2" + result.getError());
                return "0";
            }
            return result.getValue() + ""; // 蓄积值
        }

        return "";

    }


    /**
     * 查表获取一元蓄积，不带JS计算
     *
     * @param dictionaryItem
     * @param strSpecies     树种代码
     * @param formatX        格式化后的X
     * @return
     */
    public static String getYiYuanQueryTableXuJiValue(DictionaryItem dictionaryItem, String strSpecies, double formatX) {

        // Unlike getYiYuanCalFormula, a formula model is not evaluated here. Only a missing model
        // gives "", while a table error or any other model type gives "0".
        BasCalcModel calcModel = CalcFactory.createYiYuanCalcModel(strSpecies);
        if (calcModel == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种名称=" + dictionaryItem.getName());
            return "";
        }
        if (calcModel instanceof QueryTableModel) {
            YiYuanParams yiYuanParams = new YiYuanParams(strSpecies, formatX);
            CalcResult result = calcModel.execute(yiYuanParams);
            if (result.isError()) {
                AppLogger.logInfo("c:"+"计算一元蓄积出错：4" + result.getError());
                return "0";
            }
            return result.getValue() + ""; // 蓄积值
        }

        // Any model that is not a QueryTableModel ends here, so formula-based species read as zero
        // through this method.
        return "0";

    }

    /**
     * 计算一元蓄积的蓄积值
     *
     * @param subCompartmentPlotTree
     * @param webView
     */
    public void calYiYuanXuJi(SubCompartmentPlotTree subCompartmentPlotTree, WebView webView) {
        // Stored first, so every early finish below still saves zeros into this tree.
        this.plotTree = subCompartmentPlotTree;
        //1、根据树种找出模型
        String strSpeciesCode = subCompartmentPlotTree.getSPECIES();
        String strDBH = subCompartmentPlotTree.getDBH();
        int allTress = subCompartmentPlotTree.getAllTress();
        // The tree is given zero volume without any lookup when species or DBH is empty, when the
        // DBH text holds a hyphen anywhere, or when the tree count is 0.
        if (TextUtils.isEmpty(strSpeciesCode) || TextUtils.isEmpty(strDBH) || strDBH.contains("-") || allTress == 0) {
            finish("0", "0");
            return;
        }

        Dictionary dictionary = DictionaryManager.getInstance().getDictionary(
                "SPECIES");
        if (dictionary == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种查询不到：" + strSpeciesCode);
            finish("0", "0");
            return;
        }

        //树种名称
        DictionaryItem dictionaryItem = dictionary.find(strSpeciesCode);
        if (dictionaryItem == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
            finish("0", "0");
            return;
        }

        // The subcompartment is reached through the tree's plot. A missing plot or a missing
        // subcompartment gives zero volume.
        SubCompartmentPlot p = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(subCompartmentPlotTree.getPLOT_ID());
        if(p == null){
            finish("0", "0");
            return;
        }
        SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(p.getSUBCOMPARTMENT_ID());
        if(subCompartment == null){
            finish("0", "0");
            return;
        }

        // Only species that pass both AreaUtils checks take their method from the subcompartment.
        // All others use the calMethod of the species dictionary item in the else branch.
        if(AreaUtils.isLiaoNingSpecial(subCompartment) && AreaUtils.isLiaoNingSpecialSpecies(strSpeciesCode)){
            // SPECIES_CAL_METHOD is parsed into a map from species code to method name. If the
            // species is absent from the map, or its method is null or neither "计算公式" nor "查蓄积表",
            // the tree gets zero volume.
            JSONArray jsonArray = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
            LinkedHashMap<String, String> species_calculate_methods = Utils.jsonArrayToMap(jsonArray);
            if (species_calculate_methods.containsKey(strSpeciesCode)) {
                String strCalMethod = species_calculate_methods.get(strSpeciesCode);
                if (strCalMethod == null) {
                    finish("0", "0");
                    return;
                }
                if (strCalMethod.toString().equals("计算公式")) {
                    //处理计算模型，如果模型没有找到默认最后为的为 0
                    VolFormulaIndex calVolFormula = CalcFactory.getVolFormulaByCalMethod(strSpeciesCode, "计算公式");
                    if (calVolFormula == null) {
                        AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
                        finish("0", "0");
                        return;
                    }
                    String jsCalFormula = calVolFormula.getJS_UNARY();
                    // When DBH_TYPE is "2" the DBH goes through parseXiongJingToJingJie before
                    // use. The same step is repeated in each plot-tree branch, and none of the
                    // stump paths apply it.
                    double dbh = FormatUtil.convertStringToDouble(strDBH);
                    if(subCompartmentPlotTree.getDBH_TYPE() != null && subCompartmentPlotTree.getDBH_TYPE().equals("2")){
                        dbh = Utils.parseXiongJingToJingJie(dbh);
                    }
                    if (TextUtils.isEmpty(jsCalFormula)) {
                        finish("0", "0");
                    } else {
                        // Wraps the formula as a JS string literal for calYi. Inner double quotes
                        // are escaped, and newlines are dropped because they would end the
                        // literal. The trailing double space is removed, along with any double
                        // spaces inside the formula. \bD\b swaps only the standalone token D, so
                        // names such as Math or DBH are untouched. For example,
                        // 0.0001*Math.pow(D,2.5) with dbh = 12.0 becomes
                        // "0.0001*Math.pow(12.0,2.5)".
                        String strJstring = "\"" + jsCalFormula.replace("\"", "\\\"") + "\"  ";
                        strJstring = strJstring.replace("\n", "");
                        strJstring = strJstring.replace("  ", "");
                        String strJsReplaceValueString = strJstring.replaceAll("\\bD\\b", dbh + "");
                        Log.i("TAG",  "calYiYuanXuJi: " + webView.getUrl());
                        // loadUrl gives nothing back to Java, so this path does not call finish.
                        // getvalue, exposed to page script, finishes a plot-tree calculation from
                        // a value string.
                        webView.loadUrl("javascript:calYi(" + strJsReplaceValueString + ")");
                    }
                } else if (strCalMethod.toString().equals("查蓄积表")) {
                    //查蓄积表
                    double dbh = FormatUtil.convertStringToDouble(strDBH);
                    if(subCompartmentPlotTree.getDBH_TYPE() != null && subCompartmentPlotTree.getDBH_TYPE().equals("2")){
                        dbh = Utils.parseXiongJingToJingJie(dbh);
                    }
                    // Rounded to a whole number for the table: 12.4 looks up 12, and 12.5 looks up
                    // 13.
                    final double x = dbh;

                    final VolFormulaIndex calVolFormula = CalcFactory.getVolFormulaByCalMethod(strSpeciesCode, "查蓄积表");
                    if (calVolFormula == null) {
                        AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
                        finish("0", "0");


                        return;
                    }
                    // The table model is built straight from this species' table parameters, not
                    // through CalcFactory.createYiYuanCalcModel as in the non-special branch.
                    List<CalCheckTableParam> volTable = calVolFormula
                            .getVolumeTableParams();
                    QueryTableModel queryTableModel = new QueryTableModel(0,
                            volTable);
                    long deg = Math.round(x);
                    YiYuanParams yiYuanParams = new YiYuanParams(strSpeciesCode, deg);
                    CalcResult result = queryTableModel.execute(yiYuanParams);
                    if (result.isError()) {
                        AppLogger.logInfo("c:"+"计算一元蓄积出错：5" + result.getError());
                        finish("0", "0");
                    } else {
                        // The total is single volume times tree count, formatted through
                        // getXuJiValue. For example, single 0.12 with 3 trees gives 0.36.
                        finish(CalResultUtils.getXuJiValue(result.getValue()),
                                CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(result.getValue())) * subCompartmentPlotTree.getAllTress()));
                    }

                } else {
                    finish("0", "0");
                }

                return;

            }
            finish("0", "0");
        }else {
            // The dictionary method is compared without regard to case. Any other value, null
            // included, falls through to the zero result below.
            if ("计算公式"
                    .equalsIgnoreCase(dictionaryItem.getCalMethod())) {
                //处理计算模型，如果模型没有找到默认最后为的为 0
                double dbh = FormatUtil.convertStringToDouble(strDBH);
                if(subCompartmentPlotTree.getDBH_TYPE() != null && subCompartmentPlotTree.getDBH_TYPE().equals("2")){
                    dbh = Utils.parseXiongJingToJingJie(dbh);
                }
                // This can also return a table value instead of a formula. Only "" counts as no
                // model, so a "0" from a table error is still wrapped and sent to calYi like a
                // formula.
                String jsCalFormula = getYiYuanCalFormula(dictionaryItem,
                        strSpeciesCode, dbh);

                if (TextUtils.isEmpty(jsCalFormula)) {
                    finish("0", "0");
                } else {
                    String strJstring = "\"" + jsCalFormula.replace("\"", "\\\"") + "\"  ";
                    strJstring = strJstring.replace("\n", "");
                    strJstring = strJstring.replace("  ", "");
                    String strJsReplaceValueString = strJstring.replaceAll("\\bD\\b", dbh + "");
                    Log.i("TAG",  "calYiYuanXuJi: " + webView.getUrl());
                    webView.loadUrl("javascript:calYi(" + strJsReplaceValueString + ")");
                }

                return;
            } else if ("查蓄积表"
                    .equalsIgnoreCase(dictionaryItem.getCalMethod())) {
                double dbh = FormatUtil.convertStringToDouble(strDBH);
                if(subCompartmentPlotTree.getDBH_TYPE() != null && subCompartmentPlotTree.getDBH_TYPE().equals("2")){
                    dbh = Utils.parseXiongJingToJingJie(dbh);
                }
                // Here the DBH is passed unrounded, unlike the special-species table path, which
                // rounds it first. With no model the returned text is "".
                String getStrYiYuanQueryTableXuJiValue = getYiYuanQueryTableXuJiValue(
                        dictionaryItem, strSpeciesCode, dbh);
                // The total multiplies the raw lookup value, whereas the special-species path
                // multiplies the already formatted single value.
                double totalVolume = FormatUtil.convertStringToDouble(getStrYiYuanQueryTableXuJiValue) * allTress;
                Log.i("TAG", ":getvalue finishi " );
                finish(
                        CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(getStrYiYuanQueryTableXuJiValue)),
                        CalResultUtils.getXuJiValue(totalVolume));
                return;
            } else {
                AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode + dictionaryItem.getCalMethod());
                finish("0", "0");
            }
        }



    }


    /**
     * 计算一元蓄积的蓄积值
     *
     * @param stumpPlotTree
     * @param webView
     */
    public void calYiYuanXuJiStump(StumpPlotTree stumpPlotTree, WebView webView) {
        // Stored first, so every early finish below saves zeros into this stump tree.
        this.stumpPlotTree = stumpPlotTree;
        //1、根据树种找出模型
        String strSpeciesCode = stumpPlotTree.getSPECIES();
        String strDBH = stumpPlotTree.getDBH();
        // Stump trees take their count from getTREES, not getAllTress as plot trees do.
        int nTreeNumber = stumpPlotTree.getTREES();
        if (TextUtils.isEmpty(strSpeciesCode) || TextUtils.isEmpty(strDBH) || strDBH.contains("-") || nTreeNumber == 0) {
            finish("0", "0");
            return;
        }

        Dictionary dictionary = DictionaryManager.getInstance().getDictionary(
                "SPECIES");
        if (dictionary == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种查询不到：" + strSpeciesCode);
            finish("0", "0");
            return;
        }

        //树种名称
        DictionaryItem dictionaryItem = dictionary.find(strSpeciesCode);
        if (dictionaryItem == null) {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
            finish("0", "0");
            return;
        }
        SubCompartment subCompartment = null;
        // The plot and subcompartment are loaded only when IS_SUPPORT_BINARY_CAL is false. With
        // the flag at its default of true, subCompartment stays null and is passed to
        // isLiaoNingSpecial as null.
        if(!ConfigParamSharedPre.getInstance().getBoolean("IS_SUPPORT_BINARY_CAL", true)){
            SubCompartmentPlot p = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(stumpPlotTree.getPLOT_ID());
            if(p == null){
                finish("0", "0");
                return;
            }
            subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(p.getSUBCOMPARTMENT_ID());
            if(subCompartment == null){
                finish("0", "0");
                return;
            }
        }


        if(AreaUtils.isLiaoNingSpecial(subCompartment) && AreaUtils.isLiaoNingSpecialSpecies(strSpeciesCode)){
            JSONArray jsonArray = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
            LinkedHashMap<String, String> species_calculate_methods = Utils.jsonArrayToMap(jsonArray);
            // A species missing from the map or an unknown method gives zero volume.
            if (species_calculate_methods.containsKey(strSpeciesCode)) {
                String strCalMethod = species_calculate_methods.get(strSpeciesCode);
                if (strCalMethod == null) {
                    finish("0", "0");
                    return;
                }
                if (strCalMethod.toString().equals("计算公式")) {
                    //处理计算模型，如果模型没有找到默认最后为的为 0
                    VolFormulaIndex calVolFormula = CalcFactory.getVolFormulaByCalMethod(strSpeciesCode, "计算公式");
                    if (calVolFormula == null) {
                        AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
                        finish("0", "0");
                        return;
                    }
                    String jsCalFormula = calVolFormula.getJS_UNARY();
                    // The stump formula uses the parsed DBH as it is, with no DBH_TYPE conversion.
                    final double x = FormatUtil.convertStringToDouble(strDBH);
                    if (TextUtils.isEmpty(jsCalFormula)) {
                        finish("0", "0");
                    } else {
                        String strJstring = "\"" + jsCalFormula.replace("\"", "\\\"") + "\"  ";
                        strJstring = strJstring.replace("\n", "");
                        strJstring = strJstring.replace("  ", "");
                        String strJsReplaceValueString = strJstring.replaceAll("\\bD\\b", x + "");
                        Log.i("TAG",  "calYiYuanXuJi: " + webView.getUrl());
                        // Unlike the plot path, the result comes back through this callback, which
                        // the WebView calls on the UI thread. finish therefore runs there, and
                        // only after the script returns.
                        webView.evaluateJavascript("javascript:calYi1(" + strJsReplaceValueString + ")", new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String value) {
                                // This reads the method parameter, which shadows the field, so the
                                // count comes from the tree passed in. finish still writes to
                                // whatever the stumpPlotTree field holds when the callback runs.
                                int nTreeNumber = stumpPlotTree.getTREES();
                                try {
                                    // "undefined" in any case, empty text or exactly "-1" gives
                                    // zeros. A null value throws on the first check, and the catch
                                    // also turns it into zeros.
                                    if(value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")){
                                        finish("0", "0");
                                    }else{
                                        double totalVolume = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value))) * nTreeNumber;
                                        finish(
                                                CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)),
                                                CalResultUtils.getXuJiValue(totalVolume));
                                    }

                                }catch (Exception e){
                                    finish("0", "0");
                                }
                            }
                        });
                    }
                } else if (strCalMethod.toString().equals("查蓄积表")) {
                    //查蓄积表
                    final VolFormulaIndex calVolFormula = CalcFactory.getVolFormulaByCalMethod(strSpeciesCode, "查蓄积表");
                    if (calVolFormula == null) {
                        AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode);
                        finish("0", "0");
                        return;
                    }
                    // No DBH_TYPE conversion here either. The parsed DBH is rounded the same way
                    // as on the plot path: 12.5 looks up 13.
                    final double x = FormatUtil.convertStringToDouble(strDBH);
                    List<CalCheckTableParam> volTable = calVolFormula
                            .getVolumeTableParams();
                    QueryTableModel queryTableModel = new QueryTableModel(0,
                            volTable);
                    long deg = Math.round(x);
                    YiYuanParams yiYuanParams = new YiYuanParams(strSpeciesCode, deg);
                    CalcResult result = queryTableModel.execute(yiYuanParams);
                    if (result.isError()) {
                        AppLogger.logInfo("c:"+"计算一元蓄积出错：5" + result.getError());
                        finish("0", "0");
                    } else {
                        finish(CalResultUtils.getXuJiValue(result.getValue()),
                                CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(result.getValue())) * stumpPlotTree.getTREES()));
                    }

                } else {
                    finish("0", "0");
                }
                return;
            }
            finish("0", "0");
        }else if ("计算公式"
                .equalsIgnoreCase(dictionaryItem.getCalMethod())) {
            //处理计算模型，如果模型没有找到默认最后为的为 0
            String jsCalFormula = getYiYuanCalFormula(dictionaryItem,
                    strSpeciesCode, FormatUtil.convertStringToDouble(strDBH));
            if (TextUtils.isEmpty(jsCalFormula)) {
                finish("0", "0");
            } else {
                String strJstring = "\"" + jsCalFormula.replace("\"", "\\\"") + "\"  ";
                strJstring = strJstring.replace("\n", "");
                strJstring = strJstring.replace("  ", "");
                // The raw DBH text goes in unchanged, so "12" stays "12", where the other paths
                // insert a double such as "12.0". Any text that passed the checks above, not only
                // a number, ends up inside the script.
                String strJsReplaceValueString = strJstring.replaceAll("\\bD\\b", strDBH);
                Log.i("TAG",  "calYiYuanXuJi: " + webView.getUrl());
                webView.evaluateJavascript("javascript:calYi1(" + strJsReplaceValueString + ")", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        int nTreeNumber = stumpPlotTree.getTREES();
                        try {
                            if(value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")){
                                finish("0", "0");
                            }else{
                                double totalVolume = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value))) * nTreeNumber;
                                finish(
                                        CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)),
                                        CalResultUtils.getXuJiValue(totalVolume));
                            }

                        }catch (Exception e){
                            finish("0", "0");
                        }
                    }
                });
            }

        } else if ("查蓄积表"
                .equalsIgnoreCase(dictionaryItem.getCalMethod())) {
            //处理查蓄积表

            double dbh = FormatUtil.convertStringToDouble(strDBH);


            // Stump table values are looked up with the unrounded, unconverted DBH.
            String getStrYiYuanQueryTableXuJiValue = getYiYuanQueryTableXuJiValue(
                    dictionaryItem, strSpeciesCode, dbh);
            double totalVolume = FormatUtil.convertStringToDouble(getStrYiYuanQueryTableXuJiValue) * nTreeNumber;
            Log.i("TAG", ":getvalue finishi " );
            finish(
                    CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(getStrYiYuanQueryTableXuJiValue)),
                    CalResultUtils.getXuJiValue(totalVolume));
            return;
        } else {
            AppLogger.logInfo("c:"+"没有找到对应的蓄积计算模型：树种=" + strSpeciesCode + dictionaryItem.getCalMethod());
            finish("0", "0");
        }



    }


    /**
     * Page script calls this with the computed single volume as text. The WebView runs such calls
     * on its own background thread, not the UI thread, so finish, with its database writes and
     * listener call, runs there too.
     */
    @JavascriptInterface
    public String getvalue(String value) {
        Log.i("TAG", ":getvalue finishi " );
        // Only plotTree is read, so this completes plot-tree calculations only, and calYiYuanXuJi
        // must have set plotTree before the script calls it.
        int nTreeNumber = plotTree.getAllTress();
        try {
            // Same rejection rules as the stump callbacks: "undefined", empty text or "-1" give
            // zeros, and a null value throws into the catch.
            if(value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")){
                finish("0", "0");
            }else{
                double totalVolume = FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value))) * nTreeNumber;
                finish(
                        CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)),
                        CalResultUtils.getXuJiValue(totalVolume));
            }

        }catch (Exception e){
            finish("0", "0");
        }
        // The script always gets an empty string back; results go out only through finish.
        return "";
    }
}
