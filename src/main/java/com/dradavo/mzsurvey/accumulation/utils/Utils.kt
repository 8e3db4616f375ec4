/*
 * Helpers over the plot, corner and subcompartment tables. They read and rewrite the JSON settings
 * stored on each record, fill tree heights from height samples, map stored codes to display labels
 * and check entered values. Each setting is an array of small objects in the record's setting
 * field. Every setter updates the object that holds its key, or appends a new one, then sets
 * IS_MODIFIED to "1", stamps UPDATE_TIME and saves through the DBManager DAOs. preFormatData
 * merges a subcompartment's measured trees and passes the first merged row to insertOutTurnData,
 * which creates or updates an OutTurnPlotTree and hands it to
 * CalOutTurnJsInteration.calcOutTurnType with the given WebView.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.text.TextUtils
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.dradavo.mzsurvey.base.calc.tool.DbTools
import com.dradavo.mzsurvey.base.config.Constants
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.jsinteration.CalOutTurnJsInteration
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.util.UUID

import app.util3.DateFormatter

/**
 * Finds the plot's subcompartment and returns its HEIGHT_TPYE. Falls back to "3" when the plot,
 * the subcompartment or the stored value is null.
 */
fun getSubCompartmentHeightType(plotId: String): String {
    val plot = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
    return DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(plot?.getSUBCOMPARTMENT_ID())?.getHEIGHT_TPYE()
        ?: "3"
}

/**
 * Same lookup as getSubCompartmentHeightType, but starts from a corner id. The "3" fallback
 * applies in the same cases.
 */
fun getSubCompartmentHeightTypeByCorner(plotId: String): String {
    val corner = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(plotId)
    return DBManager.getInstance()
        .subCompartmentDao.getSubCompartmentByID(corner?.getSUBCOMPARTMENT_ID())?.getHEIGHT_TPYE()
        ?: "3"
}

/**
 * Codes "1" to "3" get their own labels. Any other code, including an empty string, gets the
 * whole-forest label.
 */
fun getDescByCode(code: String): String {
    return when (code) {
        "1" -> "长*宽"
        "2" -> "边长"
        "3" -> "半径"
        else -> "全林"
    }
}

/**
 * 记录标准地设置
 */
fun setDbhType(id: String, type: String) {
    // The plot is loaded outside the try block, so a failure there is not caught below. Every
    // failure after this point is only printed, and the plot is not saved.
    val plotTree =
        DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(id)
    try {
        var objs: JsonArray? = null
        val gson = Gson()
        // setting is expected to hold a JSON array of objects. Text that is not an array throws
        // and ends the method without saving. A null or empty setting takes the branch that builds
        // a new array.
        objs = gson.fromJson(plotTree.setting, JsonArray::class.java)
        var showSGExit = false

        if (objs != null && !objs.isEmpty()) {
            // Every object that already has dbh_type is overwritten, so duplicate entries all
            // receive the new value.
            for (obj in objs) {
                if (obj.asJsonObject.has("dbh_type")) {
                    showSGExit = true
                    obj.asJsonObject.addProperty("dbh_type", type)
                }
            }
            // If no object had dbh_type, one object holding it is appended and the other settings
            // are kept. For example, [{"show_sg":"1"}] becomes [{"show_sg":"1"},{"dbh_type":"2"}].
            if (!showSGExit) {
                //添加
                val obj = JsonObject()
                obj.addProperty("dbh_type", type)
                objs.add(obj)
            }
        } else {
            objs = JsonArray()
            val obj = JsonObject()
            obj.addProperty("dbh_type", type)
            objs.add(obj)
        }
        // The array is written back whole. The modified flag and timestamp are set so the change
        // is persisted as an edit.
        plotTree.setting = Gson().toJson(objs)
        plotTree.setIS_MODIFIED("1")
        plotTree.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        DBManager.getInstance().subCompartmentPlotDao.update(plotTree)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 根据标准地ID 获取当前标准地 圆尺类型
 */
fun getDbhType(plotId: String): String {
    // Reads the value from the raw setting text without parsing the JSON. Any exception, or a
    // setting without dbh_type, returns an empty string.
    try {
        //找到当前圆尺类型
        val plot = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
        val setting = plot?.setting
        if (setting != null && setting.contains("dbh_type")) {
            val idx = setting.indexOf("dbh_type")
            // Takes the single character 11 places after the key. This assumes Gson's compact
            // form: in "dbh_type":"2", the 8-letter key plus the three characters ":" put the
            // value at idx+11. Only one character is returned.
            return setting.substring(idx + 11, idx + 12)
        }
    } catch (e: Exception) {
    }
    return ""
}

/**
 * 记录标准地设置
 */
fun setTreeHeightShow(id: String, show: Boolean) {
    // Applies the same show_sg update to every plot of subcompartment id. It stores "1" for true
    // and "0" for false.
    val plots = DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(id)

    // One try block wraps the whole loop, and errors are swallowed silently. An exception on one
    // plot leaves the earlier plots saved and skips the later ones.
    try {
        for (plot in plots) {
            var objs: JsonArray? = null
            val gson = Gson()
            objs = gson.fromJson(plot.setting, JsonArray::class.java)
            var showSGExit = false

            if (objs != null && !objs.isEmpty()) {
                for (obj in objs) {
                    if (obj.asJsonObject.has("show_sg")) {
                        showSGExit = true
                        obj.asJsonObject.addProperty("show_sg", if (show) "1" else "0")
                    }
                }
                if (!showSGExit) {
                    //添加
                    val obj = JsonObject()
                    obj.addProperty("show_sg", if (show) "1" else "0")
                    objs.add(obj)
                }
            } else {
                objs = JsonArray()
                val obj = JsonObject()
                obj.addProperty("show_sg", if (show) "1" else "0")
                objs.add(obj)
            }
            plot.setting = Gson().toJson(objs)
            plot.setIS_MODIFIED("1")
            plot.setUPDATE_TIME(DateFormatter.getNowTimestamp())
            DBManager.getInstance().subCompartmentPlotDao.update(plot)
        }
    } catch (e: Exception) {
    }
}

/**
 * 记录标准地设置
 */
fun setTreeHeightShowByPlotId(id: String, show: Boolean) {
    // Single-plot form of setTreeHeightShow. The plot is loaded outside the try block, and errors
    // inside it are swallowed.
    val plot = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(id)

    try {
        var objs: JsonArray? = null
        val gson = Gson()
        objs = gson.fromJson(plot.setting, JsonArray::class.java)
        var showSGExit = false

        if (objs != null && !objs.isEmpty()) {
            for (obj in objs) {
                if (obj.asJsonObject.has("show_sg")) {
                    showSGExit = true
                    obj.asJsonObject.addProperty("show_sg", if (show) "1" else "0")
                }
            }
            if (!showSGExit) {
                //添加
                val obj = JsonObject()
                obj.addProperty("show_sg", if (show) "1" else "0")
                objs.add(obj)
            }
        } else {
            objs = JsonArray()
            val obj = JsonObject()
            obj.addProperty("show_sg", if (show) "1" else "0")
            objs.add(obj)
        }
        plot.setting = Gson().toJson(objs)
        plot.setIS_MODIFIED("1")
        plot.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        DBManager.getInstance().subCompartmentPlotDao.update(plot)
    } catch (e: Exception) {
    }
}

/**
 * 记录角规点设置
 */
fun setTreeHeightShowByCorner(id: String, show: Boolean) {
    // Same show_sg update over every corner of subcompartment id, saved through the corner DAO. A
    // failure stops the rest of the loop.
    val corners = DBManager.getInstance().subCompartmentCornerDao.getCornersBySubId(id)

    try {
        for (corner in corners) {
            var objs: JsonArray? = null
            val gson = Gson()
            objs = gson.fromJson(corner.setting, JsonArray::class.java)
            var showSGExit = false

            if (objs != null && !objs.isEmpty()) {
                for (obj in objs) {
                    if (obj.asJsonObject.has("show_sg")) {
                        showSGExit = true
                        obj.asJsonObject.addProperty("show_sg", if (show) "1" else "0")
                    }
                }
                if (!showSGExit) {
                    //添加
                    val obj = JsonObject()
                    obj.addProperty("show_sg", if (show) "1" else "0")
                    objs.add(obj)
                }
            } else {
                objs = JsonArray()
                val obj = JsonObject()
                obj.addProperty("show_sg", if (show) "1" else "0")
                objs.add(obj)
            }
            corner.setting = Gson().toJson(objs)
            corner.setIS_MODIFIED("1")
            corner.setUPDATE_TIME(DateFormatter.getNowTimestamp())
            DBManager.getInstance().subCompartmentCornerDao.update(corner)
        }
    } catch (e: Exception) {
    }
}

/**
 * 记录角规点设置
 */
fun setTreeHeightShowByCornerId(id: String, show: Boolean) {
    // Single-corner form of setTreeHeightShowByCorner. It has the same update rules.
    val corner = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(id)

    try {
        var objs: JsonArray? = null
        val gson = Gson()
        objs = gson.fromJson(corner.setting, JsonArray::class.java)
        var showSGExit = false

        if (objs != null && !objs.isEmpty()) {
            for (obj in objs) {
                if (obj.asJsonObject.has("show_sg")) {
                    showSGExit = true
                    obj.asJsonObject.addProperty("show_sg", if (show) "1" else "0")
                }
            }
            if (!showSGExit) {
                //添加
                val obj = JsonObject()
                obj.addProperty("show_sg", if (show) "1" else "0")
                objs.add(obj)
            }
        } else {
            objs = JsonArray()
            val obj = JsonObject()
            obj.addProperty("show_sg", if (show) "1" else "0")
            objs.add(obj)
        }
        corner.setting = Gson().toJson(objs)
        corner.setIS_MODIFIED("1")
        corner.setUPDATE_TIME(DateFormatter.getNowTimestamp())
        DBManager.getInstance().subCompartmentCornerDao.update(corner)
    } catch (e: Exception) {
    }
}

/**
 * For every plot in subcompartment id, fills each tree's height from the species height curve. The
 * plot's trees are saved in one batch per plot.
 */
fun calcTreeHeightByCurve(id: String) {
    val plots = DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(id)
    //计算树高
    for (plot in plots) {
        val trees = DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(plot.getPLOT_ID())
        /**查询标准地有无树高*/
        val height = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(plot.getSUBCOMPARTMENT_ID())
        for (tree in trees) {
            // Trees without dbh keep their stored height and are still included in the batch save.
            if (tree.dbh.isNullOrEmpty()) {
                continue
            }
            val filteredList: MutableList<SubCompartmentPlotTreeHigh> = mutableListOf()
            height.forEach {
                if (it.species == tree.species) {
                    filteredList.add(it)
                }
            }
            // The curve value is formatted to two decimals. For a species with no samples, the
            // list passed to calcSGNew is empty.
            tree.height =
                FormatUtil.doubleToString(
                    DbTools.calcSGNew(
                        filteredList,
                        FormatUtil.convertStringToDouble(tree.dbh)
                    ), 2, false
                )
            // DBH_HEIGHT is parsed back from the formatted string so that it equals the stored
            // text height, rounding included.
            tree.setDBH_HEIGHT(
                FormatUtil.convertStringToDouble(
                    FormatUtil.doubleToString(
                        DbTools.calcSGNew(
                            filteredList,
                            FormatUtil.convertStringToDouble(tree.dbh)
                        ), 2, false
                    )
                )
            )
        }
        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(trees)
    }
}

/**
 * Returns the curve height for one tree as a two-decimal string without saving it. Uses the same
 * sample set and species filter as calcTreeHeightByCurve.
 */
fun calcTreeHeightByCurveSingle(record: SubCompartmentPlotTree): String {
    val plots = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(record.getPLOT_ID())
    /**查询标准地有无树高*/
    val height = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubID(plots.getSUBCOMPARTMENT_ID())
    // The lookups above run before this check. A tree without dbh still returns "" after them.
    if (record.dbh.isNullOrEmpty()) {
        return ""
    }
    val filteredList: MutableList<SubCompartmentPlotTreeHigh> = mutableListOf()
    height.forEach {
        if (it.species == record.species) {
            filteredList.add(it)
        }
    }

    return FormatUtil.doubleToString(
        DbTools.calcSGNew(
            filteredList,
            FormatUtil.convertStringToDouble(record.dbh)
        ), 2, false
    )
}

/**
 * For each tree with a dbh, sets the height to the mean of that species' height samples. The
 * samples are queried by both subcompartment and plot id, unlike the curve method.
 */
fun calcTreeHeightByAverage(plotId: String) {
    val trees = DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(plotId)

    // Returns early when the plot has no trees, so no sample query or save takes place.
    if (trees.isNullOrEmpty()) return

    //计算树高
    val dbHeights = mutableMapOf<String, String>()
    val height = DBManager.getInstance()
        .subCompartmentPlotTreeHighDao.getTreeHighsBySubAndPlotID(
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId).getSUBCOMPARTMENT_ID(),
            plotId
        )
    for (tree in trees) {
        if (tree.dbh.isNullOrEmpty()) {
            continue
        }

        val filteredList: MutableList<SubCompartmentPlotTreeHigh> = mutableListOf()
        height.forEach {
            if (it.species == tree.species) {
                // Only samples with both a dbh and a height count. This keeps blank entries from
                // lowering the mean.
                if (it.dbh.isNotEmpty() && it.height.isNotEmpty())
                    filteredList.add(it)
            }
        }
        var allValue = 0.0
        for (value in filteredList) {
            allValue += if (!value.height.isNullOrEmpty()) FormatUtil.convertStringToDouble(value.height) else 0.0
        }
        // A zero sum covers both no matching samples and all-zero heights. Either way the tree
        // keeps its old height, and the division below never gets a zero count.
        if (allValue == 0.0) {
            continue
        }
        // Worked case: samples 12.0 and 14.5 give 26.5 / 2 = 13.25, stored as "13.25". DBH_HEIGHT
        // is parsed from that same string.
        tree.height =
            FormatUtil.doubleToString(allValue / filteredList.size, 2, false)
        tree.setDBH_HEIGHT(
            FormatUtil.convertStringToDouble(FormatUtil.doubleToString(allValue / filteredList.size, 2, false))
        )
        dbHeights[tree.species] = tree.height
    }
    // All trees of the plot are written back, including those that were skipped.
    DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(trees)
}

/**
 * Returns the mean-height string for one plot tree without saving it. The filtering and zero rule
 * match calcTreeHeightByAverage.
 */
fun calcTreeHeightByAverageSingle(record: SubCompartmentPlotTree): String {
    val plots = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(record.getPLOT_ID())
    //计算树高
    val height = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubAndPlotID(
        plots.getSUBCOMPARTMENT_ID(),
        record.getPLOT_ID()
    )
    // Unlike the curve version, an empty dbh is checked with isEmpty. This check runs after the
    // plot and sample queries.
    if (record.dbh.isEmpty()) {
        return ""
    }

    val filteredList: MutableList<SubCompartmentPlotTreeHigh> = mutableListOf()
    height.forEach {
        if (it.species == record.species) {
            if (it.dbh.isNotEmpty() && it.height.isNotEmpty())
                filteredList.add(it)
        }
    }
    var allValue = 0.0
    for (value in filteredList) {
        allValue += if (!value.height.isNullOrEmpty()) FormatUtil.convertStringToDouble(value.height) else 0.0
    }
    if (allValue == 0.0) {
        // A return of "" means no usable samples, or heights that sum to zero.
        return ""
    }

    return FormatUtil.doubleToString(allValue / filteredList.size, 2, false)
}

/**
 * "1" and every unrecognised code return the same label. Only "2" gives the other one.
 */
fun getDBHToolDesc(type: String): String {
    return if (type == "1") {
        "围尺"
    } else if (type == "2") {
        "轮尺"
    } else {
        "围尺"
    }
}

/**
 * Same codes as getDescByCode, but with shape labels. Any other code gets the whole-forest label.
 */
fun getDesc(code: String): String {
    return when (code) {
        "1" -> "长方形"
        "2" -> "正方形"
        "3" -> "圆形"
        else -> "全林检尺"
    }
}

/**
 * Inverse of getDesc for the three shape labels. An unknown label, including the whole-forest one,
 * maps to "2" and not back to a fourth code.
 */
fun getCodeByDesc(code: String): String {
    return when (code) {
        "长方形" -> "1"
        "正方形" -> "2"
        "圆形" -> "3"
        else -> "2"
    }
}

/**
 * For code "1", joins length and width with "*", e.g. "20" and "30" give "20*30". Codes "2" and
 * "3" return the stored side length or radius as they stand.
 */
fun getDetailByCode(code: String, bean: SubCompartmentPlot): String {
    return when (code) {
        "1" -> bean.getPLOT_LENGTH() + "*" + bean.getPLOT_WIDTH()
        "2" -> bean.getPLOT_SIDE_LENGTH()
        "3" -> bean.getPLOT_RADIUS()
        else -> "全林"
    }
}

/**
 * Covers codes "1" to "12". Any other code returns an empty string.
 */
fun getCategoryDesc(type: String): String {
    return when (type) {
        "1" -> "目标树"
        "2" -> "辅助树"
        "3" -> "干扰树"
        "4" -> "其他树"
        "5" -> "I级"
        "6" -> "II级"
        "7" -> "III级"
        "8" -> "IV级"
        "9" -> "V级"
        "10" -> "目的树种"
        "11" -> "辅助树种"
        "12" -> "干扰树种"
        else -> ""
    }
}

/**
 * 材种desc
 */
fun getLogAssortment(type: String): String {
    // Codes "1" to "3" only. Anything else gives an empty label.
    return when (type) {
        "1" -> "小径材"
        "2" -> "中径材"
        "3" -> "大径材"
        else -> ""
    }
}

/**
 * 材种--起测值dbh
 */
fun getLogAssortmentDBH(type: String): String {
    // Returns the threshold as text for codes "1" to "3", and an empty string for any other code.
    return when (type) {
        "1" -> "6"
        "2" -> "20"
        "3" -> "26"
        else -> ""
    }
}

/**
 * 林木类别简称
 */
fun getCategoryTip(type: String?): String {
    // Short labels exist only for "1" to "9", the same range categoryIsValid accepts. Null or
    // other codes give "".
    return when (type) {
        "1" -> "目"
        "2" -> "辅"
        "3" -> "干"
        "4" -> "其"
        "5" -> "I"
        "6" -> "II"
        "7" -> "III"
        "8" -> "IV"
        "9" -> "V"
        else -> ""
    }
}

/**
 * 一元/二元优先计算方式desc
 */
fun getBinaryCalType(code: String): String {
    // "1" and unknown codes share the same label, matching the default of getBinaryPriority.
    return when (code) {
        "1" -> "二元优先"
        "2" -> "一元优先"
        else -> "二元优先"
    }
}

/**
 * Returns false only when the plot's subcompartment has CAL_RULE "2". A missing plot, a missing
 * subcompartment, an empty rule or any exception returns true.
 */
fun getBinaryPriority(plotId: String): Boolean {
    try {
        val subCompartmentPlot =
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
        val subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(subCompartmentPlot?.getSUBCOMPARTMENT_ID())
        if (subCompartment != null && !TextUtils.isEmpty(subCompartment.getCAL_RULE())
            && subCompartment.getCAL_RULE() == "2"
        ) {
            return false
        }
    } catch (e: Exception) {
    }
    return true
}

// 为空、0、-、/、-1 时视为无效
fun volIsValid(vol: String): Boolean {
    // Exact string checks only, so values like "0.0" or " " still count as valid.
    return vol.isNotEmpty() && vol != "0" && vol != "-" && vol != "/" && vol != "-1"
}

/**
 * Requires species, log assortment, length and dbh to be non-empty, and number to be non-zero.
 * Negative numbers pass.
 */
fun dataIsValid(tree: OutTurnPlotTree): Boolean {
    return !(tree.species.isNullOrEmpty() ||
            tree.getLOG_ASSORTMENT().isNullOrEmpty() ||
            tree.length.isNullOrEmpty() ||
            tree.dbh.isNullOrEmpty() ||
            tree.number == 0)
}

/**
 * True only for the exact strings "1" through "9". Null, empty, "10" and higher all fail.
 */
fun categoryIsValid(vol: String?): Boolean {
    return !vol.isNullOrEmpty() && !(vol != "1" && vol != "2" && vol != "3"
            && vol != "4" && vol != "5" && vol != "6" && vol != "7"
            && vol != "8" && vol != "9")
}

/**
 * Any non-zero value, negative ones included, is treated as valid.
 */
fun deadIsValid(vol: Int): Boolean {
    return vol != 0
}

/**
 * 树高检尺方式
 */
fun getTreeHighMeasureDesc(code: String): String {
    return when (code) {
        "1" -> "平均树高"
        "2" -> "树高曲线"
        "3" -> "实测树高"
        "4" -> "检尺时录入树高"
        "5" -> "测量平均木计算树高"
        "6" -> "不测量树高"
        "7" -> "按角规点输入平均高"
        "8" -> "由胸径计算树高"
        else -> "实测树高"
    }
}

/**
 * Codes 0 to 2 have labels. Any other value gives an empty string.
 */
fun getDeadDesc(type: Int): String {
    return when (type) {
        0 -> "活立木"
        1 -> "枯死木"
        2 -> "断梢木"
        else -> ""
    }
}

/**
 * Single-character forms of getDeadDesc, for the same codes 0 to 2.
 */
fun getDeadTip(type: Int): String {
    return when (type) {
        0 -> "活"
        1 -> "枯"
        2 -> "断"
        else -> ""
    }
}

/**
 * Maps list positions 0 to 3 to the four labels that getFByDesc accepts.
 */
fun getDescByPosition(position: Int): String {
    return when (position) {
        0 -> "针叶林"
        1 -> "针阔混交林"
        2 -> "阔叶林"
        3 -> "杂木林"
        else -> ""
    }
}

/**
 * Returns a Double for the four known labels but the Int 0 for anything else, null included.
 * Callers must handle both runtime types.
 */
fun getFByDesc(desc: String?): Any {
    return when (desc) {
        "针叶林" -> 0.41
        "针阔混交林" -> 0.40
        "阔叶林" -> 0.39
        "杂木林" -> 0.37
        else -> 0
    }
}


/**
 * LAST_CHANGE_SUBCOMPARTMENT holds a JSON array of ids. This removes every entry whose string form
 * equals id and writes the array back.
 */
fun deleteIdFromSp(id: String) {
    val s =
        ConfigParamSharedPre.getInstance().getString(Constants.LAST_CHANGE_SUBCOMPARTMENT)
    // A missing or unparsable-to-null value becomes an empty array, so the write below still
    // stores "[]".
    val jsonArray = JSON.parseArray(s) ?: JSONArray()
    jsonArray.removeAll { it.toString() == id }
    ConfigParamSharedPre.getInstance()
        .setString(Constants.LAST_CHANGE_SUBCOMPARTMENT, JSON.toJSONString(jsonArray))
}

/**
 * Rebuilds the output input list for subcompartment id. It deletes that subcompartment's existing
 * OutTurnPlotTree rows, then refills allXujiData from the plot trees.
 */
fun preFormatData(
    id: String,
    allXujiData: MutableList<SubCompartmentPlotTree>,
    erJsInteration: CalOutTurnJsInteration,
    calWebView: WebView
) {
    DBManager.getInstance().outTurnPlotTreeDao.deleteBySubId(id)
    // Clearing the caller's list first means it only ever holds the result of this call.
    allXujiData.clear()
    val tmpData: MutableList<SubCompartmentPlotTree> = arrayListOf()
    val plots = DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(id)
    plots?.forEach {
        val treesByPlotID =
            DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(it.getPLOT_ID())
        tmpData.addAll(treesByPlotID)
    }
    // Trees with no dbh, zero cut trees or the "-1" dbh placeholder are dropped before grouping.
    tmpData.removeIf { it.dbh.isNullOrEmpty() || it.getCUT_TREES() == 0 || it.dbh == "-1" }
    // 先按 plot_ID、species、dbh 对数据进行分组
    val groupedData = tmpData.groupBy { Triple(it.getPLOT_ID(), it.species, it.dbh) }
    // Groups keep their first tree and fold the others into it. For example, two trees with the
    // same plot, species and dbh and cut counts 2 and 3 leave one tree with cut count 5. The
    // saved-tree counts are summed the same way.
    for ((_, trees) in groupedData) {
        if (trees.size > 1) {
            val sumSave = trees.map { it.getSAVE_TREES() }.sum()
            val sumCut = trees.map { it.getCUT_TREES() }.sum()
            // The sums change the in-memory entity only. Nothing here writes it to the database.
            trees[0].setSAVE_TREES(sumSave)
            trees[0].setCUT_TREES(sumCut)
        }
        allXujiData.add(trees[0])
    }
    // Only the first merged tree is sent on. The rest stay in allXujiData for the caller.
    if (allXujiData.isNotEmpty()) {
        insertOutTurnData(allXujiData[0], id, erJsInteration, calWebView)
    }
}


/**
 * Creates or updates the output rows linked to one plot tree through XJJC_MZGUID, then asks the JS
 * bridge to calculate using the WebView.
 */
fun insertOutTurnData(
    bean: SubCompartmentPlotTree,
    id: String,
    erJsInteration: CalOutTurnJsInteration,
    calWebView: WebView
) {
    // Returns early only when dbh is empty and allTress is 0. A tree with either one set goes on.
    if (TextUtils.isEmpty(bean.dbh) && bean.allTress == 0) {
        return
    }
    // Existing rows are limited to this subcompartment and plot, then matched to the tree by its
    // mzguid.
    val preCalData = DBManager.getInstance().outTurnPlotTreeDao.getDataBySubAndPlotID(id, bean.getPLOT_ID())
    // 已有对应的出材记录则更新，否则新建
    val xujiResult = preCalData.filter {
        it.getXJJC_MZGUID() == bean.mzguid
    }
    val subCompartment = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(id)
    // Every matching row is refreshed with the tree's dbh, cut count and species. Only the row
    // whose log assortment is "1" is sent to the calculation, and if none exists that value is
    // null.
    val outTurnPlotTree = if (!xujiResult.isNullOrEmpty()) {
        xujiResult.forEach {
            it.dbh = bean.dbh
            it.number = bean.getCUT_TREES()
            it.species = bean.species
            it.setSPECIES_NAME(bean.getSPECIES_NAME())
            DBManager.getInstance().outTurnPlotTreeDao.updateOrInsert(it)
        }
        xujiResult.find { it.getLOG_ASSORTMENT() == "1" }
    } else {
        // A new row gets a random UUID and log assortment "1". Its number is the cut-tree count,
        // not the total.
        val sendData = OutTurnPlotTree()
        sendData.mzguid = UUID.randomUUID().toString()
        sendData.setXJJC_MZGUID(bean.mzguid)
        sendData.setSUBCOMPARTMENT_ID(id)
        sendData.setPLOT_ID(bean.getPLOT_ID())
        sendData.number = bean.getCUT_TREES()
        sendData.setLOG_ASSORTMENT("1")
        sendData.species = bean.species
        sendData.setSPECIES_NAME(bean.getSPECIES_NAME())
        sendData.dbh = bean.dbh
        sendData.setCREATE_TIME(DateFormatter.getNowTimestamp())
        sendData.setUSER_ID(bean.getUSER_ID())
        DBManager.getInstance().outTurnPlotTreeDao.updateOrInsert(sendData)
        // The new row is read back from the DAO by its id, not passed on as the in-memory object.
        DBManager.getInstance().outTurnPlotTreeDao.getOutTurnPlotTreeById(sendData.mzguid)
    }
    // Runs for both branches with the subcompartment looked up by id. Either argument may be null
    // if its lookup found nothing.
    erJsInteration.calcOutTurnType(subCompartment, outTurnPlotTree, calWebView)
}

/**
 * Returns the mean-height string for a corner tree, using the same filtering and zero rule as
 * calcTreeHeightByAverageSingle. Nothing is saved.
 */
fun calcCornerTreeHeightByAverageSingle(record: SubCompartmentCornerTree): String {
    /**查询角规点所在小班的树高*/
    val corner = DBManager.getInstance().subCompartmentCornerDao.getCornersByCornerID(record.getCORNER_ID())
    // The corner id is passed in the plot-id position, so only samples recorded under this corner
    // are used.
    val treeHighs = DBManager.getInstance().subCompartmentPlotTreeHighDao.getTreeHighsBySubAndPlotID(
        corner.getSUBCOMPARTMENT_ID(),
        record.getCORNER_ID()
    )

    if (record.dbh.isEmpty()) {
        return ""
    }
    val filteredList: MutableList<SubCompartmentPlotTreeHigh> = mutableListOf()
    treeHighs.forEach {
        if (it.species == record.species) {
            if (it.dbh.isNotEmpty() && it.height.isNotEmpty())
                filteredList.add(it)
        }
    }
    var allValue = 0.0
    for (value in filteredList) {
        allValue += if (!value.height.isNullOrEmpty()) FormatUtil.convertStringToDouble(value.height) else 0.0
    }
    // A return of "" means no matching samples with both dbh and height, or heights that sum to
    // zero.
    if (allValue == 0.0) {
        return ""
    }
    return FormatUtil.doubleToString(allValue / filteredList.size, 2, false)
}
