/*
 * Receives the request code, result code and returned intent of a launched activity.
 */
package com.dradavo.mzsurvey.canopy.util.activityresultutil

import android.content.Intent

interface OnActivityResultCallBack {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
