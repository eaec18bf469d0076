/*
 * Overlays one float configuration onto another field by field: each non-null value in other wins,
 * and each null falls back to the receiver.
 */
@file:JvmName("JasperBrandPlayerFloatConfigurationKt")

package ca.zenvazo.jasper.api.config.models

fun JasperBrandPlayerFloatConfiguration?.mergeWith(other: JasperBrandPlayerFloatConfiguration) =
    if (this == null) {
        other
    } else {
        // For example, receiver width 300 with other width null keeps 300.
        JasperBrandPlayerFloatConfiguration(
            position = other.position ?: this.position,
            horizontalSpacing = other.horizontalSpacing ?: this.horizontalSpacing,
            verticalSpacing = other.verticalSpacing ?: this.verticalSpacing,
            width = other.width ?: this.width,
        )
    }
