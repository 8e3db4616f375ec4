/*
 * Summary holder for one shuZhong group: a count, the yiYuan and erYuan sums as text, and its
 * TempHeadBean rows. The empty constructor leaves the strings null and the list empty.
 */
package com.dradavo.mzsurvey.accumulation.bean

import java.util.ArrayList

class JianChiHuiZongBeanHead {
    var shuZhong: String? = null
    var zhuShu: String? = null
    var yiYuanXuJiSum: String? = null
    var erYuanXuJiSum: String? = null
    var plotTreeList: MutableList<TempHeadBean> = ArrayList()

    constructor() {}
    constructor(
        shuZhong: String?,
        zhuShu: String?,
        yiYuanXuJiSum: String?,
        erYuanXuJiSum: String?,
        plotTreeList: List<TempHeadBean>
    ) {
        this.shuZhong = shuZhong
        this.zhuShu = zhuShu
        this.yiYuanXuJiSum = yiYuanXuJiSum
        this.erYuanXuJiSum = erYuanXuJiSum
        // No copy is made: the caller's list is kept through a cast, so changes made through
        // either reference appear in both.
        this.plotTreeList = plotTreeList as MutableList<TempHeadBean>
    }
}
