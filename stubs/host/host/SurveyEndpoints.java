/*
 * Stand-in for the survey part's servers (model server, geolocation service, data-sync service, usage
 * service): the volume model file VolModelManager downloads, built from stubs/host/survey/system-data.sql;
 * the region lookup queryAddressAll (x, y -> the shipped region whose extent holds the point) and the child
 * regions queryChild (code -> the shipped regions below it); pushData,
 * which keeps the rows it is sent and answers them back, to the user who sent them, with the server's update time; and the usage
 * record sso-service/app/access.
 */
package host;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradavo.mzsurvey.base.utils.DES3Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SurveyEndpoints implements StubServer.Endpoints {
    /** Version and name of the shipped model file (above 1077, so the outturn models load too). */
    public static final int MODEL_VERSION = 1080;
    public static final String MODEL_FILE = "volmodel-" + MODEL_VERSION + ".cfg";
    private static final String SQL = "stubs/host/survey/system-data.sql";
    /** The columns the app keeps encrypted, by table. */
    private static final Map<String, String[]> PROTECTED = new LinkedHashMap<>();

    static {
        PROTECTED.put("TBVOLFORMULAINDEX", new String[]{"M_ID", "ZQCODE", "SG_ID", "PARS", "CALC_TYPE", "JS_UNARY",
                "JS_BINARY", "VOLUMETABLE", "CORNER_FORMULA", "FORM_HEIGHT", "SCOPE", "JS_HEIGHT"});
        PROTECTED.put("TBSTUMPFORMULAINDEX", new String[]{"ZQCODE", "M_ID", "SG_ID", "STUMP_FORMULA", "VOLUME_TYPE",
                "VOLUM_MID", "SCOPE"});
        PROTECTED.put("OUTTURN_TBVOLFORMULAINDEX", new String[]{"ZQCODE", "M_ID", "SG_ID", "GROUP", "CALC_TYPE",
                "JS_FORMULA", "JS_LENGTH", "VOLUMETABLE", "DL", "PARS", "SCOPE"});
        PROTECTED.put("TBBIOPARAMETER", new String[]{"BP_ID", "ZQCODE", "TS_ID", "PARS"});
    }

    /** Province extents (lon/lat box) of the shipped regions, with a county of each. */
    private static final Object[][] REGIONS = {
            {"21", "辽宁省", 118.8, 38.7, 125.8, 43.5, "210102", "和平区"},
            {"42", "湖北省", 108.3, 29.0, 116.1, 33.3, "420106", "武昌区"},
    };

    /**
     * What pushData was sent and keeps: table (lower-case) -> mzguid -> row as JSON text. Kept in the
     * JVM's system properties, as the server answers from the sandbox that started it.
     */
    @SuppressWarnings("unchecked")
    public static final Map<String, Map<String, String>> SYNCED = (Map<String, Map<String, String>>)
            System.getProperties().computeIfAbsent("host.survey.synced", k -> new java.util.concurrent.ConcurrentHashMap<>());
    /** Whose each kept row is: "table/mzguid" -> the userId of the push that sent it. */
    @SuppressWarnings("unchecked")
    private static final Map<String, String> OWNER = (Map<String, String>)
            System.getProperties().computeIfAbsent("host.survey.synced.owner", k -> new java.util.concurrent.ConcurrentHashMap<>());
    /** The usage records received. */
    @SuppressWarnings("unchecked")
    public static final List<String> USAGE = (List<String>)
            System.getProperties().computeIfAbsent("host.survey.usage", k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    private static int nextPk = 1;

    /** A row pushData keeps, or null. */
    public static JSONObject synced(String table, String mzguid) throws Exception {
        Map<String, String> rows = SYNCED.get(table.toLowerCase(Locale.ROOT));
        String row = rows == null ? null : rows.get(mzguid);
        return row == null ? null : new JSONObject(row);
    }

    @Override
    public void register(StubServer server) {
        try {
            // Built on the thread that starts the server (a Robolectric test's); a server started
            // outside Robolectric gets it from the first test that calls modelFile().
            modelFile();
        } catch (Throwable ignored) {
        }
        server.on("/resources/lcb/volmodels/volmodel.version",
                r -> "{\"version\":" + MODEL_VERSION + ",\"fileName\":\"" + MODEL_FILE + "\"}");
        server.on("/resources/lcb/volmodels/" + MODEL_FILE, r -> {
            try {
                return modelFile();
            } catch (Throwable e) {
                return null;
            }
        });
        server.on("/lcb/lcb-sync-service/msp/dataSync/pushData", SurveyEndpoints::pushData);
        server.on("/sso-service/app/access", r -> {
            USAGE.add(r.body());
            return "{\"code\":\"1000\",\"msg\":\"success\"}";
        });
        // queryAddressAll/latest/{x}/{y}: the path ends with the coordinates, so it is matched here.
        // queryChild/{year}/{code}/{level} (RegionLoader): the child regions of a region code.
        server.on("", r -> r.path.contains("/geoLocation/rest/zq/queryAddressAll/") ? queryAddressAll(r.path)
                : r.path.contains("/geoLocation/rest/zq/queryChild/") ? queryChild(r.path) : null);
    }

    /**
     * The model file: an SQLite database made from the SQL file, protected columns encrypted. It is
     * made with Android's SQLite, so inside Robolectric, and kept for the JVM in its system properties.
     */
    public static synchronized byte[] modelFile() throws Exception {
        Object made = System.getProperties().get("host.survey.modelfile");
        if (made instanceof byte[]) {
            return (byte[]) made;
        }
        File file = File.createTempFile("volmodel", ".cfg");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            String sql = new String(Files.readAllBytes(new File(SQL).toPath()), StandardCharsets.UTF_8);
            StringBuilder statements = new StringBuilder();
            for (String line : sql.split("\n")) {
                if (!line.trim().startsWith("--")) {
                    statements.append(line).append('\n');
                }
            }
            for (String statement : statements.toString().split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            for (Map.Entry<String, String[]> e : PROTECTED.entrySet()) {
                encrypt(db, e.getKey(), e.getValue());
            }
        } finally {
            db.close();
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        System.getProperties().put("host.survey.modelfile", bytes);
        return bytes;
    }

    private static void encrypt(SQLiteDatabase db, String table, String[] columns) {
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            while (c.moveToNext()) {
                int pk = c.getInt(c.getColumnIndexOrThrow("PK_UID"));
                for (String column : columns) {
                    String value = c.getString(c.getColumnIndexOrThrow(column));
                    String encrypted = value == null || value.isEmpty() ? value : DES3Util.get3DesString(value, 8).trim();
                    db.execSQL("UPDATE " + table + " SET \"" + column + "\" = ? WHERE PK_UID = ?", new Object[]{encrypted, pk});
                }
            }
        }
    }

    static String queryAddressAll(String path) {
        String[] parts = path.split("/");
        double x = Double.parseDouble(parts[parts.length - 2]);
        double y = Double.parseDouble(parts[parts.length - 1]);
        JSONArray list = new JSONArray();
        for (Object[] region : REGIONS) {
            if (x >= (double) region[2] && x <= (double) region[4] && y >= (double) region[3] && y <= (double) region[5]) {
                String extent = region[2] + "," + region[3] + "," + region[4] + "," + region[5];
                list.put(place((String) region[1], (String) region[0], extent, "1"));
                list.put(place((String) region[7], (String) region[6], extent, "3"));
            }
        }
        return list.toString();
    }

    /** The shipped regions one level below the code: its counties for a province, the provinces for "0". */
    static String queryChild(String path) throws Exception {
        String[] parts = path.split("/");
        String code = parts[parts.length - 2];
        JSONArray child = new JSONArray();
        for (Object[] region : REGIONS) {
            String extent = "[" + region[2] + "," + region[3] + "," + region[4] + "," + region[5] + "]";
            String center = ((double) region[2] + (double) region[4]) / 2 + "," + ((double) region[3] + (double) region[5]) / 2;
            if ("0".equals(code)) {
                child.put(place((String) region[1], (String) region[0], extent, "1").put("id", region[0]).put("pid", "0").put("center", center));
            } else if (code.equals(region[0])) {
                child.put(place((String) region[7], (String) region[6], extent, "3").put("id", region[6]).put("pid", code).put("center", center));
            }
        }
        return new JSONObject().put("child", child).toString();
    }

    private static JSONObject place(String name, String code, String extent, String level) {
        try {
            return new JSONObject().put("name", name).put("code", code).put("extent", extent).put("level", level);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps each row sent (by table and mzguid) and answers the user's rows changed since the client's syncDate. */
    static synchronized Object pushData(StubServer.Request r) throws Exception {
        JSONObject request = new JSONObject(r.body());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JSONObject tables = request.getJSONObject("syncDatas");
        JSONArray names = tables.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String table = names.getString(i);
            JSONArray rows = tables.getJSONArray(table);
            Map<String, String> kept = SYNCED.computeIfAbsent(table.toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>());
            for (int j = 0; j < rows.length(); j++) {
                JSONObject row = rows.getJSONObject(j);
                String mzguid = row.optString("mzguid", "");
                String old = kept.get(mzguid);
                row.put("pk_uid", old != null ? new JSONObject(old).getString("pk_uid") : String.valueOf(nextPk++));
                // The server's time of the change, always later than the client's own.
                long clientTime = 0;
                try {
                    clientTime = format.parse(row.optString("update_time", "")).getTime();
                } catch (Exception ignored) {
                }
                row.put("update_time", format.format(new Date(Math.max(System.currentTimeMillis(), clientTime + 1000))));
                row.put("is_modified", "0");
                kept.put(mzguid, row.toString());
                OWNER.put(table.toLowerCase(Locale.ROOT) + "/" + mzguid, request.optString("userId"));
            }
        }
        long since = 0;
        try {
            since = format.parse(request.optString("syncDate", "")).getTime();
        } catch (Exception ignored) {
        }
        JSONObject datas = new JSONObject();
        for (Map.Entry<String, Map<String, String>> e : SYNCED.entrySet()) {
            JSONArray changed = new JSONArray();
            for (Map.Entry<String, String> kept : e.getValue().entrySet()) {
                JSONObject row = new JSONObject(kept.getValue());
                if (request.optString("userId").equals(OWNER.get(e.getKey() + "/" + kept.getKey()))
                        && format.parse(row.getString("update_time")).getTime() > since) {
                    changed.put(row);
                }
            }
            datas.put(e.getKey(), changed);
        }
        return new JSONObject().put("success", true).put("msg", "").put("errorMsg", "").put("datas", datas).toString();
    }
}
