/*
 * Static helpers for survey screens: unit and area conversion, sorting of model lists and JSON
 * arrays, building lists of even JingJie values, reading column-visibility flags out of a record's
 * setting string, mapping a keyed parameter table to and from a two-object fastjson array, and
 * looking up the process name. The JingJie range methods and the mode getters and setters share
 * the ConfigParamSharedPre singleton, which holds "DBH_RANGE", "calMode" and "ObserveMode". The
 * range methods also reparse "DBH_RANGE" into the JingJieScopeBean held by SysConfigManager on
 * every call, so that bean ends up holding the last range read.
 */
package com.dradavo.mzsurvey.base.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dradavo.mzsurvey.base.bean.JingJieScopeBean;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.manager.SysConfigManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Utils {

    /**
     * Adds 0.5 before the int cast so positive results round to nearest instead of truncating,
     * e.g. 14sp at scaledDensity 2.75 is 38.5, plus 0.5 gives 39.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }
    /**
     * 镜像（深拷贝）
     */
    public static <E extends Object> List<E> deepCopy(List<E> src) {
        // Copies by writing the list through Java serialization and reading it back, so the list
        // and every element must be Serializable; any failure is printed and an empty new list is
        // returned, which callers cannot tell apart from an empty input.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 排序方法
     *
     * @param jsArr 要排序的json数组
     * @param comp  比较的规则
     * @return 排好序的json数组
     */
    public static org.json.JSONArray sort(org.json.JSONArray jsArr, Comparator comp) {
        // Copies the elements out, sorts them with the caller's comparator, and builds a new
        // JSONArray, leaving the input array unchanged.
        List<Object> list = new ArrayList<>(jsArr.length());
        for (int i = 0; i < jsArr.length(); i++) {
            list.add(jsArr.opt(i));
        }
        Collections.sort(list, comp);
        org.json.JSONArray jsArrNew = new org.json.JSONArray();
        for (Object obj : list) {
            jsArrNew.put(obj);
        }
        return jsArrNew;
    }

    /**
     * Sorts ascending by M_ORDER into a new list (stream sorting is stable, so equal orders keep
     * input order); a null list throws at isEmpty and a null M_ORDER throws in the comparator.
     */
    public static List<VolModle> sortData(List<VolModle> data) {
        List<VolModle> returnList = new ArrayList<>();
        if (!data.isEmpty()) {
            returnList = data.stream().sorted(Comparator.comparing(VolModle::getM_ORDER)).collect(Collectors.toList());
        }

        return returnList;
    }

    /**
     * Same ordering rule as sortData, applied to stump records by their M_ORDER.
     */
    public static List<StumpModel> sortDataByStump(List<StumpModel> data) {
        List<StumpModel> returnList = new ArrayList<>();
        if (!data.isEmpty()) {
            returnList = data.stream().sorted(Comparator.comparing(StumpModel::getM_ORDER)).collect(Collectors.toList());
        }

        return returnList;
    }

    public static boolean isInteger(String str) {
        // The digit part uses `*`, so a lone sign or an empty string also matches, while "12.0"
        // and " 12" do not; the pattern is recompiled on every call.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Converts the numeric area by a fixed factor for the two named units (0.0015 and 0.0001); any
     * other unit returns the input string untouched, and a null unit throws in the switch.
     */
    public static String parseGeoArea(String unit, String areaVal) {
        switch (unit) {
            case "亩":
                // The result is the double's string form, e.g. "1000" in 亩 gives roughly 1.5.
                areaVal = "" + FormatUtil.convertStringToDouble(areaVal) * 0.0015;
                break;
            case "公顷":
                areaVal = "" + FormatUtil.convertStringToDouble(areaVal) * 0.0001;
                break;
        }
        return areaVal;
    }

    /**
     * Buckets the value into half-open ranges: [8,21) gives 1, [21,27) gives 2, 27 and above gives
     * 3, and anything below 8 or NaN gives 0; e.g. "25" gives 2.
     */
    public static int parseType(String qjj) {
        double v = FormatUtil.convertStringToDouble(qjj);
        if (8 <= v && v < 21) {
            return 1;
        } else if (21 <= v && v < 27) {
            return 2;
        } else if (v >= 27) {
            return 3;
        }
        return 0;
    }

    public static boolean isApkInDebug(Context context) {
        // Any exception, including one from a null context, is treated as not debuggable.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDebug(Context context) {
        // Unlike isApkInDebug, a null context throws here; only a null ApplicationInfo returns
        // false.
        if (context.getApplicationInfo() != null) {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return false;
    }

    public static List<Double> getJJRange() {

        List<Double> doubleList = new ArrayList<>();
        // Default range 6 to 40, kept only when no config instance exists.
        int minJj = FormatUtil.convertStringToInt("6");
        int maxJj = FormatUtil.convertStringToInt("40");
        //------------------------------------------------------ 获取根据单位来确定径阶的范围 start ------------------------------------------------------
        ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
        if (instance != null) {
            JingJieScopeBean jingJieScopeBean = SysConfigManager.getInstance().getJingJieScopeBean();
            // Reparses the stored "DBH_RANGE" into the shared bean on every call before reading
            // its bounds.
            jingJieScopeBean.parseJingJieScope(instance.getString("DBH_RANGE"));
            minJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMinJingJie());
            maxJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMaxJingJie());
        }
        //------------------------------------------------------ 获取根据单位来确定径阶的范围 end ------------------------------------------------------

        for (int i = minJj; i <= maxJj; i++) {
            // Keeps only even values in the inclusive range, so 6..40 yields 6, 8, ..., 40 (18
            // values) and an odd minimum such as 5 starts at 6.
            if (i % 2 == 0) {
                doubleList.add((double) i);
            }
        }
        return doubleList;
    }

    public static List<Integer> getJJRangeBySelf(String dbhRange) {

        List<Integer> integerList = new ArrayList<>();
        // Null when the argument is not a braced two-part string; then the config defaults apply.
        String[] jingjieScope = parseJingJieScope(dbhRange);
        int minJj, maxJj;
        if (jingjieScope == null || jingjieScope.length == 0) {
            minJj = FormatUtil.convertStringToInt("6");
            maxJj = FormatUtil.convertStringToInt("40");
            //------------------------------------------------------ 获取根据单位来确定径阶的范围 start ------------------------------------------------------
            ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
            if (instance != null) {
                JingJieScopeBean jingJieScopeBean = SysConfigManager.getInstance().getJingJieScopeBean();
                jingJieScopeBean.parseJingJieScope(instance.getString("DBH_RANGE"));
                minJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMinJingJie());
                maxJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMaxJingJie());
            }
            //------------------------------------------------------ 获取根据单位来确定径阶的范围 end ------------------------------------------------------
        } else {
            minJj = FormatUtil.convertStringToInt(jingjieScope[0]);
            maxJj = FormatUtil.convertStringToInt(jingjieScope[1]);
            ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
            // Whenever a config instance exists, its "DBH_RANGE" bounds replace the ones just
            // parsed from the argument, so the argument's bounds stay in effect only when there is
            // no instance.
            if (instance != null) {
                JingJieScopeBean jingJieScopeBean = SysConfigManager.getInstance().getJingJieScopeBean();
                jingJieScopeBean.parseJingJieScope(instance.getString("DBH_RANGE"));
                minJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMinJingJie());
                maxJj = FormatUtil.convertStringToInt(jingJieScopeBean.getMaxJingJie());
            }
        }


        for (int i = minJj; i <= maxJj; i++) {
            if (i % 2 == 0) {
                integerList.add(i);
            }
        }
        // Value 4 is dropped even when inside the range, e.g. bounds 2 and 10 yield 2, 6, 8, 10.
        if (integerList.contains(4)) {
            integerList.removeIf(integer -> integer == 4);
        }
        return integerList;
    }

    public static String[] parseJingJieScope(String jingJieScope) {
        // Returns the two comma-separated parts only when the string contains a brace and splits
        // into exactly two pieces, e.g. "{6,40}" gives ["6","40"], while "6,40", "{6,40,60}" and
        // "{6,}" (trailing empty piece dropped by split) give null; parts are not trimmed.
        if (jingJieScope == null) {
            return null;
        }
        if (jingJieScope.contains("{") || jingJieScope.contains("}")) {
            jingJieScope = jingJieScope.replace("{", "");
            jingJieScope = jingJieScope.replace("}", "");
            if (jingJieScope.contains(",")) {
                String[] split = jingJieScope.split(",");
                if (split.length == 2) {
                    return split;
                }
            }
        }
        return null;
    }


    public static int getJingJie(double dbh) {
        // Steps through even i from 2 to 1000 and returns the first whose window [i-1,
        // i+0.9999999] holds dbh, e.g. 7.3 gives 8 and 6.99 gives 6.
        for (int i = 2; i <= 1000; i++) {
            if (i % 2 == 0) {
                if (dbh >= i - 1 && dbh <= i + 0.9999999) {
                    return i;
                }
            }
        }

        // Values below 1, above the last window, or in the tiny gap between one window and the
        // next fall through to the ceiling, e.g. 0.5 gives 1.
        return (int) Math.ceil(dbh);
    }


    public static String getCalMode() {
        ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
        // Returns "0" when "calMode" has never been stored.
        return instance.getString("calMode", "0");
    }

    public static void setCalMode(String mode) {
        ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
        instance.setString("calMode", mode);
    }

    public static String getLastObserveMode() {
        ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
        // Returns "0" when "ObserveMode" has never been stored; pairs with setLastObserveMode.
        return instance.getString("ObserveMode", "0");
    }

    public static void setLastObserveMode(String mode) {
        ConfigParamSharedPre instance = ConfigParamSharedPre.getInstance();
        instance.setString("ObserveMode", mode);
    }

    public static boolean getTreeHeightColumnIsShow(SubCompartmentPlot subCompartmentPlot) {
        // Shows the column unless the setting holds "show_sg" followed by a "0" at offset 10 from
        // the key's start (three characters past its end, e.g. the 0 in "show_sg":"0"); a null
        // setting, missing key, or any exception such as a too-short string defaults to shown.
        try {
            String setting = subCompartmentPlot.getSetting();
            if (setting == null || !setting.contains("show_sg")) {
                return true;
            }
            int index = setting.indexOf("show_sg");
            String show = setting.substring(index + 10, index + 11);
            if (show.equals("0")) {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }


    public static boolean getTreeHeightColumnIsShowByCorner(SubCompartmentCorner subCompartmentCorner) {
        // Same lookup and default-to-shown rule as getTreeHeightColumnIsShow, applied to a corner
        // record.
        try {
            String setting = subCompartmentCorner.getSetting();
            if (setting == null || !setting.contains("show_sg")) {
                return true;
            }
            int index = setting.indexOf("show_sg");
            String show = setting.substring(index + 10, index + 11);
            if (show.equals("0")) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    public static boolean getSaveTreeColumnIsShow(SubCompartmentPlot subCompartmentPlot) {
        // Same offset rule for "show_lz", which is also seven characters long, so the flag sits at
        // index + 10.
        try {
            String setting = subCompartmentPlot.getSetting();
            if (setting == null || !setting.contains("show_lz")) {
                return true;
            }
            int index = setting.indexOf("show_lz");
            String show = setting.substring(index + 10, index + 11);
            if (show.equals("0")) {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    public static boolean getCornerTypeColumnIsShow(SubCompartmentCorner subCompartmentCorner) {
        // Inverse default: a null setting, missing "show_gcfs", or any exception hides the column,
        // and only a character other than "0" at offset 12 (three past the nine-character key)
        // shows it.
        try {
            String setting = subCompartmentCorner.getSetting();
            if (setting == null || !setting.contains("show_gcfs")) {
                return false;
            }
            int index = setting.indexOf("show_gcfs");
            String show = setting.substring(index + 12, index + 13);
            if (show.equals("0")) {
                return false;
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }


    public static int parseXiongJingToJingJie(double xiongJing) {
        // Truncates (x+1)/2 and doubles it, e.g. 7.3 gives 8.3/2 = 4.15, so 4, then 8, and 6.9
        // gives 3.95, so 3, then 6.
        return ((int) ((xiongJing + 1) / 2)) * 2;
    }

    public static String getDescByPlotForm(String plotForm) {
        String plotFormtDesc;
        // Code "4" and any unknown code map to the same 全林检尺 text; a null code throws in the
        // switch.
        switch (plotForm) {
            case "1":
                plotFormtDesc = "长方形";
                break;
            case "2":
                plotFormtDesc = "正方形";
                break;
            case "3":
                plotFormtDesc = "圆形";
                break;
            case "4":
                plotFormtDesc = "全林检尺";
                break;
            default:
                plotFormtDesc = "全林检尺";
        }
        return plotFormtDesc;
    }

    /**
     * 把参数表转成两段的JSON数组
     */
    public static JSONArray mapToJsonArray(LinkedHashMap<String, String> jsonString) {


        // Splits the map into two objects: index 0 takes keys 141, 611, 441, 541 and index 1 takes
        // the remaining seven; keys absent from the map are looked up as null. jsonArrayToMap
        // reads the same layout back.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjScope = new JSONObject();
        jsonObjScope.put("141", jsonString.get("141"));
        jsonObjScope.put("611", jsonString.get("611"));
        jsonObjScope.put("441", jsonString.get("441"));
        jsonObjScope.put("541", jsonString.get("541"));
        jsonArray.add(0, jsonObjScope);

        JSONObject jsonObj = new JSONObject();
        jsonObj.put("121", jsonString.get("121"));
        jsonObj.put("123", jsonString.get("123"));
        jsonObj.put("122", jsonString.get("122"));
        jsonObj.put("411", jsonString.get("411"));
        jsonObj.put("11", jsonString.get("11"));
        jsonObj.put("10", jsonString.get("10"));
        jsonObj.put("131", jsonString.get("131"));
        jsonArray.add(1, jsonObj);
        return jsonArray;
    }

    public static LinkedHashMap<String, String> jsonArrayToMap(JSONArray param) {

        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (param == null) {
            // A null array is replaced with a default in the same two-object layout: the first
            // group holds formula text, the second "0" values.
            param = JSON.parseArray("[{\"441\":\"计算公式\",\"541\":\"计算公式\",\"611\":\"计算公式\",\"141\":\"计算公式\"},{\"121\":\"0\",\"11\":\"0\",\"122\":\"0\",\"123\":\"0\",\"411\":\"0\",\"10\":\"0\",\"131\":\"0\"}]");
        }

        // Inserting in a fixed key order makes the map's iteration order independent of the
        // input's; elements must be JSONObject and the array needs at least two of them, or a cast
        // or index exception is thrown.
        linkedHashMap.put("141", ((JSONObject) param.get(0)).getString("141"));
        linkedHashMap.put("611", ((JSONObject) param.get(0)).getString("611"));
        linkedHashMap.put("441", ((JSONObject) param.get(0)).getString("441"));
        linkedHashMap.put("541", ((JSONObject) param.get(0)).getString("541"));

        linkedHashMap.put("121", ((JSONObject) param.get(1)).getString("121"));
        linkedHashMap.put("123", ((JSONObject) param.get(1)).getString("123"));
        linkedHashMap.put("122", ((JSONObject) param.get(1)).getString("122"));
        linkedHashMap.put("411", ((JSONObject) param.get(1)).getString("411"));
        linkedHashMap.put("11", ((JSONObject) param.get(1)).getString("11"));
        linkedHashMap.put("10", ((JSONObject) param.get(1)).getString("10"));
        linkedHashMap.put("131", ((JSONObject) param.get(1)).getString("131"));

        return linkedHashMap;
    }


    public static String getProcessName() {
        // Application.getProcessName exists from API 28; older versions fall back to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getProcessNameOfApplication();
        } else {
            return getProcessNameByReflection();
        }
    }


    public static String getProcessNameByReflection() {
        String processName = "";
        try {
            // Calls the static ActivityThread.currentProcessName via reflection, so invoke takes a
            // null receiver; any Throwable or non-String result leaves the empty default.
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method methodCurrentProcess = activityThread.getDeclaredMethod("currentProcessName");
            methodCurrentProcess.setAccessible(true);
            Object invodeResult = methodCurrentProcess.invoke(null);
            if (invodeResult instanceof String) {
                processName = (String) invodeResult;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

    /**
     * Private and reached only through getProcessName's SDK check, which satisfies this API
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private static String getProcessNameOfApplication() {
        return Application.getProcessName();
    }


}
