/*
 * Maps rows of the T1_SUBCOMPARTMENT_CORNERTREE table to and from SubCompartmentCornerTree
 * objects, using Room's runtime helpers. The constructor builds three entity adapters (insert,
 * delete by key, full-row update) and three shared statements (wipe the table, and two that set
 * IS_DELETED = 1), all bound to the one RoomDatabase. The single-row and statement-based write
 * methods each run one of these inside their own transaction, while deleteAll(list) and updateAll
 * wrap the interface defaults in one transaction. The four readers select by CORNER_ID, MZGUID,
 * CORNER_ID plus SPECIES, or PK_UID, skip rows whose IS_DELETED flag is set, and copy each cursor
 * row into a new entity column by column. Rows marked by the soft deletes therefore vanish from
 * every reader but stay in the table until deleteAll() or delete(item) removes them.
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

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and returns plain values (row counts, a
 * row id, entities or lists), with no observable or deferred results.
 */
public final class SubCompartmentCornerTreeDao_Impl implements SubCompartmentCornerTreeDao {
  /**
   * The database that every adapter and statement below is bound to; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls frame each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 18-column INSERT and its binder; insert and insertList both go through it.
   */
  private final EntityInsertionAdapter<SubCompartmentCornerTree> __insertionAdapterOfSubCompartmentCornerTree;

  /**
   * Deletes by PK_UID alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartmentCornerTree> __deletionAdapterOfSubCompartmentCornerTree;

  /**
   * Rewrites all 18 columns of the row whose PK_UID matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartmentCornerTree> __updateAdapterOfSubCompartmentCornerTree;

  /**
   * Unfiltered DELETE of the whole table that ignores IS_DELETED.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Soft delete by species and corner, which marks rows instead of removing them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySpecies;

  /**
   * Soft delete of every row belonging to one corner.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySubId;

  /**
   * Only records the database and builds the adapters and statements; no SQL runs here, because
   * each createQuery string is compiled later, when its statement is first acquired.
   */
  public SubCompartmentCornerTreeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCompartmentCornerTree = new EntityInsertionAdapter<SubCompartmentCornerTree>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL and passes any other value through: an entity
        // with PK_UID 0 is inserted with a NULL key, leaving its value to the column's own rules,
        // while PK_UID 42 is inserted as 42. OR ABORT makes a constraint clash, such as an
        // existing row 42, fail this statement and throw, backing out only that statement's
        // changes.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_CORNERTREE` (`PK_UID`,`MZGUID`,`CORNER_ID`,`SPECIES`,`SPECIES_NAME`,`DBH`,`HEIGHT`,`OBSERVE_TYPE`,`CORNER_TREES`,`VOL_UNARY_SINGLE`,`VOL_UNARY`,`VOL_BINARY_SINGLE`,`VOL_BINARY`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`CREATE_TIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubCompartmentCornerTree entity) {
        // Placeholder numbers follow the column list one for one (1 = PK_UID through 18 =
        // CREATE_TIME), so adding or reordering a column means changing the query and these binds
        // together. PK_UID and USER_ID are bound as longs with no null check; the other 16 fields
        // are strings, and each maps a Java null to SQL NULL.
        statement.bindLong(1, entity.getPK_UID());
        if (entity.getMZGUID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMZGUID());
        }
        if (entity.getCORNER_ID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCORNER_ID());
        }
        if (entity.getSPECIES() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSPECIES());
        }
        if (entity.getSPECIES_NAME() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSPECIES_NAME());
        }
        if (entity.getDBH() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDBH());
        }
        if (entity.getHEIGHT() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHEIGHT());
        }
        if (entity.getOBSERVE_TYPE() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOBSERVE_TYPE());
        }
        if (entity.getCORNER_TREES() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCORNER_TREES());
        }
        if (entity.getVOL_UNARY_SINGLE() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVOL_UNARY_SINGLE());
        }
        if (entity.getVOL_UNARY() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVOL_UNARY());
        }
        if (entity.getVOL_BINARY_SINGLE() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVOL_BINARY_SINGLE());
        }
        if (entity.getVOL_BINARY() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVOL_BINARY());
        }
        if (entity.getIS_DELETED() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIS_DELETED());
        }
        if (entity.getIS_MODIFIED() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIS_MODIFIED());
        }
        if (entity.getUPDATE_TIME() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUPDATE_TIME());
        }
        statement.bindLong(17, entity.getUSER_ID());
        if (entity.getCREATE_TIME() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCREATE_TIME());
        }
      }
    };
    this.__deletionAdapterOfSubCompartmentCornerTree = new EntityDeletionOrUpdateAdapter<SubCompartmentCornerTree>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a stale copy of an entity still deletes the current row with
        // that PK_UID, and handle() counts 0 when no row has it.
        return "DELETE FROM `T1_SUBCOMPARTMENT_CORNERTREE` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubCompartmentCornerTree entity) {
        statement.bindLong(1, entity.getPK_UID());
      }
    };
    this.__updateAdapterOfSubCompartmentCornerTree = new EntityDeletionOrUpdateAdapter<SubCompartmentCornerTree>(__db) {
      @Override
      public String createQuery() {
        // Every column is written from the entity, so fields left null on the object become NULL
        // in the row, IS_DELETED included. The SET key (position 1) and the WHERE key (position
        // 19) both come from getPK_UID, so the key itself is rewritten to the same value.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_CORNERTREE` SET `PK_UID` = ?,`MZGUID` = ?,`CORNER_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`DBH` = ?,`HEIGHT` = ?,`OBSERVE_TYPE` = ?,`CORNER_TREES` = ?,`VOL_UNARY_SINGLE` = ?,`VOL_UNARY` = ?,`VOL_BINARY_SINGLE` = ?,`VOL_BINARY` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`CREATE_TIME` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubCompartmentCornerTree entity) {
        // Positions 1 to 18 mirror the insert binder exactly; only position 19, the WHERE key, is
        // added.
        statement.bindLong(1, entity.getPK_UID());
        if (entity.getMZGUID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMZGUID());
        }
        if (entity.getCORNER_ID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCORNER_ID());
        }
        if (entity.getSPECIES() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSPECIES());
        }
        if (entity.getSPECIES_NAME() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSPECIES_NAME());
        }
        if (entity.getDBH() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDBH());
        }
        if (entity.getHEIGHT() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHEIGHT());
        }
        if (entity.getOBSERVE_TYPE() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOBSERVE_TYPE());
        }
        if (entity.getCORNER_TREES() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCORNER_TREES());
        }
        if (entity.getVOL_UNARY_SINGLE() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getVOL_UNARY_SINGLE());
        }
        if (entity.getVOL_UNARY() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVOL_UNARY());
        }
        if (entity.getVOL_BINARY_SINGLE() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVOL_BINARY_SINGLE());
        }
        if (entity.getVOL_BINARY() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVOL_BINARY());
        }
        if (entity.getIS_DELETED() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIS_DELETED());
        }
        if (entity.getIS_MODIFIED() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIS_MODIFIED());
        }
        if (entity.getUPDATE_TIME() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUPDATE_TIME());
        }
        statement.bindLong(17, entity.getUSER_ID());
        if (entity.getCREATE_TIME() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCREATE_TIME());
        }
        // Example: an entity with PK_UID 7 binds 7 at positions 1 and 19 and updates row 7 in
        // place; if no row 7 exists, nothing is written and update returns 0.
        statement.bindLong(19, entity.getPK_UID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, soft-deleted or not, because there is no WHERE clause.
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT_CORNERTREE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySpecies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets IS_DELETED to the integer 1 rather than removing rows, so the marked rows drop out
        // of all four readers, which keep only NULL, '' and '0' flags. The lower-case species
        // still matches the SPECIES column because SQLite column names are case-insensitive. A
        // NULL bound to either placeholder makes the comparison unknown, so no row is marked.
        final String _query = "UPDATE T1_SUBCOMPARTMENT_CORNERTREE SET IS_DELETED = 1 WHERE species = ? AND CORNER_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySubId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same soft delete keyed by CORNER_ID alone: every row for that corner, of any
        // species, is marked, and a null cornerId marks nothing.
        final String _query = "UPDATE T1_SUBCOMPARTMENT_CORNERTREE SET IS_DELETED = 1 WHERE CORNER_ID = ?";
        return _query;
      }
    };
  }

  /**
   * No type converter is needed, because every column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<SubCompartmentCornerTree> studyAreas) {
    // This is Room's check against calling this blocking method from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. If any insert aborts, the exception skips
      // setTransactionSuccessful and endTransaction rolls back the rows already written, so the
      // list is stored entirely or not at all. An empty list writes nothing.
      __insertionAdapterOfSubCompartmentCornerTree.insert(studyAreas);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on every path and commits only if setTransactionSuccessful
      // was reached.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SubCompartmentCornerTree item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id that the insert produced; insertList, by contrast, returns no
      // ids.
      long _result = __insertionAdapterOfSubCompartmentCornerTree.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SubCompartmentCornerTree item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns how many rows the key matched, which is 0 when no row has that PK_UID,
      // and the method passes that count back.
      int _total = __deletionAdapterOfSubCompartmentCornerTree.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBySpecies(final String item, final String subCompartmentId) {
    __db.assertNotSuspendingTransaction();
    // acquire() lends out the shared compiled statement. release() in the finally block hands it
    // back even when execution throws, so a failed call does not leave it locked.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySpecies.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction opens; a null is bound as SQL NULL, which matches
    // no row.
    if (item == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, item);
    }
    // The second placeholder is CORNER_ID, so the argument order here is (species, corner).
    _argIndex = 2;
    if (subCompartmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCompartmentId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete counts every row the WHERE clause matched, including rows that were
      // already marked by an earlier call.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySpecies.release(_stmt);
    }
  }

  @Override
  public int deleteBySubId(final String cornerId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release order as deleteBySpecies, with a single
    // CORNER_ID argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubId.acquire();
    int _argIndex = 1;
    if (cornerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cornerId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returns the number of rows marked for that corner, or 0 when the corner has none.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySubId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, because the statement text has no placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, counting soft-deleted rows as well.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void deleteAll(final List<SubCompartmentCornerTree> list) {
    // If the delegated default throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back everything written on this database inside the transaction, so the list is
    // handled all or nothing. Unlike the single-row writers, this method does not call
    // assertNotSuspendingTransaction.
    __db.beginTransaction();
    try {
      SubCompartmentCornerTreeDao.super.deleteAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void updateAll(final List<SubCompartmentCornerTree> areas) {
    // Gives updates the same all-or-nothing framing as deleteAll(list), and it likewise has no
    // suspending-transaction check.
    __db.beginTransaction();
    try {
      SubCompartmentCornerTreeDao.super.updateAll(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SubCompartmentCornerTree item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the full row by key and returns 1 when a row with the entity's PK_UID exists, 0
      // otherwise. A row marked by the soft deletes is updated too and takes IS_DELETED from the
      // entity, so a null or '0' value on the object clears the mark.
      int _total = __updateAdapterOfSubCompartmentCornerTree.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubCompartmentCornerTree> getCornerTreesByCornerID(final String subCompartmentID) {
    // The IS_DELETED test keeps rows whose flag is NULL, the empty string or the text '0', and
    // drops rows with other flags, such as the 1 written by the soft deletes. A null argument
    // makes CORNER_ID = ? never true, so the result is an empty list, not every row.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNERTREE WHERE CORNER_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Borrows a pooled query object sized for one argument; release() in the finally block returns
    // it to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCompartmentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCompartmentID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no in-memory copy of the cursor and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if SELECT * no longer returns a column the mapping reads, for example after a schema
      // change that drops HEIGHT.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfOBSERVETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OBSERVE_TYPE");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      // The list is presized to the row count so it does not regrow; when no rows match, the
      // method returns an empty list, never null.
      final List<SubCompartmentCornerTree> _result = new ArrayList<SubCompartmentCornerTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCompartmentCornerTree _item;
        _item = new SubCompartmentCornerTree();
        final int _tmpPK_UID;
        // PK_UID and USER_ID are read as ints without an isNull check, unlike the string columns,
        // which keep SQL NULL as Java null.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _item.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _item.setMZGUID(_tmpMZGUID);
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _item.setCORNER_ID(_tmpCORNER_ID);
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _item.setHEIGHT(_tmpHEIGHT);
        final String _tmpOBSERVE_TYPE;
        if (_cursor.isNull(_cursorIndexOfOBSERVETYPE)) {
          _tmpOBSERVE_TYPE = null;
        } else {
          _tmpOBSERVE_TYPE = _cursor.getString(_cursorIndexOfOBSERVETYPE);
        }
        _item.setOBSERVE_TYPE(_tmpOBSERVE_TYPE);
        final String _tmpCORNER_TREES;
        if (_cursor.isNull(_cursorIndexOfCORNERTREES)) {
          _tmpCORNER_TREES = null;
        } else {
          _tmpCORNER_TREES = _cursor.getString(_cursorIndexOfCORNERTREES);
        }
        _item.setCORNER_TREES(_tmpCORNER_TREES);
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
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        _item.setCREATE_TIME(_tmpCREATE_TIME);
        // Rows are appended in cursor order, and with no ORDER BY in the query that order is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen in finally, so
      // an exception thrown while mapping still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubCompartmentCornerTree getCornerTreesByMZID(final String mzGuid) {
    // Only the first matching row is mapped. If several live rows share an MZGUID, the rest are
    // ignored, and because there is no ORDER BY, SQLite decides which one comes first.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNERTREE WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mzGuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mzGuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfOBSERVETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OBSERVE_TYPE");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final SubCompartmentCornerTree _result;
      // moveToFirst is false when no row matches or every match is soft-deleted, and the method
      // then returns null instead of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new SubCompartmentCornerTree();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _result.setMZGUID(_tmpMZGUID);
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _result.setCORNER_ID(_tmpCORNER_ID);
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _result.setHEIGHT(_tmpHEIGHT);
        final String _tmpOBSERVE_TYPE;
        if (_cursor.isNull(_cursorIndexOfOBSERVETYPE)) {
          _tmpOBSERVE_TYPE = null;
        } else {
          _tmpOBSERVE_TYPE = _cursor.getString(_cursorIndexOfOBSERVETYPE);
        }
        _result.setOBSERVE_TYPE(_tmpOBSERVE_TYPE);
        final String _tmpCORNER_TREES;
        if (_cursor.isNull(_cursorIndexOfCORNERTREES)) {
          _tmpCORNER_TREES = null;
        } else {
          _tmpCORNER_TREES = _cursor.getString(_cursorIndexOfCORNERTREES);
        }
        _result.setCORNER_TREES(_tmpCORNER_TREES);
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
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        _result.setCREATE_TIME(_tmpCREATE_TIME);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubCompartmentCornerTree> getCornerTreesByCornerIdAndSpecie(
      final String subCompartmentId, final String specieCode) {
    // Both filters must match exactly, so a null for either argument yields an empty list. After
    // deleteBySpecies has marked a species at a corner, this reader returns an empty list for that
    // same pair.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNERTREE WHERE CORNER_ID=? AND SPECIES = ? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subCompartmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCompartmentId);
    }
    // The second placeholder takes the species code, so the argument order here is (corner,
    // species), the reverse of deleteBySpecies.
    _argIndex = 2;
    if (specieCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specieCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfOBSERVETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OBSERVE_TYPE");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      // As in getCornerTreesByCornerID, the list is presized and stays empty rather than null when
      // nothing matches.
      final List<SubCompartmentCornerTree> _result = new ArrayList<SubCompartmentCornerTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCompartmentCornerTree _item;
        _item = new SubCompartmentCornerTree();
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
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _item.setCORNER_ID(_tmpCORNER_ID);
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _item.setHEIGHT(_tmpHEIGHT);
        final String _tmpOBSERVE_TYPE;
        if (_cursor.isNull(_cursorIndexOfOBSERVETYPE)) {
          _tmpOBSERVE_TYPE = null;
        } else {
          _tmpOBSERVE_TYPE = _cursor.getString(_cursorIndexOfOBSERVETYPE);
        }
        _item.setOBSERVE_TYPE(_tmpOBSERVE_TYPE);
        final String _tmpCORNER_TREES;
        if (_cursor.isNull(_cursorIndexOfCORNERTREES)) {
          _tmpCORNER_TREES = null;
        } else {
          _tmpCORNER_TREES = _cursor.getString(_cursorIndexOfCORNERTREES);
        }
        _item.setCORNER_TREES(_tmpCORNER_TREES);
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
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        _item.setCREATE_TIME(_tmpCREATE_TIME);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SubCompartmentCornerTree getCornerTreeByPkUID(final int id) {
    // The lookup is by key but still applies the IS_DELETED filter, so a soft-deleted row returns
    // null even though it is still in the table.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_CORNERTREE WHERE PK_UID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding, and there is no null branch because the
    // parameter is primitive.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfCORNERID = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfOBSERVETYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OBSERVE_TYPE");
      final int _cursorIndexOfCORNERTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CORNER_TREES");
      final int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY_SINGLE");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final SubCompartmentCornerTree _result;
      // When no live row has this key, moveToFirst fails and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new SubCompartmentCornerTree();
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        _result.setMZGUID(_tmpMZGUID);
        final String _tmpCORNER_ID;
        if (_cursor.isNull(_cursorIndexOfCORNERID)) {
          _tmpCORNER_ID = null;
        } else {
          _tmpCORNER_ID = _cursor.getString(_cursorIndexOfCORNERID);
        }
        _result.setCORNER_ID(_tmpCORNER_ID);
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _result.setHEIGHT(_tmpHEIGHT);
        final String _tmpOBSERVE_TYPE;
        if (_cursor.isNull(_cursorIndexOfOBSERVETYPE)) {
          _tmpOBSERVE_TYPE = null;
        } else {
          _tmpOBSERVE_TYPE = _cursor.getString(_cursorIndexOfOBSERVETYPE);
        }
        _result.setOBSERVE_TYPE(_tmpOBSERVE_TYPE);
        final String _tmpCORNER_TREES;
        if (_cursor.isNull(_cursorIndexOfCORNERTREES)) {
          _tmpCORNER_TREES = null;
        } else {
          _tmpCORNER_TREES = _cursor.getString(_cursorIndexOfCORNERTREES);
        }
        _result.setCORNER_TREES(_tmpCORNER_TREES);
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
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        _result.setCREATE_TIME(_tmpCREATE_TIME);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
