/*
 * Wraps a JSONObject so that top-level keys are matched case-insensitively. load copies each key
 * in lowercased form, and every accessor lowercases the key it is given. Missing or wrongly typed
 * values yield defaults or null instead of throwing. Null or unparsable input maps to the shared
 * EMPTY object, which isEmptyObject detects by identity.
 */
package app.util2;

import android.text.TextUtils;

import app.util3.ParseUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper
  {
    /**
     * Shared sentinel compared by identity in isEmptyObject.
     */
    private static final JSONObject EMPTY = new JSONObject();

    /**
     * json is the lowercased copy that all reads use. source keeps the node last passed to load
     * and is left untouched when that node is null.
     */
    private JSONObject json, source;

    /**
     * Starts with a fresh empty object rather than EMPTY, so isEmptyObject returns false here.
     */
    public JsonWrapper ()
      {
        json = new JSONObject();
      }

    /**
     * Empty or malformed text reaches load as null and leaves the wrapper on EMPTY.
     */
    public JsonWrapper (String data)
      {
        JSONObject node;

        if (!TextUtils.isEmpty(data))
          {
            try
              {
                node = new JSONObject(data);
              }
            catch (JSONException error)
              {
                node = null;
                error.printStackTrace();
              }
          }
        else
          node = null;
        load(node);
      }

    public JsonWrapper (JSONObject node)
      {
        load(node);
      }

    public boolean getBoolean (String key)
      { return optBoolean(key, false); }

    /**
     * org.json's getBoolean accepts booleans and the strings "true"/"false". Any other value
     * throws, the exception is caught, and defValue is returned.
     */
    public boolean optBoolean (String key, boolean defValue)
      {
        if (null == key)
          return defValue;
        key = key.toLowerCase();
        if (json.has(key))
          {
            try
              {
                defValue = json.getBoolean(key);
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return defValue;
      }

    public int getInt (String key)
      { return optInt(key, 0); }

    /**
     * String values are parsed with 0 as the fallback, not defValue. For example, optInt("n", 7)
     * on {"n":"abc"} passes 0 as the fallback. Numbers go through getInt, and other types keep
     * defValue.
     */
    public int optInt (String key, int defValue)
      {
        if (null == key)
          return defValue;

        key = key.toLowerCase();
        if (json.has(key))
          {
            Object value;

            try
              {
                value = json.get(key);
                if (value instanceof String)
                  defValue = ParseUtils.toIntOrDefault((String) value, 0);
                else
                  defValue = json.getInt(key);
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return defValue;
      }

    /**
     * Returns null when the key is absent or its value is not an array.
     */
    public JSONArray getArray (String key)
      {
        JSONArray node;

        if (null == key)
          return null;

        key = key.toLowerCase();

        node = null;
        if (json.has(key))
          {
            try
              {
                node = json.getJSONArray(key);
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return node;
      }

    /**
     * Never returns null: a missing key gives a wrapper on EMPTY. The nested object's keys are
     * lowercased by the new wrapper's load.
     */
    public JsonWrapper getObject (String key)
      {
        JSONObject node = getJsonObject(key);

        return new JsonWrapper(node);
      }

    /**
     * Entries that are not objects are skipped; a missing key gives an empty list.
     */
    public List getObjectList (String key)
      {
        List data = new ArrayList<JsonWrapper>();
        JSONArray rows;

        rows = getArray(key);
        if (null == rows)
          return data;

        for (int i = 0; i < rows.length(); i++)
          {
            JSONObject node;

            try
              {
                node = rows.getJSONObject(i);
                data.add(new JsonWrapper(node));
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return data;
      }

    /**
     * A missing key returns null, but a present non-object value, such as "x":5, returns a new
     * empty object. The returned object is the raw child, whose own keys are not lowercased.
     */
    public JSONObject getJsonObject (String key)
      {
        JSONObject node;

        if (null == key)
          return null;

        key = key.toLowerCase();

        node = null;
        if (json.has(key))
          {
            try
              {
                Object child;

                child = json.get(key);
                if (child instanceof JSONObject)
                  node = (JSONObject) child ;
                else
                  node = new JSONObject();
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return node;
      }

    public String getString (String key)
      { return optString(key, ""); }

    /**
     * org.json's getString turns non-string values into text, so 5 comes back as "5".
     */
    public String optString (String key, String defValue)
      {
        if (null == key)
          return defValue;

        key = key.toLowerCase();
        if (json.has(key))
          {
            try
              {
                defValue = json.getString(key);
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
          }
        return defValue;
      }

    /**
     * Unlike the getters, an empty key always returns false here.
     */
    public boolean has (String key)
      {
        if (TextUtils.isEmpty(key))
          return false;
        return json.has(key.toLowerCase());
      }

    /**
     * True only after load(null), not for an object that merely has no keys.
     */
    public boolean isEmptyObject ()
      { return json == EMPTY; }

    /**
     * Copies top-level keys in lowercased form. When keys differ only by case, the one iterated
     * last keeps its value. Nested values are shared, not copied.
     */
    public void load (JSONObject node)
      {
        if (null == node)
          this.json = EMPTY;
        else
          {
            source = node;

            JSONObject json = new JSONObject();

            try
              {
                Iterator<String> keys;

                keys = node.keys();
                while (keys.hasNext())
                  {
                    String key;
                    Object value;

                    key = keys.next();
                    value = node.get(key);
                    json.put(key.toLowerCase(), value);
                  }
                // On success the copy replaces node. If reading throws first, node still holds the
                // original object and that is what gets stored.
                node = json;
              }
            catch (JSONException error)
              {
                error.printStackTrace();
              }
            this.json = node;
          }
      }

    @Override
    public String toString ()
      { return json.toString(); }
  }
