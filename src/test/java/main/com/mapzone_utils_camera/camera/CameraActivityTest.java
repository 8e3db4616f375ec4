package main.com.mapzone_utils_camera.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import app.database.DatabaseHandle;
import com.calvira.dradavo.error.CrashDialog;
import data.ActionRegistry;
import data.DataManager;
import host.OnScreen;
import host.ShadowCameraPicture;
import main.com.mapzone_utils_camera.CameraActivity;

/** Camera job 2: take a photo for a data record; it is saved into the folder from the extras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE, shadows = ShadowCameraPicture.class)
public class CameraActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private File shoot(Intent intent) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ShadowCameraPicture.picture = jpeg.toByteArray();
        File dir = new File(app.getFilesDir(), "项目/fsimgfile");
        intent.setClass(app, CameraActivity.class)
                .putExtra("camera_picture_dir", dir.getPath())
                .putExtra("camera_picture_name", "tree_1")
                .putExtra("camera_picture_name_unique", 1);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        View shutter = activity.findViewById(R.id.cb_capture_button_camera_view);
        OnScreen.shown(shutter);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnScreen.tap(activity.findViewById(R.id.btn_confirm_button_camera_view));
        File photo = new File(dir, "tree_1.jpg");
        for (int i = 0; i < 100 && !photo.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return photo;
    }

    @Test
    public void tapConfirmSavesThePhotoInTheGivenFolder() throws Exception {
        assertTrue(shoot(new Intent()).exists());
    }

    @Test
    public void thePhotosAttachmentRowNamesTheRecordFoundByItsGuid() throws Exception {
        // the host app's record database: the record, and FS_DOCUMENT as the forms library keeps it
        SQLiteDatabase host = SQLiteDatabase.create(null);
        host.execSQL("CREATE TABLE FS_TREE (PK_UID INTEGER PRIMARY KEY, MZGUID)");
        host.execSQL("INSERT INTO FS_TREE (PK_UID, MZGUID) VALUES (?, ?)", new Object[]{7, "g-7"});
        host.execSQL("CREATE TABLE FS_DOCUMENT (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT, ADJUNCT_TYPE INTEGER, MZGUID, PROJECT_ID,"
                + " PROJECT_NAME, MAIN_BODY_TABLE_ID, MAIN_BODY_GUID, ADJUNCT_PATH, ADJUNCT_NAME_FORMAT, ADJUNCT_NAME, ADJUNCT_LON,"
                + " ADJUNCT_LAT, ADJUNCT_TIME, ADJUNCT_UPLOAD_TIME, ADJUNCT_ORDER, ADJUNCT_INFO, ADJUNCT_AUTH)");
        ActionRegistry.getInstance().setDatabase(new DatabaseHandle(host));
        DataManager.getInstance().reset(); // the camera takes the database registered now

        shoot(new Intent().putExtra("camera_picture_tableid", "FS_TREE").putExtra("camera_picture_guid", "g-7"));

        int rows = 0;
        for (int i = 0; i < 100 && rows == 0; i++) {
            Thread.sleep(20);
            try (Cursor c = host.rawQuery("SELECT * FROM FS_DOCUMENT WHERE MAIN_BODY_TABLE_ID = ? AND MAIN_BODY_GUID = ?",
                    new String[]{"FS_TREE", "g-7"})) {
                rows = c.getCount();
            }
        }
        assertEquals(1, rows);
    }

    @Test
    public void aPhotoWhoseRecordCannotBeReadIsReportedToTheUser() throws Exception {
        // the host app's record database lacks the record's table, so saving the photo fails
        ActionRegistry.getInstance().setDatabase(new DatabaseHandle(SQLiteDatabase.create(null)));
        DataManager.getInstance().reset();

        shoot(new Intent().putExtra("camera_picture_tableid", "FS_TREE").putExtra("camera_picture_guid", "g-7"));

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashDialog.class.getName(), shown.getComponent().getClassName());
    }
}
