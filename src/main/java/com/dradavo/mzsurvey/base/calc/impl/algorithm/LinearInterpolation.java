/*
 * Straight line through (x1, y1) and (x2, y2). The slope and intercept are fixed at construction,
 * and calc evaluates the line at any x.
 */
package com.dradavo.mzsurvey.base.calc.impl.algorithm;

public class LinearInterpolation {

    private double slope = 0f;
    // y截距
    private double intercept = 0f;

    public LinearInterpolation(int x1, double y1, int x2, double y2) {
        // divide returns 0 when x1 equals x2, so a degenerate segment becomes the flat line y =
        // y1. For example, (14, 0.1) and (14, 0.1) give slope 0 and intercept 0.1.
        slope = divide(y2 - y1, x2 - x1);
        intercept = y1 - slope * x1;
    }

    /**
     * 安全除法
     *
     * @param numerator   被除数
     * @param denominator 除数
     * @return
     */
    private double divide(double numerator, double denominator) {
        // A zero numerator gives 0 anyway. A zero denominator would otherwise give Infinity or
        // NaN.
        if (numerator == 0 || denominator == 0) {
            return 0;
        }
        return numerator / denominator;
    }

    /**
     * 计算线段上x点的值
     *
     * @param tq_tallTree 树高
     * @return
     */
    public double calc(double tq_tallTree) {
        // Points outside x1..x2 are extrapolated along the same line, without clamping.
        return slope * tq_tallTree + intercept;
    }
}
