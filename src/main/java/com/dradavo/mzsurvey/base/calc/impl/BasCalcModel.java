/*
 * Base for calculation models that choose between a one-variable and a two-variable computation by
 * the type fixed at construction. execute passes the first argument to calcYiYuan or calcErYuan,
 * which subclasses implement, and returns their result unchanged.
 */
package com.dradavo.mzsurvey.base.calc.impl;

import com.dradavo.mzsurvey.base.calc.impl.param.ErYuanParams;
import com.dradavo.mzsurvey.base.calc.impl.param.YiYuanParams;
import com.dradavo.mzsurvey.base.calc.intf.ICalcModel;
import com.dradavo.mzsurvey.base.calc.intf.ICalcParams;

public abstract class BasCalcModel implements ICalcModel<CalcResult, ICalcParams> {
    /**
     * 一元计算
     */
    public final static int CALC_TYPE_YI_YUAN = 0;
    /**
     * 二元计算
     */
    public final static int CALC_TYPE_ER_YUAN = 1;


    /**
     * Set once by the constructor. execute recognises only 0 and 1; any other value makes every
     * call return a zero result.
     */
    protected int type;

    /**
     * 计算方式
     * 一元计算：CALC_TYPE_YI_YUAN
     * 二元计算：CALC_TYPE_ER_YUAN
     *
     * @param type
     */
    public BasCalcModel(int type) {
        this.type = type;
    }


    @Override
    public CalcResult execute(ICalcParams... params) {
        // Default returned when no branch computes anything: success code 0 with value 0. A
        // missing or mismatched argument therefore looks the same as a real result of zero.
        CalcResult result = new CalcResult(0);

        switch (type) {
            case CALC_TYPE_YI_YUAN: {
                if (params.length > 0) {
                    // Only the first argument is read and extra arguments are ignored. An argument
                    // of the wrong parameter class leaves the default result.
                    ICalcParams iCalcParams = params[0];
                    if (iCalcParams instanceof YiYuanParams) {
                        result = calcYiYuan((YiYuanParams) iCalcParams);
                    }
                }
            }
            break;
            case CALC_TYPE_ER_YUAN: {
                if (params.length > 0) {
                    ICalcParams iCalcParams = params[0];
                    if (iCalcParams instanceof ErYuanParams) {
                        result = calcErYuan((ErYuanParams) iCalcParams);
                    }
                }
            }
            break;
        }

        return result;
    }

    /**
     * 二元计算
     *
     * @param params
     * @return
     */
    protected abstract CalcResult calcErYuan(ErYuanParams params);

    /**
     * 一元计算
     *
     * @param params
     * @return
     */
    protected abstract CalcResult calcYiYuan(YiYuanParams params);


}
