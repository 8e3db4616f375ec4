/*
 * Schema upgrade steps for the app's SQLite database, one static method per step, each running its
 * DDL statements in order through SupportSQLiteDatabase.execSQL. The steps depend on each other:
 * upgradeVersion5 alters T1_SUBCOMPARTMENT_CORNER, which upgradeVersion1 creates, and
 * upgradeVersion6 alters STUMP_TBPLOTRECORD, which upgradeVersion2 creates, so the steps must run
 * in ascending order. A failing statement throws out of its method, and the statements after it in
 * that method do not run. ADD COLUMN and plain DROP TABLE cannot be repeated safely, so each step
 * must run only once on a given database.
 */
package com.dradavo.mzsurvey.base.db.version;

import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dradavo.mzsurvey.base.utils.Utils;

public class Version {

    /**
     * Drops four old tables with plain DROP TABLE, so execSQL throws if any of them is missing,
     * and nothing after it runs. It then adds columns only when the process check passes, and
     * creates the corner record and corner tree tables; IF NOT EXISTS lets those two CREATE
     * statements pass when the tables already exist.
     */
    public static void upgradeVersion1(SupportSQLiteDatabase database) {
        //删除旧表
        database.execSQL("DROP TABLE " + "TBPLOTRECORD"); //TBPLOTRECORD
        database.execSQL("DROP TABLE " + "TBPLOTTREE"); //TBPLOTTREE
        database.execSQL("DROP TABLE " + "TBTREEHIGH"); //TBTREEHIGH
        database.execSQL("DROP TABLE " + "TBPLOTRECORDGRAGH"); //TBPLOTRECORDGRAGH
        // The four ALTER statements below run only when the process name is exactly
        // "com.lorvetec.ldt". Any other or empty name skips them.
        String processName = Utils.getProcessName();
        if (!TextUtils.isEmpty(processName) && processName.equals("com.lorvetec.ldt")) {
            //平均高，SubCompartmentData表
            database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN AVG_HEIGHT REAL  NOT NULL DEFAULT(0)");
            //创建时间：SubCompartmentPlotTree
            database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN CREATE_TIME TEXT");
            // CREATE_TIME is added with no default, so rows already in these tables read it as
            // NULL.
            database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREEHIGH ADD COLUMN CREATE_TIME TEXT");
            database.execSQL("ALTER TABLE SIMPLE_TBPLOTTREE ADD COLUMN CREATE_TIME TEXT");
        }
        //新表 T1_SUBCOMPARTMENT_CORNER
        database.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_CORNER` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `CORNER_ID` TEXT, `CORNER_NAME` TEXT, `CORNER_GRADIENT` TEXT, `GPS_X` REAL NOT NULL DEFAULT 0, `GPS_Y` REAL NOT NULL DEFAULT 0, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `SPCIES_COMPOSE` TEXT, `SPCIES_COMPOSE_ZS` TEXT, `AVG_DBH` REAL NOT NULL DEFAULT 0, `AVG_HEIGHT` REAL NOT NULL DEFAULT 0, `CORNER_TREES` INTEGER NOT NULL DEFAULT 0, `CORNERVOL` REAL NOT NULL DEFAULT 0, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL DEFAULT 0, `CORNER_SET` TEXT)"); //新表 T1_SUBCOMPARTMENT_CORNER
        //角规样木数据
        database.execSQL("CREATE TABLE IF NOT EXISTS `T1_SUBCOMPARTMENT_CORNERTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `CORNER_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `HEIGHT` TEXT,`OBSERVE_TYPE` TEXT, `CORNER_TREES` TEXT, `VOL_UNARY_SINGLE` TEXT, `VOL_UNARY` TEXT, `VOL_BINARY_SINGLE` TEXT, `VOL_BINARY` TEXT,  `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL DEFAULT 0, `CREATE_TIME` TEXT)");    //角规样木
    }

    /**
     * Creates the stump record and stump tree tables, which upgradeVersion6 later extends. Their
     * counters and coordinates are NOT NULL DEFAULT 0, so an insert that leaves them out stores 0.
     */
    public static void upgradeVersion2(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `STUMP_TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `ADDRESS` TEXT, `NAME` TEXT, `GPS_X` REAL NOT NULL DEFAULT 0, `GPS_Y` REAL NOT NULL DEFAULT 0, `ZQCODE` TEXT, `M_ID` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `TREES` INTEGER NOT NULL DEFAULT 0, `VOL_UNARY` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL DEFAULT 0)");//STUMP_TBPLOTRECORD
        database.execSQL("CREATE TABLE IF NOT EXISTS `STUMP_TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `DBH` TEXT, `STUMP_DIAMETER` TEXT, `TREES` INTEGER NOT NULL DEFAULT 0, `VOL_UNARY` TEXT, `VOL_UNARY_SINGLE` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `CREATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL DEFAULT 0)");
    }

    /**
     * SQLite refuses to add a NOT NULL column without a non-null default, which is why MU_ZS,
     * MU_XJ and AVG_HEIGHT carry DEFAULT 0. Existing rows get 0 in those columns and NULL in the
     * five new TEXT columns.
     */
    public static void upgradeVersion3(SupportSQLiteDatabase database) {
        //面积
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN PLOYGON_AREA TEXT");
        //采伐株数百分率
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN CUT_TREES_PERCENT TEXT");
        //采伐蓄积百分率
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN CUT_VOL_PERCENT TEXT");
        //采伐蓄积量
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN CUT_VOL TEXT");
        //保留蓄积量
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN SAVE_VOL TEXT");
        //每亩株数
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN MU_ZS INTEGER  NOT NULL DEFAULT 0");
        //每亩蓄积
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN MU_XJ REAL  NOT NULL DEFAULT 0");
        //样地表添加了平均树高
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOT ADD COLUMN AVG_HEIGHT REAL NOT NULL DEFAULT 0");
    }

    /**
     * Existing SIMPLE_TBPLOTRECORD rows read NULL for the new NAME column.
     */
    public static void upgradeVersion4(SupportSQLiteDatabase database) {
        //名称
        database.execSQL("ALTER TABLE SIMPLE_TBPLOTRECORD ADD COLUMN NAME TEXT");
    }

    /**
     * Needs T1_SUBCOMPARTMENT_CORNER from upgradeVersion1; existing corner rows get NULL for
     * COVERAGE_TYPE.
     */
    public static void upgradeVersion5(SupportSQLiteDatabase database) {
        //角规点记录增加了覆盖度获取方式字段
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_CORNER ADD COLUMN COVERAGE_TYPE TEXT");
    }

    /**
     * The HEIGHT_COEFFICIENT added to STUMP_TBPLOTRECORD has DEFAULT 1, so existing stump records
     * read 1 instead of NULL. The two new OUTTURN tables declare several NOT NULL columns with no
     * default, such as NUMBER, VOL_SINGLE, VOL, GPS_X, GPS_Y and USER_ID, so every insert must
     * supply them or SQLite rejects the row.
     */
    public static void upgradeVersion6(SupportSQLiteDatabase database) {
        //-------------------------------------------森林资源二合一小班表中增加出材因子字段-----------------------------------------------//
        //出材量
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_VOL TEXT");
        //出材价格
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_PRICE TEXT");
        //木材品种
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_TYPE TEXT");
        //木材品种保存树种ID
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_M_ID TEXT");
        //是否出材
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN IS_OUTTURN TEXT");
        //出材因子方法
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_METHOD TEXT");
        //使用的卡尺apk
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN DBH_TOOL TEXT");
        //形高系数
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN HEIGHT_COEFFICIENT TEXT");
        //出材因子株数
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_NUMBER INTEGER  NOT NULL DEFAULT 0");
        //出材因子平均胸径
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN OUTTURN_AVG_DBH REAL  NOT NULL DEFAULT 0");
        //枯倒木情况
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN DEAD_NUM TEXT");
        //-------------------------------------------森林资源二合一小班表中增加出材因子字段-----------------------------------------------//


        //-------------------------------------------森林资源二合一样木表中增加枯倒木字段-----------------------------------------------//
        //是否为枯倒木
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN IS_DEAD INTEGER  NOT NULL DEFAULT 0");
        //-------------------------------------------森林资源二合一样木表中增加枯倒木字段-----------------------------------------------//

        //-------------------------------------------伐倒木（枝下高模式，形高模式）-----------------------------------------------//
        //伐倒木树高系数
        database.execSQL("ALTER TABLE STUMP_TBPLOTRECORD ADD COLUMN HEIGHT_COEFFICIENT TEXT DEFAULT 1");
        //-------------------------------------------伐倒木（枝下高模式，形高模式）-----------------------------------------------//


        //-------------------------------------------出材调查资源二合一样木表-----------------------------------------------//
        //出材调查资源二合一样木表
        database.execSQL("CREATE TABLE IF NOT EXISTS `OUTTURN_TBPLOTTREE` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `PLOT_ID` TEXT, `SPECIES` TEXT, `SPECIES_NAME` TEXT, `LOG_ASSORTMENT` TEXT, `LENGTH` TEXT, `DBH` TEXT, `NUMBER` INTEGER NOT NULL, `PRICE_SINGLE` TEXT, `PRICE` TEXT, `VOL_SINGLE` REAL NOT NULL, `VOL` REAL NOT NULL, `OUTTURN_SET` TEXT,`XJJC_MZGUID` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL)");

        //出材调查资源二合一样地表
        database.execSQL("CREATE TABLE IF NOT EXISTS `OUTTURN_TBPLOTRECORD` (`PK_UID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MZGUID` TEXT, `SUBCOMPARTMENT_ID` TEXT, `NAME` TEXT, `OUTTURN_TYPE` TEXT, `OUTTURN_M_ID` TEXT, `ADDRESS` TEXT, `GPS_X` REAL NOT NULL, `GPS_Y` REAL NOT NULL, `REMARKS` TEXT, `ZQCODE` TEXT, `CREATE_TIME` TEXT, `CALC_TIME` TEXT, `IS_DELETED` TEXT, `IS_MODIFIED` TEXT, `UPDATE_TIME` TEXT, `USER_ID` INTEGER NOT NULL, `INVESTIUNIT` TEXT, `INVESTIGATOR` TEXT, `INVESTIGATION_DATA` TEXT, `OUTTURN_VOL` TEXT, `OUTTURN_NUMBER` INTEGER NOT NULL, `OUTTURN_PRICE` TEXT, `OUTTURN_AVG_DBH` REAL NOT NULL, `AREA_UNIT` TEXT)");
        //-------------------------------------------出材调查资源二合一样地表-----------------------------------------------//
    }

    /**
     * Existing subcompartment rows read NULL for SPECIES_CAL_METHOD until it is written.
     */
    public static void upgradeVersion7(SupportSQLiteDatabase database) {
        //树种蓄积计算方式
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN SPECIES_CAL_METHOD TEXT");
    }

    /**
     * Adds five TEXT columns with no default, so every existing tree row holds NULL in each of
     * them.
     */
    public static void upgradeVersion8(SupportSQLiteDatabase database) {
        //分级因子，SubCompartmentPlotTree
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN CLASSIFICATION TEXT");   //分级
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN GRADE TEXT");    //等级
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN SPECIES_CLASSIFICATION TEXT");  //树种分级
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN STOREY TEXT"); //层次
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT_PLOTTREE ADD COLUMN TEND_CONTENT TEXT"); //抚育措施
    }

    /**
     * CAL_RULE is added as nullable TEXT, so subcompartments saved before this step have no rule
     * stored.
     */
    public static void upgradeVersion9(SupportSQLiteDatabase database) {
        //小班增加计算规则
        database.execSQL("ALTER TABLE T1_SUBCOMPARTMENT ADD COLUMN CAL_RULE TEXT");
    }

}
