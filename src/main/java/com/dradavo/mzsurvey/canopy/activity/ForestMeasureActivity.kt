/*
 * Measures canopy closure: it shows a back-camera preview and drives a level view from filtered
 * accelerometer and magnetometer readings, and it allows a capture only while that level reports
 * centered. A captured JPEG is decoded and rotated on a pool thread, saved to fileName, and handed
 * to convertToBMW with the measuring degree and field of view to get percent. The screen then
 * swaps from the gpTake group to the gpConfirm group. Confirm appends a JSON MeasureResult to the
 * MMKV "canopy" string set. fileName, bitmap, percent and measureDegree are shared across these
 * steps, and takePhoto does nothing until startCamera has set imageCapture.
 */
package com.dradavo.mzsurvey.canopy.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.util.Rational
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dradavo.mzsurvey.R
import com.dradavo.mzsurvey.accumulation.utils.clickWithTrigger
import com.dradavo.pay.util.StatusBarUtil
import com.dradavo.mzsurvey.canopy.bean.MeasureResult
import com.dradavo.mzsurvey.canopy.util.convertToBMW
import com.dradavo.mzsurvey.canopy.util.formatValue
import com.dradavo.mzsurvey.canopy.util.getAndroidFilePath
import com.dradavo.mzsurvey.canopy.util.saveBitmap2File
import com.dradavo.mzsurvey.canopy.view.DegreeDialogFragment
import com.dradavo.mzsurvey.canopy.view.TipsDialogFragment
import com.dradavo.mzsurvey.databinding.ActivityForestMeasureBinding
import com.tencent.mmkv.MMKV
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.CameraSelector
import app.util3.ToastUtils
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.atan

/**
 * 林冠郁闭度测量活动类，用于进行林冠郁闭度的测量以及相关操作
 */
class ForestMeasureActivity : AppCompatActivity(), SensorEventListener {

    /**
     * 该活动类对应的视图绑定对象，用于方便地获取布局文件中的各个视图元素，需在onCreate中进行初始化
     */
    lateinit var binding: ActivityForestMeasureBinding

    /**
     * 单线程执行器，在onCreate中进行初始化
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * 存储捕获到的图像的JPEG格式字节数组，在图像捕获成功后进行赋值，用于后续的图像处理和分析
     */
    private lateinit var jpeg: ByteArray

    /**
     * 存储捕获到的图像转换后的位图对象，在图像捕获成功后进行赋值，用于后续的图像处理和分析
     */
    private lateinit var bitmap: Bitmap

    /**
     * 当前设备的测量角度，用于记录用户设置的测量角度值，初始化为0.0
     */
    private var measureDegree = 0.0

    /**
     * Android常量定义，用于定义应用程序在运行过程中所需的权限常量，这里定义了相机权限和写入外部存储权限
     */
    companion object {
        /**
         * 日志输出的标签，用于在日志中标识该类的相关输出信息
         */
        private const val TAG = "ForestMeasureActivity"

        /**
         * 用于请求相关权限的请求码，在请求权限时使用该请求码来识别不同的权限请求操作
         */
        private const val REQUEST_CODE_PERMISSIONS = 10

        /**
         * 定义应用程序在运行时所需的权限数组，包括相机权限以及在安卓系统版本不高于28时所需的写入外部存储权限
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(Manifest.permission.CAMERA).apply {
            // 根据安卓系统版本判断是否需要添加写入外部存储权限
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Storage permission is requested only up to API 28 (P); on newer systems only
                // CAMERA is in the array.
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        /**
         * 用于生成文件名时使用的日期格式字符串，定义了文件命名的具体格式，确保生成的文件名具有一定的规范性和唯一性
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }

    /**
     * 用于相机操作中的图像捕获用例对象，在启动相机时进行初始化，用于处理图像捕获相关的功能
     */
    private var imageCapture: ImageCapture? = null

    /**
     * 用户手机号，从启动该Activity时的Intent中获取，如果获取不到则使用默认值"temp"
     */
    private val phone by lazy {
        // The value becomes a folder segment in takePhoto, giving photos under "<phone>/canopy".
        intent?.getStringExtra("phone") ?: "temp"
    }
    // 首次使用时获取MMKV实例
    private val mmkv by lazy { MMKV.defaultMMKV() }

    // 用于存储X轴方向的角度值
    private var degreeX = 0.0

    // 用于存储Y轴方向的角度值
    private var degreeY = 0.0

    // 用于存储Z轴方向的角度值
    private var degreeZ = 0.0

    // 用于存储倾斜矩阵的数组，长度固定为16
    private val inclinationMatrix = FloatArray(16)

    // 用于存储旋转矩阵的数组，长度固定为9
    private val rotationMatrix = FloatArray(9)

    // 低通滤波器的系数
    private val alpha = 0.8f

    // 存储加速度传感器的数据的数组
    private val accValues = FloatArray(3)

    // 存储磁场传感器的数据的数组
    private val magValues = FloatArray(3)

    // 存储计算得到的方向角数据的数组
    private val values = FloatArray(3)

    // 传感器管理器，用于管理和获取各种传感器的数据
    private lateinit var sensorManager: SensorManager

    // 用于表示相机水平视野角度，可空类型
    private var horizontalFov: Float? = 0.0f

    /**
     * 当前拍摄照片的文件路径，在拍照时赋值
     */
    var fileName = ""

    // 首次使用时创建度数对话框片段实例; one the fragment manager built again after a rotation or a
    // restore is taken instead, so it gets the degree, the field of view and the listener
    private val degreeDialogFragment by lazy {
        // First touched in onCreate at setHorizontalFov or setMeasureDegree, so the constructor
        // receives the values held at that moment; later changes reach the fragment only through
        // its setters.
        supportFragmentManager.findFragmentByTag("degree") as? DegreeDialogFragment ?: DegreeDialogFragment(measureDegree, horizontalFov)
    }

    /**
     * 检查所需权限是否都已被授予，通过遍历所需权限数组，检查每个权限在当前上下文中是否已被授予，
     * 如果所有权限都已授予则返回true，否则返回false，用于在相机启动等操作前判断是否具备所需权限
     *
     * @return Boolean 表示所需权限是否都已被授予
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        // REQUIRED_PERMISSIONS always holds CAMERA, so this is never vacuously true; one denied
        // entry makes it false.
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 初始化各种界面元素的点击事件监听器，将不同的点击操作与相应的功能逻辑进行绑定，
     * 例如返回按钮点击事件关闭当前活动，关闭按钮点击事件关闭活动，提示按钮点击事件显示提示对话框，
     * 以及拍照按钮等相关操作的点击事件处理，同时还涉及到郁闭度的添加、保存功能的逻辑处理，
     * 确保用户与界面的交互能够触发预期的功能操作，使应用程序能够正常响应用户的操作。
     */
    private fun initListener() {
        // 设置返回按钮的点击事件，使用clickWithTrigger避免点击过于频繁导致的重复触发问题
        binding.layoutTitle.btnBack.clickWithTrigger {
            // The processed image lives beside the photo: for "a/b/t.jpg", split on ".j" gives
            // ["a/b/t", "pg"], so "a/b/t_bin.jpg" is removed too, the same path tab 0 loads.
            File(fileName).delete()
            val fileNames = fileName.split(".j")
            File(fileNames[0] + "_bin.jpg").delete()
            // 关闭当前活动，返回到上一个活动页面
            finish()
        }

        // 设置关闭按钮的点击事件，使用clickWithTrigger避免点击过于频繁导致的重复触发问题
        binding.ivClose.clickWithTrigger {
            // 关闭当前活动，即关闭该测量活动界面
            finish()
        }

        // 设置提示按钮的点击事件，使用clickWithTrigger避免点击过于频繁导致的重复触发问题
        binding.ivTips.clickWithTrigger {
            // 弹出提示对话框，用于向用户展示相关提示信息
            TipsDialogFragment().show(supportFragmentManager, "tips")
        }

        // The tag "degree" is the one the lazy lookup above searches, so a fragment restored by
        // the fragment manager is reused.
        binding.layoutTitle.menu.clickWithTrigger {
            degreeDialogFragment.show(supportFragmentManager, "degree")
        }

        // Registered on every onCreate, so a restored dialog instance also regains this listener.
        degreeDialogFragment.setOnDegreeChangedListener(object : DegreeDialogFragment.OnDegreeChangedListener {
            // The dialog reports whole degrees; 65 becomes 65.0 and the label reads "65.0°".
            override fun onChanged(degree: Int) {
                // 当测量角度改变时，将新的角度值保存到Mmkv中的"degree"键对应的值中
                measureDegree = degree.toDouble()
                // The field and the store change here; the labels and the level limit too while
                // taking, while a shown result keeps its photo's degree until retry.
                mmkv.encode("degree", measureDegree)
                // The confirm view's degree label is what confirm saves, so leaving it untouched
                // keeps the stored result tied to the degree the photo was analysed with.
                if (binding.gpTake.visibility == View.VISIBLE) {
                    binding.cdvDetail.setDegree(measureDegree)
                    binding.tvMeasureDegree.text = "$measureDegree°"
                    binding.rpvLevel.setLimitRadius(measureDegree.toFloat())
                }
            }
        })

        // 设置拍照按钮的点击事件，使用clickWithTrigger避免点击过于频繁导致的重复触发问题
        binding.imageCaptureButton.clickWithTrigger {
            // The level view is fed by setAngle in mySensorChanged; a tilted device gets only a
            // toast and no capture.
            if (binding.rpvLevel.getIsInCenter()) {
                takePhoto()
            } else {
                // The toast asks the user to keep the device level.
                ToastUtils.showShortToast(this, "请保持拍摄设备水平")
            }
        }

        binding.ivConfirm.clickWithTrigger {
            // An empty TreeSet is passed as the default, so a first save starts from an empty set.
            val set = mmkv.decodeStringSet("canopy", TreeSet<String>())

            if (set != null) {
                // The degree is parsed back from the label, e.g. "65.0°" → 65.0, so it is the
                // degree shown with this result, while percent is the value showResult computed.
                val measureResult = MeasureResult(fileName, percent, binding.tvMeasureDegree.text.toString().replace("°", "").toDouble())
                // Entries are whole JSON strings, so an identical result serialized twice
                // collapses into one set entry.
                set.add(Gson().toJson(measureResult))
            }

            // The whole set is written back under "canopy" before leaving the screen.
            mmkv.encode("canopy", set)
            finish()
        }


        // 设置重试按钮的点击事件，使用clickWithTrigger避免点击过于频繁导致的重复触发问题
        binding.ivRetry.clickWithTrigger {
            // 初始化选项卡选择，将选项卡切换到起始位置（位置0）
            binding.tabLayout.setCurrentItem(0, false, false)

            // Retry discards both the photo and its "_bin.jpg" companion, using the same ".j"
            // split as the back button.
            File(fileName).delete()
            val fileNames = fileName.split(".j")
            File(fileNames[0] + "_bin.jpg").delete()
            //显示拍照取景界面
            binding.gpTake.visibility = View.VISIBLE
            //隐藏确认界面
            binding.gpConfirm.visibility = View.GONE

            // Degree changes made in the confirm state were withheld from these views, so the
            // current measureDegree is reapplied on return to take mode.
            binding.cdvDetail.setDegree(measureDegree)
            binding.tvMeasureDegree.text = "$measureDegree°"
            binding.rpvLevel.setLimitRadius(measureDegree.toFloat())

        }

        // 配置选项卡布局，在选中的选项卡变化时切换显示的图片
        binding.tabLayout.configTabLayoutConfig {

            // Index 0 shows the processed image and hides the cdvDetail overlay; any other index
            // shows the raw photo with the overlay visible.
            onSelectIndexChange = { index, _, _, _ ->
                if (index == 0) {//第0项显示处理后的图片
                    // The same ".j" split derives the "_bin.jpg" companion path of the current
                    // photo.
                    val split = fileName.split(".j")
                    binding.cdvDetail.visibility = View.INVISIBLE
                    Glide.with(this@ForestMeasureActivity)
                            .load(split[0] + "_bin.jpg")
                            .into(binding.ivDetail)
                } else {
                    binding.cdvDetail.visibility = View.VISIBLE
                    Glide.with(this@ForestMeasureActivity)
                            .load(fileName)
                            .into(binding.ivDetail)
                }
            }
        }
    }


    /**
     * 初始化传感器及相关数据结构，获取SensorManager实例，注册加速度传感器和磁场传感器的监听器，
     * 设置传感器数据更新频率为适中模式，用于获取设备在空间中的方向等相关数据，以便在水准仪功能中使用，
     * 确保传感器的正常使用和数据的准确获取，为后续的水准仪相关操作提供基础数据支持
     */
    private fun initSensor() {
        // 获取 SensorManager 实例，用于管理和访问各种传感器
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // 注册加速度传感器的监听器，设置传感器数据更新频率为适中模式
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        // 注册磁场传感器的监听器，设置传感器数据更新频率为适中模式
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * 处理传感器数据变化的通用方法，
     * 计算旋转矩阵和方向矩阵，进而得到设备的各个方向的角度值，
     * 并对这些角度值进行格式化处理，最终更新用于显示的界面元素，
     * 确保水准仪功能能够根据传感器数据实时更新显示设备的倾斜状态，
     * 以便为后续的测量等操作提供准确的参考数据
     */
    private fun mySensorChanged() {
        // 计算旋转矩阵，结合加速度传感器、磁场传感器数据得到设备的旋转矩阵
        SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accValues, magValues)
        // 根据旋转矩阵计算设备的方向角度值
        SensorManager.getOrientation(rotationMatrix, values)

        // 对 Z 轴方向的角度值进行格式化处理，并取绝对值
        degreeZ = abs(formatValue(values[0].toDouble()))
        // 对 X 轴方向的角度值进行格式化处理
        degreeX = formatValue(values[1].toDouble())
        // 对 Y 轴方向的角度值进行格式化处理
        degreeY = formatValue(values[2].toDouble())

        // getOrientation yields radians: values[1] is pitch and values[2] roll; roll is negated
        // before reaching the level view, and degreeZ (azimuth) does not feed it.
        binding.rpvLevel.setAngle(-degreeY, degreeX)


    }

    /**
     * 显示打开相机权限的对话框，当相机权限未授予时提示用户授予，确保相机功能能够正常使用。
     */
    private fun openPhotoPermission(activity: Activity) {
        // 创建一个警告对话框的构建器
        val builder = AlertDialog.Builder(activity)
        // 设置对话框的标题为“说明”
        builder.setTitle("说明")
        // 设置对话框不可取消，即用户必须选择一个选项才能关闭对话框
        builder.setCancelable(false)
        // 设置对话框的消息内容，使用 HTML 格式化文本，说明使用相机权限的原因
        builder.setMessage(
            Html.fromHtml(
                "<font color='#333333'>" +

                        "<b>[获取相机使用权限]:</b>" + "用于拍照或者录制视频。" + "<br/>" +
                        "<b>请点确定继续。</font>"
            )
        )
        // 添加一个“确定”按钮，点击后关闭对话框并请求相机权限
        builder.setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
            // 关闭对话框
            dialog.dismiss()
            // 请求相机权限
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }

        // 创建并显示对话框
        builder.create()
            .show()
    }

    /**
     * 显示捕获图片的结果，将捕获的图片保存到文件，计算郁闭度，
     * 然后在主线程中更新相关界面元素的显示状态并显示图片。
     */

    private fun showResult(file: File) {

        // 将捕获的图片保存到指定文件路径
        saveBitmap2File(bitmap, fileName)


        // 转换为二值化图像并计算郁闭度
        percent = convertToBMW(measureDegree, (horizontalFov ?: 70f), file)

        // showResult runs on the pool thread, so view changes are posted to the main looper;
        // percent is written before posting and read inside it.
        Handler(Looper.getMainLooper()).post {
            binding.gpTake.visibility = View.GONE
            binding.gpConfirm.visibility = View.VISIBLE

            // The percent is shown as the plain Double string, with no rounding applied here.
            binding.tvDegree.text = percent.toString()

            // The confirm view opens on the raw photo at fileName.
            Glide.with(this)
                    .load(fileName)
                    .into(binding.ivDetail)


        }

    }

    /**
     * 采用CameraX方式启动相机功能，配置相机预览、图像捕获等相关用例，
     * 并将其绑定到生命周期中，确保相机资源能够正常使用和释放，
     * 同时显示相机预览界面，使用户能够通过相机界面进行拍照等操作。
     */
    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        // 获取 CameraProvider 实例的异步结果
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // 添加监听器，在异步结果准备好后执行相关操作
        cameraProviderFuture.addListener({
            // 获取设备屏幕的宽度和高度信息
            val realWidth = resources.displayMetrics.widthPixels
            // Screen pixels set both the target resolution and the crop ratio, e.g. 1080×2340
            // gives Rational(1080, 2340), so the capture matches the preview's shape.
            val realHeight = resources.displayMetrics.heightPixels

            // 使用 CameraProviderFuture 来获取结果
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // 配置相机预览用例
            val preview = Preview.Builder()
                .build()
            // 将预览画面输出到界面上的预览视图，实现相机画面的预览显示
            preview.setSurfaceProvider(binding.pvPreview.surfaceProvider)
            // 配置图像捕获用例
            val rotation = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            // Maximum-quality mode with flash forced on for every capture.
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(ImageCapture.FLASH_MODE_ON)
                .setTargetResolution(Size(realWidth, realHeight))
                // 构建图像捕获用例对象
                .build()
            // 设置图像裁剪的宽高比，与屏幕宽高比一致
            imageCapture?.setCropAspectRatio(Rational(realWidth, realHeight))

            // 选择前置摄像头
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // unbindAll first lets a second startCamera call, e.g. after the permission result,
            // rebind without duplicate use cases; a binding failure is only logged.
            try {
                // 解绑所有之前绑定的用例，防止冲突
                cameraProvider.unbindAll()
                // 将相机预览、图像捕获用例绑定到生命周期中，并指定所使用的相机选择器
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (exc: java.lang.Exception) {
                // 若绑定用例失败，记录错误信息
                Log.e(TAG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * 处理拍照逻辑，使用CameraX的图像捕获API在内存中获取图像，
     * 成功后在后台线程中解码并按需旋转图片，显示拍摄结果后关闭图像，
     * 捕获失败时记录错误日志，若相机未初始化则直接返回。
     */

    private fun takePhoto() {
        // 获取可修改的图片捕获引用，若为空则直接返回
        val imageCapture = imageCapture ?: return
        // 生成时间戳，用于文件名的唯一性
        val timeStamp =
            SimpleDateFormat(FILENAME_FORMAT, Locale.SIMPLIFIED_CHINESE).format(System.currentTimeMillis())
        // 获取应用专属的文件存储路径
        val fileDir = getAndroidFilePath(
            this@ForestMeasureActivity,
            "$phone/canopy"
        )
        // 创建存储文件对象

        val file = File(fileDir, "$timeStamp.jpg")
        // fileName is set before capture starts, so the back and retry deletions target this
        // photo's path even if the capture later fails.
        fileName = file.path

        // 开始捕获图片，并指定执行的线程和回调
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageCapturedCallback() {
                // Runs on the main executor given above, so only the byte copy happens on the main
                // thread.
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    // Only JPEG frames are processed; any other format leads to no result screen.
                    if (image.getFormat() == ImageFormat.JPEG) {
                        val planes = image.planes
                        // A JPEG ImageProxy carries the compressed bytes in its single plane; they
                        // are copied out into jpeg before decoding.
                        val buffer = planes[0].buffer
                        jpeg = ByteArray(buffer.remaining())
                        buffer[jpeg, 0, jpeg.size]

                        // Decoding, rotation, saving and binarization run off the main thread; the
                        // ImageProxy stays open until showResult returns.
                        AsyncTask.THREAD_POOL_EXECUTOR.execute {
                            val options: BitmapFactory.Options = BitmapFactory.Options()
                            // 0 and 360 both mean the sensor image is already upright, so no
                            // rotation pass is made.
                            if (image.imageInfo.rotationDegrees == 0 || image.imageInfo.rotationDegrees == 360
                            ) {
                                bitmap = BitmapFactory.decodeByteArray(
                                    jpeg,
                                    0,
                                    jpeg.size,
                                    options
                                )
                                showResult(file)
                            } else {
                                // Rotating by rotationDegrees uprights the image; for 90, a
                                // 4000×3000 bitmap becomes 3000×4000.
                                val matrix = Matrix()
                                matrix.setRotate(image.imageInfo.rotationDegrees
                                    .toFloat())
                                bitmap = BitmapFactory.decodeByteArray(
                                    jpeg, 0, jpeg.size,
                                    options
                                )
                                // The rotated copy replaces bitmap, which showResult then saves;
                                // true applies filtering during the transform.
                                bitmap = Bitmap.createBitmap(
                                    bitmap, 0,
                                    0, bitmap.width, bitmap.height, matrix, true
                                )
                                showResult(file)
                            }

                            // Closing returns the frame buffer to CameraX after both branches
                            // finish.
                            image.close()
                        }
                    }
                }

                // A failed capture is only logged; the screen stays in take mode and fileName
                // still names the unwritten path.
                override fun onError(exc: ImageCaptureException) {
                    Log.e(
                        TAG,
                        "Photo capture failed: ${exc.message}", exc
                    )
                }
            }
        )
    }


    /**
     * 监听传感器精度变化的方法，当传感器的精度发生变化时触发，
     * 本方法中未实现具体逻辑，用于满足 SensorEventListener 接口的要求，
     * 参数 sensor 表示精度变化的传感器对象，参数 accuracy 表示传感器的精度值
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // 暂时不处理传感器精度变化的逻辑
    }

    /**
     * 监听设备返回键按下事件的方法，当用户按下返回键时触发，
     * 先删除已拍摄的照片及其处理后的图片文件，然后执行默认的返回键处理逻辑
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same cleanup as the title back button: the photo and its "_bin.jpg" companion are
        // deleted before the default back handling.
        File(fileName).delete()
        val fileNames = fileName.split(".j")
        File(fileNames[0] + "_bin.jpg").delete()
        super.onBackPressed()

    }

    /**
     * 活动创建时的回调方法，负责初始化视图绑定、执行器，读取后置相机的传感器尺寸和焦距以计算水平视场角，
     * 设置测量角度及各种界面元素的初始值，初始化监听器和传感器，进行权限检查，
     * 若所需权限未全部授予则提示用户授予权限，若权限已授予则直接调用开启相机逻辑。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForestMeasureBinding.inflate(layoutInflater)
        //隐藏头部 ActionBar
        supportActionBar?.hide()
        //显示布局
        setContentView(binding.root)

        // A single-thread executor; capture callbacks use the main executor and processing uses
        // AsyncTask's pool.
        cameraExecutor = Executors.newSingleThreadExecutor()

        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val cameraIdList = cameraManager.cameraIdList
            // The first back-facing camera in the list sets horizontalFov, matching the camera
            // used for capture.
            for (cameraId in cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    // 获取传感器物理尺寸
                    val sensorSize = characteristics
                        .get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                    // 获取焦距数组
                    val focalLengths = characteristics
                        .get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                    // 使用第一个焦距值
                    val focalLength = focalLengths?.get(0)

                    // FOV = 2·atan(w / 2f) in degrees; a 6.4 mm wide sensor with 4.7 mm focal
                    // length gives 2·atan(0.681) ≈ 2·34.3° = 68.5°. A null sensor size gives null,
                    // and a null focal length divides by 0f, giving atan(∞) and 180°.
                    horizontalFov = sensorSize?.let {
                        (2 * Math
                            .toDegrees(
                                atan((it.width / (2 * (focalLength ?: 0f))).toDouble())
                            ))
                            .toFloat()
                    }
                    // The computed FOV is stored under "horizontalFov"; a null value stores
                    // nothing.
                    if (horizontalFov != null) {
                        mmkv.encode("horizontalFov", horizontalFov!!)
                    }
                    // On a fresh activity measureDegree is still 0.0, so the FOV becomes the
                    // candidate default degree.
                    if (measureDegree == 0.0) {
                        measureDegree = horizontalFov?.toDouble() ?: 0.0
                    }
                    //取一位小数
                    val bd = BigDecimal(measureDegree)
                    // HALF_UP to one decimal: 68.46 → 68.5.
                    val degree = bd.setScale(1, RoundingMode.HALF_UP) //四舍五入
                            .toDouble()
                    // The FOV-based degree is stored only when "degree" reads 0.0, so a user's
                    // saved choice is never overwritten here.
                    if (mmkv.decodeDouble("degree") == 0.0) {
                        mmkv.encode("degree", degree)
                    }

                    // Both the level view and the degree dialog get the same FOV value.
                    horizontalFov?.let { binding.rpvLevel.setHorizontalFov(it) }
                    horizontalFov?.let { degreeDialogFragment.setHorizontalFov(it) }
                    Log.d("TAG", "horizontalFov: $horizontalFov")
                    Log.d("TAG", "focal Lengths: ${focalLengths.contentToString()}")
                    // Stops at the first back-facing camera so later back cameras cannot change
                    // the FOV.
                    break
                }
            }
        } catch (e: CameraAccessException) {
            // Camera access failure only shows a toast; startup continues with the default degree
            // below.
            ToastUtils.showShortToast(this, "设备相机不可用")
        }
        // A stored positive degree overrides the field-of-view value computed above. 70.0 is used
        // when nothing positive is stored, including when no back camera was found.
        measureDegree = if (mmkv.decodeDouble("degree") > 0) mmkv.decodeDouble("degree") else 70.0
        degreeDialogFragment.setMeasureDegree(measureDegree)
        // The status bar is made opaque and given the forest title color.
        StatusBarUtil.setStatusBarTranslucent(window, false)
        StatusBarUtil.setStatusBarColor(
            window,
            ContextCompat.getColor(this, R.color.forest_title_color),
            false
        )
        binding.layoutTitle.title.text = "测郁闭度"
        binding.layoutTitle.menu
            .background = ResourcesCompat.getDrawable(resources, R.drawable.ic_jc_setting, null)
        // These three views are set together here, in retry, and in the degree listener, so they
        // always show one degree.
        binding.cdvDetail.setDegree(measureDegree)
        binding.tvMeasureDegree.text = "$measureDegree°"
        binding.rpvLevel.setLimitRadius(measureDegree.toFloat())
        initListener()
        initSensor()
        // Without permissions, an explanation dialog leads to the request, and
        // onRequestPermissionsResult then starts the camera or closes the screen.
        if (!allPermissionsGranted()) {
            openPhotoPermission(this)
        } else {
            startCamera()
        }
    }

    /**
     * 活动销毁时的回调方法，作为活动生命周期的一部分，在活动即将被销毁时执行相关的资源释放操作。
     * 首先，通过 `super.onDestroy()` 调用父类的 `onDestroy()` 方法，确保父类中定义的销毁逻辑能够被执行。
     * 然后，取消注册传感器监听器，释放传感器资源，防止不必要的功耗和资源浪费。
     */
    override fun onDestroy() {
        super.onDestroy()
        // One call unregisters both the accelerometer and magnetometer listeners registered in
        // initSensor.
        sensorManager.unregisterListener(this)
    }

    /**
     * 处理权限请求结果的方法，在请求权限完成后回调此方法，对于相机权限请求，检查权限授予情况，
     * 如果权限已全部授予，则开启相机功能；如果权限未授予，则提示用户授予权限，
     * 同时结束当前活动。
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any permission still missing closes the screen after a toast, since capture cannot work.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this,
                    "请确保已授权拍照和读取存储空间权限，否则功能无法正常使用",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }

        }
    }

    /**
     * 处理传感器数据变化的回调方法，根据传感器类型更新相应的数据数组，
     * 并调用通用处理方法进行后续计算和界面更新操作，确保能够及时响应传感器数据变化，
     * 实现水准仪功能对设备倾斜状态的实时监测和显示需求，为准确测量和显示提供基础数据来源。
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Low-pass filter: new = 0.8·old + 0.2·sample; from 0 with a steady 9.8 reading it goes
        // 1.96, then 3.53, and nears 9.8 over several events.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            accValues[0] =
                alpha * accValues[0] + (1 - alpha) * event.values[0] //变化(noise)，导致抖
            // 动发生变化，使加速度不稳定，所以我们使用这种算法获得稳定的值。
            accValues[1] = alpha * accValues[1] + (1 - alpha) * event.values[1]
            accValues[2] = alpha * accValues[2] + (1 - alpha) * event.values[2]
        }
        // Magnetometer values are smoothed with the same coefficient.
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {

            magValues[0] =
                alpha * magValues[0] + (1 - alpha) * event.values[0] //变化(noise)，导致抖动
            // 发生变化，使磁场数据不稳定，所以我们使用这种算法获得稳定的值。
            magValues[1] = alpha * magValues[1] + (1 - alpha) * event.values[1]
            magValues[2] = alpha * magValues[2] + (1 - alpha) * event.values[2]
        }
        // Runs after every event of either sensor, combining the latest smoothed values of both.
        mySensorChanged()


    }

    /**
     * Written by showResult on the pool thread and read by the confirm button when building the
     * MeasureResult.
     */
    private var percent = 0.0

}
