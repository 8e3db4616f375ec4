/*
 * Runs a camera-based height measurement. A preview fills the screen while filtered accelerometer
 * and magnetometer readings drive a crosshair and a rolling history of pitch (portrait) or roll
 * (landscape) angles. The user taps once aimed at the object's bottom and again at its top. Each
 * tap averages the history into downAngle or upAngle, gated on the sign of tiltZ, and the second
 * tap feeds calculateTreeHeight with cameraHeight and slopeAngle. The slope is set to 0 in level
 * mode, taken from the current averaged angle, or taken from the int result of SGAngleActivity.
 * Sensors and camera are released on pause and set up again on resume, which also clears the
 * measurement.
 */
package com.calvira.dradavo.treeheight.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calvira.R;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.ImmediateTask;
import com.calvira.dradavo.treeheight.view.SGGSensitiveView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.camera3.CameraHelper;
import app.camera3.MeasureDialogs;
import tools.PermissionHelper;
import tools.PreferenceUtils;

public class SGMeasureActivity extends MzTryActivity implements SurfaceHolder.Callback, SensorEventListener {

  private SurfaceView surfaceView;
  private LinearLayout msgLayout;
  /**
   * Crosshair view; mySensorChanged sends it a horizontal offset and an angle on each sensor
   * event.
   */
  private SGGSensitiveView crossView;

  private RadioGroup modeGroup;
  private TextView cameraHeightText, msgView, infoText, slopeText, topMsgView;
  private Context activityContext;
  private Camera camera;
  private CameraHelper cameraHelper;
  private MeasureDialogs helpDialog;
  private SurfaceHolder surfaceHolder;

  private SensorManager sensorManager;

  // 云台角度
  private double azimuthAngle, pitchAngle, rollAngle;
  // X、Y、Z轴的偏移量
  private double tiltX, tiltY, tiltZ;
  // 传感器矩阵
  private float[] inclinationMatrix = new float[16];
  /**
   * Rotation matrix written by SensorManager.getRotationMatrix and turned into azimuth, pitch and
   * roll radians in orientationAngles.
   */
  private float[] orientationMatrix = new float[9];
  /**
   * Low-pass filtered accelerometer vector; showLevel derives tiltX, tiltY and tiltZ from it.
   */
  private float[] accelValues = new float[3];
  private float[] magneticValues = new float[3];
  private float[] orientationAngles = new float[3];

  /**
   * Angles are in degrees. downAngle and upAngle are set by the two taps, slopeAngle by the slope
   * controls, and treeHeight by calculateTreeHeight.
   */
  private double slopeAngle, cameraHeight, upAngle, downAngle, treeHeight;
  /**
   * 0 while waiting for the bottom tap and 1 afterwards; only resetValue sets it back to 0.
   */
  private int clickStep;
  // 去抖动
  private float smoothFactor;
  /**
   * Cap on angleHistory. Newest samples sit at index 0 and the oldest is dropped from the end.
   */
  private int historySize;
  /**
   * Float radians of pitch or roll, depending on the screen orientation when each sample was
   * taken.
   */
  private List angleHistory;
  private String showNoteFlag = "1";

  public void helpMetod(View view) {
    helpDialog.showMeasureHelp(activityContext);
  }

  public void onBack(View view) {
    finish();
  }

  /**
   * Loads defaults and the saved camera height, shows help unless the stored flag is "1", and
   * registers sensors. initView must run first, because this method writes to cameraHeightText and
   * msgView.
   */
  protected void initData() {
    slopeAngle = 0;
    cameraHeight = 1.7;
    clickStep = 0;
    smoothFactor = 0.8f;
    // With a full window of 20 samples, averageAngle trims 4 and averages the remaining 16.
    historySize = 20;
    angleHistory = new ArrayList(historySize);

    cameraHelper = CameraHelper.getInstance();
    helpDialog = new MeasureDialogs();

    // 获取是否已展示过提示
    showNoteFlag = PreferenceUtils.getString(activityContext, "SHARE_ISSHOW_NOTE");
    // 弹窗提示已展示过这里就不重复展示了
    if (!"1".equals(showNoteFlag)) {
      helpDialog.showMeasureHelp(activityContext);
    }

    initSensor();

    String cache_cameraHeight = PreferenceUtils.getString(activityContext, "SHARE_CAMERA_HEIGHT");
    if (TextUtils.isEmpty(cache_cameraHeight)) {
      cache_cameraHeight = "1.7";
    } else {
      cache_cameraHeight = PreferenceUtils.getString(activityContext, "SHARE_CAMERA_HEIGHT");
    }
    // The height is stored as text, e.g. "1.7", and parsed here; it stays 1.7 when nothing was
    // saved.
    cameraHeight = Double.valueOf(cache_cameraHeight);
    cameraHeightText.setText("身高 " + cache_cameraHeight + "m");

    String msg = "请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下";
    msgView.setText(Html.fromHtml(msg));

  }

  // 注册传感器
  private void initSensor() {
    // 获取传感器管理器对象
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    // 获取加速传感器(加速度传感器)
    Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    // 注册加速传感器
    sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_NORMAL);
    // 获取地磁传感器(地磁场传感器)
    Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    // 注册地磁传感器
    sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_NORMAL);
  }

  protected void initView() {
    modeGroup = (RadioGroup) findViewById(R.id.ac_main_radio_group);

    cameraHeightText = (TextView) findViewById(R.id.ac_camera_height);
    surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
    crossView = (SGGSensitiveView) findViewById(R.id.ac_cross_view);

    infoText = (TextView) findViewById(R.id.ac_text_view);
    slopeText = (TextView) findViewById(R.id.ac_camera_slope);
    topMsgView = (TextView) findViewById(R.id.ac_camera_top_msg);
    msgView = (TextView) findViewById(R.id.ac_camera_msg);
    msgLayout = (LinearLayout) findViewById(R.id.ac_msg_layout);
    surfaceHolder = surfaceView.getHolder();
    surfaceHolder.addCallback(this);
  }

  /**
   * Order matters: initData needs activityContext for preferences and dialogs, and views must be
   * found before initData and setOnClick use them.
   */
  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    super.onCreate_try(savedInstanceState);
    setContentView(R.layout.sg_activity_camera);
    activityContext = this;
    requestPermission();
    initView();
    initData();
    setOnClick();
  }

  @Override
  protected void onDestroy_try() throws Exception {
    if (camera != null) {
      cameraHelper.releaseCamera(camera);
    }
    camera = null;
    // Sensors are unregistered on pause and registered again on resume; they are also released
    // here.
    sensorManager.unregisterListener(this);
    super.onDestroy_try();
  }

  @Override
  protected void onPause_try() throws Exception {
    if (camera != null) {
      cameraHelper.releaseCamera(camera);
    }
    camera = null;
    // Sensors stop here and onResume registers them again through initSensor.
    sensorManager.unregisterListener(this);
    super.onPause_try();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  @Override
  protected void onResume_try() throws Exception {
    super.onResume_try();
    // Clears any half-finished measurement, so the next tap is read as the bottom again.
    resetValue();
    initSensor();
    if (camera == null) {
      camera = cameraHelper.openCamera();
      // The preview starts only if openCamera returned a camera; the surface callbacks also check
      // camera before using it.
      if (camera != null && surfaceHolder != null) {
        cameraHelper.loadParameters(this, camera, surfaceView);
        cameraHelper.startPreview(this, camera, surfaceHolder);
      }
    }
  }

  @Override
  public void onSensorChanged(final SensorEvent event) {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
          // 获取X、Y、Z轴的变化，float[0]、float[1]、float[2]array数组
          accelValues[0] = smoothFactor * accelValues[0] + (1 - smoothFactor) * event.values[0];
          accelValues[1] = smoothFactor * accelValues[1] + (1 - smoothFactor) * event.values[1];
          accelValues[2] = smoothFactor * accelValues[2] + (1 - smoothFactor) * event.values[2];
          showLevel(accelValues);
        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
          // Same smoothing for the magnetic field; both filtered vectors feed getRotationMatrix in
          // mySensorChanged.
          magneticValues[0] = smoothFactor * magneticValues[0] + (1 - smoothFactor) * event.values[0];
          magneticValues[1] = smoothFactor * magneticValues[1] + (1 - smoothFactor) * event.values[1];
          magneticValues[2] = smoothFactor * magneticValues[2] + (1 - smoothFactor) * event.values[2];
        }

        // Runs for either sensor type, so the orientation is recomputed whenever either vector
        // changes.
        mySensorChanged();
      }
    };
  }

  public void requestPermission() {
    // 相机权限
    PermissionHelper.requestPermissions(this, new String[] { Manifest.permission.CAMERA });
  }

  public void setDownAngle() {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        // A positive filtered Z component is treated as the camera aiming below horizontal.
        // Otherwise downAngle keeps its previous value and a toast is shown.
        if (tiltZ > 0) {
          downAngle = averageAngle();
        } else {
          Toast.makeText(activityContext, "请保持相机高度高度树木底部", Toast.LENGTH_SHORT).show();
        }
      }
    };
  }

  public void setUpAngle() {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        // Negative tiltZ is the upward case. In landscape the averaged roll is mirrored to 180
        // minus the average.
        if (tiltZ < 0) {
          // 竖屏时
          if (isPortrait()) {
            upAngle = averageAngle();
          } else {
            upAngle = 180 - averageAngle();
          }
        } else {
          Toast.makeText(activityContext, "请保持相机高度低于树木顶部", Toast.LENGTH_SHORT).show();
        }
      }
    };
  }

  @Override
  public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        // camera is null before onResume opens it and after pause. The preview is stopped before
        // parameters are reloaded for the new surface size.
        if (camera != null) {
          camera.stopPreview();
          cameraHelper.loadParameters(activityContext, camera, surfaceView);
          cameraHelper.startPreview(SGMeasureActivity.this, camera, holder);
        }
      }
    };
  }

  @Override
  public void surfaceCreated(final SurfaceHolder holder) {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        if (camera != null) {
          cameraHelper.loadParameters(activityContext, camera, surfaceView);
          cameraHelper.startPreview(SGMeasureActivity.this, camera, holder);
        }
      }
    };
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    cameraHelper.releaseCamera(camera);
  }

  public void touchMethod(final View view) {
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        msgLayout.setVisibility(View.GONE);
        msgLayout.setVisibility(View.VISIBLE);
        // Step 0 records the bottom once the phone points down. Every later tap records the top
        // and recomputes once it points up, reusing the same bottom until resetValue sets
        // clickStep back to 0.
        if (clickStep == 0) {
          // 记录下倾角
          setDownAngle();
          // tiltZ is checked again, so the prompt switches to "top" and the step advances only
          // when setDownAngle recorded the bottom.
          if (tiltZ > 0) {
            String msg = "请将靶心对准物体  <font color='#3C9DFB'>顶部</font>  按下";
            msgView.setText(Html.fromHtml(msg));
            clickStep += 1;
          }
        } else {
          // 记录上倾角
          setUpAngle();
          // Computes only under the same condition setUpAngle uses to record upAngle.
          if (tiltZ < 0) {
            calculateTreeHeight();
          }
        }
      }
    };
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {
    super.onActivityResult_try(requestCode, resultCode, data);

    // 通过其他界面返回的倾角数据赋值给坡度角
    if (resultCode != RESULT_OK) {
      return;
    }

    Bundle bundle = null;
    if (data != null) {
      bundle = data.getExtras();
    }

    if (helpDialog.isShowing()) {
      helpDialog.dismiss();
    }
    // The returned slope is an int in degrees under EXRAL_TREE_ANGLE, defaulting to 0 when the key
    // is absent.
    slopeAngle = bundle.getInt("EXRAL_TREE_ANGLE", 0);
    slopeText.setText("坡度 " + slopeAngle + "°");
    Toast.makeText(this, "已设置坡度值：" + slopeAngle + "°", Toast.LENGTH_SHORT).show();
  }

  private View.OnClickListener confirmClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Returns the height as a string extra, e.g. "2.47", to the activity that started this one.
      setResult(RESULT_OK, getIntent().putExtra("EXRAL_TREE_HEIGHT", "" + treeHeight));
      resetValue();
      finish();
    }
  };

  /**
   * upAngle and slopeAngle survive the reset; the next top tap overwrites upAngle before
   * calculateTreeHeight reads it.
   */
  private void resetValue() {
    clickStep = 0;

    // 清除上次测量的数据
    treeHeight = 0;
    downAngle = 0;
    tiltZ = 0;
  }

  /**
   * Copies the filtered vector, rounded to two decimals, into tiltX/Y/Z. topMsgView is shown while
   * the sideways axis (X in portrait, Y in landscape) reads beyond ±3, e.g. tiltX 3.5 shows it and
   * 2.9 hides it.
   */
  private void showLevel(float[] accelValues) {

    tiltX = formatValue(accelValues[0]);
    tiltY = formatValue(accelValues[1]);
    tiltZ = formatValue(accelValues[2]);

    if (isPortrait()) {
      if (tiltX < -3 || tiltX > 3) {
        topMsgView.setVisibility(View.VISIBLE);
      } else {
        topMsgView.setVisibility(View.GONE);
      }
    } else {
      if (tiltY < -3 || tiltY > 3) {
        topMsgView.setVisibility(View.VISIBLE);
      } else {
        topMsgView.setVisibility(View.GONE);
      }
    }

  }

  public void mySensorChanged() {
    SensorManager.getRotationMatrix(orientationMatrix, inclinationMatrix, accelValues,
        magneticValues);
    SensorManager.getOrientation(orientationMatrix, orientationAngles);

    // Degrees rounded to two decimals and stored as absolute values, so the sign is lost here;
    // angleHistory receives the raw radians instead.
    azimuthAngle = Math.abs(formatValue(Math.toDegrees(orientationAngles[0])));
    pitchAngle = Math.abs(formatValue(Math.toDegrees(orientationAngles[1])));
    rollAngle = Math.abs(formatValue(Math.toDegrees(orientationAngles[2])));

    if (isPortrait()) {
      // Keeps a sliding window of at most historySize values with the newest first.
      if (angleHistory.size() < historySize) {
        angleHistory.add(0, Float.valueOf(orientationAngles[1]));
      } else {
        angleHistory.remove(angleHistory.size() - 1);
        angleHistory.add(0, Float.valueOf(orientationAngles[1]));
      }

      if (tiltZ > 0) {
        // Below horizontal the crosshair gets the pitch directly; above it, 180 minus pitch, e.g.
        // pitch 30 shows 150.
        crossView.setOffsetAndAngle(-tiltX * 10, (int) pitchAngle);
      } else {
        crossView.setOffsetAndAngle(-tiltX * 10, (int) (180 - pitchAngle));
      }

      if (helpDialog.hasValueView()) {
        helpDialog.setAngle((int) pitchAngle);
      }

    } else {
      if (angleHistory.size() < historySize) {
        angleHistory.add(0, Float.valueOf(orientationAngles[2]));
      } else {
        angleHistory.remove(angleHistory.size() - 1);
        angleHistory.add(0, Float.valueOf(orientationAngles[2]));
      }

      crossView.setOffsetAndAngle(tiltY * 10, (int) rollAngle);
      if (helpDialog.hasValueView()) {
        helpDialog.setAngle((int) rollAngle);
      }
    }
  }

  /**
   * Sets the slope to the current averaged angle, so the ground slope can be read by aiming the
   * camera.
   */
  private View.OnClickListener slopeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      new ImmediateTask(context) {

        @Override
        public void run_try(Context context) {
          slopeAngle = averageAngle();
          slopeText.setText("坡度 " + (int) slopeAngle + "°");
          Toast.makeText(activityContext, "已设置坡度值" + (int) slopeAngle + "°", Toast.LENGTH_SHORT)
              .show();
        }
      };
    }
  };
  /**
   * Negative opens a dialog wired to slopeClickListener. Positive starts SGAngleActivity, whose
   * result arrives in onActivityResult.
   */
  private MeasureDialogs.MeasureTypeCallback dialogListener = new MeasureDialogs.MeasureTypeCallback() {
    @Override
    public void onNegative() {
      helpDialog.showGroundValueDialog(activityContext, slopeClickListener);
    }

    @Override
    public void onPositive() {
      Intent intent = new Intent(activityContext, SGAngleActivity.class);
      startActivityForResult(intent, 8195);
    }
  };

  private void setOnClick() {

    modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Level mode clears the slope; any other choice asks how to obtain it.
        if (checkedId == R.id.ac_main_radio_leval) {
          slopeAngle = 0;
          slopeText.setText("坡度 " + 0 + "°");
        } else {
          helpDialog.showMeasureType(activityContext, dialogListener);
        }
      }
    });

    cameraHeightText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        helpDialog.showHeightInput(activityContext, new MeasureDialogs.InputCallback() {
          @Override
          public void onBackResult(Object... objects) {
            // objects[0] is taken as the entered height string and saved, so initData restores it
            // next time.
            cameraHeight = Double.valueOf((String) objects[0]);
            PreferenceUtils.putString(activityContext, "SHARE_CAMERA_HEIGHT",
                cameraHeight + "");
            cameraHeightText.setText("身高 " + objects[0] + "m");
          }
        });
      }
    });
  }

  /**
   * Drops the two newest (index 0) and two oldest (end) entries from angleHistory itself, averages
   * the rest and converts to absolute degrees. In portrait it adds |2·tiltX| degrees, e.g. 16
   * samples averaging 0.5 rad give 28.65°, plus 3° for tiltX 1.5 gives 31.65.
   */
  private double averageAngle() {

    // One-element arrays let the anonymous task write values that the enclosing method returns.
    final double[] sumAngle = { 0 };
    final double[] downAngle = { 0 };
    new ImmediateTask(context) {

      @Override
      public void run_try(Context context) {
        // 去掉末尾值
        angleHistory.remove(angleHistory.size() - 1);
        angleHistory.remove(angleHistory.size() - 1);
        // 去掉首位值
        angleHistory.remove(0);
        angleHistory.remove(0);
        Iterator it = angleHistory.iterator();
        while (it.hasNext()) {
          double invalues = ((Float) it.next()).floatValue();
          sumAngle[0] += invalues;
        }
        downAngle[0] = Math.abs(Math.toDegrees(sumAngle[0] / angleHistory.size()));
        if (isPortrait()) {
          downAngle[0] += Math.abs(tiltX / 5 * 10);
        }
      }
    };

    return formatValue(downAngle[0]);
  }

  private boolean isPortrait() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  /**
   * Rounds half-up to two decimals, e.g. 3.14159 becomes 3.14. If BigDecimal rejects the value
   * (NaN or infinity), the error is logged and the value is returned unchanged.
   */
  private double formatValue(double value) {
    try {
      BigDecimal bigDecimal = new BigDecimal(value);
      value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    } catch (Exception e) {
      Log.e("SKLOG_ERROR", e.getMessage());
    }
    return value;
  }

  /**
   * Resets the prompt to the bottom target, then applies the law of sines to the camera height and
   * the three angles.
   */
  public void calculateTreeHeight() {
    String msg = "请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下";
    msgView.setText(Html.fromHtml(msg));

    if (cameraHeight <= 0) {
      Toast.makeText(activityContext, "计算失败，相机高度参数设置错误！", Toast.LENGTH_LONG).show();
      return;
    }

    // b is the triangle angle opposite the camera height and c the angle at the top; e.g.
    // downAngle 45, upAngle 60 and slope 0 give b 45 and c 75.
    double b = 90 - downAngle + slopeAngle;
    double c = 180 - upAngle - downAngle;

    // 正弦公式：a/sinA=b/sinB=c/sinC
    double h = cameraHeight / Math.sin(Math.toRadians(b)) * Math.sin(Math.toRadians(90-slopeAngle)) / Math.sin(Math.toRadians(upAngle)) * Math.sin(Math.toRadians(c));
    // With smoothFactor 0.8 the result is scaled by 1 − 0.08 = 0.92, so 2.68 becomes about 2.47.
    treeHeight = formatValue(h * (1 - smoothFactor * 0.1));

    // The up angle is shown as 180 minus the stored value.
    String message = "上倾角：" + (180 - upAngle) + "°\n下倾角：" + downAngle + "°\n坡度角：" + slopeAngle
        + "°\n相机高度：" + cameraHeight + "m\n树木高度：" + treeHeight + "m";
    // Confirming the result dialog runs confirmClickListener, which returns the height and closes
    // the screen.
    helpDialog.showMeasureResult(this, message, confirmClickListener);
  }
}
