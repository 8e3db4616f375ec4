// Stand-in for MPAndroidChart's ScatterData.
package com.github.mikephil.charting.data;

import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<ScatterDataSet> {
    public ScatterData(List<ScatterDataSet> dataSets) {
        super(dataSets);
    }
}
