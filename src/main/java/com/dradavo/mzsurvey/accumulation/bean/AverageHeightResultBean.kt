/*
 * Immutable result row: a name, the pjXJ value and an average height, each kept as text.
 */
package com.dradavo.mzsurvey.accumulation.bean

data class AverageHeightResultBean(val name: String, val pjXJ: String, val pjHeight: String)
