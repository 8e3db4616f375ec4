/*
 * Stores, changes, deletes and reads subcompartment records in the T1_SUBCOMPARTMENT table,
 * mapping each of its 55 columns to and from a SubCompartment entity. Writes go through three
 * reusable statement adapters and one shared statement, all built once in the constructor and then
 * used by the public methods inside their own transactions. Reads compile a query, bind at most
 * one argument, resolve every column index once and copy each row into a new entity. All three
 * read queries skip rows whose IS_DELETED column holds anything other than NULL, an empty string
 * or '0'. Physical deletes, in contrast, ignore that flag entirely.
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

import com.dradavo.mzsurvey.base.db.entity.SubCompartment;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SubCompartmentDao against a Room database. Every method here is blocking and runs on
 * the calling thread. Callers must keep that thread off the main thread if the database is set to
 * forbid main-thread queries. The position of each column in the insert and update SQL must stay
 * in step with the bind index used for it, and with the column names looked up in the readers.
 * Adding a column to the entity means changing all of these together.
 */
public final class SubCompartmentDao_Impl implements SubCompartmentDao {
  /**
   * Database that owns the connection and the transactions. Every adapter and every query in this
   * class runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 55 entity fields into the INSERT statement. It is kept for the life of this object
   * so the compiled statement can be reused from one insert to the next.
   */
  private final EntityInsertionAdapter<SubCompartment> __insertionAdapterOfSubCompartment;

  /**
   * Deletes one row, matched by the entity's PK_UID only. None of the entity's other fields take
   * part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartment> __deletionAdapterOfSubCompartment;

  /**
   * Overwrites every column of the row whose PK_UID equals the entity's PK_UID, using the entity's
   * current values.
   */
  private final EntityDeletionOrUpdateAdapter<SubCompartment> __updateAdapterOfSubCompartment;

  /**
   * Reusable statement that empties the whole table. It takes no arguments, so the same compiled
   * statement serves every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write helper up front from the given database. Each helper supplies its SQL
   * through createQuery and fills the placeholders through bind. The database reference is kept so
   * the public methods can open and end transactions around these helpers.
   */
  public SubCompartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCompartment = new EntityInsertionAdapter<SubCompartment>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // instead of replacing the existing row. nullif(?, 0) turns a PK_UID of 0 into NULL. This
        // lets the database assign the key for a new entity whose PK_UID still holds its default
        // of 0. A nonzero PK_UID is stored exactly as given.
        return "INSERT OR ABORT INTO `T1_SUBCOMPARTMENT` (`PK_UID`,`MZGUID`,`SUBCOMPARTMENT_ID`,`NAME`,`TOTAL_AREA`,`PLOYGON_AREA`,`ADDRESS`,`GPS_X`,`GPS_Y`,`REMARKS`,`ZQCODE`,`M_ID`,`SUVEY_TPYE`,`HEIGHT_TPYE`,`CREATE_TIME`,`CALC_TIME`,`SPCIES_COMPOSE`,`SPCIES_COMPOSE_ZS`,`AVG_DBH`,`AVG_HEIGHT`,`GQ_ZS`,`MU_ZS`,`GQ_XJ`,`MU_XJ`,`TREES`,`CUT_TREES`,`SAVE_TREES`,`VOL`,`VOL_UNARY`,`VOL_BINARY`,`CARBON_STORAGE`,`CUT_TREES_PERCENT`,`CUT_VOL_PERCENT`,`CUT_VOL`,`SAVE_VOL`,`AREA_UNIT`,`IS_DELETED`,`IS_MODIFIED`,`UPDATE_TIME`,`USER_ID`,`INVESTIGATOR`,`INVESTIGATION_DATA`,`DEAD_NUM`,`OUTTURN_VOL`,`OUTTURN_NUMBER`,`OUTTURN_PRICE`,`OUTTURN_AVG_DBH`,`OUTTURN_TYPE`,`OUTTURN_M_ID`,`IS_OUTTURN`,`OUTTURN_METHOD`,`DBH_TOOL`,`HEIGHT_COEFFICIENT`,`SPECIES_CAL_METHOD`,`CAL_RULE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartment value) {
        // Placeholder 1 feeds the nullif in the SQL. For example, PK_UID 0 is bound as 0 and
        // stored as NULL, while PK_UID 17 is stored as 17.
        stmt.bindLong(1, value.getPK_UID());
        // Each nullable String field is bound as SQL NULL when it is absent, because bindString is
        // documented to reject a null value. This check-then-bind pattern repeats for every String
        // column down to placeholder 55.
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
        if (value.getTOTAL_AREA() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTOTAL_AREA());
        }
        if (value.getPLOYGON_AREA() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPLOYGON_AREA());
        }
        if (value.getADDRESS() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getADDRESS());
        }
        // GPS_X and GPS_Y are primitive doubles in the entity, so they can never be null. They are
        // bound with bindDouble straight into placeholders 8 and 9, which match the eighth and
        // ninth names in the column list.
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
        if (value.getM_ID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getM_ID());
        }
        if (value.getSUVEY_TPYE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSUVEY_TPYE());
        }
        if (value.getHEIGHT_TPYE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHEIGHT_TPYE());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCALC_TIME());
        }
        if (value.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSPCIES_COMPOSE());
        }
        if (value.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSPCIES_COMPOSE_ZS());
        }
        // Placeholders 19 to 27 mix doubles and whole numbers. The double fields use bindDouble,
        // and the whole-number fields use bindLong, which widens an int getter to long. A value
        // such as 12.5 in AVG_DBH stays 12.5, and a TREES count of 40 is stored as integer 40.
        stmt.bindDouble(19, value.getAVG_DBH());
        stmt.bindDouble(20, value.getAVG_HEIGHT());
        stmt.bindLong(21, value.getGQ_ZS());
        stmt.bindLong(22, value.getMU_ZS());
        stmt.bindDouble(23, value.getGQ_XJ());
        stmt.bindDouble(24, value.getMU_XJ());
        stmt.bindLong(25, value.getTREES());
        // CUT_TREES and SAVE_TREES are bound independently. Nothing here checks that they add up
        // to TREES or to any other field.
        stmt.bindLong(26, value.getCUT_TREES());
        stmt.bindLong(27, value.getSAVE_TREES());
        // VOL and the volume, storage and percentage fields after it are Strings in the entity, so
        // they are stored as text in whatever format the caller put there. Nothing is parsed or
        // validated on the way in.
        if (value.getVOL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVOL());
        }
        if (value.getVOL_UNARY() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVOL_UNARY());
        }
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVOL_BINARY());
        }
        if (value.getCARBON_STORAGE() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCARBON_STORAGE());
        }
        if (value.getCUT_TREES_PERCENT() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCUT_TREES_PERCENT());
        }
        if (value.getCUT_VOL_PERCENT() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCUT_VOL_PERCENT());
        }
        if (value.getCUT_VOL() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCUT_VOL());
        }
        if (value.getSAVE_VOL() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSAVE_VOL());
        }
        if (value.getAREA_UNIT() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAREA_UNIT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUPDATE_TIME());
        }
        // USER_ID is a primitive whole number, so it is always bound with bindLong and never as
        // NULL. It sits between the nullable UPDATE_TIME and INVESTIGATOR text columns.
        stmt.bindLong(40, value.getUSER_ID());
        if (value.getINVESTIGATOR() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getINVESTIGATOR());
        }
        if (value.getINVESTIGATION_DATA() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getINVESTIGATION_DATA());
        }
        if (value.getDEAD_NUM() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDEAD_NUM());
        }
        if (value.getOUTTURN_VOL() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getOUTTURN_VOL());
        }
        // OUTTURN_NUMBER at placeholder 45 and OUTTURN_AVG_DBH at placeholder 47 are the only
        // primitives after placeholder 40. The OUTTURN text fields around them keep the null
        // check.
        stmt.bindLong(45, value.getOUTTURN_NUMBER());
        if (value.getOUTTURN_PRICE() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOUTTURN_PRICE());
        }
        stmt.bindDouble(47, value.getOUTTURN_AVG_DBH());
        if (value.getOUTTURN_TYPE() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getOUTTURN_TYPE());
        }
        if (value.getOUTTURN_M_ID() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOUTTURN_M_ID());
        }
        if (value.getIS_OUTTURN() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIS_OUTTURN());
        }
        if (value.getOUTTURN_METHOD() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getOUTTURN_METHOD());
        }
        if (value.getDBH_TOOL() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDBH_TOOL());
        }
        if (value.getHEIGHT_COEFFICIENT() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHEIGHT_COEFFICIENT());
        }
        if (value.getSPECIES_CAL_METHOD() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSPECIES_CAL_METHOD());
        }
        // CAL_RULE at placeholder 55 is the last value. The SQL has one nullif placeholder plus 54
        // plain ones, so 55 binds fill the statement completely.
        if (value.getCAL_RULE() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCAL_RULE());
        }
      }
    };
    // The delete SQL matches on PK_UID alone. An entity whose key matches no row deletes nothing,
    // which shows up as a count of 0 from delete.
    this.__deletionAdapterOfSubCompartment = new EntityDeletionOrUpdateAdapter<SubCompartment>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `T1_SUBCOMPARTMENT` WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartment value) {
        // Only the primary key is bound. Every other field of the passed entity is ignored, so a
        // stale copy of a row still deletes it.
        stmt.bindLong(1, value.getPK_UID());
      }
    };
    // Adapter for update, which rewrites all 55 columns of one row in a single statement.
    this.__updateAdapterOfSubCompartment = new EntityDeletionOrUpdateAdapter<SubCompartment>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the whole statement on a constraint conflict rather than skipping
        // or replacing rows. PK_UID is both set and used in the WHERE clause, and both receive the
        // same entity value, so the key of the matched row never changes.
        return "UPDATE OR ABORT `T1_SUBCOMPARTMENT` SET `PK_UID` = ?,`MZGUID` = ?,`SUBCOMPARTMENT_ID` = ?,`NAME` = ?,`TOTAL_AREA` = ?,`PLOYGON_AREA` = ?,`ADDRESS` = ?,`GPS_X` = ?,`GPS_Y` = ?,`REMARKS` = ?,`ZQCODE` = ?,`M_ID` = ?,`SUVEY_TPYE` = ?,`HEIGHT_TPYE` = ?,`CREATE_TIME` = ?,`CALC_TIME` = ?,`SPCIES_COMPOSE` = ?,`SPCIES_COMPOSE_ZS` = ?,`AVG_DBH` = ?,`AVG_HEIGHT` = ?,`GQ_ZS` = ?,`MU_ZS` = ?,`GQ_XJ` = ?,`MU_XJ` = ?,`TREES` = ?,`CUT_TREES` = ?,`SAVE_TREES` = ?,`VOL` = ?,`VOL_UNARY` = ?,`VOL_BINARY` = ?,`CARBON_STORAGE` = ?,`CUT_TREES_PERCENT` = ?,`CUT_VOL_PERCENT` = ?,`CUT_VOL` = ?,`SAVE_VOL` = ?,`AREA_UNIT` = ?,`IS_DELETED` = ?,`IS_MODIFIED` = ?,`UPDATE_TIME` = ?,`USER_ID` = ?,`INVESTIGATOR` = ?,`INVESTIGATION_DATA` = ?,`DEAD_NUM` = ?,`OUTTURN_VOL` = ?,`OUTTURN_NUMBER` = ?,`OUTTURN_PRICE` = ?,`OUTTURN_AVG_DBH` = ?,`OUTTURN_TYPE` = ?,`OUTTURN_M_ID` = ?,`IS_OUTTURN` = ?,`OUTTURN_METHOD` = ?,`DBH_TOOL` = ?,`HEIGHT_COEFFICIENT` = ?,`SPECIES_CAL_METHOD` = ?,`CAL_RULE` = ? WHERE `PK_UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCompartment value) {
        // Placeholders 1 to 55 follow the same order and null handling as the insert binder. The
        // update SQL has no nullif, however. An entity still carrying PK_UID 0 therefore matches
        // only a row whose key is literally 0, and typically changes nothing.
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
        if (value.getNAME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNAME());
        }
        if (value.getTOTAL_AREA() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTOTAL_AREA());
        }
        if (value.getPLOYGON_AREA() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPLOYGON_AREA());
        }
        if (value.getADDRESS() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getADDRESS());
        }
        // Coordinates are bound as doubles here too, so an update always overwrites GPS_X and
        // GPS_Y. When the entity was never given coordinates, the stored values become 0.0.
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
        if (value.getM_ID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getM_ID());
        }
        if (value.getSUVEY_TPYE() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSUVEY_TPYE());
        }
        if (value.getHEIGHT_TPYE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHEIGHT_TPYE());
        }
        if (value.getCREATE_TIME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCREATE_TIME());
        }
        if (value.getCALC_TIME() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCALC_TIME());
        }
        if (value.getSPCIES_COMPOSE() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSPCIES_COMPOSE());
        }
        if (value.getSPCIES_COMPOSE_ZS() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSPCIES_COMPOSE_ZS());
        }
        // As in the insert binder, placeholders 19 to 27 are written with bindDouble or bindLong
        // according to each field's primitive type.
        stmt.bindDouble(19, value.getAVG_DBH());
        stmt.bindDouble(20, value.getAVG_HEIGHT());
        stmt.bindLong(21, value.getGQ_ZS());
        stmt.bindLong(22, value.getMU_ZS());
        stmt.bindDouble(23, value.getGQ_XJ());
        stmt.bindDouble(24, value.getMU_XJ());
        stmt.bindLong(25, value.getTREES());
        stmt.bindLong(26, value.getCUT_TREES());
        stmt.bindLong(27, value.getSAVE_TREES());
        if (value.getVOL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVOL());
        }
        if (value.getVOL_UNARY() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVOL_UNARY());
        }
        if (value.getVOL_BINARY() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVOL_BINARY());
        }
        if (value.getCARBON_STORAGE() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCARBON_STORAGE());
        }
        if (value.getCUT_TREES_PERCENT() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCUT_TREES_PERCENT());
        }
        if (value.getCUT_VOL_PERCENT() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCUT_VOL_PERCENT());
        }
        if (value.getCUT_VOL() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCUT_VOL());
        }
        if (value.getSAVE_VOL() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSAVE_VOL());
        }
        if (value.getAREA_UNIT() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAREA_UNIT());
        }
        if (value.getIS_DELETED() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getIS_DELETED());
        }
        if (value.getIS_MODIFIED() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getIS_MODIFIED());
        }
        if (value.getUPDATE_TIME() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getUPDATE_TIME());
        }
        // USER_ID is rewritten on every update, so the stored value always follows whatever the
        // entity currently holds.
        stmt.bindLong(40, value.getUSER_ID());
        if (value.getINVESTIGATOR() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getINVESTIGATOR());
        }
        if (value.getINVESTIGATION_DATA() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getINVESTIGATION_DATA());
        }
        if (value.getDEAD_NUM() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDEAD_NUM());
        }
        if (value.getOUTTURN_VOL() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getOUTTURN_VOL());
        }
        stmt.bindLong(45, value.getOUTTURN_NUMBER());
        if (value.getOUTTURN_PRICE() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getOUTTURN_PRICE());
        }
        stmt.bindDouble(47, value.getOUTTURN_AVG_DBH());
        if (value.getOUTTURN_TYPE() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getOUTTURN_TYPE());
        }
        if (value.getOUTTURN_M_ID() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOUTTURN_M_ID());
        }
        if (value.getIS_OUTTURN() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getIS_OUTTURN());
        }
        if (value.getOUTTURN_METHOD() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getOUTTURN_METHOD());
        }
        if (value.getDBH_TOOL() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDBH_TOOL());
        }
        if (value.getHEIGHT_COEFFICIENT() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getHEIGHT_COEFFICIENT());
        }
        if (value.getSPECIES_CAL_METHOD() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSPECIES_CAL_METHOD());
        }
        if (value.getCAL_RULE() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getCAL_RULE());
        }
        // Placeholder 56 is the WHERE key. For example, an entity with PK_UID 42 runs SET PK_UID =
        // 42, and so on, WHERE PK_UID = 42.
        stmt.bindLong(56, value.getPK_UID());
      }
    };
    // A shared statement compiles its SQL once and hands the same statement out through acquire
    // and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row, including rows already flagged
        // through IS_DELETED that the read queries hide.
        final String _query = "DELETE FROM T1_SUBCOMPARTMENT";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every entity field here maps directly to text, an integer or a
   * real column. No type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity and returns the row id that SQLite assigned or kept. For example, a new
   * entity with PK_UID 0 gets its key from the database, and that key is the value returned here.
   */
  @Override
  public long insert(SubCompartment subCompartment) {
    // Checks that this blocking call is not being made inside a suspending Room transaction. This
    // holds for each public method of this class.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. If anything throws before setTransactionSuccessful,
    // endTransaction in the finally block rolls the change back. When the caller already holds a
    // transaction, this one nests inside it and commits only with the outer one.
    __db.beginTransaction();
    try {
      // On a conflict caught by OR ABORT, the exception from this call leaves the method. The
      // insert is then rolled back and no id is returned.
      long _result = __insertionAdapterOfSubCompartment.insertAndReturnId(subCompartment);
      // Marks the transaction to be committed. It must come after the statement succeeds and
      // before endTransaction, or the insert is discarded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, whether the insert committed or failed, so the connection is
      // never left holding an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the entity's PK_UID and returns how many rows were deleted. The result is
   * 1 when the key exists and 0 when it does not.
   */
  @Override
  public int delete(SubCompartment subCompartment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete, returning the count of changed rows.
      int _total = __deletionAdapterOfSubCompartment.handle(subCompartment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row matching the entity's PK_UID with all of its current values and returns the
   * number of rows changed. An unknown key gives 0, and no row is inserted in that case.
   */
  @Override
  public int update(SubCompartment subCompartment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 56 placeholders through the update binder and returns the affected-row
      // count. A constraint failure throws instead, and the transaction is rolled back.
      int _total = __updateAdapterOfSubCompartment.handle(subCompartment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table and returns how many rows were removed. For example, a table holding 5 live
   * rows and 2 flagged as deleted returns 7.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE removed. That number is what
      // this method returns.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse only after the transaction ends. It runs even when the
      // delete throws, so the shared statement is never left checked out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row not flagged as deleted, as a new list. The list is empty, not null, when no
   * row qualifies.
   */
  @Override
  public List<SubCompartment> getAllSubCompartments() {
    // A row counts as live only when IS_DELETED is NULL, an empty string or the text '0'. For
    // example, rows with IS_DELETED NULL, '0' and '1' yield only the first two, and a value such
    // as 'false' is also left out. There is no ORDER BY, so the list order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT WHERE ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    // Takes a query object sized for zero arguments. It is handed back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database. The false flag leaves the cursor uncopied, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the row loop. A name missing from
      // the result set makes getColumnIndexOrThrow throw, so these names must match the table's
      // columns exactly.
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTOTALAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_AREA");
      final int _cursorIndexOfPLOYGONAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOYGON_AREA");
      final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfSUVEYTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUVEY_TPYE");
      final int _cursorIndexOfHEIGHTTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_TPYE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfGQZS = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_ZS");
      final int _cursorIndexOfMUZS = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_ZS");
      final int _cursorIndexOfGQXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_XJ");
      final int _cursorIndexOfMUXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_XJ");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfCARBONSTORAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CARBON_STORAGE");
      final int _cursorIndexOfCUTTREESPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES_PERCENT");
      final int _cursorIndexOfCUTVOLPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL_PERCENT");
      final int _cursorIndexOfCUTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL");
      final int _cursorIndexOfSAVEVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_VOL");
      final int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfINVESTIGATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATOR");
      final int _cursorIndexOfINVESTIGATIONDATA = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATION_DATA");
      final int _cursorIndexOfDEADNUM = CursorUtil.getColumnIndexOrThrow(_cursor, "DEAD_NUM");
      final int _cursorIndexOfOUTTURNVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_VOL");
      final int _cursorIndexOfOUTTURNNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_NUMBER");
      final int _cursorIndexOfOUTTURNPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_PRICE");
      final int _cursorIndexOfOUTTURNAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_AVG_DBH");
      final int _cursorIndexOfOUTTURNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_TYPE");
      final int _cursorIndexOfOUTTURNMID = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_M_ID");
      final int _cursorIndexOfISOUTTURN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OUTTURN");
      final int _cursorIndexOfOUTTURNMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_METHOD");
      final int _cursorIndexOfDBHTOOL = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TOOL");
      final int _cursorIndexOfHEIGHTCOEFFICIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_COEFFICIENT");
      final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
      final int _cursorIndexOfCALRULE = CursorUtil.getColumnIndexOrThrow(_cursor, "CAL_RULE");
      // The list is presized to the number of rows the cursor reports, so adding each entity does
      // not grow the list.
      final List<SubCompartment> _result = new ArrayList<SubCompartment>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while (_cursor.moveToNext()) {
        final SubCompartment _item;
        _item = new SubCompartment();
        // PK_UID is read with getInt. The entity's setter takes the value as read, so keys must
        // fit in an int to come back unchanged.
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
        final String _tmpMZGUID;
        // Text columns are tested with isNull first, so a stored NULL becomes a null field rather
        // than whatever getString would give. This pattern repeats for every String column in the
        // row.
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
        final String _tmpNAME;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpNAME = null;
        } else {
          _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setNAME(_tmpNAME);
        final String _tmpTOTAL_AREA;
        if (_cursor.isNull(_cursorIndexOfTOTALAREA)) {
          _tmpTOTAL_AREA = null;
        } else {
          _tmpTOTAL_AREA = _cursor.getString(_cursorIndexOfTOTALAREA);
        }
        _item.setTOTAL_AREA(_tmpTOTAL_AREA);
        final String _tmpPLOYGON_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOYGONAREA)) {
          _tmpPLOYGON_AREA = null;
        } else {
          _tmpPLOYGON_AREA = _cursor.getString(_cursorIndexOfPLOYGONAREA);
        }
        _item.setPLOYGON_AREA(_tmpPLOYGON_AREA);
        final String _tmpADDRESS;
        if (_cursor.isNull(_cursorIndexOfADDRESS)) {
          _tmpADDRESS = null;
        } else {
          _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
        }
        _item.setADDRESS(_tmpADDRESS);
        // Primitive columns are read without an isNull test because the entity cannot hold null
        // for them. The value comes from the cursor's own getDouble or getInt.
        _item.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
        _item.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
        final String _tmpREMARKS;
        if (_cursor.isNull(_cursorIndexOfREMARKS)) {
          _tmpREMARKS = null;
        } else {
          _tmpREMARKS = _cursor.getString(_cursorIndexOfREMARKS);
        }
        _item.setREMARKS(_tmpREMARKS);
        final String _tmpZQCODE;
        if (_cursor.isNull(_cursorIndexOfZQCODE)) {
          _tmpZQCODE = null;
        } else {
          _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
        }
        _item.setZQCODE(_tmpZQCODE);
        final String _tmpM_ID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpM_ID = null;
        } else {
          _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
        }
        _item.setM_ID(_tmpM_ID);
        final String _tmpSUVEY_TPYE;
        if (_cursor.isNull(_cursorIndexOfSUVEYTPYE)) {
          _tmpSUVEY_TPYE = null;
        } else {
          _tmpSUVEY_TPYE = _cursor.getString(_cursorIndexOfSUVEYTPYE);
        }
        _item.setSUVEY_TPYE(_tmpSUVEY_TPYE);
        final String _tmpHEIGHT_TPYE;
        if (_cursor.isNull(_cursorIndexOfHEIGHTTPYE)) {
          _tmpHEIGHT_TPYE = null;
        } else {
          _tmpHEIGHT_TPYE = _cursor.getString(_cursorIndexOfHEIGHTTPYE);
        }
        _item.setHEIGHT_TPYE(_tmpHEIGHT_TPYE);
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
        _item.setAVG_DBH(_cursor.getDouble(_cursorIndexOfAVGDBH));
        _item.setAVG_HEIGHT(_cursor.getDouble(_cursorIndexOfAVGHEIGHT));
        // GQ_ZS, MU_ZS, TREES, CUT_TREES and SAVE_TREES come back through getInt, matching the
        // int-valued setters. The values were written with bindLong.
        _item.setGQ_ZS(_cursor.getInt(_cursorIndexOfGQZS));
        _item.setMU_ZS(_cursor.getInt(_cursorIndexOfMUZS));
        _item.setGQ_XJ(_cursor.getDouble(_cursorIndexOfGQXJ));
        _item.setMU_XJ(_cursor.getDouble(_cursorIndexOfMUXJ));
        _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
        _item.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
        _item.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
        final String _tmpVOL;
        if (_cursor.isNull(_cursorIndexOfVOL)) {
          _tmpVOL = null;
        } else {
          _tmpVOL = _cursor.getString(_cursorIndexOfVOL);
        }
        _item.setVOL(_tmpVOL);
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
        final String _tmpCARBON_STORAGE;
        if (_cursor.isNull(_cursorIndexOfCARBONSTORAGE)) {
          _tmpCARBON_STORAGE = null;
        } else {
          _tmpCARBON_STORAGE = _cursor.getString(_cursorIndexOfCARBONSTORAGE);
        }
        _item.setCARBON_STORAGE(_tmpCARBON_STORAGE);
        final String _tmpCUT_TREES_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTTREESPERCENT)) {
          _tmpCUT_TREES_PERCENT = null;
        } else {
          _tmpCUT_TREES_PERCENT = _cursor.getString(_cursorIndexOfCUTTREESPERCENT);
        }
        _item.setCUT_TREES_PERCENT(_tmpCUT_TREES_PERCENT);
        final String _tmpCUT_VOL_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTVOLPERCENT)) {
          _tmpCUT_VOL_PERCENT = null;
        } else {
          _tmpCUT_VOL_PERCENT = _cursor.getString(_cursorIndexOfCUTVOLPERCENT);
        }
        _item.setCUT_VOL_PERCENT(_tmpCUT_VOL_PERCENT);
        final String _tmpCUT_VOL;
        if (_cursor.isNull(_cursorIndexOfCUTVOL)) {
          _tmpCUT_VOL = null;
        } else {
          _tmpCUT_VOL = _cursor.getString(_cursorIndexOfCUTVOL);
        }
        _item.setCUT_VOL(_tmpCUT_VOL);
        final String _tmpSAVE_VOL;
        if (_cursor.isNull(_cursorIndexOfSAVEVOL)) {
          _tmpSAVE_VOL = null;
        } else {
          _tmpSAVE_VOL = _cursor.getString(_cursorIndexOfSAVEVOL);
        }
        _item.setSAVE_VOL(_tmpSAVE_VOL);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
        }
        _item.setAREA_UNIT(_tmpAREA_UNIT);
        final String _tmpIS_DELETED;
        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
          _tmpIS_DELETED = null;
        } else {
          _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
        }
        // IS_DELETED is copied into the entity as stored. Because of the WHERE filter, it is
        // always NULL, empty or '0' in rows returned here.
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
        // USER_ID and the later OUTTURN_NUMBER and OUTTURN_AVG_DBH are read directly, like the
        // other primitives. Everything else in this stretch keeps the null check.
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        final String _tmpINVESTIGATOR;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATOR)) {
          _tmpINVESTIGATOR = null;
        } else {
          _tmpINVESTIGATOR = _cursor.getString(_cursorIndexOfINVESTIGATOR);
        }
        _item.setINVESTIGATOR(_tmpINVESTIGATOR);
        final String _tmpINVESTIGATION_DATA;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATIONDATA)) {
          _tmpINVESTIGATION_DATA = null;
        } else {
          _tmpINVESTIGATION_DATA = _cursor.getString(_cursorIndexOfINVESTIGATIONDATA);
        }
        _item.setINVESTIGATION_DATA(_tmpINVESTIGATION_DATA);
        final String _tmpDEAD_NUM;
        if (_cursor.isNull(_cursorIndexOfDEADNUM)) {
          _tmpDEAD_NUM = null;
        } else {
          _tmpDEAD_NUM = _cursor.getString(_cursorIndexOfDEADNUM);
        }
        _item.setDEAD_NUM(_tmpDEAD_NUM);
        final String _tmpOUTTURN_VOL;
        if (_cursor.isNull(_cursorIndexOfOUTTURNVOL)) {
          _tmpOUTTURN_VOL = null;
        } else {
          _tmpOUTTURN_VOL = _cursor.getString(_cursorIndexOfOUTTURNVOL);
        }
        _item.setOUTTURN_VOL(_tmpOUTTURN_VOL);
        _item.setOUTTURN_NUMBER(_cursor.getInt(_cursorIndexOfOUTTURNNUMBER));
        final String _tmpOUTTURN_PRICE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNPRICE)) {
          _tmpOUTTURN_PRICE = null;
        } else {
          _tmpOUTTURN_PRICE = _cursor.getString(_cursorIndexOfOUTTURNPRICE);
        }
        _item.setOUTTURN_PRICE(_tmpOUTTURN_PRICE);
        _item.setOUTTURN_AVG_DBH(_cursor.getDouble(_cursorIndexOfOUTTURNAVGDBH));
        final String _tmpOUTTURN_TYPE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNTYPE)) {
          _tmpOUTTURN_TYPE = null;
        } else {
          _tmpOUTTURN_TYPE = _cursor.getString(_cursorIndexOfOUTTURNTYPE);
        }
        _item.setOUTTURN_TYPE(_tmpOUTTURN_TYPE);
        final String _tmpOUTTURN_M_ID;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMID)) {
          _tmpOUTTURN_M_ID = null;
        } else {
          _tmpOUTTURN_M_ID = _cursor.getString(_cursorIndexOfOUTTURNMID);
        }
        _item.setOUTTURN_M_ID(_tmpOUTTURN_M_ID);
        final String _tmpIS_OUTTURN;
        if (_cursor.isNull(_cursorIndexOfISOUTTURN)) {
          _tmpIS_OUTTURN = null;
        } else {
          _tmpIS_OUTTURN = _cursor.getString(_cursorIndexOfISOUTTURN);
        }
        _item.setIS_OUTTURN(_tmpIS_OUTTURN);
        final String _tmpOUTTURN_METHOD;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMETHOD)) {
          _tmpOUTTURN_METHOD = null;
        } else {
          _tmpOUTTURN_METHOD = _cursor.getString(_cursorIndexOfOUTTURNMETHOD);
        }
        _item.setOUTTURN_METHOD(_tmpOUTTURN_METHOD);
        final String _tmpDBH_TOOL;
        if (_cursor.isNull(_cursorIndexOfDBHTOOL)) {
          _tmpDBH_TOOL = null;
        } else {
          _tmpDBH_TOOL = _cursor.getString(_cursorIndexOfDBHTOOL);
        }
        _item.setDBH_TOOL(_tmpDBH_TOOL);
        final String _tmpHEIGHT_COEFFICIENT;
        if (_cursor.isNull(_cursorIndexOfHEIGHTCOEFFICIENT)) {
          _tmpHEIGHT_COEFFICIENT = null;
        } else {
          _tmpHEIGHT_COEFFICIENT = _cursor.getString(_cursorIndexOfHEIGHTCOEFFICIENT);
        }
        _item.setHEIGHT_COEFFICIENT(_tmpHEIGHT_COEFFICIENT);
        final String _tmpSPECIES_CAL_METHOD;
        if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
          _tmpSPECIES_CAL_METHOD = null;
        } else {
          _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
        }
        _item.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
        final String _tmpCAL_RULE;
        if (_cursor.isNull(_cursorIndexOfCALRULE)) {
          _tmpCAL_RULE = null;
        } else {
          _tmpCAL_RULE = _cursor.getString(_cursorIndexOfCALRULE);
        }
        _item.setCAL_RULE(_tmpCAL_RULE);
        // Each fully filled entity is appended in cursor order, so the list order follows the rows
        // SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object run in finally, so they happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one live row by SUBCOMPARTMENT_ID. It returns null when no live row has that ID.
   */
  @Override
  public SubCompartment getSubCompartmentByID(String subCompartmentID) {
    // The ID match and the soft-delete filter are combined with AND, so a flagged row is invisible
    // here even when its ID matches.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT WHERE SUBCOMPARTMENT_ID=? AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID is bound as SQL NULL. In SQL, SUBCOMPARTMENT_ID = NULL is never true, so a null
    // argument always yields a null result rather than matching rows with a NULL ID.
    if (subCompartmentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCompartmentID);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened after the argument is bound. The same cleanup as the list query follows
    // in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPKUID = CursorUtil.getColumnIndexOrThrow(_cursor, "PK_UID");
      final int _cursorIndexOfMZGUID = CursorUtil.getColumnIndexOrThrow(_cursor, "MZGUID");
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTOTALAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_AREA");
      final int _cursorIndexOfPLOYGONAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOYGON_AREA");
      final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfSUVEYTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUVEY_TPYE");
      final int _cursorIndexOfHEIGHTTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_TPYE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfGQZS = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_ZS");
      final int _cursorIndexOfMUZS = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_ZS");
      final int _cursorIndexOfGQXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_XJ");
      final int _cursorIndexOfMUXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_XJ");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfCARBONSTORAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CARBON_STORAGE");
      final int _cursorIndexOfCUTTREESPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES_PERCENT");
      final int _cursorIndexOfCUTVOLPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL_PERCENT");
      final int _cursorIndexOfCUTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL");
      final int _cursorIndexOfSAVEVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_VOL");
      final int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfINVESTIGATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATOR");
      final int _cursorIndexOfINVESTIGATIONDATA = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATION_DATA");
      final int _cursorIndexOfDEADNUM = CursorUtil.getColumnIndexOrThrow(_cursor, "DEAD_NUM");
      final int _cursorIndexOfOUTTURNVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_VOL");
      final int _cursorIndexOfOUTTURNNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_NUMBER");
      final int _cursorIndexOfOUTTURNPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_PRICE");
      final int _cursorIndexOfOUTTURNAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_AVG_DBH");
      final int _cursorIndexOfOUTTURNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_TYPE");
      final int _cursorIndexOfOUTTURNMID = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_M_ID");
      final int _cursorIndexOfISOUTTURN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OUTTURN");
      final int _cursorIndexOfOUTTURNMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_METHOD");
      final int _cursorIndexOfDBHTOOL = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TOOL");
      final int _cursorIndexOfHEIGHTCOEFFICIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_COEFFICIENT");
      final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
      final int _cursorIndexOfCALRULE = CursorUtil.getColumnIndexOrThrow(_cursor, "CAL_RULE");
      final SubCompartment _result;
      // Only the first row is read. If several live rows share the same SUBCOMPARTMENT_ID, the one
      // returned depends on SQLite's row order, since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new SubCompartment();
        // Same column-by-column copy as the list readers, written into _result instead of a list
        // item.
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
        final String _tmpNAME;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpNAME = null;
        } else {
          _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
        }
        _result.setNAME(_tmpNAME);
        final String _tmpTOTAL_AREA;
        if (_cursor.isNull(_cursorIndexOfTOTALAREA)) {
          _tmpTOTAL_AREA = null;
        } else {
          _tmpTOTAL_AREA = _cursor.getString(_cursorIndexOfTOTALAREA);
        }
        _result.setTOTAL_AREA(_tmpTOTAL_AREA);
        final String _tmpPLOYGON_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOYGONAREA)) {
          _tmpPLOYGON_AREA = null;
        } else {
          _tmpPLOYGON_AREA = _cursor.getString(_cursorIndexOfPLOYGONAREA);
        }
        _result.setPLOYGON_AREA(_tmpPLOYGON_AREA);
        final String _tmpADDRESS;
        if (_cursor.isNull(_cursorIndexOfADDRESS)) {
          _tmpADDRESS = null;
        } else {
          _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
        }
        _result.setADDRESS(_tmpADDRESS);
        _result.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
        _result.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
        final String _tmpREMARKS;
        if (_cursor.isNull(_cursorIndexOfREMARKS)) {
          _tmpREMARKS = null;
        } else {
          _tmpREMARKS = _cursor.getString(_cursorIndexOfREMARKS);
        }
        _result.setREMARKS(_tmpREMARKS);
        final String _tmpZQCODE;
        if (_cursor.isNull(_cursorIndexOfZQCODE)) {
          _tmpZQCODE = null;
        } else {
          _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
        }
        _result.setZQCODE(_tmpZQCODE);
        final String _tmpM_ID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpM_ID = null;
        } else {
          _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
        }
        _result.setM_ID(_tmpM_ID);
        final String _tmpSUVEY_TPYE;
        if (_cursor.isNull(_cursorIndexOfSUVEYTPYE)) {
          _tmpSUVEY_TPYE = null;
        } else {
          _tmpSUVEY_TPYE = _cursor.getString(_cursorIndexOfSUVEYTPYE);
        }
        _result.setSUVEY_TPYE(_tmpSUVEY_TPYE);
        final String _tmpHEIGHT_TPYE;
        if (_cursor.isNull(_cursorIndexOfHEIGHTTPYE)) {
          _tmpHEIGHT_TPYE = null;
        } else {
          _tmpHEIGHT_TPYE = _cursor.getString(_cursorIndexOfHEIGHTTPYE);
        }
        _result.setHEIGHT_TPYE(_tmpHEIGHT_TPYE);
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
        // Primitive fields are filled straight from the cursor, as in the other readers.
        _result.setAVG_DBH(_cursor.getDouble(_cursorIndexOfAVGDBH));
        _result.setAVG_HEIGHT(_cursor.getDouble(_cursorIndexOfAVGHEIGHT));
        _result.setGQ_ZS(_cursor.getInt(_cursorIndexOfGQZS));
        _result.setMU_ZS(_cursor.getInt(_cursorIndexOfMUZS));
        _result.setGQ_XJ(_cursor.getDouble(_cursorIndexOfGQXJ));
        _result.setMU_XJ(_cursor.getDouble(_cursorIndexOfMUXJ));
        _result.setTREES(_cursor.getInt(_cursorIndexOfTREES));
        _result.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
        _result.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
        final String _tmpVOL;
        if (_cursor.isNull(_cursorIndexOfVOL)) {
          _tmpVOL = null;
        } else {
          _tmpVOL = _cursor.getString(_cursorIndexOfVOL);
        }
        _result.setVOL(_tmpVOL);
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
        final String _tmpCARBON_STORAGE;
        if (_cursor.isNull(_cursorIndexOfCARBONSTORAGE)) {
          _tmpCARBON_STORAGE = null;
        } else {
          _tmpCARBON_STORAGE = _cursor.getString(_cursorIndexOfCARBONSTORAGE);
        }
        _result.setCARBON_STORAGE(_tmpCARBON_STORAGE);
        final String _tmpCUT_TREES_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTTREESPERCENT)) {
          _tmpCUT_TREES_PERCENT = null;
        } else {
          _tmpCUT_TREES_PERCENT = _cursor.getString(_cursorIndexOfCUTTREESPERCENT);
        }
        _result.setCUT_TREES_PERCENT(_tmpCUT_TREES_PERCENT);
        final String _tmpCUT_VOL_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTVOLPERCENT)) {
          _tmpCUT_VOL_PERCENT = null;
        } else {
          _tmpCUT_VOL_PERCENT = _cursor.getString(_cursorIndexOfCUTVOLPERCENT);
        }
        _result.setCUT_VOL_PERCENT(_tmpCUT_VOL_PERCENT);
        final String _tmpCUT_VOL;
        if (_cursor.isNull(_cursorIndexOfCUTVOL)) {
          _tmpCUT_VOL = null;
        } else {
          _tmpCUT_VOL = _cursor.getString(_cursorIndexOfCUTVOL);
        }
        _result.setCUT_VOL(_tmpCUT_VOL);
        final String _tmpSAVE_VOL;
        if (_cursor.isNull(_cursorIndexOfSAVEVOL)) {
          _tmpSAVE_VOL = null;
        } else {
          _tmpSAVE_VOL = _cursor.getString(_cursorIndexOfSAVEVOL);
        }
        _result.setSAVE_VOL(_tmpSAVE_VOL);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
        }
        _result.setAREA_UNIT(_tmpAREA_UNIT);
        // The returned entity's IS_DELETED always holds NULL, an empty string or '0', because of
        // the filter.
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
        _result.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        final String _tmpINVESTIGATOR;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATOR)) {
          _tmpINVESTIGATOR = null;
        } else {
          _tmpINVESTIGATOR = _cursor.getString(_cursorIndexOfINVESTIGATOR);
        }
        _result.setINVESTIGATOR(_tmpINVESTIGATOR);
        final String _tmpINVESTIGATION_DATA;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATIONDATA)) {
          _tmpINVESTIGATION_DATA = null;
        } else {
          _tmpINVESTIGATION_DATA = _cursor.getString(_cursorIndexOfINVESTIGATIONDATA);
        }
        _result.setINVESTIGATION_DATA(_tmpINVESTIGATION_DATA);
        final String _tmpDEAD_NUM;
        if (_cursor.isNull(_cursorIndexOfDEADNUM)) {
          _tmpDEAD_NUM = null;
        } else {
          _tmpDEAD_NUM = _cursor.getString(_cursorIndexOfDEADNUM);
        }
        _result.setDEAD_NUM(_tmpDEAD_NUM);
        final String _tmpOUTTURN_VOL;
        if (_cursor.isNull(_cursorIndexOfOUTTURNVOL)) {
          _tmpOUTTURN_VOL = null;
        } else {
          _tmpOUTTURN_VOL = _cursor.getString(_cursorIndexOfOUTTURNVOL);
        }
        _result.setOUTTURN_VOL(_tmpOUTTURN_VOL);
        _result.setOUTTURN_NUMBER(_cursor.getInt(_cursorIndexOfOUTTURNNUMBER));
        final String _tmpOUTTURN_PRICE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNPRICE)) {
          _tmpOUTTURN_PRICE = null;
        } else {
          _tmpOUTTURN_PRICE = _cursor.getString(_cursorIndexOfOUTTURNPRICE);
        }
        _result.setOUTTURN_PRICE(_tmpOUTTURN_PRICE);
        _result.setOUTTURN_AVG_DBH(_cursor.getDouble(_cursorIndexOfOUTTURNAVGDBH));
        final String _tmpOUTTURN_TYPE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNTYPE)) {
          _tmpOUTTURN_TYPE = null;
        } else {
          _tmpOUTTURN_TYPE = _cursor.getString(_cursorIndexOfOUTTURNTYPE);
        }
        _result.setOUTTURN_TYPE(_tmpOUTTURN_TYPE);
        final String _tmpOUTTURN_M_ID;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMID)) {
          _tmpOUTTURN_M_ID = null;
        } else {
          _tmpOUTTURN_M_ID = _cursor.getString(_cursorIndexOfOUTTURNMID);
        }
        _result.setOUTTURN_M_ID(_tmpOUTTURN_M_ID);
        final String _tmpIS_OUTTURN;
        if (_cursor.isNull(_cursorIndexOfISOUTTURN)) {
          _tmpIS_OUTTURN = null;
        } else {
          _tmpIS_OUTTURN = _cursor.getString(_cursorIndexOfISOUTTURN);
        }
        _result.setIS_OUTTURN(_tmpIS_OUTTURN);
        final String _tmpOUTTURN_METHOD;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMETHOD)) {
          _tmpOUTTURN_METHOD = null;
        } else {
          _tmpOUTTURN_METHOD = _cursor.getString(_cursorIndexOfOUTTURNMETHOD);
        }
        _result.setOUTTURN_METHOD(_tmpOUTTURN_METHOD);
        final String _tmpDBH_TOOL;
        if (_cursor.isNull(_cursorIndexOfDBHTOOL)) {
          _tmpDBH_TOOL = null;
        } else {
          _tmpDBH_TOOL = _cursor.getString(_cursorIndexOfDBHTOOL);
        }
        _result.setDBH_TOOL(_tmpDBH_TOOL);
        final String _tmpHEIGHT_COEFFICIENT;
        if (_cursor.isNull(_cursorIndexOfHEIGHTCOEFFICIENT)) {
          _tmpHEIGHT_COEFFICIENT = null;
        } else {
          _tmpHEIGHT_COEFFICIENT = _cursor.getString(_cursorIndexOfHEIGHTCOEFFICIENT);
        }
        _result.setHEIGHT_COEFFICIENT(_tmpHEIGHT_COEFFICIENT);
        final String _tmpSPECIES_CAL_METHOD;
        if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
          _tmpSPECIES_CAL_METHOD = null;
        } else {
          _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
        }
        _result.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
        final String _tmpCAL_RULE;
        if (_cursor.isNull(_cursorIndexOfCALRULE)) {
          _tmpCAL_RULE = null;
        } else {
          _tmpCAL_RULE = _cursor.getString(_cursorIndexOfCALRULE);
        }
        _result.setCAL_RULE(_tmpCAL_RULE);
      } else {
        // No matching live row leaves the cursor empty, and the method reports that as null.
        // Callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query object are released on every path, including the
      // null-result path and any exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all live rows whose M_ID equals the argument. The list is empty when none match.
   */
  @Override
  public List<SubCompartment> getSubCompartmentByMID(String mid) {
    // An equality match on M_ID combined with the soft-delete filter. For example, three rows with
    // M_ID '7' of which one has IS_DELETED '1' give a list of two.
    final String _sql = "SELECT * FROM T1_SUBCOMPARTMENT  WHERE M_ID =?  AND ( IS_DELETED IS NULL  or IS_DELETED = ''  or IS_DELETED = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mid is bound as SQL NULL. Since M_ID = NULL never holds, the result is then always an
    // empty list.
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
      final int _cursorIndexOfSUBCOMPARTMENTID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUBCOMPARTMENT_ID");
      final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfTOTALAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_AREA");
      final int _cursorIndexOfPLOYGONAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "PLOYGON_AREA");
      final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
      final int _cursorIndexOfGPSX = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_X");
      final int _cursorIndexOfGPSY = CursorUtil.getColumnIndexOrThrow(_cursor, "GPS_Y");
      final int _cursorIndexOfREMARKS = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final int _cursorIndexOfZQCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "ZQCODE");
      final int _cursorIndexOfMID = CursorUtil.getColumnIndexOrThrow(_cursor, "M_ID");
      final int _cursorIndexOfSUVEYTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "SUVEY_TPYE");
      final int _cursorIndexOfHEIGHTTPYE = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_TPYE");
      final int _cursorIndexOfCREATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfCALCTIME = CursorUtil.getColumnIndexOrThrow(_cursor, "CALC_TIME");
      final int _cursorIndexOfSPCIESCOMPOSE = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE");
      final int _cursorIndexOfSPCIESCOMPOSEZS = CursorUtil.getColumnIndexOrThrow(_cursor, "SPCIES_COMPOSE_ZS");
      final int _cursorIndexOfAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_DBH");
      final int _cursorIndexOfAVGHEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "AVG_HEIGHT");
      final int _cursorIndexOfGQZS = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_ZS");
      final int _cursorIndexOfMUZS = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_ZS");
      final int _cursorIndexOfGQXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "GQ_XJ");
      final int _cursorIndexOfMUXJ = CursorUtil.getColumnIndexOrThrow(_cursor, "MU_XJ");
      final int _cursorIndexOfTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "TREES");
      final int _cursorIndexOfCUTTREES = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES");
      final int _cursorIndexOfSAVETREES = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_TREES");
      final int _cursorIndexOfVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL");
      final int _cursorIndexOfVOLUNARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_UNARY");
      final int _cursorIndexOfVOLBINARY = CursorUtil.getColumnIndexOrThrow(_cursor, "VOL_BINARY");
      final int _cursorIndexOfCARBONSTORAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "CARBON_STORAGE");
      final int _cursorIndexOfCUTTREESPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_TREES_PERCENT");
      final int _cursorIndexOfCUTVOLPERCENT = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL_PERCENT");
      final int _cursorIndexOfCUTVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "CUT_VOL");
      final int _cursorIndexOfSAVEVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "SAVE_VOL");
      final int _cursorIndexOfAREAUNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "AREA_UNIT");
      final int _cursorIndexOfISDELETED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_DELETED");
      final int _cursorIndexOfISMODIFIED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_MODIFIED");
      final int _cursorIndexOfUPDATETIME = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATE_TIME");
      final int _cursorIndexOfUSERID = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfINVESTIGATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATOR");
      final int _cursorIndexOfINVESTIGATIONDATA = CursorUtil.getColumnIndexOrThrow(_cursor, "INVESTIGATION_DATA");
      final int _cursorIndexOfDEADNUM = CursorUtil.getColumnIndexOrThrow(_cursor, "DEAD_NUM");
      final int _cursorIndexOfOUTTURNVOL = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_VOL");
      final int _cursorIndexOfOUTTURNNUMBER = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_NUMBER");
      final int _cursorIndexOfOUTTURNPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_PRICE");
      final int _cursorIndexOfOUTTURNAVGDBH = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_AVG_DBH");
      final int _cursorIndexOfOUTTURNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_TYPE");
      final int _cursorIndexOfOUTTURNMID = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_M_ID");
      final int _cursorIndexOfISOUTTURN = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_OUTTURN");
      final int _cursorIndexOfOUTTURNMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "OUTTURN_METHOD");
      final int _cursorIndexOfDBHTOOL = CursorUtil.getColumnIndexOrThrow(_cursor, "DBH_TOOL");
      final int _cursorIndexOfHEIGHTCOEFFICIENT = CursorUtil.getColumnIndexOrThrow(_cursor, "HEIGHT_COEFFICIENT");
      final int _cursorIndexOfSPECIESCALMETHOD = CursorUtil.getColumnIndexOrThrow(_cursor, "SPECIES_CAL_METHOD");
      final int _cursorIndexOfCALRULE = CursorUtil.getColumnIndexOrThrow(_cursor, "CAL_RULE");
      // Presized to the cursor's row count, as in the unfiltered list query.
      final List<SubCompartment> _result = new ArrayList<SubCompartment>(_cursor.getCount());
      // Builds one new entity per matching row. No entity object is shared between iterations.
      while (_cursor.moveToNext()) {
        final SubCompartment _item;
        _item = new SubCompartment();
        _item.setPK_UID(_cursor.getInt(_cursorIndexOfPKUID));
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
        final String _tmpNAME;
        if (_cursor.isNull(_cursorIndexOfNAME)) {
          _tmpNAME = null;
        } else {
          _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
        }
        _item.setNAME(_tmpNAME);
        final String _tmpTOTAL_AREA;
        if (_cursor.isNull(_cursorIndexOfTOTALAREA)) {
          _tmpTOTAL_AREA = null;
        } else {
          _tmpTOTAL_AREA = _cursor.getString(_cursorIndexOfTOTALAREA);
        }
        _item.setTOTAL_AREA(_tmpTOTAL_AREA);
        final String _tmpPLOYGON_AREA;
        if (_cursor.isNull(_cursorIndexOfPLOYGONAREA)) {
          _tmpPLOYGON_AREA = null;
        } else {
          _tmpPLOYGON_AREA = _cursor.getString(_cursorIndexOfPLOYGONAREA);
        }
        _item.setPLOYGON_AREA(_tmpPLOYGON_AREA);
        final String _tmpADDRESS;
        if (_cursor.isNull(_cursorIndexOfADDRESS)) {
          _tmpADDRESS = null;
        } else {
          _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
        }
        _item.setADDRESS(_tmpADDRESS);
        _item.setGPS_X(_cursor.getDouble(_cursorIndexOfGPSX));
        _item.setGPS_Y(_cursor.getDouble(_cursorIndexOfGPSY));
        final String _tmpREMARKS;
        if (_cursor.isNull(_cursorIndexOfREMARKS)) {
          _tmpREMARKS = null;
        } else {
          _tmpREMARKS = _cursor.getString(_cursorIndexOfREMARKS);
        }
        _item.setREMARKS(_tmpREMARKS);
        final String _tmpZQCODE;
        if (_cursor.isNull(_cursorIndexOfZQCODE)) {
          _tmpZQCODE = null;
        } else {
          _tmpZQCODE = _cursor.getString(_cursorIndexOfZQCODE);
        }
        _item.setZQCODE(_tmpZQCODE);
        final String _tmpM_ID;
        if (_cursor.isNull(_cursorIndexOfMID)) {
          _tmpM_ID = null;
        } else {
          _tmpM_ID = _cursor.getString(_cursorIndexOfMID);
        }
        // M_ID is copied back from the row. Because of the WHERE clause, it always equals the
        // argument.
        _item.setM_ID(_tmpM_ID);
        final String _tmpSUVEY_TPYE;
        if (_cursor.isNull(_cursorIndexOfSUVEYTPYE)) {
          _tmpSUVEY_TPYE = null;
        } else {
          _tmpSUVEY_TPYE = _cursor.getString(_cursorIndexOfSUVEYTPYE);
        }
        _item.setSUVEY_TPYE(_tmpSUVEY_TPYE);
        final String _tmpHEIGHT_TPYE;
        if (_cursor.isNull(_cursorIndexOfHEIGHTTPYE)) {
          _tmpHEIGHT_TPYE = null;
        } else {
          _tmpHEIGHT_TPYE = _cursor.getString(_cursorIndexOfHEIGHTTPYE);
        }
        _item.setHEIGHT_TPYE(_tmpHEIGHT_TPYE);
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
        _item.setAVG_DBH(_cursor.getDouble(_cursorIndexOfAVGDBH));
        _item.setAVG_HEIGHT(_cursor.getDouble(_cursorIndexOfAVGHEIGHT));
        _item.setGQ_ZS(_cursor.getInt(_cursorIndexOfGQZS));
        _item.setMU_ZS(_cursor.getInt(_cursorIndexOfMUZS));
        _item.setGQ_XJ(_cursor.getDouble(_cursorIndexOfGQXJ));
        _item.setMU_XJ(_cursor.getDouble(_cursorIndexOfMUXJ));
        _item.setTREES(_cursor.getInt(_cursorIndexOfTREES));
        _item.setCUT_TREES(_cursor.getInt(_cursorIndexOfCUTTREES));
        _item.setSAVE_TREES(_cursor.getInt(_cursorIndexOfSAVETREES));
        final String _tmpVOL;
        if (_cursor.isNull(_cursorIndexOfVOL)) {
          _tmpVOL = null;
        } else {
          _tmpVOL = _cursor.getString(_cursorIndexOfVOL);
        }
        _item.setVOL(_tmpVOL);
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
        final String _tmpCARBON_STORAGE;
        if (_cursor.isNull(_cursorIndexOfCARBONSTORAGE)) {
          _tmpCARBON_STORAGE = null;
        } else {
          _tmpCARBON_STORAGE = _cursor.getString(_cursorIndexOfCARBONSTORAGE);
        }
        _item.setCARBON_STORAGE(_tmpCARBON_STORAGE);
        final String _tmpCUT_TREES_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTTREESPERCENT)) {
          _tmpCUT_TREES_PERCENT = null;
        } else {
          _tmpCUT_TREES_PERCENT = _cursor.getString(_cursorIndexOfCUTTREESPERCENT);
        }
        _item.setCUT_TREES_PERCENT(_tmpCUT_TREES_PERCENT);
        final String _tmpCUT_VOL_PERCENT;
        if (_cursor.isNull(_cursorIndexOfCUTVOLPERCENT)) {
          _tmpCUT_VOL_PERCENT = null;
        } else {
          _tmpCUT_VOL_PERCENT = _cursor.getString(_cursorIndexOfCUTVOLPERCENT);
        }
        _item.setCUT_VOL_PERCENT(_tmpCUT_VOL_PERCENT);
        final String _tmpCUT_VOL;
        if (_cursor.isNull(_cursorIndexOfCUTVOL)) {
          _tmpCUT_VOL = null;
        } else {
          _tmpCUT_VOL = _cursor.getString(_cursorIndexOfCUTVOL);
        }
        _item.setCUT_VOL(_tmpCUT_VOL);
        final String _tmpSAVE_VOL;
        if (_cursor.isNull(_cursorIndexOfSAVEVOL)) {
          _tmpSAVE_VOL = null;
        } else {
          _tmpSAVE_VOL = _cursor.getString(_cursorIndexOfSAVEVOL);
        }
        _item.setSAVE_VOL(_tmpSAVE_VOL);
        final String _tmpAREA_UNIT;
        if (_cursor.isNull(_cursorIndexOfAREAUNIT)) {
          _tmpAREA_UNIT = null;
        } else {
          _tmpAREA_UNIT = _cursor.getString(_cursorIndexOfAREAUNIT);
        }
        _item.setAREA_UNIT(_tmpAREA_UNIT);
        final String _tmpIS_DELETED;
        if (_cursor.isNull(_cursorIndexOfISDELETED)) {
          _tmpIS_DELETED = null;
        } else {
          _tmpIS_DELETED = _cursor.getString(_cursorIndexOfISDELETED);
        }
        // Each returned entity keeps its stored IS_DELETED value, which the filter limits to NULL,
        // empty or '0'.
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
        _item.setUSER_ID(_cursor.getInt(_cursorIndexOfUSERID));
        final String _tmpINVESTIGATOR;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATOR)) {
          _tmpINVESTIGATOR = null;
        } else {
          _tmpINVESTIGATOR = _cursor.getString(_cursorIndexOfINVESTIGATOR);
        }
        _item.setINVESTIGATOR(_tmpINVESTIGATOR);
        final String _tmpINVESTIGATION_DATA;
        if (_cursor.isNull(_cursorIndexOfINVESTIGATIONDATA)) {
          _tmpINVESTIGATION_DATA = null;
        } else {
          _tmpINVESTIGATION_DATA = _cursor.getString(_cursorIndexOfINVESTIGATIONDATA);
        }
        _item.setINVESTIGATION_DATA(_tmpINVESTIGATION_DATA);
        final String _tmpDEAD_NUM;
        if (_cursor.isNull(_cursorIndexOfDEADNUM)) {
          _tmpDEAD_NUM = null;
        } else {
          _tmpDEAD_NUM = _cursor.getString(_cursorIndexOfDEADNUM);
        }
        _item.setDEAD_NUM(_tmpDEAD_NUM);
        final String _tmpOUTTURN_VOL;
        if (_cursor.isNull(_cursorIndexOfOUTTURNVOL)) {
          _tmpOUTTURN_VOL = null;
        } else {
          _tmpOUTTURN_VOL = _cursor.getString(_cursorIndexOfOUTTURNVOL);
        }
        _item.setOUTTURN_VOL(_tmpOUTTURN_VOL);
        _item.setOUTTURN_NUMBER(_cursor.getInt(_cursorIndexOfOUTTURNNUMBER));
        final String _tmpOUTTURN_PRICE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNPRICE)) {
          _tmpOUTTURN_PRICE = null;
        } else {
          _tmpOUTTURN_PRICE = _cursor.getString(_cursorIndexOfOUTTURNPRICE);
        }
        _item.setOUTTURN_PRICE(_tmpOUTTURN_PRICE);
        _item.setOUTTURN_AVG_DBH(_cursor.getDouble(_cursorIndexOfOUTTURNAVGDBH));
        final String _tmpOUTTURN_TYPE;
        if (_cursor.isNull(_cursorIndexOfOUTTURNTYPE)) {
          _tmpOUTTURN_TYPE = null;
        } else {
          _tmpOUTTURN_TYPE = _cursor.getString(_cursorIndexOfOUTTURNTYPE);
        }
        _item.setOUTTURN_TYPE(_tmpOUTTURN_TYPE);
        final String _tmpOUTTURN_M_ID;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMID)) {
          _tmpOUTTURN_M_ID = null;
        } else {
          _tmpOUTTURN_M_ID = _cursor.getString(_cursorIndexOfOUTTURNMID);
        }
        _item.setOUTTURN_M_ID(_tmpOUTTURN_M_ID);
        final String _tmpIS_OUTTURN;
        if (_cursor.isNull(_cursorIndexOfISOUTTURN)) {
          _tmpIS_OUTTURN = null;
        } else {
          _tmpIS_OUTTURN = _cursor.getString(_cursorIndexOfISOUTTURN);
        }
        _item.setIS_OUTTURN(_tmpIS_OUTTURN);
        final String _tmpOUTTURN_METHOD;
        if (_cursor.isNull(_cursorIndexOfOUTTURNMETHOD)) {
          _tmpOUTTURN_METHOD = null;
        } else {
          _tmpOUTTURN_METHOD = _cursor.getString(_cursorIndexOfOUTTURNMETHOD);
        }
        _item.setOUTTURN_METHOD(_tmpOUTTURN_METHOD);
        final String _tmpDBH_TOOL;
        if (_cursor.isNull(_cursorIndexOfDBHTOOL)) {
          _tmpDBH_TOOL = null;
        } else {
          _tmpDBH_TOOL = _cursor.getString(_cursorIndexOfDBHTOOL);
        }
        _item.setDBH_TOOL(_tmpDBH_TOOL);
        final String _tmpHEIGHT_COEFFICIENT;
        if (_cursor.isNull(_cursorIndexOfHEIGHTCOEFFICIENT)) {
          _tmpHEIGHT_COEFFICIENT = null;
        } else {
          _tmpHEIGHT_COEFFICIENT = _cursor.getString(_cursorIndexOfHEIGHTCOEFFICIENT);
        }
        _item.setHEIGHT_COEFFICIENT(_tmpHEIGHT_COEFFICIENT);
        final String _tmpSPECIES_CAL_METHOD;
        if (_cursor.isNull(_cursorIndexOfSPECIESCALMETHOD)) {
          _tmpSPECIES_CAL_METHOD = null;
        } else {
          _tmpSPECIES_CAL_METHOD = _cursor.getString(_cursorIndexOfSPECIESCALMETHOD);
        }
        _item.setSPECIES_CAL_METHOD(_tmpSPECIES_CAL_METHOD);
        final String _tmpCAL_RULE;
        if (_cursor.isNull(_cursorIndexOfCALRULE)) {
          _tmpCAL_RULE = null;
        } else {
          _tmpCAL_RULE = _cursor.getString(_cursorIndexOfCALRULE);
        }
        _item.setCAL_RULE(_tmpCAL_RULE);
        // Appends the finished entity. The list keeps the order in which the cursor delivered the
        // rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other readers: the cursor is closed and the query returned to its pool
      // even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
