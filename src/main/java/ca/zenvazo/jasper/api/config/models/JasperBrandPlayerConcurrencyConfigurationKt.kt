/*
 * Overlays one concurrency configuration onto a possibly null base, field by field.
 */
@file:JvmName("JasperBrandPlayerConcurrencyConfigurationKt")

package ca.zenvazo.jasper.api.config.models

import kotlin.jvm.JvmName

fun JasperBrandPlayerConcurrencyConfiguration?.mergeWith(other: JasperBrandPlayerConcurrencyConfiguration): JasperBrandPlayerConcurrencyConfiguration {
    // A null receiver returns other as is.
    this ?: return other

    // Non-null fields of other win, e.g. base enabled=true with other enabled=null keeps true.
    return JasperBrandPlayerConcurrencyConfiguration(
        enabled = other.enabled ?: this.enabled,
        pulseIntervalInSeconds = other.pulseIntervalInSeconds ?: this.pulseIntervalInSeconds,
    )
}
