package com.draderio.mapzone.sort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.util3.AppSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sortfield.SortField;

/** Job 13: the confirm step drops the empty slots and broadcasts the chosen fields with the request code. */
@RunWith(RobolectricTestRunner.class)
public class SortListActivityTest {

    @Before
    public void settingsAsTheApplicationMakesThem() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        AppSettings.init(app).setRootDir(app.getFilesDir().getAbsolutePath());
    }

    @Test
    public void confirmBroadcastsTheChosenFields() {
        ArrayList<SortField> all = new ArrayList<>();
        all.add(new SortField("树种", "SPECIES"));
        all.add(new SortField("胸径", "DBH"));
        ArrayList<SortField> used = new ArrayList<>();
        used.add(new SortField("胸径", "DBH"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SortListActivity.class)
                .putExtra("requestCode", 7).putExtra("allFields", all).putExtra("usedFields", used);
        SortListActivity activity = Robolectric.buildActivity(SortListActivity.class, intent).setup().get();

        activity.findViewById(com.draderio.R.id.btn_sure_sort_list).performClick();

        List<Intent> sent = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals("sort_list", broadcast.getAction());
        assertEquals(7, broadcast.getIntExtra("requestCode", -1));
        List<?> fields = (List<?>) broadcast.getSerializableExtra("usedFields");
        assertEquals(1, fields.size());
        assertEquals("DBH", ((SortField) fields.get(0)).getField());
    }
}
