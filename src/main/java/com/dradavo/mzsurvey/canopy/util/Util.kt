/*
 * Shared helpers for unit conversion, rounding, statistics, point rotation, storage paths and
 * photo processing. The main path is convertToBMW. It decodes a photo and turns each pixel black
 * or white against a fixed channel cutoff. It then measures how much of a centred circle is white
 * and saves the black-and-white image through saveBitmap. huang and huang2 pick a gray-level
 * threshold from a 256-bin histogram by minimising fuzzy entropy, and convertToBMW1 builds such a
 * histogram for huang.
 */
package com.dradavo.mzsurvey.canopy.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.os.Environment
import android.util.Log
import android.util.TypedValue

import com.dradavo.mzsurvey.canopy.bean.CirclePoint

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * px 转 dp
 */
fun px2dp(context: Context, pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 30px at density
    // 2.0 gives 15.5, which becomes 15, and 31px gives 16.0, which becomes 16.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * dp 转 px
 */
fun dp2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Same rounding: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * sp 转 px
 */
private fun sp2px(context: Context, spValue: Int): Int {
    // Scales by the user's font-size setting as well as by density, and the result is truncated
    // rather than rounded.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}


/**
 * 保留2位小数
 */
fun formatDouble(n: Double): String {
    // Formats with the default locale, so the decimal separator follows the device's language
    // settings.
    return String.format("%.2f", n)
}

fun formatValue(value: Double): Double {
    var valueDouble = value
    try {
        // HALF_UP works on the decimal text from valueOf, so 2.345 becomes 2.35 and -2.345 becomes
        // -2.35. NaN or infinity make valueOf throw, and in that case the input comes back
        // unchanged.
        valueDouble = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    } catch (e: Exception) {
        val msg = e.message ?: ""
        Log.e("ERROR", msg)
    }
    return valueDouble
}

/**
 * 旋转点
 */
fun rotatePoint(angle: Double, center: PointF, pointF: PointF): PointF {
    val angleInRadians = Math.toRadians(angle)
    val cosTheta = cos(angleInRadians)
    val sinTheta = sin(angleInRadians)
    // Standard rotation about center. With y pointing down, a positive angle turns clockwise on
    // screen; for example, (1, 0) rotated 90 degrees about (0, 0) gives about (0, 1).
    return PointF(
        (cosTheta * (pointF.x - center.x) - sinTheta * (pointF.y - center.y) + center.x).toFloat(),
        (sinTheta * (pointF.x - center.x) + cosTheta * (pointF.y - center.y) + center.y).toFloat()
    )
}

/**
 * 将bitmap水平镜像后保存到文件
 * @param bitmap
 * @param fileName
 */
fun saveBitmap2File(bitmap: Bitmap, fileName: String) {
    val matrix = Matrix()
    //提供进行缩放，确定X轴缩放比例，确定Y轴缩放比例
    matrix.setScale(-1f, 1f) //镜像水平翻转

    val mirrored = Bitmap.createBitmap(
        bitmap,
        0,
        0,
        bitmap.width,
        bitmap.height,
        matrix,
        true
    )

    try {
        val file: File = File(fileName)
        // Any existing file at fileName is overwritten. Failures such as a missing folder are only
        // printed, so the caller gets no signal.
        val fos = FileOutputStream(file)
        mirrored.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 读取图片并计算 Huang 阈值，返回原图
 */
@Throws(FileNotFoundException::class)
fun convertToBMW1(degree: Double, totalDegree: Float = 70f, file: File, tmp: Int = 130): Bitmap {
    val img = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
    // decodeStream returns null for data it cannot decode, and the !! then throws.
    val width = img!!.width // 得到图片的长和宽

    val height = img.height // 得到图片的长和宽
    val pixels = IntArray(width * height)
    img.getPixels(pixels, 0, width, 0, 0, width, height) // 得到图片的所有像素
    // huang reads a histogram: the count of pixels of each gray level 0..255.
    val histogram = IntArray(256)
    // Gray is the integer mean of the three channels, which always falls in 0..255 and so indexes
    // the histogram directly; alpha is ignored.
    pixels.forEach { histogram[(Color.red(it) + Color.green(it) + Color.blue(it)) / 3]++ }
    val threshold = huang(histogram) // 自适应阈值法

    return img
}


/**
 * Returns measureDeg / obsPxCnt rounded to two places. The circle is centred on the image with
 * radius width/2 × degree / totalDegree; for example, width 1000, degree 35 and totalDegree 70
 * give a radius of 250.
 */
fun convertToBMW(degree: Double, totalDegree: Float = 70f, file: File, tmp: Int = 100): Double {
    val img = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
    val width = img!!.width // 得到图片的长和宽

    val height = img.height // 得到图片的长和宽
    val pixels = IntArray(width * height)
    img.getPixels(pixels, 0, width, 0, 0, width, height) // 得到图片的所有像素
    var measureDeg = 0
    var obsPxCnt = 0
    val tmpPt = CirclePoint(0.0, 0.0)
    // Integer halves: a 1001×800 image gives a centre of (500, 400).
    val centerPt = CirclePoint((width / 2).toDouble(), (height / 2).toDouble())
    for (y in 0 until height) {
        for (x in 0 until width) {
            tmpPt.x = x.toDouble()
            tmpPt.y = y.toDouble()
            val distance = tmpPt.distance(centerPt)

            // img.width / 2 is integer division before the multiplication. obsPxCnt counts every
            // pixel inside the circle, whatever its color.
            if (distance <= (img.width / 2 * degree / totalDegree.toDouble()).toFloat()) {
                obsPxCnt++
            }
            // 各通道高于阈值置0，否则置255
            val pixelInt = pixels[y * width + x]
            val a = (pixelInt and -0x1000000 shr 24)
            // With tmp 100, the pixel (40, 60, 90) becomes (255, 255, 255) and (40, 160, 90)
            // becomes (255, 0, 255).
            val r = if ((pixelInt and 0x00FF0000 shr 16) > tmp) 0 else 255
            val g = if ((pixelInt and 0x0000FF00 shr 8) > tmp) 0 else 255
            val b = if ((pixelInt and 0x000000FF) > tmp) 0 else 255
            pixels[y * width + x] = (a shl 24) or (r shl 16) or (g shl 8) or b


            // -1 is 0xFFFFFFFF. Only opaque pixels whose three channels were all at or below tmp
            // stay white; every other result, mixed colors included, is forced to opaque black.
            if (pixels[y * width + x] != -1) {
                pixels[y * width + x] = (255 shl 24) or (0 shl 16) or (0 shl 8) or 0
            } else {
                // Uses the same radius as the obsPxCnt test, so measureDeg counts the white pixels
                // among those inside the circle.
                if (tmpPt.distance(centerPt) <= (img.width / 2 * degree / totalDegree).toFloat()) {
                    measureDeg++
                }
            }
        }
    }
    var valueDouble = 0.0
    try {
        // When obsPxCnt is 0, measureDeg is 0 too, the division gives NaN, and valueOf throws.
        val ratio = BigDecimal.valueOf((measureDeg.toDouble()) / obsPxCnt)
        val rounded = ratio.setScale(2, RoundingMode.HALF_UP) // 2表示：保留到小数点后2位
        valueDouble = rounded.toDouble()
    } catch (e: Exception) {
        // 无法计算时返回0
    }
    val binaryImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    binaryImg.setPixels(pixels, 0, width, 0, 0, width, height)
    // The gray outline is drawn after the pixels are set, so it appears only in the saved file and
    // does not change the returned ratio.
    val canvas = Canvas(binaryImg)
    val paint = Paint()
    paint.color = Color.GRAY
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = 3f
    canvas.drawCircle(
        (binaryImg.width / 2).toFloat(),
        (binaryImg.height / 2).toFloat(),
        (binaryImg.width / 2 * degree / totalDegree).toFloat(),
        paint
    )

    var absolutePath = file.path
    saveBitmap(absolutePath, binaryImg)
    return valueDouble
}

private fun saveBitmap(path: String, bitmap: Bitmap) {

    var newPath = ""
    if (path.contains(".j")) {
        val beforePath = path.split(".j")[0]
        // The path is cut at its first ".j" and given a _bin.jpg ending, so /a/IMG_1.jpg becomes
        // /a/IMG_1_bin.jpg.
        newPath = "${beforePath}_bin.jpg"
    }
    val file = File(newPath)
    try {
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 求平均值
 */
fun average(x: List<Double>): Double {
    var average = 0.0
    for (i in x) {
        average += i
    }
    // An empty list gives 0.0 / 0, which is NaN.
    return average / x.size
}

/**
 * 求方差
 */
fun variance(x: List<Double>): Double {
    val xAverage = average(x)
    var sum = 0.0
    for (i in x) {
        sum += (i - xAverage) * (i - xAverage)
    }
    // Divides by n, so this is the population variance: [1, 2, 3] has mean 2 and variance (1 + 0 +
    // 1) / 3 ≈ 0.667.
    return sum / x.size
}

/**
 *  求标准差
 */
fun standardDeviation(x: List<Double>): Double {
    // For [1, 2, 3] this gives about 0.816.
    return sqrt(variance(x))
}

/**
 * 求中位数
 * @param total 数据列表
 */
fun median(total: List<Double>): Double {
    // Sorts the passed list in place, so the caller sees it reordered.
    Collections.sort(total)
    val count = total.size
    var median: Double
    if (count % 2 == 1){
        median = total[(count - 1) / 2]
    }else{
        // An even count averages the two middle values, so [1, 2, 3, 4] gives 2.5; an empty list
        // fails on total[-1].
        median = ((total[count / 2 - 1] + total[count / 2] + 0.0) / 2)
    }
    return median
}

fun getAndroidFilePath(context: Context, dir: String): String {
    val path: String
    // Uses the app's external files folder when storage is mounted, otherwise a subfolder of
    // internal storage. Either way the folder is created if it is missing.
    path =  if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        val cachePath: File? = context.getExternalFilesDir(dir)
        cachePath!!.absolutePath
    } else {
        context.filesDir.toString() + File.separator + dir
    }
    val file = File(path)
    if (!file.exists())
        file.mkdirs()
    return path
}

//Huang自适应阈值法
fun huang(data: IntArray): Int {
    // first becomes the lowest non-empty bin, or 0 when every bin is empty.
    var first = 0
    while (true) {
        if (first >= data.size) {
            first = 0
            break
        }
        if (data[first] != 0) {
            break
        }
        first++
    }
    var last = data.size - 1
    for (i in data.size - 1 downTo first) {
        if (data[i] != 0) {
            last = i
            break
        }
    }
    // Distances are scaled by the occupied range; for bins 10..200, term is 1/190.
    val term = 1.0 / (last - first)

    // 前景的累计均值
    val mu0 = DoubleArray(data.size)
    var sumPix = 0
    var numPix = 0
    // mu0[t] is the mean gray level of bins first..t, the lower class for threshold t.
    for (i in first until data.size) {
        sumPix += i * data[i]
        numPix += data[i]
        mu0[i] = sumPix.toDouble() / numPix
    }

    // 背景的累计均值
    val mu1 = DoubleArray(data.size)
    sumPix = 0
    numPix = 0
    // mu1[i - 1] holds the mean of bins i..last, so mu1[t] is the upper-class mean for threshold
    // t.
    for (i in last downTo 1) {
        sumPix += i * data[i]
        numPix += data[i]
        mu1[i - 1] = sumPix.toDouble() / numPix
    }

    // Find the threshold that minimizes the Shannon entropy
    var threshold = -1
    var minEntropy = Double.MAX_VALUE
    for (t in data.indices) {
        var entropySum = 0.0
        for (i in 0..t) {
            // Membership is 1 at the class mean and falls with scaled distance; with term 1/190, a
            // bin 10 levels from its mean gets 1/(10/190 + 1) ≈ 0.95. Values near 0 or 1 are
            // skipped because their entropy is nearly 0.
            val mu = 1.0 / (abs(i - mu0[t]) * term + 1.0)
            if (!(mu < 1e-06) && !(mu > 0.999999)) {
                entropySum += data[i] * (-mu * Math.log(mu) - (1.0 - mu) * Math.log(1.0 - mu))
            }
        }
        for (i in t + 1 until data.size) {
            val mu = 1.0 / (abs(i - mu1[t]) * term + 1.0)
            if (!(mu < 1e-06) && !(mu > 0.999999)) {
                entropySum += data[i] * (-mu * Math.log(mu) - (1.0 - mu) * Math.log(1.0 - mu))
            }
        }
        // The strict comparison keeps the lowest t on ties.
        if (entropySum < minEntropy) {
            threshold = t
            minEntropy = entropySum
        }
    }
    return threshold
}

/**
 * Works like huang but uses prefix sums. S[i] counts pixels up to bin i and W[i] sums their gray
 * levels, so W/S gives a class mean, rounded to a whole level.
 */
fun huang2(data: IntArray): Int {
    var first = 0
    while (first < data.size && data[first] == 0) {
        first++
    }
    var last = data.size - 1
    while (last > first && data[last] == 0) {
        last--
    }
    // A histogram with a single occupied bin returns 0 at once.
    if (first == last) {
        return 0
    }

    val S = DoubleArray(last  + 1)
    val W = DoubleArray(last  + 1)

    S[0] = data[0].toDouble()
    for (i in first.coerceAtLeast(1)..last  ) {
        S[i] = S[i - 1] + data[i]
        W[i] = W[i - 1] + i * data[i]
    }

    // Calculate the entropy for each threshold
    val entropy = DoubleArray(last  - first + 1)
    for (i in 1 until entropy.size) {
        // entropy[d] is the fuzzy entropy of a bin d levels from its class mean. In a range of
        // 100, d = 50 gives a membership of 2/3. entropy[0] stays 0 because membership there is 1.
        val mu = 1 / (1 + abs(i) / (last  - first).toDouble())
        entropy[i] = -mu * Math.log(mu) - (1 - mu) * Math.log(1 - mu)
    }

    // Find the threshold that minimizes the entropy
    var threshold = 0
    var minEntropy = Double.MAX_VALUE
    for (i in first..last  ) {
        val mu = (W[i] / S[i]).roundToInt()
        var entropySum = 0.0
        for (j in first..i) {
            entropySum += data[j] * entropy[abs(j - mu)]
        }
        val denominator = S[last] - S[i]
        // Only i = last leaves no pixels above, and then the loop below runs over no bins.
        val nu = if (denominator == 0.0) 0 else ((W[last] - W[i]) / denominator).roundToInt()
        for (j in i + 1..last) {
            entropySum += data[j] * entropy[abs(j - nu)]
        }
        // The strict comparison keeps the lowest threshold on ties.
        if (entropySum < minEntropy) {
            minEntropy = entropySum
            threshold = i
        }
    }
    return threshold
}
