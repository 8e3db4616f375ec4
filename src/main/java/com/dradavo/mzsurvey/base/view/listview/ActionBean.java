package com.dradavo.mzsurvey.base.view.listview;

/**
 * A button of a list's management bar (e.g. delete, export): its id, label and background colour.
 */
public class ActionBean {
    private final int id;
    private final String name;
    private final int color;

    public ActionBean(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
