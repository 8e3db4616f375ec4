/*
 * Rate-limits callbacks: debounce runs only the last action of a burst after the delay, on a Timer
 * thread; throttle runs an action only if the previous run was over duration ago.
 */
package com.dradavo.mzsurvey.simple.utils

import java.util.Timer
import kotlin.concurrent.timerTask

object FunctionUtil {
    private const val DEFAULT_DURATION_TIME = 30L

    var timer: Timer? = null

    var lastTimeMill = 0L

    /**
     * 防抖， 默认30ms
     */
    @Synchronized
    fun debounce(duration: Long = DEFAULT_DURATION_TIME, doThing: () -> Unit) {
        timer?.cancel()
        timer = Timer().apply {
            schedule(timerTask {
                doThing()
                // Clear only if no newer call has replaced this timer.
                synchronized(this@FunctionUtil) { if (timer === this@apply) timer = null }
            }, duration)
        }
    }

    fun throttle(duration: Long = DEFAULT_DURATION_TIME, continueCall: (()  -> Unit)? = null, doThing: () -> Unit) {
        if (System.currentTimeMillis() - lastTimeMill > duration){
            doThing()
            lastTimeMill = System.currentTimeMillis()
        }else{
            continueCall?.invoke()
        }
    }
}
