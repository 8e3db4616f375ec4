/*
 * Immutable outcome of a calculation. It is either a value with code 0 and empty error text, or an
 * error code with a message and value 0.
 */
package com.dradavo.mzsurvey.base.calc.impl;

import com.dradavo.mzsurvey.base.calc.intf.ICalcResult;

public class CalcResult implements ICalcResult {
    // 小于0代表计算错误
    private int code;
    private double value;

    public int getCode() {
        return code;
    }

    private String error;

    public String getError() {
        return error;
    }

    /**
     * 正确结果
     *
     * @param value
     */
    public CalcResult(double value) {
        this.value = value;
        code = 0;
        this.error = "";
    }

    /***
     * 错误结果
     *
     * @param code  错误代码
     * @param error 错误说明
     */
    public CalcResult(int code, String error) {
        this.value = 0;
        this.code = code;
        this.error = error;
    }

    public double getValue() {
        return value;
    }

    /**
     * Only negative codes count as errors, so a result from the value constructor is never an
     * error.
     */
    public boolean isError() {
        return code < 0;
    }
}
