// Stand-in for MPAndroidChart's ValueFormatter (shortened name app.chart.e_2): turns values into labels.
package app.chart;

import o5.a_2;
import p5.b_2;
import p5.n_2;

public abstract class e_2 {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPointLabel(n_2 entry) {
        return getFormattedValue(entry.d());
    }

    public String getBarLabel(b_2 barEntry) {
        return getFormattedValue(barEntry.d());
    }

    public String getAxisLabel(float value, a_2 axis) {
        return getFormattedValue(value);
    }
}
