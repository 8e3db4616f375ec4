/*
 * Fits the height–diameter curve H = 1.3 + b0·exp(b1/D) to measured trees and evaluates it at a
 * given diameter. calcSGNew collects heights and diameters. computerSumkeJJEx2 linearises the
 * model as ln(H − 1.3) = ln b0 + b1/D and solves it by least squares. getResultSG applies the
 * fitted curve, and an invalid fit yields 0.
 */
package com.dradavo.mzsurvey.base.calc.tool;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DbTools {
    public static double calcSGNew(List<SubCompartmentPlotTreeHigh> treeList, double pJJ) {

        double returnSG = 0.0D;

        // An empty list skips fitting and returns 0.
        if (treeList.size() > 0) {

            List<Double> X = new ArrayList();
            List<Double> Y = new ArrayList();
            Iterator iterator = treeList.iterator();

            while (iterator.hasNext()) {
                SubCompartmentPlotTreeHigh subH = (SubCompartmentPlotTreeHigh) iterator.next();
                // X holds heights and Y holds diameters, appended in the same order, so index i
                // pairs one tree's two measurements.
                X.add(FormatUtil.convertStringToDouble(String.valueOf(subH.getHEIGHT())));
                Y.add(FormatUtil.convertStringToDouble(subH.getDBH()));
            }

            ArrayList b0b1 = computerSumkeJJEx2(X, Y, 0.0D, 0.0D);
            double b0 = (Double) b0b1.get(0);
            double b1 = (Double) b0b1.get(1);
            // Non-finite or all-zero coefficients mean the fit failed, and 0 is returned instead
            // of a meaningless height. For example, a height of 1.3 or less makes the logarithm
            // -Infinity or NaN, which spreads through the sums.
            if (!Double.isInfinite(b0) && !Double.isInfinite(b1) && !Double.isNaN(b0) && !Double.isNaN(b1) && (b0 != 0.0D || b1 != 0.0D)) {
                returnSG = getResultSG(b0, b1, pJJ);
            }
        }

        return returnSG;
    }

    private static ArrayList computerSumkeJJEx2(List<Double> xList, List<Double> yList, double alpha, double beta) {
        ArrayList b0b1 = new ArrayList<>();
        double Sx = 0.0D;
        double Sy = 0.0D;
        double Sx2 = 0.0D;
        double Sxy = 0.0D;
        double Sy2 = 0.0D;
        double YB = 0.0D;
        double XB = 0.0D;
        double Num = (double) xList.size();
        double maxDBH = -99999.0D;
        double minDBH = 99999.0D;

        double b0;
        for (int i = 0; i < xList.size(); ++i) {
            if (yList.get(i) > maxDBH) {
                maxDBH = yList.get(i);
            }

            if (yList.get(i) < minDBH) {
                minDBH = yList.get(i);
            }

            // b0 is reused here as 1/D, the regression's x; a diameter of 0 makes it Infinity.
            b0 = 1.0D / (yList.get(i));
            double y = Math.log(xList.get(i) - 1.3D);
            Sx += b0;
            Sy += y;
            Sx2 += b0 * b0;
            Sxy += b0 * y;
            Sy2 += y * y;
        }

        XB = Sx / Num;
        YB = Sy / Num;
        b0 = Num * XB * XB;
        double Lxx = Sx2 - b0;
        double Lxy = Sxy - Num * XB * YB;
        double Lyy = Sy2 - Num * YB * YB;
        double r = Math.sqrt(Lxx * Lyy);
        // Ordinary least-squares slope Lxy/Lxx. With a single tree both Lxx and Lxy are 0, so b1
        // is NaN and the caller rejects the fit.
        double b1 = Lxy / Lxx;
        b0 = YB - b1 * XB;
        // The regression intercept is ln b0, so exp restores b0 for the nonlinear model.
        b0b1.add(0, Math.exp(b0));
        b0b1.add(1, b1);
        return b0b1;
    }

    private static double getResultSG(double b0, double b1, double pJJ) {
        // Example: b0 = 20, b1 = −10 and pJJ = 20 give 1.3 + 20·exp(−0.5) ≈ 13.43.
        return 1.3D + b0 * Math.exp(b1 / pJJ);
    }
}
