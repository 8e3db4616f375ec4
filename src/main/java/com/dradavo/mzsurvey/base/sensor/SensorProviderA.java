/*
 * Combines a compass angle with the platform orientation sensor into readings of direction, pitch,
 * roll and level, and pushes them to a listener. start registers with the Compass instance and the
 * orientation sensor, and close undoes both. Compass callbacks and orientation events both reach
 * the private onSensorChanged, which throttles delivery. getSensor builds each reading from the
 * stored angle and the last orientation event, chosen by display rotation.
 */
package com.dradavo.mzsurvey.base.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.dradavo.mzsurvey.accumulation.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLogger;

public class SensorProviderA implements ISensorProvider, Compass.CompassListener {
  /**
   * 电子罗盘
   */
  private Compass COMPASS;

  /**
   * 方向传感器
   */
  private Sensor mOrientationSensor;
  private SensorManager mSensorManager;
  /**
   * Last orientation event; until one arrives, getSensor leaves pitch, roll and level at 0.
   */
  private SensorEvent sensorEvent;
  /**
   * Angle from the last onCompassChanged call; getOrientation rounds it and getSensor reports it
   * as the first entry.
   */
  private float direction;

  /**
   * 方向传感器
   */
  private boolean orientationSensorIsError = false;// 方向传感器所有
  private boolean isStart = false;// 是否开始
  private final IGestureListen gestureListen;
  // 上一次时间
  private long lastTime;

  /**
   * 构造函数
   */
  public SensorProviderA(IGestureListen gestureListen) {
    this.gestureListen = gestureListen;
    // One array reused by every getSensor call, so listeners get the same instance, overwritten on
    // each update.
    values = new float[4];
    dirArray = new String[8];
    dirArray[0] = "正北";
    dirArray[1] = "东北";
    dirArray[2] = "正东";
    dirArray[3] = "东南";
    dirArray[4] = "正南";
    dirArray[5] = "西南";
    dirArray[6] = "正西";
    dirArray[7] = "西北";
  }

  private float[] values;
  private final String[] dirArray;

  private SensorEventListener eventListener = new SensorEventListener() {

    @Override
    public void onSensorChanged(SensorEvent event) {
      sensorEvent = event;
      SensorProviderA.this.onSensorChanged();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

  };

  /**
   * 获取手机屏幕旋转方向
   */
  private int getWindowRotation() {
    WindowManager wm = (WindowManager) AppUtil.getApplication().getSystemService(Context.WINDOW_SERVICE);

    return wm.getDefaultDisplay().getRotation();
  }

  private void onSensorChanged() {
    // With lastTime starting at 0, the first call passes; calls at 0, 50 and 120 ms deliver only
    // at 0 and 120.
    if (System.currentTimeMillis() - lastTime > 100) { // 限制100毫秒一次
      float[] data = getSensor();
      if (gestureListen != null) {
        gestureListen.onSensorChanged(data);
      }
      lastTime = System.currentTimeMillis();
    }
  }

  @Override
  public void close() {
    if (isStart) {
      COMPASS.unRegisterCompassListen(this);
      // 电子罗盘
      COMPASS.close();
      // 方向
      if (!orientationSensorIsError) {
        if (mOrientationSensor != null)
          mSensorManager.unregisterListener(eventListener, mOrientationSensor);
      }
      // start fetches the manager again, so a later restart works.
      mSensorManager = null;
    }
    isStart = false;
  }

  /**
   * 获取方向角
   */
  @Override
  public int getOrientation() {
    return Math.round(direction);
  }

  /**
   * 获取传感器数据列表[方向角, 俯仰角, 横滚角，水平角]
   *
   * @return float[方向角, 俯仰角, 横滚角，水平角]
   */
  public float[] getSensor() {
    // 方向角与横滚角
    float direction = this.direction, pitch = 0, roll = 0, level = 0;

    // 获取当前屏幕旋转角度
    int rotation = getWindowRotation();

    // Landscape reads pitch and level from values[2] and roll from values[1]: values[2] = -30
    // gives level 30 and pitch 60.
    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {// 当屏幕水平或侧面向上时根据方向传感器获得横滚角度与水平角度
      if (!orientationSensorIsError && sensorEvent != null) {
        // 水平角度
        level = Math.abs(sensorEvent.values[2]);

        // 俯仰角
        pitch = sensorEvent.values[2] + 90;
        // 横滚角度
        float r = sensorEvent.values[1];
        // Folds roll into -90..90, so 120 becomes -60 and -150 becomes 30; the result is then
        // truncated to a whole number.
        if (r > 90) {
          r -= 180;
        } else if (r < -90) {
          r += 180;
        }
        roll = (int) r;

      }
    } else if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {// 当屏幕垂直或者反垂直向下时根据方向传感器获得俯仰角度与水平角度
      // Portrait reads pitch and level from values[1] and roll from values[2], folded the same way
      // but not truncated: values[1] = -45 gives level 45 and pitch 45.
      if (!orientationSensorIsError && sensorEvent != null) {
        level = Math.abs(sensorEvent.values[1]);
        pitch = sensorEvent.values[1] + 90;

        roll = sensorEvent.values[2];
        if (roll > 90) {
          roll -= 180;
        } else if (roll < -90) {
          roll += 180;
        }
      }
    }

    values[0] = direction; // 方向角
    values[1] = pitch; // 俯仰角
    values[2] = roll;// 横滚角
    values[3] = level;// 水平角

    return values;
  }

  @Override
  public String getSensorInfo() {
    float[] datas = getSensor();

    JSONObject json = new JSONObject();
    try {
      float data = datas[0];
      int dir = 0;
      // Moves a negative angle into 0..360, so -90 becomes 270.
      if (data < 0) {
        data = 360 + data;
      }
      if (data > 337.5 || data <= 22.5) {
        dir = 0;
      } else {
        // Each 45-degree sector is centred on a multiple of 45: for 100, (100 - 22.5) / 45 = 1.72,
        // which rounds up to 2, the third label.
        dir = Math.min(7, (int) (Math.ceil((data - 22.5F) / 45.0)));
      }
      // Label followed by the adjusted angle, for example the index-2 label then "100.0°".
      json.put("方位角", dirArray[dir] + data + "°");
      json.put("俯仰角", datas[1] + "°");
      json.put("横滚角", datas[2] + "°");
      json.put("水平角", datas[3] + "°");
    } catch (JSONException e) {
      AppLogger.logException(e);
    }
    return json.toString();
  }

  @Override
  public void onCompassStart() {

  }

  @Override
  public void onCompassChanged(float angle, DSensorEvent event) {
    // Compass updates share the same 100 ms throttle as orientation events.
    direction = angle;
    onSensorChanged();
  }

  @Override
  public void onCompassClose() {

  }

  @Override
  public void start(Context context) {
    // A repeated start is ignored until close clears isStart.
    if (isStart) {
      return;
    }

    COMPASS = Compass.getInstance(context);
    COMPASS.registerCompassListen(this);

    // 注册方向传感器
    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    mOrientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    if (mOrientationSensor != null) {
      mSensorManager.registerListener(eventListener, mOrientationSensor, SensorManager.SENSOR_DELAY_GAME);
    } else {
      orientationSensorIsError = true;
      AppLogger.logError("方向传感器获取失败。");
    }
    isStart = true;
  }
}
