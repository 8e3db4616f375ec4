package app.chart2;

import p5.a_2;

/**
 * Chart provider that also exposes bar data through getBarData.
 */
public interface BarDataProvider extends ChartProvider
{

    a_2 getBarData();
}
