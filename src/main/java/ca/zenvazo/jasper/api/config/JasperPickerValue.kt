/*
 * Gives a value a key and a label so it can be offered in a picker.
 */
package ca.zenvazo.jasper.api.config

interface JasperPickerValue {
    fun key(): String
    fun displayName(): String
}
