/*
 * Declares a contract that streams linear playback requirements as a data state, with tracking
 * start, tracking stop and monitoring start.
 */
package ca.zenvazo.jasper.api.ssai

import ca.zenvazo.jasper.api.ssai.models.LinearPlaybackRequirements

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface SSAISessionTracker {
    val linearPlaybackRequirements:
        Publisher<DataState<LinearPlaybackRequirements, Throwable>>

    fun startTracking()

    fun stopTracking()

    fun startMonitoring()
}
