/*
 * Stores, changes and reads corner records of sub-compartments in the T1_SUBCOMPARTMENT_CORNER
 * table for the SubCompartmentCornerDao interface. The constructor builds reusable statement
 * objects over one RoomDatabase: three entity adapters for insert, delete and update by PK_UID,
 * and two shared statements for wiping the table and soft-deleting by SUBCOMPARTMENT_ID. Each
 * write runs in its own transaction that commits only when the statement finishes without
 * throwing. Each read binds its arguments, runs a SELECT through a cursor and copies all 22
 * columns into new SubCompartmentCorner objects. Reads skip rows whose IS_DELETED flag is set, so
 * rows soft-deleted by deleteBySubId drop out of every query here.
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

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO by holding prepared SQL objects in final fields, so the SQL text for each
 * write is built once per instance and each call only binds values and executes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCompartmentCornerDao_Impl implements SubCompartmentCornerDao {
  // Database that owns every adapter and statement below; every method opens its transactions and
  // runs its queries through it.
  private final RoomDatabase __db;

  // Inserts a whole corner row with INSERT OR ABORT, binding 22 columns from the entity's getters.
  private final EntityInsertionAdapter __insertionAdapterOfSubCompartmentCorner;

  // Deletes one row matched only by the entity's PK_UID; no other field of the passed object is
  // read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubCompartmentCorner;

  // Rewrites all 22 columns of the row whose PK_UID equals the entity's PK_UID.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubCompartmentCorner;

  // Unfiltered DELETE over the whole table, shared between calls of deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // UPDATE that flags rows of one sub-compartment as deleted instead of removing them; its single
  // argument is bound per call in deleteBySubId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySubId;

  // Builds every adapter and shared statement against the given database; none of them runs SQL
  // here, they only supply query text and binding logic for later calls.
  public SubCompartmentCornerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose column list order must match the bind indexes 1 to 22 below; adding
    // or reordering a column means changing both together.
    this.__insertionAdapterOfSubCompartmentCorner = new EntityInsertionAdapter<SubCompartmentCorner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound PK_UID of 0 into NULL, so an entity whose key is still 0 is
        // stored without that literal key and the table's own key rule applies; OR ABORT makes a
        // constraint conflict throw instead of silently skipping the row.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_CORNER` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`CORNER_ID`,`CORNER_NAME`,`CORNER_GRADIENT`,`GPS_X`,`GPS_Y`,`CREATE_TIME`,`CALC_TIME`,`SPCIES_COMPOSE`,`SPCIES_COMPOSE_ZS`,`AVG_DBH`,`AVG_HEIGHT`,`CORNER_TREES`,`CORNERVOL`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`COVERAGE_TYPE`,`USER_ID`,`CORNER_SET`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the insert statement; index n here is the n-th column in the INSERT
      // column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentCorner value) {
        // The key is bound as a long even when it is 0; the SQL's nullif is what turns 0 into
        // NULL.
        stmt.bindLong(1, value.getPK_UID());
        // Each string column is bound as SQL NULL when its getter returns null, because binding a
        // null string directly is not allowed; the same pattern repeats for every string field.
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
        if (value.getCORNER_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCORNER_ID());
        }
        if (value.getCORNER_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCORNER_NAME());
        }
        if (value.getCORNER_GRADIENT() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCORNER_GRADIENT());
        }
        // Coordinates are bound as doubles with no null branch, so these getters always yield a
        // number.
        stmt.bindDouble(7, value.getGPS_X());
        stmt.bindDouble(8, value.getGPS_Y());
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCALC_TIME());
        }
        if (value.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSPCIES_COMPOSE());
        }
        if (value.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSPCIES_COMPOSE_ZS());
        }
        // Average diameter, height and volume are stored as REAL values; CORNER_TREES in between
        // is an integer count.
        stmt.bindDouble(13, value.getAVG_DBH());
        stmt.bindDouble(14, value.getAVG_HEIGHT());
        // Tree count is widened to long for binding; on read it comes back through getInt, so it
        // round-trips only while it fits in an int.
        stmt.bindLong(15, value.getCORNER_TREES());
        stmt.bindDouble(16, value.getCORNERVOL());
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUPDATE_TIME());
        }
        if (value.getCOVERAGE_TYPE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCOVERAGE_TYPE());
        }
        // USER_ID is written as a long and read back with getInt, so the same int range limit
        // applies to it.
        stmt.bindLong(21, value.getUSER_ID());
        // The CORNER_SET column is carried by the entity's Setting property, not by a property
        // named after the column.
        if (value.getSetting() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSetting());
        }
      }
    };
    // Deletion adapter: builds a DELETE keyed on PK_UID, so an entity with a PK_UID that matches
    // no row deletes nothing and counts 0.
    this.__deletionAdapterOfSubCompartmentCorner = new EntityDeletionOrUpdateAdapter<SubCompartmentCorner>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T1_SUBCOMPARTMENT_CORNER` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentCorner value) {
        // Only the key is bound, as the single placeholder of the WHERE clause.
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    // Update adapter used by update and updateAll; it binds 23 values because the key appears both
    // in SET and in WHERE.
    this.__updateAdapterOfSubCompartmentCorner = new EntityDeletionOrUpdateAdapter<SubCompartmentCorner>(__db) {
      @Override
      public String createQuery() {
        // PK_UID is set to the same value it is matched on, so an update never moves a row to
        // another key; OR ABORT makes a constraint failure throw and end the whole call.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_CORNER` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`CORNER_ID` = ?,`CORNER_NAME` = ?,`CORNER_GRADIENT` = ?,`GPS_X` = ?,`GPS_Y` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`SPCIES_COMPOSE` = ?,`SPCIES_COMPOSE_ZS` = ?,`AVG_DBH` = ?,`AVG_HEIGHT` = ?,`CORNER_TREES` = ?,`CORNERVOL` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`COVERAGE_TYPE` = ?,`USER_ID` = ?,`CORNER_SET` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentCorner value) {
        // Indexes 1 to 22 repeat the insert binding exactly, so any change to one column's binding
        // has to be made in both adapters.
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
        if (value.getCORNER_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCORNER_ID());
        }
        if (value.getCORNER_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCORNER_NAME());
        }
        if (value.getCORNER_GRADIENT() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCORNER_GRADIENT());
        }
        stmt.bindDouble(7, value.getGPS_X());
        stmt.bindDouble(8, value.getGPS_Y());
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCALC_TIME());
        }
        if (value.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSPCIES_COMPOSE());
        }
        if (value.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSPCIES_COMPOSE_ZS());
        }
        stmt.bindDouble(13, value.getAVG_DBH());
        stmt.bindDouble(14, value.getAVG_HEIGHT());
        stmt.bindLong(15, value.getCORNER_TREES());
        stmt.bindDouble(16, value.getCORNERVOL());
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUPDATE_TIME());
        }
        if (value.getCOVERAGE_TYPE() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCOVERAGE_TYPE());
        }
        stmt.bindLong(21, value.getUSER_ID());
        if (value.getSetting() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSetting());
        }
        // The 23rd placeholder is the WHERE key; a PK_UID of 0 only updates a row actually stored
        // with key 0, and otherwise the call reports 0 rows.
        stmt.bindLong(23, value.getPK_UID());
      }
    };
    // Shared statement for deleteAll; it has no placeholders, so the compiled statement is reused
    // as-is on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT_CORNER";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySubId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: rows stay in the table with IS_DELETED set to 1, which makes them fail the
        // IS_DELETED filter in all three read queries.
        final String _query = "UPDATE T1_SUBCOMPARTMENT_CORNER SET IS_DELETED = 1 WHERE SUBCOMPARTMENT_ID = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a string, double or integer directly, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one corner inside its own transaction and returns the new row id; a constraint
  // conflict throws and nothing is saved.
  @Override
  public long insert(SubCompartmentCorner corner) {
    // Stops the call with an exception when it is made from inside a coroutine-suspending
    // transaction, where a blocking transaction here could not join it correctly.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single insert all-or-nothing and lets it join a caller's outer
    // transaction if one is open.
    __db.beginTransaction();
    try {
      // Executes the INSERT and returns SQLite's rowid of the new row; with OR ABORT a conflict
      // surfaces as an exception rather than a special return value.
      long _result = __insertionAdapterOfSubCompartmentCorner.insertAndReturnId(corner);
      // Marked successful only after the insert returns; if it threw, this line is skipped and
      // endTransaction below rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed; without it the
      // database would stay locked in an open transaction.
      __db.endTransaction();
    }
  }

  // Removes the row whose PK_UID equals the given entity's key and returns how many rows went,
  // which is 0 or 1 for a unique key.
  @Override
  public int delete(SubCompartmentCorner subCompartmentCorner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the affected-row count from SQLite.
      int _total = __deletionAdapterOfSubCompartmentCorner.handle(subCompartmentCorner);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with the same PK_UID using every field of the entity, including
  // nulls, and returns the number of rows changed.
  @Override
  public int update(SubCompartmentCorner subCompartmentCorner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the key; the caller can use that to tell an update from a
      // missing row.
      int _total = __updateAdapterOfSubCompartmentCorner.handle(subCompartmentCorner);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every listed entity in one transaction, so either all updates are kept or, if one
  // throws, none are; an empty list runs nothing and returns 0.
  @Override
  public int updateAll(List<SubCompartmentCorner> subCompartmentCornerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement for each entity in list order and sums the
      // affected-row counts, for example 3 entities of which 2 exist give 2.
      int _total = __updateAdapterOfSubCompartmentCorner.handleMultiple(subCompartmentCornerList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Physically deletes every row, soft-deleted ones included, and returns the number removed.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement before the transaction starts; it must be handed back
    // with release once the call ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE and yields the number of rows it removed; 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction closes, in the finally block, so the statement is returned
      // for reuse even when execution threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Flags all rows of one sub-compartment as deleted and returns how many rows were flagged; the
  // rows themselves remain and only deleteAll removes them.
  @Override
  public int deleteBySubId(String subID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubId.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL; since SUBCOMPARTMENT_ID = NULL is never true in SQL, a null
    // argument flags no rows and returns 0.
    if (subID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of matched rows, so rows already flagged are counted
      // again when called twice.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returning the statement here lets the next call reuse it; its bound argument is replaced
      // on the next bind.
      __preparedStmtOfDeleteBySubId.release(_stmt);
    }
  }

  // Returns every corner not flagged as deleted, across all sub-compartments, as a new list; an
  // empty table gives an empty list, never null.
  @Override
  public List<SubCompartmentCorner> getCorners() {
    // A row counts as live when IS_DELETED is NULL, an empty string or '0'; any other value, such
    // as the 1 written by deleteBySubId, hides it.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNER WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Acquires a pooled query object sized for 0 arguments; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; false leaves the cursor uncopied and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop instead of per row; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfCORNERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_NAME");
      final int _cursorIndexOfCORNERGRADIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_GRADIENT");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfCORNERVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNERVOL");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCOVERAGETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "COVERAGE_TYPE");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_SET");
      // Presized with the cursor's row count so adding each row needs no regrowth.
      final List<SubCompartmentCorner> _result = new ArrayList<SubCompartmentCorner>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and is skipped
      // entirely when the result is empty.
      while(_cursor.moveToNext()) {
        final SubCompartmentCorner _item;
        _item = new SubCompartmentCorner();
        final int _tmpPK_UID;
        // PK_UID is read as an int; a NULL key would come back as 0, since Android cursors return
        // 0 for NULL numeric reads.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        // Each string column is checked for NULL first, so the entity receives a real null rather
        // than whatever getString yields for a NULL field.
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _item.setMZGUID(_tmpMZGUID);
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        _item.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _item.setCORNER_ID(_tmpCORNER_ID);
        final String _tmpCORNER_NAME;
        if (_cursor.isNull(_cursorIndexOfCORNERNAME)) {
          _tmpCORNER_NAME = null;
        } else {
          _tmpCORNER_NAME = _cursor.getString(_cursorIndexOfCORNERNAME);
        }
        _item.setCORNER_NAME(_tmpCORNER_NAME);
        final String _tmpCORNER_GRADIENT;
        if (_cursor.isNull(_cursorIndexOfCORNERGRADIENT)) {
          _tmpCORNER_GRADIENT = null;
        } else {
          _tmpCORNER_GRADIENT = _cursor.getString(_cursorIndexOfCORNERGRADIENT);
        }
        _item.setCORNER_GRADIENT(_tmpCORNER_GRADIENT);
        final double _tmpGPS_X;
        // Double columns are read without a null check, so a NULL coordinate reaches the entity as
        // 0.0.
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        _item.setGPS_X(_tmpGPS_X);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        _item.setGPS_Y(_tmpGPS_Y);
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
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        _item.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        _item.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        _item.setAVG_DBH(_tmpAVG_DBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        _item.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        final int _tmpCORNER_TREES;
        // Read as int; a stored count beyond the int range would not come back unchanged.
        _tmpCORNER_TREES = _cursor.getInt(_cursorIndexOfCORNERTREES);
        _item.setCORNER_TREES(_tmpCORNER_TREES);
        final double _tmpCORNERVOL;
        _tmpCORNERVOL = _cursor.getDouble(_cursorIndexOfCORNERVOL);
        _item.setCORNERVOL(_tmpCORNERVOL);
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
        final String _tmpCOVERAGE_TYPE;
        if (_cursor.isNull(_cursorIndexOfCOVERAGETYPE)) {
          _tmpCOVERAGE_TYPE = null;
        } else {
          _tmpCOVERAGE_TYPE = _cursor.getString(_cursorIndexOfCOVERAGETYPE);
        }
        _item.setCOVERAGE_TYPE(_tmpCOVERAGE_TYPE);
        final int _tmpUSER_ID;
        // USER_ID is read with getInt, matching the int setter, with NULL becoming 0.
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        _item.setUSER_ID(_tmpUSER_ID);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        // Fills the Setting property from the CORNER_SET column, mirroring index 22 of the insert
        // and update bindings.
        _item.setSetting(_tmpSetting);
        // Each row becomes its own new entity, so changing a returned object does not affect any
        // other element of the list.
        _result.add(_item);
      }
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // query first.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in this order on every path,
      // including a thrown column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the live corners of one sub-compartment, in no guaranteed order since the query has no
  // ORDER BY.
  @Override
  public List<SubCompartmentCorner> getCornersBySubId(String subID) {
    // Same soft-delete filter as getCorners, plus an exact match on SUBCOMPARTMENT_ID; only rows
    // of that id not flagged deleted are returned.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNER WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Pooled query sized for one argument, the sub-compartment id bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which matches no row, so getCornersBySubId(null) returns an empty
    // list instead of throwing.
    if (subID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subID);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound; running it earlier would compare against an
    // unbound parameter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfCORNERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_NAME");
      final int _cursorIndexOfCORNERGRADIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_GRADIENT");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfCORNERVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNERVOL");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCOVERAGETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "COVERAGE_TYPE");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_SET");
      // The list starts at the row count; for example 4 matching live rows give a list of size 4,
      // and none give an empty list.
      final List<SubCompartmentCorner> _result = new ArrayList<SubCompartmentCorner>(_cursor.getCount());
      // Row mapping is identical to getCorners, so a change to the column mapping has to be made
      // in all three reads.
      while(_cursor.moveToNext()) {
        final SubCompartmentCorner _item;
        _item = new SubCompartmentCorner();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _item.setMZGUID(_tmpMZGUID);
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        _item.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _item.setCORNER_ID(_tmpCORNER_ID);
        final String _tmpCORNER_NAME;
        if (_cursor.isNull(_cursorIndexOfCORNERNAME)) {
          _tmpCORNER_NAME = null;
        } else {
          _tmpCORNER_NAME = _cursor.getString(_cursorIndexOfCORNERNAME);
        }
        _item.setCORNER_NAME(_tmpCORNER_NAME);
        final String _tmpCORNER_GRADIENT;
        if (_cursor.isNull(_cursorIndexOfCORNERGRADIENT)) {
          _tmpCORNER_GRADIENT = null;
        } else {
          _tmpCORNER_GRADIENT = _cursor.getString(_cursorIndexOfCORNERGRADIENT);
        }
        _item.setCORNER_GRADIENT(_tmpCORNER_GRADIENT);
        final double _tmpGPS_X;
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        _item.setGPS_X(_tmpGPS_X);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        _item.setGPS_Y(_tmpGPS_Y);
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
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        _item.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        _item.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        _item.setAVG_DBH(_tmpAVG_DBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        _item.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        final int _tmpCORNER_TREES;
        _tmpCORNER_TREES = _cursor.getInt(_cursorIndexOfCORNERTREES);
        _item.setCORNER_TREES(_tmpCORNER_TREES);
        final double _tmpCORNERVOL;
        _tmpCORNERVOL = _cursor.getDouble(_cursorIndexOfCORNERVOL);
        _item.setCORNERVOL(_tmpCORNERVOL);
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
        final String _tmpCOVERAGE_TYPE;
        if (_cursor.isNull(_cursorIndexOfCOVERAGETYPE)) {
          _tmpCOVERAGE_TYPE = null;
        } else {
          _tmpCOVERAGE_TYPE = _cursor.getString(_cursorIndexOfCOVERAGETYPE);
        }
        _item.setCOVERAGE_TYPE(_tmpCOVERAGE_TYPE);
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        _item.setUSER_ID(_tmpUSER_ID);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        _item.setSetting(_tmpSetting);
        _result.add(_item);
      }
      // Returns the filled list; the caller owns it and the cursor behind it is already closed.
      return _result;
    } finally {
      // Cleanup order matches getCorners: close the cursor, then return the query object to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single live corner by CORNER_ID and returns it, or null when none matches.
  @Override
  public SubCompartmentCorner getCornersByCornerID(String cornerID) {
    // Live-row filter plus CORNER_ID match; if several live rows share the id, only the first
    // returned by SQLite is used, and with no ORDER BY which one that is is not fixed.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNER WHERE CORNER_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getCornersBySubId, a null id binds SQL NULL and matches nothing, so the method returns
    // null.
    if (cornerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cornerID);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied, non-cancellable query call as the list reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfCORNERNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_NAME");
      final int _cursorIndexOfCORNERGRADIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_GRADIENT");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfCORNERVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNERVOL");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCOVERAGETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "COVERAGE_TYPE");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_SET");
      // Declared final and assigned in exactly one branch, so both the found and not-found paths
      // set it before return.
      final SubCompartmentCorner _result;
      // Only the first row is read; moveToFirst is false on an empty result, which sends control
      // to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new SubCompartmentCorner();
        final int _tmpPK_UID;
        // Key read as int, as in the list queries, with NULL becoming 0.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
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
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _result.setCORNER_ID(_tmpCORNER_ID);
        final String _tmpCORNER_NAME;
        if (_cursor.isNull(_cursorIndexOfCORNERNAME)) {
          _tmpCORNER_NAME = null;
        } else {
          _tmpCORNER_NAME = _cursor.getString(_cursorIndexOfCORNERNAME);
        }
        _result.setCORNER_NAME(_tmpCORNER_NAME);
        final String _tmpCORNER_GRADIENT;
        if (_cursor.isNull(_cursorIndexOfCORNERGRADIENT)) {
          _tmpCORNER_GRADIENT = null;
        } else {
          _tmpCORNER_GRADIENT = _cursor.getString(_cursorIndexOfCORNERGRADIENT);
        }
        _result.setCORNER_GRADIENT(_tmpCORNER_GRADIENT);
        final double _tmpGPS_X;
        // Coordinates are copied as plain doubles, with NULL becoming 0.0, as in the list reads.
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        _result.setGPS_X(_tmpGPS_X);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        _result.setGPS_Y(_tmpGPS_Y);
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
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        _result.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        _result.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        _result.setAVG_DBH(_tmpAVG_DBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        _result.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        final int _tmpCORNER_TREES;
        _tmpCORNER_TREES = _cursor.getInt(_cursorIndexOfCORNERTREES);
        _result.setCORNER_TREES(_tmpCORNER_TREES);
        final double _tmpCORNERVOL;
        _tmpCORNERVOL = _cursor.getDouble(_cursorIndexOfCORNERVOL);
        _result.setCORNERVOL(_tmpCORNERVOL);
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
        final String _tmpCOVERAGE_TYPE;
        if (_cursor.isNull(_cursorIndexOfCOVERAGETYPE)) {
          _tmpCOVERAGE_TYPE = null;
        } else {
          _tmpCOVERAGE_TYPE = _cursor.getString(_cursorIndexOfCOVERAGETYPE);
        }
        _result.setCOVERAGE_TYPE(_tmpCOVERAGE_TYPE);
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        _result.setUSER_ID(_tmpUSER_ID);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        // Last column set; at this point every one of the 22 columns has been copied into the
        // result.
        _result.setSetting(_tmpSetting);
      } else {
        // No live row with this CORNER_ID exists, so the caller gets null and must check for it.
        _result = null;
      }
      // Returned from inside try, so the cursor and query are still freed by the finally block.
      return _result;
    } finally {
      // Cursor is closed and the query released whether or not a row was found or an exception was
      // thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
