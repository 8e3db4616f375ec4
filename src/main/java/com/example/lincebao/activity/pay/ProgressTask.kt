/*
 * Callback for the user-info refresh after payment. The work step updates user info only when
 * UserUpdateCheck allows it and always returns 0. The result step finishes the owning
 * CommodityActivity, and cancel does nothing.
 */
package com.example.lincebao.activity.pay

import android.content.Context
import checker.UserUpdateCheck
import operation.OperationCallback
import user.UserInfoUpdater

class ProgressTask(private val activity: CommodityActivity) : OperationCallback {
    override fun doingOperate(): Any {
        if (UserUpdateCheck.canUpdate(activity)) {
            UserInfoUpdater.getInstance().update()
        }

        return 0
    }

    override fun resultCancel(context: Context) {

    }

    override fun resultOperate(context: Context, o: Any): Boolean {
        activity.finish()
        return false
    }

}
