package app.chart2;

import p5.l_2;

/**
 * Joins all five typed providers, which share one ChartProvider contract.
 */
public interface CombinedChartProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider 
{
    l_2 getCombinedData();
}
