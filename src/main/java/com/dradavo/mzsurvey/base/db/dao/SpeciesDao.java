/*
 * Reads and updates tree species rows in the system configuration database through one lazily
 * cached static handle. The species list is built in two queries. First, the model id from shared
 * preferences, in its stored M_ID form, yields species group ids. Then the species in those groups
 * are selected and sorted by PK_UID. The other methods filter TBSPECIES by region code.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.util3.AppLogger;

/**
 * <pre>
 *     desc   : 树种的DAO类
 * </pre>
 */
public class SpeciesDao {
	/**
	 * 树种
	 */
	@SuppressLint("Range")
	public List<Species> getSpecies(String speciesType, int formula) {
		// formula 1 uses the volume model id and TBVOLFORMULAINDEX, and 2 uses the stump model id
		// and TBSTUMPFORMULAINDEX; any other value leaves tab empty and returns an empty list.
		ConfigParamSharedPre sharedPre = ConfigParamSharedPre.getInstance();
		String mid = "";
		List<Species> listSpecies = new ArrayList<>();
		String tab = "";
		if (1 == formula) {
			mid = sharedPre.getString("m_id");
			tab = "TBVOLFORMULAINDEX";
		} else if (2 == formula) {
			mid = sharedPre.getString("STUMP_M_ID");
			tab = "TBSTUMPFORMULAINDEX";
		}
		if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(tab)) {
			return listSpecies;
		}
		// M_ID is compared in its stored form, so the id goes through get3DesString with argument
		// 8, and only the text before the first newline is used; an empty result returns an empty
		// list.
		String encryptedMid = DES3Util.get3DesString(mid, 8);
		if(TextUtils.isEmpty(encryptedMid)){
			return listSpecies;
		}
		String[] midArr = encryptedMid.split("\n");
		String sql = "SELECT SG_ID FROM " + tab + " WHERE M_ID = '" + midArr[0] + "';";
		getDB();
		if (db != null && db.isOpen()) {
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor == null) {
				return listSpecies;
			}

			// Each decoded group id is quoted and followed by a comma, e.g. rows A and B give
			// 'A','B', and the trailing comma is cut off below to form the IN list.
			String SG_IDs = "";
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					SG_IDs = SG_IDs + "'" + DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("SG_ID")),
							8) + "',";
				}
			}
			cursor.close();
			// When no group ids are found, the method logs and returns here, so no empty IN ()
			// clause is ever built.
			if (TextUtils.isEmpty(SG_IDs)) {
				AppLogger.logInfo("查询树种失败，地区模型下未找到树种组，M_ID=" + mid);
				return listSpecies;
			}
			// Only SPECIES_COMMON adds the IS_COMMON filter; any other non-null type, SPECIES_ALL
			// included, keeps every species of the groups, and a null speciesType throws on
			// equalsIgnoreCase.
			sql = "SELECT * FROM TBSPECIES where SG_ID IN ("
					+ SG_IDs.substring(0, SG_IDs.length() - 1) + ") "
					+ (speciesType.equalsIgnoreCase(SPECIES_COMMON) ? " AND IS_COMMON = '1'" : "") + ";";

			getDB();
			cursor = db.rawQuery(sql, null);
			if (cursor == null) {
				return listSpecies;
			}
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					listSpecies.add(getSpecies(cursor));
				}
			}
			cursor.close();
			//对列表进行排序
			listSpecies = listSpecies.stream()
					.sorted(Comparator.comparing(Species::getPK_UID))
					.collect(Collectors.toList());
		} else if (db == null) {
			AppLogger.logTrace("树种表读取异常 参数库db初始化为空");
		} else if (!db.isOpen()) {
			AppLogger.logTrace("树种表读取异常,db.isOpen() == false");
		}
		return listSpecies;
	}

	/**
	 * 根据游标获取树种对象
	 */
	@SuppressLint("Range")
	private Species getSpecies(Cursor cursor) {
		// TS_ID, SG_ID and CALC_TYPE are trimmed so they compare without stray spaces; the other
		// columns pass through unchanged.
		int pk_uid = cursor.getInt(cursor.getColumnIndex("PK_UID"));
		String ts_id = removeTrim(cursor.getString(cursor.getColumnIndex("TS_ID")));
		String sg_id = removeTrim(cursor.getString(cursor.getColumnIndex("SG_ID")));
		String CALC_TYPE = removeTrim(cursor.getString(cursor.getColumnIndex("CALC_TYPE")));
		return new Species(pk_uid,
				ts_id,
				cursor.getString(cursor.getColumnIndex("TS_PID")),
				cursor.getString(cursor.getColumnIndex("SPECIES")),
				cursor.getString(cursor.getColumnIndex("NAME")),
				cursor.getString(cursor.getColumnIndex("ZQCODE")),
				sg_id,
				cursor.getString(cursor.getColumnIndex("IS_COMMON")),
				CALC_TYPE,
				cursor.getString(cursor.getColumnIndex("SPECIES_DESC")));
	}

	/**
	 * Filled once by getDB and never replaced, so a handle that is closed later stays cached and
	 * the read methods then only log.
	 */
	private static SQLiteDatabase db;

	private static void getDB() {
		if (db == null) {
			db = DBManager.getInstance().getSystemConfigDataBase();
		}
	}

	/**
	 * Null and empty strings come back unchanged; anything else is trimmed.
	 */
	private String removeTrim(String str) {
		if (!TextUtils.isEmpty(str)) {
			str = str.trim();
		}
		return str;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// e.g. a'b becomes a''b; null returns null, which string concatenation then writes as the
		// text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Keys species by the SPECIES column; rows sharing a value leave only the last one read, and
	 * the HashMap keeps no row order.
	 */
	@SuppressLint("Range")
	public Map<String, Species> getProvinceSpeciesByZqCode(String zqCode) {
		Map<String, Species> map = new HashMap<>();
		String sql = "SELECT * FROM TBSPECIES WHERE ZQCODE ='" + escapeSql(zqCode) + "'";

		getDB();
		if (db != null && db.isOpen()) {
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor == null) {
				return map;
			}

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Species species = getSpecies(cursor);

					map.put(cursor.getString(cursor.getColumnIndex("SPECIES")), species);
				}
			}
			cursor.close();
		} else if (db == null) {
			AppLogger.logTrace("树种表读取异常 参数库db初始化为空");
		} else if (!db.isOpen()) {
			AppLogger.logTrace("树种表读取异常,db.isOpen() == false");
		}
		return map;
	}

	/**
	 * Runs the same query and keying as getProvinceSpeciesByZqCode, so both return maps with equal
	 * contents for the same region code.
	 */
	@SuppressLint("Range")
	public Map<String, Species> getSpeciesByZqCode(String zqCode) {
		Map<String, Species> map = new HashMap<>();
		String sql = "SELECT * FROM TBSPECIES WHERE ZQCODE ='" + escapeSql(zqCode) + "';";

		getDB();
		if (db != null && db.isOpen()) {
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor == null) {
				return map;
			}

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					Species species = getSpecies(cursor);
					map.put(cursor.getString(cursor.getColumnIndex("SPECIES")), species);
				}
			}
			cursor.close();
		} else if (db == null) {
			AppLogger.logTrace("树种表读取异常 参数库db初始化为空");
		} else if (!db.isOpen()) {
			AppLogger.logTrace("树种表读取异常,db.isOpen() == false");
		}
		return map;
	}

	/**
	 * 更新用作标识值/专用值的树种标识
	 */
	public boolean updateSpecialSpecies(String zqCode, String species, String newSpecies) {
		// Matches both the region code and the current species value, then writes newSpecies into
		// CALC_TYPE, not into SPECIES.
		String where = " ZQCODE ='" + escapeSql(zqCode) + "' AND SPECIES = '" + escapeSql(species) + "'";
		String sql = "UPDATE TBSPECIES SET CALC_TYPE = '" + escapeSql(newSpecies) + "' WHERE " + where + "  ";
		// db is used without the null or open check the read methods have, and the result is true
		// only when the wrapper's execSQL returns 0.
		getDB();
		return db.execSQL(sql) == 0;
	}

	/**
	 * 更新树种
	 */
	public boolean updateSpecies(String zqCode, Species bean) {
		// Only the IS_COMMON flag of the row with this region code and the bean's TS_ID is
		// written; other bean fields are ignored.
		String where = " ZQCODE ='" + escapeSql(zqCode) + "' AND TS_ID = '" + escapeSql(bean.getTS_ID()) + "'";
		String sql = "UPDATE TBSPECIES SET IS_COMMON = '" + escapeSql(bean.getIS_COMMON()) + "' WHERE " + where + "  ";
		getDB();
		return db.execSQL(sql) == 0;
	}

	// 查询所有树种
	public static final String SPECIES_ALL = "0";
	// 查询常用树种
	public static final String SPECIES_COMMON = "1";
}
