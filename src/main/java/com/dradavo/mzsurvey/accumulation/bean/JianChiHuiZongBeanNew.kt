/*
 * Holds one shuZhong summary, with four text fields and two SubCompartmentPlotTree lists. All are
 * required and can be replaced later.
 */
package com.dradavo.mzsurvey.accumulation.bean

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree

class JianChiHuiZongBeanNew (
    var shuZhong: String,
    var zhuShu : String,
    var yiYuanXuJiSum : String,
    var erYuanXuJiSum: String,
    var plotTreeList: List<SubCompartmentPlotTree>  ,
    var realplotTreeList: List<SubCompartmentPlotTree>
)
