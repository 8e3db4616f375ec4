/*
 * Android screen that takes photos and videos through MzCameraView, names and stores each capture,
 * and then tells every registered capture listener about it. onCreate_try reads the launch extras
 * and connects the camera view to cameraListener. It also gets the shared CameraUtil saver.
 * onResume_try restarts the camera and rebuilds the custom-value choices; picking one rewrites the
 * picture name. When the view delivers image bytes, savePictureBytes compresses them, stores a
 * database record, writes the file and notifies listeners. tableId, pictureGuid, pictureDir and
 * similar fields are inherited from CameraBaseActivity and set from the intent.
 */
package main.com.mapzone_utils_camera;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import data.ActionQuery;
import data.ActionRegistry;
import attachment.AttachmentDataBean;
import attachment.CustomValue;
import camera.util.CameraUtil;
import com.lorvetec.camera.view.MzCameraView;
import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.base.data.IDataBean;
import photo.PhotoConfig;
import dialog.DialogUtils;
import dialog.DialogUtils.CommonDialogClickListener;
import media.PhotoFile;
import app.camera2.CameraHelper;
import photohelper.PhotoHelper;
import listener.CameraListenerRegistry;
import store.CameraSettings;
import data.DataManager;
import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.ListUtils;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.photo.activity.CameraBaseActivity;

/**
 * 拍照界面
 */
public class CameraActivity extends CameraBaseActivity {

    // 请求状态
    private final int requestCode = 11;
    //照片存放文件夹
    private String imageFolder = "fsimgfile";
    //附件
    private List attachments = new ArrayList();
    //标记是否调用附件，默认false，false，是直接点击函数调用附件
    private boolean attachmentDisabled = false;
    //是否使用数据库照片类型
    private boolean useDatabaseType;
    //控件
    private MzCameraView cameraView;
    private TextView customNameView;
    private TextView titleView;

    //录像回调 监听
    private boolean finishOnSave = true;
    /**
     * Callbacks from the camera view. Video paths are handled in getSavePath and showTip, photo
     * bytes in savePicture, and leaving the screen in onCancel.
     */
    private MzCameraView.CameraListener cameraListener = new MzCameraView.CameraListener() {

        @Override
        public String getSavePath() {
            // The directory and file name are joined with no separator added, so the directory
            // string must end with its own separator for the file to land inside it.
            return getSaveDir() + getVideoFileName();
        }

        @Override
        public boolean savePicture(byte[] data) {
            //保存照片
            savePictureBytes(data);
            // The return value is always false, whatever happens in the save; a failure shows up
            // instead as the RuntimeException thrown by savePictureBytes.
            return false;
        }

        @Override
        public void showTip(String path) {
            try {
                AppLogger.logTrace("拍照 保存视频：" + path);

                // The video record is stored with the current location, tableId and pictureGuid
                // before listeners get the path. Any exception is printed and also skips the
                // listener loop.
                CameraHelper.saveVideoRecord(path, getLocation(), tableId, pictureGuid);

                for (CameraListenerRegistry.CaptureListener item : CameraListenerRegistry.getInstance().getListeners()) {
                    item.onCaptured(path);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            // finishOnSave starts true and is overwritten after each saved photo. Cancel therefore
            // closes the screen only if the last save allowed it.
            if (finishOnSave) finish();
        }
    };
    //照片保存类
    private CameraUtil photoSaver;
    //当前自定义值
    private CustomValue currentAttachment;
    public Location location;//拍照位置

    /**
     * 获取照片相关绑定数据（照片有关附件或图层属性）
     * 若绑定数据有效，则照片会入库
     *
     * @return
     */
    private IDataBean createDataBean() {
        // A bean is built only when tableId and pictureGuid are both non-empty and the picture
        // query is found. Otherwise null is returned, and savePictureBytes then skips the MZGUID
        // write and passes null to the saver.
        IDataBean dataBean = null;

        // 数据库附件的情况
        DataManager.getInstance().openDatabase();
        if (!TextUtils.isEmpty(this.tableId) && !TextUtils.isEmpty(this.pictureGuid)) {
            ActionQuery query = getPictureRecord();
            if (query != null) {
                dataBean = new AttachmentDataBean(this.tableId, query);
            }
        }
        return dataBean;
    }

    /**
     * 获取 拍照唯一id
     *
     * @return
     */
    private String getGuid() {

        return pictureGuid;
    }

    /**
     * 重新加载附件信息
     *
     * @return 返回自定义值清单
     */
    private List reloadAttachments() {
        // Clears attachmentDisabled before rebuilding, so that initAttachment judges only the
        // fresh list.
        new ArrayList();
        // 标记空值状态
        attachmentDisabled = false;
        // 获取数据库连接
        DataManager.getInstance().openDatabase();
        // 获取自定义值列表
        return buildAttachmentList();
    }

    /**
     * List<CustomValue> 转 String[]
     *
     * @param attachments 返回自定义值清单
     */
    private String[] toStringArray(List attachments) {
        // Array positions match list positions, so the dialog's "which" index maps straight back
        // to attachments.get(which).
        String[] items = new String[attachments.size()];
        for (int i = 0; i < attachments.size(); i++) {
            items[i] = ((CustomValue) attachments.get(i)).toString();
        }
        return items;
    }

    private List buildAttachmentList() {
        // 初始化返回值
        List attachments = new ArrayList();
        // Both branches return a new empty list. When extraTag is empty and useDatabaseType is
        // set, an error dialog is also shown, and its button finishes the activity.
        if (TextUtils.isEmpty(extraTag)) {
            // 使用了数据源照片类型 但未加载有效的附件配置
            if (useDatabaseType) {
                // 提示用户错误信息
                CommonDialogClickListener listener = new CommonDialogClickListener() {
                    @Override
                    public void onClickListener_try(View v, Dialog dialog) {
                        finish();
                    }
                };
                DialogUtils.showMessageDialog(
                        context,
                        this.getResources().getString(R.string.app_name),
                        "高级配置不正确，在配置 '使用数据库照片类型' 值为true时，需要配置 '附件自定义值内容设置' 内容。",
                        true,
                        listener);

            }
            return attachments;
        }
        //加载附件配置
        ActionRegistry.getInstance().find(tableId);
        return attachments;
    }

    /**
     * 获取视频保存目录
     *
     * @return
     */
    private String getSaveDir() {
        // A video directory from the launch extras takes precedence; otherwise the settings derive
        // one from pictureGuid and tableId.
        if (!TextUtils.isEmpty(videoDir)) {
            return videoDir;
        } else {
            return AppSettings.getInstance().getVideoDir(pictureGuid, tableId);
        }
    }

    //拍照加载资料源，判断照片是否上传
    private PhotoConfig getDataSource() {
        // Every path returns null. When tableId is set, the method still opens the database and
        // looks up the action query first.
        if (TextUtils.isEmpty(this.tableId)) return null;

        // 获取数据库连接
        DataManager.getInstance().openDatabase();

        // 获取字段清单
        ActionQuery query = ActionRegistry.getInstance().find(tableId);
        if (query == null) return null;

        return null;
    }

    /**
     * 初始化自定义属性
     */
    private void initAttachment() {
        // 重置附件配置信息
        attachments = this.reloadAttachments();
        // An empty list or a disabled flag leaves the picture name untouched. A single entry is
        // applied directly, and two or more open the selection dialog.
        if (ListUtils.isEmpty(attachments) || attachmentDisabled) {
            return;
        }
        if (attachments.size() > 1) {
            //多个自定义值，显示Dialog
            showAttachmentDialog();
        } else {
            applyAttachment((CustomValue) attachments.get(0));
        }
    }

    /**
     * 显示自定义值dialog
     */
    private void showAttachmentDialog() {
        if (ListUtils.isEmpty(attachments)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("自定义值");
        builder.setItems(toStringArray(attachments), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //选中自定义值
                applyAttachment((CustomValue) attachments.get(which));
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        // Touching outside does not dismiss the dialog, so the choice stays pending until an item
        // is tapped.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 应用 自定义值（同时会生成照片名称）
     *
     * @param attachment 自定义值
     */
    private void applyAttachment(CustomValue attachment) {
        this.currentAttachment = attachment;

        // pictureNameCopy is the template and is never changed. Each selection rewrites the name
        // from it, so for example template "A_自定义值" with value "X" gives "A_X" again on a second
        // pick.
        String place = this.pictureNameCopy;

        // 创建照片名称
        String name;
        name = place;
        name = name.replace("自定义值", this.currentAttachment.toString());
        // 设置照片名称  注意不能修改 pictureNameCopy
        this.setPictureName(name);

        // 创建照片文件
        this.createPhotoFile();
        // The chosen value is shown in the title, and tapping the title reopens the dialog so the
        // user can change it.
        titleView.setText("拍照(" + this.currentAttachment + ")");
    }

    /**
     * 保存照片
     *
     * @param data
     */
    private void savePictureBytes(byte[] data) {
        // 获取照片相关绑定数据（图层属性、自定义值等）
        IDataBean dataBean;
        try {
            // Null bytes are logged and the method returns without an exception, so no file,
            // record or listener call happens.
            if (data == null) {
                AppLogger.logTrace("拍照 保存照片出错：data = null");
                return;
            }
            // 获取拍照位置信息
            if (this.location == null) {
                // The location is fetched only when none is cached. It is reset to null after a
                // successful save, so the next photo gets a new fix.
                this.location = getLocation();
            }

            // 开始生成照片名称
            String pictureName = buildPictureName();
            // 照片创建数据库连接
            DataManager.getInstance().openDatabase();
            // 压缩照片数据字节流
            data = PhotoHelper.processBytes(data);
            // 初始化照片保存信息类
            this.photoFile = new PhotoFile(this.pictureDir + pictureName + ".jpg");
            String fileName = this.photoFile.getFileName();
            AppLogger.logTrace("拍照保存照片：fileName " + fileName);

            // 拍照照片信息入库
            final String guid = getGuid();
            // The photo record is written before the data bean is built, so createDataBean runs
            // after the record exists.
            DataManager.getInstance().savePhotoRecord(this.tableId, guid, fileName, this.location, data);
            // 获取照片绑定数据，对数据库形式相册，将path替换为照片id，且数据库连接更新
            dataBean = this.createDataBean();

            // MZGUID is written to the bound record only when custom values are loaded and a bean
            // exists.
            if (!ListUtils.isEmpty(attachments) && dataBean != null) {
                dataBean.setValue("MZGUID", guid);
                dataBean.save();
            }
            // 保存文件信息到磁盘
            this.photoSaver.savePhoto(
                    data,
                    fileName,
                    this.sourceTag,
                    this.getDataSource(),
                    dataBean,
                    PhotoHelper.buildPhotoInfo(this.location, dataBean),
                    "MZGUID");
            // The result of onPhotoSaved decides whether a later cancel closes the screen.
            finishOnSave = DataManager.getInstance().onPhotoSaved(this.tableId, guid, fileName, this, location);
            this.location = null;
            for (CameraListenerRegistry.CaptureListener item : CameraListenerRegistry.getInstance().getListeners()) {
                item.onCaptured(fileName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Passed on to the capture task, which reports it to the user and leaves the screen open.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        AppLogger.logTrace("拍照过程 点击设备返回按钮");
        // The camera view handles back first, for example to leave a preview; the activity's
        // default back runs only if the view returns false.
        if (!cameraView.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        AppLogger.logTrace("进入拍照界面 onCreate");
        // 设置界面
        setContentView(R.layout.activity_camera);
        // 读取相关配置参数

        readIntentExtras();

        // Set to false here and not changed elsewhere in this class, so the configuration error
        // dialog in buildAttachmentList is not reached.
        this.useDatabaseType = false;
        ActionRegistry.getInstance().find(tableId);
        cameraView = findViewById(R.id.jcameraview);
        cameraView.setContext(this);
        cameraView.setCameraListen(cameraListener);
        // The saver is a shared instance, so its context is reset to this activity on each create.
        photoSaver = CameraUtil.getInstance();
        photoSaver.setContext(this);
        customNameView = cameraView.findViewById(R.id.custom_name);
        titleView = cameraView.findViewById(R.id.title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachmentDialog();
            }
        });
    }

    @Override
    protected void onDestroy_try() {
        AppLogger.logTrace("离开拍照界面 onDestroy");
    }

    @Override
    protected void onPause_try() {
        AppLogger.logTrace("拍照界面 onPause");
        cameraView.pause();
    }

    @Override
    protected void onResume_try() {
        AppLogger.logTrace("拍照界面 onResume");
        cameraView.resume();
        // This runs on every resume, so the selection dialog can appear again after the screen
        // comes back from the background.
        initAttachment();
    }

    /**
     * 获取基础参数信息
     */
    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Camera settings load after the base class has read its extras.
        CameraSettings.getInstance().load();
    }

    public String getVideoFileName() {
        // An explicit video name wins; otherwise the picture-name builder supplies the base name,
        // and ".mp4" is appended in both cases.
        if (!TextUtils.isEmpty(videoName)) return videoName + ".mp4";
        return buildPictureName() + ".mp4";
    }

}
