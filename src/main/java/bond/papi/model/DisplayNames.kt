/*
 * Optional English and French display names for a collection.
 */
package bond.papi.model

data class DisplayNames(
    val en: String? = null,
    val fr: String? = null
)
