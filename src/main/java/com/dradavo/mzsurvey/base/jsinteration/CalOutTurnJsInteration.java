/*
 * Runs per-tree formulas, stored as text, through JavaScript in a WebView and writes the results
 * back to the tree records. calAllOutTurn or calSingleOutTurnByJs put each tree with a usable DBH
 * into sameSpeciesPlotTreeMap under its PK_UID string. The code then looks up the species group's
 * formula index, puts tree and subcompartment values into the formula and calls a page function
 * through loadUrl. JavaScript calls back into the @JavascriptInterface methods with a value, a
 * tree key and an id; these find the tree by key, store the value, mark the record modified and
 * update it in the database. getvalue removes the tree from the map and reports completion once
 * the map is empty.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.calc.biz.CalcManager;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.OutTurnFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListenWithOutTurn;
import com.dradavo.mzsurvey.base.interfaces.NewCallFinishListen;
import com.dradavo.mzsurvey.base.utils.FormatUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.DateFormatter;
import app.util3.ListUtils;

/**
 * One instance holds one run at a time. calAllOutTurn and the public calcOutTurnType clear the
 * pending map, so later callbacks keyed by trees of an earlier run find no entry and are ignored.
 * calWebView and actionId are overwritten by each new request.
 */
public class CalOutTurnJsInteration {

	/**
	 * 计算完成的监听接口
	 */
	private CallFinishListenWithOutTurn listen;
	/**
	 * Receives the String form of finish: empty results from failed lookups and, through treeDone,
	 * the final id and key of a run. Either listener may be null, and that report is then dropped.
	 */
	private NewCallFinishListen newCallFinishListen;

	/**
	 * 执行js计算使用的WebView
	 */
	private WebView calWebView;

	/**
	 * 计算外业材种
	 *
	 * @param compartment
	 * @param pkUid
	 * @param calWebView
	 */
	private void calcOutTurn(OutTurnPlotRecord compartment, String pkUid, String SPECIES, double DBH,
							 WebView calWebView) {
		// 通过记录查询树种，确定组
		Dictionary sps = DictionaryManager.getInstance().getDictionary("SPECIES");
		// With no SPECIES dictionary, the request ends with an empty result and no script runs;
		// the same pattern repeats in every calculation method below.
		if (sps == null) {
			AppLogger.logInfo("c:\u6ca1\u6709\u627e\u5230\u5bf9\u5e94\u7684\u6811\u79cd\uff1a" + SPECIES);
			finish(actionId, "");
			return;
		}
		// An unknown species code also ends with an empty result. Otherwise the item's group id
		// selects the formula index.
		DictionaryItem item = sps.find(SPECIES);
		if (item == null) {
			finish(actionId, "");
			return;
		}
		String groupId = item.getSzGroupId();
		// 获取地区的树种组公式
		OutTurnFormulaIndex outTurnFormulaIndex = CalcManager.getInstance().getOutTurnFormulaIndex(groupId);
		// A script is sent only when CALC_TYPE equals the fixed calculation-type constant,
		// compared case-insensitively, and the formula text is non-empty. Every other case ends
		// with an empty result.
		if ("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(outTurnFormulaIndex.getCALC_TYPE())) {
			String func = outTurnFormulaIndex.getJS_FORMULA();
			if (TextUtils.isEmpty(func)) {
				finish(actionId, "");
			} else {
				// The tree must already be in the map; calSingleOutTurnByJs puts it there before
				// calling this method.
				OutTurnPlotTree outTurnPlotTree = sameSpeciesPlotTreeMap.get(pkUid);
				if (outTurnPlotTree != null) {

					// The subcompartment is read by the plot record's SUBCOMPARTMENT_ID, the same
					// id calSingleOutTurnByJs used to find the record.
					SubCompartment subcomapmartRecord = DBManager.getInstance().getSubCompartmentDao()
							.getSubCompartmentByID(compartment.getSUBCOMPARTMENT_ID());
					String D = outTurnPlotTree.getDBH();
					String Hdb = subcomapmartRecord.getDBH_TOOL();
					String Hr = subcomapmartRecord.getHEIGHT_COEFFICIENT();
					String Hz = outTurnPlotTree.getLOG_ASSORTMENT();

					// Wraps the formula as a JavaScript string literal. Inner quotes are escaped,
					// then newlines and every pair of spaces are removed, which also drops the two
					// spaces after each outer quote. For example, D*K followed by a newline
					// becomes "D*K".
					String function = "\"  " + func.replace("\"", "\\\"") + "\"  ";
					function = function.replace("\n", "").replace("  ", "");

					// Whole-word tokens are replaced by record values: D by DBH, K by DBH_TOOL, C
					// by HEIGHT_COEFFICIENT and W by LOG_ASSORTMENT. With DBH 12.5 and DBH_TOOL 1,
					// "D*K" becomes "12.5*1". A name such as DK is left alone because of the word
					// boundaries.
					function = function.replaceAll("\\bD\\b", D);
					function = function.replaceAll("\\bK\\b", Hdb);
					function = function.replaceAll("\\bC\\b", Hr);
					function = function.replaceAll("\\bW\\b", Hz);
					// loadUrl is called on the caller's thread here, so callers must already be on
					// the thread the WebView requires.
					calWebView.loadUrl("javascript:calOut(" + function + ",'" + pkUid + "','" + actionId + "')");
				}

			}
		} else {
			finish(actionId, "");
		}

	}

	/**
	 * 计算类型
	 *
	 * @param compartment
	 * @param pkUid
	 * @param calWebView
	 */
	private void calcOutTurnType(SubCompartment compartment, String pkUid, WebView calWebView) {
		// 通过记录查询树种，确定组
		OutTurnPlotTree outTurnPlotTree = sameSpeciesPlotTreeMap.get(pkUid);

		// Works only on a tree already in the map; an absent key ends with an empty result.
		if (outTurnPlotTree == null) {
			finish(actionId, "");
			return;
		}
		Dictionary sps = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (sps == null) {
			AppLogger.logInfo("c:\u6ca1\u6709\u627e\u5230\u5bf9\u5e94\u7684\u6811\u79cd\uff1a" + outTurnPlotTree.getSPECIES());
			finish(actionId, "");
			return;
		}
		DictionaryItem item = sps.find(outTurnPlotTree.getSPECIES());
		if (item == null) {
			finish(actionId, "");
			return;
		}
		String groupId = item.getSzGroupId();
		// 获取地区的树种组公式
		OutTurnFormulaIndex outTurnFormulaIndex = CalcManager.getInstance().getOutTurnFormulaIndex(groupId);

		if ("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(outTurnFormulaIndex.getCALC_TYPE())) {
			// The type formula comes from the DL field, and only D (DBH) and K (DBH_TOOL) are
			// substituted before calType runs.
			String func = outTurnFormulaIndex.getDL();
			if (TextUtils.isEmpty(func)) {
				finish(actionId, "");
			} else {

				// The subcompartment is read again by the id of the one passed in, so DBH_TOOL
				// comes from the stored row.
				SubCompartment subcomapmartRecord = DBManager.getInstance().getSubCompartmentDao()
						.getSubCompartmentByID(compartment.getSUBCOMPARTMENT_ID());

				String R = outTurnPlotTree.getDBH();
				String Hdb = subcomapmartRecord.getDBH_TOOL();

				String function = "\"  " + func.replace("\"", "\\\"") + "\"  ";
				function = function.replace("\n", "").replace("  ", "");
				function = function.replaceAll("\\bD\\b", R);
				function = function.replaceAll("\\bK\\b", Hdb);
				calWebView.loadUrl("javascript:calType(" + function + ",'" + pkUid + "','" + actionId + "')");
			}
		} else {
			finish(actionId, "");
		}
	}

	/**
	 * 计算单株的类型
	 *
	 * @param compartment
	 * @param outTurnPlotTree
	 * @param calWebView
	 */
	public void calcOutTurnType(SubCompartment compartment, OutTurnPlotTree outTurnPlotTree, WebView calWebView) {
		// Keeps the WebView for later requests, including those made from getHeightValue.
		this.calWebView = calWebView;
		if (outTurnPlotTree == null) {
			finish(actionId, "");
			return;
		}
		// Clearing drops any pending trees of an earlier run. The tree becomes the only entry, but
		// only when its DBH is set and not "-1"; otherwise getCaiZhongValue finds no entry for its
		// key and ignores the result.
		sameSpeciesPlotTreeMap.clear();
		if (!TextUtils.isEmpty(outTurnPlotTree.getDBH()) && !outTurnPlotTree.getDBH().equals("-1")) {
			sameSpeciesPlotTreeMap.put(outTurnPlotTree.getPK_UID() + "", outTurnPlotTree);
		}
		Dictionary sps = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (sps == null) {
			AppLogger.logInfo("c:\u6ca1\u6709\u627e\u5230\u5bf9\u5e94\u7684\u6811\u79cd\uff1a" + outTurnPlotTree.getSPECIES());
			finish(actionId, "");
			return;
		}
		DictionaryItem item = sps.find(outTurnPlotTree.getSPECIES());
		if (item == null) {
			finish(actionId, "");
			return;
		}
		String groupId = item.getSzGroupId();
		// 获取地区的树种组公式
		OutTurnFormulaIndex outTurnFormulaIndex = CalcManager.getInstance().getOutTurnFormulaIndex(groupId);

		if ("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(outTurnFormulaIndex.getCALC_TYPE())) {
			String func = outTurnFormulaIndex.getDL();
			if (TextUtils.isEmpty(func)) {
				finish(actionId, "");
			} else {

				SubCompartment subcomapmartRecord = DBManager.getInstance().getSubCompartmentDao()
						.getSubCompartmentByID(compartment.getSUBCOMPARTMENT_ID());

				String D = outTurnPlotTree.getDBH();
				String Hdb = subcomapmartRecord.getDBH_TOOL();

				String function = "\"  " + func.replace("\"", "\\\"") + "\"  ";
				function = function.replace("\n", "").replace("  ", "");
				function = function.replaceAll("\\bD\\b", D);
				function = function.replaceAll("\\bK\\b", Hdb);
				// The key passed to calType is the PK_UID string, the same form used as the map
				// key.
				calWebView.loadUrl("javascript:calType(" + function + ",'" + outTurnPlotTree.getPK_UID() + "','"
						+ actionId + "')");
			}
		} else {
			finish(actionId, "");
		}
	}

	/**
	 * 根据树高结果计算材种
	 *
	 * @param compartment
	 * @param pkUid
	 * @param calWebView
	 */
	private void calcOutTurn(SubCompartment compartment, String pkUid, WebView calWebView) {
		Log.i("TAG", "calcOutTurn: pkUid = " + pkUid);
		// Reached from getHeightValue with the key that JavaScript passed back, after LENGTH is
		// set on the mapped tree.
		OutTurnPlotTree outTurnPlotTree = sameSpeciesPlotTreeMap.get(pkUid);
		if (outTurnPlotTree == null) {
			finish(actionId, "");
			return;
		}

		Dictionary sps = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (sps == null) {
			AppLogger.logInfo("c:\u6ca1\u6709\u627e\u5230\u5bf9\u5e94\u7684\u6811\u79cd\uff1a" + outTurnPlotTree.getSPECIES());
			finish(actionId, "");
			return;
		}

		DictionaryItem item = sps.find(outTurnPlotTree.getSPECIES());
		if (item == null) {
			finish(actionId, "");
			return;
		}

		String groupId = item.getSzGroupId();
		// 获取地区的树种组公式
		OutTurnFormulaIndex outTurnFormulaIndex = CalcManager.getInstance().getOutTurnFormulaIndex(groupId);

		if ("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(outTurnFormulaIndex.getCALC_TYPE())) {
			String func = outTurnFormulaIndex.getJS_FORMULA();
			if (TextUtils.isEmpty(func)) {
				finish(actionId, "");
			} else {
				SubCompartment subcomapmartRecord = DBManager.getInstance().getSubCompartmentDao()
						.getSubCompartmentByID(compartment.getSUBCOMPARTMENT_ID());
				// The volume comes from the subcompartment plot tree linked by XJJC_MZGUID, not
				// from the tree being calculated.
				SubCompartmentPlotTree plotTree = DBManager.getInstance().getSubCompartmentPlotTreeDao()
						.getPlotTreesByMZID(outTurnPlotTree.getXJJC_MZGUID());

				String D = outTurnPlotTree.getDBH();
				String Hdb = subcomapmartRecord.getDBH_TOOL();
				String Hr = subcomapmartRecord.getHEIGHT_COEFFICIENT();
				String Hz = outTurnPlotTree.getLOG_ASSORTMENT();

				String function = "\"  " + func.replace("\"", "\\\"") + "\"  ";

				function = function.replace("\n", "").replace("  ", "");

				function = function.replaceAll("\\bD\\b", D);
				function = function.replaceAll("\\bK\\b", Hdb);
				function = function.replaceAll("\\bC\\b", Hr);
				function = function.replaceAll("\\bW\\b", Hz);

				// 二元材积为空或为0时使用一元材积
				String volBinarySingle = plotTree.getVOL_BINARY_SINGLE();
				// An empty or "0" binary volume falls back to the unary one. For example, "0" and
				// "0.35" give V = 0.35, while "0.4" keeps 0.4. V is substituted after D, K, C and
				// W.
				String V = TextUtils.isEmpty(volBinarySingle) || volBinarySingle.equals("0")
						? plotTree.getVOL_UNARY_SINGLE() : volBinarySingle;
				final String finalCode = function.replaceAll("\\bV\\b", V);

				// This path runs inside a JavaScript interface callback, which Android invokes off
				// the main thread. loadUrl is therefore posted to the main looper, where WebView
				// calls must run.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						calWebView.loadUrl("javascript:calOut(" + finalCode + ",'" + pkUid + "','" + actionId + "')");
					}
				});
			}
		} else {
			finish(actionId, "");
		}
	}

	/**
	 * Either listener may be null; finish then silently drops that kind of report.
	 */
	public CalOutTurnJsInteration(CallFinishListenWithOutTurn listen, NewCallFinishListen newCallFinishListen) {
		this.listen = listen;
		this.newCallFinishListen = newCallFinishListen;
	}

	/**
	 * Receives empty results, with result "", and run completion from treeDone, where the result
	 * is the last tree key.
	 */
	private void finish(String actionId, String result) {
		if (null != newCallFinishListen) {
			newCallFinishListen.onfinish(actionId, result);
		}
	}

	/**
	 * Used only by getCaiZhongValue, which passes the type code where the other overload passes a
	 * run id.
	 */
	private void finish(String actionId, OutTurnPlotTree outTurnSEEDRecord) {
		if (null != listen) {
			listen.onfinish(actionId, outTurnSEEDRecord);
		}
	}

	/**
	 * 本次计算的标识
	 */
	private String actionId;

	// 材种计算结果回调
	@JavascriptInterface
	public String getCaiZhongValue(String value, String key, String id) {
		// Callbacks for keys not in the map, such as trees of a cleared run, change nothing and
		// return an empty string.
		if (sameSpeciesPlotTreeMap.containsKey(key)) {
			Log.i("TAG", "getCaiZhongValue: key =" + key + " ,value = " + value);
			OutTurnPlotTree outTurnPlotTreeByID = sameSpeciesPlotTreeMap.get(key);

			// undefined, empty or "-1" mean no result: the assortment is cleared and "0" is
			// reported. Any other value is converted by Utils.parseType, and that code is reported
			// as text; LOG_ASSORTMENT itself is not set from it here.
			if (value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")) {
				outTurnPlotTreeByID.setLOG_ASSORTMENT("");
				finish("0", outTurnPlotTreeByID);
			} else {
				finish("" + Utils.parseType(value), outTurnPlotTreeByID);
			}
			// The record is saved after the listener runs, so changes the listener makes to this
			// same tree object are saved as well.
			outTurnPlotTreeByID.setIS_MODIFIED("1");
			outTurnPlotTreeByID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
			DBManager.getInstance().getOutTurnPlotTreeDao().update(outTurnPlotTreeByID);
		}

		return "";

	}

	// 材积计算结果回调
	@JavascriptInterface
	public String getvalue(String value, String zdlddek, String id) {

		// Unlike getCaiZhongValue, this callback ends by removing the tree from the map, so a
		// second result with the same key is ignored.
		if (sameSpeciesPlotTreeMap.containsKey(zdlddek)) {
			Log.i("TAG", "getvalue: key =" + zdlddek + " ,value = " + value);
			OutTurnPlotTree outTurnPlotTreeByID = sameSpeciesPlotTreeMap.get(zdlddek);
			int NUMBER = outTurnPlotTreeByID.getNUMBER();
			// A missing result stores zero for both the single and the total volume.
			if (value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")) {
				outTurnPlotTreeByID.setVOL_SINGLE(0);
				outTurnPlotTreeByID.setVOL(0);

			} else {
				// The total is built from the already formatted single volume. With NUMBER 3, VOL
				// is getXuJiValue applied to the parsed getXuJiValue(vol) times 3, while
				// VOL_SINGLE is getXuJiValue(vol).
				double vol = FormatUtil.convertStringToDouble(value);
				String xuNum = CalResultUtils.getXuJiValue(vol);
				xuNum = CalResultUtils.getXuJiValue(FormatUtil.convertStringToDouble(xuNum) * NUMBER);

				outTurnPlotTreeByID.setVOL(FormatUtil.convertStringToDouble(xuNum));
				outTurnPlotTreeByID.setVOL_SINGLE(FormatUtil.convertStringToDouble(CalResultUtils.getXuJiValue(vol)));

			}
			outTurnPlotTreeByID.setIS_MODIFIED("1");
			outTurnPlotTreeByID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
			// Saving before treeDone means the database holds this tree's volume by the time
			// completion is reported.
			DBManager.getInstance().getOutTurnPlotTreeDao().update(outTurnPlotTreeByID);

			// 每次请求计算结束后，都从集合中移除，以防重复回调
			// Reports the id passed back from JavaScript and the last finished key to
			// newCallFinishListen.
			treeDone(id, zdlddek);
		}

		return "";

	}


	/**
	 * Length step for a subcompartment with zone code "22" and no plot record. It uses the
	 * JS_LENGTH formula with the same D, K, C and W substitution and runs calLength with the tree
	 * key and the current actionId.
	 */
	private void calcOutTurnLength(SubCompartment subcomapmartRecord, String pkUid, WebView calWebView) {
		OutTurnPlotTree outTurnPlotTree = sameSpeciesPlotTreeMap.get(pkUid);
		if (outTurnPlotTree == null) {
			finish(actionId, "");
			return;
		}

		Dictionary sps = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (sps == null) {
			AppLogger.logInfo("c:\u6ca1\u6709\u627e\u5230\u5bf9\u5e94\u7684\u6811\u79cd\uff1a" + outTurnPlotTree.getSPECIES());
			finish(actionId, "");
			return;
		}

		DictionaryItem item = sps.find(outTurnPlotTree.getSPECIES());
		if (item == null) {
			finish(actionId, "");
			return;
		}

		String groupId = item.getSzGroupId();
		// 获取地区的树种组公式
		OutTurnFormulaIndex outTurnFormulaIndex = CalcManager.getInstance().getOutTurnFormulaIndex(groupId);

		if ("\u8ba1\u7b97\u516c\u5f0f".equalsIgnoreCase(outTurnFormulaIndex.getCALC_TYPE())) {
			String func = outTurnFormulaIndex.getJS_LENGTH();
			if (TextUtils.isEmpty(func)) {
				finish(actionId, "");
			} else {
				String D = outTurnPlotTree.getDBH();
				String Hdb = subcomapmartRecord.getDBH_TOOL();
				String Hr = subcomapmartRecord.getHEIGHT_COEFFICIENT();
				String Hz = outTurnPlotTree.getLOG_ASSORTMENT();

				String function = "\"  " + func.replace("\"", "\\\"") + "\"  ";

				function = function.replace("\n", "").replace("  ", "");

				function = function.replaceAll("\\bD\\b", D);
				function = function.replaceAll("\\bK\\b", Hdb);
				function = function.replaceAll("\\bC\\b", Hr);
				function = function.replaceAll("\\bW\\b", Hz);
				Handler mainHandler = new Handler(Looper.getMainLooper());

				Log.i("TAG", "calcOutTurnLength: pkUid = " + pkUid + " ,code = " + function);
				// Called directly on the calling thread, unlike the calOut request in calcOutTurn
				// for a SubCompartment, which is posted to the main looper.
				calWebView.loadUrl("javascript:calLength(" + function + ",'" + pkUid + "','" + actionId + "')");
			}
		} else {
			finish(actionId, "");
		}
	}

	/**
	 * 用于保存待计算的样木，key 为 PK_UID
	 */
	private Map<String, OutTurnPlotTree> sameSpeciesPlotTreeMap = Collections
			.synchronizedMap(new HashMap<String, OutTurnPlotTree>());

	/** Takes a finished tree out of the pending map; the run finishes once the map is empty. */
	private void treeDone(String id, String key) {
		boolean allDone;
		// Holding the map's own lock, which synchronizedMap also uses, keeps remove and isEmpty
		// together, so no other thread's put or remove can fall between them.
		synchronized (sameSpeciesPlotTreeMap) {
			sameSpeciesPlotTreeMap.remove(key);
			allDone = sameSpeciesPlotTreeMap.isEmpty();
		}
		// 只有所有的都计算完成后，才调用结束方法
		if (allDone) {
			finish(id, key);
		}
	}

	/**
	 * Whole-subcompartment entry: loads the trees by subID and starts one request chain per tree
	 * with a usable DBH. Code is only checked for being empty.
	 */
	public void calAllOutTurn(String subID, String Code, WebView webView) {
		sameSpeciesPlotTreeMap.clear();
		// This id is reported by the early exits below; each tree then gets its own id in
		// calSingleOutTurnByJs.
		actionId = UUID.randomUUID().toString();

		if (TextUtils.isEmpty(Code)) {
			finish(actionId, "");
			return;
		}

		// 1、获取预估树
		List<OutTurnPlotTree> outTurnPlotTrees = DBManager.getInstance().getOutTurnPlotTreeDao()
				.getAllPlotTreesBySubID(subID);

		if (ListUtils.isEmpty(outTurnPlotTrees)) {
			finish(actionId, "");
			return;
		}

		if (!outTurnPlotTrees.isEmpty()) {
			List<OutTurnPlotTree> queued = new ArrayList<>();
			for (OutTurnPlotTree outTurnPlotTree : outTurnPlotTrees) {
				// A tree whose DBH is empty or "-1" is left out: it gets no request and does not
				// count toward completion.
				if (TextUtils.isEmpty(outTurnPlotTree.getDBH()) || outTurnPlotTree.getDBH().equals("-1")) {
					continue;
				}
				// Every tree is put before any request is sent, because the calculation methods
				// read it back from the map by this string key.
				sameSpeciesPlotTreeMap.put(outTurnPlotTree.getPK_UID() + "", outTurnPlotTree);
				queued.add(outTurnPlotTree);
			}
			// Sending starts only after the map is full. A tree with no plot record and no zone
			// "22" calls treeDone synchronously, and if that happened before later trees were
			// added, the map would look empty and completion would fire early.
			for (OutTurnPlotTree outTurnPlotTree : queued) {
				Log.i("TAG", "calSingleOutTurnByJs: ");
				calSingleOutTurnByJs(outTurnPlotTree, webView);
			}
		}
	}


	/**
	 * Can also be called alone for one tree, in which case it adds the tree to the map itself.
	 */
	public void calSingleOutTurnByJs(OutTurnPlotTree outTurnPlotTree, WebView calWebView) {
		this.calWebView = calWebView;
		// Each call makes a new id, so the requests for this tree carry it.
		actionId = UUID.randomUUID().toString();

		// A tree without a usable DBH reports an empty result and is never put in the map.
		if (TextUtils.isEmpty(outTurnPlotTree.getDBH()) || outTurnPlotTree.getDBH().equals("-1")) {
			finish(actionId, "");
			return;
		}

		String SPECIES = outTurnPlotTree.getSPECIES();
		double DBH = FormatUtil.convertStringToDouble(outTurnPlotTree.getDBH());
		String pkUid = outTurnPlotTree.getPK_UID() + "";
		if (!TextUtils.isEmpty(outTurnPlotTree.getDBH()) && !outTurnPlotTree.getDBH().equals("-1")) {
			sameSpeciesPlotTreeMap.put(outTurnPlotTree.getPK_UID() + "", outTurnPlotTree);
		}
		// 判断计算前提
		OutTurnPlotRecord outTurnPlotRecord = DBManager.getInstance().getOutTurnPlotRecordDao()
				.getOutTurnPlotRecordByID(outTurnPlotTree.getSUBCOMPARTMENT_ID());
		// Without a plot record, only a subcompartment with zone code "22" starts the length
		// calculation. In any other case no request is sent and the tree leaves the pending map.
		if (outTurnPlotRecord == null) {
			SubCompartment subCompartmentByID = DBManager.getInstance().getSubCompartmentDao()
					.getSubCompartmentByID(outTurnPlotTree.getSUBCOMPARTMENT_ID());
			//判断是否是原始的长短材 计算长度
			if (subCompartmentByID != null && subCompartmentByID.getZQCODE().equals("22")) {
				calcOutTurnLength(subCompartmentByID, pkUid, calWebView);
			} else {
				// Removing the tree here keeps completion correct for trees that get no script
				// request.
				treeDone(actionId, pkUid);
			}

		} else {
			// With a plot record, calOut runs directly from that record, and no length step is
			// sent.
			calcOutTurn(outTurnPlotRecord, pkUid, SPECIES, DBH, calWebView);
		}

	}

	// 树高计算结果回调
	@JavascriptInterface
	public String getHeightValue(String value, String zdlddek, String id) {

		// Length result: stores the value as LENGTH, then, for zone code "22", sends the calOut
		// request for the same tree.
		if (sameSpeciesPlotTreeMap.containsKey(zdlddek)) {
			Log.i("TAG", "getHeightValue: key =" + zdlddek + " ,value = " + value);
			OutTurnPlotTree outTurnPlotTreeByID = sameSpeciesPlotTreeMap.get(zdlddek);

			// undefined, empty or "-1" clear LENGTH; any other number is formatted by
			// CalResultUtils.getHeightValueByJiLin.
			if (value.equalsIgnoreCase("undefined") || TextUtils.isEmpty(value) || value.equals("-1")) {
				outTurnPlotTreeByID.setLENGTH("");
			} else {
				String finalH = CalResultUtils.getHeightValueByJiLin(FormatUtil.convertStringToDouble(value));
				outTurnPlotTreeByID.setLENGTH(finalH);
			}
			SubCompartment subCompartmentByID = DBManager.getInstance().getSubCompartmentDao()
					.getSubCompartmentByID(outTurnPlotTreeByID.getSUBCOMPARTMENT_ID());
			//判断是否是原始的长短材 计算材种
			if (subCompartmentByID != null && subCompartmentByID.getZQCODE().equals("22")) {
				// calcOutTurn only posts the script and returns before any result arrives; the
				// record is saved right after with the new LENGTH.
				calcOutTurn(subCompartmentByID, zdlddek, calWebView);
			}
			outTurnPlotTreeByID.setIS_MODIFIED("1");
			outTurnPlotTreeByID.setUPDATE_TIME(DateFormatter.getNowTimestamp());
			DBManager.getInstance().getOutTurnPlotTreeDao().update(outTurnPlotTreeByID);
		}

		return "";

	}


}
