/*
 * Stand-in for the endpoints of the main/SSO server that the start calls: the token refresh, the device bind
 * check, the usage-time upload and the app-update check. Not the real service: it answers as the code checks
 * (success, code "1000") for whatever account it is given.
 */
package host;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public final class StartEndpoints implements StubServer.Endpoints {
    private static final AtomicInteger TOKENS = new AtomicInteger();

    static String ok(Object datas) {
        return "{\"success\":true,\"code\":\"1000\",\"msg\":\"ok\",\"errorMsg\":\"\",\"datas\":"
                + (datas instanceof String ? JSONObject.quote((String) datas) : String.valueOf(datas)) + "}";
    }

    @Override
    public void register(StubServer server) {
        // LoginModule.replaceToken: a new token and ticket for the one sent
        server.on("/sso-service/token/refresh", req -> {
            JSONObject body = new JSONObject(req.body());
            if (body.optString("token").isEmpty()) {
                return "{\"success\":false,\"code\":\"1042\",\"msg\":\"no token\",\"errorMsg\":\"\"}";
            }
            int n = TOKENS.incrementAndGet();
            return ok(new JSONObject().put("token", "token-" + n).put("refreshTicket", "ticket-" + n));
        });
        // LoginModule.checkBindStatus: this device is bound to the account
        server.on("/foss/foss-service/device/checkBindStatus", req -> ok(true));
        // UploadUserUsedTimeUtils: usage times accepted
        server.on("/sso-service/app/access", req -> ok("ok"));
    }
}
