/*
 * Holds minimum and maximum XJ and SG values that only the four-argument constructor sets; the
 * no-argument constructor leaves all four at 0.0, there are no setters, and Serializable allows
 * instances to be passed in serialized form.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import java.io.Serializable;

public class ScopeXiongJingShuGaoBean implements Serializable{

    private double minXJValue;
    private double maxXJValue;
    private double minSGValue;
    private double maxSGValue;

    public ScopeXiongJingShuGaoBean() {

    }

    public ScopeXiongJingShuGaoBean(double minXJValue, double maxXJValue, double minSGValue, double maxSGValue) {
        this.minXJValue = minXJValue;
        this.maxXJValue = maxXJValue;
        this.minSGValue = minSGValue;
        this.maxSGValue = maxSGValue;
    }

    public double getMaxSGValue() {
        return maxSGValue;
    }

    public double getMaxXJValue() {
        return maxXJValue;
    }

    public double getMinSGValue() {
        return minSGValue;
    }

    public double getMinXJValue() {
        return minXJValue;
    }
}
