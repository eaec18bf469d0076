/*
 * Merges two SSAI configurations field by field, letting each non-null value from other override
 * the receiver's value.
 */
package ca.zenvazo.jasper.api.config.models

fun JasperBrandVideoAdSSAIConfiguration?.mergeWith(other: JasperBrandVideoAdSSAIConfiguration): JasperBrandVideoAdSSAIConfiguration {
    // A null receiver returns other itself, so null.mergeWith(x) yields x.
    if (this == null) return other
    return JasperBrandVideoAdSSAIConfiguration(
        enabled = other.enabled ?: this.enabled,
        sessionInitUrl = other.sessionInitUrl ?: this.sessionInitUrl,
        sessionUrl = other.sessionUrl ?: this.sessionUrl,
        useClientSideReporting = other.useClientSideReporting ?: this.useClientSideReporting
    )
}
