/*
 * Runs a still-photo camera screen on the legacy android.hardware.Camera API and returns the
 * photos taken through an activity result and a broadcast. onResume_try opens the camera, attaches
 * a new CameraPreview and applies a picture size: a saved index if one exists, else one chosen by
 * findDefaultSizeIndex; onPause_try releases the camera and removes the preview again. A shutter
 * tap sets captureState to 1 and calls takePictureWith, whose pictureCallback saves the file and
 * shows a still preview. The again, retry, back and confirm buttons then reset captureState to 0.
 * Each kept PhotoFile is pushed on photoStack, and returnResult hands a copy of the stack to the
 * caller and empties it.
 */
package main.com.mapzone_utils_camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvetec_utils_camera.R;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import photo.PictureSizeAdapter;

import app.callback2.DebouncedItemClickListener;
import app.callback2.DebouncedViewClickListener;

import image.BitmapUtils;

import main.com.mapzone_utils_camera.photo.activity.CameraBaseActivity;
import main.com.mapzone_utils_camera.photo.activity.MSinglePhotoShowActivity;
import main.com.mapzone_utils_camera.wiget.CameraPreview;
import main.com.mapzone_utils_camera.wiget.SettingPopup;

import media.PhotoFile;

import picture.PictureSizeItem;
import media.RotatableButton;

import app.photo.CameraUtils;
import app.photo.ExifUtils;
import app.photo.DialogUtils;

public class CameraOldActivity extends CameraBaseActivity implements Camera.OnZoomChangeListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Set once by the static block below; stays null if getInstance throws, since the exception is
	 * only printed.
	 */
	private static MessageDigest messageDigest;

	static {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Request code for the single-photo viewer; onActivityResult_try matches it to learn whether
	 * that photo was deleted.
	 */
	private final int lastPhotoRequestCode = 11;

	/**
	 * Photo whose thumbnail is shown; LastPhotoClickListener opens it in the viewer.
	 */
	private PhotoFile lastPhoto;

	/**
	 * Path of the photo most recently written by pictureCallback; deleteCurrentPhoto removes this
	 * file.
	 */
	private String photoPath;

	private RelativeLayout surfaceLayout;
	private RelativeLayout controlLayout;
	private CameraPreview cameraPreview;

	private int cameraCount;
	private Camera camera;
	private int cameraId;
	/**
	 * Index of a back-facing camera found by initCameraInfo; stays -1 when there is none, and
	 * onResume_try then skips binding the preview to a camera id.
	 */
	private int backCameraId = -1;

	private OrientationListener orientationListener;
	/**
	 * Device orientation rounded by OrientationListener; -1 until the first reading, which
	 * setCameraRotation treats as 0.
	 */
	private int rotation = -1;

	/**
	 * 0 while the preview is live and a tap may capture, 1 from the shutter tap until one of the
	 * post-capture buttons resets it.
	 */
	private int captureState = 0;

	private boolean firstLayout = true;

	private List controlViews; // 所有拍照界面旋转的按钮和图标

	private SeekBar zoomSeekBar; // 变焦seek
	private View seekContainer;

	private SettingPopup settingPopup;
	private LinearLayout bottomBar; // 底部的拍照界面所在的layout
	private ImageView lastPhotoView; // 最后一张照片

	private LastPhotoClickListener lastPhotoClickListener; // 最后一张照片的点击件监听器
	/**
	 * Index into the height-sorted list from getPictureSizeItems; -1 until findDefaultSizeIndex
	 * has picked a size.
	 */
	private int selectedSizeIndex = -1; // 拍摄照片的尺寸的index
	private long lastClickTime;
	/**
	 * Taps on camera buttons closer together than this many milliseconds to the previous accepted
	 * tap are ignored by cameraOnClick.
	 */
	private static final int CLICK_TIME_INTERVAL = 130;//ms
	/**
	 * Pixel-area limit used by findDefaultSizeIndex; for example, 3264x2448 gives 7,990,272 and is
	 * under it, while 4000x3000 gives 12,000,000 and is over.
	 */
	private final static int PICTURE_COMPRESS_SIZE_MAX = 8000000;
	private ImageView previewImage;

	/**
	 * Photos kept in this session, newest on top; onCreate_try replaces it with a fresh stack.
	 */
	Stack photoStack = new Stack<>();

	private DebouncedItemClickListener settingItemListener = new DebouncedItemClickListener(){

		@Override
		public void onItemClick_try(AdapterView<?> parent, View view, int position, long id) {
			// Only a click in the size list is saved to preferences, so that onResume_try restores
			// the choice later.
			if(parent.getId()==R.id.camera_setting_list){
				saveSizeIndex(position);
			}
			PictureSizeAdapter adpt=(PictureSizeAdapter) parent.getAdapter();
			applyPictureSize((PictureSizeItem)adpt.getItem(position));

		}
	};

	/**
	 * 相机拍摄结束后回调方法 保存照片
	 */
	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			hideControls(); // 隐藏拍照界面的控制按钮等

			// 保存照片
			photoPath = photoFile.getPath();
			Location location = getLocation();
			CameraUtils.savePicture(data, photoPath, location, tableId, pictureGuid);

			//显示预览图
			int degrees = ExifUtils.getOrientationDegrees(data);
			Bitmap bmp = CameraUtils.decodeBitmap(data,surfaceLayout.getWidth(),surfaceLayout.getHeight());
			// The EXIF angle is added to the inverse of the device plus display rotation; for
			// example, EXIF 90, rotation 90 and display 0 give 90 + (360 - 90) = 360.
			bmp = CameraUtils.rotateBitmap(bmp,
					degrees + (360 - (rotation + CameraUtils.getDisplayRotation(CameraOldActivity.this)) % 360));
			previewImage.setImageBitmap(bmp);
			CameraUtils.showView(previewImage);
			// Hiding the live surface and zoom bar leaves only the captured still visible until a
			// button restarts the preview.
			surfaceLayout.setVisibility(View.GONE);
			seekContainer.setVisibility(View.GONE);

		}
	};

	/**
	 * Orders sizes by height alone; sizes of equal height compare as 0 and keep their order, since
	 * Collections.sort is stable.
	 */
	class SizeComparator implements Comparator {
		public int compareHeight(Camera.Size size1, Camera.Size size2) {
			if (size1.height > size2.height) {
				return 1;
			} else if (size1.height == size2.height) {
				return 0;
			} else
				return -1;
		}

		@Override
		public int compare(Object lhs, Object rhs) {

			return compareHeight((Camera.Size) lhs, (Camera.Size) rhs);
		}
	}

	/**
	 * 拍照界面按钮点击事件
	 *
	 */
	public void cameraOnClick(View view){
		// A tap is handled only if more than CLICK_TIME_INTERVAL ms have passed since the last
		// accepted one; the accepted tap's time is then stored.
		long time = System.currentTimeMillis();
		if(time - lastClickTime > CLICK_TIME_INTERVAL){
			lastClickTime = time;
			if(view.getId()==R.id.take_picture){
				//防止多次连续拍照
				if(captureState != 0)
					return;
				captureState = 1;
				takePicture(); // 拍摄照片, 完成后回调pictureCallback

			}else if(view.getId()==R.id.take_picture_again){

				// The finished photo is kept before createNextPhotoFile replaces photoFile with the
				// next file.
				photoStack.push(photoFile);
				createNextPhotoFile(); // 为下张照片创建文件引用
				showControls(); // 显示拍照界面的控制按钮等view
				captureState = 0;
			}else if(view.getId()==R.id.take_picture_back){

				// Unlike confirm, back does not push the current photo, so it is deleted and left
				// out of the returned stack.
				discardAndFinish(); // 删除当前照片并结束
				showControls(); // 显示拍照界面的控制按钮等view
				captureState = 0;
			}else if(view.getId()==R.id.take_picture_confirm){

				photoStack.push(photoFile);
				// Pushing before returnResult puts the confirmed photo in the returned stack,
				// because returnResult clears the stack after copying it.
				clearPhotosAndReturn(); // 完成拍照
				showControls(); // 显示拍照界面的控制按钮等view
				captureState = 0;
				finish();
			}else if(view.getId()==R.id.take_picture_retry){

				// The preview restarts through createNextPhotoFile, so after retry the user is
				// shooting again with a fresh target file.
				retakePhoto(); // 删除当前照片并重拍
				showControls(); // 显示拍照界面的控制按钮等view
				captureState = 0;
			}else if(view.getId()==R.id.camera_pic_size || view.getId()==R.id.camera_pic_size_iv){
				// Both the size label and its icon anchor the popup under the label view.
				showPictureSizePopup(findViewById(R.id.camera_pic_size));
			}
		}
	}

	/**
	 * 删除当前照片, 返回结果并结束
	 */
	private void discardAndFinish() {
		deleteCurrentPhoto();
		// Runs after the delete, so the returned stack holds only photos pushed earlier.
		clearPhotosAndReturn();
		finish(); // 结束
	}

	/**
	 * 设置拍摄照片大小
	 */
	private void applyPictureSize(PictureSizeItem sizeItem){
		Camera.Size size=sizeItem.getSize();
		Camera.Parameters parameters=camera.getParameters();
		// Camera.Size equality compares width and height, so choosing the current size changes
		// neither the camera nor the label.
		if(parameters.getPictureSize().equals(size)){
			return;
		}
		parameters.setPictureSize(size.width, size.height);
		camera.setParameters(parameters);
		// The preview view is relaid out after the new picture size is set on the camera.
		cameraPreview.invalidate();
		cameraPreview.requestLayout();
		TextView sizeTv=(TextView) findViewById(R.id.camera_pic_size);
		Camera.Size ps = parameters.getPictureSize();
		// The label shows the size read back from the parameters object just set, for example
		// "3264x2448".
		if(ps != null)
			sizeTv.setText(ps.width+"x"+ps.height);
	}

	/**
	 * 清除已拍的照片集合的所有照片并返回
	 */
	private void clearPhotosAndReturn() {
		// The adjuncts extra is always an empty list here; the photos travel in photoStack.
		returnResult(new ArrayList<>());
	}

	/**
	 * 删除当前照片 photoPath对应的文件
	 *
	 * @return 文件不存在或删除成功时为true
	 */
	private boolean deleteCurrentPhoto(){
		// A missing path or an absent file counts as success; only a failed File.delete returns
		// false.
		if(photoPath == null)return true;
		File pfile = new File(photoPath);
		if(pfile.exists())
			return pfile.delete();
		return true;
	}

	/**
	 * 创建下张照片的文件对象并重启预览
	 */
	public void createNextPhotoFile() {
		String name = this.generatePhotoName();
		// Replaces photoFile, so anything that must keep the previous PhotoFile has to push it on
		// photoStack before this call.
		photoFile = new PhotoFile(pictureDir + name + ".jpg");
		startPreview(); // 重启预览
	}

	public String generatePhotoName() {
		String name = pictureName;
		// With uniqueNameFlag 0 the name gets "_" and a 14-digit yyyyMMddHHmmss stamp, so
		// successive shots differ by second; otherwise every shot reuses pictureName.
		if (uniqueNameFlag == 0) {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String subName = sdf.format(new Date());

			name = name + "_" + subName;
		}
		return name;
	}

	/**
	 * 查找适合的默认拍摄照片尺寸
	 * 800万像素以下选择像素最大的, 否则选择像素最小的
	 */
	private int findDefaultSizeIndex(List pictureSizeList) {
		selectedSizeIndex = -1;
		Camera.Size candidate = null;

		// An empty or null list leaves the index at -1.
		if(pictureSizeList==null||pictureSizeList.size()==0)
			return selectedSizeIndex;

		for(int i=0; i < pictureSizeList.size(); i++) {
			Camera.Size cs = ((PictureSizeItem)pictureSizeList.get(i)).getSize();
			int area = cs.width * cs.height;

			// First pass: the largest area at or under the limit wins, and on equal area the
			// earlier entry is kept; for example, from 1920x1080, 3264x2448 and 4000x3000 it picks
			// 3264x2448.
			if(area <= PICTURE_COMPRESS_SIZE_MAX) { // 小于最大压缩大小
				if(candidate == null) {
					candidate = cs;
					selectedSizeIndex = i;
				}
				else if(area > candidate.width * candidate.height) {
					candidate = cs;
					selectedSizeIndex = i;
				}
			}
		}

		if(candidate != null) return selectedSizeIndex;

		// Second pass, reached only when every size exceeds the limit: the smallest area wins,
		// starting from entry 0.
		candidate = ((PictureSizeItem)pictureSizeList.get(0)).getSize();
		selectedSizeIndex = 0;
		for(int i=1; i < pictureSizeList.size(); i++) {
			Camera.Size cs = ((PictureSizeItem)pictureSizeList.get(i)).getSize();
			int area = cs.width * cs.height;
			int candidateArea = candidate.width * candidate.height;

			if(area < candidateArea) {
				candidate = cs;
				selectedSizeIndex = i;
			}
		}

		return selectedSizeIndex;
	}

	/**
	 * 获取保存的图片尺寸列表的选择位置
	 */
	private int loadSavedSizeIndex() {
		SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// -1 means no size has been saved yet; callers then fall back to findDefaultSizeIndex.
		return prfs.getInt("picture_size_position", -1);
	}

	private List getPictureSizeItems(Camera cam){
		Camera.Parameters params=cam.getParameters();
		List pictureSizeList=params.getSupportedPictureSizes();
		// Sorting by height ascending fixes the order that stored indices refer to, so a saved
		// index stays meaningful as long as the camera reports the same sizes.
		if(pictureSizeList!=null)
			Collections.sort(pictureSizeList, new SizeComparator());

		//create pictureSizeItem list
		List pictureSizeItemList=new ArrayList();
		for(int i=0;i<pictureSizeList.size();i++){
			pictureSizeItemList.add(new PictureSizeItem((Camera.Size)pictureSizeList.get(i)));
		}
		return pictureSizeItemList;
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar(){
		View titleBackBtn = findViewById(R.id.camera_title_back);
		TextView headTitle = (TextView)findViewById(R.id.headtitle);

		headTitle.setText("照相机");

		titleBackBtn.setOnClickListener(
				new DebouncedViewClickListener() {
					@Override
					public void onClick_try(View v) {
						// The current target is returned only if it has a file; the same rule is
						// used by the back key and the home menu item.
						if(photoFile != null && photoFile.getFile() != null) {
							photoStack.push(photoFile);
						}
						clearPhotosAndReturn();
						finish();
					}
				});
	}

	/**
	 * 初始化组件引用
	 */
	private void initViews(){

		surfaceLayout = (RelativeLayout) findViewById(R.id.surface_camera);
		controlLayout = (RelativeLayout) findViewById(R.id.control_camera);
		bottomBar = (LinearLayout)findViewById(R.id.bottom_bar_show_adjunct_activity);
		previewImage=(ImageView)findViewById(R.id.take_picture_preview);
		previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		lastPhotoView = (ImageView)findViewById(R.id.take_picture_lastphoto);
		zoomSeekBar = (SeekBar)findViewById(R.id.zoom_control);
		seekContainer = findViewById(R.id.camera_seek_container);

		zoomSeekBar.setOnSeekBarChangeListener(this);

		settingPopup=new SettingPopup(this);
		settingPopup.setContentLayout(R.layout.camera_setting_popup);
		// The click listener is wired once here; the list's adapter is filled later by
		// showPictureSizePopup.
		ListView sizeList=(ListView) settingPopup.getLayoutView().findViewById(R.id.camera_setting_list);
		sizeList.setOnItemClickListener(settingItemListener);
	}
	/*
	 * 初始化相机信息
	 */
	private void initCameraInfo(){
		// 找到后置相机id
		cameraCount = Camera.getNumberOfCameras();// 获得相机数
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

		// Created here but enabled in onResume_try and disabled in onPause_try.
		orientationListener = new OrientationListener(this);

		// The loop does not stop at the first match, so with several back cameras the last one
		// found wins.
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {// 代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
				backCameraId = i;
			}
		}
	}

	/**
	 * fade in animation implementation
	 * @param v view to add fade in on
	 */
	public static void fadeIn(View v){

		// Already visible views are left as they are, so repeated calls do not replay the
		// animation.
		if(v.getVisibility() == View.VISIBLE) return;

		v.setVisibility(View.VISIBLE);

		AlphaAnimation anim = new AlphaAnimation(0f,1f);
		anim.setDuration(400L);
		v.startAnimation(anim);
	}

	public static void fadeOut(View v){
		if(v.getVisibility() != View.VISIBLE) return;

		AlphaAnimation anim = new AlphaAnimation(1f,0f);
		anim.setDuration(400L);
		v.startAnimation(anim);
		// Visibility becomes GONE right after the fade is started, not when it ends.
		v.setVisibility(View.GONE);
	}

	/**
	 * 显示拍照界面的所有控制按钮
	 */
	public void showControls() {

		fadeIn(findViewById(R.id.camera_pic_size));
		fadeIn(controlLayout);
		fadeOut(bottomBar);
	}

	/**
	 * 隐藏拍照界面的所有控制按钮
	 */
	public void hideControls() {
		// Hiding happens at once, while showControls fades views back in.
		CameraUtils.hideView(findViewById(R.id.camera_pic_size));
		CameraUtils.hideView(controlLayout);
		CameraUtils.showView(bottomBar);
	}

	/**
	 * 初始化拍照界面的按钮等view
	 */
	private void initPhotoButtons() {

		controlViews = new ArrayList<>();

		RotatableButton mBtnTakeAgain = (RotatableButton)findViewById(R.id.take_picture_again);
		RotatableButton mBtnBack = (RotatableButton)findViewById(R.id.take_picture_back);

		RotatableButton mBtnConfirm = (RotatableButton)findViewById(R.id.take_picture_confirm);
		RotatableButton mBtnReTry = (RotatableButton)findViewById(R.id.take_picture_retry);

		// The rotate button sits inside the settings popup, so initViews must have created
		// settingPopup before this runs.
		RotatableButton mBtnRotate=(RotatableButton) settingPopup.getLayoutView().findViewById(R.id.rotate_setting_list);

		controlViews.add(mBtnTakeAgain);
		controlViews.add(mBtnBack);
		controlViews.add(mBtnConfirm);
		controlViews.add(mBtnReTry);
		// These views are the ones OrientationListener turns as the device rotates.
		controlViews.add(mBtnRotate);

		//根据takeMode调整界面
		if(takeMode == 1){
			((View) mBtnTakeAgain).setVisibility(View.GONE);
		}

	}

	/**
	 * 开始/重启预览
	 */
	private void startPreview(){
		// After a capture the surface and zoom bar are GONE; they are shown again and the still
		// preview is hidden.
		if(surfaceLayout.getVisibility() == View.GONE){
			surfaceLayout.setVisibility(View.VISIBLE);
			seekContainer.setVisibility(View.VISIBLE);
		}
		previewImage.setVisibility(View.GONE);
		cameraPreview.setCamera(camera,
				cameraId);
		camera.startPreview();
	}


	private void takePicture(){
		takePictureWith(camera);
	}
	/**
	 * 使用指定的Camera按当前旋转角度拍摄照片
	 */
	public void takePictureWith(Camera cmr) {

		// Nothing happens if the camera is not open, for example after onPause_try has released
		// it.
		if(cmr == null) return;

		Camera.Parameters params = cmr.getParameters();
		// The JPEG rotation is set from the current device rotation just before each capture, so
		// it matches how the phone is held at that moment.
		setCameraRotation(params,
				cameraId, rotation);
		cmr.setParameters(params);
		cmr.takePicture(null, null, pictureCallback); // 拍摄照片, 完成后回调pictureCallback

	}

	/**
	 * 删除当前照片并重拍
	 */
	private void retakePhoto() {
		deleteCurrentPhoto(); // photoPath对应的照片文件
		createNextPhotoFile(); // 为下张照片创建文件引用
	}

	private void returnResult(ArrayList adjuncts) {
		Intent intent = new Intent("com.lorvetec.utils.camera");
		// The extra gets a clone of the stack, so the clear on the next line does not empty what
		// the receiver gets.
		intent.putExtra("photos", (Stack) photoStack.clone());
		photoStack.clear();
		intent.putExtra("adjuncts", adjuncts);
		intent.putExtra("requestcode", 2);
		setResult(Activity.RESULT_OK, intent);
		// The same intent serves as the activity result and as a broadcast.
		sendBroadcast(intent);
	}

	private void updateLastPhotoThumbnail(PhotoFile p) {

		if(p == null) {
			lastPhotoView.setOnClickListener(null);
			lastPhotoView.setVisibility(View.GONE);
			return;
		}

		// The thumbnail is scaled to the view's current width; a load result of null hides the
		// view and drops its click listener.
		Bitmap bm = BitmapUtils.loadThumbnail(lastPhotoView.getWidth(), p.getPath());

		if(bm == null) {
			lastPhotoView.setOnClickListener(null);
			lastPhotoView.setVisibility(View.GONE);
		}
		else {
			lastPhotoView.setVisibility(View.VISIBLE);
			// The listener is created once and reused; it reads lastPhoto when clicked, so
			// updating lastPhoto is enough.
			if(lastPhotoClickListener == null) {
				lastPhotoClickListener =  new LastPhotoClickListener();
				lastPhotoView.setOnClickListener(lastPhotoClickListener);
			}
			lastPhoto = p;
			lastPhotoView.setImageDrawable(new BitmapDrawable(bm));
		}
	}

	private class LastPhotoClickListener extends DebouncedViewClickListener {

		@Override
		public void onClick_try(View v) {

			if(lastPhoto != null) {
				Intent intent = new Intent(CameraOldActivity.this, MSinglePhotoShowActivity.class);
				intent.putExtra("lastphoto", lastPhoto);
				startActivityForResult(intent, lastPhotoRequestCode);
			}

		}

	}

	private class OrientationListener extends OrientationEventListener {

		private OrientationListener(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			// -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported for example when the
			// device lies flat, so the last rotation is kept.
			if (orientation == -1){
				return;
			}
			int prevRotation=rotation;
			rotation=CameraUtils.roundOrientation(orientation, rotation);
			if(rotation!=prevRotation){
				int deviceRotation=rotation+CameraUtils.getDisplayRotation(CameraOldActivity.this);

				// An upside-down device (sum 180 or 540) turns the buttons to 0 instead; since the
				// check passes for any multiple of 90, only a previous rotation of -1 skips it.
				if(deviceRotation==180||deviceRotation==540){ //倒置，只变换90和270且不倒置
					if( !(prevRotation==90||(prevRotation%90)%3==0) ) return;
					deviceRotation = 0; //视为正常摆放
				}
				Iterator<RotatableButton> iter = controlViews.iterator();
				while(iter.hasNext()){
					RotatableButton v=iter.next();
					v.rotateTo(deviceRotation, true);
				}
			}

		}
	}

	/**
	 * 保存当前选择的图片尺寸
	 */
	private void saveSizeIndex(int index) {
		SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		// commit writes synchronously, so the index is stored before onResume_try next reads it.
		prfs.edit().putInt("picture_size_position", index).commit();
	}

	/**
	 * 设置相机照片旋转角度，orientation为-1时不旋转
	 */
	private void setCameraRotation(Camera.Parameters cparameters, int cameraId,
								   int orientation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// Example: a back camera with sensor orientation 90 and a device rotation of 270 gives (90
		// + 270) % 360 = 0; a front camera with 270 and rotation 90 gives (270 - 90 + 360) % 360 =
		// 180.
		if (orientation == -1){
			orientation = 0;
		} else if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			orientation = (info.orientation - orientation + 360) % 360;
		} else{
			orientation = (info.orientation + orientation) % 360;
		}
		cparameters.setRotation(orientation);
	}

	private void showPictureSizePopup(View view) {
		ListView sizeList=(ListView) settingPopup.getLayoutView().findViewById(R.id.camera_setting_list);
		// The size list is built only on the first opening; later openings reuse the adapter and
		// its checked row.
		if(sizeList.getAdapter()==null){
			List pictureSizes=getPictureSizeItems(camera);
			int index=loadSavedSizeIndex();
			// Without a saved choice, the row checked is the default picked earlier in
			// onResume_try.
			if(index == -1) index = selectedSizeIndex;
			PictureSizeAdapter adpt=new PictureSizeAdapter(this, R.layout.camera_pic_size_item, pictureSizes);
			sizeList.setItemsCanFocus(false);
			sizeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			sizeList.setAdapter(adpt);
			if(index > -1)
				sizeList.setItemChecked(index, true);

			DialogUtils.setDialogSize(settingPopup, getResources().getDimensionPixelOffset(R.dimen.common_dialog_size_width), getResources().getDimensionPixelOffset(R.dimen.common_dialog_size_small));
		}

		settingPopup.showBelow(view, 0, -getResources().getDimensionPixelOffset(R.dimen.view_margin_large));
	}

	@Override
	protected void onActivityResult_try(int requestCode, int resultCode, Intent data) {
		// 查看最后一张照片时删除了该照片, 则显示上一张
		if (requestCode == lastPhotoRequestCode && data.getBooleanExtra("isdelete", false)) {
			// The viewer reported that it deleted the top photo, so it is removed and the
			// thumbnail falls back to the previous one, or is hidden when none remain.
			photoStack.pop();
			updateLastPhotoThumbnail(photoStack.isEmpty() ? null : (PhotoFile) photoStack.peek());
		}
	}

	@Override
	protected void onCreate_try(Bundle savedInstanceState ) {
		super.onCreate_try(savedInstanceState);

		setContentView(R.layout.camera_main);

		initTitleBar();
		readIntentExtras(); // 初始化activity intent相关参数
		// initViews must run before initPhotoButtons, which reads views from the settings popup it
		// creates.
		initViews();
		initPhotoButtons();
		initCameraInfo();

		photoStack = new Stack();

		// The preview size depends on the measured size of surfaceLayout, which is only known
		// after layout.
		surfaceLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// 首次布局后按预览区域的尺寸设置预览尺寸
						if(firstLayout){
							firstLayout = false;
							Camera.Parameters params = camera.getParameters();
							Camera.Size psize = chooseBestSize(params.getSupportedPreviewSizes(),
									surfaceLayout.getMeasuredWidth(),surfaceLayout.getMeasuredHeight());
							if(psize == null)
								return;
							params.setPreviewSize(psize.width, psize.height);

							camera.setParameters(params);

						}
					}
				});

	}

	/**
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy_try() {
		// The service is unbound only when serviceBound is set.
		if(serviceBound)
			unbindService(serviceConnection);
		System.gc();
	}

	/**
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Same exit path as the title back button: keep the current target if it has a file,
			// return the stack and finish.
			if(photoFile != null && photoFile.getFile() != null) {
				photoStack.push(photoFile);
			}
			clearPhotosAndReturn();
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if(photoFile != null && photoFile.getFile() != null) {
					photoStack.push(photoFile);
				}
				clearPhotosAndReturn();
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause_try() {
		if (camera != null ) {
			// The zoom listener is cleared and the preview is detached before release, so neither
			// touches the released camera.
			camera.setZoomChangeListener(null);
			if(cameraId > -1)
				cameraPreview.setCamera(null,
						cameraId);
			camera.release();
			// The preview view is removed because onResume_try builds and adds a new one each
			// time.
			surfaceLayout.removeView(cameraPreview);
			camera = null;
		}
		orientationListener.disable();
	}

	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromUser) {
		// The seek value is used as the zoom index; onResume_try sets the bar's maximum to
		// getMaxZoom.
		Camera.Parameters params = camera.getParameters();
		params.setZoom(value);
		camera.setParameters(params);
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}

	/**
	 * set seek progress
	 */
	public void setZoomProgress(int progress) {
		zoomSeekBar.setProgress(progress);
	}

	public void controalSeek(View v) {

		// Each step is a tenth of the maximum in integer division, for example 3 for a maximum of
		// 30; SeekBar.setProgress clamps the result to 0..max.
		int timeInterval = zoomSeekBar.getMax() / 10;
		if(v.getId()==R.id.seek_sub)
			setZoomProgress(zoomSeekBar.getProgress() - timeInterval);
		else if(v.getId()==R.id.seek_add)
			setZoomProgress(zoomSeekBar.getProgress() + timeInterval);
	}

	@Override
	public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {}

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume_try() {

		// Camera.open() without an id opens the first back-facing camera; a null return skips
		// setup and the size selection below.
		camera = Camera.open();
		if(null != camera){
			Camera.Parameters params = camera.getParameters();
			if(params.getMaxZoom() > 0){
				zoomSeekBar.setVisibility(View.VISIBLE);
				zoomSeekBar.setMax(params.getMaxZoom());
				zoomSeekBar.setProgress(params.getZoom()); // init progress
			}
			else
				zoomSeekBar.setVisibility(View.GONE);
			camera.setZoomChangeListener(this);
			// The preview is bound with backCameraId, which setCameraRotation later also uses to
			// read the sensor orientation.
			cameraId = backCameraId;
			// Create new cameraPreview
			cameraPreview = new CameraPreview(this);
			if(cameraId > -1) // default value is -1
				cameraPreview.setCamera(camera,
						cameraId);
			RelativeLayout.LayoutParams layoutParam=new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			surfaceLayout.addView(cameraPreview,layoutParam);

			//更改文本框
			TextView sizeTv=(TextView) findViewById(R.id.camera_pic_size);
			Camera.Size ps = params.getPictureSize();
			if(ps != null)
				sizeTv.setText(ps.width+"x"+ps.height);
		}
		orientationListener.enable();

		//确定照片尺寸
		if(camera == null)
			return;
		int index = loadSavedSizeIndex();
		List pictureSizes = getPictureSizeItems(camera);
		// With no saved index the default is computed, applied and saved, so later resumes take
		// the saved path.
		if(index == -1 || camera == null){
			selectedSizeIndex = findDefaultSizeIndex(pictureSizes);
			applyPictureSize((PictureSizeItem)pictureSizes.get(selectedSizeIndex));
			saveSizeIndex(selectedSizeIndex);
		}
		else if(index < pictureSizes.size()){
			applyPictureSize((PictureSizeItem)pictureSizes.get(index));
		}
		else {
			applyPictureSize((PictureSizeItem)pictureSizes.get(findDefaultSizeIndex(pictureSizes)));
		}
	}
}
