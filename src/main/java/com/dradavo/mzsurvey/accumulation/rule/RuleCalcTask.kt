package com.dradavo.mzsurvey.accumulation.rule

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.AsyncTask
import android.view.View
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.Species
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import dialog.DialogUtils

/**
 * Zone "35" has no calculation page: the plot's binary volumes are worked here and saved, then the
 * screen refreshes as after the page's answer.
 */
@SuppressLint("StaticFieldLeak")
class RuleCalcTask(private val activity: RuleActivity) : AsyncTask<Void, Void, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        val dao = DBManager.getInstance().subCompartmentPlotTreeDao
        val trees = dao.getPlotTreesByPlotID(activity.id)
        trees.forEach { AreaUtils.calSubCompartErYuanXuJi(it) }
        dao.updateAll(trees)
        return null
    }

    override fun onPostExecute(result: Void?) {
        activity.callErFinishListen.onfinish("")
    }
}

/** Zone "35": one tree's unary volume, saved; the binary step follows as after the page's answer. */
@SuppressLint("StaticFieldLeak")
class RuleCalcYiTask(private val bean: SubCompartmentPlotTree, private val activity: RuleActivity) :
    AsyncTask<Void, Void, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        DBManager.getInstance().subCompartmentPlotTreeDao.updateAll(listOf(AreaUtils.calYiYuanXuJi(bean)))
        return null
    }

    override fun onPostExecute(result: Void?) {
        activity.callYiFinishListen.onfinish("")
    }
}

/** 「转抄」 gives this plot the species of the previous plot, each seeded as a new species is. */
class TransferCallback(
    private val earlyPlotTreeRecord: List<SubCompartmentPlotTree>,
    private val activity: RuleActivity
) : DialogUtils.DialogClickListener() {
    override fun onClickListener_try(v: View, dialog: Dialog) {
        dialog.dismiss()
        if (v.id == com.calvira.R.id.dialog_cancel) return
        earlyPlotTreeRecord.distinctBy { it.getSPECIES() }.forEach {
            activity.insertDataByTreeChanged(Species(it.getSPECIES(), it.getSPECIES_NAME()))
        }
        activity.initTreeNameData()
        activity.initData(false)
    }
}
