package app.mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.StubServer;

/** The tests' line to the running server stand-in (which may live in another class loader): set and read its state. */
public final class MineStub {
    private MineStub() {
    }

    /** Sends the control query (and an optional JSON body) and answers the stand-in's state. */
    public static JSONObject state(String query, String body) {
        StubServer.ensureStarted();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://product.survey-cloud.example:8080/mine-stub/state"
                    + (query == null ? "" : "?" + query)).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                in.transferTo(bo);
                return JSON.parseObject(bo.toString(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject state(String query) {
        return state(query, null);
    }
}
