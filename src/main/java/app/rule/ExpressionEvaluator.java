package app.rule;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adjunct3.CellDataBean;

public abstract class ExpressionEvaluator {

	private static String databasePath;
	private static SQLiteDatabase database;

	/** The folder of execute_expression.db, where conditions are evaluated. */
	public static void setDatabasePath(String path) {
		databasePath = path;
	}

	public static String buildSelectQuery(String expression, List keys, String columnPrefix, CellDataBean dataBean) {
		String sql = expression.replace("）", ")").replace("（", "(").replace("‘", "'").replace("’", "'");
		sql = sql.replace("\n", " ").replace("\t", " ").replace("  ", " ");
		// Each prefixed key in the expression is replaced by the quoted field value, longer keys first, so that a
		// key that begins another one (xb, xbdm) does not replace the start of the longer key's marker.
		List<String> sortedKeys = new ArrayList<String>((List<String>) keys);
		Collections.sort(sortedKeys, (a, b) -> b.length() - a.length());
		for (String key : sortedKeys) {
			String value = dataBean.getValue(key);
			if (value == null) {
				value = "";
			}
			sql = sql.replace(columnPrefix + key, "'" + value.replace("'", "''") + "'");
		}
		return "select " + sql;
	}

	private static SQLiteDatabase openDatabase() {
		if (database == null && !TextUtils.isEmpty(databasePath)) {
			File file = new File(databasePath, "execute_expression.db");
			try {
				File parent = file.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				database = SQLiteDatabase.openOrCreateDatabase(file.getAbsolutePath(), null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return database;
	}

	public static boolean evaluate(String expression) {
		if (TextUtils.isEmpty(expression)) {
			return false;
		}
		expression = expression.trim();
		SQLiteDatabase dataBase = openDatabase();
		if (dataBase != null) {
			String query = expression;
			if (!expression.toLowerCase().startsWith("select")) {
				query = "select " + expression;
			}
			Cursor cursor = dataBase.rawQuery(query, null);
			int result = 0;
			if (cursor.moveToFirst() && cursor.getColumnCount() > 0) {
				result = cursor.getInt(0);
			}
			cursor.close();
			return result == 1;
		}
		return false;
	}
}
