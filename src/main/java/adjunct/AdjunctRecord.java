/*
 * Describes one attachment row for FS_DOCUMENT. Both constructors assign a fresh random UUID, copy
 * the project ID into the project name, and store the coordinates as text after
 * NumberUtils.roundToDecimal with 8 places. getColumnNames and toString form a matching pair: 14
 * column names and 14 SQL literals in the same order, which AdjunctManager passes straight into
 * the insert methods. hasAdjunctName decides whether a record is saved at all.
 */
package adjunct;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.UUID;

import app.util3.NumberUtils;

public class AdjunctRecord implements Serializable {

    private int adjunctType;
    private String adjunctPath;
    private String adjunctTime;
    private String adjunctNameFormat;
    private String adjunctName;
    /**
     * Text of the rounded double, quoted like every other value in toString.
     */
    private String adjunctLon;
    private String adjunctLat;
    /**
     * Empty by default, so the shorter constructor writes '' into ADJUNCT_AUTH.
     */
    private String extraInfo = "";
    private String projectId;
    private String projectName;
    private String mainBodyTableId;
    private String mainBodyGuid;
    /**
     * Generated anew for each object and written to MZGUID.
     */
    private String uuid;
    /**
     * Empty by default, so the shorter constructor writes '' into ADJUNCT_INFO.
     */
    private String note = "";
    private int extraCount = 0;
    private int extraFlags = 0;


    public AdjunctRecord(int adjunctType, String projectId, String mainBodyTableId, String mainBodyGuid, String adjunctPath, String adjunctNameFormat, String adjunctName, double adjunctLon, double adjunctLat, String adjunctTime) {
        uuid = UUID.randomUUID().toString();
        this.adjunctType = adjunctType;
        this.adjunctName = adjunctName;
        this.projectId = projectId;
        // No separate project name is accepted; both columns get the project ID.
        this.projectName = projectId;
        this.mainBodyTableId = mainBodyTableId;
        this.mainBodyGuid = mainBodyGuid;
        this.adjunctPath = adjunctPath;
        this.adjunctNameFormat = adjunctNameFormat;
        double[] location = roundCoordinates(adjunctLon, adjunctLat);
        // Double.toString uses scientific notation below 0.001 in magnitude, so a longitude of
        // 0.0001 is stored as 1.0E-4.
        this.adjunctLon = "" + location[0];
        this.adjunctLat = "" + location[1];
        this.adjunctTime = adjunctTime;
    }

    /**
     * Same as the shorter constructor plus note and extra info; passing null for either stores the
     * text null.
     */
    public AdjunctRecord(int adjunctType, String projectId, String mainBodyTableId, String mainBodyGuid, String adjunctPath, String adjunctNameFormat, String adjunctName, double adjunctLon, double adjunctLat, String adjunctTime, String note, String extraInfo) {
        uuid = UUID.randomUUID().toString();
        this.adjunctType = adjunctType;
        this.adjunctName = adjunctName;
        this.projectId = projectId;
        this.projectName = projectId;
        this.mainBodyTableId = mainBodyTableId;
        this.mainBodyGuid = mainBodyGuid;
        this.adjunctPath = adjunctPath;
        this.adjunctNameFormat = adjunctNameFormat;
        double[] location = roundCoordinates(adjunctLon, adjunctLat);
        this.adjunctLon = "" + location[0];
        this.adjunctLat = "" + location[1];
        this.adjunctTime = adjunctTime;
        this.note = note;
        this.extraInfo = extraInfo;
    }

    private double[] roundCoordinates(double lon, double lat) {
        lon = NumberUtils.roundToDecimal(lon, 8);
        lat = NumberUtils.roundToDecimal(lat, 8);
        return new double[]{lon, lat};
    }

    // doubles single quotes so the value is safe inside an SQL string literal
    private static String escape(String value) {
        // String.valueOf turns null into the word null, so a null field is stored as the text
        // 'null' rather than SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAdjunctLat() {
        return adjunctLat;
    }

    public String getAdjunctLon() {
        return adjunctLon;
    }

    public String getAdjunctName() {
        return adjunctName;
    }

    public String getAdjunctPath() {
        return adjunctPath;
    }

    public String getAdjunctTime() {
        return adjunctTime;
    }

    public int getAdjunctType() {
        return adjunctType;
    }

    /**
     * Order must match toString: ADJUNCT_INFO receives note, ADJUNCT_AUTH receives extraInfo and
     * MZGUID the UUID. PK_UID, ADJUNCT_UPLOAD_TIME and ADJUNCT_ORDER are left out, so inserts
     * leave them to SQLite.
     */
    public String getColumnNames() {
        StringBuffer sb = new StringBuffer();
        sb.append("ADJUNCT_TYPE").append(",");
        sb.append("PROJECT_ID").append(",");
        sb.append("PROJECT_NAME").append(",");
        sb.append("MAIN_BODY_TABLE_ID").append(",");
        sb.append("MAIN_BODY_GUID").append(",");
        sb.append("ADJUNCT_PATH").append(",");
        sb.append("ADJUNCT_NAME_FORMAT").append(",");
        sb.append("ADJUNCT_NAME").append(",");
        sb.append("ADJUNCT_LON").append(",");
        sb.append("ADJUNCT_LAT").append(",");
        sb.append("ADJUNCT_TIME").append(",");
        sb.append("ADJUNCT_INFO").append(",");
        sb.append("ADJUNCT_AUTH").append(",");
        sb.append("MZGUID");

        return sb.toString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getMainBodyGuid() {
        return mainBodyGuid;
    }

    public String getMainBodyTableId() {
        return mainBodyTableId;
    }

    /**
     * Null or empty gives false, and AdjunctManager then skips the record.
     */
    public boolean hasAdjunctName() {
        return !TextUtils.isEmpty(adjunctName);
    }


    /**
     * The type goes in unquoted and every other field is quoted and escaped; a type of 1 and a
     * project ID of p'1 begin the list as 1,'p''1','p''1',...
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getAdjunctType()).append(",");
        sb.append("'").append(escape(projectId)).append("',");
        sb.append("'").append(escape(projectName)).append("',");
        sb.append("'").append(escape(mainBodyTableId)).append("',");
        sb.append("'").append(escape(mainBodyGuid)).append("',");
        sb.append("'").append(escape(adjunctPath)).append("',");
        sb.append("'").append(escape(adjunctNameFormat)).append("',");
        sb.append("'").append(escape(adjunctName)).append("',");
        sb.append("'").append(escape(adjunctLon)).append("',");
        sb.append("'").append(escape(adjunctLat)).append("',");
        sb.append("'").append(escape(adjunctTime)).append("',");
        sb.append("'").append(escape(note)).append("',");
        sb.append("'").append(escape(extraInfo)).append("',");
        sb.append("'").append(escape(uuid)).append("'");

        return sb.toString();
    }

}
