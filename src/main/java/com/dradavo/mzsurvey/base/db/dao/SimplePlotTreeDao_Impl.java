/*
 * Maps SimplePlotTree objects to rows of the SIMPLE_TBPLOTTREE table and back, using the
 * RoomDatabase passed to the constructor. The constructor builds each write statement once:
 * inserts and updates bind all fifteen columns by position, and deletes match on PK_UID alone.
 * Every write method wraps its work in a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls the work back. The three read methods
 * hide rows whose IS_DELETED is anything other than NULL, empty or '0'. They copy each cursor row
 * into a new entity field by field. The physical deletes ignore that flag.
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

import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Apart from the database and the reusable write statements, an instance keeps no state between
 * calls. Each read method acquires its own query statement and releases it again before returning.
 */
public final class SimplePlotTreeDao_Impl implements SimplePlotTreeDao {
  /**
   * The one database that every method and every adapter below uses, so that all reads, writes and
   * transactions go to the same connection pool.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds an entity into it. Its compiled statement is reused
   * across insert calls instead of being rebuilt each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSimplePlotTree;

  /**
   * Binds only the entity's PK_UID, so the delete method needs a correct key and nothing else from
   * the object.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSimplePlotTree;

  /**
   * Binds sixteen parameters: the fifteen column values, then the key again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSimplePlotTree;

  /**
   * Shared statement for deleteAll. It must be acquired before use and released afterwards so that
   * the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SimplePlotTreeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose query text and bind order must agree column for column.
    this.__insertionAdapterOfSimplePlotTree = new EntityInsertionAdapter<SimplePlotTree>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL, so an entity whose key was never set is
        // inserted with a NULL key rather than the literal 0. Any other value, such as 7, is
        // written as given. OR ABORT makes a constraint conflict fail the statement with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `SIMPLE_TBPLOTTREE` (`PK_UID`,`MZGUID`,`PLOT_ID`,`SPECIES`,`SPECIES_NAME`,`DBH`,`TREES`,`VOL_UNARY`,`VOL_BINARY`,`DBH_HEIGHT`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`CREATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotTree value) {
        // Parameter positions follow the column list in the query exactly, from 1 for PK_UID to 15
        // for USER_ID. Moving a column in one place without the other puts values into the wrong
        // columns.
        stmt.bindLong(1, value.getPK_UID());
        // Each string getter is checked first so that a null field is bound with bindNull and
        // stored as SQL NULL. The same pattern repeats for every string column below.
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
        // DBH, the volume fields and DBH_HEIGHT are bound as text, so numbers are stored exactly
        // as the entity's strings spell them.
        if (value.getDBH() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDBH());
        }
        // TREES, like PK_UID and USER_ID, is bound with bindLong and has no null branch.
        stmt.bindLong(7, value.getTREES());
        if (value.getVOL_UNARY() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVOL_UNARY());
        }
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVOL_BINARY());
        }
        if (value.getDBH_HEIGHT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDBH_HEIGHT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUPDATE_TIME());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCREATE_TIME());
        }
        stmt.bindLong(15, value.getUSER_ID());
      }
    };
    // Deletion matches on PK_UID only, so every other field of the entity passed in is ignored. A
    // key that matches no row deletes nothing.
    this.__deletionAdapterOfSimplePlotTree = new EntityDeletionOrUpdateAdapter<SimplePlotTree>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SIMPLE_TBPLOTTREE` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotTree value) {
        // The single parameter is the key that the WHERE clause compares against.
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    // Update adapter that rewrites every column of the row the entity's key points to.
    this.__updateAdapterOfSimplePlotTree = new EntityDeletionOrUpdateAdapter<SimplePlotTree>(__db) {
      @Override
      public String createQuery() {
        // PK_UID appears both in SET and in WHERE. Because both get the same value, the key of a
        // row never changes through this update.
        return "UPDATE OR ABORT `SIMPLE_TBPLOTTREE` SET `PK_UID` = ?,`MZGUID` = ?,`PLOT_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`DBH` = ?,`TREES` = ?,`VOL_UNARY` = ?,`VOL_BINARY` = ?,`DBH_HEIGHT` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`CREATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SimplePlotTree value) {
        // Parameters 1 to 15 mirror the insert binding in the same order. Keep the two in step
        // when a column is added.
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
        stmt.bindLong(7, value.getTREES());
        if (value.getVOL_UNARY() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVOL_UNARY());
        }
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVOL_BINARY());
        }
        if (value.getDBH_HEIGHT() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDBH_HEIGHT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUPDATE_TIME());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCREATE_TIME());
        }
        stmt.bindLong(15, value.getUSER_ID());
        // Parameter 16 feeds the WHERE clause and reads getPK_UID again, the same as parameter 1.
        // If no row has that key the statement changes nothing and update returns 0.
        stmt.bindLong(16, value.getPK_UID());
      }
    };
    // Clears the whole table with no WHERE clause, so soft-deleted rows and live rows are removed
    // alike.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SIMPLE_TBPLOTTREE";
        return _query;
      }
    };
  }

  /**
   * Returns the count of rows removed, as reported by the adapter's handle. The count is 0 when no
   * row has the entity's PK_UID.
   */
  @Override
  public int delete(final SimplePlotTree t) {
    // Room's check that the call is not made from inside a suspending transaction. It runs before
    // beginTransaction, so no transaction is left open if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __deletionAdapterOfSimplePlotTree.handle(t);
      // Reached only when handle returns normally. Without this call, endTransaction rolls back
      // the delete.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path: it commits after success and rolls back after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only in the finally block, so the
    // statement is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Reports how many rows were removed, for example 12 for a table of 12 rows, or 0 for an
      // empty table.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets later deleteAll calls reuse the same compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a new list of every live row. The list is empty, not null, when nothing matches.
   */
  @Override
  public List<SimplePlotTree> getAllPlotTrees() {
    // Soft-delete filter: a row stays visible while IS_DELETED is NULL, '' or '0'. Any other text,
    // such as '1', hides it. There is no ORDER BY, so the row order is whatever SQLite yields.
    final String _sql = "SELECT * FROM SIMPLE_TBPLOTTREE WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // The second argument is the number of bind parameters, zero here. The statement is released
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without asking the helper to copy the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. A missing column throws
      // here rather than partway through the rows. Mapping therefore depends on column names, not
      // on the column order of SELECT *.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // The capacity comes from the row count, so the list never has to grow while it is filled.
      final List<SimplePlotTree> _result = new ArrayList<SimplePlotTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimplePlotTree _item;
        _item = new SimplePlotTree();
        // Integer columns are read straight into the setters with no isNull check, unlike the
        // string columns that follow.
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        final String _tmpMZGUID;
        // A SQL NULL is carried over as a Java null. The same check repeats for every string
        // column.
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
        // TREES is read as an int, like PK_UID and USER_ID.
        _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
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
        final String _tmpDBH_HEIGHT;
        if (_cursor.isNull(_cursorIndexOfDBHHEIGHT)) {
          _tmpDBH_HEIGHT = null;
        } else {
          _tmpDBH_HEIGHT = _cursor.getString(_cursorIndexOfDBHHEIGHT);
        }
        _item.setDBH_HEIGHT(_tmpDBH_HEIGHT);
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
        // Each pass of the loop builds a fresh entity, so no two list elements share an object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released on every path, including an
      // exception thrown while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getAllPlotTrees, limited to one PLOT_ID.
   */
  @Override
  public List<SimplePlotTree> getAllPlotTreesByID(final String Plot_ID) {
    // Applies the same soft-delete filter, combined with AND, so a deleted row for the plot stays
    // hidden.
    final String _sql = "SELECT * FROM SIMPLE_TBPLOTTREE WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Plot_ID binds NULL, and PLOT_ID=NULL is never true in SQL. A null argument therefore
    // gives an empty list, not the rows whose PLOT_ID is NULL.
    if (Plot_ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Plot_ID);
    }
    // The guard runs after binding but before the query, so a failed check leaves no cursor open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Empty result sets still produce an empty list, never null.
      final List<SimplePlotTree> _result = new ArrayList<SimplePlotTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SimplePlotTree _item;
        _item = new SimplePlotTree();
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
        _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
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
        final String _tmpDBH_HEIGHT;
        if (_cursor.isNull(_cursorIndexOfDBHHEIGHT)) {
          _tmpDBH_HEIGHT = null;
        } else {
          _tmpDBH_HEIGHT = _cursor.getString(_cursorIndexOfDBHHEIGHT);
        }
        _item.setDBH_HEIGHT(_tmpDBH_HEIGHT);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first live row whose MZGUID equals mid, or null when there is none.
   */
  @Override
  public SimplePlotTree getSimplePlotTreeById(final String mid) {
    // There is no ORDER BY or LIMIT, so when several live rows share one MZGUID, which one comes
    // back depends on SQLite's scan order.
    final String _sql = "SELECT * FROM SIMPLE_TBPLOTTREE WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with PLOT_ID above, a null mid binds NULL, matches no row, and leads to a null return.
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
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
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfDBHHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_HEIGHT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final SimplePlotTree _result;
      // moveToFirst is false for an empty result, which leads to the null branch. Only the first
      // row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new SimplePlotTree();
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
        _result.setTREES(_cursor.getInt(_cursorIndexOfTREES));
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
        final String _tmpDBH_HEIGHT;
        if (_cursor.isNull(_cursorIndexOfDBHHEIGHT)) {
          _tmpDBH_HEIGHT = null;
        } else {
          _tmpDBH_HEIGHT = _cursor.getString(_cursorIndexOfDBHHEIGHT);
        }
        _result.setDBH_HEIGHT(_tmpDBH_HEIGHT);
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
      } else {
        // Callers must handle null both for a missing MZGUID and for a row that is soft-deleted.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row id SQLite reports for the new row. A constraint conflict instead throws out of
   * the adapter, and the transaction rolls back without committing.
   */
  @Override
  public long insert(final SimplePlotTree entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside its own transaction, so a failure leaves no partial row.
      long _result = __insertionAdapterOfSimplePlotTree.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, found through the entity's PK_UID. The result is 0 when no
   * row has that key.
   */
  @Override
  public int update(final SimplePlotTree t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the affected-row count that this
      // method passes back.
      int _result = __updateAdapterOfSimplePlotTree.handle(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default per-item update inside one transaction.
  @Override
  public void updateAll(List<SimplePlotTree> simpleStandplots) {
    // Any writes the default method makes share this transaction, so they either all commit or all
    // roll back. If it calls update for each item, those inner transactions nest inside this one,
    // and nothing is committed until this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so the whole batch is undone, including
      // items that had already been updated.
      SimplePlotTreeDao.super.updateAll(simpleStandplots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is empty because every column maps directly to a String or a primitive number, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
