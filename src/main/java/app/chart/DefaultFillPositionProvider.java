/*
 * Picks the y value an entry's fill reaches. It returns zero when the entry spans both signs.
 * Otherwise it returns zero or the chart edge, depending on the entry's side and whether the whole
 * data set crosses zero.
 */
package app.chart;

import app.chart2.LineDataProvider;

import data.BaseData;

import dataset.ChartEntry;

public class DefaultFillPositionProvider implements FillPositionProvider {

    @Override
    public float getFillPosition(ChartEntry entry, LineDataProvider lineChart) {
        final float chartYMax = lineChart.getYChartMax();
        final float chartYMin = lineChart.getYChartMin();

        final BaseData lineData = lineChart.getLineData();

        float fillMin = 0f;

        // entry spans both sides of zero: fill to zero
        if (entry.getYMax() > 0 && entry.getYMin() < 0) {
            return fillMin;
        }

        float max;
        float min;

        // max is used for entries below zero: zero when the data has positive values, else the
        // chart top. min is used the same way for entries at or above zero.
        if (lineData.getYMax() > 0f)
            max = 0f;
        else {
            max = chartYMax;
        }

        if (lineData.getYMin() < 0f)
            min = 0f;
        else {
            min = chartYMin;
        }

        // For example, data y from 5 to 20 with chart min 2 gives fill 2. If the data min were -3,
        // the same entry would fill to 0.
        if (entry.getYMin() >= 0f)
            fillMin = min;
        else {
            fillMin = max;
        }
        return fillMin;
    }
}
