/*
 * Chooses which video and audio tracks to download for one piece of content, records that choice,
 * and queues the download once the manifest has been prepared. DownloadHelper calls onPrepared or
 * onPrepareError; onPrepared reads the formats of the first track group, asks getVideoTrackIndex
 * for the track that best fits the target bit rate, and saves video and audio ExoPlayerTrackKey
 * rows through the DAO. It then narrows the helper's selections to those two tracks, sends the
 * request to OfflineDownloadService and releases the helper. Both callbacks release the helper.
 */
package ca.zenvazo.lib.bond.offline.download

import android.content.Context

import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.db.ExoPlayerTrackKey
import ca.zenvazo.lib.bond.offline.db.ExoPlayerTrackKeyDao

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util

import java.io.IOException

/**
 * Picks the video track closest to the target bit rate, stores the chosen track keys
 * and starts the download.
 */
class DownloadHelperCallback(
    private val contentId: Int,
    private val targetBitRate: Int,
    private val exoPlayerTrackKeyDao: ExoPlayerTrackKeyDao,
    private val context: Context
) : DownloadHelper.Callback {

    override fun onPrepared(helper: DownloadHelper) {
        OfflineDownload.LOGGER.v("Manifest downloaded, searching for target bit rates.")
        val streamKeys = ArrayList<StreamKey>()
        // download mapped media period at index 0.
        val trackGroupArray = helper.getTrackGroups(0)
        val formats = ArrayList<Format>()
        // Only group 0 of period 0 is searched, so the video is assumed to sit in that group.
        val trackGroup = trackGroupArray[0]
        for (trackIndex in 0 until trackGroup.length) {
            val format = trackGroup.getFormat(trackIndex)
            formats.add(trackGroup.getFormat(trackIndex))
            OfflineDownload.LOGGER.v("${contentId} - $format")
        }
        // The returned index points into formats, which keeps the group's own track order, so it
        // can be used directly as a track index in group 0.
        val videoTrackIndex = getVideoTrackIndex(formats)
        // StreamKey arguments are period, group and track, so this is period 0, group 0, the
        // chosen track.
        val streamKey = StreamKey(0, 0, videoTrackIndex)
        streamKeys.add(streamKey)
        OfflineDownload.LOGGER.d("${contentId} - Video TrackKey[0, 0, $videoTrackIndex]")
        // Audio is always group 1, track 0, with no bit rate search.
        val audioStreamKey = StreamKey(0, 1, 0)
        streamKeys.add(audioStreamKey)
        OfflineDownload.LOGGER.d("${contentId} - Audio TrackKey[0, 1, 0]")
        val videoKey = ExoPlayerTrackKey(streamKey, contentId, C.TRACK_TYPE_VIDEO)
        exoPlayerTrackKeyDao.insert(videoKey)
        val audioKey = ExoPlayerTrackKey(audioStreamKey, contentId, C.TRACK_TYPE_AUDIO)
        exoPlayerTrackKeyDao.insert(audioKey)
        OfflineDownload.LOGGER.v("${contentId} - Starting download.")
        val trackSelectorParameters = DownloadHelper.getDefaultTrackSelectorParameters(context)
            .buildUpon()
            .setForceHighestSupportedBitrate(false)
            .setExceedRendererCapabilitiesIfNecessary(false)
            .build()
        val videoList = listOf(DefaultTrackSelector.SelectionOverride(0, videoTrackIndex))
        val audioList = listOf(DefaultTrackSelector.SelectionOverride(0, 0))
        // Clearing first drops the helper's default selections, so only the two overrides added
        // below end up in the request.
        helper.clearTrackSelections(0)
        // renderer 0 is video, renderer 1 is audio
        helper.addTrackSelectionForSingleRenderer(0, 0, trackSelectorParameters, videoList)
        helper.addTrackSelectionForSingleRenderer(0, 1, trackSelectorParameters, audioList)
        // The request's custom data is the content id as UTF-8 text, so id 42 is stored as the
        // bytes of "42".
        val downloadRequest = helper.getDownloadRequest(Util.getUtf8Bytes(contentId.toString()))
        DownloadService.sendAddDownload(
            context,
            OfflineDownloadService::class.java,
            downloadRequest,
            false
        )
        // Released only after the request is built and sent, because getDownloadRequest still
        // reads the helper's selections.
        helper.release()
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        OfflineDownload.LOGGER.d("${contentId} - Preparing download failed: $e")
        helper.release()
    }

    /**
     * gets the target video track.
     *
     * @param[formats] the formats to use while trying to identify a target video format.
     * @return [Int] the index of the highest bit rate track not above the target, or of the
     * lowest bit rate track when none qualifies.
     */
    private fun getVideoTrackIndex(formats: ArrayList<Format>): Int {
        // sortedBy keeps the original list intact. Tracks with an unknown bit rate
        // (Format.NO_VALUE, -1) sort lowest.
        val sortedFormats = formats.sortedBy { it.bitrate }
        if (sortedFormats.isNotEmpty()) {
            // Walking down from the highest bit rate returns the first track at or below the
            // target. Example: bit rates [3000, 1000, 2000] with target 2500 sort to [1000, 2000,
            // 3000]; 3000 is skipped and 2000 gives index 2.
            for (i in sortedFormats.lastIndex downTo 0) {
                val currentFormat = sortedFormats[i]
                if (currentFormat.bitrate <= targetBitRate) {
                    OfflineDownload.LOGGER.v("Found target bitrate ${targetBitRate}, returning $currentFormat")
                    return formats.indexOf(currentFormat)
                }
            }
        }
        // Reached when every track is above the target: target 500 with the list above gives the
        // 1000 track, index 1. An empty list makes first() throw NoSuchElementException.
        return formats.indexOf(sortedFormats.first())
    }
}
