package com.dradavo.mzsurvey.base.network;

import com.alibaba.fastjson.JSONObject;

/**
 * A server answer {"code": "1000", "msg": "...", "data": ...}; data is kept as JSON text.
 */
public class JsonResult {
    private String code;
    private String msg;
    private String data;

    public JsonResult(String code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** Reads a response body; a body that is no such object gives code "-1" with the body as msg. */
    public static JsonResult parse(String body) {
        try {
            JSONObject object = JSONObject.parseObject(body);
            return new JsonResult(object.getString("code"), object.getString("msg"), object.getString("data"));
        } catch (Exception e) {
            return new JsonResult("-1", body, null);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
