package app.chart2;

import p5.k_2;

/**
 * 给视图使用的基本图表信息
 */
public interface BaseChartProvider
{
    int getMaxVisibleCount();

    float getMaxHighlightDistance();

    float getYChartMax();

    float getYChartMin();

    k_2 getData();
}
