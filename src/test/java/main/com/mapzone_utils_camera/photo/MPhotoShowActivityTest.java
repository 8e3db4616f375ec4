package main.com.mapzone_utils_camera.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.photo.ViewUtils;
import app.util3.AppSettings;
import app.photo.ui.PhotoListFragment;
import main.com.mapzone_utils_camera.photo.activity.MPhotoGridActivity;
import main.com.mapzone_utils_camera.photo.activity.MPhotoShowActivity;
import media.AttachmentInfo;
import media.ImageItem;
import photo.PhotoAdapter;

/** Camera job 7: view photos full screen and delete one (file gone; the "groupListen" broadcast drops it from the grid). */
@RunWith(RobolectricTestRunner.class)
public class MPhotoShowActivityTest {

    private static AttachmentInfo photo(File dir, String name, String id) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AttachmentInfo item = new ImageItem();
        item.setName(name);
        item.setPath(file.getPath());
        item.setTableId(id);
        return item;
    }

    @Test
    public void deletingTheShownPhotoRemovesItsFileAndTheGridsEntry() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        new File(AppSettings.getInstance().getAttachmentDir()).mkdirs(); // made at the program's start
        File dir = new File(app.getFilesDir(), "照片");
        dir.mkdirs();
        ArrayList<AttachmentInfo> photos = new ArrayList<>();
        photos.add(photo(dir, "a.jpg", "1"));
        photos.add(photo(dir, "b.jpg", "2"));
        photos.get(0).setCreateTime(1_700_000_060_000L); // the grid shows the newest first
        photos.get(1).setCreateTime(1_700_000_000_000L);
        Intent grid = new Intent(app, MPhotoGridActivity.class)
                .putExtra(ViewUtils.KEY_DATA_DIR, dir.getPath())
                .putExtra("feature_photo_list", new ArrayList<>(photos));
        MPhotoGridActivity gridActivity = Robolectric.buildActivity(MPhotoGridActivity.class, grid).setup().get();
        PhotoListFragment list = (PhotoListFragment) gridActivity.getSupportFragmentManager().findFragmentById(R.id.fl_content_photo_grid_activity);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoAdapter.PhotoItem start = new PhotoAdapter.PhotoItem();
        start.time = 0;
        Intent intent = new Intent(app, MPhotoShowActivity.class)
                .putExtra("feature_photo_list", new ArrayList<>(photos))
                .putExtra(ViewUtils.EXTRA_PAGE_ITEM, start);
        MPhotoShowActivity activity = Robolectric.buildActivity(MPhotoShowActivity.class, intent).setup().get();

        activity.findViewById(R.id.yhswheaddelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(dir, "a.jpg").exists());
        assertTrue(new File(dir, "b.jpg").exists());
        assertEquals(1, list.photoItems.size());
        assertEquals("b.jpg", ((AttachmentInfo) list.photoItems.get(0)).getName());
    }
}
