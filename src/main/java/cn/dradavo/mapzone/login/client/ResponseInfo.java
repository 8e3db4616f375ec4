package cn.dradavo.mapzone.login.client;

import okhttp3.Response;

/**
 * Result of MzHttpClicent.verifyTokenAndexecute: the HTTP status, and for a 200 the body text and
 * the response it was read from.
 */
public class ResponseInfo {
    private int code;
    private String body;
    private Response response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
