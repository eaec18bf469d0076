/*
 * Configures a label view model: its text maps each current timestamp through the elapsed-time
 * formatter, and its hidden flag follows the view model's isLive.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

import kotlin.time.Duration

import org.reactivestreams.Publisher

internal fun JasperTvSeekBarViewModelImpl.elapsedTimeLabel(
    currentTimestamp: Publisher<Duration>,
    viewModel: JasperTvSeekBarViewModelImpl
): MutableLabelViewModel.() -> Unit = {
    text = currentTimestamp.map { elapsedTimestampFormatter(it) }
    hidden = viewModel.isLive
}
