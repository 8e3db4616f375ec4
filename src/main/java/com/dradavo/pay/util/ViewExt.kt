/*
 * Adds view extensions: click listeners that ignore taps arriving too soon after the previous one,
 * some of which also refuse to act while the network is unavailable, plus long-press, keyboard,
 * input-filter and hint helpers. The throttled listeners all go through clickEnable, which reads
 * and writes a per-view delay and last-click time kept in view tags. The delay must be stored, by
 * withTrigger or a time argument, before taps arrive, or the 600 ms default applies. The input
 * helpers append their filter to the EditText's existing filters.
 */
package com.dradavo.pay.util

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
import com.dradavo.pay.network.util.NetworkStateHelper
import unnamed.CharLengthCounter
import java.util.regex.Pattern

/** 默认重复点击间隔，防止快速连点 */
const val clickIntervalTime: Long = 600

/**
 * 给View添加点击事件
 */
fun <T : View> T.click(block: (v: T) -> Unit) {

    // Uses whatever delay is already stored on the view, else the default.
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }

}

/**
 * 非双击
 * 且联网才能点击
 */
fun <T : View> T.clickAndCheckNet(block: (v: T) -> Unit) {

    setOnClickListener {
        if (clickEnable()) {
            // The throttle is checked first, so a tap made while offline still becomes the last
            // click time.
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                ToastUtil.show("网络异常，请稍后重试")
            } else {
                block(it as T)
            }
        }
    }

}

/**
 * 非重复点击
 * 且联网才能点击
 */
fun <T : View> T.clickWithTriggerCheckNet(time: Long = clickIntervalTime, block: (v: T) -> Unit) {

    // Stored before the listener is attached, so even the first tap is measured against this
    // delay.
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                ToastUtil.show("网络异常，请稍后重试")
            } else {
                block(it as T)
            }
        }
    }

}

/** T 的点击间隔，存储在 View 的 tag 中 */
private var <T : View> T.triggerDelay: Long
    get() = if(getTag(1123461123)!=null) getTag(1123461123) as Long else clickIntervalTime
    set(value) = setTag(1123461123,value)
/** T 的上次点击时间，存储在 View 的 tag 中 */
private var <T : View> T.triggerLastTime: Long
    get() = if(getTag(1123460103)!=null) getTag(1123460103) as Long else 0
    set(value) = setTag(1123460103,value)

/** 判断点击是否可用 */
internal fun <T : View> T.clickEnable(): Boolean {
    // The time is recorded on every call, even a rejected one. Taps kept closer together than the
    // delay therefore keep failing until a long enough gap. Example: delay 600, last tap at 1000,
    // tap at 1500 gives 500, so the result is false and the last time becomes 1500.
    val currentTime = System.currentTimeMillis()
    val lastTime = this.triggerLastTime
    val ablelasttime = currentTime - lastTime >= this.triggerDelay
    this.triggerLastTime = currentTime
    return ablelasttime
}
/**
 * 给View添加点击事件(防止重复点击触发事件)
 * 可以指定重复点击时间间隔
 */
fun <T : View>T.clickWithTrigger(time: Long = clickIntervalTime, block: (v:T)->Unit){

    triggerDelay = time
    setOnClickListener {
        if(clickEnable()){
            block(it as T)
        }
    }

}

/**
 * 长按
 */
fun <T : View> T.longClick(block: (v: T) -> Boolean) {

    setOnLongClickListener {
        block(it as T)
    }

}

fun <T : View> T.longClickAndCheckNet(block: (v: T) -> Boolean) {

    setOnLongClickListener {
        if (!NetworkStateHelper.SINGLETON.isAvailable()) {
            ToastUtil.show("网络异常，请稍后重试")
            // Returning true consumes the long press while offline.
            true
        } else {
            block(it as T)
        }
    }

}

@SuppressLint("ClickableViewAccessibility")
fun View.longPress(time:Long = 2000, block: (v: View) -> Unit) {

   // Created on the calling thread, so the delayed block runs on that thread's looper.
   val handler = Handler()
    setOnTouchListener { _, event ->
       when(event.action) {
           // The block fires once the finger has stayed down for time milliseconds. Up or cancel
           // before then removes the pending callback, while a move leaves it pending.
           MotionEvent.ACTION_DOWN -> { handler.postDelayed({
                   block.invoke(this)
               },time)
           }
           MotionEvent.ACTION_MOVE -> {  }
           MotionEvent.ACTION_UP -> { handler.removeCallbacksAndMessages(null)  }
           MotionEvent.ACTION_CANCEL -> { handler.removeCallbacksAndMessages(null)  }
       }
       // Every event is consumed, so the view's own click and long-click handling never sees these
       // touches.
       true
   }

}

/** 隐藏键盘 */
fun View.hideKeyboard(): Boolean {

    this.clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)

}

/** 调出键盘 */
fun View.showKeyboard(): Boolean {

    this.requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // 调用此方法才会将键盘上去
   return  inputMethodManager.showSoftInput(this,1)

}

/**
 * forbid blank space.
 */
fun EditText.inhibitBlank() {

    // Only an insertion that is exactly one space is dropped. Pasted text containing spaces passes
    // unchanged.
    val inputfilter = InputFilter { source, _, _, _, _, _ ->
        if (source.toString() == " ")
            ""
        else null
    }
    // Added after the existing filters, so they keep running, and each call adds another filter.
    filters = filters.toMutableList().also {
        it+=inputfilter
    }.toTypedArray()

}

/**
 * 禁止输入表情等非字母数字输入
 */
fun EditText.inputTextPassword() {

    val inputfilter = InputFilter { source, _, _, _, _, _ ->
        val blankMatcher = Pattern.compile("[^a-zA-Z0-9`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(source.toString())
        // Any character outside the allowed set rejects the whole inserted text.
        if (blankMatcher.find()) return@InputFilter ""
        null
    }
    filters = filters.toMutableList().also {
        it+=inputfilter
    }.toTypedArray()

}

/**
 *  最大字数限制
 */
fun EditText.maxLength(max: Int) {

    /** 带表情的字数统计与限制 */
    val inputfilterEmoij = InputFilter { source, _, _, dest, dstart, dend ->
        val maxValue = max - CharLengthCounter.count(dest.toString())
        val replacedCount = CharLengthCounter.count(dest.toString().substring(dstart,dend))
        // This is the room left after the edit: the limit minus the current count, plus what the
        // replaced range frees. Example: max 10, current 8, replacing 2 gives 4. Inserting 3
        // passes, and inserting 6 is cut to 4.
        val final = maxValue + replacedCount
        val matchNum = CharLengthCounter.count(source.toString())
        // An empty string drops the input, and null keeps the source as typed.
        return@InputFilter if (final <= 0) { "" }
                           else if (matchNum <= final) {
                                    null
                                } else {
                                    CharLengthCounter.truncate(source.toString(),final)
                                }
    }
    filters = filters.toMutableList().also {
        it+=inputfilterEmoij
    }.toTypedArray()

}

/** 带表情等的字数统计 */
val EditText.charCount: Int
    get() {
        // Trimmed, so leading and trailing whitespace is not counted.
        return CharLengthCounter.count(text.toString().trim())
    }

inline fun View.postDelayed(delay: Long, crossinline action: () -> Unit): Runnable {
    val runnable = Runnable { action() }
    postDelayed(runnable, delay)
    // The Runnable is returned so the caller can later pass it to removeCallbacks.
    return runnable
}

fun EditText.setHint(hint: String?="请输入手机号", size: Int? = 13) {

    val spannableString = SpannableString(hint)
    // The true flag makes the size density-independent pixels.
    val absoluteSizeSpan = AbsoluteSizeSpan(size!!, true)
    spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setTypeface(Typeface.DEFAULT)
    setHint(SpannableString(spannableString))

}

fun TextView.setTextColorExt(context: Context,color:Int){

    // color is a resource id, resolved through the given context.
    setTextColor(ContextCompat.getColor(context,color))

}

/**
 * 设置点击间隔
 */
fun <T : View> T.withTrigger(delay: Long = clickIntervalTime): T {

    // Only stores the delay, which takes effect through clickEnable, and returns the view for
    // chaining.
    triggerDelay = delay
    return this

}
