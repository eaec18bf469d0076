package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Configuration for live schedule display in the player.
 *
 * @property descriptionLabel Label text for schedule description display
 * @property titleLabel Label text for schedule title display
 * @property useMetadata Whether to use metadata for schedule information
 */
@Serializable
public data class JasperBrandPlayerLiveScheduleConfiguration(
    val descriptionLabel: String? = null,
    val titleLabel: String? = null,
    val useMetadata: Boolean? = null,
) {
    public companion object {
        public const val LIVE_SCHEDULE_USE_METADATA_DEFAULT: Boolean = false

        /**
         * Every field is null, so useMetadata stays unset here rather than holding
         * LIVE_SCHEDULE_USE_METADATA_DEFAULT; that constant is a separate value.
         */
        public val DEFAULT: JasperBrandPlayerLiveScheduleConfiguration =
            JasperBrandPlayerLiveScheduleConfiguration()
    }
}
