package rule;

import validation.ChoiceItem;

/**
 * The value range of a number cell (field "range" of the form definition): a value outside
 * [min, max] asks before it is saved. Empty text passes.
 */
public class RangeRule extends ChoiceItem {

    private final double min;
    private final double max;

    public RangeRule(double min, double max) {
        super(1);
        this.min = min;
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    @Override
    public boolean check(Object source, String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        try {
            double value = Double.parseDouble(text);
            return value >= min && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public String getMessage() {
        return "取值范围：" + format(min) + "～" + format(max);
    }

    private static String format(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(value);
    }

    @Override
    public String toString() {
        return format(min) + "," + format(max);
    }
}
