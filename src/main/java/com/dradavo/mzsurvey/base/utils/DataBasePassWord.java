package com.dradavo.mzsurvey.base.utils;

/**
 * The SQLCipher passwords of the program's databases, by kind (2 = the volume model database).
 */
public class DataBasePassWord {
    private static DataBasePassWord instance;

    public static synchronized DataBasePassWord getInstance() {
        if (instance == null) {
            instance = new DataBasePassWord();
        }
        return instance;
    }

    public String getDBPassword(int type) {
        return "PLACEHOLDER_DB_PASSWORD_" + type;
    }
}
