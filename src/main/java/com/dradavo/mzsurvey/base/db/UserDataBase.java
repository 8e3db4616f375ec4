/*
 * Room database for one user's survey records, held as a single static instance opened on a file
 * the caller names. getInstance builds it through create, which registers a migration chain up to
 * schema version 9 and drops tables when no chain matches. closeDB and refreshDataBase act on that
 * static instance. Each migration delegates to Version.upgradeVersionN, so a file at any version
 * from 1 to 8 reaches 9 by chaining steps.
 */
package com.dradavo.mzsurvey.base.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dradavo.mzsurvey.accumulation.utils.AppUtil;
import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.OutTurnPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.SimplePlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotRecordDao;
import com.dradavo.mzsurvey.base.db.dao.StumpPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentGraghDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeDao;
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentPlotTreeHighDao;
import com.dradavo.mzsurvey.base.db.dao.SysConfigDao;
import com.dradavo.mzsurvey.base.db.dao.VolCalMethodDao;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotRecord;
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotRecord;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotRecord;
import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh;
import com.dradavo.mzsurvey.base.db.entity.SysConfig;
import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;
import com.dradavo.mzsurvey.base.db.version.Version;

import androidx.room.migration.Migration;

/**
 * version = 9 must equal the last migration target; raising it needs a new Migration(9, 10)
 * registered in create, otherwise fallbackToDestructiveMigration drops the existing tables.
 */
@Database(entities = {SubCompartment.class, SubCompartmentCorner.class, SubCompartmentCornerTree.class,
        SubCompartmentGragh.class, SubCompartmentPlot.class, SubCompartmentPlotTree.class, SubCompartmentPlotTreeHigh.class,
        SimplePlotRecord.class, OutTurnPlotRecord.class, StumpPlotRecord.class, SimplePlotTree.class, OutTurnPlotTree.class,
        StumpPlotTree.class, SysConfig.class, VolCalMethod.class}, version = 9, exportSchema = false)
public abstract class UserDataBase extends RoomDatabase {

    // volatile so the double-checked lock in getInstance publishes a fully built instance.
    private static volatile UserDataBase userDataBase;

    // Closes the shared static instance, not necessarily this object, and clears it so the next
    // getInstance opens a new file.
    public void closeDB() {
        synchronized (UserDataBase.class) {
            if (userDataBase != null) {
                userDataBase.close();
                userDataBase = null;
            }
        }
    }

    // fileName is used only when no instance exists; while one is open, any path returns that same
    // database, so callers close it before switching files.
    public static UserDataBase getInstance(String fileName) {
        if (userDataBase == null) {
            synchronized (UserDataBase.class) {
                if (userDataBase == null) {
                    userDataBase = create(fileName);
                }
            }
        }
        return userDataBase;
    }

    private static UserDataBase create(String fileName) {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room's check
        // throwing. fallbackToDestructiveMigration recreates the schema, losing its rows, when no
        // registered chain leads from the file's version to 9.
        return Room.databaseBuilder(AppUtil.getApplication(), UserDataBase.class, fileName)
                .addMigrations(MIGRATION_old_1).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3).addMigrations(MIGRATION_3_4).addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6).addMigrations(MIGRATION_6_7).addMigrations(MIGRATION_7_8).addMigrations(MIGRATION_8_9)
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    // Room supplies the implementation of each accessor; each returns the DAO for one entity
    // listed in @Database.
    public abstract SubCompartmentDao getSubCompartmentDao();

    public abstract SubCompartmentCornerDao getSubCompartmentCornerDao();

    public abstract SubCompartmentCornerTreeDao getSubCompartmentCornerTreeDao();

    public abstract SubCompartmentGraghDao getSubCompartmentGraghDao();

    public abstract SubCompartmentPlotDao getSubCompartmentPlotDao();

    public abstract SubCompartmentPlotTreeDao getSubCompartmentPlotTreeDao();

    public abstract SubCompartmentPlotTreeHighDao getSubCompartmentPlotTreeHighDao();

    public abstract SimplePlotRecordDao getSimplePlotRecordDao();

    public abstract OutTurnPlotRecordDao getOutTurnPlotRecordDao();

    public abstract StumpPlotRecordDao getStumpPlotRecordDao();

    public abstract SimplePlotTreeDao getSimplePlotTreeDao();

    public abstract OutTurnPlotTreeDao getOutTurnPlotTreeDao();

    public abstract StumpPlotTreeDao getStumpPlotTreeDao();
    public abstract SysConfigDao getSysConfigDao();
    public abstract VolCalMethodDao getVolCalMethodDao();

    // Checks both that an instance exists and that it is open, because the checkpoint needs a live
    // connection.
    public void refreshDataBase(){
        if(userDataBase != null){
            if(userDataBase.isOpen()){
                userDataBase.getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL);").close();
            }
        }
    }

    //老版本升级1
    private static Migration MIGRATION_old_1 = new Migration(13, 9) {
        // Unlike every step below, this step's first number (13) is higher than its second (9).
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Runs all nine upgrade steps in sequence, 1 through 9, within this single migration.
            Version.upgradeVersion1(database);
            Version.upgradeVersion2(database);
            Version.upgradeVersion3(database);
            Version.upgradeVersion4(database);
            Version.upgradeVersion5(database);
            Version.upgradeVersion6(database);
            Version.upgradeVersion7(database);
            Version.upgradeVersion8(database);
            Version.upgradeVersion9(database);
        }
    };

    //1升级2
    private static Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Each single-step migration applies exactly one upgrade; Room chains them, so a file
            // at version 5 runs upgrades 6, 7, 8 and 9 in that order.
            Version.upgradeVersion2(database);
        }

    };

    //2升级3
    private static Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Version.upgradeVersion3(database);
        }

    };

    //3升级4
    private static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Applied only to files stored at version 3.
            Version.upgradeVersion4(database);
        }

    };

    //4升级5
    private static Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Version.upgradeVersion5(database);
        }

    };

    //5升级6
    private static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Applied only to files stored at version 5.
            Version.upgradeVersion6(database);
        }

    };
    //6升级7
    private static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Version.upgradeVersion7(database);
        }

    };
    //7升级8
    private static Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Applied only to files stored at version 7.
            Version.upgradeVersion8(database);
        }
    };
    //8升级9
    private static Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Last step of the chain; its target version must match the @Database version.
            Version.upgradeVersion9(database);
        }
    };
}
