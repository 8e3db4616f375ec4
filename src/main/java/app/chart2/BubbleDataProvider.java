/*
 * Adds access to bubble data on top of ChartProvider.
 */
package app.chart2;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends ChartProvider 
{
    BubbleData getBubbleData();
}
