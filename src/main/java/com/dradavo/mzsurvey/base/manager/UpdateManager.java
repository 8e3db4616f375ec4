/*
 * Synchronises rows of a fixed set of user-database tables with a server. start checks the
 * network, the open user database, a non-debug build and the upload flag, then uses isRun as a
 * single-run gate and calls updateRun inline or on a new thread. updateRun builds a JSON payload
 * of locally modified rows plus the last sync time, posts it, and on a successful reply passes the
 * returned rows to updateRecords, which merges them into the local tables inside one transaction.
 * Each handled outcome ends in updateFinish, which reopens the gate, and the per-user last-sync
 * time only advances after a merge with no errors.
 */
package com.dradavo.mzsurvey.base.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.utils.AppUtil;
import com.dradavo.mzsurvey.base.db.DBManager;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.dradavo.mzsurvey.base.utils.DateUtils;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;
import com.dradavo.mzsurvey.base.utils.OkHttpRequestUtil;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLogger;

public class UpdateManager {
    /**
     * Prefix only: the stored key appends "_" and the user id, so user "42" reads and writes
     * "LASTUPDATATIME_KEY_42", holding epoch milliseconds.
     */
    public static final String lastUpdateTimeKey = "LASTUPDATATIME_KEY";
    /**
     * Eagerly created single instance, so isRun, isSleep and dateFormat are shared by every caller
     * of start.
     */
    private static final UpdateManager instance = new UpdateManager();
    private final OkHttpClient client = OkHttpRequestUtil.getInstance().getClient();
    /**
     * Used both to format the outgoing syncDate and to parse create_time and update_time; any
     * string not in this pattern makes parse throw ParseException.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 是否正在数据同步
    private final AtomicBoolean isRun = new AtomicBoolean(false);
    /**
     * When true, updateFinish holds isRun set for a 30-second pause before allowing the next run.
     */
    private boolean isSleep = false;


    /**
     * The same list drives both directions: getUpdataTable uploads these tables in this order, and
     * updateRecords ignores any returned table not named here, compared case-insensitively.
     */
    private final String[] updateTables = {"tbsysconfig", "tbvolcalmethod",
            "T1_SUBCOMPARTMENT", "T1_SUBCOMPARTMENT_GEOM",
            "T1_SUBCOMPARTMENT_PLOT", "T1_SUBCOMPARTMENT_PLOTTREE",
            "T1_SUBCOMPARTMENT_PLOTTREEHIGH", "SIMPLE_TBPLOTRECORD",
            "SIMPLE_TBPLOTTREE",
            "T1_SUBCOMPARTMENT_CORNER", "T1_SUBCOMPARTMENT_CORNERTREE",
            "STUMP_TBPLOTRECORD", "STUMP_TBPLOTTREE",
            "OUTTURN_TBPLOTTREE", "OUTTURN_TBPLOTRECORD"
    };

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * Case-insensitive, so a server key "t1_subcompartment" matches "T1_SUBCOMPARTMENT".
     */
    private boolean isUpdateTable(String name) {
        for (String table : updateTables) {
            if (table.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns epoch milliseconds of create_time, or 0 when the field is missing, empty or
     * unparsable, so such a record sorts before any dated one.
     */
    private long getTimeFromBean(JSONObject object) {
        try {
            if (object.has("create_time")) {
                String create_time = object.optString("create_time", "");
                if (!TextUtils.isEmpty(create_time)) {
                    Date parse = dateFormat.parse(create_time);
                    if (parse != null) {
                        return parse.getTime();
                    }
                }
            }
        } catch (ParseException e) {
            // 解析失败时返回0
        }
        return 0;
    }

    /**
     * Produces {syncDatas: {table: [rows]}, syncDate, userId}; every listed table appears, with an
     * empty array when it has no modified rows.
     */
    private JSONObject getUpdataTable(String userId) throws JSONException {

        JSONObject params = new JSONObject();

        JSONObject tables = new JSONObject();
        Cursor cursor;
        JSONObject record;


        for (String suffix : updateTables) {
            List<String> cloumns = new ArrayList<String>();
            cursor = DBManager.getInstance().userDataBaseQuery("PRAGMA table_info([" + suffix + "]);", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if ("pk_uid".equalsIgnoreCase(name)) continue;
                cloumns.add(name);
            }
            cursor.close();
            cursor = DBManager.getInstance().userDataBaseQuery(
                    "SELECT * FROM " + suffix + " where IS_MODIFIED='1'", null);
            // For an empty result, isAfterLast is already true after moveToFirst, so the table
            // contributes an empty array.
            cursor.moveToFirst();
            JSONArray array = new JSONArray();
            while (!cursor.isAfterLast()) {
                record = new JSONObject();
                int cloumnsSize = cloumns.size();
                String col;
                String value;
                for (int i = 0; i < cloumnsSize; i++) {
                    col = cloumns.get(i);
                    value = cursor.getString(cursor.getColumnIndex(col));
                    // Empty or NULL values get defaults: dbh and height become "0", create_time
                    // becomes the current time; putting a null value leaves the key out, so an
                    // empty calc_time is omitted from the record.
                    if (TextUtils.isEmpty(value)) {
                        if ("dbh".equalsIgnoreCase(col) || "height".equalsIgnoreCase(col)) {
                            value = "0";
                        }
                        if ("create_time".equalsIgnoreCase(col)) {
                            value = DateUtils.getDateTimeNow();
                        }
                        if ("calc_time".equalsIgnoreCase(col)) {
                            value = null;
                        }
                    }
                    // Keys are sent lowercased regardless of the column's declared case.
                    record.put(col.toLowerCase(), value);
                }
                array.put(record);
                cursor.moveToNext();
            }
            cursor.close();
            tables.put(suffix, array);
        }

        params.put("syncDatas", tables);

        // With no stored time the default 1 ms is used, so a user who has never synced sends a
        // syncDate at the 1970 epoch in the device time zone.
        long lastUpdateTime = ConfigParamSharedPre.getInstance().getLong(
                lastUpdateTimeKey + "_" + userId, 1L);
        String lastString = dateFormat.format(lastUpdateTime);
        params.put("syncDate", lastString);
        params.put("userId", userId);
        return params;
    }

    /**
     * 更新完成后调用
     */
    private void updateFinish() {
        // 更新失败之后需要延迟30秒再次启动
        if (isSleep) {
            try {
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                AppLogger.logException(e);
            }
        }
        // Cleared last so that start's compareAndSet can only succeed once this run, including any
        // sleep, is over.
        isRun.set(false);
    }

    /**
     * 对更新的数据开始覆盖插入原始表
     */
    private void updateRecords(JSONObject datas, String userId) {
        boolean isSuccess = true;
        DBManager dbHelper = DBManager.getInstance();
        SupportSQLiteDatabase db = DBManager.getInstance().userDataBase();
        // All tables are written in one transaction: a per-record JSON or date error is caught
        // inside the loop and the other rows still commit, while a JSONException from reading a
        // table array skips setTransactionSuccessful so endTransaction rolls everything back.
        db.beginTransaction();
        try {
            Cursor cursor = null;
            JSONArray rs;
            JSONObject record;
            Iterator<String> it = datas.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!isUpdateTable(key)) {
                    AppLogger.logTrace("数据同步忽略未知表 " + key);
                    continue;
                }
                rs = datas.getJSONArray(key);
                // Records are applied oldest create_time first when both have one; otherwise
                // pk_uid is compared as integers, so pk_uid "3" against "10" gives 3 - 10 = -7 and
                // "3" is applied first.
                rs = Utils.sort(rs, new Comparator<JSONObject>() {
                    // 按照创建时间排序
                    @Override
                    public int compare(JSONObject o1, JSONObject o2) {
                        if (o1.has("create_time") && !TextUtils.isEmpty(o1.optString("create_time", ""))
                                && o2.has("create_time") && !TextUtils.isEmpty(o2.optString("create_time", ""))
                        ) {
                            return Long.compare(getTimeFromBean(o1), getTimeFromBean(o2));
                        }
                        // 否则按照pk_uid排序
                        return Integer.parseInt(o1.optString("pk_uid", "")) - Integer.parseInt(o2.optString("pk_uid", ""));
                    }
                });
                for (int i = 0, l = rs.length(); i < l; i++) {
                    try {
                        record = rs.getJSONObject(i);
                        AppLogger.logTrace("record in server db = " + record.toString());
                        // mzguid is the key that matches a server record to a local row; a record
                        // without it throws JSONException and is skipped with isSuccess cleared.
                        String mzguid = record.getString("mzguid");
                        cursor = dbHelper.userDataBaseQuery(
                                "select update_time,mzguid FROM " + key + " where mzguid=?",
                                new String[]{mzguid});
                        // An existing row is overwritten only when the server update_time is
                        // strictly later; local 10:00:00 against server 10:00:00 keeps the local
                        // row.
                        if (cursor.getCount() != 0) {
                            if (cursor.moveToFirst()) { // 更新数据的修改时间大于手机中原有数据的修改时间，才需要更新数据
                                //获取当前本地数据修改时间
                                String dbLocalUpdateTime = cursor.getString(cursor.getColumnIndex("UPDATE_TIME"));
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(dateFormat.parse(dbLocalUpdateTime));
                                long localTime = calendar.getTimeInMillis();
                                //获取传回来的最新数据修改时间
                                String dbNetUpdateTime = record.getString("update_time");
                                calendar.setTime(dateFormat.parse(dbNetUpdateTime));
                                long longUpdateTime = calendar.getTimeInMillis();
                                // 本地数据不比服务器数据旧时不覆盖
                                if (localTime >= longUpdateTime) {
                                    cursor.close();
                                    continue;
                                }

                                ContentValues recordValue = new ContentValues();
                                Iterator<String> keys = record.keys();
                                while (keys.hasNext()) {
                                    String col = keys.next();
                                    // PK_UID and mzguid are left out of the update so the local
                                    // key and the matching key stay as they are.
                                    if (col.equalsIgnoreCase("PK_UID")) continue;

                                    if (col.equalsIgnoreCase("mzguid")) continue;

                                    String value = record.getString(col);
                                    // getString turns a JSON null into the text "null", which is
                                    // stored as an empty string instead.
                                    if ("null".equals(value)) {
                                        value = "";
                                    }

                                    recordValue.put(col, value);
                                }
                                //同步之后的数据设置为未修改过的
                                recordValue.put("is_modified", "0");
                                // Resetting is_modified to "0" keeps the merged row out of the
                                // next upload.
                                db.update(key, SQLiteDatabase.CONFLICT_REPLACE, recordValue, "mzguid=?", new Object[]{mzguid});
                            }
                        } else { // 如果本地没有这条数据，则把这条数据插入本地
                            ContentValues recordValue = new ContentValues();
                            Iterator<String> keys = record.keys();
                            while (keys.hasNext()) {
                                String col = keys.next();
                                if (col.equalsIgnoreCase("pk_uid")) continue;
                                String value = record.getString(col);
                                if ("null".equals(value)) {
                                    value = "";
                                }
                                recordValue.put(col, value);
                            }
                            //同步之后的数据设置为未修改过的
                            recordValue.put("is_modified", "0");
                            // Unlike the update branch, mzguid is kept here and only pk_uid is
                            // dropped, so the new row carries the server's mzguid.
                            db.insert(key, SQLiteDatabase.CONFLICT_REPLACE, recordValue);
                        }
                        cursor.close();
                    } catch (JSONException | ParseException e) {
                        if (cursor != null) cursor.close();
                        isSuccess = false;
                        AppLogger.logTrace("数据同步解析返回数据错误" + e.toString());
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (JSONException e) {
            isSuccess = false;
            AppLogger.logTrace("数据同步解析返回数据错误" + e.toString());
        } finally {
            db.endTransaction();
        }

        // The stored time is the device clock at the end of the merge, not a server time, and it
        // is only advanced when no record failed.
        if (isSuccess) {
            //更新最后更新时间
            long time = System.currentTimeMillis();
            AppLogger.logTrace("更新最后更新时间");
            ConfigParamSharedPre.getInstance().setLong(
                    lastUpdateTimeKey + "_" + userId, time);
        }
    }


    private void updateRun() {

        MzSurveyInitManager mzSurveyInitManager = MzSurveyInitManager.INSTANCE;

        // Captured before the request so the reply can be checked against the user who was active
        // when the payload was built.
        String userId = mzSurveyInitManager.getUserId();

        JSONObject params;
        try {
            // 需要同步的表没做过修改的数据不需要进行同步
            params = getUpdataTable(userId);
        } catch (JSONException e) {
            AppLogger.logInfo("数据同步失败 创建同步数据错误：" + e.getMessage());
            updateFinish();
            return;
        }

        try {
            String updateUrl = HttpConstant.getUpdataPath();
            AppLogger.logInfo("数据同步地址 updateUrl=" + updateUrl);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), params.toString());
            AppLogger.logTrace("Request params = " + params);
            String appCode = "";
            // Without an application the appCode header is sent as an empty string.
            if (AppUtil.getApplication() != null) {
                appCode = AppUtil.getApplication().getResources().getString(R.string.secondary_mapzone_id);
            }

            Request request = new Request.Builder()
                    .url(updateUrl)
                    .post(body)
                    .addHeader("appCode",appCode)
                    .build();
            //执行请求
            try (Response response = client.newCall(request).execute()) {
                // A non-200 status, a missing body or success=false each end the run without
                // touching local data or the sync time.
                int code = response.code();
                if (code != 200) {
                    AppLogger.logInfo("数据同步失败 code=" + code);
                    updateFinish();
                    return;
                }
                if (response.body() == null) {
                    AppLogger.logInfo("数据同步失败 code=" + code);
                    updateFinish();
                    return;
                }
                String string = response.body().string();
                AppLogger.logTrace("Request return data = " + string);
                final JSONObject rt = new JSONObject(string);
                // 是否成功获取信息
                boolean success = rt.getBoolean("success");
                if (!success) {
                    String msg = rt.getString("msg");
                    String errorMsg = rt.getString("errorMsg");
                    AppLogger.logInfo("数据同步失败 msg=" + msg + "\nerrorMsg=" + errorMsg);
                    updateFinish();
                    return;
                }

                // If the active user changed during the request, the returned rows are discarded
                // so they are not merged into another user's database.
                if (userId.equals(mzSurveyInitManager.getUserId())) {
                    JSONObject datas = rt.getJSONObject("datas");
                    updateRecords(datas, userId);
                }
            }
        } catch (Exception e) {
            // Catches network I/O failures and reply parsing errors alike; the run ends and the
            // sync time is left unchanged.
            AppLogger.logInfo("数据同步失败：" + e.toString());
            updateFinish();
            return;
        }

        updateFinish();
    }

    public void start(boolean isAsyn, boolean initDb) {
        // Each failed precondition returns silently without touching isRun, so a later call can
        // try again.
        if (!NetworkUtils.isNetworkConnected(AppUtil.getApplication())) {
            return;
        }
        if (!DBManager.getInstance().isUserBaseOpen()) {
            return;
        }
        Context application = AppUtil.getApplication();
        // Sync is skipped entirely in debuggable builds.
        if (application != null && Utils.isApkInDebug(application.getApplicationContext())) {
            return;
        }
        if (!MzSurveyInitManager.INSTANCE.getNeedUploadData()) {
            return;
        }

        // compareAndSet lets only one run proceed; calls made while a run is active are dropped,
        // not queued.
        boolean b = isRun.compareAndSet(false, true);
        if (b) {
            if (isAsyn) {
                new Thread() {
                    @Override
                    public void run() {
                        updateRun();
                    }
                }.start();
            } else {
                // The synchronous form blocks the calling thread for the whole request and merge,
                // and Android rejects network calls on the main thread.
                updateRun();
            }
        }
    }

}
