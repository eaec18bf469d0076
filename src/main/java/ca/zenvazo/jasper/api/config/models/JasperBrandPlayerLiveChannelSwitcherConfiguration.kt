package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Configuration for live channel switcher in the player experience.
 *
 * @property enabled Whether the live channel switcher is enabled
 * @property collectionId Collection ID for live channel switcher content
 */
@Serializable
public data class JasperBrandPlayerLiveChannelSwitcherConfiguration(
    val enabled: Boolean? = null,
    val collectionId: String? = null,
) {
    public companion object {
        public const val LIVE_CHANNEL_SWITCHER_ENABLED_DEFAULT: Boolean = false

        /**
         * Every field is null, so when used as the merge overlay it keeps every existing value,
         * because null never overrides.
         */
        public val DEFAULT: JasperBrandPlayerLiveChannelSwitcherConfiguration =
            JasperBrandPlayerLiveChannelSwitcherConfiguration()
    }
}
