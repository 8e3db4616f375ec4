/*
 * Headless fragment that turns startActivityForResult into callbacks. Each callback is appended to
 * a list, and its index is used as the request code. onActivityResult finds the callback by that
 * code, runs it once and clears the slot. retainInstance keeps the list across configuration
 * changes. The list never shrinks, so request codes keep growing.
 */
package com.dradavo.pay.util

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * @Description 空的 Fragment 用于页面跳转的回调
 */

internal class EmptyFragment : Fragment() {

    private val mBackList by lazy { ArrayList<((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)?>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mBackList.size > requestCode) {
            val function = mBackList[requestCode]
            function?.invoke(requestCode, resultCode, data)
            mBackList[requestCode] = null
        }
    }

    @Synchronized
    fun startActivityForResult(intent: Intent, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        // A callback that is still pending is not launched twice. After it fires its slot becomes
        // null, so the same lambda can be registered again.
        if (!mBackList.contains(callback)) {
            mBackList.add(callback)
            startActivityForResult(intent, mBackList.lastIndex)
        }
    }


}
