package app.plotmap;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The trees of one survey, each placed by azimuth (degrees from north, clockwise) and distance
 * (metres) from a named anchor, drawn as filled circles of one colour.
 */
public class TreeLayer {

    /** One sample tree as it was measured. */
    public static class Tree {
        private final int id;
        private final String anchorName;
        private final double azimuth;
        private final double distance;

        public Tree(int id, String anchorName, double azimuth, double distance) {
            this.id = id;
            this.anchorName = anchorName;
            this.azimuth = azimuth;
            this.distance = distance;
        }

        public int getId() {
            return id;
        }

        /** Plot x of the tree, or NaN when its anchor is unknown. */
        public double getX(Map<String, Anchor> anchors) {
            Anchor anchor = anchors.get(anchorName);
            return anchor == null ? Double.NaN : anchor.getX() + distance * Math.sin(Math.toRadians(azimuth));
        }

        public double getY(Map<String, Anchor> anchors) {
            Anchor anchor = anchors.get(anchorName);
            return anchor == null ? Double.NaN : anchor.getY() + distance * Math.cos(Math.toRadians(azimuth));
        }
    }

    private final List<Tree> trees = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean visible = true;

    public TreeLayer(int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setTrees(List<Tree> trees) {
        this.trees.clear();
        if (trees != null) {
            this.trees.addAll(trees);
        }
    }

    public List<Tree> getTrees() {
        return trees;
    }

    public Tree findTree(int treeId) {
        for (Tree tree : trees) {
            if (tree.getId() == treeId) {
                return tree;
            }
        }
        return null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void draw(Canvas canvas, MapTransform transform, Map<String, Anchor> anchors, float radius) {
        if (!visible) {
            return;
        }
        for (Tree tree : trees) {
            double x = tree.getX(anchors);
            if (!Double.isNaN(x)) {
                canvas.drawCircle(transform.toScreenX(x), transform.toScreenY(tree.getY(anchors)), radius, paint);
            }
        }
    }
}
