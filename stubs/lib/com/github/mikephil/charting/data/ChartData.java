// Stand-in for MPAndroidChart's ChartData: the data sets a chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet> {
    protected final List<T> dataSets;
    protected ValueFormatter valueFormatter;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    public void setDrawValues(boolean draw) { for (T set : dataSets) set.setDrawValues(draw); }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public float getXMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax()); return m; }

    public int getEntryCount() { int n = 0; for (T s : dataSets) n += s.getEntryCount(); return n; }
}
