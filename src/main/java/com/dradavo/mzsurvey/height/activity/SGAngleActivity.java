/*
 * Shows a landscape-locked camera preview under a circular ruler view and returns the ruler's
 * reading to its caller. The camera is taken from SGCameraUtil on resume and released on pause or
 * destroy, and the surface callbacks configure it and start the preview on the current holder.
 * Help appears at start unless the SHARE_ISSHOW_ANNOTE preference is "1". The confirm button sends
 * the reading as EXRAL_TREE_ANGLE, the key SGMeasureActivity reads for its slope.
 */
package com.dradavo.mzsurvey.height.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dradavo.mzsurvey.R;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.ImmediateTask;
import com.dradavo.mzsurvey.height.util.SGCameraUtil;
import com.dradavo.mzsurvey.height.util.SGDialogUtil;
import com.dradavo.mzsurvey.height.util.SGSharePreUtil;
import com.dradavo.mzsurvey.height.view.SGCycleRulerView;

public class SGAngleActivity extends MzTryActivity implements SurfaceHolder.Callback {

	private SurfaceView surfaceView;
	private SGCycleRulerView angleView;

	private Context activityContext;
	private Camera camera;
	private SGCameraUtil cameraHelper;
	private SurfaceHolder surfaceHolder;
	private SGDialogUtil helpDialog;
	private String showNoteFlag = "1";

	private void initView() {
		angleView = (SGCycleRulerView) findViewById(R.id.ac_angle_view);
		surfaceView = (SurfaceView) findViewById(R.id.ac_angle_surfaceView);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		cameraHelper = SGCameraUtil.getInstance();
	}

	/**
	 * One click handler for back, help and confirm, dispatched by view id; any other id does
	 * nothing.
	 */
	public void mOnClick(final View v) {
		new ImmediateTask(context) {
			@Override
			public void run_try(Context context) {
				int id = v.getId();
				if (id == R.id.ac_angle_back) {
					finish();
				} else if (id == R.id.ac_angle_help) {
					helpDialog.showAngleHelp(activityContext);
				} else if (id == R.id.ac_angle_sure) {
					// The ruler's current value becomes the result extra, and finishing delivers
					// RESULT_OK to the caller.
					setResult(RESULT_OK,
							getIntent().putExtra("EXRAL_TREE_ANGLE", angleView.getKedu()));
					finish();
				}
			}
		};
	}

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setContentView(R.layout.sg_activity_angle);
		activityContext = this;

		initView();

		helpDialog = new SGDialogUtil();

		showNoteFlag = SGSharePreUtil.get(this, "SHARE_ISSHOW_ANNOTE");

		// 切换为横屏模式
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// 弹窗提示已展示过这里就不重复展示了
		if (!"1".equals(showNoteFlag)) {
			helpDialog.showAngleHelp(this);
		}
	}

	@Override
	protected void onDestroy_try() throws Exception {
		if (camera != null) {
			cameraHelper.releaseCamera(camera);
		}
		camera = null;
		super.onDestroy_try();
	}

	@Override
	protected void onPause_try() throws Exception {
		if (camera != null) {
			cameraHelper.releaseCamera(camera);
		}
		// Cleared so that onResume fetches a camera again.
		camera = null;
		super.onPause_try();
	}

	@Override
	protected void onResume_try() throws Exception {
		super.onResume_try();
		if (camera == null) {
			// Preview setup runs whenever surfaceHolder exists, so it uses whatever getCamera
			// returned.
			camera = cameraHelper.getCamera();
			if (surfaceHolder != null) {
				cameraHelper.setupCamera(this, camera, surfaceView);
				cameraHelper.startPreview(this, camera, surfaceHolder);
			}
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, int format, int width,
			int height) {
		new ImmediateTask(context) {

			@Override
			public void run_try(Context context) {
				// The preview is stopped before the camera is reconfigured for the changed
				// surface.
				camera.stopPreview();
				cameraHelper.setupCamera(activityContext, camera, surfaceView);
				cameraHelper.startPreview(SGAngleActivity.this, camera, holder);
			}
		};
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		new ImmediateTask(context) {

			@Override
			public void run_try(Context context) {
				cameraHelper.setupCamera(activityContext, camera, surfaceView);
				cameraHelper.startPreview(SGAngleActivity.this, camera, holder);
			}
		};
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		cameraHelper.releaseCamera(camera);
	}
}
