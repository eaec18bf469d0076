package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import kotlin.time.Duration

/**
 * Only seekable live content is shortened by the threshold, so its bar ends short of the live edge,
 * e.g. 600000 − 10000 = 590000 ms; a film's bar spans its whole duration, as its times do.
 */
internal fun JasperTvSeekBarViewModelImpl.liveAdjustedDuration(liveEdgeThreshold: Duration) = { (contentDuration, isLiveContent, isSeekableContent): Triple<Duration, Boolean, Boolean> ->
    if (isLiveContent && isSeekableContent) contentDuration.inWholeMilliseconds - liveEdgeThreshold.inWholeMilliseconds
    else contentDuration.inWholeMilliseconds
}
