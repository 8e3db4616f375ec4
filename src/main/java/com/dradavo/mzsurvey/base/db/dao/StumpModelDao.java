/*
 * Reads stump volume models and their stump formula index rows from the system configuration
 * database through a lazily cached static handle, kept separately from the one in SpeciesDao.
 * Formula index rows are matched on M_ID in stored form, and every column is decoded on read.
 * Model rows are returned as stored. Lookups are offered as lists, insertion-ordered maps, or
 * single items.
 */
package com.dradavo.mzsurvey.base.db.dao;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.db.SQLiteDatabase;
import com.dradavo.mzsurvey.base.db.entity.StumpFormulaIndex;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.utils.DES3Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.util3.ListUtils;

public class StumpModelDao {

	public StumpModelDao() {
	}

	/**
	 * 根据游标获取伐桩公式索引对象
	 */
	@SuppressLint("Range")
	private static StumpFormulaIndex getStumpFormulaIndex(Cursor cursor) {
		// SCOPE is optional: a missing column or a decode that throws gives an empty string, while
		// the other columns are decoded without such a guard, so a failure there propagates.
		int pk_id = cursor.getInt(cursor.getColumnIndex("PK_UID"));
		String scope = null;
		int scopeIndex = cursor.getColumnIndex("SCOPE");
		if(scopeIndex!=-1) {
			try {
				scope= DES3Util.getDe3DesString(cursor.getString(scopeIndex), 8);
			}catch(Exception e) {
				scope="";
			}
		}else {
			scope="";
		}

		return new StumpFormulaIndex(pk_id,DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("ZQCODE")), 8), DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("M_ID")), 8),
				DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("SG_ID")), 8), DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("STUMP_FORMULA")), 8),
				DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("VOLUME_TYPE")), 8),
				DES3Util.getDe3DesString(cursor.getString(cursor.getColumnIndex("VOLUM_MID")), 8), scope);
	}

	/**
	 * 获取指定模型下的第一个伐桩公式，没有则返回null
	 */
	public StumpFormulaIndex getStumpFormulaIndex(String M_ID) {
		// The first row in query order is returned; no matching row gives null.
		List<StumpFormulaIndex> formulas = getStumpFormulaIndexList(M_ID);
		if (ListUtils.isEmpty(formulas)) {
			return null;
		}
		return formulas.get(0);
	}

	/**
	 * Filled once by getDB, shared by all instances and never replaced once set.
	 */
	public static SQLiteDatabase db;

	private static void getDB() {
		if (db == null) {
			db = DBManager.getInstance().getSystemConfigDataBase();
		}
	}

	@SuppressLint("Range")
	private StumpModel getStumpModleByCursor(Cursor cursor) {
		// Columns are read as stored, without the decoding applied to formula index rows.
		int pk_id = cursor.getInt(cursor.getColumnIndex("PK_UID"));
		return new StumpModel(pk_id,cursor.getString(cursor.getColumnIndex("M_ID")), cursor.getString(cursor.getColumnIndex("NAME")),
				cursor.getInt(cursor.getColumnIndex("M_ORDER")), cursor.getString(cursor.getColumnIndex("ZQCODE")),
				cursor.getString(cursor.getColumnIndex("COVER_ZQCODE")), cursor.getString(cursor.getColumnIndex("COVER_ZQNAME")),
				cursor.getString(cursor.getColumnIndex("NOTES")));
	}

	/**
	 * 获取伐桩公式
	 */
	public List<StumpFormulaIndex> getStumpFormulaIndexList(String M_ID) {
		// The plain id is converted with get3DesString and cut at the first newline to match the
		// stored M_ID; unlike SpeciesDao, there is no empty-result or open check here.
		M_ID = DES3Util.get3DesString(M_ID, 8).split("\n")[0];
		String sql = "SELECT * FROM TBSTUMPFORMULAINDEX WHERE M_ID = '" + M_ID + "';";
		List<StumpFormulaIndex> list = new ArrayList<StumpFormulaIndex>();
		getDB();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return list;
		}
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				list.add(getStumpFormulaIndex(cursor));
			}
		}
		cursor.close();
		return list;
	}

	/**
	 * 获取伐桩公式
	 *
	 * @return key为树种组ID,value为伐桩公式
	 */
	@SuppressLint("Range")
	public LinkedHashMap<String, StumpFormulaIndex> getStumpFormulaIndexMap(String M_ID) {
		M_ID = DES3Util.get3DesString(M_ID, 8).split("\n")[0];
		String sql = "SELECT * FROM TBSTUMPFORMULAINDEX WHERE M_ID = '" + M_ID + "';";
		LinkedHashMap<String, StumpFormulaIndex> map = new LinkedHashMap<>();
		getDB();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor == null) {
			return map;
		}
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				StumpFormulaIndex stumpFormulaIndex = getStumpFormulaIndex(cursor);
				// Rows without a decoded SG_ID are skipped and keys are trimmed; when two rows
				// share a group id, the later row replaces the value, but the key keeps its first
				// position.
				String sgId = stumpFormulaIndex.getSG_ID();
				if (TextUtils.isEmpty(sgId)) {
					continue;
				}
				map.put(sgId.trim(), stumpFormulaIndex);
			}
		}
		cursor.close();
		return map;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@SuppressLint("Range")
	public List<StumpModel> getStumpModelByZQCode(String ZQCODE) {
		ArrayList<StumpModel> landExpectModules = new ArrayList<StumpModel>();
		// The region code is quoted through escapeSql, and the models stay in cursor order.
		String query = "SELECT * FROM TBSTUMPMODEL WHERE ZQCODE ='" + escapeSql(ZQCODE) + "';";
		getDB();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor == null) {
			return landExpectModules;
		}
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				landExpectModules.add(getStumpModleByCursor(cursor));
			}
		}
		cursor.close();
		return landExpectModules;
	}

	public LinkedHashMap<String,StumpModel> getStumpModelMapByZQCode(String ZQCODE) {
		LinkedHashMap<String,StumpModel> map = new LinkedHashMap<>();
		String query = "SELECT * FROM TBSTUMPMODEL WHERE ZQCODE ='" + escapeSql(ZQCODE) + "';";
		getDB();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor == null) {
			return map;
		}
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				StumpModel stumpModel = getStumpModleByCursor(cursor);
				// Keyed by the raw M_ID; a repeated id keeps its first position but holds the last
				// row's model.
				map.put(stumpModel.getM_ID(), stumpModel);
			}
		}
		cursor.close();
		return map;
	}

	/**
	 * 根据模型id获取模型，如果没有则返回null
	 */
	public StumpModel getVolModelByMID(String m_id) {
		StumpModel model = null;
		String sql = "SELECT * FROM TBSTUMPMODEL WHERE M_ID ='" + escapeSql(m_id) + "'";
		getDB();
		if (db != null && db.isOpen()) {
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor == null) {
				return model;
			}
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Every row is walked and the last one is kept; no rows or an unavailable database
				// give null.
				while (!cursor.isAfterLast()) {
					model = getStumpModleByCursor(cursor);
					cursor.moveToNext();
				}
			}
			cursor.close();
		}

		return model;
	}

	/**
	 * 执行sql语句
	 */
	public void updateSql(String sql) {
		// The caller supplies the whole statement, and the execSQL result is discarded.
		getDB();
		db.execSQL(sql);
	}
}
