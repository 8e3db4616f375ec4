/*
 * Mutable holder with a nullable name and five Double values that start at zero.
 */
package com.dradavo.mzsurvey.accumulation.bean

class TempHeadBean {
    var name: String? = null
    var total = 0.0
    var xiongjing = 0.0
    var xuji = 0.0//材积
    var save = 0.0
    var cut = 0.0
}
