/*
 * Declares the Room database for six tables, TBPLOTRECORD, TBPLOTTREE, TBTREEHIGH, TBVOLCALMETHOD,
 * TBSYSCONFIG and TBPLOTRECORDGRAGH. It also hands out one shared instance of each of six DAOs.
 * Room calls createOpenHelper and createInvalidationTracker while the database is built. The
 * helper's delegate creates or drops the tables, records the schema identity hash, and checks the
 * live schema against the expected column layout after migrations. Each DAO accessor builds its
 * implementation lazily against this database, so every DAO shares the same open connection and
 * invalidation tracker.
 */
package com.example.lincebao.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AreaDao;
import dao.AreaDao_Impl;
import dao.CalMethodDao;
import dao.CalMethodDao_Impl;
import dao.CarDao;
import dao.CarDao_Impl;
import dao.SysConfigDao;
import dao.SysConfigDao_Impl;
import dao.UserDao;
import dao.UserDao_Impl;
import dao.VolumeDao;
import dao.VolumeDao_Impl;

/**
 * Concrete database that UserDataBase's abstract DAO methods resolve to. The table definitions in
 * createAllTables and the expectations in onValidateSchema describe the same schema, so a column
 * changed in one place must be changed identically in the other, or validation after a migration
 * fails.
 */
public final class UserDataBase_Impl extends UserDataBase {
    /**
     * Cached DAO instances, one per accessor below. By the code, plotRecordDao holds the
     * CalMethodDao, plotTreeDao the UserDao, treeHighDao the VolumeDao, volCalMethodDao the
     * AreaDao, carDaoInstance the CarDao and plotRecordGraghDao the SysConfigDao. They are
     * volatile so the unlocked null check in each accessor sees a fully built instance published
     * by another thread.
     */
    private volatile CalMethodDao plotRecordDao;
    private volatile UserDao plotTreeDao;
    private volatile VolumeDao treeHighDao;
    private volatile AreaDao volCalMethodDao;
    private volatile CarDao carDaoInstance;
    private volatile SysConfigDao plotRecordGraghDao;

    /**
     * Builds the tracker that tells observers when any of the listed tables is written. Each table
     * a DAO query may observe has to appear in this list, or changes to it raise no notification.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no database views.
        // With no views, each observer is notified only for the tables it names directly.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The six names here match the six CREATE TABLE statements in createAllTables.
        // room_master_table is left out because it holds only the schema hash and is never
        // observed.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TBPLOTRECORD","TBPLOTTREE","TBTREEHIGH","TBVOLCALMETHOD","TBSYSCONFIG","TBPLOTRECORDGRAGH");
    }

    /**
     * Wraps a RoomOpenHelper around the factory from the Room configuration. The delegate's
     * callbacks run when SQLite creates, upgrades or opens the file. No connection is opened here;
     * the returned helper opens one lazily on first use.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 9 is the schema version given to the delegate. The two strings passed after the delegate
        // are the identity hash that createAllTables writes into room_master_table and a legacy
        // hash also accepted on open. When the stored hash matches neither, RoomOpenHelper refuses
        // to open the database, so these values must stay consistent with the INSERT below.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            // Runs on a fresh database file, and after dropAllTables when a destructive migration
            // recreates the schema. IF NOT EXISTS keeps each statement harmless if a table is
            // already present.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Every table uses PK_UID as an autoincrementing integer key. The four DEFAULT 0
                // columns here let rows inserted without those values get 0 instead of failing the
                // NOT NULL check. For example, an insert listing only PLOT_ID, GPS_X, GPS_Y,
                // AVG_DBH and TREES stores SUVEY_LENGTH, SUVEY_WIDTH, GQ_ZS and GQ_XJ as 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLOT_ID` TEXT, `TOTAL_AREA` TEXT, `SUVEY_AREA` TEXT, `AREA_UNIT` TEXT, `ADDRESS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `REMARKS` TEXT, `M_ID` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `SPCIES_COMPOSE` TEXT, `AVG_DBH` REAL NOT NULL, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `VOL_BINARY` TEXT, `CARBON_STORAGE` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT, `DELETE_TIME` TEXT, `UPLOAD_STATUS` TEXT, `MZGUID` TEXT, `SUVEY_LENGTH` INTEGER NOT NULL DEFAULT 0, `SUVEY_WIDTH` INTEGER NOT NULL DEFAULT 0, `GQ_ZS` INTEGER NOT NULL DEFAULT 0, `GQ_XJ` REAL NOT NULL DEFAULT 0, `ZQCODE` TEXT, `SUVEY_TPYE` TEXT)");
                // In this table DBH is an INTEGER NOT NULL. In TBTREEHIGH the same column name is
                // nullable TEXT, so values read from one table cannot be assumed to share the
                // other table's type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `DBH` INTEGER NOT NULL, `TREES` INTEGER NOT NULL, `VOL_UNARY` TEXT, `VOL_BINARY` TEXT, `UPLOAD_STATUS` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT, `SPECIES_NAME` TEXT, `DBH_HEIGHT` REAL NOT NULL DEFAULT 0)");
                // DBH and HEIGHT are both stored as TEXT here. Any numeric use of them has to
                // parse the string, and a NULL is allowed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBTREEHIGH` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `DBH` TEXT, `HEIGHT` TEXT, `UPLOAD_STATUS` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT, `SPECIES_NAME` TEXT)");
                // Holds per-M_ID species calculation method text, with no NOT NULL columns besides
                // the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBVOLCALMETHOD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `M_ID` TEXT, `SPECIES_CAL_METHOD` TEXT, `ZQCODE` TEXT, `MZGUID` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT)");
                // AREA_DIGITS, VOL_DIGITS and CAR_DIGITS are NOT NULL with no default, so an
                // insert must supply all three.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBSYSCONFIG` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `AREA_UNIT` TEXT, `AREA_DIGITS` INTEGER NOT NULL, `VOL_DIGITS` INTEGER NOT NULL, `CAR_DIGITS` INTEGER NOT NULL, `DBH_RANGE` TEXT, `IS_VOICED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` TEXT)");
                // GEOM_AREA and GEOM_LENGTH are NOT NULL with no default, unlike the DEFAULT 0
                // columns of TBPLOTRECORD. Inserts must always provide them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TBPLOTRECORDGRAGH` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `CREATE_TIME` TEXT, `UPDATE_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `GEOM` TEXT, `GEOM_AREA` REAL NOT NULL, `GEOM_LENGTH` REAL NOT NULL, `USER_ID` TEXT)");
                // room_master_table keeps one row, with id 42, holding the identity hash.
                // RoomOpenHelper reads it on each open and compares it with the hash passed to its
                // constructor.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row with id 42, so rerunning
                // createAllTables leaves exactly one hash row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25b617291f56accec28563c85991d818')");
            }

            // Used when Room falls back to a destructive migration. All six tables are dropped,
            // and their data is lost, before createAllTables rebuilds them.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `TBPLOTRECORD`");
                db.execSQL("DROP TABLE IF EXISTS `TBPLOTTREE`");
                db.execSQL("DROP TABLE IF EXISTS `TBTREEHIGH`");
                db.execSQL("DROP TABLE IF EXISTS `TBVOLCALMETHOD`");
                db.execSQL("DROP TABLE IF EXISTS `TBSYSCONFIG`");
                db.execSQL("DROP TABLE IF EXISTS `TBPLOTRECORDGRAGH`");
                // mCallbacks holds the callbacks added to the database builder and may be null
                // when none were added. Each one is told about the destructive migration after the
                // drops, while the tables no longer exist.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Called after createAllTables has built the schema, so user callbacks see the
            // complete set of empty tables.
            @Override
            protected void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Called each time a connection is opened, after any creation or migration has
            // finished.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised and before user
                // callbacks run. Both work through this connection, and a callback that queries
                // through the database would otherwise find no open connection.
                mDatabase = db;
                // Sets up the tracker's change recording on this connection. Without it, writes to
                // the six tables would not reach observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing to restore after migrations, because no FTS triggers exist for this schema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Drops any FTS synchronisation triggers before migration steps run, so altering or
            // recreating tables cannot fire stale triggers.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Called after migrations to confirm that the migrated schema matches what this code
            // expects. Tables are checked in a fixed order, and the first mismatch returns a
            // failed result at once, so tables after it are not examined. RoomOpenHelper treats a
            // false result as a failed migration and reports the message built here.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The initial capacity of 31 equals the number of columns in TBPLOTRECORD, so the
                // map holds them all without resizing. Each later table's capacity likewise equals
                // its column count.
                final HashMap<String, TableInfo.Column> _columnsTBPLOTRECORD = new HashMap<String, TableInfo.Column>(31);
                // The Column arguments are name, type affinity, not-null flag, primary key
                // position, default value, and where the column was declared. For PK_UID this
                // reads INTEGER, not null, first key column, no default. Every other column has
                // key position 0.
                _columnsTBPLOTRECORD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBPLOTRECORD.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("TOTAL_AREA", new TableInfo.Column("TOTAL_AREA", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("SUVEY_AREA", new TableInfo.Column("SUVEY_AREA", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("AREA_UNIT", new TableInfo.Column("AREA_UNIT", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null,
                        1));
                // The not-null flag here mirrors REAL NOT NULL in the CREATE statement. If the
                // flag and the DDL disagree, validation fails after any migration.
                _columnsTBPLOTRECORD.put("GPS_X", new TableInfo.Column("GPS_X", "REAL", true, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("GPS_Y", new TableInfo.Column("GPS_Y", "REAL", true, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("REMARKS", new TableInfo.Column("REMARKS", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("CALC_TIME", new TableInfo.Column("CALC_TIME", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("SPCIES_COMPOSE", new TableInfo.Column("SPCIES_COMPOSE", "TEXT",
                        false, 0, null, 1));
                _columnsTBPLOTRECORD.put("AVG_DBH", new TableInfo.Column("AVG_DBH", "REAL", true, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("CARBON_STORAGE", new TableInfo.Column("CARBON_STORAGE", "TEXT", false,
                        0, null, 1));
                _columnsTBPLOTRECORD.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("DELETE_TIME", new TableInfo.Column("DELETE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTRECORD.put("UPLOAD_STATUS", new TableInfo.Column("UPLOAD_STATUS", "TEXT", false,
                        0, null, 1));
                _columnsTBPLOTRECORD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                // The default "0" must match DEFAULT 0 in createAllTables. A migration that adds
                // this column without that default produces a schema that fails the equality check
                // below.
                _columnsTBPLOTRECORD.put("SUVEY_LENGTH", new TableInfo.Column("SUVEY_LENGTH", "INTEGER", true,
                        0, "0", 1));
                _columnsTBPLOTRECORD.put("SUVEY_WIDTH", new TableInfo.Column("SUVEY_WIDTH", "INTEGER", true, 0
                        , "0", 1));
                _columnsTBPLOTRECORD.put("GQ_ZS", new TableInfo.Column("GQ_ZS", "INTEGER", true, 0, "0", 1
                ));
                _columnsTBPLOTRECORD.put("GQ_XJ", new TableInfo.Column("GQ_XJ", "REAL", true, 0, "0", 1));
                _columnsTBPLOTRECORD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORD.put("SUVEY_TPYE", new TableInfo.Column("SUVEY_TPYE", "TEXT", false, 0,
                        null, 1));
                // No foreign keys or indices are declared, so the migrated table must also have
                // none. An index created by a migration causes a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBPLOTRECORD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBPLOTRECORD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBPLOTRECORD = new TableInfo("TBPLOTRECORD", _columnsTBPLOTRECORD, _foreignKeysTBPLOTRECORD, _indicesTBPLOTRECORD);
                final TableInfo _existingTBPLOTRECORD = TableInfo.read(db, "TBPLOTRECORD");
                // On mismatch, the message names the table and its entity class and prints both
                // the expected and the found description, so the differing column can be spotted
                // in the error.
                if (!_infoTBPLOTRECORD.equals(_existingTBPLOTRECORD)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBPLOTRECORD(com.example.lincebao.db.entity.PlotRecord).\n"
                            + " Expected:\n"
                            + _infoTBPLOTRECORD
                            + "\n"
                            + " Found:\n"
                            + _existingTBPLOTRECORD);
                }
                // Fifteen columns. DBH_HEIGHT is the only one with a default, matching DEFAULT 0
                // in its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsTBPLOTTREE = new HashMap<String, TableInfo.Column>(15);
                _columnsTBPLOTTREE.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBPLOTTREE.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTTREE.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTTREE.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null,
                        1));
                // Expected as INTEGER not null, which differs from DBH in TBTREEHIGH, checked
                // further down as nullable TEXT.
                _columnsTBPLOTTREE.put("DBH", new TableInfo.Column("DBH", "INTEGER", true, 0, null, 1));
                _columnsTBPLOTTREE.put("TREES", new TableInfo.Column("TREES", "INTEGER", true, 0, null,
                        1));
                _columnsTBPLOTTREE.put("VOL_UNARY", new TableInfo.Column("VOL_UNARY", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTTREE.put("VOL_BINARY", new TableInfo.Column("VOL_BINARY", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTTREE.put("UPLOAD_STATUS", new TableInfo.Column("UPLOAD_STATUS", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTTREE.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null
                        , 1));
                _columnsTBPLOTTREE.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTTREE.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBPLOTTREE.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTTREE.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0,
                        null, 1));
                // REAL not null with default "0". A migration adding DBH_HEIGHT must use the same
                // default, or validation of TBPLOTTREE fails.
                _columnsTBPLOTTREE.put("DBH_HEIGHT", new TableInfo.Column("DBH_HEIGHT", "REAL", true, 0, "0",
                        1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBPLOTTREE = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBPLOTTREE = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBPLOTTREE = new TableInfo("TBPLOTTREE", _columnsTBPLOTTREE, _foreignKeysTBPLOTTREE, _indicesTBPLOTTREE);
                final TableInfo _existingTBPLOTTREE = TableInfo.read(db, "TBPLOTTREE");
                if (!_infoTBPLOTTREE.equals(_existingTBPLOTTREE)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBPLOTTREE(com.example.lincebao.db.entity.PlotTree).\n"
                            + " Expected:\n"
                            + _infoTBPLOTTREE
                            + "\n"
                            + " Found:\n"
                            + _existingTBPLOTTREE);
                }
                // Twelve columns. Apart from PK_UID, all are nullable TEXT with no default.
                final HashMap<String, TableInfo.Column> _columnsTBTREEHIGH = new HashMap<String, TableInfo.Column>(12);
                _columnsTBTREEHIGH.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBTREEHIGH.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                _columnsTBTREEHIGH.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBTREEHIGH.put("SPECIES", new TableInfo.Column("SPECIES", "TEXT", false, 0, null,
                        1));
                // Expected as TEXT. Changing it to INTEGER here without changing the CREATE
                // statement and the migrations breaks validation.
                _columnsTBTREEHIGH.put("DBH", new TableInfo.Column("DBH", "TEXT", false, 0, null, 1));
                _columnsTBTREEHIGH.put("HEIGHT", new TableInfo.Column("HEIGHT", "TEXT", false, 0, null,
                        1));
                _columnsTBTREEHIGH.put("UPLOAD_STATUS", new TableInfo.Column("UPLOAD_STATUS", "TEXT", false, 0
                        , null, 1));
                _columnsTBTREEHIGH.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0, null
                        , 1));
                _columnsTBTREEHIGH.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0,
                        null, 1));
                _columnsTBTREEHIGH.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBTREEHIGH.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBTREEHIGH.put("SPECIES_NAME", new TableInfo.Column("SPECIES_NAME", "TEXT", false, 0,
                        null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBTREEHIGH = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBTREEHIGH = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBTREEHIGH = new TableInfo("TBTREEHIGH", _columnsTBTREEHIGH, _foreignKeysTBTREEHIGH, _indicesTBTREEHIGH);
                final TableInfo _existingTBTREEHIGH = TableInfo.read(db, "TBTREEHIGH");
                if (!_infoTBTREEHIGH.equals(_existingTBTREEHIGH)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBTREEHIGH(com.example.lincebao.db.entity.TreeHigh).\n"
                            + " Expected:\n"
                            + _infoTBTREEHIGH
                            + "\n"
                            + " Found:\n"
                            + _existingTBTREEHIGH);
                }
                // Eight columns. TBVOLCALMETHOD has no upload or deletion flag columns, unlike the
                // record and tree tables.
                final HashMap<String, TableInfo.Column> _columnsTBVOLCALMETHOD = new HashMap<String, TableInfo.Column>(8);
                _columnsTBVOLCALMETHOD.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBVOLCALMETHOD.put("M_ID", new TableInfo.Column("M_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBVOLCALMETHOD.put("SPECIES_CAL_METHOD", new TableInfo.Column("SPECIES_CAL_METHOD",
                        "TEXT", false, 0, null, 1));
                _columnsTBVOLCALMETHOD.put("ZQCODE", new TableInfo.Column("ZQCODE", "TEXT", false, 0, null,
                        1));
                _columnsTBVOLCALMETHOD.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                _columnsTBVOLCALMETHOD.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0
                        , null, 1));
                _columnsTBVOLCALMETHOD.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0
                        , null, 1));
                _columnsTBVOLCALMETHOD.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null,
                        1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBVOLCALMETHOD = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBVOLCALMETHOD = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBVOLCALMETHOD = new TableInfo("TBVOLCALMETHOD", _columnsTBVOLCALMETHOD, _foreignKeysTBVOLCALMETHOD, _indicesTBVOLCALMETHOD);
                final TableInfo _existingTBVOLCALMETHOD = TableInfo.read(db, "TBVOLCALMETHOD");
                if (!_infoTBVOLCALMETHOD.equals(_existingTBVOLCALMETHOD)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBVOLCALMETHOD(com.example.lincebao.db.entity.VolCalMethod).\n"
                            + " Expected:\n"
                            + _infoTBVOLCALMETHOD
                            + "\n"
                            + " Found:\n"
                            + _existingTBVOLCALMETHOD);
                }
                // Eleven columns. The three digit counts are checked as not-null integers without
                // defaults.
                final HashMap<String, TableInfo.Column> _columnsTBSYSCONFIG = new HashMap<String, TableInfo.Column>(11);
                _columnsTBSYSCONFIG.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBSYSCONFIG.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                _columnsTBSYSCONFIG.put("AREA_UNIT", new TableInfo.Column("AREA_UNIT", "TEXT", false, 0, null,
                        1));
                // Not-null INTEGER with a null default, matching the CREATE statement that
                // declares no DEFAULT for AREA_DIGITS.
                _columnsTBSYSCONFIG.put("AREA_DIGITS", new TableInfo.Column("AREA_DIGITS", "INTEGER", true, 0,
                        null, 1));
                _columnsTBSYSCONFIG.put("VOL_DIGITS", new TableInfo.Column("VOL_DIGITS", "INTEGER", true, 0,
                        null, 1));
                _columnsTBSYSCONFIG.put("CAR_DIGITS", new TableInfo.Column("CAR_DIGITS", "INTEGER", true, 0,
                        null, 1));
                _columnsTBSYSCONFIG.put("DBH_RANGE", new TableInfo.Column("DBH_RANGE", "TEXT", false, 0, null,
                        1));
                _columnsTBSYSCONFIG.put("IS_VOICED", new TableInfo.Column("IS_VOICED", "TEXT", false, 0, null,
                        1));
                _columnsTBSYSCONFIG.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false, 0,
                        null, 1));
                _columnsTBSYSCONFIG.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0,
                        null, 1));
                _columnsTBSYSCONFIG.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null,
                        1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBSYSCONFIG = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBSYSCONFIG = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBSYSCONFIG = new TableInfo("TBSYSCONFIG", _columnsTBSYSCONFIG, _foreignKeysTBSYSCONFIG, _indicesTBSYSCONFIG);
                final TableInfo _existingTBSYSCONFIG = TableInfo.read(db, "TBSYSCONFIG");
                if (!_infoTBSYSCONFIG.equals(_existingTBSYSCONFIG)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBSYSCONFIG(com.example.lincebao.db.entity.SysConfig).\n"
                            + " Expected:\n"
                            + _infoTBSYSCONFIG
                            + "\n"
                            + " Found:\n"
                            + _existingTBSYSCONFIG);
                }
                // Eleven columns for the plot geometry table. GEOM is nullable TEXT, and the area
                // and length are not-null REAL.
                final HashMap<String, TableInfo.Column> _columnsTBPLOTRECORDGRAGH = new HashMap<String, TableInfo.Column>(11);
                _columnsTBPLOTRECORDGRAGH.put("PK_UID", new TableInfo.Column("PK_UID", "INTEGER", true, 1, null,
                        1));
                _columnsTBPLOTRECORDGRAGH.put("MZGUID", new TableInfo.Column("MZGUID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORDGRAGH.put("PLOT_ID", new TableInfo.Column("PLOT_ID", "TEXT", false, 0, null,
                        1));
                _columnsTBPLOTRECORDGRAGH.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "TEXT", false
                        , 0, null, 1));
                _columnsTBPLOTRECORDGRAGH.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false
                        , 0, null, 1));
                _columnsTBPLOTRECORDGRAGH.put("IS_DELETED", new TableInfo.Column("IS_DELETED", "TEXT", false, 0
                        , null, 1));
                _columnsTBPLOTRECORDGRAGH.put("IS_MODIFIED", new TableInfo.Column("IS_MODIFIED", "TEXT", false
                        , 0, null, 1));
                _columnsTBPLOTRECORDGRAGH.put("GEOM", new TableInfo.Column("GEOM", "TEXT", false, 0, null,
                        1));
                // The null default expected here means a migration must add GEOM_AREA without a
                // DEFAULT clause. A migration that added one would cause a mismatch.
                _columnsTBPLOTRECORDGRAGH.put("GEOM_AREA", new TableInfo.Column("GEOM_AREA", "REAL", true, 0,
                        null, 1));
                _columnsTBPLOTRECORDGRAGH.put("GEOM_LENGTH", new TableInfo.Column("GEOM_LENGTH", "REAL", true,
                        0, null, 1));
                _columnsTBPLOTRECORDGRAGH.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0,
                        null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTBPLOTRECORDGRAGH = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTBPLOTRECORDGRAGH = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTBPLOTRECORDGRAGH = new TableInfo("TBPLOTRECORDGRAGH", _columnsTBPLOTRECORDGRAGH, _foreignKeysTBPLOTRECORDGRAGH, _indicesTBPLOTRECORDGRAGH);
                final TableInfo _existingTBPLOTRECORDGRAGH = TableInfo.read(db, "TBPLOTRECORDGRAGH");
                if (!_infoTBPLOTRECORDGRAGH.equals(_existingTBPLOTRECORDGRAGH)) {
                    return new RoomOpenHelper.ValidationResult(false, "TBPLOTRECORDGRAGH(com.example.lincebao.db.entity.PlotRecordGragh).\n"
                            + " Expected:\n"
                            + _infoTBPLOTRECORDGRAGH
                            + "\n"
                            + " Found:\n"
                            + _existingTBPLOTRECORDGRAGH);
                }
                // Reached only when all six tables matched, which lets the open or migration
                // complete.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "25b617291f56accec28563c85991d818", "fb7d3df3e7a564b07dde8ffc025404aa");
        // Names the database file after config.name and routes SQLite lifecycle events to the
        // RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room configuration, so the underlying SQLite implementation
        // is chosen by the builder and not here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns an empty list, so every version change up to 9 must be covered by Migration objects
     * given to the builder or by destructive fallback.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * Returns an empty set because no auto migrations exist and none need spec classes.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. Room checks these
     * against the converters given to the builder when the database is set up. Six entries are
     * registered, one per DAO accessor below.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CalMethodDao.class, CalMethodDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SysConfigDao.class, SysConfigDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(VolumeDao.class, VolumeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CarDao.class, CarDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The first read skips the lock once the DAO exists. Inside the
     * lock the null test is repeated, so two threads racing here still produce one
     * CalMethodDao_Impl.
     */
    @Override
    public CalMethodDao calMethodDao() {
        if (plotRecordDao != null) {
            return plotRecordDao;
        } else {
            // Locking on the database instance means all six accessors share one lock. Creating
            // one DAO briefly blocks the first creation of the others.
            synchronized(this) {
                if(plotRecordDao == null) {
                    plotRecordDao = new CalMethodDao_Impl(this);
                }
                return plotRecordDao;
            }
        }
    }

    /**
     * Same lazy pattern as calMethodDao. plotTreeDao caches the UserDao_Impl, built once per
     * database instance.
     */
    @Override
    public UserDao userDao() {
        if (plotTreeDao != null) {
            return plotTreeDao;
        } else {
            synchronized(this) {
                if(plotTreeDao == null) {
                    plotTreeDao = new UserDao_Impl(this);
                }
                return plotTreeDao;
            }
        }
    }

    /**
     * Same lazy pattern. plotRecordGraghDao caches the SysConfigDao_Impl, and every caller gets
     * that one instance.
     */
    @Override
    public SysConfigDao sysConfigDao() {
        if (plotRecordGraghDao != null) {
            return plotRecordGraghDao;
        } else {
            synchronized(this) {
                if(plotRecordGraghDao == null) {
                    plotRecordGraghDao = new SysConfigDao_Impl(this);
                }
                return plotRecordGraghDao;
            }
        }
    }

    /**
     * Same lazy pattern. volCalMethodDao caches the AreaDao_Impl, which is bound to this database
     * on creation.
     */
    @Override
    public AreaDao areaDao() {
        if (volCalMethodDao != null) {
            return volCalMethodDao;
        } else {
            synchronized(this) {
                if(volCalMethodDao == null) {
                    volCalMethodDao = new AreaDao_Impl(this);
                }
                return volCalMethodDao;
            }
        }
    }

    /**
     * Same lazy pattern. treeHighDao caches the VolumeDao_Impl, created on the first call and
     * reused after.
     */
    @Override
    public VolumeDao volumeDao() {
        if (treeHighDao != null) {
            return treeHighDao;
        } else {
            synchronized(this) {
                if(treeHighDao == null) {
                    treeHighDao = new VolumeDao_Impl(this);
                }
                return treeHighDao;
            }
        }
    }

    /**
     * Same lazy pattern. carDaoInstance caches the CarDao_Impl. All six DAOs run their queries
     * through this database and its shared connection.
     */
    @Override
    public CarDao carDao() {
        if (carDaoInstance != null) {
            return carDaoInstance;
        } else {
            synchronized(this) {
                if(carDaoInstance == null) {
                    carDaoInstance = new CarDao_Impl(this);
                }
                return carDaoInstance;
            }
        }
    }
}
