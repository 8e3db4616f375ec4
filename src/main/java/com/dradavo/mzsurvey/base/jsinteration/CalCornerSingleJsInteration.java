/*
 * Computes one corner tree's volume by handing a formula to JavaScript in a WebView and saving
 * what the script reports back. Each public calc method stores the tree and finishAction in
 * fields, checks the inputs against the linked sub-compartment's ZQCODE, builds a quoted
 * expression and loads javascript:calCornerSingRecord(...). The script answers through getValue,
 * which normalises invalid results and calls finish. finish writes VOL_BINARY, IS_MODIFIED and
 * UPDATE_TIME through the DAO, then passes finishAction to the listener. Rejected inputs call
 * finish("0") directly and skip the script. Because the callback reads the shared fields, one
 * calculation must complete before the next starts on the same instance.
 */
package com.dradavo.mzsurvey.base.jsinteration;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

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
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.interfaces.CallFinishListen;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import app.util3.AppLogger;
import app.util3.DateFormatter;

/**
 * 测角树单株计算
 */
public class CalCornerSingleJsInteration {

    private CallFinishListen callFinishListen;
    /**
     * Set by each calc method and handed back to the listener in finish, so the caller can tell
     * which request has completed.
     */
    private String finishAction;

	/**
	 * Tree record of the latest calc call; getValue and finish write into it, so a calc method
	 * must have set it before the script calls back.
	 */
	private SubCompartmentCornerTree cornerTree;

	public CalCornerSingleJsInteration(CallFinishListen callFinishListen){
		this.callFinishListen = callFinishListen;
	}

    /**
     * An empty or null value is saved as "0". The row is marked modified, timestamped and written
     * through the DAO before the listener is notified, so the listener always sees the saved
     * value.
     */
    private void finish(String value) {
        if (TextUtils.isEmpty(value)){
            cornerTree.setVOL_BINARY("0");
        }else{
            cornerTree.setVOL_BINARY(value);
        }
		cornerTree.setIS_MODIFIED("1");
		cornerTree.setUPDATE_TIME(DateFormatter.getNowTimestamp());
		DBManager.getInstance().getSubCompartmentCornerTreeDao().update(cornerTree);
		callFinishListen.onfinish(finishAction);
	}


	// 一元
	private static String getYiYuanCalFormula(DictionaryItem dictionaryItem, String SPECIES, double DBH) {

		// Gives one of three results: formula text for a FormulaCalcModel, the looked-up volume as
		// a string for a QueryTableModel ("0" if that lookup reports an error), or "" when no
		// model is found or the model is of another kind. dictionaryItem serves only the log line.
		BasCalcModel calcModel = CalcFactory.createYiYuanCalcModel(SPECIES);
		if (calcModel == null) {
			AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种名称=" + dictionaryItem.getName());
            return "";
		} else {
			// 如果是公式方式
			if (calcModel instanceof FormulaCalcModel) {
                FormulaCalcModel model = (FormulaCalcModel) calcModel;
                return model.getJsCalFormula();
            }
            // 表树方式
            else if (calcModel instanceof QueryTableModel) {
                // 系数查表法
                CalcResult calcResult = calcModel.execute(new YiYuanParams(SPECIES, DBH));
                if (calcResult.isError()) {
                    AppLogger.logInfo("c:计算一元蓄积出错：2" + calcResult.getError());
                    return "0";
                } else {
                    return "" + calcResult.getValue();
                }
            }
		}
		return "";
	}

	/**
	 * 调用js方式计算测角含皮蓄积（湖北）
	 */
	public void calSingleCornerByHuBei(SubCompartmentCornerTree subCompartmentCornerTree, WebView taskJsWebView, String finishAction) {
		// Both fields are stored before any check, because even the early finish("0") exits below
		// write into this tree and report this action.
		this.finishAction = finishAction;
		this.cornerTree = subCompartmentCornerTree;

		String SPECIES = subCompartmentCornerTree.getSPECIES();
		String DBH = subCompartmentCornerTree.getDBH();
		double CORNER_TREES = FormatUtil.convertStringToDouble(subCompartmentCornerTree.getCORNER_TREES());

		//关联层
		SubCompartmentCorner subCompartmentCorner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID(subCompartmentCornerTree.getCORNER_ID());
		// The inputs required depend on the linked sub-compartment. ZQCODE "93" needs only a
		// species and a nonzero CORNER_TREES, so DBH may be blank. Every other case, including a
		// missing corner, sub-compartment or ZQCODE, also needs a DBH that does not contain '-'.
		if (subCompartmentCorner != null) {
			SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentCorner.getSUBCOMPARTMENT_ID());
			if (subCompartment != null && subCompartment.getZQCODE() != null) {
				if (subCompartment.getZQCODE().equals("93")) {//如果关联层为灌木层
					//如果树种为空或者角规每公顷株树为0，则不计算
					if (TextUtils.isEmpty(SPECIES) || CORNER_TREES == 0) {
						finish("0");
						return;
					}
				}else {
					//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
					if (TextUtils.isEmpty(SPECIES)
							|| TextUtils.isEmpty(DBH)
							|| DBH.contains("-")
							|| CORNER_TREES == 0
					) {
						finish("0");
						return;
					}
				}
			}else {
				//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
				if (TextUtils.isEmpty(SPECIES)
						|| TextUtils.isEmpty(DBH)
						|| DBH.contains("-")
						|| CORNER_TREES == 0
				) {
					finish("0");
					return;
				}
			}


		} else {
			//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
			if (TextUtils.isEmpty(SPECIES)
					|| TextUtils.isEmpty(DBH)
					|| DBH.contains("-")
					|| CORNER_TREES == 0
			) {
				finish("0");
				return;
			}
		}

		// The species must be found in the SPECIES dictionary; otherwise 0 is saved without
		// calling the script.
		Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (dict == null) {
			AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + SPECIES);
			finish("0");
			return;
		}
		DictionaryItem dictionaryItem = dict.find(SPECIES);
		if (dictionaryItem == null) {
			AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + SPECIES);
			finish("0");
			return;
		}

		String value = getYiYuanCalFormula(dictionaryItem, SPECIES, FormatUtil.convertStringToDouble(DBH));

		// An empty result means no usable model was found, and it is saved as 0.
		if (TextUtils.isEmpty(value)) {
			finish("0");
			return;
		}

		// Quotes are escaped and the text is wrapped in double quotes so the script receives one
		// string literal. Newlines and every pair of spaces are then dropped, and each standalone
		// D becomes the DBH text: a*D*D with DBH 12.5 gives "a*12.5*12.5", while the D inside a
		// longer word such as DBH is left as it is.
		value = value.replace("\"", "\\\"");
		String string = ("\"" + value + "\"  ").replace("\n", "").replace("  ", "").replaceAll("\\bD\\b", DBH + "");
		String calStr = "javascript:calCornerSingRecord(" + string + ")";

		// Nothing is saved here; the result arrives later through getValue.
		taskJsWebView.loadUrl(calStr);

	}

	/**
	 * 调用js方式计算测角蓄积
	 */
	public void calSingleCornerJianChiXuJi(SubCompartmentCornerTree subCompartmentCornerTree, WebView taskJsWebView, String finishAction) {
		// As in the other calc method, both fields are stored first so that every exit below
		// reports against this tree and action.
		this.finishAction = finishAction;
		this.cornerTree = subCompartmentCornerTree;

		String SPECIES = subCompartmentCornerTree.getSPECIES();
		String DBH = subCompartmentCornerTree.getDBH();
		double CORNER_TREES = FormatUtil.convertStringToDouble(subCompartmentCornerTree.getCORNER_TREES());

		//关联层
		SubCompartmentCorner subCompartmentCorner = DBManager.getInstance().getSubCompartmentCornerDao().getCornersByCornerID(subCompartmentCornerTree.getCORNER_ID());
		if (subCompartmentCorner != null) {
			SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentCorner.getSUBCOMPARTMENT_ID());
			if (subCompartment != null && subCompartment.getZQCODE() != null) {
				if (subCompartment.getZQCODE().equals("93")) {//如果关联层为灌木层
					//如果树种为空或者角规每公顷株树为0，则不计算
					if (TextUtils.isEmpty(SPECIES) || CORNER_TREES == 0) {
						finish("0");
						return;
					}
				}else {
					//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
					if (TextUtils.isEmpty(SPECIES)
							|| TextUtils.isEmpty(DBH)
							|| DBH.contains("-")
							|| CORNER_TREES == 0
					) {
						finish("0");
						return;
					}
				}
			}else {
				//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
				if (TextUtils.isEmpty(SPECIES)
						|| TextUtils.isEmpty(DBH)
						|| DBH.contains("-")
						|| CORNER_TREES == 0
				) {
					finish("0");
					return;
				}
			}


		} else {
			//如果树种或者胸径为空或者角规每公顷株树为0，则不计算
			if (TextUtils.isEmpty(SPECIES)
					|| TextUtils.isEmpty(DBH)
					|| DBH.contains("-")
					|| CORNER_TREES == 0
			) {
				finish("0");
				return;
			}
		}

		Dictionary dict = DictionaryManager.getInstance().getDictionary("SPECIES");
		if (dict == null) {
			AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种查询不到：" + SPECIES);
			finish("0");
			return;
		}
		DictionaryItem dictionaryItem = dict.find(SPECIES);
		if (dictionaryItem == null) {
			AppLogger.logInfo("c:没有找到对应的蓄积计算模型：树种=" + SPECIES);
			finish("0");
			return;
		}

		// The corner formula comes from CalCornerUtils. A missing index or an empty CORNER_FORMULA
		// saves 0 without a script call.
		VolFormulaIndex volFormulaIndex = CalCornerUtils.getCornerCalFormula(dictionaryItem, SPECIES);

		if (volFormulaIndex == null || TextUtils.isEmpty(volFormulaIndex.getCORNER_FORMULA())) {
			finish("0");
			return;
		}

		double cornerD = FormatUtil.convertStringToDouble(subCompartmentCornerTree.getDBH());

		// When the corner, its sub-compartment or ZQCODE is missing, no JS call is made and finish
		// stores "0".
		String string = "";
		if (subCompartmentCorner != null){
			// The sub-compartment is fetched again here. ZQCODE "36" takes the branch that puts Y
			// in place of Z; any other code takes the general substitution.
			SubCompartment subCompartment = DBManager.getInstance().getSubCompartmentDao().getSubCompartmentByID(subCompartmentCorner.getSUBCOMPARTMENT_ID());
			if (subCompartment != null && subCompartment.getZQCODE() != null){
				// Y = trees / cos(gradient) / basal area, the gradient recorded in degrees.
				// Trees 2, gradient 0, D 20: area 400*7.854e-05 ≈ 0.0314, so Y ≈ 63.66.
				if (subCompartment.getZQCODE().equals("36")){
					double X = FormatUtil.convertStringToDouble(subCompartmentCorner.getCORNER_GRADIENT());
					// 胸高断面积按 π/40000·D² 计算
					double Y = CORNER_TREES / Math.cos(Math.toRadians(X)) / (Math.pow(FormatUtil.convertStringToDouble(DBH), 2) * 7.853981633974483e-05);

					// Height is passed as 0, so when the formula has F values getXingGaoParam
					// returns 0.0 and every F becomes 0.0.
					string = CalCornerUtils.getCornerFormulaExpByJiangXi(volFormulaIndex, cornerD, 0, Y,FormatUtil.convertStringToDouble(subCompartmentCorner.getCORNER_GRADIENT()));

					taskJsWebView.loadUrl("javascript:calCornerSingRecord(" + string + ")");
					return;
				}else {
					double cornerH;
					// For ZQCODE "93" the height is rounded to a whole number, e.g. 3.6 becomes
					// 4.0, so the F lookup takes the exact-height path instead of interpolation.
					if (subCompartment.getZQCODE().equals("93")){
						cornerH = Math.round(FormatUtil.convertStringToDouble(subCompartmentCornerTree.getHEIGHT()));
					}else {
						cornerH = FormatUtil.convertStringToDouble(subCompartmentCornerTree.getHEIGHT());
					}
					// Z receives the CORNER_TREES value, parsed again from the record.
					double cornerZ = FormatUtil.convertStringToDouble(subCompartmentCornerTree.getCORNER_TREES());


					string = CalCornerUtils.getCornerFormulaExp(volFormulaIndex, cornerD, cornerH, cornerZ);

					Log.i("TAG","calSingleCornerJianChiXuJi: cornerFormulaExp = " +string);


					taskJsWebView.loadUrl("javascript:calCornerSingRecord(" + string + ")");
					return;
				}

			}

		}
		finish("0");
	}

	/**
	 * js回调，返回单株测角蓄积计算结果
	 */
	@JavascriptInterface
	public String getValue(String cornerXuJiValue) {
		Log.i("TAG","getValue: cornerXuJiValue = " +cornerXuJiValue);
		try {
			// "undefined", "NaN" in any case, empty text and "-1" all count as no result, which
			// finish saves as "0". A null argument throws here, and the catch also saves "0".
			if (cornerXuJiValue.equalsIgnoreCase("undefined")
					|| cornerXuJiValue.equalsIgnoreCase("nan")
					|| TextUtils.isEmpty(cornerXuJiValue)
					|| cornerXuJiValue.equals("-1")
			) {
				cornerXuJiValue = "";
			}
			finish(cornerXuJiValue);
		} catch (Exception e) {
			finish("0");

		}
		// The normalised value goes back to the script, e.g. "" when the script sent "NaN".
		return cornerXuJiValue;
	}

	// call JS
	public static final String CAL_SINGLE_CORNER_RECORD = "calSingleCornerRecord";
}
