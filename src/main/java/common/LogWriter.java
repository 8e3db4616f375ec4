package common;

import app.util3.AppLogger;

/**
 * Writes a line to the app's run log.
 */
public class LogWriter {

    public static void write(String message) {
        AppLogger.logTrace(message);
    }
}
