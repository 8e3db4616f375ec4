/*
 * Maps StumpPlotRecord objects to and from rows of STUMP_TBPLOTRECORD for StumpPlotRecordDao,
 * using Room's runtime helpers. The constructor builds insert, update and delete adapters plus a
 * pooled delete-all statement over one RoomDatabase. Each write method wraps its statement in a
 * transaction that commits only when setTransactionSuccessful is reached. The two readers run
 * SELECT * with a soft-delete filter on IS_DELETED, look up column indexes once, then copy each
 * row into a new StumpPlotRecord, turning SQL NULL into Java null for text columns. Writes
 * identify a row by PK_UID, while the single-row lookup goes by PLOT_ID.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StumpPlotRecordDao_Impl implements StumpPlotRecordDao {
    /**
     * The database every method runs on; it supplies the transactions, the query helper and the
     * compiled statements behind each adapter.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert; it compiles the INSERT and binds one
     * record's 18 fields into it.
     */
    private final EntityInsertionAdapter<StumpPlotRecord> __insertionAdapterOfStumpPlotRecord;

    /**
     * Deletes by PK_UID alone; no other field of the passed record is read.
     */
    private final EntityDeletionOrUpdateAdapter<StumpPlotRecord> __deletionAdapterOfStumpPlotRecord;

    /**
     * Rewrites every column of the row whose PK_UID matches the record's own PK_UID.
     */
    private final EntityDeletionOrUpdateAdapter<StumpPlotRecord> __updateAdapterOfStumpPlotRecord;

    /**
     * Pooled statement for deleteAll; each acquire must be paired with a release so the compiled
     * statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StumpPlotRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStumpPlotRecord = new EntityInsertionAdapter<StumpPlotRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a PK_UID of 0 into NULL, so a new record left at 0 lets
                // SQLite assign the key when PK_UID is an INTEGER PRIMARY KEY; any other value is
                // stored as given. OR ABORT makes a key or constraint clash throw instead of
                // replacing the existing row.
                return "INSERT OR ABORT INTO `STUMP_TBPLOTRECORD` (`PK_UID`,`MZGUID`,`PLOT_ID`,`ADDRESS`,`NAME`,`GPS_X`,`GPS_Y`,`ZQCODE`,`M_ID`,`CREATE_TIME`,`CALC_TIME`,`TREES`,`VOL_UNARY`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`HEIGHT_COEFFICIENT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StumpPlotRecord value) {
                // Parameter positions are 1-based and must follow the column list in the SQL: 1 is
                // PK_UID, 6 and 7 are GPS_X and GPS_Y, 12 is TREES, 17 is USER_ID and 18 is
                // HEIGHT_COEFFICIENT. Adding or moving a column means changing the SQL and these
                // indexes together.
                stmt.bindLong(1, value.getPK_UID());
                // Text fields are checked for null first because bindString does not accept null;
                // a null field is stored as SQL NULL.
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
                if (value.getADDRESS() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getADDRESS());
                }
                if (value.getNAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNAME());
                }
                // Numeric fields get no null branch; whatever their getters return goes straight
                // into bindDouble or bindLong.
                stmt.bindDouble(6, value.getGPS_X());
                stmt.bindDouble(7, value.getGPS_Y());
                if (value.getZQCODE() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getZQCODE());
                }
                if (value.getM_ID() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getM_ID());
                }
                if (value.getCREATE_TIME() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCREATE_TIME());
                }
                if (value.getCALC_TIME() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCALC_TIME());
                }
                stmt.bindLong(12, value.getTREES());
                if (value.getVOL_UNARY() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVOL_UNARY());
                }
                if (value.getIS_DELETED() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIS_DELETED());
                }
                if (value.getIS_MODIFIED() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIS_MODIFIED());
                }
                if (value.getUPDATE_TIME() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUPDATE_TIME());
                }
                stmt.bindLong(17, value.getUSER_ID());
                if (value.getHEIGHT_COEFFICIENT() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getHEIGHT_COEFFICIENT());
                }
            }
        };
        this.__deletionAdapterOfStumpPlotRecord = new EntityDeletionOrUpdateAdapter<StumpPlotRecord>(__db) {
            @Override
            public String createQuery() {
                // Only the record's PK_UID is bound; handle on this adapter returns the number of
                // rows removed, 0 when no row has that key.
                return "DELETE FROM `STUMP_TBPLOTRECORD` WHERE `PK_UID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StumpPlotRecord value) {
                stmt.bindLong(1, value.getPK_UID());
            }
        };
        this.__updateAdapterOfStumpPlotRecord = new EntityDeletionOrUpdateAdapter<StumpPlotRecord>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint clash throws and the row is left unchanged.
                return "UPDATE OR ABORT `STUMP_TBPLOTRECORD` SET `PK_UID` = ?,`MZGUID` = ?,`PLOT_ID` = ?,`ADDRESS` = ?,`NAME` = ?,`GPS_X` = ?,`GPS_Y` = ?,`ZQCODE` = ?,`M_ID` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`TREES` = ?,`VOL_UNARY` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`HEIGHT_COEFFICIENT` = ? WHERE `PK_UID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StumpPlotRecord value) {
                // Positions 1 to 18 mirror the insert binding exactly, so both must be kept in
                // step when a column changes.
                stmt.bindLong(1, value.getPK_UID());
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
                if (value.getADDRESS() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getADDRESS());
                }
                if (value.getNAME() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNAME());
                }
                stmt.bindDouble(6, value.getGPS_X());
                stmt.bindDouble(7, value.getGPS_Y());
                if (value.getZQCODE() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getZQCODE());
                }
                if (value.getM_ID() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getM_ID());
                }
                if (value.getCREATE_TIME() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCREATE_TIME());
                }
                if (value.getCALC_TIME() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCALC_TIME());
                }
                stmt.bindLong(12, value.getTREES());
                if (value.getVOL_UNARY() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVOL_UNARY());
                }
                if (value.getIS_DELETED() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIS_DELETED());
                }
                if (value.getIS_MODIFIED() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIS_MODIFIED());
                }
                if (value.getUPDATE_TIME() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUPDATE_TIME());
                }
                stmt.bindLong(17, value.getUSER_ID());
                if (value.getHEIGHT_COEFFICIENT() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getHEIGHT_COEFFICIENT());
                }
                // The WHERE key is the same PK_UID written into SET at position 1, so the key is
                // rewritten with its own value and this update can never move a row to a new key.
                // Example: a record with PK_UID 7 touches only row 7, and the update returns 0 if
                // row 7 no longer exists.
                stmt.bindLong(19, value.getPK_UID());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, including those marked in IS_DELETED that the readers skip.
                String _query = "DELETE FROM STUMP_TBPLOTRECORD";
                return _query;
            }
        };
    }

    /**
     * Returns the row id SQLite gives the new row; for a record with PK_UID 0 that is the newly
     * assigned key. A constraint failure throws out of insertAndReturnId, so
     * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
     */
    @Override
    public long insert(StumpPlotRecord record) {
        // Throws before any work starts if the calling thread is inside a suspending transaction
        // of this database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfStumpPlotRecord.insertAndReturnId(record);
            // Only reached when the insert returned normally; marking success here and ending in
            // finally means any thrown error leaves the transaction rolled back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose PK_UID matched the record's and were rewritten, 0 when none
     * did.
     */
    @Override
    public int update(StumpPlotRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = this.__updateAdapterOfStumpPlotRecord.handle(record);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as update; the count returned is the number of rows removed.
     */
    @Override
    public int delete(StumpPlotRecord record) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = this.__deletionAdapterOfStumpPlotRecord.handle(record);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed, 0 on an empty table.
     */
    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reports that no type converters are required; every column maps directly to a String,
     * integer or double accessor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns every row not marked deleted, with no ORDER BY so the order is not fixed; an empty
     * table gives an empty list, never null.
     */
    @Override
    public List<StumpPlotRecord> getRecords() {
        // Soft-delete filter: a row counts as live when IS_DELETED is NULL, '' or '0'; any other
        // value, such as '1', hides it. getStumpPlotRecordByID uses the same filter, so both
        // readers agree on which rows exist.
        final String _sql = "SELECT * FROM STUMP_TBPLOTRECORD WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        // Takes 0 bind arguments; the statement comes from a shared pool and is handed back in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first; null means the query
        // has no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // here instead of yielding misplaced data.
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
            final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
            final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
            final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
            final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
            final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfHEIGHTCOEFFICIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_COEFFICIENT");
            // Presized to the row count so the list does not grow while rows are added.
            final List<StumpPlotRecord> _result = new ArrayList<StumpPlotRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StumpPlotRecord _item;
                _item = new StumpPlotRecord();
                // PK_UID, TREES and USER_ID are read with getInt and GPS_X and GPS_Y with
                // getDouble, with no null check, so a SQL NULL in these columns arrives as the
                // cursor's default for that type, 0 or 0.0 for Android's SQLite cursor.
                _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
                final String _tmpMZGUID;
                // Text columns are tested with isNull so that a SQL NULL becomes Java null rather
                // than a string.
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
                final String _tmpADDRESS;
                if (_cursor.isNull(_cursorIndexOfADDRESS)) {
                    _tmpADDRESS = null;
                } else {
                    _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
                }
                _item.setADDRESS(_tmpADDRESS);
                final String _tmpNAME;
                if (_cursor.isNull(_cursorIndexOfNAME)) {
                    _tmpNAME = null;
                } else {
                    _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
                }
                _item.setNAME(_tmpNAME);
                _item.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
                _item.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
                final String _tmpZQCODE;
                if (_cursor.isNull(_cursorIndexOfZQCODE)) {
                    _tmpZQCODE = null;
                } else {
                    _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
                }
                _item.setZQCODE(_tmpZQCODE);
                final String _tmpM_ID;
                if (_cursor.isNull(_cursorIndexOfMID)) {
                    _tmpM_ID = null;
                } else {
                    _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
                }
                _item.setM_ID(_tmpM_ID);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _item.setCREATE_TIME(_tmpCREATE_TIME);
                final String _tmpCALC_TIME;
                if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
                    _tmpCALC_TIME = null;
                } else {
                    _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
                }
                _item.setCALC_TIME(_tmpCALC_TIME);
                _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _item.setVOL_UNARY(_tmpVOL_UNARY);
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
                _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                final String _tmpHEIGHT_COEFFICIENT;
                if (_cursor.isNull(_cursorIndexOfHEIGHTCOEFFICIENT)) {
                    _tmpHEIGHT_COEFFICIENT = null;
                } else {
                    _tmpHEIGHT_COEFFICIENT = _cursor.getString(_cursorIndexOfHEIGHTCOEFFICIENT);
                }
                _item.setHEIGHT_COEFFICIENT(_tmpHEIGHT_COEFFICIENT);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally frees both even when a
            // column lookup or a getter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first live row whose PLOT_ID equals plotId, or null when none matches; if
     * several live rows share that PLOT_ID, only one is returned and the query does not fix which.
     */
    @Override
    public StumpPlotRecord getStumpPlotRecordByID(String plotId) {
        final String _sql = "SELECT * FROM STUMP_TBPLOTRECORD WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null plotId is bound as NULL, and PLOT_ID = NULL is never true in SQL, so the method
        // then returns null.
        if (plotId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, plotId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
            final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
            final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
            final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
            final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
            final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
            final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
            final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
            final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
            final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
            final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
            final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
            final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
            final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
            final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
            final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
            final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
            final int _cursorIndexOfHEIGHTCOEFFICIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_COEFFICIENT");
            final StumpPlotRecord _result;
            // Only the first row is mapped; moveToFirst is false on an empty result, which leads
            // to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new StumpPlotRecord();
                // Same column-by-column mapping and NULL handling as in getRecords.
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
                final String _tmpADDRESS;
                if (_cursor.isNull(_cursorIndexOfADDRESS)) {
                    _tmpADDRESS = null;
                } else {
                    _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
                }
                _result.setADDRESS(_tmpADDRESS);
                final String _tmpNAME;
                if (_cursor.isNull(_cursorIndexOfNAME)) {
                    _tmpNAME = null;
                } else {
                    _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
                }
                _result.setNAME(_tmpNAME);
                _result.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
                _result.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
                final String _tmpZQCODE;
                if (_cursor.isNull(_cursorIndexOfZQCODE)) {
                    _tmpZQCODE = null;
                } else {
                    _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
                }
                _result.setZQCODE(_tmpZQCODE);
                final String _tmpM_ID;
                if (_cursor.isNull(_cursorIndexOfMID)) {
                    _tmpM_ID = null;
                } else {
                    _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
                }
                _result.setM_ID(_tmpM_ID);
                final String _tmpCREATE_TIME;
                if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
                    _tmpCREATE_TIME = null;
                } else {
                    _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
                }
                _result.setCREATE_TIME(_tmpCREATE_TIME);
                final String _tmpCALC_TIME;
                if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
                    _tmpCALC_TIME = null;
                } else {
                    _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
                }
                _result.setCALC_TIME(_tmpCALC_TIME);
                _result.setTREES(_cursor.getInt(_cursorIndexOfTREES));
                final String _tmpVOL_UNARY;
                if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
                    _tmpVOL_UNARY = null;
                } else {
                    _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
                }
                _result.setVOL_UNARY(_tmpVOL_UNARY);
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
                _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
                final String _tmpHEIGHT_COEFFICIENT;
                if (_cursor.isNull(_cursorIndexOfHEIGHTCOEFFICIENT)) {
                    _tmpHEIGHT_COEFFICIENT = null;
                } else {
                    _tmpHEIGHT_COEFFICIENT = _cursor.getString(_cursorIndexOfHEIGHTCOEFFICIENT);
                }
                _result.setHEIGHT_COEFFICIENT(_tmpHEIGHT_COEFFICIENT);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
