/*
 * Merges out-of-sight behavior configurations field by field: non-null values in other override
 * the receiver's, and a null receiver returns other itself.
 */
@file:JvmName("JasperBrandPlayerOutOfSightBehaviorConfigurationKt")

package ca.zenvazo.jasper.api.config.models

internal fun JasperBrandPlayerOutOfSightBehaviorConfiguration?.mergeWith(
    other: JasperBrandPlayerOutOfSightBehaviorConfiguration
): JasperBrandPlayerOutOfSightBehaviorConfiguration = this?.run {
    // A non-null float in other is merged onto the existing float, or onto the float DEFAULT when
    // there is none.
    JasperBrandPlayerOutOfSightBehaviorConfiguration(
        float = other.float?.let { newFloat ->
            float?.mergeWith(newFloat)
                ?: JasperBrandPlayerFloatConfiguration.DEFAULT.mergeWith(newFloat)
        } ?: float,
        tolerancePercentage = other.tolerancePercentage ?: tolerancePercentage,
        type = other.type ?: type
    )
} ?: other
