// Stand-in for MPAndroidChart's DataSet: the entries of one series, its label and colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
    protected final List<Entry> entries;
    protected final String label;
    protected int color = 0xFF8CEAFF;
    protected boolean drawValues = true;

    public DataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public List<Entry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    public float getXMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getX()); return m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getX()); return m; }
    public float getYMin() { float m = Float.MAX_VALUE; for (Entry e : entries) m = Math.min(m, e.getY()); return m; }
    public float getYMax() { float m = -Float.MAX_VALUE; for (Entry e : entries) m = Math.max(m, e.getY()); return m; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    public boolean isDrawValuesEnabled() { return drawValues; }
}
