/*
 * Reads BioParameter rows from table TBBIOPARAMETER in the system-config database that DBManager
 * provides, and runs raw statements on that same database. Before the query, the zone code is
 * encoded with DES3Util, so it can be compared with the stored ZQCODE column as is. Every column
 * read back is decoded the same way before a BioParameter is built. The database handle is fetched
 * lazily into a static field that all instances share.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.BioParameter;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.LinkedHashMap;

public class BioParameterDao {
    /**
     * Static, so every instance uses one handle. getDB sets it only while it is null and never
     * replaces it afterwards.
     */
    private static SQLiteDatabase db;

    private static void getDB() {
        if (db == null) {
            db = DBManager.getInstance().getSystemConfigDataBase();
        }
    }

    @SuppressLint("Range")
    public LinkedHashMap<String, BioParameter> getBioParameterMap(String szqcode) {
        // The argument is encoded rather than each row being decoded, so the WHERE clause can
        // match the stored ZQCODE text directly.
        szqcode = DES3Util.get3DesString(szqcode,8);
        szqcode = szqcode.split("\n")[0];//只取加密结果的第一行
        szqcode = "'" + szqcode + "'";
        String sql = "SELECT * FROM TBBIOPARAMETER WHERE ZQCODE = " + szqcode + ";";

        getDB();
        Cursor cursor = db.rawQuery(sql, null);
        LinkedHashMap<String, BioParameter> ret = new LinkedHashMap<String, BioParameter>();
        if (cursor == null) {
            return ret;
        }
        int count = cursor.getCount();

        if (count > 0) {

            while (cursor.moveToNext()) {
                int PK_UID = cursor.getInt(cursor.getColumnIndex("PK_UID"));

                String BP_ID = cursor.getString(cursor.getColumnIndex("BP_ID"));
                String ZQCODE = cursor.getString(cursor.getColumnIndex("ZQCODE"));
                String TS_ID = cursor.getString(cursor.getColumnIndex("TS_ID"));
                String PARS = cursor.getString(cursor.getColumnIndex("PARS"));

                BP_ID = DES3Util.getDe3DesString(BP_ID,8);
                ZQCODE = DES3Util.getDe3DesString(ZQCODE,8);
                TS_ID = DES3Util.getDe3DesString(TS_ID,8);
                PARS = DES3Util.getDe3DesString(PARS,8);

                BioParameter bparameter = new BioParameter(PK_UID,BP_ID, ZQCODE, TS_ID, PARS);
                String vts_id = bparameter.getTS_ID();
                // Rows whose decoded TS_ID is empty are dropped. When two rows share a TS_ID, the
                // later row replaces the earlier value in the LinkedHashMap but keeps the first
                // row's position in iteration order.
                if (TextUtils.isEmpty(vts_id)) {
                    continue;
                } else {
                    ret.put(vts_id, bparameter);
                }


            }
        }
        cursor.close();
        return ret;
    }

    /**
     * Runs the statement as given.
     */
    public void updateSql(String insertSql) {
        getDB();
        // Uses the same cached handle as the query above, so the statement runs on the
        // system-config database.
        db.execSQL(insertSql);
    }
}
