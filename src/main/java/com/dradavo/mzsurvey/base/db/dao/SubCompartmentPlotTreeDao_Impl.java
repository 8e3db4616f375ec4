/*
 * Stores, changes and reads survey plot-tree rows in the SQLite table T1_SUBCOMPARTMENT_PLOTTREE
 * through Room, mapping each row to a SubCompartmentPlotTree and back. The constructor builds
 * reusable insert, delete and update adapters plus three shared statements, and every write method
 * wraps its adapter or statement in a Room transaction. Two kinds of removal exist side by side:
 * delete and deleteAll() remove rows outright, while deleteBySpecies and deleteBySubId only set
 * IS_DELETED to 1. Every read filters on IS_DELETED being NULL, empty or '0', so soft-deleted rows
 * stay in the table but vanish from queries. One read returns LiveData that re-runs its query
 * whenever the table changes; the rest run once on the calling thread.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.lifecycle.LiveData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the plot-tree DAO contract by holding one RoomDatabase and a fixed set of prepared
 * adapters and statements, all created once in the constructor and reused by every call. The class
 * keeps no row state of its own: each method binds its arguments, runs inside a transaction where
 * it writes, and builds fresh entity objects from a cursor where it reads.
 */
public final class SubCompartmentPlotTreeDao_Impl implements SubCompartmentPlotTreeDao {
    /**
     * Shared database handle; every transaction, query and invalidation-tracker lookup in this
     * class goes through it, so all methods see the same connection rules.
     */
    private final RoomDatabase __db;

    /**
     * Insert adapter, used by insert for a single row and by insertList for a batch; its SQL and
     * bind order are fixed in the constructor.
     */
    private final EntityInsertionAdapter<SubCompartmentPlotTree> __insertionAdapterOfSubCompartmentPlotTree;

    /**
     * Delete adapter keyed on PK_UID alone; the other entity fields are ignored when a row is
     * removed through it.
     */
    private final EntityDeletionOrUpdateAdapter<SubCompartmentPlotTree> __deletionAdapterOfSubCompartmentPlotTree;

    /**
     * Update adapter that rewrites all 26 columns of the row whose PK_UID matches the entity's own
     * PK_UID.
     */
    private final EntityDeletionOrUpdateAdapter<SubCompartmentPlotTree> __updateAdapterOfSubCompartmentPlotTree;

    /**
     * Shared statement that empties the whole table; compiled once and handed out through acquire
     * and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared statement that soft-deletes rows of one species within one plot by setting IS_DELETED
     * to 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySpecies;

    /**
     * Shared statement that soft-deletes every row of one plot by setting IS_DELETED to 1.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySubId;

    /**
     * Builds every adapter and shared statement up front against the given database, so later
     * calls only bind values and execute; the SQL for each is supplied lazily through createQuery.
     */
    public SubCompartmentPlotTreeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs the INSERT text below with a bind method; the position of
        // each bind call must match the column order in the column list, or values land in the
        // wrong columns.
        this.__insertionAdapterOfSubCompartmentPlotTree = new EntityInsertionAdapter<SubCompartmentPlotTree>(__db) {
            @Override
            public String createQuery() {
                // Twenty-six columns and twenty-six placeholders, matched by position. The first
                // value passes through nullif, so a PK_UID of 0 is written as NULL and SQLite may
                // assign the key itself; for example PK_UID 0 becomes NULL, while PK_UID 42 is
                // kept as 42. OR ABORT makes a constraint conflict, such as an existing row 42,
                // fail the statement with an exception.
                return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_PLOTTREE` (`PK_UID`,`MZGUID`,`PLOT_ID`,`SPECIES`,`SPECIES_NAME`,`DBH`,`DBH_TYPE`,`CUT_TREES`,`SAVE_TREES`,`HEIGHT`,`VOL_UNARY_SINGLE`,`VOL_UNARY`,`VOL_BINARY_SINGLE`,`VOL_BINARY`,`DBH_HEIGHT`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`CREATE_TIME`,`USER_ID`,`IS_DEAD`,`CLASSIFICATION`,`GRADE`,`SPECIES_CLASSIFICATION`,`STOREY`,`TEND_CONTENT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTree value) {
                // Position 1 feeds the nullif wrapper in the INSERT, so a zero here is what lets
                // the database choose the key for a new row.
                stmt.bindLong(1, value.getPK_UID());
                // Each nullable text field follows the same rule: a Java null is bound as SQL
                // NULL, anything else is bound as text, so an empty string stays an empty string
                // rather than becoming NULL.
                if (value.getMZGUID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMZGUID());
                }
                if (value.getPLOT_ID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPLOT_ID());
                }
                if (value.getSPECIES() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSPECIES());
                }
                if (value.getSPECIES_NAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSPECIES_NAME());
                }
                if (value.getDBH() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDBH());
                }
                if (value.getDBH_TYPE() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDBH_TYPE());
                }
                // CUT_TREES and SAVE_TREES are bound as whole numbers with no null branch, unlike
                // the text columns around them.
                stmt.bindLong(8, value.getCUT_TREES());
                stmt.bindLong(9, value.getSAVE_TREES());
                // HEIGHT is kept as text, like DBH, so any numeric format in it is whatever the
                // caller put into the string.
                if (value.getHEIGHT() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHEIGHT());
                }
                // The four volume fields at positions 11 to 14 are stored as text and are bound in
                // the same order as their columns in the INSERT list.
                if (value.getVOL_UNARY_SINGLE() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVOL_UNARY_SINGLE());
                }
                if (value.getVOL_UNARY() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVOL_UNARY());
                }
                if (value.getVOL_BINARY_SINGLE() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVOL_BINARY_SINGLE());
                }
                if (value.getVOL_BINARY() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getVOL_BINARY());
                }
                // DBH_HEIGHT is the only column written as a floating-point value; it has no null
                // branch, so a row always receives a number here.
                stmt.bindDouble(15, value.getDBH_HEIGHT());
                // IS_DELETED is bound as the caller's text; the read filters later accept only
                // NULL, '' or '0' here, so a new row with any other value is hidden from every
                // query in this class.
                if (value.getIS_DELETED() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIS_DELETED());
                }
                if (value.getIS_MODIFIED() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIS_MODIFIED());
                }
                // Both timestamps are stored exactly as the caller's strings, with no formatting
                // or clock reading done in this class.
                if (value.getUPDATE_TIME() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUPDATE_TIME());
                }
                if (value.getCREATE_TIME() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCREATE_TIME());
                }
                // USER_ID and IS_DEAD are bound as whole numbers without a null branch, like the
                // tree counts above.
                stmt.bindLong(20, value.getUSER_ID());
                stmt.bindLong(21, value.getIS_DEAD());
                if (value.getCLASSIFICATION() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCLASSIFICATION());
                }
                if (value.getGRADE() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getGRADE());
                }
                if (value.getSPECIES_CLASSIFICATION() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSPECIES_CLASSIFICATION());
                }
                if (value.getSTOREY() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSTOREY());
                }
                // TEND_CONTENT takes position 26, the last placeholder; adding a column means
                // adding it to both the column list and this bind sequence at the same position.
                if (value.getTEND_CONTENT() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTEND_CONTENT());
                }
            }
        };
        // Delete adapter: its statement removes the row itself, unlike the IS_DELETED updates
        // prepared further down.
        this.__deletionAdapterOfSubCompartmentPlotTree = new EntityDeletionOrUpdateAdapter<SubCompartmentPlotTree>(__db) {
            @Override
            public String createQuery() {
                // Matches on the key only, so the entity passed to delete needs just a correct
                // PK_UID; a key with no row deletes nothing and reports 0.
                return "DELETE FROM `T1_SUBCOMPARTMENT_PLOTTREE` WHERE `PK_UID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTree value) {
                // The single placeholder receives the entity's PK_UID; all other fields of the
                // entity are left unbound.
                stmt.bindLong(1, value.getPK_UID());
            }
        };
        // Update adapter: rewrites every column of one row, located by its current PK_UID.
        this.__updateAdapterOfSubCompartmentPlotTree = new EntityDeletionOrUpdateAdapter<SubCompartmentPlotTree>(__db) {
            @Override
            public String createQuery() {
                // PK_UID is both set and matched, with the same value bound at positions 1 and 27,
                // so the key never changes through this path. OR ABORT turns a constraint failure
                // into an exception and leaves the row as it was.
                return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_PLOTTREE` SET `PK_UID` = ?,`MZGUID` = ?,`PLOT_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`DBH` = ?,`DBH_TYPE` = ?,`CUT_TREES` = ?,`SAVE_TREES` = ?,`HEIGHT` = ?,`VOL_UNARY_SINGLE` = ?,`VOL_UNARY` = ?,`VOL_BINARY_SINGLE` = ?,`VOL_BINARY` = ?,`DBH_HEIGHT` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`CREATE_TIME` = ?,`USER_ID` = ?,`IS_DEAD` = ?,`CLASSIFICATION` = ?,`GRADE` = ?,`SPECIES_CLASSIFICATION` = ?,`STOREY` = ?,`TEND_CONTENT` = ? WHERE `PK_UID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTree value) {
                // Position 1 sets PK_UID; unlike the INSERT there is no nullif here, so a zero key
                // stays zero and, matched at position 27, finds only a row whose key is 0.
                stmt.bindLong(1, value.getPK_UID());
                // Positions 2 to 26 repeat the insert binding exactly, with the same null
                // handling, so an update writes the same values an insert of this entity would.
                if (value.getMZGUID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMZGUID());
                }
                if (value.getPLOT_ID() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPLOT_ID());
                }
                if (value.getSPECIES() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSPECIES());
                }
                if (value.getSPECIES_NAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSPECIES_NAME());
                }
                if (value.getDBH() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDBH());
                }
                if (value.getDBH_TYPE() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDBH_TYPE());
                }
                stmt.bindLong(8, value.getCUT_TREES());
                stmt.bindLong(9, value.getSAVE_TREES());
                if (value.getHEIGHT() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHEIGHT());
                }
                if (value.getVOL_UNARY_SINGLE() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVOL_UNARY_SINGLE());
                }
                if (value.getVOL_UNARY() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVOL_UNARY());
                }
                if (value.getVOL_BINARY_SINGLE() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVOL_BINARY_SINGLE());
                }
                if (value.getVOL_BINARY() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getVOL_BINARY());
                }
                stmt.bindDouble(15, value.getDBH_HEIGHT());
                // A caller that leaves IS_DELETED null or '0' here revives a row that
                // deleteBySpecies or deleteBySubId had marked, since every column is overwritten.
                if (value.getIS_DELETED() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIS_DELETED());
                }
                if (value.getIS_MODIFIED() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIS_MODIFIED());
                }
                if (value.getUPDATE_TIME() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUPDATE_TIME());
                }
                if (value.getCREATE_TIME() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCREATE_TIME());
                }
                stmt.bindLong(20, value.getUSER_ID());
                stmt.bindLong(21, value.getIS_DEAD());
                if (value.getCLASSIFICATION() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCLASSIFICATION());
                }
                if (value.getGRADE() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getGRADE());
                }
                if (value.getSPECIES_CLASSIFICATION() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSPECIES_CLASSIFICATION());
                }
                if (value.getSTOREY() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSTOREY());
                }
                if (value.getTEND_CONTENT() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTEND_CONTENT());
                }
                // The WHERE placeholder also receives the entity's PK_UID, choosing which row gets
                // the 26 values bound above.
                stmt.bindLong(27, value.getPK_UID());
            }
        };
        // Shared statement for deleteAll(); it takes no arguments, so acquire and execute is all
        // it needs.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row goes, including ones already marked with IS_DELETED,
                // and the count returned covers all of them.
                String _query = "DELETE FROM T1_SUBCOMPARTMENT_PLOTTREE";
                return _query;
            }
        };
        // Shared statement for deleteBySpecies; it binds species first and plot second, matching
        // the placeholder order.
        this.__preparedStmtOfDeleteBySpecies = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An UPDATE, not a DELETE: rows stay in the table with IS_DELETED = 1, which the
                // read filters treat as hidden; lowercase species still names the SPECIES column
                // because SQLite column names ignore case.
                String _query = "UPDATE T1_SUBCOMPARTMENT_PLOTTREE SET IS_DELETED = 1 WHERE species = ? AND PLOT_ID = ?";
                return _query;
            }
        };
        // Shared statement for deleteBySubId, which takes the plot id as its only argument.
        this.__preparedStmtOfDeleteBySubId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks every row of the plot whatever its species, again by setting IS_DELETED to
                // 1 rather than removing it.
                String _query = "UPDATE T1_SUBCOMPARTMENT_PLOTTREE SET IS_DELETED = 1 WHERE PLOT_ID = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one row and returns the id SQLite reports for it, which is the assigned key when
     * PK_UID was 0.
     */
    @Override
    public long insert(final SubCompartmentPlotTree tree) {
        // Room check that the call is not running inside a suspending transaction; it runs before
        // any work so a misuse fails without touching the database.
        __db.assertNotSuspendingTransaction();
        // Begin, mark successful, end in finally is the pattern every write here follows; reaching
        // endTransaction without the success mark rolls the work back.
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the entity with the insert adapter's bind method and returns
            // the new row id; a conflict throws here, so setTransactionSuccessful below is skipped
            // and the row is not kept.
            long _result = __insertionAdapterOfSubCompartmentPlotTree.insertAndReturnId(tree);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even when the insert throws, closing the transaction so the connection is not
            // left inside one.
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every row is written or, if any row
     * hits a conflict, none are.
     */
    @Override
    public void insertList(final List<SubCompartmentPlotTree> subCompartmentPlotTreeList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes each entity in turn with the same compiled INSERT; an empty list
            // runs nothing and commits an empty transaction.
            __insertionAdapterOfSubCompartmentPlotTree.insert(subCompartmentPlotTreeList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row with the entity's PK_UID and returns how many rows went, 1 or 0.
     */
    @Override
    public int delete(final SubCompartmentPlotTree tree) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the key, runs the DELETE and returns the changed-row count; for a
            // PK_UID with no row the count is 0 and no exception is thrown.
            int _total = __deletionAdapterOfSubCompartmentPlotTree.handle(tree);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the row with the entity's PK_UID and returns the number of rows changed, 0 when
     * no such row exists.
     */
    @Override
    public int update(final SubCompartmentPlotTree tree) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count comes from the UPDATE itself, so a caller can tell a missing row (0) from
            // a successful write (1).
            int _total = __updateAdapterOfSubCompartmentPlotTree.handle(tree);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the interface's own updateAll body inside one transaction, so its work commits together
     * or is rolled back together.
     */
    @Override
    public void updateAll(final List<SubCompartmentPlotTree> list) {
        // Unlike the single-row methods there is no suspending-transaction check before this
        // transaction starts.
        __db.beginTransaction();
        try {
            // If the default body calls update on this object, each of those calls opens its own
            // transaction, which then sits inside this outer one.
            SubCompartmentPlotTreeDao.super.updateAll(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the interface's default deleteAll(list) body inside a single transaction, the same way
     * updateAll does.
     */
    @Override
    public void deleteAll(final List<SubCompartmentPlotTree> list) {
        __db.beginTransaction();
        try {
            // An exception from the default body skips setTransactionSuccessful, so anything it
            // already did is rolled back by endTransaction.
            SubCompartmentPlotTreeDao.super.deleteAll(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table and returns how many rows were removed; an empty table returns 0.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE; it must be handed back with release, which the finally
        // block does after the transaction closes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the affected-row count, which is the method's result.
            int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Returns the statement to the shared holder only after endTransaction, so the
            // statement is never given back while its work is still open.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Soft-deletes matching rows and returns how many were marked, including rows that were
     * already marked and get 1 written again.
     */
    @Override
    public int deleteBySpecies(final String species, final String plotID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySpecies.acquire();
        // The species fills the first placeholder; a null species binds NULL, and species = NULL
        // is never true in SQL, so that call marks 0 rows.
        int _argIndex = 1;
        if (species == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, species);
        }
        // The plot id fills the second placeholder with the same null rule; for example species
        // "A" with a null plot also marks nothing.
        _argIndex = 2;
        if (plotID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, plotID);
        }
        // Binding happens before the transaction opens; only the execute itself runs inside it.
        __db.beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Handing the statement back in finally keeps it reusable even when the execute
            // throws.
            __preparedStmtOfDeleteBySpecies.release(_stmt);
        }
    }

    /**
     * Marks every row of one plot as deleted and returns the count of rows the UPDATE touched.
     */
    @Override
    public int deleteBySubId(final String plotID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubId.acquire();
        // A null plot id binds NULL and PLOT_ID = NULL never matches, so the call returns 0 and
        // changes nothing.
        int _argIndex = 1;
        if (plotID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, plotID);
        }
        __db.beginTransaction();
        try {
            // Counts rows already marked as well, since the WHERE clause does not look at
            // IS_DELETED.
            int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySubId.release(_stmt);
        }
    }

    /**
     * Returns observable data for one plot's visible trees; the query does not run here but
     * whenever the LiveData is active and the table has changed.
     */
    @Override
    public LiveData<List<SubCompartmentPlotTree>> getPlotTreeListByPlotID(String plotID) {
        // The IS_DELETED filter keeps a row when the column is NULL, '' or equal to '0' and drops
        // it for anything else; a row set to 1 by the soft-delete statements fails all three tests
        // and is hidden.
        final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREE WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        // Acquires a query object sized for one argument; it is not released here because the
        // LiveData re-runs it later.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null plot id binds NULL, so the list is always empty for it, since PLOT_ID = NULL
        // never matches.
        if (plotID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plotID);
        }
        // The invalidation tracker watches the one named table and re-runs the callable after
        // writes to it, whether from this class or elsewhere; false means the query is not run
        // inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"T1_SUBCOMPARTMENT_PLOTTREE"}, false, new Callable<List<SubCompartmentPlotTree>>() {
            @Override
            public List<SubCompartmentPlotTree> call() throws Exception {
                // Each run opens a fresh cursor on the same bound query; false asks DBUtil not to
                // copy the cursor first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name once per run, so the mapping does not depend on
                    // SELECT * column order; a column missing from the table makes this throw
                    // instead of reading the wrong data.
                    final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
                    final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
                    final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
                    final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
                    final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
                    final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
                    final int _cursorIndexOfDBHTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TYPE");
                    final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
                    final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
                    final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
                    final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
                    final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
                    final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
                    final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
                    final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
                    final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
                    final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
                    final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
                    final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
                    final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
                    final int _cursorIndexOfISDEAD = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DEAD");
                    final int _cursorIndexOfCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
                    final int _cursorIndexOfGRADE = CursorUtil.getColumnIndexOrThrow(_cursor, "GRADE");
                    final int _cursorIndexOfSPECIESCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CLASSIFICATION");
                    final int _cursorIndexOfSTOREY = CursorUtil.getColumnIndexOrThrow(_cursor, "STOREY");
                    final int _cursorIndexOfTENDCONTENT = CursorUtil.getColumnIndexOrThrow(_cursor, "TEND_CONTENT");
                    // The cursor's row count sizes the list up front, so no resizing happens while
                    // rows are added; no matching rows gives an empty list, never null.
                    final List<SubCompartmentPlotTree> _result = new ArrayList<SubCompartmentPlotTree>(_cursor.getCount());
                    // One new entity per row, in whatever order SQLite returns them, since the
                    // query has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        final SubCompartmentPlotTree _item;
                        _item = new SubCompartmentPlotTree();
                        // The key is read with getInt, so it is handled as a Java int on the way
                        // back even though it is written with bindLong.
                        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                        final String _tmpMZGUID;
                        // Text columns are checked for NULL first, so a NULL in the table becomes
                        // a Java null on the entity, mirroring how the binders write nulls.
                        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
                            _tmpMZGUID = null;
                        } else {
                            _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
                        }
                        _item.setMZGUID(_tmpMZGUID);
                        final String _tmpPLOT_ID;
                        if (_cursor.isNull(_cursorIndexOfPLOTID)) {
                            _tmpPLOT_ID = null;
                        } else {
                            _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
                        }
                        _item.setPLOT_ID(_tmpPLOT_ID);
                        final String _tmpSPECIES;
                        if (_cursor.isNull(_cursorIndexOfSPECIES)) {
                            _tmpSPECIES = null;
                        } else {
                            _tmpSPECIES = _cursor.getString(_cursorIndexOfSPECIES);
                        }
                        _item.setSPECIES(_tmpSPECIES);
                        final String _tmpSPECIES_NAME;
                        if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
                            _tmpSPECIES_NAME = null;
                        } else {
                            _tmpSPECIES_NAME = _cursor.getString(_cursorIndexOfSPECIESNAME);
                        }
                        _item.setSPECIES_NAME(_tmpSPECIES_NAME);
                        final String _tmpDBH;
                        if (_cursor.isNull(_cursorIndexOfDBH)) {
                            _tmpDBH = null;
                        } else {
                            _tmpDBH = _cursor.getString(_cursorIndexOfDBH);
                        }
                        _item.setDBH(_tmpDBH);
                        final String _tmpDBH_TYPE;
                        if (_cursor.isNull(_cursorIndexOfDBHTYPE)) {
                            _tmpDBH_TYPE = null;
                        } else {
                            _tmpDBH_TYPE = _cursor.getString(_cursorIndexOfDBHTYPE);
                        }
                        _item.setDBH_TYPE(_tmpDBH_TYPE);
                        // Whole-number columns are read directly with no NULL check, matching the
                        // way they are written without one.
                        _item.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
                        _item.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
                        final String _tmpHEIGHT;
                        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
                            _tmpHEIGHT = null;
                        } else {
                            _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
                        }
                        _item.setHEIGHT(_tmpHEIGHT);
                        final String _tmpVOL_UNARY_SINGLE;
                        if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
                            _tmpVOL_UNARY_SINGLE = null;
                        } else {
                            _tmpVOL_UNARY_SINGLE = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
                        }
                        _item.setVOL_UNARY_SINGLE(_tmpVOL_UNARY_SINGLE);
                        final String _tmpVOL_UNARY;
                        if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                            _tmpVOL_UNARY = null;
                        } else {
                            _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                        }
                        _item.setVOL_UNARY(_tmpVOL_UNARY);
                        final String _tmpVOL_BINARY_SINGLE;
                        if (_cursor.isNull(_cursorIndexOfVOLBINARYSINGLE)) {
                            _tmpVOL_BINARY_SINGLE = null;
                        } else {
                            _tmpVOL_BINARY_SINGLE = _cursor.getString(_cursorIndexOfVOLBINARYSINGLE);
                        }
                        _item.setVOL_BINARY_SINGLE(_tmpVOL_BINARY_SINGLE);
                        final String _tmpVOL_BINARY;
                        if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
                            _tmpVOL_BINARY = null;
                        } else {
                            _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
                        }
                        _item.setVOL_BINARY(_tmpVOL_BINARY);
                        // DBH_HEIGHT comes back through getDouble, the counterpart of the
                        // bindDouble used when writing it.
                        _item.setDBH_HEIGHT(_cursor.getDouble(_cursorIndexOfDBHHEIGHT));
                        final String _tmpIS_DELETED;
                        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
                            _tmpIS_DELETED = null;
                        } else {
                            _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
                        }
                        // Only rows that passed the filter reach this point, so the IS_DELETED
                        // value placed on the item is always one the filter accepted.
                        _item.setIS_DELETED(_tmpIS_DELETED);
                        final String _tmpIS_MODIFIED;
                        if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
                            _tmpIS_MODIFIED = null;
                        } else {
                            _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
                        }
                        _item.setIS_MODIFIED(_tmpIS_MODIFIED);
                        final String _tmpUPDATE_TIME;
                        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
                            _tmpUPDATE_TIME = null;
                        } else {
                            _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
                        }
                        _item.setUPDATE_TIME(_tmpUPDATE_TIME);
                        final String _tmpCREATE_TIME;
                        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                            _tmpCREATE_TIME = null;
                        } else {
                            _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                        }
                        _item.setCREATE_TIME(_tmpCREATE_TIME);
                        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                        _item.setIS_DEAD(_cursor.getInt(_cursorIndexOfISDEAD));
                        final String _tmpCLASSIFICATION;
                        if (_cursor.isNull(_cursorIndexOfCLASSIFICATION)) {
                            _tmpCLASSIFICATION = null;
                        } else {
                            _tmpCLASSIFICATION = _cursor.getString(_cursorIndexOfCLASSIFICATION);
                        }
                        _item.setCLASSIFICATION(_tmpCLASSIFICATION);
                        final String _tmpGRADE;
                        if (_cursor.isNull(_cursorIndexOfGRADE)) {
                            _tmpGRADE = null;
                        } else {
                            _tmpGRADE = _cursor.getString(_cursorIndexOfGRADE);
                        }
                        _item.setGRADE(_tmpGRADE);
                        final String _tmpSPECIES_CLASSIFICATION;
                        if (_cursor.isNull(_cursorIndexOfSPECIESCLASSIFICATION)) {
                            _tmpSPECIES_CLASSIFICATION = null;
                        } else {
                            _tmpSPECIES_CLASSIFICATION = _cursor.getString(_cursorIndexOfSPECIESCLASSIFICATION);
                        }
                        _item.setSPECIES_CLASSIFICATION(_tmpSPECIES_CLASSIFICATION);
                        final String _tmpSTOREY;
                        if (_cursor.isNull(_cursorIndexOfSTOREY)) {
                            _tmpSTOREY = null;
                        } else {
                            _tmpSTOREY = _cursor.getString(_cursorIndexOfSTOREY);
                        }
                        _item.setSTOREY(_tmpSTOREY);
                        final String _tmpTEND_CONTENT;
                        if (_cursor.isNull(_cursorIndexOfTENDCONTENT)) {
                            _tmpTEND_CONTENT = null;
                        } else {
                            _tmpTEND_CONTENT = _cursor.getString(_cursorIndexOfTENDCONTENT);
                        }
                        _item.setTEND_CONTENT(_tmpTEND_CONTENT);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, even a failed one; the query object
                    // stays open for the next run.
                    _cursor.close();
                }
            }

            // The query object is released only when this callable is collected, because the
            // LiveData may call it again at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same filter and mapping as the LiveData query, but runs once, at once, on the calling thread
     * and returns a plain list.
     */
    @Override
    public List<SubCompartmentPlotTree> getPlotTreesByPlotID(String plotID) {
        // Identical SQL to the observable version, so both return the same rows for the same plot
        // id at the same moment.
        final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREE WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (plotID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plotID);
        }
        // The check runs after binding and before the query, so a call from inside a suspending
        // transaction fails before any cursor opens.
        __db.assertNotSuspendingTransaction();
        // The query runs synchronously here; calling it from a thread where blocking is not
        // allowed is left to Room's own checks.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
            final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
            final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
            final int _cursorIndexOfDBHTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TYPE");
            final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
            final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
            final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
            final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
            final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
            final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfISDEAD = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DEAD");
            final int _cursorIndexOfCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
            final int _cursorIndexOfGRADE = CursorUtil.getColumnIndexOrThrow(_cursor, "GRADE");
            final int _cursorIndexOfSPECIESCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CLASSIFICATION");
            final int _cursorIndexOfSTOREY = CursorUtil.getColumnIndexOrThrow(_cursor, "STOREY");
            final int _cursorIndexOfTENDCONTENT = CursorUtil.getColumnIndexOrThrow(_cursor, "TEND_CONTENT");
            // Pre-sized from the cursor's count; a plot with no visible rows gives an empty list,
            // not null.
            final List<SubCompartmentPlotTree> _result = new ArrayList<SubCompartmentPlotTree>(_cursor.getCount());
            // Each row goes through the same column-by-column mapping as the LiveData version; a
            // change to one mapping must be made in every read method.
            while (_cursor.moveToNext()) {
                final SubCompartmentPlotTree _item;
                _item = new SubCompartmentPlotTree();
                _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                final String _tmpMZGUID;
                if (_cursor.isNull(_cursorIndexOfMZGUID)) {
                    _tmpMZGUID = null;
                } else {
                    _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
                }
                _item.setMZGUID(_tmpMZGUID);
                final String _tmpPLOT_ID;
                if (_cursor.isNull(_cursorIndexOfPLOTID)) {
                    _tmpPLOT_ID = null;
                } else {
                    _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
                }
                _item.setPLOT_ID(_tmpPLOT_ID);
                final String _tmpSPECIES;
                if (_cursor.isNull(_cursorIndexOfSPECIES)) {
                    _tmpSPECIES = null;
                } else {
                    _tmpSPECIES = _cursor.getString(_cursorIndexOfSPECIES);
                }
                _item.setSPECIES(_tmpSPECIES);
                final String _tmpSPECIES_NAME;
                if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
                    _tmpSPECIES_NAME = null;
                } else {
                    _tmpSPECIES_NAME = _cursor.getString(_cursorIndexOfSPECIESNAME);
                }
                _item.setSPECIES_NAME(_tmpSPECIES_NAME);
                final String _tmpDBH;
                if (_cursor.isNull(_cursorIndexOfDBH)) {
                    _tmpDBH = null;
                } else {
                    _tmpDBH = _cursor.getString(_cursorIndexOfDBH);
                }
                _item.setDBH(_tmpDBH);
                final String _tmpDBH_TYPE;
                if (_cursor.isNull(_cursorIndexOfDBHTYPE)) {
                    _tmpDBH_TYPE = null;
                } else {
                    _tmpDBH_TYPE = _cursor.getString(_cursorIndexOfDBHTYPE);
                }
                _item.setDBH_TYPE(_tmpDBH_TYPE);
                _item.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
                _item.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
                final String _tmpHEIGHT;
                if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
                    _tmpHEIGHT = null;
                } else {
                    _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
                }
                _item.setHEIGHT(_tmpHEIGHT);
                final String _tmpVOL_UNARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
                    _tmpVOL_UNARY_SINGLE = null;
                } else {
                    _tmpVOL_UNARY_SINGLE = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
                }
                _item.setVOL_UNARY_SINGLE(_tmpVOL_UNARY_SINGLE);
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _item.setVOL_UNARY(_tmpVOL_UNARY);
                final String _tmpVOL_BINARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLBINARYSINGLE)) {
                    _tmpVOL_BINARY_SINGLE = null;
                } else {
                    _tmpVOL_BINARY_SINGLE = _cursor.getString(_cursorIndexOfVOLBINARYSINGLE);
                }
                _item.setVOL_BINARY_SINGLE(_tmpVOL_BINARY_SINGLE);
                final String _tmpVOL_BINARY;
                if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
                    _tmpVOL_BINARY = null;
                } else {
                    _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
                }
                _item.setVOL_BINARY(_tmpVOL_BINARY);
                _item.setDBH_HEIGHT(_cursor.getDouble(_cursorIndexOfDBHHEIGHT));
                final String _tmpIS_DELETED;
                if (_cursor.isNull(_cursorIndexOfISDELETED)) {
                    _tmpIS_DELETED = null;
                } else {
                    _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
                }
                _item.setIS_DELETED(_tmpIS_DELETED);
                final String _tmpIS_MODIFIED;
                if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
                    _tmpIS_MODIFIED = null;
                } else {
                    _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
                }
                _item.setIS_MODIFIED(_tmpIS_MODIFIED);
                final String _tmpUPDATE_TIME;
                if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
                    _tmpUPDATE_TIME = null;
                } else {
                    _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
                }
                _item.setUPDATE_TIME(_tmpUPDATE_TIME);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _item.setCREATE_TIME(_tmpCREATE_TIME);
                _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                _item.setIS_DEAD(_cursor.getInt(_cursorIndexOfISDEAD));
                final String _tmpCLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfCLASSIFICATION)) {
                    _tmpCLASSIFICATION = null;
                } else {
                    _tmpCLASSIFICATION = _cursor.getString(_cursorIndexOfCLASSIFICATION);
                }
                _item.setCLASSIFICATION(_tmpCLASSIFICATION);
                final String _tmpGRADE;
                if (_cursor.isNull(_cursorIndexOfGRADE)) {
                    _tmpGRADE = null;
                } else {
                    _tmpGRADE = _cursor.getString(_cursorIndexOfGRADE);
                }
                _item.setGRADE(_tmpGRADE);
                final String _tmpSPECIES_CLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfSPECIESCLASSIFICATION)) {
                    _tmpSPECIES_CLASSIFICATION = null;
                } else {
                    _tmpSPECIES_CLASSIFICATION = _cursor.getString(_cursorIndexOfSPECIESCLASSIFICATION);
                }
                _item.setSPECIES_CLASSIFICATION(_tmpSPECIES_CLASSIFICATION);
                final String _tmpSTOREY;
                if (_cursor.isNull(_cursorIndexOfSTOREY)) {
                    _tmpSTOREY = null;
                } else {
                    _tmpSTOREY = _cursor.getString(_cursorIndexOfSTOREY);
                }
                _item.setSTOREY(_tmpSTOREY);
                final String _tmpTEND_CONTENT;
                if (_cursor.isNull(_cursorIndexOfTENDCONTENT)) {
                    _tmpTEND_CONTENT = null;
                } else {
                    _tmpTEND_CONTENT = _cursor.getString(_cursorIndexOfTENDCONTENT);
                }
                _item.setTEND_CONTENT(_tmpTEND_CONTENT);
                _result.add(_item);
            }
            // The list is complete here because the cursor has been fully walked before the
            // finally block closes it.
            return _result;
        } finally {
            // Closing the cursor and then releasing the query returns the query object to Room's
            // shared pool; it must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists one plot's visible trees of a single species, using the same mapping as the other list
     * queries.
     */
    @Override
    public List<SubCompartmentPlotTree> getPlotTreesByPlotIDAndSpecie(String plotID, String species) {
        // Both conditions and the IS_DELETED filter must hold; for example plot "P1" and species
        // "S" returns only P1 rows of species S that are not marked.
        final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREE WHERE PLOT_ID=? AND SPECIES = ? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        // Two is the argument count, matching the two placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Plot id first, species second, in placeholder order; a null in either position binds
        // NULL and makes the result empty.
        if (plotID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plotID);
        }
        _argIndex = 2;
        if (species == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, species);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
            final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
            final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
            final int _cursorIndexOfDBHTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TYPE");
            final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
            final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
            final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
            final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
            final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
            final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfISDEAD = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DEAD");
            final int _cursorIndexOfCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
            final int _cursorIndexOfGRADE = CursorUtil.getColumnIndexOrThrow(_cursor, "GRADE");
            final int _cursorIndexOfSPECIESCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CLASSIFICATION");
            final int _cursorIndexOfSTOREY = CursorUtil.getColumnIndexOrThrow(_cursor, "STOREY");
            final int _cursorIndexOfTENDCONTENT = CursorUtil.getColumnIndexOrThrow(_cursor, "TEND_CONTENT");
            // No rows matching both values gives an empty list.
            final List<SubCompartmentPlotTree> _result = new ArrayList<SubCompartmentPlotTree>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubCompartmentPlotTree _item;
                _item = new SubCompartmentPlotTree();
                _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                final String _tmpMZGUID;
                if (_cursor.isNull(_cursorIndexOfMZGUID)) {
                    _tmpMZGUID = null;
                } else {
                    _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
                }
                _item.setMZGUID(_tmpMZGUID);
                final String _tmpPLOT_ID;
                if (_cursor.isNull(_cursorIndexOfPLOTID)) {
                    _tmpPLOT_ID = null;
                } else {
                    _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
                }
                _item.setPLOT_ID(_tmpPLOT_ID);
                final String _tmpSPECIES;
                if (_cursor.isNull(_cursorIndexOfSPECIES)) {
                    _tmpSPECIES = null;
                } else {
                    _tmpSPECIES = _cursor.getString(_cursorIndexOfSPECIES);
                }
                _item.setSPECIES(_tmpSPECIES);
                final String _tmpSPECIES_NAME;
                if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
                    _tmpSPECIES_NAME = null;
                } else {
                    _tmpSPECIES_NAME = _cursor.getString(_cursorIndexOfSPECIESNAME);
                }
                _item.setSPECIES_NAME(_tmpSPECIES_NAME);
                final String _tmpDBH;
                if (_cursor.isNull(_cursorIndexOfDBH)) {
                    _tmpDBH = null;
                } else {
                    _tmpDBH = _cursor.getString(_cursorIndexOfDBH);
                }
                _item.setDBH(_tmpDBH);
                final String _tmpDBH_TYPE;
                if (_cursor.isNull(_cursorIndexOfDBHTYPE)) {
                    _tmpDBH_TYPE = null;
                } else {
                    _tmpDBH_TYPE = _cursor.getString(_cursorIndexOfDBHTYPE);
                }
                _item.setDBH_TYPE(_tmpDBH_TYPE);
                _item.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
                _item.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
                final String _tmpHEIGHT;
                if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
                    _tmpHEIGHT = null;
                } else {
                    _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
                }
                _item.setHEIGHT(_tmpHEIGHT);
                final String _tmpVOL_UNARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
                    _tmpVOL_UNARY_SINGLE = null;
                } else {
                    _tmpVOL_UNARY_SINGLE = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
                }
                _item.setVOL_UNARY_SINGLE(_tmpVOL_UNARY_SINGLE);
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _item.setVOL_UNARY(_tmpVOL_UNARY);
                final String _tmpVOL_BINARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLBINARYSINGLE)) {
                    _tmpVOL_BINARY_SINGLE = null;
                } else {
                    _tmpVOL_BINARY_SINGLE = _cursor.getString(_cursorIndexOfVOLBINARYSINGLE);
                }
                _item.setVOL_BINARY_SINGLE(_tmpVOL_BINARY_SINGLE);
                final String _tmpVOL_BINARY;
                if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
                    _tmpVOL_BINARY = null;
                } else {
                    _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
                }
                _item.setVOL_BINARY(_tmpVOL_BINARY);
                _item.setDBH_HEIGHT(_cursor.getDouble(_cursorIndexOfDBHHEIGHT));
                final String _tmpIS_DELETED;
                if (_cursor.isNull(_cursorIndexOfISDELETED)) {
                    _tmpIS_DELETED = null;
                } else {
                    _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
                }
                _item.setIS_DELETED(_tmpIS_DELETED);
                final String _tmpIS_MODIFIED;
                if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
                    _tmpIS_MODIFIED = null;
                } else {
                    _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
                }
                _item.setIS_MODIFIED(_tmpIS_MODIFIED);
                final String _tmpUPDATE_TIME;
                if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
                    _tmpUPDATE_TIME = null;
                } else {
                    _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
                }
                _item.setUPDATE_TIME(_tmpUPDATE_TIME);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _item.setCREATE_TIME(_tmpCREATE_TIME);
                _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                _item.setIS_DEAD(_cursor.getInt(_cursorIndexOfISDEAD));
                final String _tmpCLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfCLASSIFICATION)) {
                    _tmpCLASSIFICATION = null;
                } else {
                    _tmpCLASSIFICATION = _cursor.getString(_cursorIndexOfCLASSIFICATION);
                }
                _item.setCLASSIFICATION(_tmpCLASSIFICATION);
                final String _tmpGRADE;
                if (_cursor.isNull(_cursorIndexOfGRADE)) {
                    _tmpGRADE = null;
                } else {
                    _tmpGRADE = _cursor.getString(_cursorIndexOfGRADE);
                }
                _item.setGRADE(_tmpGRADE);
                final String _tmpSPECIES_CLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfSPECIESCLASSIFICATION)) {
                    _tmpSPECIES_CLASSIFICATION = null;
                } else {
                    _tmpSPECIES_CLASSIFICATION = _cursor.getString(_cursorIndexOfSPECIESCLASSIFICATION);
                }
                _item.setSPECIES_CLASSIFICATION(_tmpSPECIES_CLASSIFICATION);
                final String _tmpSTOREY;
                if (_cursor.isNull(_cursorIndexOfSTOREY)) {
                    _tmpSTOREY = null;
                } else {
                    _tmpSTOREY = _cursor.getString(_cursorIndexOfSTOREY);
                }
                _item.setSTOREY(_tmpSTOREY);
                final String _tmpTEND_CONTENT;
                if (_cursor.isNull(_cursorIndexOfTENDCONTENT)) {
                    _tmpTEND_CONTENT = null;
                } else {
                    _tmpTEND_CONTENT = _cursor.getString(_cursorIndexOfTENDCONTENT);
                }
                _item.setTEND_CONTENT(_tmpTEND_CONTENT);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed before the query is released, as in every one-shot read here.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one visible row by key and returns null when it is missing or marked deleted.
     */
    @Override
    public SubCompartmentPlotTree getPlotTreesByPkUID(int pkUID) {
        // Even an exact key lookup applies the IS_DELETED filter, so a soft-deleted row returns
        // null here although the row still exists.
        final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREE WHERE PK_UID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int key is bound as a long, the type used for keys by the insert and update binders
        // too.
        _statement.bindLong(_argIndex, pkUID);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
            final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
            final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
            final int _cursorIndexOfDBHTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TYPE");
            final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
            final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
            final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
            final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
            final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
            final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfISDEAD = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DEAD");
            final int _cursorIndexOfCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
            final int _cursorIndexOfGRADE = CursorUtil.getColumnIndexOrThrow(_cursor, "GRADE");
            final int _cursorIndexOfSPECIESCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CLASSIFICATION");
            final int _cursorIndexOfSTOREY = CursorUtil.getColumnIndexOrThrow(_cursor, "STOREY");
            final int _cursorIndexOfTENDCONTENT = CursorUtil.getColumnIndexOrThrow(_cursor, "TEND_CONTENT");
            // Declared final and assigned in exactly one of the two branches below, so the method
            // returns either a filled entity or null.
            final SubCompartmentPlotTree _result;
            // moveToFirst is false when no row matched, which leads to the null result; when it is
            // true only the first row is read.
            if (_cursor.moveToFirst()) {
                _result = new SubCompartmentPlotTree();
                _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                final String _tmpMZGUID;
                if (_cursor.isNull(_cursorIndexOfMZGUID)) {
                    _tmpMZGUID = null;
                } else {
                    _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
                }
                _result.setMZGUID(_tmpMZGUID);
                final String _tmpPLOT_ID;
                if (_cursor.isNull(_cursorIndexOfPLOTID)) {
                    _tmpPLOT_ID = null;
                } else {
                    _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
                }
                _result.setPLOT_ID(_tmpPLOT_ID);
                final String _tmpSPECIES;
                if (_cursor.isNull(_cursorIndexOfSPECIES)) {
                    _tmpSPECIES = null;
                } else {
                    _tmpSPECIES = _cursor.getString(_cursorIndexOfSPECIES);
                }
                _result.setSPECIES(_tmpSPECIES);
                final String _tmpSPECIES_NAME;
                if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
                    _tmpSPECIES_NAME = null;
                } else {
                    _tmpSPECIES_NAME = _cursor.getString(_cursorIndexOfSPECIESNAME);
                }
                _result.setSPECIES_NAME(_tmpSPECIES_NAME);
                final String _tmpDBH;
                if (_cursor.isNull(_cursorIndexOfDBH)) {
                    _tmpDBH = null;
                } else {
                    _tmpDBH = _cursor.getString(_cursorIndexOfDBH);
                }
                _result.setDBH(_tmpDBH);
                final String _tmpDBH_TYPE;
                if (_cursor.isNull(_cursorIndexOfDBHTYPE)) {
                    _tmpDBH_TYPE = null;
                } else {
                    _tmpDBH_TYPE = _cursor.getString(_cursorIndexOfDBHTYPE);
                }
                _result.setDBH_TYPE(_tmpDBH_TYPE);
                _result.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
                _result.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
                final String _tmpHEIGHT;
                if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
                    _tmpHEIGHT = null;
                } else {
                    _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
                }
                _result.setHEIGHT(_tmpHEIGHT);
                final String _tmpVOL_UNARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
                    _tmpVOL_UNARY_SINGLE = null;
                } else {
                    _tmpVOL_UNARY_SINGLE = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
                }
                _result.setVOL_UNARY_SINGLE(_tmpVOL_UNARY_SINGLE);
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _result.setVOL_UNARY(_tmpVOL_UNARY);
                final String _tmpVOL_BINARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLBINARYSINGLE)) {
                    _tmpVOL_BINARY_SINGLE = null;
                } else {
                    _tmpVOL_BINARY_SINGLE = _cursor.getString(_cursorIndexOfVOLBINARYSINGLE);
                }
                _result.setVOL_BINARY_SINGLE(_tmpVOL_BINARY_SINGLE);
                final String _tmpVOL_BINARY;
                if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
                    _tmpVOL_BINARY = null;
                } else {
                    _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
                }
                _result.setVOL_BINARY(_tmpVOL_BINARY);
                _result.setDBH_HEIGHT(_cursor.getDouble(_cursorIndexOfDBHHEIGHT));
                final String _tmpIS_DELETED;
                if (_cursor.isNull(_cursorIndexOfISDELETED)) {
                    _tmpIS_DELETED = null;
                } else {
                    _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
                }
                _result.setIS_DELETED(_tmpIS_DELETED);
                final String _tmpIS_MODIFIED;
                if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
                    _tmpIS_MODIFIED = null;
                } else {
                    _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
                }
                _result.setIS_MODIFIED(_tmpIS_MODIFIED);
                final String _tmpUPDATE_TIME;
                if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
                    _tmpUPDATE_TIME = null;
                } else {
                    _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
                }
                _result.setUPDATE_TIME(_tmpUPDATE_TIME);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _result.setCREATE_TIME(_tmpCREATE_TIME);
                _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                _result.setIS_DEAD(_cursor.getInt(_cursorIndexOfISDEAD));
                final String _tmpCLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfCLASSIFICATION)) {
                    _tmpCLASSIFICATION = null;
                } else {
                    _tmpCLASSIFICATION = _cursor.getString(_cursorIndexOfCLASSIFICATION);
                }
                _result.setCLASSIFICATION(_tmpCLASSIFICATION);
                final String _tmpGRADE;
                if (_cursor.isNull(_cursorIndexOfGRADE)) {
                    _tmpGRADE = null;
                } else {
                    _tmpGRADE = _cursor.getString(_cursorIndexOfGRADE);
                }
                _result.setGRADE(_tmpGRADE);
                final String _tmpSPECIES_CLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfSPECIESCLASSIFICATION)) {
                    _tmpSPECIES_CLASSIFICATION = null;
                } else {
                    _tmpSPECIES_CLASSIFICATION = _cursor.getString(_cursorIndexOfSPECIESCLASSIFICATION);
                }
                _result.setSPECIES_CLASSIFICATION(_tmpSPECIES_CLASSIFICATION);
                final String _tmpSTOREY;
                if (_cursor.isNull(_cursorIndexOfSTOREY)) {
                    _tmpSTOREY = null;
                } else {
                    _tmpSTOREY = _cursor.getString(_cursorIndexOfSTOREY);
                }
                _result.setSTOREY(_tmpSTOREY);
                final String _tmpTEND_CONTENT;
                if (_cursor.isNull(_cursorIndexOfTENDCONTENT)) {
                    _tmpTEND_CONTENT = null;
                } else {
                    _tmpTEND_CONTENT = _cursor.getString(_cursorIndexOfTENDCONTENT);
                }
                _result.setTEND_CONTENT(_tmpTEND_CONTENT);
            } else {
                // Null signals "no visible row with this key"; callers must check for it before
                // using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally on both the found and not-found paths.
            _statement.release();
        }
    }

    /**
     * Looks up a visible row by its MZGUID text and returns it, or null if none matches.
     */
    @Override
    public SubCompartmentPlotTree getPlotTreesByMZID(String mzguid) {
        // Unlike PK_UID, MZGUID has no uniqueness shown here; if several visible rows share one
        // value, only the first the cursor yields is returned, and without ORDER BY which one that
        // is is not fixed.
        final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREE WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mzguid binds NULL, which MZGUID = NULL never matches, so the method returns null
        // for it.
        if (mzguid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mzguid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
            final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
            final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
            final int _cursorIndexOfDBHTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TYPE");
            final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
            final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
            final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
            final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
            final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
            final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfISDEAD = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DEAD");
            final int _cursorIndexOfCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "CLASSIFICATION");
            final int _cursorIndexOfGRADE = CursorUtil.getColumnIndexOrThrow(_cursor, "GRADE");
            final int _cursorIndexOfSPECIESCLASSIFICATION = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CLASSIFICATION");
            final int _cursorIndexOfSTOREY = CursorUtil.getColumnIndexOrThrow(_cursor, "STOREY");
            final int _cursorIndexOfTENDCONTENT = CursorUtil.getColumnIndexOrThrow(_cursor, "TEND_CONTENT");
            final SubCompartmentPlotTree _result;
            // Only the first matching row is mapped; any further rows in the cursor are ignored
            // and closed with it.
            if (_cursor.moveToFirst()) {
                _result = new SubCompartmentPlotTree();
                _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                final String _tmpMZGUID;
                if (_cursor.isNull(_cursorIndexOfMZGUID)) {
                    _tmpMZGUID = null;
                } else {
                    _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
                }
                _result.setMZGUID(_tmpMZGUID);
                final String _tmpPLOT_ID;
                if (_cursor.isNull(_cursorIndexOfPLOTID)) {
                    _tmpPLOT_ID = null;
                } else {
                    _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
                }
                _result.setPLOT_ID(_tmpPLOT_ID);
                final String _tmpSPECIES;
                if (_cursor.isNull(_cursorIndexOfSPECIES)) {
                    _tmpSPECIES = null;
                } else {
                    _tmpSPECIES = _cursor.getString(_cursorIndexOfSPECIES);
                }
                _result.setSPECIES(_tmpSPECIES);
                final String _tmpSPECIES_NAME;
                if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
                    _tmpSPECIES_NAME = null;
                } else {
                    _tmpSPECIES_NAME = _cursor.getString(_cursorIndexOfSPECIESNAME);
                }
                _result.setSPECIES_NAME(_tmpSPECIES_NAME);
                final String _tmpDBH;
                if (_cursor.isNull(_cursorIndexOfDBH)) {
                    _tmpDBH = null;
                } else {
                    _tmpDBH = _cursor.getString(_cursorIndexOfDBH);
                }
                _result.setDBH(_tmpDBH);
                final String _tmpDBH_TYPE;
                if (_cursor.isNull(_cursorIndexOfDBHTYPE)) {
                    _tmpDBH_TYPE = null;
                } else {
                    _tmpDBH_TYPE = _cursor.getString(_cursorIndexOfDBHTYPE);
                }
                _result.setDBH_TYPE(_tmpDBH_TYPE);
                _result.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
                _result.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
                final String _tmpHEIGHT;
                if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
                    _tmpHEIGHT = null;
                } else {
                    _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
                }
                _result.setHEIGHT(_tmpHEIGHT);
                final String _tmpVOL_UNARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
                    _tmpVOL_UNARY_SINGLE = null;
                } else {
                    _tmpVOL_UNARY_SINGLE = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
                }
                _result.setVOL_UNARY_SINGLE(_tmpVOL_UNARY_SINGLE);
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _result.setVOL_UNARY(_tmpVOL_UNARY);
                final String _tmpVOL_BINARY_SINGLE;
                if (_cursor.isNull(_cursorIndexOfVOLBINARYSINGLE)) {
                    _tmpVOL_BINARY_SINGLE = null;
                } else {
                    _tmpVOL_BINARY_SINGLE = _cursor.getString(_cursorIndexOfVOLBINARYSINGLE);
                }
                _result.setVOL_BINARY_SINGLE(_tmpVOL_BINARY_SINGLE);
                final String _tmpVOL_BINARY;
                if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
                    _tmpVOL_BINARY = null;
                } else {
                    _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
                }
                _result.setVOL_BINARY(_tmpVOL_BINARY);
                _result.setDBH_HEIGHT(_cursor.getDouble(_cursorIndexOfDBHHEIGHT));
                final String _tmpIS_DELETED;
                if (_cursor.isNull(_cursorIndexOfISDELETED)) {
                    _tmpIS_DELETED = null;
                } else {
                    _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
                }
                _result.setIS_DELETED(_tmpIS_DELETED);
                final String _tmpIS_MODIFIED;
                if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
                    _tmpIS_MODIFIED = null;
                } else {
                    _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
                }
                _result.setIS_MODIFIED(_tmpIS_MODIFIED);
                final String _tmpUPDATE_TIME;
                if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
                    _tmpUPDATE_TIME = null;
                } else {
                    _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
                }
                _result.setUPDATE_TIME(_tmpUPDATE_TIME);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _result.setCREATE_TIME(_tmpCREATE_TIME);
                _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                _result.setIS_DEAD(_cursor.getInt(_cursorIndexOfISDEAD));
                final String _tmpCLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfCLASSIFICATION)) {
                    _tmpCLASSIFICATION = null;
                } else {
                    _tmpCLASSIFICATION = _cursor.getString(_cursorIndexOfCLASSIFICATION);
                }
                _result.setCLASSIFICATION(_tmpCLASSIFICATION);
                final String _tmpGRADE;
                if (_cursor.isNull(_cursorIndexOfGRADE)) {
                    _tmpGRADE = null;
                } else {
                    _tmpGRADE = _cursor.getString(_cursorIndexOfGRADE);
                }
                _result.setGRADE(_tmpGRADE);
                final String _tmpSPECIES_CLASSIFICATION;
                if (_cursor.isNull(_cursorIndexOfSPECIESCLASSIFICATION)) {
                    _tmpSPECIES_CLASSIFICATION = null;
                } else {
                    _tmpSPECIES_CLASSIFICATION = _cursor.getString(_cursorIndexOfSPECIESCLASSIFICATION);
                }
                _result.setSPECIES_CLASSIFICATION(_tmpSPECIES_CLASSIFICATION);
                final String _tmpSTOREY;
                if (_cursor.isNull(_cursorIndexOfSTOREY)) {
                    _tmpSTOREY = null;
                } else {
                    _tmpSTOREY = _cursor.getString(_cursorIndexOfSTOREY);
                }
                _result.setSTOREY(_tmpSTOREY);
                final String _tmpTEND_CONTENT;
                if (_cursor.isNull(_cursorIndexOfTENDCONTENT)) {
                    _tmpTEND_CONTENT = null;
                } else {
                    _tmpTEND_CONTENT = _cursor.getString(_cursorIndexOfTENDCONTENT);
                }
                _result.setTEND_CONTENT(_tmpTEND_CONTENT);
            } else {
                // Null when no visible row carries this MZGUID, including when the only match is
                // marked deleted.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, meaning no type converters are needed: every entity field used above
     * is written and read as text, a whole number or a double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
