package com.dradavo.lincebao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.mine.BannerFragment;
import app.mine.MyFragment;

/** Job 4: the two tabs show their fragments; one back press only warns. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirFragmentsAndOneBackWarns() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(main) instanceof BannerFragment);

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(main) instanceof MyFragment);

        main.onBackPressed();
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}
