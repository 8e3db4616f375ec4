/*
 * Adds View and EditText extension helpers for throttled clicks, network checks before running a
 * handler, keyboard control, a timed long press, input filters and hint styling. The click helpers
 * share per-view state kept in view tags: the minimum interval between taps and the time of the
 * last tap. clickEnable reads and updates both. Helpers that take a time, such as clickWithTrigger
 * and withTrigger, store the interval first, so later clicks on that view use it; otherwise the
 * 600 ms default applies.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util3.ToastUtils
import com.dradavo.pay.network.util.NetworkStateHelper
import java.util.regex.Pattern

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        block(it as T)
    }
}

fun <T : View> T.clickAndCheckNet(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        // Network availability is checked only after throttling passes, so a tap rejected for
        // coming too fast shows no toast.
        if (!NetworkStateHelper.SINGLETON.isAvailable()) {
            ToastUtils.showLongToast(
                AppUtil.getApplication(),
                "网络异常，请稍后重试"
            )
            return@setOnClickListener
        }
        block(it as T)
    }
}
fun <T : View> T.longClick(block: (T) -> Boolean) = setOnLongClickListener {
    block(it as T)
}
fun <T : View> T.longClickAndCheckNet(block: (T) -> Boolean) = setOnLongClickListener {
    if (!NetworkStateHelper.SINGLETON.isAvailable()) {
        ToastUtils.showLongToast(
            AppUtil.getApplication(),
            "网络异常，请稍后重试"
        )
        // Returning true consumes the long press while offline, so no other long-click handling
        // follows.
        return@setOnLongClickListener true
    }
    block(it as T)
}

internal fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // With the default 600 ms, a tap at time 1000 after one at 500 gives 500, which is less than
    // 600, so it is rejected.
    val enable = currentClickTime - triggerLastTime >= triggerDelay
    // The time is stored even for rejected taps, so taps that keep arriving less than the interval
    // apart stay rejected until there is a pause of at least the interval.
    triggerLastTime = currentClickTime
    return enable
}

// 点击间隔与上次点击时间保存在 View 的 tag 中
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else clickIntervalTime
    set(value) {
        setTag(1123461123, value)
    }

private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

/**
 * Default interval used by the delay getter when no tag is stored, and default for the time
 * parameters.
 */
const val clickIntervalTime = 600L

/**
 * 防止短时间内重复点击
 * @param time 时间间隔，默认600毫秒
 */
fun <T : View> T.clickWithTrigger(time: Long = clickIntervalTime, block: (T) -> Unit) {
    // Stored before the listener is set, so the first tap already uses this interval.
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

fun <T : View> T.clickWithTriggerCheckNet(time: Long = clickIntervalTime, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                ToastUtils.showLongToast(
                    AppUtil.getApplication(),
                    "网络异常，请稍后重试"
                )
                return@setOnClickListener
            }
            block(it as T)
        }
    }
}

/**
 * 返回当前控件对象的扩展函数
 * @param delay 事件间隔
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    // Only stores the interval; it takes effect through clickEnable when combined with click or
    // clickAndCheckNet.
    triggerDelay = delay
    return this
}

//隐藏键盘
fun View.hideKeyboard(): Boolean {
    this.clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(windowToken, 0)
}

//显示键盘
fun View.showKeyboard(): Boolean {
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
/**
 * 设置长按事件
 * @param time 设置长按时间，默认2秒
 */
@SuppressLint("ClickableViewAccessibility")
fun View.longPress(time: Long = 2000, block: (View) -> Unit) {
    // Handler() binds to the calling thread's looper, so the delayed block runs on that thread.
    val handler = Handler()
    setOnTouchListener { _, event ->
        when (event.action) {
            // 按下
            MotionEvent.ACTION_DOWN -> handler.postDelayed({ block(this) }, time)
            // 抬手、取消
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> handler.removeCallbacksAndMessages(null)
        }
        // Returning true consumes every touch event on the view. Lifting or cancelling before the
        // time elapses removes the pending block, so it runs only after an unbroken hold.
        true
    }
}

/**
 * 屏蔽空格
 */
fun EditText.inhibitBlank() {
    // Only input that is exactly one space is replaced by empty text. Returning null keeps the
    // source, so pasting "a b" passes unchanged.
    val filet = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.toString() == " ") "" else null
    }
    val originFilters = this.filters
    val newFilters = originFilters.toMutableList()
    newFilters.add(filet)
    // Existing filters are kept and this one is appended.
    filters = newFilters.toTypedArray()
}
/**
 * 设置密码
 */
fun EditText.inputTextPassword(){
    val filer= InputFilter{ source, start, end, dest, dstart, dend->
        val pattern = "[^a-zA-Z0-9`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val p = Pattern.compile(pattern)
        val m = p.matcher(source.toString())
        // If any character falls outside the allowed letters, digits and symbols, the whole
        // inserted chunk is dropped, so pasting "ab中" inserts nothing.
        if (m.find()) "" else null
    }
    val originFilters = this.filters
    val newFilters = originFilters.toMutableList()
    newFilters.add(filer)
    filters = newFilters.toTypedArray()
}
/**
 * View 设置延迟
 */
fun View.postDelayed(delay: Long, action: () -> Unit): Runnable {
    val runnable = Runnable { action.invoke() }
    // The runnable is returned so callers can cancel it with removeCallbacks.
    postDelayed(runnable, delay)
    return runnable
}
fun EditText.setHint(hint:String?="请输入手机号",size:Int?=13){
    val ss = SpannableString(hint) //定义hint的值
    // size!! throws when null is passed explicitly. The span covers the whole hint text.
    val ass = AbsoluteSizeSpan(size!!, true) //设置字体大小 true表示单位是sp
    ss.setSpan(ass, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    typeface = Typeface.DEFAULT
    setHint(SpannableString(ss))
}
fun TextView.setTextColorExt(context: Context,color: Int){
    // color is a resource id that is resolved against the given context.
    setTextColor(ContextCompat.getColor(context,color))
}
