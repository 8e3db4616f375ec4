/*
 * Reads volume-calculation configuration from the system config database that DBManager provides.
 * It covers formula index rows from TBVOLFORMULAINDEX, species groups from TBSPECIESGROUP and
 * volume models from TBVOLMODLE. Each query method first calls getDB, which fills a static
 * SQLiteDatabase shared by all instances, then runs a rawQuery, maps each row into an entity and
 * closes the cursor. Formula index text columns pass through DES3Util.getDe3DesString with 8, and
 * the lookup key in getVolFormulaIndexList and getVolFormulaIndexMap passes through
 * DES3Util.get3DesString first, while model and species group columns are read as stored.
 * getVolFormulaIndexMap also stores a binary-calculation flag in ConfigParamSharedPre, and
 * isSupportBinaryByCode makes a similar check for one code.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.SpeciesGroup;
import com.dradavo.mzsurvey.base.db.entity.VolFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no per-instance state: every instance reads and writes the same static db, so any instance
 * gives the same results.
 */
public class VolmodleDao
{
	// 数据库对象
	public static SQLiteDatabase db;

	/**
	 * Sets db lazily, only while it is null; if DBManager returns null, db stays null and the next
	 * call asks again, and the query methods then skip their query through their db != null check.
	 */
	private static void getDB()
	{
		if (db == null)
		{
			db = DBManager.getInstance().getSystemConfigDataBase();
		}

	}

	/**
	 * 获取材积计算方法表
	 * 
	 * @return
	 */
	@SuppressLint("Range")
    public List<VolFormulaIndex> getAllVolFormulaIndexList(String strWhere) {
        // 获取DB
        getDB();
        // Reused for the two optional columns SCOPE and JS_HEIGHT; getColumnIndex gives -1 when a
        // column is absent, and the value then stays "".
        int tableIdx = 0;
        String conditionZqCode = "";
        if (!TextUtils.isEmpty(strWhere)) {
            // strWhere is appended as-is after WHERE, so it must be a complete SQL condition; a
            // null or empty strWhere selects every row.
            conditionZqCode = " WHERE " + strWhere;
        }

        String sql = "SELECT * FROM TBVOLFORMULAINDEX " + conditionZqCode;
        // Returns null when no open database is available but an empty list when the cursor is
        // null, so callers must handle both results.
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, null);
            List<VolFormulaIndex> volFormulaIndexList = new ArrayList<>();
            if (cursor == null) {
                return volFormulaIndexList;
            }

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String scopes = "";
                    String jsHeight = "";
                    int PK_UIDIndex = cursor.getColumnIndex("PK_UID");
                    int PK_UID = cursor.getInt(PK_UIDIndex);

                    // Exceptions from DES3Util on the optional columns are swallowed and leave "",
                    // unlike the required columns below, whose exceptions reach the caller.
                    tableIdx = cursor.getColumnIndex("SCOPE");
                    if (tableIdx != -1) {
                        try {
                            scopes = DES3Util.getDe3DesString(cursor.getString(tableIdx), 8);
                        } catch (Exception exception) {

                        }
                    }

                    tableIdx = cursor.getColumnIndex("JS_HEIGHT");
                    if (tableIdx != -1) {
                        try {
                            jsHeight = DES3Util.getDe3DesString(cursor.getString(tableIdx), 8);
                        } catch (Exception exception) {

                        }
                    }
                    // Same row mapping as getVolFormulaIndex: PK_UID is read as an int, and the
                    // ten required text columns each go through DES3Util.getDe3DesString with 8.
                    VolFormulaIndex volFormulaIndex = new VolFormulaIndex(PK_UID,
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("M_ID")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("ZQCODE")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("SG_ID")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("PARS")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("CALC_TYPE")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("JS_UNARY")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("JS_BINARY")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("VOLUMETABLE")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("CORNER_FORMULA")), 8),
                            DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("FORM_HEIGHT")), 8),
                            scopes, jsHeight);

                    String sg_id = volFormulaIndex.getSG_ID();
                    String calcType = volFormulaIndex.getCALC_TYPE();
                    // Rows whose transformed SG_ID or CALC_TYPE is empty are skipped, the same
                    // filter getVolFormulaIndexList and getVolFormulaIndexMap apply; in the map
                    // those two values form the key.
                    if (TextUtils.isEmpty(sg_id) || TextUtils.isEmpty(calcType)) {
                        continue;
                    }

                    volFormulaIndexList.add(volFormulaIndex);
                }
            }
            cursor.close();
            return volFormulaIndexList;
        }
        return null;
    }

	/**
	 * 获得树种组信息
	 * 
	 * @param ZQCode
	 * @return Map<树种组,SpeciesGroup>
	 */
	@SuppressLint("Range")
    public LinkedHashMap<String, SpeciesGroup> getSpeciesGroup(String ZQCode) {
        // 获取DB
        getDB();
        // ZQCode is bound as a parameter and compared as stored, with no DES3Util step, unlike the
        // formula index lookups.
        String sql = "SELECT * FROM TBSPECIESGROUP WHERE ZQCODE=?;";
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{ZQCode});
            LinkedHashMap<String, SpeciesGroup> speciesGroup = new LinkedHashMap<>();
            if (cursor == null) {
                return speciesGroup;
            }
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int PK_UIDIndex = cursor.getColumnIndex("PK_UID");
                    int PK_UID = cursor.getInt(PK_UIDIndex);
                    SpeciesGroup temp = new SpeciesGroup(PK_UID, cursor.getString(cursor.getColumnIndex("SG_ID")),
                            cursor.getString(cursor.getColumnIndex("C_SGNAME")), cursor.getString(cursor.getColumnIndex("ZQCODE")));
                    String sgName = temp.getC_SGNAME();
                    if (sgName == null) {
                        sgName = "";
                    }
                    // The key is the upper-cased C_SGNAME, with null treated as ""; a later row
                    // whose name differs only in case replaces the earlier value but keeps the
                    // earlier insertion position.
                    speciesGroup.put(sgName.toUpperCase(), temp);
                }
            }
            cursor.close();
            return speciesGroup;
        }
        return null;
    }

	/**
	 * 通过省级行政区代码获取所有材积表
	 * 
	 * @param ZQCode
	 * @return VolFormulaIndex材积表的列表
	 */
	public List<VolFormulaIndex> getVolFormulaIndexList(String ZQCode) {
        // 获取DB
        getDB();
        // The plain code goes through DES3Util.get3DesString with 8, and only the text before the
        // first newline is bound, so rows match when their ZQCODE column holds that same form;
        // split always returns at least one element, so index 0 exists.
        String[] happenings = DES3Util.get3DesString(ZQCode, 8).split("\n");
        String sql = "SELECT * FROM TBVOLFORMULAINDEX WHERE ZQCODE = ?;";
        // Returns null when no open database is available but an empty list when the cursor is
        // null.
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{happenings[0]});

            List<VolFormulaIndex> volFormulaIndexList = new ArrayList<>();
            if (cursor == null) {
                return volFormulaIndexList;
            }

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The row is mapped before filtering, so a DES3Util failure on any required
                    // column stops the whole call.
                    VolFormulaIndex volFormulaIndex = getVolFormulaIndex(cursor);
                    String sg_id = volFormulaIndex.getSG_ID();
                    String calcType = volFormulaIndex.getCALC_TYPE();
                    if (TextUtils.isEmpty(sg_id) || TextUtils.isEmpty(calcType)) {
                        continue;
                    }

                    volFormulaIndexList.add(volFormulaIndex);
                }
            }
            cursor.close();

            return volFormulaIndexList;
        }
        return null;
    }

	/**
	 * Maps only the row the cursor is on now and never moves it; the caller positions the cursor
	 * and owns closing it.
	 */
	@SuppressLint("Range")
    private static VolFormulaIndex getVolFormulaIndex(Cursor cursor) {
        String scopes = "";
        int tableIdx;
        int PK_UIDIndex = cursor.getColumnIndex("PK_UID");
        int PK_UID = cursor.getInt(PK_UIDIndex);

        // Optional columns: absence (-1) or a DES3Util failure leaves the field as "".
        tableIdx = cursor.getColumnIndex("SCOPE");
        String jsHeight = "";
        if (tableIdx != -1) {
            try {
                scopes = DES3Util.getDe3DesString(cursor.getString(tableIdx), 8);
            } catch (Exception exception) {

            }
        }

        tableIdx = cursor.getColumnIndex("JS_HEIGHT");
        if (tableIdx != -1) {
            try {
                jsHeight = DES3Util.getDe3DesString(cursor.getString(tableIdx), 8);
            } catch (Exception exception) {

            }
        }

        VolFormulaIndex volFormulaIndex = new VolFormulaIndex(PK_UID,
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("M_ID")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("ZQCODE")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("SG_ID")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("PARS")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("CALC_TYPE")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("JS_UNARY")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("JS_BINARY")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("VOLUMETABLE")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("CORNER_FORMULA")), 8),
                DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("FORM_HEIGHT")), 8), scopes,
                jsHeight);
        return volFormulaIndex;
    }

	/**
	 * 通过材积模型ID获取材积表，存放在Map中，键名为树种组ID+"_"+计算类型
	 * 
	 * @param ZQCode
	 * @return LinkedHashMap<树种组ID_计算类型, VolFormulaIndex>
	 */
	@SuppressLint("Range")
    public LinkedHashMap<String, VolFormulaIndex> getVolFormulaIndexMap(String ZQCode) {
        // 获取DB
        getDB();
        // Built the same way as in getVolFormulaIndexList, but the result is matched against M_ID
        // instead of ZQCODE.
        String[] happenings = DES3Util.get3DesString(ZQCode, 8).split("\n");
        String sql = "SELECT * FROM TBVOLFORMULAINDEX WHERE M_ID = ?;";
        // Counts the signs of binary-calculation support across all kept rows; one row can add 2.
        int support_count = 0;
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{happenings[0]});
            LinkedHashMap<String, VolFormulaIndex> volFormulaIndexMap = new LinkedHashMap<>();
            if (cursor == null) {
                return volFormulaIndexMap;
            }

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    VolFormulaIndex volFormulaIndex = getVolFormulaIndex(cursor);

                    String sg_id = volFormulaIndex.getSG_ID();
                    String calcType = volFormulaIndex.getCALC_TYPE();
                    if (TextUtils.isEmpty(sg_id) || TextUtils.isEmpty(calcType)) {
                        continue;
                    }

                    // The key is the trimmed SG_ID, "_", then the trimmed CALC_TYPE; for example
                    // SG_ID "01 " with CALC_TYPE "X" gives "01_X", and a later row with the same
                    // key replaces the earlier one.
                    volFormulaIndexMap.put(sg_id.trim() + "_" + calcType.trim(), volFormulaIndex);
                    String js_calc_type = "查蓄积表";
                    // CALC_TYPE is trimmed before comparing to the literal 查蓄积表, so surrounding
                    // spaces still count.
                    if (calcType.trim().equals(js_calc_type)) {
                        support_count++;
                    }

                    if (!TextUtils.isEmpty(volFormulaIndex.getJS_BINARY())) {
                        support_count++;
                    }
                }
            }
            cursor.close();

            // When AreaUtils.isLiaoNingOrFuJian() is true the flag is set true whatever the rows
            // hold; otherwise it is true only if some kept row added to support_count. The flag is
            // written only on this path, not when the cursor is null or no database is open.
            if (AreaUtils.isLiaoNingOrFuJian()) {
                ConfigParamSharedPre.getInstance().setBoolean("IS_SUPPORT_BINARY_CAL", true);
            } else {
                ConfigParamSharedPre.getInstance().setBoolean("IS_SUPPORT_BINARY_CAL", support_count > 0);
            }

            return volFormulaIndexMap;
        }
        return null;
    }

	/**
	 * 通过mid获取材积模型
	 * 
	 * @param MID
	 * @return 材积模型VolModle
	 */
	public VolModle getVolModelByMID(String MID) {
        // 获取DB
        getDB();
        String sql = "SELECT * FROM TBVOLMODLE WHERE M_ID =?";
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{MID});
            if (cursor == null) {
                return null;
            }
            VolModle vol = null;
            if (cursor.getCount() > 0) {
                // Walks every matching row and overwrites vol each time, so the last row wins; the
                // result is null when nothing matches.
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    vol = getVolModelByCursor(cursor);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return vol;
        }
        return null;
    }

    /**
     * Maps the current row without moving the cursor; COVER_ZQNAME is optional and becomes "" when
     * the column is missing or its value is empty, while the other columns are read directly.
     */
    @SuppressLint("Range")
    private VolModle getVolModelByCursor(Cursor cursor) {
        String cover_zqname = "";
        int index = cursor.getColumnIndex("PK_UID");
        int PK_UID = cursor.getInt(index);
        index = cursor.getColumnIndex("COVER_ZQNAME");
        if (index != -1 && !TextUtils.isEmpty(cursor.getString(index))) {
            cover_zqname = cursor.getString(index);
        }
        return new VolModle(PK_UID, cursor.getString(cursor.getColumnIndex("M_ID")),
                cursor.getString(cursor.getColumnIndex("NAME")), cursor.getString(cursor.getColumnIndex("ZQCODE")),
                cursor.getString(cursor.getColumnIndex("COVER_ZQCODE")),
                cursor.getInt(cursor.getColumnIndex("M_ORDER")), cover_zqname);
    }

    /**
	 * 获得材积模型信息
	 * 
	 * @param ZQCode
	 * @return VolModle的列表
	 */
	@SuppressLint("Range")
    public List<VolModle> getVolModelByZQCode(String ZQCode) {
        List<VolModle> volModels = new ArrayList<>();
        // Returns an empty list without touching the database when ProvinceDao finds no area for
        // the code.
        if (new ProvinceDao().queryAreaByZQCode(ZQCode) == null) {
            return volModels;
        }

        String conditionZqCode = " ZQCODE =?";
        String sql = "SELECT * FROM TBVOLMODLE WHERE " + conditionZqCode + ";";
        // 获取DB
        getDB();
        // Unlike the formula index queries, an unavailable database gives an empty list here, not
        // null.
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{ZQCode});
            if (cursor == null) {
                return volModels;
            }
            if (cursor.getCount() > 0) {
                int index;
                while (cursor.moveToNext()) {
                    String cover_zqname = "";
                    int PK_UIDIndex = cursor.getColumnIndex("PK_UID");
                    int PK_UID = cursor.getInt(PK_UIDIndex);
                    index = cursor.getColumnIndex("COVER_ZQNAME");
                    if (index != -1 && !TextUtils.isEmpty(cursor.getString(index))) {
                        cover_zqname = cursor.getString(index);
                    }

                    // Same mapping as getVolModelByCursor, with PK_UID and M_ORDER read as ints.
                    VolModle temp = new VolModle(PK_UID, cursor.getString(cursor.getColumnIndex("M_ID")),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex("ZQCODE")),
                            cursor.getString(cursor.getColumnIndex("COVER_ZQCODE")),
                            cursor.getInt(cursor.getColumnIndex("M_ORDER")), cover_zqname);

                    volModels.add(temp);
                }
            }
            cursor.close();
        }
        return volModels;
    }

    /**
	 * 执行SQL语句
	 * 
	 * @param strSql
	 */
	public void updateSql(String strSql) {
		// Runs the statement text exactly as given on the shared db and reports nothing back; it
		// expects getDB to have produced a database.
		getDB();
		db.execSQL(strSql);
	}

	/**
	 * 获取材积模型，键为大写的M_ID
	 * 
	 * @param ZQCode
	 * @return
	 */
	@SuppressLint("Range")
    public LinkedHashMap<String, VolModle> getVolModels(String ZQCode) {
        LinkedHashMap<String, VolModle> volModels = new LinkedHashMap<>();
        String sql = "SELECT * FROM TBVOLMODLE WHERE ZQCODE=?;";
        // 获取DB
        getDB();
        // An unavailable database yields the empty map created above, not null.
        if (db != null && db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{ZQCode});
            if (cursor == null) {
                return volModels;
            }
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String cover_zqname = "";
                    int index = cursor.getColumnIndex("PK_UID");
                    int PK_UID = cursor.getInt(index);

                    index = cursor.getColumnIndex("COVER_ZQNAME");
                    if (index != -1 && !TextUtils.isEmpty(cursor.getString(index))) {
                        cover_zqname = cursor.getString(index);
                    }

                    VolModle temp = new VolModle(PK_UID, cursor.getString(cursor.getColumnIndex("M_ID")),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex("ZQCODE")),
                            cursor.getString(cursor.getColumnIndex("COVER_ZQCODE")),
                            cursor.getInt(cursor.getColumnIndex("M_ORDER")), cover_zqname);

                    String mId = temp.getM_ID();
                    if (mId == null) {
                        mId = "";
                    }
                    // The key is the upper-cased M_ID, with null treated as ""; rows whose IDs
                    // differ only in case collapse into one entry, and the last one wins.
                    volModels.put(mId.toUpperCase(), temp);
                }
            }
            cursor.close();
        }
        return volModels;
    }

    public VolModle getVolModelByXianCode(String ZQCode, String coverZQCode) {
        // 获取DB
        getDB();
        String sql = "SELECT * FROM TBVOLMODLE WHERE ZQCODE=? AND COVER_ZQCODE LIKE ?;";
        if (db != null && db.isOpen()) {
            // coverZQCode is wrapped in % on both sides, so it matches anywhere inside
            // COVER_ZQCODE; for example "1002" matches a stored "1001,1002".
            Cursor cursor = db.rawQuery(sql, new String[]{ZQCode, "%" + coverZQCode + "%"});
            if (cursor == null) {
                return null;
            }
            VolModle vol = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // As in getVolModelByMID, every match overwrites vol, so the last matching row is
                // returned, or null when there is none.
                while (!cursor.isAfterLast()) {
                    vol = getVolModelByCursor(cursor);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            return vol;
        }
        return null;
    }

    /**
	 * 根据城市code判断是否支持二元计算
	 * 
	 * @param cityCode
	 * @return
	 */
	public boolean isSupportBinaryByCode(String cityCode) {
		// An empty or null code is treated as unsupported before any database access.
		if (TextUtils.isEmpty(cityCode)){
			return false;
		}
		// These two codes are reported as supported without a database query.
		if("21".equalsIgnoreCase(cityCode) || "35".equalsIgnoreCase(cityCode)){
			return true;
		}

		// Passes the plain code, because getVolFormulaIndexList applies DES3Util.get3DesString
		// itself; a null result means no open database and gives false.
		List<VolFormulaIndex> list = getVolFormulaIndexList(cityCode);
		if (list == null) {
			return false;
		}
		int support_count = 0;
		String js_type = "查蓄积表";
		for (VolFormulaIndex temp : list) {
			// CALC_TYPE is compared here without trimming, unlike in getVolFormulaIndexMap, so a
			// stored value with surrounding spaces does not count.
			if (temp.getCALC_TYPE().equals(js_type)) {
				support_count++;
			}

			if (!TextUtils.isEmpty(temp.getJS_BINARY())) {
				support_count++;
			}
		}
		// True as soon as any row has the matching calc type or a non-empty JS_BINARY.
		return support_count > 0;
	}
}
