/*
 * Opens, switches and closes the two databases a signed-in user works with. The first is an
 * encrypted SQLCipher configuration file, held in the process-wide SQLiteDatabase wrapper. The
 * second is a per-user Room database, which every DAO getter reads through. initDB and initTestDB
 * run a fixed sequence: build the directory and assets path, open the system file from that path,
 * open the user file, repair null tree fields, load configuration, then redo area calculations for
 * sub-compartments listed in preferences. The user handle is shared state: DAO getters return null
 * while it is closed, and updateUserDataBase closes it before reopening because UserDataBase keeps
 * a single instance.
 */
package com.dradavo.mzsurvey.base.db;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.config.Constants;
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
import com.dradavo.mzsurvey.base.db.dictionary.DictionaryManager;
import com.dradavo.mzsurvey.base.db.entity.SimplePlotTree;
import com.dradavo.mzsurvey.base.db.entity.SubCompartment;
import com.dradavo.mzsurvey.base.manager.ConfigManager;
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;
import com.dradavo.mzsurvey.base.manager.TextHistoryManager;
import com.dradavo.mzsurvey.base.manager.UpdateManager;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.DataBasePassWord;
import com.dradavo.mzsurvey.base.utils.FileUtil;

import java.io.File;
import java.util.List;

import app.util3.AppLogger;

public class DBManager {

    /**
     * Lazily created single instance returned by getInstance.
     */
    private static DBManager databaseHelper;
    /**
     * Room handle for the current user's file; null before any init or updateUserDataBase call and
     * after either close method, which the null checks in the DAO getters and isUserBaseOpen rely
     * on.
     */
    private UserDataBase userDataBase;
    /**
     * SQLCipher wrapper opened from the assets path; closeDataBase clears it, closeDBDataBase
     * leaves it open.
     */
    private SQLiteDatabase systemConfigDataBase;
    /**
     * Static and never reset by the close methods, so it keeps the last opened file path after the
     * database is closed.
     */
    private static String userDataBasePath;

    private DBManager() {
    }

    /**
     * 处理上次存档后但是未进行计算的数据
     */
    private void calcLastChangeData() {
        // Reads the JSON array of sub-compartment IDs saved in preferences; a null or empty array
        // means nothing is pending.
        JSONArray array = JSON.parseArray(ConfigParamSharedPre.getInstance().getString(Constants.LAST_CHANGE_SUBCOMPARTMENT));
        if (array == null || array.isEmpty()) {
            return;
        }
        for (Object subId : array) {
            if (subId == null) {
                continue;
            }
            // Needs the user database open, since getSubCompartmentDao returns null otherwise; IDs
            // no longer in the table are skipped.
            SubCompartment subCompartment = getInstance().getSubCompartmentDao().getSubCompartmentByID(subId.toString());
            if (subCompartment == null) {
                continue;
            }
            // Survey type "3" recomputes the area from corner records; every other type recomputes
            // from plot records.
            if (subCompartment.getSUVEY_TPYE().equals("3")) {
                AreaUtils.calSubCompartmentByCornerRecord(subCompartment);
            } else {
                AreaUtils.calPlotRecordFinal(subCompartment);
            }
        }
        // Cleared only after the whole list is processed, so if a calculation throws, the IDs stay
        // and are retried on the next start.
        ConfigParamSharedPre.getInstance().setString(Constants.LAST_CHANGE_SUBCOMPARTMENT, "");
    }

    /**
     * 修复数据，赋值为空，防止在toString时，空指针得到null字符串
     */
    private void fixSimpleData() {
        // Loads every simple plot tree, so this runs only after the user database is open.
        List<SimplePlotTree> simplePlotTreeList = DBManager.getInstance().getSimplePlotTreeDao().getAllPlotTrees();
        // Replaces null SPECIES, SPECIES_NAME and DBH with "" in memory; fields that already hold
        // a value are left as they are.
        for (int i = 0; i < simplePlotTreeList.size(); i++) {
            if (simplePlotTreeList.get(i).getSPECIES() == null) {
                simplePlotTreeList.get(i).setSPECIES("");
            }
            if (simplePlotTreeList.get(i).getSPECIES_NAME() == null) {
                simplePlotTreeList.get(i).setSPECIES_NAME("");
            }
            if (simplePlotTreeList.get(i).getDBH() == null) {
                simplePlotTreeList.get(i).setDBH("");
            }
        }
        // Writes the whole list back in one call, including rows that needed no change.
        DBManager.getInstance().getSimplePlotTreeDao().updateAll(simplePlotTreeList);
    }

    /**
     * Double-checked lock: the first caller creates the manager and later calls return the same
     * object.
     */
    public static DBManager getInstance() {
        if (databaseHelper == null) {
            synchronized (DBManager.class) {
                if (databaseHelper == null) {
                    databaseHelper = new DBManager();
                }
            }
        }
        return databaseHelper;
    }

    /**
     * Both arguments are ignored; every user shares the root path from MzSurveyInitManager, and
     * the user name only selects the file inside it.
     */
    private String getUserFileDir(Context context, String userName) {
        return MzSurveyInitManager.INSTANCE.getRootPath();
    }

    private void initSystemDataBase(String userFileDir, String userName) {
        // This path is set by initUserDir, so this method must run after it.
        String filePath = MzSurveyInitManager.INSTANCE.getAssetsPath();
        AppLogger.logTrace("SystemDataBase-path： " + filePath);
        systemConfigDataBase = SQLiteDatabase.getInstance();
        // Uses password slot 2 of DataBasePassWord. Flags 0 carry no create bit, so a missing file
        // is not created. openExternalDB swallows open errors, which leaves a wrapper whose
        // queries return null.
        systemConfigDataBase.openExternalDB(filePath, DataBasePassWord.getInstance().getDBPassword(2), null,
                0);
    }

    private void initUserDataBase(String userFileDir, String userName) {
        String filePath = userFileDir + File.separator + userName + ".db";
        // A file that does not exist yet means a new database, so the user's stored last-update
        // time is reset to 1 before the file is created.
        if (!new File(filePath).exists()) {
            ConfigParamSharedPre.getInstance().setLong("LASTUPDATATIME_KEY_" + MzSurveyInitManager.INSTANCE.getUserId(), 1);
        }
        FileUtil.createFile(filePath);
        userDataBasePath = filePath;
        // UserDataBase.getInstance ignores filePath while a Room instance is already open, so the
        // previous one must be closed before switching files.
        userDataBase = UserDataBase.getInstance(filePath);
    }

    /**
     * Builds the per-user directory and derives two paths from it: the system database's assets
     * path (directory plus attr) and the text-history directory under "config". For example, root
     * "/r" and attr "cfg.db" give "/r/cfg.db". Returns the directory with a trailing separator.
     */
    private String initUserDir(Context context, String userName, String attr) {
        String userFileDir = getUserFileDir(context, userName);
        userFileDir += File.separator;
        FileUtil.notExistMkdirs(userFileDir);

        String assetsPath = userFileDir + attr;
        MzSurveyInitManager.INSTANCE.setAssetsPath(assetsPath);
        AppLogger.logTrace("AssetsPath： " + assetsPath);

        String historyDir = userFileDir + File.separator + "config" + File.separator;
        TextHistoryManager.getInstance().setHistoryDir(historyDir);
        return userFileDir;
    }

    /**
     * Closes only the user database; the system database and dictionaries stay loaded, which
     * updateUserDataBase relies on.
     */
    public void closeDBDataBase() {
        if (userDataBase != null) {
            userDataBase.closeDB();
            userDataBase = null;
        }
    }

    /**
     * Full shutdown: clears the dictionary cache, then closes both databases and nulls them, so
     * the next init reopens everything from scratch.
     */
    public void closeDataBase() {
        DictionaryManager.getInstance().clear();
        if (userDataBase != null) {
            userDataBase.closeDB();
            userDataBase = null;
        }
        if (systemConfigDataBase != null) {
            systemConfigDataBase.closeDb();
            systemConfigDataBase = null;
        }
    }

    /**
     * These DAO getters return null while no user database is open, so callers must check the
     * result.
     */
    public OutTurnPlotRecordDao getOutTurnPlotRecordDao() {
        return userDataBase == null ? null : userDataBase.getOutTurnPlotRecordDao();
    }

    public OutTurnPlotTreeDao getOutTurnPlotTreeDao() {
        return userDataBase == null ? null : userDataBase.getOutTurnPlotTreeDao();
    }

    public SimplePlotRecordDao getSimplePlotRecordDao() {
        return userDataBase == null ? null : userDataBase.getSimplePlotRecordDao();
    }

    public SimplePlotTreeDao getSimplePlotTreeDao() {
        return userDataBase == null ? null : userDataBase.getSimplePlotTreeDao();
    }

    public StumpPlotRecordDao getStumpPlotRecordDao() {
        return userDataBase == null ? null : userDataBase.getStumpPlotRecordDao();
    }

    public StumpPlotTreeDao getStumpPlotTreeDao() {
        return userDataBase == null ? null : userDataBase.getStumpPlotTreeDao();
    }

    public SubCompartmentCornerDao getSubCompartmentCornerDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentCornerDao();
    }

    public SubCompartmentCornerTreeDao getSubCompartmentCornerTreeDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentCornerTreeDao();
    }

    public SubCompartmentDao getSubCompartmentDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentDao();
    }

    public SubCompartmentGraghDao getSubCompartmentGraghDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentGraghDao();
    }

    public SubCompartmentPlotDao getSubCompartmentPlotDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentPlotDao();
    }

    public SubCompartmentPlotTreeDao getSubCompartmentPlotTreeDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentPlotTreeDao();
    }

    public SubCompartmentPlotTreeHighDao getSubCompartmentPlotTreeHighDao() {
        return userDataBase == null ? null : userDataBase.getSubCompartmentPlotTreeHighDao();
    }

    /**
     * Unlike the getters above, this one and getVolCalMethodDao dereference the handle directly
     * and throw NullPointerException when it is closed.
     */
    public SysConfigDao getSysConfigDao() {
        return userDataBase.getSysConfigDao();
    }

    /**
     * May return a wrapper whose open failed; its query methods then return null or -1.
     */
    public SQLiteDatabase getSystemConfigDataBase() {
        return systemConfigDataBase;
    }

    public UserDataBase getUserDataBase() {
        return userDataBase;
    }

    public String getUserDataBasePath() {
        return userDataBasePath;
    }

    public VolCalMethodDao getVolCalMethodDao() {
        return userDataBase.getVolCalMethodDao();
    }

    /**
     * When SWITCHMODEL is "test", "_test" is appended so test and official records live in
     * separate files. The order below matters: the system database needs the assets path set by
     * initUserDir, and the repair and recalculation need the user database.
     */
    public void initDB(Context context, String userName) {
        // 档案用户区分测试和正式
        if (ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")) {
            userName += "_test";
        }
        String userFilePath = initUserDir(context, userName,
                ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME"));

        initSystemDataBase(userFilePath, userName);

        initUserDataBase(userFilePath, userName);

        // Runs after the user database is opened on the previous line, because it reads and writes
        // through the DAOs.
        fixSimpleData();

        ConfigManager.getInstance().loadSystemConfig(context);

        ConfigManager.getInstance().loadConfig(context);

        calcLastChangeData();

        // When MzSurveyInitManager asks for it, an upload starts once everything is loaded;
        // initTestDB passes false as the first argument instead.
        if (MzSurveyInitManager.INSTANCE.getNeedUploadData()){
            UpdateManager.getInstance().start(true, false);
        }
    }

    /**
     * Same sequence as initDB, but the user database is a fresh copy of test.db named temptest.db,
     * so test.db itself is never opened or changed.
     */
    public void initTestDB(Context context, String userName) {
        // 档案用户区分测试和正式
        if (ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")) {
            userName += "_test";
        }
        String userFilePath = initUserDir(context, userName,
                ConfigParamSharedPre.getInstance().getString("CAL_PARAM_CFG_FILE_NAME"));

        initSystemDataBase(userFilePath, userName);

        String tempFileFullName = userFilePath + File.separator + "test.db";
        String filePath = userFilePath + File.separator + "temptest.db";

        File tempFile = new File(filePath);
        if (tempFile.exists()) {
            // Deletes any copy left by an earlier run so the copy below starts from test.db.
            tempFile.delete();
        }

        FileUtil.copyFile(tempFileFullName, filePath);
        // Replaces the user name, including any "_test" suffix, so initUserDataBase opens
        // temptest.db.
        userName = "temptest";
        initUserDataBase(userFilePath, userName);

        fixSimpleData();

        ConfigManager.getInstance().loadSystemConfig(context);

        ConfigManager.getInstance().loadConfig(context);

        calcLastChangeData();

        if (MzSurveyInitManager.INSTANCE.getNeedUploadData()){
            UpdateManager.getInstance().start(false, false);
        }
    }

    public boolean isUserBaseOpen() {
        return userDataBase != null;
    }

    /**
     * Forces a WAL checkpoint so pending writes land in the .db file itself; does nothing while
     * the database is closed.
     */
    public void refreshDBDataBase() {
        if (userDataBase != null) {
            userDataBase.refreshDataBase();
        }
    }

    /**
     * Switches the user file without touching the system database or reloading configuration. For
     * example, "alice" in test mode becomes "alice_test" and then "alice_test.db", while "bob.db"
     * in official mode stays "bob.db".
     */
    public void updateUserDataBase(String userFilePath, String newUserName) {
        closeDBDataBase();

        if (ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official").equals("test")) {
            newUserName += "_test";
        }
        if (!newUserName.endsWith(".db")) {
            newUserName += ".db";
        }

        String filePath = userFilePath + File.separator + newUserName;
        // Same new-file handling as initUserDataBase.
        if (!new File(filePath).exists()) {
            ConfigParamSharedPre.getInstance().setLong("LASTUPDATATIME_KEY_" + MzSurveyInitManager.INSTANCE.getUserId(), 1);
        }
        FileUtil.createFile(filePath);
        userDataBasePath = filePath;
        userDataBase = UserDataBase.getInstance(filePath);
    }

    /**
     * 数据库操作
     */
    public SupportSQLiteDatabase userDataBase() {
        // Throws NullPointerException when no user database is open.
        return userDataBase.getOpenHelper().getWritableDatabase();
    }

    /**
     * Runs a raw query with bind arguments on the Room database; the caller owns the returned
     * Cursor and must close it.
     */
    public Cursor userDataBaseQuery(String query, Object[] args) {
        return userDataBase.query(query, args);
    }
}
