/*
 * Overlays a second live channel switcher configuration onto a possibly null receiver, one field
 * at a time.
 */
@file:JvmName("JasperBrandPlayerLiveChannelSwitcherConfigurationKt")

package ca.zenvazo.jasper.api.config.models

internal fun JasperBrandPlayerLiveChannelSwitcherConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveChannelSwitcherConfiguration,
): JasperBrandPlayerLiveChannelSwitcherConfiguration {
    if (this == null) return other
    // If other.enabled is null and this.enabled is true, the result keeps true.
    return JasperBrandPlayerLiveChannelSwitcherConfiguration(
        enabled = other.enabled ?: this.enabled,
        collectionId = other.collectionId ?: this.collectionId,
    )
}
