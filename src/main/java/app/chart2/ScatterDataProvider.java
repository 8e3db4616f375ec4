package app.chart2;

import p5.u_2;

/**
 * Chart provider that also exposes scatter data through getScatterData.
 */
public interface ScatterDataProvider extends ChartProvider
{
    u_2 getScatterData();
}
