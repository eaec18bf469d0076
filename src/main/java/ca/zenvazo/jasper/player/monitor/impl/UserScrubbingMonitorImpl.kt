/*
 * Holds whether the user is scrubbing as a subject that starts at false; setIsUserScrubbing writes
 * it, and subscribers receive each new value.
 */
package ca.zenvazo.jasper.player.monitor.impl

import ca.zenvazo.jasper.player.monitor.UserScrubbingMonitor

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

class UserScrubbingMonitorImpl : UserScrubbingMonitor {
    override val isUserScrubbing: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    override fun setIsUserScrubbing(isScrubbing: Boolean) {
        isUserScrubbing.value = isScrubbing
    }
}
