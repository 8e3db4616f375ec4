/*
 * Adds access to candle data on top of ChartProvider.
 */
package app.chart2;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends ChartProvider
{
    CandleData getCandleData();
}
