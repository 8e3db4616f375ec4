/*
 * Shows the volume-accumulation results for the sub-compartment selected in the host
 * AccumulateActivity, and lets the user share them as an image or export them to an Excel file. On
 * each resume, initData reloads the sub-compartment from the database and fills in its remark. An
 * AsyncTask then gathers the plot trees, the tree heights and the calculated result map in the
 * background, and initXuJiCalInfo builds the summary table on the main thread. The fields
 * plotTreeList, treeHighList and calResultMap are shared by that load, the description popup and
 * the share/export guard. initView, called from onViewCreated, must run before initData because
 * the later code dereferences its views with !!. Edits to the remark field are written back to the
 * database as they happen.
 */
package com.dradavo.mzsurvey.accumulation

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.callback2.DebouncedViewClickListener
import app.callback2.ResultCallback
import dialog.DialogUtils
import app.util3.AppLogger
import app.util3.ListUtils
import app.util3.ToastUtils
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.ShareUtil
import com.dradavo.mzsurvey.accumulation.utils.getDesc
import com.dradavo.mzsurvey.accumulation.utils.getDescByCode
import com.dradavo.mzsurvey.accumulation.utils.getDetailByCode
import com.dradavo.mzsurvey.accumulation.view.listview.Column
import com.dradavo.mzsurvey.accumulation.view.listview.PreviewListView
import com.dradavo.mzsurvey.base.activity.BaseFragment
import com.dradavo.mzsurvey.base.bean.DataBean
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.calc.biz.CalcManager
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentDao
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTreeHigh
import com.dradavo.mzsurvey.base.export.ProjectExportUtil
import com.dradavo.mzsurvey.base.interfaces.IExportListen
import com.dradavo.mzsurvey.base.manager.JieGuoManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FileUtil
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.base.view.DescPopWindow
import com.dradavo.mzsurvey.databinding.FragmentResultBinding
import disposable.DisposableGroup
import java.io.File

class ResultFragment : BaseFragment() {


    /**
     * Assigned in onCreateView_try only when the inflater is non-null; reading it before then
     * throws, because it is lateinit.
     */
    private lateinit var binding: FragmentResultBinding


    /**
     * These view references are filled by initView; hideSharedLayout and shareOrExportInfo use
     * them with !!, so they fail if called before onViewCreated.
     */
    private var jieguoActionBtnLayout: LinearLayout? = null
    private var calResultLayout: LinearLayout? = null
    private var jieGuoScrollView: ScrollView? = null
    private var locationInfoContentEditText: EditText? = null
    private lateinit var locationRegainTextView: TextView
    private lateinit var locationModifyTextView: TextView
    private var shareTitle: TextView? = null
    private var areaModelTitle: TextView? = null
    private var calShareRLayout: LinearLayout? = null
    private var calResultContainerLayout: LinearLayout? = null


    private var compositeDisposable: DisposableGroup? = null
    /**
     * Table name handed to each Column; initJianChiInfo switches it from "calResult" to
     * "TBPLOTTREE" the first time tree rows exist, and nothing sets it back.
     */
    private var calResultTableName = "calResult"
    /**
     * Result keys mapped to values from AreaUtils.calPlotRecordFinal, or an empty map when the
     * sub-compartment has no plots; initXuJiCalInfo and the description popup both read it.
     */
    private var calResultMap: Map<String, String>? = null
    /**
     * Loaded in initData and reloaded before export; the remark TextWatcher mutates it and writes
     * it back through the DAO.
     */
    private var bean: SubCompartment? = null
    private var shuGaoDataInfo: ArrayList<DataBean>? = null
    /**
     * Each loop iteration in the background load replaces this list, so afterwards it holds only
     * the rows fetched for the last plot.
     */
    private var treeHighList: List<SubCompartmentPlotTreeHigh>? = null
    /**
     * Shared list that the background load refills; the description popup and the share/export
     * guard read it.
     */
    private var plotTreeList = ArrayList<SubCompartmentPlotTree>()


    private fun clear() {
        if (calResultMap != null) calResultMap = null
        if (shuGaoDataInfo != null) shuGaoDataInfo = null
        if (treeHighList != null) treeHighList = null
        plotTreeList.clear()
        if (this.bean != null) this.bean = null
    }

    /**
     * Restores the editing layout that shareOrExportInfo swaps out in share mode; initData calls
     * it first, so every resume leaves share mode.
     */
    private fun hideSharedLayout() {
        shareTitle!!.visibility = View.GONE
        locationRegainTextView.visibility = View.VISIBLE
        locationModifyTextView.visibility = View.VISIBLE
        jieguoActionBtnLayout!!.visibility = View.VISIBLE
        calShareRLayout!!.visibility = View.GONE
    }


    private fun initContainer(bean: SubCompartmentPlot){
        val view = LayoutInflater.from(context).inflate(R.layout.item_cal_result, null)
        view.findViewById<TextView>(R.id.cal_result_info_title_tv).text = bean.PLOT_NAME+" 汇总"
        view.findViewById<TextView>(R.id.tv_area_desc).text = "面积(${bean.AREA_UNIT})"
        view.findViewById<TextView>(R.id.tv_area).text = bean.PLOT_AREA
        view.findViewById<TextView>(R.id.tv_shape).text =
            if (!bean.PLOT_FORM.isNullOrEmpty()) getDesc(bean.PLOT_FORM) else ""
        view.findViewById<TextView>(R.id.tv_length_desc).text =
            if (!bean.PLOT_FORM.isNullOrEmpty()) getDescByCode(bean.PLOT_FORM) else ""
        view.findViewById<TextView>(R.id.tv_length).text =
            if (!bean.PLOT_FORM.isNullOrEmpty()) getDetailByCode(bean.PLOT_FORM, bean) else ""
        view.findViewById<TextView>(R.id.tv_location).text = FormatUtil.doubleToString(bean.GPS_X,6,false)
            .plus(",").plus(FormatUtil.doubleToString(bean.GPS_Y,6,false))


        val plotTrees =
            DBManager.getInstance().subCompartmentPlotTreeDao.getPlotTreesByPlotID(bean.PLOT_ID)
        initJianChiInfo(view,plotTrees)

        calResultContainerLayout?.addView(view)

       view.findViewById<FrameLayout>(R.id.cal_result_arrow_fl).setOnClickListener {
           if (view.findViewById<Group>(R.id.gp_result).visibility == View.VISIBLE) {
               view.findViewById<Group>(R.id.gp_result).visibility = View.GONE
               view.findViewById<ImageView>(R.id.cal_result_arrow_img).setImageResource(R.drawable.img_xiajiantou)
           } else {
               view.findViewById<Group>(R.id.gp_result).visibility = View.VISIBLE
               view.findViewById<ImageView>(R.id.cal_result_arrow_img).setImageResource(R.drawable.img_youjiantou)
           }
       }

    }

    @SuppressLint("StaticFieldLeak")
    private fun initData() {
        hideSharedLayout()
        val subCompartmentDao: SubCompartmentDao = DBManager.getInstance().subCompartmentDao
        // The sub-compartment ID comes from the host activity; the cast throws if the fragment is
        // hosted by any other activity.
        bean = subCompartmentDao.getSubCompartmentByID((requireActivity() as AccumulateActivity).subCompartment?.SUBCOMPARTMENT_ID)
        // With no sub-compartment ID, the table is built with a plot count of 0 and the background
        // load is skipped, so calResultMap and the tree lists keep whatever they held before.
        if (TextUtils.isEmpty(bean?.SUBCOMPARTMENT_ID)) {
            initXuJiCalInfo(0)
            locationInfoContentEditText!!.setText("")
            return
        }

        // setText fires the TextWatcher added in onViewCreated; it skips the write when the text
        // matches the loaded remark.
        binding.tvCalResultRemark.setText(bean?.REMARKS)

        // The database reads run off the main thread; onPostExecute runs on the main thread, where
        // the result views can be built.
        object : AsyncTask<Void, Void, Int>() {

            override fun doInBackground(vararg params: Void): Int {
                val dbManager: DBManager = DBManager.getInstance()
                val subCompartmentPlotDao = dbManager.subCompartmentPlotDao
                // Plot rows of the sub-compartment; each row's PLOT_ID is used to fetch its trees
                // and tree heights.
                val plotTrees = subCompartmentPlotDao.getPlotTrees(bean?.SUBCOMPARTMENT_ID)
                plotTreeList.clear()
                for (i in plotTrees.indices) {
                    val plotTreesByPlotID = dbManager.subCompartmentPlotTreeDao.getPlotTreesByPlotID(plotTrees[i].PLOT_ID)
                    // plotTreeList is refilled on each load, across every plot of the
                    // sub-compartment; the description popup and the share/export guard read it.
                    plotTreeList.addAll(plotTreesByPlotID)

                    treeHighList = dbManager.subCompartmentPlotTreeHighDao.getTreeHighsBySubID(plotTrees[i].PLOT_ID)
                }
                // Example: 3 plots give the map from calPlotRecordFinal, 0 plots give an empty
                // LinkedHashMap; with a null bean the map is left unchanged.
                if (bean != null) {
                    calResultMap = if (plotTrees.isNotEmpty()) AreaUtils.calPlotRecordFinal(bean) else LinkedHashMap()
                }
                // The plot count becomes the text of tvPlotCount, e.g. 3 plots show "3".
                return plotTrees.size
            }

            override fun onPostExecute(count: Int) {
                super.onPostExecute(count)
                initXuJiCalInfo(count)
            }
        }.execute()
    }


    private fun initView(contentView: View) {
        jieGuoScrollView = contentView.findViewById(R.id.sv_jie_guo)
        calResultLayout = contentView.findViewById(R.id.cal_result_ll)
        shareTitle = contentView.findViewById(R.id.share_title_tv)
        areaModelTitle = contentView.findViewById(R.id.area_model_tv)
        locationInfoContentEditText = contentView.findViewById(R.id.cal_result_location_info_content_tv)
        locationRegainTextView = contentView.findViewById(R.id.cal_result_regain_tv)
        locationRegainTextView.setOnClickListener(onClickListener)
        locationModifyTextView = contentView.findViewById(R.id.cal_result_location_modify_tv)
        locationModifyTextView.setOnClickListener(onClickListener)
        jieguoActionBtnLayout = contentView.findViewById(R.id.jieguo_action_btn_ll)
        contentView.findViewById<View>(R.id.cal_result_next_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_finish_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_share_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_export_tv).setOnClickListener(onClickListener)
        calShareRLayout = contentView.findViewById(R.id.cal_share_rl)
        calResultContainerLayout = contentView.findViewById(R.id.ll_cal_container)
    }

    /**
     * 蓄积计算结果
     */
    private fun initXuJiCalInfo(count: Int) {

        // Every field is read through bean?, so a null bean leaves these labels empty; a
        // SUVEY_TPYE other than "1", including null, shows 标准地检尺.
        binding.tvPlotName.text = bean?.NAME
        binding.tvPlotLocation.text = bean?.ADDRESS
        binding.tvCalMode.text = if ("1" == bean?.SUVEY_TPYE) "全林检尺" else "标准地检尺"
        binding.tvPlotCount.text = count.toString()
        // The volume model is looked up by the bean's m_ID; when there is no match, the label is
        // left blank.
        val modle = VolmodleDao().getVolModelByMID(bean?.m_ID)
        binding.tvCalType.text = modle?.NAME ?: ""

        //详细数据
        calResultLayout!!.removeAllViews()
        val calResultManage = JieGuoManager()
        // The titles and field names both come from the same bean and are passed together with
        // calResultMap; the generated views get xuJiCalInfoDescListener for their description
        // buttons.
        val calTitleList: Array<String> = calResultManage.getItemCalTitleNew(bean)
        val calDataList: Array<String> = calResultManage.getItemCalFieldNew(bean)
        calResultManage.createCalResultLayoutViewNew(activity, calResultLayout, calTitleList, calDataList, calResultMap, xuJiCalInfoDescListener)
    }

    /**
     * 蓄积计算结果 描述按钮监听
     */
    private val xuJiCalInfoDescListener: DebouncedViewClickListener = object : DebouncedViewClickListener() {
        // The clicked view's tag must be a String key, otherwise the cast throws; the popup text
        // is built from calResultMap and plotTreeList for that key.
        override fun onClick_try(v: View) {
            val tag = v.tag as String
            val calResultManage = JieGuoManager()
            val content = calResultManage.getDescContentByKeyNew(calResultMap, plotTreeList, tag)
            val descPopWindow = DescPopWindow(this@ResultFragment.activity)
            descPopWindow.showPopWindow(v,content)
        }
    }

    /**
     * 标准地检尺计算结果
     */
    private fun initJianChiInfo(view:View,plotTreeList: List<SubCompartmentPlotTree>) {
        //检尺面板信息
        if (plotTreeList.size > 0) {
            // Five columns, with the volume column weighted 1.5 against 1.0 for the others, so it
            // gets the widest share of the row.
            calResultTableName = "TBPLOTTREE"
            var columns = ArrayList<Column>()
            columns.add(Column("树种", calResultTableName, "SPECIES_NAME", 1.0f))
            columns.add(Column("采伐/株", calResultTableName, "CUT_ZHUSHU", 1.0f))
            columns.add(Column("保留/株", calResultTableName, "SAVE_ZHUSHU", 1.0f))
            columns.add(Column("总株数/株", calResultTableName, "TREES", 1.0f))
            columns.add(Column("蓄积/m³", calResultTableName, "VOL_BINARY", 1.5f))
            view.findViewById<PreviewListView>(R.id.cal_result_jc_preview_listview).setColumns(columns)
            // The rows passed to the list come from JieGuoManager.getSameJianChiDataListNew, not
            // from the raw tree records.
            val sameJianChiDataList = JieGuoManager.getSameJianChiDataListNew(plotTreeList)
            view.findViewById<PreviewListView>(R.id.cal_result_jc_preview_listview).loadData(sameJianChiDataList)
        }
        // The preview list is hidden when the plot has no tree rows and shown otherwise.
        view.findViewById<PreviewListView>(R.id.cal_result_jc_preview_listview).visibility =
            if (plotTreeList.size == 0) View.GONE else View.VISIBLE
    }

    /**
     * One debounced listener is attached to six views in initView; only the share and export IDs
     * have a branch here.
     */
    var onClickListener: DebouncedViewClickListener = object : DebouncedViewClickListener() {
        override fun onClick_try(v: View) {
            when (v.id) {
                R.id.cal_result_share_tv, R.id.cal_result_export_tv -> {
                    val jieguoStatusTag = if (v.id == R.id.cal_result_share_tv) "分享" else "导出"
                    // Blocks only when both lists are empty; e.g. no tree rows but some height
                    // rows still lets the share or export go ahead.
                    if (ListUtils.isEmpty(plotTreeList) && ListUtils.isEmpty(treeHighList)) {
                        DialogUtils.showTipDialog(requireActivity(), "请先录入检尺记录再" + jieguoStatusTag + "!")
                        return
                    }
                    shareOrExportInfo(jieguoStatusTag)
                }
            }
        }
    }

    /**
     * 图片分享 或 excel导出
     */
    private fun shareOrExportInfo(statusTag: String) {
        // Compared ignoring case; the only tags passed in are 分享 and 导出.
        val isShare: Boolean = statusTag.equals("分享",true)
        if (isShare) {
            // Share mode hides the editing controls and shows the share title and block, so the
            // captured svJieGuo shows the presentation layout; it stays that way until the next
            // initData calls hideSharedLayout.
            shareTitle!!.visibility = View.VISIBLE
            locationRegainTextView.visibility = View.GONE
            locationModifyTextView.visibility = View.GONE
            jieguoActionBtnLayout!!.visibility = View.GONE
            calShareRLayout!!.visibility = View.VISIBLE



            val currentVolModel = CalcManager.getInstance().currentVolModel
            if (currentVolModel != null) {
                areaModelTitle!!.text = "计算模型：" + currentVolModel.NAME
            }
            // post defers the capture until after the current message, giving the visibility and
            // title changes a chance to be laid out before the image is taken.
            areaModelTitle!!.post {
                val destFileFolder: String =
                    MzSurveyInitManager.rootPath + File.separator + "Share" + File.separator + "ShareImg" + File.separator
                val shareImgDir = File(destFileFolder)
                if (!shareImgDir.exists()) {
                    shareImgDir.mkdirs()
                }

                ShareUtil.systemShareViewGroupImg(requireActivity(),binding.svJieGuo)


                UploadLogUtil.MZBehaviorLog(activity, "测蓄积", "分享图片")
            }
        } else {
            // When no export listener is registered, the export goes ahead without the canExport
            // check.
            val exportListen: IExportListen? = MzSurveyInitManager.getExportListen()
            if (exportListen != null) {
                if (!exportListen.canExport()) {
                    ToastUtils.showLongToast(
                        requireActivity(),
                        "您的VIP会员已过期或导出数据的次数已用尽，请续费后再进行导出！"
                    )
                    return
                }
            }
            val destFileFolder: String = MzSurveyInitManager.rootPath + File.separator + "Export" + File.separator
            FileUtil.notExistMkdirs(destFileFolder)
            // The name combines the sub-compartment name and the current date, e.g. a name of A
            // gives "测蓄积-A-<date>.xls"; an existing file with the same name is deleted first, so
            // exporting again the same day replaces it.
            val currentTime: String = DateUtils.getDateTimeNowYYMMDD()
            val saveName = "测蓄积-" + bean?.NAME + "-" + currentTime + ".xls"
            if (File(destFileFolder + saveName).exists()) {
                FileUtil.deleteFile(destFileFolder + saveName)
            }

            val subCompartmentDao = DBManager.getInstance().subCompartmentDao
            // Reloaded so the export uses the persisted row, including remark edits already saved
            // by the watcher; if the row is gone, the method returns before any dialog is shown.
            bean = subCompartmentDao.getSubCompartmentByID(bean?.SUBCOMPARTMENT_ID)
            if (bean == null) return

            // The dialog cannot be cancelled and does not dim the screen; only the export callback
            // dismisses it.
            val progressDialog = ProgressDialog(requireContext())

            progressDialog.setMessage("导出中，请稍候...")
            progressDialog.isIndeterminate = true
            progressDialog.setCancelable(false)
            progressDialog.show()
            val dlgWindow = progressDialog.window
            dlgWindow?.setDimAmount(0f)


            // Two template assets plus the configured "xuJiDecimal" precision are handed to
            // ProjectExportUtil, which writes saveName into destFileFolder and reports back
            // through the callback.
            ProjectExportUtil.systemShareExcelByAssets(
                requireActivity(),
                "export_shanxi_single.xls",
                "export_shanxi_more.xls",
                destFileFolder,
                saveName, bean!!,
                CalResultUtils.getDecimal("xuJiDecimal"),
                object : ResultCallback<String>() {
                    // The dialog is dismissed on both success and failure; only success is logged
                    // and reported to the export listener.
                    override fun onResult_try(result: Boolean, info: String) {
                        AppLogger.logInfo("导出结果: " + info + " ErrorMessage: " + errorMessage)
                        progressDialog.dismiss()
                        if (result) {
                            UploadLogUtil.MZBehaviorLog(activity, "测蓄积", "成功导出excel")
                            // 导出权益
                            val exportListen: IExportListen? = MzSurveyInitManager.getExportListen()
                            exportListen?.exportSuccess()
                        }
                    }
                })


        }
    }

    /**
     * Each resume creates a new DisposableGroup and reloads everything, so the results reflect
     * edits made on other screens.
     */
    override fun initResume_try() {
        compositeDisposable = DisposableGroup()
        initData()
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads its
         * arguments.
         */
        @JvmStatic
        fun newInstance(): ResultFragment {
            val args = Bundle()
            val fragment = ResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView_try(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null inflater leaves binding uninitialized, so binding.root on the next line throws.
        inflater?.let {
            binding = FragmentResultBinding.inflate(it)
        }
        return binding.root
    }


    override fun onPause_try() {
        super.onPause_try()
        // Empties the per-plot container so the next resume starts from an empty container.
        calResultContainerLayout?.removeAllViews()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)

        // Registered once per view creation, after initView, so it is in place before initData
        // sets the remark text.
        binding.tvCalResultRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Every keystroke that changes the remark updates it, marks the row modified and
                // writes it to the database.
                if ((s?.toString() ?: "") == (bean?.REMARKS ?: "")) return
                bean?.REMARKS = s?.toString()
                bean?.UPDATE_TIME = DateUtils.getDateTimeNow()
                bean?.IS_MODIFIED = "1"
                // Without a loaded bean, the edited text stays only in the field and is not saved.
                bean?.let {
                    val subCompartmentDao = DBManager.getInstance().subCompartmentDao
                    subCompartmentDao.update(it)
                }



            }

        })
    }
}
