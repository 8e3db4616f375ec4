/*
 * Lets the signed-in user view and edit real name, sex, birthday and avatar. initView binds the
 * views and routes four rows to one click listener. The name, sex and birthday pickers pass the
 * chosen value to updataUserInfo, which sends one key and value through UserApi in an
 * OperationTask. On success it redraws the screen with initData from LoginSet.userInfo. The avatar
 * uses two activity results in turn: the chooser (10000) hands the picked or captured image to
 * cropphoto, and the crop (1003) is read back, encoded as a Base64 JPEG data URI and sent as
 * headAddr.
 */
package com.example.lincebao.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import aa.OperationCallback;
import aa.OperationTask;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;

import com.example.lincebao.R;
import com.example.lincebao.application.AppApplication;
import com.example.lincebao.bussBean.LCBUserInfo;

import d8.InputOptions;

import f5.UserApi;

import ia.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import p8.PickerDialog;

import q5.AppUtils;
import q5.NumberUtils;

import q8.NameInputPopup;

import r5.BirthdayDialog;
import r5.SexDialog;

public class EditUserInfoActivity extends BaseActivity {

	private TextView nameView, sexView, birthdayView;
	private EditText phoneView;
	private ImageView avatarView;

    /**
     * These hold the paths of the camera capture (temp.jpg) and the crop output (temp2.jpg). Each
     * is set just before its activity starts, so onActivityResult can find the file.
     */
    private String cameraImagePath;
    private String croppedImagePath;

	/**
	 * Both permissions are requested together with code 112 before the avatar chooser opens.
	 */
	private String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Assigned in the birthday and sex branches and shown once after the if chain. The
			// name and avatar branches return early because they show their own UI, and unknown
			// views return without showing anything.
			final PickerDialog dialog;
			if(v.getId() == R.id.rv_view_birthday) {
				BirthdayDialog dlg = new BirthdayDialog(EditUserInfoActivity.this, "", birthdayView.getText().toString());
				dialog = dlg;
				dlg.setOnSelectListener(new BirthdayDialog.OnSelectListener() {
					@Override
					public boolean onSelected(String value) {
						// 更改生日
						updataUserInfo("birthday", value);
						dialog.dismiss();
						return false;
					}
				});
			}
			else if(v.getId() == R.id.rv_view_sex) {
				SexDialog dlg = new SexDialog(EditUserInfoActivity.this, "", sexView.getText().toString());
				dialog = dlg;
				dlg.setOnSelectListener(new SexDialog.OnSelectListener() {
					@Override
					public boolean onSelected(String value) {
						// 更改用户性别
						updataUserInfo("sex", value);
						dialog.dismiss();
						return false;
					}
				});
			}
			else if(v.getId() == R.id.rv_view_username) {
				// Input is limited to 20 characters, and the confirmed value is saved under the
				// key realname.
				InputOptions options = new InputOptions(100, "姓名", UUID.randomUUID().toString());
				options.setMaxLength(20);
				options.setAction("intercept");
				NameInputPopup popup = new NameInputPopup(EditUserInfoActivity.this,1, nameView.getText().toString(),"姓名");
				popup.setOptions(options, new NameInputPopup.OnConfirmListener() {
					@Override
					public void onConfirm(String TheValueBeforeChanges, String RevisedValue) {
						// 更改姓名
						updataUserInfo("realname", RevisedValue);
					}
				});
				popup.showAt(v, Gravity.BOTTOM, 0, 0, nameView.getText().toString());
				return;
			}
			else if(v.getId() == R.id.rv_view_headaddr) {
				// Without permission, the click only requests it and returns, so the chooser opens
				// on a later tap.
				if (!AppUtils.hasPermissions(EditUserInfoActivity.this)){
					ActivityCompat.requestPermissions(EditUserInfoActivity.this,permissions,112);
					return;
				}
				// 选择头像
				//调用照相机
				Intent chooserIntent;
				Uri pictureUri;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");

				Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				String photoname = AppApplication.getInstance().getBaseDir().toString() + File.separator + "temp.jpg";
				cameraImagePath = photoname;
				File file = new File(photoname);
				// Deleting an old temp.jpg ensures that a non-empty file found after the chooser
				// returns was written by this capture.
				if (file.exists()) {
					file.delete();
				}
				// The camera app receives a FileProvider content URI for the file rather than its
				// raw path.
				pictureUri = FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileProvider", file);

				pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);

				chooserIntent = new Intent(Intent.ACTION_CHOOSER);
				chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
				chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
				// The any-type content intent is the main choice, and the camera intent is offered
				// beside it in the same chooser.
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pictureIntent});

				startActivityForResult(chooserIntent, 10000);
				return;
			}
			else {
				return;
			}
			dialog.show();
		}
	};

	private void initView(){
		nameView = findViewById(R.id.rv_view_username_editview);
		phoneView = findViewById(R.id.rv_view_phone_editview);
		birthdayView = findViewById(R.id.rv_view_birthday_editview);
		sexView = findViewById(R.id.rv_view_sex_editview);
		avatarView = findViewById(R.id.rv_view_imageview);

		findViewById(R.id.rv_view_birthday).setOnClickListener(clickListener);
		findViewById(R.id.rv_view_sex).setOnClickListener(clickListener);
		findViewById(R.id.rv_view_headaddr).setOnClickListener(clickListener);
		findViewById(R.id.rv_view_username).setOnClickListener(clickListener);
	}

	// 显示用户信息
	private void initData(){

		// With no custom user info, the views keep whatever they already show.
		LCBUserInfo customize = (LCBUserInfo) LoginSet.userInfo.getCustomize();
		if (customize == null) {
			return;
		}

		nameView.setText(TextUtils.isEmpty(customize.getRealname()) ? "" : customize.getRealname());
		phoneView.setText(customize.getPhone());
		birthdayView.setText(customize.getBirthday());
		// Sex codes "0" and "1" map to the male and female labels; any other value leaves the text
		// unchanged.
		switch (customize.getSex()){
			case "0":
				sexView.setText("男");
				break;
			case "1":
				sexView.setText("女");
				break;
		}
		if (!TextUtils.isEmpty(customize.getHeadAddr())){
			try {
				// headAddr is a data URI such as data:image/jpeg;base64,payload, and only the text
				// after the first comma is decoded. A value without a comma throws; the empty
				// catch swallows it and the default avatar below is used.
				byte decode[] = Base64.decode(customize.getHeadAddr().split(",")[1], Base64.DEFAULT);
				Bitmap bmp_ori = BitmapFactory.decodeByteArray(decode, 0, decode.length);
				Bitmap bmp =NumberUtils.scaleBitmap(bmp_ori, 120);
				RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getResources(), bmp);
				roundDrawable.setAntiAlias(true);
				// A corner radius of half the width turns a square bitmap into a circle.
				roundDrawable.setCornerRadius(bmp.getWidth()/2);

				avatarView.setImageDrawable(roundDrawable);
				// The decoded original is recycled once the rounded drawable has been built.
				if (bmp_ori!=null&&!bmp_ori.isRecycled()){
					bmp_ori.recycle();
				}
				// Returning here skips the default avatar.
				return;
			}catch (Exception e){}

		}
		// 没有头像或解析失败时显示默认头像
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_touxiang);
		RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(getResources(), bmp);
		roundDrawable.setAntiAlias(true);
		roundDrawable.setCornerRadius(bmp.getWidth()/2);
		avatarView.setImageDrawable(roundDrawable);
	}

	// 更新用户信息
	private void updataUserInfo(final String key, final String value) {
		// The object returned by doingOperate arrives in resultOperate as obj and is read as a
		// LoginResultInfo.
		new OperationTask(EditUserInfoActivity.this, "更新中……", new OperationCallback() {
			@Override
			public Object doingOperate() throws Exception {
				return UserApi.getInstance().update(key, value);
			}

			@Override
			public void resultCancel(Context context) throws Exception {

			}

			//更新完成
			@Override
			public boolean resultOperate(Context context, Object obj) throws Exception {
				LoginResultInfo loginResultInfo = (LoginResultInfo) obj;
				if (loginResultInfo.isSuccess()) {
					//修改用户名成功后
					if("realname".equalsIgnoreCase(key)) {
						LoginSet.userInfo.setUserName(value);
					}

					//刷新ui界面
					initData();
				}else{
					ja.DialogUtils.show(EditUserInfoActivity.this,"更新用户信息失败");
				}
				return false;
			}

		}).execute();
	}

	/**
	 * 系统图片裁剪
	 *
	 * @param uri
	 */
	public void cropphoto(Uri uri) {
		// Starts the system crop activity on uri, with a freshly created temp2.jpg as the output.
		// If no app handles the crop intent, nothing starts and no 1003 result arrives.
		File fileDir = new File(AppApplication.getInstance().getBaseDir().toString() + File.separator);
		String photoname = fileDir +  File.separator + "temp2.jpg";
		croppedImagePath = photoname;
		File file = new File(photoname);
		// Whether or not the file existed, it ends up newly created and empty. A later length
		// above zero therefore shows that the crop wrote to it.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else {
			file.delete();
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Uri uri_temp = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		//裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		//输出图片大小
		intent.putExtra("outputX", 240);
		intent.putExtra("outputY", 240);
		// With return-data false, the crop app writes the image to the output URI instead of
		// returning it in the result intent.
		intent.putExtra("return-data", false);

		intent.putExtra("output", uri_temp);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);// no face detection

		// The intent flag grants read access only to the input data URI. Each activity that can
		// handle the crop is therefore given read and write access to the output URI explicitly.
		List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			grantUriPermission(packageName, uri_temp,
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivityForResult(intent, 1003);
		}
	}

	// 获取回调结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 10000 does not check resultCode. A non-null intent is treated as a gallery pick:
		// it is resolved to a file path and re-wrapped as a FileProvider URI for the crop, and any
		// failure there is swallowed. A null intent is treated as a camera capture into
		// cameraImagePath, which is cropped only when the file is non-empty.
		if (requestCode == 10000) {

				if (intent != null) {
					try {
						String imagePath = AppUtils.getPathFromUri(this,intent.getData());
						File file = new File(imagePath);
						Uri photoUri = FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", file);
						cropphoto(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file));
					}catch (Exception e){};
				}else {

					File file = new File(cameraImagePath);

					if (file.exists()) {
						if (file.length() > 0) {
							cropphoto(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file));
						}
					}
				}
		}
		else if (requestCode == 1003){
				// The crop result is read from temp2.jpg under PreferenceHelper's data directory.
				// The non-empty check skips a crop that wrote nothing.
				String imgPath = PreferenceHelper.getInstance().getDataDir()+"/temp2.jpg";
			File sourceFile = new File(imgPath);
			if (sourceFile.exists() && sourceFile.length()>0) {
				Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				// The image is encoded as a quality-100 JPEG in Base64 with default flags. It gets
				// the same data URI header that initData later splits at the comma.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				updataUserInfo("headAddr", "data:image/jpeg;base64,"+Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
			}
		}

		// The base class is called after either request has been handled.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This goes through BaseActivity's setContentView, which enables the Up button. initView
		// must run before initData, because initData writes into the views that initView binds.
		setContentView(R.layout.activity_edit_userinfo);
		setTitle("编辑资料");
		initView();
		initData();
	}

}
