package com.draderio.mapzone.sampletree;

import app.plotmap.MapTransform;
import app.plotmap.Anchor;
import app.plotmap.SelectTree;
import app.plotmap.TreeLayer;
import app.plotmap.PlotMapHelper;

import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.a_2;

import java.util.HashMap;

/**
 * A View holding named anchors, named origin points and an int map state.
 */
public class PlotMap extends View {
	private HashMap<String, Anchor> anchors;
	private int mapState = 0;
	private HashMap<String, Anchor> originPoints;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		try {
			super.onSizeChanged(w, h, oldw, oldh);
			throw null;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setMapState(int mapState) {
		// 4 is never stored. Every other int is accepted without a range check.
		if (mapState == 4) {
			throw null;
		}
		this.mapState = mapState;
	}

	public int getMapState() {
		return this.mapState;
	}

	public Anchor getDefaultAnchor() {
		// This throws NoSuchElementException when anchors is empty. HashMap order is unspecified,
		// so the "first" anchor is arbitrary.
		a_2.a(this.anchors.values().iterator().next());
		return null;
	}

	public void setDefaultAnchor(String anchorName) {
		a_2.a(this.anchors.get(anchorName));
	}

	public void setPlotMapHelper(PlotMapHelper plotMapHelper) {
	}

	public void setSelectTree(int treeId) {
		throw null;
	}

	public SelectTree getSelectTree() {
		throw null;
	}

	public TreeLayer getPreTreeLayer() {
		return null;
	}

	public TreeLayer getTreeLayer() {
		return null;
	}

	/**
	 * This returns the field itself, so changes made by callers affect this view's map.
	 */
	public HashMap<String, Anchor> getOriginPointMap() {
		return originPoints;
	}

	public void setPlotTreeLayerVisible(boolean isVisible) {
		throw null;
	}

	public void setPrePlotTreeLayerVisible(boolean isVisible) {
		throw null;
	}

	public void setMapScale(double scale) {
		throw null;
	}

	public void setMinScale(double minScale) {
		throw null;
	}

	public void setMaxScale(double maxScale) {
		throw null;
	}

	public double getMapScale() {
		throw null;
	}

	public MapTransform getMapTransform() {
		return null;
	}

	public double getScreenCenterX() {
		throw null;
	}

	public double getScreenCenterY() {
		throw null;
	}

}
