package sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Signs a query string: appends the time of signing and an MD5 signature of the parameters
 * (sorted by name, with the timestamp), so that the server can tell an unchanged, recent query.
 */
public class UrlSigner {

    public static String sign(String query) {
        return sign(query, System.currentTimeMillis());
    }

    static String sign(String query, long timestamp) {
        String signed = (query == null || query.isEmpty() ? "" : query + "&") + "timestamp=" + timestamp;
        String[] pairs = signed.split("&");
        Arrays.sort(pairs);
        return signed + "&sign=" + md5(String.join("&", pairs));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
