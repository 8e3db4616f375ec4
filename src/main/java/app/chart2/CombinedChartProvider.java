/*
 * Combines all five per-type providers, so one object serves line, bar, bubble, candle and scatter
 * data as well as the combined data.
 */
package app.chart2;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedChartProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider 
{
    CombinedData getCombinedData();
}
