package main.com.mapzone_utils_camera.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.photo.ViewUtils;
import host.OnScreen;
import app.util3.AppSettings;
import app.photo.ui.PhotoListFragment;
import main.com.mapzone_utils_camera.photo.activity.MPhotoGridActivity;
import main.com.mapzone_utils_camera.photo.activity.MPhotoShowActivity;
import media.AttachmentInfo;
import media.ImageItem;
import photo.PhotoAdapter;

/** Camera job 7: view photos full screen, step through them, show the details and delete one (file gone; the "groupListen" broadcast drops it from the grid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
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
        shadowOf(Looper.getMainLooper()).idle();

        View img = activity.findViewById(R.id.img);
        OnScreen.shown(img);
        assertNotEquals("抱歉，加载照片失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(img.getWidth(), img.getHeight()); // the square photo, fitted to the screen
        TextView title = activity.findViewById(R.id.yhswheadtitle);
        OnScreen.tap(activity.findViewById(R.id.up));
        assertEquals("当前为第一张图片", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MPhotoShowActivity.clickDelay));
        OnScreen.tap(activity.findViewById(R.id.down));
        assertEquals("照片浏览(b.jpg)", title.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MPhotoShowActivity.clickDelay));
        OnScreen.tap(activity.findViewById(R.id.up));
        assertEquals("照片浏览(a.jpg)", title.getText().toString());

        OnScreen.tap(activity.findViewById(R.id.yhswheaddetails));
        View name = ShadowDialog.getLatestDialog().findViewById(R.id.takephoto_detail_name);
        OnScreen.shown(name);
        assertEquals("a.jpg", ((TextView) ((ViewGroup) name).getChildAt(1)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        OnScreen.tap(activity.findViewById(R.id.yhswheaddelete));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        assertEquals("照片浏览(b.jpg)", title.getText().toString());
        OnScreen.tap(activity.findViewById(R.id.yhswphoto_activity_backs));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(dir, "a.jpg").exists());
        assertTrue(new File(dir, "b.jpg").exists());
        assertEquals(1, list.photoItems.size());
        assertEquals("b.jpg", ((AttachmentInfo) list.photoItems.get(0)).getName());
    }
}
