/*
 * Maps StumpPlotTree objects to and from rows of the STUMP_TBPLOTTREE table using Room's adapter
 * and query classes. The constructor builds an insertion, a key-based deletion, a key-based update
 * and a delete-everything statement over the shared RoomDatabase, and insert, delete, update and
 * deleteAll each run one of them inside their own transaction. The three read methods bind their
 * arguments, run a SELECT through DBUtil, copy each cursor row column by column into a new
 * StumpPlotTree, and close the cursor and release the query in finally. Reads skip rows whose
 * IS_DELETED is anything other than NULL, '' or '0', but delete and deleteAll remove rows
 * physically.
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

import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StumpPlotTreeDao_Impl implements StumpPlotTreeDao {
   /**
    * Shared database handle; every statement and transaction in this class runs on it.
    */
   private final RoomDatabase __db;
   /**
    * Holds the INSERT and binds an entity's fields to its 15 parameters.
    */
   private final EntityInsertionAdapter<StumpPlotTree> __insertionAdapterOfStumpPlotTree;
   /**
    * Picks the row only by PK_UID, so the other field values of the passed object play no part.
    */
   private final EntityDeletionOrUpdateAdapter<StumpPlotTree> __deletionAdapterOfStumpPlotTree;
   /**
    * Overwrites every column of the row whose PK_UID matches the passed object's key.
    */
   private final EntityDeletionOrUpdateAdapter<StumpPlotTree> __updateAdapterOfStumpPlotTree;
   /**
    * Parameterless statement reused by deleteAll; each use must acquire it and then release it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   /**
    * Builds all four statements up front; none of them touches the database until a method uses
    * it.
    */
   public StumpPlotTreeDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStumpPlotTree = new EntityInsertionAdapter<StumpPlotTree>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns a PK_UID of 0 into NULL, so an object whose key is still 0 is not
            // stored under the literal key 0; any other value is inserted as given, and a conflict
            // with a unique key makes OR ABORT fail the insert with an exception.
            return "INSERT OR ABORT INTO `STUMP_TBPLOTTREE` (`PK_UID`,`MZGUID`,`PLOT_ID`,`SPECIES`,`SPECIES_NAME`,`DBH`,`STUMP_DIAMETER`,`TREES`,`VOL_UNARY`,`VOL_UNARY_SINGLE`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`CREATE_TIME`,`USER_ID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, StumpPlotTree value) {
            // Parameter positions follow the column order in createQuery, so reordering one means
            // reordering the other. PK_UID, TREES (8) and USER_ID (15) are ints bound as numbers
            // and are never NULL.
            statement.bindLong(1, (long)value.getPK_UID());
            // Each nullable String column gets an explicit NULL binding, because bindString
            // rejects a null value.
            if (value.getMZGUID() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getMZGUID());
            }

            if (value.getPLOT_ID() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getPLOT_ID());
            }

            if (value.getSPECIES() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getSPECIES());
            }

            if (value.getSPECIES_NAME() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getSPECIES_NAME());
            }

            if (value.getDBH() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDBH());
            }

            if (value.getSTUMP_DIAMETER() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getSTUMP_DIAMETER());
            }

            statement.bindLong(8, (long)value.getTREES());
            if (value.getVOL_UNARY() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getVOL_UNARY());
            }

            if (value.getVOL_UNARY_SINGLE() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getVOL_UNARY_SINGLE());
            }

            if (value.getIS_DELETED() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getIS_DELETED());
            }

            if (value.getIS_MODIFIED() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getIS_MODIFIED());
            }

            if (value.getUPDATE_TIME() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getUPDATE_TIME());
            }

            if (value.getCREATE_TIME() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getCREATE_TIME());
            }

            statement.bindLong(15, (long)value.getUSER_ID());
         }
      };
      this.__deletionAdapterOfStumpPlotTree = new EntityDeletionOrUpdateAdapter<StumpPlotTree>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `STUMP_TBPLOTTREE` WHERE `PK_UID` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, StumpPlotTree value) {
            statement.bindLong(1, (long)value.getPK_UID());
         }
      };
      this.__updateAdapterOfStumpPlotTree = new EntityDeletionOrUpdateAdapter<StumpPlotTree>(__db) {
         @Override
         public String createQuery() {
            // PK_UID is both rewritten by the first parameter and used to find the row by the
            // sixteenth, with the same value, so the key never changes. A key with no matching row
            // updates nothing and inserts nothing.
            return "UPDATE OR ABORT `STUMP_TBPLOTTREE` SET `PK_UID` = ?,`MZGUID` = ?,`PLOT_ID` = ?,`SPECIES` = ?,`SPECIES_NAME` = ?,`DBH` = ?,`STUMP_DIAMETER` = ?,`TREES` = ?,`VOL_UNARY` = ?,`VOL_UNARY_SINGLE` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`CREATE_TIME` = ?,`USER_ID` = ? WHERE `PK_UID` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, StumpPlotTree value) {
            statement.bindLong(1, (long)value.getPK_UID());
            if (value.getMZGUID() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getMZGUID());
            }

            if (value.getPLOT_ID() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getPLOT_ID());
            }

            if (value.getSPECIES() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getSPECIES());
            }

            if (value.getSPECIES_NAME() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getSPECIES_NAME());
            }

            if (value.getDBH() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDBH());
            }

            if (value.getSTUMP_DIAMETER() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getSTUMP_DIAMETER());
            }

            statement.bindLong(8, (long)value.getTREES());
            if (value.getVOL_UNARY() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getVOL_UNARY());
            }

            if (value.getVOL_UNARY_SINGLE() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getVOL_UNARY_SINGLE());
            }

            if (value.getIS_DELETED() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getIS_DELETED());
            }

            if (value.getIS_MODIFIED() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getIS_MODIFIED());
            }

            if (value.getUPDATE_TIME() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getUPDATE_TIME());
            }

            if (value.getCREATE_TIME() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getCREATE_TIME());
            }

            statement.bindLong(15, (long)value.getUSER_ID());
            // Second copy of the key, for the WHERE clause; positions 1 and 16 must carry the same
            // value.
            statement.bindLong(16, (long)value.getPK_UID());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause, so soft-deleted and live rows are removed alike.
            String _query = "DELETE FROM STUMP_TBPLOTTREE";
            return _query;
         }
      };
   }

   @Override
   public long insert(StumpPlotTree stPlotTree) {
      // Room's guard against calling this blocking method from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long _id;
      try {
         // Returns the row id SQLite gives the new row. The passed object is not given this id, so
         // a caller that needs the key must use the returned value.
         _id = this.__insertionAdapterOfStumpPlotTree.insertAndReturnId(stPlotTree);
         // Reached only if the insert did not throw; otherwise endTransaction in finally rolls the
         // insert back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _id;
   }

   @Override
   public int delete(StumpPlotTree stPlotTree) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int _total;
      try {
         // Number of rows whose PK_UID matched, or 0 when none did.
         _total = this.__deletionAdapterOfStumpPlotTree.handle(stPlotTree);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _total;
   }

   @Override
   public int update(StumpPlotTree stPlotTree) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int _total;
      try {
         // Number of rows rewritten; 0 means no stored row had this PK_UID.
         _total = this.__updateAdapterOfStumpPlotTree.handle(stPlotTree);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _total;
   }

   @Override
   public int deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is taken before the transaction begins and handed back in finally
      // after endTransaction, so a failed delete still returns it for reuse.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      int _total;
      try {
         // Counts every row removed. For example, the result is 12 when the table held 10 live
         // rows and 2 soft-deleted rows.
         _total = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

      return _total;
   }

   @Override
   public List<StumpPlotTree> getAllPlotTrees() {
      // A row counts as present when IS_DELETED is NULL, empty or '0'. A value of '1', or any
      // other text, hides the row.
      String _sql = "SELECT * FROM STUMP_TBPLOTTREE WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
      // Takes zero arguments; acquire borrows a pooled query object, which release in finally
      // gives back.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      Object _list;
      try {
         // Column positions are looked up once by name before the loop, so a missing column throws
         // here rather than partway through a row.
         int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
         int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
         int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
         int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
         int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
         int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
         int _cursorIndexOfSTUMPDIAMETER = CursorUtil.getColumnIndexOrThrow(_cursor, "STUMP_DIAMETER");
         int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
         int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
         int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
         int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
         int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
         int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
         int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
         int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
         // Sized to the row count so the list does not grow while it is being filled.
         List<StumpPlotTree> _result = new ArrayList<StumpPlotTree>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            StumpPlotTree _item = new StumpPlotTree();
            // getInt reads a NULL as 0 on Android's SQLite cursors, so a NULL in PK_UID, TREES or
            // USER_ID arrives as 0.
            _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
            // _tmp is reassigned before every setter call, so no value carries over from one
            // column to the next.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfMZGUID);
            }

            _item.setMZGUID(_tmp);
            if (_cursor.isNull(_cursorIndexOfPLOTID)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPLOTID);
            }

            _item.setPLOT_ID(_tmp);
            if (_cursor.isNull(_cursorIndexOfSPECIES)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSPECIES);
            }

            _item.setSPECIES(_tmp);
            if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSPECIESNAME);
            }

            _item.setSPECIES_NAME(_tmp);
            if (_cursor.isNull(_cursorIndexOfDBH)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfDBH);
            }

            _item.setDBH(_tmp);
            if (_cursor.isNull(_cursorIndexOfSTUMPDIAMETER)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSTUMPDIAMETER);
            }

            _item.setSTUMP_DIAMETER(_tmp);
            _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
            if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVOLUNARY);
            }

            _item.setVOL_UNARY(_tmp);
            if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
            }

            _item.setVOL_UNARY_SINGLE(_tmp);
            if (_cursor.isNull(_cursorIndexOfISDELETED)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfISDELETED);
            }

            _item.setIS_DELETED(_tmp);
            if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfISMODIFIED);
            }

            _item.setIS_MODIFIED(_tmp);
            if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfUPDATETIME);
            }

            _item.setUPDATE_TIME(_tmp);
            if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCREATETIME);
            }

            _item.setCREATE_TIME(_tmp);
            _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
            _result.add(_item);
         }

         _list = _result;
      } finally {
         // Runs even if the mapping throws, so the cursor is closed and the query goes back to the
         // pool.
         _cursor.close();
         _statement.release();
      }

      return (List)_list;
   }

   @Override
   public List<StumpPlotTree> getAllPlotTreesByID(String str) {
      // Uses the same live-row filter as getAllPlotTrees, plus a match on PLOT_ID.
      String _sql = "SELECT * FROM STUMP_TBPLOTTREE WHERE PLOT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null id binds NULL, and PLOT_ID = NULL is never true in SQL, so null yields an empty
      // list rather than the rows that have no plot.
      if (str == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, str);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      Object _list;
      try {
         int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
         int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
         int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
         int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
         int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
         int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
         int _cursorIndexOfSTUMPDIAMETER = CursorUtil.getColumnIndexOrThrow(_cursor, "STUMP_DIAMETER");
         int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
         int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
         int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
         int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
         int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
         int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
         int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
         int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
         List<StumpPlotTree> _result = new ArrayList<StumpPlotTree>(_cursor.getCount());

         // The mapping is the same as in getAllPlotTrees; a column change has to be made in both
         // loops and in getStumpPlotTreeById.
         while(_cursor.moveToNext()) {
            StumpPlotTree _item = new StumpPlotTree();
            _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfMZGUID);
            }

            _item.setMZGUID(_tmp);
            if (_cursor.isNull(_cursorIndexOfPLOTID)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPLOTID);
            }

            _item.setPLOT_ID(_tmp);
            if (_cursor.isNull(_cursorIndexOfSPECIES)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSPECIES);
            }

            _item.setSPECIES(_tmp);
            if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSPECIESNAME);
            }

            _item.setSPECIES_NAME(_tmp);
            if (_cursor.isNull(_cursorIndexOfDBH)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfDBH);
            }

            _item.setDBH(_tmp);
            if (_cursor.isNull(_cursorIndexOfSTUMPDIAMETER)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSTUMPDIAMETER);
            }

            _item.setSTUMP_DIAMETER(_tmp);
            _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
            if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVOLUNARY);
            }

            _item.setVOL_UNARY(_tmp);
            if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfVOLUNARYSINGLE);
            }

            _item.setVOL_UNARY_SINGLE(_tmp);
            if (_cursor.isNull(_cursorIndexOfISDELETED)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfISDELETED);
            }

            _item.setIS_DELETED(_tmp);
            if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfISMODIFIED);
            }

            _item.setIS_MODIFIED(_tmp);
            if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfUPDATETIME);
            }

            _item.setUPDATE_TIME(_tmp);
            if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCREATETIME);
            }

            _item.setCREATE_TIME(_tmp);
            _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return (List)_list;
   }

   @Override
   public StumpPlotTree getStumpPlotTreeById(String MZGUID) {
      // Filters like the other reads, but matches on MZGUID.
      String _sql = "SELECT * FROM STUMP_TBPLOTTREE WHERE MZGUID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // A null MZGUID binds NULL, which matches no row, so the method returns null.
      if (MZGUID == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, MZGUID);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      StumpPlotTree _result;
      try {
         int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
         int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
         int _cursorIndexOfPLOTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOT_ID");
         int _cursorIndexOfSPECIES = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES");
         int _cursorIndexOfSPECIESNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_NAME");
         int _cursorIndexOfDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH");
         int _cursorIndexOfSTUMPDIAMETER = CursorUtil.getColumnIndexOrThrow(_cursor, "STUMP_DIAMETER");
         int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
         int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
         int _cursorIndexOfVOLUNARYSINGLE = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY_SINGLE");
         int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
         int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
         int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
         int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
         int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
         // Only the first row is read. If two live rows share an MZGUID, the second is ignored; if
         // there is no row, the result is null.
         if (_cursor.moveToFirst()) {
            _result = new StumpPlotTree();
            _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
               _result.setMZGUID((String)null);
            } else {
               _result.setMZGUID(_cursor.getString(_cursorIndexOfMZGUID));
            }

            if (_cursor.isNull(_cursorIndexOfPLOTID)) {
               _result.setPLOT_ID((String)null);
            } else {
               _result.setPLOT_ID(_cursor.getString(_cursorIndexOfPLOTID));
            }

            if (_cursor.isNull(_cursorIndexOfSPECIES)) {
               _result.setSPECIES((String)null);
            } else {
               _result.setSPECIES(_cursor.getString(_cursorIndexOfSPECIES));
            }

            if (_cursor.isNull(_cursorIndexOfSPECIESNAME)) {
               _result.setSPECIES_NAME((String)null);
            } else {
               _result.setSPECIES_NAME(_cursor.getString(_cursorIndexOfSPECIESNAME));
            }

            if (_cursor.isNull(_cursorIndexOfDBH)) {
               _result.setDBH((String)null);
            } else {
               _result.setDBH(_cursor.getString(_cursorIndexOfDBH));
            }

            if (_cursor.isNull(_cursorIndexOfSTUMPDIAMETER)) {
               _result.setSTUMP_DIAMETER((String)null);
            } else {
               _result.setSTUMP_DIAMETER(_cursor.getString(_cursorIndexOfSTUMPDIAMETER));
            }

            _result.setTREES(_cursor.getInt(_cursorIndexOfTREES));
            if (_cursor.isNull(_cursorIndexOfVOLUNARY)) {
               _result.setVOL_UNARY((String)null);
            } else {
               _result.setVOL_UNARY(_cursor.getString(_cursorIndexOfVOLUNARY));
            }

            if (_cursor.isNull(_cursorIndexOfVOLUNARYSINGLE)) {
               _result.setVOL_UNARY_SINGLE((String)null);
            } else {
               _result.setVOL_UNARY_SINGLE(_cursor.getString(_cursorIndexOfVOLUNARYSINGLE));
            }

            if (_cursor.isNull(_cursorIndexOfISDELETED)) {
               _result.setIS_DELETED((String)null);
            } else {
               _result.setIS_DELETED(_cursor.getString(_cursorIndexOfISDELETED));
            }

            if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
               _result.setIS_MODIFIED((String)null);
            } else {
               _result.setIS_MODIFIED(_cursor.getString(_cursorIndexOfISMODIFIED));
            }

            if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
               _result.setUPDATE_TIME((String)null);
            } else {
               _result.setUPDATE_TIME(_cursor.getString(_cursorIndexOfUPDATETIME));
            }

            if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
               _result.setCREATE_TIME((String)null);
            } else {
               _result.setCREATE_TIME(_cursor.getString(_cursorIndexOfCREATETIME));
            }

            _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
         } else {
            _result = null;
         }

         // Returning from inside try still runs finally, so the cursor is closed before the caller
         // receives the object.
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   // Runs the interface's default per-item update inside one transaction.
   @Override
   public void updateAll(List<StumpPlotTree> list) {
      this.__db.beginTransaction();
      try {
         // If the default method throws partway through, setTransactionSuccessful is skipped and
         // endTransaction undoes every update already made in this call.
         StumpPlotTreeDao.super.updateAll(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * No type converters are needed, because every entity field is bound and read as a String or an
    * int.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

}
