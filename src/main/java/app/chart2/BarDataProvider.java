/*
 * Adds access to bar data on top of ChartProvider.
 */
package app.chart2;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartProvider
{

    BarData getBarData();
}
