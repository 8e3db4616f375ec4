/*
 * Shows a single photo file passed in the intent under "lastphoto", with a details dialog and
 * confirmed deletion. Back and delete both end the activity through finishWithResult, which
 * returns result code 273 with an "isdelete" flag. The flag is true only after a successful file
 * delete.
 */
package main.com.mapzone_utils_camera.photo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvetec_utils_camera.R;

import app.callback2.DebouncedViewClickListener;
import media.PhotoFile;
import dialog.DialogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reuses the multi-photo layout, but hides its up and down buttons.
 */
public class MSinglePhotoShowActivity extends CameraBaseActivity {
	
	private Context context;

	/** 绘制照片的控件 */
	private ImageView imageView ;
	/** 标题文字 */
	private TextView titleView;
	
	/**
	 * The file name without directory or extension, derived in loadPhoto and shown in the details.
	 */
	private String photoName;
	
	private PhotoFile photoInfo;
	
	/**
	 * Back finishes with isdelete=false, details opens the dialog, and delete asks for
	 * confirmation first.
	 */
	private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View view) {
			int id = view.getId();
			if (id == R.id.yhswphoto_activity_backs) {
				// 返回按钮
				finishWithResult(false);
			} else if (id == R.id.yhswheaddetails) {
				// 详情按钮
				showDetails();
			} else if (id == R.id.yhswheaddelete) {
				// 删除按钮
				 confirmDelete();
			}
		}

	};
	
	/**
	 * Decodes only the bounds, so the returned options carry the width and height without loading
	 * pixels. A null path returns null.
	 */
	public  static BitmapFactory.Options  getImageBounds(String filePath) {
        if (filePath == null) {
            return null;
        } else {
        		BitmapFactory.Options optsDown = new BitmapFactory.Options(); 
	            optsDown.inJustDecodeBounds = true; 
	            BitmapFactory.decodeFile(filePath, optsDown);
	            return optsDown;
        }
	}

	/**
	 * If the file does not exist, nothing happens and the activity stays open. A failed delete
	 * shows a toast instead of finishing.
	 */
	private void  deleteFile(){
		 
		File file = new File(photoInfo.getPath());
		if (file.exists()) {
			if(file.delete()){
				finishWithResult(true);
			}else{
				Toast.makeText(context, "删除失败",Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * The caller reads "isdelete" from the result Intent, returned with the fixed code 273.
	 */
	private void finishWithResult(boolean isDelete){
		Intent result=new Intent();
		result.putExtra("isdelete", isDelete);
		setResult(273, result);
		finish();
	}
	
	private void  loadPhoto() {
		try {
			Intent in=getIntent();
			// The photo comes only from the intent extra. Its path drives the name, the displayed
			// image and later deletion.
			photoInfo = (PhotoFile)in.getSerializableExtra("lastphoto");

			
			String photoPath=photoInfo.getPath();
			if (photoPath != null && photoPath.contains(".")) {
				// The name runs from after the last "/" to the last ".". For example,
				// "/a/b/IMG_1.jpg" gives "IMG_1". A path with no "." gives an empty name.
				int start = photoPath.lastIndexOf("/") + 1;
				int end = photoPath.lastIndexOf(".");
				photoName = photoPath.substring(start, end);
			}else {
				photoName = "";
			}
			imageView.setImageDrawable(Drawable.createFromPath(photoInfo.getPath()));
		}
		catch (RuntimeException e) {
			Toast.makeText(this, "抱歉，加载照片失败，请重试！", Toast.LENGTH_LONG)
			.show();

		}
		
	}

	/**
	 * Unlike the static version in MPhotoShowActivity, the label is set without a trailing ":".
	 */
	private void  setDetailRow(View parent, int resId, String key, String value) {
		ViewGroup layout = (ViewGroup) parent.findViewById(resId);
		TextView valueView = (TextView) layout.getChildAt(0);
		valueView.setText(key);
		valueView = (TextView) layout.getChildAt(1);
		valueView.setText(value);
	}
	
	private void  showDetails(){
		View v = LayoutInflater.from(this).inflate(R.layout.takephoto_detail_layout,
				null);
		setDetailRow(v, R.id.takephoto_detail_name, "文件名", photoName);
		setDetailRow(v, R.id.takephoto_detail_path, "路径", photoInfo.getPath());
		// The coordinate rows are filled with the first two entries of getSize().
		setDetailRow(v, R.id.takephoto_detail_coorx, "X坐标", ""+photoInfo.getSize()[0]);
		setDetailRow(v, R.id.takephoto_detail_coory, "Y坐标", ""+photoInfo.getSize()[1]);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		// The stored date is expected as yyyyMMddHHmmss and is reformatted with the same formatter
		// after changing its pattern. If parsing fails, the raw string is shown instead.
		try {
			Date date=sdf.parse(photoInfo.getDate());
			sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
			String str=sdf.format(date);
			setDetailRow(v, R.id.takephoto_detail_datetime, "文件修改时间",str);
		}catch(Exception e) {
            setDetailRow(v, R.id.takephoto_detail_datetime, "文件修改时间",photoInfo.getDate());
		}
		
		BitmapFactory.Options info=getImageBounds(photoInfo.getPath());
		setDetailRow(v, R.id.takephoto_detail_resolution, "分辨率",info.outWidth+"x"+info.outHeight);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.extra_direction);
		// The extra-info section is set to GONE, so the rows added below are not displayed.
		layout.setVisibility(View.GONE);
		TextView t = new TextView(context);
		t.setText("111111111111");
		layout.addView(t);
		t = new TextView(context);
		t.setText("222222222222222");
		layout.addView(t);
		DialogUtils.showCustomDialog(this, "详情",v);
	}
	
	private void confirmDelete() {
		DialogUtils.showConfirmDialog(this, "删除", "是否删除照片？", false, new DialogUtils.DialogClickListener() {
			@Override
			public void onClickListener_try(View view, Dialog dialog) {
				if (view.getId() == R.id.dialog_sure) {
					deleteFile();
				}
				dialog.dismiss();
			}
		});
	
	}

	
	
	private void initView() {
		// 绘制照片的控件
		imageView = findViewById(R.id.img);
		// Only one photo is shown, so the navigation buttons are hidden but still take up their
		// space.
		findViewById(R.id.up).setVisibility(View.INVISIBLE);
		findViewById(R.id.down).setVisibility(View.INVISIBLE);
		findViewById(R.id.yhswphoto_activity_backs).setOnClickListener(clickListener);
		titleView = (TextView) findViewById(R.id.yhswheadtitle);
		titleView.setText("照片浏览");

		findViewById(R.id.yhswheaddetails).setOnClickListener(clickListener);
		findViewById(R.id.yhswheaddelete).setOnClickListener(clickListener);
		

	}

	@Override
	public void onBackPressed() {
		// 返回时直接返回false
		finishWithResult(false);
		// finishWithResult has already set the result and called finish before the default back
		// handling runs.
		super.onBackPressed();
	}
	
	@Override
	protected void  onCreate_try(Bundle savedInstanceState) {
		super.onCreate_try(savedInstanceState);
		setContentView(R.layout.activity_picshow);
		initView();
		// context is set after initView. Nothing there uses it, and it is ready before loadPhoto
		// can raise a toast.
		context = this;
		loadPhoto();
	}
}
