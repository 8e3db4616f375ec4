/*
 * Shows the volume-calculation result for the sub-compartment selected in the hosting
 * AccumulateActivity, built from its corner records, and lets the user share it as an image or
 * export it to an .xls file. On every resume, initData reloads the SubCompartment from the
 * database. It then counts corners and computes calResultMap on a background thread, and
 * initXuJiCalInfo renders the header and result rows on the main thread. The fields bean and
 * calResultMap are shared by the loader, the renderer, the export path and the remark watcher. The
 * fragment depends on call order: onCreateView_try sets binding, onViewCreated runs initView and
 * installs the watcher, and only then may initResume_try run.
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
import app.util3.AppLogger
import app.util3.ToastUtils

import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.ShareUtil
import com.dradavo.mzsurvey.accumulation.utils.getDesc
import com.dradavo.mzsurvey.accumulation.utils.getDescByCode
import com.dradavo.mzsurvey.accumulation.utils.getDetailByCode
import com.dradavo.mzsurvey.accumulation.view.listview.Column
import com.dradavo.mzsurvey.accumulation.view.listview.PreviewListView
import com.dradavo.mzsurvey.base.activity.BaseFragment
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.calc.areacalculate.CalResultUtils
import com.dradavo.mzsurvey.base.calc.biz.CalcManager
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.dao.SubCompartmentCornerDao
import com.dradavo.mzsurvey.base.db.dao.VolmodleDao
import com.dradavo.mzsurvey.base.db.entity.SubCompartment
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlot
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.dradavo.mzsurvey.base.db.entity.VolModle
import com.dradavo.mzsurvey.base.export.ProjectExportUtil
import com.dradavo.mzsurvey.base.interfaces.IExportListen
import com.dradavo.mzsurvey.base.manager.JieGuoManager
import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager
import com.dradavo.mzsurvey.base.utils.DateUtils
import com.dradavo.mzsurvey.base.utils.FileUtil
import com.dradavo.mzsurvey.base.utils.FormatUtil
import com.dradavo.mzsurvey.base.utils.UploadLogUtil
import com.dradavo.mzsurvey.databinding.FragmentResultBinding

import disposable.DisposableGroup

import java.io.File

class ResultByCornerFragment : BaseFragment() {

    companion object {

        /**
         * Arguments are always an empty Bundle; the sub-compartment comes from AccumulateActivity,
         * not from the arguments.
         */
        @JvmStatic
        fun newInstance(): ResultByCornerFragment {
            val args = Bundle()
            val fragment = ResultByCornerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view fields below are assigned only in initView, and the nullable ones are dereferenced
     * with !!, so initView must run before hideSharedLayout, initXuJiCalInfo or shareOrExportInfo.
     */
    private var jieGuoScrollView: ScrollView? = null
    private var calResultLayout: LinearLayout? = null
    private var shareTitle: TextView? = null
    private var areaModelTitle: TextView? = null
    private var locationInfoContentEditText: EditText? = null

    /**
     * Being lateinit, reading this before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var locationRegainTextView: TextView
    private lateinit var locationModifyTextView: TextView
    private var jieguoActionBtnLayout: LinearLayout? = null

    private var calShareRLayout: LinearLayout? = null
    private var calResultContainerLayout: LinearLayout? = null

    /**
     * Written on the AsyncTask's background thread in initData and read on the main thread by
     * initXuJiCalInfo after onPostExecute. It is null before the first load and after clear, and
     * an empty LinkedHashMap when the sub-compartment has no corners.
     */
    private var calResultMap: Map<String, String>? = null

    /**
     * Starts as "calResult" and switches to "TBPLOTTREE" the first time initJianChiInfo sees a
     * non-empty tree list; nothing switches it back.
     */
    private var calResultTableName = "calResult"

    /**
     * Reloaded from the database in initData and again before each export. The remark watcher
     * mutates and saves it.
     */
    private var bean: SubCompartment? = null

    private var compositeDisposable: DisposableGroup? = null

    private lateinit var binding: FragmentResultBinding

    /**
     * One listener serves the regain, modify, next, finish, share and export views, but only the
     * share and export ids are matched here.
     */
    var onClickListener: DebouncedViewClickListener = object : DebouncedViewClickListener() {
        override fun onClick_try(view: View) {
            when (view.id) {
                R.id.cal_result_share_tv, R.id.cal_result_export_tv -> {
                    // shareOrExportInfo compares against the same "分享" literal, so the two strings
                    // must stay identical or sharing turns into exporting.
                    val statusTag = if (view.id == R.id.cal_result_share_tv) "分享" else "导出"
                    shareOrExportInfo(statusTag)
                }
            }
        }
    }

    /**
     * Handed to createCalResultLayoutViewNew as the click listener for the generated result rows.
     */
    private val xuJiCalInfoDescListener: DebouncedViewClickListener = object : DebouncedViewClickListener() {
        override fun onClick_try(view: View) {
        }
    }

    /**
     * Nulls the cached result and sub-compartment; afterwards, readers see null until initData
     * reloads them.
     */
    private fun clear() {
        if (calResultMap != null) {
            calResultMap = null
        }
        if (bean != null) {
            bean = null
        }
    }


    /**
     * Restores the normal mode that the share branch of shareOrExportInfo hides. Calling it first
     * in initData means coming back after a share shows the action buttons again.
     */
    private fun hideSharedLayout() {
        shareTitle!!.setVisibility(View.GONE)
        locationRegainTextView.setVisibility(View.VISIBLE)
        locationModifyTextView.setVisibility(View.VISIBLE)
        jieguoActionBtnLayout!!.setVisibility(View.VISIBLE)
        calShareRLayout!!.setVisibility(View.GONE)
    }


    /**
     * Inflates one summary card for a plot and appends it to calResultContainerLayout. Shape,
     * length label and length stay blank when PLOT_FORM is null or empty. The tree query runs
     * synchronously on the calling thread.
     */
    private fun initContainer(bean: SubCompartmentPlot) {
        val itemView: View = LayoutInflater.from(getContext()).inflate(R.layout.item_cal_result, null)
        (itemView.findViewById<View>(R.id.cal_result_info_title_tv) as TextView).text =
            bean.getPLOT_NAME().toString() + " 汇总"
        (itemView.findViewById<View>(R.id.tv_area_desc) as TextView).text =
            "面积(" + bean.getAREA_UNIT().toString() + ")"
        (itemView.findViewById<View>(R.id.tv_area) as TextView).text =
            bean.getPLOT_AREA()
        val tvShape: TextView = itemView.findViewById<View>(R.id.tv_shape) as TextView
        var shapeStr: String? = ""
        if (bean.getPLOT_FORM() != null && !bean.getPLOT_FORM().isEmpty()) {
            shapeStr = getDesc(bean.getPLOT_FORM())
        }
        tvShape.text = shapeStr
        val tvLengthDesc: TextView = itemView.findViewById<View>(R.id.tv_length_desc) as TextView
        var lengthDescStr: String? = ""
        if (bean.getPLOT_FORM() != null && !bean.getPLOT_FORM().isEmpty()) {
            lengthDescStr = getDescByCode(bean.getPLOT_FORM())
        }
        tvLengthDesc.text = lengthDescStr
        val tvLength: TextView = itemView.findViewById<View>(R.id.tv_length) as TextView
        var lengthStr: String? = ""
        if (bean.getPLOT_FORM() != null && !bean.getPLOT_FORM().isEmpty()) {
            lengthStr = getDetailByCode(bean.getPLOT_FORM(), bean)
        }
        tvLength.text = lengthStr
        val tvLocation: TextView = itemView.findViewById<View>(R.id.tv_location) as TextView
        // Both coordinates are formatted to 6 decimal places and joined as "X,Y".
        tvLocation.text =
            FormatUtil.doubleToString(
                bean.getGPS_X().toDouble(),
                6,
                false
            ) + "," + FormatUtil.doubleToString(bean.getGPS_Y().toDouble(), 6, false)


        val plotTreeList: List<SubCompartmentPlotTree> =
            DBManager.getInstance().getSubCompartmentPlotTreeDao().getPlotTreesByPlotID(bean.getPLOT_ID())
        initJianChiInfo(itemView, plotTreeList)
        calResultContainerLayout?.addView(itemView)
        val flContainer: FrameLayout = itemView.findViewById<View>(R.id.cal_result_arrow_fl) as FrameLayout
        // Tapping the arrow frame toggles the gp_result group and swaps the arrow icon, so each
        // card collapses or expands on its own.
        flContainer.setOnClickListener { view ->
            if ((itemView.findViewById<View>(R.id.gp_result) as Group).getVisibility() == View.VISIBLE) {
                (itemView.findViewById<View>(R.id.gp_result) as Group).setVisibility(View.GONE)
                (itemView.findViewById<View>(R.id.cal_result_arrow_img) as ImageView).setImageResource(
                    R.drawable.img_xiajiantou
                )
            } else {
                (itemView.findViewById<View>(R.id.gp_result) as Group).setVisibility(View.VISIBLE)
                (itemView.findViewById<View>(R.id.cal_result_arrow_img) as ImageView).setImageResource(
                    R.drawable.img_youjiantou
                )
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun initData() {
        hideSharedLayout()
        val subCompartmentDao = DBManager.getInstance().getSubCompartmentDao()
        bean = subCompartmentDao.getSubCompartmentByID(
            (requireActivity() as AccumulateActivity).subCompartment?.getSUBCOMPARTMENT_ID()
        )
        // A missing sub-compartment or an empty ID renders the header with 0 corners and clears
        // the location text without background work, so calResultMap keeps whatever value it had
        // before.
        if (TextUtils.isEmpty(bean?.getSUBCOMPARTMENT_ID())) {
            initXuJiCalInfo(0)
            locationInfoContentEditText!!.setText("")
            return
        } else {
            // setText fires the remark watcher added in onViewCreated; the watcher skips the
            // save when the text matches the stored remark.
            binding.tvCalResultRemark.setText(bean?.getREMARKS())
        }
        // doInBackground returns the corner count, which onPostExecute passes on for display. For
        // example, 4 corners give a calculated map and "4" in the count field.
        object : AsyncTask<Void, Void, Int>() {
            protected override fun doInBackground(vararg params: Void): Int {
                val subCompartmentCornerDao: SubCompartmentCornerDao =
                    DBManager.getInstance().getSubCompartmentCornerDao()
                val cornerList: List<SubCompartmentCorner>? =
                    subCompartmentCornerDao.getCornersBySubId(bean?.getSUBCOMPARTMENT_ID())
                if (bean != null) {

                    // With no corners, the area calculation is skipped and an empty map is stored
                    // instead.
                    calResultMap =
                        if (!cornerList!!.isEmpty()) AreaUtils.calSubCompartmentByCornerRecord(bean) else LinkedHashMap()
                }
                // cornerList is force-unwrapped here, so a null result from the DAO throws on the
                // background thread.
                return cornerList!!.size
            }

            protected override fun onPostExecute(cornerCount: Int) {
                super.onPostExecute(cornerCount)
                // The task can finish after the fragment is detached; without this guard,
                // requireActivity in initXuJiCalInfo would throw.
                if (!isAdded) {
                    return
                }
                initXuJiCalInfo(cornerCount)
            }
        }.execute()


    }


    /**
     * Configures five columns: four with weight 1f and the volume column with 1.5f. It fills them
     * with JieGuoManager's grouped rows and hides the list when there are no trees.
     */
    private fun initJianChiInfo(view: View, plotTreeList: List<SubCompartmentPlotTree>) {
        if (plotTreeList.isNotEmpty()) {
            calResultTableName = "TBPLOTTREE"
            val listColumns = ArrayList<Column>()
            listColumns.add(Column("树种", calResultTableName, "SPECIES_NAME", 1f))
            listColumns.add(Column("采伐/株", calResultTableName, "CUT_ZHUSHU", 1f))
            listColumns.add(Column("保留/株", calResultTableName, "SAVE_ZHUSHU", 1f))
            listColumns.add(Column("总株数/株", calResultTableName, "TREES", 1f))
            listColumns.add(Column("蓄积/m³", calResultTableName, "VOL_BINARY", 1.5f))
            (view.findViewById<View>(R.id.cal_result_jc_preview_listview) as PreviewListView).setColumns(listColumns)
            val list = JieGuoManager.getSameJianChiDataListNew(plotTreeList)
            (view.findViewById<View>(R.id.cal_result_jc_preview_listview) as PreviewListView).loadData(list)
        }
        (view.findViewById<View>(R.id.cal_result_jc_preview_listview) as PreviewListView).setVisibility(if (plotTreeList.size == 0) View.GONE else View.VISIBLE)
    }

    /**
     * Binds the view fields and attaches the shared click listener to the six action views.
     */
    private fun initView(contentView: View) {
        jieGuoScrollView = contentView.findViewById<View>(R.id.sv_jie_guo) as ScrollView
        calResultLayout = contentView.findViewById<View>(R.id.cal_result_ll) as LinearLayout
        shareTitle = contentView.findViewById<View>(R.id.share_title_tv) as TextView
        areaModelTitle = contentView.findViewById<View>(R.id.area_model_tv) as TextView
        locationInfoContentEditText =
            contentView.findViewById<View>(R.id.cal_result_location_info_content_tv) as EditText
        locationRegainTextView = contentView.findViewById<View>(R.id.cal_result_regain_tv) as TextView
        locationRegainTextView.setOnClickListener(onClickListener)
        locationModifyTextView = contentView.findViewById<View>(R.id.cal_result_location_modify_tv) as TextView
        locationModifyTextView.setOnClickListener(onClickListener)
        jieguoActionBtnLayout = contentView.findViewById<View>(R.id.jieguo_action_btn_ll) as LinearLayout
        contentView.findViewById<View>(R.id.cal_result_next_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_finish_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_share_tv).setOnClickListener(onClickListener)
        contentView.findViewById<View>(R.id.cal_result_export_tv).setOnClickListener(onClickListener)
        calShareRLayout = contentView.findViewById<View>(R.id.cal_share_rl) as LinearLayout
        calResultContainerLayout = contentView.findViewById<View>(R.id.ll_cal_container) as LinearLayout
    }

    /**
     * Fills the header from bean (null fields show as empty) and shows the corner count as text,
     * e.g. 3 becomes "3". The model name is left empty when no VolModle matches M_ID.
     */
    private fun initXuJiCalInfo(cornerCount: Int) {

        binding.tvPlotName.setText(bean?.getNAME())
        binding.tvPlotLocation.setText(bean?.getADDRESS())
        binding.tvCalMode.setText("角规检尺")
        binding.tvPlotCountDesc.setText("角规点数")
        binding.tvPlotCount.setText(cornerCount.toString() + "")
        var resultCalType: String = ""
        val model: VolModle? = VolmodleDao().getVolModelByMID(bean?.getM_ID())
        if (model != null) {
            resultCalType = model.getNAME()
        }
        binding.tvCalType.setText(resultCalType)
        // Clearing first stops repeated resumes from stacking duplicate result rows.
        calResultLayout!!.removeAllViews()
        val manager = JieGuoManager()
        val titles = manager.getCornerItemCalTitle(bean)
        val cornerItemCalFieldsNew = manager.getCornerItemCalFieldNew(bean)
        manager.createCalResultLayoutViewNew(
            requireActivity(),
            calResultLayout,
            titles,
            cornerItemCalFieldsNew,
            calResultMap,
            xuJiCalInfoDescListener
        )
    }

    /**
     * Share switches to a capture-only layout and sends a screenshot of the scroll view; anything
     * else runs the Excel export.
     */
    private fun shareOrExportInfo(statusTag: String) { //判断是否是分享操作
        val isShare = statusTag.equals("分享", ignoreCase = true)
        if (isShare) {
            shareTitle!!.setVisibility(View.VISIBLE)
            locationRegainTextView.setVisibility(View.GONE)
            locationModifyTextView.setVisibility(View.GONE)
            jieguoActionBtnLayout!!.setVisibility(View.GONE)
            calShareRLayout!!.setVisibility(View.VISIBLE)
            val currentModel =
                CalcManager.getInstance().currentVolModel
            if (currentModel != null) {
                areaModelTitle!!.setText("计算模型：" + currentModel.getNAME())
            }
            // Posting defers the capture until after the visibility changes above have been laid
            // out, so the image shows the share layout.
            areaModelTitle!!.post(Runnable {
                val sharePath =
                    MzSurveyInitManager.rootPath + File.separator + "Share" + File.separator + "ShareImg" + File.separator
                val dirShare = File(sharePath)
                if (!dirShare.exists()) {
                    dirShare.mkdirs()
                }
                ShareUtil.systemShareViewGroupImg(requireActivity(), binding.svJieGuo)
                //日志上报--分享图片
                UploadLogUtil.MZBehaviorLog(activity, "测蓄积", "分享图片")
            })
        } else {
            val exportListen: IExportListen? = MzSurveyInitManager.getExportListen()
            // Export is blocked only when a listener exists and refuses; with no listener, export
            // goes ahead.
            if (exportListen != null && !exportListen.canExport()) {
                ToastUtils.showLongToast(requireActivity(), "您的VIP会员已过期或导出数据的次数已用尽，请续费后再进行导出！")
                return
            }
            val filePath =
                MzSurveyInitManager.rootPath + File.separator + "Export" + File.separator
            FileUtil.notExistMkdirs(filePath)
            // For a sub-compartment named "A", this gives "测蓄积-A-<date>.xls". An existing file
            // with the same name is deleted first, so repeated exports under one date string
            // overwrite each other.
            val fileName = "测蓄积-" + bean?.getNAME() + "-" + DateUtils.getDateTimeNowYYMMDD() + ".xls"
            if (File(filePath + fileName).exists()) {
                FileUtil.deleteFile(filePath + fileName)
            }
            val subCompartmentDao = DBManager.getInstance().getSubCompartmentDao()
            // Re-reading from the database makes the export use the latest saved state, including
            // remarks written by the watcher. If the record was removed, export stops before the
            // dialog appears.
            bean = subCompartmentDao.getSubCompartmentByID(bean?.getSUBCOMPARTMENT_ID())
            if (bean == null) {
                return
            }
            // The dialog cannot be cancelled, so it stays until the export callback dismisses it.
            val progressDialog = ProgressDialog(
                requireContext()
            )
            progressDialog.setMessage("导出中，请稍候...")
            progressDialog.setIndeterminate(true)
            progressDialog.setCancelable(false)
            progressDialog.show()
            progressDialog.window?.setDimAmount(0f)
            ProjectExportUtil.systemShareExcelByAssets(
                requireActivity(),
                "export_shanxi_single.xls",
                "export_shanxi_more.xls",
                filePath,
                fileName,
                bean!!,
                CalResultUtils.getDecimal("xuJiDecimal"),
                object : ResultCallback<String>() {
                    // Only a successful result notifies exportSuccess on the export listener, so
                    // that listener sees successful exports only.
                    override fun onResult_try(result: Boolean, s: String) {
                        AppLogger.logInfo("导出结果: " + s + " ErrorMessage: " + errorMessage)
                        if (result) {
                            //导出成功后日志记录
                            UploadLogUtil.MZBehaviorLog(activity, "测蓄积", "成功导出excel")
                            val successListen: IExportListen? = MzSurveyInitManager.getExportListen()
                            if (successListen != null) {
                                successListen.exportSuccess()
                            }
                        }
                        // The dialog is dismissed whatever the result.
                        progressDialog.dismiss()
                    }
                })
        }
    }


    /**
     * Each resume creates a fresh DisposableGroup and reloads all data, so the screen reflects
     * changes made elsewhere.
     */
    override fun initResume_try() {
        compositeDisposable = DisposableGroup()
        initData()
    }

    /**
     * binding is assigned only when an inflater is supplied; with a null inflater, reading
     * binding.root throws.
     */
    override fun onCreateView_try(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflater?.let {
            binding = FragmentResultBinding.inflate(it)
        }
        return binding.root
    }

    override fun onPause_try() {
        super.onPause_try()
        // Removes the plot cards added by initContainer when the fragment pauses.
        calResultContainerLayout?.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Persists every remark edit directly to the database.
        binding.tvCalResultRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // setText in initData echoes the stored remark. A null stored remark is compared
                // as "", so an unchanged text causes no write and no UPDATE_TIME or IS_MODIFIED
                // change.
                if (editable?.toString() == (bean?.getREMARKS() ?: "")) {
                    return
                }
                if (bean != null) {
                    // Sets the remark, the update time and the IS_MODIFIED flag "1", then writes
                    // the whole SubCompartment back through update.
                    bean?.setREMARKS(editable?.toString())
                }
                if (bean != null) {
                    bean?.setUPDATE_TIME(DateUtils.getDateTimeNow())
                }
                if (bean != null) {
                    bean?.setIS_MODIFIED("1")
                }
                if (bean != null) {
                    //执行保存操作
                    DBManager.getInstance().getSubCompartmentDao().update(bean)
                }
            }
        })
    }
}
