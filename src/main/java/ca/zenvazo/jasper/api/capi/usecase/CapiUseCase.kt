/*
 * Gives extending interfaces a shared default helper for formatting include fields.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperIncludeFields

interface CapiUseCase {
    /**
     * Joins each field's value into a bracketed, comma-separated list. For example, values a and b
     * give "[a,b]", and an empty array gives "[]".
     */
    fun <T> buildInclude(fields: Array<T>): String where T : JasperIncludeFields {
        return fields.joinToString(prefix = "[", postfix = "]", separator = ",") { it.value }
    }
}
