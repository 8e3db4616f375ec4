/*
 * Handles the buttons of the delete-tree dialog. On confirm, it soft-deletes the bound row by
 * flagging it deleted and modified and saving it. It then drops the row from the adapter's list
 * and refreshes the activity's total.
 */
package com.dradavo.mzsurvey.accumulation.rule

import android.app.Dialog
import android.view.View
import app.util3.DateFormatter
import com.dradavo.mzsurvey.base.db.DBManager
import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree
import com.calvira.R
import dialog.DialogUtils

class DeleteTreeClickListener(private val adapter: RuleDataAdapter, private val holder: RuleDataAdapter.ItemViewHolder) : DialogUtils.DialogClickListener() {
    override fun onClickListener_try(v: View, dialog: Dialog) {
        // The dialog closes for either button before the cancel check.
        dialog.dismiss()
        if (v.id == R.id.dialog_cancel) {
            return
        }
        val subCompartmentPlotTreeDao = DBManager.getInstance().subCompartmentPlotTreeDao
        val tree = adapter.dataList[holder.bindingAdapterPosition] as SubCompartmentPlotTree
        // The row stays in the database with a flag instead of being removed.
        tree.IS_DELETED = "1"
        tree.IS_MODIFIED = "1"
        tree.UPDATE_TIME = DateFormatter.getNowTimestamp()
        subCompartmentPlotTreeDao.update(tree)
        // The list shrinks before notifyItemRemoved, so the adapter's count matches the animation.
        adapter.dataList.removeAt(holder.bindingAdapterPosition)
        adapter.notifyItemRemoved(holder.bindingAdapterPosition)
        (adapter.context as RuleActivity).recountTotalTree()
    }
}
