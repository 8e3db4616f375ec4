/*
 * Holds a mutable 2D point and computes Euclidean distance to another.
 */
package com.dradavo.mzsurvey.canopy.bean

import kotlin.math.pow
import kotlin.math.sqrt

class CirclePoint(var x: Double, var y: Double) {
    fun distance(dot: CirclePoint): Double {
        return sqrt(
            (this.x - dot.x).pow(2.0) + (this.y - dot.y).pow(2.0)
        )
    }
}
