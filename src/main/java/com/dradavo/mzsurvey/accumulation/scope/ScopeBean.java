package com.dradavo.mzsurvey.accumulation.scope;

/**
 * A value range (min to max), e.g. the DBH or height range that a volume table covers.
 */
public class ScopeBean {
    private double minValue;
    private double maxValue;

    public ScopeBean(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }
}
