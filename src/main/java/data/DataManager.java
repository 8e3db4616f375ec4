package data;

import android.app.Activity;
import android.location.Location;

import java.io.File;

import adjunct.AdjunctManager;
import app.database.DatabaseHandle;
import app.util3.AppLogger;
import app.util3.AppSettings;

/**
 * The camera screens' access to the data they save into: the attachment store (its folder and
 * FS_DOCUMENT database) and the host's record database.
 */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private DatabaseHandle database;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Makes sure the attachment folder and its store are there. */
    public void prepare() {
        File dir = new File(AppSettings.getInstance().getAttachmentDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        AdjunctManager.getInstance();
    }

    /** The record database the host registered (null when it has none), with the attachment store ready. */
    public DatabaseHandle openDatabase() {
        prepare();
        if (database == null) {
            database = ActionRegistry.getInstance().getDatabase();
        }
        return database;
    }

    /** Forgets the record database taken, so the next openDatabase takes the one registered now. */
    public void reset() {
        database = null;
    }

    /** Logs a photo taken for the record (its row is written when the photo is saved). */
    public void savePhotoRecord(String tableId, String guid, String fileName, Location location, byte[] data) {
        AppLogger.logTrace("拍照 照片记录：" + tableId + "/" + guid + " " + fileName + " (" + (data == null ? 0 : data.length) + ")");
    }

    /** Whether the camera screen closes after this photo: it does, one photo a capture. */
    public boolean onPhotoSaved(String tableId, String guid, String fileName, Activity activity, Location location) {
        return true;
    }

    /** Whether taking a picture for the record is refused; a capture is refused only without a screen to show it. */
    public boolean isCaptureBlocked(String mzguid, String guid, Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
