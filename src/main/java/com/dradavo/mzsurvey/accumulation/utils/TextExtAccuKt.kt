/*
 * Extension helpers for EditText and TextView. Some add input filters that drop newlines, lone
 * spaces or special characters, or that cap a weighted length. Under that weighting each code
 * point above 128 counts 2 and every other counts 1. Other helpers show or hide the soft keyboard,
 * watch the visible window height to detect the keyboard, forward text changes, and set one
 * compound drawable. Each filter helper appends to the existing filters array, and Android applies
 * the filters in array order, so repeated calls stack duplicate filters.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import java.util.regex.Pattern

/**
 * 输入框扩展方法
 */
/** 输入框屏蔽回车 */
fun EditText.inhibitInputWrap() {
    // Returning "" drops the inserted text and null keeps it. Only an insertion that is exactly
    // "\n" is dropped, so pasted text with newlines among other characters passes.
    val inputWrap = InputFilter { source, _, _, _, _, _ ->
        //过虑输入单行文本
        if (source != null && "\n" == source.toString()) {
            ""
        } else {
            return@InputFilter null
        }
    }
    filters = filters.toMutableList().apply { add(inputWrap) }.toTypedArray()
}

/** 输入框屏蔽空格 */
fun EditText.inhibitInputBlank() {
    // Only an insertion of exactly one space is dropped; a multi-character paste containing spaces
    // passes unchanged.
    val inputBlank = InputFilter { source, _, _, _, _, _ ->
        //过滤输入的空格
        if (source.toString() == " ") {
            ""
        } else {
            return@InputFilter null
        }
    }
    filters = filters.toMutableList().apply { add(inputBlank) }.toTypedArray()
}

/**
 * 最大输入字数(A-Za-z0-9 算一个字符 中文或者日文算2个字符)
 * @param max 可输入最大字符数量
 */
fun EditText.maxLength(max: Int) {
    val filter = InputFilter { source, _, _, dest, dstart, dend -> // source:要输入的字符,dest:已有字符串，dstart:插入位置开始位置(包含)，dend插入位置结束位置(不包含)
        //已有字符串计算最大字符数
        val destLength = getCharCount(dest.toString())
        //替换位置字符
        val replaceContent = dest.toString().substring(dstart, dend)

        //替换位置字符算长度
        val replaceContentLength = getCharCount(replaceContent)
        //输入字符串长度
        val sourceLength = getCharCount(source.toString())
        //此时还可输入字符数
        val surplusLength = max - (destLength - replaceContentLength)
        when {
            surplusLength <= 0 ->{
                //如果剩余长度小于等于0,不予许继续输入 因为已经到最大数量了
                return@InputFilter ""
            }
            // Continuing the example, typing "中文中" (weight 6) fits and is kept as typed, while
            // "中文中文" (weight 8) falls to the else branch.
            surplusLength >= sourceLength ->{
                //输入字符计算出长度小于等于剩余长度，返回原字符串即可
                return@InputFilter null
            }
            else ->{
                // This keeps the longest prefix that fits, so "中文中文" with surplus 6 becomes "中文中".
                // If even the first character is too heavy, the result is "".
                return@InputFilter  getString(source.toString(),surplusLength)
            }
        }
    }

    filters = filters.toMutableList().apply { add(filter) }.toTypedArray()
}

/** 截取字符串，使其计算出的长度不超过charSize(中文2个，其余1个) */
fun getString(string: String, charSize: Int): String {
    var currentLength = 0
    var endPosition = 0
    // The loop walks by code points, so a surrogate pair is never split when the substring is cut.
    val count = string.codePointCount(0, string.length)
    for (i in 1..count) {
        //截取一个字符
        val index = string.offsetByCodePoints(0, i)
        // This reads the char just before the i-th code-point boundary. For a surrogate pair that
        // char is the low surrogate, whose value is above 128, so the pair counts 2.
        val codePoint = string.codePointAt(index - 1)
        if (codePoint > 128){
            //中文2个
            currentLength += 2
        }else{
            currentLength += 1
        }

        // Stop at the first character that would exceed charSize. For example, "ab中c" with
        // charSize 3 counts 1, 2, then 4, which exceeds 3, so the result is "ab". An empty string
        // skips the loop and returns "".
        if (currentLength > charSize){
            break
        }
        endPosition = index
    }
    return string.substring(0,endPosition)
}

/**
 * 计算中英文混合的字符串长度
 * A-Za-z0-9 算一个字符
 * 中文或者日文算2个字符
 */
fun getCharCount(string: String):Int{
    var charCount = 0
    // Same weighting as getString without a cap. For example, "a中" gives 1+2=3, and "" gives 0.
    val length = string.codePointCount(0, string.length)
    for (i in 1..length) {
        val index = string.offsetByCodePoints(0, i)
        val codePoint = string.codePointAt(index - 1)
        if (codePoint > 128) {
            charCount += 2
        } else {
            charCount += 1
        }
    }
    return charCount
}

/** 获取字符串长度，A-Za-z0-9 算一个字符 中文或者日文算2个字符 */
fun EditText.getCharCount(): Int {
    // Leading and trailing whitespace is trimmed before counting, unlike getCharNoTrim.
    val trim = text.toString().trim()
    return getCharCount(trim)
}

/** 获取字符串长度，A-Za-z0-9 算一个字符 中文或者日文算2个字符 */
fun EditText.getCharNoTrim(): Int {
    return getCharCount(text.toString())
}

/**
 * 禁止特殊字符
 */
fun EditText.inhibitInputIllegalChats() {
    val regex = "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_-]"
    val inputIllegalChars = InputFilter { source, _, _, _, _, _ ->
        val pattern = Pattern.compile(regex)
        if (pattern.matcher(source.toString()).find()) {//当有特殊字符时，返回空字符串
            ""
        } else {
            return@InputFilter null
        }
    }
    filters = filters.toMutableList().apply { add(inputIllegalChars) }.toTypedArray()
}

/** 使EditText获取焦点并显示软键盘 */
fun EditText.showSoftInputFromWindow() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    // The context must be an Activity, since it is cast to reach the window and force the soft
    // input state to visible.
    val inputManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    (context as Activity).window
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    // Places the cursor after the last character.
    setSelection(text.toString().length)
}

/** 清除焦点并隐藏键盘 */
fun EditText.clearFocusHideSoftInput() {
    clearFocus()
    // The cast requires an Activity context.
    KeyboardUtil.hideKeyboard(context as Activity)
}

/**
 * SoftInput Listener
 * @param onShow 输入法开
 * @param onHide 输入法关
 *
 */
fun <T : View> T.addSoftKeyBoardListener(onShow: () -> Unit, onHide: () -> Unit) {
    val rootView: View = this.rootView
    rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // A value of 0 marks that no baseline height has been recorded yet.
        private var mRootViewVisibleHeight = 0
        override fun onGlobalLayout() {
            val visibleFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            val visibleHeight: Int = visibleFrame.height()
            // The first layout only records the baseline.
            if (mRootViewVisibleHeight == 0) {//第一次不做任何判断
                mRootViewVisibleHeight = visibleHeight
                return
            }
            if (mRootViewVisibleHeight == visibleHeight) {
                return
            }
            // Only changes larger than 200 px are treated as the keyboard. For example, a baseline
            // of 1800 dropping to 1000 calls onShow and stores 1000; a later rise back to 1800
            // calls onHide. Smaller changes leave the baseline untouched.
            if (mRootViewVisibleHeight - visibleHeight > 200) {
                mRootViewVisibleHeight = visibleHeight
                onShow()
                return
            }
            if (visibleHeight - mRootViewVisibleHeight > 200) {
                mRootViewVisibleHeight = visibleHeight
                onHide()
            }
        }
    })
}

////////////////////////////////////////TextView start//////////////////////////////////////
fun TextView.addTextChangedListener(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The callback receives the whole current text on every change. A null s arrives as
            // the string "null".
            block.invoke(s.toString())
        }
    })
}

private fun isChinese(c: Char): Boolean {
    val ub = Character.UnicodeBlock.of(c)
    // True for characters in any of the listed Unicode blocks, which include punctuation and
    // full-width forms as well as ideographs.
    return (ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
            || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)
}

/** 设置text上方drawable */
fun TextView.drawableTop(@DrawableRes res: Int? = null) {
    // A null or 0 resource clears all four compound drawables, not just the top one. Each setter
    // in this group likewise nulls the three sides it does not set.
    if (null != res && 0 != res) {
        val drawable = AppCompatResources.getDrawable(AppUtil.getApplication(), res)
        // setCompoundDrawables draws nothing without bounds, so the bounds are set from the
        // drawable's minimum size. The drawable is loaded through the application context.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, drawable, null, null)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
}

/** 设置text下方drawable */
fun TextView.drawableBottom(@DrawableRes res: Int? = null) {
    if (null != res && 0 != res) {
        val drawable = AppCompatResources.getDrawable(AppUtil.getApplication(), res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, null, null, drawable)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
}

/** 设置text起始位置drawable */
fun TextView.drawableStart(@DrawableRes res: Int? = null) {
    if (null != res && 0 != res) {
        val drawable = AppCompatResources.getDrawable(AppUtil.getApplication(), res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(drawable, null, null, null)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
}

/** 设置text结束位置drawable */
fun TextView.drawableEnd(@DrawableRes res: Int? = null) {
    if (null != res && 0 != res) {
        val drawable = AppCompatResources.getDrawable(AppUtil.getApplication(), res)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, null, drawable, null)
    } else {
        setCompoundDrawables(null, null, null, null)
    }
}
