/*
 * Encrypts and decrypts strings with Triple DES using the static key, and carries the ciphertext
 * as Base64 text. get3DesString encodes the string to bytes, encrypts them and Base64-encodes the
 * result. getDe3DesString reverses those steps. Both return null for empty input or when the
 * cipher step fails.
 */
package cn.dradavo.mapzone.login.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DESedeUtil {

    // 定义 加密算法,有DES和DESede（3DES）
    private static final String Algorithm = "DESede";

    // 秘钥,可变
    private static String Key = "PLACEHOLDER_DESEDE_KEY";

    // 加密
    private static byte[] encryptMode(String keybyte, byte[] src) {
        // Any exception, such as an unavailable algorithm or bad input, is printed, and the method
        // returns null.
        try {
            // 创建 密钥
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(keybyte), Algorithm); // 根据秘钥值创建Key
            // 加密
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decryptMode(String keybyte, byte[] src) {
        try {
            // 生成密钥
            SecretKeySpec deskey = new SecretKeySpec(build3DesKey(keybyte), Algorithm); // 根据秘钥值创建Key
            // 解密
            Cipher c1 = Cipher.getInstance(Algorithm);
            c1.init(Cipher.DECRYPT_MODE, deskey);
            return c1.doFinal(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将密钥字符串转为24字节的3DES密钥，不足补0，超出截断
    private static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        // Example: a key string of 10 UTF-8 bytes fills key[0..9], and key[10..23] stay zero. A
        // string of 30 bytes keeps only its first 24.
        byte[] key = new byte[24];    //声明一个24位的字节数组，默认里面都是0
        byte[] temp = keyStr.getBytes("UTF-8");    //将字符串转成字节数组

		/*
         * 执行数组拷贝
		 * System.arraycopy(源数组，从源数组哪里开始拷贝，目标数组，拷贝多少位)
		 */
        if (key.length > temp.length) {
            //如果temp不够24位，则拷贝temp数组整个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            //如果temp大于24位，则拷贝temp数组24个长度的内容到key数组中
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

    /**
     * Returns null for null or empty input without running the cipher.
     */
    public static String get3DesString(String str) {
        if (!TextUtils.isEmpty(str)) {
            byte[] bytes = encryptMode(Key, str.getBytes());
            // Base64.DEFAULT inserts line breaks into longer output, and getDe3DesString decodes
            // with the same flag.
            String resultStr = Base64.encodeToString(bytes, Base64.DEFAULT);//android自带Base64加密
            return resultStr;
        }
        return null;
    }

    public static String getDe3DesString(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not caught here.
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);//android自带Base64解密
            byte[] resultByteArr = decryptMode(Key, bytes);
            if (resultByteArr == null) {
                return null;
            }
            // Uses the platform default charset, the same one str.getBytes() used when encrypting.
            String resultStr = new String(resultByteArr);
            return resultStr;
        }
        return null;
    }
}
