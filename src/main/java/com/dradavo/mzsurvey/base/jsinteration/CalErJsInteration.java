/*
 * Computes each tree's VOL_BINARY (total) and VOL_BINARY_SINGLE (per tree) from its DBH and
 * height, in one of two ways: a formula string has its D, H, N, K and C tokens filled and is run
 * as JavaScript in a WebView, or a volume table is read through QueryTableModel. calErYuanXuJi and
 * the three-argument calSingleErYuanByJs register trees in sameSpeciesPlotTreeMap and pass each
 * tree to calcErYuanXJ. Trees sent to a script stay in that map until the JavaScript-exposed
 * getvalue (or getHeightValue, for heights) is called with their key; those methods save the tree
 * and drop it from the map. The two-argument calSingleErYuanByJs does not use the map: it reads
 * script results in evaluateJavascript callbacks and changes only the tree it was given. Results
 * are reported through finish to the listener the constructor stored.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.mzsurvey.base.calc.CalCheckTableParam;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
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
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithBean;
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

public class CalErJsInteration {

    /**
     * Holds trees waiting for a result, keyed by the text of PK_UID (42 becomes "42"). Only trees
     * whose DBH is non-empty and not "-1" are put here. A tree leaves the map once its result is
     * stored, and finish fires when the map becomes empty. Clearing the map at the start of a run
     * discards any trees still pending from an earlier run.
     */
    private Map<String, SubCompartmentPlotTree> sameSpeciesPlotTreeMap = new HashMap<>();

    /**
     * Each constructor sets exactly one of these three listeners, so at most one is non-null per
     * instance; finish calls each one that is set.
     */
    private CallFinishListen callFinishListen;
    private CallFinishListenWithBean callFinishListenWithBean;
    private NewCallFinishListen newCallFinishListen;

    /**
     * Computes one tree through the shared map, so a formula result for it is taken up by
     * getvalue. The actionId argument is not read; the scripts receive the literal text 'actionId'
     * instead. The method returns early through finish in three cases: the plot is missing; binary
     * calculation is switched off and the sub-compartment is absent or not JiLin special; or the
     * DBH is empty or "-1".
     */
    public void calSingleErYuanByJs(SubCompartmentPlotTree subCompartmentPlotTree, WebView webView, String actionId) {
        // After clearing, the map holds at most this tree, so any removal below empties it and
        // triggers finish.
        sameSpeciesPlotTreeMap.clear();
        // The plot DAO's getPlotTreesByPlotID returns the plot record for the tree's PLOT_ID.
        // Without that record the tree is reported unchanged.
        SubCompartmentPlot subCompartmentPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(subCompartmentPlotTree.getPLOT_ID());
        if (subCompartmentPlot == null) {
            finish("" + subCompartmentPlotTree.getPK_UID(), subCompartmentPlotTree);
            return;
        }

        // subCompartment may be null here. That is tolerated while binary calculation is switched
        // on, and the null is passed on to calcErYuanXJ.
        SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentPlot.getSUBCOMPARTMENT_ID());

        // IS_SUPPORT_BINARY_CAL reads as true when it was never stored.
        boolean isSupportBinaryCal = ConfigParamSharedPre.getInstance().getBoolean("IS_SUPPORT_BINARY_CAL", true);

        if (!isSupportBinaryCal) {
            // 不支持二元蓄积计算时，只有吉林特殊的地块继续计算
            if (subCompartment == null) {
                finish("" + subCompartmentPlotTree.getPK_UID(), subCompartmentPlotTree);
                return;
            } else {
                // 不是吉林特殊的，则不需要进行二元的计算
                if (!AreaUtils.isJiLinSpecial(subCompartment)) {
                    finish("" + subCompartmentPlotTree.getPK_UID(), subCompartmentPlotTree);
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(subCompartmentPlotTree.getDBH()) || subCompartmentPlotTree.getDBH().equals("-1")) {
            finish("" + subCompartmentPlotTree.getPK_UID(), subCompartmentPlotTree);
            return;
        }

        if (!TextUtils.isEmpty(subCompartmentPlotTree.getDBH()) && !subCompartmentPlotTree.getDBH().equals("-1")) {
            // Registers the tree so that calcErYuanXJ, getvalue and getHeightValue can find it by
            // its key.
            sameSpeciesPlotTreeMap.put("" + subCompartmentPlotTree.getPK_UID(), subCompartmentPlotTree);
        }

        String species = subCompartmentPlotTree.getSPECIES();
        double dbh = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getDBH());
        if (subCompartmentPlotTree.getDBH_TYPE() != null &&
                subCompartmentPlotTree.getDBH_TYPE().equals("2")) {// 如果是胸径
            dbh = Utils.parseXiongJingToJingJie(dbh);
        }
        double height = FormatUtil.convertStringToDouble(subCompartmentPlotTree.getHEIGHT());

        String pk_uid = "" + subCompartmentPlotTree.getPK_UID();

        // Holds height > 0.0, so it is false for a zero or negative height.
        boolean isZeroHeight = height > 0.0;

        // 没有树高且不是吉林特殊时，清空二元蓄积
        if (!isZeroHeight && !AreaUtils.isJiLinSpecial(subCompartmentPlotTree)) {

            // 清空蓄积
            SubCompartmentPlotTree calcTree = sameSpeciesPlotTreeMap.get(pk_uid);
            if (calcTree != null) {
                // Without a usable height and outside the JiLin-special case, the stored binary
                // volumes are blanked, DBH_HEIGHT is reset to 0.0 and the tree is saved, so no
                // earlier result remains.
                calcTree.setVOL_BINARY("");
                calcTree.setVOL_BINARY_SINGLE("");
                calcTree.setDBH_HEIGHT(0.0);
                calcTree.setIS_MODIFIED("1");
                calcTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                DBManager.getInstance().getSubCompartmentPlotTreeDao().update(calcTree);
            }

            sameSpeciesPlotTreeMap.remove(pk_uid);

            // Only this tree was in the map, so removing it leaves the map empty and finish
            // reports the cleared tree.
            if (sameSpeciesPlotTreeMap.isEmpty()) {
                finish(pk_uid, calcTree);
            }

            return;
        }

        if (isZeroHeight || AreaUtils.isJiLinSpecial(subCompartmentPlotTree)) {

            SubCompartmentPlotTree calcTree = sameSpeciesPlotTreeMap.get(pk_uid);
            if (calcTree != null) {
                // DBH_HEIGHT records the height used for this calculation before calcErYuanXJ
                // starts.
                calcTree.setDBH_HEIGHT(FormatUtil.convertStringToDouble(subCompartmentPlotTree.getHEIGHT()));
                calcErYuanXJ(subCompartment, species, dbh,
                        FormatUtil.convertStringToDouble(subCompartmentPlotTree.getHEIGHT()), pk_uid, webView);
            } else {
                if (sameSpeciesPlotTreeMap.isEmpty()) {
                    finish(pk_uid, calcTree);
                }
            }
            return;
        }
    }

    public CalErJsInteration(CallFinishListenWithBean callFinishListenWithBean) {
        this.callFinishListenWithBean = callFinishListenWithBean;
    }

    public CalErJsInteration(CallFinishListen callFinishListen) {
        this.callFinishListen = callFinishListen;
    }

    public CalErJsInteration(NewCallFinishListen newCallFinishListen) {
        this.newCallFinishListen = newCallFinishListen;
    }

    /**
     * Computes one tree without sameSpeciesPlotTreeMap. Formula results arrive in
     * evaluateJavascript callbacks that write into plotTree, and table results are set directly.
     * This method never writes to the database. The changed tree is passed to finish, and only the
     * CallFinishListenWithBean listener receives it. Unlike the three-argument overload, a missing
     * plot ends the run here only when binary calculation is switched off.
     */
    public void calSingleErYuanByJs(SubCompartmentPlotTree plotTree, WebView webView) {
        SubCompartment subCompartment = null;
        SubCompartmentPlot subCompartmentPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plotTree.getPLOT_ID());
        if (subCompartmentPlot != null) {
            subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentPlot.getSUBCOMPARTMENT_ID());
        }
        boolean isSupportBinaryCal = ConfigParamSharedPre.getInstance().getBoolean("IS_SUPPORT_BINARY_CAL", true);
        // 不支持二元蓄积计算时，只有吉林特殊的地块继续计算
        if (!isSupportBinaryCal) {
            // With the setting off, only a JiLin-special sub-compartment may continue. Without the
            // plot or sub-compartment that test cannot be made, so the tree is reported unchanged.
            if (subCompartmentPlot == null) {
                finish("" + plotTree.getPK_UID(), plotTree);
                return;
            }
            if (subCompartment == null) {
                finish("" + plotTree.getPK_UID(), plotTree);
                return;
            }
            // 不是吉林特殊的，则不需要进行二元的计算
            if (!AreaUtils.isJiLinSpecial(subCompartment)) {
                finish("" + plotTree.getPK_UID(), plotTree);
                return;
            }
        }
        // A DBH that is empty or "-1" skips all calculation, and the tree is finished unchanged at
        // the final else.
        if (!TextUtils.isEmpty(plotTree.getDBH()) && !plotTree.getDBH().equals("-1")) {
            String species = plotTree.getSPECIES();
            double dbh = FormatUtil.convertStringToDouble(plotTree.getDBH());
            if (plotTree.getDBH_TYPE() != null && plotTree.getDBH_TYPE().equals("2")) {        // 如果是胸径
                dbh = Utils.parseXiongJingToJingJie(dbh);
            }

            double height = FormatUtil.convertStringToDouble(plotTree.getHEIGHT());
            String pk_uid = "" + plotTree.getPK_UID();
            // A tree without a positive height is calculated only when it is JiLin special.
            // Otherwise it is finished without touching its earlier VOL_BINARY values, unlike the
            // three-argument overload, which blanks them.
            if (height > 0.0 || AreaUtils.isJiLinSpecial(plotTree)) {
                // 根据树种工程获取正确的计算模型
                DictionaryManager manager = DictionaryManager.getInstance();
                // The SPECIES dictionary item supplies the calculation method for the general
                // branch. The LiaoNing-special branch reads the method from the sub-compartment
                // instead.
                Dictionary dictionary = manager.getDictionary("SPECIES");
                if (dictionary == null) {
                    AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种查询不到：" + species);
                    finish(pk_uid, plotTree);
                    return;
                }

                DictionaryItem item = dictionary.find(species);
                if (item == null) {
                    AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                    finish(pk_uid, plotTree);
                    return;
                }

                // subCompartment can be null here only when binary calculation is switched on,
                // because with the setting off the null case already returned.
                if (subCompartment == null) {
                    AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：地块为空");
                    finish(pk_uid, plotTree);
                    return;
                }

                // 如果是辽宁特殊的处理
                if (AreaUtils.isLiaoNingSpecial(subCompartment) && AreaUtils.isLiaoNingSpecialSpecies(species)) {
                    // SPECIES_CAL_METHOD is parsed as a JSON array. Utils.jsonArrayToMap turns it
                    // into a species-to-method map, and element 1 is read below as an object that
                    // holds each species' N value.
                    JSONArray calMethodMap = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
                    LinkedHashMap<String, String> map = Utils.jsonArrayToMap(calMethodMap);
                    if (!map.containsKey(species)) {
                        AppLogger.logInfo("c:" + "没有找到对应的公式：无计算方式" + species);
                        finish(pk_uid, plotTree);
                        return;
                    }

                    Object calMethodObj = map.get(species);
                    if (calMethodObj != null) {
                        String fuzhuValue = "0";
                        // 如果是计算方式
                        if (calMethodObj.toString().equals("计算公式")) {
                            VolFormulaIndex index = CalcFactory.getVolFormulaByCalMethod(species, "计算公式");
                            if (index == null) {
                                AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                                finish(pk_uid, plotTree);
                                return;
                            }

                            // Makes the formula a JavaScript string literal by escaping inner
                            // double quotes. The two-space padding is removed by the replace
                            // below, so 0.5*D*H becomes "  0.5*D*H"   and then "0.5*D*H".
                            String formula = "\"  " + index.getJS_BINARY().replace("\"", "\\\"") + "\"  ";

                            // 去掉空格和换行符
                            formula = formula.replace("\n", "");
                            formula = formula.replace("  ", "");

                            // 获取辅助值
                            int fuzhu = 0;
                            if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                                JSONObject object = (JSONObject) calMethodMap.get(1);
                                fuzhuValue = object.getString(species);

                                try {
                                    // A missing or non-numeric value makes parseInt throw; the
                                    // error is logged and N stays 0. For example, "3" gives 3 and
                                    // "" gives 0.
                                    fuzhu = Integer.parseInt(fuzhuValue);
                                } catch (Exception e) {
                                    AppLogger.logError(e.getMessage());
                                }
                            }

                            // \b limits each replacement to a token that stands alone. With dbh
                            // 12.0 and height 8.5, "0.5*D*H" becomes "0.5*12.0*8.5", while a name
                            // such as DBH is left as it is.
                            formula = formula.replaceAll("\\bD\\b", dbh + "");
                            formula = formula.replaceAll("\\bH\\b", "" + height);
                            if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                                formula = formula.replaceAll("\\bN\\b", "" + fuzhu);
                            }

                            String temp = formula;

                            // The script receives the filled formula string, the key and the
                            // literal 'actionId'. evaluateJavascript hands the script's return
                            // value to the callback later, so finish for this tree runs inside the
                            // callback rather than after this call.
                            webView.evaluateJavascript("javascript:calEr(" + temp + ",'" + pk_uid + "','actionId')", new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    String result = (String) o;
                                    // The tree count is read when the callback runs, not when the
                                    // script was queued.
                                    int singleTree = plotTree.getAllTress();
                                    // A result of "undefined", empty or "-1" counts as no result
                                    // and blanks both volume fields.
                                    if (result.equalsIgnoreCase("undefined") || TextUtils.isEmpty(result) || result.equals("-1")) {
                                        plotTree.setVOL_BINARY("");
                                        plotTree.setVOL_BINARY_SINGLE("");
                                    } else {

                                        // The per-tree value is rounded by getXuJiValue before it
                                        // is multiplied, and the product is rounded again. For a
                                        // result r and 4 trees, VOL_BINARY is
                                        // getXuJiValue(getXuJiValue(r) * 4) and VOL_BINARY_SINGLE
                                        // is getXuJiValue(r).
                                        String temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(result));
                                        double value = FormatUtil.convertStringToDouble(temp) * singleTree;

                                        plotTree.setVOL_BINARY(CalResultUtils.getXuJiValue(value));
                                        plotTree.setVOL_BINARY_SINGLE(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(result)));
                                    }

                                    plotTree.setIS_MODIFIED("1");
                                    plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                                    finish(pk_uid, plotTree);
                                }
                            });

                        } else if (calMethodObj.toString().equals("查蓄积表")) {
                            VolFormulaIndex index = CalcFactory.getVolFormulaByCalMethod(species, "查蓄积表");
                            if (index == null) {
                                AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                                finish(pk_uid, plotTree);
                                return;
                            }

                            List<CalCheckTableParam> paramList = index.getVolumeTableParams();
                            QueryTableModel model = new QueryTableModel(1, paramList);
                            // Math.round passes the nearest whole DBH to the table, so 12.4 gives
                            // 12 and 12.5 gives 13. The general table path in
                            // getErYuanQueryTableXuJiValue passes the DBH unrounded.
                            ErYuanParams params = new ErYuanParams(species, Math.round(dbh), height);
                            CalcResult calcResult = model.execute(params);
                            // A failed lookup leaves both volume fields as they were before
                            // finishing.
                            if (calcResult.isError()) {
                                AppLogger.logInfo("c:" + "计算一元蓄积出错：5" + calcResult.getError());
                                finish(pk_uid, plotTree);
                            } else {
                                String temp = "" + calcResult.getValue();
                                temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp));
                                // On the table path, the product gets a second getXuJiValue
                                // pass, and VOL_BINARY_SINGLE keeps the table value as returned.
                                String total = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp) * plotTree.getAllTress());
                                plotTree.setVOL_BINARY(total);
                                plotTree.setVOL_BINARY_SINGLE("" + calcResult.getValue());
                                plotTree.setIS_MODIFIED("1");
                                plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                                finish(pk_uid, plotTree);
                            }

                        } else {
                            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                            finish(pk_uid, plotTree);
                        }

                    } else {
                        AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                        finish(pk_uid, plotTree);
                    }
                } else {

                    // 注意：这里计算的不是总的蓄积，总的蓄积需要再乘以单株数，并且要考虑修约
                    String temp = "";
                    // Here the method comes from the SPECIES dictionary item and is compared
                    // ignoring case.
                    if ("计算公式".equalsIgnoreCase(item.getCalMethod())) {
                        String formula = getErYuanCalFormula(item, species);
                        // An empty formula means the species has no formula model, so the tree is
                        // finished unchanged.
                        if (TextUtils.isEmpty(formula)) {
                            finish(pk_uid, plotTree);
                            return;
                        }

                        // 如果是吉林东北特殊
                        if (AreaUtils.isJiLinSpecial(subCompartment)) {
                            // 首先，计算树高
                            String heightFormula = getHeightCalFormula(item, species);
                            String js = "\"  " + heightFormula.replace("\"", "\\\"") + "\"  ";
                            // 去掉空格和换行符
                            js = js.replace("\n", "");
                            js = js.replace("  ", "");

                            js = js.replaceAll("\\bD\\b", dbh + "");
                            // The height formula is quoted and squeezed like the volume formula.
                            // D, K and C then take the DBH, the sub-compartment's DBH_TOOL and its
                            // HEIGHT_COEFFICIENT.
                            js = js.replaceAll("\\bK\\b", subCompartment.getDBH_TOOL());
                            js = js.replaceAll("\\bC\\b", subCompartment.getHEIGHT_COEFFICIENT());

                            temp = js;
                            // This height callback only updates the tree. The listener is
                            // notified for this pk_uid from the calEr1 callback below.
                            webView.evaluateJavascript("javascript:calHeight1(" + temp + ",'" + pk_uid + "','actionId')", new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    String result = (String) o;
                                    int singleTree = plotTree.getAllTress();
                                    if (result.equalsIgnoreCase("undefined") || TextUtils.isEmpty(result) || result.equals("-1")) {
                                        plotTree.setHEIGHT("");
                                    } else {
                                        // A usable height is stored through getXiongJingValue
                                        // alone. The JiLin-specific getHeightValueByJiLin that
                                        // getHeightValue applies is not used here.
                                        plotTree.setHEIGHT(CalResultUtils.getXiongJingValue(FormatUtil.convertStringToDouble(result)));
                                    }

                                    plotTree.setIS_MODIFIED("1");
                                    plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                                }
                            });

                            // The sleep holds the calling thread, which is the thread the WebView
                            // is used from, for 100 ms between queuing calHeight1 and calEr1. An
                            // interrupt is rethrown as an unchecked exception.
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        String temp2 = "\"  " + formula.replace("\"", "\\\"") + "\"  ";

                        // 注意：这里要去掉换行符
                        temp2 = temp2.replace("\n", "");
                        temp2 = temp2.replace("  ", "");

                        temp2 = temp2.replaceAll("\\bD\\b", dbh + "");

                        // 如果是吉林东北特殊
                        if (AreaUtils.isJiLinSpecial(subCompartment)) {
                            // For JiLin the volume formula takes K and C, and H is not replaced
                            // with a height.
                            temp2 = temp2.replaceAll("\\bK\\b", subCompartment.getDBH_TOOL());
                            temp2 = temp2.replaceAll("\\bC\\b", subCompartment.getHEIGHT_COEFFICIENT());
                        } else {
                            temp2 = temp2.replaceAll("\\bH\\b", "" + height);
                            // 如果是辽宁特殊
                            if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                                JSONArray array = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
                                // Element 1 of SPECIES_CAL_METHOD supplies N, parsed with the same
                                // fallback to 0 as in the LiaoNing-special branch.
                                JSONObject jsonObject = (JSONObject) array.get(1);
                                String fuzhuValue = jsonObject.getString(species);
                                int fuhzhu = 0;
                                try {
                                    fuhzhu = Integer.parseInt(fuzhuValue);
                                } catch (Exception e) {
                                    AppLogger.logError(e.getMessage());
                                }
                                temp2 = temp2.replaceAll("\\bN\\b", "" + fuhzhu);
                            }
                        }

                        String finalTemp = temp2;
                        // This callback rounds and finishes in the same way as the calEr callback
                        // above; only the script function differs.
                        webView.evaluateJavascript("javascript:calEr1(" + finalTemp + ",'" + pk_uid + "','actionId')", new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                String result = (String) o;
                                int singleTree = plotTree.getAllTress();

                                if (result.equalsIgnoreCase("undefined") || TextUtils.isEmpty(result) || result.equals("-1")) {
                                    plotTree.setVOL_BINARY("");
                                    plotTree.setVOL_BINARY_SINGLE("");
                                } else {
                                    String temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(result));
                                    double value = FormatUtil.convertStringToDouble(temp) * singleTree;

                                    plotTree.setVOL_BINARY(CalResultUtils.getXuJiValue(value));
                                    plotTree.setVOL_BINARY_SINGLE(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(result)));
                                }
                                plotTree.setIS_MODIFIED("1");
                                plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());

                                finish(pk_uid, plotTree);
                            }
                        });


                    } else if ("查蓄积表".equalsIgnoreCase(item.getCalMethod())) {
                        // getErYuanQueryTableXuJiValue returns "" when there is no model, and "0"
                        // when the model is not a table or the lookup fails. That text is stored
                        // in VOL_BINARY_SINGLE as it is.
                        String xujiValue = getErYuanQueryTableXuJiValue(item, species, dbh, height);
                        String temp2 = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xujiValue));
                        String total = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp2) * plotTree.getAllTress());
                        plotTree.setVOL_BINARY(total);
                        plotTree.setVOL_BINARY_SINGLE(xujiValue);
                        plotTree.setIS_MODIFIED("1");
                        plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());

                        finish(pk_uid, plotTree);
                    } else {
                        // Any other calMethod is logged together with the species, and the tree is
                        // finished unchanged.
                        AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species + item.getCalMethod());
                        finish(pk_uid, plotTree);
                    }
                }
            } else {
                finish(pk_uid, plotTree);
            }
        } else {
            finish("" + plotTree.getPK_UID(), plotTree);
        }
    }


    /**
     * Runs one registered tree for calSingleErYuanByJs or calErYuanXuJi. Table results are written
     * to the database at once, and the tree leaves the map. Formula scripts are only queued with
     * loadUrl, which returns nothing, so the tree stays in the map until getvalue receives its
     * key.
     */
    private void calcErYuanXJ(SubCompartment subCompartment, String species, double dbh, double height, String pk_uid, WebView webView) {
        // 根据树种工程获取正确的计算模型
        DictionaryManager manager = DictionaryManager.getInstance();
        Dictionary dictionary = manager.getDictionary("SPECIES");

        // calcTree is null when pk_uid is not in the map. finish and both table branches accept a
        // null tree.
        SubCompartmentPlotTree calcTree = sameSpeciesPlotTreeMap.get(pk_uid);

        if (dictionary == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种查询不到：" + species);
            finish(pk_uid, calcTree);
            return;
        }

        DictionaryItem item = dictionary.find(species);
        if (item == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
            finish(pk_uid, calcTree);
            return;
        }


        // 如果是辽宁特殊的处理
        if (AreaUtils.isLiaoNingSpecial(subCompartment) && AreaUtils.isLiaoNingSpecialSpecies(species)) {
            JSONArray calMethodMap = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
            LinkedHashMap<String, String> map = Utils.jsonArrayToMap(calMethodMap);
            if (!map.containsKey(species)) {
                AppLogger.logInfo("c:" + "没有找到对应的公式：无计算方式" + species);
                finish(pk_uid, calcTree);
                return;
            }

            Object calMethodObj = map.get(species);
            if (calMethodObj != null) {
                String fuzhuValue = "0";
                // 如果是计算方式
                if (calMethodObj.toString().equals("计算公式")) {
                    VolFormulaIndex index = CalcFactory.getVolFormulaByCalMethod(species, "计算公式");
                    if (index == null) {
                        AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                        finish(pk_uid, calcTree);
                        return;
                    }

                    // Quoted and squeezed as in calSingleErYuanByJs, so 0.5*D*H becomes "0.5*D*H"
                    // before D, H and N are filled.
                    String formula = "\"  " + index.getJS_BINARY().replace("\"", "\\\"") + "\"  ";

                    // 去掉空格和换行符
                    formula = formula.replace("\n", "");
                    formula = formula.replace("  ", "");

                    // 获取辅助值
                    int fuzhu = 0;
                    if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                        JSONObject object = (JSONObject) calMethodMap.get(1);
                        fuzhuValue = object.getString(species);

                        try {
                            fuzhu = Integer.parseInt(fuzhuValue);
                        } catch (Exception e) {
                            AppLogger.logError(e.getMessage());
                        }
                    }

                    formula = formula.replaceAll("\\bD\\b", dbh + "");
                    formula = formula.replaceAll("\\bH\\b", "" + height);
                    if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                        formula = formula.replaceAll("\\bN\\b", "" + fuzhu);
                    }
                    // loadUrl with a javascript: URL gives no value back here. In the shown code,
                    // this tree's result and its removal from the map happen only when getvalue is
                    // called with this pk_uid.
                    webView.loadUrl("javascript:calEr(" + formula + "," + "'" + pk_uid + "'" + "," + "'actionId'" + ")");
                } else if (calMethodObj.toString().equals("查蓄积表")) {
                    VolFormulaIndex index = CalcFactory.getVolFormulaByCalMethod(species, "查蓄积表");
                    if (index == null) {
                        AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                        finish(pk_uid, calcTree);
                        return;
                    }

                    List<CalCheckTableParam> paramList = index.getVolumeTableParams();
                    QueryTableModel model = new QueryTableModel(1, paramList);
                    // As in the two-argument method, the DBH is rounded to a whole number for the
                    // LiaoNing table lookup.
                    ErYuanParams params = new ErYuanParams(species, Math.round(dbh), height);
                    CalcResult result = model.execute(params);
                    if (result.isError()) {
                        AppLogger.logInfo("c:" + "计算二元蓄积出错：5" + result.getError());
                        finish(pk_uid, calcTree);
                    } else {
                        AppLogger.logInfo("c:" + "查蓄积表" + " 二元蓄积成功" + pk_uid);
                        if (calcTree != null) {
                            String temp = "" + result.getValue();
                            temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp));
                            String total = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp) * calcTree.getAllTress());
                            calcTree.setVOL_BINARY(total);
                            calcTree.setVOL_BINARY_SINGLE("" + result.getValue());
                            calcTree.setIS_MODIFIED("1");
                            calcTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                            DBManager.getInstance().getSubCompartmentPlotTreeDao().update(calcTree);
                        }
                        // The key is removed even when calcTree is null. finish fires only after
                        // the last pending tree has a result, so in a batch the listener hears the
                        // key of that final tree.
                        sameSpeciesPlotTreeMap.remove(pk_uid);
                        if (sameSpeciesPlotTreeMap.isEmpty()) {
                            finish(pk_uid, calcTree);
                        }

                    }
                } else {
                    AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                    finish(pk_uid, calcTree);
                }

            } else {
                AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species);
                finish(pk_uid, calcTree);
            }
        } else {
            // Outside the LiaoNing-special case, the calculation method comes from the SPECIES
            // dictionary item.
            if ("计算公式".equalsIgnoreCase(item.getCalMethod())) {
                String formula = getErYuanCalFormula(item, species);
                if (TextUtils.isEmpty(formula)) {
                    finish(pk_uid, calcTree);
                    return;
                }

                // 如果是吉林东北特殊
                if (AreaUtils.isJiLinSpecial(subCompartment)) {
                    // 首先，计算树高
                    String heightFormula = getHeightCalFormula(item, species);
                    String js = "\"  " + heightFormula.replace("\"", "\\\"") + "\"  ";
                    // 去掉空格和换行符
                    js = js.replace("\n", "");
                    js = js.replace("  ", "");

                    js = js.replaceAll("\\bD\\b", dbh + "");
                    js = js.replaceAll("\\bK\\b", subCompartment.getDBH_TOOL());
                    js = js.replaceAll("\\bC\\b", subCompartment.getHEIGHT_COEFFICIENT());

                    // calHeight is queued with loadUrl. In the shown code, heights reach the tree
                    // only through getHeightValue, which leaves the key in the map so that
                    // getvalue can still match it.
                    webView.loadUrl("javascript:calHeight(" + js + "," + "'" + pk_uid + "'" + "," + "'actionId'" + ")");

                    try {
                        // Blocks the calling thread for 100 ms before the volume script is queued.
                        // An interrupt is rethrown as an unchecked exception.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                }

                String temp = "\"  " + formula.replace("\"", "\\\"") + "\"  ";

                // 注意：这里要去掉换行符
                temp = temp.replace("\n", "");
                temp = temp.replace("  ", "");

                temp = temp.replaceAll("\\bD\\b", dbh + "");

                // 如果是吉林东北特殊
                if (AreaUtils.isJiLinSpecial(subCompartment)) {
                    temp = temp.replaceAll("\\bK\\b", subCompartment.getDBH_TOOL());
                    temp = temp.replaceAll("\\bC\\b", subCompartment.getHEIGHT_COEFFICIENT());
                } else {
                    temp = temp.replaceAll("\\bH\\b", "" + height);
                    // 如果是辽宁特殊
                    if (AreaUtils.isLiaoNingSpecial(subCompartment)) {
                        JSONArray array = JSON.parseArray(subCompartment.getSPECIES_CAL_METHOD());
                        JSONObject jsonObject = (JSONObject) array.get(1);
                        String fuzhuValue = jsonObject.getString(species);
                        int fuhzhu = 0;
                        try {
                            fuhzhu = Integer.parseInt(fuzhuValue);
                        } catch (Exception e) {
                            AppLogger.logError(e.getMessage());
                        }
                        temp = temp.replaceAll("\\bN\\b", "" + fuhzhu);
                    }

                }

                // Queues the volume script after any height script. Its result reaches the tree
                // only through getvalue.
                webView.loadUrl("javascript:calEr(" + temp + "," + "'" + pk_uid + "'" + "," + "'actionId'" + ")");

            } else if ("查蓄积表".equalsIgnoreCase(item.getCalMethod())) {
                // Unlike the LiaoNing table path, the DBH goes in unrounded, and the raw lookup
                // text becomes VOL_BINARY_SINGLE.
                String xujiValue = getErYuanQueryTableXuJiValue(item, species, dbh, height);

                if (calcTree != null) {
                    String temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xujiValue));
                    String total = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp) * calcTree.getAllTress());
                    calcTree.setVOL_BINARY(total);
                    calcTree.setVOL_BINARY_SINGLE(xujiValue);
                    calcTree.setIS_MODIFIED("1");
                    calcTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                    DBManager.getInstance().getSubCompartmentPlotTreeDao().update(calcTree);
                }
                // The key is removed even when calcTree was null, and finish is called only if no
                // trees remain pending.
                sameSpeciesPlotTreeMap.remove(pk_uid);
                if (sameSpeciesPlotTreeMap.isEmpty()) {
                    finish(pk_uid, calcTree);
                }
            } else {
                AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种=" + species + item.getCalMethod());
                finish(pk_uid, calcTree);
            }
        }

    }


    /**
     * Notifies each listener that is set. pk_uid and tree may be null, as in the early exits of
     * calErYuanXuJi. The plain listener receives only the text "finishAction", without the key.
     */
    private void finish(String pk_uid, SubCompartmentPlotTree tree) {
        if (callFinishListen != null) {
            callFinishListen.onfinish("finishAction");
        }

        if (newCallFinishListen != null) {
            newCallFinishListen.onfinish("finishAction", pk_uid);
        }

        if (callFinishListenWithBean != null) {
            callFinishListenWithBean.onfinish(pk_uid, tree);
        }
    }

    /**
     * 根据树种获取二元蓄积计算公式
     */
    private static String getErYuanCalFormula(DictionaryItem item, String species) {

        // The model comes from CalcFactory.createErYuanCalcModel. Only a FormulaCalcModel carries
        // a formula, so a table model also yields "", which callers treat as having no formula.
        BasCalcModel model = CalcFactory.createErYuanCalcModel(species);
        if (model == null) {

            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return "";
        }

        String result = "";
        if (model instanceof FormulaCalcModel) {
            FormulaCalcModel formulaModel = (FormulaCalcModel) model;
            result = formulaModel.getJsCalFormula();
        }

        return result;
    }

    /**
     * 根据树种查表获取二元蓄积
     */
    private static String getErYuanQueryTableXuJiValue(DictionaryItem item, String species, double dbh, double height) {
        // Returns "" when there is no model, and "0" when the model is not a QueryTableModel or
        // the lookup reports an error. Otherwise it returns the table value as text.
        BasCalcModel model = CalcFactory.createErYuanCalcModel(species);
        if (model == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return "";
        }

        String tableValue = "0";
        if (model instanceof QueryTableModel) {
            // The DBH is passed as given, without the rounding that the LiaoNing table paths
            // apply.
            ErYuanParams params = new ErYuanParams(species, dbh, height);
            CalcResult result = model.execute(params);
            if (result.isError()) {
                AppLogger.logInfo("c:" + "计算一元蓄积出错：5" + result.getError());
            } else {
                tableValue = "" + result.getValue();
            }
        }

        return tableValue;
    }

    /**
     * 根据树种获取树高计算公式
     */
    private static String getHeightCalFormula(DictionaryItem item, String species) {
        // Same model lookup as getErYuanCalFormula, but it returns the model's JavaScript height
        // formula. The result is "" when there is no model or the model is not a FormulaCalcModel.
        BasCalcModel model = CalcFactory.createErYuanCalcModel(species);
        if (model == null) {
            AppLogger.logInfo("c:" + "没有找到对应的蓄积计算模型：树种名称=" + item.getName());
            return "";
        }

        String tableValue = "";
        if (model instanceof FormulaCalcModel) {
            FormulaCalcModel formulaModel = (FormulaCalcModel) model;
            tableValue = formulaModel.getJsHeight();
        }

        return tableValue;
    }

    /**
     * 计算二元蓄积
     */
    public synchronized void calErYuanXuJi(String plotID, WebView webView) {
        // calErYuanXuJi, getvalue and getHeightValue are synchronized on the same instance.
        // JavaScript bridge calls into the other two therefore wait until every tree of the plot
        // has been registered and dispatched. Clearing first drops trees left over from an earlier
        // run.
        sameSpeciesPlotTreeMap.clear();
        if (TextUtils.isEmpty(plotID)) {
            // An empty plot ID ends the run with a null key and a null tree.
            finish(null,null);
            return;
        }
        boolean isSupportBinaryCal = ConfigParamSharedPre.getInstance().getBoolean("IS_SUPPORT_BINARY_CAL", true);
        // 如果不支持二元蓄积计算，则任何二元蓄积都不需要计算
        if (!isSupportBinaryCal) {
            // Unlike calSingleErYuanByJs, there is no JiLin exception here: with the setting off,
            // nothing in the plot is calculated.
            finish(null, null);
            return;
        }
        List<SubCompartmentPlotTree> plotTreeList = DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(plotID);
        if (ListUtils.isEmpty(plotTreeList)) {
            finish(null, null);
            return;
        }
        if (!plotTreeList.isEmpty()) {
            // All valid trees are registered before any is calculated. Otherwise a table result or
            // a cleared tree in the first iteration would empty the map and fire finish while
            // later trees were still waiting.
            for (SubCompartmentPlotTree plotTree : plotTreeList) {
                if (!TextUtils.isEmpty(plotTree.getDBH()) && !plotTree.getDBH().equals("-1")) {
                    sameSpeciesPlotTreeMap.put("" + plotTree.getPK_UID(), plotTree);
                }
            }
            for (SubCompartmentPlotTree plotTree : plotTreeList) {
                String species = plotTree.getSPECIES();
                if (!TextUtils.isEmpty(plotTree.getDBH()) && !plotTree.getDBH().equals("-1")) {
                    double dbh = FormatUtil.convertStringToDouble(plotTree.getDBH());
                    if (plotTree.getDBH_TYPE() != null && plotTree.getDBH_TYPE().equals("2")) {
                        dbh = Utils.parseXiongJingToJingJie(dbh);
                    }
                    double height = FormatUtil.convertStringToDouble(plotTree.getHEIGHT());
                    String pk_uid = "" + plotTree.getPK_UID();
                    if (height > 0.0 || AreaUtils.isJiLinSpecial(plotTree)) {

                        SubCompartmentPlotTree calcTree = sameSpeciesPlotTreeMap.get(pk_uid);
                        // Every tree that reaches this point was registered in the first loop. A
                        // null can therefore appear only when an earlier tree with the same PK_UID
                        // has already removed the key.
                        if (calcTree == null) {
                            sameSpeciesPlotTreeMap.remove(pk_uid);
                            if (sameSpeciesPlotTreeMap.isEmpty()) {
                                finish(pk_uid, calcTree);
                            }
                            continue;
                        }
                        calcTree.setDBH_HEIGHT(FormatUtil.convertStringToDouble(plotTree.getHEIGHT()));
                        // The plot and sub-compartment are looked up again for each tree, from
                        // that tree's own PLOT_ID.
                        SubCompartmentPlot plot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(calcTree.getPLOT_ID());
                        SubCompartment sub = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(plot.getSUBCOMPARTMENT_ID());
                        // The height passed is parsed again from HEIGHT, giving the same number as
                        // the height variable above.
                        calcErYuanXJ(sub, species, dbh, FormatUtil.convertStringToDouble(plotTree.getHEIGHT()), pk_uid, webView);
                    } else {
                        // 清空蓄积
                        SubCompartmentPlotTree calcTree = sameSpeciesPlotTreeMap.get(pk_uid);
                        // A tree without a positive height that is not JiLin special gets its
                        // volumes blanked and saved, and then counts as finished.
                        if (calcTree != null) {
                            calcTree.setVOL_BINARY("");
                            calcTree.setVOL_BINARY_SINGLE("");
                            calcTree.setDBH_HEIGHT(0.0);
                            calcTree.setIS_MODIFIED("1");
                            calcTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                            DBManager.getInstance().getSubCompartmentPlotTreeDao().update(calcTree);
                        }
                        sameSpeciesPlotTreeMap.remove(pk_uid);
                        if (sameSpeciesPlotTreeMap.isEmpty()) {
                            finish(pk_uid, calcTree);
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposed to JavaScript, it takes a computed height for a registered key. "undefined", empty
     * or "-1" blanks HEIGHT. Otherwise HEIGHT is set from getXiongJingValue, and for a
     * JiLin-special sub-compartment it is replaced by getHeightValueByJiLin. The tree is saved but
     * stays in the map, so a later volume result for the same key can still be matched. An unknown
     * key is ignored, and "" is always returned.
     */
    @JavascriptInterface
    public synchronized String getHeightValue(String value, String pk_uid, String actionId) {
        if (sameSpeciesPlotTreeMap.containsKey(pk_uid)) {
            SubCompartmentPlotTree plotTree = sameSpeciesPlotTreeMap.get(pk_uid);
            if (value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")) {
                plotTree.setHEIGHT("");
            } else {
                plotTree.setHEIGHT(CalResultUtils.getXiongJingValue(FormatUtil.convertStringToDouble(value)));
                SubCompartmentPlot subCompartmentPlot = DBManager.getInstance().getSubCompartmentPlotDao().getPlotTreesByPlotID(plotTree.getPLOT_ID());
                if (subCompartmentPlot != null) {
                    SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentPlot.getSUBCOMPARTMENT_ID());
                    if (subCompartment != null && AreaUtils.isJiLinSpecial(subCompartment)) {
                        plotTree.setHEIGHT(CalResultUtils.getHeightValueByJiLin(FormatUtil.convertStringToDouble(value)));
                    }
                }
            }

            plotTree.setIS_MODIFIED("1");
            plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());

            DBManager.getInstance().getSubCompartmentPlotTreeDao().update(plotTree);
        }
        return "";
    }

    /**
     * Exposed to JavaScript, it takes the per-tree volume for a registered key. It stores the
     * rounded single and total volumes, saves the tree, removes it, and calls finish once the map
     * is empty. Keys not in the map, such as ones already handled, are ignored. actionId is not
     * read, and "" is always returned.
     */
    @JavascriptInterface
    public synchronized String getvalue(String value, String pk_uid, String actionId) {

        if (sameSpeciesPlotTreeMap.containsKey(pk_uid)) {
            SubCompartmentPlotTree plotTree = sameSpeciesPlotTreeMap.get(pk_uid);
            // getAllTress gives the tree count that the rounded single value is multiplied by. For
            // example, with 3 trees VOL_BINARY is getXuJiValue(getXuJiValue(v) * 3) for a per-tree
            // value v.
            int singleTree = plotTree.getAllTress();
            if (value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")) {
                plotTree.setVOL_BINARY("");
                plotTree.setVOL_BINARY_SINGLE("");
            } else {
                String temp = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value));
                // 注意：修约时，需要先对单株进行修约，在进行总蓄积的计算
                String result = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(temp) * singleTree);
                plotTree.setVOL_BINARY(result);
                plotTree.setVOL_BINARY_SINGLE(CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(value)));
            }

            plotTree.setIS_MODIFIED("1");
            plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());

            DBManager.getInstance().getSubCompartmentPlotTreeDao().update(plotTree);
            sameSpeciesPlotTreeMap.remove(pk_uid);
            if (sameSpeciesPlotTreeMap.isEmpty()) {
                finish(pk_uid, plotTree);
            }
        }
        return "";
    }


}
