/*
 * Adds access to scatter data on top of ChartProvider.
 */
package app.chart2;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends ChartProvider
{
    ScatterData getScatterData();
}
