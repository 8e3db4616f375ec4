package com.dradavo.mzsurvey.base.calc.impl;

import com.dradavo.mzsurvey.base.calc.intf.ICalcModel;
import com.dradavo.mzsurvey.base.calc.intf.ICalcParams;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;

public class HeightCalcModel implements ICalcModel<CalcResult, ICalcParams> {

    private VolFormulaIndex volFormulaIndex;

    public HeightCalcModel(VolFormulaIndex volFormulaIndex) {
        this.volFormulaIndex = volFormulaIndex;
    }

    /**
     * Always returns a zero success result. The stored VolFormulaIndex is only reached through the
     * getter.
     */
    @Override
    public CalcResult execute(ICalcParams... params) {
        return new CalcResult(0);
    }


    public VolFormulaIndex getVolFormulaIndex() {
        return volFormulaIndex;
    }
}
