/*
 * Turns raw player track lists into what a language picker shows and plays.
 * filterDuplicateAndInvalidTracks cleans a list: it drops duplicate text and audio tracks and,
 * where more than one remains, tracks with a blank or "und" language. The publisher helpers split
 * a track stream into audio or text lists, sort them, and can prepend an "off" entry.
 * getAudioTrack and getTextTrack choose the starting track from the user's language settings, and
 * hasMultipleLanguages decides whether there is any language choice to offer.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

/**
 * isWebVTT and getSubtitleTypeByLabel match these two strings as case-insensitive substrings, not
 * as whole values.
 */
const val FORCED_NARRATIVES_TRACK_LABEL = "subtitle"
const val WEB_VTT_TRACK_MIME_TYPE = "vtt"

/**
 * Emits true when the combined audio tracks span more than one distinct language, or the text
 * tracks do. Audio tracks come from the player list plus the extra tracks, so player "en" plus
 * extra "fr" gives true. Languages are compared with case, so "en" and "EN" count as two.
 */
internal fun Publisher<List<JasperPlayerTrack>>.hasMultipleLanguages(
    extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>?>> = just(JasperOptional(arrayOf()))
): Publisher<Boolean> =
    this
        .safeCombine(extraAudioTracks)
        .map { tracksWithExtra ->
            val tracks = tracksWithExtra.first
            // A null array inside the optional is treated as having no extra audio tracks.
            val extraTracks = tracksWithExtra.second.value ?: arrayOf()

            val uniqueAudioLanguages = (
                tracks.filterIsInstance<JasperPlayerTrack.Audio>()
                    .map { it.language } +
                    extraTracks.map { it.language }
                ).distinct()

            val moreThanOneAudioTrackLanguageAvailable = uniqueAudioLanguages.size > 1

            val uniqueTextLanguages = tracks.filterIsInstance<JasperPlayerTrack.Text>()
                .distinctBy { it.language }

            val moreThanOneTextTrackLanguageAvailable = uniqueTextLanguages.size > 1
            moreThanOneAudioTrackLanguageAvailable || moreThanOneTextTrackLanguageAvailable
        }

/**
 * Subtitle type is not considered here, so the first matching track in list order wins, whether it
 * is forced narratives or closed captions.
 */
internal fun List<JasperPlayerTrack.Text>.getTextTrack(isClosedCaptionsActive: Boolean, userSettings: JasperUserSettingsUseCase): JasperPlayerTrack.Text {
    return if (!isClosedCaptionsActive) {
        JasperPlayerTrack.Text.none
    } else {
        // The setting is matched ignoring case, so a track tagged "EN" satisfies a setting of
        // "en".
        filterByLanguage(userSettings.textLanguage).filterIsInstance<JasperPlayerTrack.Text>().firstOrNull() ?: JasperPlayerTrack.Text.none
    }
}

/**
 * Only tracks in the user's audio language are considered. For example, with both flags set and
 * tracks [en plain, en surround], there is no described-video match, so the surround track is
 * returned.
 */
internal fun List<JasperPlayerTrack.Audio>.getAudioTrack(isDescribedVideo: Boolean, isSurroundSound: Boolean, userSettings: JasperUserSettingsUseCase): JasperPlayerTrack.Audio {
    val validTracks = filterByLanguage(userSettings.audioLanguage).filterIsInstance<JasperPlayerTrack.Audio>()
    // Plain track (neither described video nor surround sound) used when no better match exists
    val defaultTrack = validTracks.firstOrNull { track -> !track.isDescribedVideo && !track.isSurroundSound }
    return when {
        // The lookup falls back in order: both features, then described video alone, then surround
        // alone.
        isDescribedVideo && isSurroundSound -> {
            validTracks.firstOrNull { track -> track.isDescribedVideo && track.isSurroundSound }
                ?: validTracks.firstOrNull { track -> track.isDescribedVideo }
                ?: validTracks.firstOrNull { track -> track.isSurroundSound }
        }
        // The match here is exact, so a track with both features is skipped. If nothing matches,
        // the plain default is used, and Audio.none is used when there is no plain track either.
        isDescribedVideo -> validTracks.firstOrNull { track -> track.isDescribedVideo && !track.isSurroundSound }
        isSurroundSound -> validTracks.firstOrNull { track -> !track.isDescribedVideo && track.isSurroundSound }
        else -> defaultTrack
    } ?: defaultTrack ?: JasperPlayerTrack.Audio.none
}

private fun List<JasperPlayerTrack>.filterByLanguage(language: String): List<JasperPlayerTrack> =
    filter { it.language.equals(language, true) }

internal fun Publisher<List<JasperPlayerTrack>>.audioTracks(): Publisher<List<JasperPlayerTrack.Audio>> =
    this.map { it.filterIsInstance<JasperPlayerTrack.Audio>() }

internal fun Publisher<List<JasperPlayerTrack>>.textTracks(): Publisher<List<JasperPlayerTrack.Text>> =
    this.map { it.filterIsInstance<JasperPlayerTrack.Text>() }

/**
 * The off entry is always placed first, ahead of any sorting done earlier in the chain.
 */
internal fun Publisher<List<JasperPlayerTrack.Text>>.appendOffOption(): Publisher<List<JasperPlayerTrack.Text>> =
    this.map { listOf(JasperPlayerTrack.Text.none) + it }

/**
 * Sorts by the raw language string, with case. The sort is stable, so tracks with the same
 * language keep their incoming order.
 */
internal fun Publisher<List<JasperPlayerTrack.Text>>.sortByLanguage(): Publisher<List<JasperPlayerTrack.Text>> =
    this.map { it.sortedWith(compareBy { track -> track.language }) }

/**
 * false sorts before true, so described-video tracks come first, then each group is ordered by
 * language.
 */
internal fun Publisher<List<JasperPlayerTrack.Audio>>.sortByDescribedVideoTracksFirst(): Publisher<List<JasperPlayerTrack.Audio>> =
    this.map { it.sortedWith(compareBy({ track -> !track.isDescribedVideo }, { track -> track.language })) }

internal fun Publisher<List<JasperPlayerTrack.Audio>>.sortBySurroundSoundAndDescribedVideoTracksFirst(): Publisher<List<JasperPlayerTrack.Audio>> =
    this.map {
        // Within one language the order is: both features, surround only, described video only,
        // then plain. For example, the keys (plain, !surround, !dv) for surround-only are (false,
        // false, true), which places it after both-features at (false, false, false).
        it.sortedWith(compareBy(
            { track -> track.language },
            { track -> !track.isSurroundSound && !track.isDescribedVideo },
            { track -> !track.isSurroundSound },
            { track -> !track.isDescribedVideo }
        ))
    }

internal fun Publisher<List<JasperPlayerTrack.Audio>>.filterDescribedVideo(isDescribedVideo: Boolean): Publisher<List<JasperPlayerTrack.Audio>> =
    this.map { it.filterDescribedVideo(isDescribedVideo) }

internal fun List<JasperPlayerTrack.Audio>.filterDescribedVideo(isDescribedVideo: Boolean): List<JasperPlayerTrack.Audio> =
    this.filter { it.isDescribedVideo == isDescribedVideo }

/**
 * A list of zero or one track is returned unchanged, even if its language is blank or "und". The
 * "und" check uses case, so "UND" is kept.
 */
internal fun List<JasperPlayerTrack>.filterValidLanguages() =
    if (size > 1) filter { it.language.isNotBlank() && !it.language.equals("und", ignoreCase = false) } else this

/**
 * Returns null, not false, when mimeType is null. Callers compare the result with true.
 */
internal fun isWebVTT(mimeType: String?) = mimeType?.contains(WEB_VTT_TRACK_MIME_TYPE, true)

internal fun isSurroundSound(channelCount: Int?): Boolean {
    // A null count becomes 0. Stereo (2) is not surround, and 3 or more channels is.
    return (channelCount ?: 0) > 2
}

/**
 * A null label makes contains yield null, which falls to the else branch and gives closed
 * captions.
 */
internal fun getSubtitleTypeByLabel(formatLabel: String?) = when (formatLabel?.contains(FORCED_NARRATIVES_TRACK_LABEL, true)) {
    true -> JasperPlayerSubtitleType.FORCED_NARRATIVES
    else -> JasperPlayerSubtitleType.CLOSED_CAPTIONS
}

internal fun getSubtitleTypeByRole(role: String) = if (role == "forced-subtitle") JasperPlayerSubtitleType.FORCED_NARRATIVES else JasperPlayerSubtitleType.CLOSED_CAPTIONS

internal fun filterDuplicateAndInvalidTracks(playerTracks: List<JasperPlayerTrack>): List<JasperPlayerTrack> {
    // Anything that is not Text lands in the second half, and only its Audio entries survive the
    // filter below.
    val (textTracks, audioTracks) = playerTracks.partition { it is JasperPlayerTrack.Text }
    val filteredTexts = filterDuplicateTextTracks(textTracks.filterIsInstance<JasperPlayerTrack.Text>()).filterValidLanguages()
    val filteredAudios = filterDuplicateAudioTracks(audioTracks.filterIsInstance<JasperPlayerTrack.Audio>()).filterValidLanguages()
    // Audio tracks are placed before text tracks. The validity filter runs per kind, so its
    // more-than-one rule applies to each kind separately.
    return filteredAudios + filteredTexts
}

private fun filterDuplicateTextTracks(tracks: List<JasperPlayerTrack.Text>): List<JasperPlayerTrack.Text> {
    var filteredTracks = listOf<JasperPlayerTrack.Text>()
    // Counts tracks per lowercased language. A language with a single track is kept directly, and
    // only languages with several tracks are checked for duplicates.
    val languageCount = tracks.groupBy { it.language.lowercase() }.mapValues { (_, languages) -> languages.size }
    val currentTracks = tracks
    currentTracks.forEach { track ->
        val currentLanguageCount = languageCount[track.language.lowercase()] ?: 0
        filteredTracks = when {
            currentLanguageCount == 1 -> filteredTracks + track
            currentLanguageCount > 1 -> filterDuplicateTextTrack(track, filteredTracks)
            else -> filteredTracks
        }
    }
    return filteredTracks
}

private fun filterDuplicateTextTrack(textTrack: JasperPlayerTrack.Text, filteredList: List<JasperPlayerTrack.Text>): List<JasperPlayerTrack.Text> {
    // A duplicate means the same language, ignoring case, and the same subtitle type. For two
    // non-WebVTT "en" closed-caption tracks, the first one is kept.
    val hasNoDuplicate = filteredList.filter { it.language.equals(textTrack.language, true) && it.subtitleType == textTrack.subtitleType }.isEmpty()
    return when {
        hasNoDuplicate -> filteredList + textTrack
        // A WebVTT track replaces the track already kept for its language and subtitle type
        textTrack.isWebVTT == true -> filteredList.filter { !(it.language.equals(textTrack.language, true) && it.subtitleType == textTrack.subtitleType) } + textTrack
        else -> filteredList
    }
}

private fun filterDuplicateAudioTracks(tracks: List<JasperPlayerTrack.Audio>): List<JasperPlayerTrack.Audio> {
    var filteredTracks = listOf<JasperPlayerTrack.Audio>()
    // The key joins the lowercased language and the described-video flag, so an "en" described
    // track and an "en" plain track each count 1 and are both kept.
    val languageCount = tracks.groupBy { it.language.lowercase() + it.isDescribedVideo }.mapValues { (_, languages) -> languages.size }
    val currentTracks = tracks
    currentTracks.forEach { track ->
        val currentLanguageCount = languageCount[track.language.lowercase() + track.isDescribedVideo] ?: 0
        filteredTracks = when {
            currentLanguageCount == 1 -> filteredTracks + track
            currentLanguageCount > 1 -> filterDuplicateAudioTrack(track, filteredTracks)
            else -> filteredTracks
        }
    }
    return filteredTracks
}

private fun filterDuplicateAudioTrack(audioTrack: JasperPlayerTrack.Audio, filteredList: List<JasperPlayerTrack.Audio>): List<JasperPlayerTrack.Audio> {
    // Within one key, the first track for each surround value is kept and later matches are
    // dropped. This leaves at most one track per language, described-video and surround
    // combination.
    val hasNoDuplicate = filteredList
        .filter {
            it.language.equals(audioTrack.language, true) &&
                it.isDescribedVideo == audioTrack.isDescribedVideo &&
                it.isSurroundSound == audioTrack.isSurroundSound
        }
        .isEmpty()
    return when {
        hasNoDuplicate -> filteredList + audioTrack
        else -> filteredList
    }
}
