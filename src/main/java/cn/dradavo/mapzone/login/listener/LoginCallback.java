/*
 * Callback that parses a JSON result for a named API, returning a boolean.
 */
package cn.dradavo.mapzone.login.listener;

import org.json.JSONObject;

public interface LoginCallback {
    /**
     * 解析结果
     *
     * @param object
     */
    boolean onParseResult(String apiName, JSONObject object);

}
