/*
 * Loads table definitions from JSON assets and serves them by name. loadTables lists the "excel"
 * asset folder and passes each .json file to parseTable. parseTable checks the version and, based
 * on "type", builds a ListTable or CrossTable from its field objects through parseField.
 * Successful tables go into one shared map under their lowercased key; failures are reported to a
 * FormRegistry with negative codes and the file is skipped.
 */
package app.table;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.form.FormRegistry;
import app.form.format.ConvertUtil;
import app.form.format.JsonStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableRegistry
  {
    /**
     * Eagerly created single instance; callers share one tables map through getInstance.
     */
    private static TableRegistry INSTANCE = new TableRegistry();

    private HashMap cache = new HashMap<>();

    /**
     * Lowercased table key to TableBase; only loadTables fills it, and getTable reads it.
     */
    private HashMap tables = new HashMap<>();

    /**
     * Case-insensitive, so "Double" gives 3. Any unlisted name gives -1, which parseField treats
     * as a configuration error. parseField only calls this after checking that the input is
     * non-empty.
     */
    private int parseInputType (String input_type)
      {
        int type;

        switch(input_type.toLowerCase())
          {
            case "add_one" :
              type = 0;
              break;

            case "sub_one" :
              type = 1;
              break;

            case "int" :
              type = 2;
              break;

            case "double" :
              type = 3;
              break;

            case "dictionary" :
              type = 4;
              break;

            default :
              type = -1;
              break;
          }

        return type;
      }

    public static TableRegistry getInstance ()
      {
        return INSTANCE;
      }

    /**
     * Returns null on any invalid field, and every caller treats null as failure. A missing
     * data_key or input_type is reported with code -4, and an unknown input_type with code -5.
     * decimal_digits falls back to 0 when absent.
     */
    private TableField parseField (JsonStore field, FormRegistry formRegistry)
      {
        String title = field.getString("title"),
               dataKey = field.getString("data_key"),
               inputType = field.getString("input_type"),
               param = field.getString("param");
        int decimalDigits = field.getIntOrDefault("decimal_digits", 0);

        int type;

        if (TextUtils.isEmpty(dataKey) || TextUtils.isEmpty(inputType))
          {
            formRegistry.addPrimary("解析表格", -4, "字段data_key或data_type没有配置值。");
            return null;
          }
        type = parseInputType(inputType);
        if (type == -1)
          {
            // The message names the field by title, or by data_key when the title is empty. For
            // example, title "" and data_key "weight" give a message starting with weight.
            formRegistry.addPrimary("解析表格", -5, (TextUtils.isEmpty(title) ? dataKey : title) + " \"input_type\":\""+ inputType + "\" 配置错误。");
            return null;
          }
        return new TableField(title, dataKey, type, param, decimalDigits);
      }

    /**
     * Returns null unless version is exactly 1 and type is "sgdc" or "jcdc". A type matching
     * neither yields null without any registry entry. Malformed JSON is logged as a secondary
     * entry with code -3.
     */
    private TableBase parseTable (String fileName, String config, FormRegistry formRegistry)
      {
        TableBase table = null;

        // Falls back to a fresh registry so the error calls below always have a target.
        if (formRegistry == null)
          formRegistry = FormRegistry.getFresh();
        try
          {

            JsonStore doc;
            int version;

            doc = new JsonStore(new JSONObject(config));
            version = doc.getInt("version");
            // A version of 0 is reported with code -1 and a version of 2 with code -2; only 1
            // passes.
            if (version <= 0)
              {
                formRegistry.addPrimary("解析表格", -1, "【" + fileName + "】 表格版本号配置不正确，请检查配置信息。");
                return null;
              }
            if (version > 1)
              {
                formRegistry.addPrimary("解析表格", -2, "【" + fileName + "】表单配置版本号高于程序支持版本号，请将程序升级到最新版本。");
                return null;
              }

            String excelId = doc.getString("excel_id"),
                    excelName = doc.getString("excel_name"),
                    tableType = doc.getString("type").toLowerCase();

            // There is no default branch, so an unrecognised type leaves table null.
            switch(tableType)
              {
                case "sgdc" :
                  table = parseListTable(doc, new ListTable(version, excelId, excelName), formRegistry);
                  break;

                case "jcdc" :
                  table = parseCrossTable(doc, new CrossTable(version, excelId, excelName), formRegistry);
                  break;
              }
          }
        catch (JSONException error)
          {
            error.printStackTrace();
            formRegistry.addSecondary("解析表格", -3, "【" + fileName + "】表单解析失败，请检查表单配置是否正确。");
          }
        return table;
      }

    /**
     * Parses the h_field, v_field and c_field objects independently, so every bad field in one
     * file is reported in a single pass. A missing object adds no message of its own, but any
     * missing or invalid field makes the whole table null.
     */
    private TableBase parseCrossTable (JsonStore doc, CrossTable table, FormRegistry formRegistry)
      {
        TableField headerField, valueField, checkField;
        JSONObject child;
        // A single JsonStore is reused; setData repoints it before each parseField call.
        JsonStore field = new JsonStore();

        /* 解析列头字段配置。 */
        child = doc.getJsonObject("h_field");
        if (null != child)
          {
            field.setData(child);
            headerField = parseField(field, formRegistry);
          }
        else
          headerField = null;

        /* 解析值处理字段。 */
        child = doc.getJsonObject("v_field");
        if (null != child)
          {
            field.setData(child);
            valueField = parseField(field, formRegistry);
          }
        else
          valueField = null;

        /* 解析选取字段。 */
        child = doc.getJsonObject("c_field");
        if (null != child)
          {
            field.setData(child);
            checkField = parseField(field, formRegistry);
          }
        else
          checkField = null;

        if (null == headerField || null == valueField || null == checkField)
          return null;

        table.setFields(headerField, valueField, checkField);
        return table;
      }

    /**
     * Needs a valid p_field and at least one column from c_fields. Columns are parsed in order and
     * collection stops at the first invalid one, keeping those already read. For example, five
     * entries with the third invalid give a table with two columns.
     */
    private TableBase parseListTable (JsonStore doc, ListTable table, FormRegistry formRegistry)
      {
        TableField pivotField;
        List fields = new ArrayList<TableField>();
        JsonStore field = new JsonStore();
        JSONArray children;
        JSONObject child;
        int n;

        child = doc.getJsonObject("p_field");
        if (null != child)
          {
            field.setData(child);
            pivotField = parseField(field, formRegistry);
          }
        else
          pivotField = null;

        /* 解析列清单，遇到无效列时停止。 */
        children = doc.getJsonArray("c_fields");
        if (null != children)
          {
            n = children.length();


            try
              {
                for (int i = 0; i < n; ++i)
                  {
                    TableField column;

                    field.setData(children.getJSONObject(i));
                    column = parseField(field, formRegistry);
                    // Stops at the first bad column instead of skipping it, so later columns are
                    // never read.
                    if (null == column)
                      break;

                    fields.add(column);
                  }
              }
            catch (JSONException error)
              {
                // A non-object entry ends the loop the same way, keeping the columns collected so
                // far.
                error.printStackTrace();
              }
          }

        if (null == pivotField || fields.isEmpty())
          return null;

        table.setContents(pivotField, fields);
        return table;
      }

    /**
     * Lookup is case-insensitive; a null or unknown name returns null.
     */
    public TableBase getTable (String tableName)
      {
        if (null == tableName)
          return null;
        return (TableBase) tables.get(tableName.toLowerCase());
      }

    /**
     * Returns false only when the asset folder cannot be listed. It returns true even if every
     * file fails to parse. The map is cleared first, so a failed reload leaves no tables. When
     * keys repeat, the file handled later in the listing replaces the earlier one.
     */
    public boolean loadTables (Context context, FormRegistry formRegistry)
      {
        String[] assets;

        if (formRegistry == null)
          formRegistry = FormRegistry.getFresh();

        tables.clear();
        try
          {
            assets = context.getAssets().list("excel");
          }
        catch (IOException error)
          {
            assets = null;
            error.printStackTrace();
          }
        if (null == assets)
          return false;
        for (String name : assets)
          {
            String path;

            // The extension check ignores case, so "A.JSON" is included; other files are skipped.
            if (!name.toLowerCase().endsWith(".json"))
              continue;
            path = "excel/" + name;
            TableBase table = parseTable(name, ConvertUtil.readAssetText(context, path), formRegistry);
            if (null != table)
              tables.put(table.getKey().toLowerCase(), table);
            else
              Log.e("TAG", "表格配置解析失败：" + path);
          }
        return true;
      }
  }
