// Stand-in for MPAndroidChart's DataSet (shortened name p5.m_2): the entries of one series, its label and colour.
package p5;

import java.util.ArrayList;
import java.util.List;

public abstract class m_2 {
    protected final List<n_2> entries;
    protected final String label;
    protected int color = 0xFF8CEAFF;
    protected boolean drawValues = true;

    public m_2(List<n_2> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /** setColor */
    public void Y(int color) { this.color = color; }

    public int getColor() { return color; }

    public List<n_2> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    public float getXMin() { float m = Float.MAX_VALUE; for (n_2 e : entries) m = Math.min(m, e.h()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (n_2 e : entries) m = Math.max(m, e.h()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (n_2 e : entries) m = Math.min(m, e.d()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (n_2 e : entries) m = Math.max(m, e.d()); return m; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    public boolean isDrawValuesEnabled() { return drawValues; }
}
