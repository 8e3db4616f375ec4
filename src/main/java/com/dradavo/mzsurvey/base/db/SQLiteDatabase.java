/*
 * Process-wide wrapper around one SQLCipher database handle, used for the encrypted system
 * configuration file. openExternalDB sets the handle, and every other method forwards to it. While
 * the handle is null, they do nothing and return null, false, "" or -1 instead of throwing.
 */
package com.dradavo.mzsurvey.base.db;

import android.database.Cursor;

import app.util3.AppLogger;

public class SQLiteDatabase {
    private static SQLiteDatabase database;

    private net.sqlcipher.database.SQLiteDatabase sqlcipherDatabase;

    public static SQLiteDatabase getInstance() {
        if (database == null) {
            synchronized (SQLiteDatabase.class) {
                if (database == null) {
                    database = new SQLiteDatabase();
                }
            }
        }
        return database;
    }

    public void beginTransaction() {
        if (sqlcipherDatabase != null) {
            sqlcipherDatabase.beginTransaction();
        }
    }


    /**
     * Closes the handle and also drops the shared instance, so the next getInstance builds a new,
     * empty wrapper. closeDb instead keeps the wrapper and clears only the handle.
     */
    public void close() {
        if (sqlcipherDatabase != null) {
            sqlcipherDatabase.close();
            database = null;
        }
    }


    public void closeDb() {
        if (sqlcipherDatabase != null) {
            if (isOpen()) {
                sqlcipherDatabase.close();
            }
            sqlcipherDatabase = null;
        }
    }

    public Object compileStatement(String sql) {
        if (sqlcipherDatabase != null) {
            return sqlcipherDatabase.compileStatement(sql);
        }
        return null;
    }

    public void endTransaction() {
        if (sqlcipherDatabase != null) {
            sqlcipherDatabase.endTransaction();
        }
    }


    /**
     * Returns 0 after the statement runs and -1 only when no database is open; SQL errors still
     * throw.
     */
    public int execSQL(String sql) {
        if (sqlcipherDatabase != null) {
            sqlcipherDatabase.execSQL(sql);
            return 0;
        }
        return -1;
    }

    public String getPath() {
        if(sqlcipherDatabase != null ){
            return sqlcipherDatabase.getPath();
        }else {
            return "";
        }
    }

    public boolean isOpen() {
        if (sqlcipherDatabase != null) {
            return sqlcipherDatabase.isOpen();
        }
        return false;
    }

    /**
     * Any exception while opening is logged and leaves the handle null, so later calls fall back
     * to their null-handle results.
     */
    public void openExternalDB(String path, String password,
                               net.sqlcipher.database.SQLiteDatabase.CursorFactory factory, int flags) {
        try {
            sqlcipherDatabase = net.sqlcipher.database.SQLiteDatabase.openDatabase(path,
                    password, factory, flags);
        } catch (Exception e) {
            AppLogger.logInfo("打开数据库失败 path = " + path);
            sqlcipherDatabase = null;
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        if (sqlcipherDatabase != null) {
            return sqlcipherDatabase.rawQuery(sql, selectionArgs);
        }
        return null;
    }

    /**
     * Marks the transaction started by beginTransaction for commit; endTransaction rolls it back
     * if this was not called.
     */
    public void setTransactionSuccessful() {
        if (sqlcipherDatabase != null) {
            sqlcipherDatabase.setTransactionSuccessful();
        }
    }

}
