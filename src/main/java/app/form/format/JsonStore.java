package app.form.format;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.JsonWrapper;

/**
 * The table and setting readers' name for {@link JsonWrapper}: a reusable reader whose keys ignore case.
 */
public class JsonStore extends JsonWrapper {

    public JsonStore() {
        super();
    }

    public JsonStore(JSONObject node) {
        super(node);
    }

    public void setData(JSONObject node) {
        load(node);
    }

    public int getIntOrDefault(String key, int defValue) {
        return optInt(key, defValue);
    }

    public String getStringOrDefault(String key, String defValue) {
        return optString(key, defValue);
    }

    public JSONArray getJsonArray(String key) {
        return getArray(key);
    }
}
