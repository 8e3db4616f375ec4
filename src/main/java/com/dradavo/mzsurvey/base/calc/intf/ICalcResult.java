package com.dradavo.mzsurvey.base.calc.intf;

/**
 * 计算结果
 */
public interface ICalcResult {

}
