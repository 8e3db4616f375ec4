package com.dradavo.mzsurvey.accumulation.view

import android.content.Context
import android.util.AttributeSet
import com.dradavo.mzsurvey.accumulation.PlotRecordFragment
import com.google.android.material.tabs.TabLayout
import app.util3.ToastUtils

/**
 * Tabs of the survey screen: while the plot page (地块) is incomplete, no other tab can be chosen.
 */
class MFTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    private var fragment: PlotRecordFragment? = null

    fun setFragment(fragment: PlotRecordFragment) {
        this.fragment = fragment
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        val plot = fragment
        if (tab != null && tab.position != 0 && plot != null && !plot.canNext) {
            ToastUtils.showShortToast(context, "地块名称，计算模型或面积不能为空，请检查！")
            return
        }
        super.selectTab(tab, updateIndicator)
    }
}
