package app.chart2;

import p5.o_2;

/**
 * Chart provider that also exposes line data through getLineData.
 */
public interface LineDataProvider extends ChartProvider 
{
    o_2 getLineData();
}
