package ca.zenvazo.jasper.player.models.tracks

/**
 * Represents a single track in a playable media item.
 */
sealed class JasperPlayerTrack(
    // Track language.
    // Value can be 'und' for undefined language, or 'none' for no language.
    open val language: String,
    // An identifier for the track.
    open val trackId: String? = null
) : Track {
    /**
     * These are placeholder language values. "und" is the ISO 639-2 code for undetermined, and
     * "none" marks that no track applies.
     */
    companion object {
        const val LANGUAGE_UNDEFINED: String = "und"
        const val LANGUAGE_NONE: String = "none"
    }

    /**
     * Represents a single audio track in a playable media item.
     */
    data class Audio(
        override val language: String,
        val role: String? = null,
        val label: String? = null,
        val isDescribedVideo: Boolean,
        val isSurroundSound: Boolean,
        override val trackId: String? = null
    ) : JasperPlayerTrack(language, trackId) {
        companion object {
            /**
             * This is a shared placeholder with no trackId. As a data class, any audio track with
             * the same field values compares equal to it.
             */
            val none = Audio(
                language = LANGUAGE_UNDEFINED,
                role = null,
                isDescribedVideo = false,
                isSurroundSound = false,
            )
        }
    }

    /**
     * Represents a single text track in a playable media item.
     */
    data class Text(
        override val language: String,
        override val trackId: String? = null,
        val type: String? = null,
        val mimeType: String? = null,
        val isWebVTT: Boolean? = null,
        val subtitleType: JasperPlayerSubtitleType
    ) : JasperPlayerTrack(language, trackId) {
        companion object {
            /* Subtitle track roles */
            const val CLOSED_CAPTIONS_ROLE = "subtitle"
            const val FORCED_NARRATIVES_ROLE = "forced-subtitle"

            /* Closed captions role when WebVTT subtitles are side-loaded */
            const val CLOSED_CAPTIONS_ROLE_WITH_SIDE_LOADED_WEB_VTT = ""

            /**
             * undefined and none both carry subtitleType NONE and no trackId, so only language
             * tells them apart.
             */
            val undefined = Text(
                language = LANGUAGE_UNDEFINED,
                subtitleType = JasperPlayerSubtitleType.NONE,
            )

            val none = Text(
                language = LANGUAGE_NONE,
                subtitleType = JasperPlayerSubtitleType.NONE,
            )
        }
    }

    /**
     * Represents a single video track in a playable media item.
     */
    data class Video(
        override val language: String,
        override val trackId: String? = null
    ) : JasperPlayerTrack(language, trackId)
}
