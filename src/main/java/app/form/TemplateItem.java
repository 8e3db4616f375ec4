package app.form;

import java.util.ArrayList;
import java.util.List;

import adjunct3.Cell;

/**
 * A field template: a named group of fields of one form type that a data category can import.
 */
public class TemplateItem {

    private final String id;
    private final String name;
    private final String remark;
    private final String formType;
    private final int openType;
    private final List<Cell> cells = new ArrayList<>();

    public TemplateItem(String id, String name, String remark, String formType, int openType) {
        this.id = id;
        this.name = name;
        this.remark = remark;
        this.formType = formType;
        this.openType = openType;
    }

    public void addAll(List children) {
        if (children != null) {
            cells.addAll(children);
        }
    }

    public List<Cell> getCells() {
        return cells;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormType() {
        return formType;
    }

    public int getOpenType() {
        return openType;
    }

    @Override
    public String toString() {
        return name;
    }
}
