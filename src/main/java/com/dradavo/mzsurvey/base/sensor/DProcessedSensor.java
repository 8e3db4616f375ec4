/*
 * Integer type codes for processed sensors, such as the 3D compass type Compass starts;
 * ERROR_UNSUPPORTED_TYPE is a negative code kept apart from them.
 */
package com.dradavo.mzsurvey.base.sensor;

public class DProcessedSensor {
  public static final int TYPE_COMPASS_FLAT_ONLY_AND_DEPRECIATED_ORIENTATION = 100;

  public static final int TYPE_3D_COMPASS_AND_DEPRECIATED_ORIENTATION = 101;

  public static final int TYPE_3D_COMPASS = 3;

  public static final int TYPE_COMPASS_FLAT_ONLY = 1;

  public static final int ERROR_UNSUPPORTED_TYPE = -1;
}
