/*
 * Contract for a sensor source that is started with a Context, read for orientation and a text
 * summary, then closed, plus a callback receiving value arrays.
 */
package com.dradavo.mzsurvey.base.sensor;

import android.content.Context;

public interface ISensorProvider {
  void start(Context context);
  int getOrientation();
  void close();
  String getSensorInfo();

  interface IGestureListen {
    /**
     * 传感器发生变化
     */
    void onSensorChanged(float[] value);
  }
}
