/*
 * Computes a volume for each tree of one corner point by handing a formula expression to
 * JavaScript in a WebView and saving what the page sends back. calCornerXuJi starts a run: it tags
 * the run with a fresh random id, queues in sameSpeciesCornerTreeMap every tree with a non-zero
 * DBH or height, clears the stored volume of the others, and calls calcSingleCornerXJ for each
 * queued tree. Each queued tree leaves the map either through skipTree, when it cannot be
 * computed, or through getValue, when the page answers. The run ends when the map empties, and the
 * listener is told only if the run id still matches.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

public class CalCornerJsInteration {

    public static final String CALC = "calc";
    /**
     * Id of the current run. finish forwards only calls that carry this id, so answers that arrive
     * for an earlier run cannot end the current one.
     */
    private String actionId;
    private NewCallFinishListen newCallFinishListen;
    /**
     * Action name handed to the listener when the run ends; it is replaced each time a run starts.
     */
    private String finishAction;
    /**
     * Trees still waiting for a result, keyed by PK_UID as a string; the run ends when this map
     * becomes empty.
     */
    private Map<String, SubCompartmentCornerTree> sameSpeciesCornerTreeMap = new HashMap<>();
    private SubCompartmentCornerTree cornerTree;


    public CalCornerJsInteration(NewCallFinishListen newCallFinishListen) {
        this.newCallFinishListen = newCallFinishListen;
    }


    /**
     * Passes finishAction and params to the listener only when actionId matches the current run
     * and a listener is set.
     */
    private void finish(String actionId, String params) {
        if (this.actionId.equals(actionId))
            if (newCallFinishListen != null)
                newCallFinishListen.onfinish(finishAction, params);
    }

    /**
     * Removes one pending tree without giving it a volume. The run ends here only if the tree was
     * still queued and was the last one, so a repeated or stale skip cannot end the run twice.
     */
    private synchronized void skipTree(String actionId, String uuid) {
        if (sameSpeciesCornerTreeMap.remove(uuid) != null && sameSpeciesCornerTreeMap.isEmpty())
            finish(actionId, uuid);
    }


    /**
     * Starts a run for cornerId and returns before any results arrive; the volumes reach the
     * database later through getValue. Starting a new run drops every pending tree of the previous
     * run.
     */
    public void calCornerXuJi(String cornerId, WebView view, String finishAction) {

        sameSpeciesCornerTreeMap.clear();
        actionId = "";
        String actionId = UUID.randomUUID().toString();

        this.actionId = actionId;
        this.finishAction = finishAction;

        // With no corner id, or with no trees for it, the run ends at once with an empty
        // parameter.
        if (TextUtils.isEmpty(cornerId)) {
            finish(actionId, "");
            return;
        }

        List<SubCompartmentCornerTree> list = DBManager.getInstance().getSubCompartmentCornerTreeDao().getCornerTreesByCornerID(cornerId);

        if (ListUtils.isEmpty(list)) {
            //已经计算结束直接计算下一个角规点
            finish(actionId, "");
            return;
        }

        SubCompartmentCornerTree tree;
        // Every tree is queued before any calculation starts. Otherwise an early skip or answer
        // could find the map empty and end the run while trees are still to come.
        for (SubCompartmentCornerTree cornerTree : list) {
            if (FormatUtil.convertStringToDouble(cornerTree.getDBH()) > 0d
                    || FormatUtil.convertStringToDouble(cornerTree.getHEIGHT()) > 0d)
                sameSpeciesCornerTreeMap.put(cornerTree.getPK_UID() + "", cornerTree);
        }
        boolean anyQueued = !sameSpeciesCornerTreeMap.isEmpty();

        for (SubCompartmentCornerTree cornerTree : list) {
            String uuid = cornerTree.getPK_UID() + "";
            // A tree with both DBH and height at zero gets no volume: its stored result is
            // cleared, marked modified and saved.
            if (FormatUtil.convertStringToDouble(cornerTree.getDBH()) == 0d &&
                    FormatUtil.convertStringToDouble(cornerTree.getHEIGHT()) == 0d) {
                tree = cornerTree;
                if(tree != null){
                    tree.setVOL_BINARY("");
                    tree.setIS_MODIFIED("1");
                    tree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                    DBManager.getInstance().getSubCompartmentCornerTreeDao().update(tree);
                }
                sameSpeciesCornerTreeMap.remove(uuid);
                // When no tree is queued, the run finishes at the last tree and reports its id.
                if (!anyQueued && cornerTree == list.get(list.size() - 1)) {
                    finish(actionId, uuid);
                }
                continue;
            } else {
                // This is null when the uuid has already left the queue through skipTree or
                // getValue. The tree is then cleared like a zero tree, and it may end the run.
                tree = sameSpeciesCornerTreeMap.get(uuid);
                if (tree != null) {
                    tree.setHEIGHT(cornerTree.getHEIGHT());
                    calcSingleCornerXJ(tree, actionId, view);
                } else {
                    cornerTree.setVOL_BINARY("");
                    cornerTree.setIS_MODIFIED("1");
                    cornerTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
                    DBManager.getInstance().getSubCompartmentCornerTreeDao().update(cornerTree);
                    sameSpeciesCornerTreeMap.remove(uuid);
                    if (sameSpeciesCornerTreeMap.size() == 0) {
                        finish(actionId, uuid);
                    }
                }

            }
        }
    }

    /**
     * Checks that one queued tree can be computed, builds its formula expression and sends it to
     * the page as calCorner(expression, uuid, run id); the answer arrives later in getValue. Every
     * path either loads that script or calls skipTree, so each tree is either handed to the page
     * or skipped.
     */
    public void calcSingleCornerXJ(SubCompartmentCornerTree cornerTree, String actionId, WebView mainWebView) {
        String finishAction = this.finishAction;
        this.cornerTree = cornerTree;
        String uuid = cornerTree.getPK_UID() + "";

        String species = cornerTree.getSPECIES();
        String dbh = cornerTree.getDBH();
        double cornerTrees = FormatUtil.convertStringToDouble(cornerTree.getCORNER_TREES());
        SubCompartmentCorner corner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID(cornerTree.getCORNER_ID());
        String actionKey;
        // Zone code "93" needs only a species and a non-zero count. Every other case, including a
        // missing corner or sub-compartment, also needs a DBH that is non-empty and contains no
        // "-".
        if (corner != null) {
            SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(corner.getSUBCOMPARTMENT_ID());
            if (subCompartment != null && subCompartment.getZQCODE() != null) {
                if (subCompartment.getZQCODE().equals("93")) {
                    if (TextUtils.isEmpty(species) || cornerTrees == 0) {
                        skipTree(actionId, uuid);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(species) || TextUtils.isEmpty(dbh) || dbh.contains("-") ||  cornerTrees == 0) {
                        skipTree(actionId, uuid);
                        return;
                    }
                }
            } else {
                if (TextUtils.isEmpty(species) || TextUtils.isEmpty(dbh) || dbh.contains("-") ||  cornerTrees == 0) {
                    skipTree(actionId, uuid);
                    return;
                }
            }
        } else {
            if (TextUtils.isEmpty(species) || TextUtils.isEmpty(dbh) || dbh.contains("-") ||  cornerTrees == 0) {
                skipTree(actionId, uuid);
                return;
            }
        }
        // The species must resolve through the SPECIES dictionary to a formula index with a
        // non-empty CORNER_FORMULA; otherwise the tree is skipped.
        Dictionary dictionary = DictionaryManager.getInstance().getDictionary("SPECIES");
        if (dictionary == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + species);
            skipTree(actionId, uuid);
            return;
        }
        DictionaryItem dictionaryItem = dictionary.find(species);
        if (dictionaryItem == null) {
            AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + species);
            skipTree(actionId, uuid);
            return;
        }
        VolFormulaIndex formulaIndex = CalCornerUtils.getCornerCalFormula(dictionaryItem, species);
        if (formulaIndex == null || TextUtils.isEmpty(formulaIndex.getCORNER_FORMULA())) {
            skipTree(actionId, uuid);
            return;
        } else {
            double height;
            double dbhValue = FormatUtil.convertStringToDouble(cornerTree.getDBH());
            // An expression is built only when the corner, its sub-compartment and the zone code
            // are all present; otherwise the tree falls through to skipTree below.
            if (corner != null) {
                SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(corner.getSUBCOMPARTMENT_ID());
                if (subCompartment != null && subCompartment.getZQCODE() != null) {
                    if (subCompartment.getZQCODE().equals("36")) {
                        // Zone "36" passes height 0 and divides the count by cos(gradient) and by
                        // dbh² × 7.853981633974483e-05. With dbh 20, count 2 and gradient 0 this
                        // gives 2 / 0.0314159 ≈ 63.66. The gradient is recorded in degrees.
                        actionKey = CalCornerUtils.getCornerFormulaExp(formulaIndex, dbhValue, 0, cornerTrees / Math.cos(Math.toRadians(FormatUtil.convertStringToDouble(corner.getCORNER_GRADIENT()))) / (Math.pow(FormatUtil.convertStringToDouble(dbh), 2d) * 7.853981633974483e-05));
                        mainWebView.loadUrl("javascript:calCorner(" + actionKey + ",'" + uuid + "','" + actionId + "')");
                        return;
                    } else if (subCompartment.getZQCODE().equals("33")) {
                        FormatUtil.convertStringToDouble(dbh);
                        FormatUtil.convertStringToDouble(dbh);
                        FormatUtil.convertStringToDouble(cornerTree.getCORNER_TREES());
                    }

                    // Zone "93" rounds the height to the nearest whole number before it enters the
                    // formula, so 12.5 becomes 13.
                    if (subCompartment.getZQCODE().equals("93")) {
                        height = Math.round(FormatUtil.convertStringToDouble(cornerTree.getHEIGHT()));
                    } else {
                        height = FormatUtil.convertStringToDouble(cornerTree.getHEIGHT());
                    }
                    double trees = FormatUtil.convertStringToDouble(cornerTree.getCORNER_TREES());
                    // Zone "33" divides the count by dbh² × 0.7854 / 10000. A dbh of 20 gives
                    // 0.031416, so a count of 2 becomes about 63.66.
                    if(subCompartment.getZQCODE().equals("33")) {
                        double bds = (FormatUtil.convertStringToDouble(dbh)*0.7854*FormatUtil.convertStringToDouble(dbh)/10000);
                        trees = FormatUtil.convertStringToDouble(cornerTree.getCORNER_TREES())/bds;
                    }
                    actionKey = CalCornerUtils.getCornerFormulaExp(formulaIndex, dbhValue, height, trees);
                    // The expression is spliced into the script unquoted, so it must be valid
                    // JavaScript; the uuid and the run id go in as quoted strings.
                    mainWebView.loadUrl("javascript:calCorner(" + actionKey + ",'" + uuid + "','" + actionId + "')");
                    return;
                }
            }
            skipTree(actionId, uuid);
        }

    }

    /**
     * Receives a result from the page. Like any JavascriptInterface method, it runs on a thread
     * other than the UI thread, and it is synchronized with skipTree so that the two change the
     * shared map one at a time. Here actionId is the tree key in the map and clickId is the run
     * id. Keys that are no longer queued, such as those from an earlier run, are ignored. It
     * always returns an empty string.
     */
    @JavascriptInterface
    public synchronized String getValue(String result, String actionId, String clickId) {
        SubCompartmentCornerTree cornerTree;

        if (sameSpeciesCornerTreeMap.containsKey(actionId)) {
            cornerTree = sameSpeciesCornerTreeMap.get(actionId);
            // A result of "undefined", an empty result or "-1" counts as no volume and clears the
            // stored value; any other text is stored exactly as received.
            if (result.equalsIgnoreCase("undefined") || TextUtils.isEmpty(result) || result.equals("-1")) {
                cornerTree.setVOL_BINARY("");

            } else {
                cornerTree.setVOL_BINARY(result);
            }
            cornerTree.setIS_MODIFIED("1");
            cornerTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
            DBManager.getInstance().getSubCompartmentCornerTreeDao().update(cornerTree);
            sameSpeciesCornerTreeMap.remove(actionId);
            // The last answer ends the run. finish passes the tree key as params, and it still
            // drops the call if clickId is not the current run.
            if (sameSpeciesCornerTreeMap.size() == 0) {
                finish(clickId, actionId);
            }
        }
        return "";
    }
}
