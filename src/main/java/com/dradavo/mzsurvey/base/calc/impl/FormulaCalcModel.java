/*
 * Formula-based model that computes volume from a coefficient map by handing it to region-specific
 * tool classes chosen by AreaUtils.getZQCode. The map comes from the first constructor. The second
 * constructor stores formula strings that only the getters expose. The inherited execute decides
 * which of the two calc methods runs.
 */
package com.dradavo.mzsurvey.base.calc.impl;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.calc.impl.param.ErYuanParams;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.calc.tool.DbToolsFuJian;
import com.dradavo.mzsurvey.base.calc.tool.DbToolsLiaoNing;

import java.util.Map;

/**
 * 公式计算
 */
public class FormulaCalcModel extends BasCalcModel {


    /**
     * 计算公式
     */
    private String jsCalFormula;
    /**
     * 客高计算
     */
    private String jsHeight;

    /**
     * Coefficient map keyed by names such as "A1" or "D1". Only the calc methods read it, and they
     * pass it straight to the tool classes.
     */
    private Map<String, Double> params;

    /**
     * @param params
     */
    public FormulaCalcModel(int type, Map<String, Double> params) {
        super(type);
        this.params = params;
    }

    /**
     * @param jsCalFormula 计算公式
     * @param jsHeight     客高计算
     */
    public FormulaCalcModel(int type, String jsCalFormula, String jsHeight) {
        super(type);
        this.jsCalFormula = jsCalFormula;
        this.jsHeight = jsHeight;
    }

    @Override
    public CalcResult calcErYuan(ErYuanParams params) {
        double value = 0;
        double jj = params.getJingJie();
        double sg = params.getPjSG();

        // Region codes other than "21" and "35" leave the value at 0, which is still reported as
        // success.
        switch (AreaUtils.getZQCode()) {
            case "21": {//辽宁
                value = DbToolsLiaoNing.GetXujiOfTwoVariable(this.params, jj, sg);
            }
            break;
            case "35": {//福建
                // The group id selects the coefficient set inside the "35" routine. A null id
                // matches none of its groups and yields 0.
                String szGroupId = params.getSzGroupId();
                value = DbToolsFuJian.GetXujiOfTwoVariable(szGroupId, this.params, jj, sg);
            }
            break;
        }


        return new CalcResult(value);
    }


    @Override
    public CalcResult calcYiYuan(YiYuanParams params) {
        double value = 0;
        double jj = params.getJingJie();
        // Only "21" computes a value here. "35" and every other code return a successful 0.
        switch (AreaUtils.getZQCode()) {
            case "21": {//辽宁
                value = DbToolsLiaoNing.GetXujiOfOneVariable(this.params, jj);
            }
            break;
            case "35": {//福建
            }
            break;
        }

        return new CalcResult(value);
    }


    public String getJsCalFormula() {
        return jsCalFormula;
    }

    public String getJsHeight() {
        return jsHeight;
    }
}
