/*
 * Lets a signed-in user view and edit their profile, reading every displayed value from the shared
 * LoginSet.userInfo object. initData fills the views and runs on every resume and after each
 * successful update. Tapping the head row opens a chooser offering the gallery and the camera, and
 * the result goes through three stages: onActivityResult_try with request 10000, then cropphoto
 * with request 1003, then back to onActivityResult_try, which Base64-encodes the cropped JPEG and
 * passes it to updataUserInfo. The name, password, WeChat binding and account-cancel rows each
 * open their own dialog or activity.
 */
package cn.dradavo.mapzone.login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.dialog.CancelAccountFragment;
import cn.dradavo.mapzone.login.dialog.ModifyNameFragment;
import cn.dradavo.mapzone.login.module.LoginBusinessManager;
import cn.dradavo.mapzone.login.module.LoginModule;
import cn.dradavo.mapzone.login.utils.LoginUtils;
import cn.dradavo.mapzoneloginmodule.R;

import com.calvira.dradavo.base.MzTitleBarActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.DebouncedDialogClickListener;
import config.FeatureConfig;
import dialog.DialogUtils;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import app.util3.AppSettings;
import app.util3.FileUtils2;

public class EditInforActivity extends MzTitleBarActivity {

	private TextView tvName, tvAccount, tvPhone, tvBindingState, tvCancelAccount, tvEditInfo;
	private LinearLayout llHeadView, llModifyName, llModifyPsw, llBindingState;
	private ImageView ivHeadView;
	/**
	 * Permission list handed to ActivityCompat.requestPermissions by openPhotoPermission.
	 */
	private String[] cameraMainifest = {

		Manifest.permission.CAMERA};
	/**
	 * Paths of the app-private temp.jpg (camera capture or copied gallery pick) and temp2.jpg
	 * (crop output).
	 */
	private String mCameraFilePath, mCropFilePath;

	@Override
	protected void onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setContentView(R.layout.activity_edit_infor);

		setTitle("编辑资料");

		initView();
	}

	private void initView() {
		llHeadView = (LinearLayout) findViewById(R.id.ll_modify_head_view);
		ivHeadView = (ImageView) findViewById(R.id.iv_head);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvAccount = (TextView) findViewById(R.id.tv_account);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		llModifyName = (LinearLayout) findViewById(R.id.ll_modify_name);
		llModifyPsw = (LinearLayout) findViewById(R.id.ll_modify_psw);
		llBindingState = (LinearLayout) findViewById(R.id.ll_bingding_state);
		tvBindingState = (TextView) findViewById(R.id.tv_binding_state);
		tvCancelAccount = (TextView) findViewById(R.id.tv_cancel_account);
		llHeadView.setOnClickListener(onClickListener);
		llModifyPsw.setOnClickListener(onClickListener);
		llBindingState.setOnClickListener(onClickListener);
		tvCancelAccount.setOnClickListener(onClickListener);
		llModifyName.setOnClickListener(onClickListener);
		// The WeChat binding title and row appear only when the feature flag is on; otherwise both
		// are removed from the layout with GONE.
		if(FeatureConfig.getInstance().isWeChatEnabled()) {
			findViewById(R.id.ll_bingding_title).setVisibility(View.VISIBLE);
			llBindingState.setVisibility(View.VISIBLE);
		}else {
			findViewById(R.id.ll_bingding_title).setVisibility(View.GONE);
			llBindingState.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Copies name, account and phone from LoginSet.userInfo into the views, and picks the binding
	 * label from whether a WeChat account is set.
	 */
	private void initData() {
		tvName.setText(LoginSet.userInfo.getUserName());
		tvAccount.setText(LoginSet.userInfo.getUser());
		tvPhone.setText(LoginSet.userInfo.getPhone());

		if (TextUtils.isEmpty(LoginSet.userInfo.getWeChatAccount())) {
			tvBindingState.setText("未绑定");
		} else {
			tvBindingState.setText("已绑定");
		}

		// An empty or null headAddr, or one that fails to decode, falls back to the bundled
		// default avatar.
		if (!TextUtils.isEmpty(LoginSet.userInfo.getHeadAddr())) {
			try {
				// Everything after the first comma is taken as the Base64 payload. A value with no
				// comma throws ArrayIndexOutOfBoundsException, and invalid Base64 throws
				// IllegalArgumentException; the catch below handles both.
				String imageStr = LoginSet.userInfo.getHeadAddr().split(",")[1];
				byte[] decode = Base64.decode(imageStr, Base64.DEFAULT);
				Bitmap mBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
				Bitmap squareBitmap = LoginUtils.makeBitmapSquare(mBitmap, 120);
				RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), squareBitmap);
				drawable.setAntiAlias(true);
				// A radius of half the width turns a square bitmap into a circle; integer division
				// gives a 121-pixel width a radius of 60.
				drawable.setCornerRadius(squareBitmap.getWidth() / 2);
				ivHeadView.setImageDrawable(drawable);

				if (mBitmap != null && !mBitmap.isRecycled()) {
					mBitmap.recycle();
				}
			} catch (Exception e) {
				// Any failure while decoding or rounding the stored image ends here and shows the
				// default avatar instead.
				Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_touxiang);
				RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), mBitmap);
				drawable.setAntiAlias(true);
				drawable.setCornerRadius(mBitmap.getWidth() / 2);
				ivHeadView.setImageDrawable(drawable);
			}
		} else {
			Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_login_touxiang);
			RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), mBitmap);
			drawable.setAntiAlias(true);
			drawable.setCornerRadius(mBitmap.getWidth() / 2);
			ivHeadView.setImageDrawable(drawable);
		}

	}

	/**
	 * One listener serves all five clickable rows and branches on the view id.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			int id = v.getId();

			if (id == R.id.ll_modify_head_view) {
				// Without camera permission, a rationale dialog is shown instead of the chooser;
				// the chooser is built only once the permission check passes.
				if (LoginUtils.selfCameraPermissionGranted(EditInforActivity.this)) {
					Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
					galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
					galleryIntent.setType("*/*");

					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					mCameraFilePath = getExternalFilesDir("").getAbsolutePath() + File.separator + "temp.jpg";
					File photoFile = new File(mCameraFilePath);

					// The old capture is deleted first, so the exists-and-non-empty check in
					// onActivityResult_try cannot mistake a stale photo for a new one when the
					// camera is cancelled.
					if (photoFile.exists()) {
						photoFile.delete();
					}

					// FileProvider throws IllegalArgumentException unless a provider with this
					// exact authority is declared for the file's directory.
					Uri photoURI = FileProvider.getUriForFile(EditInforActivity.this,
						getPackageName() + ".fileProvider", photoFile);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

					Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
					chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
					chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
					// The gallery intent is the chooser's main target and the camera is offered as
					// an extra initial entry; both report back under request code 10000.
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
					startActivityForResult(chooserIntent, 10000);
				} else {
					openPhotoPermission(EditInforActivity.this);
				}
			} else if (id == R.id.ll_modify_name) {
				ModifyNameFragment dialog = new ModifyNameFragment();
				dialog.setName(tvName.getText().toString());
				dialog.setListener(new ModifyNameFragment.ModifyNameListener() {
					@Override
					public void setName(String name) {
						// The new name is sent under the key "realname"; tvName changes only after
						// the server reports success and initData reruns.
						updataUserInfo("realname", name);
					}
				});
				dialog.show(getSupportFragmentManager(), "ModifyNameFragment");

			} else if (id == R.id.ll_modify_psw) {
				EditInforActivity.this
					.startActivity(new Intent(EditInforActivity.this, ModifyPasswordActivity.class));
			} else if (id == R.id.ll_bingding_state) {
				// Tapping the row does nothing when an account is already bound.
				if (!TextUtils.isEmpty(LoginSet.userInfo.getWeChatAccount())) {
					return;
				}
				if ("".equals(LoginSet.userInfo.getPhone())) {
					Toast.makeText(EditInforActivity.this, "当前用户没有手机号，无法绑定微信", Toast.LENGTH_LONG).show();
					return;
				}
				EditInforActivity.this
					.startActivity(new Intent(EditInforActivity.this, WXBindActivity.class));
			} else if (id == R.id.tv_cancel_account) {
				cancelAccount();
			}
		}
	};

	private void cancelAccount() {
		// A true return from the host's login listener takes over cancellation, and no
		// confirmation dialog is shown.
		if (LoginBusinessManager.getInstance().getLoginListen().onBeforeUserCancel(this)) {
			return;
		}
		
		CancelAccountFragment dialog = new CancelAccountFragment();
		dialog.setListener(new CancelAccountFragment.CancelAccountListener() {
			@Override
			public void cancelAccount() {
				// Runs only after the user confirms in CancelAccountFragment. The result is cast
				// to LoginResultInfo, so userCancel must return that type.
				ProgressAsyncTask mTask = new ProgressAsyncTask(EditInforActivity.this, "正在注销……", new OperateCallback() {
					@Override
					public void resultCancel(Context context) throws Exception {

					}

					@Override
					public Object doingOperate() throws Exception {
						return LoginModule.getInstance().userCancel();
					}

					@Override
					public boolean resultOperate(Context context, Object result) throws Exception {
						LoginResultInfo resultInfo = (LoginResultInfo) result;
						if (resultInfo.isSuccess()) {
							DialogUtils.showDialog(EditInforActivity.this,
								AppSettings.getInstance().getProjectName(), "账号已注销，程序即将关闭。",
								new DebouncedDialogClickListener(EditInforActivity.this) {

									@Override
									public void onClick_try(DialogInterface dialog, int which) throws Exception {
										// The host listener may handle the exit itself by
										// returning true; otherwise the whole process is ended.
										if (LoginBusinessManager.getInstance().getLoginListen().onLoginActivityExit(EditInforActivity.this)) {
											return;
										}
										
										System.exit(1);
										android.os.Process.killProcess(android.os.Process.myPid());
									}
								});

						} else {
							// Error text is matched on exception class names to show a friendlier
							// message. Any other error shows only its first line, so "Server
							// error\nat ..." displays "Server error".
							if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
								DialogUtils.showMessage(EditInforActivity.this,
									"网络连接超时，请检查网络连接！");
								return false;
							}

							if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
								DialogUtils.showMessage(EditInforActivity.this,
									"无网络，请检查网络是否连接！");
								return false;
							}

							DialogUtils.showMessage(EditInforActivity.this,
								resultInfo.getErrorMsg().split("\n")[0]);
						}
						return false;
					}
				});
				mTask.execute();
			}
		});
		dialog.show(getSupportFragmentManager(), "ModifyNameFragment");
	}

	/**
	 * Shows a dialog that cannot be dismissed and has only a confirm button, then requests CAMERA
	 * with request code 112.
	 */
	private void openPhotoPermission(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.app_name));
		builder.setCancelable(false);
		builder.setMessage(Html.fromHtml("<font color='#333333'><b>[获取相机使用权限]:</b>用于拍摄图片设置头像。<br/><b>请点确定继续。</font>"));
		builder.setPositiveButton("确定", (dialog, which) -> {
			dialog.dismiss();
			ActivityCompat.requestPermissions(activity, cameraMainifest, 112);
		});
		builder.create().show();

	}

	/**
	 * Sends a single key/value field update. On success, initData rereads LoginSet.userInfo; on
	 * failure, it uses the same error-message mapping as account cancellation.
	 */
	private void updataUserInfo(String name, String value) {
		ProgressAsyncTask mTask = new ProgressAsyncTask(EditInforActivity.this, "更新中……", new OperateCallback() {
			@Override
			public void resultCancel(Context context) throws Exception {

			}

			@Override
			public Object doingOperate() throws Exception {
				Map<String, String> map = new HashMap<>();
				map.put(name, value);
				return LoginModule.getInstance().updataUserInfo(map);
			}

			@Override
			public boolean resultOperate(Context context, Object result) throws Exception {
				LoginResultInfo resultInfo = (LoginResultInfo) result;
				if (resultInfo.isSuccess()) {
					initData();
				} else {
					if (resultInfo.getErrorMsg().contains("SocketTimeoutException")) {
						DialogUtils.showMessage(EditInforActivity.this,
							"网络连接超时，请检查网络连接！");
						return false;
					}

					if (resultInfo.getErrorMsg().contains("UnknownHostException")) {
						DialogUtils.showMessage(EditInforActivity.this,
							"无网络，请检查网络是否连接！");
						return false;
					}

					DialogUtils.showMessage(EditInforActivity.this,
						resultInfo.getErrorMsg().split("\n")[0]);
				}
				return false;
			}
		});

		mTask.execute();
	}

	@Override
	protected void onResume_try() throws Exception {
		super.onResume_try();
		// Refreshing on each resume picks up changes made in ModifyPasswordActivity or
		// WXBindActivity when the user returns here.
		initData();
	}

	/**
	 * Crops the image at uri to a 1:1, 240×240 JPEG written into temp2.jpg, reporting back under
	 * request code 1003.
	 */
	public void cropphoto(Uri uri) {

		mCropFilePath = getExternalFilesDir("").getAbsolutePath() + File.separator + "temp2.jpg";

		File file = new File(mCropFilePath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		// Ensures an empty temp2.jpg exists, deleting any previous one, so a non-empty file after
		// cropping means the crop app wrote new output. IOException is only logged.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Lets the crop app read the FileProvider source uri; write access to the output is
		// granted separately below.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 240);
		intent.putExtra("outputY", 240);
		// With return-data false, the crop result is expected in the EXTRA_OUTPUT file rather than
		// in the result Intent.
		intent.putExtra("return-data", false);
		
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);

		List<ResolveInfo> activityList = getPackageManager()
			.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_SIGNATURES);

		// let every crop app write the output file
		for (ResolveInfo resolveInfo : activityList) {
			String packageName = resolveInfo.activityInfo.packageName;
			grantUriPermission(packageName, outputUri,
				Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}

		intent.resolveActivity(getPackageManager());
		// If no activity handles the crop action, startActivityForResult throws
		// ActivityNotFoundException.
		startActivityForResult(intent, 1003);
	}

	@Override
	protected void onActivityResult_try(int requestCode, int resultCode, Intent data) throws Exception {

		// mCameraFilePath is null when the activity was recreated while the chooser was open, so
		// it is rebuilt from the same fixed location.
		if (requestCode == 10000) {
			if (mCameraFilePath == null) {
				mCameraFilePath = getExternalFilesDir("").getAbsolutePath() + File.separator + "temp.jpg";
			}
			// A data Intent means a gallery pick. Its content is copied into temp.jpg so that
			// cropphoto always receives this app's own FileProvider uri.
			if (data != null) {
				try {
					String path = LoginUtils.getImageAbsolutePath(EditInforActivity.this, data.getData());
					File sourceFile = new File(path);

					// mCameraFilePath is assigned in the head-image click handler, which launched
					// this request, and is rebuilt above if the activity was recreated.
					File targetFile = new File(mCameraFilePath);

					FileUtils2.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());
					Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", targetFile);
					cropphoto(outputUri);
				} catch (Exception e) {
					Log.e("cry", "head image pick failed", e);
					Toast.makeText(EditInforActivity.this, "图片读取失败，请重新选择", Toast.LENGTH_LONG).show();
				}

			} else {

				// With no data Intent, temp.jpg is treated as the camera capture. An empty or
				// missing file, as after a cancel, skips cropping.
				File photoFile = new File(mCameraFilePath);
				if (photoFile.exists() && photoFile.length() > 0) {
					Uri outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
					cropphoto(outputUri);
				}
			}
		} else if (requestCode == 1003) {
			// This path is the same temp2.jpg that cropphoto wrote. A missing or empty file, as
			// after a cancelled crop, leaves the avatar unchanged.
			String cropPath = getExternalFilesDir("").getAbsolutePath() + "/temp2.jpg";
			File cropFile = new File(cropPath);
			if (cropFile.exists() && cropFile.length() > 0) {
				Bitmap mBitmap = BitmapFactory.decodeFile(cropPath);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();// 新建一个字节数组输出流
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 将压缩后的图片保存到baos中
				// Written as a data URI so that initData's split(",")[1] finds the payload.
				// Base64.DEFAULT wraps lines; initData decodes with the same flag, so it accepts
				// them.
				updataUserInfo("headAddr", "data:image/jpeg;base64," + Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
			}
		}
		// Called last for every request code, so the base class also sees results this class has
		// already handled.
		super.onActivityResult_try(requestCode, resultCode, data);
	}
}
