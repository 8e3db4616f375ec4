/*
 * Builds volume calculation models for a species code. The code is looked up in the "SPECIES"
 * dictionary to get its group id. The group id plus a calc method forms the key into the formula
 * index that CalcManager holds for its current model, and the VolFormulaIndex found there decides
 * which model class is built. Each lookup step returns null on a miss and the create methods pass
 * that null on, so CalcManager must have loaded a model before these calls give results.
 */
package com.dradavo.mzsurvey.base.calc.biz;

import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.CalCheckTableParam;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.impl.BasCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.CornerCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.FormulaCalcModel;
import com.dradavo.mzsurvey.base.calc.impl.QueryTableModel;
import com.dradavo.mzsurvey.base.db.dictionary.Dictionary;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryItem;
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;

import java.util.List;
import java.util.Map;

import app.util3.AppLogger;

public class CalcFactory
{

	public static BasCalcModel createErYuanCalcModel(String strSpeciesCode)
	{
		return createCalcModel(strSpeciesCode, 1);
	}

	/**
	 * Returns null when no formula index exists for the species; the int is passed on to the model
	 * and also picks which formula text is used below.
	 */
	private static BasCalcModel createCalcModel(String sgId, int ceilMethod)
	{
		VolFormulaIndex volFormulaIndex = getVolFormula(sgId);
		if (volFormulaIndex == null)
		{
			return null;
		}
		return createCalcModel(volFormulaIndex, ceilMethod);
	}

	private static BasCalcModel createCalcModel(VolFormulaIndex volFormulaIndex, int ceilMethod)
	{
		// A null CALC_TYPE becomes "" so the equals checks below can run; "" matches neither
		// branch, so the method returns null, as it does for any other calc type.
		String calMethod = volFormulaIndex.getCALC_TYPE();
		if (calMethod == null)
		{
			calMethod = "";
		}
		BasCalcModel calcModel = null;
		if (calMethod.equals("计算公式"))
		{
			// Zone code "35" takes its coefficients from the index's parameter map; any other zone
			// leaves calcModel null and falls through to the formula-text branch.
			String zqCode = AreaUtils.getZQCode();
			switch (zqCode)
			{
			case "35":
				Map<String, Double> parame = volFormulaIndex.getParams();

				calcModel = new FormulaCalcModel(ceilMethod, parame);
				break;
			}
			if (calcModel == null)
			{
				String formula = "";
				// 0, passed by createYiYuanCalcModel, takes JS_UNARY; any other value, such as the
				// 1 from createErYuanCalcModel, takes JS_BINARY.
				if (ceilMethod == 0)
				{
					formula = volFormulaIndex.getJS_UNARY();
				} else
				{
					formula = volFormulaIndex.getJS_BINARY();
				}

				calcModel = new FormulaCalcModel(ceilMethod, formula, volFormulaIndex
						.getJS_Height());
			}
		} else if (calMethod.equals("查蓄积表"))
		{
			List<CalCheckTableParam> list = volFormulaIndex.getVolumeTableParams();
			calcModel = new QueryTableModel(ceilMethod, list);
		}
		return calcModel;
	}

	public static BasCalcModel createYiYuanCalcModel(String strSpeciesCode)
	{
		return createCalcModel(strSpeciesCode, 0);
	}

	// 角规
	public static CornerCalcModel createCornerCalcModel(String strSpeciesCode)
	{
		return createCornerCalculateModel(strSpeciesCode);
	}

	private static CornerCalcModel createCornerCalculateModel(String sgId)
	{
		// Unlike getVolFormula, the calc method here is fixed to "计算公式" instead of the species
		// item's own method.
		VolFormulaIndex volFormulaIndex = getCornerVolFormula(sgId,
				"计算公式");
		if (volFormulaIndex == null)
		{
			return null;
		}
		return new CornerCalcModel(volFormulaIndex);
	}

	public static VolFormulaIndex getVolFormula(String speciesCode)
	{
		Dictionary dic = DictionaryManager.getInstance().getDictionary(
				"SPECIES");
		if (dic == null)
		{
			AppLogger.logInfo("c:没有找到对应的树种：" + speciesCode);
			return null;
		}

		DictionaryItem item = dic.find(speciesCode);
		if (item == null)
		{
			return null;
		}
		String szGroupId = item.getSzGroupId();
		if (TextUtils.isEmpty(szGroupId))
		{
			return null;
		}
		// The species item's own calc method is used, so the key built in
		// CalcManager.getVolFormulaIndex is group id + "_" + this method. Null is returned when
		// the dictionary, item, group id or index is missing; only a missing dictionary is logged
		// here.
		String calMethod = item.getCalMethod();

		VolFormulaIndex volFormulaIndex = CalcManager.getInstance().getVolFormulaIndex(szGroupId,
				calMethod);
		if (volFormulaIndex == null)
		{
			return null;
		}

		return volFormulaIndex;
	}

	// 角规
	public static VolFormulaIndex getCornerVolFormula(String sgId, String calMethod)
	{
		Dictionary dic = DictionaryManager.getInstance().getDictionary(
				"SPECIES");
		if (dic == null)
		{
			AppLogger.logInfo("c:没有找到对应的树种：" + sgId);
			return null;
		}

		DictionaryItem item = dic.find(sgId);
		if (item == null)
		{
			return null;
		}
		String szGroupId = item.getSzGroupId();
		if (TextUtils.isEmpty(szGroupId))
		{
			return null;
		}

		VolFormulaIndex volFormulaIndex = CalcManager.getInstance().getVolFormulaIndex(szGroupId,
				calMethod);
		if (volFormulaIndex == null)
		{
			return null;
		}

		return volFormulaIndex;
	}

	/**
	 * Same lookup as getCornerVolFormula, with the calc method supplied by the caller.
	 */
	public static VolFormulaIndex getVolFormulaByCalMethod(String sgId, String calMethod)
	{
		Dictionary dic = DictionaryManager.getInstance().getDictionary(
				"SPECIES");
		if (dic == null)
		{
			AppLogger.logInfo("c:没有找到对应的树种：" + sgId);
			return null;
		}

		DictionaryItem item = dic.find(sgId);
		if (item == null)
		{
			return null;
		}
		String szGroupId = item.getSzGroupId();
		if (TextUtils.isEmpty(szGroupId))
		{
			return null;
		}

		VolFormulaIndex volFormulaIndex = CalcManager.getInstance().getVolFormulaIndex(szGroupId,
				calMethod);
		if (volFormulaIndex == null)
		{
			return null;
		}

		return volFormulaIndex;
	}

}
