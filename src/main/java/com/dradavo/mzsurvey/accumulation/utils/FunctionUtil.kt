/*
 * Rate-limits actions through shared singleton state. debounce keeps one pending Timer and
 * replaces it on each call, so only the last call in a burst runs, after duration ms and on the
 * timer's thread. throttle compares the clock with lastTimeMill and runs doThing only when more
 * than duration ms have passed; otherwise it runs continueCall.
 */
package com.dradavo.mzsurvey.accumulation.utils

import java.util.Timer
import kotlin.concurrent.timerTask

object FunctionUtil {

    // 默认防抖与节流 持续时间
    private const val DEFAULT_DURATION_TIME = 0L

    var lastTimeMill: Long = 0

    var timer: Timer? = null

    /**
     * 防抖动 以最后一次调用为准
     * 实现的核心在于使用Timer.schedule()开启新线程的方式和Timer.cancel取消上一次的任务
     * @param duration 精确到毫秒
     * @param doThing 执行的动作
     */
    @Synchronized
    fun debounce(duration: Long = DEFAULT_DURATION_TIME, doThing: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply {
            schedule(timerTask {
                doThing()
                // Clears the field only if no newer call has replaced this timer meanwhile.
                synchronized(this@FunctionUtil) { if (timer === this@apply) timer = null }
            }, duration)
        }
    }

    /**
     * 节流: 距离上一次执行超过duration时执行doThing，否则执行continueCall
     * @param duration 精确到毫秒
     * @param continueCall 无需执行事件动作
     * @param doThing 执行的动作
     */
    fun throttle(
        duration: Long = DEFAULT_DURATION_TIME,
        continueCall: (() -> Unit)? = null,
        doThing: () -> Unit
    ) {
        when {
            System.currentTimeMillis() - lastTimeMill > duration -> {
                doThing()
                // Stamped after doThing returns; with a 500 ms duration, a call 400 ms later goes
                // to continueCall instead.
                lastTimeMill = System.currentTimeMillis()
            }
            continueCall !== null -> continueCall()
        }
    }
}
