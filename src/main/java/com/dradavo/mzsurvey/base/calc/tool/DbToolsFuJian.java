/*
 * Volume and stock-based formulas for one region, keyed by species group id. GetXujiOfTwoVariable
 * uses a six-coefficient model for one group and a three-coefficient power model for seven listed
 * groups, and returns 0 for any other group. getTanChuLiang scales a stock value by area and by
 * coefficients from the map.
 */
package com.dradavo.mzsurvey.base.calc.tool;

import java.util.ArrayList;
import java.util.Map;

public class DbToolsFuJian extends DbTools {
    /**
     * Coefficients are unboxed directly, so the map must hold every key the chosen branch reads; a
     * missing key throws NullPointerException.
     */
    public static double GetXujiOfTwoVariable(String szGroupId, Map<String, Double> params, double jj, double sg) {
        double outValue = 0.0D;
        // This match ignores case, while the list check below is case-sensitive.
        if ("DCB67E926F249E0CE14DEAFD54A691AF".equalsIgnoreCase(szGroupId)) {
            double a1 = params.get("A1");
            double a2 = params.get("A2");
            double a3 = params.get("A3");
            double a4 = params.get("A4");
            double a5 = params.get("A5");
            double a6 = params.get("A6");
            // A zero diameter or height skips the formula because a5/jj and a6/(jj·sg) would
            // divide by zero, so the result stays 0.
            if (jj != 0.0D && sg != 0.0D) {
                double jj_sg = jj * sg;
                if (jj_sg != 0.0D) {
                    outValue = a1 * Math.pow(jj, a2 - a3 * jj) * Math.pow(sg, a4 - a5 / jj + a6 / jj_sg);
                }
            }
        } else if (getSzGroupIdList().contains(szGroupId)) {
            double a1 = params.get("A1");
            double a2 = params.get("A2");
            double a3 = params.get("A3");
            // Example: a1 = 0.0001, a2 = 2, a3 = 1, jj = 20 and sg = 15 give 0.0001·400·15 = 0.6.
            outValue = a1 * Math.pow(jj, a2) * Math.pow(sg, a3);
        }

        return outValue;
    }

    /**
     * Builds a new list on every call, and contains compares entries with equals.
     */
    private static ArrayList<String> getSzGroupIdList() {
        ArrayList<String> szGroupIdList = new ArrayList();
        szGroupIdList.add("29F2C17E80923100DB119050D4CAACAF");
        szGroupIdList.add("CF0E1B409FA0AE129DF5EE097459FF89");
        szGroupIdList.add("8F79799B37AF04CB924809E4B421139C");
        szGroupIdList.add("35FD28F6B5F58D9DB0247D00F47BA39E");
        szGroupIdList.add("7115FAE17ADC3E1EC00144927E30AE5A");
        szGroupIdList.add("690240A02AFD7C9EBC2795857855562E");
        szGroupIdList.add("59FD2CC94958279C07E15CB74E2D5DD8");
        return szGroupIdList;
    }



    public static double getTanChuLiang(Map<String, Double> params, double Xuji, double area, boolean isSDForest) {
        double SPF46_E = params.get("BEF");
        double ShuRong046 = params.get("R");
        double WaterDen = params.get("D");
        double outValue;
        // Example: stock 100, area 2, BEF 1.5 and D 0.5 give 150, and the other branch multiplies
        // by R (1.2 gives 180). CF then scales either result, so 0.5 gives 75 or 90.
        if (isSDForest) {
            outValue = Xuji * area * (SPF46_E * WaterDen);
        } else {
            outValue = Xuji * area * (SPF46_E * WaterDen) * ShuRong046;
        }
        outValue *= params.get("CF");
        return outValue;
    }
}
