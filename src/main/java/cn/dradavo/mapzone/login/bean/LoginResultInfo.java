/*
 * Carries the outcome of a login request: a numeric code, the raw body and body code, an error
 * message, a success flag and an untyped data object. The success flag starts false until
 * setSuccess is called. Only setErrorMsg does more than store its value.
 */
package cn.dradavo.mapzone.login.bean;

import app.util3.AppLogger;

public class LoginResultInfo {

    private int code;
    private String body;
    private String bodyCode;
    private String errorMsg;
    private boolean isSuccess = false;
    private Object datas;

    public String getBody() {
        return body;
    }

    public String getBodyCode() {
        return bodyCode;
    }

    public int getCode() {
        return code;
    }

    public Object getDatas() {
        return datas;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyCode(String bodyCode) {
        this.bodyCode = bodyCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }

    public void setErrorMsg(String errorMsg) {
        // The message goes to AppLogger.logTrace before it is stored, so every error recorded here
        // also reaches the log.
        AppLogger.logTrace(errorMsg);
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
