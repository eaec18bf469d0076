/*
 * Turns ExoPlayer's mapped track info into the app's track and quality models, and turns the
 * user's choices back into DefaultTrackSelector overrides. updatePlayerTracks walks every
 * renderer, track group and supported format. It publishes the track list, the currently selected
 * audio and text tracks, and the video quality levels into the BehaviorSubjects the caller passes
 * in. The select methods scan the same mapped info again and match formats by language, role,
 * channel layout, subtitle type, id or bitrate. So they depend on selector.currentMappedTrackInfo
 * being available; when it is null, no override is built. reset empties the track and selection
 * subjects but leaves the quality subjects and the selector parameters as they are.
 */
package ca.zenvazo.jasper.common

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.JasperQualityLevelUtils
import ca.zenvazo.jasper.viewmodels.player.language.filterDuplicateAndInvalidTracks
import ca.zenvazo.jasper.viewmodels.player.language.getSubtitleTypeByLabel
import ca.zenvazo.jasper.viewmodels.player.language.isSurroundSound
import ca.zenvazo.jasper.viewmodels.player.language.isWebVTT
import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * The owner creates the subjects; this class only writes their values and never reads them back.
 */
class ExoPlayerTracksHelper(
    private val selector: DefaultTrackSelector,
    private val playerTracks: BehaviorSubject<List<JasperPlayerTrack>>,
    private val selectedAudioTrack: BehaviorSubject<JasperPlayerTrack.Audio>,
    private val selectedTextTrack: BehaviorSubject<JasperPlayerTrack.Text>,
    private val qualityLevels: BehaviorSubject<List<JasperQualityLevel>?>,
    private val selectedQualityLevel: BehaviorSubject<JasperQualityLevel>
) {

    /**
     * Returns without publishing anything while the selector has no mapped track info. The track
     * list itself comes from the mapped info; `tracks` is consulted only to learn which formats
     * are currently selected. The indices i, j and k are renderer, group within that renderer, and
     * format within that group.
     */
    fun updatePlayerTracks(tracks: Tracks) {
        val trackInfo = selector.currentMappedTrackInfo ?: return
        val playerTrackList = mutableListOf<JasperPlayerTrack>()
        val qualityLevels = mutableListOf<JasperQualityLevel>()

        for (i in 0 until trackInfo.rendererCount) {
            val trackGroups = trackInfo.getTrackGroups(i)
            val trackType = trackInfo.getRendererType(i)
            if (trackGroups.isEmpty) {
                continue
            }

            for (j in 0 until trackGroups.length) {
                val trackGroup = trackGroups.get(j)
                // This is null when the player's current Tracks hold no group equal to this one,
                // and then no audio format from this group is marked as selected.
                val selectedTrackGroup = tracks.groups.firstOrNull { it.mediaTrackGroup == trackGroup }

                for (k in 0 until trackGroup.length) {
                    // Formats the renderer does not report as FORMAT_HANDLED are skipped entirely,
                    // so they produce neither a track entry nor a quality level.
                    val isSupported = trackInfo.getTrackSupport(i, j, k) == C.FORMAT_HANDLED
                    if (!isSupported) continue
                    val format = trackGroup.getFormat(k)

                    if (trackType == C.TRACK_TYPE_AUDIO) {
                        // This is an exact equality test, so a format whose roleFlags combine
                        // ROLE_FLAG_ALTERNATE with other bits does not count as described audio.
                        // selectAudioTrack uses the same test, so the listed tracks and the
                        // matching stay consistent.
                        val isDescribedAudio = format.roleFlags == C.ROLE_FLAG_ALTERNATE
                        // A null language becomes "und" here, and the select methods map a null
                        // format language back to "und" when matching.
                        val audioTrack = JasperPlayerTrack.Audio(
                            language = format.language ?: "und",
                            label = format.label,
                            isDescribedVideo = isDescribedAudio,
                            isSurroundSound = isSurroundSound(format.channelCount),
                            trackId = format.id
                        )
                        playerTrackList.add(audioTrack)

                        // Each selected format overwrites selectedAudioTrack, so if several are
                        // selected the last one visited wins. When none is selected, the subject
                        // keeps its previous value.
                        if (selectedTrackGroup?.isTrackSelected(k) == true) {
                            JasperLogger.instance.d(TAG, "Selected audio track ${format.label}, language: ${format.language}")
                            selectedAudioTrack.value = audioTrack
                        }
                    } else if (trackType == C.TRACK_TYPE_VIDEO) {
                        // Each supported video format yields one quality level, with peakBitrate
                        // as its bandwidth and height as its resolution. Grouping happens later,
                        // in setQualityLevels.
                        qualityLevels.add(
                            JasperQualityLevel(
                                trackId = format.id,
                                bandwidth = format.peakBitrate,
                                resolution = format.height
                            )
                        )
                        playerTrackList.add(
                            JasperPlayerTrack.Video(
                                language = format.language ?: "und",
                                trackId = format.id
                            )
                        )
                    } else if (trackType == C.TRACK_TYPE_TEXT) {
                        val textTrack = JasperPlayerTrack.Text(
                            language = format.language ?: "und",
                            trackId = format.id,
                            mimeType = format.sampleMimeType,
                            isWebVTT = isWebVTT(format.sampleMimeType),
                            subtitleType = getSubtitleTypeByLabel(format.label)
                        )
                        playerTrackList.add(textTrack)
                        val selectedGroup = tracks.groups.first { it.mediaTrackGroup == trackGroup }
                        // As with audio, a pass in which no text format is selected leaves
                        // selectedTextTrack at its previous value instead of resetting it to none.
                        if (selectedGroup.isTrackSelected(k)) {
                            JasperLogger.instance.d(TAG, "Selected text track id: ${format.id}, language: ${format.language}")
                            selectedTextTrack.value = textTrack
                        }
                    }
                }
            }
        }
        // The whole list, video entries included, goes through filterDuplicateAndInvalidTracks. It
        // is published before the quality levels.
        playerTracks.value = filterDuplicateAndInvalidTracks(playerTrackList)
        setQualityLevels(qualityLevels)
    }

    /**
     * With two or more levels, the grouped list is published and selectedQualityLevel is left
     * untouched. With zero or one, AUTO is both the only level offered and the forced selection.
     * For example, a stream with a single 720p rendition publishes [AUTO], not the 720p level.
     */
    private fun setQualityLevels(jasperPlayerQualityLevels: List<JasperQualityLevel>) {
        if (jasperPlayerQualityLevels.size > 1) {
            val groupedQualityLevels = JasperQualityLevelUtils.groupQualityLevels(jasperPlayerQualityLevels)
            qualityLevels.value = groupedQualityLevels
        } else {
            val auto = JasperQualityLevel.AUTO
            selectedQualityLevel.value = auto
            qualityLevels.value = listOf(auto)
        }
    }

    /**
     * Matches on language, described-audio flag and surround flag only; the track's trackId and
     * label play no part in the match.
     */
    fun selectAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        val trackInfo = selector.currentMappedTrackInfo

        // The last matching track is the one selected
        val selectionOverride = trackInfo?.let {
            var override: TrackSelectionOverride? = null
            for (rendererIndex in 0 until trackInfo.rendererCount) {
                val trackGroups = trackInfo.getTrackGroups(rendererIndex)
                if (trackGroups.isEmpty) {
                    continue
                }

                val trackType = trackInfo.getRendererType(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        if (trackType == C.TRACK_TYPE_AUDIO) {
                            val format = trackGroup.getFormat(trackIndex)
                            // A format with a null language matches a track whose language is
                            // "und", mirroring the default applied in updatePlayerTracks.
                            val isSameLanguage = (format.language == null &&
                                    audioTrack.language == "und") ||
                                    format.language == audioTrack.language
                            // These two checks are plain boolean equality: the format's flag must
                            // agree with the track's flag, whether both are true or both are
                            // false.
                            val isSameVideoDescription = (format.roleFlags == C.ROLE_FLAG_ALTERNATE &&
                                    audioTrack.isDescribedVideo) ||
                                    (format.roleFlags != C.ROLE_FLAG_ALTERNATE &&
                                            !audioTrack.isDescribedVideo)
                            val isSameSurroundSound = (isSurroundSound(format.channelCount) &&
                                    audioTrack.isSurroundSound) ||
                                    (!isSurroundSound(format.channelCount) &&
                                            !audioTrack.isSurroundSound)
                            if (isSameLanguage && isSameVideoDescription && isSameSurroundSound) {
                                override = TrackSelectionOverride(trackGroup, listOf(trackIndex))
                            }
                        }
                    }
                }
            }
            override
        }
        if (selectionOverride != null) {
            // setOverrideForType replaces any existing override for the audio track type and
            // leaves overrides of other types alone.
            selector.setParameters(
                selector.parameters.buildUpon()
                    .setOverrideForType(selectionOverride)
                    .build()
            )
        } else {
            // When nothing matches, the selector parameters are not touched, so the previous audio
            // selection stays in effect.
            JasperLogger.instance.e(TAG, "Can't find audio track: ${audioTrack.label}")
        }
    }

    /**
     * Returns true only when a matching format was found and applied as an override. Passing
     * Text.none sets selectedTextTrack to none, removes every text override and returns false. For
     * a real track, selectedTextTrack is not written here.
     */
    fun selectTextTrack(textTrack: JasperPlayerTrack.Text): Boolean {
        var selectionOverride: TrackSelectionOverride? = null
        if (textTrack == JasperPlayerTrack.Text.none) {
            selectedTextTrack.value = JasperPlayerTrack.Text.none
        } else {
            val trackInfo = selector.currentMappedTrackInfo

            // The last matching track is the one selected
            selectionOverride = trackInfo?.let {
                var override: TrackSelectionOverride? = null
                for (rendererIndex in 0 until trackInfo.rendererCount) {
                    val trackGroups = trackInfo.getTrackGroups(rendererIndex)
                    if (trackGroups.isEmpty) {
                        continue
                    }

                    val trackType = trackInfo.getRendererType(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[groupIndex]
                        for (trackIndex in 0 until trackGroup.length) {
                            if (trackType == C.TRACK_TYPE_TEXT) {
                                val format = trackGroup.getFormat(trackIndex)
                                val subtitleType = getSubtitleTypeByLabel(format.label)

                                // Matching uses only language and the subtitle type derived from
                                // the format label; trackId and mimeType are not compared.
                                val isSameLanguage = format.language == textTrack.language ||
                                        (format.language == null && textTrack.language == "und")
                                val isSameSubtitleType = subtitleType == textTrack.subtitleType
                                if (isSameLanguage && isSameSubtitleType) {
                                    override = TrackSelectionOverride(trackGroup, listOf(trackIndex))
                                }
                            }
                        }
                    }
                }
                override
            }
            if (selectionOverride == null) {
                JasperLogger.instance.e(TAG, "Can't find text track with language: ${textTrack.language} and type: ${textTrack.subtitleType}")
            }
        }
        val builder = selector.parameters.buildUpon()
        // Text overrides are removed on every path, including when no match is found, so a failed
        // lookup also drops the earlier subtitle override. Removing first means at most the one
        // new text override exists afterwards.
        builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
        if (selectionOverride != null) {
            builder.addOverride(selectionOverride)
        }
        selector.parameters = builder.build()
        return selectionOverride != null
    }

    /**
     * A bandwidth caps the adaptive video bitrate. A null bandwidth instead lifts that cap and
     * clears any fixed video track override.
     */
    fun selectMaxQualityLevel(qualityLevel: JasperQualityLevel) {
        // A set bandwidth caps the bitrate and leaves any override made by selectVideoTrack in
        // place. For example, 3_000_000 caps adaptive choices at 3 Mbps. The null branch sets
        // Int.MAX_VALUE as the cap.
        val parameters = qualityLevel.bandwidth?.let { bandwidth ->
            JasperLogger.instance.d(TAG, "Set video quality to max bandwidth $bandwidth")
            selector.buildUponParameters()
                .setMaxVideoBitrate(bandwidth)
                .build()
        } ?: run {
            JasperLogger.instance.d(TAG, "Cleared max video quality override")
            selector.buildUponParameters()
                .setMaxVideoBitrate(Int.MAX_VALUE)
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .build()
        }
        selector.parameters = parameters
    }

    fun selectVideoTrack(qualityLevel: JasperQualityLevel) {
        // AUTO only removes video overrides. It leaves any bitrate cap from selectMaxQualityLevel
        // in effect.
        if (qualityLevel == JasperQualityLevel.AUTO) {
            selector.setParameters(
                selector.parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO).build()
            )
            return
        }
        val trackInfo = selector.currentMappedTrackInfo
        // The last matching track is the one selected
        val selectionOverride = trackInfo?.let {
            var override: TrackSelectionOverride? = null
            for (rendererIndex in 0 until trackInfo.rendererCount) {
                val trackGroups = trackInfo.getTrackGroups(rendererIndex)
                if (trackGroups.isEmpty) {
                    continue
                }
                val trackType = trackInfo.getRendererType(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        if (trackType == C.TRACK_TYPE_VIDEO) {
                            val format = trackGroup.getFormat(trackIndex)
                            // Either an equal id or an equal peakBitrate counts as a match, and
                            // later matches overwrite earlier ones. So a later format sharing the
                            // bitrate takes the override over an earlier id match. A null
                            // bandwidth never equals a peakBitrate, which leaves only the id test.
                            if (format.id == qualityLevel.trackId || format.peakBitrate == qualityLevel.bandwidth) {
                                override = TrackSelectionOverride(trackGroup, listOf(trackIndex))
                            }
                        }
                    }
                }
            }
            override
        }
        if (selectionOverride != null) {
            JasperLogger.instance.e(TAG, "Set video quality to: ${qualityLevel.trackId} - ${qualityLevel.quality} - ${qualityLevel.resolution}")
            selector.setParameters(
                selector.parameters.buildUpon().setOverrideForType(selectionOverride).build()
            )
        } else {
            JasperLogger.instance.e(TAG, "Can't find video track: ${qualityLevel.trackId}")
        }
    }

    /**
     * Quality levels, the selected quality and the selector's overrides are all left as they are.
     */
    fun reset() {
        playerTracks.value = emptyList()
        selectedAudioTrack.value = JasperPlayerTrack.Audio.none
        selectedTextTrack.value = JasperPlayerTrack.Text.none
    }

    companion object {
        private const val TAG = "ExoPlayerTracksHelper"
    }
}
