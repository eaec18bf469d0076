package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import kotlin.time.Duration

/**
 * Only seekable non-live content is shortened by the threshold, e.g. 600000 − 10000 = 590000 ms.
 */
internal fun JasperTvSeekBarViewModelImpl.liveAdjustedDuration(liveEdgeThreshold: Duration) = { (contentDuration, isLiveContent, isSeekableContent): Triple<Duration, Boolean, Boolean> ->
    if (!isLiveContent && isSeekableContent) contentDuration.inWholeMilliseconds - liveEdgeThreshold.inWholeMilliseconds
    else contentDuration.inWholeMilliseconds
}
