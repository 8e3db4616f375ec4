/*
 * Sets up survey storage and session state, and hands sub-compartment and plot data to the
 * accumulation screens. The host app sets the user fields and calls init. init creates the folders
 * and logging, loads the SQLCipher libraries and MMKV, then refreshes the volume model on an IO
 * coroutine before it opens the user database. jumpToAccu copies a JSON payload into the local
 * database, inserting or updating the sub-compartment and its geometry and syncing its plots. It
 * then starts AccumulateActivity. The user fields are shared by every call, and the userId must be
 * set before init or jumpToAccu.
 */
package com.dradavo.mzsurvey.base.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.dradavo.mzsurvey.accumulation.utils.AppUtil
import com.dradavo.mzsurvey.accumulation.utils.getCodeByDesc
import com.dradavo.mzsurvey.accumulation.utils.setTreeHeightShowByPlotId
import com.dradavo.mzsurvey.base.config.Constants
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.interfaces.IExportListen
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre
import com.dradavo.mzsurvey.base.utils.FileUtil
import com.dradavo.mzsurvey.base.utils.Utils
import com.tencent.mmkv.MMKV

import java.util.UUID

import app.callback2.ResultCallback
import app.util3.AppLogger
import app.util3.DateFormatter

import org.json.JSONException
import org.json.JSONObject

/**
 * A process-wide singleton, so the user fields, root path and export listener stay the same for
 * every caller until they are reassigned.
 */
@SuppressLint("StaticFieldLeak")
object MzSurveyInitManager {

    var needUploadData = false
    /**
     * Worked out once, when the object is first touched, from the application context, so every
     * folder created later sits under this root.
     */
    var rootPath = FileUtil.getAndroidFilePath(
        AppUtil.getApplication(), ""
    )
    var assetsPath = ""
    /**
     * Must be set before init, since the IO step stops when it is empty. jumpToAccu converts it
     * with toInt, so a non-numeric value makes that call throw NumberFormatException.
     */
    private var userId: String = ""
    private var userName: String = ""
    private var userPhone: String = ""
    private var userToken: String = ""
    var networkSupportLocation = true
    /**
     * Stays null until setExportListen is called, so callers of getExportListen must handle null.
     */
    private var exportListen: IExportListen? = null

    fun getUserId(): String {
        return userId
    }

    fun setUserId(pUserId: String) {
        userId = pUserId
    }

    fun getUserName(): String {
        return userName
    }

    fun setUserName(pUserName: String) {
        userName = pUserName
    }

    fun getUserToken(): String {
        return userToken
    }

    fun setUserToken(pUserToken: String) {
        userToken = pUserToken
    }

    fun getUserPhone(): String {
        return userPhone
    }

    fun setUserPhone(pUserPhone: String) {
        userPhone = pUserPhone
    }

    fun getExportListen(): IExportListen? {
        return exportListen
    }

    fun setExportListen(iPointQueryBusiness: IExportListen) {
        exportListen = iPointQueryBusiness
    }

    /**
     * Call only after setUserId. The callback gets exactly one result: false when userId is empty,
     * otherwise the outcome of the volume-model download. It may run on the IO thread or on the
     * main thread.
     */
    fun init(context: Context, callback: ResultCallback<*>) {

        // The log folder has to exist before AppLogger is configured to write into it.
        FileUtil.notExistMkdirs(rootPath)
        FileUtil.notExistMkdirs("$rootPath/日志/")
        // The fourth argument works out to 20 * 1048576 = 20971520.
        AppLogger.configure(
            "$rootPath/日志/",
            947912704L,
            500,
            20 * (1 shl 20),
            "MZSurveyRunLog",
            "$rootPath/日志/"
        )
        AppLogger.start()
        // 初始化sqlcipher数据库
        net.sqlcipher.database.SQLiteDatabase.loadLibs(context)
        // 初始化MMKV
        MMKV.initialize(context)
        // The SharedPreferences wrapper is created here so that later getString and getBoolean
        // calls find it ready.
        ConfigParamSharedPre.getInstance()

        // In debug builds the database opens at once with whatever userId is set now, before the
        // model update finishes.
        if (Utils.isDebug(context)) {
            DBManager.getInstance().initDB(context, userId)
        }
        // 开启协程
        CoroutineScope(Dispatchers.IO).launch {
            // 必须先设置userId，再更新材积模型配置
            if (TextUtils.isEmpty(getUserId())) {
                // Stops the coroutine before the model update, so no database is opened on this
                // path apart from the debug one above.
                callback.onResult(false, "userId参数为空，请先设置userId")
                return@launch
            }
            val volManager = VolModelManager()
            volManager.updateVolModel(object : VolModelManager.DownloadCfgFileListener {

                // When the download fails, init still succeeds if a param.db from an earlier run
                // is on disk. In that case the database opens at once and the message is passed
                // through.
                override fun downloadFailure(msg: String?) {
                    //判断param.db文件是否存在，存在返回true
                    if (FileUtil.existLocalParamDB()) {
                        // Runs on the IO coroutine thread, unlike the success path.
                        DBManager.getInstance().initDB(context, getUserId())
                        callback.onResult(true, msg)
                    } else {
                        callback.onResult(false, msg)
                    }
                }

                // Both steps are posted to the main looper. initDB runs after 100 ms and the
                // callback after 500 ms, so the database is open before callers hear "success".
                override fun downloadSuccess(volModeName: String?) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        DBManager.getInstance().initDB(context, getUserId())
                    }, 100)
                    val tempHandler = Handler(Looper.getMainLooper())
                    tempHandler.postDelayed({
                        callback.onResult(true, "success")
                    }, 500)
                }
            })
        }
    }

    /**
     *  jumpToAccu
     *  功能描述 跳转累计量界面 并将小班和标准地信息存入本地数据库
     *  @param jsonObject:JSONObject 传入参数
     */
    @Throws(JSONException::class)
    fun jumpToAccu(context: Context, jsonObject: JSONObject, isJump: Boolean) {
        // The target is named only by a class name string, so moving or renaming that activity
        // breaks this call at run time and not at compile time.
        val intent = Intent().setClassName(context, "com.dradavo.mzsurvey.accumulation.AccumulateActivity")
        // Stays empty if the payload has no "id". The branch below then makes a UUID so that the
        // database rows and the intent share the same key.
        var id = ""
        if (jsonObject.has("id")) {
            id = jsonObject.getString("id")
            intent.putExtra("id", id)
        }

        if (jsonObject.has("name")) {
            intent.putExtra("name", jsonObject.getString("name"))
        }
        if (jsonObject.has("wkt")) {
            intent.putExtra("wkt", jsonObject.getString("wkt"))
        }
        if (jsonObject.has("area")) {
            intent.putExtra("area", jsonObject.getDouble("area"))
        }
        if (jsonObject.has("gpsx")) {
            intent.putExtra("gpsx", jsonObject.getDouble("gpsx"))
        }
        if (jsonObject.has("gpsy")) {
            intent.putExtra("gpsy", jsonObject.getDouble("gpsy"))
        }

        //根据获取的ID 查询
        val subCompartment =
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(id)
        //配置的面积单位，默认平方米
        val configMuji =
            ConfigParamSharedPre.getInstance().getString("mianJiUnit", "平方米")
        // This branch handles an unknown sub-compartment. Here "gpsx", "gpsy", "name", "area" and
        // "wkt" are read without has() checks, so a missing key throws JSONException to the
        // caller.
        if (subCompartment == null) {
            val nSubcompartmentTmp = SubCompartment()
            val configParam = ConfigParamSharedPre.getInstance()
            val zqCode = configParam.getString("zqCode")
            val mId = configParam.getString("m_id")
            nSubcompartmentTmp.setMZGUID(UUID.randomUUID().toString())
            // The generated id is also put into the intent, so the activity opens the row that is
            // about to be inserted.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString()
                intent.putExtra("id", id)
            }
            nSubcompartmentTmp.setSUBCOMPARTMENT_ID(
                if (TextUtils.isEmpty(id))
                    UUID.randomUUID().toString()
                else id
            )
            nSubcompartmentTmp.setGPS_X(
                jsonObject.getDouble("gpsx")
            )
            nSubcompartmentTmp.setGPS_Y(jsonObject.getDouble("gpsy"))
            nSubcompartmentTmp.setZQCODE(zqCode)
            nSubcompartmentTmp.setM_ID(mId)
            // HEIGHT_TPYE and SUVEY_TPYE get fixed codes on every new row made here.
            nSubcompartmentTmp.setHEIGHT_TPYE("3")
            nSubcompartmentTmp.setINVESTIGATOR(getUserName())
            nSubcompartmentTmp.setSUVEY_TPYE("2")
            val nowTimestamp = DateFormatter.getNowTimestamp()
            nSubcompartmentTmp.setCREATE_TIME(nowTimestamp)
            nSubcompartmentTmp.setINVESTIGATION_DATA(DateFormatter.getTodayDate())

            nSubcompartmentTmp.setAREA_UNIT(configMuji)

            nSubcompartmentTmp.setNAME(jsonObject.getString("name"))

            // The area is passed as the text of a double, for example 1500 becomes "1500.0". It is
            // converted using the configured unit, which defaults to 平方米. The same value goes into
            // TOTAL_AREA and PLOYGON_AREA.
            nSubcompartmentTmp.setTOTAL_AREA(
                Utils.parseGeoArea(configMuji, java.lang.String.valueOf(jsonObject.getDouble("area")))
            )

            nSubcompartmentTmp.setPLOYGON_AREA(
                Utils.parseGeoArea(configMuji, java.lang.String.valueOf(jsonObject.getDouble("area")))
            )

            // New rows are marked as not deleted and modified, so they are flagged for the next
            // upload.
            nSubcompartmentTmp.setIS_DELETED("0")
            nSubcompartmentTmp.setIS_MODIFIED("1")
            nSubcompartmentTmp.setUSER_ID(getUserId().toInt())
            DBManager.getInstance().subCompartmentDao.insert(nSubcompartmentTmp)

            // 重新获取一次数据库信息
            DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(nSubcompartmentTmp.getSUBCOMPARTMENT_ID())

            //为其存储小班几何信息
            if (!TextUtils.isEmpty(jsonObject.getString("wkt"))) {
                val nowTime = DateFormatter.getNowTimestamp()
                val subGeom = SubCompartmentGragh()
                subGeom.setMZGUID(UUID.randomUUID().toString())
                // Linked by the same id as the sub-compartment row. The geometry is stored only
                // when the WKT string is not empty.
                subGeom.setSUBCOMPARTMENT_ID(id)
                subGeom.setCREATE_TIME(nowTime)
                subGeom.setIS_DELETED("0")
                subGeom.setUPDATE_TIME(nowTime)
                subGeom.setIS_MODIFIED("1")
                subGeom.setGEOM(jsonObject.getString("wkt"))
                subGeom.setGEOM_AREA(jsonObject.getDouble("area"))
                subGeom.setUSER_ID(getUserId().toInt())
                DBManager.getInstance().subCompartmentGraghDao.insert(subGeom)
            }

        } else {
            // 重新给小班的面积赋值 小班面积只是带数字
            subCompartment.setPLOYGON_AREA(
                Utils.parseGeoArea(configMuji, java.lang.String.valueOf(jsonObject.getDouble("area")))
            )
            // For an existing row, only the polygon area, the flags and the update time change.
            // The name, GPS values and total area are left as they were.
            subCompartment.setIS_DELETED("0")
            subCompartment.setIS_MODIFIED("1")
            subCompartment.setUPDATE_TIME(
                DateFormatter.getNowTimestamp()
            )
            DBManager.getInstance().subCompartmentDao.update(subCompartment)
            //更新小班几何 存储图形信息
            val nGeom = DBManager.getInstance().subCompartmentGraghDao.getSubCompartmentGeomByPlotID(
                subCompartment.getSUBCOMPARTMENT_ID()
            )
            // When no geometry row exists for this sub-compartment, every nGeom call is skipped
            // and nothing is inserted, so the new WKT is dropped.
            val nowTime = DateFormatter.getNowTimestamp()
            nGeom?.setIS_DELETED("0")
            nGeom?.setUPDATE_TIME(nowTime)
            nGeom?.setIS_MODIFIED("1")
            nGeom?.setGEOM(jsonObject.getString("wkt"))
            nGeom?.setGEOM_AREA(jsonObject.getDouble("area"))
            nGeom?.let { DBManager.getInstance().subCompartmentGraghDao.update(it) }
        }

        //同步标准地：删除本地多余的，插入新增的
        if (jsonObject.has("plots")) {
            // Every plot object must carry "id". New plots also need "area", "areaUnit", "form",
            // "length", "width", "radius", "sideLength", "gpsx" and "gpsy".
            val plots = jsonObject.getJSONArray("plots")
            //前端传的
            val echartsIds = mutableListOf<String>()
            //local
            var localIds: MutableList<String> = mutableListOf()

            val plotTrees =
                DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(id)
            // localIds stays empty when the DAO returns null or an empty list, and then the
            // soft-delete step is skipped.
            if (!plotTrees.isNullOrEmpty()) {
                localIds = plotTrees.map {
                    it.getPLOT_ID()
                }.toMutableList()
            }

            for (i in 0..plots.length() - 1) {
                // 收集传入的标准地ID
                val plot = plots[i] as JSONObject

                val plotEnity = plot.getString("id")
                echartsIds.add(plotEnity)
            }

            // Soft-deletes local plots that are missing from the payload. With local {A,B,C} and
            // incoming {B,D}, A and C get IS_DELETED "1", and D is inserted by the next loop.
            if (localIds != null && localIds.isNotEmpty()) {
                // 做个减操作

                val list = localIds.subtract(echartsIds).toMutableList()
                list.forEach { subId ->
                    val ach =
                        DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(subId)
                    ach.setIS_DELETED("1")
                    ach.setIS_MODIFIED("1")
                    DBManager.getInstance().subCompartmentPlotDao.update(ach)
                }
            }

            // Inserts only plots that have no row yet. Plots that already exist keep their stored
            // size, form and coordinates, even if the payload changed them.
            for (i in 0..plots.length() - 1) {
                // 同步其中的标准地
                val plot = plots[i] as JSONObject

                val plotEnity = plot.getString("id")
                val plotTrees =
                    DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotEnity)
                if (plotTrees == null) {
                    val nAccumulateTmp = SubCompartmentPlot()
                    nAccumulateTmp.setSUBCOMPARTMENT_ID(id)
                    nAccumulateTmp.setMZGUID(UUID.randomUUID().toString())
                    nAccumulateTmp.setPLOT_ID(plotEnity)
                    nAccumulateTmp.setPLOT_AREA(
                        plot.getDouble("area").toString()
                    )
                    nAccumulateTmp.setAREA_UNIT(plot.getString("areaUnit"))
                    // The DBH range is filled only when the calculation mode is "1", and otherwise
                    // it is stored as an empty string.
                    nAccumulateTmp.setDBH_RANGE(
                        if (Utils.getCalMode() == "1") SysConfigManager.getInstance()
                            .jingJieScopeBean.joinJingJieScope else ""
                    )
                    //标准地名称，取最后一个标准地 +1
                    var nPlotName = "1号标准地"
                    // The list is loaded again for each new plot, so plots inserted earlier in
                    // this loop count toward the numbering. The !! assumes the DAO returns a list
                    // and not null for this query.
                    val plotTreesList =
                        DBManager.getInstance().subCompartmentPlotDao.getPlotTrees(
                            nAccumulateTmp.getSUBCOMPARTMENT_ID()
                        )!!
                    // The name is one more than the last plot's number. If the last plot is
                    // "4号标准地", the new one becomes "5号标准地". If that name has no number before the
                    // suffix, the count is used instead, so 3 plots give "4号标准地".
                    if (plotTreesList.isNotEmpty()) {
                        nPlotName = "${plotTreesList.size + 1}号标准地"
                        var tempName =
                            plotTreesList[plotTreesList.size - 1].getPLOT_NAME()
                        if (tempName.contains("号标准地")) {
                            tempName =
                                tempName.substring(0, tempName.indexOf("号标准地", ignoreCase = false))
                            if (Utils.isInteger(tempName)) {
                                val index = tempName.toInt() + 1
                                nPlotName = "${index}号标准地"
                            }
                        }
                    }
                    // The display text for the form is turned into its stored code before it is
                    // saved.
                    val plotForm = plot.getString("form")
                    nAccumulateTmp.setPLOT_FORM(
                        getCodeByDesc(plotForm)
                    )
                    nAccumulateTmp.setPLOT_LENGTH(plot.getString("length"))
                    nAccumulateTmp.setPLOT_WIDTH(plot.getString("width"))
                    nAccumulateTmp.setPLOT_RADIUS(plot.getString("radius"))
                    nAccumulateTmp.setPLOT_SIDE_LENGTH(plot.getString("sideLength"))
                    nAccumulateTmp.setPLOT_NAME(nPlotName)
                    nAccumulateTmp.setGPS_X(plot.getDouble("gpsx"))
                    nAccumulateTmp.setGPS_Y(plot.getDouble("gpsy"))
                    nAccumulateTmp.setCREATE_TIME(DateFormatter.getNowTimestamp())
                    nAccumulateTmp.setIS_DELETED("0")
                    nAccumulateTmp.setIS_MODIFIED("1")
                    nAccumulateTmp.setUSER_ID(getUserId().toInt())
                    val ifTree = ConfigParamSharedPre.getInstance().getBoolean(
                        "IS_SUPPORT_BINARY_CAL",
                        true
                    )
                    // The flag defaults to true when the preference was never set. It is applied
                    // under the plot id before the plot row is inserted.
                    setTreeHeightShowByPlotId(plotEnity, ifTree)
                    DBManager.getInstance().subCompartmentPlotDao.insert(nAccumulateTmp)
                }
            }
        }
        // These extras are added in every case, whether the row was inserted or updated, so the
        // activity always opens in detail mode.
        intent.putExtra("type", "detail")
        intent.putExtra("fromYangDi", true)
        intent.putExtra("fromLDT", true)
        //存储打开的小班
        var openedId = com.alibaba.fastjson.JSON.parseArray(
            ConfigParamSharedPre.getInstance().getString(Constants.LAST_CHANGE_SUBCOMPARTMENT))
        // If the stored list is missing or cannot be read as an array, a new empty array takes its
        // place, so the code below never sees null.
        if (openedId == null) {
            openedId =  com.alibaba.fastjson.JSONArray()
        }
        // Keeps the list free of duplicate ids, so reopening a sub-compartment does not add it
        // again.
        if (!openedId.contains(id)) {
            openedId.add(id)
        }
        // With isJump false, the database sync above still happens, but the opened list is not
        // saved and no activity starts.
        if (isJump) {
            ConfigParamSharedPre.getInstance().setString(Constants.LAST_CHANGE_SUBCOMPARTMENT, com.alibaba.fastjson.JSON.toJSONString(openedId))
            context.startActivity(intent)
        }
    }

    /**
     * jumpToRule
     * 功能描述 跳转平均算法
     * @param id:String 标准地ID
     */
    fun jumpToRule(context: Context, id: String) {
        // The plot id must already exist locally. The lookup result is used without a null check
        // to read the plot name.
        val intent = Intent().setClassName(context, "com.dradavo.mzsurvey.accumulation.rule.RuleActivity")
        //拿传过来的id，和id所对应的SubCompartmentPlot中的name
        intent.putExtra("id", id)
        val subCompartmentPlot =
            DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(id)
        intent.putExtra("name", subCompartmentPlot.getPLOT_NAME())
        context.startActivity(intent)
    }

    /**
     * Each read asks the Room open helper again and casts the manager's user database to
     * RoomDatabase. Both getters depend on initDB having run first.
     */
    val readableUserDataBase: SupportSQLiteDatabase
        get() = (DBManager.getInstance().userDataBase as RoomDatabase).openHelper.readableDatabase

    val writableUserDataBase: SupportSQLiteDatabase
        get() = (DBManager.getInstance().userDataBase as RoomDatabase).openHelper.writableDatabase

    /**
     * updateUserDataBasePath
     * 功能描述 更新用户数据库
     * @param projectDBDir:String dbPath
     * @param projectDBName:String 数据库名字
     */
    fun updateUserDataBasePath(projectDBDir: String, projectDBName: String) {
        // The directory and name are logged before the manager switches databases, so a failed
        // switch can be traced to its inputs.
        AppLogger.logTrace("dbPath：updateUserDataBasePath projectDBDir $projectDBDir")
        AppLogger.logTrace("dbPath：updateUserDataBasePath projectDBName $projectDBName")
        DBManager.getInstance().updateUserDataBase(projectDBDir, projectDBName)
    }

}
