/*
 * Collection id with its English and French display names, all optional.
 */
package bond.papi.model

data class Collection(
    val id: String? = null,
    val displayNames: DisplayNames? = null
)
