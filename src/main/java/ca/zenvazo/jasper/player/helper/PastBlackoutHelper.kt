/*
 * Exposes, as a loading data state, whether a past blackout lies within the live buffer.
 */
package ca.zenvazo.jasper.player.helper

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface PastBlackoutHelper {
    val hasPastBlackoutWithinLiveBuffer: Publisher<DataState<Boolean, Throwable>>
}
