/*
 * Table-lookup model that finds volume rows by diameter class and height in a supplied list.
 * calcYiYuan matches on diameter alone. calcErYuan first tries a row with the exact height; if
 * there is none, it interpolates linearly between the rows at the floor and ceiling of the height.
 * A failed lookup returns a code -1 result that names the species and inputs.
 */
package com.dradavo.mzsurvey.base.calc.impl;

import com.dradavo.mzsurvey.base.calc.CalCheckTableParam;
import com.dradavo.mzsurvey.base.calc.impl.algorithm.LinearInterpolation;
import com.dradavo.mzsurvey.base.calc.impl.param.ErYuanParams;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;

import java.util.List;

/**
 * 查材积表计算
 */
public class QueryTableModel extends BasCalcModel {


    /**
     * Searched in list order, so when several rows share the same keys the first one wins.
     */
    private final List<CalCheckTableParam> volumeTableParams;

    /**
     * @param volumeTableParams 查询的材积表参数
     */
    public QueryTableModel(int type, List<CalCheckTableParam> volumeTableParams) {
        super(type);
        this.volumeTableParams = volumeTableParams;
    }

    /**
     * Both keys are compared with exact double equality: 12.0 matches a row of 12, but 12.0000001
     * does not. A height of 0 means "any height" and returns the first row with that diameter,
     * which is how one-variable lookups reuse this method.
     */
    private CalCheckTableParam getParams(double jj, double sg) {
        for (CalCheckTableParam yi : volumeTableParams) {
            if (yi.getJingJie() == jj) {
                if (sg == 0) {
                    /**
                     * 一元材积表查地况
                     */
                    return yi;
                } else {
                    if (yi.getShuGao() == sg) {
                        /**
                         * 二元材积表查地况
                         */
                        return yi;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 线性插值计算
     */
    private CalcResult linearInterpolationCalc(String sz, double jj, double treeHeight) {
        // Example: a height of 14.4 gives bounds 14 and 15. With row values 0.10 and 0.12, the
        // line gives 0.10 + 0.02 × 0.4 = 0.108. A height below 1 makes the lower bound 0, which
        // getParams treats as "any height".
        int lowerLimit = (int) Math.floor(treeHeight);
        int upperLimit = (int) Math.ceil(treeHeight);

        CalCheckTableParam paramsLower = getParams(jj, lowerLimit);
        CalCheckTableParam paramsUpper = getParams(jj, upperLimit);

        if (paramsLower != null && paramsUpper != null) {

            double ev1 = paramsLower.getErYuan();
            double ev2 = paramsUpper.getErYuan();

            // When the height is a whole number both bounds are equal, and the interpolation
            // yields the lower row's value as a flat line.
            double value = new LinearInterpolation(lowerLimit, ev1, upperLimit, ev2).calc(treeHeight);
            return new CalcResult(value);
        } else {
            // If either bound row is missing no line can be drawn, so the error message carries
            // the inputs for tracing.
            return new CalcResult(-1, "查蓄积表失败：树种=" + sz + ",径阶=" + jj + ",树高=" + treeHeight);
        }
    }

    @Override
    public CalcResult calcErYuan(ErYuanParams params) {

        String sz = params.getSz();
        double jj = params.getJingJie();
        double sg = params.getPjSG();

        CalCheckTableParam yuans = getParams(jj, sg);
        if (null == yuans) {
            // Fallback only; an exact match returns the stored value without interpolation.
            return linearInterpolationCalc(sz, jj, sg);
        } else {
            double value = yuans.getErYuan();
            return new CalcResult(value);
        }
    }

    @Override
    public CalcResult calcYiYuan(YiYuanParams params) {
        String sz = params.getSz();
        double jj = params.getJingJie();
        // A height of 0 makes getParams match on diameter only.
        CalCheckTableParam yuans = getParams(jj, 0);
        if (null == yuans) {
            return new CalcResult(-1, "查蓄积表失败：树种=" + sz + ",径阶=" + jj);
        } else {
            double value = yuans.getYiYuan();
            return new CalcResult(value);
        }
    }
}
