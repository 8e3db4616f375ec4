/*
 * Stores, changes and reads OutTurnPlotRecord rows in the OUTTURN_TBPLOTRECORD table through a
 * Room RoomDatabase. The constructor builds one statement adapter per write kind: insert, delete
 * by PK_UID, and full-row update by PK_UID. It also builds a shared statement that empties the
 * table. Each public write method runs its adapter inside a transaction that commits only if the
 * call returns normally. The two read methods build a RoomSQLiteQuery, map each result column by
 * name onto the entity's setters, and close the cursor and release the query in a finally block.
 * Both reads skip soft-deleted rows, keeping only those whose IS_DELETED is NULL, empty or '0',
 * while deleteAll removes every row regardless of that flag.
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

import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OutTurnPlotRecordDao_Impl implements OutTurnPlotRecordDao {
   /**
    * Every adapter is bound to this database, and it also provides the transactions and cursors
    * used by all methods below.
    */
   private final RoomDatabase __db;
   /**
    * Writes one entity with INSERT OR ABORT and is used only by insert.
    */
   private final EntityInsertionAdapter __insertionAdapterOfOutTurnPlotRecord;
   /**
    * Removes the row with a matching primary key and is used only by delete.
    */
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutTurnPlotRecord;
   /**
    * Rewrites every column of the row whose PK_UID matches and is used only by update.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutTurnPlotRecord;
   /**
    * Holds the unconditional DELETE for deleteAll; each acquire is paired with a release so the
    * compiled statement can be reused by the next call.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public OutTurnPlotRecordDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfOutTurnPlotRecord = new EntityInsertionAdapter<OutTurnPlotRecord>(__db) {
         public String createQuery() {
            // OR ABORT makes any constraint violation, such as a duplicate key, fail the statement
            // with an exception instead of replacing the existing row. nullif(?, 0) turns a PK_UID
            // of 0 into NULL, so the database can assign the key itself when the column is an
            // auto-assigned primary key. A record with PK_UID 0 gets a new key, while PK_UID 7 is
            // stored as 7.
            return "INSERT OR ABORT INTO `OUTTURN_TBPLOTRECORD` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`NAME`,`OUTTURN_TYPE`,`OUTTURN_M_ID`,`ADDRESS`,`GPS_X`,`GPS_Y`,`REMARKS`,`ZQCODE`,`CREATE_TIME`,`CALC_TIME`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`INVESTIUNIT`,`INVESTIGATOR`,`INVESTIGATION_DATA`,`OUTTURN_VOL`,`OUTTURN_NUMBER`,`OUTTURN_PRICE`,`OUTTURN_AVG_DBH`,`AREA_UNIT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Placeholder n receives the nth column in the list above, from PK_UID at 1 to AREA_UNIT
         // at 25, so the column list and these bind calls must change together. A String getter
         // that returns null is bound as SQL NULL, while the other values are bound without a null
         // check.
         public void bind(SupportSQLiteStatement stmt, OutTurnPlotRecord value) {
            stmt.bindLong(1, (long)value.getPK_UID());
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

            if (value.getNAME() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getNAME());
            }

            if (value.getOUTTURN_TYPE() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getOUTTURN_TYPE());
            }

            if (value.getOUTTURN_M_ID() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getOUTTURN_M_ID());
            }

            if (value.getADDRESS() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getADDRESS());
            }

            // GPS_X and GPS_Y go in as doubles at positions 8 and 9 with no NULL branch.
            stmt.bindDouble(8, value.getGPS_X());
            stmt.bindDouble(9, value.getGPS_Y());
            if (value.getREMARKS() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getREMARKS());
            }

            if (value.getZQCODE() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getZQCODE());
            }

            if (value.getCREATE_TIME() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getCREATE_TIME());
            }

            if (value.getCALC_TIME() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getCALC_TIME());
            }

            if (value.getIS_DELETED() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getIS_DELETED());
            }

            if (value.getIS_MODIFIED() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getIS_MODIFIED());
            }

            if (value.getUPDATE_TIME() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.getUPDATE_TIME());
            }

            // USER_ID is widened to long for position 17.
            stmt.bindLong(17, (long)value.getUSER_ID());
            if (value.getINVESTIUNIT() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, value.getINVESTIUNIT());
            }

            if (value.getINVESTIGATOR() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getINVESTIGATOR());
            }

            if (value.getINVESTIGATION_DATA() == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, value.getINVESTIGATION_DATA());
            }

            // OUTTURN_VOL here and OUTTURN_PRICE at 23 are bound as text, so whatever string the
            // entity holds is stored as is, with no numeric parsing.
            if (value.getOUTTURN_VOL() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, value.getOUTTURN_VOL());
            }

            // OUTTURN_NUMBER is bound as an integer and OUTTURN_AVG_DBH below as a double, both
            // without NULL handling.
            stmt.bindLong(22, (long)value.getOUTTURN_NUMBER());
            if (value.getOUTTURN_PRICE() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindString(23, value.getOUTTURN_PRICE());
            }

            stmt.bindDouble(24, value.getOUTTURN_AVG_DBH());
            if (value.getAREA_UNIT() == null) {
               stmt.bindNull(25);
            } else {
               // Position 25 is the last placeholder, so adding a column means extending both the
               // SQL and this sequence.
               stmt.bindString(25, value.getAREA_UNIT());
            }

         }
      };
      // Only the primary key is used to find the row. Every other field of the passed record is
      // ignored, so a stale copy still deletes the stored row.
      this.__deletionAdapterOfOutTurnPlotRecord = new EntityDeletionOrUpdateAdapter<OutTurnPlotRecord>(__db) {
         public String createQuery() {
            return "DELETE FROM `OUTTURN_TBPLOTRECORD` WHERE `PK_UID` = ?";
         }

         public void bind(SupportSQLiteStatement stmt, OutTurnPlotRecord value) {
            // Binds the single placeholder in the WHERE clause.
            stmt.bindLong(1, (long)value.getPK_UID());
         }

      };
      this.__updateAdapterOfOutTurnPlotRecord = new EntityDeletionOrUpdateAdapter<OutTurnPlotRecord>(__db) {
         public String createQuery() {
            // Every column, PK_UID included, is overwritten from the entity, so a field left null
            // on the object becomes NULL in the table. The 26th placeholder is the WHERE key. OR
            // ABORT turns a constraint violation into an exception rather than replacing another
            // row.
            return "UPDATE OR ABORT `OUTTURN_TBPLOTRECORD` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`NAME` = ?,`OUTTURN_TYPE` = ?,`OUTTURN_M_ID` = ?,`ADDRESS` = ?,`GPS_X` = ?,`GPS_Y` = ?,`REMARKS` = ?,`ZQCODE` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`INVESTIUNIT` = ?,`INVESTIGATOR` = ?,`INVESTIGATION_DATA` = ?,`OUTTURN_VOL` = ?,`OUTTURN_NUMBER` = ?,`OUTTURN_PRICE` = ?,`OUTTURN_AVG_DBH` = ?,`AREA_UNIT` = ? WHERE `PK_UID` = ?";
         }

         // Positions 1 to 25 repeat the insert adapter's layout exactly, and position 26 binds
         // PK_UID again for the WHERE clause.
         public void bind(SupportSQLiteStatement stmt, OutTurnPlotRecord value) {
            stmt.bindLong(1, (long)value.getPK_UID());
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

            if (value.getNAME() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getNAME());
            }

            if (value.getOUTTURN_TYPE() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getOUTTURN_TYPE());
            }

            if (value.getOUTTURN_M_ID() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getOUTTURN_M_ID());
            }

            if (value.getADDRESS() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getADDRESS());
            }

            stmt.bindDouble(8, value.getGPS_X());
            stmt.bindDouble(9, value.getGPS_Y());
            if (value.getREMARKS() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getREMARKS());
            }

            if (value.getZQCODE() == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, value.getZQCODE());
            }

            if (value.getCREATE_TIME() == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindString(12, value.getCREATE_TIME());
            }

            if (value.getCALC_TIME() == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.getCALC_TIME());
            }

            if (value.getIS_DELETED() == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.getIS_DELETED());
            }

            if (value.getIS_MODIFIED() == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, value.getIS_MODIFIED());
            }

            if (value.getUPDATE_TIME() == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.getUPDATE_TIME());
            }

            stmt.bindLong(17, (long)value.getUSER_ID());
            if (value.getINVESTIUNIT() == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindString(18, value.getINVESTIUNIT());
            }

            if (value.getINVESTIGATOR() == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, value.getINVESTIGATOR());
            }

            if (value.getINVESTIGATION_DATA() == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, value.getINVESTIGATION_DATA());
            }

            if (value.getOUTTURN_VOL() == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindString(21, value.getOUTTURN_VOL());
            }

            stmt.bindLong(22, (long)value.getOUTTURN_NUMBER());
            if (value.getOUTTURN_PRICE() == null) {
               stmt.bindNull(23);
            } else {
               stmt.bindString(23, value.getOUTTURN_PRICE());
            }

            stmt.bindDouble(24, value.getOUTTURN_AVG_DBH());
            if (value.getAREA_UNIT() == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, value.getAREA_UNIT());
            }

            // The WHERE value comes from the same getter as the SET value, so the key never
            // changes through this update. A record whose PK_UID matches no row updates nothing.
            stmt.bindLong(26, (long)value.getPK_UID());
         }
      };
      // Carries the parameterless DELETE used by deleteAll, so nothing is bound before execution.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // There is no WHERE clause, so rows whose IS_DELETED marks them as removed are deleted
            // too, unlike the reads below, which filter them out.
            String _query = "DELETE FROM OUTTURN_TBPLOTRECORD";
            return _query;
         }
      };
   }

   /**
    * Reports no type converters because every column maps directly to a string, integer or double
    * value.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Returns the row id from insertAndReturnId, and assertNotSuspendingTransaction makes Room
    * reject the call if the thread is inside a suspending transaction. If the insert throws, for
    * example on a key conflict under OR ABORT, setTransactionSuccessful is skipped. endTransaction
    * then rolls back before the exception reaches the caller.
    */
   public long insert(OutTurnPlotRecord plotRecord) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long _result;
      try {
         _result = this.__insertionAdapterOfOutTurnPlotRecord.insertAndReturnId(plotRecord);
         // This point is reached only after a successful insert; without it, endTransaction would
         // roll the insert back.
         this.__db.setTransactionSuccessful();
      } finally {
         // This runs on success and failure alike, so the transaction is always closed.
         this.__db.endTransaction();
      }

      return _result;
   }

   /**
    * Returns the number of rows the DELETE affected, which is 0 when no stored row has this
    * PK_UID. The same commit-or-rollback pattern as insert applies.
    */
   public int delete(OutTurnPlotRecord plotRecord) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int _result;
      try {
         _result = this.__deletionAdapterOfOutTurnPlotRecord.handle(plotRecord);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   /**
    * Returns how many rows were rewritten, 0 when PK_UID matches nothing, so callers can tell a
    * missing row from a successful update. This method never inserts.
    */
   public int update(OutTurnPlotRecord plotRecord) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int _result;
      try {
         _result = this.__updateAdapterOfOutTurnPlotRecord.handle(plotRecord);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   /**
    * The statement is acquired before the transaction begins and released in finally only after
    * endTransaction, so it goes back for reuse even when execution throws. Returns the count of
    * removed rows, which is 0 for an empty table.
    */
   public int deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      int _result;
      try {
         // executeUpdateDelete yields the number of rows the DELETE removed.
         _result = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

      return _result;
   }

   /**
    * Despite its name, matches on SUBCOMPARTMENT_ID rather than the primary key and returns only
    * the first matching non-deleted row. With several matches and no ORDER BY, which row comes
    * first is up to SQLite. A null argument is bound as NULL, and because SUBCOMPARTMENT_ID=NULL
    * is never true in SQL, that call always returns null.
    */
   public OutTurnPlotRecord getOutTurnPlotRecordByID(String SUBCOMPARTMENT_ID) {
      // The count of 1 declares one placeholder and must equal the number of ? in the SQL. The
      // IS_DELETED test treats NULL, the empty string and '0' as not deleted, so any other value,
      // such as '1', hides the row.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OUTTURN_TBPLOTRECORD WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')", 1);
      int _argIndex = 1;
      if (SUBCOMPARTMENT_ID == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, SUBCOMPARTMENT_ID);
      }

      this.__db.assertNotSuspendingTransaction();
      // false asks for no cursor copy and null passes no cancellation signal, so the query runs on
      // the calling thread.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      OutTurnPlotRecord _result;
      try {
         // Column positions are looked up by name once, before any row is read. Each lookup throws
         // IllegalArgumentException if SELECT * no longer returns that column, so renaming a table
         // column breaks this method at runtime.
         int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
         int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
         int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
         int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
         int _cursorIndexOfOUTTURNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_TYPE");
         int _cursorIndexOfOUTTURNMID = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_M_ID");
         int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
         int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
         int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
         int _cursorIndexOfREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
         int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
         int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
         int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
         int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
         int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
         int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
         int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
         int _cursorIndexOfINVESTIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIUNIT");
         int _cursorIndexOfINVESTIGATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATOR");
         int _cursorIndexOfINVESTIGATIONDATA = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATION_DATA");
         int _cursorIndexOfOUTTURNVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_VOL");
         int _cursorIndexOfOUTTURNNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_NUMBER");
         int _cursorIndexOfOUTTURNPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_PRICE");
         int _cursorIndexOfOUTTURNAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_AVG_DBH");
         int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
         // moveToFirst fails on an empty result, which leads to a null return; rows after the
         // first are never read.
         if (_cursor.moveToFirst()) {
            _result = new OutTurnPlotRecord();
            // PK_UID and the other numeric columns (GPS_X, GPS_Y, USER_ID, OUTTURN_NUMBER,
            // OUTTURN_AVG_DBH) are read without an isNull check. Each text column gets an isNull
            // check, so a stored NULL maps to a Java null.
            _result.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
            String _tmpMZGUID;
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
               _tmpMZGUID = null;
            } else {
               _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
            }

            _result.setMZGUID(_tmpMZGUID);
            String _tmpSUBCOMPARTMENT_ID;
            if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
               _tmpSUBCOMPARTMENT_ID = null;
            } else {
               _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
            }

            _result.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
            String _tmpNAME;
            if (_cursor.isNull(_cursorIndexOfNAME)) {
               _tmpNAME = null;
            } else {
               _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
            }

            _result.setNAME(_tmpNAME);
            String _tmpOUTTURN_TYPE;
            if (_cursor.isNull(_cursorIndexOfOUTTURNTYPE)) {
               _tmpOUTTURN_TYPE = null;
            } else {
               _tmpOUTTURN_TYPE = _cursor.getString(_cursorIndexOfOUTTURNTYPE);
            }

            _result.setOUTTURN_TYPE(_tmpOUTTURN_TYPE);
            String _tmpOUTTURN_M_ID;
            if (_cursor.isNull(_cursorIndexOfOUTTURNMID)) {
               _tmpOUTTURN_M_ID = null;
            } else {
               _tmpOUTTURN_M_ID = _cursor.getString(_cursorIndexOfOUTTURNMID);
            }

            _result.setOUTTURN_M_ID(_tmpOUTTURN_M_ID);
            String _tmpADDRESS;
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
               _tmpADDRESS = null;
            } else {
               _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }

            _result.setADDRESS(_tmpADDRESS);
            // The GPS values are read as doubles, matching how the insert and update adapters bind
            // them.
            _result.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
            _result.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
            String _tmpREMARKS;
            if (_cursor.isNull(_cursorIndexOfREMARKS)) {
               _tmpREMARKS = null;
            } else {
               _tmpREMARKS = _cursor.getString(_cursorIndexOfREMARKS);
            }

            _result.setREMARKS(_tmpREMARKS);
            String _tmpZQCODE;
            if (_cursor.isNull(_cursorIndexOfZQCODE)) {
               _tmpZQCODE = null;
            } else {
               _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
            }

            _result.setZQCODE(_tmpZQCODE);
            String _tmpCREATE_TIME;
            if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
               _tmpCREATE_TIME = null;
            } else {
               _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
            }

            _result.setCREATE_TIME(_tmpCREATE_TIME);
            String _tmpCALC_TIME;
            if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
               _tmpCALC_TIME = null;
            } else {
               _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
            }

            _result.setCALC_TIME(_tmpCALC_TIME);
            String _tmpIS_DELETED;
            if (_cursor.isNull(_cursorIndexOfISDELETED)) {
               _tmpIS_DELETED = null;
            } else {
               _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
            }

            _result.setIS_DELETED(_tmpIS_DELETED);
            String _tmpIS_MODIFIED;
            if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
               _tmpIS_MODIFIED = null;
            } else {
               _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
            }

            _result.setIS_MODIFIED(_tmpIS_MODIFIED);
            String _tmpUPDATE_TIME;
            if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
               _tmpUPDATE_TIME = null;
            } else {
               _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
            }

            _result.setUPDATE_TIME(_tmpUPDATE_TIME);
            // USER_ID is read with getInt, matching the long written at position 17.
            _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
            String _tmpINVESTIUNIT;
            if (_cursor.isNull(_cursorIndexOfINVESTIUNIT)) {
               _tmpINVESTIUNIT = null;
            } else {
               _tmpINVESTIUNIT = _cursor.getString(_cursorIndexOfINVESTIUNIT);
            }

            _result.setINVESTIUNIT(_tmpINVESTIUNIT);
            String _tmpINVESTIGATOR;
            if (_cursor.isNull(_cursorIndexOfINVESTIGATOR)) {
               _tmpINVESTIGATOR = null;
            } else {
               _tmpINVESTIGATOR = _cursor.getString(_cursorIndexOfINVESTIGATOR);
            }

            _result.setINVESTIGATOR(_tmpINVESTIGATOR);
            String _tmpINVESTIGATION_DATA;
            if (_cursor.isNull(_cursorIndexOfINVESTIGATIONDATA)) {
               _tmpINVESTIGATION_DATA = null;
            } else {
               _tmpINVESTIGATION_DATA = _cursor.getString(_cursorIndexOfINVESTIGATIONDATA);
            }

            _result.setINVESTIGATION_DATA(_tmpINVESTIGATION_DATA);
            String _tmpOUTTURN_VOL;
            if (_cursor.isNull(_cursorIndexOfOUTTURNVOL)) {
               _tmpOUTTURN_VOL = null;
            } else {
               _tmpOUTTURN_VOL = _cursor.getString(_cursorIndexOfOUTTURNVOL);
            }

            _result.setOUTTURN_VOL(_tmpOUTTURN_VOL);
            _result.setOUTTURN_NUMBER(_cursor.getInt(_cursorIndexOfOUTTURNNUMBER));
            String _tmpOUTTURN_PRICE;
            if (_cursor.isNull(_cursorIndexOfOUTTURNPRICE)) {
               _tmpOUTTURN_PRICE = null;
            } else {
               _tmpOUTTURN_PRICE = _cursor.getString(_cursorIndexOfOUTTURNPRICE);
            }

            _result.setOUTTURN_PRICE(_tmpOUTTURN_PRICE);
            _result.setOUTTURN_AVG_DBH(_cursor.getDouble(_cursorIndexOfOUTTURNAVGDBH));
            String _tmpAREA_UNIT;
            if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
               _tmpAREA_UNIT = null;
            } else {
               _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
            }

            _result.setAREA_UNIT(_tmpAREA_UNIT);
         } else {
            // Reached when no row matches, so callers must handle a null record.
            _result = null;
         }

         return _result;
      } finally {
         // Runs after the return or an exception, so the cursor is always closed and the pooled
         // query released for reuse.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Returns every non-deleted row, using the same IS_DELETED filter as getOutTurnPlotRecordByID.
    * An empty table, or one holding only deleted rows, gives an empty list, never null. There is
    * no ORDER BY, so the list order is whatever SQLite returns.
    */
   public List<OutTurnPlotRecord> getRecords() {
      // The placeholder count is zero because this SQL has no parameters.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OUTTURN_TBPLOTRECORD WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<OutTurnPlotRecord> _result;
      try {
         // These are the same by-name lookups as the single-row read, so a missing column throws
         // before any row is mapped.
         int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
         int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
         int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
         int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
         int _cursorIndexOfOUTTURNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_TYPE");
         int _cursorIndexOfOUTTURNMID = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_M_ID");
         int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
         int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
         int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
         int _cursorIndexOfREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
         int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
         int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
         int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
         int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
         int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
         int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
         int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
         int _cursorIndexOfINVESTIUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIUNIT");
         int _cursorIndexOfINVESTIGATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATOR");
         int _cursorIndexOfINVESTIGATIONDATA = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATION_DATA");
         int _cursorIndexOfOUTTURNVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_VOL");
         int _cursorIndexOfOUTTURNNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_NUMBER");
         int _cursorIndexOfOUTTURNPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_PRICE");
         int _cursorIndexOfOUTTURNAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_AVG_DBH");
         int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
         // The list is sized from getCount so it does not grow while rows are added.
         _result = new ArrayList<>(_cursor.getCount());

         // A fresh cursor sits before the first row, so the first moveToNext lands on row one and
         // the loop ends when it returns false.
         while(_cursor.moveToNext()) {
            // Each row gets a new entity, filled field by field with the same mapping as the
            // single-row read.
            OutTurnPlotRecord _item = new OutTurnPlotRecord();
            _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
            String _tmpMZGUID;
            if (_cursor.isNull(_cursorIndexOfMZGUID)) {
               _tmpMZGUID = null;
            } else {
               _tmpMZGUID = _cursor.getString(_cursorIndexOfMZGUID);
            }

            _item.setMZGUID(_tmpMZGUID);
            String _tmpSUBCOMPARTMENT_ID;
            if (_cursor.isNull(_cursorIndexOfSUBCOMPARTMENTID)) {
               _tmpSUBCOMPARTMENT_ID = null;
            } else {
               _tmpSUBCOMPARTMENT_ID = _cursor.getString(_cursorIndexOfSUBCOMPARTMENTID);
            }

            _item.setSUBCOMPARTMENT_ID(_tmpSUBCOMPARTMENT_ID);
            String _tmpNAME;
            if (_cursor.isNull(_cursorIndexOfNAME)) {
               _tmpNAME = null;
            } else {
               _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
            }

            _item.setNAME(_tmpNAME);
            String _tmpOUTTURN_TYPE;
            if (_cursor.isNull(_cursorIndexOfOUTTURNTYPE)) {
               _tmpOUTTURN_TYPE = null;
            } else {
               _tmpOUTTURN_TYPE = _cursor.getString(_cursorIndexOfOUTTURNTYPE);
            }

            _item.setOUTTURN_TYPE(_tmpOUTTURN_TYPE);
            String _tmpOUTTURN_M_ID;
            if (_cursor.isNull(_cursorIndexOfOUTTURNMID)) {
               _tmpOUTTURN_M_ID = null;
            } else {
               _tmpOUTTURN_M_ID = _cursor.getString(_cursorIndexOfOUTTURNMID);
            }

            _item.setOUTTURN_M_ID(_tmpOUTTURN_M_ID);
            String _tmpADDRESS;
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
               _tmpADDRESS = null;
            } else {
               _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }

            _item.setADDRESS(_tmpADDRESS);
            _item.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
            _item.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
            String _tmpREMARKS;
            if (_cursor.isNull(_cursorIndexOfREMARKS)) {
               _tmpREMARKS = null;
            } else {
               _tmpREMARKS = _cursor.getString(_cursorIndexOfREMARKS);
            }

            _item.setREMARKS(_tmpREMARKS);
            String _tmpZQCODE;
            if (_cursor.isNull(_cursorIndexOfZQCODE)) {
               _tmpZQCODE = null;
            } else {
               _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
            }

            _item.setZQCODE(_tmpZQCODE);
            String _tmpCREATE_TIME;
            if (_cursor.isNull(_cursorIndexOfCREATETIME)) {
               _tmpCREATE_TIME = null;
            } else {
               _tmpCREATE_TIME = _cursor.getString(_cursorIndexOfCREATETIME);
            }

            _item.setCREATE_TIME(_tmpCREATE_TIME);
            String _tmpCALC_TIME;
            if (_cursor.isNull(_cursorIndexOfCALCTIME)) {
               _tmpCALC_TIME = null;
            } else {
               _tmpCALC_TIME = _cursor.getString(_cursorIndexOfCALCTIME);
            }

            _item.setCALC_TIME(_tmpCALC_TIME);
            String _tmpIS_DELETED;
            if (_cursor.isNull(_cursorIndexOfISDELETED)) {
               _tmpIS_DELETED = null;
            } else {
               _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
            }

            _item.setIS_DELETED(_tmpIS_DELETED);
            String _tmpIS_MODIFIED;
            if (_cursor.isNull(_cursorIndexOfISMODIFIED)) {
               _tmpIS_MODIFIED = null;
            } else {
               _tmpIS_MODIFIED = _cursor.getString(_cursorIndexOfISMODIFIED);
            }

            _item.setIS_MODIFIED(_tmpIS_MODIFIED);
            String _tmpUPDATE_TIME;
            if (_cursor.isNull(_cursorIndexOfUPDATETIME)) {
               _tmpUPDATE_TIME = null;
            } else {
               _tmpUPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
            }

            _item.setUPDATE_TIME(_tmpUPDATE_TIME);
            _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
            String _tmpINVESTIUNIT;
            if (_cursor.isNull(_cursorIndexOfINVESTIUNIT)) {
               _tmpINVESTIUNIT = null;
            } else {
               _tmpINVESTIUNIT = _cursor.getString(_cursorIndexOfINVESTIUNIT);
            }

            _item.setINVESTIUNIT(_tmpINVESTIUNIT);
            String _tmpINVESTIGATOR;
            if (_cursor.isNull(_cursorIndexOfINVESTIGATOR)) {
               _tmpINVESTIGATOR = null;
            } else {
               _tmpINVESTIGATOR = _cursor.getString(_cursorIndexOfINVESTIGATOR);
            }

            _item.setINVESTIGATOR(_tmpINVESTIGATOR);
            String _tmpINVESTIGATION_DATA;
            if (_cursor.isNull(_cursorIndexOfINVESTIGATIONDATA)) {
               _tmpINVESTIGATION_DATA = null;
            } else {
               _tmpINVESTIGATION_DATA = _cursor.getString(_cursorIndexOfINVESTIGATIONDATA);
            }

            _item.setINVESTIGATION_DATA(_tmpINVESTIGATION_DATA);
            String _tmpOUTTURN_VOL;
            if (_cursor.isNull(_cursorIndexOfOUTTURNVOL)) {
               _tmpOUTTURN_VOL = null;
            } else {
               _tmpOUTTURN_VOL = _cursor.getString(_cursorIndexOfOUTTURNVOL);
            }

            _item.setOUTTURN_VOL(_tmpOUTTURN_VOL);
            _item.setOUTTURN_NUMBER(_cursor.getInt(_cursorIndexOfOUTTURNNUMBER));
            String _tmpOUTTURN_PRICE;
            if (_cursor.isNull(_cursorIndexOfOUTTURNPRICE)) {
               _tmpOUTTURN_PRICE = null;
            } else {
               _tmpOUTTURN_PRICE = _cursor.getString(_cursorIndexOfOUTTURNPRICE);
            }

            _item.setOUTTURN_PRICE(_tmpOUTTURN_PRICE);
            _item.setOUTTURN_AVG_DBH(_cursor.getDouble(_cursorIndexOfOUTTURNAVGDBH));
            String _tmpAREA_UNIT;
            if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
               _tmpAREA_UNIT = null;
            } else {
               _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
            }

            _item.setAREA_UNIT(_tmpAREA_UNIT);
            // Rows are appended in cursor order.
            _result.add(_item);
         }

         // The list is returned from inside try, so the finally block still closes the cursor
         // before the caller receives it.
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
