/*
 * Gives every IMA video ad player callback an empty default body, so implementers override only
 * the events they handle.
 */
package ca.zenvazo.jasper.common

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * All ten callbacks here return Unit with no side effects.
 */
interface BaseVideoAdPlayerCallback : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onVolumeChanged(
        p0: AdMediaInfo,
        p1: Int
    ) = Unit

    override fun onAdProgress(
        adMediaInfo: AdMediaInfo,
        videoProgressUpdate: VideoProgressUpdate
    ) = Unit

    override fun onBuffering(p0: AdMediaInfo) = Unit

    override fun onContentComplete() = Unit

    override fun onEnded(p0: AdMediaInfo) = Unit

    /**
     * Ad errors are ignored unless overridden.
     */
    override fun onError(p0: AdMediaInfo) = Unit

    override fun onLoaded(p0: AdMediaInfo) = Unit

    override fun onPause(p0: AdMediaInfo) = Unit

    override fun onPlay(p0: AdMediaInfo) = Unit

    override fun onResume(p0: AdMediaInfo) = Unit
}
