/*
 * Mutable named row of four numbers, each starting at 0.0, with name null.
 */
package com.dradavo.mzsurvey.accumulation.bean

class CornerHeadBean {
    var name: String? = null
    var xuji = 0.0
    var xiongjing = 0.0
    var height = 0.0
    var total = 0.0
}
