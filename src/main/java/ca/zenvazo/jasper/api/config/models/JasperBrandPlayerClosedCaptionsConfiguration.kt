package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Fields are nullable so an unset value stays distinct from an explicit false during mergeWith.
 */
@Serializable
 data class JasperBrandPlayerClosedCaptionsConfiguration(
    /** Defines whether closed captions will be enabled for the player. */
    val enabled: Boolean? = null,
    /** Is the closed captions position draggable. */
    val draggable: Boolean? = null,
    /** Whether the closed captions can be styled. */
    val stylable: Boolean? = null,
    /** Whether segmented text tracks are used. */
    val useSegmentedTextTracks: Boolean? = null,
    /** Whether WebVTT is used for VOD. */
    val useWebVTTForVOD: Boolean? = null
) {

    companion object {
        const val CLOSED_CAPTIONS_ENABLED_DEFAULT = true
        const val CLOSED_CAPTIONS_DRAGGABLE_DEFAULT = false
        const val CLOSED_CAPTIONS_STYLABLE_DEFAULT = false
        const val CLOSED_CAPTIONS_USE_SEGMENTED_TEXT_TRACKS_DEFAULT = false
        const val CLOSED_CAPTIONS_USE_WEBVTT_FOR_VOD_DEFAULT = true

        /**
         * All fields stay null here, so DEFAULT on either side of mergeWith yields the other
         * configuration unchanged.
         */
        val DEFAULT = JasperBrandPlayerClosedCaptionsConfiguration()
    }

}
