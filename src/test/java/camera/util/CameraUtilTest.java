package camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;

import adjunct.PhotoWatermarkKeys;
import app.photo.CameraUtils;
import app.photo.ExifData;
import app.database.DatabaseHandle;
import data.ActionRegistry;
import app.util3.AppSettings;
import data.DataManager;
import photohelper.PhotoHelper;

/** Camera job 3: a captured photo saved with the watermark settings, GPS EXIF, integrity payload and its FS_DOCUMENT row. */
@RunWith(RobolectricTestRunner.class)
public class CameraUtilTest {

    @Test
    public void savesWatermarkedPhotoWithPayloadExifAndAttachmentRow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File project = new File(activity.getFilesDir(), "项目");
        File photoDir = new File(project, "照片/FS_TREE");
        photoDir.mkdirs();
        AppSettings settings = AppSettings.getInstance();
        settings.putString2("XMLPATH", new File(project, "project.xml").getPath());
        settings.putBoolean(PhotoWatermarkKeys.showWatermarkKey, true);
        settings.putBoolean(PhotoWatermarkKeys.contentTimeKey, true);
        DataManager.getInstance().prepare();
        // the host app's record database, where the forms library keeps FS_DOCUMENT
        SQLiteDatabase host = SQLiteDatabase.create(null);
        host.execSQL("CREATE TABLE FS_DOCUMENT (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT, ADJUNCT_TYPE INTEGER, MZGUID, PROJECT_ID,"
                + " PROJECT_NAME, MAIN_BODY_TABLE_ID, MAIN_BODY_GUID, ADJUNCT_PATH, ADJUNCT_NAME_FORMAT, ADJUNCT_NAME, ADJUNCT_LON,"
                + " ADJUNCT_LAT, ADJUNCT_TIME, ADJUNCT_UPLOAD_TIME, ADJUNCT_ORDER, ADJUNCT_INFO, ADJUNCT_AUTH)");
        ActionRegistry.getInstance().setDatabase(new DatabaseHandle(host));
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        white.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        Location location = new Location("gps");
        location.setLongitude(116.3974);
        location.setLatitude(39.9042);
        File target = new File(photoDir, "tree_1.jpg");

        // as MzCameraActivity does after the capture
        CameraUtil saver = CameraUtil.getInstance();
        saver.setContext(activity);
        // the watermark setting is on: the picture is drawn on (a new bitmap comes back)
        Bitmap shot = white.copy(Bitmap.Config.ARGB_8888, false);
        assertNotSame(shot, saver.processBitmap(shot, null, null, PhotoHelper.buildPhotoInfo(location, null)));
        saver.savePhoto(PhotoHelper.processBytes(jpeg.toByteArray()), target.getPath(), "", null, null,
                PhotoHelper.buildPhotoInfo(location, null), null);

        assertNotNull(BitmapFactory.decodeFile(target.getPath()));
        ExifData payload = ExifData.parse(CameraUtils.readBytes(target.getPath()));
        assertEquals(116.3974, payload.getLongitude(), 1e-9);
        assertEquals(CameraUtil.md5Hex(jpeg.toByteArray()), payload.getDigest());
        assertTrue(new ExifInterface(target.getPath()).getAttribute(ExifInterface.TAG_GPS_LONGITUDE).startsWith("116/1,23/1,"));
        for (int i = 0; i < 100 && rows(host) == 0; i++) Thread.sleep(20);
        assertEquals(1, rows(host));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWatermarkWithNoStoredAlphaIsDrawnVisibly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSettings.getInstance().putBoolean(PhotoWatermarkKeys.contentTimeKey, true); // no alpha stored
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        CameraUtil saver = CameraUtil.getInstance();
        saver.setContext(activity);

        Bitmap marked = saver.addWatermark(white, null, null);
        int[] pixels = new int[400 * 300];
        marked.getPixels(pixels, 0, 400, 0, 0, 400, 300);
        boolean drawn = false;
        for (int pixel : pixels) drawn |= pixel != Color.WHITE;
        assertTrue(drawn);
    }

    private static int rows(SQLiteDatabase host) {
        try (Cursor c = host.rawQuery("SELECT ADJUNCT_NAME FROM FS_DOCUMENT WHERE ADJUNCT_NAME = ?", new String[]{"tree_1.jpg"})) {
            return c.getCount();
        }
    }
}
