package app.chart2;

import p5.g;

/**
 * Chart provider that also exposes bubble data through getBubbleData.
 */
public interface BubbleDataProvider extends ChartProvider 
{
    g getBubbleData();
}
