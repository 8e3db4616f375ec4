package app.dictionary;

import java.util.ArrayList;

/**
 * One item of a tree dictionary (a species list grouped by kind): code, name, depth and children.
 * Only leaves can be chosen; a branch is opened and closed in the tree list.
 */
public class Dictionary2 {
    public String code;
    public String name;
    private int level = 1;
    private boolean expanded;
    private final ArrayList<Dictionary2> children = new ArrayList<>();

    public Dictionary2(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The child sits one level below this item. */
    public Dictionary2 addChild(Dictionary2 child) {
        child.level = level + 1;
        children.add(child);
        return child;
    }

    public ArrayList<Dictionary2> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelectable() {
        return !hasChildren();
    }

    @Override
    public String toString() {
        return name;
    }
}
