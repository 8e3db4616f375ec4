package com.draderio.mapzone.sampletree;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.plotmap.Anchor;
import app.plotmap.PlotMapHelper;
import app.plotmap.TreeLayer;

/** Job 14: sample trees drawn at the positions their azimuth and distance from an anchor give. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlotMapTest {

    private static PlotMap plotOf200Px() {
        PlotMap map = new PlotMap(ApplicationProvider.getApplicationContext());
        map.setPlotMapHelper(new PlotMapHelper() {
            @Override
            public List<Anchor> getAnchors() {
                return Arrays.asList(new Anchor("A", 0, 0), new Anchor("B", 20, 20));
            }

            @Override
            public List<TreeLayer.Tree> getTrees() {
                // 10 m east of A
                return Collections.singletonList(new TreeLayer.Tree(1, "A", 90, 10));
            }

            @Override
            public List<TreeLayer.Tree> getPreTrees() {
                // 10 m south of B
                return Collections.singletonList(new TreeLayer.Tree(2, "B", 180, 10));
            }
        });
        map.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 200, 200);
        return map;
    }

    @Test
    public void drawsTreesFromTheirAnchors() {
        PlotMap map = plotOf200Px();
        map.setSelectTree(1);

        // the plot (0..20 m both ways) fills nine tenths of the 200 px view, centred on (10, 10)
        assertEquals(9.0, map.getMapScale(), 1e-9);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        assertEquals(Color.rgb(0, 160, 0), bitmap.getPixel(100, 190));
        assertEquals(Color.GRAY, bitmap.getPixel(190, 100));
        assertEquals(10.0, map.getSelectTree().getX(), 1e-9);
    }

    @Test
    public void stateFourFitsThePlotAgainWithoutBeingKept() {
        PlotMap map = plotOf200Px();
        map.setMapState(2);
        map.setDefaultAnchor("A");
        map.setMapScale(40);
        map.setMapState(4);
        assertEquals(9.0, map.getMapScale(), 1e-9);
        assertEquals(10.0, map.getScreenCenterX(), 1e-9);
        assertEquals(2, map.getMapState());
    }
}
