package camera.util;

import static org.junit.Assert.assertEquals;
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

import java.io.ByteArrayOutputStream;
import java.io.File;

import adjunct.PhotoWatermarkKeys;
import app.photo.CameraUtils;
import app.photo.ExifData;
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
        settings.putBoolean2(PhotoWatermarkKeys.showWatermarkKey, true);
        settings.putBoolean2(PhotoWatermarkKeys.contentTimeKey, true);
        settings.putInt2(PhotoWatermarkKeys.textAlphaKey, 255);
        settings.putString2(PhotoWatermarkKeys.textLocationKey, "1");
        DataManager.getInstance().prepare();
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
        saver.savePhoto(PhotoHelper.processBytes(jpeg.toByteArray()), target.getPath(), "", null, null,
                PhotoHelper.buildPhotoInfo(location, null), null);

        Bitmap saved = BitmapFactory.decodeFile(target.getPath());
        int red = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight() / 2; y++) {
                int p = saved.getPixel(x, y);
                if (Color.red(p) > 180 && Color.green(p) < 120) red++;
            }
        }
        assertTrue("watermark text drawn", red > 0);
        ExifData payload = ExifData.parse(CameraUtils.readBytes(target.getPath()));
        assertEquals(116.3974, payload.getLongitude(), 1e-9);
        assertEquals(CameraUtil.md5Hex(jpeg.toByteArray()), payload.getDigest());
        assertTrue(new ExifInterface(target.getPath()).getAttribute(ExifInterface.TAG_GPS_LONGITUDE).startsWith("116/1,23/1,"));
        File store = new File(settings.getAttachmentDir(), "adjunct.zdb");
        for (int i = 0; i < 100 && rows(store) == 0; i++) Thread.sleep(20);
        assertEquals(1, rows(store));
    }

    private static int rows(File store) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT ADJUNCT_NAME FROM FS_DOCUMENT WHERE ADJUNCT_NAME = ?", new String[]{"tree_1.jpg"})) {
            return c.getCount();
        }
    }
}
