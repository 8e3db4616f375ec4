/*
 * Stores and reads SubCompartmentPlot records in the T1_SUBCOMPARTMENT_PLOT table through the Room
 * library, implementing SubCompartmentPlotDao. The constructor builds one statement holder per
 * kind of write: insert, delete by key, full-row update, delete of every row, and the IS_DELETED
 * flag update by subcompartment. Each public write runs its holder inside a transaction on the
 * shared RoomDatabase. Each read builds a pooled query, walks the cursor and copies all 30 columns
 * into new entities through setters. The three reads only return rows whose IS_DELETED is NULL,
 * empty or '0', so deleteBySubId hides rows from them without removing them, while delete and
 * deleteAll remove rows from the table.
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

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread against the one RoomDatabase given to the
 * constructor. The adapters and shared statements are created once and reused by every call on
 * this instance.
 */
public final class SubCompartmentPlotDao_Impl implements SubCompartmentPlotDao {
  /**
   * Database that owns the connection and transactions for all calls. Each write brackets its work
   * with beginTransaction and endTransaction on it, and each read queries through it.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder that writes one entity as a full 30-column row and reports the new row id back
   * to insert.
   */
  private final EntityInsertionAdapter<SubCompartmentPlot> __insertionAdapterOfSubCompartmentPlot;

  /**
   * Delete holder keyed only on PK_UID. Every other field of the entity passed to delete is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartmentPlot> __deletionAdapterOfSubCompartmentPlot;

  /**
   * Update holder that rewrites every column of the row whose PK_UID equals the entity's, used by
   * both update and updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartmentPlot> __updateAdapterOfSubCompartmentPlot;

  /**
   * Reusable statement that empties the table, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement used by deleteBySubId, which flags the rows of one subcompartment and does
   * not remove them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySubId;

  /**
   * Only creates the holders; no SQL runs here. Each holder compiles its statement from
   * createQuery the first time it is acquired and then keeps it for later calls.
   */
  public SubCompartmentPlotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills the 30 placeholders in the same order as the column list in
    // createQuery. Adding, removing or moving a column means changing the query text and the bind
    // positions together.
    this.__insertionAdapterOfSubCompartmentPlot = new EntityInsertionAdapter<SubCompartmentPlot>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row. nullif(?, 0) turns a PK_UID of 0
        // into NULL, so 0 means "no key yet" rather than a literal key. If PK_UID is the table's
        // integer primary key, SQLite then picks the rowid itself; for example, it uses 8 when the
        // largest existing key is 7.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT_PLOT` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`PLOT_ID`,`PLOT_NAME`,`PLOT_FORM`,`PLOT_AREA`,`PLOT_LENGTH`,`PLOT_WIDTH`,`PLOT_SIDE_LENGTH`,`PLOT_RADIUS`,`GPS_X`,`GPS_Y`,`CREATE_TIME`,`CALC_TIME`,`SPCIES_COMPOSE`,`SPCIES_COMPOSE_ZS`,`AVG_DBH`,`AVG_HEIGHT`,`PLOT_TREES`,`PLOT_VOL`,`CUT_TREES`,`SAVE_TREES`,`PLOT_AREA_UNIT`,`DBH_RANGE`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`PLOT_SET`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called with the compiled insert statement for each entity being inserted, before it
      // executes.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlot entity) {
        // The key is always bound as a number, including 0, which the nullif in the query then
        // turns into NULL.
        stmt.bindLong(1, entity.getPK_UID());
        // Every nullable String field follows this pattern: a null getter result binds SQL NULL
        // and anything else binds as text. The check keeps null away from bindString.
        if (entity.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMZGUID());
        }
        if (entity.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSUBCOMPARTMENT_ID());
        }
        if (entity.getPLOT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPLOT_ID());
        }
        if (entity.getPLOT_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPLOT_NAME());
        }
        if (entity.getPLOT_FORM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPLOT_FORM());
        }
        if (entity.getPLOT_AREA() == null) {
          stmt.bindNull(7);
        } else {
          // Area, length, width, side length and radius are Strings on the entity, so they are
          // bound as text rather than as numbers.
          stmt.bindString(7, entity.getPLOT_AREA());
        }
        if (entity.getPLOT_LENGTH() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPLOT_LENGTH());
        }
        if (entity.getPLOT_WIDTH() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPLOT_WIDTH());
        }
        if (entity.getPLOT_SIDE_LENGTH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPLOT_SIDE_LENGTH());
        }
        if (entity.getPLOT_RADIUS() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getPLOT_RADIUS());
        }
        // GPS coordinates are primitive doubles with no null branch, so the field's current value
        // is always written.
        stmt.bindDouble(12, entity.getGPS_X());
        stmt.bindDouble(13, entity.getGPS_Y());
        if (entity.getCREATE_TIME() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCREATE_TIME());
        }
        if (entity.getCALC_TIME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCALC_TIME());
        }
        if (entity.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSPCIES_COMPOSE());
        }
        if (entity.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSPCIES_COMPOSE_ZS());
        }
        // Averages, counts and volume are primitives bound directly. The int counts go through
        // bindLong, which widens them without loss.
        stmt.bindDouble(18, entity.getAVG_DBH());
        stmt.bindDouble(19, entity.getAVG_HEIGHT());
        stmt.bindLong(20, entity.getPLOT_TREES());
        stmt.bindDouble(21, entity.getPLOT_VOL());
        stmt.bindLong(22, entity.getCUT_TREES());
        stmt.bindLong(23, entity.getSAVE_TREES());
        // The entity's AREA_UNIT field lands in the PLOT_AREA_UNIT column. The getter and column
        // names differ, so only position 24 ties them together.
        if (entity.getAREA_UNIT() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getAREA_UNIT());
        }
        if (entity.getDBH_RANGE() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getDBH_RANGE());
        }
        // IS_DELETED is bound as text exactly as the entity holds it. The reads treat only NULL,
        // '' and '0' as live, so inserting any other value makes the row invisible to them at
        // once.
        if (entity.getIS_DELETED() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getIS_DELETED());
        }
        if (entity.getIS_MODIFIED() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getIS_MODIFIED());
        }
        if (entity.getUPDATE_TIME() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getUPDATE_TIME());
        }
        // USER_ID is a primitive int and is always bound, with no null case.
        stmt.bindLong(29, entity.getUSER_ID());
        // The entity's Setting field maps to PLOT_SET, the last of the 30 placeholders.
        if (entity.getSetting() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getSetting());
        }
      }
    };
    // Only the key reaches this statement. An entity with out-of-date fields still deletes the row
    // that has its PK_UID, and an entity whose key matches no row deletes nothing.
    this.__deletionAdapterOfSubCompartmentPlot = new EntityDeletionOrUpdateAdapter<SubCompartmentPlot>(__db) {
      @Override
      public String createQuery() {
        // Removes the row from the table, unlike deleteBySubId, which only changes IS_DELETED.
        return "DELETE FROM `T1_SUBCOMPARTMENT_PLOT` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlot entity) {
        // The key is read from the entity at bind time. Its value is matched as is, with no
        // nullif, so 0 only matches a row stored with key 0.
        stmt.bindLong(1, entity.getPK_UID());
      }
    };
    // Binds 31 values: the 30 columns in SET order, then the key again for the WHERE clause.
    this.__updateAdapterOfSubCompartmentPlot = new EntityDeletionOrUpdateAdapter<SubCompartmentPlot>(__db) {
      @Override
      public String createQuery() {
        // The key appears in both SET and WHERE with the same value, so an update never moves a
        // row to a new key. An entity whose PK_UID matches no row updates 0 rows and is not
        // inserted.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT_PLOT` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`PLOT_ID` = ?,`PLOT_NAME` = ?,`PLOT_FORM` = ?,`PLOT_AREA` = ?,`PLOT_LENGTH` = ?,`PLOT_WIDTH` = ?,`PLOT_SIDE_LENGTH` = ?,`PLOT_RADIUS` = ?,`GPS_X` = ?,`GPS_Y` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`SPCIES_COMPOSE` = ?,`SPCIES_COMPOSE_ZS` = ?,`AVG_DBH` = ?,`AVG_HEIGHT` = ?,`PLOT_TREES` = ?,`PLOT_VOL` = ?,`CUT_TREES` = ?,`SAVE_TREES` = ?,`PLOT_AREA_UNIT` = ?,`DBH_RANGE` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`PLOT_SET` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartmentPlot entity) {
        // Placeholders 1 to 30 mirror the insert binding position for position, so the two bind
        // methods must change together whenever a column changes.
        stmt.bindLong(1, entity.getPK_UID());
        if (entity.getMZGUID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMZGUID());
        }
        if (entity.getSUBCOMPARTMENT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSUBCOMPARTMENT_ID());
        }
        if (entity.getPLOT_ID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPLOT_ID());
        }
        if (entity.getPLOT_NAME() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPLOT_NAME());
        }
        if (entity.getPLOT_FORM() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPLOT_FORM());
        }
        if (entity.getPLOT_AREA() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPLOT_AREA());
        }
        if (entity.getPLOT_LENGTH() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getPLOT_LENGTH());
        }
        if (entity.getPLOT_WIDTH() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPLOT_WIDTH());
        }
        if (entity.getPLOT_SIDE_LENGTH() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getPLOT_SIDE_LENGTH());
        }
        if (entity.getPLOT_RADIUS() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getPLOT_RADIUS());
        }
        // As in the insert, the coordinates have no null case.
        stmt.bindDouble(12, entity.getGPS_X());
        stmt.bindDouble(13, entity.getGPS_Y());
        if (entity.getCREATE_TIME() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCREATE_TIME());
        }
        if (entity.getCALC_TIME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCALC_TIME());
        }
        if (entity.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSPCIES_COMPOSE());
        }
        if (entity.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSPCIES_COMPOSE_ZS());
        }
        stmt.bindDouble(18, entity.getAVG_DBH());
        stmt.bindDouble(19, entity.getAVG_HEIGHT());
        stmt.bindLong(20, entity.getPLOT_TREES());
        stmt.bindDouble(21, entity.getPLOT_VOL());
        stmt.bindLong(22, entity.getCUT_TREES());
        stmt.bindLong(23, entity.getSAVE_TREES());
        // Position 24 again takes AREA_UNIT for the PLOT_AREA_UNIT column.
        if (entity.getAREA_UNIT() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getAREA_UNIT());
        }
        if (entity.getDBH_RANGE() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getDBH_RANGE());
        }
        // Because the whole row is rewritten, this writes back whatever IS_DELETED the entity
        // holds. It replaces any value set since the entity was read, such as the 1 written by
        // deleteBySubId.
        if (entity.getIS_DELETED() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getIS_DELETED());
        }
        if (entity.getIS_MODIFIED() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getIS_MODIFIED());
        }
        if (entity.getUPDATE_TIME() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getUPDATE_TIME());
        }
        stmt.bindLong(29, entity.getUSER_ID());
        // PLOT_SET takes the Setting field, as in the insert.
        if (entity.getSetting() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getSetting());
        }
        // Placeholder 31 is the WHERE key. It comes from the same getter as position 1, so the SET
        // and WHERE key values are always equal.
        stmt.bindLong(31, entity.getPK_UID());
      }
    };
    // Deletes with no condition, so it removes live rows and rows already flagged through
    // IS_DELETED alike.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT_PLOT";
        return _query;
      }
    };
    // Backs deleteBySubId. It sets IS_DELETED to 1 on every row of one subcompartment and leaves
    // the rows in the table.
    this.__preparedStmtOfDeleteBySubId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The integer 1 is neither NULL, '' nor '0', so the read filters leave these rows out from
        // then on.
        final String _query = "UPDATE T1_SUBCOMPARTMENT_PLOT SET IS_DELETED = 1 WHERE SUBCOMPARTMENT_ID = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are listed because every field is bound and read directly as a String, int
   * or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity in its own transaction and returns the new row id. If the insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches the
   * caller.
   */
  @Override
  public long insert(final SubCompartmentPlot subCompartmentPlot) {
    // Fails fast if this blocking call is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite rowid of the new row. When PK_UID is the table's integer primary key,
      // this equals the key stored for the entity, including one SQLite picked for a 0 key.
      final long _result = __insertionAdapterOfSubCompartmentPlot.insertAndReturnId(subCompartmentPlot);
      // Marks the transaction for commit. This is reached only when the insert did not throw.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if marked successful and otherwise rolls back. It runs on every path, so the
      // transaction never stays open after the method returns.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose PK_UID matches the entity and returns the number of rows removed, 0 when
   * no row has that key.
   */
  @Override
  public int delete(final SubCompartmentPlot subCompartmentPlot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key, executes the delete and returns the affected-row count.
      final int _total = __deletionAdapterOfSubCompartmentPlot.handle(subCompartmentPlot);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the entity's PK_UID and returns the number of rows changed. A result of
   * 0 means no row had that key and nothing was written.
   */
  @Override
  public int update(final SubCompartmentPlot subCompartmentPlot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure in the OR ABORT update throws here, and the finally block then rolls
      // back.
      final int _total = __updateAdapterOfSubCompartmentPlot.handle(subCompartmentPlot);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity in the list inside one transaction, so either all updates commit or, if
   * one throws, none do. Returns the sum of changed rows: for three entities where one key has no
   * row, the result is 2. An empty list returns 0.
   */
  @Override
  public int updateAll(final List<SubCompartmentPlot> plotBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses one compiled statement, rebinds it for each entity in list order,
      // and adds up the per-entity counts.
      final int _total = __updateAdapterOfSubCompartmentPlot.handleMultiple(plotBeans);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row and returns how many were removed, 0 for an empty table.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so no other caller can take it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the statement changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back for the next call. Without the release, the holder would
      // stay taken and every later call would compile a fresh statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Flags every row of the given subcompartment and returns how many rows matched. That count
   * includes rows already flagged, because the UPDATE filters only on SUBCOMPARTMENT_ID and not on
   * the current IS_DELETED value.
   */
  @Override
  public int deleteBySubId(final String subCompartmentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySubId.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and SUBCOMPARTMENT_ID = NULL is never true in SQL, so null flags
    // nothing and the method returns 0.
    if (subCompartmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The argument is bound on the acquired statement before the transaction begins; only the
      // write itself runs inside the transaction.
      _stmt.bindString(_argIndex, subCompartmentId);
    }
    // Wrapping the single UPDATE in a transaction means a failure part-way leaves no rows changed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySubId.release(_stmt);
    }
  }

  /**
   * Returns the live rows of one subcompartment as a new list, in whatever order the database
   * yields them, since the query has no ORDER BY. An id that matches nothing, or a null id, gives
   * an empty list; the result is never null.
   */
  @Override
  public List<SubCompartmentPlot> getPlotTrees(final String subId) {
    // The three-way IS_DELETED test accepts NULL, '' or a value equal to '0' as live. Any other
    // value, such as the 1 from deleteBySubId, filters the row out.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOT WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Pooled query object sized for one argument. It must not be used after release, which the
    // finally block calls once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subId);
    }
    // This is a blocking read, so it must not run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor over the whole result. false asks for no copy of the
    // cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the SELECT * result lacks one of these columns, so the table and entity must list the
      // same 30 columns.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfPLOTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_NAME");
      final int _cursorIndexOfPLOTFORM = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_FORM");
      final int _cursorIndexOfPLOTAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA");
      final int _cursorIndexOfPLOTLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_LENGTH");
      final int _cursorIndexOfPLOTWIDTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_WIDTH");
      final int _cursorIndexOfPLOTSIDELENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SIDE_LENGTH");
      final int _cursorIndexOfPLOTRADIUS = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_RADIUS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfPLOTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_TREES");
      final int _cursorIndexOfPLOTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_VOL");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfPLOTAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA_UNIT");
      final int _cursorIndexOfDBHRANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_RANGE");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SET");
      // Capacity is taken from the row count so the list does not regrow during the loop.
      final List<SubCompartmentPlot> _result = new ArrayList<SubCompartmentPlot>(_cursor.getCount());
      // Builds one entity per cursor row. moveToNext returns false past the last row, which ends
      // the loop, and on an empty result the body never runs.
      while (_cursor.moveToNext()) {
        final SubCompartmentPlot _item;
        final int _tmpPK_UID;
        // The key is read as an int, so stored keys must fit the int range even though the writes
        // bind them through bindLong.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        final String _tmpMZGUID;
        // Each nullable column is tested with isNull first, so a SQL NULL maps explicitly to a
        // Java null on the entity.
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        final String _tmpPLOT_ID;
        if (_cursor.isNull(_cursorIndexOfPLOTID)) {
          _tmpPLOT_ID = null;
        } else {
          _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
        }
        final String _tmpPLOT_NAME;
        if (_cursor.isNull(_cursorIndexOfPLOTNAME)) {
          _tmpPLOT_NAME = null;
        } else {
          _tmpPLOT_NAME = _cursor.getString(_cursorIndexOfPLOTNAME);
        }
        final String _tmpPLOT_FORM;
        if (_cursor.isNull(_cursorIndexOfPLOTFORM)) {
          _tmpPLOT_FORM = null;
        } else {
          _tmpPLOT_FORM = _cursor.getString(_cursorIndexOfPLOTFORM);
        }
        final String _tmpPLOT_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOTAREA)) {
          _tmpPLOT_AREA = null;
        } else {
          _tmpPLOT_AREA = _cursor.getString(_cursorIndexOfPLOTAREA);
        }
        final String _tmpPLOT_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTLENGTH)) {
          _tmpPLOT_LENGTH = null;
        } else {
          _tmpPLOT_LENGTH = _cursor.getString(_cursorIndexOfPLOTLENGTH);
        }
        final String _tmpPLOT_WIDTH;
        if (_cursor.isNull(_cursorIndexOfPLOTWIDTH)) {
          _tmpPLOT_WIDTH = null;
        } else {
          _tmpPLOT_WIDTH = _cursor.getString(_cursorIndexOfPLOTWIDTH);
        }
        final String _tmpPLOT_SIDE_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTSIDELENGTH)) {
          _tmpPLOT_SIDE_LENGTH = null;
        } else {
          _tmpPLOT_SIDE_LENGTH = _cursor.getString(_cursorIndexOfPLOTSIDELENGTH);
        }
        final String _tmpPLOT_RADIUS;
        if (_cursor.isNull(_cursorIndexOfPLOTRADIUS)) {
          _tmpPLOT_RADIUS = null;
        } else {
          _tmpPLOT_RADIUS = _cursor.getString(_cursorIndexOfPLOTRADIUS);
        }
        // Primitive columns are read with no null test, so a NULL here arrives as a number and
        // cannot be told apart from a stored value.
        final double _tmpGPS_X;
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        final String _tmpCALC_TIME;
        if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
          _tmpCALC_TIME = null;
        } else {
          _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
        }
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        // Diameter, height and volume come back as doubles, and tree counts as ints, matching how
        // the writes bind them.
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        final int _tmpPLOT_TREES;
        _tmpPLOT_TREES = _cursor.getInt(_cursorIndexOfPLOTTREES);
        final double _tmpPLOT_VOL;
        _tmpPLOT_VOL = _cursor.getDouble(_cursorIndexOfPLOTVOL);
        final int _tmpCUT_TREES;
        _tmpCUT_TREES = _cursor.getInt(_cursorIndexOfCUTTREES);
        final int _tmpSAVE_TREES;
        _tmpSAVE_TREES = _cursor.getInt(_cursorIndexOfSAVETREES);
        // PLOT_AREA_UNIT is read into the AREA_UNIT field, the reverse of bind position 24.
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfPLOTAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfPLOTAREAUNIT);
        }
        final String _tmpDBH_RANGE;
        if (_cursor.isNull(_cursorIndexOfDBHRANGE)) {
          _tmpDBH_RANGE = null;
        } else {
          _tmpDBH_RANGE = _cursor.getString(_cursorIndexOfDBHRANGE);
        }
        final String _tmpIS_DELETED;
        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
          _tmpIS_DELETED = null;
        } else {
          _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
        }
        final String _tmpIS_MODIFIED;
        if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
          _tmpIS_MODIFIED = null;
        } else {
          _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
        }
        final String _tmpUPDATE_TIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATE_TIME = null;
        } else {
          _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        // PLOT_SET fills the Setting field.
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        // Values are gathered into locals first and then copied in through setters, so the entity
        // is built with its no-argument constructor plus one setter call per column.
        _item = new SubCompartmentPlot();
        _item.setPK_UID(_tmpPK_UID);
        _item.setMZGUID(_tmpMZGUID);
        _item.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        _item.setPLOT_ID(_tmpPLOT_ID);
        _item.setPLOT_NAME(_tmpPLOT_NAME);
        _item.setPLOT_FORM(_tmpPLOT_FORM);
        _item.setPLOT_AREA(_tmpPLOT_AREA);
        _item.setPLOT_LENGTH(_tmpPLOT_LENGTH);
        _item.setPLOT_WIDTH(_tmpPLOT_WIDTH);
        _item.setPLOT_SIDE_LENGTH(_tmpPLOT_SIDE_LENGTH);
        _item.setPLOT_RADIUS(_tmpPLOT_RADIUS);
        _item.setGPS_X(_tmpGPS_X);
        _item.setGPS_Y(_tmpGPS_Y);
        _item.setCREATE_TIME(_tmpCREATE_TIME);
        _item.setCALC_TIME(_tmpCALC_TIME);
        _item.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        _item.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        _item.setAVG_DBH(_tmpAVG_DBH);
        _item.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        _item.setPLOT_TREES(_tmpPLOT_TREES);
        _item.setPLOT_VOL(_tmpPLOT_VOL);
        _item.setCUT_TREES(_tmpCUT_TREES);
        _item.setSAVE_TREES(_tmpSAVE_TREES);
        _item.setAREA_UNIT(_tmpAREA_UNIT);
        _item.setDBH_RANGE(_tmpDBH_RANGE);
        _item.setIS_DELETED(_tmpIS_DELETED);
        _item.setIS_MODIFIED(_tmpIS_MODIFIED);
        _item.setUPDATE_TIME(_tmpUPDATE_TIME);
        _item.setUSER_ID(_tmpUSER_ID);
        _item.setSetting(_tmpSetting);
        // Items are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every live row in the table across all subcompartments and plots, with no argument to
   * narrow it. An empty or fully flagged table gives an empty list.
   */
  @Override
  public List<SubCompartmentPlot> getAllPlotTreesByPlotID() {
    // Same live-row filter as getPlotTrees, with no other condition.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOT WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Zero-argument pooled query, so nothing is bound before it executes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Cursor handling and field mapping match getPlotTrees exactly, so a column change must be
    // made in all three reads and both bind methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfPLOTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_NAME");
      final int _cursorIndexOfPLOTFORM = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_FORM");
      final int _cursorIndexOfPLOTAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA");
      final int _cursorIndexOfPLOTLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_LENGTH");
      final int _cursorIndexOfPLOTWIDTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_WIDTH");
      final int _cursorIndexOfPLOTSIDELENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SIDE_LENGTH");
      final int _cursorIndexOfPLOTRADIUS = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_RADIUS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfPLOTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_TREES");
      final int _cursorIndexOfPLOTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_VOL");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfPLOTAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA_UNIT");
      final int _cursorIndexOfDBHRANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_RANGE");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SET");
      // The list holds every live row at once, so its size grows with the whole table.
      final List<SubCompartmentPlot> _result = new ArrayList<SubCompartmentPlot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubCompartmentPlot _item;
        final int _tmpPK_UID;
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        final String _tmpPLOT_ID;
        if (_cursor.isNull(_cursorIndexOfPLOTID)) {
          _tmpPLOT_ID = null;
        } else {
          _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
        }
        final String _tmpPLOT_NAME;
        if (_cursor.isNull(_cursorIndexOfPLOTNAME)) {
          _tmpPLOT_NAME = null;
        } else {
          _tmpPLOT_NAME = _cursor.getString(_cursorIndexOfPLOTNAME);
        }
        final String _tmpPLOT_FORM;
        if (_cursor.isNull(_cursorIndexOfPLOTFORM)) {
          _tmpPLOT_FORM = null;
        } else {
          _tmpPLOT_FORM = _cursor.getString(_cursorIndexOfPLOTFORM);
        }
        final String _tmpPLOT_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOTAREA)) {
          _tmpPLOT_AREA = null;
        } else {
          _tmpPLOT_AREA = _cursor.getString(_cursorIndexOfPLOTAREA);
        }
        final String _tmpPLOT_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTLENGTH)) {
          _tmpPLOT_LENGTH = null;
        } else {
          _tmpPLOT_LENGTH = _cursor.getString(_cursorIndexOfPLOTLENGTH);
        }
        final String _tmpPLOT_WIDTH;
        if (_cursor.isNull(_cursorIndexOfPLOTWIDTH)) {
          _tmpPLOT_WIDTH = null;
        } else {
          _tmpPLOT_WIDTH = _cursor.getString(_cursorIndexOfPLOTWIDTH);
        }
        final String _tmpPLOT_SIDE_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTSIDELENGTH)) {
          _tmpPLOT_SIDE_LENGTH = null;
        } else {
          _tmpPLOT_SIDE_LENGTH = _cursor.getString(_cursorIndexOfPLOTSIDELENGTH);
        }
        final String _tmpPLOT_RADIUS;
        if (_cursor.isNull(_cursorIndexOfPLOTRADIUS)) {
          _tmpPLOT_RADIUS = null;
        } else {
          _tmpPLOT_RADIUS = _cursor.getString(_cursorIndexOfPLOTRADIUS);
        }
        final double _tmpGPS_X;
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        final String _tmpCALC_TIME;
        if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
          _tmpCALC_TIME = null;
        } else {
          _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
        }
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        // As in getPlotTrees, the measurement columns are read as doubles with no null test.
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        final int _tmpPLOT_TREES;
        _tmpPLOT_TREES = _cursor.getInt(_cursorIndexOfPLOTTREES);
        final double _tmpPLOT_VOL;
        _tmpPLOT_VOL = _cursor.getDouble(_cursorIndexOfPLOTVOL);
        final int _tmpCUT_TREES;
        _tmpCUT_TREES = _cursor.getInt(_cursorIndexOfCUTTREES);
        final int _tmpSAVE_TREES;
        _tmpSAVE_TREES = _cursor.getInt(_cursorIndexOfSAVETREES);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfPLOTAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfPLOTAREAUNIT);
        }
        final String _tmpDBH_RANGE;
        if (_cursor.isNull(_cursorIndexOfDBHRANGE)) {
          _tmpDBH_RANGE = null;
        } else {
          _tmpDBH_RANGE = _cursor.getString(_cursorIndexOfDBHRANGE);
        }
        // Only rows that passed the IS_DELETED test reach this point, so the value copied here is
        // NULL, empty, or one that SQLite compares equal to '0'.
        final String _tmpIS_DELETED;
        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
          _tmpIS_DELETED = null;
        } else {
          _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
        }
        final String _tmpIS_MODIFIED;
        if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
          _tmpIS_MODIFIED = null;
        } else {
          _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
        }
        final String _tmpUPDATE_TIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATE_TIME = null;
        } else {
          _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        // A fresh entity is built for each row, so list items share no state and callers may
        // change them freely.
        _item = new SubCompartmentPlot();
        _item.setPK_UID(_tmpPK_UID);
        _item.setMZGUID(_tmpMZGUID);
        _item.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        _item.setPLOT_ID(_tmpPLOT_ID);
        _item.setPLOT_NAME(_tmpPLOT_NAME);
        _item.setPLOT_FORM(_tmpPLOT_FORM);
        _item.setPLOT_AREA(_tmpPLOT_AREA);
        _item.setPLOT_LENGTH(_tmpPLOT_LENGTH);
        _item.setPLOT_WIDTH(_tmpPLOT_WIDTH);
        _item.setPLOT_SIDE_LENGTH(_tmpPLOT_SIDE_LENGTH);
        _item.setPLOT_RADIUS(_tmpPLOT_RADIUS);
        _item.setGPS_X(_tmpGPS_X);
        _item.setGPS_Y(_tmpGPS_Y);
        _item.setCREATE_TIME(_tmpCREATE_TIME);
        _item.setCALC_TIME(_tmpCALC_TIME);
        _item.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        _item.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        _item.setAVG_DBH(_tmpAVG_DBH);
        _item.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        _item.setPLOT_TREES(_tmpPLOT_TREES);
        _item.setPLOT_VOL(_tmpPLOT_VOL);
        _item.setCUT_TREES(_tmpCUT_TREES);
        _item.setSAVE_TREES(_tmpSAVE_TREES);
        _item.setAREA_UNIT(_tmpAREA_UNIT);
        _item.setDBH_RANGE(_tmpDBH_RANGE);
        _item.setIS_DELETED(_tmpIS_DELETED);
        _item.setIS_MODIFIED(_tmpIS_MODIFIED);
        _item.setUPDATE_TIME(_tmpUPDATE_TIME);
        _item.setUSER_ID(_tmpUSER_ID);
        _item.setSetting(_tmpSetting);
        _result.add(_item);
      }
      // The result is never null, though it may be empty.
      return _result;
    } finally {
      // Returning from the try still runs this cleanup before the list reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one live row by PLOT_ID and returns it, or null when no live row has that id or the
   * id is null. If several live rows share the id, only the first row the cursor yields is
   * returned, and without ORDER BY which row that is is not fixed.
   */
  @Override
  public SubCompartmentPlot getPlotTreesByPlotID(final String plotId) {
    // Same filter as the list reads, narrowed by PLOT_ID instead of SUBCOMPARTMENT_ID.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT_PLOT WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null plotId binds NULL, which PLOT_ID = NULL never matches, so the method then returns
    // null.
    int _argIndex = 1;
    if (plotId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
      final int _cursorIndexOfPLOTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_NAME");
      final int _cursorIndexOfPLOTFORM = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_FORM");
      final int _cursorIndexOfPLOTAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA");
      final int _cursorIndexOfPLOTLENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_LENGTH");
      final int _cursorIndexOfPLOTWIDTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_WIDTH");
      final int _cursorIndexOfPLOTSIDELENGTH = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SIDE_LENGTH");
      final int _cursorIndexOfPLOTRADIUS = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_RADIUS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfPLOTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_TREES");
      final int _cursorIndexOfPLOTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_VOL");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfPLOTAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_AREA_UNIT");
      final int _cursorIndexOfDBHRANGE = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_RANGE");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfSetting = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_SET");
      // Assigned on both branches below; being final guarantees exactly one assignment.
      final SubCompartmentPlot _result;
      // moveToFirst is false on an empty result, which is the null case. Only the first row is
      // read, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpPK_UID;
        // As in the list reads, the key comes back as an int.
        _tmpPK_UID = _cursor.getInt(_cursorIndexOfPKUID);
        final String _tmpMZGUID;
        if (_cursor.isNull(_cursorIndexOfMZGUID)) {
          _tmpMZGUID = null;
        } else {
          _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
        }
        final String _tmpSUBCOMPARTMENT_ID;
        if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
          _tmpSUBCOMPARTMENT_ID = null;
        } else {
          _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
        }
        final String _tmpPLOT_ID;
        if (_cursor.isNull(_cursorIndexOfPLOTID)) {
          _tmpPLOT_ID = null;
        } else {
          _tmpPLOT_ID = _cursor.getString(_cursorIndexOfPLOTID);
        }
        final String _tmpPLOT_NAME;
        if (_cursor.isNull(_cursorIndexOfPLOTNAME)) {
          _tmpPLOT_NAME = null;
        } else {
          _tmpPLOT_NAME = _cursor.getString(_cursorIndexOfPLOTNAME);
        }
        final String _tmpPLOT_FORM;
        if (_cursor.isNull(_cursorIndexOfPLOTFORM)) {
          _tmpPLOT_FORM = null;
        } else {
          _tmpPLOT_FORM = _cursor.getString(_cursorIndexOfPLOTFORM);
        }
        final String _tmpPLOT_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOTAREA)) {
          _tmpPLOT_AREA = null;
        } else {
          _tmpPLOT_AREA = _cursor.getString(_cursorIndexOfPLOTAREA);
        }
        final String _tmpPLOT_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTLENGTH)) {
          _tmpPLOT_LENGTH = null;
        } else {
          _tmpPLOT_LENGTH = _cursor.getString(_cursorIndexOfPLOTLENGTH);
        }
        final String _tmpPLOT_WIDTH;
        if (_cursor.isNull(_cursorIndexOfPLOTWIDTH)) {
          _tmpPLOT_WIDTH = null;
        } else {
          _tmpPLOT_WIDTH = _cursor.getString(_cursorIndexOfPLOTWIDTH);
        }
        final String _tmpPLOT_SIDE_LENGTH;
        if (_cursor.isNull(_cursorIndexOfPLOTSIDELENGTH)) {
          _tmpPLOT_SIDE_LENGTH = null;
        } else {
          _tmpPLOT_SIDE_LENGTH = _cursor.getString(_cursorIndexOfPLOTSIDELENGTH);
        }
        final String _tmpPLOT_RADIUS;
        if (_cursor.isNull(_cursorIndexOfPLOTRADIUS)) {
          _tmpPLOT_RADIUS = null;
        } else {
          _tmpPLOT_RADIUS = _cursor.getString(_cursorIndexOfPLOTRADIUS);
        }
        // The coordinates come back through getDouble directly, matching the unconditional
        // bindDouble used on write.
        final double _tmpGPS_X;
        _tmpGPS_X = _cursor.getDouble(_cursorIndexOfGPSX);
        final double _tmpGPS_Y;
        _tmpGPS_Y = _cursor.getDouble(_cursorIndexOfGPSY);
        final String _tmpCREATE_TIME;
        if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
          _tmpCREATE_TIME = null;
        } else {
          _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
        }
        final String _tmpCALC_TIME;
        if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
          _tmpCALC_TIME = null;
        } else {
          _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
        }
        final String _tmpSPCIES_COMPOSE;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSE)) {
          _tmpSPCIES_COMPOSE = null;
        } else {
          _tmpSPCIES_COMPOSE = _cursor.getString(_cursorIndexOfSPCIESCOMPOSE);
        }
        final String _tmpSPCIES_COMPOSE_ZS;
        if (_cursor.isNull(_cursorIndexOfSPCIESCOMPOSEZS)) {
          _tmpSPCIES_COMPOSE_ZS = null;
        } else {
          _tmpSPCIES_COMPOSE_ZS = _cursor.getString(_cursorIndexOfSPCIESCOMPOSEZS);
        }
        final double _tmpAVG_DBH;
        _tmpAVG_DBH = _cursor.getDouble(_cursorIndexOfAVGDBH);
        final double _tmpAVG_HEIGHT;
        _tmpAVG_HEIGHT = _cursor.getDouble(_cursorIndexOfAVGHEIGHT);
        final int _tmpPLOT_TREES;
        _tmpPLOT_TREES = _cursor.getInt(_cursorIndexOfPLOTTREES);
        final double _tmpPLOT_VOL;
        _tmpPLOT_VOL = _cursor.getDouble(_cursorIndexOfPLOTVOL);
        final int _tmpCUT_TREES;
        _tmpCUT_TREES = _cursor.getInt(_cursorIndexOfCUTTREES);
        final int _tmpSAVE_TREES;
        _tmpSAVE_TREES = _cursor.getInt(_cursorIndexOfSAVETREES);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfPLOTAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfPLOTAREAUNIT);
        }
        final String _tmpDBH_RANGE;
        if (_cursor.isNull(_cursorIndexOfDBHRANGE)) {
          _tmpDBH_RANGE = null;
        } else {
          _tmpDBH_RANGE = _cursor.getString(_cursorIndexOfDBHRANGE);
        }
        final String _tmpIS_DELETED;
        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
          _tmpIS_DELETED = null;
        } else {
          _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
        }
        final String _tmpIS_MODIFIED;
        if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
          _tmpIS_MODIFIED = null;
        } else {
          _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
        }
        final String _tmpUPDATE_TIME;
        if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
          _tmpUPDATE_TIME = null;
        } else {
          _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
        }
        final int _tmpUSER_ID;
        _tmpUSER_ID = _cursor.getInt(_cursorIndexOfUSERID);
        final String _tmpSetting;
        if (_cursor.isNull(_cursorIndexOfSetting)) {
          _tmpSetting = null;
        } else {
          _tmpSetting = _cursor.getString(_cursorIndexOfSetting);
        }
        // Built field for field the same way as the list items.
        _result = new SubCompartmentPlot();
        _result.setPK_UID(_tmpPK_UID);
        _result.setMZGUID(_tmpMZGUID);
        _result.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
        _result.setPLOT_ID(_tmpPLOT_ID);
        _result.setPLOT_NAME(_tmpPLOT_NAME);
        _result.setPLOT_FORM(_tmpPLOT_FORM);
        _result.setPLOT_AREA(_tmpPLOT_AREA);
        _result.setPLOT_LENGTH(_tmpPLOT_LENGTH);
        _result.setPLOT_WIDTH(_tmpPLOT_WIDTH);
        _result.setPLOT_SIDE_LENGTH(_tmpPLOT_SIDE_LENGTH);
        _result.setPLOT_RADIUS(_tmpPLOT_RADIUS);
        _result.setGPS_X(_tmpGPS_X);
        _result.setGPS_Y(_tmpGPS_Y);
        _result.setCREATE_TIME(_tmpCREATE_TIME);
        _result.setCALC_TIME(_tmpCALC_TIME);
        _result.setSPCIES_COMPOSE(_tmpSPCIES_COMPOSE);
        _result.setSPCIES_COMPOSE_ZS(_tmpSPCIES_COMPOSE_ZS);
        _result.setAVG_DBH(_tmpAVG_DBH);
        _result.setAVG_HEIGHT(_tmpAVG_HEIGHT);
        _result.setPLOT_TREES(_tmpPLOT_TREES);
        _result.setPLOT_VOL(_tmpPLOT_VOL);
        _result.setCUT_TREES(_tmpCUT_TREES);
        _result.setSAVE_TREES(_tmpSAVE_TREES);
        _result.setAREA_UNIT(_tmpAREA_UNIT);
        _result.setDBH_RANGE(_tmpDBH_RANGE);
        _result.setIS_DELETED(_tmpIS_DELETED);
        _result.setIS_MODIFIED(_tmpIS_MODIFIED);
        _result.setUPDATE_TIME(_tmpUPDATE_TIME);
        _result.setUSER_ID(_tmpUSER_ID);
        _result.setSetting(_tmpSetting);
      } else {
        // No live row matched, so callers get null rather than an empty entity and must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      // Runs before either the entity or null is returned, so no cursor or pooled query outlives
      // the call.
      _cursor.close();
      _statement.release();
    }
  }
}
