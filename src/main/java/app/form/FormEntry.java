/*
 * Names a group of form cells by code and label and reaches its cells through section, using the
 * first page of an AdjunctGroup. With no section, the accessors give null and additions are
 * dropped.
 */
package app.form;

import android.text.TextUtils;

import java.util.List;

import adjunct3.AdjunctGroup;
import adjunct3.Cell;
import adjunct3.CellPage;
import app.form.adjunct.LinkHandler;

public class FormEntry {

    protected AdjunctGroup section;
    private String label;
    private String remark;
    private String code;
    private String extra;

    /**
     * section is not set here, so until it is assigned, addItem and addAll do nothing.
     */
    public FormEntry(String code, String label, String remark, String extra) {
        this.remark = remark;
        this.code = code;
        this.label = label;
        this.extra = extra;
    }

    public void addItem(Cell cell) {
        List items = getItems();
        if (items != null) {
            items.add(cell);
        }
    }

    public void addAll(List cells) {
        List items = getItems();
        if (items != null) {
            items.addAll(cells);
        }
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public AdjunctGroup getSection() {
        return section;
    }

    public LinkHandler getSectionConfig() {
        if (section == null) {
            return null;
        }
        return section.getOwner();
    }

    public List getItems() {
        if (section == null) {
            return null;
        }
        // Only page 0 is used, and a missing page also yields null.
        CellPage sectionEntryPage = section.getEntry(0);
        return sectionEntryPage != null ? sectionEntryPage.getCells() : null;
    }

    @Override
    public String toString() {
        String name = getLabel();
        // Falls back to the code when the label is null or empty.
        if (TextUtils.isEmpty(name = getLabel())) {
            name = getCode();
        }

        return name;
    }
}
