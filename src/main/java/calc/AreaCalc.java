package calc;

import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-species sums of the tally summary: the trees of one species, their count and their
 * one-way volume.
 */
public class AreaCalc {

    public static List<SubCompartmentPlotTree> filterByName(List<SubCompartmentPlotTree> list, String species) {
        List<SubCompartmentPlotTree> result = new ArrayList<>();
        for (SubCompartmentPlotTree tree : list) {
            if (species.equals(tree.getSPECIES())) {
                result.add(tree);
            }
        }
        return result;
    }

    public static double sumArea(List<SubCompartmentPlotTree> list) {
        double sum = 0.0;
        for (SubCompartmentPlotTree tree : list) {
            sum += FormatUtil.convertStringToDouble(tree.getVOL_UNARY());
        }
        return sum;
    }

    public static int countItems(List<SubCompartmentPlotTree> list) {
        int count = 0;
        for (SubCompartmentPlotTree tree : list) {
            count += tree.getCUT_TREES();
        }
        return count;
    }

    public static String formatNumber(double value) {
        return CalResultUtils.getXuJiValue(value);
    }
}
