/*
 * Decrypts Base64 text with DESede (Triple DES), using a key built from the SECRET_KEY string, and
 * returns the plaintext as a String.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

// DESede解密工具类
public abstract class DesDecryptor {

    private static String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Fits the key's UTF-8 bytes to the 24-byte DESede key length. For example, a 10-byte key
     * leaves bytes 10 to 23 as zero, and a 30-byte key keeps only its first 24 bytes.
     */
    private static byte[] toKeyBytes(String secretKey) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[24];
        byte[] temp = secretKey.getBytes("UTF-8");
        if (keyBytes.length > temp.length) {
            // 如果temp不够24位，则拷贝temp数组整个元素,补零
            System.arraycopy(temp, 0, keyBytes, 0, temp.length);
        } else {
            // 如果temp大于24位，则拷贝temp数组24个元素
            System.arraycopy(temp, 0, keyBytes, 0, keyBytes.length);
        }
        return keyBytes;
    }

    private static byte[] decrypt(String secretKey, byte[] src) {
        try {
            SecretKey deskey = new SecretKeySpec(toKeyBytes(secretKey), "DESede");
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, deskey);
            // Any failure, such as a bad key or bad padding, is caught and null is returned.
            return cipher.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decryptString(String srcStr){
        // Null or empty input returns null without decoding. Invalid Base64 makes Base64.decode
        // throw IllegalArgumentException.
        if(!TextUtils.isEmpty(srcStr)){
            byte[] srcBytes = Base64.decode(srcStr, Base64.DEFAULT);
            byte[] destBytes = decrypt(SECRET_KEY, srcBytes);
            // Uses the platform default charset. A null result from decrypt makes this line throw
            // NullPointerException.
            return new String(destBytes);
        }else{
            return null;
        }
    }
}
