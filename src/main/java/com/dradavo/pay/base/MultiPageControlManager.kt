package com.dradavo.pay.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows a loading page over a root view: [init] binds the root and inflates the loading layout,
 * [showLoading] puts it on top, [showContent] and [hide] take it away.
 */
class MultiPageControlManager private constructor() {

    private var root: ViewGroup? = null
    private var loadingView: View? = null

    companion object {
        /** One manager for each page that asks. */
        fun getInstance(): MultiPageControlManager = MultiPageControlManager()
    }

    fun init(root: ViewGroup, loadingLayoutId: Int): MultiPageControlManager {
        this.root = root
        loadingView = LayoutInflater.from(root.context).inflate(loadingLayoutId, root, false)
        return this
    }

    fun showLoading() {
        val view = loadingView ?: return
        if (view.parent == null) root?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.visibility = View.VISIBLE
        view.bringToFront()
    }

    fun showContent() {
        hide()
    }

    fun hide() {
        loadingView?.let { root?.removeView(it) }
    }
}
