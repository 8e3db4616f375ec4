/*
 * The basic chart values a view reads: the visible count limit, the highlight distance, the Y
 * range and the data.
 */
package app.chart2;

import com.github.mikephil.charting.data.ChartData;

/**
 * 给视图使用的基本图表信息
 */
public interface BaseChartProvider
{
    int getMaxVisibleCount();

    float getMaxHighlightDistance();

    float getYChartMax();

    float getYChartMin();

    ChartData getData();
}
