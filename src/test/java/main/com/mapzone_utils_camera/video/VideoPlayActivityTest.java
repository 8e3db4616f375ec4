package main.com.mapzone_utils_camera.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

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
import media.ImageItem;
import media.VideoItem;

/** Camera job 8: from the grid, page through a record's attachments (photo, then video) and delete one; the grid drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class VideoPlayActivityTest {

    @Test
    public void pagesToTheVideoAndDeletesIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getFilesDir(), "附件");
        dir.mkdirs();
        File picture = new File(dir, "a.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File video = new File(dir, "b.mp4");
        video.createNewFile();
        ArrayList<AttachmentInfo> items = new ArrayList<>();
        AttachmentInfo first = new ImageItem();
        first.setPath(picture.getPath());
        first.setName("a.jpg");
        first.setDescription("照片 a");
        AttachmentInfo second = new VideoItem();
        second.setPath(video.getPath());
        second.setName("b.mp4");
        second.setDescription("视频 b");
        first.setCreateTime(1_700_000_060_000L); // the grid shows the newest first
        second.setCreateTime(1_700_000_000_000L);
        items.add(first);
        items.add(second);
        Intent grid = new Intent(app, MPhotoGridActivity.class)
                .putExtra(ViewUtils.KEY_DATA_DIR, dir.getPath()).putExtra("feature_photo_list", items);
        MPhotoGridActivity gridActivity = Robolectric.buildActivity(MPhotoGridActivity.class, grid).setup().get();
        PhotoListFragment list = (PhotoListFragment) gridActivity.getSupportFragmentManager().findFragmentById(R.id.fl_content_photo_grid_activity);
        shadowOf(Looper.getMainLooper()).idle();
        list.openVideoPlayer(new ArrayList<>(list.photoItems), 0); // the grid's click on its first item
        Intent intent = shadowOf(gridActivity).getNextStartedActivity();
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        OnScreen.shown(activity.findViewById(R.id.vp_show_picture_and_video));
        OnScreen.tap(activity.findViewById(R.id.next_adjunct_show_adjunct_activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_show_picture_and_video)).getCurrentItem());
        assertEquals("视频 b", ((TextView) activity.findViewById(R.id.tv_title_show_adjunct_activity)).getText().toString());

        OnScreen.tap(activity.findViewById(R.id.adjunct_delete_show_adjunct_activity));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertEquals(1, list.photoItems.size());
        assertEquals("a.jpg", ((AttachmentInfo) list.photoItems.get(0)).getName());
    }

    @Test
    public void deletingTheFirstShowsTheNextOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(app.getFilesDir(), "附件");
        dir.mkdirs();
        ArrayList<AttachmentInfo> items = new ArrayList<>();
        for (String name : new String[] {"c.jpg", "d.jpg"}) {
            File picture = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AttachmentInfo item = new ImageItem();
            item.setPath(picture.getPath());
            item.setName(name);
            item.setDescription("照片 " + name);
            items.add(item);
        }
        Intent intent = new Intent(app, VideoPlayActivity.class)
                .putExtra("adjunct_list", items).putExtra("show_index", 0);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        OnScreen.tap(activity.findViewById(R.id.adjunct_delete_show_adjunct_activity));
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_show_picture_and_video)).getCurrentItem());
        assertEquals("照片 d.jpg", ((TextView) activity.findViewById(R.id.tv_title_show_adjunct_activity)).getText().toString());
    }
}
