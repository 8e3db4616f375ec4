package com.dradavo.mzsurvey.base.calc.intf;

/**
 * 材积计算参数接口
 */
public interface ICalcParams {

}
