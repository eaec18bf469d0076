/*
 * Progress view model contract that additionally exposes current time and duration as Long
 * streams.
 */
package ca.zenvazo.jasper.viewmodels.player.progressbar

import ca.zenvazo.jasper.viewmodels.player.upnext.progress.ProgressViewModel

import org.reactivestreams.Publisher

interface JasperProgressBarViewModel: ProgressViewModel {
    val currentTime: Publisher<Long>
    val duration: Publisher<Long>
}
