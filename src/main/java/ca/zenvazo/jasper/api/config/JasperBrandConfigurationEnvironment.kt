/*
 * Lists the configuration environments; value is the remote config path segment, and the picker
 * methods are based on the enum name.
 */
package ca.zenvazo.jasper.api.config

enum class JasperBrandConfigurationEnvironment(val value: String) :
    JasperPickerValue {
    PRODUCTION("production"),
    STAGING("staging");

    override fun key(): String = name

    /**
     * For example, STAGING becomes "staging" and then "Staging".
     */
    override fun displayName(): String =
        name.lowercase().replaceFirstChar { c -> c.titlecase() }
}
