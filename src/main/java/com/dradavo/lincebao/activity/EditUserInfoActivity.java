/*
 * Shows the logged-in user's profile fields taken from LoginSet.userInfo.getCustomize() and lets
 * the user change the name, birthday, sex and avatar. Each change is sent as one key/value pair to
 * LoginStateManager.updateUserInfo through a ProgressAsyncTask; on success initData redraws every
 * field. The avatar takes the longest path: a chooser that offers both the gallery and the camera
 * returns under request 10000, cropphoto starts a square crop under request 1003, and the cropped
 * JPEG is sent as a base64 data URI under the key "headAddr". initData decodes that same data URI
 * format when it draws the avatar.
 */
package com.dradavo.lincebao.activity;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import account.LoginStateManager;

import cn.dradavo.mapzone.login.bean.LoginResultInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.lincebao.application.AppApplication;
import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.mzsurvey.base.activity.BaseActivity;

import dialog.DialogUtils;

import adjunct3.Cell;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import app.picker.BirthdayPickerPanel;
import app.picker.SexPickerPanel;

import app.form.format.InputPopup;

import app.util3.AppSettings;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import app.product.BitmapUtils;
import util.Constants2;

/**
 * 编辑用户信息
 */
public class EditUserInfoActivity extends BaseActivity {

  private TextView usernameView;
  private EditText phoneView;
  private TextView birthdayView;
  private TextView sexView;
  private ImageView headImageView;

  /**
   * Set just before the chooser is launched and read back when request 10000 returns without data,
   * the case where the camera wrote its photo to this file.
   */
  private String tempPhotoPath;
  /**
   * Points at temp2.jpg in the app temp dir, which cropphoto empties and then hands to the crop
   * activity as its output.
   */
  private String cropPhotoPath;

  /**
   * Requested with code 112 when the avatar row is tapped and Constants2.hasPermissions reports
   * that they are missing.
   */
  private String[] permissions = new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_userinfo);
    setTitle("编辑资料");
    initView();
    initData();
  }

  /**
   * Returns without touching the views when there is no customize object. The sex code "0" shows 男
   * and "1" shows 女; any other code leaves the previous text unchanged, and a null code would
   * throw in the switch.
   */
  private void initData() {
    LCBUserInfo userInfo = (LCBUserInfo) LoginSet.userInfo.getCustomize();
    if (userInfo == null) {
      return;
    }
    usernameView.setText(TextUtils.isEmpty(userInfo.getRealname()) ? "" : userInfo.getRealname());
    phoneView.setText(userInfo.getPhone());
    birthdayView.setText(userInfo.getBirthday());
    switch (userInfo.getSex()) {
      case "0":
        sexView.setText("男");
        break;
      case "1":
        sexView.setText("女");
        break;
    }
    if (TextUtils.isEmpty(userInfo.getHeadAddr())) {
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_touxiang);
      RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
      roundedBitmapDrawable.setAntiAlias(true);
      // Using half the bitmap width as the corner radius turns a square bitmap into a circle; the
      // integer division rounds down, so a width of 121 gives 60.
      roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
      headImageView.setImageDrawable(roundedBitmapDrawable);
    } else {
      try {
        // headAddr is expected in the form "data:image/jpeg;base64,<payload>", the same form
        // onActivityResult builds; the element after the first comma is the payload. A value with
        // no comma throws here, and the catch block shows the default avatar instead.
        String[] base64Data = userInfo.getHeadAddr().split(",");
        byte[] imgData = Base64.decode(base64Data[1], Base64.DEFAULT);
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
        Bitmap bitmap = BitmapUtils.scaleBitmap(srcBitmap, 120);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setAntiAlias(true);
        roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
        headImageView.setImageDrawable(roundedBitmapDrawable);
        // The decoded source is recycled only after the drawable has been built from the scaled
        // bitmap; the null check covers bytes that BitmapFactory could not decode.
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
          srcBitmap.recycle();
        }
      } catch (Exception e) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_touxiang);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        roundedBitmapDrawable.setAntiAlias(true);
        roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() / 2);
        headImageView.setImageDrawable(roundedBitmapDrawable);
      }
    }
  }

  private void initView() {
    usernameView = (TextView) findViewById(R.id.rv_view_username_editview);
    phoneView = (EditText) findViewById(R.id.rv_view_phone_editview);
    birthdayView = (TextView) findViewById(R.id.rv_view_birthday_editview);
    sexView = (TextView) findViewById(R.id.rv_view_sex_editview);
    headImageView = (ImageView) findViewById(R.id.rv_view_imageview);
    findViewById(R.id.rv_view_birthday).setOnClickListener(clickListener);
    findViewById(R.id.rv_view_sex).setOnClickListener(clickListener);
    findViewById(R.id.rv_view_headaddr).setOnClickListener(clickListener);
    findViewById(R.id.rv_view_username).setOnClickListener(clickListener);
  }

  /**
   * doingOperate passes the key and value to updateUserInfo, and its result, cast to
   * LoginResultInfo, reaches resultOperate. On success a "realname" change is also copied into
   * LoginSet.userInfo's user name, then initData redraws every field from getCustomize(); on
   * failure only a message dialog is shown.
   */
  private void updataUserInfo(final String key, final String value) {

    new ProgressAsyncTask(this, "更新中……", new OperateCallback() {

      @Override
      public Object doingOperate() {
        return LoginStateManager.getInstance().updateUserInfo(key, value);
      }

      @Override
      public void resultCancel(Context context) {

      }

      @Override
      public boolean resultOperate(Context context, Object result) {

        if (((LoginResultInfo) result).isSuccess()) {
          if ("realname".equalsIgnoreCase(key)) {
            LoginSet.userInfo.setUserName(value);
          }
          initData();
        } else {
          DialogUtils.showMessage(EditUserInfoActivity.this, "更新用户信息失败");
        }
        return false;
      }
    }).execute();
  }

  /**
   * Chooses the action from the id of the tapped row; rows not listed here do nothing.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.rv_view_birthday) {
        // The picker starts at the birthday currently shown; a selection sends "birthday" and
        // closes the panel.
        BirthdayPickerPanel birthdayPickerPanel =
            new BirthdayPickerPanel(EditUserInfoActivity.this, "", birthdayView.getText().toString());
        birthdayPickerPanel.setListener(new BirthdayPickerPanel.BirthdayListener() {
          @Override
          public boolean onBirthdaySelected(String newValue) {
            updataUserInfo("birthday", newValue);
            birthdayPickerPanel.dismiss();
            return false;
          }
        });
        birthdayPickerPanel.show();
      } else if (v.getId() == R.id.rv_view_sex) {
        // The panel is seeded with the display text (男 or 女), and whatever string it reports is
        // sent under "sex" unchanged.
        SexPickerPanel sexPickerPanel =
            new SexPickerPanel(EditUserInfoActivity.this, "", sexView.getText().toString());
        sexPickerPanel.setListener(new SexPickerPanel.SexListener() {
          @Override
          public boolean onSexSelected(String newValue) {
            updataUserInfo("sex", newValue);
            sexPickerPanel.dismiss();
            return false;
          }
        });
        sexPickerPanel.show();
      } else if (v.getId() == R.id.rv_view_username) {
        // The Cell limits the name input to 20 characters, and the popup opens anchored to the
        // tapped row with the current name already filled in.
        Cell cell = new Cell(100, "姓名", UUID.randomUUID().toString());
        cell.setMaxLen(20);
        cell.setErrorHandling("intercept");
        InputPopup inputPopup = new InputPopup(EditUserInfoActivity.this, 1,
            usernameView.getText().toString(), "姓名");
        inputPopup.setup(cell, new InputPopup.OnResultListener() {
          @Override
          public void onResult(String result, String desc) {
            updataUserInfo("realname", result);
          }
        });
        inputPopup.showWithText(v, 80, 0, 0, usernameView.getText().toString());
      } else if (v.getId() == R.id.rv_view_headaddr) {
        if (Constants2.hasPermissions(EditUserInfoActivity.this)) {
          Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
          gallery.addCategory(Intent.CATEGORY_OPENABLE);
          gallery.setType("*/*");

          Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // Any old temp.jpg is deleted first, so the non-empty check in onActivityResult only
          // passes for a new capture.
          tempPhotoPath = AppApplication.getInstance().getTempDir() + File.separator + "temp" + ".jpg";
          File photo = new File(tempPhotoPath);
          if (photo.exists()) {
            photo.delete();
          }
          // The authority string must match the FileProvider declared for this package, or
          // getUriForFile throws.
          Uri photoUri = FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileProvider", photo);

          camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

          // Both the gallery (any MIME type) and the camera are offered in one chooser, so both
          // return under request 10000 and onActivityResult separates them by whether data is
          // null.
          Intent chooser = new Intent(Intent.ACTION_CHOOSER);
          chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
          chooser.putExtra(Intent.EXTRA_INTENT, gallery);
          chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});

          startActivityForResult(chooser, 10000);
        } else {
          ActivityCompat.requestPermissions(EditUserInfoActivity.this, permissions, 112);
        }
      }
    }
  };

  public void cropphoto(Uri uri) {
    cropPhotoPath = AppApplication.getInstance().getTempDir() + File.separator + "temp2" + ".jpg";
    File cropFile = new File(cropPhotoPath);
    // Whichever branch runs, temp2.jpg ends up as a new empty file, unless creating it throws an
    // IOException, which is only printed.
    if (!cropFile.exists()) {
      try {
        cropFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      cropFile.delete();
      try {
        cropFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    Uri outputUri = FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileProvider", cropFile);
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // Asks for a 1:1 crop scaled to 240×240, written as JPEG to outputUri with no inline bitmap
    // returned.
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 240);
    intent.putExtra("outputY", 240);
    intent.putExtra("return-data", false);
    intent.putExtra("output", outputUri);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra("noFaceDetection", true);
    // Let every app that can crop write the result into the output file
    List<ResolveInfo> resInfoList =
        getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);
    for (ResolveInfo resolveInfo : resInfoList) {
      String packageName = resolveInfo.activityInfo.packageName;
      grantUriPermission(packageName, outputUri,
          Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    // If no installed app handles the crop action, nothing is started and the avatar stays as it
    // is.
    if (intent.resolveActivity(getPackageManager()) != null) {
      startActivityForResult(intent, 1003);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // resultCode is not checked here. A cancelled chooser returns null data and falls into the
    // camera branch, where the temp.jpg deleted at launch fails the length check, so nothing
    // happens.
    if (requestCode == 10000) {
      //相册返回
      if (data != null) {
        try {
          // The picked content URI is resolved to a file path and wrapped again as a FileProvider
          // URI for the crop activity; any exception is swallowed and the avatar stays unchanged.
          String currentPath = Constants2.getPath(this, data.getData());
          File photo = new File(currentPath);
          FileProvider.getUriForFile(context, getPackageName() + ".fileProvider", photo);

          cropphoto(FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileProvider", photo));
        } catch (Exception e) {
        }
      } else {
        // 调用照相机时，注意data的空指针；
        File photo = new File(tempPhotoPath);
        if (photo.exists() && photo.length() > 0) {
          cropphoto(FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileProvider", photo));
        }
      }
    } else if (requestCode == 1003) {
      // 裁剪界面返回
      String cropResultPath = AppSettings.getInstance().getDataRootDir() + "/temp2" + ".jpg";
      File cropFile = new File(cropResultPath);
      if (cropFile.exists() && cropFile.length() > 0) {
        Bitmap bitmap = BitmapFactory.decodeFile(cropResultPath);

        ByteArrayOutputStream bstream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as JPEG at quality 100 and prefixed with the data URI header,
        // producing the comma-separated form that initData splits to draw the avatar.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bstream);
        byte[] byteArray = bstream.toByteArray();
        String image_base64 = "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);

        updataUserInfo("headAddr", image_base64);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
