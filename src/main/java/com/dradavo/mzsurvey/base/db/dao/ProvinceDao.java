/*
 * Reads enabled region rows from table TBPROVINCEDIC in the system configuration database and
 * turns each row into an AreaBean. Every query first calls getDB, which fills a static database
 * field shared by all instances, then checks that the database is open, runs raw SQL and maps the
 * rows through getAreaBean. The list queries return an empty list when the database is missing,
 * closed or gives no cursor, while the single lookup returns null in those cases.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;

import java.util.ArrayList;
import java.util.List;

import app.util3.AppLogger;

public class ProvinceDao {

    /**
     * Shared by every ProvinceDao instance. It stays null until getDB obtains a database, and once
     * it is set it is never replaced.
     */
    private static SQLiteDatabase db = null;

    /**
     * Copies the row the cursor is positioned on into an AreaBean, looking columns up by name; the
     * annotation silences the lint check that getColumnIndex can return -1. CALCULATE_TYPE is set
     * separately because the constructor takes only the first five columns.
     */
    @SuppressLint("Range")
    private AreaBean getAreaBean(Cursor cursor) {
        AreaBean areaBean = new AreaBean(
                cursor.getInt(cursor.getColumnIndex("PK_UID")),
                cursor.getString(cursor.getColumnIndex("ZQCODE")),
                cursor.getString(cursor.getColumnIndex("ZQNAME")),
                cursor.getInt(cursor.getColumnIndex("I_ORDER")),
                cursor.getString(cursor.getColumnIndex("I_ISUSED"))
        );
        areaBean.setCALCULATE_TYPE(cursor.getString(cursor.getColumnIndex("CALCULATE_TYPE")));

        return areaBean;
    }

    /**
     * Asks DBManager only while the field is still null, so if a fetch returns null, the next
     * query tries again.
     */
    private static void getDB() {
        if (db == null) {
            db = DBManager.getInstance().getSystemConfigDataBase();
        }
    }

    /**
     * Returns every enabled region in ascending ZQCODE order. The two log branches tell a missing
     * database apart from a closed one.
     */
    @SuppressLint("Range")
    public List<AreaBean> queryArea() {
        getDB();
        List<AreaBean> dataList = new ArrayList<>();

        if (db == null || !db.isOpen()) {
            if (db == null) {
                AppLogger.logTrace("地区表读取异常 参数库db初始化为空");
            } else if (!db.isOpen()) {
                AppLogger.logTrace("地区表读取异常,db.isOpen() == false");
            }
            return dataList;
        }
        // 获取全部启用的地区信息
        String sqlStr = "SELECT * FROM TBPROVINCEDIC where I_ISUSED = '1' ORDER BY ZQCODE ASC;";

        Cursor cursor = db.rawQuery(sqlStr, null);
        if (cursor == null) {
            return dataList;
        }
        while (cursor.moveToNext()) {
            dataList.add(getAreaBean(cursor));
        }
        cursor.close();
        return dataList;
    }

    /**
     * 根据区划代码查询地区
     *
     * @param zqCode 区划代码
     * @return 地区信息，无结果时为null
     */
    @SuppressLint("Range")
    public AreaBean queryAreaByZQCode(String zqCode) {
        // 转义单引号，避免SQL注入
        String safeCode = zqCode == null ? null : zqCode.replace("'", "''");
        // 查询启用的指定区划代码的地区信息
        String sqlStr = "SELECT * FROM TBPROVINCEDIC where I_ISUSED  = '1' and ZQCODE = '" + safeCode + "' "
                + " ORDER BY I_ORDER desc ;";
        // The SQL is already built at this point. Doubling quotes turns a code like 11'0 into
        // 11''0 inside the literal. A null code is concatenated as the text null, so the query
        // then compares ZQCODE with 'null'.
        getDB();
        List<AreaBean> list = new ArrayList<>();
        // Unlike the list queries, an unavailable database gives null here, the same result as no
        // match.
        if (db == null || !db.isOpen()) {
            return null;
        }

        Cursor cursor = db.rawQuery(sqlStr, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(getAreaBean(cursor));
            }
        }
        cursor.close();
        // Rows are sorted by I_ORDER descending, so when several enabled rows share the code, the
        // one with the highest I_ORDER is returned.
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns enabled regions whose CALCULATE_TYPE text contains the character 3 anywhere, so
     * values such as 3, 13 or 2,3 all match. Results are in ascending ZQCODE order.
     */
    @SuppressLint("Range")
    public List<AreaBean> queryStumpArea() {
        getDB();
        List<AreaBean> dataList = new ArrayList<>();
        if (db == null || !db.isOpen()) {
            return dataList;
        }
        // 获取启用且计算类型包含3的地区信息
        String sqlStr = "SELECT * FROM TBPROVINCEDIC where I_ISUSED = '1' AND CALCULATE_TYPE LIKE '%3%' "
                + "ORDER BY ZQCODE ASC;";

        Cursor cursor = db.rawQuery(sqlStr, null);
        if (cursor == null) {
            return dataList;
        }
        while (cursor.moveToNext()) {
            dataList.add(getAreaBean(cursor));
        }
        cursor.close();
        return dataList;
    }

}
