/*
 * Turns each OkHttp reply to an action call into either a listener response or a failure message.
 * The Builder renders a project id, beputyId, optional token and two nested parameter maps into a
 * hand-built JSON string, and stores it with the url, optional file and listener on a new request.
 * HttpSender reads the url, version, param and file getters to post the request and registers this
 * object as the OkHttp callback. onResponse strips outer quotes and escaped quotes, splits a
 * version prefix off the JSON, and only for prefix 1001 passes the rest to parseResponse.
 * parseResponse reports action~actionData to the listener and any projectData to the attach
 * listener.
 */
package app.network2;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLogger;

public class ActionRequest implements Callback {
    /**
     * Set only through the Builder; onFailure quietly returns when it is null, while the reply
     * paths after the body is read need it to be non-null.
     */
    private ActionListener listener;
    /**
     * Optional and set on the built request rather than through the Builder; only called when a
     * reply carries projectData.
     */
    private AttachListener attachListener;
    private String url;
    private File file;
    private String param;
    /**
     * Sent by HttpSender as the form field or query parameter named version; it is separate from
     * the Builder's version numbers, which are written inside param.
     */
    private String version="1001";

    public String getVersion() {
        return version;
    }

    public File getFile() {
        return file;
    }

    public String getParam() {
        return param;
    }

    public void setAttachListener(AttachListener attachListener) {
        this.attachListener = attachListener;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // With no listener the failure is dropped, including the trace log below.
        if (listener == null) {
            return;
        }
        String tempUrl=urlOf(call);
        // String.valueOf turns a null message into the text "null", so there is no
        // NullPointerException here, and lowercasing lets a message like "Timeout" match.
        String exp=String.valueOf(e.getMessage()).toLowerCase();
        if (exp.contains("timeout")||exp.contains("time out")) {
            listener.onFailure("网络请求超时：url = "+tempUrl +"\n"+e.toString());
        } else {
            listener.onFailure("网络请求失败："+"url = "+tempUrl +"\n"+e.toString());
        }
        AppLogger.logTrace("请求失败："+"url = "+tempUrl +"\n"+Log.getStackTraceString(e));
    }

    /**
     * Falls back to an empty string when the call, its request or its url is null, so the messages
     * can still be built.
     */
    private String urlOf(Call call) {
        String url="";
        if (call!=null&&call.request()!=null) {
            HttpUrl httpUrl=call.request().url();
            if (httpUrl!=null) {
                url=httpUrl.toString();
            }
        }
        return url;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String tempUrl=urlOf(call);
        // Non-2xx replies close the response here because their body is never read on this path.
        if (!response.isSuccessful()) {
            String errorMsg="网络请求失败："+"url = "+tempUrl +"\n"+" 错误信息："+response.message()+"\n code = "+response.code();
            response.close();
            if (listener != null) {
                listener.onFailure(errorMsg);
            }
            return ;
        }
        // string() reads the whole body and closes it, so the body can be read only once.
        String body =response.body().string();
        AppLogger.logTrace("MzCASRequest:"+body);
        body=body.trim();//去除前后的空白字符
        if (body.startsWith("\"")) {//去掉第一个双引号
            body = body.substring(1);
        }
        if (body.endsWith("\"")) {//去掉最后一个双引号
            body = body.substring(0, body.lastIndexOf("\""));
        };
        body=body.replaceAll("\\\\\"","\"");//替换所有的  \" 为  "
        // For example, a raw body "1001{\"action\":\"a\"}" loses its outer quotes and escapes to
        // give 1001{"action":"a"}, so index is 4 and the version prefix is 1001.
        int index = body.indexOf("{");
        // A body with no brace at all is reported as a format error.
        if (index < 0) {
            listener.onFailure("url=" + tempUrl + "\n Response format error, response: " + body);
            return;
        }
        String ver=body.substring(0,index);//获取返回数据的版本号。
        // Only the prefix 1001 is parsed. Any other prefix goes to onFailure, including an empty
        // one when the body starts with a brace.
        switch (ver) {
            case "1001":
                parseResponse(tempUrl,body.substring(index));//截取 字符串 去除版本号.
                break;
            default:
                listener.onFailure("url=" + tempUrl + "\n Response version error, response version: " + ver);
                break;
        }
    }

    /**
     * Parses in two stages. First the text must be a JSON object, or it is reported as a parse
     * error. Then action, status and actionData must all be present; if any is missing, the reply
     * is treated as a server error whose text sits in actionData.msg.
     */
    private void parseResponse(String reqUrl, String responseJson) {
        JSONObject actionObject;
        try{
           actionObject = new JSONObject(responseJson);
        } catch (JSONException e){
            String pMsg = "url = " + reqUrl + "\n 解析报错： " + Log.getStackTraceString(e);
            listener.onFailure(pMsg);
            AppLogger.logTrace(pMsg);
            return;
        }
        try {
            // Reading status makes its presence required; a missing status takes the error path
            // below just like a missing action.
            String action = actionObject.getString("action");
            String status = actionObject.getString("status");
            if (actionObject.has("msg")) {
                String msg  = actionObject.getString("msg");
            }
            String actionData = actionObject.getString("actionData");
            // projectData reaches the attach listener before the main listener gets its response.
            if (actionObject.has("projectData")) {
                String projectData = actionObject.getString("projectData");
                if (attachListener != null) {
                    attachListener.onNetAttachListener(action, projectData);
                }
            }
            // The result joins the action name and actionData with a tilde, so action a with
            // actionData x gives "a~x".
            listener.onActionResponse(action + '~' + actionData);
        } catch (JSONException exc1) {
            try {
                // This fallback expects an error shape such as {"actionData":{"msg":"..."}} and
                // reports the msg text.
                actionObject = actionObject.getJSONObject("actionData");
                String pMsg = "url=" + reqUrl + "\n 服务器返回错误: " + actionObject.getString("msg");
                listener.onFailure(pMsg);
                AppLogger.logTrace(pMsg);
            } catch (JSONException e) {
                e.printStackTrace();
                String pMsg = "url = " + reqUrl + "\n 解析报错： " + Log.getStackTraceString(e);
                listener.onFailure(pMsg);
                AppLogger.logTrace(pMsg);
            }
        }
    }

    /**
     * Collects request parts and renders them into the JSON param string only at build time; every
     * setter returns this for chaining.
     */
    public static class Builder {
        private String url;
        private ActionListener listener;
        private String projectId;
        /**
         * Written as a quoted string into actionParam.version; projectVersion goes into
         * projectParam.version in the same way. Both default to 1001.
         */
        private int version = 1001;
        private int projectVersion = 1001;
        private String beputyId;
        private String token;
        /**
         * Raw HashMaps, so a duplicate key replaces the earlier value and keys come out in no
         * fixed order.
         */
        private Map actionParams = new HashMap();
        private Map projectParams = new HashMap();
        private File file;


        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }


        public Builder putActionParam(String key, String value) {
            actionParams.put(key, value);
            return this;
        }

        public Builder setBeputyId(String beputyId){
            this.beputyId = beputyId;
            return this;
        }

        /**
         * Values are placed between quotes exactly as given, so they must not contain quote or
         * backslash characters if the JSON is to stay valid. A null projectId or beputyId is
         * written as the text null inside quotes.
         */
        public ActionRequest build() {
            ActionRequest actionRequest = new ActionRequest();
            actionRequest.listener=listener;
            StringBuilder paramBuilder = new StringBuilder("{");
            paramBuilder.append("\"projectId\":\"").append(projectId).append("\",");
            paramBuilder.append("\"beputyId\":\"").append(beputyId).append("\",");
            // The token key is left out entirely when token is null or empty.
            if (!TextUtils.isEmpty(token)) {
                paramBuilder.append("\"token\":\"").append(token).append("\",");
            }
            paramBuilder.append("\"actionParam\":{");
            // version is written first, so each nested object has at least one entry and the
            // trailing-comma removal below always drops a comma.
            paramBuilder.append("\"version\":\"").append(version).append("\",");
            Iterator iterator = actionParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                paramBuilder.append("\"").append(key).append("\"").
                        append(":").append("\"").append(actionParams.get(key)).append("\",");
            }
            // Drops the comma after the last entry before the closing brace is appended.
            paramBuilder.deleteCharAt(paramBuilder.length() - 1);
            paramBuilder.append("},");
            paramBuilder.append("\"projectParam\":{");
            paramBuilder.append("\"version\":\"").append(projectVersion).append("\",");
            iterator = projectParams.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                paramBuilder.append("\"").append(key).append("\"").
                        append(":").append("\"").append(projectParams.get(key)).append("\",");
            }
            paramBuilder.deleteCharAt(paramBuilder.length() - 1);
            paramBuilder.append("}");
            paramBuilder.append("}");
            // For example, projectId p, beputyId b, no token and putActionParam("k","v") give
            // {"projectId":"p","beputyId":"b","actionParam":{"version":"1001","k":"v"},"projectParam":{"version":"1001"}}.
            actionRequest.param =paramBuilder.toString();
            actionRequest.url=url;
            actionRequest.file=file;
            return actionRequest;
        }


        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setProjectVersion(int version) {
            this.projectVersion = version;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
