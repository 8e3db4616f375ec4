/*
 * Records video into a file whose path is built from the launching intent's extras. onCreate_try
 * reads the extras first, so the save path exists before setupCamera passes it to the VideoView.
 * The camera is set up only once write-storage, record-audio and camera permissions are all
 * granted, either at once or in the permission callback for request code 100. The lifecycle
 * callbacks forward resume and pause to the VideoView once it exists, and the back controls finish
 * the page.
 */
package main.com.mapzone_utils_camera.video.activity;

import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.base.MzTryActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import media.PhotoFile;

import main.com.mapzone_utils_camera.video.view.VideoView;

import app.callback2.DebouncedViewClickListener;

import listener.ClickListener;
import listener.ErrorListener;
import listener.JCameraListener;

import app.util3.AppSettings;
import app.util3.ScreenAdapter;

/**
 * 视频拍摄页面
 */

public class VideoActivity 
    extends MzTryActivity
{
  private ServiceConnection serviceConnection;
  /**
   * Selects the VideoView's operating mode, and setupCamera also picks the tip text from it: 259
   * gives tap-and-long-press, 258 gives long-press only, and any other value gives tap only.
   */
  private int features = 258;
  private VideoView videoView;
  /**
   * 照片名称
   */
  private String pictureName;
  /**
   * 照片存放路径
   */
  private String pictureDir;
  private int pictureNameUniqueFlag = 0;//默认为0，不是唯一照片名称；1：是唯一照片名称。不进行格式化
  
  private PhotoFile mediaFile;
  /**
   * 视频存放全路径
   */
  private String savePath = "";
  private boolean bound;
  private String tableId = null;
  private String pictureGuid = null;
  private String folderName = "附件";
  
  @Override
  protected void onCreate_try(Bundle savedInstanceState) {
    ScreenAdapter.adapt(this);
    setContentView(R.layout.activity_video);
    // Must run before setupCamera, which reads savePath; with no intent extras it returns early
    // and savePath stays empty.
    readIntentExtras();// 读入参数
    initView();

    // 检查权限
    requestPermissions();
  }
  
  private void initView(){ // 初始化View
    LinearLayout mBack = (LinearLayout) findViewById(R.id.video_title_back_ll);
    View mBackImg = findViewById(R.id.video_title_back);
    // clickListener is a field initializer, so it is already built when onCreate runs this.
    mBack.setOnClickListener(clickListener);
    mBackImg.setOnClickListener(clickListener);
  }

  /**
   * 申请SD卡写入权限、录音权限和相机权限
   */
  private void requestPermissions() {
    // Asks for all three permissions if any one is missing, so the result array arrives in the
    // same order as the request: storage, audio, camera.
    if (ContextCompat.checkSelfPermission(this, 
        "android.permission.WRITE_EXTERNAL_STORAGE")
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, 
            "android.permission.RECORD_AUDIO")
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, 
            "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[] { "android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.RECORD_AUDIO", "android.permission.CAMERA" },
          100);
    } else {
      setupCamera();
    }
  }

  // 权限申请反馈
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only answers the request issued with code 100 above; an empty result array, as when the
    // request is cancelled, leaves the camera unset.
    if (requestCode == 100) {
      // size counts denied permissions; the camera starts only when it ends at zero, otherwise the
      // user is told to enable them in settings.
      int size = 0;
      if (grantResults.length >= 1) {
        int writeResult = grantResults[0];
        boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;// 读写内存权限
        if (!writeGranted) {
          size++;
        }
        // 录音权限
        int recordPermissionResult = grantResults[1];
        boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
        if (!recordPermissionGranted) {
          size++;
        }
        // 相机权限
        int cameraPermissionResult = grantResults[2];
        boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
        if (!cameraPermissionGranted) {
          size++;
        }
        if (size == 0) {
          setupCamera();
        } else {
          Toast.makeText(this,"请到设置-权限管理中开启",Toast.LENGTH_SHORT).show();
        }
      }

    }
  }

  /**
   * 相机设置
   */
  private void setupCamera() {
    // 绑定相机view，设置保存路径
    videoView = (VideoView) findViewById(R.id.videoView);
    videoView.setSaveVideoPath(savePath);
    
    // 初始化操作方式
    videoView.setFeatures(features);
    if (features == 259) {
      videoView.setTip("轻触拍照，长按摄像");
    } else if (features == 258) {
      videoView.setTip("长按摄像");
    } else {
      videoView.setTip("轻触拍照");
    }
    // 初始化视频质量
    videoView.setMediaQuality(1600000);

    // 相机出错时提示检查权限
    videoView.setErrorLisenter(new ErrorListener() {
      @Override
      public void onError() {
        Toast.makeText(VideoActivity.this,"请检查是否开启相机权限",
            Toast.LENGTH_SHORT).show();
      }
    });
    // 绑定JCamera相机系统接口
    videoView.setJCameraLisenter(new JCameraListener() {
    });
    // 左边按钮事件
    videoView.setLeftClickListener(new ClickListener() {
    });
    // 右边按钮事件
    videoView.setRightClickListener(new ClickListener() {
    });
  }

  private void readIntentExtras(){ // 读入参数
    if (getIntent() == null || getIntent().getExtras() == null) {
      return;
    }
    Bundle extras = getIntent().getExtras();
    pictureDir = extras.getString("camera_picture_dir");
    pictureName = extras.getString("camera_picture_name");
    pictureNameUniqueFlag = extras.getInt("camera_picture_name_unique");
    tableId = extras.getString("camera_picture_tableid");
    pictureGuid = extras.getString("camera_picture_guid");

    // Without a directory extra, videos go to DCIM/mapzone3/视频/ under public external storage,
    // which is created if missing, and folderName keeps its default 附件.
    if (TextUtils.isEmpty(pictureDir)) {
      // 保留末尾的分隔符，后面直接拼接文件名
      pictureDir = Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DCIM).getAbsolutePath() + "/mapzone3/视频/";
      File filePathExist = new File(pictureDir);
      if (!filePathExist.exists()) {
        filePathExist.mkdirs();
      }
    }else{
      String xmlPath = AppSettings.getInstance().getXmlPath();// 获取项目文件路径
      String projectPath = new File(xmlPath).getParent();
      
      // Strips the project folder (the parent of the settings XML path) to get a path relative to
      // it. For example, project /sdcard/p and dir /sdcard/p//附件/a/ give 附件/a/, whose first
      // segment 附件 becomes folderName.
      String relativePath = pictureDir.replace("//", "/")// 合并重复的斜杠
          .replace(projectPath +"/","");// 去掉项目相对路径
      
      folderName = relativePath;// 附件所处文件夹名称
      folderName = relativePath.substring(0, relativePath.indexOf("/"));// 取第一段:附件、轨迹
      if (TextUtils.isEmpty(folderName)) {
        folderName = "附件";// 如果为空，默认为附件
      }
    }

    if (TextUtils.isEmpty(pictureName)) {
      pictureName = UUID.randomUUID().toString();// 取随机名称
    }

    SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
    String fileName = pictureName;
    // 不是唯一的照片名称时追加时间
    if(pictureNameUniqueFlag == 0) {
      // For name p1 this gives p1_ followed by the 14-digit yyyyMMddHHmmss stamp; with the unique
      // flag set, p1 is used unchanged.
      fileName += "_" + sd.format(new Date());
    }
    // pictureDir is concatenated directly, so it must end with a separator; the default one does.
    mediaFile = new PhotoFile(pictureDir + fileName + ".mp4");
    // 设置时间
    mediaFile.setDate(sd.format(new Date()));
    // This full .mp4 path is what setupCamera hands to the VideoView.
    savePath = mediaFile.getPath();
  }

  @Override
  protected void onStart_try() {
    getWindow().getDecorView().setSystemUiVisibility(5894);
  }

  @Override
  protected void onResume_try() {
    ScreenAdapter.adapt(this);
    // videoView stays null until permissions are granted and setupCamera runs, so resume and pause
    // skip it before then.
    if (videoView != null) {
      videoView.onResume();
    }
  }

  @Override
  protected void onPause_try() {
    if (videoView != null) {
      videoView.onPause();
    }
  }

  @Override
  protected void onDestroy_try() {
    if (bound) {
      unbindService(serviceConnection);
    }
  }
  
  // 按钮点击事件，防快速点击
  private DebouncedViewClickListener clickListener = 
      new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
          int id = v.getId();
          if (id == R.id.video_title_back_ll || id == R.id.video_title_back) {
            finish();
          }
        }
      };
}
