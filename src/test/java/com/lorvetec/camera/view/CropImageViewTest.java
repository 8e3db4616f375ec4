package com.lorvetec.camera.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Camera job 10: crop an image as the demo screen does (setBitmap, draw, getCropImage). */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    private CropImageView layOut(Bitmap picture) {
        Context context = ApplicationProvider.getApplicationContext();
        CropImageView view = new CropImageView(context, null);
        view.setBitmap(picture, picture.getWidth(), picture.getHeight());
        view.layout(0, 0, 400, 400);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        return view;
    }

    @Test
    public void cutsTheCentredBoxOutOfThePicture() {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        CropImageView view = layOut(picture);

        Bitmap cropped = view.getCropImage();
        // at density 1 the first box is the picture's size, centred in the view
        assertEquals(200, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void cornersComeBeforeTheInsideOfTheBox() {
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        CropImageView view = layOut(picture);

        assertEquals(1, view.getTouchHandle(101, 101)); // top-left corner of the box (100..300)
        assertEquals(4, view.getTouchHandle(299, 299)); // bottom-right corner
        assertEquals(5, view.getTouchHandle(200, 200)); // inside: move
        assertEquals(6, view.getTouchHandle(10, 10));   // outside
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondPictureIsCutFromItsOwnSize() {
        CropImageView view = layOut(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        Bitmap second = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 50; y++) {
                second.setPixel(x, y, Color.RED); // the top-left quarter
            }
        }
        view.setBitmap(second, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        Bitmap cropped = view.getCropImage();
        // the picture is stretched over the 400 px view: the box (150..250) covers 37.5..62.5 of it
        assertEquals(Color.RED, cropped.getPixel(5, 5));
        assertEquals(Color.BLUE, cropped.getPixel(95, 95));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCornerDroppedOntoTheOppositeEdgeStillCuts() {
        CropImageView view = layOut(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // the top-left corner of the box (100..300) dragged 200 px right, onto its right edge
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 101, 101, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 301, 101, 0));
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));

        assertEquals(200, view.getCropImage().getWidth()); // the box as last drawn
    }
}
