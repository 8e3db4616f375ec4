package main.com.mapzone_utils_camera.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.photo.ViewUtils;
import host.OnScreen;
import app.photo.ui.PhotoListFragment;
import main.com.mapzone_utils_camera.photo.activity.MPhotoGridActivity;
import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;
import media.AttachmentInfo;

/** Camera job 6: browse a folder's photos and videos grouped by date, newest first; sorted by name in the grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class MPhotoGridActivityTest {

    private static File picture(File dir, String name, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    /** The grid screen's photo list, once it has loaded the folder. */
    private static PhotoListFragment loaded(MPhotoGridActivity activity) throws Exception {
        PhotoListFragment list = (PhotoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_photo_grid_activity);
        for (int i = 0; i < 100 && list.photoItems == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void listsTheFolderGroupedByDay() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getFilesDir(), "附件/照片/FS_TREE");
        new File(dir, "sub").mkdirs();
        long day = 24L * 3600 * 1000;
        picture(dir, "a.jpg", 1_700_000_000_000L);
        picture(new File(dir, "sub"), "b.jpg", 1_700_000_000_000L + 60_000);
        picture(dir, "c.jpg", 1_700_000_000_000L + 3 * day);
        new File(dir, "notes.txt").createNewFile();

        MPhotoGridActivity activity = Robolectric.buildActivity(MPhotoGridActivity.class,
                new Intent(app, MPhotoGridActivity.class).putExtra(ViewUtils.KEY_DATA_DIR, dir.getPath())).setup().get();
        PhotoListFragment list = loaded(activity);

        assertEquals(3, list.photoItems.size());
        assertEquals("c.jpg", ((AttachmentInfo) list.photoItems.get(0)).getName());
        RecyclerView rows = list.getView().findViewById(R.id.photo_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        OnScreen.shown(rows);

        OnScreen.tap(activity.findViewById(R.id.im_sort_camera_photo));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.above_for_name));
        GridView grid = activity.findViewById(R.id.gv_show_photo_fragment);
        for (int i = 0; i < 100 && (grid == null || grid.getCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            grid = activity.findViewById(R.id.gv_show_photo_fragment);
        }
        OnScreen.shown(grid);
        assertEquals("a.jpg", ((AttachmentInfo) grid.getItemAtPosition(0)).getName());
        assertEquals("c.jpg", ((AttachmentInfo) grid.getItemAtPosition(2)).getName());
        OnScreen.shown(grid.getChildAt(0));
    }

    /** The intent as the system hands it to the started activity: through a parcel, so its list is a copy. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static View firstPhoto(RecyclerView rows) {
        OnScreen.shown(rows);
        return ((android.view.ViewGroup) rows.getChildAt(0).findViewById(R.id.photo_list_item_show)).getChildAt(0);
    }

    @Test
    public void afterADeletionATapOpensTheTappedPhoto() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getFilesDir(), "附件/照片/FS_PLOT");
        dir.mkdirs();
        picture(dir, "a.jpg", 1_700_000_000_000L);
        picture(dir, "b.jpg", 1_700_000_000_000L + 60_000);
        picture(dir, "c.jpg", 1_700_000_000_000L + 120_000);

        MPhotoGridActivity activity = Robolectric.buildActivity(MPhotoGridActivity.class,
                new Intent(app, MPhotoGridActivity.class).putExtra(ViewUtils.KEY_DATA_DIR, dir.getPath())).setup().get();
        PhotoListFragment list = loaded(activity);
        RecyclerView rows = list.getView().findViewById(R.id.photo_list);

        OnScreen.tap(firstPhoto(rows)); // c.jpg, the newest
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, delivered(shadowOf(activity).getNextStartedActivity())).setup().get();
        OnScreen.tap(player.findViewById(R.id.adjunct_delete_show_adjunct_activity));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        shadowOf(Looper.getMainLooper()).idle();

        OnScreen.tap(firstPhoto(rows)); // now b.jpg
        Intent shown = shadowOf(activity).getNextStartedActivity();
        ArrayList items = (ArrayList) shown.getSerializableExtra("adjunct_list");
        assertEquals("b.jpg", ((AttachmentInfo) items.get(shown.getIntExtra("show_index", -1))).getName());
    }
}
