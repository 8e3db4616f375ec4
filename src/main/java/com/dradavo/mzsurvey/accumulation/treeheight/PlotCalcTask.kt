package com.dradavo.mzsurvey.accumulation.treeheight

import android.annotation.SuppressLint
import android.app.Activity
import android.os.AsyncTask
import com.dradavo.mzsurvey.base.calc.areacalculate.AreaUtils
import com.dradavo.mzsurvey.base.db.DBManager

/**
 * Zone "35" has no calculation page: the plot's binary volumes are worked here with the new
 * heights and saved, then the survey's totals are summed again.
 */
@SuppressLint("StaticFieldLeak")
class PlotCalcTask(private val plotId: String, private val activity: Activity) : AsyncTask<Void, Void, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        val dao = DBManager.getInstance().subCompartmentPlotTreeDao
        val trees = dao.getPlotTreesByPlotID(plotId)
        trees.forEach { AreaUtils.calSubCompartErYuanXuJi(it) }
        dao.updateAll(trees)
        val plot = DBManager.getInstance().subCompartmentPlotDao.getPlotTreesByPlotID(plotId)
        val subCompartment = DBManager.getInstance().subCompartmentDao.getSubCompartmentByID(plot?.getSUBCOMPARTMENT_ID())
        if (subCompartment != null) AreaUtils.calPlotRecordFinal(subCompartment)
        return null
    }
}
