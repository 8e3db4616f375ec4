/*
 * Field-value bean backed by a JSONObject whose keys are kept lower-case. setValue and getValue
 * trim and lower-case the key, and the string constructor passes parsed input through
 * ConvertUtil.lowerCaseKeys. getAdjunct, getField and getId return null, and isChanged returns
 * false.
 */
package adjunct3;

import android.text.TextUtils;

import app.form.format.ConvertUtil;

import com.calvira.dradavo.base.adjunct.AdjunctMarker;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDataBean implements CellDataBean {

  private JSONObject json;

  private String caption;

  public JsonDataBean() {
    // Delegates with an empty string, which gives an empty JSON object and an empty caption.
    this("");
  }

  /**
   * Keeps the object as passed, without lower-casing its keys, and leaves caption null, so
   * getTitle returns null for beans built this way.
   */
  public JsonDataBean(JSONObject json_jsonObject) {
    json = json_jsonObject;
  }

  /**
   * Empty or unparseable text yields an empty object. A parse error is printed, not thrown.
   */
  public JsonDataBean(String json_string) {
    if (TextUtils.isEmpty(json_string)) {
      json = new JSONObject();
    } else {
      try {
        json = new JSONObject(json_string);
        json = ConvertUtil.lowerCaseKeys(json);
      } catch (JSONException e) {
        e.printStackTrace();
        json = new JSONObject();
      }
    }
    caption = "";
  }

  @Override
  public AdjunctMarker getAdjunct() {
    return null;
  }

  @Override
  public String getTitle() {
    return caption;
  }

  @Override
  public String getField(String fieldName) {
    return null;
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  public boolean isChanged() {
    return false;
  }

  @Override
  public boolean setValue(String key, String value) {
    if (TextUtils.isEmpty(key)) {
      return false;
    }
    // A key such as " Name " is stored as "name". The return value is true only if the put did not
    // throw.
    key = key.trim().toLowerCase();
    boolean success = false;
    try {
      json.put(key, value);
      success = true;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return success;
  }

  public JSONObject getJson() {
    return json;
  }

  @Override
  public String getValue(String key) {
    // Returns "" for an empty key, a missing entry, or a getString failure.
    if (!TextUtils.isEmpty(key)) {
      key = key.trim().toLowerCase();
      if (json.has(key)) {
        try {
          return json.getString(key);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }
}
