/*
 * Stores and reads rows of the TBSYSCONFIG table through Room, and also deletes rows of
 * TBVOLCALMETHOD by key. The constructor builds three statement adapters on the one database. The
 * insert, update and delete methods each run a single adapter inside their own transaction. That
 * transaction is marked successful only after the adapter returns, so an exception leaves nothing
 * committed. getSysConfigList runs a plain query and maps each column of each row onto a new
 * SysConfig. Every method blocks the calling thread until SQLite answers.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavo.mzsurvey.base.db.entity.SysConfig;
import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor, and each method reaches SQLite only
 * through __db.
 */
public final class SysConfigDao_Impl implements SysConfigDao {
  private final RoomDatabase __db;

  /**
   * Writes one SysConfig per call, so its SQL text and its binding order must change together.
   */
  private final EntityInsertionAdapter<SysConfig> __insertionAdapterOfSysConfig;

  /**
   * Binds only PK_UID, so no other field of the VolCalMethod passed in affects which
   * TBVOLCALMETHOD row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<VolCalMethod> __deletionAdapterOfVolCalMethod;

  /**
   * Rewrites all twelve columns of the row whose PK_UID equals the object's PK_UID.
   */
  private final EntityDeletionOrUpdateAdapter<SysConfig> __updateAdapterOfSysConfig;

  public SysConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysConfig = new EntityInsertionAdapter<SysConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound PK_UID of 0 into NULL, so an object whose key was never set
        // is inserted without a literal 0 key. Any other value, such as 7, is written unchanged.
        // OR ABORT makes a constraint conflict throw instead of replacing a row.
        return "INSERT OR ABORT INTO `TBSYSCONFIG` (`PK_UID`,`MZGUID`,`AREA_UNIT`,`PLOT_AREA_UNIT`,`AREA_DIGITS`,`VOL_DIGITS`,`CAR_DIGITS`,`DBH_RANGE`,`IS_VOICED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysConfig value) {
        // Placeholders are 1-based and follow the column list, from 1 for PK_UID to 12 for
        // USER_ID. String fields may be null and are then bound with bindNull. The key and the
        // three digit counts go through bindLong.
        stmt.bindLong(1, value.getPK_UID());
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getAREA_UNIT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAREA_UNIT());
        }
        if (value.getPLOT_AREA_UNIT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPLOT_AREA_UNIT());
        }
        stmt.bindLong(5, value.getAREA_DIGITS());
        stmt.bindLong(6, value.getVOL_DIGITS());
        stmt.bindLong(7, value.getCAR_DIGITS());
        if (value.getDBH_RANGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDBH_RANGE());
        }
        if (value.getIS_VOICED() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIS_VOICED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUPDATE_TIME());
        }
        if (value.getUSER_ID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUSER_ID());
        }
      }
    };
    // The statement this adapter prepares runs against TBVOLCALMETHOD, not TBSYSCONFIG.
    this.__deletionAdapterOfVolCalMethod = new EntityDeletionOrUpdateAdapter<VolCalMethod>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TBVOLCALMETHOD` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolCalMethod value) {
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    this.__updateAdapterOfSysConfig = new EntityDeletionOrUpdateAdapter<SysConfig>(__db) {
      @Override
      public String createQuery() {
        // PK_UID appears twice: placeholder 1 sets it and placeholder 13 selects the row. Both
        // receive the same value, so this statement never moves a row to a new key.
        return "UPDATE OR ABORT `TBSYSCONFIG` SET `PK_UID` = ?,`MZGUID` = ?,`AREA_UNIT` = ?,`PLOT_AREA_UNIT` = ?,`AREA_DIGITS` = ?,`VOL_DIGITS` = ?,`CAR_DIGITS` = ?,`DBH_RANGE` = ?,`IS_VOICED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysConfig value) {
        stmt.bindLong(1, value.getPK_UID());
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getAREA_UNIT() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAREA_UNIT());
        }
        if (value.getPLOT_AREA_UNIT() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPLOT_AREA_UNIT());
        }
        stmt.bindLong(5, value.getAREA_DIGITS());
        stmt.bindLong(6, value.getVOL_DIGITS());
        stmt.bindLong(7, value.getCAR_DIGITS());
        if (value.getDBH_RANGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDBH_RANGE());
        }
        if (value.getIS_VOICED() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIS_VOICED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUPDATE_TIME());
        }
        if (value.getUSER_ID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUSER_ID());
        }
        // Binds the WHERE key. For PK_UID 3, only the row keyed 3 is touched; if no row has that
        // key, nothing changes and handle reports 0.
        stmt.bindLong(13, value.getPK_UID());
      }
    };
  }

  /**
   * Every column maps to an int or a String that SQLite stores directly, so the list of needed
   * converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(SysConfig sysConfig) {
    // Room check that throws if this blocking transaction is started from within a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns. If OR ABORT throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfSysConfig.insertAndReturnId(sysConfig);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SysConfig sysConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, 0 when no TBSYSCONFIG row has the object's
      // PK_UID.
      int _total = __updateAdapterOfSysConfig.handle(sysConfig);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(VolCalMethod volCalMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns how many TBVOLCALMETHOD rows were removed, 0 when none had that PK_UID.
      int _total = __deletionAdapterOfVolCalMethod.handle(volCalMethod);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SysConfig> getSysConfigList() {
    // The query takes no arguments, so the pooled statement is acquired with 0 bind slots.
    final String _sql = "SELECT * FROM TBSYSCONFIG";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // missing column throws here rather than filling the wrong fields.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
      final int _cursorIndexOfPLOTAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA_UNIT");
      final int _cursorIndexOfAREADIGITS = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_DIGITS");
      final int _cursorIndexOfVOLDIGITS = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_DIGITS");
      final int _cursorIndexOfCARDIGITS = CursorUtil.getColumnIndexOrThrow(_cursor, "CAR_DIGITS");
      final int _cursorIndexOfDBHRANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_RANGE");
      final int _cursorIndexOfISVOICED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_VOICED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<SysConfig> _result = new ArrayList<SysConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysConfig _item;
        _item = new SysConfig();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        // Each string column is tested for SQL NULL first, so the field is set to Java null in
        // that case.
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _item.setMZGUID(_tmpMZGUID);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
        }
        _item.setAREA_UNIT(_tmpAREA_UNIT);
        final String _tmpPLOT_AREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfPLOTAREAUNIT)) {
          _tmpPLOT_AREA_UNIT = null;
        } else {
          _tmpPLOT_AREA_UNIT = _cursor.getString(_cursorIndexOfPLOTAREAUNIT);
        }
        _item.setPLOT_AREA_UNIT(_tmpPLOT_AREA_UNIT);
        final int _tmpAREA_DIGITS;
        _tmpAREA_DIGITS = _cursor.getInt(_cursorIndexOfAREADIGITS);
        _item.setAREA_DIGITS(_tmpAREA_DIGITS);
        final int _tmpVOL_DIGITS;
        _tmpVOL_DIGITS = _cursor.getInt(_cursorIndexOfVOLDIGITS);
        _item.setVOL_DIGITS(_tmpVOL_DIGITS);
        final int _tmpCAR_DIGITS;
        _tmpCAR_DIGITS = _cursor.getInt(_cursorIndexOfCARDIGITS);
        _item.setCAR_DIGITS(_tmpCAR_DIGITS);
        final String _tmpDBH_RANGE;
        if (_cursor.isNull(_cursorIndexOfDBHRANGE)) {
          _tmpDBH_RANGE = null;
        } else {
          _tmpDBH_RANGE = _cursor.getString(_cursorIndexOfDBHRANGE);
        }
        _item.setDBH_RANGE(_tmpDBH_RANGE);
        final String _tmpIS_VOICED;
        if (_cursor.isNull(_cursorIndexOfISVOICED)) {
          _tmpIS_VOICED = null;
        } else {
          _tmpIS_VOICED = _cursor.getString(_cursorIndexOfISVOICED);
        }
        _item.setIS_VOICED(_tmpIS_VOICED);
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
        final String _tmpUSER_ID;
        if (_cursor.isNull(_cursorIndexOfUSERID)) {
          _tmpUSER_ID = null;
        } else {
          _tmpUSER_ID = _cursor.getString(_cursorIndexOfUSERID);
        }
        _item.setUSER_ID(_tmpUSER_ID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and then returning the statement to
      // Room's pool, in reverse order of acquisition.
      _cursor.close();
      _statement.release();
    }
  }
}
