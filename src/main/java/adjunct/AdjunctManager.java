/*
 * Singleton that saves and deletes attachment records in two stores: the local adjunct.zdb file
 * through AdjunctDatabase and the registry database through AdjunctDbHelper. saveAll queues a
 * batch on one background thread, writes each named record to both stores, and reports how many
 * rows the helper stored through a callback. deleteByQuery runs on the caller's thread and applies
 * a query's where clause to both stores. The class also holds a processor, an image source and an
 * attachment directory for other code to read.
 */
package adjunct;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.ActionRegistry;

import com.calvira.dradavo.base.adjunct.AdjunctProcessor;

/**
 * 附属物件管理
 */
public class AdjunctManager {
    /**
     * Both the instance and the local store are created on the first getInstance call, because the
     * private constructor builds the AdjunctDatabase.
     */
    private static AdjunctManager instance;
    private static AdjunctDatabase database;
    private static AdjunctDbHelper dbHelper;
    /**
     * Raw list; entries are removed when a batch finishes or a delete runs.
     */
    private ArrayList pendingRecords = new ArrayList();
    /**
     * A single thread, so batches run one at a time in submission order.
     */
    private ExecutorService executor;
    private String attachmentDir;
    private AdjunctProcessor processor;
    private ImageSource imageSource;

    private AdjunctManager() {
        database = new AdjunctDatabase();
    }

    /**
     * Returns false for a record with no name. The local insert's outcome is not checked, so the
     * result reflects only the helper insert: three named records with a registered database count
     * 3, and with none count 0, although the local rows are still written.
     */
    private boolean saveAdjunct(AdjunctRecord record) {
        boolean success = false;
        if (record.hasAdjunctName()) {
            try {
                String columns = record.getColumnNames();
                // Gives the values list in the same order as the column list above.
                String values = record.toString();
                database.insertRow(columns, values);
                // Checked first so the helper is not called when no database is registered.
                if (getDbHelper().isReady()) {
                    success = getDbHelper().insertRow(columns, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Double-checked locking, so concurrent first calls share one executor.
     */
    private ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (AdjunctManager.class) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }

    /**
     * Built on first use; its constructor tries to create the table in the registry database.
     */
    public static AdjunctDbHelper getDbHelper() {
        if (dbHelper == null) {
            synchronized (AdjunctManager.class) {
                dbHelper = new AdjunctDbHelper();
            }
        }
        return dbHelper;
    }

    public static AdjunctManager getInstance() {
        if (instance == null) {
            synchronized (AdjunctManager.class) {
                if (instance == null) {
                    instance = new AdjunctManager();
                }
            }
        }
        return instance;
    }

    /** Records of the finished batch are no longer pending. */
    private void flushPending(ArrayList records) {
        try {
            for (Iterator iter = pendingRecords.iterator(); iter.hasNext(); ) {
                // AdjunctRecord does not override equals, so contains matches the same object
                // instances, not equal field values.
                if (records != null && records.contains(iter.next())) {
                    iter.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** After a delete nothing stays pending. */
    private void drainPending() {
        try {
            for (Iterator iter = pendingRecords.iterator(); iter.hasNext(); ) {
                iter.next();
                iter.remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once and does the work on the executor thread. Even a null or empty list reaches
     * the finally block, so the callback always runs once, with 0 in that case.
     */
    public void saveAll(ArrayList records, SimpleCountCallback callback) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    if (records == null || records.size() == 0) {
                        return;
                    }
                    int size = records.size();
                    for (int i = 0; i < size; i++) {
                        // An element that is not an AdjunctRecord throws here; the catch stops the
                        // loop and the callback gets the count reached so far.
                        AdjunctRecord record = (AdjunctRecord) records.get(i);
                        if (saveAdjunct(record)) {
                            count++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // A throwing callback is caught so the pending list is still flushed.
                    try {
                        if (callback != null) {
                            callback.onResult(count);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    flushPending(records);
                }
            }
        });
    }

    /**
     * An empty or absent where clause returns false before either store is touched and before
     * drainPending runs. Otherwise the result is the helper delete's outcome only.
     */
    public boolean deleteByQuery(AdjunctQuery query) {
        boolean result = false;
        try {
            ActionRegistry.getInstance().getDatabase();
            String where = query.getWhereClause() == null ? "" : query.getWhereClause().toString();
            if (TextUtils.isEmpty(where)) {
                return false;
            }
            database.deleteWhere(where);
            result = getDbHelper().deleteByWhere(where);
        } catch (Exception e) {
            e.printStackTrace();
        }
        drainPending();
        return result;
    }

    public ImageSource getCallback() {
        return imageSource;
    }

    /** Where attachment images are downloaded from (null: no server). */
    public void setCallback(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public void setAttachmentDir(String attachmentDir) {
        this.attachmentDir = attachmentDir;
    }

    /** The processor that saves and checks the attachments of records. */
    public void setAdjunctProcessor(AdjunctProcessor processor) {
        this.processor = processor;
    }

    /** The processor for a table's records (one serves every table). */
    public AdjunctProcessor getProcessor(String tableId) {
        return processor;
    }

    /**
     * Abstract adapter: subclasses, usually anonymous, supply onResult.
     */
    public static abstract class SimpleCountCallback implements CountCallback {
    }
}
