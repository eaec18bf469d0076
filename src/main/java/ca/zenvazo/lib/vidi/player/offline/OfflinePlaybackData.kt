/*
 * Pairs a media source with its video metadata for offline playback.
 */
package ca.zenvazo.lib.vidi.player.offline

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata

import com.google.android.exoplayer2.source.MediaSource

data class OfflinePlaybackData(
    val mediaSource: MediaSource,
    val videoMetadata: VideoMetadata,
)
