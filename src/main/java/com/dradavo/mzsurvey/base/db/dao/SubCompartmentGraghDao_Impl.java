/*
 * Stores and reads sub-compartment geometry rows in the Room table T1_SUBCOMPARTMENT_GEOM on
 * behalf of SubCompartmentGraghDao. The constructor builds four reusable statement holders on the
 * shared database: insert, delete by PK_UID, update by PK_UID, and clear-all. Each write method
 * runs its holder inside its own transaction, marks it successful, and ends it in finally, so a
 * thrown exception rolls the write back. The single lookup binds one id, reads at most the first
 * matching live row, and copies each column into a new entity through its setters.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh;

import java.util.Collections;
import java.util.List;

public final class SubCompartmentGraghDao_Impl implements SubCompartmentGraghDao {
  /**
   * The one database handle shared by all the adapters and queries below, which also controls the
   * transactions around every write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubCompartmentGragh;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubCompartmentGragh;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubCompartmentGragh;

  /**
   * Held as a field so the same compiled DELETE can be acquired and released on each deleteAll
   * call instead of being prepared anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubCompartmentGraghDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCompartmentGragh = new EntityInsertionAdapter<SubCompartmentGragh>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL, so SQLite assigns the next rowid; for
        // example, an entity with PK_UID 0 gets a fresh key, while PK_UID 7 is stored as 7. OR
        // ABORT means a clash such as a duplicate key throws instead of replacing the row.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_GEOM` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`CREATE_TIME`,`UPDATE_TIME`,`IS_DELETED`,`IS_MODIFIED`,`GEOM`,`GEOM_AREA`,`GEOM_LENGTH`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentGragh value) {
        // Bind indexes 1 to 11 must follow the column order in the INSERT text exactly; moving a
        // column there means renumbering here.
        stmt.bindLong(1, value.getPK_UID());
        // Each nullable text field binds SQL NULL explicitly instead of passing null to
        // bindString.
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSUBCOMPARTMENT_ID());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCREATE_TIME());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUPDATE_TIME());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIS_MODIFIED());
        }
        if (value.getGEOM() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGEOM());
        }
        // Area, length and user id are bound with no null branch.
        stmt.bindDouble(9, value.getGEOM_AREA());
        stmt.bindDouble(10, value.getGEOM_LENGTH());
        stmt.bindLong(11, value.getUSER_ID());
      }
    };
    this.__deletionAdapterOfSubCompartmentGragh = new EntityDeletionOrUpdateAdapter<SubCompartmentGragh>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on PK_UID alone; the other fields of the passed entity play no part in
        // which row is removed.
        return "DELETE FROM `T1_SUBCOMPARTMENT_GEOM` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentGragh value) {
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    this.__updateAdapterOfSubCompartmentGragh = new EntityDeletionOrUpdateAdapter<SubCompartmentGragh>(__db) {
      @Override
      public String createQuery() {
        // PK_UID is set to its own value, and the twelfth placeholder is the WHERE key that picks
        // which row is overwritten.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_GEOM` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`CREATE_TIME` = ?,`UPDATE_TIME` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`GEOM` = ?,`GEOM_AREA` = ?,`GEOM_LENGTH` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentGragh value) {
        stmt.bindLong(1, value.getPK_UID());
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSUBCOMPARTMENT_ID());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCREATE_TIME());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUPDATE_TIME());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIS_MODIFIED());
        }
        if (value.getGEOM() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGEOM());
        }
        stmt.bindDouble(9, value.getGEOM_AREA());
        stmt.bindDouble(10, value.getGEOM_LENGTH());
        stmt.bindLong(11, value.getUSER_ID());
        // The same PK_UID fills the WHERE clause; if no row has that key, nothing changes and the
        // count returned is 0.
        stmt.bindLong(12, value.getPK_UID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT_GEOM";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SubCompartmentGragh segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which is the assigned key when PK_UID was 0. A conflict
      // under OR ABORT throws here, so setTransactionSuccessful is skipped and the transaction
      // rolls back.
      final long _result = __insertionAdapterOfSubCompartmentGragh.insertAndReturnId(segment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SubCompartmentGragh segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows removed: 1 when the key exists, 0 when it does not.
      int _total =  __deletionAdapterOfSubCompartmentGragh.handle(segment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SubCompartmentGragh segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows rewritten, 0 if the entity's PK_UID matches no row.
      int _total =  __updateAdapterOfSubCompartmentGragh.handle(segment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public SubCompartmentGragh getSubCompartmentGeomByPlotID(String plotID) {
    // A row counts as live when IS_DELETED is NULL, empty or '0'; any other value hides it. The
    // argument, named plotID, is compared against SUBCOMPARTMENT_ID.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_GEOM WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the test SUBCOMPARTMENT_ID = NULL is never true in SQL, so no row comes
    // back and the method returns null.
    if (plotID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws here
      // rather than during mapping.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfGEOM = CursorUtil.getColumnIndexOrThrow(_cursor, "GEOM");
      final int _cursorIndexOfGEOMAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "GEOM_AREA");
      final int _cursorIndexOfGEOMLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "GEOM_LENGTH");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final SubCompartmentGragh _result;
      // Only the first row is read; with several live matches the rest are ignored, and without
      // ORDER BY which row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new SubCompartmentGragh();
        // PK_UID is read with getInt, though writes bind it as a long.
        _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _result.setMZGUID(_tmpMZGUID);
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        _result.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        _result.setCREATE_TIME(_tmpCREATE_TIME);
        final String _tmpUPDATE_TIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATE_TIME = null;
        } else {
          _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        _result.setUPDATE_TIME(_tmpUPDATE_TIME);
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
        final String _tmpGEOM;
        if (_cursor.isNull(_cursorIndexOfGEOM)) {
          _tmpGEOM = null;
        } else {
          _tmpGEOM = _cursor.getString(_cursorIndexOfGEOM);
        }
        _result.setGEOM(_tmpGEOM);
        // These numeric columns are read with no isNull check, unlike the text columns above.
        _result.setGEOM_AREA(_cursor.getDouble(_cursorIndexOfGEOMAREA));
        _result.setGEOM_LENGTH(_cursor.getDouble(_cursorIndexOfGEOMLENGTH));
        _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
      } else {
        // No live row for the id yields null, so callers must test for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released back to its pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a plain string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
