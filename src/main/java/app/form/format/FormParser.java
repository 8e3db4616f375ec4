/*
 * Builds an AdjunctGroup from a JSON form definition. parseForm turns text into a JSONObject, and
 * parseFormObject reads the form-level keys and checks the version before creating the group. It
 * then fills the group in a fixed order: pages of cells, relate rules, the dictionary router, enum
 * values, templates, adjunct settings and finally an optional rule-table file. Each widget becomes
 * a Cell in parseFormCell, and parseCells then links cells to one another through their
 * parent-field keys. Form-level problems are reported to a FormRegistry, while a bad JSON item is
 * usually printed and skipped so the items around it still load.
 */
package app.form.format;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;


import com.calvira.dradavo.base.adjunct.AdjunctSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adjunct3.AdjunctBase;
import adjunct3.AdjunctGroup;
import adjunct3.AutoRetrieveAdjunct;
import adjunct3.Cell;
import adjunct3.CellItem;
import adjunct3.CellPage;
import adjunct3.LabelStyle;
import adjunct3.LookupResult;
import adjunct3.MeasureAdjunct;
import adjunct3.SelectCell;
import adjunct3.TemplateItem;
import common.StringUtils;
import app.form.FormRegistry;
import json.JsonConverter;
import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.rule.ConditionRule;
import app.rule.RuleTableParser;
import dictionary.source.DictSource;
import dictionary.source.DictSourceRouter;
import dictionary.source.FormDictSource;
import dictionary.source.MemoryDictSource;
import app.util2.JsonWrapper;

public abstract class FormParser {

    /**
     * Reads the optional "templates" array into a lookup map that replaces the group's lookup only
     * when the array has at least one entry. A JSONException in one entry, such as a missing
     * "template_list", drops only that entry. Each entry's template_list items become
     * TemplateItems built from title and content.
     */
    private static void parseTemplates(AdjunctGroup rGroup, JsonWrapper jsonObj) {
        if(!jsonObj.has("templates")) return;
        JSONArray jsonTmps = jsonObj.getArray("templates");
        if(jsonTmps.length() <= 0) return;
        HashMap templates = new HashMap<String, LookupResult>();
        //解析多个常用语项
        for (int i = 0; i < jsonTmps.length(); i++) {
            try {
                //解析单个常用语项
                JSONObject tmpItems = jsonTmps.getJSONObject(i);
                //解析常用语项字典id
                String templates_id = tmpItems.getString("templates_id");
                //获取所有常用语
                JSONArray template_list = tmpItems.getJSONArray("template_list");
                List<TemplateItem> items = new ArrayList<TemplateItem>();
                //解析单个常用语项中的多个常用语
                for (int k = 0; k < template_list.length(); k++) {
                    JSONObject template = template_list.getJSONObject(k);
                    String value = template.getString("title");
                    String text = template.getString("content");
                    TemplateItem ti = new TemplateItem(value, text);
                    items.add(ti);
                }
                LookupResult lr = new LookupResult(templates_id, items);
                // The key is upper-cased, so two entries whose ids differ only in case collide,
                // and the later one replaces the earlier in the map.
                templates.put(lr.getKey().toUpperCase(), lr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rGroup.setLookup(templates);
    }

    /**
     * A primary group treats the whole array as its widget list and produces a single page whose
     * id and title argument are both the group name. Any other group treats each element as a tab
     * object carrying tab_id, tab_name and widgets, and gets one page per tab, in array order.
     */
    private static void parseTabs(AdjunctGroup group, JSONArray tabs) throws JSONException {
        if(group.isPrimary()) {
            List<Cell> cells = parseCells(tabs);
            String formId = group.getName();
            CellPage tab = new CellPage(formId, formId, "", cells);
            group.addEntry(tab);
        }
        else {
            int tabItems = tabs.length();
            // One wrapper is reused through load(); every value is read from it before the next
            // tab is loaded into it.
            JsonWrapper tabItem = new JsonWrapper();
            for (int i = 0; i < tabItems; i++) {
                //解析单个tab
                tabItem.load(tabs.getJSONObject(i));
                // Tabs without an id are numbered from 1, so the first tab (i = 0) gets id "1".
                String tabId = tabItem.optString("tab_id", Integer.toString(i+1));
                String title = tabItem.optString("tab_name", "tab标题");
                List<Cell> cells = parseCells(tabItem.getArray("widgets"));
                CellPage tab = new CellPage(group.getName(), tabId, title, cells);
                group.addEntry(tab);
            }
        }
    }

    // YN表
    private static void loadDataFile(String fileDesc, String tableName, AdjunctGroup group) {
        // fileDesc has the form "file[,page]" with a 1-based page. For example, "rules.xls,2"
        // loads rules.xls from the tableName directory with page index 1, while "rules.xls" alone
        // passes -1. The group key is set to the whole description before the file is checked on
        // disk. Existing rows are replaced only when the file exists and yields at least one rule.
        if (TextUtils.isEmpty(fileDesc)) return;
        String[] parts = fileDesc.split(",");
        String file = parts.length > 0 ? parts[0].trim() : "";
        int page = -1;
        if(parts.length > 1) {
            String pageText = parts[1].trim();
            if (!TextUtils.isEmpty(pageText)) {
                try {
                    // Converts the 1-based page to a 0-based index; text that is not a number
                    // leaves page at -1.
                    page = Integer.parseInt(pageText) - 1;
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        if(TextUtils.isEmpty(file)) return;
        group.setGroupKey(fileDesc);
        File f = new File(tableName, file);
        if(f.exists()) {
            List<ConditionRule> rules = RuleTableParser.loadRules(f.getAbsolutePath(), page);
            if (rules != null && rules.size() > 0) {
                group.setRows(rules);
            }
        }
    }

    /**
     * A relate rule is "style|values|key|fills", for example "value|a,b|k|x;y": style gives 1,
     * values are [a, b], the key is "k", and the fills come from "x;y". Because String.split drops
     * trailing empty strings, "yn|a|k|" yields only three parts and returns null. The same happens
     * when the values or fills are empty or the key is blank.
     */
    private static ConditionRule parseRelateRule(String orig) {
        String[] parts = orig.split("\\|");
        if(parts.length < 4) return null;
        int cmp = parseFieldStyle(parts[0].trim());
        List values=splitToList(parts[1].trim());
        String key = identity(parts[2].trim());
        List targets = parseFillValues(cmp, parts);
        if (values.isEmpty() || targets == null || targets.isEmpty() || TextUtils.isEmpty(key)) return null;
        return new ConditionRule(values, key, targets);
    }

    /**
     * Trims the array elements in place, so the caller's array itself changes.
     */
    private static void trimAll(String[] parts) {
        for(int i = 0, c = parts.length; i < c; i++) {
            parts[i] = parts[i].trim();
        }
    }

    private static String identity(String part) {
        return part;
    }

    /**
     * String.split always returns at least one element for non-empty text, and drops trailing
     * empty parts. So "" gives [""], "a, b," gives [a, b], and "," gives an empty list.
     */
    private static List splitToList(String part) {
        List<String> list = new ArrayList<String>();
        String[] vals=part.split(",");;
        if((vals!=null)&&(vals.length>0)){
            for (String v: vals){
               list.add(v.trim());
            }
        }
        return list;
    }

    /**
     * Case-insensitive: "yn" maps to 0, "value" to 1 and "check" to 2. Any other text also yields
     * 0, the same as "yn".
     */
    private static int parseFieldStyle(String part) {
        String v = part.trim().toLowerCase();
        int cmp = 0;
        switch (v) {
            case "yn":
                cmp = 0;
                break;
            case "value":
                cmp = 1;
                break;
            case "check":
                cmp = 2;
                break;
        }
        return cmp;
    }

    private static List parseYnValues(String[] parts) {
        return null;
    }

    private static List parseValueList(String[] parts) {
        return null;
    }

    private static List parseTemplateList(String[] items) {
        return null;
    }

    /**
     * Reads parts[3], so it relies on parseRelateRule having checked that there are at least four
     * parts. Blank text returns an empty list. Otherwise the text is split on ';', trimmed, and
     * handed to the parser that matches the style code.
     */
    private static List parseFillValues(int cmp, String[] parts) {
        List values = new ArrayList();
        String strList = parts[3].trim();
        if (TextUtils.isEmpty(strList)) return values;
        String[] items = strList.split(";");
        trimAll(items);
        switch(cmp) {
            case 1:
                values = parseValueList(items);
                break;
            case 2:
                values = parseTemplateList(items);
                break;
            case 0:
                values = parseYnValues(items);
                break;
        }
        return values;
    }

    /**
     * Returns null unless a dictionary id key, in either spelling, and "items" are both present.
     * "dictionary_id" is read first, and "dictionaryId" is used when that read comes back empty.
     * Each item string becomes one DictItem, and item strings with more than three fields are
     * skipped. Any exception is printed, and the collection built so far is returned.
     */
    private static ItemCollection parseDictionary(JsonWrapper dictDef) {
        ItemCollection dict = null;
        DictItem item = null;
        try {
            if((dictDef.has("dictionary_id") || dictDef.has("dictionaryId")) && dictDef.has("items")) {
                String dictId = dictDef.getString("dictionary_id");
                if(TextUtils.isEmpty(dictId)) {
                    dictId = dictDef.getString("dictionaryId");
                }
                JSONArray jsonItems = dictDef.getArray("items");
                int itemCount = jsonItems.length();
                dict = new ItemCollection(dictId);
                for(int j = 0; j < itemCount; j++) {
                    String value = jsonItems.getString(j).trim();
                    // Full-width commas are normalised first, so "01，Red" splits the same way as
                    // "01,Red" and gives DictItem("01", "Red").
                    value = value.replace("，", ",");
                    // A limit of -1 keeps trailing empty fields, so "a," is treated as two fields
                    // ("a", "") rather than one.
                    String[] values = value.split(",", -1);
                    switch(values.length) {
                        case 1:
                            item = new DictItem(values[0], values[0]);
                            break;
                        case 2:
                            item = new DictItem(values[0], values[1]);
                            break;
                        case 3:
                            item = new DictItem(values[0], values[1], values[2]);
                            break;
                        default:
                            continue;
                    }
                    dict.add(item);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dict;
    }

    /**
     * Blank input gives 0. Otherwise Color.parseColor accepts forms such as "#RRGGBB" and throws
     * IllegalArgumentException on anything else. That exception is not a JSONException, so the
     * catch in parseFormObject does not handle it.
     */
    private static int parseColor(String raw) {
        if(!TextUtils.isEmpty(raw)) {
            return Color.parseColor(raw);
        }
        return 0;
    }

    /**
     * "multi_page" in any case gives 2; every other value, including a blank one, gives 1.
     */
    private static int parseLayoutType(String part) {
        int type = 1;
        if(!TextUtils.isEmpty(part) && part.toUpperCase().equals("MULTI_PAGE")) {
            type = 2;
        }
        return type;
    }

    /**
     * "submit_save" in any case gives 1; every other value, including a blank one, gives 0.
     */
    private static int parseSaveType(String part) {
        int type = 0;
        if(!TextUtils.isEmpty(part) && part.toUpperCase().equals("SUBMIT_SAVE")) {
            type = 1;
        }
        return type;
    }

    /**
     * Turns the optional "group" array into SelectCells, and returns null when the array is
     * absent. Each sub-cell keeps dic_source_id as its tag and parent_field as its name, and
     * parseCells later resolves that name into a link. The try block wraps the whole loop, so the
     * first JSONException stops parsing and returns the options collected up to that point.
     */
    private static List parseGroupFields(JsonWrapper jsonObj) {
        JSONArray jsonGroup = jsonObj.getArray("group");
        if(jsonGroup == null)
        {
            return null;
        }
        List<Cell> options =new ArrayList<>();
        // A single wrapper is reloaded for each element; every field is copied out of it before
        // the next load.
        JsonWrapper item = new JsonWrapper();
        try {
            int optCount = jsonGroup.length();
            for (int i = 0; i < optCount; i++)
            {
                //解析单个下拉项
                item.load(jsonGroup.getJSONObject(i));
                String title = item.getString("title");
                String data_key = item.getString("data_key");
                String dictionaryKey = item.getString("dictionary_key");
                String dic_source_id = item.getString("dic_source_id");
                String parent_field = item.getString("parent_field");
                Cell option = new SelectCell(title, data_key, dictionaryKey);
                option.setTag(dic_source_id);
                option.setName(parent_field);
                options.add(option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return options;
    }

    //解析单个表单字段
    public static int parseFieldType(String input) {
        // Matches type names regardless of case. An unknown name gives -1, and parseFormCell turns
        // that into a null cell, which parseCells then skips. Codes 14 and 16 are never produced,
        // and both "adjunct_view" and "adjunct" map to 18.
        String v = input.toLowerCase();
        int type = -1;
        switch (v) {
            case "text":
                type = 0;
                break;
            case "ltext":
                type = 1;
                break;
            case "int":
                type = 2;
                break;
            case "double":
                type = 3;
                break;
            case "switch":
                type = 4;
                break;
            case "single_selection":
                type = 5;
                break;
            case "multi_choice":
                type = 6;
                break;
            case "gps":
                type = 7;
                break;
            case "date":
                type = 8;
                break;
            case "time":
                type = 9;
                break;
            case "date_time":
                type = 10;
                break;
            case "date_range":
                type = 11;
                break;
            case "line":
                type = 12;
                break;
            case "label":
                type = 13;
                break;
            case "group":
                type = 15;
                break;
            case "adjunct_view":
                type = 18;
                break;
            case "custom_view":
                type = 17;
                break;
            case "adjunct":
                type = 18;
        }
        return type;
    }

    /**
     * The value is trimmed and compared regardless of case: r gives 2, y gives 1 and n gives 3.
     * Any other text, including an empty string, gives 0.
     */
    public static int parseStateValue(String input) {
        String first = input.trim();
        int state = 0;
        switch (first.toLowerCase()) {
            case "r":
                state = 2;
                break;
            case "y":
                state = 1;
                break;
            case "n":
                state = 3;
                break;
        }

        return state;
    }

    /**
     * Builds one Cell from a widget object and returns null when the type name is unknown. Most
     * keys are copied straight into setters. A few have defaults or rules of their own: style
     * defaults to 1, is_show_title overrides show_title, and the decimals have two possible keys.
     * Switch, read-only and hidden flags are derived from text or booleans. The cell's name holds
     * parent_field so that parseCells can link the cell afterwards.
     */
    private static Cell parseFormCell(JSONObject json) {
        JsonWrapper fieldObj = new JsonWrapper(json);
        String typeName = fieldObj.getString("type");
        int type = parseFieldType(typeName);
        if(type == -1) {
            return null;
        }
        int style = fieldObj.optInt("style", 1);
        String title = fieldObj.getString("title");
        String hint = fieldObj.getString("hint");
        String stateDesc = fieldObj.getString("state");
        int state = parseStateValue(stateDesc);

        String dataKey = fieldObj.getString("data_key");
        LabelStyle label = null;
        String templatesId = fieldObj.getString("templates_id");
        int maxTextLen = fieldObj.getInt("max_len");
        JSONObject labelObj = fieldObj.getJsonObject("label");
        if(labelObj != null) {
            label = new LabelStyle();
            JsonWrapper labelDef = new JsonWrapper(labelObj);
            label.setText(labelDef.getString("content"));
            label.setColor(labelDef.getString("color"));
        }

        String error_handling = fieldObj.getString("error_handling");

        int height = fieldObj.getInt("height");
        boolean showTitle = fieldObj.optBoolean("show_title", true);
        // is_show_title wins whenever the key exists. For example,
        // {"show_title":false,"is_show_title":true} shows the title, while {"show_title":false}
        // alone hides it.
        boolean titleShown = fieldObj.has("is_show_title") ? fieldObj.optBoolean("is_show_title", true) : showTitle;
        String rangeText = fieldObj.getString("range");
        // decimal_digits takes precedence over decimals. {"decimals":2} gives 2, and a widget with
        // neither key gives 0.
        int decimals = fieldObj.has("decimal_digits") ? fieldObj.getInt("decimal_digits") : (fieldObj.has("decimals") ? fieldObj.getInt("decimals") : 0);
        String unit = fieldObj.getString("unit");
        String onValue = fieldObj.getString("on_value");
        String offValue = fieldObj.getString("off_value");

        // Only an init_state that trims to "on" in any case, such as " ON ", starts the switch on;
        // a missing key or any other text leaves it off.
        boolean initiallyOn =fieldObj.has("init_state")?fieldObj.getString("init_state").trim().equalsIgnoreCase("on")?true:false:false;//默认选项值

        String dictionaryKey=fieldObj.getString("dictionary_key");
        String parent_field=fieldObj.getString("parent_field");
        String dic_source_id = fieldObj.getString("dic_source_id");
        String display_format = fieldObj.getString("show_format");
        String store_format = fieldObj.getString("save_format");
        String datakey2 = fieldObj.getString("data_key2");
        String location_coordinate_system = fieldObj.getString("srid");
        String datakey3 = fieldObj.getString("data_key3");
        String viewId = fieldObj.getString("view_id");
        int bgColor = parseColor(fieldObj.getString("bg_color"));
        String explain = fieldObj.getString("content");
        int textColor = fieldObj.getInt("text_color");
        int textSize = fieldObj.getInt("text_size");
        int satellite_num = fieldObj.getInt("count");
        String enum_id = fieldObj.getString("enum_id");
        List menu = parseMenus(fieldObj.getArray("menus"));
        String isextend_field = fieldObj.getString("is_extend_field");
        // The field becomes read-only only when is_extend_field trims to exactly "是"; any other
        // value leaves it editable.
        boolean readOnly=(!TextUtils.isEmpty(isextend_field))?isextend_field.trim().equalsIgnoreCase("是")?true:false:false;
        boolean isHidden =fieldObj.optBoolean("is_rich_text", false);

        AdjunctBase adjunct = parseFillRule(dataKey, fieldObj);
        List options = parseGroupFields(fieldObj);
        // The constructor takes type, style, title, hint, state and data key; everything else is
        // applied afterwards through setters.
        Cell field = new Cell(type, style,title, hint, state, dataKey);
        field.setAlias(templatesId);
        field.setMaxLen(maxTextLen);
        field.setHeight(height);
        field.setShowTitle(titleShown);
        field.setRange(StringUtils.parseRange(rangeText));
        field.setDecimalDigits(decimals);
        field.setSaveFormat(store_format);
        field.setShowFormat(display_format);
        field.setContent(explain);

        field.setCount(satellite_num);
        field.setBgColor(bgColor);
        field.setTextColor(textColor);
        field.setTextSize(textSize);
        field.setUnit(unit);
        field.setDictionaryKey(dictionaryKey);

        field.setInitiallyOn(initiallyOn);
        field.setOffValue(offValue);
        field.setOnValue(onValue);
        field.setDataKey2(datakey2);
        field.setOptions(options);
        field.setSrid(location_coordinate_system);
        field.setDataKey3(datakey3);
        field.setViewId(viewId);

        // parent_field is stored as the name so that parseCells can look up the target cell;
        // parseCells clears the name when no cell matches.
        field.setName(parent_field);
        field.setLabelStyle(label);
        field.setErrorHandling(error_handling);
        field.setFormatSpec(enum_id);
        field.setItems(menu);
        field.setReadOnly(readOnly);
        field.setTag(dic_source_id);
        field.setAdjunct(adjunct);

        field.setHidden(isHidden);

        return field;
    }

    /**
     * Returns null for a missing or empty array. For each string, the trimmed text before the
     * first '|' becomes a CellItem, so "Edit|x" gives "Edit". An entry that is blank, or that
     * starts with '|', is skipped. A non-string element that throws is printed and skipped.
     */
    private static List parseMenus(JSONArray jsonArray) {
        if(jsonArray==null || jsonArray.length()<=0)
            return null;
        String miStr="";
        String mi="";
        List<CellItem> menu=new ArrayList();
        int itemCount=jsonArray.length();
        for (int i=0;i<itemCount;i++){
            try {
                miStr=jsonArray.getString(i).trim();
                if(!TextUtils.isEmpty(miStr)&&!TextUtils.isEmpty((mi=miStr.split("\\|")[0].trim()))){
                    CellItem item=new CellItem(mi);
                    menu.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return menu;
    }

    /**
     * Works in two passes. The first parses every widget, skips those that return null, and fills
     * a lookup of top-level cells and their group sub-cells keyed by data key. The second sets
     * each cell's next cell from its name, so a parent field may refer to a widget that appears
     * later in the array. Names that match nothing are set to null. When two cells share a key,
     * the later one wins.
     */
    private static List parseCells(JSONArray jsonCells) throws JSONException {
        List cells = new ArrayList<Cell>();
        HashMap cellLookup = new HashMap<String, Cell>();
        if(jsonCells != null) {
            int cellCount = jsonCells.length();
            for (int i = 0; i < cellCount; i++) {
                JSONObject jsonField = jsonCells.getJSONObject(i);
                Cell cell = parseFormCell(jsonField);
                if (cell == null) {
                    Log.e("TAG", "form cell 解析失败：");
                    continue;
                }

                cells.add(cell);
                // Top-level keys are stored exactly as written, but sub-cell keys are trimmed and
                // lower-cased. So a top-level cell whose parent_field is "Area" finds a top-level
                // cell keyed "Area", while a sub-cell with the same parent_field looks up "area"
                // instead.
                cellLookup.put(cell.getDataKey(), cell);
                List options = cell.getOptions();
                if (options != null) {
                    for (Object option : options) {
                        // Options come only from parseGroupFields, which creates SelectCells, so
                        // the cast matches what that method builds.
                        Cell subCell = (SelectCell) option;
                        String dataKey = subCell.getDataKey();
                        cellLookup.put(dataKey != null ? dataKey.trim().toLowerCase() : "", subCell);
                    }
                }
            }

            // link each cell to the cell named by its parent field
            for (Object elem : cells) {
                Cell cell = (Cell) elem;
                String nextField = cell.getName();
                if (!TextUtils.isEmpty(nextField)) {
                    // Lookups here use the name unchanged, so case and surrounding spaces must
                    // match the stored key.
                    Cell nextCell = (Cell) cellLookup.get(nextField);
                    if (nextCell != null) {
                        cell.setNext(nextCell);
                    } else {
                        cell.setName(null);
                    }
                }

                List options = cell.getOptions();
                if (options != null) {
                    Iterator nextField1 = options.iterator();

                    while (nextField1.hasNext()) {
                        Cell subCell = (Cell) nextField1.next();
                        String nextFieldKey = subCell.getName();
                        if (!TextUtils.isEmpty(nextFieldKey)) {
                            // Sub-cell names are trimmed and lower-cased before the lookup, which
                            // matches both lower-cased sub-cell keys and top-level keys that are
                            // already lower-case.
                            Cell nextCell = (Cell) cellLookup.get(nextFieldKey.trim().toLowerCase());
                            if (nextCell != null) {
                                subCell.setNext(nextCell);
                            } else {
                                subCell.setName(null);
                            }
                        }
                    }
                }
            }
        }

        return cells;
    }

    /**
     * When the array is absent, the group's rows are left alone. Otherwise the rows are set even
     * if no line yields a rule. Blank strings and lines that parseRelateRule rejects are dropped.
     */
    private static void parseRelateRules(JSONArray jsonRules, AdjunctGroup group) {
        if(jsonRules == null) return;
        List<ConditionRule> rules = new ArrayList<>();
        int ruleCount = jsonRules.length();
        String ruleRaw = "";
        for (int i = 0; i < ruleCount; i++) {
            try {
                ruleRaw = jsonRules.getString(i);
                if(TextUtils.isEmpty(ruleRaw)) continue;
                ConditionRule rule = parseRelateRule(ruleRaw);
                if(rule != null) {
                    rules.add(rule);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        group.setRows(rules);
    }

    private static void parseEnumValues(AdjunctGroup group, JSONArray jsonArray) {
        if (jsonArray == null) return;

        // The map goes from enum_id to that enum's item strings in array order, and parseFormCell
        // keeps each cell's enum_id as its format spec. Entries missing either key are skipped, a
        // repeated enum_id keeps its last list, and the map is set even when it ends up empty.
        HashMap map = new HashMap<String, List>();
        int itemCount = jsonArray.length();
        for (int i = 0; i < itemCount; i++) {
            try {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                JsonWrapper item = new JsonWrapper(jsonObj);
                if(item.has("enum_id") && item.has("items")) {
                    String key = item.getString("enum_id");
                    JSONArray values = item.getArray("items");
                    int valueCount = values.length();
                    List value = new ArrayList<String>();
                    for (int k = 0; k < valueCount; k++) {
                        value.add(values.getString(k));
                    }
                    map.put(key, value);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        group.setDataMap(map);
    }

    /**
     * Returns null when the form has no dic_source object. All inline dictionaries are placed in
     * one FormDictSource keyed by the upper-cased dictionary name, and that source is added before
     * any dependency sources. Each dependency is built from source_id, source_type and param and
     * added only when creation returns non-null. The default source id is the form's
     * default_dic_source_id.
     */
    public static DictSourceRouter parseDataSource(Context context, String defKey, JSONObject jsonData) {
        if (jsonData == null) return null;
        DictSourceRouter router = new DictSourceRouter();

        router.setDefaultSourceId(defKey);
        JsonWrapper dataSource = new JsonWrapper(jsonData);
        List<JsonWrapper> dictionaries = dataSource.getObjectList("dictionaries");
        if (dictionaries != null) {
            MemoryDictSource target = new FormDictSource();
            HashMap map = new HashMap<String, ItemCollection>();
            int cnt = dictionaries.size();
            for (int i = 0; i < cnt; i++) {
                JsonWrapper dictDef = dictionaries.get(i);
                ItemCollection dict = parseDictionary(dictDef);
                if(dict != null) {
                    // Dictionaries that fail to parse return null and are skipped; a later
                    // dictionary whose name matches an earlier one in any case replaces it.
                    map.put(dict.getName().toUpperCase(), dict);
                }
            }
            target.setDictionaries(map);
            router.accepts(target);
        }

        List<JsonWrapper> sources = dataSource.getObjectList("dependencies");
        if (sources != null) for (JsonWrapper sourceDef : sources) {
            String id = sourceDef.getString("source_id");
            String type = sourceDef.getString("source_type");
            String param = sourceDef.getString("param");
            DictSource source = SaveCallback.createSource(context, id, type, param);
            if(source != null) {
                router.accepts(source);
            }
        }

        return router;
    }

    /**
     * Returns null unless the widget has fieldFillRule with a type that yields an adjunct. Type 2
     * builds an AutoRetrieveAdjunct when "source" is non-empty. Type 1 builds a MeasureAdjunct
     * from c_fillparams when the unit name maps to a non-zero kind, with "digits" as its
     * precision.
     */
    private static AdjunctBase parseFillRule(String dataKey, JsonWrapper fieldObj) {
        AdjunctBase rule = null;
        if(fieldObj.has("fieldFillRule")) {
            JsonWrapper ruleObj = fieldObj.getObject("fieldFillRule");
            String fillRule = ruleObj.getString("fillrule");
            int type = AdjunctBase.parseAdjunctType(fillRule);
            switch (type) {
                case 2:
                    String next = ruleObj.getString("source");
                    if(!TextUtils.isEmpty(next)) {
                        rule = new AutoRetrieveAdjunct(dataKey, next);
                    }

                    break;
                case 1:
                    JsonWrapper fillParams = ruleObj.getObject("c_fillparams");
                    String unitName = fillParams.getString("unit");
                    int unit = MeasureAdjunct.parseMeasureKind(unitName);
                    int precision = fillParams.getInt("digits");
                    if(unit != 0) {
                        rule = new MeasureAdjunct(dataKey, unit, precision);
                    }
                    break;
            }
        }

        return rule;
    }

    /**
     * id carries the form's JSON text, not an identifier. A syntax error is printed and null is
     * passed on as the object to parse.
     */
    public static AdjunctGroup parseForm(Context context, String path, String id, FormRegistry registry, String tablePath) {
        JSONObject jsonTable = null;
        try {
            jsonTable = new JSONObject(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parseFormObject(context, path, jsonTable, registry, tablePath);
    }

    /**
     * The form version defaults to 4, and only versions 1 to 4 produce a group. A version of 0 or
     * less records the -1 warning and then also fails the range check. So version 0 logs both -1
     * and -2 and returns null, while version 5 logs only -2. A JSONException records -3 and
     * returns whatever group had been created before the failure, which may be partly filled.
     */
    public static AdjunctGroup parseFormObject(Context context, String path, JSONObject jsonTable, FormRegistry registry, String tablePath) {
        // Without a registry, messages go to a fresh one, and the caller never sees them.
        FormRegistry msgs = registry == null ? FormRegistry.getFresh() : registry;
        AdjunctGroup userTable = null;
        JsonWrapper jsonObj = null;
        try {
            jsonObj = new JsonWrapper(jsonTable);
            int version = jsonObj.optInt("version", 4);//版本号
            int structVersion = jsonObj.optInt("struct_version", 1);
            if(version <= 0) {
                // The path, when present, is wrapped in 【】 and put in front of the message so the
                // failing form can be identified.
                msgs.addSecondary("解析表单", -1, (TextUtils.isEmpty(path) ? "" : "【" + path + "】") +
                        "表单版本号配置不正确，请检查配置信息。");
            }

            String formName = jsonObj.getString("form_name");
            String formId = jsonObj.getString("form_id");
            boolean isReadOnly=false;
            boolean immediateCamera=jsonObj.optBoolean("take_photo", false);
            JSONArray tabs = jsonObj.getArray("views");
            if(jsonObj.has("isreadonly")){
                 isReadOnly=jsonObj.optBoolean("isreadonly", false);
            }
            int layoutType = parseLayoutType(jsonObj.getString("form_type"));
            int saveType = parseSaveType(jsonObj.getString("save_type"));
            String ynResource = jsonObj.getString("yn_infor");
            String defaultDataSourceKey = jsonObj.getString("default_dic_source_id");

            if(version != 1 && version != 2 && version != 3 && version != 4) {
                msgs.addPrimary("解析表单", -2, (TextUtils.isEmpty(path) ? "" : "【" + path + "】") +
                        "表单配置版本号高于程序支持版本号，请将程序升级到最新版本。");
                return userTable;
            }

            // The group is created only after the version check; its tag holds struct_version,
            // which defaults to 1.
            userTable = new AdjunctGroup(version, formId, formName, layoutType, saveType);
            userTable.setTag(structVersion);
            parseTabs(userTable, tabs);
            // The take_photo flag, default false, is stored as the group's enabled state.
            userTable.setEnabled(immediateCamera);
            parseRelateRules(jsonObj.getArray("relate_rule"), userTable);
            userTable.setOwner(parseDataSource(context, defaultDataSourceKey, jsonObj.getJsonObject("dic_source")));
            parseEnumValues(userTable, jsonObj.getArray("enum_values"));
            parseTemplates(userTable, jsonObj);

            parseAdjunctSettings(userTable, jsonObj);
            // Runs after parseRelateRules, so a rule file that yields rules sets the rows last and
            // replaces the relate-rule rows.
            loadDataFile(ynResource, tablePath, userTable);
            userTable.setLocked(isReadOnly);
        } catch (JSONException e) {
            e.printStackTrace();
            msgs.addSecondary("解析表单", -3, (TextUtils.isEmpty(path) ? "" : "【" + path + "】") +
                    "表单解析失败，请检查表单配置是否正确。");
        }

        return userTable;
    }

    private static void parseAdjunctSettings(AdjunctGroup userTable, JsonWrapper jsonObj) {
        // Runs only when adjunct_settings is present. The object is round-tripped through its
        // string form into AdjunctSettings, handed to SettingsHelper, and then the group's
        // applySettings is called with null.
        if(jsonObj.has("adjunct_settings")) {
            JSONObject adj = jsonObj.getJsonObject("adjunct_settings");
            AdjunctSettings settings = new JsonConverter().fromJson(adj.toString(), AdjunctSettings.class);
            SettingsHelper.accept(settings);
            userTable.applySettings(null);
        }
    }

    /**
     * Uses an empty path, so error messages carry no 【】 prefix.
     */
    public static AdjunctGroup parseFormFromText(String id, FormRegistry msgs) {
        return parseFormFromJson("", id, msgs);
    }

    /**
     * Parses with no Context and an empty table path, so the rule-table file named by yn_infor is
     * resolved with File("", name).
     */
    public static AdjunctGroup parseFormFromJson(String path, String id, FormRegistry msgs) {
        return parseForm(null, path, id, msgs, "");
    }
}
