/*
 * Stores and reads TBVOLCALMETHOD rows through Room. The constructor builds three adapters that
 * supply the insert, update and delete statements. Each write method runs its adapter in its own
 * transaction and commits only if the adapter returns without throwing. Two blocking queries each
 * bind one string argument, copy the matching rows column by column into VolCalMethod objects, and
 * release everything in finally. queryBeanById instead hands its bound statement to Room's
 * invalidation tracker, which reruns it while the returned LiveData is observed. That statement
 * stays in use until the callable holding it is finalized.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.lifecycle.LiveData;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once in the constructor, and every statement runs through __db.
 */
public final class VolCalMethodDao_Impl implements VolCalMethodDao {
  private final RoomDatabase __db;

  /**
   * Writes all eight columns of a VolCalMethod; its SQL and its bind order must change together.
   */
  private final EntityInsertionAdapter<VolCalMethod> __insertionAdapterOfVolCalMethod;

  /**
   * Matches rows by PK_UID alone, so the other fields of the object passed to delete are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<VolCalMethod> __deletionAdapterOfVolCalMethod;

  /**
   * Overwrites every column of the row whose PK_UID equals the object's PK_UID.
   */
  private final EntityDeletionOrUpdateAdapter<VolCalMethod> __updateAdapterOfVolCalMethod;

  public VolCalMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVolCalMethod = new EntityInsertionAdapter<VolCalMethod>(__db) {
      @Override
      public String createQuery() {
        // A bound PK_UID of 0 becomes NULL through nullif, so an object whose key was never set is
        // not stored with key 0. OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `TBVOLCALMETHOD` (`PK_UID`,`M_ID`,`SPECIES_CAL_METHOD`,`ZQCODE`,`MZGUID`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolCalMethod value) {
        // Placeholders run from 1 for PK_UID to 8 for USER_ID in column-list order. Null strings
        // are bound as SQL NULL, because bindString is not used for them.
        stmt.bindLong(1, value.getPK_UID());
        if (value.getM_ID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getM_ID());
        }
        if (value.getSPECIES_CAL_METHOD() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSPECIES_CAL_METHOD());
        }
        if (value.getZQCODE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZQCODE());
        }
        if (value.getMZGUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMZGUID());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUPDATE_TIME());
        }
        if (value.getUSER_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUSER_ID());
        }
      }
    };
    this.__deletionAdapterOfVolCalMethod = new EntityDeletionOrUpdateAdapter<VolCalMethod>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TBVOLCALMETHOD` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolCalMethod value) {
        // Placeholder 1 is the only one in the DELETE, taking the key of the object to remove.
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    this.__updateAdapterOfVolCalMethod = new EntityDeletionOrUpdateAdapter<VolCalMethod>(__db) {
      @Override
      public String createQuery() {
        // PK_UID is both set by placeholder 1 and matched by placeholder 9, with the same value
        // each time, so the key itself stays the same.
        return "UPDATE OR ABORT `TBVOLCALMETHOD` SET `PK_UID` = ?,`M_ID` = ?,`SPECIES_CAL_METHOD` = ?,`ZQCODE` = ?,`MZGUID` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolCalMethod value) {
        stmt.bindLong(1, value.getPK_UID());
        if (value.getM_ID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getM_ID());
        }
        if (value.getSPECIES_CAL_METHOD() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSPECIES_CAL_METHOD());
        }
        if (value.getZQCODE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZQCODE());
        }
        if (value.getMZGUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMZGUID());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUPDATE_TIME());
        }
        if (value.getUSER_ID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUSER_ID());
        }
        // Selects the row to rewrite. For an object with PK_UID 5, only row 5 changes, and a key
        // with no row gives a count of 0.
        stmt.bindLong(9, value.getPK_UID());
      }
    };
  }

  /**
   * All columns map to int or String, which need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(VolCalMethod volCalMethod) {
    // Room check that throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. An abort skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      long _result = __insertionAdapterOfVolCalMethod.insertAndReturnId(volCalMethod);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(VolCalMethod volCalMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, 0 if the key matched none.
      int _total = __updateAdapterOfVolCalMethod.handle(volCalMethod);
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
      // Returns how many rows were removed, 0 if the key matched none.
      int _total = __deletionAdapterOfVolCalMethod.handle(volCalMethod);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VolCalMethod getVolCalMethodByM_ID(String ZQCODE) {
    final String _sql = "SELECT * FROM TBVOLCALMETHOD WHERE M_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. M_ID = NULL is never true in SQL, so the method then returns
    // null.
    if (ZQCODE == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ZQCODE);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws instead of mapping
      // wrong fields.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final VolCalMethod _result;
      // Only the first matching row is mapped, so if several rows share an M_ID the rest are
      // ignored. No match leaves the result null.
      if (_cursor.moveToFirst()) {
        _result = new VolCalMethod();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
        final String _tmpM_ID;
        // String columns are tested for SQL NULL before reading, so the object gets Java null in
        // that case.
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpM_ID = null;
        } else {
          _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
        }
        _result.setM_ID(_tmpM_ID);
        final String _tmpSPECIES_CAL_METHOD;
        if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
          _tmpSPECIES_CAL_METHOD = null;
        } else {
          _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
        }
        _result.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
        final String _tmpZQCODE;
        if (_cursor.isNull(_cursorIndexOfZQCODE)) {
          _tmpZQCODE = null;
        } else {
          _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
        }
        _result.setZQCODE(_tmpZQCODE);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _result.setMZGUID(_tmpMZGUID);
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
        final String _tmpUSER_ID;
        if (_cursor.isNull(_cursorIndexOfUSERID)) {
          _tmpUSER_ID = null;
        } else {
          _tmpUSER_ID = _cursor.getString(_cursorIndexOfUSERID);
        }
        _result.setUSER_ID(_tmpUSER_ID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VolCalMethod> getVolCalMethodList(String zqCode) {
    // Returns every row whose ZQCODE equals zqCode, for example three rows when the code appears
    // three times. A null code matches nothing and yields an empty list, never null.
    final String _sql = "SELECT * FROM TBVOLCALMETHOD WHERE ZQCODE =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (zqCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zqCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Presized to the cursor's row count, so adding the items never needs to grow the list.
      final List<VolCalMethod> _result = new ArrayList<VolCalMethod>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is mapped exactly once and an empty
      // result skips the loop.
      while(_cursor.moveToNext()) {
        final VolCalMethod _item;
        _item = new VolCalMethod();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpM_ID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpM_ID = null;
        } else {
          _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.setM_ID(_tmpM_ID);
        final String _tmpSPECIES_CAL_METHOD;
        if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
          _tmpSPECIES_CAL_METHOD = null;
        } else {
          _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
        }
        _item.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
        final String _tmpZQCODE;
        if (_cursor.isNull(_cursorIndexOfZQCODE)) {
          _tmpZQCODE = null;
        } else {
          _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
        }
        _item.setZQCODE(_tmpZQCODE);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _item.setMZGUID(_tmpMZGUID);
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
      // Closing in finally frees the cursor and the pooled statement whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<VolCalMethod> queryBeanById(final int id) {
    final String _sql = "SELECT * FROM TBVOLCALMETHOD WHERE PK_UID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here. The same binding serves every rerun, so the LiveData keeps tracking the id
    // it was created with.
    _statement.bindLong(_argIndex, id);
    // Only TBVOLCALMETHOD is observed, and false means the callable is not wrapped in a
    // transaction. Room runs call when the LiveData becomes active and again after each change to
    // that table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"TBVOLCALMETHOD"}, false, new Callable<VolCalMethod>() {
      @Override
      public VolCalMethod call() throws Exception {
        // Each run opens a fresh cursor over the shared, already-bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
          final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
          final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
          final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
          final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
          final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
          final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
          final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
          final VolCalMethod _result;
          // Only the first row is mapped, though a key lookup on PK_UID is expected to match at
          // most one.
          if (_cursor.moveToFirst()) {
            _result = new VolCalMethod();
            final int _tmpPK_UID;
            _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
            _result.setPK_UID(_tmpPK_UID);
            final String _tmpM_ID;
            if (_cursor.isNull(_cursorIndexOfMID)) {
              _tmpM_ID = null;
            } else {
              _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
            }
            _result.setM_ID(_tmpM_ID);
            final String _tmpSPECIES_CAL_METHOD;
            if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
              _tmpSPECIES_CAL_METHOD = null;
            } else {
              _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
            }
            _result.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
            final String _tmpZQCODE;
            if (_cursor.isNull(_cursorIndexOfZQCODE)) {
              _tmpZQCODE = null;
            } else {
              _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
            }
            _result.setZQCODE(_tmpZQCODE);
            final String _tmpMZGUID;
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
              _tmpMZGUID = null;
            } else {
              _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
            }
            _result.setMZGUID(_tmpMZGUID);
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
            final String _tmpUSER_ID;
            if (_cursor.isNull(_cursorIndexOfUSERID)) {
              _tmpUSER_ID = null;
            } else {
              _tmpUSER_ID = _cursor.getString(_cursorIndexOfUSERID);
            }
            _result.setUSER_ID(_tmpUSER_ID);
          } else {
            // When no row has that id, for example after it is deleted, observers receive null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must survive for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the garbage collector finalizes this
        // callable, after which no rerun can need it.
        _statement.release();
      }
    });
  }
}
