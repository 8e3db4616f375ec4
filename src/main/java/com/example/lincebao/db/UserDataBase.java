/*
 * Holds one process-wide Room database that exposes six DAOs and upgrades older files through a
 * chain of schema migrations. getInstance builds the database lazily under a class lock, and
 * closeDatabase closes it and clears the shared instance so a later getInstance opens it again.
 * Each Migration covers one version step, and buildDatabase registers all eight so Room can walk a
 * file from version 1 to 9 one step at a time.
 */
package com.example.lincebao.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.lincebao.application.AppApplication;

import dao.AreaDao;
import dao.CalMethodDao;
import dao.CarDao;
import dao.SysConfigDao;
import dao.UserDao;
import dao.VolumeDao;
import upgrade.UpgradeHelper;

public abstract class UserDataBase extends RoomDatabase {

    /**
     * This is volatile so that the double-checked read in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile UserDataBase instance;
    /**
     * Creates the method table empty. Room compares the migrated schema with its entities, so
     * these column names, types and NOT NULL flags must match the entity definition.
     */
    private static Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE TBVOLCALMETHOD" +
                    " (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, M_ID TEXT, SPECIES_CAL_METHOD TEXT)");
        }
    };
    private static Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ADD COLUMN leaves ZQCODE null in every existing row.
            database.execSQL("ALTER TABLE TBVOLCALMETHOD ADD COLUMN ZQCODE TEXT ");
        }
    };
    /**
     * 系统参数配置
     */
    private static Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The digit columns are NOT NULL with no default, which works because the table is
            // created empty.
            database.execSQL("CREATE TABLE TBSYSCONFIG" +
                    " (PK_UID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "AREA_UNIT VARCHAR(10), " +
                    "AREA_DIGITS INTEGER NOT NULL, " +
                    "VOL_DIGITS INTEGER NOT NULL, " +
                    "CAR_DIGITS INTEGER NOT NULL, " +
                    "DBH_RANGE VARCHAR(10), " +
                    "IS_VOICED VARCHAR(1), " +
                    "UPDATE_TIME TEXT); ");
        }
    };
    private static Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Steps 4 through 9 delegate their SQL to UpgradeHelper, one method per target
            // version.
            UpgradeHelper.upgradeTo5(database);
        }
    };
    private static Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            UpgradeHelper.upgradeTo6(database);
        }
    };
    private static Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            UpgradeHelper.upgradeTo7(database);
        }
    };
    private static Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            UpgradeHelper.upgradeTo8(database);
        }
    };
    private static Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            UpgradeHelper.upgradeTo9(database);
        }
    };

    public abstract UserDao userDao();

    public abstract CalMethodDao calMethodDao();

    public abstract SysConfigDao sysConfigDao();

    public abstract AreaDao areaDao();

    public abstract VolumeDao volumeDao();

    public abstract CarDao carDao();

    private static UserDataBase buildDatabase(String dbName) {
        // Room runs only the steps from the file's current version upward. Removing any step
        // leaves files at that version with no path to the newest schema.
        return Room.databaseBuilder(AppApplication.getInstance(), UserDataBase.class, dbName)
                .addMigrations(migration1To2)
                .addMigrations(migration2To3)
                .addMigrations(migration3To4)
                .addMigrations(migration4To5)
                .addMigrations(migration5To6)
                .addMigrations(migration6To7)
                .addMigrations(migration7To8)
                .addMigrations(migration8To9)
                .b()
                .build();
    }

    /**
     * dbName is used only by the call that builds the instance. Later calls get the existing
     * database whatever name they pass, until closeDatabase clears it.
     */
    public static UserDataBase getInstance(String dbName) {
        if (instance == null) {
            synchronized (UserDataBase.class) {
                if (instance == null) {
                    instance = buildDatabase(dbName);
                }
            }
        }
        return instance;
    }

    public void closeDatabase() {
        synchronized (UserDataBase.class) {
            // This acts on the shared static instance whichever object it is called on. Holding
            // the same lock as getInstance keeps a build and a close from interleaving.
            RoomDatabase database = instance;
            if (database != null) {
                database.close();
                instance = null;
            }
        }
    }
}
