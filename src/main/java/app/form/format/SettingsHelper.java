package app.form.format;

import com.calvira.dradavo.base.adjunct.AdjunctSettings;

/**
 * Keeps the attachment settings read from the last parsed form definition.
 */
public final class SettingsHelper {

    private static AdjunctSettings current;

    private SettingsHelper() {
    }

    public static void accept(AdjunctSettings settings) {
        current = settings;
    }
}
