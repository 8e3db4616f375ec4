/*
 * Stand-in for the sign-in service (SSO, account and device-binding endpoints that
 * cn.dradavo.mapzone.login.module.LoginModule and BindDeviceModule call) and for https://ipinfo.io/json.
 * Not the real service: a plain sign-in stand-in that answers for the account it is given and keeps,
 * while the JVM runs, the registered accounts, their passwords and their bound devices. It refuses what
 * the program checks for: a wrong password (1102; after 3 misses the slider check, 1101), a wrong SMS
 * code (1104), an initial (1106) or expired (1103) password, the device limit and the monthly unbind limit.
 *
 * The SMS code it expects is printed to stdout ("[LoginEndpoints] SMS code for <phone>: <code>") and
 * read by tests through smsCode(phone).
 *
 * Passwords and account names arrive RSA-encrypted (raw RSA) with the program's public key. The
 * stand-in holds no private key: it encrypts the plain values it knows with the same public key and
 * compares the blocks. An account registered through the program is known by its encrypted name only,
 * so the stand-in answers its phone number as the account name.
 *
 * Its state lives in JDK maps stored in the system properties, so tests in any Robolectric sandbox
 * see the same accounts as the server threads. https hosts (ipinfo.io) come through the
 * stub server's TLS listener.
 */
package host;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public final class LoginEndpoints implements StubServer.Endpoints {
    /** The public key the program encrypts with (LoginModule.getPublicKey). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuAKy2dFrnr8EWH0BKNRga1ro5+OVH2K6vfu/FFhpoWojcYlrJ6A/Qv9+9P0om09oZme3O+VFXi1+S283Sc7o367vrDVjBsZF7e8rvxUmhHPcmurhyR4q7+NV/xArrELmlNGGGPj37hQ3+Q93DKdbMnFTSLEGt1PFNSeWoyosMkwIDAQAB";
    private static final int CAPTCHA_AFTER_MISSES = 3;
    private static final int MAX_DEVICE_IDS = 500;

    // ---- state shared across sandboxes: JDK maps only ----

    private static Map<String, Object> state() {
        return (Map<String, Object>) System.getProperties().computeIfAbsent("host.login.state", k -> {
            Map<String, Object> m = new ConcurrentHashMap<>();
            m.put("accounts", new ArrayList<Map<String, Object>>());
            m.put("sms", new ConcurrentHashMap<String, String>());
            m.put("misses", new ConcurrentHashMap<String, Integer>());
            m.put("tokens", new ConcurrentHashMap<String, Object>());
            m.put("tickets", new ConcurrentHashMap<String, Object>());
            m.put("nextId", new int[]{1000});
            m.put("nextDeviceId", new int[]{0});
            return m;
        });
    }

    private static List<Map<String, Object>> accounts() {
        return (List<Map<String, Object>>) state().get("accounts");
    }

    private static Map<String, String> sms() {
        return (Map<String, String>) state().get("sms");
    }

    private static Map<String, Integer> misses() {
        return (Map<String, Integer>) state().get("misses");
    }

    private static Map<String, Object> tokens() {
        return (Map<String, Object>) state().get("tokens");
    }

    private static Map<String, Object> tickets() {
        return (Map<String, Object>) state().get("tickets");
    }

    private static synchronized int nextId(String counter) {
        return ++((int[]) state().get(counter))[0];
    }

    // ---- for tests ----

    /** Forgets every account, code, token and device. */
    public static synchronized void reset() {
        accounts().clear();
        sms().clear();
        misses().clear();
        tokens().clear();
        tickets().clear();
    }

    /**
     * Adds an account. Its map holds "pwdState" ("normal", "initial", "expired"), "maxDevices" (2),
     * "maxUnbinds" (3) and "unbindsUsed" (0), which a test may change.
     */
    public static synchronized Map<String, Object> addAccount(String account, String password, String phone, String realname) {
        Map<String, Object> a = newAccount(phone, realname);
        a.put("account", account);
        a.put("accountCipher", encrypt(account));
        a.put("passwordCipher", encrypt(password));
        return a;
    }

    /** Binds a device to the account as another phone would have. */
    public static synchronized void addDevice(Map<String, Object> account, String deviceCode, String deviceName) {
        Map<String, Object> d = new ConcurrentHashMap<>();
        d.put("deviceCode", deviceCode);
        d.put("deviceName", deviceName);
        d.put("deviceModel", deviceName);
        d.put("deviceBrand", deviceName.split(" ")[0]);
        d.put("lastLoginIp", "");
        d.put("lastLoginAddr", "");
        devices(account).add(d);
        d.put("id", nextId("nextDeviceId"));
    }

    /** The account whose phone or plain account name is given, or null. */
    public static synchronized Map<String, Object> account(String phoneOrAccount) {
        for (Map<String, Object> a : accounts()) {
            if (phoneOrAccount.equals(a.get("phone")) || phoneOrAccount.equals(a.get("account"))) {
                return a;
            }
        }
        return null;
    }

    /** The last SMS code sent to the phone, or null. */
    public static String smsCode(String phone) {
        return sms().get(phone);
    }

    /** The account signed in with this token, or null (for other parts' endpoints). */
    public static Map<String, Object> accountForToken(String token) {
        return token == null ? null : byId(tokens().get(token));
    }

    public static List<Map<String, Object>> devices(Map<String, Object> account) {
        return (List<Map<String, Object>>) account.get("devices");
    }

    // ---- routes ----

    @Override
    public void register(StubServer server) {
        server.on("/sso-service/phone/check", r -> ok(account(r.param("phoneNumber")) != null));
        server.on("/sso-service/phone/getVerifyCode", this::sendCode);
        server.on("/sso-service/phone/verifyCode/check", r -> ok(codeMatches(r.param("phoneNumber"), r.param("verifyCode"))));
        server.on("/sso-service/phone/login", this::phoneLogin);
        server.on("/sso-service/login", this::passwordLogin);
        server.on("/sso-service/token/refresh", this::refresh);
        server.on("/ops-service/resource/queryUserDetail", this::userDetail);
        server.on("/foss/foss-service/access/getUserInfoAndRights", r -> signedIn(r) == null ? expired()
                : ok(new JSONObject().put("userRightsInfoDtoList", new JSONArray())));
        server.on("/ops/sso-service/account/register", this::registerAccount);
        server.on("/ops-service/sso/account/pwd/username/exchange", this::exchangeByAccount);
        server.on("/ops-service/sso/account/pwd/phone/exchange", this::exchangeByPhone);
        server.on("/ops-service/account/updateUserInfo", this::updateUserInfo);
        server.on("/sso-service/account/cancel", this::cancelAccount);
        server.on("/foss/foss-service/device/checkBindStatus", r -> signedIn(r) == null ? expired()
                : ok(device(signedIn(r), form(r).get("deviceCode")) != null));
        server.on("/foss/foss-service/device/getDeviceOperationCount", r -> signedIn(r) == null ? expired()
                : counts(num(signedIn(r), "maxUnbinds"), num(signedIn(r), "maxUnbinds") - num(signedIn(r), "unbindsUsed")));
        server.on("/foss/foss-service/device/getDeviceBindCount", r -> signedIn(r) == null ? expired()
                : counts(num(signedIn(r), "maxDevices"), num(signedIn(r), "maxDevices") - devices(signedIn(r)).size()));
        server.on("/foss/foss-service/device/getBindList", this::bindList);
        server.on("/foss/foss-service/device/bind", this::bind);
        // the device id is the last path segment: one route for each id the stand-in hands out
        for (int id = 1; id <= MAX_DEVICE_IDS; id++) {
            server.on("/foss/foss-service/device/unBind/" + id, this::unbind);
        }
        server.on("/json", r -> "ipinfo.io".equals(hostName(r))
                ? new JSONObject().put("ip", "127.0.0.1").put("city", "Localhost").put("country", "CN").toString() : null);
    }

    private Object sendCode(StubServer.Request r) {
        String phone = form(r).get("phoneNumber");
        String code = String.format("%06d", new Random().nextInt(1000000));
        sms().put(phone, code);
        misses().remove("phone:" + phone);
        System.out.println("[LoginEndpoints] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private Object phoneLogin(StubServer.Request r) throws Exception {
        Map<String, String> f = form(r);
        String phone = f.get("phoneNumber");
        String refused = checkMisses("phone:" + phone, f.get("captchaVerification"));
        if (refused != null) {
            return refused;
        }
        if (!codeMatches(phone, f.get("verifyCode"))) {
            miss("phone:" + phone);
            return fail("1104", "验证码不正确");
        }
        sms().remove(phone);
        Map<String, Object> a = account(phone);
        if (a == null) {
            // a phone login registers a new number
            a = newAccount(phone, phone);
        }
        return signIn(a);
    }

    private Object passwordLogin(StubServer.Request r) throws Exception {
        JSONObject body = new JSONObject(r.body());
        Map<String, Object> a = byAccountCipher(body.optString("account"));
        String key = "account:" + body.optString("account");
        String refused = checkMisses(key, body.optString("captchaVerification", null));
        if (refused != null) {
            return refused;
        }
        if (a == null || !body.optString("pwd").equals(a.get("passwordCipher"))) {
            miss(key);
            return fail("1102", "账号或密码错误");
        }
        misses().remove(key);
        if ("initial".equals(a.get("pwdState"))) {
            return fail("1106", "初始密码需要进行修改");
        }
        if ("expired".equals(a.get("pwdState"))) {
            return fail("1103", "密码长时间未修改，为了保证账户安全，请修改密码");
        }
        return signIn(a);
    }

    private Object refresh(StubServer.Request r) throws Exception {
        JSONObject body = new JSONObject(r.body());
        Map<String, Object> a = byId(tickets().remove(body.optString("ticket")));
        if (a == null || !body.optString("token").equals(a.get("token"))) {
            return fail("1042", "登录已过期，请重新登录");
        }
        tokens().remove(body.optString("token"));
        return signIn(a);
    }

    private Object userDetail(StubServer.Request r) throws Exception {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        JSONObject d = new JSONObject().put("id", String.valueOf(a.get("id")))
                .put("account", a.containsKey("account") ? a.get("account") : a.get("phone"))
                .put("realname", a.get("realname")).put("phone", a.get("phone")).put("headAddr", a.get("headAddr"))
                .put("birthday", a.get("birthday")).put("sex", a.get("sex"));
        if (a.containsKey("weChatAccount")) {
            d.put("weChatAccount", a.get("weChatAccount"));
        }
        return ok(d);
    }

    private synchronized Object registerAccount(StubServer.Request r) throws Exception {
        JSONObject body = new JSONObject(r.body());
        String phone = body.optString("phone");
        if (!codeMatches(phone, body.optString("verifyCode"))) {
            return fail("1104", "验证码不正确");
        }
        if (byAccountCipher(body.optString("account")) != null) {
            return fail("1105", "账号已存在");
        }
        if (account(phone) != null) {
            return fail("1105", "该手机号已注册");
        }
        sms().remove(phone);
        Map<String, Object> a = newAccount(phone, body.optString("realname"));
        a.put("accountCipher", body.optString("account"));
        a.put("passwordCipher", body.optString("password"));
        return ok(null);
    }

    private Object exchangeByAccount(StubServer.Request r) throws Exception {
        JSONObject body = new JSONObject(r.body());
        Map<String, Object> a = byAccountCipher(body.optString("account"));
        if (a == null || !body.optString("password").equals(a.get("passwordCipher"))) {
            return fail("1102", "原密码错误");
        }
        if (body.optString("newPassword").equals(a.get("passwordCipher"))) {
            return fail("1107", "新密码不能与原密码相同");
        }
        a.put("passwordCipher", body.optString("newPassword"));
        a.put("pwdState", "normal");
        return ok(null);
    }

    private Object exchangeByPhone(StubServer.Request r) throws Exception {
        JSONObject body = new JSONObject(r.body());
        String phone = body.optString("phoneNumber");
        if (!codeMatches(phone, body.optString("verifyCode"))) {
            return fail("1104", "验证码不正确");
        }
        Map<String, Object> a = account(phone);
        if (a == null) {
            return fail("1108", "该手机号未注册");
        }
        sms().remove(phone);
        a.put("passwordCipher", body.optString("pwd"));
        a.put("pwdState", "normal");
        return ok(null);
    }

    private Object updateUserInfo(StubServer.Request r) throws Exception {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        JSONObject body = new JSONObject(r.body());
        for (String k : new String[]{"realname", "headAddr", "birthday", "sex"}) {
            if (body.has(k)) {
                a.put(k, body.getString(k));
            }
        }
        return ok(null);
    }

    private synchronized Object cancelAccount(StubServer.Request r) {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        accounts().remove(a);
        tokens().values().removeIf(id -> id.equals(a.get("id")));
        return ok(null);
    }

    private Object bindList(StubServer.Request r) throws Exception {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        JSONArray list = new JSONArray();
        for (Map<String, Object> d : devices(a)) {
            JSONObject o = new JSONObject(d).put("userId", a.get("id")).put("productId", 2).put("deviceType", "2")
                    .put("bindingTime", d.getOrDefault("bindingTime", now())).put("lastLoginTime", d.getOrDefault("lastLoginTime", now()));
            list.put(o);
        }
        return ok(list);
    }

    private synchronized Object bind(StubServer.Request r) throws Exception {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        JSONObject body = new JSONObject(r.body());
        if (device(a, body.optString("deviceCode")) != null) {
            return ok(null);
        }
        if (devices(a).size() >= num(a, "maxDevices")) {
            return fail("1201", "已达到最大绑定数");
        }
        Map<String, Object> d = new ConcurrentHashMap<>();
        for (String k : new String[]{"deviceCode", "deviceName", "deviceModel", "deviceBrand", "lastLoginIp", "lastLoginAddr"}) {
            d.put(k, body.optString(k));
        }
        d.put("bindingTime", now());
        d.put("lastLoginTime", now());
        d.put("id", nextId("nextDeviceId"));
        devices(a).add(d);
        return ok(null);
    }

    private synchronized Object unbind(StubServer.Request r) {
        Map<String, Object> a = signedIn(r);
        if (a == null) {
            return expired();
        }
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        Map<String, Object> d = null;
        for (Map<String, Object> each : devices(a)) {
            if (id.equals(String.valueOf(each.get("id")))) {
                d = each;
            }
        }
        if (d == null) {
            return fail("1202", "设备不存在");
        }
        if (num(a, "unbindsUsed") >= num(a, "maxUnbinds")) {
            return fail("1203", "本月解绑次数已用完");
        }
        devices(a).remove(d);
        a.put("unbindsUsed", num(a, "unbindsUsed") + 1);
        return ok(null);
    }

    // ---- helpers ----

    private static Map<String, Object> newAccount(String phone, String realname) {
        Map<String, Object> a = new ConcurrentHashMap<>();
        a.put("id", nextId("nextId"));
        a.put("phone", phone);
        a.put("realname", realname);
        a.put("headAddr", "");
        a.put("birthday", "");
        a.put("sex", "");
        a.put("pwdState", "normal");
        a.put("maxDevices", 2);
        a.put("maxUnbinds", 3);
        a.put("unbindsUsed", 0);
        a.put("devices", new java.util.concurrent.CopyOnWriteArrayList<Map<String, Object>>());
        accounts().add(a);
        return a;
    }

    private static Object signIn(Map<String, Object> a) throws Exception {
        String token = "tk-" + UUID.randomUUID();
        String ticket = "rt-" + UUID.randomUUID();
        a.put("token", token);
        tokens().put(token, a.get("id"));
        tickets().put(ticket, a.get("id"));
        return ok(new JSONObject().put("token", token).put("refreshTicket", ticket));
    }

    private static Map<String, Object> signedIn(StubServer.Request r) {
        return accountForToken(r.header("mapzonetoken"));
    }

    private static Map<String, Object> byId(Object id) {
        for (Map<String, Object> a : accounts()) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The account whose name, or phone used as account name, encrypts to this block. */
    private static Map<String, Object> byAccountCipher(String cipher) {
        for (Map<String, Object> a : accounts()) {
            if (cipher.equals(a.get("accountCipher")) || cipher.equals(encrypt((String) a.get("phone")))) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> device(Map<String, Object> a, String deviceCode) {
        for (Map<String, Object> d : devices(a)) {
            if (d.get("deviceCode").equals(deviceCode)) {
                return d;
            }
        }
        return null;
    }

    private static boolean codeMatches(String phone, String code) {
        return phone != null && code != null && code.equals(sms().get(phone));
    }

    /** After 3 misses a request needs a slider verification; one given clears the count. */
    private static String checkMisses(String key, String captchaVerification) {
        if (captchaVerification != null && !captchaVerification.isEmpty()) {
            misses().remove(key);
        } else if (misses().getOrDefault(key, 0) >= CAPTCHA_AFTER_MISSES) {
            return fail("1101", "请进行人机验证");
        }
        return null;
    }

    private static void miss(String key) {
        misses().merge(key, 1, Integer::sum);
    }

    private static int num(Map<String, Object> a, String key) {
        return ((Number) a.get(key)).intValue();
    }

    private static Object counts(int max, int available) throws Exception {
        return ok(new JSONObject().put("maxCount", max).put("availableCount", Math.max(available, 0)));
    }

    /** The form fields of a multipart or url-encoded body, plus the query. */
    static Map<String, String> form(StubServer.Request r) {
        Map<String, String> f = new LinkedHashMap<>(r.params);
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : r.body().split(java.util.regex.Pattern.quote(boundary))) {
                int name = part.indexOf("name=\"");
                int start = part.indexOf("\r\n\r\n");
                if (name < 0 || start < 0) {
                    continue;
                }
                String value = part.substring(start + 4);
                f.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return f;
    }

    private static String hostName(StubServer.Request r) {
        return r.host == null ? "" : r.host.split(":")[0];
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String encrypt(String plain) {
        try {
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            BigInteger m = new BigInteger(1, plain.getBytes(StandardCharsets.UTF_8));
            byte[] c = m.modPow(key.getPublicExponent(), key.getModulus()).toByteArray();
            int size = (key.getModulus().bitLength() + 7) / 8;
            byte[] block = new byte[size];
            int n = Math.min(c.length, size);
            System.arraycopy(c, c.length - n, block, size - n, n);
            return Base64.getEncoder().encodeToString(block);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String ok(Object datas) {
        JSONObject o = new JSONObject();
        try {
            o.put("success", true).put("code", "200").put("msg", "成功").put("errorMsg", "").put("datas", datas == null ? JSONObject.NULL : datas);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    static String fail(String code, String msg) {
        JSONObject o = new JSONObject();
        try {
            o.put("success", false).put("code", code).put("msg", msg).put("errorMsg", msg).put("datas", JSONObject.NULL);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    private static String expired() {
        return fail("1042", "登录已过期，请重新登录");
    }
}
