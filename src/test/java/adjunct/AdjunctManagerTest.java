package adjunct;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.database.DatabaseHandle;
import data.ActionRegistry;
import app.util3.AppSettings;

/** Job 13: attachment rows saved in the background into the FS_DOCUMENT stores (count reported), then deleted by a query. */
@RunWith(RobolectricTestRunner.class)
public class AdjunctManagerTest {

    @Test
    public void savedInTheBackgroundThenDeletedByName() throws Exception {
        new File(AppSettings.getInstance().getAttachmentDir()).mkdirs();
        SQLiteDatabase hostData = SQLiteDatabase.create(null);
        ActionRegistry.getInstance().setDatabase(new DatabaseHandle(hostData));

        ArrayList records = new ArrayList();
        records.add(new AdjunctRecord(1, "p1", "ZY_POINT_T", "g1", "/sdcard/a.jpg", "", "a.jpg", 116.4, 39.9, "20200315"));
        records.add(new AdjunctRecord(1, "p1", "ZY_POINT_T", "g1", "/sdcard/b.jpg", "", "b.jpg", 116.4, 39.9, "20200315"));
        records.add(new AdjunctRecord(1, "p1", "ZY_POINT_T", "g1", "/sdcard/c.jpg", "", "", 116.4, 39.9, "20200315"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger saved = new AtomicInteger(-1);
        AdjunctManager.getInstance().saveAll(records, new AdjunctManager.SimpleCountCallback() {
            @Override
            public void onResult(int count) {
                saved.set(count);
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
        // The nameless record is not saved.
        assertEquals(2, saved.get());
        assertEquals(2, count(hostData));

        AdjunctManager.getInstance().deleteByQuery(new AdjunctQuery.AdjunctQueryBuilder().whereAdjunctName("a.jpg").build());
        assertEquals(1, count(hostData));
    }

    private static int count(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("select count(*) from FS_DOCUMENT", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
