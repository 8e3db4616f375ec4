/*
 * Sets up and checks the on-device SQLite schema behind UserDataBase and hands out its data-access
 * objects. createOpenHelper wraps a RoomOpenHelper whose delegate creates fifteen tables plus
 * Room's master table on a new file, drops them on a destructive migration, and after a migration
 * checks the tables against the columns it expects, stopping at the first mismatch. onOpen records
 * the connection and starts the invalidation tracker over the same fifteen names. clearAllTables
 * empties them in one transaction, then compacts the file. DAO getters build one implementation
 * per type on first use, so DDL, validation maps, tracker list and deletes must name identical
 * tables and columns.
 */
package com.dradavo.mzsurvey.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotRecordDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotTreeDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotRecordDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotTreeDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotRecordDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotTreeDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerTreeDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentGraghDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentGraghDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeHighDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeHighDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.SysConfigDao;
import com.dradavo.mzsurvey.base.db.dao.SysConfigDao_Impl;
import com.dradavo.mzsurvey.base.db.dao.VolCalMethodDao;
import com.dradavo.mzsurvey.base.db.dao.VolCalMethodDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDataBase_Impl extends UserDataBase {
  // Cached DAO for getVolCalMethodDao, null until the first call. It is volatile because the
  // getter reads it without holding the lock; without volatile a second thread could see a
  // non-null reference to a DAO whose constructor writes are not yet visible to it. Only that
  // getter assigns it, and only under synchronized(this).
  private volatile VolCalMethodDao _volCalMethodDao;

  // Cache behind getSysConfigDao, filled on first use by the same lock-then-recheck pattern.
  private volatile SysConfigDao _sysConfigDao;

  // Cache behind getSubCompartmentDao; stays null if that getter is never called, so no DAO object
  // is built for it.
  private volatile SubCompartmentDao _subCompartmentDao;

  // Cache behind getSubCompartmentGraghDao; once set, later calls return this same object.
  private volatile SubCompartmentGraghDao _subCompartmentGraghDao;

  // Cache behind getSubCompartmentPlotDao, volatile for the same unlocked first read.
  private volatile SubCompartmentPlotDao _subCompartmentPlotDao;

  // Cache behind getSubCompartmentPlotTreeDao; written only inside that getter's synchronized
  // block.
  private volatile SubCompartmentPlotTreeDao _subCompartmentPlotTreeDao;

  // Cache behind getSubCompartmentPlotTreeHighDao, lazily filled like the others.
  private volatile SubCompartmentPlotTreeHighDao _subCompartmentPlotTreeHighDao;

  // Cache behind getSubCompartmentCornerDao.
  private volatile SubCompartmentCornerDao _subCompartmentCornerDao;

  // Cache behind getSubCompartmentCornerTreeDao.
  private volatile SubCompartmentCornerTreeDao _subCompartmentCornerTreeDao;

  // Cache behind getSimplePlotRecordDao.
  private volatile SimplePlotRecordDao _simplePlotRecordDao;

  // Cache behind getSimplePlotTreeDao.
  private volatile SimplePlotTreeDao _simplePlotTreeDao;

  // Cache behind getStumpPlotRecordDao.
  private volatile StumpPlotRecordDao _stumpPlotRecordDao;

  // Cache behind getStumpPlotTreeDao.
  private volatile StumpPlotTreeDao _stumpPlotTreeDao;

  // Cache behind getOutTurnPlotRecordDao.
  private volatile OutTurnPlotRecordDao _outTurnPlotRecordDao;

  // Cache behind getOutTurnPlotTreeDao, the last of the fifteen lazily created DAOs.
  private volatile OutTurnPlotTreeDao _outTurnPlotTreeDao;

  // Called by RoomDatabase during initialization with the builder's configuration. It wraps the
  // schema delegate below in a RoomOpenHelper, which serves as the SQLite open callback, then asks
  // the configured factory for the helper that will own the connection; all creation, migration
  // and validation described below runs through that callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version: RoomOpenHelper compares it with the version stored in the file
    // and either creates tables on a new file, runs the builder's migrations up to 9, or falls
    // back to dropAllTables plus createAllTables when destructive fallback was enabled. The two
    // strings passed after this delegate are the identity hashes checked against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs on a file with no schema, and again right after dropAllTables on a destructive
      // migration. IF NOT EXISTS keeps a leftover table from raising an error, but it also leaves
      // such a table with whatever columns it already had; only onValidateSchema notices that.
      // Every column list here has to agree, column by column, with the TableInfo built for the
      // same table in onValidateSchema, or opening fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Together with TBSYSCONFIG this is one of the two tables whose USER_ID is nullable TEXT;
        // the other tables declare USER_ID INTEGER NOT NULL. The expected column in
        // onValidateSchema is TEXT as well, so the two sides change together. PK_UID, like the key
        // of every table here, is AUTOINCREMENT, so SQLite records the highest value used in
        // sqlite_sequence and does not hand out a deleted row's id again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBVOLCALMETHOD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `M_ID` TEXT, `SPECIES_CAL_METHOD` TEXT, `ZQCODE` TEXT, `MZGUID` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT)");
        // AREA_DIGITS, VOL_DIGITS and CAR_DIGITS are INTEGER NOT NULL without a default, so a raw
        // SQL insert that leaves any of them out is rejected; the remaining settings are nullable
        // TEXT. DBH_RANGE, here and in T1_SUBCOMPARTMENT_PLOT, is plain TEXT, so SQLite imposes no
        // format on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBSYSCONFIG` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `AREA_UNIT` TEXT, `PLOT_AREA_UNIT` TEXT, `AREA_DIGITS` INTEGER NOT NULL, `VOL_DIGITS` INTEGER NOT NULL, `CAR_DIGITS` INTEGER NOT NULL, `DBH_RANGE` TEXT, `IS_VOICED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT)");
        // The widest table, with 55 columns. Five of them, AVG_HEIGHT, GQ_ZS, MU_ZS, GQ_XJ and
        // MU_XJ, carry DEFAULT 0, so a row inserted without them reads back 0, and
        // onValidateSchema expects that same "0" default. Other NOT NULL numeric columns such as
        // TREES, CUT_TREES or OUTTURN_AVG_DBH have no default and must be supplied. Areas, volumes
        // and percentages are stored as TEXT, so any arithmetic on them happens after parsing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `NAME` TEXT, `TOTAL_AREA` TEXT, `PLOYGON_AREA` TEXT, `ADDRESS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `REMARKS` TEXT, `ZQCODE` TEXT, `M_ID` TEXT, `SUVEY_TPYE` TEXT, `HEIGHT_TPYE` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `SPCIES_COMPOSE` TEXT, `SPCIES_COMPOSE_ZS` TEXT, `AVG_DBH` REAL NOT NULL, `AVG_HEIGHT` REAL NOT NULL DEFAULT 0, `GQ_ZS` INTEGER NOT NULL DEFAULT 0, `MU_ZS` INTEGER NOT NULL DEFAULT 0, `GQ_XJ` REAL NOT NULL DEFAULT 0, `MU_XJ` REAL NOT NULL DEFAULT 0, `TREES` INTEGER NOT NULL, `CUT_TREES` INTEGER NOT NULL, `SAVE_TREES` INTEGER NOT NULL, `VOL` TEXT, `VOL_UNARY` TEXT, `VOL_BINARY` TEXT, `CARBON_STORAGE` TEXT, `CUT_TREES_PERCENT` TEXT, `CUT_VOL_PERCENT` TEXT, `CUT_VOL` TEXT, `SAVE_VOL` TEXT, `AREA_UNIT` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `INVESTIGATOR` TEXT, `INVESTIGATION_DATA` TEXT, `DEAD_NUM` TEXT, `OUTTURN_VOL` TEXT, `OUTTURN_NUMBER` INTEGER NOT NULL, `OUTTURN_PRICE` TEXT, `OUTTURN_AVG_DBH` REAL NOT NULL, `OUTTURN_TYPE` TEXT, `OUTTURN_M_ID` TEXT, `IS_OUTTURN` TEXT, `OUTTURN_METHOD` TEXT, `DBH_TOOL` TEXT, `HEIGHT_COEFFICIENT` TEXT, `SPECIES_CAL_METHOD` TEXT, `CAL_RULE` TEXT)");
        // GEOM holds the shape as TEXT, while GEOM_AREA and GEOM_LENGTH are REAL NOT NULL.
        // SUBCOMPARTMENT_ID is a plain TEXT column with no foreign key or index, so SQLite neither
        // checks that the matching T1_SUBCOMPARTMENT row exists nor removes these rows when it is
        // deleted, and lookups by that id scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_GEOM` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `CREATE_TIME` TEXT, `UPDATE_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `GEOM` TEXT, `GEOM_AREA` REAL NOT NULL, `GEOM_LENGTH` REAL NOT NULL, `USER_ID` INTEGER NOT NULL)");
        // Plot rows point at their subcompartment only through the SUBCOMPARTMENT_ID text value.
        // PLOT_FORM, PLOT_LENGTH, PLOT_WIDTH, PLOT_SIDE_LENGTH and PLOT_RADIUS are all nullable
        // TEXT, so any of them may be null, whereas PLOT_TREES, PLOT_VOL, CUT_TREES and SAVE_TREES
        // are NOT NULL numbers that every insert must provide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_PLOT` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `PLOT_ID` TEXT, `PLOT_NAME` TEXT, `PLOT_FORM` TEXT, `PLOT_AREA` TEXT, `PLOT_LENGTH` TEXT, `PLOT_WIDTH` TEXT, `PLOT_SIDE_LENGTH` TEXT, `PLOT_RADIUS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `SPCIES_COMPOSE` TEXT, `SPCIES_COMPOSE_ZS` TEXT, `AVG_DBH` REAL NOT NULL, `AVG_HEIGHT` REAL NOT NULL, `PLOT_TREES` INTEGER NOT NULL, `PLOT_VOL` REAL NOT NULL, `CUT_TREES` INTEGER NOT NULL, `SAVE_TREES` INTEGER NOT NULL, `PLOT_AREA_UNIT` TEXT, `DBH_RANGE` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `PLOT_SET` TEXT)");
        // Rows here reference a plot by PLOT_ID alone; there is no SUBCOMPARTMENT_ID column, so
        // tying a row to a subcompartment needs the matching T1_SUBCOMPARTMENT_PLOT row.
        // DBH_HEIGHT is REAL NOT NULL and IS_DEAD is INTEGER NOT NULL, while DBH and HEIGHT are
        // nullable TEXT, so these columns are stored with different types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_PLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `DBH_TYPE` TEXT, `CUT_TREES` INTEGER NOT NULL, `SAVE_TREES` INTEGER NOT NULL, `HEIGHT` TEXT, `VOL_UNARY_SINGLE` TEXT, `VOL_UNARY` TEXT, `VOL_BINARY_SINGLE` TEXT, `VOL_BINARY` TEXT, `DBH_HEIGHT` REAL NOT NULL, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `CREATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `IS_DEAD` INTEGER NOT NULL, `CLASSIFICATION` TEXT, `GRADE` TEXT, `SPECIES_CLASSIFICATION` TEXT, `STOREY` TEXT, `TEND_CONTENT` TEXT)");
        // Rows store both SUBCOMPARTMENT_ID and PLOT_ID, with DBH and HEIGHT as nullable TEXT;
        // unlike T1_SUBCOMPARTMENT_PLOTTREE there are no cut, save or volume columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_PLOTTREEHIGH` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `HEIGHT` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `CREATE_TIME` TEXT)");
        // This record has no SUBCOMPARTMENT_ID column; it carries its own ZQCODE, M_ID, location
        // and totals. TREES is INTEGER NOT NULL, while VOL_UNARY, VOL_BINARY and CARBON_STORAGE
        // are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SIMPLE_TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `NAME` TEXT, `ADDRESS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `ZQCODE` TEXT, `M_ID` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `VOL_BINARY` TEXT, `CARBON_STORAGE` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL)");
        // DBH_HEIGHT here is nullable TEXT, while the column of the same name in
        // T1_SUBCOMPARTMENT_PLOTTREE is REAL NOT NULL; code copying values between the two tables
        // has to convert. TREES is an INTEGER NOT NULL count on each row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SIMPLE_TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `VOL_BINARY` TEXT, `DBH_HEIGHT` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `CREATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL)");
        // Corner rows repeat the plot table's summary columns but key on CORNER_ID and add
        // CORNER_GRADIENT and COVERAGE_TYPE. The volume column is named CORNERVOL and
        // onValidateSchema expects exactly that name; CORNER_TREES is INTEGER NOT NULL in this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_CORNER` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `CORNER_ID` TEXT, `CORNER_NAME` TEXT, `CORNER_GRADIENT` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `SPCIES_COMPOSE` TEXT, `SPCIES_COMPOSE_ZS` TEXT, `AVG_DBH` REAL NOT NULL, `AVG_HEIGHT` REAL NOT NULL, `CORNER_TREES` INTEGER NOT NULL, `CORNERVOL` REAL NOT NULL, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `COVERAGE_TYPE` TEXT, `USER_ID` INTEGER NOT NULL, `CORNER_SET` TEXT)");
        // CORNER_TREES in this table is nullable TEXT, unlike the INTEGER NOT NULL column of the
        // same name in T1_SUBCOMPARTMENT_CORNER, so a value copied between the two needs a
        // conversion. Rows link to a corner by CORNER_ID and keep OBSERVE_TYPE and all volume
        // columns as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_CORNERTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `CORNER_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `HEIGHT` TEXT, `OBSERVE_TYPE` TEXT, `CORNER_TREES` TEXT, `VOL_UNARY_SINGLE` TEXT, `VOL_UNARY` TEXT, `VOL_BINARY_SINGLE` TEXT, `VOL_BINARY` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `CREATE_TIME` TEXT)");
        // ADDRESS comes before NAME here, the reverse of SIMPLE_TBPLOTRECORD. Column order plays
        // no part in validation, because TableInfo holds columns in a map keyed by name, but it
        // does set the column order of SELECT * results. HEIGHT_COEFFICIENT is TEXT as in
        // T1_SUBCOMPARTMENT, and VOL_UNARY is the only volume column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STUMP_TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `ADDRESS` TEXT, `NAME` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `ZQCODE` TEXT, `M_ID` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `HEIGHT_COEFFICIENT` TEXT)");
        // Rows record STUMP_DIAMETER next to DBH, both TEXT, and keep only the VOL_UNARY and
        // VOL_UNARY_SINGLE volume columns; TREES is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `STUMP_TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `STUMP_DIAMETER` TEXT, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `VOL_UNARY_SINGLE` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `CREATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL)");
        // VOL_SINGLE and VOL are REAL NOT NULL while PRICE_SINGLE and PRICE are TEXT, so these
        // pairs use different storage types. NUMBER is INTEGER NOT NULL. Besides MZGUID the table
        // has a second TEXT id, XJJC_MZGUID, plus SUBCOMPARTMENT_ID and PLOT_ID, none of them
        // constrained by a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OUTTURN_TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `XJJC_MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `LOG_ASSORTMENT` TEXT, `LENGTH` TEXT, `DBH` TEXT, `NUMBER` INTEGER NOT NULL, `PRICE_SINGLE` TEXT, `PRICE` TEXT, `VOL_SINGLE` REAL NOT NULL, `VOL` REAL NOT NULL, `OUTTURN_SET` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL)");
        // Shares six OUTTURN_ columns with T1_SUBCOMPARTMENT, with the same types there:
        // OUTTURN_TYPE, OUTTURN_M_ID, OUTTURN_VOL and OUTTURN_PRICE as TEXT, OUTTURN_NUMBER as
        // INTEGER NOT NULL and OUTTURN_AVG_DBH as REAL NOT NULL. INVESTIUNIT appears only in this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OUTTURN_TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `NAME` TEXT, `OUTTURN_TYPE` TEXT, `OUTTURN_M_ID` TEXT, `ADDRESS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `REMARKS` TEXT, `ZQCODE` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `INVESTIUNIT` TEXT, `INVESTIGATOR` TEXT, `INVESTIGATION_DATA` TEXT, `OUTTURN_VOL` TEXT, `OUTTURN_NUMBER` INTEGER NOT NULL, `OUTTURN_PRICE` TEXT, `OUTTURN_AVG_DBH` REAL NOT NULL, `AREA_UNIT` TEXT)");
        // Room's bookkeeping table, holding the schema identity. It is not dropped by
        // dropAllTables, emptied by clearAllTables or watched by the invalidation tracker, so the
        // stored identity survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 keeps the table at one identity row, and INSERT OR REPLACE overwrites
        // that row when tables are created again after a destructive migration. RoomOpenHelper
        // reads this value on open and accepts it only if it equals one of the two hashes passed
        // to its constructor; any other value stops the open with an error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0c8b43bfffd600508bfef810b68df8f')");
      }

      // Runs when RoomOpenHelper finds no migration path to version 9 and destructive fallback is
      // allowed; it is followed by createAllTables, so every stored row is lost. room_master_table
      // stays in place and has its row rewritten by that create. Callbacks are told afterwards
      // through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table references another, so the drop order is free. A new table has to be added here
        // as well as in createAllTables, or it survives the destructive reset with its old rows
        // and columns, because the following CREATE TABLE IF NOT EXISTS leaves it as is.
        _db.execSQL("DROP TABLE IF EXISTS `TBVOLCALMETHOD`");
        _db.execSQL("DROP TABLE IF EXISTS `TBSYSCONFIG`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_GEOM`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_PLOT`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_PLOTTREE`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_PLOTTREEHIGH`");
        _db.execSQL("DROP TABLE IF EXISTS `SIMPLE_TBPLOTRECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `SIMPLE_TBPLOTTREE`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_CORNER`");
        _db.execSQL("DROP TABLE IF EXISTS `T1_SUBCOMPARTMENT_CORNERTREE`");
        _db.execSQL("DROP TABLE IF EXISTS `STUMP_TBPLOTRECORD`");
        _db.execSQL("DROP TABLE IF EXISTS `STUMP_TBPLOTTREE`");
        _db.execSQL("DROP TABLE IF EXISTS `OUTTURN_TBPLOTTREE`");
        _db.execSQL("DROP TABLE IF EXISTS `OUTTURN_TBPLOTRECORD`");
        // mCallbacks is null when the builder registered none; the indexed loop walks the list in
        // the order it holds the callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Reached only for a new file, after createAllTables and after the identity row has been
      // written, so a callback here can insert starting rows into a fully formed schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and the identity has been
      // checked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker and callbacks run, so anything they trigger through the
        // superclass finds this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before user callbacks receive the
        // database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before the builder's migrations run. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // content-sync triggers so a migration can alter tables; createAllTables defines no FTS
      // tables, so on this schema it only finds triggers an older schema may have left.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migrations; this schema has no FTS tables whose sync triggers would
      // need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called by RoomOpenHelper after migrations, and when it cannot confirm the identity of an
      // existing file. For each table it builds the expected TableInfo, reads the actual one with
      // TableInfo.read and compares them; the first mismatch returns an invalid result naming the
      // table, its entity class and both descriptions, which RoomOpenHelper turns into an
      // exception. Tables are checked in creation order, so a mismatch further down stays
      // unreported until the earlier tables pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Initial capacity matches the column count, here 8. Each TableInfo.Column takes name,
        // declared type, not-null flag, primary-key position (0 for none) and default value;
        // PK_UID below reads as INTEGER, NOT NULL, first and only key column, no default. Types
        // are compared by SQLite affinity, so a file declaring INT instead of INTEGER would still
        // match.
        final HashMap<String, TableInfo.Column> _columnsTBVOLCALMETHOD = new HashMap<String, TableInfo.Column>(8);
        _columnsTBVOLCALMETHOD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // M_ID shows the usual shape of a nullable column in these maps: TEXT, not-null false, key
        // position 0, no default.
        _columnsTBVOLCALMETHOD.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBVOLCALMETHOD.put("SPECIES_CAL_METHOD", new TableInfo.Column("SPECIES_CAL_METHOD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBVOLCALMETHOD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBVOLCALMETHOD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBVOLCALMETHOD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBVOLCALMETHOD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // USER_ID is expected as nullable TEXT in this table, matching its DDL; switching the
        // entity field to an integer type changes this expectation and needs a migration for files
        // created before.
        _columnsTBVOLCALMETHOD.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table has no foreign keys or indices, so both expected sets are empty.
        // TableInfo.read also reads the file's indices, so an index created on disk without a
        // matching entry here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBVOLCALMETHOD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBVOLCALMETHOD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBVOLCALMETHOD = new TableInfo("TBVOLCALMETHOD", _columnsTBVOLCALMETHOD, _foreignKeysTBVOLCALMETHOD, _indicesTBVOLCALMETHOD);
        // Reads the columns, foreign keys and indices of the table as it exists in the open file.
        // For a missing table the result has no columns, so it cannot equal the expected info and
        // the Found part of the message lists no columns.
        final TableInfo _existingTBVOLCALMETHOD = TableInfo.read(_db, "TBVOLCALMETHOD");
        // The message gives the table name, the entity class in parentheses, then the expected and
        // found descriptions; this is what appears in the exception when a migration leaves this
        // table wrong.
        if (! _infoTBVOLCALMETHOD.equals(_existingTBVOLCALMETHOD)) {
          return new RoomOpenHelper.ValidationResult(false, "TBVOLCALMETHOD(com.dradavo.mzsurvey.base.db.entity.VolCalMethod).\n"
                  + " Expected:\n" + _infoTBVOLCALMETHOD + "\n"
                  + " Found:\n" + _existingTBVOLCALMETHOD);
        }
        // 12 columns. The three *_DIGITS entries are the only not-null ones besides PK_UID,
        // matching the NOT NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsTBSYSCONFIG = new HashMap<String, TableInfo.Column>(12);
        _columnsTBSYSCONFIG.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("AREA_UNIT", new TableInfo.Column("AREA_UNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("PLOT_AREA_UNIT", new TableInfo.Column("PLOT_AREA_UNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("AREA_DIGITS", new TableInfo.Column("AREA_DIGITS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("VOL_DIGITS", new TableInfo.Column("VOL_DIGITS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("CAR_DIGITS", new TableInfo.Column("CAR_DIGITS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("DBH_RANGE", new TableInfo.Column("DBH_RANGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("IS_VOICED", new TableInfo.Column("IS_VOICED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSYSCONFIG.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As in TBVOLCALMETHOD, USER_ID is expected as nullable TEXT.
        _columnsTBSYSCONFIG.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSYSCONFIG = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSYSCONFIG = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSYSCONFIG = new TableInfo("TBSYSCONFIG", _columnsTBSYSCONFIG, _foreignKeysTBSYSCONFIG, _indicesTBSYSCONFIG);
        final TableInfo _existingTBSYSCONFIG = TableInfo.read(_db, "TBSYSCONFIG");
        if (! _infoTBSYSCONFIG.equals(_existingTBSYSCONFIG)) {
          return new RoomOpenHelper.ValidationResult(false, "TBSYSCONFIG(com.dradavo.mzsurvey.base.db.entity.SysConfig).\n"
                  + " Expected:\n" + _infoTBSYSCONFIG + "\n"
                  + " Found:\n" + _existingTBSYSCONFIG);
        }
        // 55 columns, the largest expected map. The entity class named in the failure message
        // below is the one whose fields must stay in step with this list and the DDL.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENT = new HashMap<String, TableInfo.Column>(55);
        _columnsT1SUBCOMPARTMENT.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("TOTAL_AREA", new TableInfo.Column("TOTAL_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("PLOYGON_AREA", new TableInfo.Column("PLOYGON_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("REMARKS", new TableInfo.Column("REMARKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SUVEY_TPYE", new TableInfo.Column("SUVEY_TPYE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("HEIGHT_TPYE", new TableInfo.Column("HEIGHT_TPYE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SPCIES_COMPOSE", new TableInfo.Column("SPCIES_COMPOSE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SPCIES_COMPOSE_ZS", new TableInfo.Column("SPCIES_COMPOSE_ZS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("AVG_DBH", new TableInfo.Column("AVG_DBH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" is the default-value argument and corresponds to DEFAULT 0 in the DDL. Room
        // compares it with the default the file reports, so a table whose AVG_HEIGHT has no
        // default, or another one, fails validation even when type and nullability agree.
        _columnsT1SUBCOMPARTMENT.put("AVG_HEIGHT", new TableInfo.Column("AVG_HEIGHT", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // GQ_ZS and MU_ZS are INTEGER with default "0", while GQ_XJ and MU_XJ below are REAL with
        // the same default; all four are not-null.
        _columnsT1SUBCOMPARTMENT.put("GQ_ZS", new TableInfo.Column("GQ_ZS", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("MU_ZS", new TableInfo.Column("MU_ZS", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("GQ_XJ", new TableInfo.Column("GQ_XJ", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("MU_XJ", new TableInfo.Column("MU_XJ", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CUT_TREES", new TableInfo.Column("CUT_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SAVE_TREES", new TableInfo.Column("SAVE_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("VOL", new TableInfo.Column("VOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CARBON_STORAGE", new TableInfo.Column("CARBON_STORAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CUT_TREES_PERCENT", new TableInfo.Column("CUT_TREES_PERCENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CUT_VOL_PERCENT", new TableInfo.Column("CUT_VOL_PERCENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CUT_VOL", new TableInfo.Column("CUT_VOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SAVE_VOL", new TableInfo.Column("SAVE_VOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("AREA_UNIT", new TableInfo.Column("AREA_UNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // USER_ID is INTEGER not-null here, unlike TBVOLCALMETHOD and TBSYSCONFIG.
        _columnsT1SUBCOMPARTMENT.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("INVESTIGATOR", new TableInfo.Column("INVESTIGATOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("INVESTIGATION_DATA", new TableInfo.Column("INVESTIGATION_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("DEAD_NUM", new TableInfo.Column("DEAD_NUM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_VOL", new TableInfo.Column("OUTTURN_VOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // OUTTURN_NUMBER and OUTTURN_AVG_DBH are the only not-null OUTTURN_ columns; the others
        // are nullable TEXT.
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_NUMBER", new TableInfo.Column("OUTTURN_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_PRICE", new TableInfo.Column("OUTTURN_PRICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_AVG_DBH", new TableInfo.Column("OUTTURN_AVG_DBH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_TYPE", new TableInfo.Column("OUTTURN_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_M_ID", new TableInfo.Column("OUTTURN_M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("IS_OUTTURN", new TableInfo.Column("IS_OUTTURN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("OUTTURN_METHOD", new TableInfo.Column("OUTTURN_METHOD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("DBH_TOOL", new TableInfo.Column("DBH_TOOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("HEIGHT_COEFFICIENT", new TableInfo.Column("HEIGHT_COEFFICIENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("SPECIES_CAL_METHOD", new TableInfo.Column("SPECIES_CAL_METHOD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENT.put("CAL_RULE", new TableInfo.Column("CAL_RULE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENT = new TableInfo("T1_SUBCOMPARTMENT", _columnsT1SUBCOMPARTMENT, _foreignKeysT1SUBCOMPARTMENT, _indicesT1SUBCOMPARTMENT);
        final TableInfo _existingT1SUBCOMPARTMENT = TableInfo.read(_db, "T1_SUBCOMPARTMENT");
        if (! _infoT1SUBCOMPARTMENT.equals(_existingT1SUBCOMPARTMENT)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT(com.dradavo.mzsurvey.base.db.entity.SubCompartment).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENT + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENT);
        }
        // 11 columns; GEOM_AREA and GEOM_LENGTH are the not-null REAL entries. The failure message
        // names SubCompartmentGragh as the entity behind this table.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTGEOM = new HashMap<String, TableInfo.Column>(11);
        _columnsT1SUBCOMPARTMENTGEOM.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("GEOM", new TableInfo.Column("GEOM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("GEOM_AREA", new TableInfo.Column("GEOM_AREA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("GEOM_LENGTH", new TableInfo.Column("GEOM_LENGTH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTGEOM.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTGEOM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTGEOM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTGEOM = new TableInfo("T1_SUBCOMPARTMENT_GEOM", _columnsT1SUBCOMPARTMENTGEOM, _foreignKeysT1SUBCOMPARTMENTGEOM, _indicesT1SUBCOMPARTMENTGEOM);
        final TableInfo _existingT1SUBCOMPARTMENTGEOM = TableInfo.read(_db, "T1_SUBCOMPARTMENT_GEOM");
        if (! _infoT1SUBCOMPARTMENTGEOM.equals(_existingT1SUBCOMPARTMENTGEOM)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_GEOM(com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTGEOM + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTGEOM);
        }
        // 30 columns. GPS_X, GPS_Y, AVG_DBH, AVG_HEIGHT and PLOT_VOL are not-null REAL, and
        // PLOT_TREES, CUT_TREES, SAVE_TREES and USER_ID not-null INTEGER. Unlike in
        // T1_SUBCOMPARTMENT, AVG_HEIGHT here has no default.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTPLOT = new HashMap<String, TableInfo.Column>(30);
        _columnsT1SUBCOMPARTMENTPLOT.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_NAME", new TableInfo.Column("PLOT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_FORM", new TableInfo.Column("PLOT_FORM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_AREA", new TableInfo.Column("PLOT_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_LENGTH", new TableInfo.Column("PLOT_LENGTH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_WIDTH", new TableInfo.Column("PLOT_WIDTH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_SIDE_LENGTH", new TableInfo.Column("PLOT_SIDE_LENGTH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_RADIUS", new TableInfo.Column("PLOT_RADIUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("SPCIES_COMPOSE", new TableInfo.Column("SPCIES_COMPOSE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("SPCIES_COMPOSE_ZS", new TableInfo.Column("SPCIES_COMPOSE_ZS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("AVG_DBH", new TableInfo.Column("AVG_DBH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("AVG_HEIGHT", new TableInfo.Column("AVG_HEIGHT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_TREES", new TableInfo.Column("PLOT_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_VOL", new TableInfo.Column("PLOT_VOL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("CUT_TREES", new TableInfo.Column("CUT_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("SAVE_TREES", new TableInfo.Column("SAVE_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_AREA_UNIT", new TableInfo.Column("PLOT_AREA_UNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("DBH_RANGE", new TableInfo.Column("DBH_RANGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOT.put("PLOT_SET", new TableInfo.Column("PLOT_SET", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTPLOT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTPLOT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTPLOT = new TableInfo("T1_SUBCOMPARTMENT_PLOT", _columnsT1SUBCOMPARTMENTPLOT, _foreignKeysT1SUBCOMPARTMENTPLOT, _indicesT1SUBCOMPARTMENTPLOT);
        final TableInfo _existingT1SUBCOMPARTMENTPLOT = TableInfo.read(_db, "T1_SUBCOMPARTMENT_PLOT");
        if (! _infoT1SUBCOMPARTMENTPLOT.equals(_existingT1SUBCOMPARTMENTPLOT)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_PLOT(com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTPLOT + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTPLOT);
        }
        // 26 columns; apart from PK_UID the only not-null ones are CUT_TREES, SAVE_TREES,
        // DBH_HEIGHT, USER_ID and IS_DEAD.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTPLOTTREE = new HashMap<String, TableInfo.Column>(26);
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("DBH_TYPE", new TableInfo.Column("DBH_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("CUT_TREES", new TableInfo.Column("CUT_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("SAVE_TREES", new TableInfo.Column("SAVE_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("VOL_UNARY_SINGLE", new TableInfo.Column("VOL_UNARY_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("VOL_BINARY_SINGLE", new TableInfo.Column("VOL_BINARY_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL not-null here; the same name in SIMPLE_TBPLOTTREE is expected as nullable TEXT.
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("DBH_HEIGHT", new TableInfo.Column("DBH_HEIGHT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IS_DEAD is expected as not-null INTEGER, unlike the IS_DELETED and IS_MODIFIED flags,
        // which are nullable TEXT.
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("IS_DEAD", new TableInfo.Column("IS_DEAD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("CLASSIFICATION", new TableInfo.Column("CLASSIFICATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("GRADE", new TableInfo.Column("GRADE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("SPECIES_CLASSIFICATION", new TableInfo.Column("SPECIES_CLASSIFICATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("STOREY", new TableInfo.Column("STOREY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREE.put("TEND_CONTENT", new TableInfo.Column("TEND_CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTPLOTTREE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTPLOTTREE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTPLOTTREE = new TableInfo("T1_SUBCOMPARTMENT_PLOTTREE", _columnsT1SUBCOMPARTMENTPLOTTREE, _foreignKeysT1SUBCOMPARTMENTPLOTTREE, _indicesT1SUBCOMPARTMENTPLOTTREE);
        final TableInfo _existingT1SUBCOMPARTMENTPLOTTREE = TableInfo.read(_db, "T1_SUBCOMPARTMENT_PLOTTREE");
        if (! _infoT1SUBCOMPARTMENTPLOTTREE.equals(_existingT1SUBCOMPARTMENTPLOTTREE)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_PLOTTREE(com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTPLOTTREE + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTPLOTTREE);
        }
        // 13 columns, all nullable TEXT except PK_UID and USER_ID.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTPLOTTREEHIGH = new HashMap<String, TableInfo.Column>(13);
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTPLOTTREEHIGH.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTPLOTTREEHIGH = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTPLOTTREEHIGH = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTPLOTTREEHIGH = new TableInfo("T1_SUBCOMPARTMENT_PLOTTREEHIGH", _columnsT1SUBCOMPARTMENTPLOTTREEHIGH, _foreignKeysT1SUBCOMPARTMENTPLOTTREEHIGH, _indicesT1SUBCOMPARTMENTPLOTTREEHIGH);
        final TableInfo _existingT1SUBCOMPARTMENTPLOTTREEHIGH = TableInfo.read(_db, "T1_SUBCOMPARTMENT_PLOTTREEHIGH");
        if (! _infoT1SUBCOMPARTMENTPLOTTREEHIGH.equals(_existingT1SUBCOMPARTMENTPLOTTREEHIGH)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_PLOTTREEHIGH(com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTPLOTTREEHIGH + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTPLOTTREEHIGH);
        }
        // 19 columns; the not-null entries are PK_UID, GPS_X, GPS_Y, TREES and USER_ID.
        final HashMap<String, TableInfo.Column> _columnsSIMPLETBPLOTRECORD = new HashMap<String, TableInfo.Column>(19);
        _columnsSIMPLETBPLOTRECORD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("CARBON_STORAGE", new TableInfo.Column("CARBON_STORAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTRECORD.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSIMPLETBPLOTRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSIMPLETBPLOTRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSIMPLETBPLOTRECORD = new TableInfo("SIMPLE_TBPLOTRECORD", _columnsSIMPLETBPLOTRECORD, _foreignKeysSIMPLETBPLOTRECORD, _indicesSIMPLETBPLOTRECORD);
        final TableInfo _existingSIMPLETBPLOTRECORD = TableInfo.read(_db, "SIMPLE_TBPLOTRECORD");
        if (! _infoSIMPLETBPLOTRECORD.equals(_existingSIMPLETBPLOTRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "SIMPLE_TBPLOTRECORD(com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord).\n"
                  + " Expected:\n" + _infoSIMPLETBPLOTRECORD + "\n"
                  + " Found:\n" + _existingSIMPLETBPLOTRECORD);
        }
        // 15 columns; only PK_UID, TREES and USER_ID are not-null.
        final HashMap<String, TableInfo.Column> _columnsSIMPLETBPLOTTREE = new HashMap<String, TableInfo.Column>(15);
        _columnsSIMPLETBPLOTTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("DBH_HEIGHT", new TableInfo.Column("DBH_HEIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSIMPLETBPLOTTREE.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSIMPLETBPLOTTREE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSIMPLETBPLOTTREE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSIMPLETBPLOTTREE = new TableInfo("SIMPLE_TBPLOTTREE", _columnsSIMPLETBPLOTTREE, _foreignKeysSIMPLETBPLOTTREE, _indicesSIMPLETBPLOTTREE);
        final TableInfo _existingSIMPLETBPLOTTREE = TableInfo.read(_db, "SIMPLE_TBPLOTTREE");
        if (! _infoSIMPLETBPLOTTREE.equals(_existingSIMPLETBPLOTTREE)) {
          return new RoomOpenHelper.ValidationResult(false, "SIMPLE_TBPLOTTREE(com.dradavo.mzsurvey.base.db.entity.SimplePlotTree).\n"
                  + " Expected:\n" + _infoSIMPLETBPLOTTREE + "\n"
                  + " Found:\n" + _existingSIMPLETBPLOTTREE);
        }
        // 22 columns. Not-null: PK_UID, GPS_X, GPS_Y, AVG_DBH, AVG_HEIGHT, CORNER_TREES, CORNERVOL
        // and USER_ID.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTCORNER = new HashMap<String, TableInfo.Column>(22);
        _columnsT1SUBCOMPARTMENTCORNER.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNER_ID", new TableInfo.Column("CORNER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNER_NAME", new TableInfo.Column("CORNER_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNER_GRADIENT", new TableInfo.Column("CORNER_GRADIENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("SPCIES_COMPOSE", new TableInfo.Column("SPCIES_COMPOSE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("SPCIES_COMPOSE_ZS", new TableInfo.Column("SPCIES_COMPOSE_ZS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("AVG_DBH", new TableInfo.Column("AVG_DBH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("AVG_HEIGHT", new TableInfo.Column("AVG_HEIGHT", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNER_TREES", new TableInfo.Column("CORNER_TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNERVOL", new TableInfo.Column("CORNERVOL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("COVERAGE_TYPE", new TableInfo.Column("COVERAGE_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNER.put("CORNER_SET", new TableInfo.Column("CORNER_SET", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTCORNER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTCORNER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTCORNER = new TableInfo("T1_SUBCOMPARTMENT_CORNER", _columnsT1SUBCOMPARTMENTCORNER, _foreignKeysT1SUBCOMPARTMENTCORNER, _indicesT1SUBCOMPARTMENTCORNER);
        final TableInfo _existingT1SUBCOMPARTMENTCORNER = TableInfo.read(_db, "T1_SUBCOMPARTMENT_CORNER");
        if (! _infoT1SUBCOMPARTMENTCORNER.equals(_existingT1SUBCOMPARTMENTCORNER)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_CORNER(com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTCORNER + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTCORNER);
        }
        // 18 columns; CORNER_TREES is expected as nullable TEXT here, and USER_ID is the only
        // not-null column besides PK_UID.
        final HashMap<String, TableInfo.Column> _columnsT1SUBCOMPARTMENTCORNERTREE = new HashMap<String, TableInfo.Column>(18);
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("CORNER_ID", new TableInfo.Column("CORNER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("OBSERVE_TYPE", new TableInfo.Column("OBSERVE_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("CORNER_TREES", new TableInfo.Column("CORNER_TREES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("VOL_UNARY_SINGLE", new TableInfo.Column("VOL_UNARY_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("VOL_BINARY_SINGLE", new TableInfo.Column("VOL_BINARY_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsT1SUBCOMPARTMENTCORNERTREE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT1SUBCOMPARTMENTCORNERTREE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT1SUBCOMPARTMENTCORNERTREE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT1SUBCOMPARTMENTCORNERTREE = new TableInfo("T1_SUBCOMPARTMENT_CORNERTREE", _columnsT1SUBCOMPARTMENTCORNERTREE, _foreignKeysT1SUBCOMPARTMENTCORNERTREE, _indicesT1SUBCOMPARTMENTCORNERTREE);
        final TableInfo _existingT1SUBCOMPARTMENTCORNERTREE = TableInfo.read(_db, "T1_SUBCOMPARTMENT_CORNERTREE");
        if (! _infoT1SUBCOMPARTMENTCORNERTREE.equals(_existingT1SUBCOMPARTMENTCORNERTREE)) {
          return new RoomOpenHelper.ValidationResult(false, "T1_SUBCOMPARTMENT_CORNERTREE(com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree).\n"
                  + " Expected:\n" + _infoT1SUBCOMPARTMENTCORNERTREE + "\n"
                  + " Found:\n" + _existingT1SUBCOMPARTMENTCORNERTREE);
        }
        // 18 columns, put in the DDL's order with ADDRESS before NAME; since the map is keyed by
        // name, that order has no effect on the comparison. Not-null: PK_UID, GPS_X, GPS_Y, TREES
        // and USER_ID.
        final HashMap<String, TableInfo.Column> _columnsSTUMPTBPLOTRECORD = new HashMap<String, TableInfo.Column>(18);
        _columnsSTUMPTBPLOTRECORD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTRECORD.put("HEIGHT_COEFFICIENT", new TableInfo.Column("HEIGHT_COEFFICIENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTUMPTBPLOTRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSTUMPTBPLOTRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSTUMPTBPLOTRECORD = new TableInfo("STUMP_TBPLOTRECORD", _columnsSTUMPTBPLOTRECORD, _foreignKeysSTUMPTBPLOTRECORD, _indicesSTUMPTBPLOTRECORD);
        final TableInfo _existingSTUMPTBPLOTRECORD = TableInfo.read(_db, "STUMP_TBPLOTRECORD");
        if (! _infoSTUMPTBPLOTRECORD.equals(_existingSTUMPTBPLOTRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "STUMP_TBPLOTRECORD(com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord).\n"
                  + " Expected:\n" + _infoSTUMPTBPLOTRECORD + "\n"
                  + " Found:\n" + _existingSTUMPTBPLOTRECORD);
        }
        // 15 columns; TREES and USER_ID are the not-null entries besides PK_UID.
        final HashMap<String, TableInfo.Column> _columnsSTUMPTBPLOTTREE = new HashMap<String, TableInfo.Column>(15);
        _columnsSTUMPTBPLOTTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("STUMP_DIAMETER", new TableInfo.Column("STUMP_DIAMETER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("VOL_UNARY_SINGLE", new TableInfo.Column("VOL_UNARY_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSTUMPTBPLOTTREE.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSTUMPTBPLOTTREE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSTUMPTBPLOTTREE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSTUMPTBPLOTTREE = new TableInfo("STUMP_TBPLOTTREE", _columnsSTUMPTBPLOTTREE, _foreignKeysSTUMPTBPLOTTREE, _indicesSTUMPTBPLOTTREE);
        final TableInfo _existingSTUMPTBPLOTTREE = TableInfo.read(_db, "STUMP_TBPLOTTREE");
        if (! _infoSTUMPTBPLOTTREE.equals(_existingSTUMPTBPLOTTREE)) {
          return new RoomOpenHelper.ValidationResult(false, "STUMP_TBPLOTTREE(com.dradavo.mzsurvey.base.db.entity.StumpPlotTree).\n"
                  + " Expected:\n" + _infoSTUMPTBPLOTTREE + "\n"
                  + " Found:\n" + _existingSTUMPTBPLOTTREE);
        }
        // 22 columns; NUMBER, VOL_SINGLE, VOL and USER_ID are not-null, and every other column
        // except PK_UID is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOUTTURNTBPLOTTREE = new HashMap<String, TableInfo.Column>(22);
        _columnsOUTTURNTBPLOTTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("XJJC_MZGUID", new TableInfo.Column("XJJC_MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("LOG_ASSORTMENT", new TableInfo.Column("LOG_ASSORTMENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("LENGTH", new TableInfo.Column("LENGTH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("NUMBER", new TableInfo.Column("NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("PRICE_SINGLE", new TableInfo.Column("PRICE_SINGLE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("PRICE", new TableInfo.Column("PRICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("VOL_SINGLE", new TableInfo.Column("VOL_SINGLE", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("VOL", new TableInfo.Column("VOL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("OUTTURN_SET", new TableInfo.Column("OUTTURN_SET", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTTREE.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOUTTURNTBPLOTTREE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOUTTURNTBPLOTTREE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOUTTURNTBPLOTTREE = new TableInfo("OUTTURN_TBPLOTTREE", _columnsOUTTURNTBPLOTTREE, _foreignKeysOUTTURNTBPLOTTREE, _indicesOUTTURNTBPLOTTREE);
        final TableInfo _existingOUTTURNTBPLOTTREE = TableInfo.read(_db, "OUTTURN_TBPLOTTREE");
        if (! _infoOUTTURNTBPLOTTREE.equals(_existingOUTTURNTBPLOTTREE)) {
          return new RoomOpenHelper.ValidationResult(false, "OUTTURN_TBPLOTTREE(com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree).\n"
                  + " Expected:\n" + _infoOUTTURNTBPLOTTREE + "\n"
                  + " Found:\n" + _existingOUTTURNTBPLOTTREE);
        }
        // 25 columns, the last table checked; not-null are PK_UID, GPS_X, GPS_Y, USER_ID,
        // OUTTURN_NUMBER and OUTTURN_AVG_DBH.
        final HashMap<String, TableInfo.Column> _columnsOUTTURNTBPLOTRECORD = new HashMap<String, TableInfo.Column>(25);
        _columnsOUTTURNTBPLOTRECORD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("SUBCOMPARTMENT_ID", new TableInfo.Column("SUBCOMPARTMENT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_TYPE", new TableInfo.Column("OUTTURN_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_M_ID", new TableInfo.Column("OUTTURN_M_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("REMARKS", new TableInfo.Column("REMARKS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("INVESTIUNIT", new TableInfo.Column("INVESTIUNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("INVESTIGATOR", new TableInfo.Column("INVESTIGATOR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("INVESTIGATION_DATA", new TableInfo.Column("INVESTIGATION_DATA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_VOL", new TableInfo.Column("OUTTURN_VOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_NUMBER", new TableInfo.Column("OUTTURN_NUMBER", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_PRICE", new TableInfo.Column("OUTTURN_PRICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("OUTTURN_AVG_DBH", new TableInfo.Column("OUTTURN_AVG_DBH", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOUTTURNTBPLOTRECORD.put("AREA_UNIT", new TableInfo.Column("AREA_UNIT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOUTTURNTBPLOTRECORD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOUTTURNTBPLOTRECORD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOUTTURNTBPLOTRECORD = new TableInfo("OUTTURN_TBPLOTRECORD", _columnsOUTTURNTBPLOTRECORD, _foreignKeysOUTTURNTBPLOTRECORD, _indicesOUTTURNTBPLOTRECORD);
        final TableInfo _existingOUTTURNTBPLOTRECORD = TableInfo.read(_db, "OUTTURN_TBPLOTRECORD");
        if (! _infoOUTTURNTBPLOTRECORD.equals(_existingOUTTURNTBPLOTRECORD)) {
          return new RoomOpenHelper.ValidationResult(false, "OUTTURN_TBPLOTRECORD(com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord).\n"
                  + " Expected:\n" + _infoOUTTURNTBPLOTRECORD + "\n"
                  + " Found:\n" + _existingOUTTURNTBPLOTRECORD);
        }
        // Reached only when all fifteen tables matched; a valid result with no message lets
        // RoomOpenHelper finish the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0c8b43bfffd600508bfef810b68df8f", "72a964d83e2154d9d25ceb10dd480c35");
    // Configured with the builder's context and file name; with a null name the helper keeps the
    // database in memory rather than in a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so the SQLite implementation is chosen there; this
    // method only passes it the callback and returns the helper it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker reports to observers. Both maps are empty because
  // the schema has no FTS shadow tables and no views. A table left out of this list cannot be
  // observed, and the tracker rejects an observer that names it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TBVOLCALMETHOD","TBSYSCONFIG","T1_SUBCOMPARTMENT","T1_SUBCOMPARTMENT_GEOM","T1_SUBCOMPARTMENT_PLOT","T1_SUBCOMPARTMENT_PLOTTREE","T1_SUBCOMPARTMENT_PLOTTREEHIGH","SIMPLE_TBPLOTRECORD","SIMPLE_TBPLOTTREE","T1_SUBCOMPARTMENT_CORNER","T1_SUBCOMPARTMENT_CORNERTREE","STUMP_TBPLOTRECORD","STUMP_TBPLOTTREE","OUTTURN_TBPLOTTREE","OUTTURN_TBPLOTRECORD");
  }

  // Deletes every row of the fifteen tables but keeps the tables, the identity row and the
  // AUTOINCREMENT counters in sqlite_sequence, which DELETE does not reset. Example: if PK_UID in
  // T1_SUBCOMPARTMENT has reached 120, the first row inserted after clearing gets 121.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // The writable connection is held in a local so the finally block can still use it after the
    // transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through the superclass rather than on _db so Room's transaction handling,
      // including the invalidation tracker, sees it; observers are notified of the emptied tables
      // once it ends.
      super.beginTransaction();
      // No table references another, so the order of these deletes is free; a DELETE without WHERE
      // empties the whole table.
      _db.execSQL("DELETE FROM `TBVOLCALMETHOD`");
      _db.execSQL("DELETE FROM `TBSYSCONFIG`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_GEOM`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_PLOT`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_PLOTTREE`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_PLOTTREEHIGH`");
      _db.execSQL("DELETE FROM `SIMPLE_TBPLOTRECORD`");
      _db.execSQL("DELETE FROM `SIMPLE_TBPLOTTREE`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_CORNER`");
      _db.execSQL("DELETE FROM `T1_SUBCOMPARTMENT_CORNERTREE`");
      _db.execSQL("DELETE FROM `STUMP_TBPLOTRECORD`");
      _db.execSQL("DELETE FROM `STUMP_TBPLOTTREE`");
      _db.execSQL("DELETE FROM `OUTTURN_TBPLOTTREE`");
      _db.execSQL("DELETE FROM `OUTTURN_TBPLOTRECORD`");
      // Marked successful only after all fifteen deletes; if any statement throws, this is skipped
      // and endTransaction rolls every delete back, leaving the tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both paths, and has to come before the checkpoint and VACUUM, because SQLite
      // refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already had an outer transaction open, ending this one leaves it open, so
      // VACUUM is skipped and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the file, releasing the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list: this schema declares no automatic migrations, so moving an existing
  // file to version 9 relies on migrations added on the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // Empty because no automatic migration exists that would need a spec object, so Room expects
  // none from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room
  // reads this during initialization to check that converter instances those DAOs depend on were
  // supplied through the builder; an empty list for a DAO means it depends on none.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VolCalMethodDao.class, VolCalMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SysConfigDao.class, SysConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentDao.class, SubCompartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentGraghDao.class, SubCompartmentGraghDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentPlotDao.class, SubCompartmentPlotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentPlotTreeDao.class, SubCompartmentPlotTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentPlotTreeHighDao.class, SubCompartmentPlotTreeHighDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentCornerDao.class, SubCompartmentCornerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCompartmentCornerTreeDao.class, SubCompartmentCornerTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SimplePlotRecordDao.class, SimplePlotRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SimplePlotTreeDao.class, SimplePlotTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StumpPlotRecordDao.class, StumpPlotRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StumpPlotTreeDao.class, StumpPlotTreeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutTurnPlotRecordDao.class, OutTurnPlotRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutTurnPlotTreeDao.class, OutTurnPlotTreeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Lazy creation with a double check: the unlocked read returns the cached DAO on every call
  // after the first, and only a call that finds null takes the lock. The DAO is constructed with
  // this database object.
  @Override
  public VolCalMethodDao getVolCalMethodDao() {
    if (_volCalMethodDao != null) {
      return _volCalMethodDao;
    } else {
      // Every getter locks on this same object, so first-time creation of different DAOs is
      // serialized too, not only of this one.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked read and taking the lock; without this check two instances could be built and
        // one caller could keep a DAO no other caller sees.
        if(_volCalMethodDao == null) {
          _volCalMethodDao = new VolCalMethodDao_Impl(this);
        }
        // Returned while still holding the lock, so the value is the one just written or found
        // here.
        return _volCalMethodDao;
      }
    }
  }

  // Returns the single SysConfigDao_Impl for this database, created by the first caller that finds
  // the field null.
  @Override
  public SysConfigDao getSysConfigDao() {
    if (_sysConfigDao != null) {
      return _sysConfigDao;
    } else {
      synchronized(this) {
        if(_sysConfigDao == null) {
          _sysConfigDao = new SysConfigDao_Impl(this);
        }
        return _sysConfigDao;
      }
    }
  }

  // Same lazy, lock-guarded creation for SubCompartmentDao; later calls skip the lock entirely.
  @Override
  public SubCompartmentDao getSubCompartmentDao() {
    if (_subCompartmentDao != null) {
      return _subCompartmentDao;
    } else {
      synchronized(this) {
        if(_subCompartmentDao == null) {
          _subCompartmentDao = new SubCompartmentDao_Impl(this);
        }
        return _subCompartmentDao;
      }
    }
  }

  // Returns the shared SubCompartmentGraghDao_Impl, built on first request under the lock on this
  // object.
  @Override
  public SubCompartmentGraghDao getSubCompartmentGraghDao() {
    if (_subCompartmentGraghDao != null) {
      return _subCompartmentGraghDao;
    } else {
      synchronized(this) {
        if(_subCompartmentGraghDao == null) {
          _subCompartmentGraghDao = new SubCompartmentGraghDao_Impl(this);
        }
        return _subCompartmentGraghDao;
      }
    }
  }

  // Lazily builds the SubCompartmentPlotDao implementation once; concurrent first calls wait on
  // the shared lock and then see the instance already made.
  @Override
  public SubCompartmentPlotDao getSubCompartmentPlotDao() {
    if (_subCompartmentPlotDao != null) {
      return _subCompartmentPlotDao;
    } else {
      synchronized(this) {
        if(_subCompartmentPlotDao == null) {
          _subCompartmentPlotDao = new SubCompartmentPlotDao_Impl(this);
        }
        return _subCompartmentPlotDao;
      }
    }
  }

  // Returns the cached SubCompartmentPlotTreeDao, creating it under the lock if no call has yet.
  @Override
  public SubCompartmentPlotTreeDao getSubCompartmentPlotTreeDao() {
    if (_subCompartmentPlotTreeDao != null) {
      return _subCompartmentPlotTreeDao;
    } else {
      synchronized(this) {
        if(_subCompartmentPlotTreeDao == null) {
          _subCompartmentPlotTreeDao = new SubCompartmentPlotTreeDao_Impl(this);
        }
        return _subCompartmentPlotTreeDao;
      }
    }
  }

  // Same double-checked creation for SubCompartmentPlotTreeHighDao.
  @Override
  public SubCompartmentPlotTreeHighDao getSubCompartmentPlotTreeHighDao() {
    if (_subCompartmentPlotTreeHighDao != null) {
      return _subCompartmentPlotTreeHighDao;
    } else {
      synchronized(this) {
        if(_subCompartmentPlotTreeHighDao == null) {
          _subCompartmentPlotTreeHighDao = new SubCompartmentPlotTreeHighDao_Impl(this);
        }
        return _subCompartmentPlotTreeHighDao;
      }
    }
  }

  // Returns the one SubCompartmentCornerDao_Impl, created when the field is first found null.
  @Override
  public SubCompartmentCornerDao getSubCompartmentCornerDao() {
    if (_subCompartmentCornerDao != null) {
      return _subCompartmentCornerDao;
    } else {
      synchronized(this) {
        if(_subCompartmentCornerDao == null) {
          _subCompartmentCornerDao = new SubCompartmentCornerDao_Impl(this);
        }
        return _subCompartmentCornerDao;
      }
    }
  }

  // Lazily creates SubCompartmentCornerTreeDao under the shared lock and reuses it afterwards.
  @Override
  public SubCompartmentCornerTreeDao getSubCompartmentCornerTreeDao() {
    if (_subCompartmentCornerTreeDao != null) {
      return _subCompartmentCornerTreeDao;
    } else {
      synchronized(this) {
        if(_subCompartmentCornerTreeDao == null) {
          _subCompartmentCornerTreeDao = new SubCompartmentCornerTreeDao_Impl(this);
        }
        return _subCompartmentCornerTreeDao;
      }
    }
  }

  // Returns the cached SimplePlotRecordDao, building it once on first request.
  @Override
  public SimplePlotRecordDao getSimplePlotRecordDao() {
    if (_simplePlotRecordDao != null) {
      return _simplePlotRecordDao;
    } else {
      synchronized(this) {
        if(_simplePlotRecordDao == null) {
          _simplePlotRecordDao = new SimplePlotRecordDao_Impl(this);
        }
        return _simplePlotRecordDao;
      }
    }
  }

  // Same lazy creation for SimplePlotTreeDao; the volatile field makes the unlocked fast path see
  // a complete object.
  @Override
  public SimplePlotTreeDao getSimplePlotTreeDao() {
    if (_simplePlotTreeDao != null) {
      return _simplePlotTreeDao;
    } else {
      synchronized(this) {
        if(_simplePlotTreeDao == null) {
          _simplePlotTreeDao = new SimplePlotTreeDao_Impl(this);
        }
        return _simplePlotTreeDao;
      }
    }
  }

  // Returns the single StumpPlotRecordDao_Impl for this database, created on first call.
  @Override
  public StumpPlotRecordDao getStumpPlotRecordDao() {
    if (_stumpPlotRecordDao != null) {
      return _stumpPlotRecordDao;
    } else {
      synchronized(this) {
        if(_stumpPlotRecordDao == null) {
          _stumpPlotRecordDao = new StumpPlotRecordDao_Impl(this);
        }
        return _stumpPlotRecordDao;
      }
    }
  }

  // Lazily builds StumpPlotTreeDao once, rechecking under the lock before construction.
  @Override
  public StumpPlotTreeDao getStumpPlotTreeDao() {
    if (_stumpPlotTreeDao != null) {
      return _stumpPlotTreeDao;
    } else {
      synchronized(this) {
        if(_stumpPlotTreeDao == null) {
          _stumpPlotTreeDao = new StumpPlotTreeDao_Impl(this);
        }
        return _stumpPlotTreeDao;
      }
    }
  }

  // Returns the cached OutTurnPlotRecordDao, created under the lock if still null.
  @Override
  public OutTurnPlotRecordDao getOutTurnPlotRecordDao() {
    if (_outTurnPlotRecordDao != null) {
      return _outTurnPlotRecordDao;
    } else {
      synchronized(this) {
        if(_outTurnPlotRecordDao == null) {
          _outTurnPlotRecordDao = new OutTurnPlotRecordDao_Impl(this);
        }
        return _outTurnPlotRecordDao;
      }
    }
  }

  // Same double-checked creation for OutTurnPlotTreeDao, the last DAO getter.
  @Override
  public OutTurnPlotTreeDao getOutTurnPlotTreeDao() {
    if (_outTurnPlotTreeDao != null) {
      return _outTurnPlotTreeDao;
    } else {
      synchronized(this) {
        if(_outTurnPlotTreeDao == null) {
          _outTurnPlotTreeDao = new OutTurnPlotTreeDao_Impl(this);
        }
        return _outTurnPlotTreeDao;
      }
    }
  }
}
