/*
 * Declares a calculator that works on one plot and its trees, held together as a key-value pair,
 * and reports back through network Callback objects. Callbacks can be registered, listed and
 * removed. Both calcResult forms take the calling Activity and the plot pair, and one of them adds
 * an accurate flag. queryCalcResult maps string parameters to string results, and unitTest returns
 * string results per sub-compartment.
 */
package com.dradavo.mzsurvey.base.interfaces;

import android.app.Activity;

import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.network.Callback;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

public abstract interface ICalculateInterface {
	public abstract List<Callback> getCallbacks();

	public abstract void addCallBack(Callback callback);

	public abstract void removeCallBack(Callback callback);

	public abstract void calcResult(
			Activity context,
			AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> simpleEntry,
			Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>> callback);

	public abstract void calcResult(
			Activity context,
			AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>> simpleEntry,
			boolean accurate,
			Callback<AbstractMap.SimpleEntry<SubCompartmentPlot, List<SubCompartmentPlotTree>>> callback);

	public abstract String[] queryCalcResult(String[] params);

	public abstract Map<SubCompartment, Map<String, String>> unitTest();

}
