/*
 * Runs a photo-taking screen. It reads a table id, data id and classify id from the launching
 * intent, then looks up the attachment processor registered for that table. It also connects a
 * listener to the camera view. For each captured shot, the listener gets the target directory,
 * file name, data record and location from the processor. It builds a picture attachment, lets the
 * processor save it, and passes the same bytes to the shared CameraUtil instance. Pause, resume
 * and back presses are forwarded to the camera view.
 */
package com.lorvetec.camera.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import cn.dradavo.mapzone.login.bean.LoginInfo;
import cn.dradavo.mapzone.login.bean.LoginSet;

import adjunct.AdjunctManager;
import app.util3.AppLogger;
import camera.util.CameraUtil;
import com.lorvetec.camera.view.MzCameraView;
import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.base.MzTryActivity;
import com.calvira.dradavo.base.adjunct.AdjunctProcessor;
import com.calvira.dradavo.base.adjunct.AdjunctType;
import com.calvira.dradavo.base.adjunct.BaseAdjunct;
import com.calvira.dradavo.base.adjunct.IAdjunct;
import com.calvira.dradavo.base.data.IDataBean;
import photo.PhotoConfig;
import photohelper.PhotoHelper;

import java.io.File;
import java.util.Date;

/**
 * 拍照
 */
public class MzCameraActivity extends MzTryActivity {

    /**
     * 相机view
     */
    private MzCameraView cameraView;

    /**
     * Key used in initView to pick the attachment processor and load its settings; it stays null
     * when the intent carries no TableId.
     */
    private String tableId;

    private String dataId;
    /**
     * 分类id
     */
    private String classifyId;

    /**
     * 取消时是否关闭当前界面
     */
    private boolean finishOnExit = true;

    private CameraUtil photoUploader;

    private TextView customNameView;

    private TextView titleView;

    private AdjunctProcessor adjunctHandler;

    /**
     * Receives events from the camera view; savePicture carries the whole save path for one
     * captured shot.
     */
    private MzCameraView.CameraListener cameraCallback = new MzCameraView.CameraListener() {

        @Override
        public void showTip(String str) {

        }

        // Order matters here. The directory is created before anything is written, and the bytes
        // pass through PhotoHelper.processBytes before either the processor or the uploader sees
        // them. If processor.check returns true, the method returns true at once, so neither save
        // nor savePhoto runs. Otherwise the result is whatever afterSaveAdjunct reports.
        @Override
        public boolean savePicture(byte[] photoBytes) {

            AdjunctType adjunctType = AdjunctType.PICTURE; //本例是拍照
            IDataBean dataBean = adjunctHandler.getData();
            String filePath = adjunctHandler.getAdjunctPath(dataBean, null, adjunctType);
            //确保filePath存在
            ensureDirectory(filePath);
            String filename = adjunctHandler.getAdjunctName(dataBean, null, adjunctType);
            photoBytes = PhotoHelper.processBytes(photoBytes);
            String photoPath = buildFilePath(filePath, filename);
            Location location = adjunctHandler.getLocation();

            // The adjunct takes the directory and the bare file name separately, while photoPath
            // joins them for the uploader.
            IAdjunct adjunct = createAdjunct(filePath, filename, location);

            AppLogger.logInfo("保存照片：filePath = " + photoPath + "; location = " + filename);

            if (adjunctHandler.check(dataBean, null, adjunct)) {
                return true;
            }
            adjunctHandler.save(MzCameraActivity.this, photoBytes, null, adjunct, dataBean);

            // The uploader gets the joined path, an empty string and the null PhotoConfig from
            // getUploadInfo. It also gets photo info built from the same location and record, plus
            // the classify id from the intent.
            photoUploader.savePhoto(photoBytes, photoPath, "", getUploadInfo(), dataBean,
                    PhotoHelper.buildPhotoInfo(location, dataBean), classifyId);

            if (adjunctHandler.afterSaveAdjunct(dataBean, null, adjunct)) {
                return true;
            }

            return false;
        }

        // Returns an empty path; savePicture takes its directory from the processor instead.
        @Override
        public String getSavePath() {
            return "";
        }

        // Cancel closes the screen only while finishOnExit is set.
        @Override
        public void onCancel() {
            if (finishOnExit) {
                finish();
            }
        }
    };

    /**
     * 确保目录存在
     */
    private void ensureDirectory(String filePath) {
        // mkdirs also creates any missing parent folders, so a nested path is made in one call.
        File dest = new File(filePath);
        if (!dest.exists()) {
            dest.mkdirs();
        }
    }

    /**
     * Joins with a single separator, e.g. "/p/q" and "1.jpg" give "/p/q/1.jpg".
     */
    private String buildFilePath(String dirPath, String filename) {
        return new File(dirPath, filename).getPath();
    }

    private PhotoConfig getUploadInfo() {
        return null;
    }

    /**
     * Must run before initView, which uses tableId; without an intent all three ids stay null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        tableId = intent.getStringExtra("TableId");

        dataId = intent.getStringExtra("DataId");
        classifyId = intent.getStringExtra("ClassifyId");
    }

    private void showTitle() {
        titleView.setText("拍照");
    }

    /*
     * 组件与界面初始化
     */
    private void initView() {
        // Needs setContentView to have run first; the title and custom-name views are looked up
        // inside the camera view, not the activity layout.
        cameraView = (MzCameraView) findViewById(R.id.jcameraview);
        //监听接口赋值
        cameraView.setCameraListen(cameraCallback);
        customNameView = (TextView) cameraView.findViewById(R.id.custom_name);
        titleView = (TextView) cameraView.findViewById(R.id.title);

        // The uploader is a shared instance, so its context is set here before any savePhoto call.
        photoUploader = CameraUtil.getInstance();
        photoUploader.setContext(this);

        adjunctHandler = AdjunctManager.getInstance().getProcessor(tableId);

        adjunctHandler.getAdjunctSettings(tableId);

        showTitle();
    }

    /**
     * 创建照片附件对象
     * @param filePath 照片的路径
     * @param fileName 拍的照的名字
     * @param location 照片的位置信息
     * @return 返回IAdjunct接口的对象
     */

    private IAdjunct createAdjunct(String filePath, String fileName, Location location) {
        // The timestamp is the current time in milliseconds, and the user name falls back to an
        // empty string when no login info exists.
        BaseAdjunct adjunct;
        //因为是拍照，所以传入，AdjunctType
        Date date = new Date();
        LoginInfo loginInfo = LoginSet.userLogin.getLoginInfo();
        String userName = "";
        if (loginInfo != null) {
            userName = loginInfo.getUserName();
        }
        adjunct = new BaseAdjunct(AdjunctType.PICTURE, fileName, filePath,
                date.getTime(), location, userName);
        adjunct.applyClassify(null);
        return adjunct;
    }


    @Override
    public void screenAdaptation() {
    }

    /**
     * readIntentExtras runs before initView so the processor lookup sees the ids from the intent.
     */
    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_camera);
        readIntentExtras();
        initView();
    }

    /**
     * Forwarded so the camera view pauses and resumes together with the activity.
     */
    @Override
    protected void onPause_try() throws Exception {
        super.onPause_try();
        cameraView.pause();
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        cameraView.resume();
    }

    /**
     * The camera view gets the first chance to consume back; only when it returns false does the
     * default behaviour close the screen.
     */
    @Override
    public void onBackPressed() {
        AppLogger.logTrace("拍照过程 点击设备返回按钮");

        if (cameraView.handleBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }

    }
}
