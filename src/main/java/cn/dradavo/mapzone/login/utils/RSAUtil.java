package cn.dradavo.mapzone.login.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA public-key encryption for the login requests. The servers take raw RSA blocks (no padding),
 * the scheme of the CAS pages whose reversed-byte passwords LoginCAS and LoginInfo build, and the
 * one Android's plain "RSA" cipher gives.
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/NoPadding";

    /** Public key from its modulus and exponent, both as unsigned big-endian bytes. */
    public static RSAPublicKey generateRSAPublicKey(byte[] modulus, byte[] publicExponent) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(1, modulus), new BigInteger(1, publicExponent));
        return (RSAPublicKey) keyFactory.generatePublic(spec);
    }

    public static byte[] encrypt(RSAPublicKey publicKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Encrypts the UTF-8 bytes of data with a Base64 X.509 public key and returns the block in
     * Base64; null when the key cannot be read.
     */
    public static String encryptByPublic(String data, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            return Base64.encodeToString(encrypt(key, data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
