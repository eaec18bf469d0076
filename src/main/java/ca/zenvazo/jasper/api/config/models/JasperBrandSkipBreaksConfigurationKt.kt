/*
 * Layers one skip-breaks configuration over another, field by field, so that values set in the
 * argument win.
 */
@file:JvmName("JasperBrandSkipBreaksConfigurationKt")

package ca.zenvazo.jasper.api.config.models

import kotlin.jvm.JvmName

public fun JasperBrandSkipBreaksConfiguration?.mergeWith(
    other: JasperBrandSkipBreaksConfiguration,
): JasperBrandSkipBreaksConfiguration {
    if (this == null) {
        return other
    } else {
        // Each field takes other's value unless it is null; for example, if other.skipIntroEnabled
        // is null and this one is true, the result is true.
        return JasperBrandSkipBreaksConfiguration(
            skipIntroEnabled = other.skipIntroEnabled ?: this.skipIntroEnabled,
            skipRecapEnabled = other.skipRecapEnabled ?: this.skipRecapEnabled,
            dismissAfterInSeconds = other.dismissAfterInSeconds ?: this.dismissAfterInSeconds,
        )
    }
}
