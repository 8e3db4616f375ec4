package app.chart2;

import p5.i_2;

/**
 * Chart provider that also exposes candle data through getCandleData.
 */
public interface CandleDataProvider extends ChartProvider
{
    i_2 getCandleData();
}
