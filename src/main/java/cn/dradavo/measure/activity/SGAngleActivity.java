/*
 * Shows a live camera preview behind an SGCycleRulerView and returns the ruler's reading to the
 * calling activity. The camera is opened in onResume_try and released in onPause_try and
 * onDestroy_try. The SurfaceHolder callbacks configure and restart the preview on the same camera
 * field. A note dialog appears on start unless a stored preference says otherwise, and it can be
 * reopened from the help view.
 */
package cn.dradavo.measure.activity;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.dradavo.measure.view.SGCycleRulerView;
import cn.dradavo.mesure.R;

import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.error.TryCatchTask;

import helper.CameraHelper;
import helper.NoteDialogHelper;
import helper.PreferenceStore;

public class SGAngleActivity extends MzTryActivity implements SurfaceHolder.Callback {
	private Context activityContext;
	private Camera camera;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private SGCycleRulerView rulerView;
	private NoteDialogHelper annotationHelper;
	private String annotateFlag = "1";
	private CameraHelper cameraHelper;

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		this.setContentView(R.layout.sg_activity_angle);
		activityContext = this;
		initView();
		annotationHelper = new NoteDialogHelper();
		// This overwrites the "1" default; any stored value other than "1" shows the dialog on
		// start.
		this.annotateFlag = PreferenceStore.getString(this, "SHARE_ISSHOW_ANNOTE");
		if (!"1".equals(this.annotateFlag)) {
			annotationHelper.show(this);
		}
	}

	private void initView() {
		rulerView = findViewById(R.id.ac_angle_view);
		surfaceView = findViewById(R.id.ac_angle_surfaceView);
		surfaceHolder = surfaceView.getHolder();
		// Registering the activity as callback routes the surface created, changed and destroyed
		// events to the methods below.
		surfaceHolder.addCallback(this);
		cameraHelper = CameraHelper.create();
	}

	public void mOnClick(final View view) {
		new TryCatchTask(context) {
			@Override
			public void doTry(Context context) throws Exception {
				int id = view.getId();
				if (id == R.id.ac_angle_help) {
					annotationHelper.show(activityContext);
					return;
				}
				if (id == R.id.ac_angle_sure) {
					// Sure returns the ruler reading under "EXRAL_TREE_ANGLE" with RESULT_OK. Back
					// finishes without setting a result, and help keeps the screen open.
					setResult(RESULT_OK, getIntent().putExtra("EXRAL_TREE_ANGLE", rulerView.getKedu()));
				} else if (id != R.id.ac_angle_back) {
					// other views leave the screen open
					return;
				}
				finish();
			}
		};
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
		// Clearing the field lets onResume_try open a fresh camera when the activity returns.
		camera = null;
		super.onPause_try();
	}

	@Override
	protected void onResume_try() throws Exception {

		super.onResume_try();
		if (this.camera == null) {
			// 初始化相机
			camera = cameraHelper.openCamera();
			// surfaceHolder is set in initView, so after onCreate_try a resume always reconfigures
			// and restarts the preview.
			if (surfaceHolder != null) {
				cameraHelper.configurePreview(this, camera, surfaceView);
				cameraHelper.startPreview(this, camera, surfaceHolder);
			}
		}
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, int arg1, int arg2, int arg3) {
		new TryCatchTask(context) {

			@Override
			public void doTry(Context context) throws Exception {
				// Stops the running preview so it can be reconfigured and restarted against the
				// changed surface.
				camera.stopPreview();
				cameraHelper.configurePreview(SGAngleActivity.this.activityContext, camera, surfaceView);
				cameraHelper.startPreview(SGAngleActivity.this, camera, holder);
			}
		};
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		new TryCatchTask(context) {

			@Override
			public void doTry(Context context) throws Exception {
				// Uses the camera opened in onResume_try.
				cameraHelper.configurePreview(SGAngleActivity.this.activityContext, camera, surfaceView);
				cameraHelper.startPreview(SGAngleActivity.this, camera, holder);
			}
		};
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		cameraHelper.releaseCamera(camera);
	}
}
