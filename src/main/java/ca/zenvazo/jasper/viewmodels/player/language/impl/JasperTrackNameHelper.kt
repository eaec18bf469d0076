/*
 * Builds localized language labels for player tracks. A language code maps to an English or French
 * label through I18N, or else to a caller-supplied default. Audio tracks then wrap that label in a
 * template chosen from their surround, described-video and original-language flags. Display names
 * use TV templates when the platform reports a TV, while accessibility labels have no platform
 * check.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.kword.I18N

object JasperTrackNameHelper {

    /**
     * The code is lower-cased before being compared with the enum codes; a null or unmatched code
     * returns default unchanged.
     */
    private fun getLanguageLabel(default: String, i18n: I18N, languageCode: String?): String {
        return when (languageCode?.lowercase()) {
            JasperLanguage.EN.code -> i18n.get(JasperKWordTranslation.LANGUAGES_ENGLISH_LABEL)
            JasperLanguage.FR.code -> i18n.get(JasperKWordTranslation.LANGUAGES_FRENCH_LABEL)
            else -> default
        }
    }

    /**
     * The none track is matched by equality before any language lookup, so it always reads as
     * captions off. Other text tracks pass the captions-undefined text as default, and since they
     * are not Audio they get only the bare language label.
     */
    fun JasperPlayerTrack.Text.textTrackDisplayName(i18N: I18N): String =
        if (this == JasperPlayerTrack.Text.none) {
            i18N.get(JasperKWordTranslation.LANGUAGES_CAPTIONS_OFF)
        } else {
            this.trackLanguageDisplayName(i18N.get(JasperKWordTranslation.LANGUAGES_CAPTIONS_UNDEFINED), i18N)
        }

    /**
     * Each when takes its first true branch, so a surround track that is both described and
     * original gets the described-video surround template. Example: a surround, non-described
     * track in the original language on a TV yields the original-language surround TV template
     * with the label filled in.
     */
    fun JasperPlayerTrack.trackLanguageDisplayName(default: String, i18N: I18N, originalLanguage: String? = null, platform: JasperPlatform? = null): String = getLanguageLabel(default, i18N, language).let { languageLabel ->
        val isOriginal = language.lowercase() == originalLanguage?.lowercase()
        val translation: JasperKWordTranslation? = when (this) {
            is JasperPlayerTrack.Audio -> {
                if (platform?.isTv() == true) {
                    when {
                        isSurroundSound && isDescribedVideo -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND_TV
                        isSurroundSound && isOriginal -> JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND_TV
                        // Plain surround uses the same template on TV and non-TV platforms.
                        isSurroundSound -> JasperKWordTranslation.LANGUAGES_SURROUND_SOUND
                        isDescribedVideo -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_TV
                        isOriginal -> JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_TV
                        else -> null
                    }
                } else {
                    when {
                        isSurroundSound && isDescribedVideo -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND
                        isSurroundSound && isOriginal -> JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND
                        isSurroundSound -> JasperKWordTranslation.LANGUAGES_SURROUND_SOUND
                        isDescribedVideo -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO
                        isOriginal -> JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE
                        else -> null
                    }
                }
            }
            else -> null
        }
        // The label is passed to the template under the "language" key; when no template applies,
        // the bare label is returned.
        translation?.let { i18N.t(it, "language" to languageLabel) } ?: languageLabel
    }

    /**
     * Only the described-video flag is checked for this track type; surround and original status
     * play no part.
     */
    fun JasperAudioTrack.trackLanguageDisplayName(default: String, i18N: I18N, platform: JasperPlatform? = null): String = getLanguageLabel(default, i18N, language).let { languageLabel ->
        if (this.isDescribedVideo) {
            i18N.t(
                if (platform?.isTv() == true) JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_TV else JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO,
                "language" to languageLabel
            )
        } else {
            languageLabel
        }
    }

    /**
     * Follows the display-name branch order, but uses accessibility templates and has no TV
     * variants.
     */
    fun JasperPlayerTrack.trackLanguageAccessibilityLabel(default: String, i18N: I18N, originalLanguage: String? = null): String = getLanguageLabel(default, i18N, language).let { languageLabel ->
        val isOriginal = language.lowercase() == originalLanguage?.lowercase()
        val translation: JasperKWordTranslation? = when (this) {
            is JasperPlayerTrack.Audio -> {
                // As in the display name, described video outranks original for surround tracks.
                when {
                    isSurroundSound && isDescribedVideo -> JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND
                    isSurroundSound && isOriginal -> JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND
                    isSurroundSound -> JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_SURROUND_SOUND
                    isDescribedVideo -> JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO
                    isOriginal -> JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_ORIGINAL_LANGUAGE
                    else -> null
                }
            }
            else -> null
        }
        translation?.let { i18N.t(it, "language" to languageLabel) } ?: languageLabel
    }

    fun JasperAudioTrack.trackLanguageAccessibilityLabel(default: String, i18N: I18N): String =
        if (this.isDescribedVideo) {
            // Both branches resolve the label through getLanguageLabel, so unknown codes fall back
            // to default as in the other overloads.
            i18N.t(JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO, "language" to getLanguageLabel(default, i18N, language))
        } else {
            getLanguageLabel(default, i18N, language)
        }
}
