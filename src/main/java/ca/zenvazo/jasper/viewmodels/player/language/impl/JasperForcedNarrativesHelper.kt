/*
 * Decides which text track to apply after an audio or subtitle selection changes. When no regular
 * subtitles are selected, it prefers forced-narratives subtitles in the audio language. Each
 * function resolves its publishers through Promise and then calls the supplied setter once, only
 * if they resolve successfully.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack

import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

object JasperForcedNarrativesHelper {
    fun setTextTrackByTextSelection(
        textTracks: Publisher<List<JasperPlayerTrack.Text>>,
        currentTextTrack: JasperPlayerTrack.Text,
        selectedAudioTrack: Publisher<JasperPlayerTrack.Audio>,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit
    ) {
        // safeCombine pairs the selected audio track with the text track list, so the choice below
        // sees both together.
        Promise.from(safeCombine(selectedAudioTrack, textTracks))
            .onSuccess {
                val audioTrack = it.first
                val textTracks = it.second

                // find takes the first match. For example, with French audio, a French
                // FORCED_NARRATIVES track is chosen over a regular French subtitle track.
                val forcedNarrativesTrack = textTracks.find {
                    it.language == audioTrack.language && it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES
                }

                // With no subtitles chosen, fall back to the forced narratives matching the audio language
                if (currentTextTrack == JasperPlayerTrack.Text.none && forcedNarrativesTrack != null) {
                    setTextTrack(forcedNarrativesTrack)
                } else {
                    // Otherwise the caller's choice is applied unchanged. This includes none when
                    // no matching forced-narratives track exists.
                    setTextTrack(currentTextTrack)
                }
            }
    }

    /**
     * Meant to run when the audio language changes, so that forced narratives follow the new
     * language.
     */
    fun setForcedNarrativeTrackByAudioSelection(
        textTracks: Publisher<List<JasperPlayerTrack.Text>>,
        selectedTextTrack: Publisher<JasperPlayerTrack.Text>,
        audioTrackLanguage: String,
        setTextTrack: (JasperPlayerTrack.Text) -> Unit
    ) {
        Promise.from(selectedTextTrack)
            .onSuccess {
                // Only replace the text track when no regular subtitles are selected
                if (it == JasperPlayerTrack.Text.none || it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES) {
                    // The track list is read only after the selection check passes, so regular
                    // subtitles are never replaced.
                    Promise.from(textTracks)
                        .onSuccess {
                            // With English audio and no English forced-narratives track, this
                            // yields none, which clears any forced narratives from the previous
                            // language.
                            val selectedTrack = it.find {
                                it.language == audioTrackLanguage && it.subtitleType == JasperPlayerSubtitleType.FORCED_NARRATIVES
                            } ?: JasperPlayerTrack.Text.none
                            setTextTrack(selectedTrack)
                        }
                }
            }
    }
}
