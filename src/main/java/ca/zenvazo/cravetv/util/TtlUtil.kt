/*
 * Holds a value that expires: construction starts a one-shot Timer that clears it after timeOut
 * milliseconds, after which getObject returns null.
 */
package ca.zenvazo.cravetv.util

import java.util.Timer
import java.util.TimerTask

class TtlUtil<T>(value: T?, timeOut: Long) {
    private var item: T? = value
    private var ttlTime: Long = timeOut

    init {
        scheduleTimer()
    }

    fun getObject(): T? {
        return item
    }

    private fun scheduleTimer() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                item = null
            }
        }, ttlTime)
    }
}
