/*
 * Draws a sample plot: trees of this survey in green, trees of the earlier survey in gray, each
 * anchor as a blue square with its name, and a red ring around the selected tree. MapTransform
 * converts plot coordinates to pixels using a centre, a scale and the view size. Trees are placed
 * relative to originPoints, which setPlotMapHelper fills together with anchors. fitToExtent sets
 * the centre and scale from the bounds of all points on the first size change, when data arrives,
 * and on map state 4.
 */
package com.draderio.mapzone.sampletree;

import app.plotmap.MapTransform;
import app.plotmap.Anchor;
import app.plotmap.SelectTree;
import app.plotmap.TreeLayer;
import app.plotmap.PlotMapHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public class PlotMap extends View {
	/**
	 * Anchors keyed by name, drawn by onDraw and looked up by setDefaultAnchor.
	 */
	private HashMap<String, Anchor> anchors;
	/**
	 * Stored for callers through getMapState; onDraw does not read it.
	 */
	private int mapState = 0;
	/**
	 * The points each tree's position is resolved against; setPlotMapHelper fills it with the same
	 * Anchor objects as anchors.
	 */
	private HashMap<String, Anchor> originPoints = new HashMap<>();
	private final MapTransform mapTransform = new MapTransform();
	private final TreeLayer treeLayer = new TreeLayer(Color.rgb(0, 160, 0));
	private final TreeLayer preTreeLayer = new TreeLayer(Color.GRAY);
	private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Holds the position computed at selection time; it is null when nothing is selected.
	 */
	private SelectTree selectTree;
	private double minScale = 0.01;
	private double maxScale = 1000;
	private boolean fitted;

	public PlotMap(Context context) {
		this(context, null);
	}

	public PlotMap(Context context, AttributeSet attrs) {
		super(context, attrs);
		anchors = new HashMap<>();
		anchorPaint.setColor(Color.BLUE);
		// Converts 12 dp to pixels using the screen density.
		anchorPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
		selectPaint.setColor(Color.RED);
		selectPaint.setStyle(Paint.Style.STROKE);
		selectPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
	}

	/** Scales and centres the map so that every anchor and tree fits the view. */
	private void fitToExtent() {
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		// Anchors are laid over a copy of originPoints, so a name present in both is counted once.
		HashMap<String, Anchor> points = new HashMap<>(originPoints);
		points.putAll(anchors);
		for (Anchor anchor : points.values()) {
			minX = Math.min(minX, anchor.getX());
			maxX = Math.max(maxX, anchor.getX());
			minY = Math.min(minY, anchor.getY());
			maxY = Math.max(maxY, anchor.getY());
		}
		for (TreeLayer layer : new TreeLayer[]{treeLayer, preTreeLayer}) {
			for (TreeLayer.Tree tree : layer.getTrees()) {
				double x = tree.getX(originPoints);
				// Trees whose x is NaN are left out of the bounds; y is read only for the
				// remaining trees.
				if (!Double.isNaN(x)) {
					double y = tree.getY(originPoints);
					minX = Math.min(minX, x);
					maxX = Math.max(maxX, x);
					minY = Math.min(minY, y);
					maxY = Math.max(maxY, y);
				}
			}
		}
		// minX stays above maxX when no point was found. An unsized view is also skipped; the
		// first onSizeChanged fits it later.
		if (minX > maxX || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		mapTransform.setCenter((minX + maxX) / 2, (minY + maxY) / 2);
		// For points spanning x 0..50 and y 0..20 in a 1000×800 view, the centre is (25, 10), the
		// extent is 50 and the scale is 0.9×800/50 = 14.4. A single point has extent 0 and gets
		// maxScale.
		double extent = Math.max(maxX - minX, maxY - minY);
		// a tenth of the view is left as margin
		setMapScale(extent == 0 ? maxScale : 0.9 * Math.min(getWidth(), getHeight()) / extent);
	}

	/**
	 * Converts 4 dp to pixels; this is the tree dot size, the anchor square's half-width, the
	 * basis of the label offset (1.5×) and of the selection ring (2×).
	 */
	private float treeRadius() {
		return 4 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Draw order puts earlier-survey trees under current trees, then anchors, then the
		// selection ring on top.
		preTreeLayer.draw(canvas, mapTransform, originPoints, treeRadius());
		treeLayer.draw(canvas, mapTransform, originPoints, treeRadius());
		for (Anchor anchor : anchors.values()) {
			float x = mapTransform.toScreenX(anchor.getX());
			float y = mapTransform.toScreenY(anchor.getY());
			canvas.drawRect(x - treeRadius(), y - treeRadius(), x + treeRadius(), y + treeRadius(), anchorPaint);
			canvas.drawText(anchor.getName(), x + treeRadius() * 1.5f, y, anchorPaint);
		}
		if (selectTree != null) {
			canvas.drawCircle(mapTransform.toScreenX(selectTree.getX()), mapTransform.toScreenY(selectTree.getY()), treeRadius() * 2, selectPaint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		try {
			super.onSizeChanged(w, h, oldw, oldh);
			// The transform receives the new size before any fit, so the mapping matches the view.
			mapTransform.setViewSize(w, h);
			// The first size fits the plot to the view; later sizes keep the scale and centre.
			if (!fitted) {
				fitted = true;
				fitToExtent();
			}
			invalidate();
		} catch (Exception e) {
			// Exceptions during the resize are printed and not propagated.
			e.printStackTrace();
		}

	}

	public void setMapState(int mapState) {
		// 4 is never stored: it fits the whole plot to the view. Every other int is accepted
		// without a range check.
		if (mapState == 4) {
			fitToExtent();
			invalidate();
			return;
		}
		this.mapState = mapState;
	}

	public int getMapState() {
		return this.mapState;
	}

	public Anchor getDefaultAnchor() {
		// Returns whichever anchor the HashMap iterates first; with no anchors, next() throws
		// NoSuchElementException.
		return this.anchors.values().iterator().next();
	}

	/** Centres the map on the named anchor; an unknown name changes nothing. */
	public void setDefaultAnchor(String anchorName) {
		Anchor anchor = this.anchors.get(anchorName);
		if (anchor != null) {
			mapTransform.setCenter(anchor.getX(), anchor.getY());
			invalidate();
		}
	}

	/** Takes the anchors (also the origins the trees are measured from) and both surveys' trees. */
	public void setPlotMapHelper(PlotMapHelper plotMapHelper) {
		// Both maps are rebuilt from the same Anchor objects; if two anchors share a name, the
		// later one wins.
		anchors.clear();
		originPoints.clear();
		for (Anchor anchor : plotMapHelper.getAnchors()) {
			anchors.put(anchor.getName(), anchor);
			originPoints.put(anchor.getName(), anchor);
		}
		treeLayer.setTrees(plotMapHelper.getTrees());
		preTreeLayer.setTrees(plotMapHelper.getPreTrees());
		// The selection is dropped whenever new data is set.
		selectTree = null;
		fitToExtent();
		invalidate();
	}

	/** Selects the tree of this survey with the id; an unknown id clears the selection. */
	public void setSelectTree(int treeId) {
		TreeLayer.Tree tree = treeLayer.findTree(treeId);
		// Only this survey's layer is searched. The position is computed once here, so later
		// changes to originPoints do not move the ring.
		selectTree = tree == null ? null : new SelectTree(treeId, tree.getX(originPoints), tree.getY(originPoints));
		invalidate();
	}

	public SelectTree getSelectTree() {
		return selectTree;
	}

	public TreeLayer getPreTreeLayer() {
		return preTreeLayer;
	}

	public TreeLayer getTreeLayer() {
		return treeLayer;
	}

	public HashMap<String, Anchor> getOriginPointMap() {
		// Returns the live map, so changes to it alter tree positions on the next draw and fit.
		return originPoints;
	}

	public void setPlotTreeLayerVisible(boolean isVisible) {
		treeLayer.setVisible(isVisible);
		invalidate();
	}

	public void setPrePlotTreeLayerVisible(boolean isVisible) {
		preTreeLayer.setVisible(isVisible);
		invalidate();
	}

	/** Pixels per metre, kept within the minimum and maximum scale. */
	public void setMapScale(double scale) {
		// With the defaults, a request of 5000 becomes 1000 and a request of 0.001 becomes 0.01.
		mapTransform.setScale(Math.max(minScale, Math.min(maxScale, scale)));
		invalidate();
	}

	public void setMinScale(double minScale) {
		// Reapplies the clamp to the current scale. If minScale exceeds maxScale, the clamp yields
		// minScale; for example, min 10 with max 5 gives 10.
		this.minScale = minScale;
		setMapScale(getMapScale());
	}

	public void setMaxScale(double maxScale) {
		this.maxScale = maxScale;
		setMapScale(getMapScale());
	}

	public double getMapScale() {
		return mapTransform.getScale();
	}

	public MapTransform getMapTransform() {
		return mapTransform;
	}

	/** The plot x at the centre of the view. */
	public double getScreenCenterX() {
		return mapTransform.getCenterX();
	}

	/**
	 * The plot y at the centre of the view.
	 */
	public double getScreenCenterY() {
		return mapTransform.getCenterY();
	}

}
