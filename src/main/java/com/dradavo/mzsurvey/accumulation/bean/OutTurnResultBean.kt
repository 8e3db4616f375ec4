/*
 * Data holder with a name and three mutable Double values, all defaulting to zero.
 */
package com.dradavo.mzsurvey.accumulation.bean

data class OutTurnResultBean(
    val name: String = "",
    var cfXJ: Double = 0.0,
    var chucai: Double = 0.0,
    var chucailv: Double = 0.0
) {

}
