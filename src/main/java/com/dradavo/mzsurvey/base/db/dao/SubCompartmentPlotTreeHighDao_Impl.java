/*
 * Stores and reads SubCompartmentPlotTreeHigh objects in the table T1_SUBCOMPARTMENT_PLOTTREEHIGH
 * through Room. The constructor builds an insert adapter, a delete adapter, an update adapter and
 * a shared delete-all statement, all tied to one RoomDatabase. Each write method runs its
 * statement inside a transaction that is marked successful only if the statement returns without
 * throwing. Each read method binds its arguments, copies every column by name onto a new entity,
 * and drops rows whose IS_DELETED is anything other than NULL, '' or '0'. Each read releases its
 * cursor and pooled query in a finally block.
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

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter fields below are raw types, so calls on them would otherwise raise unchecked
 * warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCompartmentPlotTreeHighDao_Impl implements SubCompartmentPlotTreeHighDao {
  // The one database that every adapter, statement and query here runs against; every transaction
  // begins and ends on it.
  private final RoomDatabase __db;

  // Prepares the INSERT from createQuery and reuses it for each insert call.
  private final EntityInsertionAdapter __insertionAdapterOfSubCompartmentPlotTreeHigh;

  // Removes rows by PK_UID alone; no other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubCompartmentPlotTreeHigh;

  // Rewrites all thirteen columns of the row whose PK_UID equals the entity's PK_UID.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubCompartmentPlotTreeHigh;

  // Shared statement that empties the table; deleteAll acquires it and must release it after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up adapters and statements; no SQL runs until a DAO method is called.
  public SubCompartmentPlotTreeHighDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCompartmentPlotTreeHigh = new EntityInsertionAdapter<SubCompartmentPlotTreeHigh>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL so the table can pick the key, while any
        // other value such as 7 is inserted as given; OR ABORT makes a key clash fail the
        // statement and throw.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_PLOTTREEHIGH` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`PLOT_ID`,`SPECIES`,`SPECIES_NAME`,`DBH`,`HEIGHT`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`CREATE_TIME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTreeHigh value) {
        stmt.bindLong(1, value.getPK_UID());
        // bindString does not take null, so each text field is checked first and a null field
        // becomes SQL NULL.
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
        if (value.getPLOT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPLOT_ID());
        }
        if (value.getSPECIES() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSPECIES());
        }
        if (value.getSPECIES_NAME() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSPECIES_NAME());
        }
        if (value.getDBH() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDBH());
        }
        if (value.getHEIGHT() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHEIGHT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIS_DELETED());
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
        // USER_ID goes in slot 12 with no null check, between UPDATE_TIME and CREATE_TIME as in
        // the column list.
        stmt.bindLong(12, value.getUSER_ID());
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCREATE_TIME());
        }
      }
    };
    this.__deletionAdapterOfSubCompartmentPlotTreeHigh = new EntityDeletionOrUpdateAdapter<SubCompartmentPlotTreeHigh>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on the key only, so deleting an entity whose PK_UID has no row
        // removes nothing.
        return "DELETE FROM `T1_SUBCOMPARTMENT_PLOTTREEHIGH` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTreeHigh value) {
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    this.__updateAdapterOfSubCompartmentPlotTreeHigh = new EntityDeletionOrUpdateAdapter<SubCompartmentPlotTreeHigh>(__db) {
      @Override
      public String createQuery() {
        // The statement has fourteen placeholders: the thirteen SET values plus the key in the
        // WHERE clause.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_PLOTTREEHIGH` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`PLOT_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`DBH` = ?,`HEIGHT` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`CREATE_TIME` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlotTreeHigh value) {
        // Slots 1 to 13 mirror the insert binding, so the SET list and the binding order must
        // change together.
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
        if (value.getPLOT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPLOT_ID());
        }
        if (value.getSPECIES() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSPECIES());
        }
        if (value.getSPECIES_NAME() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSPECIES_NAME());
        }
        if (value.getDBH() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDBH());
        }
        if (value.getHEIGHT() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHEIGHT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIS_DELETED());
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
        stmt.bindLong(12, value.getUSER_ID());
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCREATE_TIME());
        }
        // Slot 14 is the WHERE key and holds the same value as slot 1, so the row's PK_UID is
        // rewritten to itself and never moves.
        stmt.bindLong(14, value.getPK_UID());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes rows flagged in IS_DELETED as well as live ones.
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT_PLOTTREEHIGH";
        return _query;
      }
    };
  }

  // Returns the row id from the insert; if the statement throws, for example on a PK_UID clash,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public long insert(final SubCompartmentPlotTreeHigh treeHigh) {
    // Throws if the caller is inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubCompartmentPlotTreeHigh.insertAndReturnId(treeHigh);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default updateAll inside one transaction, so all of its writes commit
  // together or, if any step throws, none do.
  @Override
  public void updateAll(List<SubCompartmentPlotTreeHigh> treeHighs) {
    __db.beginTransaction();
    try {
      SubCompartmentPlotTreeHighDao.super.updateAll(treeHighs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed: 0 when no row has the entity's PK_UID.
  @Override
  public int delete(final SubCompartmentPlotTreeHigh treeHigh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfSubCompartmentPlotTreeHigh.handle(treeHigh);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were changed; if no row has the entity's PK_UID it returns 0 and inserts
  // nothing.
  @Override
  public int update(final SubCompartmentPlotTreeHigh treeHigh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfSubCompartmentPlotTreeHigh.handle(treeHigh);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed; for example, a table holding 5 rows gives 5 and is left
  // empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first live row whose MZGUID matches, or null; with no ORDER BY, which row comes
  // first among duplicates is not fixed.
  @Override
  public SubCompartmentPlotTreeHigh getTreeHighByMZGUID(String MZGUID) {
    // The IS_DELETED test keeps only rows with NULL, '' or '0' there, so soft-deleted rows are
    // never returned.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREEHIGH WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Takes a pooled query object sized for one argument; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null MZGUID binds SQL NULL, and MZGUID=NULL is never true in SQL, so that call always
    // returns null.
    if (MZGUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MZGUID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final SubCompartmentPlotTreeHigh _result;
      // An empty result leaves moveToFirst false, so the method returns null instead of an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new SubCompartmentPlotTreeHigh();
        final int _tmpPK_UID;
        // PK_UID is read with getInt and no isNull check, unlike the text columns.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        _result.setPK_UID(_tmpPK_UID);
        final String _tmpMZGUID;
        // Each text column is tested with isNull first so a stored NULL reaches the entity as
        // null.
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _result.setHEIGHT(_tmpHEIGHT);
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
        // USER_ID, like PK_UID, is read as an int without a null check.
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
      // The cursor is closed before the query object goes back to the pool, and _statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns live rows matching both SUBCOMPARTMENT_ID and PLOT_ID; the list is empty, not null,
  // when nothing matches, including when either argument is null.
  @Override
  public List<SubCompartmentPlotTreeHigh> getTreeHighsBySubAndPlotID(String subID, String plotID) {
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREEHIGH WHERE SUBCOMPARTMENT_ID=? AND PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subID);
    }
    // The second placeholder takes plotID; the slot order must follow the order of the ? marks in
    // the SQL.
    _argIndex = 2;
    if (plotID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      // The capacity is preset to the row count, which includes only rows that passed the
      // IS_DELETED filter.
      final List<SubCompartmentPlotTreeHigh> _result = new ArrayList<SubCompartmentPlotTreeHigh>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final SubCompartmentPlotTreeHigh _item;
        _item = new SubCompartmentPlotTreeHigh();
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _item.setHEIGHT(_tmpHEIGHT);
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
        // Rows are added in cursor order; with no ORDER BY that order is not fixed.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every live row for the subcompartment across all of its plots; a null subID gives an
  // empty list.
  @Override
  public List<SubCompartmentPlotTreeHigh> getTreeHighsBySubID(String subID) {
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOTTREEHIGH WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      // Same row mapping as getTreeHighsBySubAndPlotID; a change to one column's handling has to
      // be made in all three read methods.
      final List<SubCompartmentPlotTreeHigh> _result = new ArrayList<SubCompartmentPlotTreeHigh>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubCompartmentPlotTreeHigh _item;
        _item = new SubCompartmentPlotTreeHigh();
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
        final String _tmpHEIGHT;
        if (_cursor.isNull(_cursorIndexOfHEIGHT)) {
          _tmpHEIGHT = null;
        } else {
          _tmpHEIGHT = _cursor.getString(_cursorIndexOfHEIGHT);
        }
        _item.setHEIGHT(_tmpHEIGHT);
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

  // Returns an empty list because every column maps directly to an int or a String, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
