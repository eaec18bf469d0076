/*
 * Holds the user scrubbing flag, which is set directly and observed as a stream.
 */
package ca.zenvazo.jasper.player.monitor

import org.reactivestreams.Publisher

interface UserScrubbingMonitor {
    fun setIsUserScrubbing(isScrubbing: Boolean)
    val isUserScrubbing: Publisher<Boolean>
}
