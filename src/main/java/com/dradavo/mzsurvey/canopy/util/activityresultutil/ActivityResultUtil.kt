/*
 * Launches an activity for a result through a headless ActivityResultFragment kept in the given
 * FragmentManager under its class's simple name as tag, so later calls find and reuse the same
 * fragment. The short overload only fills in a fixed request code. The long one finds or adds the
 * fragment and then hands it the intent, code and callback.
 */
package com.dradavo.mzsurvey.canopy.util.activityresultutil

import android.content.Intent
import androidx.fragment.app.FragmentManager

object ActivityResultUtil {
    /**
     * Request code used when the caller gives none.
     */
    private const val REQUEST_CODE = 200

    fun startActivityForResult(
        fragmentManager: FragmentManager,
        intent: Intent?,
        onActivityResultCallBack: OnActivityResultCallBack?
    ) {
        startActivityForResult(fragmentManager, intent, REQUEST_CODE, onActivityResultCallBack)
    }

    fun startActivityForResult(
        fragmentManager: FragmentManager,
        intent: Intent?,
        requestCode: Int,
        onActivityResultCallBack: OnActivityResultCallBack?
    ) {
        var activityResultFragment =
            fragmentManager.findFragmentByTag(ActivityResultFragment::class.java.simpleName) as ActivityResultFragment?
        if (activityResultFragment == null) {
            activityResultFragment = ActivityResultFragment()
            fragmentManager.beginTransaction()
                .add(activityResultFragment, ActivityResultFragment::class.java.simpleName)
                .commitAllowingStateLoss()
            // Runs the add at once, so the fragment is attached before startActivityForResult is
            // called on it and the next call finds it by tag.
            fragmentManager.executePendingTransactions()
        }
        activityResultFragment.startActivityForResult(intent, requestCode, onActivityResultCallBack)
    }

}
