/*
 * Server stand-in endpoints of part 6 (personal centre, pay, orders, feedback, logs, rights, update).
 * Billing answers unpaid: the user's rights are the free edition (needPay 0), orders stay unpaid
 * (tradingStatus 0) until closed; only test code may change that state. Orders, uploads, behaviour
 * logs and rights calls are kept in memory for the tests to read.
 */
package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MineEndpoints implements StubServer.Endpoints {

    /** Token of the account the stand-in knows (the login stand-in hands out tokens; any non-empty one is accepted). */
    public static final Set<String> EXPIRED_TOKENS = ConcurrentHashMap.newKeySet();
    /** Orders by order code: each a JSON object as the order list returns it, plus "phone". */
    public static final Map<String, JSONObject> ORDERS = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** Phones that have an unread answer to their feedback. */
    public static final Set<String> UNREAD_FEEDBACK = ConcurrentHashMap.newKeySet();
    /** Uploaded logs and device info: the form fields (and "fileName", "fileSize") or the JSON body. */
    public static final List<Map<String, String>> UPLOADS = Collections.synchronizedList(new ArrayList<>());
    /** Behaviour logs, usage-time reports, usage reductions and rights changes, as "path?query body". */
    public static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());
    /** Version code of the newest app at the update server. */
    public static volatile int latestVersionCode = 0;

    private static final AtomicInteger ORDER_NO = new AtomicInteger(1);

    @Override
    public void register(StubServer server) {
        // account
        server.on("queryUserDetail", this::userDetail);
        server.on("/foss/foss-service/access/getUserInfoAndRights", this::userRights);
        server.on("/foss/foss-service/product/getProductRightsInfo", this::productRights);
        // pay and orders
        server.on("/foss/foss-service/product/addProductOrder", this::addOrder);
        server.on("/foss/foss-service/pay/alipayApp", this::alipayOrderString);
        server.on("/foss/foss-service/pay/getTradingStatus", this::tradingStatus);
        server.on("/foss/foss-service/product/closeOrderTrading", this::closeOrder);
        server.on("/foss/foss-service/product/getOrderList", this::orderList);
        // feedback, logs, usage
        server.on("/foss/foss-service/feedback/hasRead", req -> ok(UNREAD_FEEDBACK.contains(String.valueOf(req.param("phone")))));
        server.on("/foss/foss-service/app/v1/uploadAppLog", this::upload);
        server.on("/foss/foss-service/app/v1/uploadAppDeviceInfo", this::upload);
        server.on("/foss/foss-service/userBehaviorLog/v1/add", this::record);
        server.on("/sso-service/app/access", this::record);
        server.on("/foss/foss-service/access/reduceUsageTimes", this::record);
        server.on("/foss/foss-service/access/updateUserRights", this::record);
        // test control: tests live in other class loaders than the running stand-in, so they set and read its state here
        server.on("/mine-stub/state", this::state);
        // update
        server.on("/foss/foss-service/app/v1/verifyAppUpdate", this::verifyUpdate);
        server.on("/download/lincebao.apk", req -> apkBytes());
    }

    /**
     * Test control: clear=1 empties the state; latest=N sets the newest version code; unread=PHONE marks unread
     * feedback; expire=TOKEN makes a token expired; a JSON array body adds orders. Answers the whole state.
     */
    private Object state(StubServer.Request req) {
        if ("1".equals(req.param("clear"))) {
            ORDERS.clear();
            UPLOADS.clear();
            RECORDS.clear();
            UNREAD_FEEDBACK.clear();
            EXPIRED_TOKENS.clear();
            latestVersionCode = 0;
        }
        if (req.param("latest") != null) latestVersionCode = Integer.parseInt(req.param("latest"));
        if (req.param("unread") != null) UNREAD_FEEDBACK.add(req.param("unread"));
        if (req.param("expire") != null) EXPIRED_TOKENS.add(req.param("expire"));
        String text = req.body();
        if (text != null && text.trim().startsWith("[")) {
            for (Object order : JSON.parseArray(text)) ORDERS.put(((JSONObject) order).getString("orderCode"), (JSONObject) order);
        }
        JSONObject state = new JSONObject(true);
        synchronized (ORDERS) {
            state.put("orders", new JSONObject(new java.util.LinkedHashMap<>(ORDERS)));
        }
        synchronized (UPLOADS) {
            state.put("uploads", new ArrayList<>(UPLOADS));
        }
        synchronized (RECORDS) {
            state.put("records", new ArrayList<>(RECORDS));
        }
        synchronized (StubServer.LOG) {
            state.put("log", new ArrayList<>(StubServer.LOG));
        }
        return state.toJSONString();
    }

    static String ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", "1000");
        o.put("msg", "成功");
        o.put("success", true);
        o.put("data", data);
        return o.toJSONString();
    }

    private static String expired() {
        return "{\"code\":\"1042\",\"msg\":\"登录已失效，请重新登录\",\"errorMsg\":\"token expired\",\"success\":false}";
    }

    private static boolean expired(StubServer.Request req) {
        String token = req.header("mapzonetoken");
        return token == null || token.isEmpty() || EXPIRED_TOKENS.contains(token);
    }

    private static JSONObject body(StubServer.Request req) {
        String text = req.body();
        if (text == null || !text.trim().startsWith("{")) return new JSONObject();
        return JSON.parseObject(text);
    }

    private Object userDetail(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject user = new JSONObject(true);
        user.put("id", "1001");
        user.put("account", "13800000000");
        user.put("realname", "测试用户");
        user.put("phone", "13800000000");
        user.put("headAddr", "");
        user.put("birthday", "");
        user.put("sex", "");
        JSONObject o = new JSONObject(true);
        o.put("code", "1000");
        o.put("msg", "成功");
        o.put("success", true);
        o.put("datas", user);
        return o.toJSONString();
    }

    /** The free edition, not paid: needPay 0, no expiry, no exports left. */
    private Object userRights(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject function = new JSONObject(true);
        function.put("functionId", 1);
        function.put("functionName", "数据导出");
        function.put("usageTimes", 0);
        JSONObject rights = new JSONObject(true);
        rights.put("rightsId", 26);
        rights.put("rightsName", "免费版");
        rights.put("needPay", 0);
        rights.put("expirationDate", "null");
        rights.put("userRightsFunctionDtoList", Collections.singletonList(function));
        JSONObject datas = new JSONObject(true);
        datas.put("userRightsInfoDtoList", Collections.singletonList(rights));
        JSONObject o = new JSONObject(true);
        o.put("code", "1000");
        o.put("msg", "成功");
        o.put("success", true);
        o.put("datas", datas);
        return o.toJSONString();
    }

    /** The member products on sale for product 2 (VIP, one price a year). */
    private Object productRights(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject price = new JSONObject(true);
        price.put("id", 101);
        price.put("rightsId", 11);
        price.put("periodType", "5");
        price.put("price", 198.0);
        price.put("discountPrice", 168.0);
        JSONObject function = new JSONObject(true);
        function.put("functionName", "数据导出");
        function.put("functionDescribe", "不限次数导出Excel");
        JSONObject product = new JSONObject(true);
        product.put("id", 11);
        product.put("productId", 2);
        product.put("rightsName", "VIP会员");
        product.put("rightsDescribe", "解锁全部测量与导出功能");
        product.put("needPay", 1);
        product.put("maxDeviceNumber", 2);
        product.put("rightsPriceList", Collections.singletonList(price));
        product.put("productFunctionList", Collections.singletonList(function));
        JSONObject data = new JSONObject(true);
        data.put("id", 2);
        data.put("productName", "林测宝");
        data.put("productRightsList", Collections.singletonList(product));
        return ok(data);
    }

    private Object addOrder(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject in = body(req);
        String code = "LCB" + System.currentTimeMillis() + ORDER_NO.getAndIncrement();
        JSONObject order = new JSONObject(true);
        order.put("orderCode", code);
        order.put("orderType", in.getIntValue("orderType"));
        order.put("tradingStatus", 0);
        order.put("actualPrice", in.getDoubleValue("actualPrice"));
        order.put("paymentType", in.getIntValue("paymentType"));
        // the phone of the account that the request's token belongs to
        Map<String, Object> account = LoginEndpoints.accountForToken(req.header("mapzonetoken"));
        order.put("userPhone", account == null ? null : account.get("phone"));
        order.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        order.put("payContent", "VIP会员");
        order.put("token", req.header("mapzonetoken"));
        ORDERS.put(code, order);
        JSONObject data = new JSONObject();
        data.put("orderCode", code);
        return ok(data);
    }

    /** An order string in the form the Alipay SDK takes; the stand-in signs nothing. */
    private Object alipayOrderString(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject in = body(req);
        JSONObject order = ORDERS.get(in.getString("outTradeNo"));
        if (order == null) return "{\"code\":\"2001\",\"msg\":\"订单不存在\",\"errorMsg\":\"订单不存在\",\"success\":false}";
        JSONObject data = new JSONObject();
        data.put("orderInfo", "out_trade_no=" + in.getString("outTradeNo") + "&total_amount=" + in.getString("totalAmount"));
        return ok(data);
    }

    private Object tradingStatus(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject order = ORDERS.get(req.param("orderCode"));
        if (order == null) return "{\"code\":\"2001\",\"msg\":\"订单不存在\",\"errorMsg\":\"订单不存在\",\"success\":false}";
        JSONObject data = new JSONObject(true);
        data.put("tradeCode", order.getString("orderCode"));
        data.put("amount", order.getString("actualPrice"));
        data.put("tradingStatus", order.getIntValue("tradingStatus"));
        data.put("tradeName", order.getString("payContent"));
        return ok(data);
    }

    /** Closes an unpaid order (tradingStatus 3). */
    private Object closeOrder(StubServer.Request req) {
        if (expired(req)) return expired();
        JSONObject order = ORDERS.get(req.param("orderCode"));
        if (order == null) return "{\"code\":\"2001\",\"msg\":\"订单不存在\",\"errorMsg\":\"订单不存在\",\"success\":false}";
        if (order.getIntValue("tradingStatus") == 0) order.put("tradingStatus", 3);
        return ok(null);
    }

    /** The account's orders, newest first, one page of size. */
    private Object orderList(StubServer.Request req) {
        if (expired(req)) return expired();
        String phone = req.param("phone");
        int page = Math.max(1, Integer.parseInt(req.params.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(req.params.getOrDefault("size", "10")));
        List<JSONObject> mine = new ArrayList<>();
        synchronized (ORDERS) {
            for (JSONObject order : ORDERS.values()) {
                if (phone != null && phone.equals(order.getString("userPhone"))) mine.add(0, order);
            }
        }
        JSONArray pageRows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) pageRows.add(mine.get(i));
        JSONObject data = new JSONObject(true);
        data.put("total", mine.size());
        data.put("page", pageRows);
        return ok(data);
    }

    private Object upload(StubServer.Request req) {
        Map<String, String> fields = new java.util.LinkedHashMap<>(req.params);
        fields.put("path", req.path);
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            fields.putAll(Multipart.parse(req.body, type));
        } else {
            fields.put("body", req.body());
        }
        UPLOADS.add(fields);
        return "{\"code\":\"1000\",\"msg\":\"成功\",\"success\":true}";
    }

    private Object record(StubServer.Request req) {
        RECORDS.add(req.path + (req.query == null ? "" : "?" + req.query) + " " + req.body());
        return ok(null);
    }

    /** Same or newer version code than the newest: 1010 (latest); older: 1000 with the download. */
    private Object verifyUpdate(StubServer.Request req) {
        JSONObject in = body(req);
        int current = Integer.parseInt(in.getString("appVersionCode") == null ? "0" : in.getString("appVersionCode"));
        if (current >= latestVersionCode) {
            return "{\"code\":\"1010\",\"msg\":\"当前已经是最新版本\",\"success\":true}";
        }
        JSONObject datas = new JSONObject(true);
        datas.put("hasUpdate", true);
        datas.put("versionUrl", "http://" + req.host + "/download/lincebao.apk");
        datas.put("versionCode", String.valueOf(latestVersionCode));
        datas.put("versionDesc", "修复已知问题");
        datas.put("forceUpdate", false);
        JSONObject o = new JSONObject(true);
        o.put("code", "1000");
        o.put("msg", "有新版本");
        o.put("success", true);
        o.put("datas", datas);
        return o.toJSONString();
    }

    /** A small zip archive standing in for the APK file. */
    static byte[] apkBytes() {
        try {
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bo)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"com.dradavo.lincebao\" versionCode=\"" + latestVersionCode + "\"/>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bo.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the text fields and the file part (name and size) of a multipart form. */
    static final class Multipart {
        static Map<String, String> parse(byte[] body, String contentType) {
            Map<String, String> out = new java.util.LinkedHashMap<>();
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd);
                String value = part.substring(headEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    out.put("fileName", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    out.put("fileSize", String.valueOf(value.length()));
                } else {
                    out.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return out;
        }
    }
}
