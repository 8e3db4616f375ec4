package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dradavo.lincebao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.mine.MineTestSupport;
import host.OnScreen;

/** Job 33: sharing the app — QQ is looked for by package, 更多 opens the system chooser with the store page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = OnScreen.PHONE)
public class ShareDialogTest {

    @Test
    public void qqNeedsItsAppAndMoreOpensTheChooser() throws Exception {
        MineTestSupport.signedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialog dialog = new ShareDialog();
        dialog.setShareType("1");
        dialog.show(host.getSupportFragmentManager(), "SelectShareFragment");
        MineTestSupport.waitFor(() -> dialog.getView() != null);

        OnScreen.tap(dialog.getView().findViewById(R.id.btn_share_qq));
        MineTestSupport.waitFor(() -> "未检测到QQ应用，请先安装QQ！".equals(ShadowToast.getTextOfLatestToast()));

        ShareDialog more = new ShareDialog();
        more.show(host.getSupportFragmentManager(), "SelectShareFragment2");
        MineTestSupport.waitFor(() -> more.getView() != null);
        OnScreen.tap(more.getView().findViewById(R.id.btn_share_more));
        MineTestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://sj.qq.com/appdetail/cn.dradavo.lincebao"));
    }
}
