/*
 * Reads model rows from OUTTURN_TBVOLMODLE and formula index rows from OUTTURN_TBVOLFORMULAINDEX
 * in the system-config database, turning each cursor row into an OutTurnModel or an
 * OutTurnFormulaIndex. Model lookups quote their argument through sqlEscape and keep columns as
 * read. Formula lookups first encode the M_ID with DES3Util, then decode every column after
 * reading. Results are returned as one object, a list, or a LinkedHashMap keyed by M_ID or SG_ID,
 * in cursor order. Every method calls getDB first, so the static handle is set lazily before any
 * query.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.OutTurnFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.OutTurnModel;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.util3.ListUtils;

public class OutTurnModelDao {
    /**
     * Public and static, so all instances and any outside code share one handle. getDB fills it
     * only while it is null.
     */
    public static SQLiteDatabase db;

    private static void getDB() {
        if (db == null) {
            db = DBManager.getInstance().getSystemConfigDataBase();
        }
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String sqlEscape(String value) {
        // A null value becomes the bare word null, which callers then wrap in quotes. The query
        // therefore compares against the text 'null', not SQL NULL.
        if (value == null) {
            return "null";
        }
        // Doubling each single quote keeps it inside the quoted literal. For example, a'b becomes
        // a''b.
        return value.replace("'", "''");
    }

    @SuppressLint("Range")
    private OutTurnModel getOutTurnModelByCursor(Cursor cursor) {
                int PK_UID = cursor.getInt(cursor.getColumnIndex("PK_UID"));
                String M_ID = cursor.getString(cursor.getColumnIndex("M_ID"));
                String M_NAME = cursor.getString(cursor.getColumnIndex("NAME"));
                int M_ORDER = cursor.getInt(cursor.getColumnIndex("M_ORDER"));
                String ZQCODE = cursor.getString(cursor.getColumnIndex("ZQCODE"));
                String COVER_ZQCODE = cursor.getString(cursor.getColumnIndex("COVER_ZQCODE"));
                String COVER_ZQNAME = cursor.getString(cursor.getColumnIndex("COVER_ZQNAME"));
                String NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
                String XJM_ID = cursor.getString(cursor.getColumnIndex("XJM_ID"));
                return new OutTurnModel(PK_UID, M_ID, M_NAME, M_ORDER, ZQCODE, COVER_ZQCODE, COVER_ZQNAME, NOTES, XJM_ID);

    }
    public OutTurnModel getOutTurnByMID(String M_ID) {
        String sql = "SELECT * FROM OUTTURN_TBVOLMODLE WHERE M_ID =" + "'" + sqlEscape(M_ID) + "'";
        getDB();
        OutTurnModel outTurnModel = null;
        // When the handle is null or closed, no query runs and the method returns null.
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // Every matching row is mapped, but each one overwrites the previous result. With
                // several rows sharing the M_ID, the last row in cursor order is returned, and
                // null is returned when none match.
                while (!cursor.isAfterLast()) {
                    outTurnModel = getOutTurnModelByCursor(cursor);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return outTurnModel;
    }


    @SuppressLint("Range")
    private static OutTurnFormulaIndex getOutTurnFormulaIndex(Cursor cursor) {
        int PK_UID = cursor.getInt(cursor.getColumnIndex("PK_UID"));
        String ZQCODE = cursor.getString(cursor.getColumnIndex("ZQCODE"));
        String M_ID = cursor.getString(cursor.getColumnIndex("M_ID"));
        String SG_ID = cursor.getString(cursor.getColumnIndex("SG_ID"));
        String GROUP = cursor.getString(cursor.getColumnIndex("GROUP"));
        String CALC_TYPE = cursor.getString(cursor.getColumnIndex("CALC_TYPE"));
        String JS_FORMULA = cursor.getString(cursor.getColumnIndex("JS_FORMULA"));
        String JS_LENGTH = cursor.getString(cursor.getColumnIndex("JS_LENGTH"));
        String VOLUMETABLE = cursor.getString(cursor.getColumnIndex("VOLUMETABLE"));
        String DL = cursor.getString(cursor.getColumnIndex("DL"));
        String SCOPE = "";
        // SCOPE is optional. If the column is absent, getColumnIndex returns -1 and SCOPE stays
        // empty. Any exception while reading or decoding it also leaves it empty instead of
        // failing the whole row.
        int scopeColumnIndex = cursor.getColumnIndex("SCOPE");
        if (scopeColumnIndex != -1) {
            try {
                SCOPE = cursor.getString(scopeColumnIndex);
                SCOPE = DES3Util.getDe3DesString(SCOPE, 8);
            } catch (Exception e) {
                SCOPE = "";
            }
        }
        String PARS = cursor.getString(cursor.getColumnIndex("PARS"));

        ZQCODE = DES3Util.getDe3DesString(ZQCODE, 8);//直接在这里获取真正的值
        M_ID = DES3Util.getDe3DesString(M_ID, 8);
        SG_ID = DES3Util.getDe3DesString(SG_ID, 8);
        GROUP = DES3Util.getDe3DesString(GROUP, 8);
        CALC_TYPE = DES3Util.getDe3DesString(CALC_TYPE, 8);
        JS_FORMULA = DES3Util.getDe3DesString(JS_FORMULA, 8);
        JS_LENGTH = DES3Util.getDe3DesString(JS_LENGTH, 8);
        VOLUMETABLE = DES3Util.getDe3DesString(VOLUMETABLE, 8);
        DL = DES3Util.getDe3DesString(DL, 8);
        PARS = DES3Util.getDe3DesString(PARS, 8);
        return new OutTurnFormulaIndex(PK_UID, ZQCODE, M_ID, SG_ID, GROUP, CALC_TYPE, JS_FORMULA, JS_LENGTH, VOLUMETABLE, DL, SCOPE, PARS);


    }

    public LinkedHashMap<String, OutTurnModel> getOutTurnModelMapByZQCode(String ZQCODE) {
        String sql = "SELECT * FROM OUTTURN_TBVOLMODLE WHERE ZQCODE ='" + sqlEscape(ZQCODE) + "';";
        LinkedHashMap<String, OutTurnModel> ret = new LinkedHashMap<String, OutTurnModel>();
        getDB();
        // Any exception, including a call on a null handle, is caught here. The method then
        // returns whatever entries were already put into the map, which is empty if the query
        // itself failed.
        try {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor == null) {
                return ret;
            }
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    OutTurnModel outTurnModel = getOutTurnModelByCursor(cursor);
                    // Keyed by the raw M_ID. A later row with the same M_ID replaces the earlier
                    // value but keeps its place in iteration order.
                    String keyMid = outTurnModel.getM_ID();
                    ret.put(keyMid, outTurnModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            // 查询失败时返回已读取的结果
        }
        return ret;
    }
    @SuppressLint("Range")
    public LinkedHashMap<String, OutTurnModel> getOutTurnModels(String szqcode) {
        String sql = "SELECT * FROM OUTTURN_TBVOLMODLE WHERE ZQCODE=" + "'" + sqlEscape(szqcode) + "'" + ";";
        LinkedHashMap<String, OutTurnModel> ret = new LinkedHashMap<String, OutTurnModel>();
        getDB();
        // Runs the same query as getOutTurnModelMapByZQCode, but a missing or closed handle yields
        // an empty map here, and exceptions from the query are not caught.
        if (db == null || !db.isOpen()) {
            return ret;
        }
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor == null) {
            return ret;
        }
        int count = cursor.getCount();
        if (count > 0) {
            while (cursor.moveToNext()) {
                int PK_UID = cursor.getInt(cursor.getColumnIndex("PK_UID"));
                String M_ID = cursor.getString(cursor.getColumnIndex("M_ID"));
                String NAME = cursor.getString(cursor.getColumnIndex("NAME"));
                int M_ORDER = cursor.getInt(cursor.getColumnIndex("M_ORDER"));
                String ZQCODE = cursor.getString(cursor.getColumnIndex("ZQCODE"));
                String COVER_ZQCODE = cursor.getString(cursor.getColumnIndex("COVER_ZQCODE"));
                String COVER_ZQNAME = cursor.getString(cursor.getColumnIndex("COVER_ZQNAME"));
                String NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
                String XJM_ID = cursor.getString(cursor.getColumnIndex("XJM_ID"));
                OutTurnModel outTurnModel = new OutTurnModel(PK_UID, M_ID, NAME, M_ORDER, ZQCODE, COVER_ZQCODE, COVER_ZQNAME, NOTES, XJM_ID);
                // A null M_ID is keyed as the empty string. Keys are uppercased, so rows with ab1
                // and AB1 share one entry and the later row wins. The model itself was built
                // before this line and keeps its original M_ID.
                if (M_ID == null) M_ID = "";
                ret.put(M_ID.toUpperCase(), outTurnModel);
            }
        }
        cursor.close();

        return ret;
    }
    public OutTurnModel getVolModelByXJMID(String xjmId) {
        String sql = "SELECT * FROM OUTTURN_TBVOLMODLE WHERE XJM_ID =" + "'" + sqlEscape(xjmId) + "'";
        getDB();
        OutTurnModel outTurnModel = null;
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, null);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // Same reading as getOutTurnByMID, but matched on XJM_ID: the last matching row is
                // returned, or null when none match or the handle is closed.
                while (!cursor.isAfterLast()) {
                    outTurnModel = getOutTurnModelByCursor(cursor);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return outTurnModel;
    }
    public List<OutTurnFormulaIndex> getOutTurnFormulaIndexList(String M_ID) {
        // The formula table stores M_ID encoded, so the argument is encoded first and only the
        // first line of the result is kept before it is quoted.
        M_ID = DES3Util.get3DesString(M_ID, 8);
        M_ID = M_ID.split("\n")[0];
        String sql = "SELECT * FROM OUTTURN_TBVOLFORMULAINDEX WHERE M_ID = " + "'" + M_ID + "';";
        List<OutTurnFormulaIndex> ret = new ArrayList<OutTurnFormulaIndex>();
        getDB();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null) {
            return ret;
        }
        int count = cursor.getCount();
        if (count > 0) {
            while (cursor.moveToNext()) {
                // Each row goes through the static cursor helper, so list entries hold decoded
                // values in cursor order.
                OutTurnFormulaIndex outTurnFormulaIndex = getOutTurnFormulaIndex(cursor);
                ret.add(outTurnFormulaIndex);
            }
        }
        cursor.close();
        return ret;
    }

    /**
     * 根据Mid获取OutTurnFormulaIndex
     * @param M_ID 模型id
     * @return OutTurnFormulaIndex
     */
    public OutTurnFormulaIndex getOutTurnFormulaIndex(String M_ID) {
        // Returns the first row of the list query in cursor order, or null when that list is
        // empty.
        List<OutTurnFormulaIndex> ret = getOutTurnFormulaIndexList(M_ID);
        if(ListUtils.isEmpty(ret)){
            return null;
        }
        return ret.get(0);
    }
    @SuppressLint("Range")
    public LinkedHashMap<String, OutTurnFormulaIndex> getOutTurnFormulaIndexMap(String M_ID) {
        M_ID = DES3Util.get3DesString(M_ID, 8);
        M_ID = M_ID.split("\n")[0];
        String sql = "SELECT * FROM OUTTURN_TBVOLFORMULAINDEX WHERE M_ID = " + "'" + M_ID + "';";
        LinkedHashMap<String, OutTurnFormulaIndex> ret = new LinkedHashMap<String, OutTurnFormulaIndex>();
        getDB();
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null) {
            return ret;
        }
        int count = cursor.getCount();
        if (count > 0) {
            while (cursor.moveToNext()) {
                OutTurnFormulaIndex outTurnFormulaIndex = getOutTurnFormulaIndex(cursor);
                String sgId = outTurnFormulaIndex.getSG_ID();
                // Rows whose decoded SG_ID is empty are skipped. Keys are trimmed, so " 7" and "7"
                // collide and the later row replaces the earlier one.
                if (TextUtils.isEmpty(sgId)) continue;
                String key = sgId.trim();
                ret.put(key, outTurnFormulaIndex);
            }
        }
        cursor.close();
        return ret;
    }

    public boolean isTableExists(String tableName) {
        getDB(); // 获取数据库连接

        // 查询 sqlite_master 表，判断表是否存在
        String query = "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = '" + sqlEscape(tableName) + "';";
        Cursor cursor = db.rawQuery(query, null);

        // 如果统计的数量大于 0，说明表存在，否则表不存在
        if (cursor != null) {
            // COUNT(*) always yields exactly one row, so moveToFirst succeeds whenever the cursor
            // exists. A name that matches no table gives 0 and falls through to false.
            if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                cursor.close();
                return true; // 表已存在
            }
            cursor.close();
        }

        return false; // 表不存在
    }


    public void updateSql(String updateSql) {
        getDB();
        // Runs the string unchanged on the shared system-config handle, in the same way as
        // BioParameterDao.updateSql.
        db.execSQL(updateSql);
    }
}
