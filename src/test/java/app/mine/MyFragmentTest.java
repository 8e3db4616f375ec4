package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.MainActivity;
import com.dradavo.lincebao.R;
import com.google.android.material.tabs.TabLayout;
import com.dradavo.lincebao.login.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import account.LoginStateManager;

/** Job 25: 我的 shows the account, its rights, the member products and the unread-feedback badge, and an expired login leads to the login screen; job 34: log out. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** The main screen's tab 我的. */
    public static MyFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void showsAccountRightsProductsAndUnreadBadge() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1&unread=" + MineTestSupport.PHONE);
        // as the start does after the sign-in: the profile and rights from the server
        assertTrue(LoginStateManager.getInstance().fetchLoginResult().isSuccess());
        MyFragment fragment = openMine();
        View root = fragment.getView();
        assertEquals("测试用户", ((TextView) root.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("免费版", ((TextView) root.findViewById(R.id.tv_userright)).getText().toString());

        RecyclerView products = root.findViewById(R.id.member_group_recycler_view);
        MineTestSupport.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MineTestSupport.waitFor(() -> root.findViewById(R.id.ll_feed_back_red).getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredLoginLeadsToTheLoginScreen() throws Exception {
        MineTestSupport.signedIn();
        MineStub.state("clear=1&expire=" + LoginSet.userInfo.getToken());
        MyFragment fragment = openMine();
        FragmentActivity host = fragment.requireActivity();
        MineTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(com.calvira.R.id.dialog_sure).performClick();
        assertFalse(LoginSet.userInfo.isLogin());
        assertTrue(host.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutLeadsToTheLoginScreen() throws Exception {
        MineTestSupport.signedIn();
        MyFragment fragment = openMine();
        FragmentActivity host = fragment.requireActivity();
        fragment.getView().findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_exit_login));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginSet.userInfo.isLogin());
        assertTrue(host.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutButtonLeadsToTheLoginScreen() throws Exception {
        MineTestSupport.signedIn();
        MyFragment fragment = openMine();
        FragmentActivity host = fragment.requireActivity();
        fragment.getView().findViewById(R.id.btn_exit_account).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginSet.userInfo.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
