/*
 * Coefficient formulas for another region, reading a map in which any missing coefficient counts
 * as 0. GetXujiOfOneVariable uses diameter only, GetXujiOfTwoVariable uses diameter and height,
 * and getTanChuLiang performs the same stock scaling as the other region's class.
 */
package com.dradavo.mzsurvey.base.calc.tool;

import java.util.Map;

public class DbToolsLiaoNing extends DbTools {
    public static double GetXujiOfOneVariable(Map<String, Double> map, double jj) {
        double conout = 0.0D;
        // With these null-checked defaults, a missing A1 makes the result 0, while a missing
        // exponent gives Math.pow(x, 0) = 1.
        double a1 = map.get("A1") != null ? map.get("A1") : 0.0D;
        double a2 = map.get("A2") != null ? map.get("A2") : 0.0D;
        double a3 = map.get("A3") != null ? map.get("A3") : 0.0D;
        double b1 = map.get("B1") != null ? map.get("B1") : 0.0D;
        double b2 = map.get("B2") != null ? map.get("B2") : 0.0D;
        double c1 = map.get("C1") != null ? map.get("C1") : 0.0D;
        double c2 = map.get("C2") != null ? map.get("C2") : 0.0D;
        double k = map.get("K") != null ? map.get("K") : 0.0D;
        double up = c1 + c2 * jj;
        double down = k + up;
        // Guards the division b2/down; in that case the result stays 0.
        if (down == 0.0D) {
            return conout;
        } else {
            // Example: c1 = 0, c2 = 1, jj = 20 and k = 5 give up 20 and down 25. With a1 = 0.001,
            // a2 = 2, b1 = 1, b2 = 25 and a3 = 1, the result is 0.001·400·2 = 0.8.
            conout = a1 * Math.pow(up, a2) * Math.pow(b1 + b2 / down, a3);
            return conout;
        }
    }

    public static double GetXujiOfTwoVariable(Map<String, Double> map, double jj, double sg) {
        double conout = 0.0D;
        double a4 = map.get("A4") != null ? map.get("A4") : 0.0D;
        double a5 = map.get("A5") != null ? map.get("A5") : 0.0D;
        double a6 = map.get("A6") != null ? map.get("A6") : 0.0D;
        double d1 = map.get("D1") != null ? map.get("D1") : 0.0D;
        double d2 = map.get("D2") != null ? map.get("D2") : 0.0D;
        double up = d1 + d2 * jj;
        // Example: d1 = 0, d2 = 1, jj = 20, a4 = 0.0001, a5 = 2, sg = 15 and a6 = 1 give
        // 0.0001·400·15 = 0.6.
        conout = a4 * Math.pow(up, a5) * Math.pow(sg, a6);
        return conout;
    }

    public static double getTanChuLiang(Map<String, Double> params, double Xuji, double area, boolean isSDForest) {
        // Unlike the formulas above, these keys are unboxed without defaults, so BEF, R, D and CF
        // must all be present, R even when the isSDForest branch does not use it.
        double SPF46_E = params.get("BEF");
        double ShuRong046 = params.get("R");
        double WaterDen = params.get("D");
        double outValue;
        if (isSDForest) {
            outValue = Xuji * area * (SPF46_E * WaterDen);
        } else {
            outValue = Xuji * area * (SPF46_E * WaterDen) * ShuRong046;
        }
        outValue *= params.get("CF");
        return outValue;
    }
}
