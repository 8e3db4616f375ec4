/*
 * Captures an activity screen, or the full content of a scroll, web, list, recycler or other view
 * group, as a bitmap. It writes that bitmap to one fixed share.png under
 * MzSurveyInitManager.rootPath and opens a system chooser to share it. The systemShare*Img entry
 * points pass the captured bitmap to the Bitmap overload of systemShareImg, which saves it and
 * hands the file to the File overload. File sharing uses a FileProvider content URI with read
 * permission. Each image share overwrites the same file, so a later share replaces the earlier
 * image.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.ScrollView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object ShareUtil {
    /**
     * 分享图片到多个第三方平台
     * @param context
     * @param bitmap
     */
    fun systemShareImg(context: Context, bitmap: Bitmap) {
        //保存图片到本地并且对图片进行分享
        val file = saveBitmapFile(bitmap)
        // saveBitmapFile deletes the file when compressing fails, so this check stops an unwritten
        // image from being shared.
        if (!file.exists()) return
        systemShareImg(context, file)
    }

    fun systemShareImg(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared for this app, or getUriForFile throws
        // IllegalArgumentException.
        val authority = context.getApplicationContext().getPackageName() + ".fileProvider"
        // Lets the app picked in the chooser read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val mImageUri = FileProvider.getUriForFile(context, authority, file)
        intent.setDataAndType(mImageUri, "application/vnd.android.package-archive")
        intent.setAction("android.intent.action.SEND")
        intent.putExtra(Intent.EXTRA_STREAM, mImageUri)
        // setType also clears the data set above, so the receiver gets the URI only through
        // EXTRA_STREAM, under ACTION_SEND.
        intent.setType("image/*")
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    fun systemShareFile(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val authority = context.getApplicationContext().getPackageName() + ".fileProvider"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val mImageUri = FileProvider.getUriForFile(context, authority, file)
        intent.setDataAndType(mImageUri, "application/vnd.android.package-archive")
        intent.setAction("android.intent.action.SEND")
        intent.putExtra(Intent.EXTRA_STREAM, mImageUri)
        intent.setType("text/*")
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    fun systemShareVideo(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val authority = context.getApplicationContext().getPackageName() + ".fileProvider"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val mImageUri = FileProvider.getUriForFile(context, authority, file)
        intent.setDataAndType(mImageUri, "application/vnd.android.package-archive")
        intent.setAction("android.intent.action.SEND")
        intent.putExtra(Intent.EXTRA_STREAM, mImageUri)
        intent.setType("video/*")
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }

    /**
     * 分享文本到第三方平台
     * @param context
     * @param subject
     */
    fun systemShareText(context: Context, subject: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, subject)
        intent.type = "text/plain"
        // Started directly, without a chooser; if no app handles ACTION_SEND for text/plain,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(intent)
    }

    fun getActivityFullScreenBitmap(activity: Activity): Bitmap {
        val dView = activity.window.decorView
        dView.isDrawingCacheEnabled = true
        dView.buildDrawingCache()
        val bmp = dView.drawingCache // 这样截取时不包括状态栏
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        // The top of the visible frame is the status bar height. With a 1080x2340 display and an
        // 80 px bar, the crop is 1080x2260 starting at y=80. createBitmap rejects a region that
        // runs past the cached bitmap.
        val statusBarHeight = frame.top
        val bitmap = Bitmap.createBitmap(
            bmp,
            0,
            statusBarHeight,
            activity.resources.displayMetrics.widthPixels,
            activity.resources.displayMetrics.heightPixels - statusBarHeight
        )
        //清除缓存
        dView.destroyDrawingCache()
        return bitmap
    }

    /**
     * 分享可滚动控件ScrollView中的内容
     * @param context
     * @param scrollView
     */
    fun systemShareScrollViewImg(context: Context, scrollView: ScrollView) {
        // getScrollBitmap returns a Bitmap, so this call resolves to the Bitmap overload, which
        // saves the image before sharing it; the same holds for the similar calls below.
        val file = getScrollBitmap(scrollView)
        systemShareImg(context, file)
    }

    fun systemShareWebViewImg(context: Context, webView: WebView) {
        val file = shotWebView(webView)
        systemShareImg(context, file)
    }

    fun systemShareViewGroupImg(context: Context, view: ViewGroup) {
        // viewShot returns null for ListView and RecyclerView, and then nothing is shared.
        val file = viewShot(view) ?: return
        systemShareImg(context, file)
    }

    fun systemShareListViewImg(context: Context, listview: ListView) {
        val file = shotListView(listview)
        systemShareImg(context, file)
    }

    fun systemShareRecyclerViewImg(context: Context, recyclerView: RecyclerView) {
        // Null when the RecyclerView has no adapter.
        val file = shotRecyclerView(recyclerView) ?: return
        systemShareImg(context, file)
    }

    fun systemShareActivityImg(context: Context, activity: Activity) {
        val file = getActivityFullScreenBitmap(activity)
        systemShareImg(context, file)
    }

    /**
     * 保存Bitmap到本地的File对象中
     * @param bitmap
     * @return
     */
    private fun saveBitmapFile(bitmap: Bitmap): File {
        // Fixed path, so each call overwrites the previous image.
        val file =
            File(MzSurveyInitManager.rootPath + File.separator + "Share" + File.separator + "ShareImg" + File.separator + "share.png")
        //将要保存图片的路径
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // An IOException from createNewFile is thrown outside the try and reaches the caller.
            file.createNewFile()
        }
        try {
            // use closes both streams even when compress throws; the image is written at quality
            // 100.
            FileOutputStream(file).use { fos ->
                BufferedOutputStream(fos).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The partial file is removed so that the caller's exists() check fails.
            file.delete()
        }
        return file
    }

    private fun viewShot(view: ViewGroup): Bitmap? {
        if (view is ListView || view is RecyclerView) {
            return null
        } else {
            // Height is the sum of the direct children's heights, so the children are treated as
            // stacked vertically: 200, 300 and 100 px give 600. With no children, or a zero total
            // height, createBitmap throws IllegalArgumentException.
            var h = 0
            val childCount = view.childCount
            for (i in 0 until childCount) {
                h += view.getChildAt(i).height
            }
            val tempBitmap = Bitmap.createBitmap(view.width, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tempBitmap)
            val background = view.background
            // Pre-filling with a ColorDrawable color also covers rows below the view's own bounds,
            // which view.draw does not paint.
            if (background is ColorDrawable) {
                canvas.drawColor(background.color)
            }
            view.draw(canvas)
            return tempBitmap
        }
    }

    fun shotWebView(webView: WebView): Bitmap {
        // capturePicture records the whole page, so the bitmap takes the full content size rather
        // than the visible area.
        val picture = webView.capturePicture()
        val bitmap = Bitmap.createBitmap(
            picture.width, picture.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val background = webView.background
        if (background is ColorDrawable) {
            val color = background.color
            canvas.drawColor(color)
        }
        picture.draw(canvas)
        return bitmap
    }

    fun getScrollBitmap(scrollView: ScrollView): Bitmap {
        // A ScrollView holds one direct child, so h is that child's full content height, which is
        // larger than the visible height when the content scrolls.
        var h = 0
        val childCount = scrollView.childCount
        for (i in 0 until childCount) {
            h += scrollView.getChildAt(i).height
        }
        val tempBitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tempBitmap)
        val background = scrollView.background
        if (background is ColorDrawable) {
            val color = background.color
            canvas.drawColor(color)
        }
        scrollView.draw(canvas)
        return tempBitmap
    }

    fun shotListView(listview: ListView): Bitmap {
        val adapter = listview.adapter
        val itemcount = adapter.count
        var totalHeight = 0
        val bitmaps = ArrayList<Bitmap>()
        for (i in 0 until itemcount) {
            // Each row is inflated fresh from the adapter with no convertView. It is laid out at
            // the list's width and its own natural height, then captured from its drawing cache,
            // so rows that are not on screen are included too.
            val childView = adapter.getView(i, null, listview)
            childView.measure(
                MeasureSpec.makeMeasureSpec(
                    listview.width,
                    MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
            childView.isDrawingCacheEnabled = true
            childView.buildDrawingCache()
            bitmaps.add(childView.drawingCache)
            // Rows of 120 and 80 px give a 200 px bitmap, with the second row drawn at y=120.
            totalHeight += childView.measuredHeight
        }
        val bigBitmap = Bitmap.createBitmap(
            listview.measuredWidth, totalHeight,
            Bitmap.Config.ARGB_8888
        )

        val bgDrawable = listview.background
        val canvas = Canvas(bigBitmap)
        if (bgDrawable is ColorDrawable) {
            val color = bgDrawable.color
            canvas.drawColor(color)
        }
        val paint = Paint()
        var iHeight = 0f
        for (bmp in bitmaps) {
            canvas.drawBitmap(bmp, 0f, iHeight, paint)
            iHeight += bmp.height.toFloat()
            // Each row bitmap is recycled right after it is drawn, since it is not used again.
            bmp.recycle()
        }
        return bigBitmap
    }

    fun shotRecyclerView(view: RecyclerView): Bitmap? {
        @Suppress("UNCHECKED_CAST")
        val adapter = view.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
        var height = 0
        val paint = Paint()
        val itemCount = adapter.itemCount
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt() //KB单位

        // With a 256 MB heap, maxMemory is 262144 KB and the cache size is 32768.
        val cacheSize = maxMemory / 8 //缓存容量取最大内存KB数的1/8
        val lruCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(cacheSize)
        for (i in 0 until itemCount) {
            // A new holder is created and bound for every position, so off-screen items are
            // captured too, and the RecyclerView's own attached views are left untouched.
            val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            holder.itemView.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            holder.itemView.layout(
                0,
                0,
                holder.itemView.measuredWidth,
                holder.itemView.measuredHeight
            )
            holder.itemView.isDrawingCacheEnabled = true
            holder.itemView.buildDrawingCache()
            val drawingCache = holder.itemView.drawingCache
            // Only non-null drawing caches are stored, keyed by position as a string.
            if (drawingCache != null) {
                lruCache.put(i.toString(), drawingCache)
            }
            height += holder.itemView.measuredHeight
        }
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            height,
            Bitmap.Config.ARGB_8888
        )
        val bigCanvas = Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable is ColorDrawable) {
            val color = bgDrawable.color
            bigCanvas.drawColor(color)
        }
        var iHeight = 0
        for (i in 0 until itemCount) {
            // Positions with no stored bitmap are skipped.
            val bmp = lruCache[i.toString()] ?: continue
            bigCanvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
            iHeight += bmp.height
            // Recycled once drawn; the holder's view is not used again afterwards.
            bmp.recycle()
        }
        return bitmap
    }
}
