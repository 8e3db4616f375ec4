/*
 * Restricts typed numbers to digits, '<' and '.', with at most POINTER_LENGTH decimal places and a
 * value no larger than MAX_VALUE. Android passes each proposed edit to filter: returning an empty
 * string refuses it, returning s accepts it, and any other string is inserted in its place.
 */
package com.dradavo.mzsurvey.accumulation.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.util.regex.Pattern

internal class DecimalDigitsInputFilter : InputFilter {
    /**
     * Matches runs of digits, '<' and '.', including the empty string.
     */
    var p: Pattern = Pattern.compile("([<0-9]|\\.)*")
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val s = source.toString()
        val d = dest.toString()
        // Empty source is a deletion; removing the first character while the point sits at index 1
        // inserts '0', so deleting '5' from '5.3' leaves '0.3'.
        if (TextUtils.isEmpty(s)) { //删除等特殊字符，直接返回
            if (dstart== 0&&d.indexOf(POINTER) == 1){
                return  "0"
            }else{
                return ""
            }
        }
        val matcher = p.matcher(source)
        if (d.contains(POINTER)) {
            if (!matcher.matches()) {
                return ""
            } else {
                if (POINTER == source) { //已经有小数点的情况下，只能输入数字
                    return ""
                }
            }
            //验证小数位精度是否正确
            val index = d.indexOf(".")
            // The loop below trims whitespace from both ends before the decimals are counted. With
            // '12.34', index 2 and length 5 give 5-2=3 > 2, so typing after the point is refused
            // while typing before it is still allowed.
            var max = d.length - 1
            var min = 0
            var twomin = true
            // 去掉首尾的空白字符
            while (min <= max) {
                val c = if (twomin) d[min] else d[max]
                val blank = c.code <= ' '.code
                if (twomin) {
                    if (!blank) {
                        twomin = false
                    } else {
                        min++
                    }
                } else {
                    if (!blank) {
                        break
                    } else {
                        max--
                    }
                }
            }
            val substring = d.subSequence(min, max + 1).toString()
            if (substring.length - index > POINTER_LENGTH) {
                if (dstart > index) {
                    return ""
                }
            }
        } else {
            if (!matcher.matches()) {
                return ""
            } else {
                if (POINTER == source && dstart == 0) { //首位输入小数点时补0
                    return "0."
                }
                if ("0" == source && dstart == 0) { //首位输入0
                    return "0"
                }
            }
        }
        //验证输入金额的大小是否越界
        val preStr = d.substring(0, dstart)
        val sufStr = d.substring(dstart, d.length)
        val newText = preStr + s + sufStr
        // '-' and '<5' pass as they are because neither parses as a number; any other text that
        // does not parse is refused below.
        if (newText=="-"){
            return newText
        }else if (newText=="<5"){
            return newText
        }
        val num = newText.toDoubleOrNull() ?: return ""
        // Over MAX_VALUE, returning the replaced span of dest leaves the field unchanged.
        return if (num > MAX_VALUE) {
            dest.subSequence(dstart, dend)
        } else s
    }

    companion object {
        private const val POINTER = "."
        const val MAX_VALUE = Int.MAX_VALUE// 这里修改最大输入值
        const val POINTER_LENGTH = 2 //这里修改精确decimalDigts位小数
    }
}
