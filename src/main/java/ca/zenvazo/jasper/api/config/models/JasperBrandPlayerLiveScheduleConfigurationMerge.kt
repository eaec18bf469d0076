/*
 * Overlays a second live schedule configuration onto a possibly null receiver, keeping receiver
 * values only where the other leaves them null.
 */
@file:JvmName("JasperBrandPlayerLiveScheduleConfigurationKt")

package ca.zenvazo.jasper.api.config.models

internal fun JasperBrandPlayerLiveScheduleConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveScheduleConfiguration,
): JasperBrandPlayerLiveScheduleConfiguration {
    // A null receiver yields other as is, with nothing merged.
    if (this == null) return other
    return JasperBrandPlayerLiveScheduleConfiguration(
        descriptionLabel = other.descriptionLabel ?: this.descriptionLabel,
        titleLabel = other.titleLabel ?: this.titleLabel,
        useMetadata = other.useMetadata ?: this.useMetadata,
    )
}
