// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation.timers

import android.os.SystemClock
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

/**
 * Timers that fire on [dispatchQueue]. On the UI queue they are posted to the main looper with
 * its clock, elsewhere a scheduler thread hands each tick to the queue.
 */
class DispatchQueueTimerFactory(private val dispatchQueue: TrikotDispatchQueue) : TimerFactory {

    override fun single(delay: Duration, block: () -> Unit): Timer = schedule(delay, null, block)

    override fun repeatable(interval: Duration, block: () -> Unit): Timer = schedule(interval, interval, block)

    private fun schedule(delay: Duration, period: Duration?, block: () -> Unit): Timer {
        return if (dispatchQueue is UIThreadDispatchQueue) {
            LooperTimer(delay.inWholeMilliseconds, period?.inWholeMilliseconds, block).also { it.start() }
        } else {
            ScheduledTimer(dispatchQueue, delay.inWholeMilliseconds, period?.inWholeMilliseconds, block)
        }
    }

    private class LooperTimer(
        private val delayMs: Long,
        private val periodMs: Long?,
        private val block: () -> Unit
    ) : Timer, Runnable {
        @Volatile
        private var cancelled = false
        private var nextTime = 0L

        fun start() {
            nextTime = SystemClock.uptimeMillis() + delayMs.coerceAtLeast(0)
            UIThreadDispatchQueue.handler.postAtTime(this, this, nextTime)
        }

        override fun run() {
            if (cancelled) return
            if (periodMs != null) {
                nextTime += periodMs.coerceAtLeast(1)
                UIThreadDispatchQueue.handler.postAtTime(this, this, nextTime)
            }
            block()
        }

        override fun cancel() {
            cancelled = true
            UIThreadDispatchQueue.handler.removeCallbacksAndMessages(this)
        }
    }

    private class ScheduledTimer(
        dispatchQueue: TrikotDispatchQueue,
        delayMs: Long,
        periodMs: Long?,
        block: () -> Unit
    ) : Timer {
        @Volatile
        private var cancelled = false
        private val task = Runnable { dispatchQueue.dispatch { if (!cancelled) block() } }
        private val future: ScheduledFuture<*> = if (periodMs == null) {
            scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS)
        } else {
            scheduler.scheduleAtFixedRate(task, delayMs, periodMs.coerceAtLeast(1), TimeUnit.MILLISECONDS)
        }

        override fun cancel() {
            cancelled = true
            future.cancel(false)
        }
    }

    private companion object {
        val scheduler: ScheduledExecutorService by lazy {
            Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "trikot-timers").apply { isDaemon = true }
            }
        }
    }
}
