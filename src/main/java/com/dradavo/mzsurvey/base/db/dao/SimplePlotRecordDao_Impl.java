/*
 * Implements SimplePlotRecordDao on a RoomDatabase for table SIMPLE_TBPLOTRECORD. The constructor
 * prepares reusable statements for insert, delete by PK_UID, full-row update and delete-all. Each
 * write method wraps its statement in its own transaction and commits only if nothing throws. The
 * two read methods share the same column-by-column mapping into SimplePlotRecord and keep only
 * rows whose IS_DELETED is NULL, empty or '0'. Parameter positions in each bind method must match
 * the column order in the matching SQL text.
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

import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SimplePlotRecordDao_Impl implements SimplePlotRecordDao {
  /**
   * The database behind every statement, transaction and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once and reused by insert; binds all 19 columns of a record.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSimplePlotRecord;

  /**
   * Used by delete; it matches rows by primary key only.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSimplePlotRecord;

  /**
   * Used by update; it rewrites every column of the row whose PK_UID matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSimplePlotRecord;

  /**
   * Pooled statement for deleteAll, acquired and released around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement objects here; each one compiles its SQL when it is first acquired.
   */
  public SimplePlotRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSimplePlotRecord = new EntityInsertionAdapter<SimplePlotRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL, which leaves the key to the database if
        // PK_UID is an integer primary key; a PK_UID of 42 is stored as 42. OR ABORT makes a
        // constraint conflict abort the statement with an exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `SIMPLE_TBPLOTRECORD` (`PK_UID`,`MZGUID`,`PLOT_ID`,`NAME`,`ADDRESS`,`GPS_X`,`GPS_Y`,`ZQCODE`,`M_ID`,`CREATE_TIME`,`CALC_TIME`,`TREES`,`VOL_UNARY`,`VOL_BINARY`,`CARBON_STORAGE`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotRecord value) {
        // Parameter n here is the n-th column in the INSERT list. PK_UID, GPS_X, GPS_Y, TREES and
        // USER_ID are primitives and are always bound as values. Each String column binds SQL NULL
        // when its getter returns null.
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
        if (value.getNAME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNAME());
        }
        if (value.getADDRESS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getADDRESS());
        }
        // Coordinates are bound as primitive doubles, so this adapter can never store them as
        // NULL.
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
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVOL_BINARY());
        }
        if (value.getCARBON_STORAGE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCARBON_STORAGE());
        }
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
        // USER_ID is the last of the 19 parameters. Adding a column means extending both the
        // column list and this bind sequence in the same order.
        stmt.bindLong(19, value.getUSER_ID());
      }
    };
    this.__deletionAdapterOfSimplePlotRecord = new EntityDeletionOrUpdateAdapter<SimplePlotRecord>(__db) {
      @Override
      public String createQuery() {
        // Only PK_UID identifies the row, so the other fields of the passed record need not match
        // what is stored.
        return "DELETE FROM `SIMPLE_TBPLOTRECORD` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotRecord value) {
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    this.__updateAdapterOfSimplePlotRecord = new EntityDeletionOrUpdateAdapter<SimplePlotRecord>(__db) {
      @Override
      public String createQuery() {
        // PK_UID appears both in SET as parameter 1 and in WHERE as parameter 20. Both values come
        // from the same getter, so the key itself never changes, and a record whose PK_UID is not
        // in the table updates nothing.
        return "UPDATE OR ABORT `SIMPLE_TBPLOTRECORD` SET `PK_UID` = ?,`MZGUID` = ?,`PLOT_ID` = ?,`NAME` = ?,`ADDRESS` = ?,`GPS_X` = ?,`GPS_Y` = ?,`ZQCODE` = ?,`M_ID` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`TREES` = ?,`VOL_UNARY` = ?,`VOL_BINARY` = ?,`CARBON_STORAGE` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotRecord value) {
        // Same 19 bindings as the insert adapter, in the same order, followed by the key for the
        // WHERE clause.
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
        if (value.getNAME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNAME());
        }
        if (value.getADDRESS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getADDRESS());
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
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVOL_BINARY());
        }
        if (value.getCARBON_STORAGE() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCARBON_STORAGE());
        }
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
        stmt.bindLong(19, value.getUSER_ID());
        // Parameter 20 fills the WHERE clause and selects the row to rewrite.
        stmt.bindLong(20, value.getPK_UID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters and removes every row, including rows already marked in IS_DELETED.
        final String _query = "DELETE FROM SIMPLE_TBPLOTRECORD";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive or a String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final SimplePlotRecord simplePlotRecord) {
    // Room's check that this blocking call is not made from a context tied to a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. A conflict throws before setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      long _result = __insertionAdapterOfSimplePlotRecord.insertAndReturnId(simplePlotRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert succeeded; changes are kept only if the transaction was
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SimplePlotRecord simplePlotRecordList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has the record's PK_UID.
      int _total = __deletionAdapterOfSimplePlotRecord.handle(simplePlotRecordList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SimplePlotRecord simplePlotRecordList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when the PK_UID is absent; it commits or
      // rolls back the same way as insert.
      int _total = __updateAdapterOfSimplePlotRecord.handle(simplePlotRecordList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SimplePlotRecord> getRecords() {
    // A row counts as active when IS_DELETED is NULL, an empty string or '0'. Any other value,
    // such as '1', hides the row from both read methods.
    final String _sql = "SELECT * FROM SIMPLE_TBPLOTRECORD WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Borrows a pooled query object with no arguments; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A column missing from the result
      // makes getColumnIndexOrThrow throw rather than read the wrong column.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfCARBONSTORAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CARBON_STORAGE");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Sized to the row count so the list does not need to grow while it is filled.
      final List<SimplePlotRecord> _result = new ArrayList<SimplePlotRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SimplePlotRecord _item;
        _item = new SimplePlotRecord();
        final int _tmpPK_UID;
        // Primitive columns are read without a NULL check, so a NULL in PK_UID, GPS_X, GPS_Y,
        // TREES or USER_ID becomes 0 in the record.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        // String columns are checked for NULL first, so a database NULL stays null in the record.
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
        final String _tmpNAME;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpNAME = null;
        } else {
          _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setNAME(_tmpNAME);
        final String _tmpADDRESS;
        if (_cursor.isNull(_cursorIndexOfADDRESS)) {
          _tmpADDRESS = null;
        } else {
          _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
        }
        _item.setADDRESS(_tmpADDRESS);
        final double _tmpGPS_X;
        // Coordinates are read back as doubles, which matches the bindDouble calls used on write.
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        _item.setGPS_X(_tmpGPS_X);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        _item.setGPS_Y(_tmpGPS_Y);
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
        final int _tmpTREES;
        _tmpTREES = _cursor.getInt(_cursorIndexOfTREES);
        _item.setTREES(_tmpTREES);
        final String _tmpVOL_UNARY;
        if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
          _tmpVOL_UNARY = null;
        } else {
          _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
        }
        _item.setVOL_UNARY(_tmpVOL_UNARY);
        final String _tmpVOL_BINARY;
        if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
          _tmpVOL_BINARY = null;
        } else {
          _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
        }
        _item.setVOL_BINARY(_tmpVOL_BINARY);
        final String _tmpCARBON_STORAGE;
        if (_cursor.isNull(_cursorIndexOfCARBONSTORAGE)) {
          _tmpCARBON_STORAGE = null;
        } else {
          _tmpCARBON_STORAGE = _cursor.getString(_cursorIndexOfCARBONSTORAGE);
        }
        _item.setCARBON_STORAGE(_tmpCARBON_STORAGE);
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
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        _item.setUSER_ID(_tmpUSER_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if the mapping throws, so the
      // pooled query object is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SimplePlotRecord getSimplePlotRecordByID(final String plotID) {
    // Same active-row filter as getRecords, narrowed to one PLOT_ID.
    final String _sql = "SELECT * FROM SIMPLE_TBPLOTRECORD WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null plotID binds SQL NULL. Since PLOT_ID = NULL is never true, the method then returns
    // null.
    if (plotID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and per-column mapping as getRecords, applied to at most one row.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfCARBONSTORAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CARBON_STORAGE");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final SimplePlotRecord _result;
      // Only the first row is read. With no ORDER BY, which row comes first is not defined when
      // several active rows share the PLOT_ID.
      if (_cursor.moveToFirst()) {
        _result = new SimplePlotRecord();
        final int _tmpPK_UID;
        // As in getRecords, a NULL in a primitive column reads as 0.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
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
        final String _tmpNAME;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpNAME = null;
        } else {
          _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
        }
        _result.setNAME(_tmpNAME);
        final String _tmpADDRESS;
        if (_cursor.isNull(_cursorIndexOfADDRESS)) {
          _tmpADDRESS = null;
        } else {
          _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
        }
        _result.setADDRESS(_tmpADDRESS);
        final double _tmpGPS_X;
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        _result.setGPS_X(_tmpGPS_X);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        _result.setGPS_Y(_tmpGPS_Y);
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
        final int _tmpTREES;
        _tmpTREES = _cursor.getInt(_cursorIndexOfTREES);
        _result.setTREES(_tmpTREES);
        final String _tmpVOL_UNARY;
        if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
          _tmpVOL_UNARY = null;
        } else {
          _tmpVOL_UNARY = _cursor.getString(_cursorIndexOfVOLUNARY);
        }
        _result.setVOL_UNARY(_tmpVOL_UNARY);
        final String _tmpVOL_BINARY;
        if (_cursor.isNull(_cursorIndexOfVOLBINARY)) {
          _tmpVOL_BINARY = null;
        } else {
          _tmpVOL_BINARY = _cursor.getString(_cursorIndexOfVOLBINARY);
        }
        _result.setVOL_BINARY(_tmpVOL_BINARY);
        final String _tmpCARBON_STORAGE;
        if (_cursor.isNull(_cursorIndexOfCARBONSTORAGE)) {
          _tmpCARBON_STORAGE = null;
        } else {
          _tmpCARBON_STORAGE = _cursor.getString(_cursorIndexOfCARBONSTORAGE);
        }
        _result.setCARBON_STORAGE(_tmpCARBON_STORAGE);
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
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        _result.setUSER_ID(_tmpUSER_ID);
      } else {
        // When no active row has this PLOT_ID, the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null result, so the query object always goes back to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
