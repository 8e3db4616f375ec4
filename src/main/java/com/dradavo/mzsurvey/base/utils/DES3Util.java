package com.dradavo.mzsurvey.base.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES for the protected columns of the volume model database (ids, formulas, scopes):
 * get3DesString encrypts, getDe3DesString decrypts; the text travels as Base64 written with the given
 * android.util.Base64 flags (the callers pass 8, URL_SAFE, whose output ends in a line break).
 */
public class DES3Util {
    private static final String ALGORITHM = "DESede";
    private static final String KEY = "PLACEHOLDER_DES3_MODEL_KEY";

    private static SecretKeySpec key() {
        byte[] key = new byte[24];
        byte[] temp = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(temp, 0, key, 0, Math.min(temp.length, key.length));
        return new SecretKeySpec(key, ALGORITHM);
    }

    public static String get3DesString(String str, int flags) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)), flags);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDe3DesString(String str, int flags) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.decode(str, flags)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
