// Stand-in for MPAndroidChart's ChartData (shortened name p5.k_2): the data sets a chart draws.
package p5;

import java.util.ArrayList;
import java.util.List;

public abstract class k_2<T extends m_2> {
    protected final List<T> dataSets;
    protected app.chart.e_2 valueFormatter;

    public k_2(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<T> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    /** setDrawValues */
    public void s(boolean draw) { for (T set : dataSets) set.setDrawValues(draw); }

    /** setValueFormatter */
    public void t(app.chart.e_2 formatter) { valueFormatter = formatter; }

    public app.chart.e_2 getValueFormatter() { return valueFormatter; }

    public float getXMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax()); return m; }

    public int getEntryCount() { int n = 0; for (T s : dataSets) n += s.getEntryCount(); return n; }
}
