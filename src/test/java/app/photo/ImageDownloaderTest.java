package app.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import adjunct.AdjunctManager;
import app.util3.AppSettings;
import host.CameraEndpoints;
import host.StubServer;
import media.AttachmentInfo;

/** Camera job 9: download an attachment image from the server, asking first on mobile data (Robolectric's default network). */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {

    @Test
    public void asksOnMobileDataThenDownloadsTheAttachment() throws Exception {
        StubServer.ensureStarted();
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        CameraEndpoints.FILES.put("/FS_TREE/rec-1/tree_1.jpg", picture);
        new File(AppSettings.getInstance().getAttachmentDir()).mkdirs(); // made at the program's start
        AdjunctManager.getInstance().setCallback(() -> "www.survey-cloud.example");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File target = new File(activity.getFilesDir(), "photos/tree_1.jpg");
        AttachmentInfo attachment = new AttachmentInfo();
        attachment.setTableId("FS_TREE");
        attachment.setGroupId("rec-1");
        attachment.setName("tree_1.jpg");
        attachment.setPath(target.getPath());
        AtomicReference<AttachmentInfo> downloaded = new AtomicReference<>();

        // as PhotoGridFragment does for an item whose file is not here
        ImageDownloader.loadImage(activity, attachment, downloaded::set);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm.findViewById(R.id.dialog_cancel));
        confirm.findViewById(R.id.dialog_sure).performClick();
        for (int i = 0; i < 100 && downloaded.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(attachment, downloaded.get());
        assertArrayEquals(picture, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void offlineItSaysSoAndDownloadsNothing() {
        new File(AppSettings.getInstance().getAttachmentDir()).mkdirs(); // made at the program's start
        AdjunctManager.getInstance().setCallback(() -> "www.survey-cloud.example");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AttachmentInfo attachment = new AttachmentInfo();
        attachment.setPath(new File(activity.getFilesDir(), "photos/tree_2.jpg").getPath());
        AtomicReference<AttachmentInfo> downloaded = new AtomicReference<>();

        ImageDownloader.loadImage(activity, attachment, downloaded::set);

        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("该文件需要从服务器下载，请连接网络后再重试。",
                ((TextView) message.findViewById(R.id.dialog_content)).getText().toString());
        assertNull(message.findViewById(R.id.dialog_cancel));
        assertNull(downloaded.get());
        message.dismiss(); // the program's dialog list keeps shown dialogs for later screens
    }
}
