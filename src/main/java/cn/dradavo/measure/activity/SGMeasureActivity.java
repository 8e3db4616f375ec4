/*
 * Measures an object's height through the camera preview: the user aims the crosshair at the
 * object's bottom, then its top, and the two averaged tilt angles are combined with the camera
 * height and a slope angle in a sine-ratio formula. Accelerometer and magnetic readings are
 * low-pass filtered in onSensorChanged and turned into pitch or roll by updateOrientation. Each of
 * these goes, newest first, into a capped history that computeAverageAngle trims and averages.
 * touchMethod steps a two-press stage field, and showResult returns the height to the caller
 * through a result dialog. Camera and sensors are acquired in initData, which runs after the
 * camera permission is granted and on every resume, and are released on pause and destroy.
 */
package cn.dradavo.measure.activity;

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

import cn.dradavo.measure.view.SGGSensitiveView;
import cn.dradavo.mesure.R;

import com.hjq.permissions.XXPermissions;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.TryRunner;

import tools.CameraHelper;
import tools.NoteDialogHelper;
import tools.PreferenceStore;

import message.MessageHelper;

import permission.PermissionCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own surface callback, to start and stop the camera preview, and as its own listener
 * for both registered sensors.
 */
public class SGMeasureActivity extends MzTryActivity implements SurfaceHolder.Callback, SensorEventListener {


    private Camera camera; // Container for the camera instance
    private SurfaceHolder surfaceHolder;
    private CameraHelper cameraHelper;
    private Context activityContext;

    private SensorManager sensorManager;
    private RadioGroup levelGroup;
    private TextView cameraHeightText;
    private double accelX;
    private double accelY;
    private double accelZ;
    private double azimuthAngle;//当前手机方向与正北方向的夹角（度，取绝对值）
    private double pitchAngle;//前后方向倾斜角度（度，取绝对值）
    private double rollAngle;//横向倾斜角度（度，取绝对值）
    private SurfaceView surfaceView;
    private NoteDialogHelper noteHelper;
    /**
     * Holds the stored note preference; initData skips the note dialog only when this equals "1".
     */
    private String noteFlag="1";

    private SGGSensitiveView crossView;
    private TextView textView;

    private double objectHeight; // 被测物体的高度
    private double slopeAngle = 0; // 检测的斜坡角度
    private double cameraHeight = 1.7; // 默认相机高度为1.7米

    private TextView slopeText;


    private TextView topMsgView;//顶部消息区域

    private TextView cameraMsgView;//拍照消息的显示

    private LinearLayout msgLayout;//主要消息布局

    /**
     * 0 while waiting for the bottom press, 1 after a bottom angle was accepted; only
     * resetMeasurement puts it back to 0.
     */
    private int stage = 0; // 初始阶段为0，第一次按下后为1
    /**
     * In portrait this is the averaged absolute pitch; in landscape it is 180 minus the averaged
     * roll. The result text shows 180 minus this value.
     */
    private double upperAngle; // 上倾角度
    private double lowerAngle; // 下倾角度

    // 过滤参数
    private float filterFactor = 0.8f;
    /**
     * Caps angleHistory at this many samples; older ones are dropped from the tail.
     */
    private int maxSamples = 20;
    /**
     * Radian pitch or roll samples, newest at index 0, so the tail holds the oldest.
     */
    private List<Float> angleHistory = new ArrayList<>(maxSamples);

    // 倾斜矩阵
    private float[] inclinationMatrix = new float[16];
    /**
     * With nine elements getRotationMatrix fills a 3x3 matrix, the size getOrientation reads.
     */
    private float[] rotationMatrix = new float[9];//这是一个3*3的矩阵，用来存储手机的旋转矩阵
    private float[] gravityValues = new float[3];//存储重力传感器在（x,y,z轴）上的值
    private float[] magneticValues = new float[3]; //传感器在（x,y,z）上的测量值
    private float[] orientationAngles = new float[3]; //（x,y,z）轴上的方向角度


    /**
     * Button of the slope dialog: fixes the current averaged tilt as the slope, shown truncated to
     * whole degrees.
     */
    private View.OnClickListener slopeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new TryRunner(context) {
                @Override
                public void tryRun(Context context) {
                    slopeAngle = computeAverageAngle();
                    slopeText.setText("坡度 " + (int) slopeAngle + "°");
                    Toast.makeText(activityContext, "已设置坡度值" + (int) slopeAngle + "°", Toast.LENGTH_SHORT).show();
                }
            };

        }
    };
    /**
     * Choices from the slope-mode dialog: open the angle-entry screen with request code 8195, or
     * measure the slope live with the phone.
     */
    private NoteDialogHelper.LevelDialogListener levelDialogListener = new NoteDialogHelper.LevelDialogListener() {
        @Override
        public void onAngleInput() {
            Intent intent = new Intent(activityContext,SGAngleActivity.class);
            startActivityForResult(intent, 8195);
        }

        @Override
        public void onMeasureSlope() {
            noteHelper.showSlopeDialog(activityContext,slopeClickListener);
        }
    };
    /**
     * Sends the height back as a string extra on the launching intent, clears the measurement
     * state, then closes the screen.
     */
    private View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(RESULT_OK, getIntent().putExtra("EXRAL_TREE_HEIGHT", objectHeight + ""));
            resetMeasurement();
            finish();
        }
    };


    /**
     * 保留两位小数
     */
    private double roundTwoDecimals(double d) {
        try {
            BigDecimal decimal = new BigDecimal(d);
            // Mode 4 is ROUND_HALF_UP. new BigDecimal(double) keeps the exact binary value, so
            // 2.675 (stored just below) becomes 2.67.
            return decimal.setScale(2, 4).doubleValue();
        } catch (Exception e) {
            Log.e("SKLOG_ERROR", e.getMessage());

            // BigDecimal rejects NaN and infinities, so those come back unchanged; showResult
            // relies on an infinite height surviving here.
            return d;
        }
    }


    private double computeAverageAngle() {

        // One-element arrays let the anonymous tryRun body write totals that are read after the
        // runner is built.
        final double[] mTotal = {0};
        final double[] mResult = {0};
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                // 去掉首尾各两个值
                angleHistory.remove(angleHistory.size() - 1);
                // Each call permanently removes four samples, the two newest and the two oldest.
                // Fewer than four stored samples makes remove throw; exactly four leaves an empty
                // list, and 0/0 gives NaN.
                angleHistory.remove(angleHistory.size() - 1);
                angleHistory.remove(0);
                angleHistory.remove(0);

                for (Float angle : angleHistory) {
                    mTotal[0] += angle;
                }
                // Example: 16 remaining samples averaging 0.5 rad give 28.65°.
                mResult[0] = Math.abs(Math.toDegrees(mTotal[0] / angleHistory.size()));
                if (isPortrait()) {//表示竖屏
                    // Portrait adds 2·|accelX| degrees: with accelX 1.2 the 28.65° above becomes
                    // 31.05° after rounding.
                    mResult[0] =  mResult[0]+Math.abs(accelX / 5.0D * 10.0D);
                }
            }
        };

        return roundTwoDecimals(mResult[0]);
    }


    /**
     * Both sensors report to onSensorChanged at the normal rate; the stored manager lets pause and
     * destroy unregister.
     */
    private void registerSensors() {
        // 获取系统传感器管理器实例
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // 注册（重力传感器）
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // 注册（磁场传感器）
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

    }


    /**
     * 此函数能判断手机是否处于竖屏模式
     *
     * @return true:表示手机处于竖屏模式；false：其他情况
     */
    private boolean isPortrait() {
        // Undefined or any other orientation counts as not portrait, so the landscape branches
        // handle it.
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    /**
     *
     * 坡度和水平的单选框点击监听
     * @param group
     * @param checkedId
     */
    private void onLevelModeChanged(RadioGroup group, int checkedId) {
        // The level button forces the slope to 0; any other checked button opens the slope-mode
        // dialog and leaves the slope as it was until a value arrives.
        if (checkedId == R.id.ac_main_radio_leval) {
            slopeAngle = 0;
            slopeText.setText("坡度" + " " + 0 + "°");
        } else {
            this.noteHelper.showSlopeModeDialog(activityContext,levelDialogListener);
        }
    }

    /**
     *    设置相机高度完成后的回调，用来添加界面显示数据
     * @param args
     */
    private void onCameraHeightPicked(Object[] args) {
        // args[0] must be a numeric string, since parseDouble throws otherwise; the value is
        // stored so initData restores it next time.
        cameraHeight = Double.parseDouble((String) args[0]);
        PreferenceStore.putString(activityContext, "SHARE_CAMERA_HEIGHT", String.valueOf(cameraHeight));
        cameraHeightText.setText("相机高度 "+args[0]+"m");
    }


    //相机高度点击事件
    private void onCameraHeightClick(View view) {
        noteHelper.showCameraHeightDialog(activityContext,(result) -> {
            onCameraHeightPicked(result);
        });
    }


    /**
     * upperAngle and slopeAngle are kept. With accelZ at 0, neither record method accepts a press
     * until the next accelerometer event rewrites it.
     */
    private void resetMeasurement() {
        stage = 0;
        objectHeight = 0;
        lowerAngle = 0;
        accelZ = 0;
    }

    /**
     * 各个点击事件的一块绑定
     */
    private void bindListeners() {
        levelGroup.setOnCheckedChangeListener((group, checkedId) -> onLevelModeChanged(group, checkedId));
        cameraHeightText.setOnClickListener(v -> onCameraHeightClick(v));
    }


    /**
     * 根据重力值显示或隐藏倾斜提示
     */
    private void updateTiltHint(float[] gravity) {
        // The side-to-side tilt axis is x in portrait and y in landscape; a magnitude over 3 shows
        // the top warning.
        this.accelX = roundTwoDecimals(gravity[0]);
        this.accelY = roundTwoDecimals(gravity[1]);
        this.accelZ = roundTwoDecimals(gravity[2]);
        if (isPortrait()) {
            if (this.accelX < -3 || this.accelX > 3) {
                topMsgView.setVisibility(View.VISIBLE);
            } else {
                topMsgView.setVisibility(View.GONE);
            }
        } else {
            if (this.accelY < -3 || this.accelY > 3) {
                topMsgView.setVisibility(View.VISIBLE);
            } else {
                topMsgView.setVisibility(View.GONE);
            }
        }
    }


    //显示结果
    public void showResult() {
        cameraMsgView.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下"));

        // Checks only for a negative camera height; zero passes and gives a height of 0.
        if (this.cameraHeight < 0) {
            Toast.makeText(this, "计算失败，相机高度参数设置错误！", Toast.LENGTH_LONG).show();
        } else {
            // Example: height 1.7, slope 0, lower 30, upper 120 gives 1.7/sin60·sin90/sin120·sin30
            // ≈ 1.133. An upper angle of 0 or 180 divides by zero and gives Infinity.
            objectHeight = cameraHeight / Math.sin(Math.toRadians(90 - lowerAngle + slopeAngle))
                    * Math.sin(Math.toRadians(90 - slopeAngle)) / Math.sin(Math.toRadians(upperAngle))
                    * Math.sin(Math.toRadians(180 - upperAngle - lowerAngle));
            // filterFactor 0.8 makes this factor 0.92, so 1.133 becomes 1.04 after rounding.
            objectHeight = roundTwoDecimals(objectHeight * (1 - filterFactor * 0.1));

            String content = "上倾角：" + (180 - upperAngle) + "°\n下倾角：" + lowerAngle + "°\n坡度角：" + slopeAngle + "°\n相机高度：" + cameraHeight + "m"
                    + "\n物体高度：" + objectHeight + "m";
            // Both Infinity and -Infinity contain this text, so either shows the warning instead
            // of a height; NaN does not.
            if (content.contains("Infinity")) {
                content = "上倾角：" + (180 - upperAngle) + "°\n下倾角：" + lowerAngle + "°\n坡度角：" + slopeAngle + "°\n相机高度：" + cameraHeight + "m"
                        + "\n检测到相机高度高于物体顶部，请保持相机高度低于物体顶部再进行测量";

            }
            noteHelper.showResultDialog(this, content, resultClickListener);
        }
    }

    //更新屏幕数据
    public void updateOrientation() {
        // Uses the filtered gravity and magnetic arrays; both start at zero until the first events
        // fill them.
        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravityValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);//计算手机的旋转角度，依次为方位角、俯仰角、横滚角（弧度）


        // Orientation angles are radians; the stored degrees are rounded, then made absolute, so
        // the sign of each tilt is lost.
        azimuthAngle = roundTwoDecimals(Math.toDegrees(orientationAngles[0]));
        azimuthAngle = Math.abs(azimuthAngle);


        pitchAngle = roundTwoDecimals(Math.toDegrees(orientationAngles[1]));
        pitchAngle = Math.abs(pitchAngle);

        rollAngle = roundTwoDecimals(Math.toDegrees(orientationAngles[2]));
        rollAngle = Math.abs(rollAngle);




        if (isPortrait()) { //竖屏
            // The history takes radian pitch in portrait and radian roll in landscape, so the
            // screen orientation at press time should match the one while sampling.
            if (angleHistory.size() < maxSamples) {
                angleHistory.add(0, (float) orientationAngles[1]);
            } else {
                angleHistory.remove(angleHistory.size() - 1);
                angleHistory.add(0, (float) orientationAngles[1]);
            }
            // orientationAngles[1]：弧度制的，沿x轴旋转
            if (this.accelZ > 0) {
                // The second value is the pitch when gravity z is positive and 180 minus the pitch
                // otherwise, so tilting past vertical keeps growing instead of folding back.
                crossView.updateLevel(-accelX * 10, (int) pitchAngle);
            } else {
                crossView.updateLevel(-accelX * 10, (int) (180 - pitchAngle));
            }

            if (noteHelper.isSlopeDialogShowing()) {
                noteHelper.updateSlopeAngle((int) pitchAngle);
            }

        } else {
            // The landscape path mirrors the portrait one, with roll and the y gravity value.
            // accelY is not negated, unlike accelX above.
            if (angleHistory.size() < maxSamples) {
                angleHistory.add(0, (float) orientationAngles[2]);
            } else {
                angleHistory.remove(angleHistory.size() - 1);
                angleHistory.add(0, (float) orientationAngles[2]);
            }
            // orientationAngles[2]：弧度制的，沿y轴旋转

            crossView.updateLevel(accelY * 10, (int) (rollAngle ));
            if (noteHelper.isSlopeDialogShowing()) {
                noteHelper.updateSlopeAngle((int) rollAngle );
            }
        }

    }


    /**
     * 申请相机权限
     */
    public void requestCameraPermission() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean soon) {
                // When soon is true the library's permission settings screen is opened for the
                // denied permissions; otherwise nothing happens.
                if (soon) {
                    XXPermissions.startPermissionActivity(context, denied);
                }
            }

            @Override
            public void onGranted(List<String> allOrRefuse, boolean one) {
                // Only when one is true does the camera and sensor setup run here; onResume also
                // calls initData.
                if (one) {
                    initData();
                } else {
                    MessageHelper.showMessage(SGMeasureActivity.this, "获取部分权限成功，但部分权限未正常授予");
                }
            }
        });

    }

    /**
     * 记录下倾角度
     */
    public void recordBottomAngle() {
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                // A bottom angle is taken only while gravity z is positive; otherwise lowerAngle
                // keeps its old value and only the toast appears.
                if (accelZ > 0) {
                    lowerAngle = computeAverageAngle();
                } else {
                    Toast.makeText(activityContext, "请保持相机高度高度树木底部", Toast.LENGTH_SHORT).show();
                }

            }
        };

    }

    /**
     * 记录上倾角度
     */
    public void recordTopAngle() {
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                if (accelZ < 0) {
                    // The ternary evaluates one branch, so the history is trimmed only once per
                    // press.
                    upperAngle = isPortrait() ? computeAverageAngle() : 180 - computeAverageAngle();

                } else {
                    Toast.makeText(activityContext, "请保持相机高度低于树木顶部", Toast.LENGTH_SHORT).show();
                }

            }
        };

    }

    /**
     * 帮助按钮方法
     *
     * @param view
     */
    public void helpMethod(View view) {
        this.noteHelper.showNoteDialog(activityContext);
    }

    protected void initData() {
        cameraHelper = CameraHelper.getInstance();
        // The null check keeps a second call, from the permission grant and from onResume, from
        // reopening the camera; onPause nulls it so the next resume opens it again.
        if (camera == null) {
            camera = this.cameraHelper.openCamera();
            // Preview starts here only when the surface holder exists; otherwise surfaceCreated
            // starts it later.
            if (camera != null && surfaceHolder !=null){
                //开启预览
                this.cameraHelper.configureCamera(this,camera,surfaceView);
                this.cameraHelper.startPreview(this,camera, surfaceHolder);
            }
        }
        if (noteHelper == null)
            noteHelper = new NoteDialogHelper();
        noteFlag = PreferenceStore.getString(activityContext, "SHARE_ISSHOW_NOTE");
        // The constant is on the left, so a missing preference still shows the note dialog. Any
        // value other than "1" shows it, unless a dialog is already showing.
        if(!"1".equals(noteFlag) && !noteHelper.isDialogShowing()){
            noteHelper.showNoteDialog(activityContext);
        }
        registerSensors();
        String cameraHeights;
        // An empty or missing preference falls back to 1.7 m, the same as the field default.
        if (TextUtils.isEmpty(PreferenceStore.getString(activityContext, "SHARE_CAMERA_HEIGHT"))) {
            cameraHeights = "1.7";
        } else {
            cameraHeights = PreferenceStore.getString(activityContext, "SHARE_CAMERA_HEIGHT");
        }
        cameraHeight =   Double.parseDouble(cameraHeights);
        cameraHeightText.setText("相机高度 "+cameraHeights+"m");
        cameraMsgView.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下"));


    }


    protected void initView() {
        levelGroup = findViewById(R.id.ac_main_radio_group);
        cameraHeightText = findViewById(R.id.ac_camera_height);
        surfaceView = findViewById(R.id.surfaceView);
        crossView = findViewById(R.id.ac_cross_view);
        textView = findViewById(R.id.ac_text_view);
        slopeText = findViewById(R.id.ac_camera_slope);

        topMsgView = findViewById(R.id.ac_camera_top_msg);

        cameraMsgView = findViewById(R.id.ac_camera_msg);

        msgLayout = findViewById(R.id.ac_msg_layout);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this); // 添加当前类作为Surface的回调
    }


    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    @Override
    public void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {
        super.onActivityResult_try(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its request code, replaces the slope with the int extra,
        // or 0 when the extra is absent.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bundle mBundles = null;
        if (data != null) {
            mBundles = data.getExtras();
        }
        if (this.noteHelper.isDialogShowing()) {
            this.noteHelper.dismissDialog();
        }
        this.slopeAngle = mBundles.getInt("EXRAL_TREE_ANGLE", 0);
        slopeText.setText("坡度 " + slopeAngle + "°");
        Toast.makeText(this, "已设置坡度值：" + slopeAngle + "°", Toast.LENGTH_SHORT).show();
    }


    //点击或取消或返回
    public void onBack(View v) {
        this.finish();
    }


    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.sg_activity_camera);
        this.activityContext = this;
        this.initView();
        // initView runs first so surfaceHolder is set before a grant can call initData.
        this.requestCameraPermission();//请求相机权限,再初始化数据处理。
        this.bindListeners();
    }

    @Override
    protected void onDestroy_try() throws Exception {
        if (this.camera != null) {
            this.cameraHelper.releaseCamera(this.camera);
        }
        this.camera = null;
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        super.onDestroy_try();
    }

    @Override
    protected void onPause_try() throws Exception {
        // Camera and sensors are given up on pause, and camera is nulled so onResume's initData
        // reopens it.
        if (this.camera != null) {
            this.cameraHelper.releaseCamera(this.camera);
        }
        this.camera = null;
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
        super.onPause_try();
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        // Each resume clears a measurement in progress, so the user restarts from the bottom
        // press.
        this.resetMeasurement();
        this.initData();
    }


    @Override
    public void onSensorChanged(final SensorEvent event) {

        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                // Low-pass filter: new = 0.8·old + 0.2·sample. From zero, a steady 9.81 reaches
                // about 1.96 after one event and 8.76 after ten. Orientation is recomputed after
                // every event from either sensor.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // 使用低通滤波器平滑数据
                    gravityValues[0] = filterFactor * gravityValues[0] +(1-filterFactor) * event.values[0];
                    gravityValues[1] = filterFactor * gravityValues[1] +(1-filterFactor) * event.values[1];
                    gravityValues[2] = filterFactor * gravityValues[2] +(1-filterFactor) * event.values[2];
                    updateTiltHint(gravityValues);
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    // 使用低通滤波器平滑数据
                    magneticValues[0] = filterFactor * magneticValues[0] + (1-filterFactor) * event.values[0];
                    magneticValues[1] = filterFactor * magneticValues[1] + (1-filterFactor) * event.values[1];
                    magneticValues[2] = filterFactor * magneticValues[2] + (1-filterFactor) * event.values[2];
                }
                // 更新角度
                updateOrientation();

            }
        };


    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) throws Exception {
                if (camera != null) {
                    // Preview is stopped before the helper reconfigures the camera for the new
                    // surface size, then restarted on the new holder.
                    camera.stopPreview();
                    cameraHelper.configureCamera(activityContext, camera,surfaceView);
                    cameraHelper.startPreview(SGMeasureActivity.this, camera, holder);
                }
            }
        };
    }


    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                if (camera != null) {
                    cameraHelper.configureCamera(activityContext, camera,surfaceView);
                    cameraHelper.startPreview(SGMeasureActivity.this, camera, holder);
                }
            }
        };
    }

    /**
     * Releases through the helper when the surface goes away; the camera field itself is cleared
     * only in onPause and onDestroy.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 释放相机资源和断开链接
        this.cameraHelper.releaseCamera(camera);
    }

    //中间框点击事件
    public void touchMethod(View view) {
        new TryRunner(context) {
            @Override
            public void tryRun(Context context) {
                // Hiding then showing leaves the message layout visible after any press.
                msgLayout.setVisibility(View.GONE);
                msgLayout.setVisibility(View.VISIBLE);
                // The first press records the bottom angle once the phone points down. Every later
                // press records the top and shows a result once the phone points up, because stage
                // only returns to 0 through resetMeasurement.
                if (stage == 0) {
                    // 第一次按下
                    recordBottomAngle();
                    // stage advances only when the bottom angle was accepted under the same
                    // gravity-z condition.
                    if (accelZ > 0) {
                        cameraMsgView.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>顶部</font>  按下"));
                        stage++;
                    }
                } else {
                    // 第二次按下
                    recordTopAngle();
                    // The result is shown only under the condition that let recordTopAngle set
                    // upperAngle.
                    if (accelZ < 0) {
                        showResult();
                    }
                }
            }
        };

    }


}
