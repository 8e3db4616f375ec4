package common;

import app.util3.AppSettings;

/**
 * The number of columns of the photo grid, kept in the settings; -1 until it is first set.
 */
public class GridColumnSettings {

    private static final String KEY = "photo_grid_column_count";

    public static int getColumnCount() {
        return AppSettings.getInstance().getIntOrDefault(KEY, -1);
    }

    public static void setColumnCount(int count) {
        AppSettings.getInstance().putInt(KEY, count);
    }
}
