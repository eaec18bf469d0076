// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.foundation

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.foundation.timers.DispatchQueueTimerFactory
import com.dralanor.trikot.foundation.timers.TimerFactory

object FoundationConfiguration {
    /**
     * The timers used when no other factory is given; they fire on the UI thread.
     */
    var timerFactory: TimerFactory = DispatchQueueTimerFactory(UIThreadDispatchQueue())
}
