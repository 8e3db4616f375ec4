package com.example.lincebao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Old version job 5: the test web page screen loads its page into the layout's web view. */
@RunWith(RobolectricTestRunner.class)
public class MapTestActivityTest {

    @Test
    public void loadsItsPage() {
        MapTestActivity activity = Robolectric.buildActivity(MapTestActivity.class).setup().get();
        assertEquals("https://sweetalert.js.org", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
