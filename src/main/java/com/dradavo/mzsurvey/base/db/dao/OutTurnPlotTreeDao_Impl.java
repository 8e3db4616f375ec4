/*
 * Maps OutTurnPlotTree objects to and from rows of the OUTTURN_TBPLOTTREE table through Room, all
 * on one RoomDatabase passed to the constructor. The constructor builds the write statements once,
 * and the write methods reuse them. Each write opens its own transaction, binds the bean or
 * argument, runs the statement and commits only if nothing threw. Read methods bind their filter
 * values into a pooled RoomSQLiteQuery, resolve each column index by name and copy every row field
 * by field into a new OutTurnPlotTree. They close the cursor and return the query to its pool in a
 * finally block. Every read hides rows whose IS_DELETED is anything but NULL, '' or '0', while the
 * delete methods remove rows outright whatever that flag holds.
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

import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OutTurnPlotTreeDao for blocking callers: every method does its database work on the
 * calling thread and returns only when that work is finished. All the statement objects below are
 * tied to the one database given to the constructor, and the fields are final, so an instance
 * serves only that database for its whole life.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutTurnPlotTreeDao_Impl implements OutTurnPlotTreeDao {
  // Database that every adapter, shared statement and query below runs against; it also owns the
  // transactions that the write methods begin and end.
  private final RoomDatabase __db;

  // Builds and binds the single-row INSERT used by insert, reusing one compiled statement between
  // calls instead of compiling the SQL for every insert.
  private final EntityInsertionAdapter<OutTurnPlotTree> __insertionAdapterOfOutTurnPlotTree;

  // Deletes one row matched only on PK_UID; no other field of the passed bean takes part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<OutTurnPlotTree> __deletionAdapterOfOutTurnPlotTree;

  // Rewrites all 22 columns of the row whose PK_UID equals the bean's; update uses it.
  private final EntityDeletionOrUpdateAdapter<OutTurnPlotTree> __updateAdapterOfOutTurnPlotTree;

  // Reusable statement that empties the whole table, soft-deleted rows included; deleteAll
  // acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that removes every row with one SUBCOMPARTMENT_ID, its one placeholder
  // bound afresh on each call to deleteBySubId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySubId;

  // Only creates the adapter and statement objects. None of the SQL returned by the createQuery
  // methods below is compiled until a method first acquires the statement, so constructing this
  // class does not touch the table.
  public OutTurnPlotTreeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutTurnPlotTree = new EntityInsertionAdapter<OutTurnPlotTree>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a PK_UID of 0 into NULL, which leaves the choice of key to the
        // database, while a nonzero key is inserted as given. For example, a bean with PK_UID 0
        // gets a key picked on insert and its row id comes back from insert. A bean with PK_UID 42
        // is stored under 42, or, if 42 is already taken, OR ABORT makes the statement fail with a
        // constraint exception.
        return "INSERT OR ABORT INTO `OUTTURN_TBPLOTTREE` (`PK_UID`,`MZGUID`,`XJJC_MZGUID`,`SUBCOMPARTMENT_ID`,`PLOT_ID`,`SPECIES`,`SPECIES_NAME`,`LOG_ASSORTMENT`,`LENGTH`,`DBH`,`NUMBER`,`PRICE_SINGLE`,`PRICE`,`VOL_SINGLE`,`VOL`,`OUTTURN_SET`,`CREATE_TIME`,`CALC_TIME`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds values in exactly the order of the INSERT column list, placeholders 1 to 22. Adding,
      // removing or reordering a column means changing the query string and every index in this
      // method together, or values land in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, OutTurnPlotTree value) {
        // Bound as the raw number; the nullif in the SQL, not this line, turns 0 into NULL.
        stmt.bindLong(1, value.getPK_UID());
        // Each nullable String field gets SQL NULL when absent, since Android's bindString rejects
        // a null value.
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getXJJC_MZGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXJJC_MZGUID());
        }
        if (value.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSUBCOMPARTMENT_ID());
        }
        if (value.getPLOT_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPLOT_ID());
        }
        if (value.getSPECIES() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSPECIES());
        }
        if (value.getSPECIES_NAME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSPECIES_NAME());
        }
        if (value.getLOG_ASSORTMENT() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLOG_ASSORTMENT());
        }
        // LENGTH and DBH, like the two price fields below, are bound as text, so they are saved
        // exactly as the strings the bean holds; no numeric conversion happens here.
        if (value.getLENGTH() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLENGTH());
        }
        if (value.getDBH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDBH());
        }
        // NUMBER has no null branch: the getter's value goes straight to bindLong as a number.
        stmt.bindLong(11, value.getNUMBER());
        if (value.getPRICE_SINGLE() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPRICE_SINGLE());
        }
        if (value.getPRICE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPRICE());
        }
        // The two volume fields are bound as doubles rather than text, unlike the price fields
        // around them.
        stmt.bindDouble(14, value.getVOL_SINGLE());
        stmt.bindDouble(15, value.getVOL());
        if (value.getOUTTURN_SET() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOUTTURN_SET());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCALC_TIME());
        }
        // IS_DELETED is written exactly as given. The read queries treat only NULL, '' and '0' as
        // live, so storing any other value, such as '1', hides the row from every read method in
        // this class.
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUPDATE_TIME());
        }
        // USER_ID fills placeholder 22, the last of the 22 columns named in the INSERT.
        stmt.bindLong(22, value.getUSER_ID());
      }
    };
    // Delete adapter: its handle method binds one bean, runs the DELETE and returns the number of
    // rows it removed.
    this.__deletionAdapterOfOutTurnPlotTree = new EntityDeletionOrUpdateAdapter<OutTurnPlotTree>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared; a bean whose PK_UID matches no row deletes nothing, and handle
        // then returns 0.
        return "DELETE FROM `OUTTURN_TBPLOTTREE` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutTurnPlotTree value) {
        // The single placeholder gets the bean's key; nothing else in the bean is read.
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    // Update adapter: handle binds all fields of one bean plus its key for the WHERE clause and
    // returns the number of rows changed.
    this.__updateAdapterOfOutTurnPlotTree = new EntityDeletionOrUpdateAdapter<OutTurnPlotTree>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites PK_UID too, but the WHERE clause receives the same value, so the
        // key never changes. For a bean with PK_UID 7 both placeholder 1 and placeholder 23 get 7.
        // OR ABORT makes a constraint failure throw and undoes just this statement.
        return "UPDATE OR ABORT `OUTTURN_TBPLOTTREE` SET `PK_UID` = ?,`MZGUID` = ?,`XJJC_MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`PLOT_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`LOG_ASSORTMENT` = ?,`LENGTH` = ?,`DBH` = ?,`NUMBER` = ?,`PRICE_SINGLE` = ?,`PRICE` = ?,`VOL_SINGLE` = ?,`VOL` = ?,`OUTTURN_SET` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutTurnPlotTree value) {
        // Placeholders 1 to 22 follow the SET list in the same order the insert binder uses; both
        // binders must change in step with their queries.
        stmt.bindLong(1, value.getPK_UID());
        if (value.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMZGUID());
        }
        if (value.getXJJC_MZGUID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXJJC_MZGUID());
        }
        if (value.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSUBCOMPARTMENT_ID());
        }
        if (value.getPLOT_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPLOT_ID());
        }
        if (value.getSPECIES() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSPECIES());
        }
        if (value.getSPECIES_NAME() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSPECIES_NAME());
        }
        if (value.getLOG_ASSORTMENT() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLOG_ASSORTMENT());
        }
        if (value.getLENGTH() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLENGTH());
        }
        if (value.getDBH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDBH());
        }
        // NUMBER is bound as a number here too, with no null branch.
        stmt.bindLong(11, value.getNUMBER());
        if (value.getPRICE_SINGLE() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPRICE_SINGLE());
        }
        if (value.getPRICE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPRICE());
        }
        // Volumes go in as doubles, matching how the read methods fetch them with getDouble.
        stmt.bindDouble(14, value.getVOL_SINGLE());
        stmt.bindDouble(15, value.getVOL());
        if (value.getOUTTURN_SET() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOUTTURN_SET());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCALC_TIME());
        }
        // Changing IS_DELETED through update is how a row can be hidden from the read methods
        // without removing it from the table.
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUPDATE_TIME());
        }
        stmt.bindLong(22, value.getUSER_ID());
        // Placeholder 23 picks the row to overwrite. It comes from the same getter as placeholder
        // 1, so update can only rewrite the row that already holds this key and never creates or
        // moves a row.
        stmt.bindLong(23, value.getPK_UID());
      }
    };
    // Statement that deleteAll borrows. While one call holds it, a second concurrent call gets a
    // separately compiled copy instead of waiting.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so live and soft-deleted rows are removed alike.
        final String _query = "DELETE FROM OUTTURN_TBPLOTTREE";
        return _query;
      }
    };
    // Statement that deleteBySubId borrows; it is compiled on first use and then reused.
    this.__preparedStmtOfDeleteBySubId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument the condition becomes SUBCOMPARTMENT_ID = NULL, which is never true
        // in SQL, so no row is deleted, not even rows whose SUBCOMPARTMENT_ID is NULL.
        final String _query = "DELETE FROM OUTTURN_TBPLOTTREE WHERE SUBCOMPARTMENT_ID=?";
        return _query;
      }
    };
  }

  // Returns an empty list: every field is written and read through plain String, long, int or
  // double calls, so this DAO needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id that insertAndReturnId reports for the new row. The insert runs in its own
  // transaction, which commits only after the statement has succeeded.
  @Override
  public long insert(final OutTurnPlotTree bean) {
    // Throws if the current thread is inside a suspending (coroutine) transaction on this
    // database, since this blocking call is not meant to run within one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the bean through the insertion adapter and executes the INSERT; a constraint failure
      // under OR ABORT throws from here.
      long _result = __insertionAdapterOfOutTurnPlotTree.insertAndReturnId(bean);
      // Reached only when the insert returned normally; if it threw, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: it commits when marked successful and rolls back otherwise. Leaving it out
      // would leave the transaction open on this thread.
      __db.endTransaction();
    }
  }

  // Returns the count of rows whose PK_UID equals the bean's, which is 0 when none does. The row
  // is removed outright, not flagged through IS_DELETED, so the read methods' soft-delete filter
  // plays no part.
  @Override
  public int delete(final OutTurnPlotTree bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the number of affected rows.
      int _total = __deletionAdapterOfOutTurnPlotTree.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed, 0 when no row has the bean's PK_UID; a missing row
  // is not inserted.
  @Override
  public int update(final OutTurnPlotTree bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the full-row UPDATE, so every column is overwritten, including fields the caller left
      // null, which become NULL in the table.
      int _total = __updateAdapterOfOutTurnPlotTree.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default updateAll inside one outer transaction. Room transactions nest,
  // so transactions begun by the writes it makes through this database join this one, and those
  // writes commit together or not at all.
  @Override
  public void updateAll(final List<OutTurnPlotTree> list) {
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so the finally block rolls back every
      // change made during the call.
      OutTurnPlotTreeDao.super.updateAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed; 0 on an empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is never handed back while still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE affected.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back for reuse. Without this, the statement would stay marked
      // as in use, and every later call would have to compile its own copy.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes every row of one sub-compartment, soft-deleted or not. It reports no count, since the
  // result of executeUpdateDelete is discarded.
  @Override
  public void deleteBySubId(final String subId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubId.acquire();
    // Binding happens before the transaction opens. The statement is exclusively held from
    // acquire, so this binding cannot be overwritten by another call.
    int _argIndex = 1;
    if (subId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subId);
    }
    __db.beginTransaction();
    try {
      // Deletes all matching rows in one statement; an empty match simply affects nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, then releases the statement, in the same order as deleteAll.
      __db.endTransaction();
      __preparedStmtOfDeleteBySubId.release(_stmt);
    }
  }

  // Looks up by MZGUID, not by PK_UID. It returns null when no live row matches, including when
  // mzguid is null, because SQL's = NULL matches nothing.
  @Override
  public OutTurnPlotTree getOutTurnPlotTreeById(final String mzguid) {
    // The IS_DELETED test is parenthesised so its OR branches stay inside the AND. Without the
    // parentheses, a row whose IS_DELETED is '' or '0' would match whatever MZGUID was passed.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Takes a pooled query sized for one argument; the release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mzguid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mzguid);
    }
    // Same check as in the write methods: this read is blocking and must not run inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copied one, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read, and throw if a column is
      // missing. A table lacking any of these 22 columns therefore fails here rather than yielding
      // a half-filled object.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final OutTurnPlotTree _result;
      // Only the first matching row is read. The query has no ORDER BY, so if several live rows
      // share an MZGUID, which one comes back is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new OutTurnPlotTree();
        // PK_UID is read with getInt and has no null check, like NUMBER and USER_ID below.
        _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        // isNull is checked before getString, so a NULL column becomes null in the object instead
        // of relying on getString's handling of NULL.
        _result.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _result.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _result.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _result.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _result.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _result.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _result.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _result.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _result.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _result.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _result.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _result.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        // The volumes are read back with getDouble, the same numeric form insert and update bind
        // them in.
        _result.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _result.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _result.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _result.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _result.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _result.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _result.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _result.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
      } else {
        // When no live row exists, callers get null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if reading a column threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches PK_UID against the argument, bound as text. A null pkUid binds NULL, so the method
  // returns null.
  @Override
  public OutTurnPlotTree getOutTurnPlotTreeByPkUID(final String pkUid) {
    // Same soft-delete filter as the other reads. A row still in the table but flagged deleted is
    // not found here, even though delete and update can still reach it by its key.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE PK_UID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkUid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the returned cursor is owned by this method until the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final OutTurnPlotTree _result;
      // Each call builds a fresh object, so the instance returned is not shared with any other
      // call or cached by this class.
      if(_cursor.moveToFirst()) {
        _result = new OutTurnPlotTree();
        _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _result.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _result.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _result.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _result.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _result.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _result.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _result.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _result.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _result.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _result.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _result.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _result.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _result.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _result.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _result.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _result.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _result.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _result.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _result.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _result.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
      } else {
        // No live row with this key gives null, just as a null argument does.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the live row for one XJJC_MZGUID and LOG_ASSORTMENT pair. Both values must be equal, and
  // a null for either binds NULL, which makes the query match nothing.
  @Override
  public OutTurnPlotTree getOutTurnPlotTreeByType(final String xjjcMzguid,
      final String logAssortment) {
    // Both equality tests are ANDed with the bracketed filter. For example, XJJC_MZGUID 'a' with
    // LOG_ASSORTMENT 'b' matches a row holding 'a' and 'b' with IS_DELETED '0', but not the same
    // row with IS_DELETED '1'.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE XJJC_MZGUID=? AND LOG_ASSORTMENT=?  AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Pooled query sized for the two placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (xjjcMzguid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, xjjcMzguid);
    }
    // Placeholder 2 takes logAssortment, following the order of the two ? marks in the SQL;
    // swapping the indexes would compare each value with the wrong column.
    _argIndex = 2;
    if (logAssortment == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logAssortment);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final OutTurnPlotTree _result;
      // When several live rows share the pair, only the first one SQLite returns is used and the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new OutTurnPlotTree();
        _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _result.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _result.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _result.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _result.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _result.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _result.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _result.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _result.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _result.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _result.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _result.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _result.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _result.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _result.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _result.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _result.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _result.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _result.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _result.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _result.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
      } else {
        _result = null;
      }
      // Returns null when no live row carries both values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every live row of the table as a new list, empty rather than null when none qualify.
  @Override
  public List<OutTurnPlotTree> getAllPlotTrees() {
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Zero arguments: the SQL has no placeholders, only the soft-delete filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Presized to the cursor's row count so adding each row does not make the list grow.
      final List<OutTurnPlotTree> _result = new ArrayList<OutTurnPlotTree>(_cursor.getCount());
      // moveToNext from the starting position visits each row exactly once; on an empty cursor the
      // loop body never runs.
      while(_cursor.moveToNext()) {
        final OutTurnPlotTree _item;
        _item = new OutTurnPlotTree();
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _item.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _item.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _item.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _item.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _item.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _item.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _item.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _item.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _item.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _item.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _item.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _item.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _item.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _item.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _item.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _item.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _item.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _item.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _item.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _item.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        // Rows are added in cursor order, which the query leaves unspecified because it has no
        // ORDER BY.
        _result.add(_item);
      }
      // The list is filled and complete before the cursor is closed, so it stays usable after the
      // method returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the live rows of one SUBCOMPARTMENT_ID. The rows removed by deleteBySubId for the same
  // value are the soft-deleted ones here as well as these.
  @Override
  public List<OutTurnPlotTree> getAllPlotTreesBySubID(final String subID) {
    // Matches the same column that deleteBySubId uses, but unlike that delete, this read skips
    // rows flagged through IS_DELETED.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null subID binds NULL, and SUBCOMPARTMENT_ID = NULL is never true, so the result is an
    // empty list even for rows whose SUBCOMPARTMENT_ID is NULL.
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
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Sized from the cursor, which holds only the rows of this sub-compartment that passed the
      // filter.
      final List<OutTurnPlotTree> _result = new ArrayList<OutTurnPlotTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutTurnPlotTree _item;
        _item = new OutTurnPlotTree();
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _item.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _item.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _item.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _item.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _item.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _item.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _item.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _item.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _item.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _item.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _item.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _item.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _item.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _item.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _item.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _item.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _item.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _item.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _item.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _item.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        _result.add(_item);
      }
      // An unknown or null sub-compartment gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument, named xjjcID, is compared with PLOT_ID and not with XJJC_MZGUID. A null argument
  // returns an empty list.
  @Override
  public List<OutTurnPlotTree> getAllPlotTreesByID(final String xjjcID) {
    // One placeholder for PLOT_ID plus the shared soft-delete filter. Rows from different
    // sub-compartments that carry the same PLOT_ID are all returned together.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null xjjcID binds NULL, which matches no row.
    if (xjjcID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, xjjcID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final List<OutTurnPlotTree> _result = new ArrayList<OutTurnPlotTree>(_cursor.getCount());
      // Each live row with this PLOT_ID becomes one new object in the list.
      while(_cursor.moveToNext()) {
        final OutTurnPlotTree _item;
        _item = new OutTurnPlotTree();
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _item.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _item.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _item.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _item.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _item.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _item.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _item.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _item.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _item.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _item.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _item.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _item.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _item.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _item.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _item.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _item.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _item.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _item.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _item.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _item.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        _result.add(_item);
      }
      // Empty when no live row has this PLOT_ID.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows to rows matching both SUBCOMPARTMENT_ID and PLOT_ID. For example, subId 'S1' with
  // plotID 'P2' returns only live rows carrying both values, so a row with PLOT_ID 'P2' under
  // sub-compartment 'S3' is left out.
  @Override
  public List<OutTurnPlotTree> getDataBySubAndPlotID(final String subId, final String plotID) {
    // Both equality tests must hold together with the bracketed soft-delete test; a null for
    // either argument makes the whole condition false.
    final String _sql = "SELECT * FROM OUTTURN_TBPLOTTREE WHERE SUBCOMPARTMENT_ID=? AND PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    // Placeholder 2 gets plotID, matching PLOT_ID, the second ? in the SQL.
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
      final int _cursorIndexOfXJJCMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "XJJC_MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
      final int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
      final int _cursorIndexOfLOGASSORTMENT = CursorUtil.getColumnIndexOrThrow(_cursor, "LOG_ASSORTMENT");
      final int _cursorIndexOfLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "LENGTH");
      final int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
      final int _cursorIndexOfNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
      final int _cursorIndexOfPRICESINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_SINGLE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfVOLSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_SINGLE");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfOUTTURNSET = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_SET");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      // Presized from the count of rows that met all three conditions.
      final List<OutTurnPlotTree> _result = new ArrayList<OutTurnPlotTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutTurnPlotTree _item;
        _item = new OutTurnPlotTree();
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        _item.setMZGUID(_cursor.isNull(_cursorIndexOfMZGUID) ? null : _cursor.getString(_cursorIndexOfMZGUID));
        _item.setXJJC_MZGUID(_cursor.isNull(_cursorIndexOfXJJCMZGUID) ? null : _cursor.getString(_cursorIndexOfXJJCMZGUID));
        _item.setSUBCOMPARTMENT_ID(_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID) ? null : _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID));
        _item.setPLOT_ID(_cursor.isNull(_cursorIndexOfPLOTID) ? null : _cursor.getString(_cursorIndexOfPLOTID));
        _item.setSPECIES(_cursor.isNull(_cursorIndexOfSPECIES) ? null : _cursor.getString(_cursorIndexOfSPECIES));
        _item.setSPECIES_NAME(_cursor.isNull(_cursorIndexOfSPECIESNAME) ? null : _cursor.getString(_cursorIndexOfSPECIESNAME));
        _item.setLOG_ASSORTMENT(_cursor.isNull(_cursorIndexOfLOGASSORTMENT) ? null : _cursor.getString(_cursorIndexOfLOGASSORTMENT));
        _item.setLENGTH(_cursor.isNull(_cursorIndexOfLENGTH) ? null : _cursor.getString(_cursorIndexOfLENGTH));
        _item.setDBH(_cursor.isNull(_cursorIndexOfDBH) ? null : _cursor.getString(_cursorIndexOfDBH));
        _item.setNUMBER(_cursor.getInt(_cursorIndexOfNUMBER));
        _item.setPRICE_SINGLE(_cursor.isNull(_cursorIndexOfPRICESINGLE) ? null : _cursor.getString(_cursorIndexOfPRICESINGLE));
        _item.setPRICE(_cursor.isNull(_cursorIndexOfPRICE) ? null : _cursor.getString(_cursorIndexOfPRICE));
        _item.setVOL_SINGLE(_cursor.getDouble(_cursorIndexOfVOLSINGLE));
        _item.setVOL(_cursor.getDouble(_cursorIndexOfVOL));
        _item.setOUTTURN_SET(_cursor.isNull(_cursorIndexOfOUTTURNSET) ? null : _cursor.getString(_cursorIndexOfOUTTURNSET));
        _item.setCREATE_TIME(_cursor.isNull(_cursorIndexOfCREATETIME) ? null : _cursor.getString(_cursorIndexOfCREATETIME));
        _item.setCALC_TIME(_cursor.isNull(_cursorIndexOfCALCTIME) ? null : _cursor.getString(_cursorIndexOfCALCTIME));
        _item.setIS_DELETED(_cursor.isNull(_cursorIndexOfISDELETED) ? null : _cursor.getString(_cursorIndexOfISDELETED));
        _item.setIS_MODIFIED(_cursor.isNull(_cursorIndexOfISMODIFIED) ? null : _cursor.getString(_cursorIndexOfISMODIFIED));
        _item.setUPDATE_TIME(_cursor.isNull(_cursorIndexOfUPDATETIME) ? null : _cursor.getString(_cursorIndexOfUPDATETIME));
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        _result.add(_item);
      }
      // Returns an empty list when no live row has both values, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every path, including when a
      // column read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
