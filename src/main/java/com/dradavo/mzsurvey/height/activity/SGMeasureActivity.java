/*
 * Measures an object's height from a camera preview by combining two tilt angles, the camera
 * height and a ground slope. Accelerometer and magnetic readings are smoothed in onSensorChanged,
 * turned into orientation angles in mySensorChanged and pushed into filterList, a rolling window
 * that getFilterAvg averages when the user taps. The first tap, taken while acceleraZ is positive,
 * stores downAngle; a later tap, taken while acceleraZ is negative, stores upAngle and calls
 * calculateTree, whose result dialog can hand the height back to the caller. The slope is zero for
 * level ground, the current filtered angle, or an int returned by SGAngleActivity. Camera and
 * sensors are acquired in initData and released in onPause_try and onDestroy_try.
 */
package com.dradavo.mzsurvey.height.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.core.content.ContextCompat;

import app.util3.ToastUtils;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.height.util.SGCameraUtil;
import com.dradavo.mzsurvey.height.util.SGDialogUtil;
import com.dradavo.mzsurvey.height.util.SGSharePreUtil;
import com.dradavo.mzsurvey.height.view.SGGSensitiveView;
import com.hjq.permissions.XXPermissions;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.ImmediateTask;
import permission.PermissionListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the surface callbacks to drive the camera preview, and the sensor listener to feed
 * the angle window.
 */
public class SGMeasureActivity extends MzTryActivity implements SurfaceHolder.Callback, SensorEventListener {

    private final static String TAG = "SGMeasureActivity";
    private Context mContext;
    private double acceleraX;
    private double acceleraY;
    private double acceleraZ;
    private float[] inclinationMatrix = new float[16];
    private float[] rotationMatrix = new float[9];

    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] values = new float[3];

    private double degreeX;
    private double degreeY;
    private double degreeZ;


    private SensorManager sensorManager;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private SGCameraUtil cameraUtil;
    private double upAngle;
    private double downAngle;
    private double levelAngle = 0;
    private double treeHeight;
    /**
     * Default camera height, replaced in initData by the saved value; the result dialog labels it
     * and the height in metres.
     */
    private double cameraHeight = 1.7;
    private int touchCount = 0;
    /**
     * Weight kept from the previous smoothed value; calculateTree also uses it as a height factor
     * (1 - 0.8 * 0.1 = 0.92), so changing it changes every result.
     */
    private float alpha = 0.8f;
    private int FLITER_SIZE = 20;

    private RadioGroup radioGroup;
    private TextView cameraText;
    private SurfaceView surfaceView;
    private SGGSensitiveView crossView;
    private TextView textView;
    private TextView slopeText;
    private LinearLayout noticeLayout;
    private TextView topMsgText;
    private TextView msgText;
    private SGDialogUtil dialogUtil;
    private String isShowNote = "1";
    /**
     * Orientation angles in radians, newest at index 0, capped at FLITER_SIZE by dropping the
     * oldest from the end.
     */
    private List<Float> filterList = new ArrayList<>(FLITER_SIZE);

    /**
     * Given to dialogUtil.putGroundGetValue when the user picks the negative option of the slope
     * dialog.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            new ImmediateTask(context) {

                @Override
                public void run_try(Context ctx) {

                    // The label and toast show the stored slope, the filtered average.
                    levelAngle = getFilterAvg();
                    // The cast truncates only the text: a levelAngle of 12.87 shows as "12°".
                    slopeText.setText("坡度 " + (int) levelAngle + "°");
                    Toast.makeText(mContext, "已设置坡度值" + (int) levelAngle + "°", Toast.LENGTH_SHORT).show();
                }
            };

        }
    };

    /**
     * Rounds half up to two decimals using the exact binary value of v, so 0.125 becomes 0.13 but
     * 1.005 (stored just below) becomes 1.0; NaN or infinite input makes the BigDecimal
     * constructor throw, and v is returned unchanged.
     */
    private double formatValue(double v) {
        double temp = v;
        try {
            temp = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception ex) {
            Log.e("SKLOG_ERROR", ex.getMessage());
        }
        return temp;
    }

    /**
     * Drops four samples and averages the rest as radians converted to absolute degrees. With a
     * full list of 20 it drops the first two and the last two and averages 16. This mutates
     * filterList for every later caller.
     */
    private double getFilterAvg() {

        // One-element arrays let the anonymous task write results that the enclosing method reads
        // after the task is constructed.
        final double[] aveValue = {0.0};
        final double[] result = {0.0};
        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {

                filterList.remove(filterList.size() - 1);
                filterList.remove(filterList.size() - 1);
                filterList.remove(0);
                filterList.remove(0);
                for (float value : filterList) {
                    aveValue[0] += value;
                }

                // Example: 16 samples summing to 8.0 rad average 0.5 rad, which is 28.65°.
                result[0] = Math.abs(Math.toDegrees(aveValue[0] / filterList.size()));
                if (isScreenOrientationPortrait()) {
                    // Portrait adds twice the sideways acceleration in degrees: acceleraX 1.5 adds
                    // 3°, giving 31.65 in the example above.
                    result[0] += Math.abs(acceleraX / 5 * 10);
                }
            }
        };

        return formatValue(result[0]);
    }

    private SGDialogUtil.SKOnPNClickListener onPNClickListener = new SGDialogUtil.SKOnPNClickListener() {

        @Override
        public void onNegative() {
            // Negative choice: measure the slope with the camera itself; the dialog's click stores
            // it through mOnclickListener.
            dialogUtil.putGroundGetValue(mContext, mOnclickListener);
        }

        @Override
        public void onPositive() {
            // Positive choice: SGAngleActivity returns the slope, read in onActivityResult_try.
            Intent intent = new Intent(mContext, SGAngleActivity.class);
            startActivityForResult(intent, 8195);
        }
    };

    private void initSensor() {

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Both sensors are needed because getRotationMatrix takes a gravity and a geomagnetic
        // vector.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL); //加速度
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL); //地磁场
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {

                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Low-pass filter: each reading moves the stored value 20% of the way.
                    // Starting from 0, a steady 9.81 gives 1.962 after one event and 9.81 * (1 -
                    // 0.8^n) after n.
                    accValues[0] = alpha * accValues[0] + (1 - alpha) * event.values[0];
                    accValues[1] = alpha * accValues[1] + (1 - alpha) * event.values[1];
                    accValues[2] = alpha * accValues[2] + (1 - alpha) * event.values[2];
                    // Tilt warnings and acceleraX/Y/Z are refreshed only on accelerometer events.
                    showLevel(accValues);
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    magValues[0] = alpha * magValues[0] + (1 - alpha) * event.values[0];
                    magValues[1] = alpha * magValues[1] + (1 - alpha) * event.values[1];
                    magValues[2] = alpha * magValues[2] + (1 - alpha) * event.values[2];
                }
                // Runs for either sensor type, using the latest smoothed pair.
                mySensorChanged();
            }
        };
    }

    private boolean isScreenOrientationPortrait() {
        return this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    public void mySensorChanged() {

        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accValues, magValues);
        // Fills values with azimuth, pitch and roll in radians.
        SensorManager.getOrientation(rotationMatrix, values);
        degreeY = Math.abs(formatValue(Math.toDegrees(values[0])));
        degreeZ = Math.abs(formatValue(Math.toDegrees(values[1])));
        degreeX = Math.abs(formatValue(Math.toDegrees(values[2])));
        // Portrait windows the pitch, landscape the roll; rotating the device mixes both kinds of
        // sample in filterList until older ones fall out.
        if (isScreenOrientationPortrait()) {

            if (filterList.size() < FLITER_SIZE) {
                // Before the window is full it only grows; after, the oldest sample at the end is
                // dropped first.
                filterList.add(0, values[1]);
            } else {
                filterList.remove(filterList.size() - 1);
                filterList.add(0, values[1]);
            }
            // The sign of acceleraZ extends the crosshair angle past 90: a pitch of 60° with
            // acceleraZ not positive is drawn as 120.
            if (acceleraZ > 0) {
                crossView.setViewRotation(-acceleraX * 10, (int) degreeZ);
            } else {
                crossView.setViewRotation(-acceleraX * 10, (int) (180 - degreeZ));
            }

            // Keeps the live slope reading in the slope dialog while it is open.
            if (dialogUtil.isShowSlope()) {
                dialogUtil.setGroundText((int) degreeZ);
            }

        } else {

            if (filterList.size() < FLITER_SIZE) {
                filterList.add(0, values[2]);
            } else {
                filterList.remove(filterList.size() - 1);
                filterList.add(0, values[2]);
            }
            crossView.setViewRotation(acceleraY * 10, (int) degreeX);
            if (dialogUtil.isShowSlope())
                dialogUtil.setGroundText((int) degreeX);
        }
    }

    private void showLevel(float[] value) {

        acceleraX = formatValue(value[0]);
        acceleraY = formatValue(value[1]);
        acceleraZ = formatValue(value[2]);

        if (isScreenOrientationPortrait()) {

            // The warning shows when the sideways gravity component exceeds 3 m/s² either way,
            // i.e. the device is rolled too far.
            if (acceleraX < -3 || acceleraX > 3) {
                topMsgText.setVisibility(View.VISIBLE);
            } else {
                topMsgText.setVisibility(View.GONE);
            }
        } else {
            if (acceleraY < -3 || acceleraY > 3) {
                topMsgText.setVisibility(View.VISIBLE);
            } else {
                topMsgText.setVisibility(View.GONE);
            }
        }

    }


    private View.OnClickListener treeOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The height is returned as a string, e.g. "2.47", on the intent that launched this
            // activity.
            setResult(Activity.RESULT_OK, getIntent().putExtra("EXRAL_TREE_HEIGHT", treeHeight + ""));
            resetValue();
            finish();
        }
    };


    /**
     * 计算物体高度
     */
    public void calculateTree() {

        // Resets the prompt to the bottom step for the next measurement.
        msgText.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下"));
        // Zero passes this check and yields a height of 0.
        if (cameraHeight < 0) {
            Toast.makeText(this, "计算失败，相机高度参数设置错误！", Toast.LENGTH_LONG).show();
            return;
        }

        // Law of sines over the triangle of camera, object base and top. Example: cameraHeight
        // 1.7, levelAngle 0, downAngle 45, upAngle 60 gives 1.7 / sin45 * sin90 / sin60 * sin75 =
        // 2.681.
        treeHeight = cameraHeight / Math.sin(Math.toRadians(90 - downAngle + levelAngle))
                * Math.sin(Math.toRadians(90 - levelAngle)) / Math.sin(Math.toRadians(upAngle))
                * Math.sin(Math.toRadians(180 - upAngle - downAngle));
        // Scales by 0.92: 2.681 becomes 2.467, rounded next to 2.47.
        treeHeight = treeHeight * (1 - alpha * 0.1);
        treeHeight = formatValue(treeHeight);
        String result = "上倾角：" + (180 - upAngle) + "°\n" + "下倾角：" + downAngle + "°\n坡度角：" + levelAngle + "°\n相机高度：" + cameraHeight + "m\n物体高度：" + treeHeight + "m";
        // When sin(upAngle) is 0, e.g. upAngle 0, the division is infinite, formatValue leaves it
        // unchanged, and the text holds "Infinity", so the height line is replaced by a message.
        if (result.contains("Infinity")) {
            result = "上倾角：" + (180 - upAngle) + "°\n" + "下倾角：" + downAngle + "°\n坡度角：" + levelAngle + "°\n相机高度：" + cameraHeight + "m\n检测到相机高度高于物体顶部，请保持相机高度低于物体顶部再进行测量";
        }

        dialogUtil.showResultDialog(SGMeasureActivity.this, result, treeOnclickListener);
    }

    private void setOnClick() {

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.ac_main_radio_leval == checkedId) {
                // Level ground: the slope is zero without measuring.
                levelAngle = 0;
                slopeText.setText("坡度 0°");
            } else {
                // Any other choice asks how to obtain the slope.
                dialogUtil.showSelectDialog(mContext, onPNClickListener);
            }

        });

        cameraText.setOnClickListener((v -> {
            dialogUtil.showInputDialog(mContext,new SGDialogUtil.SKOnInputClickListener() {
                @Override
                public void getInputValue(Object... values) {

                    // A non-numeric entry makes parseDouble throw before anything is saved or
                    // shown.
                    cameraHeight = Double.parseDouble((String) values[0]);
                    SGSharePreUtil.save(mContext, "SHARE_CAMERA_HEIGHT", cameraHeight + "");
                    cameraText.setText("相机高度 " + values[0] + "m");
                }
            });
        }));

    }

    /**
     * upAngle and levelAngle are kept. Zeroing acceleraZ makes both the up and down checks fail
     * until the next accelerometer event.
     */
    private void resetValue() {
        touchCount = 0;
        treeHeight = 0;
        downAngle = 0;
        acceleraZ = 0;
    }

    public void setUpAngle() {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {
                // The up angle is taken only while acceleraZ is negative.
                if (acceleraZ < 0) {
                    if (isScreenOrientationPortrait()) {
                        upAngle = getFilterAvg();
                    } else {
                        // Landscape stores the supplement: an average of 30 becomes 150.
                        upAngle = 180 - getFilterAvg();
                    }
                } else {
                    Toast.makeText(mContext, "请保持相机高度低于树木顶部", Toast.LENGTH_SHORT).show();
                }
            }
        };

    }

    public void setDownAngle() {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {
                // The down angle is taken only while acceleraZ is positive; otherwise downAngle
                // keeps its old value.
                if (acceleraZ > 0) {
                    downAngle = getFilterAvg();
                } else {
                    Toast.makeText(mContext, "请保持相机高度高度树木底部", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    public void touchMethod(View view) {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {

                noticeLayout.setVisibility(View.GONE);
                noticeLayout.setVisibility(View.VISIBLE);
                // The first tap stores the down angle once the phone points down, and a later tap
                // computes once it points up. touchCount goes back to 0 only in resetValue, so
                // later taps keep recomputing with a new up angle.
                if (touchCount == 0) {
                    setDownAngle();
                    // The same sign test as setDownAngle, so the step advances only when the down
                    // angle was stored.
                    if (acceleraZ > 0) {
                        msgText.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>顶部</font>  按下"));
                        touchCount++;
                    }
                } else {
                    setUpAngle();
                    // Computes only if setUpAngle accepted the tilt.
                    if (acceleraZ < 0) {
                        calculateTree();
                    }
                }


            }
        };
    }

    public void helpMethod(View view) {
        dialogUtil.showPromptDialog(mContext);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context ctx) {

                // mCamera is null before initData has run or after a pause, so the preview starts
                // only once a camera is held.
                if (mCamera != null) {
                    cameraUtil.setupCamera(mContext, mCamera, surfaceView);
                    cameraUtil.startPreview(SGMeasureActivity.this, mCamera, holder);
                }
            }
        };
    }


    public void checkPermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // Without the permission, an explanation dialog appears first and leads to the request.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            openPhotoPermission(this);
        }
    }

    public void requestPermission() {

        XXPermissions
                .with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionListener() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                        // After a permanent denial the user is sent to the permission settings
                        // screen.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(context, permissions);
                        }

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // initData runs only when every requested permission was granted.
                        if (!allGranted) {
                            ToastUtils.showLongToast(SGMeasureActivity.this, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        initData();
                    }
                });

    }

    private void openPhotoPermission(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("说明");//设置对话框的标题
        // Not cancelable, so the only way out is the button that requests the permission.
        builder.setCancelable(false);
        String msgRecord = "<b>[获取相机使用权限]:</b>用于拍照或者录制视频。";
        String msgAll = msgRecord + "<br/><b>请点确定继续。";
        msgAll = "<font color='#333333'>" + msgAll + "</font>";
        builder.setMessage(Html.fromHtml(msgAll));
        builder.setPositiveButton("确定", (dialog, which) -> {

            dialog.dismiss();
            requestPermission();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {

        new ImmediateTask(context) {

            @Override
            public void run_try(Context context) throws Exception {

                if (mCamera != null) {
                    // Preview is stopped before the camera is set up again for the new surface
                    // size.
                    mCamera.stopPreview();
                    cameraUtil.setupCamera(mContext, mCamera, surfaceView);
                    cameraUtil.startPreview(SGMeasureActivity.this, mCamera, holder);
                }
            }
        };
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // mCamera keeps its reference here; onPause_try and onDestroy_try null it.
        cameraUtil.releaseCamera(mCamera);
    }

    @Override
    public void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {

        super.onActivityResult_try(requestCode, resultCode, data);

        // Cancelled results keep the current slope.
        if (resultCode != RESULT_OK) return;

        Bundle extras = data != null ? data.getExtras() : null;
        if (dialogUtil.isShow()) {
            dialogUtil.cancel();
        }
        // Any OK result is treated as a slope; requestCode is not checked.
        levelAngle = extras.getInt("EXRAL_TREE_ANGLE", 0);
        slopeText.setText("坡度 " + levelAngle + "°");
        Toast.makeText(this, "已设置坡度值：" + levelAngle + "°", Toast.LENGTH_SHORT).show();
    }

    public void onBack(View view) {
        SGMeasureActivity.this.finish();
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {

        super.onCreate_try(savedInstanceState);

        // The layout must be set before initView looks up its views.
        setContentView(R.layout.sg_activity_camera);

        mContext = this;
        initView();
        checkPermission();
        setOnClick();

    }

    protected void initView() {

        radioGroup = (RadioGroup) findViewById(R.id.ac_main_radio_group);
        cameraText = (TextView) findViewById(R.id.ac_camera_height);
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        crossView = (SGGSensitiveView) findViewById(R.id.ac_cross_view);
        textView = (TextView) findViewById(R.id.ac_text_view);
        slopeText = (TextView) findViewById(R.id.ac_camera_slope);
        topMsgText = (TextView) findViewById(R.id.ac_camera_top_msg);
        msgText = (TextView) findViewById(R.id.ac_camera_msg);
        noticeLayout = (LinearLayout) findViewById(R.id.ac_msg_layout);
        mHolder = surfaceView.getHolder();
        // Registers this activity for the surface callbacks that start and restart the preview.
        mHolder.addCallback(this);
    }

    protected void initData() {

        // initData can run from both onResume_try and the permission grant; the null checks keep
        // it from opening a second camera or dialog helper.
        cameraUtil = SGCameraUtil.getInstance();
        if (mCamera == null) {
            mCamera = cameraUtil.getCamera();
            if (mCamera != null && mHolder != null) {
                cameraUtil.setupCamera(this, mCamera, surfaceView);
                cameraUtil.startPreview(this, mCamera, mHolder);
            }
        }
        if (dialogUtil == null)
            dialogUtil = new SGDialogUtil();

        // The saved flag decides whether the prompt dialog appears.
        isShowNote = SGSharePreUtil.get(mContext, "SHARE_ISSHOW_NOTE");
        // The prompt appears unless the saved flag is exactly "1" or a dialog is already showing.
        if (!"1".equals(isShowNote) && !dialogUtil.isShow())
            dialogUtil.showPromptDialog(mContext);

        // Registered on every call, paired with the unregister in onPause_try.
        initSensor();

        String height = "";
        // An empty saved value falls back to 1.7.
        if (TextUtils.isEmpty(SGSharePreUtil.get(mContext, "SHARE_CAMERA_HEIGHT")))
            height = "1.7";
        else
            height = SGSharePreUtil.get(mContext, "SHARE_CAMERA_HEIGHT");
        cameraHeight = Double.parseDouble(height);

        cameraText.setText("相机高度 " + height + "m");
        msgText.setText(Html.fromHtml("请将靶心对准物体  <font color='#3C9DFB'>底部</font>  按下"));
    }

    @Override
    protected void onPause_try() throws Exception {

        if (mCamera != null) {
            cameraUtil.releaseCamera(mCamera);
        }
        // Nulled even when it was already null, so initData acquires a new camera on resume.
        mCamera = null;
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        super.onPause_try();
    }

    @Override
    protected void onDestroy_try() throws Exception {
        if (mCamera != null) {
            cameraUtil.releaseCamera(mCamera);
            mCamera = null;
        }
        if (sensorManager != null)
            sensorManager.unregisterListener(this);
        super.onDestroy_try();
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();

        // Each resume starts a fresh measurement and reacquires the camera and sensors released in
        // onPause_try.
        resetValue();
        initData();
    }
}
