/*
 * Immutable measurement record whose time defaults to creation epoch milliseconds.
 */
package com.dradavo.mzsurvey.canopy.bean

data class MeasureResult(
    val filePath: String,    //路径
    val result: Double,      //结果
    val degree: Double,
    val time: Long = System.currentTimeMillis()
)
