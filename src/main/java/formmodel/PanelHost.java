package formmodel;

/**
 * The value format of a field, which decides the panel that edits its cells.
 */
public enum PanelHost {
    UniValueFormatText, UniValueFormatDate, UniValueFormatDateAndTime, UniValueFormatTime, UniValueFormatInt,
    UniValueFormatDouble, UniValueFormatLevelDictionary, UniValueFormatNoLevelDictionary, UniValueFormatGPSX,
    UniValueFormatGPSY, UniValueFormatGPSZ, UniValueFormatGPSTime, UniValueFormatLayoutDictionary,
    UniValueFormatTreeCategorg;

    /** The format of a field from its declared type; X, Y and Z fields hold a GPS reading. */
    public static PanelHost of(String fieldName, String type) {
        String t = type == null ? "" : type.toUpperCase();
        if (fieldName.equalsIgnoreCase("X")) return UniValueFormatGPSX;
        if (fieldName.equalsIgnoreCase("Y")) return UniValueFormatGPSY;
        if (fieldName.equalsIgnoreCase("Z")) return UniValueFormatGPSZ;
        if (t.contains("DATETIME") || t.contains("TIMESTAMP")) return UniValueFormatDateAndTime;
        if (t.contains("DATE")) return UniValueFormatDate;
        if (t.contains("TIME")) return UniValueFormatTime;
        if (t.contains("INT")) return UniValueFormatInt;
        if (t.contains("REAL") || t.contains("DOUB") || t.contains("FLOA") || t.contains("NUM") || t.contains("DEC")) return UniValueFormatDouble;
        return UniValueFormatText;
    }
}
