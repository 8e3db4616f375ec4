/*
 * Declares no members; it only inherits what CalResultUtils provides.
 */
package com.dradavo.mzsurvey.base.calc.areacalculate;

public class CalFaGenResultUtils extends CalResultUtils {

}
