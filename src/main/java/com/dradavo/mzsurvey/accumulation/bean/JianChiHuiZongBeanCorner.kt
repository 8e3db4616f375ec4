/*
 * Summary holder for one shuZhong group: count and sum as text plus its CornerHeadBean rows. The
 * no-argument constructor leaves the strings null and the list empty.
 */
package com.dradavo.mzsurvey.accumulation.bean

import java.util.ArrayList

class JianChiHuiZongBeanCorner {
    var shuZhong: String? = null
    var zhuShu: String? = null
    var xuJiSum: String? = null
    var plotTreeList: MutableList<CornerHeadBean> = ArrayList()

    constructor() {}
    constructor(
        shuZhong: String?,
        zhuShu: String?,
        xuJiSum: String?,
        plotTreeList: List<CornerHeadBean>
    ) {
        this.shuZhong = shuZhong
        this.zhuShu = zhuShu
        this.xuJiSum = xuJiSum
        // Stores the caller's list object itself through a cast, so later changes made through
        // either reference are seen by both.
        this.plotTreeList = plotTreeList as MutableList<CornerHeadBean>
    }
}
