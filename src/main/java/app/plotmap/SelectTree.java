package app.plotmap;

/**
 * The tree picked on the map and its plot position, drawn as a ring around it.
 */
public class SelectTree {

    private final int treeId;
    private final double x;
    private final double y;

    public SelectTree(int treeId, double x, double y) {
        this.treeId = treeId;
        this.x = x;
        this.y = y;
    }

    public int getTreeId() {
        return treeId;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
