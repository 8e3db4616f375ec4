/*
 * Adds access to line data on top of ChartProvider.
 */
package app.chart2;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends ChartProvider 
{
    LineData getLineData();
}
