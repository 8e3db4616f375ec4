package com.dradavo.mzsurvey.base.calc.intf;

/**
 * 计算model接口
 *
 * @param <T>
 * @param <E>
 */
public interface ICalcModel<T extends ICalcResult, E extends ICalcParams> {
    /**
     * 执行计算
     *
     * @return
     */
    T execute(E... params);
}
