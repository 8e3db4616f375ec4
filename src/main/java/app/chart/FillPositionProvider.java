/*
 * Single-method strategy returning a float y position for an entry, given the chart's data
 * provider.
 */
package app.chart;

import app.chart2.LineDataProvider;

import dataset.ChartEntry;

public interface FillPositionProvider
{
    public float getFillPosition(ChartEntry entry, LineDataProvider lineChart);
}
